/*
 * Holds one row of a player's statistics table, keyed by match type, with three numbered columns
 * and one other column, all decoded by Gson as strings and exposed read-only through getters.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayerStatModel, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayerStatModel {
    /**
     * Every field is a String, so numeric values arrive as text and a missing key leaves null.
     */
    @Expose
    @SerializedName("match_type")
    private String matchType;
    @Expose
    @SerializedName("first_column")
    private String firstColumn;
    @Expose
    @SerializedName("second_column")
    private String secondColumn;
    @Expose
    @SerializedName("third_column")
    private String thirdColumn;
    @Expose
    @SerializedName("other_column")
    private String otherColumn;

    public PlayerStatModel() {
    }

    public String getMatchType() {
        return matchType;
    }

    public String getFirstColumn() {
        return firstColumn;
    }

    public String getSecondColumn() {
        return secondColumn;
    }

    public String getThirdColumn() {
        return thirdColumn;
    }

    public String getOtherColumn() {
        return otherColumn;
    }
}
