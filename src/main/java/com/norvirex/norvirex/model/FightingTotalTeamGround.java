/*
 * Holds one fighting-total card parsed by Gson: a title, overs as a whole number, blank-stat text,
 * a ground, the bat1 and bat2 strings and a matches count. Every field except matches has a
 * setter.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of FightingTotalTeamGround, filled by Gson from the server JSON (snake_case keys).
 */
public class FightingTotalTeamGround {
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * An int, so Gson rejects a JSON number with a fractional part here instead of rounding it.
     */
    @Expose
    @SerializedName("overs")
    private int overs;
    @Expose
    @SerializedName("blank_stat_text")
    private String blankStatText;
    @Expose
    @SerializedName("ground")
    private String ground;
    /**
     * bat1 and bat2 are plain strings held as sent.
     */
    @Expose
    @SerializedName("bat1")
    private String bat1;
    @Expose
    @SerializedName("bat2")
    private String bat2;

    public FightingTotalTeamGround() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOvers() {
        return overs;
    }

    public void setOvers(int overs) {
        this.overs = overs;
    }

    public String getBlankStatText() {
        return blankStatText;
    }

    public void setBlankStatText(String blankStatText) {
        this.blankStatText = blankStatText;
    }

    public String getGround() {
        return ground;
    }

    public void setGround(String ground) {
        this.ground = ground;
    }

    public String getBat1() {
        return bat1;
    }

    public void setBat1(String bat1) {
        this.bat1 = bat1;
    }

    public String getBat2() {
        return bat2;
    }

    public void setBat2(String bat2) {
        this.bat2 = bat2;
    }

    /**
     * Declared after the accessors and read-only; a missing key leaves it 0.
     */
    @Expose
    @SerializedName("matches")
    private int matches;

    public int getMatches() {
        return matches;
    }
}
