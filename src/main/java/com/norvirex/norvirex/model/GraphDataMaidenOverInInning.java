/*
 * Holds one maiden over of an inning as Gson reads it: the over number, the batters and bowlers
 * involved, the inning and the team id.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of GraphDataMaidenOverInInning, filled by Gson from the server JSON (snake_case keys).
 */
public class GraphDataMaidenOverInInning {
    /**
     * The fields without setters can only be filled by Gson through reflection, so outside code
     * reads them and cannot change them.
     */
    @Expose
    @SerializedName("over")
    private int over;
    @Expose
    @SerializedName("batsmen_list")
    private List<String> batsmenList;
    @Expose
    @SerializedName("bowlers_list")
    private List<String> bowlersList;

    public GraphDataMaidenOverInInning() {
    }

    public int getOver() {
        return over;
    }

    public List<String> getBatsmenList() {
        return batsmenList;
    }

    public List<String> getBowlersList() {
        return bowlersList;
    }

    /**
     * An Integer rather than an int, so a missing inning key stays null instead of 0, and unboxing
     * it then throws a NullPointerException.
     */
    @Expose
    @SerializedName("inning")
    private Integer inning;

    public Integer getInning() {
        return inning;
    }

    public void setInning(Integer inning) {
        this.inning = inning;
    }

    @Expose
    @SerializedName("team_id")
    private int teamId;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
