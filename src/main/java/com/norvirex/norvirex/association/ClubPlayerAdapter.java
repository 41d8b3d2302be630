/*
 * Shows team players with their name, skill labels, a played-last-match marker and a photo, and
 * tracks which players are picked in either single or multi-select mode. Skill labels come from a
 * key/value JSON array that the constructor reads from shared preferences into a static field
 * shared by every instance. In single mode, onPlayerClicked records selectedIndex and
 * selectedPlayer and refreshes every row, and convert then highlights the row whose player id
 * matches. In multi-select mode, a click toggles the item's selected flag and the selectedPlayers
 * list together and restyles the card at once.
 */
package com.norvirex.norvirex.association;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayers;

import java.util.ArrayList;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class ClubPlayerAdapter extends BaseQuickAdapter<TeamPlayers, BaseViewHolder> {
    /**
     * Static, so each new adapter overwrites it for all instances. If parsing fails it keeps its
     * previous value, which starts as an empty array that yields no skill labels.
     */
    public static JSONArray skills = new JSONArray();
    public Activity activity;
    public TeamPlayers selectedPlayer;
    /**
     * position is overwritten on every multi-select bind. imageWidth is 30% of the screen width,
     * so a 1080 px wide screen gives 324.
     */
    public int position, imageWidth;
    public boolean isFirstLoad = false, isMultiSelectMode = false;
    public boolean isReadOnly = false;
    public ArrayList<TeamPlayers> selectedPlayers = new ArrayList<>();
    /**
     * -1 means nothing is chosen in single mode, and convert highlights a row only when this is 0
     * or more.
     */
    public int selectedIndex = -1;

    public ClubPlayerAdapter(int layoutResId, ArrayList<TeamPlayers> teamPlayersArrayList, Activity activity) {
        super(layoutResId, teamPlayersArrayList);
        this.activity = activity;
        selectedPlayers = new ArrayList<>();
        imageWidth = (30 * activity.getResources().getDisplayMetrics().widthPixels) / 100;

        try {
            // A missing or malformed preference is caught and printed, leaving skills as it was.
            skills = new JSONArray(SharedPrefs.getInstance(activity, PrefKeys.PREF_FILE).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, TeamPlayers teamPlayers) {
        holder.setText(R.id.tvPlayerName, teamPlayers.getName());
        // The visibility of the role label and of the last-match marker follow whether the player
        // has skills and whether getIsPlayedLastMatch equals 1.
        holder.setGone(R.id.tvPlayerRole, !AppUtils.isEmptyString(teamPlayers.getPlayerSkills()));
        holder.setGone(R.id.layPlayedLastMatch, teamPlayers.getIsPlayedLastMatch() == 1);
        holder.setText(R.id.tvPlayerRole, getSkillsText(teamPlayers.getPlayerSkills()));

        if (!isMultiSelectMode) {
            //Normal Mode
            if (teamPlayers.getProfilePhoto() == null) {
                holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                AppUtils.loadImage(mContext, teamPlayers.getProfilePhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }

            // The match uses player id, not row position. Reassigning selectedPlayer keeps it
            // pointing at the instance just bound.
            if (selectedIndex >= 0 && selectedPlayer != null && selectedPlayer.getPlayerId() == teamPlayers.getPlayerId()) {
                selectCard(holder.itemView);
                selectedPlayer = teamPlayers;
            } else
                unselectCard(holder.itemView);

        } else {
            //Multiselect Mode

            position = holder.getAdapterPosition();
            if (teamPlayers.getProfilePhoto() == null) {
                holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                AppUtils.loadImage(mContext, teamPlayers.getProfilePhoto(), (ImageView) holder.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }
            // The selected flag is read from the data list at the holder's adapter position, the
            // same flag that onPlayerClicked toggles.
            if (getData().get(position).isSelected()) {
                selectCard(holder.itemView);
            } else {
                unselectCard(holder.itemView);
            }
        }
    }

    /**
     * Rows are recycled, so every unselected row must be reset explicitly. Otherwise a reused view
     * would keep the green highlight.
     */
    public final void unselectCard(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    /**
     * Returns the labels of every skill whose key occurs as a substring of playerSkills, joined by
     * ", " in the order of the skills array. Example: with keys bat→Batsman and bowl→Bowler and
     * playerSkills "bowl,bat", the result is "Batsman, Bowler". Empty input gives "".
     */
    public final String getSkillsText(String playerSkills) {
        String skillsText = "";

        if (AppUtils.isEmptyString(playerSkills)) {
            return skillsText;
        }

        for (int i = 0; i < skills.length(); i++) {
            try {
                JSONObject jsonObject = skills.getJSONObject(i);
                if (playerSkills.contains(jsonObject.getString("key"))) {
                    if (skillsText.equalsIgnoreCase("")) {
                        skillsText = jsonObject.getString("value");
                    } else {
                        skillsText += ", " + jsonObject.getString("value");
                    }
                }
            } catch (JSONException e) {
                // A malformed entry is skipped and the loop goes on to the next one.
                e.printStackTrace();
            }

        }

        return skillsText;
    }

    /**
     * position must be the adapter position of the clicked item, because both modes index
     * getData() with it.
     */
    public void onPlayerClicked(View v, TeamPlayers player, int position) {
        FrameLayout fmLayout = v.findViewById(R.id.fmLayoutPlayerGrid);

        if (isMultiSelectMode) {
            Logger.log("clicked");
            if (getData().get(position).isSelected()) {
                // Removal goes by player id, so the list and the item's flag stay in step even if
                // the instances differ.
                removeSelectedPlayer(getData().get(position).getPlayerId());
                getData().get(position).setSelected(false);
                unselectCard(v);
            } else {
                // No duplicate check is made here; this branch relies on the flag being false.
                selectedPlayers.add(getData().get(position));
                selectCard(v);
                getData().get(position).setSelected(true);
            }
        } else {
            if (selectedIndex >= 0) {
                notifyDataSetChanged();
            }
            // The full refresh rebinds every row on a later layout pass, by which time
            // selectedPlayer below is set. convert then clears the old highlight and draws the new
            // one.
            selectedIndex = position;
            notifyDataSetChanged();

            selectedPlayer = player;
        }
    }

    /**
     * Removes only the first entry with a matching id.
     */
    public final void removeSelectedPlayer(int playerId) {
        for (int i = 0; i < selectedPlayers.size(); i++) {
            if (selectedPlayers.get(i).getPlayerId() == playerId) {
                selectedPlayers.remove(i);
                break;
            }
        }
    }

    public final void selectCard(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));
        itemView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the adapter's selection
     * state.
     */
    public ArrayList<TeamPlayers> getSelectedPlayers() {
        return selectedPlayers;
    }
}
