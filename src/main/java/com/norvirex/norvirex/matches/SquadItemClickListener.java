/*
 * Handles taps on the flat player list that setupPlayerList builds, where each row is a plain
 * Player from the fragment's playerAdapter. The modify button removes an in-squad non-substitute,
 * unless the store returns one player or fewer, or adds anyone else. Both go through a yes/no
 * alert answered by SquadRemoveDialogListener. In change-hero mode a row tap toggles selection and
 * reports it to MatchTeamActivity. Otherwise row 0 opens AddPlayerActivity when showAddPlayer is
 * set, and any other row opens the player's profile.
 */
package com.norvirex.norvirex.matches;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;

import java.util.ArrayList;

import utils.AppUtils;
import utils.PrefKeys;
import utils.ToastUtils;

public class SquadItemClickListener extends OnItemClickListener {
    public final TeamPlayerFragment fragment;
    /**
     * The isList flag passed by setupPlayerList; when set, row 0 acts as the add-player entry
     * rather than a player.
     */
    public final boolean showAddPlayer;
    public final Team team;
    public final int teamId;
    public final int matchId;

    public SquadItemClickListener(TeamPlayerFragment fragment, boolean showAddPlayer, Team team, int teamId, int matchId) {
        this.fragment = fragment;
        this.showAddPlayer = showAddPlayer;
        this.team = team;
        this.teamId = teamId;
        this.matchId = matchId;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        super.onItemChildClick(adapter, view, pos);
        // The player is read from the fragment's playerAdapter at pos before the view id is
        // checked, so this listener relies on the flat list mode being active.
        Player playerInfo = TeamPlayerFragment.getPlayerAdapter(fragment).getItem(pos);
        if (view.getId() == R.id.btnModify) {
            SquadRemoveDialogListener dialogListener = new SquadRemoveDialogListener(this, playerInfo, pos);

            // Removal is blocked with an error toast when the store returns one player or none for
            // this team and match; the captain check made in the grouped list is not repeated
            // here.
            if (playerInfo.getIsInSquad() == 1 && !playerInfo.isSubstitute()) {

                int availablePlayers = NorviRex.getInstance().localStore.getSquadPlayers(teamId, matchId, String.valueOf(playerInfo.getPkPlayerId())).size();
                if (availablePlayers <= 1) {
                    ToastUtils.showError(fragment.getActivity(), fragment.getString(R.string.remove_player_playing_squad_error));
                } else {
                    AppUtils.showAlertDialog(fragment.getActivity(), fragment.getString(R.string.alert_title_remove_player), fragment.getString(R.string.alert_msg_remove_player_from_squad, playerInfo.getName()), "YES", "NO", dialogListener, false);
                }
            } else {
                AppUtils.showAlertDialog(fragment.getActivity(), fragment.getString(R.string.add_player), fragment.getString(R.string.alert_msg_add_player_to_squad, playerInfo.getName()), "YES", "NO", dialogListener, false);
            }
        }
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // In change-hero mode a row tap only toggles selection, then passes innings and the whole
        // current selection to MatchTeamActivity.
        if (fragment.isChangeHero) {

            Player playerInfo = TeamPlayerFragment.getPlayerAdapter(fragment).getItem(pos);

            TeamPlayerFragment.getPlayerAdapter(fragment).toggleSelection(view, playerInfo, pos);
            MatchTeamActivity matchTeamActivity = ((MatchTeamActivity) fragment.getActivity());
            matchTeamActivity.setInnings(fragment.innings);
            matchTeamActivity.setSelectedPlayers(TeamPlayerFragment.getPlayerAdapter(fragment).getSelectedPlayers());

            return;
        }
        if (adapter != null && adapter.getData().size() > 0) {
            if (showAddPlayer && pos == 0) {
                boolean flag = PrefKeys.IS_DEBUG;
                Intent intent = new Intent(fragment.getActivity(), AddPlayerActivity.class);
                intent.putExtra("team_name", team);
                intent.putExtra("captain_id", 0);
                intent.putExtra("player_ids", "");
                intent.putExtra("change_playing_squad", true);
                intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");

                // Request code 2 is the one TeamPlayerFragment.onActivityResult handles, where the
                // returned players go through addPlayersToTeam.
                fragment.startActivityForResult(intent, 2);
                AppUtils.applyActivityTransition(fragment.getActivity(), true);
            } else {
                // Here the profile id is taken from the adapter argument rather than from the
                // fragment's playerAdapter.
                AppUtils.openPlayerProfile((AppCompatActivity) fragment.getActivity(), ((ArrayList<Player>) adapter.getData()).get(pos).getPkPlayerId(), null, null);
            }
        }
    }
}
