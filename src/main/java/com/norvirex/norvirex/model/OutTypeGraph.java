package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of OutTypeGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class OutTypeGraph {
    @Expose
    @SerializedName("total_count_player_a")
    private float totalCountPlayerA;
    @Expose
    @SerializedName("total_count_player_b")
    private float totalCountPlayerB;
    @Expose
    @SerializedName("fielding_type")
    private String fieldingType;
    @Expose
    @SerializedName("dismiss_type")
    private String dismissType;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("dismiss_id")
    private int dismissId;
    @Expose
    @SerializedName("bowling_type_id")
    private boolean bowlingTypeId;
    @Expose
    @SerializedName("bowling_type_name")
    private String bowlingTypeName;
    @Expose
    @SerializedName("total_count")
    private int totalCount;
    @Expose
    @SerializedName("total_wickets")
    private int totalWickets;
    @Expose
    @SerializedName("dismisstype_type")
    private String dismisstypeType;

    public OutTypeGraph() {
    }

    public float getTotalCountPlayerA() {
        return totalCountPlayerA;
    }

    public float getTotalCountPlayerB() {
        return totalCountPlayerB;
    }

    public String getFieldingType() {
        return fieldingType;
    }

    public String getDismissType() {
        return dismissType;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getDismissId() {
        return dismissId;
    }

    public void setDismissId(int dismissId) {
        this.dismissId = dismissId;
    }

    public boolean getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(boolean bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(int totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getDismisstypeType() {
        return dismisstypeType;
    }

    public void setDismisstypeType(String dismisstypeType) {
        this.dismisstypeType = dismisstypeType;
    }
}
