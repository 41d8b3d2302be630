package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TopFivePartnershipData, filled by Gson from the server JSON (snake_case keys).
 */
public class TopFivePartnershipData {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    @Expose
    @SerializedName("top_five_partnerships")
    private String topFivePartnerships;

    public TopFivePartnershipData() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public String getTopFivePartnerships() {
        return topFivePartnerships;
    }

    public void setTopFivePartnerships(String topFivePartnerships) {
        this.topFivePartnerships = topFivePartnerships;
    }
}
