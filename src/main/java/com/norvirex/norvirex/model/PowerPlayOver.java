package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of PowerPlayOver, filled by Gson from the server JSON (snake_case keys).
 */
public class PowerPlayOver {
    @Expose
    @SerializedName("over")
    private int over;
    @Expose
    @SerializedName("power_play_number")
    private int powerPlayNumber;
    @Expose
    @SerializedName("is_power_play")
    public int isPowerPlay;

    public PowerPlayOver() {
    }

    public int getOver() {
        return over;
    }

    public int getPowerPlayNumber() {
        return powerPlayNumber;
    }
}
