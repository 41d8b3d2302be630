package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BattingComparison, filled by Gson from the server JSON (snake_case keys).
 */
public class BattingComparison {
    @Expose
    @SerializedName("playing_position_graph_data")
    private boolean playingPositionGraphData;
    @Expose
    @SerializedName("out_between_graph_data")
    private String outBetweenGraphData;
    @Expose
    @SerializedName("out_between_balls_graph_data")
    private String outBetweenBallsGraphData;
    @Expose
    @SerializedName("statistics")
    private String statistics;
    @Expose
    @SerializedName("out_type_graph_data")
    private String outTypeGraphData;
    @Expose
    @SerializedName("playing_style_graph_data")
    private String playingStyleGraphData;
    @Expose
    @SerializedName("last_matches")
    private LastMatches lastMatches;
    @Expose
    @SerializedName("badges_data")
    private String badgesData;
    @Expose
    @SerializedName("types_of_runs_graph_data")
    private String typesOfRunsGraphData;

    public BattingComparison() {
    }

    public boolean getPlayingPositionGraphData() {
        return playingPositionGraphData;
    }

    public void setPlayingPositionGraphData(boolean playingPositionGraphData) {
        this.playingPositionGraphData = playingPositionGraphData;
    }

    public String getOutBetweenGraphData() {
        return outBetweenGraphData;
    }

    public void setOutBetweenGraphData(String outBetweenGraphData) {
        this.outBetweenGraphData = outBetweenGraphData;
    }

    public String getOutBetweenBallsGraphData() {
        return outBetweenBallsGraphData;
    }

    public void setOutBetweenBallsGraphData(String outBetweenBallsGraphData) {
        this.outBetweenBallsGraphData = outBetweenBallsGraphData;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public String getOutTypeGraphData() {
        return outTypeGraphData;
    }

    public void setOutTypeGraphData(String outTypeGraphData) {
        this.outTypeGraphData = outTypeGraphData;
    }

    public String getPlayingStyleGraphData() {
        return playingStyleGraphData;
    }

    public void setPlayingStyleGraphData(String playingStyleGraphData) {
        this.playingStyleGraphData = playingStyleGraphData;
    }

    public LastMatches getLastMatches() {
        return lastMatches;
    }

    public void setLastMatches(LastMatches lastMatches) {
        this.lastMatches = lastMatches;
    }

    public String getBadgesData() {
        return badgesData;
    }

    public void setBadgesData(String badgesData) {
        this.badgesData = badgesData;
    }

    public String getTypesOfRunsGraphData() {
        return typesOfRunsGraphData;
    }

    public void setTypesOfRunsGraphData(String typesOfRunsGraphData) {
        this.typesOfRunsGraphData = typesOfRunsGraphData;
    }
}
