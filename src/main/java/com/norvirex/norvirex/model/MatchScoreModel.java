/*
 * Gives the header of a past match as parsed from server JSON: the innings count, a TeamScore for
 * each side and a result summary. Gson sets the private fields by reflection from the
 * @SerializedName keys, so the nested TeamScore needs no setters. A key absent from the JSON
 * leaves its field at null or 0.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MatchScoreModel (the score header of a past match), filled by Gson from the server JSON (snake_case keys).
 */
public class MatchScoreModel {
    @Expose
    @SerializedName("match_inning")
    private int matchInning;
    @Expose
    @SerializedName("team_a")
    private MatchScoreModel.TeamScore teamA;
    @Expose
    @SerializedName("team_b")
    private MatchScoreModel.TeamScore teamB;
    @Expose
    @SerializedName("match_summary")
    private String matchSummary;

    public MatchScoreModel() {
    }

    public int getMatchInning() {
        return matchInning;
    }

    public void setMatchInning(int matchInning) {
        this.matchInning = matchInning;
    }

    public MatchScoreModel.TeamScore getTeamA() {
        return teamA;
    }

    public void setTeamA(MatchScoreModel.TeamScore teamA) {
        this.teamA = teamA;
    }

    public MatchScoreModel.TeamScore getTeamB() {
        return teamB;
    }

    public void setTeamB(MatchScoreModel.TeamScore teamB) {
        this.teamB = teamB;
    }

    public String getMatchSummary() {
        return matchSummary;
    }

    public void setMatchSummary(String matchSummary) {
        this.matchSummary = matchSummary;
    }

    /** One team's name and score line. */
    public static class TeamScore {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("summary")
        private String summary;
        /**
         * Kept as the text the server sends, not parsed into balls here.
         */
        @Expose
        @SerializedName("overs_played")
        private String oversPlayed;

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getOversPlayed() {
            return oversPlayed;
        }
    }
}
