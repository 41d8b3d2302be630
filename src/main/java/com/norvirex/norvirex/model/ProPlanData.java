/*
 * Groups a plans section: a title, the list of ProPlanItem plans and a list of
 * PaymentScreenPlanFeaturesData features, all read by Gson.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of ProPlanData, filled by Gson from the server JSON (snake_case keys).
 */
public class ProPlanData {
    @Expose
    @SerializedName("title")
    private String title;

    @SerializedName("plans")
    private ArrayList<ProPlanItem> plans;
    @Expose
    @SerializedName("features_list")
    private ArrayList<PaymentScreenPlanFeaturesData> featuresList;

    public ProPlanData() {
    }

    public ArrayList<ProPlanItem> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<ProPlanItem> plans) {
        this.plans = plans;
    }

    public ArrayList<PaymentScreenPlanFeaturesData> getFeaturesList() {
        return featuresList;
    }

    public void setFeaturesList(ArrayList<PaymentScreenPlanFeaturesData> featuresList) {
        this.featuresList = featuresList;
    }

    public String getTitle() {
        return title;
    }
}
