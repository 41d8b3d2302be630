/*
 * Callbacks for player detail actions: dismissing the dialog, verifying a player, deleting one.
 */
package com.norvirex.norvirex.login;

import com.norvirex.norvirex.model.TeamPlayers;

public interface OnPlyerDetailClick {
    void onDialogDismiss();
    void verifyClick(TeamPlayers teamPlayers);
    void deletePlayer(int position,int playerId);

}
