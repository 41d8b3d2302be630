package com.norvirex.norvirex.model;

public class Extras {

    public Extras() {
    }
}
