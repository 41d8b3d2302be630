/*
 * Handles taps on the profile's story row. A logged-out user only gets the login prompt. Otherwise
 * it builds one of two intents from the tapped StoryHome, logs a view_story event, and starts the
 * screen with the app's activity transition.
 */
package com.norvirex.norvirex.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.AnalyticsTracker;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.story.StoryDetailActivityKt;
import com.norvirex.norvirex.yearlyinnings.PlayerYearlyInningsActivityKt;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * Story row of the user profile. A year story (typeCode -1, its year in type) opens the yearly
 * innings screen; any other story opens the story viewer with the tapped story followed by the
 * unviewed ones after it, as the news feed does.
 */
public class StoryItemClickListener extends OnItemClickListener {
    /**
     * The same list the row's adapter shows, so a click position indexes straight into it.
     */
    private final ArrayList<StoryHome> storyList;
    private final Activity activity;

    public StoryItemClickListener(ArrayList<StoryHome> storyList, Activity activity) {
        this.storyList = storyList;
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Checked before getCurrentUser is used below, so the year branch runs only for a
        // signed-in user.
        if (NorviRex.getInstance().isLoggedOut()) {
            AppUtils.showLoginPrompt(activity);
            return;
        }
        StoryHome storyHome = storyList.get(position);
        Intent storyIntent;
        // A type code of -1 marks a year story; getType then carries the year that is passed to
        // the yearly innings screen.
        if (storyHome.getTypeCode() == -1) {
            storyIntent = new Intent(activity, PlayerYearlyInningsActivityKt.class);
            // The yearly innings screen is always opened for the current user's own id, not for
            // the profile being viewed.
            storyIntent.putExtra("playerId", NorviRex.getInstance().getCurrentUser().getUserId());
            storyIntent.putExtra("year", storyHome.getType());
            storyIntent.putExtra("extra_from_scource", "story");
        } else {
            ArrayList<StoryHome> storyHomeArraylist = new ArrayList<>();
            for (int i = position; i < storyList.size(); i++) {
                // Starts at the tapped story and keeps it even if already viewed, then adds only
                // later stories with viewed equal to 0. For example, with five stories, a tap at
                // 2, story 3 viewed and story 4 not, the viewer gets stories 2 and 4.
                if (i == position || storyList.get(i).isViewed() == 0) {
                    storyHomeArraylist.add(storyList.get(i));
                }
            }
            storyIntent = new Intent(activity, StoryDetailActivityKt.class);
            storyIntent.putExtra("extra_story", storyHomeArraylist);
            storyIntent.putExtra("extra_from_scource", "profile");
        }
        // An analytics failure is caught and printed, so it never stops the story from opening.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("view_story", "categories", storyHome.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.startActivity(storyIntent);
        // Called after startActivity so the transition applies to the screen just launched.
        AppUtils.applyActivityTransition(activity, true);
    }
}
