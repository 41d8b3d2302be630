package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of SuggestedBowlingOrderData, filled by Gson from the server JSON (snake_case keys).
 */
public class SuggestedBowlingOrderData {
    @Expose
    @SerializedName("wk")
    private SuggestedBowlingOrderData wk;

    public SuggestedBowlingOrderData() {
    }

    public SuggestedBowlingOrderData getWk() {
        return wk;
    }
}
