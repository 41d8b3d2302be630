/*
 * Builds the story pages for the booking preview from the server's reply. On an error, the screen
 * shows a toast and closes. On a JSON array reply, a new TabPagerAdapter gets one StoryFragmentR
 * per element, each given the element's JSON text and a preview flag. The activity's
 * setupViewPager then attaches the adapter to the pager.
 */
package com.norvirex.norvirex.groundbooking;

import app.adapter.TabPagerAdapter;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.Gson;

import logging.Logger;

import app.api.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;

import app.story.StoryFragmentR;

import utils.AppUtils;

public final class StoriesLoadCallback extends ApiCallback {
    public final Dialog dialog;
    public final PreviewStoryBookGroundSlotActivityKt activity;

    public StoriesLoadCallback(Dialog dialog, PreviewStoryBookGroundSlotActivityKt activity) {
        super();
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onApiResponse(ErrorResponse err, BaseResponse response) {
        // The progress dialog opened by fetchStories is closed here before any branch.
        AppUtils.dismissDialog(dialog);
        if (err != null) {
            Logger.debug("err " + err);
            AppUtils.showToast(activity, err.getMessage(), 1, true);
            // The screen closes on an error, because a preview without stories has nothing to show
            // or publish.
            activity.finish();
            return;
        }
        Logger.debug("stories detail response " + response);
        try {
            new Gson();
            JSONArray jsonArray = response != null ? response.getJsonArray() : null;
            // When the body has no array, no adapter is created and setupViewPager is never
            // called, so the pager stays empty.
            if (jsonArray != null) {

                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // A fresh adapter is created on each reply, so pages from an earlier load are not
                // kept.
                activity.setPagerAdapter(new TabPagerAdapter(supportFragmentManager, 0));

                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    Bundle bundle = new Bundle();
                    // Each story fragment receives its element as a JSON string under
                    // filter_data_list, and is_preview set to true.
                    bundle.putString("filter_data_list", jsonArray.optJSONObject(i).toString());
                    bundle.putBoolean("is_preview", true);
                    TabPagerAdapter pagerAdapter = activity.getPagerAdapter();
                    if (pagerAdapter != null) {
                        pagerAdapter.addFragment(new StoryFragmentR(), bundle, "");
                    }
                }

                // The adapter has to be fully filled before this call, because setupViewPager
                // counts its pages to decide whether to show the indicator.
                activity.setupViewPager();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
