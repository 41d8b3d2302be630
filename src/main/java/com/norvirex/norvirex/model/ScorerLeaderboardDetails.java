package com.norvirex.norvirex.model;

public class ScorerLeaderboardDetails {

    public ScorerLeaderboardDetails() {
    }
}
