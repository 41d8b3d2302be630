/*
 * One cell of a captaincy grid, naming a bowler id, a batsman id and a color string, all read by
 * Gson from the server JSON.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of CaptaincyGridPlayerData, filled by Gson from the server JSON (snake_case keys).
 */
public class CaptaincyGridPlayerData {
    @Expose
    @SerializedName("bowler_id")
    private int bowlerId;
    @Expose
    @SerializedName("batsman_id")
    private int batsmanId;
    /**
     * Kept as the server's text, and nothing here parses or checks it; it is null when the "color"
     * key is absent.
     */
    @Expose
    @SerializedName("color")
    private String color;

    public CaptaincyGridPlayerData() {
    }

    public int getBowlerId() {
        return bowlerId;
    }

    public void setBowlerId(int bowlerId) {
        this.bowlerId = bowlerId;
    }

    public int getBatsmanId() {
        return batsmanId;
    }

    public void setBatsmanId(int batsmanId) {
        this.batsmanId = batsmanId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
