package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of ProPlanData, filled by Gson from the server JSON (snake_case keys).
 */
public class ProPlanData {
    @Expose
    @SerializedName("plans")
    private ArrayList<Object> plans;
    @Expose
    @SerializedName("features_list")
    private ArrayList<Object> featuresList;

    public ProPlanData() {
    }

    public ArrayList<Object> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<Object> plans) {
        this.plans = plans;
    }

    public ArrayList<Object> getFeaturesList() {
        return featuresList;
    }

    public void setFeaturesList(ArrayList<Object> featuresList) {
        this.featuresList = featuresList;
    }
}
