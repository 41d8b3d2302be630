package com.norvirex.norvirex.model;

import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of BattingInsights, filled by Gson from the server JSON (snake_case keys).
 */
public class BattingInsights {
    @Expose
    @SerializedName("insights_graph_config_kt")
    private String insightsGraphConfigKt;
    @Expose
    @SerializedName("wagon_wheel_data")
    private WagonWheelData wagonWheelData;
    @Expose
    @SerializedName("out_type_graph_data")
    private ArrayList<Parcelable> outTypeGraphData;

    public BattingInsights() {
    }

    public String getInsightsGraphConfigKt() {
        return insightsGraphConfigKt;
    }

    public void setInsightsGraphConfigKt(String insightsGraphConfigKt) {
        this.insightsGraphConfigKt = insightsGraphConfigKt;
    }

    public WagonWheelData getWagonWheelData() {
        return wagonWheelData;
    }

    public void setWagonWheelData(WagonWheelData wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }

    public ArrayList<Parcelable> getOutTypeGraphData() {
        return outTypeGraphData;
    }

    public void setOutTypeGraphData(ArrayList<Parcelable> outTypeGraphData) {
        this.outTypeGraphData = outTypeGraphData;
    }
}
