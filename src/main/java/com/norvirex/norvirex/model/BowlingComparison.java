package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BowlingComparison, filled by Gson from the server JSON (snake_case keys).
 */
public class BowlingComparison {
    @Expose
    @SerializedName("extras_graph_data")
    private ExtrasGraphData extrasGraphData;
    @Expose
    @SerializedName("types_of_wickets")
    private String typesOfWickets;
    @Expose
    @SerializedName("last_matches")
    private LastMatches lastMatches;
    @Expose
    @SerializedName("badges_data")
    private String badgesData;
    @Expose
    @SerializedName("statistics")
    private String statistics;
    @Expose
    @SerializedName("wicket_match_info_graph_graph_data")
    private String wicketMatchInfoGraphGraphData;
    @Expose
    @SerializedName("types_of_runs_graph_data")
    private String typesOfRunsGraphData;
    @Expose
    @SerializedName("bowling_position_graph_data")
    private boolean bowlingPositionGraphData;

    public BowlingComparison() {
    }

    public ExtrasGraphData getExtrasGraphData() {
        return extrasGraphData;
    }

    public void setExtrasGraphData(ExtrasGraphData extrasGraphData) {
        this.extrasGraphData = extrasGraphData;
    }

    public String getTypesOfWickets() {
        return typesOfWickets;
    }

    public void setTypesOfWickets(String typesOfWickets) {
        this.typesOfWickets = typesOfWickets;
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

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public String getWicketMatchInfoGraphGraphData() {
        return wicketMatchInfoGraphGraphData;
    }

    public void setWicketMatchInfoGraphGraphData(String wicketMatchInfoGraphGraphData) {
        this.wicketMatchInfoGraphGraphData = wicketMatchInfoGraphGraphData;
    }

    public String getTypesOfRunsGraphData() {
        return typesOfRunsGraphData;
    }

    public void setTypesOfRunsGraphData(String typesOfRunsGraphData) {
        this.typesOfRunsGraphData = typesOfRunsGraphData;
    }

    public boolean getBowlingPositionGraphData() {
        return bowlingPositionGraphData;
    }

    public void setBowlingPositionGraphData(boolean bowlingPositionGraphData) {
        this.bowlingPositionGraphData = bowlingPositionGraphData;
    }
}
