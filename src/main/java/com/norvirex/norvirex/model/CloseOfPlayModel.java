/*
 * A close-of-play note with its day label and match-day date. Gson fills it, or the JSONObject
 * constructor does, and with no setters these are the only ways to set it.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of CloseOfPlayModel, filled by Gson from the server JSON (snake_case keys).
 */
public class CloseOfPlayModel {
    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("match_day_date")
    private String matchDayDate;
    @Expose
    @SerializedName("note")
    private String note;

    public CloseOfPlayModel() {
    }

    public String getDay() {
        return day;
    }

    public String getMatchDayDate() {
        return matchDayDate;
    }

    public String getNote() {
        return note;
    }

    public CloseOfPlayModel(org.json.JSONObject json) {
        // A missing key gives an empty string here, whereas the Gson path leaves it null.
        day = json.optString("day");
        matchDayDate = json.optString("match_day_date");
        note = json.optString("note");
    }
}
