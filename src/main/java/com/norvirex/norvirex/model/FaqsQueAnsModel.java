package com.norvirex.norvirex.model;


/**
 * Model of FaqsQueAnsModel, filled by Gson from the server JSON (snake_case keys).
 */
public class FaqsQueAnsModel {

    public FaqsQueAnsModel() {
    }
}
