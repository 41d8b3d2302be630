/*
 * Carries twenty-three match settings, all set once by a single constructor, with no accessors.
 * Values are split between strings (team, city and ground ids, dates, overs, ball, match and pitch
 * types) and ints (innings, tournament structure, per-bowler limits and flags).
 */
package com.norvirex.norvirex.api.request;

/**
 * Creates a match (here from a tournament auto schedule).
 */
public class CreateMatchRequest {
    /**
     * Team, city and ground ids are strings here, while the tournament, round and group ids
     * further down are ints.
     */
    private String teamAId;
    private String teamBId;
    private String cityId;
    private String groundId;
    /**
     * Both date-times are plain strings, so their format is whatever the caller builds.
     */
    private String matchDateTime;
    private String startDateTime;
    /**
     * Overs is a string, while balls, oversPerBowler, ballsPerBowler and oversPerPair are ints.
     */
    private String overs;
    private String ballType;
    private int inning;
    private String matchType;
    private String pitchType;
    private int tournamentId;
    private int tournamentRoundId;
    private int tournamentGroupId;
    private int oversPerBowler;
    private int balls;
    private int ballsPerBowler;
    private int oversPerPair;
    private String udid;
    /**
     * The "is" values are ints, not booleans, so they hold whatever number the caller passes.
     */
    private int isScheduled;
    private int isSuperOver;
    private int isPrivate;
    private int matchCategoryId;

    /**
     * There are twenty-three positional parameters, and long runs share a type. For example,
     * tournamentId through oversPerPair are seven ints in a row, so a swapped argument compiles
     * silently. Check each call against this order when changing it.
     */
    public CreateMatchRequest(String teamAId, String teamBId, String cityId, String groundId, String matchDateTime, String startDateTime, String overs, String ballType, int inning, String matchType, String pitchType, int tournamentId, int tournamentRoundId, int tournamentGroupId, int oversPerBowler, int balls, int ballsPerBowler, int oversPerPair, String udid, int isScheduled, int isSuperOver, int isPrivate, int matchCategoryId) {
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        this.cityId = cityId;
        this.groundId = groundId;
        this.matchDateTime = matchDateTime;
        this.startDateTime = startDateTime;
        this.overs = overs;
        this.ballType = ballType;
        this.inning = inning;
        this.matchType = matchType;
        this.pitchType = pitchType;
        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        this.tournamentGroupId = tournamentGroupId;
        this.oversPerBowler = oversPerBowler;
        this.balls = balls;
        this.ballsPerBowler = ballsPerBowler;
        this.oversPerPair = oversPerPair;
        this.udid = udid;
        this.isScheduled = isScheduled;
        this.isSuperOver = isSuperOver;
        this.isPrivate = isPrivate;
        this.matchCategoryId = matchCategoryId;
    }
}
