/*
 * Groups three HighestScoreData records, one for the ground and one for each team, under the JSON
 * keys ground, team_a and team_b, and flattens them into a Parcel as nested values. The
 * constructor reads them back by position, so the writer and the reader must both keep the order
 * ground, teamA, teamB.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchHighestScoreGraphData implements Parcelable {

  @Expose
  @SerializedName("ground")
  private HighestScoreData ground;
  @Expose
  @SerializedName("team_a")
  private HighestScoreData teamA;
  @Expose
  @SerializedName("team_b")
  private HighestScoreData teamB;

  /**
   * Leaves all three records null; any JSON key that is absent keeps its record null.
   */
  public UpcomingMatchHighestScoreGraphData() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Because all three fields share a type, swapping teamA and teamB on only one side would raise
    // no error. Instead, the two teams' data would be silently exchanged after a round trip.
    dest.writeValue(ground);
    dest.writeValue(teamA);
    dest.writeValue(teamB);
  }

  public UpcomingMatchHighestScoreGraphData(Parcel in) {
    // Each read passes the HighestScoreData loader so readValue can resolve the class name stored
    // with the value.
    this.ground = ((HighestScoreData) in.readValue((HighestScoreData.class.getClassLoader())));
    this.teamA = ((HighestScoreData) in.readValue((HighestScoreData.class.getClassLoader())));
    this.teamB = ((HighestScoreData) in.readValue((HighestScoreData.class.getClassLoader())));
  }

  public static final Creator<UpcomingMatchHighestScoreGraphData> CREATOR = new Creator<UpcomingMatchHighestScoreGraphData>() {
    @Override
    public UpcomingMatchHighestScoreGraphData createFromParcel(Parcel in) {
      return new UpcomingMatchHighestScoreGraphData(in);
    }

    @Override
    public UpcomingMatchHighestScoreGraphData[] newArray(int size) {
      return new UpcomingMatchHighestScoreGraphData[size];
    }

  };

   public final HighestScoreData getGround() {
      return ground;
   }

   public final void setGround(HighestScoreData ground) {
      this.ground = ground;
   }

   public final HighestScoreData getTeamA() {
      return teamA;
   }

   public final void setTeamA(HighestScoreData teamA) {
      this.teamA = teamA;
   }

   public final HighestScoreData getTeamB() {
      return teamB;
   }

   public final void setTeamB(HighestScoreData teamB) {
      this.teamB = teamB;
   }
}
