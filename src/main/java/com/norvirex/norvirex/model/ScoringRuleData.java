package com.norvirex.norvirex.model;

/**
 * What the scoring of one ball works on: the match, both teams' scores, the batters at the crease,
 * the bowler, the partnership and the ball itself (a match ball or a super over ball).
 */
public class ScoringRuleData {

    public Match match;
    public MatchScore battingTeamMatchDetail;
    public MatchScore bowlingTeamMatchDetail;
    public Partnership partnership;
    public Player batsmanA;
    public Player batsmanB;
    public Player dismissedBatsman;
    public Player newBatsman;
    public Player bowler;
    public Player prevBowler;
    public Player dismissAssistantPlayer1;
    public Player dismissAssistantPlayer2;
    public BallStatistics currentBall;
    public BallByBallSuperOver currentBallSuperOver;
    public boolean isNotOut;

    public ScoringRuleData() {
    }
}
