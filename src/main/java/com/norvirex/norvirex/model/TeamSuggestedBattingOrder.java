package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of TeamSuggestedBattingOrder, filled by Gson from the server JSON (snake_case keys).
 */
public class TeamSuggestedBattingOrder {
    @Expose
    @SerializedName("first")
    private List<Object> first;
    @Expose
    @SerializedName("second")
    private List<Object> second;
    @Expose
    @SerializedName("third")
    private List<Object> third;
    @Expose
    @SerializedName("fourth")
    private List<Object> fourth;
    @Expose
    @SerializedName("fifth")
    private List<Object> fifth;
    @Expose
    @SerializedName("sixth")
    private List<Object> sixth;
    @Expose
    @SerializedName("seventh")
    private List<Object> seventh;
    @Expose
    @SerializedName("eighth")
    private List<Object> eighth;
    @Expose
    @SerializedName("ninth")
    private List<Object> ninth;
    @Expose
    @SerializedName("tenth")
    private List<Object> tenth;
    @Expose
    @SerializedName("eleventh")
    private List<Object> eleventh;

    public TeamSuggestedBattingOrder() {
    }

    public List<Object> getFirst() {
        return first;
    }

    public List<Object> getSecond() {
        return second;
    }

    public List<Object> getThird() {
        return third;
    }

    public List<Object> getFourth() {
        return fourth;
    }

    public List<Object> getFifth() {
        return fifth;
    }

    public List<Object> getSixth() {
        return sixth;
    }

    public List<Object> getSeventh() {
        return seventh;
    }

    public List<Object> getEighth() {
        return eighth;
    }

    public List<Object> getNinth() {
        return ninth;
    }

    public List<Object> getTenth() {
        return tenth;
    }

    public List<Object> getEleventh() {
        return eleventh;
    }
}
