/*
 * Binds a sectioned player list: header rows show their title, and player rows show name, photo,
 * captain mark, role icon, pro badge and association tag. The constructor loads a skills JSON
 * array from shared preferences into a static field shared by every instance, and each new adapter
 * replaces its value. In convert, the captain state is set before setRoleIcons runs. The keeper
 * branches of setRoleIcons reuse the captain image slot, so the order of these two steps decides
 * which icon a captain who keeps wicket ends up with.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.core.content.ContextCompat;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class TeamPlayerSectionAdapter extends BaseSectionQuickAdapter<MemberSection, BaseViewHolder> {
    public boolean isSelectable = false;
    public static JSONArray skillsJson = new JSONArray();
    public Activity activity;
    public List<MemberSection> members;

    public TeamPlayerSectionAdapter(Activity activity, int layout, int head_layout, List<MemberSection> list) {
        super(layout, head_layout, list);
        this.members = list;
        this.activity = activity;
        // If reading or parsing the stored string fails, the error is printed and swallowed.
        // skillsJson then keeps its previous value, which is an empty array if nothing was loaded
        // before.
        try {
            skillsJson = new JSONArray(SharedPrefs.getInstance(activity, PrefKeys.APP_PREFS).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MemberSection item) {
        final TeamPlayers finalTeamPlayers = item.t;
        helper.setText(R.id.tvPlayerName, finalTeamPlayers.getName());
        // Both category labels are hidden on every bind, and nothing in this adapter shows them
        // again.
        helper.setGone(R.id.tvBatterCategory, false);
        helper.setGone(R.id.tvBowlerCategory, false);

        // Both branches set the name colour and the captain icon's visibility, so a recycled row
        // never keeps the previous player's captain styling.
        if (finalTeamPlayers.getIsCaptain() == 1) {
            helper.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(mContext, R.color.green_background_color));
            helper.setGone(R.id.imgCaptain, true);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
        } else {
            helper.setTextColor(R.id.tvPlayerName, Color.parseColor("#2A373F"));
            helper.setGone(R.id.imgCaptain, false);
        }

        ImageView imgPlayer = helper.getView(R.id.imgPlayer);
        // Only a null photo falls back to the default drawable; an empty but non-null string is
        // still passed to AppUtils.loadImage.
        if (finalTeamPlayers.getProfilePhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, finalTeamPlayers.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        helper.addOnClickListener(R.id.imgPlayer);

        // The listener is set again on every bind, so a tap always opens the full-size photo of
        // the player currently shown in this row.
        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showFullImage(activity, finalTeamPlayers.getProfilePhoto());
            }
        });

        // This call comes after the captain block because its keeper branches reuse imgCaptain.
        // For example, a captain with skills "BAT,WK" ends up showing the keeper badge, not the
        // captain icon.
        setRoleIcons(helper, finalTeamPlayers.getPlayerSkills());
        ((TextView) helper.getView(R.id.tvPlayerName)).setCompoundDrawablesWithIntrinsicBounds(0, 0, finalTeamPlayers.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green : 0, 0);

        // The text is set in both branches, but the tag view is visible only when the tag is
        // non-empty.
        if (!AppUtils.isEmptyString(finalTeamPlayers.getAssociationTag())) {
            helper.setText(R.id.tvAssociationTag, finalTeamPlayers.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, true);
        } else {
            helper.setText(R.id.tvAssociationTag, finalTeamPlayers.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, false);
        }
    }


    // Shows the role icon for the player's skills; keepers with a second role also get the keeper badge
    public final void setRoleIcons(BaseViewHolder helper, String skills) {
        // Checks are substring matches taken in order; "ALL" without "WK" is taken first, and "ALL"
        // plus "WK" reaches its own branch below.
        if (skills.contains("ALL") && !skills.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
        } else if (skills.contains("BAT") && skills.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain, true);
        } else if (skills.contains("BOWL") && skills.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain, true);
        } else if (skills.contains("ALL") && skills.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            helper.setGone(R.id.imgCaptain, true);
        } else if (skills.contains("WK")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else if (skills.contains("BAT")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
        } else if (skills.contains("BOWL")) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
        } else {
            // With no recognised skill, the role image is hidden and cleared, which is also what
            // happens for an empty string. A null skills string throws at the first contains call.
            helper.setGone(R.id.imgPlayerRoll, false);
            helper.setImageResource(R.id.imgPlayerRoll, 0);
        }
    }

    /**
     * @param helper BaseViewHolder
     * @param item   section
     */
    @Override
    public void convertHead(BaseViewHolder helper, MemberSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }
}
