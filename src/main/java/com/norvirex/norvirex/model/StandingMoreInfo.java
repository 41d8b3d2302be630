/*
 * Carries the text figures behind a standings row, the devision and devidor pairs, the batting and
 * bowling pairs, quotient and net_rr, filled by Gson and passed between screens as a Parcelable.
 * Nothing is computed here; each value is kept as the server sends it.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of StandingMoreInfo, filled by Gson from the server JSON (snake_case keys).
 */
public class StandingMoreInfo implements Parcelable {
    /**
     * Every field is a String that stays null when its key is missing, so callers must check
     * before parsing or showing it.
     */
    @Expose
    @SerializedName("devision1")
    private String devision1;
    @Expose
    @SerializedName("devidor1")
    private String devidor1;
    @Expose
    @SerializedName("devision2")
    private String devision2;
    @Expose
    @SerializedName("devidor2")
    private String devidor2;
    @Expose
    @SerializedName("batting_devision")
    private String battingDevision;
    @Expose
    @SerializedName("batting_devidor")
    private String battingDevidor;
    @Expose
    @SerializedName("bowling_devision")
    private String bowlingDevision;
    @Expose
    @SerializedName("bowling_devidor")
    private String bowlingDevidor;
    @Expose
    @SerializedName("quotient")
    private String quotient;
    @Expose
    @SerializedName("net_rr")
    private String netRr;

    public StandingMoreInfo() {
    }

    public String getDevision1() {
        return devision1;
    }

    public String getDevidor1() {
        return devidor1;
    }

    public String getDevision2() {
        return devision2;
    }

    public String getDevidor2() {
        return devidor2;
    }

    public String getBattingDevision() {
        return battingDevision;
    }

    public String getBattingDevidor() {
        return battingDevidor;
    }

    public String getBowlingDevision() {
        return bowlingDevision;
    }

    public String getBowlingDevidor() {
        return bowlingDevidor;
    }

    public String getQuotient() {
        return quotient;
    }

    public String getNetRr() {
        return netRr;
    }

    /**
     * Reads the ten strings in the same order writeToParcel writes them; the two lists must match
     * field for field, or values land in the wrong fields without any error.
     */
    protected StandingMoreInfo(Parcel in) {
        devision1 = in.readString();
        devidor1 = in.readString();
        devision2 = in.readString();
        devidor2 = in.readString();
        battingDevision = in.readString();
        battingDevidor = in.readString();
        bowlingDevision = in.readString();
        bowlingDevidor = in.readString();
        quotient = in.readString();
        netRr = in.readString();
    }

    /**
     * Recreates the object when Android unpacks a Parcel, for instance from a Bundle, and sizes
     * arrays for typed parcel reads.
     */
    public static final Creator<StandingMoreInfo> CREATOR = new Creator<StandingMoreInfo>() {
        @Override
        public StandingMoreInfo createFromParcel(Parcel in) {
            return new StandingMoreInfo(in);
        }

        @Override
        public StandingMoreInfo[] newArray(int size) {
            return new StandingMoreInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads; keep both sides aligned whenever a
        // field is added or removed.
        dest.writeString(devision1);
        dest.writeString(devidor1);
        dest.writeString(devision2);
        dest.writeString(devidor2);
        dest.writeString(battingDevision);
        dest.writeString(battingDevidor);
        dest.writeString(bowlingDevision);
        dest.writeString(bowlingDevidor);
        dest.writeString(quotient);
        dest.writeString(netRr);
    }
}
