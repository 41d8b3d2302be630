package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TrialLocationModel, filled by Gson from the server JSON (snake_case keys).
 */
public class TrialLocationModel {
    @Expose
    @SerializedName("location_name")
    private String locationName;

    public TrialLocationModel() {
    }

    public String getLocationName() {
        return locationName;
    }
}
