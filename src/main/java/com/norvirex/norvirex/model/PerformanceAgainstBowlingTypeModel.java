/*
 * Pairs a chart configuration with the list of per-bowling-type rows, as Gson reads them from one
 * server response.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of PerformanceAgainstBowlingTypeModel, filled by Gson from the server JSON (snake_case keys).
 */
public class PerformanceAgainstBowlingTypeModel {
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;
    /**
     * The list is null, not empty, when the key is missing, so callers check before iterating; the
     * setters replace the whole list or config.
     */
    @Expose
    @SerializedName("performance_against_bowling_type_data")
    private ArrayList<PerformanceAgainstBowlingTypeData> performanceAgainstBowlingTypeData;

    public PerformanceAgainstBowlingTypeModel() {
    }

    public GraphConfig getGraphConfig() {
        return graphConfig;
    }

    public void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public ArrayList<PerformanceAgainstBowlingTypeData> getPerformanceAgainstBowlingTypeData() {
        return performanceAgainstBowlingTypeData;
    }

    public void setPerformanceAgainstBowlingTypeData(ArrayList<PerformanceAgainstBowlingTypeData> performanceAgainstBowlingTypeData) {
        this.performanceAgainstBowlingTypeData = performanceAgainstBowlingTypeData;
    }
}
