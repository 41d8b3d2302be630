/*
 * Holds one ball-type entry that Gson reads from JSON: a type, an extra type, an extra run count
 * and a display text, with plain getters and setters and no checks.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BallTypeText, filled by Gson from the server JSON (snake_case keys).
 */
public class BallTypeText {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("extra_type")
    private String extraType;
    /**
     * If the JSON has no "extra_run" key, this stays 0. The three String fields stay null when
     * their keys are absent.
     */
    @Expose
    @SerializedName("extra_run")
    private int extraRun;
    @Expose
    @SerializedName("text")
    private String text;

    public BallTypeText() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public String getExtraType() {
        return extraType;
    }
}
