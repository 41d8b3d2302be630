package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayerTypeOfWicketGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayerTypeOfWicketGraph {
    @Expose
    @SerializedName("rhb")
    private String rhb;
    @Expose
    @SerializedName("lhb")
    private String lhb;

    public PlayerTypeOfWicketGraph() {
    }

    public String getRhb() {
        return rhb;
    }

    public void setRhb(String rhb) {
        this.rhb = rhb;
    }

    public String getLhb() {
        return lhb;
    }

    public void setLhb(String lhb) {
        this.lhb = lhb;
    }
}
