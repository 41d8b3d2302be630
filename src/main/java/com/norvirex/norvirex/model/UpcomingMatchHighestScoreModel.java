/*
 * Wraps the highest-score graph data with its GraphConfig, which Gson reads from graph_data and
 * graph_config, and passes both between Android components as a Parcelable. The graph data is
 * written with writeValue, so flattening this object also flattens the three records nested inside
 * it.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchHighestScoreModel implements Parcelable {

  @Expose
  @SerializedName("graph_data")
  private UpcomingMatchHighestScoreGraphData highestScoreGraphData;
  @Expose
  @SerializedName("graph_config")
  private GraphConfig graphConfig;

  public UpcomingMatchHighestScoreModel() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Order must match the constructor: graph data first, then graphConfig. Each value carries its
    // own type tag, so either field may be null.
    dest.writeValue(highestScoreGraphData);
    dest.writeValue(graphConfig);
  }

  public UpcomingMatchHighestScoreModel(Parcel in) {
    // Each read passes the loader of its expected class so readValue can resolve the class name
    // that writeValue stored.
    this.highestScoreGraphData = ((UpcomingMatchHighestScoreGraphData) in.readValue((UpcomingMatchHighestScoreGraphData.class.getClassLoader())));
    this.graphConfig = ((GraphConfig) in.readValue((GraphConfig.class.getClassLoader())));
  }

  public static final Creator<UpcomingMatchHighestScoreModel> CREATOR = new Creator<UpcomingMatchHighestScoreModel>() {
    @Override
    public UpcomingMatchHighestScoreModel createFromParcel(Parcel in) {
      return new UpcomingMatchHighestScoreModel(in);
    }

    @Override
    public UpcomingMatchHighestScoreModel[] newArray(int size) {
      return new UpcomingMatchHighestScoreModel[size];
    }

  };

   public final UpcomingMatchHighestScoreGraphData getHighestScoreGraphData() {
      return highestScoreGraphData;
   }

   public final void setHighestScoreGraphData(UpcomingMatchHighestScoreGraphData highestScoreGraphData) {
      this.highestScoreGraphData = highestScoreGraphData;
   }

   public final GraphConfig getGraphConfig() {
      return graphConfig;
   }

   public final void setGraphConfig(GraphConfig graphConfig) {
      this.graphConfig = graphConfig;
   }
}
