/*
 * Describes one past match: team ids, names, logos, scores, overs played, ground and result text,
 * mapped by Gson from snake_case JSON keys. Unlike the other models here, its no-arg constructor
 * fills every field with 0 or an empty string, so keys the JSON omits keep those values instead of
 * null. writeToParcel and the Parcel constructor move the sixteen fields by position and must stay
 * in the same order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UpcomingMatchLast5MatchData implements Parcelable {

  @Expose
  @SerializedName("team_a_id")
  private Integer teamAId;
  @Expose
  @SerializedName("team_b_id")
  private Integer teamBId;
  /**
   * Stored independently of teamAId and teamBId; this class does not relate the three values to
   * each other.
   */
  @Expose
  @SerializedName("won_team_id")
  private Integer wonTeamId;
  @Expose
  @SerializedName("match_id")
  private Integer matchId;
  @Expose
  @SerializedName("team_a_name")
  private String teamAName;
  @Expose
  @SerializedName("team_a_logo")
  private String teamALogo;
  @Expose
  @SerializedName("team_b_name")
  private String teamBName;
  @Expose
  @SerializedName("team_b_logo")
  private String teamBLogo;
  /**
   * Scores and overs are kept as the JSON strings and default to "" rather than 0, so a missing
   * key shows up as an empty string, not a number.
   */
  @Expose
  @SerializedName("team_a_score")
  private String teamAScore;
  @Expose
  @SerializedName("team_a_over_played")
  private String teamAOverPlayed;
  @Expose
  @SerializedName("team_b_score")
  private String teamBScore;
  @Expose
  @SerializedName("team_b_over_played")
  private String teamBOverPlayed;
  @Expose
  @SerializedName("ground_name")
  private String groundName;
  @Expose
  @SerializedName("ground_id")
  private Integer groundId;
  @Expose
  @SerializedName("result")
  private String result;
  @Expose
  @SerializedName("overs")
  private String overs;

  /**
   * These defaults apply only to objects built here. The Parcel constructor does not call this
   * one, and the setters accept null, so readers of these fields cannot assume they are non-null.
   */
  public UpcomingMatchLast5MatchData() {
    this.teamAId = 0;
    this.teamBId = 0;
    this.wonTeamId = 0;
    this.matchId = 0;
    this.teamAName = "";
    this.teamALogo = "";
    this.teamBName = "";
    this.teamBLogo = "";
    this.teamAScore = "";
    this.teamAOverPlayed = "";
    this.teamBScore = "";
    this.teamBOverPlayed = "";
    this.groundName = "";
    this.groundId = 0;
    this.result = "";
    this.overs = "";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Sixteen values in a fixed sequence that the constructor reads back by position. Adding a
    // field here without a matching read at the same position would shift every later value.
    dest.writeValue(teamAId);
    dest.writeValue(teamBId);
    dest.writeValue(wonTeamId);
    dest.writeValue(matchId);
    dest.writeValue(teamAName);
    dest.writeValue(teamALogo);
    dest.writeValue(teamBName);
    dest.writeValue(teamBLogo);
    dest.writeValue(teamAScore);
    dest.writeValue(teamAOverPlayed);
    dest.writeValue(teamBScore);
    dest.writeValue(teamBOverPlayed);
    dest.writeValue(groundName);
    // groundId is written after groundName, not alongside the other ids, and the constructor reads
    // it at the same position. If groundName and groundId were swapped on one side only, a cast
    // would fail with ClassCastException.
    dest.writeValue(groundId);
    dest.writeValue(result);
    dest.writeValue(overs);
  }

  public UpcomingMatchLast5MatchData(Parcel in) {
    // int.class.getClassLoader() is null because int is primitive; readValue decodes Integer and
    // String values without a loader.
    this.teamAId = ((Integer) in.readValue((int.class.getClassLoader())));
    this.teamBId = ((Integer) in.readValue((int.class.getClassLoader())));
    this.wonTeamId = ((Integer) in.readValue((int.class.getClassLoader())));
    this.matchId = ((Integer) in.readValue((int.class.getClassLoader())));
    this.teamAName = ((String) in.readValue((String.class.getClassLoader())));
    this.teamALogo = ((String) in.readValue((String.class.getClassLoader())));
    this.teamBName = ((String) in.readValue((String.class.getClassLoader())));
    this.teamBLogo = ((String) in.readValue((String.class.getClassLoader())));
    this.teamAScore = ((String) in.readValue((String.class.getClassLoader())));
    this.teamAOverPlayed = ((String) in.readValue((String.class.getClassLoader())));
    this.teamBScore = ((String) in.readValue((String.class.getClassLoader())));
    this.teamBOverPlayed = ((String) in.readValue((String.class.getClassLoader())));
    this.groundName = ((String) in.readValue((String.class.getClassLoader())));
    this.groundId = ((Integer) in.readValue((int.class.getClassLoader())));
    this.result = ((String) in.readValue((String.class.getClassLoader())));
    this.overs = ((String) in.readValue((String.class.getClassLoader())));
  }

  /**
   * CREATOR is the field Android looks up to rebuild instances; newArray returns a null-filled
   * array of the requested size.
   */
  public static final Creator<UpcomingMatchLast5MatchData> CREATOR = new Creator<UpcomingMatchLast5MatchData>() {
    @Override
    public UpcomingMatchLast5MatchData createFromParcel(Parcel in) {
      return new UpcomingMatchLast5MatchData(in);
    }

    @Override
    public UpcomingMatchLast5MatchData[] newArray(int size) {
      return new UpcomingMatchLast5MatchData[size];
    }

  };

   public final Integer getTeamAId() {
      return teamAId;
   }

   /**
    * Each setter stores whatever it receives, including null, and so can replace the constructor's
    * default.
    */
   public final void setTeamAId(Integer teamAId) {
      this.teamAId = teamAId;
   }

   public final Integer getTeamBId() {
      return teamBId;
   }

   public final void setTeamBId(Integer teamBId) {
      this.teamBId = teamBId;
   }

   public final Integer getWonTeamId() {
      return wonTeamId;
   }

   public final void setWonTeamId(Integer wonTeamId) {
      this.wonTeamId = wonTeamId;
   }

   public final Integer getMatchId() {
      return matchId;
   }

   public final void setMatchId(Integer matchId) {
      this.matchId = matchId;
   }

   public final String getTeamAName() {
      return teamAName;
   }

   public final void setTeamAName(String teamAName) {
      this.teamAName = teamAName;
   }

   public final String getTeamALogo() {
      return teamALogo;
   }

   public final void setTeamALogo(String teamALogo) {
      this.teamALogo = teamALogo;
   }

   public final String getTeamBName() {
      return teamBName;
   }

   public final void setTeamBName(String teamBName) {
      this.teamBName = teamBName;
   }

   public final String getTeamBLogo() {
      return teamBLogo;
   }

   public final void setTeamBLogo(String teamBLogo) {
      this.teamBLogo = teamBLogo;
   }

   public final String getTeamAScore() {
      return teamAScore;
   }

   public final void setTeamAScore(String teamAScore) {
      this.teamAScore = teamAScore;
   }

   public final String getTeamAOverPlayed() {
      return teamAOverPlayed;
   }

   public final void setTeamAOverPlayed(String teamAOverPlayed) {
      this.teamAOverPlayed = teamAOverPlayed;
   }

   public final String getTeamBScore() {
      return teamBScore;
   }

   public final void setTeamBScore(String teamBScore) {
      this.teamBScore = teamBScore;
   }

   public final String getTeamBOverPlayed() {
      return teamBOverPlayed;
   }

   public final void setTeamBOverPlayed(String teamBOverPlayed) {
      this.teamBOverPlayed = teamBOverPlayed;
   }

   public final String getGroundName() {
      return groundName;
   }

   public final void setGroundName(String groundName) {
      this.groundName = groundName;
   }

   public final Integer getGroundId() {
      return groundId;
   }

   public final void setGroundId(Integer groundId) {
      this.groundId = groundId;
   }

   public final String getResult() {
      return result;
   }

   public final void setResult(String result) {
      this.result = result;
   }

   public final String getOvers() {
      return overs;
   }

   public final void setOvers(String overs) {
      this.overs = overs;
   }
}
