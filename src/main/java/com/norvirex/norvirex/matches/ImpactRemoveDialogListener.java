/*
 * Turns the answer to the yes/no alert from ImpactItemClickListener into a squad change on the
 * fragment. On yes it repeats the in-squad test on the same Player object. An in-squad
 * non-substitute goes through removePlayer, and anyone else goes through addPlayerStatic with
 * isImpactPlayer 0. Either way MatchTeamActivity is flagged as having a changed squad, and a no
 * answer only closes the dialog.
 */
package com.norvirex.norvirex.matches;

import android.content.DialogInterface;

import com.norvirex.norvirex.model.Player;

public class ImpactRemoveDialogListener implements DialogInterface.OnClickListener {
    public final ImpactItemClickListener listener;
    public final Player player;
    /**
     * Row index captured when the button was tapped; the fragment uses it to redraw or replace
     * that row once its request returns.
     */
    public final int position;

    public ImpactRemoveDialogListener(ImpactItemClickListener listener, Player player, int position) {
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
