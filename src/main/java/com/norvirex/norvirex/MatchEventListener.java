package com.norvirex.norvirex;

import com.norvirex.norvirex.model.Player;

/**
 * Scoring screen as host of the ball action dialogs: told the action type, the fielder chosen for
 * it and the runs it saved or cost.
 */
public interface MatchEventListener {
    void onBallActionSelected(String type, Player player, Integer runs);
}
