package com.norvirex.norvirex.model;

public class GraphDataRunComparision {

    public GraphDataRunComparision() {
    }
}
