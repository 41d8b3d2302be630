/*
 * Carries one row of an out-type graph: per-player totals, dismissal and fielding types, inning,
 * bowling type and wicket counts. Gson fills it from server JSON, and the six-argument constructor
 * builds rows in code. The Parcel constructor and writeToParcel let it pass between Android
 * components, and the two must keep one field order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of OutTypeGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class OutTypeGraph implements Parcelable {
    /**
     * Boxed Integer, unlike the other counts, so a missing key stays null; the parcel code uses
     * writeValue and readValue to carry that null across.
     */
    @Expose
    @SerializedName("total_count_player_a")
    private Integer totalCountPlayerA;
    @Expose
    @SerializedName("total_count_player_b")
    private Integer totalCountPlayerB;
    @Expose
    @SerializedName("fielding_type")
    private String fieldingType;
    @Expose
    @SerializedName("dismiss_type")
    private String dismissType;
    @Expose
    @SerializedName("inning")
    private int inning;
    @Expose
    @SerializedName("dismiss_id")
    private int dismissId;
    @Expose
    @SerializedName("bowling_type_id")
    private String bowlingTypeId;
    @Expose
    @SerializedName("bowling_type_name")
    private String bowlingTypeName;
    @Expose
    @SerializedName("total_count")
    private int totalCount;
    @Expose
    @SerializedName("total_wickets")
    private int totalWickets;
    @Expose
    @SerializedName("dismisstype_type")
    private String dismisstypeType;

    public OutTypeGraph() {
    }

    /**
     * Sets only the six listed fields; the player totals, fielding type, total wickets and
     * dismisstype_type stay null or 0.
     */
    public OutTypeGraph(int inning, int dismissId, String dismissType, int totalCount, String bowlingTypeId, String bowlingTypeName) {
        this.inning = inning;
        this.dismissId = dismissId;
        this.dismissType = dismissType;
        this.totalCount = totalCount;
        this.bowlingTypeId = bowlingTypeId;
        this.bowlingTypeName = bowlingTypeName;
    }

    /**
     * May return null when the JSON had no total_count_player_a, and unboxing that straight into
     * an int would throw a NullPointerException.
     */
    public Integer getTotalCountPlayerA() {
        return totalCountPlayerA;
    }

    public Integer getTotalCountPlayerB() {
        return totalCountPlayerB;
    }

    public String getFieldingType() {
        return fieldingType;
    }

    public String getDismissType() {
        return dismissType;
    }

    public int getInning() {
        return inning;
    }

    public void setInning(int inning) {
        this.inning = inning;
    }

    public int getDismissId() {
        return dismissId;
    }

    public void setDismissId(int dismissId) {
        this.dismissId = dismissId;
    }

    public String getBowlingTypeId() {
        return bowlingTypeId;
    }

    public void setBowlingTypeId(String bowlingTypeId) {
        this.bowlingTypeId = bowlingTypeId;
    }

    public String getBowlingTypeName() {
        return bowlingTypeName;
    }

    public void setBowlingTypeName(String bowlingTypeName) {
        this.bowlingTypeName = bowlingTypeName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalWickets() {
        return totalWickets;
    }

    public void setTotalWickets(int totalWickets) {
        this.totalWickets = totalWickets;
    }

    public String getDismisstypeType() {
        return dismisstypeType;
    }

    public void setDismisstypeType(String dismisstypeType) {
        this.dismisstypeType = dismisstypeType;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A parcel is a plain stream with
     * no keys, so adding or moving a field on one side only shifts every later value.
     */
    protected OutTypeGraph(Parcel in) {
        // readValue returns the Integer or the null that writeValue stored, so the cast keeps a
        // missing total null.
        totalCountPlayerA = (Integer) in.readValue(Integer.class.getClassLoader());
        totalCountPlayerB = (Integer) in.readValue(Integer.class.getClassLoader());
        fieldingType = in.readString();
        dismissType = in.readString();
        inning = in.readInt();
        dismissId = in.readInt();
        bowlingTypeId = in.readString();
        bowlingTypeName = in.readString();
        totalCount = in.readInt();
        totalWickets = in.readInt();
        dismisstypeType = in.readString();
    }

    /**
     * Strings go through writeString, which also carries null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(totalCountPlayerA);
        dest.writeValue(totalCountPlayerB);
        dest.writeString(fieldingType);
        dest.writeString(dismissType);
        dest.writeInt(inning);
        dest.writeInt(dismissId);
        dest.writeString(bowlingTypeId);
        dest.writeString(bowlingTypeName);
        dest.writeInt(totalCount);
        dest.writeInt(totalWickets);
        dest.writeString(dismisstypeType);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static CREATOR: createFromParcel hands the parcel to the protected
     * constructor, and newArray gives an empty array of the asked size.
     */
    public static final Creator<OutTypeGraph> CREATOR = new Creator<OutTypeGraph>() {
        @Override
        public OutTypeGraph createFromParcel(Parcel in) {
            return new OutTypeGraph(in);
        }

        @Override
        public OutTypeGraph[] newArray(int size) {
            return new OutTypeGraph[size];
        }
    };
}
