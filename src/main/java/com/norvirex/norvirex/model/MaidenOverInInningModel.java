package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MaidenOverInInningModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MaidenOverInInningModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    public MaidenOverInInningModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }
}
