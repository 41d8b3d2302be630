package com.norvirex.norvirex.scorecard;

/**
 * Penalty runs given from the scoring screen. The screen that records them (the host of the
 * penalty run dialog) is told the team the runs go to and the runs.
 */
public final class PenaltyRunFragment {

    public interface PenaltyRunListener {
        void subscribeMatchTopics(int fkTeamId, int fkPlayerId);
    }

    private PenaltyRunFragment() {
    }
}
