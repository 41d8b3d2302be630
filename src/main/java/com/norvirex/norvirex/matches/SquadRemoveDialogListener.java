/*
 * Carries the answer of the yes/no alert opened by SquadItemClickListener back to
 * TeamPlayerFragment. Yes removes an in-squad non-substitute through removePlayer, or adds any
 * other player with isImpactPlayer 0. It then flags the squad as changed on MatchTeamActivity; no
 * just dismisses. The decision uses the player's flags at the moment of the answer.
 */
package com.norvirex.norvirex.matches;

import android.content.DialogInterface;

import com.norvirex.norvirex.model.Player;

public class SquadRemoveDialogListener implements DialogInterface.OnClickListener {
    public final SquadItemClickListener listener;
    public final Player player;
    /**
     * Adapter row index from the original tap, passed on so the fragment updates that row after
     * its request.
     */
    public final int position;

    public SquadRemoveDialogListener(SquadItemClickListener listener, Player player, int position) {
        this.listener = listener;
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                //Yes button clicked
                dialog.dismiss();
                if (player.getIsInSquad() == 1 && !player.isSubstitute()) {
                    listener.fragment.removePlayer(player, listener.teamId, listener.matchId, position);
                    ((MatchTeamActivity) listener.fragment.getActivity()).isSquadChanged = true;
                } else {
                    TeamPlayerFragment.addPlayerStatic(listener.fragment, player, listener.teamId, listener.matchId, position, 0);
                    ((MatchTeamActivity) listener.fragment.getActivity()).isSquadChanged = true;
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
