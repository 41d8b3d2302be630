/*
 * Lists players with name, city, a match/run/wicket summary, playing role with an icon, a pro tag,
 * a follow button and a photo. Taps on the follow button and the photo are registered as child
 * clicks, for whatever listens on the adapter. Follow and pro state come from integer flags, where
 * 1 means set.
 */
package com.norvirex.norvirex.login;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public class PopularPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    /**
     * Holds the same list reference that was passed in as data.
     */
    public  List<Player> players;
    public Activity activity;
    public ArrayList<Player> selectedPlayers;

    public PopularPlayerAdapter(int layout, List<Player> data, Activity activity) {
        super(layout, data);
        players = data;
        this.activity = activity;
        selectedPlayers = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Player player) {
        baseViewHolder.setText(R.id.tvPlayerName, player.getName());
        baseViewHolder.setText(R.id.tvCity, player.getCityName());
        // buildStatsHtml builds the summary as HTML, which is then parsed into styled text.
        baseViewHolder.setText(R.id.tvStats, Html.fromHtml(buildStatsHtml(player)));
        // Registering child clicks sends taps on these views to the adapter's child-click listener
        // instead of the row click.
        baseViewHolder.addOnClickListener(R.id.btnFollow);
        baseViewHolder.addOnClickListener(R.id.imgPlayerLogo);
        // An empty skill hides the role label; otherwise the label is shown, with an icon chosen
        // below.
        if (AppUtils.isEmptyString(player.getPlayerSkill())) {
            baseViewHolder.setGone(R.id.tvPlayingRole, false);
        } else {
            baseViewHolder.setGone(R.id.tvPlayingRole, true);
            baseViewHolder.setText(R.id.tvPlayingRole, player.getPlayerSkill());
            TextView textView = baseViewHolder.getView(R.id.tvPlayingRole);
            // Checks run in this order, so a skill holding several names gets the first match's
            // icon; with no match the icon is cleared.
            if (player.getPlayerSkill().contains("All Rounder")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0);
            } else if (player.getPlayerSkill().contains("Wicket keeper")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0);
            } else if (player.getPlayerSkill().contains("Bowler")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0);
            } else if (player.getPlayerSkill().contains("Batsman")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // An isPlayerPro value of 1 shows the pro tag; any other value hides it.
        baseViewHolder.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1 ? true : false);
        // Both branches set the background, text and colour, so a recycled row never keeps the
        // other follow state.
        if (player.getIsFollow() == 1) {
            baseViewHolder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
            baseViewHolder.setText(R.id.btnFollow, activity.getString(R.string.following));
            baseViewHolder.setTextColor(R.id.btnFollow, activity.getResources().getColor(R.color.gray_text));
        } else {
            baseViewHolder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
            baseViewHolder.setTextColor(R.id.btnFollow, activity.getResources().getColor(R.color.white));
            baseViewHolder.setText(R.id.btnFollow, activity.getString(R.string.follow));
        }
        // A null photo gets the placeholder image. Any non-null value, even an empty one, is
        // passed to AppUtils.loadImage.
        if (player.getPhoto() != null) {
            AppUtils.loadImage(mContext, player.getPhoto(), baseViewHolder.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");
        } else {
            baseViewHolder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }
    }

    /**
     * Example: 12 matches, 340 runs and 5 wickets give "M: 12 | R: 340 | W: 5", with grey labels,
     * dark values and light-grey bars. Each bar has two non-breaking spaces on each side.
     */
    public final String buildStatsHtml(Player player) {
        String htmlData = "<font color='#72797F'> M: </font><font color='#2A373F'>" + player.getMatches() + "</font><font color='#cfcfcf'>&#160&#160 | &#160&#160</font>";
        htmlData += "<font color='#72797F'> R: </font><font color='#2A373F'>" + player.getRuns() + "</font><font color='#cfcfcf'>&#160&#160 | &#160&#160</font>";
        htmlData += "<font color='#72797F'> W: </font><font color='#2A373F'>" + player.getWickets() + "</font>";

        return htmlData;
    }


}
