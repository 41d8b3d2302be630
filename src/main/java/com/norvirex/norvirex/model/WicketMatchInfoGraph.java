package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bar group of the "wickets in matches" comparison: a wicket count and in how many innings each
 * player took it. Sorted by the wicket count (the chart's x value).
 */
public class WicketMatchInfoGraph implements Comparable<WicketMatchInfoGraph> {
    @Expose
    @SerializedName("wickets")
    private int wickets;
    @Expose
    @SerializedName("matches_player_a")
    private int matchesPlayerA;
    @Expose
    @SerializedName("matches_player_b")
    private int matchesPlayerB;

    public WicketMatchInfoGraph() {
    }

    public int getWickets() {
        return wickets;
    }

    public int getMatchesPlayerA() {
        return matchesPlayerA;
    }

    public int getMatchesPlayerB() {
        return matchesPlayerB;
    }

    @Override
    public int compareTo(WicketMatchInfoGraph other) {
        return Integer.compare(wickets, other.wickets);
    }
}
