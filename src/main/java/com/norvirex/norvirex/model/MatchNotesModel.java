/*
 * Holds one match note as sent by the server: a title, its text, the team id and the day. It is
 * filled by Gson or by the org.json constructor using the same keys, and setters let the caller
 * replace each value afterwards.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MatchNotesModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchNotesModel {
    @Expose
    @SerializedName("match_note")
    private String matchNote;
    @Expose
    @SerializedName("match_note_title")
    private String matchNoteTitle;
    @Expose
    @SerializedName("team_id")
    private int teamId;
    @Expose
    @SerializedName("day")
    private String day;

    public MatchNotesModel() {
    }

    public String getMatchNote() {
        return matchNote;
    }

    public String getMatchNoteTitle() {
        return matchNoteTitle;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Absent keys give "" and 0, so a note without "match_note_title" has an empty title here;
     * Gson instead leaves an absent field null.
     */
    public MatchNotesModel(org.json.JSONObject json) {
        matchNote = json.optString("match_note");
        matchNoteTitle = json.optString("match_note_title");
        teamId = json.optInt("team_id");
        day = json.optString("day");
    }

    public void setMatchNote(String matchNote) {
        this.matchNote = matchNote;
    }

    public void setMatchNoteTitle(String matchNoteTitle) {
        this.matchNoteTitle = matchNoteTitle;
    }
}
