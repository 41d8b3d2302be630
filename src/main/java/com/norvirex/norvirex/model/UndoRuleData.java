package com.norvirex.norvirex.model;

/**
 * What undoing the last ball needs: the state before the ball (scores, batters, bowler) and the
 * balls themselves, with the labels of the current and the previous ball.
 */
public class UndoRuleData {

    public Match match;
    public MatchScore battingTeamMatchDetail;
    public MatchScore bowlingTeamMatchDetail;
    public Player playerA;
    public Player playerB;
    public Player bowler;
    public Player previousBowler;
    public BallStatistics ballStatistics;
    public BallByBallSuperOver ballStatisticsSuperOver;
    public String currentBall;
    public String previousBall;
    public String currentBallSuperOver;
    public String previousBallSuperOver;

    public UndoRuleData() {
    }

    public UndoRuleData(Match match, MatchScore battingTeamMatchDetail, MatchScore bowlingTeamMatchDetail, Player playerA, Player playerB, Player bowler) {
        this.match = match;
        this.battingTeamMatchDetail = battingTeamMatchDetail;
        this.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        this.playerA = playerA;
        this.playerB = playerB;
        this.bowler = bowler;
    }
}
