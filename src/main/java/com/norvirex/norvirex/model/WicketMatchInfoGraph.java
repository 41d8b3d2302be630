package com.norvirex.norvirex.model;

public class WicketMatchInfoGraph {

    public WicketMatchInfoGraph() {
    }
}
