/*
 * Holds one over of match commentary: the over number, its runs, a commentary text, the deliveries
 * as OverBall objects, and the batters and bowlers as PlayerDetail lists. Gson builds the nested
 * objects from the balls, batsmen and bowlers arrays.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Model of OverCommentaryData, filled by Gson from the server JSON (snake_case keys).
 */
public class OverCommentaryData {
    /**
     * Declared as List, while batsmen and bowlers are ArrayList; all three are null when their key
     * is missing, so check before iterating.
     */
    @Expose
    @SerializedName("balls")
    private List<OverBall> balls;
    @Expose
    @SerializedName("over")
    private int over;
    @Expose
    @SerializedName("runs")
    private int runs;
    @Expose
    @SerializedName("commentary")
    private String commentary;
    @Expose
    @SerializedName("batsmen")
    private ArrayList<PlayerDetail> batsmen;
    @Expose
    @SerializedName("bowlers")
    private ArrayList<PlayerDetail> bowlers;

    public OverCommentaryData() {
    }

    public List<OverBall> getBalls() {
        return balls;
    }

    public int getOver() {
        return over;
    }

    public int getRuns() {
        return runs;
    }

    public String getCommentary() {
        return commentary;
    }

    public ArrayList<PlayerDetail> getBatsmen() {
        return batsmen;
    }

    public void setBatsmen(ArrayList<PlayerDetail> batsmen) {
        this.batsmen = batsmen;
    }

    public ArrayList<PlayerDetail> getBowlers() {
        return bowlers;
    }

    public void setBowlers(ArrayList<PlayerDetail> bowlers) {
        this.bowlers = bowlers;
    }
}
