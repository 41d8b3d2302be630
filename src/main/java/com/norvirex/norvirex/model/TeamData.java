/*
 * Carries a team's summary, its id, name, city, logo, date, match counts and verified flag, built
 * by Gson, by the JSONObject constructor, or from a Parcel; it has getters only, so values are
 * fixed once built.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of TeamData, filled by Gson from the server JSON (snake_case keys) and passed between screens as a Parcelable.
 */
public class TeamData implements Parcelable {
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * team_id is kept as a String here, so comparing it with an int id needs a conversion.
     */
    @Expose
    @SerializedName("team_id")
    private String teamId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("match_played")
    private String matchPlayed;
    @Expose
    @SerializedName("match_won")
    private String matchWon;
    @Expose
    @SerializedName("match_lost")
    private String matchLost;
    /**
     * An int flag rather than a boolean; zero when missing.
     */
    @Expose
    @SerializedName("is_verified")
    private int isVerified;

    public TeamData() {
    }

    public TeamData(JSONObject json) {
        date = json.optString("date");
        city = json.optString("city");
        teamId = json.optString("team_id");
        teamName = json.optString("team_name");
        logo = json.optString("logo");
        matchPlayed = json.optString("match_played");
        matchWon = json.optString("match_won");
        matchLost = json.optString("match_lost");
        isVerified = json.optInt("is_verified");
    }

    public String getDate() {
        return date;
    }

    public String getCity() {
        return city;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMatchPlayed() {
        return matchPlayed;
    }

    public String getMatchWon() {
        return matchWon;
    }

    public String getMatchLost() {
        return matchLost;
    }

    public int getIsVerified() {
        return isVerified;
    }

    /**
     * Reads the eight strings and the final int in the order writeToParcel writes them; reordering
     * either side shifts every later field.
     */
    protected TeamData(Parcel in) {
        date = in.readString();
        city = in.readString();
        teamId = in.readString();
        teamName = in.readString();
        logo = in.readString();
        matchPlayed = in.readString();
        matchWon = in.readString();
        matchLost = in.readString();
        isVerified = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(city);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(logo);
        dest.writeString(matchPlayed);
        dest.writeString(matchWon);
        dest.writeString(matchLost);
        dest.writeInt(isVerified);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Lets Android rebuild a TeamData from a Parcel, for example one carried in an Intent extra.
     */
    public static final Creator<TeamData> CREATOR = new Creator<TeamData>() {
        @Override
        public TeamData createFromParcel(Parcel in) {
            return new TeamData(in);
        }

        @Override
        public TeamData[] newArray(int size) {
            return new TeamData[size];
        }
    };
}
