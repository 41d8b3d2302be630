/*
 * Pairs a card's graph configuration with a list of title-value rows read from "graph_data".
 * BallWiseBoundaryMatchModel maps that same key to one object instead of a list.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BallWiseBoundaryModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BallWiseBoundaryModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * Gson fills this as an ArrayList of TitleValueModel in JSON order. An absent key leaves it
     * null, so check it before iterating.
     */
    @Expose
    @SerializedName("graph_data")
    private ArrayList<TitleValueModel> graphData;

    public BallWiseBoundaryModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<TitleValueModel> getGraphData() {
        return graphData;
    }

    public void setGraphData(ArrayList<TitleValueModel> graphData) {
        this.graphData = graphData;
    }
}
