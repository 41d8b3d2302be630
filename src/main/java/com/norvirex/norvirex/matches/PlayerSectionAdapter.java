/*
 * Shows players grouped under section headers. A header row shows its title, and shows a
 * team-profile link only on the first row when its id is positive. Each player row shows a photo,
 * name, association tag and impact arrows, plus a dim overlay on impact substitutes when
 * showImpactHighlight is on. Its button reads Add or Remove in squad mode and Follow or Following
 * otherwise, and a badge marks squad status, substitutes, captains and wicket keepers. Callers set
 * inSquadMode, isReadOnly and showImpactHighlight before binding, and clicks on the button and the
 * profile link reach the adapter's child-click listener.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import logging.Logger;
import utils.AppUtils;

public class PlayerSectionAdapter extends BaseSectionQuickAdapter<PlayerSection, BaseViewHolder> {
    public boolean inSquadMode = false;
    public Activity activity;
    public ArrayList<PlayerSection> sections;
    public boolean isReadOnly = false;
    public int currentUserId;
    public boolean showImpactHighlight = false;

    public PlayerSectionAdapter(int layoutResId, int sectionHeadResId, ArrayList<PlayerSection> sections, Activity activity) {
        super(layoutResId, sectionHeadResId, sections);
        this.activity = activity;
        // The rows come from the list passed to the superclass; this field starts as a separate
        // empty list.
        this.sections = new ArrayList<>();
        // 0 when logged out.
        currentUserId = (!NorviRex.getInstance().isLoggedOut()) ? NorviRex.getInstance().getCurrentUser().getUserId() : 0;
    }

    @Override
    public void convertHead(BaseViewHolder helper, PlayerSection item) {
        helper.setText(R.id.txtSponsors, item.header);
        // setVisible toggles between visible and invisible, so the link keeps its space on the
        // other headers.
        helper.setVisible(R.id.tvTeamProfile, (item.getId() > 0 && helper.getLayoutPosition() == 0));
        helper.addOnClickListener(R.id.tvTeamProfile);
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerSection item) {
        Player player = item.t;

        CardView cardView = (CardView) helper.getView(R.id.card_view);
        if (player.getIsImpactSubstitute() == 1 && showImpactHighlight) {
            cardView.setForeground(new ColorDrawable(ContextCompat.getColor(mContext, R.color.white_50_opacity)));
        } else {
            // Recycled cards keep their foreground, so a transparent one is set explicitly for
            // rows that are not highlighted.
            cardView.setForeground(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
        }

        helper.addOnClickListener(R.id.btnModify);

        helper.setGone(R.id.ivProTag, player.getIsPlayerPro() == 1);
        if (!AppUtils.isEmptyString(player.getAssociationTag())) {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, true);
        } else {
            helper.setText(R.id.tvAssociationTag, player.getAssociationTag());
            helper.setGone(R.id.tvAssociationTag, false);
        }

        // When both impact flags are 1, the in arrow wins.
        if (player.getIsImpactPlayerIn() == 1) {
            TextView textView = helper.getView(R.id.tvPlayerName);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_in_arrow, 0);
        } else if (player.getIsImpactPlayerOut() == 1) {
            TextView textView = helper.getView(R.id.tvPlayerName);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_out_arrow, 0);
        } else {
            TextView textView = helper.getView(R.id.tvPlayerName);
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        helper.setText(R.id.tvPlayerName, player.getName());

        if (player.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            AppUtils.loadImage(mContext, player.getPhoto(), helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }

        if (inSquadMode) {
            if (isReadOnly) {
                helper.setGone(R.id.btnModify, false);
            } else {
                // In squad mode, the button shows only when the view is editable and the player is
                // not secured.
                helper.setGone(R.id.btnModify, player.getIsSecured() == 0);
            }

            // Substitutes that are in the squad still get the Add styling.
            if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                helper.setText(R.id.btnModify, mContext.getString(R.string.remove));
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.gray_text));
            } else {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.btnModify, mContext.getString(R.string.btn_title_add));
            }
        } else {
            if (player.getIsFollow() == 1) {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_from_gallary_corner);
                helper.setText(R.id.btnModify, mContext.getString(R.string.following));
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.gray_text));
            } else {
                helper.setBackgroundRes(R.id.btnModify, R.drawable.ripple_btn_save_corner);
                helper.setTextColor(R.id.btnModify, mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.btnModify, mContext.getString(R.string.follow));
            }

            if (isReadOnly) {
                helper.setGone(R.id.btnModify, false);
            } else {
                if (currentUserId == player.getPkPlayerId() || NorviRex.getInstance().isLoggedOut()) {
                    helper.setGone(R.id.btnModify, false);
                } else {
                    helper.setGone(R.id.btnModify, false);
                }
            }
        }

        // Players in the squad always show the badge: the substitute icon, or otherwise a role
        // icon from getFloatTickIcon.
        if (player.getIsInSquad() == 1) {
            helper.setGone(R.id.floatTick, true);
            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                int resId = getFloatTickIcon(player);
                helper.setImageResource(R.id.floatTick, resId);
            }
        } else {
            Logger.log("SUBSTITUTE " + player.isSubstitute());
            // Outside the squad, only substitutes keep a badge.
            if (player.isSubstitute()) {
                helper.setGone(R.id.floatTick, true);
                helper.setImageResource(R.id.floatTick, R.drawable.substitute);
            } else {
                helper.setGone(R.id.floatTick, false);
            }
        }
    }

    /**
     * Checks the combined case first, so a player who is both captain and keeper gets the joint
     * icon. For example, captain 1 and keeper 0 gives the captain icon, and neither gives the
     * plain tick.
     */
    public final int getFloatTickIcon(Player player) {
        if (player.getIsCaptain() == 1 && player.getIsWicketKeeper() == 1) {
            return R.drawable.captain_wicketkeeper;
        } else if (player.getIsCaptain() == 1) {
            return R.drawable.captain;
        } else if (player.getIsWicketKeeper() == 1) {
            return R.drawable.wicket_keeper_active;
        } else {
            return R.drawable.tick_active;
        }
    }
}
