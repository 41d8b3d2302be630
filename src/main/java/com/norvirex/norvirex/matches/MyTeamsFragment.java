/*
 * One layout serves three team lists chosen by mode: own teams, opponent teams or followed teams,
 * each fetched from its own endpoint. The host switches lists with setTeamsData or
 * setFollowingTeamsData, which reload only on a mode change or before the first accepted reply;
 * refresh and swipe-to-refresh reload the current mode. Each accepted reply replaces the contents
 * of the shared teams list, binds or notifies the adapter and shows an error or empty message. A
 * tap either returns the team to TeamSelectionActivity or opens its profile.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiClient;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.search.SearchTeamAdapter;

import java.util.ArrayList;

import logging.Logger;
import retrofit2.Call;

import com.google.gson.JsonObject;

import org.json.JSONArray;

import utils.AppUtils;

/**
 * One list of the user's teams: own teams, opponent (or individual) teams, or followed teams. A
 * tap picks the team in the team selection of a match, elsewhere it opens the team profile.
 */
public class MyTeamsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final int MODE_MY_TEAMS = 0;
    public static final int MODE_OTHER_TEAMS = 1;
    public static final int MODE_FOLLOWING = 2;

    /**
     * Read by loadTeams to pick the endpoint, and by each reply to discard answers meant for an
     * older mode.
     */
    public int mode = MODE_MY_TEAMS;
    /**
     * Set only when a reply is accepted, so a cancelled or discarded request leaves the next
     * setTeamsData call free to load again.
     */
    public boolean isLoaded;
    /**
     * Shared by reference with the adapter created in bindTeams; it is cleared and refilled in
     * place.
     */
    public ArrayList<Team> teams = new ArrayList<>();
    public SearchTeamAdapter adapter;
    public RecyclerView rvTeams;
    public SwipeRefreshLayout swipeLayout;
    public ProgressBar progressBar;
    public TextView tvError;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_match, container, false);
        rvTeams = view.findViewById(R.id.rvTeams);
        swipeLayout = view.findViewById(R.id.swipeLayout);
        progressBar = view.findViewById(R.id.progressBar);
        tvError = view.findViewById(R.id.tvError);
        // The shared layout's done button and search bar have no role in this list.
        view.findViewById(R.id.btnDone).setVisibility(View.GONE);
        view.findViewById(R.id.viewSearch).setVisibility(View.GONE);
        rvTeams.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeLayout.setOnRefreshListener(this);
        rvTeams.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onTeamClick(teams.get(position));
            }
        });
        return view;
    }

    /**
     * Shows the user's own teams (false) or the opponent / individual teams (true).
     */
    public void setTeamsData(boolean isOtherTeams) {
        // For example, calling setTeamsData(true) twice loads opponent teams once; a later
        // setTeamsData(false) switches to MODE_MY_TEAMS and loads again.
        int newMode = isOtherTeams ? MODE_OTHER_TEAMS : MODE_MY_TEAMS;
        if (newMode != mode || !isLoaded) {
            mode = newMode;
            loadTeams();
        }
    }

    public void setFollowingTeamsData() {
        if (mode != MODE_FOLLOWING || !isLoaded) {
            mode = MODE_FOLLOWING;
            loadTeams();
        }
    }

    public void refresh() {
        if (isAdded()) {
            loadTeams();
        }
    }

    @Override
    public void onRefresh() {
        loadTeams();
    }

    public final void loadTeams() {
        // Before onCreateView the views are null, so an early call from the host changes the mode
        // but fetches nothing; isLoaded stays false and the next call loads.
        if (!isAdded() || rvTeams == null) {
            return;
        }
        String udid = AppUtils.getDeviceId(getActivity());
        String token = NorviRex.getInstance().getAccessToken2();
        Call<JsonObject> call;
        if (mode == MODE_FOLLOWING) {
            call = NorviRex.apiService.getMyFollowingTeam(udid, token, null, null, 20);
        } else if (mode == MODE_OTHER_TEAMS) {
            call = NorviRex.apiService.getMyOpponentTeam(udid, token, "", "", null, null, 20);
        } else {
            call = NorviRex.apiService.getMyTeam(udid, token, "", null, null, 20);
        }
        progressBar.setVisibility(View.VISIBLE);
        // The mode is captured so the reply can be compared with the mode in force when it
        // arrives.
        final int requestMode = mode;
        // The tag includes the mode, so onStop cancels only the request of the current mode.
        ApiClient.enqueue("my_teams_" + mode, call, new ApiCallback() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, @Nullable BaseResponse response) {
                // A reply for a fragment no longer added, or for a mode since replaced, is dropped
                // and leaves the spinner to the newer request.
                if (!isAdded() || requestMode != mode) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                isLoaded = true;
                // The list is cleared before the error check, so an error shows an empty list with
                // the server message.
                teams.clear();
                if (err != null) {
                    Logger.log("err " + err);
                    showMessage(err.getMessage());
                    bindTeams();
                    return;
                }
                try {
                    JSONArray array = response == null ? null : response.getJsonArray();
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            teams.add(new Team(array.getJSONObject(i)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty list, from an empty reply or a parse failure at the first entry, shows
                // no_team_found; otherwise the message is hidden.
                showMessage(teams.isEmpty() ? getString(R.string.no_team_found) : null);
                bindTeams();
            }
        });
    }

    public final void bindTeams() {
        // The adapter is created on the first reply only; after that a notify redraws the same
        // list.
        if (adapter == null) {
            adapter = new SearchTeamAdapter(R.layout.raw_team_search, teams, getActivity(), false);
            rvTeams.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void showMessage(String message) {
        // A null message hides the label and clears its text.
        tvError.setVisibility(message == null ? View.GONE : View.VISIBLE);
        tvError.setText(message);
    }

    public final void onTeamClick(Team team) {
        Activity activity = getActivity();
        // Inside the match team selection the team is both stored with
        // TeamSelectionActivity.setSelectedTeam and returned as Selected Team before that activity
        // closes.
        if (activity instanceof TeamSelectionActivity) {
            TeamSelectionActivity.setSelectedTeam(team);
            Intent result = new Intent();
            result.putExtra("Selected Team", team);
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, TeamDetailProfileActivity.class);
            // The profile screen takes the team id as a string.
            intent.putExtra("teamId", String.valueOf(team.getPk_teamID()));
            startActivity(intent);
            AppUtils.applyActivityTransition(activity, true);
        }
    }

    @Override
    public void onStop() {
        ApiClient.cancel("my_teams_" + mode);
        super.onStop();
    }
}
