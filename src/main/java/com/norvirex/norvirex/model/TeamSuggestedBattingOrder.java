/*
 * Holds a suggested batting order as eleven separate lists of SuggestedPlayerData, one per batting
 * position from first to eleventh, each under its own JSON key. A position can therefore hold
 * several candidate players or none at all. TitleBattingOrder uses the same eleven key names for
 * plain title strings, so the two objects can be matched key by key.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of TeamSuggestedBattingOrder, filled by Gson from the server JSON (snake_case keys).
 */
public class TeamSuggestedBattingOrder {
    /**
     * Each list is null, not empty, when its key is missing from the JSON, so callers must check
     * it before iterating.
     */
    @Expose
    @SerializedName("first")
    private List<SuggestedPlayerData> first;
    @Expose
    @SerializedName("second")
    private List<SuggestedPlayerData> second;
    @Expose
    @SerializedName("third")
    private List<SuggestedPlayerData> third;
    @Expose
    @SerializedName("fourth")
    private List<SuggestedPlayerData> fourth;
    @Expose
    @SerializedName("fifth")
    private List<SuggestedPlayerData> fifth;
    @Expose
    @SerializedName("sixth")
    private List<SuggestedPlayerData> sixth;
    @Expose
    @SerializedName("seventh")
    private List<SuggestedPlayerData> seventh;
    @Expose
    @SerializedName("eighth")
    private List<SuggestedPlayerData> eighth;
    @Expose
    @SerializedName("ninth")
    private List<SuggestedPlayerData> ninth;
    @Expose
    @SerializedName("tenth")
    private List<SuggestedPlayerData> tenth;
    @Expose
    @SerializedName("eleventh")
    private List<SuggestedPlayerData> eleventh;

    public TeamSuggestedBattingOrder() {
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<SuggestedPlayerData> getFirst() {
        return first;
    }

    public List<SuggestedPlayerData> getSecond() {
        return second;
    }

    public List<SuggestedPlayerData> getThird() {
        return third;
    }

    public List<SuggestedPlayerData> getFourth() {
        return fourth;
    }

    public List<SuggestedPlayerData> getFifth() {
        return fifth;
    }

    public List<SuggestedPlayerData> getSixth() {
        return sixth;
    }

    public List<SuggestedPlayerData> getSeventh() {
        return seventh;
    }

    public List<SuggestedPlayerData> getEighth() {
        return eighth;
    }

    public List<SuggestedPlayerData> getNinth() {
        return ninth;
    }

    public List<SuggestedPlayerData> getTenth() {
        return tenth;
    }

    public List<SuggestedPlayerData> getEleventh() {
        return eleventh;
    }
}
