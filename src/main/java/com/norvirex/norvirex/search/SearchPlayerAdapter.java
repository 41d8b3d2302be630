/*
 * Binds each Player to a search-result card. Several things are switched per row: a verification
 * badge, which is driven by the app config; a contact line, which is driven by showMobile and the
 * national-ID setting; a role icon taken from the skill text; a pro tag; and the photo. As in the
 * other search adapters, the public selectedPosition field picks which card gets the selected
 * style. getSelectedPlayer reads that same index from the list given to the constructor.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.YourAppConfig;

import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

public class SearchPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public List<Player> players;
    public ArrayList<Player> selectedPlayers;
    public int selectedPosition = -1;
    public boolean showInsightsIcon = false;
    public Activity activity;
    public boolean showMobile;

    public SearchPlayerAdapter(int layoutResId, List<Player> data, Activity activity, boolean showMobile) {
        super(layoutResId, data);
        this.players = data;
        this.activity = activity;
        this.showMobile = showMobile;
        selectedPlayers = new ArrayList<>();
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, final Player tmpData) {
        YourAppConfig yourAppConfig = NorviRex.getInstance().getYourAppConfig();
        // The badge shows only when a config exists, its verify-player feature equals 1, and the
        // player's isVerified is 0. With a null config the badge stays hidden.
        baseViewHolder.setGone(R.id.tvUnverified, (yourAppConfig != null && NorviRex.getInstance().getYourAppConfig().isHavingVerifyPlayerFeatureEnabled() == 1 && tmpData.getIsVerified() == 0));
        // showInsightsIcon is a public flag set by the caller; at its default of false the icon is
        // hidden.
        baseViewHolder.setGone(R.id.imgInsightsIcon, showInsightsIcon);
        baseViewHolder.setText(R.id.tvPlayerName, tmpData.getName());
        baseViewHolder.setText(R.id.tvCity, tmpData.getCityName());
        baseViewHolder.setGone(R.id.tvTeams, false);
        // The string resource is parsed as HTML so that any markup in it is rendered and not shown
        // as raw text.
        baseViewHolder.setText(R.id.tvTeams, Html.fromHtml(mContext.getString(R.string.teams)));

        // Inside this branch showMobile is true, so setGone(..., showMobile) shows the row. When
        // national IDs are enabled, the row shows the registration ID, or is hidden if that ID is
        // empty. Otherwise it shows the contact that matches the login type.
        if (showMobile) {

            if (AppUtils.isNationalIdEnabled()) {
                if (!AppUtils.isEmptyString(tmpData.getRegistrationId())) {
                    baseViewHolder.setText(R.id.tvMobile, tmpData.getRegistrationId());
                    baseViewHolder.setGone(R.id.tvMobile, showMobile);
                } else {
                    baseViewHolder.setGone(R.id.tvMobile, false);
                }
            } else {

                // Login type 0 shows the formatted mobile number; any other type shows the email,
                // passed through getFormattedTextNA.
                if (tmpData.getPrimaryLoginType() == 0) {
                    baseViewHolder.setText(R.id.tvMobile, AppUtils.getFormattedMobileNumber(tmpData.getMobile()));

                } else {
                    baseViewHolder.setText(R.id.tvMobile, AppUtils.getFormattedTextNA(tmpData.getEmail()));
                }
                baseViewHolder.setGone(R.id.tvMobile, showMobile);


            }


        } else {
            baseViewHolder.setGone(R.id.tvMobile, false);
        }


        // Registers tvTeams as a child-click target, so taps on it reach the adapter's item-child
        // click listener instead of the row's click.
        baseViewHolder.addOnClickListener(R.id.tvTeams);

        // Empty skill hides the role row. Otherwise the first matching substring picks the icon,
        // checked in this order, so a skill naming several roles gets the earlier one's icon. No
        // match clears the icon.
        if (AppUtils.isEmptyString(tmpData.getPlayerSkill())) {
            baseViewHolder.setGone(R.id.tvPlayingRole, false);
        } else {
            baseViewHolder.setGone(R.id.tvPlayingRole, true);
            baseViewHolder.setText(R.id.tvPlayingRole, tmpData.getPlayerSkill());

            TextView textView = (TextView) baseViewHolder.getView(R.id.tvPlayingRole);
            if (tmpData.getPlayerSkill().contains("All Rounder")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_allrounder, 0, 0, 0);
            } else if (tmpData.getPlayerSkill().contains("Wicket keeper")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wicket_keeper, 0, 0, 0);
            } else if (tmpData.getPlayerSkill().contains("Bowler")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bowler, 0, 0, 0);
            } else if (tmpData.getPlayerSkill().contains("Batter")) {
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_batsman, 0, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // The pro tag shows only when getIsPlayerPro returns exactly 1.
        baseViewHolder.setGone(R.id.ivProTag, tmpData.getIsPlayerPro() == 1);

        if (tmpData.getPhoto() != null) {
            // A non-null photo is loaded with the "user_profile/" folder argument; null uses the
            // placeholder drawable.
            AppUtils.loadImage(mContext, tmpData.getPhoto(), (ImageView) baseViewHolder.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");
        } else {
            baseViewHolder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }

        // Selection styling works as in the officials adapter: -1 leaves the card untouched, and
        // otherwise only the row whose layout position equals selectedPosition is styled as
        // selected.
        if (selectedPosition >= 0) {
            if (selectedPosition == baseViewHolder.getLayoutPosition())
                setSelectedStyle(baseViewHolder);
            else
                setUnselectedStyle(baseViewHolder);
        }

    }
    /**
     * Needs the row layout's root to be a CardView, because itemView is cast directly.
     */
    public final void setUnselectedStyle(BaseViewHolder baseViewHolder) {
        CardView cardView = ((CardView) baseViewHolder.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        baseViewHolder.getView(R.id.imgSelected).setVisibility(View.GONE);
        baseViewHolder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4);
    }

    public final void setSelectedStyle(BaseViewHolder baseViewHolder) {
        CardView cardView = ((CardView) baseViewHolder.itemView);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        baseViewHolder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10);
    }
    /**
     * Returns null for -1. Any other value indexes players directly, so the caller must keep
     * selectedPosition inside that list's range or get() throws.
     */
    public Player getSelectedPlayer() {
        if (selectedPosition != -1) {
            return players.get(selectedPosition);
        }
        return null;
    }
}
