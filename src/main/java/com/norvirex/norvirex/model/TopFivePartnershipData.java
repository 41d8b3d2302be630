/*
 * Wraps a partnerships chart response: a GraphConfig plus the list of TopFivePartnership entries.
 * Setters allow either part to be replaced after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of TopFivePartnershipData, filled by Gson from the server JSON (snake_case keys).
 */
public class TopFivePartnershipData {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Kept as parsed with no size check, so it may hold more or fewer than five entries, and it is
     * null when the key is missing.
     */
    @Expose
    @SerializedName("top_five_partnerships")
    private List<TopFivePartnership> topFivePartnerships;

    public TopFivePartnershipData() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public List<TopFivePartnership> getTopFivePartnerships() {
        return topFivePartnerships;
    }

    public void setTopFivePartnerships(List<TopFivePartnership> topFivePartnerships) {
        this.topFivePartnerships = topFivePartnerships;
    }
}
