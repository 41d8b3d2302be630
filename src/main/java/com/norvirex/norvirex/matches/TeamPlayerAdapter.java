/*
 * Shows a squad of TeamPlayers rows, each with name, photo, captain, admin and verification marks,
 * a pro badge, an association tag and a role icon chosen from the skills string. convert first
 * colors both cards through applyHighlight, then always restyles card_view again through either
 * applySelectedCard or resetCardStyle. Only subCardView keeps the highlight color.
 * handlePlayerClick is meant for row taps: in selection mode it toggles the player's selected flag
 * and restyles the view in place; otherwise it forwards the tap to the listener, which must be set
 * first. The constructor loads a skills JSON array from shared preferences into a static field
 * shared by all instances.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.core.content.ContextCompat;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class TeamPlayerAdapter extends BaseQuickAdapter<TeamPlayers, BaseViewHolder> {
    /**
     * convert and handlePlayerClick index this list by row position, so it must hold the same
     * players in the same order as the rows shown.
     */
    public List<TeamPlayers> players;
    /**
     * Passed directly to setGone for btnRemove, so true shows the remove button and false hides
     * it.
     */
    public boolean removeHidden = false;
    public PlayerSelectListener selectListener;
    /**
     * Static, so each new adapter overwrites it for every instance. If loading fails, it keeps its
     * previous value, which starts as an empty array.
     */
    public static JSONArray savedSkills = new JSONArray();
    public Boolean boolFlag = false;
    public boolean selectionMode = false;

    public Activity activity;

    public TeamPlayerAdapter(int layoutResId, List<TeamPlayers> data, Activity activity) {
        super(layoutResId, data);
        this.players = data;
        this.activity = activity;

        // Any exception, such as missing or malformed stored text, is printed and ignored.
        // Construction still succeeds.
        try {
            savedSkills = new JSONArray(SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).getString("skills"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void convert(final BaseViewHolder holder, final TeamPlayers playerSelect) {

        holder.setGone(R.id.btnRemove, removeHidden);

        // Registers btnRemove as a child-click target, so the base adapter's child-click callback
        // gets taps on it.
        holder.addOnClickListener(R.id.btnRemove);

        // The unverified badge shows only when isVerified is 0.
        holder.setGone(R.id.ivUnverifyBedge, playerSelect.getIsVerified() == 0);

        holder.setText(R.id.tvPlayerName, playerSelect.getName());
        if (playerSelect.getIsCaptain() == 1) {
            holder.setGone(R.id.imgCaptain, true);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
        } else {
            holder.setTextColor(R.id.tvPlayerName, Color.parseColor("#2A373F"));
            holder.setGone(R.id.imgCaptain, false);
        }

        if (playerSelect.getIsAdmin() == 1) {
            holder.setGone(R.id.tvAdmin, true);
            holder.setTextColor(R.id.tvAdmin, Color.parseColor("#2ECC71"));
            holder.setText(R.id.tvAdmin, activity.getString(R.string.admin));
            holder.setBackgroundRes(R.id.tvAdmin, R.drawable.round_corner_bg);
        } else {
            holder.setGone(R.id.tvAdmin, false);
        }

        // Both category labels are hidden on every row.
        holder.setGone(R.id.tvBatterCategory, false);
        holder.setGone(R.id.tvBowlerCategory, false);

        ImageView imgProfile = holder.getView(R.id.imgPlayer);
        // Only a null photo falls back to the default drawable. An empty string is still passed to
        // loadImage.
        if (playerSelect.getProfilePhoto() == null) {
            holder.setImageResource(R.id.imgPlayer, R.drawable.default_player);
        } else {
            AppUtils.loadImage(mContext, playerSelect
                    .getProfilePhoto(), imgProfile, true, true, -1, false, null, "s", "user_profile/");
        }

        holder.addOnClickListener(R.id.imgPlayer);
        // Each bind replaces the photo's listener, so a recycled view opens the photo of the
        // player currently bound to it.
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showFullImage(activity, playerSelect
                        .getProfilePhoto());
            }
        });

        applyHighlight(holder.convertView, playerSelect.isHighlight());

        // Runs after the captain block. For a player whose skills include WK alongside BAT, BOWL
        // or ALL, the keeper icon replaces the captain icon in the same slot and is shown. For
        // example, a captain with "BAT,WK" ends up showing the keeper mark there.
        setRollIcon(holder, playerSelect
                .getPlayerSkills());

        // For example, in selection mode with player 3 selected, row 3's card turns red_text with
        // elevation 10. Every other row gets white with elevation 4, which overrides card_view's
        // highlight color.
        if (selectionMode) {
            if (players.get(holder.getLayoutPosition()).isSelected()) {
                applySelectedCard(holder.convertView);
            } else {
                resetCardStyle(holder.convertView);
            }
        } else {
            resetCardStyle(holder.convertView);
        }

        TextView tvPlayerName = holder.getView(R.id.tvPlayerName);
        // Sets the pro badge as the end drawable when isPlayerPro is 1. Resource 0 removes it on
        // recycled rows.
        tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(0, 0, playerSelect.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green : 0, 0);

        // Both branches set the text, but the tag is shown only when AppUtils.isEmptyString
        // reports it non-empty.
        if (!AppUtils.isEmptyString(playerSelect
                .getAssociationTag())) {
            holder.setText(R.id.tvAssociationTag, playerSelect
                    .getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, true);
        } else {
            holder.setText(R.id.tvAssociationTag, playerSelect
                    .getAssociationTag());
            holder.setGone(R.id.tvAssociationTag, false);
        }
    }

    /**
     * Reverses applySelectedCard by restoring white and elevation 4. The row layout must contain
     * card_view.
     */
    public final void resetCardStyle(View view) {
        CardView card = view.findViewById(R.id.card_view);
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        card.setCardElevation(4f);
    }

    /**
     * pos indexes players, and the tapped view is restyled directly without notifying the adapter.
     * convert reads the same selected flag, so a later rebind shows the same state. Outside
     * selection mode, selectListener must be set, and isVerify is true only when isVerified is 1.
     */
    public void handlePlayerClick(View view, TeamPlayers model, int pos) {
        if (selectionMode) {
            if (players.get(pos).isSelected()) {
                players.get(pos).setSelected(false);
                resetCardStyle(view);
            } else {
                applySelectedCard(view);
                players.get(pos).setSelected(true);
            }
        } else {
            selectListener.onPlayerClick(view, pos, model.getIsVerified() == 1);
        }
    }

    /**
     * The row layout must contain both card_view and subCardView. Both get light_green when
     * highlighted and white otherwise.
     */
    public final void applyHighlight(View view, boolean highlight) {
        CardView card = view.findViewById(R.id.card_view);
        CardView subCardView = view.findViewById(R.id.subCardView);

        card.setCardBackgroundColor(highlight ? ContextCompat.getColor(mContext, R.color.light_green) : ContextCompat.getColor(mContext, android.R.color.white));
        subCardView.setCardBackgroundColor(highlight ? ContextCompat.getColor(mContext, R.color.light_green) : ContextCompat.getColor(mContext, android.R.color.white));
    }

    public final void applySelectedCard(View view) {
        CardView card = view.findViewById(R.id.card_view);
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text));
        card.setCardElevation(10f);
    }

    /**
     * The skills string must be non-null, or contains() throws. Checks are substring matches in
     * this order, and the first match wins. "ALL" without "WK" is tested first, so "ALL" plus "WK"
     * reaches its own branch. For example, "BAT,WK" shows the batter icon plus the keeper mark on
     * the captain slot, and "WK" alone shows only the keeper icon.
     */
    public final void setRollIcon(BaseViewHolder holder, String playerSkills) {
        if (playerSkills.contains("ALL") && !playerSkills.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
        } else if (playerSkills.contains("BAT") && playerSkills.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (playerSkills.contains("BOWL") && playerSkills.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (playerSkills.contains("ALL") && playerSkills.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_allrounder);
            holder.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_wkeeper);
            holder.setGone(R.id.imgCaptain, true);
        } else if (playerSkills.contains("WK")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);
        } else if (playerSkills.contains("BAT")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_batsman);
        } else if (playerSkills.contains("BOWL")) {
            holder.setGone(R.id.imgPlayerRoll, true);
            holder.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_bowler);
        } else {
            // No recognised role hides the icon and clears its image with resource 0, so a
            // recycled row does not keep the previous player's icon.
            holder.setGone(R.id.imgPlayerRoll, false);
            holder.setImageResource(R.id.imgPlayerRoll, 0);
        }
    }

    /**
     * Replaces only the list that selection state is read from, then redraws every row. The rows'
     * own items still come from the base adapter's data, so the two must match.
     */
    public void setPlayers(ArrayList<TeamPlayers> data) {
        this.players = data;
        notifyDataSetChanged();
    }

    public void setSelectListener(PlayerSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives taps made outside selection mode, with the row position and whether the player is
     * verified.
     */
    public interface PlayerSelectListener {
        void onPlayerClick(View view, int pos, boolean isVerify);
    }

}
