/*
 * Holds one round's name and id, read either by Gson or by the JSONObject constructor, plus a
 * selection flag that exists only in the app.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of Round, filled by Gson from the server JSON (snake_case keys).
 */
public class Round {
    @Expose
    @SerializedName("round_name")
    private String roundName;

    public Round() {
    }

    public Round(JSONObject json) {
        // Missing keys give "" for the name and 0 for the id.
        roundName = json.optString("round_name");
        roundId = json.optInt("round_id");
    }

    @Expose
    @SerializedName("round_id")
    private int roundId;

    public int getRoundId() {
        return roundId;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
