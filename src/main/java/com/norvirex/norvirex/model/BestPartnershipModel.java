package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BestPartnershipModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BestPartnershipModel {
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;

    public BestPartnershipModel() {
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }
}
