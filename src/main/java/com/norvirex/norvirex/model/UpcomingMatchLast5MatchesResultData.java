/*
 * Bundles three UpcomingMatchListData values, one for each team plus a head-to-head one, under the
 * JSON keys team_a, team_b and head_to_head, and moves them through a Parcel as nested values. The
 * constructor reads them back in the order they were written.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchLast5MatchesResultData implements Parcelable {

  @Expose
  @SerializedName("team_a")
  private UpcomingMatchListData teamA;
  @Expose
  @SerializedName("team_b")
  private UpcomingMatchListData teamB;
  @Expose
  @SerializedName("head_to_head")
  private UpcomingMatchListData headToHead;

  /**
   * All three fields start null, and absent JSON keys leave them null.
   */
  public UpcomingMatchLast5MatchesResultData() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // All three fields share a type, so reordering them on one side only raises no error. Instead,
    // after a round trip the data is swapped among teamA, teamB and headToHead.
    dest.writeValue(teamA);
    dest.writeValue(teamB);
    dest.writeValue(headToHead);
  }

  public UpcomingMatchLast5MatchesResultData(Parcel in) {
    // The UpcomingMatchListData loader lets readValue resolve the class name that writeValue
    // stored with each object.
    this.teamA = ((UpcomingMatchListData) in.readValue((UpcomingMatchListData.class.getClassLoader())));
    this.teamB = ((UpcomingMatchListData) in.readValue((UpcomingMatchListData.class.getClassLoader())));
    this.headToHead = ((UpcomingMatchListData) in.readValue((UpcomingMatchListData.class.getClassLoader())));
  }

  public static final Creator<UpcomingMatchLast5MatchesResultData> CREATOR =
      new Creator<UpcomingMatchLast5MatchesResultData>() {
        @Override
        public UpcomingMatchLast5MatchesResultData createFromParcel(Parcel in) {
          return new UpcomingMatchLast5MatchesResultData(in);
        }

        @Override
        public UpcomingMatchLast5MatchesResultData[] newArray(int size) {
          return new UpcomingMatchLast5MatchesResultData[size];
        }

      };

   public final UpcomingMatchListData getTeamA() {
      return teamA;
   }

   public final void setTeamA(UpcomingMatchListData teamA) {
      this.teamA = teamA;
   }

   public final UpcomingMatchListData getTeamB() {
      return teamB;
   }

   public final void setTeamB(UpcomingMatchListData teamB) {
      this.teamB = teamB;
   }

   public final UpcomingMatchListData getHeadToHead() {
      return headToHead;
   }

   public final void setHeadToHead(UpcomingMatchListData headToHead) {
      this.headToHead = headToHead;
   }
}
