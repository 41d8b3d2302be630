/*
 * Holds one row of figures keyed by its type field, as plain getters over fields that Gson fills
 * from the keys in the @SerializedName annotations; nothing is computed here and every figure
 * stays a String.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of SpinVsPaceData, filled by Gson from the server JSON (snake_case keys).
 */
public class SpinVsPaceData {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("innings")
    private String innings;
    @Expose
    @SerializedName("overs")
    private String overs;
    @Expose
    @SerializedName("wickets")
    private String wickets;
    @Expose
    @SerializedName("avg")
    private String avg;
    /**
     * The JSON key s_r lands in sR and is read back through getSR; a missing key leaves it null.
     */
    @Expose
    @SerializedName("s_r")
    private String sR;
    @Expose
    @SerializedName("economy")
    private String economy;

    public SpinVsPaceData() {
    }

    public String getType() {
        return type;
    }

    public String getInnings() {
        return innings;
    }

    public String getOvers() {
        return overs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getAvg() {
        return avg;
    }

    public String getSR() {
        return sR;
    }

    public String getEconomy() {
        return economy;
    }
}
