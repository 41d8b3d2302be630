/*
 * Holds one point of a graph as two floats, ball and cruns, read by Gson from keys of the same
 * names; an absent key leaves 0.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PlayingStyleGraph, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayingStyleGraph {
    /**
     * Gson converts a JSON number into the float, so integral values such as 6 become 6.0f.
     */
    @Expose
    @SerializedName("ball")
    private float ball;
    @Expose
    @SerializedName("cruns")
    private float cruns;

    public PlayingStyleGraph() {
    }

    public float getBall() {
        return ball;
    }

    public void setBall(float ball) {
        this.ball = ball;
    }

    public float getCruns() {
        return cruns;
    }

    public void setCruns(float cruns) {
        this.cruns = cruns;
    }
}
