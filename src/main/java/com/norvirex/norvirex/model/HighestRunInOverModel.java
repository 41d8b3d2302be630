package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of HighestRunInOverModel, filled by Gson from the server JSON (snake_case keys).
 */
public class HighestRunInOverModel {
    @Expose
    @SerializedName("graph_config")
    private String graphConfig;

    public HighestRunInOverModel() {
    }

    public String getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(String graphConfig) {
        this.graphConfig = graphConfig;
    }
}
