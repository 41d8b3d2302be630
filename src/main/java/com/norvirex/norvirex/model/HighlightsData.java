/*
 * Holds one highlight group as Gson reads it: a title, a type string, an optional note and its
 * player rows. The string type constants name the groups the server sends.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of HighlightsData, filled by Gson from the server JSON (snake_case keys).
 */
public class HighlightsData {
    /** Highlight group types as the server names them. */
    public static final String TYPE_BATTING = "batting";
    /**
     * These ten strings share their names, in the same order, with the int item types 1 to 10 of
     * HighlightsPlayerData.
     */
    public static final String TYPE_BOWLING = "bowling";
    public static final String TYPE_DUO = "duo";
    public static final String TYPE_FASTEST_FIFTY = "fastest_fifty";
    public static final String TYPE_FASTEST_CENTURY = "fastest_century";
    public static final String TYPE_TEAM_FASTEST_FIFTY = "team_fastest_fifty";
    public static final String TYPE_TEAM_FASTEST_CENTURY = "team_fastest_century";
    public static final String TYPE_MOST_RUNS_GIVEN = "most_runs_given";
    public static final String TYPE_MOST_RUNS_SCORED = "most_runs_scored";
    public static final String TYPE_TEAM_MOST_RUNS_SCORED = "team_most_runs_scored";
    /**
     * Each row is a HighlightsPlayerData whose fields are filled according to the group's kind;
     * stays null when data is absent.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<HighlightsPlayerData> data;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Compare this with the TYPE_ constants using equals. It is null when the key is missing, so
     * calling type.equals would throw; TYPE_BATTING.equals(type) would not.
     */
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Stays null when the server sends no extra_note.
     */
    @Expose
    @SerializedName("extra_note")
    private String extraNote;

    public HighlightsData() {
    }

    public ArrayList<HighlightsPlayerData> getData() {
        return data;
    }

    public void setData(ArrayList<HighlightsPlayerData> data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }
}
