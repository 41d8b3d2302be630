/*
 * Carries one chart payload, a data object from the JSON key "graph_data" and its settings from
 * "graph_config", and lets it travel between Android components as a Parcelable. writeToParcel
 * writes the data first and the config second, and the Parcel constructor reads them back in that
 * same order. Changing the order on one side alone would cast the wrong value on the other.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchLast5MatchesResultModel implements Parcelable {
    @Expose
    @SerializedName("graph_data")
    private UpcomingMatchLast5MatchesResultData upcomingMatchLast5MatchesResultData;
    @Expose
    @SerializedName("graph_config")
    private GraphConfig graphConfig;

    public UpcomingMatchLast5MatchesResultModel() {
    }

    public UpcomingMatchLast5MatchesResultModel(Parcel parcel) {
        // readValue reads the type tag that writeValue stored, and the field class's loader lets
        // it find that class when rebuilding a custom type.
        upcomingMatchLast5MatchesResultData = (UpcomingMatchLast5MatchesResultData) parcel.readValue(UpcomingMatchLast5MatchesResultData.class.getClassLoader());
        graphConfig = (GraphConfig) parcel.readValue(GraphConfig.class.getClassLoader());
    }

    public final GraphConfig getGraphConfig() {
        return this.graphConfig;
    }

    public final UpcomingMatchLast5MatchesResultData getUpcomingMatchLast5MatchesResultData(){
        return this.upcomingMatchLast5MatchesResultData;
    }

    public final void setGraphConfig(GraphConfig graphConfig) {
        this.graphConfig = graphConfig;
    }

    public final void setUpcomingMatchLast5MatchesResultData(UpcomingMatchLast5MatchesResultData upcomingMatchLast5MatchesResultData) {
        this.upcomingMatchLast5MatchesResultData = upcomingMatchLast5MatchesResultData;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled contents hold no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.upcomingMatchLast5MatchesResultData);
        dest.writeValue(this.graphConfig);
    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type, so the field
     * name must stay as it is.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public static final class CREATOR implements Creator<UpcomingMatchLast5MatchesResultModel> {
        private CREATOR() {
        }

        @Override
        public UpcomingMatchLast5MatchesResultModel createFromParcel(Parcel parcel) {
            return new UpcomingMatchLast5MatchesResultModel(parcel);
        }

        @Override
        public UpcomingMatchLast5MatchesResultModel[] newArray(int size) {
            return new UpcomingMatchLast5MatchesResultModel[size];
        }
    }

}
