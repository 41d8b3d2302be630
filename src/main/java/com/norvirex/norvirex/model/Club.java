/*
 * A club summary with name, city, date, logo and counts of matches played, won and lost. There are
 * only getters, so Gson fills every field; a missing count reads as 0 and a missing text as null.
 * The class does not relate the three counts to one another.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of Club, filled by Gson from the server JSON (snake_case keys).
 */
public class Club {
    @Expose
    @SerializedName("club_name")
    private String clubName;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("matches_played")
    private int matchesPlayed;
    @Expose
    @SerializedName("matches_won")
    private int matchesWon;
    @Expose
    @SerializedName("matches_loss")
    private int matchesLoss;
    @Expose
    @SerializedName("logo")
    private String logo;

    public Club() {
    }

    public String getClubName() {
        return clubName;
    }

    public String getCity() {
        return city;
    }

    public String getDate() {
        return date;
    }

    public int getMatchesPlayed() {
        return matchesPlayed;
    }

    public int getMatchesWon() {
        return matchesWon;
    }

    public int getMatchesLoss() {
        return matchesLoss;
    }

    public String getLogo() {
        return logo;
    }
}
