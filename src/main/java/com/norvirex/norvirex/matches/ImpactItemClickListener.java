/*
 * Handles taps on the grouped squad list that TeamPlayerFragment.setupSectionList builds. The
 * modify button on a row either starts removing an in-squad player or starts adding one. A tap on
 * the row itself opens a substitution sheet, a role dialog or the player's profile. Removals and
 * plain additions go through a yes/no alert, and ImpactRemoveDialogListener carries the answer
 * back to the fragment. The impact-player addition instead opens ImpactInDialog. Which branch runs
 * depends on the per-match SharedPrefs flag "pref_key_enable_impact_player_rule-<matchId>", the
 * fragment's isImpactPlayerEnabled and the section adapter's showImpactHighlight.
 */
package com.norvirex.norvirex.matches;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;

import java.util.ArrayList;


import logging.Logger;

import utils.AppUtils;
import utils.PrefKeys;
import utils.SharedPrefs;
import utils.ToastUtils;

public class ImpactItemClickListener extends OnItemClickListener {
    public final TeamPlayerFragment fragment;
    public final int matchId;
    public final boolean isPlayingSquadChange;
    public final int teamId;
    /**
     * Players that setupSectionList put in the playing-squad group; they are handed to
     * SelectPlayerBottomSheet as the candidates to swap with an impact substitute.
     */
    public final ArrayList squadPlayers;
    /**
     * Bowler, striker and non-striker ids read from the activity intent in playing-squad-change
     * mode, where a missing extra becomes 0; the list is empty otherwise. They reach the bottom
     * sheet through setPlayerIds.
     */
    public final ArrayList lockedPlayerIds;

    public ImpactItemClickListener(TeamPlayerFragment fragment, int matchId, boolean isPlayingSquadChange, int teamId, ArrayList squadPlayers, ArrayList lockedPlayerIds) {
        this.fragment = fragment;
        this.matchId = matchId;
        this.isPlayingSquadChange = isPlayingSquadChange;
        this.teamId = teamId;
        this.squadPlayers = squadPlayers;
        this.lockedPlayerIds = lockedPlayerIds;
    }

