/*
 * Holds the heading text for each of the eleven batting positions, one string per JSON key from
 * first to eleventh. The keys are the same as those of TeamSuggestedBattingOrder, whose lists hold
 * the players, so the two objects can be matched key by key.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TitleBattingOrder, filled by Gson from the server JSON (snake_case keys).
 */
public class TitleBattingOrder {
    /**
     * Any position absent from the response reads as null, so a caller showing a heading has to
     * handle a missing title.
     */
    @Expose
    @SerializedName("first")
    private String first;
    @Expose
    @SerializedName("second")
    private String second;
    @Expose
    @SerializedName("third")
    private String third;
    @Expose
    @SerializedName("fourth")
    private String fourth;
    @Expose
    @SerializedName("fifth")
    private String fifth;
    @Expose
    @SerializedName("sixth")
    private String sixth;
    @Expose
    @SerializedName("seventh")
    private String seventh;
    @Expose
    @SerializedName("eighth")
    private String eighth;
    @Expose
    @SerializedName("ninth")
    private String ninth;
    @Expose
    @SerializedName("tenth")
    private String tenth;
    @Expose
    @SerializedName("eleventh")
    private String eleventh;

    public TitleBattingOrder() {
    }

    /**
     * Getters only: the titles come solely from deserialization.
     */
    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public String getThird() {
        return third;
    }

    public String getFourth() {
        return fourth;
    }

    public String getFifth() {
        return fifth;
    }

    public String getSixth() {
        return sixth;
    }

    public String getSeventh() {
        return seventh;
    }

    public String getEighth() {
        return eighth;
    }

    public String getNinth() {
        return ninth;
    }

    public String getTenth() {
        return tenth;
    }

    public String getEleventh() {
        return eleventh;
    }
}
