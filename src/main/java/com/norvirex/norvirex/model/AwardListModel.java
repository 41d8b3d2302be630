/*
 * One award entry read by Gson (its text, id, type and description), each with a getter and a
 * setter.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of AwardListModel, filled by Gson from the server JSON (snake_case keys).
 */
public class AwardListModel {
    @Expose
    @SerializedName("award_text")
    private String awardText;
    /**
     * Stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("tournament_award_id")
    private int tournamentAwardId;

    public AwardListModel() {
    }

    public String getAwardText() {
        return awardText;
    }

    public void setAwardText(String awardText) {
        this.awardText = awardText;
    }

    public int getTournamentAwardId() {
        return tournamentAwardId;
    }

    public void setTournamentAwardId(int tournamentAwardId) {
        this.tournamentAwardId = tournamentAwardId;
    }

    /**
     * awardType is free text here; nothing checks it against a set of values.
     */
    @Expose
    @SerializedName("award_type")
    private String awardType;
    @Expose
    @SerializedName("description")
    private String description;

    public String getAwardType() {
        return awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
