/*
 * Shows the signed-in user's teams from the local store in a three-column grid. A tap hands the
 * team to TeamSelectionActivity and opens PlayingSquadActivityNew through the activity's
 * playingSquadLauncher. allTeams is the full list loaded in onViewCreated, and the adapter shows
 * either a copy of it or the subset chosen by applySearch. Taps resolve through the adapter, so
 * they pick from what is on screen.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.PlayingSquadActivityNew;
import com.norvirex.norvirex.matches.TeamSelectionActivity;
import com.norvirex.norvirex.model.Team;

import java.util.ArrayList;

import utils.AppUtils;

/**
 * "My teams" tab of TeamSelectionActivity: the signed-in user's teams stored on the device, narrowed
 * by applySearch. Picking a team makes it the selected team and opens the playing-squad screen,
 * like a team picked from search.
 */
public class MatchTeamFragment extends Fragment {
    /**
     * The unfiltered teams. applySearch always filters from this list, so a narrower query never
     * has to undo an earlier one.
     */
    private final ArrayList<Team> allTeams = new ArrayList<>();
    private BaseQuickAdapter<Team, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new BaseQuickAdapter<Team, BaseViewHolder>(R.layout.raw_team_player_grid_activity, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Team team) {
                helper.setText(R.id.tvPlayerName, team.getName());
                AppUtils.loadImage(mContext, team.getTeamLogoUrl(), helper.getView(R.id.imgPlayer), true, false, -1, false, null, "m", "team_logo/");
                // The selected tick is always hidden, because this grid marks no current choice.
                helper.setGone(R.id.imgSelected, false);
            }
        };
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter a, View view, int position) {
                // Uses the outer adapter's item at the tapped position, which is the filtered list
                // when a search is active.
                onTeamSelected(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        allTeams.clear();
        // A logged-out user gets an empty grid, because there is no user id to load teams for.
        if (!NorviRex.getInstance().isLoggedOut()) {
            allTeams.addAll(NorviRex.getInstance().getLocalStore().getTeams(NorviRex.getInstance().getCurrentUser().getUserId(), 0));
        }
        // A copy is passed so the adapter never holds allTeams itself.
        adapter.setNewData(new ArrayList<>(allTeams));
    }

    /** Shows only the teams whose name contains the query (all teams for an empty query). */
    public void applySearch(String query) {
        // applySearch can be called before onCreateView creates the adapter, and such a call does
        // nothing.
        if (adapter == null) return;
        ArrayList<Team> filtered = new ArrayList<>();
        for (Team team : allTeams) {
            // The match ignores case and needs no word start: the query "kin" matches "Kings XI",
            // and null or empty keeps every team. Teams with a null name are kept only for an
            // empty query.
            if (AppUtils.isEmptyString(query) || (team.getName() != null && team.getName().toLowerCase().contains(query.toLowerCase()))) {
                filtered.add(team);
            }
        }
        adapter.setNewData(filtered);
    }

    private void onTeamSelected(Team team) {
        // Does nothing when the fragment sits in any activity other than TeamSelectionActivity,
        // because it needs that activity's launcher and tournamentId.
        if (team == null || !(getActivity() instanceof TeamSelectionActivity)) return;
        TeamSelectionActivity activity = (TeamSelectionActivity) getActivity();
        // The team is stored on the activity before the squad screen launches, so it is already
        // set when that screen's result returns.
        TeamSelectionActivity.setSelectedTeam(team);
        Intent intent = new Intent(activity, PlayingSquadActivityNew.class);
        intent.putExtra("selected_team_name", team);
        intent.putExtra("tournament_id", activity.tournamentId);
        activity.playingSquadLauncher.launch(intent);
    }
}
