package app.player.stats;

import com.norvirex.norvirex.model.TeamPlayers;

/**
 * Host of the team player actions sheet (TeamPlayerActionsDialog): told when the settings help is
 * asked for, when a player's verification code is to be sent and when a player is picked.
 */
public interface PlayerActionListener {
    void onShowSettingsHelp();

    void onSendVerificationCode(TeamPlayers player);

    void onSelectPlayer(int playerId, int position);
}
