/*
 * Holds one match row of recent stats: two public int flags that callers read directly, and five
 * String values reached through getters and setters. Values such as runs and balls arrive as text
 * and are never parsed into numbers here.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ForYouLastFiveMatchesData, filled by Gson from the server JSON (snake_case keys).
 */
public class ForYouLastFiveMatchesData {
    /**
     * Both flags are public and have no accessors. A missing key leaves a flag at 0, the same as
     * an explicit 0.
     */
    @Expose
    @SerializedName("is_having_batting_state")
    public int isHavingBattingState;
    @Expose
    @SerializedName("is_having_bowling_state")
    public int isHavingBowlingState;
    @Expose
    @SerializedName("run_scored")
    private String runScored;
    @Expose
    @SerializedName("ball_faced")
    private String ballFaced;
    @Expose
    @SerializedName("opposite_team_name")
    private String oppositeTeamName;
    @Expose
    @SerializedName("match_date_time")
    private String matchDateTime;
    @Expose
    @SerializedName("spell")
    private String spell;

    public ForYouLastFiveMatchesData() {
    }

    public String getRunScored() {
        return runScored;
    }

    public void setRunScored(String runScored) {
        this.runScored = runScored;
    }

    public String getBallFaced() {
        return ballFaced;
    }

    public void setBallFaced(String ballFaced) {
        this.ballFaced = ballFaced;
    }

    public String getOppositeTeamName() {
        return oppositeTeamName;
    }

    public void setOppositeTeamName(String oppositeTeamName) {
        this.oppositeTeamName = oppositeTeamName;
    }

    public String getMatchDateTime() {
        return matchDateTime;
    }

    public void setMatchDateTime(String matchDateTime) {
        this.matchDateTime = matchDateTime;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }
}
