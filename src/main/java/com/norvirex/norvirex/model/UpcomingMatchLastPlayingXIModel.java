/*
 * Holds a chart payload from the JSON keys "graph_data" and "graph_config" and moves it between
 * Android components as a Parcelable. It has the same layout as the last-five-matches result
 * model, and both use the same data type for "graph_data". The Parcel constructor reads the data
 * and then the config, in the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchLastPlayingXIModel implements Parcelable {
    /**
     * Although the field is named groundInsightsData, Gson fills it from "graph_data" as an
     * UpcomingMatchLast5MatchesResultData, and the getter and setter use that type.
     */
    @Expose
    @SerializedName("graph_data")
    private UpcomingMatchLast5MatchesResultData groundInsightsData;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    public UpcomingMatchLastPlayingXIModel() {
    }

    public UpcomingMatchLastPlayingXIModel(Parcel parcel) {
        groundInsightsData = (UpcomingMatchLast5MatchesResultData) parcel.readValue(UpcomingMatchLast5MatchesResultData.class.getClassLoader());
        graphConfig = (GraphConfig) parcel.readValue(GraphConfig.class.getClassLoader());
    }

    public final GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    public final UpcomingMatchLast5MatchesResultData getGroundInsightsData(){
        return this.groundInsightsData;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setGroundInsightsData(UpcomingMatchLast5MatchesResultData groundInsightsData) {
        this.groundInsightsData = groundInsightsData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The data is written before the config because the Parcel constructor reads them in that
        // order.
        dest.writeValue(this.groundInsightsData);
        dest.writeValue(this.graphConfig);
    }

    /**
     * Android finds this public static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Creator<UpcomingMatchLastPlayingXIModel> {
        private CREATOR() {
        }

        @Override
        public UpcomingMatchLastPlayingXIModel createFromParcel(Parcel parcel) {
            return new UpcomingMatchLastPlayingXIModel(parcel);
        }

        @Override
        public UpcomingMatchLastPlayingXIModel[] newArray(int size) {
            return new UpcomingMatchLastPlayingXIModel[size];
        }
    }

}
