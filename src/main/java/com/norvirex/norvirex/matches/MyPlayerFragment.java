/*
 * Builds a three-column grid of the user's network players in code and fetches them each time the
 * view is created. A tap on an unticked player opens the verification dialog as a child fragment;
 * onPlayerVerified is the way back, ticking the row and rewriting the activity result with every
 * verified player. Ticked players ignore taps, so a player is verified at most once while the list
 * is shown.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.search.AddPlayerVerificationFragment;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import logging.Logger;
import utils.AppUtils;

/**
 * "My players" page of the add-player pager: the players of the user's network. A tapped player is
 * verified (AddPlayerVerificationFragment, multiple selection); each verified player is ticked and
 * the picked players are the activity's result ("player_list").
 */
public class MyPlayerFragment extends Fragment {
    /**
     * Shared with the adapter, so loadPlayers refills it in place and notifies instead of handing
     * over a new list.
     */
    private final ArrayList<Player> players = new ArrayList<>();
    /**
     * Its selectedItems list is the running set of verified players that becomes the activity
     * result.
     */
    private PlayerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new PlayerAdapter(R.layout.raw_team_player_grid_activity, players, getActivity());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                Player player = adapter.getItem(position);
                // An empty slot or an already ticked player ends the tap without opening a dialog.
                if (player == null || player.isSelected()) return;
                AddPlayerVerificationFragment dialog = AddPlayerVerificationFragment.newInstance(player, false, position, true);
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                dialog.show(getChildFragmentManager(), getString(R.string.verify));
            }
        });
        recyclerView.setAdapter(adapter);
        loadPlayers();
        return recyclerView;
    }

    private void loadPlayers() {
        // A logged-out user gets an empty grid and no request is sent.
        if (NorviRex.getInstance().isLoggedOut()) return;
        ApiClient.enqueue("get_my_player", NorviRex.apiService.getMyPlayers(AppUtils.getDeviceId(getActivity()),
                NorviRex.getInstance().getAccessToken2(), 1L, 0L, 100), new ApiCallback() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Errors and replies for a fragment no longer added are dropped, so an error keeps
                // whatever list was shown before.
                if (errorResponse != null || !isAdded()) {
                    Logger.log("err " + errorResponse);
                    return;
                }
                try {
                    JSONArray array = baseResponse.getJsonArray();
                    // Cleared only after a good reply, so a failed request never empties the grid.
                    players.clear();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        players.add(new Player(array.getJSONObject(i), true));
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** A player passed verification: tick it and offer the ticked players as the result. */
    public void onPlayerVerified(Player player, int position) {
        player.setSelected(true);
        // The check keeps a player from being listed twice in the result.
        if (!adapter.selectedItems.contains(player)) {
            adapter.selectedItems.add(player);
        }
        adapter.notifyItemChanged(position);
        // Each verification overwrites the result with the full ticked list; if nobody is
        // verified, the activity result is left as it was.
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("player_list", adapter.selectedItems);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
