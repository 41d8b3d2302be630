package com.norvirex.norvirex.model;

public class MatchEcoSystemRateModel {

    public MatchEcoSystemRateModel() {
    }
}
