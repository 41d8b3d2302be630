package com.norvirex.norvirex.model;

public class TrendingModel {

    public TrendingModel() {
    }
}
