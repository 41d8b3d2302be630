/*
 * Holds a batter's face-off record: the batting statistics rows, two lists of out graph rows, the
 * wagon-wheel items and a total outs value. Gson fills each field from JSON, and each field also
 * has a plain getter and setter with no checks.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BattingPlayerFaceOff, filled by Gson from the server JSON (snake_case keys).
 */
public class BattingPlayerFaceOff {
    @Expose
    @SerializedName("batting_stat")
    private ArrayList<TitleValueModel> battingStat;
    @Expose
    @SerializedName("outs_graph_data")
    private ArrayList<OutsGraphData> outsGraphData;
    /**
     * totalOuts is a separate string, and nothing here sums the rows of outsGraphData. The two
     * values can therefore disagree if the server sends them that way.
     */
    @Expose
    @SerializedName("total_outs")
    private String totalOuts;
    /**
     * The key here is "outs_between_graph_data", with an s, unlike "out_between_graph_data" in
     * BattingInsights and BattingComparison, though both hold OutBetweenGraph rows.
     */
    @Expose
    @SerializedName("outs_between_graph_data")
    private ArrayList<OutBetweenGraph> outsBetweenGraphData;
    @Expose
    @SerializedName("wagon_wheel_data")
    private ArrayList<WagonWheelDataItem> wagonWheelData;

    public BattingPlayerFaceOff() {
    }

    public ArrayList<TitleValueModel> getBattingStat() {
        return battingStat;
    }

    public void setBattingStat(ArrayList<TitleValueModel> battingStat) {
        this.battingStat = battingStat;
    }

    public ArrayList<OutsGraphData> getOutsGraphData() {
        return outsGraphData;
    }

    public void setOutsGraphData(ArrayList<OutsGraphData> outsGraphData) {
        this.outsGraphData = outsGraphData;
    }

    public String getTotalOuts() {
        return totalOuts;
    }

    public void setTotalOuts(String totalOuts) {
        this.totalOuts = totalOuts;
    }

    public ArrayList<OutBetweenGraph> getOutsBetweenGraphData() {
        return outsBetweenGraphData;
    }

    public void setOutsBetweenGraphData(ArrayList<OutBetweenGraph> outsBetweenGraphData) {
        this.outsBetweenGraphData = outsBetweenGraphData;
    }

    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }
}
