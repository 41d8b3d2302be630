package com.norvirex.norvirex.model;

public class GraphDataBestFiveOver {

    public GraphDataBestFiveOver() {
    }
}
