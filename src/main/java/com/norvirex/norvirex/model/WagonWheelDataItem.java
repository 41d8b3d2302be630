package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of WagonWheelDataItem, filled by Gson from the server JSON (snake_case keys).
 */
public class WagonWheelDataItem {
    @Expose
    @SerializedName("bat_player_id")
    private int batPlayerId;
    @Expose
    @SerializedName("bowl_player_id")
    private int bowlPlayerId;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("run")
    private int run;
    @Expose
    @SerializedName("extra_run")
    private int extraRun;
    @Expose
    @SerializedName("is_out")
    private int isOut;
    @Expose
    @SerializedName("is_boundary")
    private int isBoundary;
    @Expose
    @SerializedName("shot_type_id")
    private int shotTypeId;
    @Expose
    @SerializedName("wagon_degrees")
    private String wagonDegrees;
    @Expose
    @SerializedName("wagon_percentage")
    private String wagonPercentage;
    @Expose
    @SerializedName("is_brilliant_catch")
    public int isBrilliantCatch;
    @Expose
    @SerializedName("bowling_type_id")
    private int bowlingTypeId;
    @Expose
    @SerializedName("dc_player_id")
    private int dcPlayerId;
    @Expose
    @SerializedName("rm_player_id")
    private int rmPlayerId;
    @Expose
    @SerializedName("rs_player_id")
    private int rsPlayerId;

    public WagonWheelDataItem() {
    }

    public int getBatPlayerId() {
        return batPlayerId;
    }

    public int getBowlPlayerId() {
        return bowlPlayerId;
    }

    public int getInning() {
        return inning;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getRun() {
        return run;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public int isOut() {
        return isOut;
    }

    public int isBoundary() {
        return isBoundary;
    }

    public int getShotTypeId() {
        return shotTypeId;
    }

    public String getWagonDegrees() {
        return wagonDegrees;
    }

    public String getWagonPercentage() {
        return wagonPercentage;
    }

    public int getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(int bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public int getDcPlayerId() {
        return dcPlayerId;
    }

    public void setDcPlayerId(int dcPlayerId) {
        this.dcPlayerId = dcPlayerId;
    }

    public int getRmPlayerId() {
        return rmPlayerId;
    }

    public void setRmPlayerId(int rmPlayerId) {
        this.rmPlayerId = rmPlayerId;
    }

    public int getRsPlayerId() {
        return rsPlayerId;
    }

    public void setRsPlayerId(int rsPlayerId) {
        this.rsPlayerId = rsPlayerId;
    }
}
