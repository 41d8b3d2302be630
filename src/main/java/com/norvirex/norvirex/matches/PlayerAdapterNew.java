/*
 * Binds each player into a card with two ways of choosing, and the selectionMode flag decides
 * which one applies. In single mode, a click stores highlightedPosition and selectedPlayer and
 * then refreshes the list, so the card whose id matches selectedPlayer gets the highlight. In
 * selection mode, each Player's selected flag drives the styling, and selectedPlayers mirrors the
 * flagged players through clicks, selectAll, syncSelection and clearSelection. The constructor
 * loads a key/value skills array from shared preferences, and getSkillText uses it to turn a
 * player's skill string into readable labels.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import logging.Logger;
import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;

public class PlayerAdapterNew extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Activity activity;
    /**
     * The player chosen in single mode; convert matches it by id, not by position.
     */
    public Player selectedPlayer;
    public int clickedPosition;
    public boolean showCheckState = false;
    public boolean isSelectionMode = false;
    public boolean allowMultiSelect = false;
    public ArrayList<Player> selectedPlayers = new ArrayList<>();
    /**
     * Stays -1 until the first click in single mode, so no card is highlighted before then.
     */
    public int highlightedPosition = -1;
    public int itemWidth;
    /**
     * Static, so it is shared by every instance, and each constructor replaces it; if parsing
     * fails, the previous array is kept.
     */
    public static JSONArray skills = new JSONArray();

    public PlayerAdapterNew(int layoutResId, ArrayList<Player> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
        selectedPlayers = new ArrayList<>();
        // Integer maths gives 30 percent of the screen width, for example 1080 * 30 / 100 = 324
        // px.
        itemWidth = activity.getResources().getDisplayMetrics().widthPixels * 30/100;
        try{
            skills = new JSONArray(SharedPrefs.getInstance(activity, PrefKeys.prefsName).getString("skills"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Player player) {
        holder.setText(R.id.tvPlayerName, player.getName());
        // The library's setGone shows the view when the flag is true, so the role line appears
        // only for a non-empty skill string.
        holder.setGone(R.id.tvPlayerRole, !AppUtils.isEmptyString(player.getPlayerSkill()));
        holder.setGone(R.id.layPlayedLastMatch, player.getIsPlayedLastMatch() == 1);
        holder.setText(R.id.tvPlayerRole, getSkillText(player.getPlayerSkill()));
        if (!isSelectionMode) {
            if (player.getPhoto() == null) {
                holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                AppUtils.loadImage(mContext, player.getPhoto(), holder.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }
            // Rows are recycled, so every branch restyles the card explicitly; otherwise a reused
            // view would keep another player's highlight.
            if (highlightedPosition >= 0) {
                if (selectedPlayer != null && selectedPlayer.getPkPlayerId() == player.getPkPlayerId()) {
                    applySelectedStyle(holder.itemView);
                    // Points selectedPlayer at the instance that is now bound, which has the same
                    // id.
                    selectedPlayer = player;
                } else {
                    resetCardStyle(holder.itemView);
                }
            } else {
                resetCardStyle(holder.itemView);
            }

        } else {
            // Reads the selected flag from the data at the holder's own position, not from the
            // player passed in.
            clickedPosition = holder.getAdapterPosition();
            if (player.getPhoto() == null) {
                holder.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
            } else {
                AppUtils.loadImage(mContext, player.getPhoto(), holder.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
            }

            if (getData().get(clickedPosition).isSelected()) {
                applySelectedStyle(holder.itemView);
            } else {
                resetCardStyle(holder.itemView);
            }
        }
    }

    /**
     * The inverse of applySelectedStyle: white background, elevation 4 and both selection overlays
     * hidden.
     */
    public final void resetCardStyle(View itemView) {
        // Get CardView and update its background
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    /**
     * Joins the value of each skills entry whose key occurs anywhere in playerSkill, as a
     * substring. For example, keys "1" and "2" with playerSkill "1,2" give "Batsman, Bowler". It
     * returns "" for an empty input or an empty array, and entries that fail to parse are skipped.
     */
    public final String getSkillText(String playerSkill) {
        if (AppUtils.isEmptyString(playerSkill)) {
            return "";
        } else {
            String languageName = "";
            for (int i = 0; i < skills.length(); i++) {
                try {
                    JSONObject object = skills.getJSONObject(i);
                    if (playerSkill.contains(object.getString("key"))) {
                        if (languageName.equalsIgnoreCase("")) {
                            languageName = object.getString("value");
                        } else {
                            languageName = languageName + ", " + object.getString("value");
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            return languageName;
        }
    }

    public void onPlayerClicked(View view, Player playerSection, int position) {
        FrameLayout fmLayoutPlayerGrid = view.findViewById(R.id.fmLayoutPlayerGrid);
        if (isSelectionMode) {
            Logger.log("clicked");
            // Toggles both the flag and list membership, then restyles the clicked view directly,
            // without refreshing the whole list.
            if (getData().get(position).isSelected()) {
                removeSelectedPlayerById(getData().get(position).getPkPlayerId());
                getData().get(position).setSelected(false);
                resetCardStyle(view);
            } else {
                selectedPlayers.add(getData().get(position));
                applySelectedStyle(view);
                getData().get(position).setSelected(true);
            }
        } else {
            if(highlightedPosition >= 0) {
                notifyDataSetChanged();
            }
            highlightedPosition = position;
            // The rebind runs on a later layout pass, so it sees the selectedPlayer assigned just
            // below.
            notifyDataSetChanged();

            selectedPlayer = playerSection;
        }
    }

    // remove player from list by id
    public final void removeSelectedPlayerById(int playerId) {
        // Removes only the first entry with a matching id.
        for (int i = 0; i < selectedPlayers.size(); i++) {
            if (selectedPlayers.get(i).getPkPlayerId() == playerId) {
                selectedPlayers.remove(i);
                break;
            }
        }

    }

    public void selectAll() {
        // Clears the list first, so marking every row again adds no duplicates.
        selectedPlayers.clear();
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(true);
            selectedPlayers.add(getData().get(i));
        }

        notifyDataSetChanged();
    }

    // apply selection style
    public final void applySelectedStyle(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));

        itemView.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    // sync options list with data in the players list
    public void syncSelection(ArrayList<Player> optionsList) {
        // An empty options list returns early and leaves the existing flags untouched.
        if (optionsList.size() == 0) {
            return;
        }

        if (selectedPlayers == null) {
            selectedPlayers = new ArrayList<>();
        }

        for (int i = 0; i < getData().size(); i++) {
            for (int k = 0; k < optionsList.size(); k++) {
                // Each mismatch sets the flag to false until a match sets it true and breaks, so a
                // row ends up selected only if its id is in optionsList. For example, data ids
                // [5,7] with options [7] leaves 5 unselected and 7 selected.
                if (optionsList.get(k).getPkPlayerId() != getData().get(i).getPkPlayerId()) {
                    getData().get(i).setSelected(false);
                } else {
                    getData().get(i).setSelected(true);
                    if (!selectedPlayers.contains(getData().get(i))) {
                        selectedPlayers.add(getData().get(i));
                    }
                    break;
                }
            }
        }

        Collections.sort(getData(), new Comparator<Player>() {
            @Override
            public int compare(final Player object1, final Player object2) {
                // Comparing o2 before o1 puts selected players first; Collections.sort is stable,
                // so the earlier order is kept inside each group.
                return Boolean.compare(object2.isSelected(), object1.isSelected());
            }
        });

        notifyDataSetChanged();
    }

    // method to clear selection list
    public void clearSelection() {
        selectedPlayers.clear();;
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }

    // get selected players
    public ArrayList<Player> getSelectedPlayers() {
        // Returns the adapter's own list, not a copy, so any changes the caller makes affect the
        // adapter.
        return selectedPlayers;
    }


}
