/*
 * Pairs the ground-insights data with a GraphConfig, which Gson maps from the graph_data and
 * graph_config keys, and carries both between Android components as a Parcelable. Each field is
 * written and read as a single value in the same order, so the nested object travels inside this
 * one's Parcel.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchGroundInsightsModel implements Parcelable {

  @Expose
  @SerializedName("graph_data")
  private UpcomingMatchGroundInsightsData groundInsightsData;
  @Expose
  @SerializedName("graph_config")
  private GraphConfig graphConfig;

  /**
   * Both fields start null and stay null for any key the JSON omits.
   */
  public UpcomingMatchGroundInsightsModel() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records the nested object's class name ahead of its contents; the constructor
    // must read groundInsightsData and then graphConfig, in this same order.
    dest.writeValue(groundInsightsData);
    dest.writeValue(graphConfig);
  }

  public UpcomingMatchGroundInsightsModel(Parcel in) {
    // The loader of the expected class is passed so readValue can resolve the class name that
    // writeValue recorded.
    this.groundInsightsData = ((UpcomingMatchGroundInsightsData) in.readValue((UpcomingMatchGroundInsightsData.class.getClassLoader())));
    this.graphConfig = ((GraphConfig) in.readValue((GraphConfig.class.getClassLoader())));
  }

  public static final Creator<UpcomingMatchGroundInsightsModel> CREATOR = new Creator<UpcomingMatchGroundInsightsModel>() {
    @Override
    public UpcomingMatchGroundInsightsModel createFromParcel(Parcel in) {
      return new UpcomingMatchGroundInsightsModel(in);
    }

    @Override
    public UpcomingMatchGroundInsightsModel[] newArray(int size) {
      return new UpcomingMatchGroundInsightsModel[size];
    }

  };

   public final UpcomingMatchGroundInsightsData getGroundInsightsData() {
      return groundInsightsData;
   }

   public final void setGroundInsightsData(UpcomingMatchGroundInsightsData groundInsightsData) {
      this.groundInsightsData = groundInsightsData;
   }

   public final GraphConfig getGraphConfig() {
      return graphConfig;
   }

   public final void setGraphConfig(GraphConfig graphConfig) {
      this.graphConfig = graphConfig;
   }
}