    /**
     * Only the modify button is acted on; it starts either a removal or an addition, and every
     * other child view is ignored.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        super.onItemChildClick(adapter, view, pos);
        if (view.getId() == R.id.btnModify) {
            // pos indexes the adapter data directly, header rows included, and header rows carry
            // no player, so taps on them are dropped.
            if (adapter != null && adapter.getData().size() > 0 && !((ArrayList<PlayerSection>) adapter.getData()).get(pos).isHeader) {
                Player playerInfo = ((ArrayList<PlayerSection>) adapter.getData()).get(pos).t;

                ImpactRemoveDialogListener dialogListener = new ImpactRemoveDialogListener(this, playerInfo, pos);
                // The row's own flags choose the branch: an in-squad player who is not a
                // substitute can only be removed, and anyone else can only be added.
                if (playerInfo.getIsInSquad() == 1 && !playerInfo.isSubstitute()) {

                    // Removal is refused with an error toast when the store returns one player or
                    // none for this team and match (it is given the tapped player's id as a
                    // string). The captain is likewise refused.
                    int availablePlayers = NorviRex.getInstance().localStore.getSquadPlayers(teamId, matchId, String.valueOf(playerInfo.getPkPlayerId())).size();
                    if (availablePlayers <= 1) {
                        ToastUtils.showError(fragment.getActivity(), fragment.getString(R.string.remove_player_playing_squad_error));
                    } else if (playerInfo.getIsCaptain() == 1) {
                        ToastUtils.showError(fragment.getActivity(), fragment.getString(R.string.remove_captain_playing_squad_error));
                    } else {
                        // setupSectionList turns showImpactHighlight on when the store counts any
                        // impact players, and substituteImpactPlayer turns it on after a swap.
                        // While it is on, the button does nothing for an impact substitute.
                        if (TeamPlayerFragment.getSectionAdapter(fragment).showImpactHighlight && playerInfo.getIsImpactSubstitute() == 1) {
                            return;
                        }
                        // Impact substitutes and ordinary squad members get different wording, but
                        // the same ImpactRemoveDialogListener handles the answer.
                        if (playerInfo.getIsImpactSubstitute() == 1) {
                            AppUtils.showAlertDialog(fragment.getActivity(), fragment.getString(R.string.alert_title_remove_player), fragment.getString(R.string.alert_msg_remove_player_from_impact_player, playerInfo.getName()), fragment.getString(R.string.btn_yes), fragment.getString(R.string.btn_no), dialogListener, false);

                        } else {
                            AppUtils.showAlertDialog(fragment.getActivity(), fragment.getString(R.string.alert_title_remove_player), fragment.getString(R.string.alert_msg_remove_player_from_squad, playerInfo.getName()), fragment.getString(R.string.btn_yes), fragment.getString(R.string.btn_no), dialogListener, false);

                        }
                    }
                } else {
                    Logger.log("enable impact player rule " + SharedPrefs.getInstance(fragment.getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));
                    // If the match's impact rule is on and no impact player is counted yet for
                    // this team, the addition opens ImpactInDialog with the player and row. For
                    // example, rule on with a count of 0 gives the dialog, while rule on with a
                    // count of 2 gives the plain yes/no alert below.
                    if (!fragment.isImpactPlayerEnabled && SharedPrefs.getInstance(fragment.getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                        ImpactInDialog fragmentImpactInDialog = ImpactInDialog.Companion.newInstance();
                        fragmentImpactInDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        fragmentImpactInDialog.setPlayer(playerInfo);
                        fragmentImpactInDialog.setPosition(pos);
                        fragmentImpactInDialog.setCancelable(true);
                        fragmentImpactInDialog.show(fragment.getChildFragmentManager(), "fragment_alert");
                    } else {
                        AppUtils.showAlertDialog(fragment.getActivity(), fragment.getString(R.string.add_player), fragment.getString(R.string.alert_msg_add_player_to_squad, playerInfo.getName()), fragment.getString(R.string.btn_yes), fragment.getString(R.string.btn_no), dialogListener, false);
                    }
                }

            }
        }
    }

    /**
     * A tap on a player row, as opposed to its modify button, never changes the squad directly; it
     * only opens a sheet, a dialog or a profile screen.
     */
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
        if (adapter != null && adapter.getData().size() > 0 && !((ArrayList<PlayerSection>) adapter.getData()).get(pos).isHeader) {
            Logger.log(" is impact player enable " + SharedPrefs.getInstance(fragment.getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));

            Player playerInfo = ((ArrayList<PlayerSection>) adapter.getData()).get(pos).t;
            // Same guard as on the modify button: once impact players are highlighted,
            // impact-substitute rows ignore taps.
            if (TeamPlayerFragment.getSectionAdapter(fragment).showImpactHighlight && playerInfo.getIsImpactSubstitute() == 1) {
                return;
            }
            // The substitution sheet opens only in playing-squad-change mode, and only while the
            // match's impact rule is on. The player must be an impact substitute who has been
            // neither brought in nor taken out yet.
            if (isPlayingSquadChange && playerInfo.getIsImpactSubstitute() == 1 && playerInfo.getIsImpactPlayerOut() == 0 && playerInfo.getIsImpactPlayerIn() == 0 && SharedPrefs.getInstance(fragment.getActivity(), PrefKeys.PREF_NAME).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {

                SelectPlayerBottomSheet fragmentImpactInDialog = SelectPlayerBottomSheet.Companion.newInstance();
                fragmentImpactInDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                fragmentImpactInDialog.setImpactPlayer(playerInfo);
                fragmentImpactInDialog.setPlayerPosition(pos);
                fragmentImpactInDialog.setTeamId(teamId);
                fragmentImpactInDialog.setPlayerList(squadPlayers);
                fragmentImpactInDialog.setPlayerIds(lockedPlayerIds);
                fragmentImpactInDialog.setCancelable(true);
                fragmentImpactInDialog.show(fragment.getChildFragmentManager(), "fragment_aler");
            } else if (playerInfo.getIsInSquad() == 1) {
                // Other in-squad players open PlayerRollFragment with the team, row position and
                // match id; players outside the squad open their profile.
                PlayerRollFragment runTypeDialog = PlayerRollFragment.newInstance(playerInfo, true, true, TeamPlayerFragment.getTeam(fragment), pos, matchId);
                runTypeDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                runTypeDialog.show(fragment.getChildFragmentManager(), "run_type_FIVEORSEVEN");
            } else
                AppUtils.openPlayerProfile((AppCompatActivity) fragment.getActivity(), playerInfo.getPkPlayerId(), null, null);

        }
    }
}
