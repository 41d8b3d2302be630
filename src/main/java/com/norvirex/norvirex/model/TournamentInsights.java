package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of TournamentInsights, filled by Gson from the server JSON (snake_case keys).
 */
public class TournamentInsights {
    @Expose
    @SerializedName("score_on_ground")
    private String scoreOnGround;
    @Expose
    @SerializedName("winning_counts")
    private String winningCounts;
    @Expose
    @SerializedName("highlights")
    private String highlights;
    @Expose
    @SerializedName("types_of_wickets")
    private int typesOfWickets;
    @Expose
    @SerializedName("last_matches")
    private String lastMatches;
    @Expose
    @SerializedName("spin_vs_pace")
    private String spinVsPace;
    @Expose
    @SerializedName("extras")
    private String extras;
    @Expose
    @SerializedName("total_boundaries")
    private int totalBoundaries;

    public TournamentInsights() {
    }

    public String getScoreOnGround() {
        return scoreOnGround;
    }

    public void setScoreOnGround(String scoreOnGround) {
        this.scoreOnGround = scoreOnGround;
    }

    public String getWinningCounts() {
        return winningCounts;
    }

    public void setWinningCounts(String winningCounts) {
        this.winningCounts = winningCounts;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public int getTypesOfWickets() {
        return typesOfWickets;
    }

    public void setTypesOfWickets(int typesOfWickets) {
        this.typesOfWickets = typesOfWickets;
    }

    public String getLastMatches() {
        return lastMatches;
    }

    public void setLastMatches(String lastMatches) {
        this.lastMatches = lastMatches;
    }

    public String getSpinVsPace() {
        return spinVsPace;
    }

    public void setSpinVsPace(String spinVsPace) {
        this.spinVsPace = spinVsPace;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public int getTotalBoundaries() {
        return totalBoundaries;
    }

    public void setTotalBoundaries(int totalBoundaries) {
        this.totalBoundaries = totalBoundaries;
    }
}
