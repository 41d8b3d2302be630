/*
 * Holds the ground statistics of an upcoming match. Gson fills it from the JSON keys named in each
 * @SerializedName, and Android components pass it as a Parcelable. writeToParcel and the Parcel
 * constructor work as a pair: the constructor reads back the values in the exact sequence the
 * writer emitted, so both must list the eleven fields in the same order. The getters and setters
 * store and return fields with no checks or conversion.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class UpcomingMatchGroundInsightsData implements Parcelable {

  /**
   * Boxed Integer rather than int, so a missing or null ground_id stays null instead of becoming
   * 0, and writeValue and readValue carry that null through a Parcel.
   */
  @Expose
  @SerializedName("ground_id")
  private Integer groundId;
  @Expose
  @SerializedName("ground_name")
  private String groundName;
  @Expose
  @SerializedName("ground_latitude")
  private String groundLatitude;
  @Expose
  @SerializedName("ground_longitude")
  private String groundLongitude;
  /**
   * The percentage and run fields are kept as the raw JSON strings; nothing in this class parses
   * them, so any numeric use needs parsing by the caller.
   */
  @Expose
  @SerializedName("pace_wickets_percentage")
  private String paceWicketsPercentage;
  @Expose
  @SerializedName("spin_wickets_percentage")
  private String spinWicketsPercentage;
  @Expose
  @SerializedName("overall")
  private String overall;
  @Expose
  @SerializedName("best_suited_for")
  private String bestSuitedFor;
  @Expose
  @SerializedName("highest_runs_second_inning")
  private String highestRunsSecondInning;
  @Expose
  @SerializedName("avg_runs_first_inning")
  private String avgRunsFirstInning;
  /**
   * Null until Gson or setStatements assigns it; an instance rebuilt from a Parcel always gets a
   * fresh ArrayList, possibly empty.
   */
  @Expose
  @SerializedName("statements")
  private List<String> statements;

  /**
   * Leaves every field null, so keys absent from the JSON stay null.
   */
  public UpcomingMatchGroundInsightsData() {}

  @Override
  public int describeContents() {
    // Zero means the flattened form contains no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is the wire format, because the constructor reads by position. If groundId and
    // groundName swapped places only here, the constructor would cast the String to Integer and
    // throw ClassCastException.
    dest.writeValue(groundId);
    dest.writeValue(groundName);
    dest.writeValue(groundLatitude);
    dest.writeValue(groundLongitude);
    dest.writeValue(paceWicketsPercentage);
    dest.writeValue(spinWicketsPercentage);
    dest.writeValue(overall);
    dest.writeValue(bestSuitedFor);
    dest.writeValue(highestRunsSecondInning);
    dest.writeValue(avgRunsFirstInning);
    // The list goes last, matching readList at the end of the constructor, and each element is
    // encoded with the same type tag as writeValue.
    dest.writeList(statements);
  }

  public UpcomingMatchGroundInsightsData(Parcel in) {
    // int.class.getClassLoader() is null because int is primitive; readValue needs no loader to
    // decode the Integer and String values read here.
    this.groundId = ((Integer) in.readValue((int.class.getClassLoader())));
    this.groundName = ((String) in.readValue((String.class.getClassLoader())));
    this.groundLatitude = ((String) in.readValue((String.class.getClassLoader())));
    this.groundLongitude = ((String) in.readValue((String.class.getClassLoader())));
    this.paceWicketsPercentage = ((String) in.readValue((String.class.getClassLoader())));
    this.spinWicketsPercentage = ((String) in.readValue((String.class.getClassLoader())));
    this.overall = ((String) in.readValue((String.class.getClassLoader())));
    this.bestSuitedFor = ((String) in.readValue((String.class.getClassLoader())));
    this.highestRunsSecondInning = ((String) in.readValue((String.class.getClassLoader())));
    this.avgRunsFirstInning = ((String) in.readValue((String.class.getClassLoader())));
    // Allocated first because readList appends into an existing list rather than returning one.
    this.statements = new ArrayList<>();
    in.readList(this.statements, (String.class.getClassLoader()));
  }

  /**
   * Android looks up this field by the name CREATOR; createFromParcel delegates to the Parcel
   * constructor, and newArray returns an array whose slots are all null.
   */
  public static final Creator<UpcomingMatchGroundInsightsData> CREATOR = new Creator<UpcomingMatchGroundInsightsData>() {
    @Override
    public UpcomingMatchGroundInsightsData createFromParcel(Parcel in) {
      return new UpcomingMatchGroundInsightsData(in);
    }

    @Override
    public UpcomingMatchGroundInsightsData[] newArray(int size) {
      return new UpcomingMatchGroundInsightsData[size];
    }

  };

   public final Integer getGroundId() {
      return groundId;
   }

   public final void setGroundId(Integer groundId) {
      this.groundId = groundId;
   }

   public final String getGroundName() {
      return groundName;
   }

   public final void setGroundName(String groundName) {
      this.groundName = groundName;
   }

   public final String getGroundLatitude() {
      return groundLatitude;
   }

   public final void setGroundLatitude(String groundLatitude) {
      this.groundLatitude = groundLatitude;
   }

   public final String getGroundLongitude() {
      return groundLongitude;
   }

   public final void setGroundLongitude(String groundLongitude) {
      this.groundLongitude = groundLongitude;
   }

   public final String getPaceWicketsPercentage() {
      return paceWicketsPercentage;
   }

   public final void setPaceWicketsPercentage(String paceWicketsPercentage) {
      this.paceWicketsPercentage = paceWicketsPercentage;
   }

   public final String getSpinWicketsPercentage() {
      return spinWicketsPercentage;
   }

   public final void setSpinWicketsPercentage(String spinWicketsPercentage) {
      this.spinWicketsPercentage = spinWicketsPercentage;
   }

   public final String getOverall() {
      return overall;
   }

   public final void setOverall(String overall) {
      this.overall = overall;
   }

   public final String getBestSuitedFor() {
      return bestSuitedFor;
   }

   public final void setBestSuitedFor(String bestSuitedFor) {
      this.bestSuitedFor = bestSuitedFor;
   }

   public final String getHighestRunsSecondInning() {
      return highestRunsSecondInning;
   }

   public final void setHighestRunsSecondInning(String highestRunsSecondInning) {
      this.highestRunsSecondInning = highestRunsSecondInning;
   }

   public final String getAvgRunsFirstInning() {
      return avgRunsFirstInning;
   }

   public final void setAvgRunsFirstInning(String avgRunsFirstInning) {
      this.avgRunsFirstInning = avgRunsFirstInning;
   }

   /**
    * Returns the stored list itself, not a copy, so changes made through it change this object.
    */
   public final List<String> getStatements() {
      return statements;
   }

   public final void setStatements(List<String> statements) {
      this.statements = statements;
   }
}
