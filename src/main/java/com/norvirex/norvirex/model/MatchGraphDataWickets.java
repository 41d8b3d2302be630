package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MatchGraphDataWickets, filled by Gson from the server JSON (snake_case keys).
 */
public class MatchGraphDataWickets {
    @Expose
    @SerializedName("commentary")
    private String commentary;

    public MatchGraphDataWickets() {
    }

    public String getCommentary() {
        return commentary;
    }
}
