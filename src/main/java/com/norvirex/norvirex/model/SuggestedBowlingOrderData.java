package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bowler of the suggested bowling order with the types of wickets he took, filled by Gson from the server JSON (snake_case keys).
 */
public class SuggestedBowlingOrderData extends SuggestedPlayerData {
    @Expose
    @SerializedName("wk")
    private java.util.ArrayList<OutTypeGraph> wk;

    public SuggestedBowlingOrderData() {
    }

    public java.util.ArrayList<OutTypeGraph> getWk() {
        return wk;
    }

    public void setWk(java.util.ArrayList<OutTypeGraph> wk) {
        this.wk = wk;
    }
}
