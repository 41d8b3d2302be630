package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayingStyleGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayingStyleGraph {
    @Expose
    @SerializedName("ball")
    private int ball;
    @Expose
    @SerializedName("cruns")
    private String cruns;

    public PlayingStyleGraph() {
    }

    public int getBall() {
        return ball;
    }

    public void setBall(int ball) {
        this.ball = ball;
    }

    public String getCruns() {
        return cruns;
    }

    public void setCruns(String cruns) {
        this.cruns = cruns;
    }
}
