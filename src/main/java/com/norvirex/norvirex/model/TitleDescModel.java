package com.norvirex.norvirex.model;

public class TitleDescModel {

    public TitleDescModel() {
    }
}
