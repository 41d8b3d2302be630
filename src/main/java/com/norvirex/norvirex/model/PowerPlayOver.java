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

    /** 1 when this over cannot be picked for this power play (it is in another one). */
    public int isDisable;

    public PowerPlayOver(int over, int isPowerPlay) {
        this.over = over;
        this.isPowerPlay = isPowerPlay;
    }

    public int isPowerPlay() {
        return isPowerPlay;
    }

    public void setPowerPlay(int isPowerPlay) {
        this.isPowerPlay = isPowerPlay;
    }

    public int isDisable() {
        return isDisable;
    }

    public void setDisable(int isDisable) {
        this.isDisable = isDisable;
    }

    public void setOver(int over) {
        this.over = over;
    }

    public void setPowerPlayNumber(int powerPlayNumber) {
        this.powerPlayNumber = powerPlayNumber;
    }
}
