package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of StandingMoreInfo, filled by Gson from the server JSON (snake_case keys).
 */
public class StandingMoreInfo {
    @Expose
    @SerializedName("devision1")
    private String devision1;
    @Expose
    @SerializedName("devidor1")
    private String devidor1;
    @Expose
    @SerializedName("devision2")
    private String devision2;
    @Expose
    @SerializedName("devidor2")
    private String devidor2;
    @Expose
    @SerializedName("batting_devision")
    private String battingDevision;
    @Expose
    @SerializedName("batting_devidor")
    private String battingDevidor;
    @Expose
    @SerializedName("bowling_devision")
    private String bowlingDevision;
    @Expose
    @SerializedName("bowling_devidor")
    private String bowlingDevidor;
    @Expose
    @SerializedName("quotient")
    private String quotient;
    @Expose
    @SerializedName("net_rr")
    private String netRr;

    public StandingMoreInfo() {
    }

    public String getDevision1() {
        return devision1;
    }

    public String getDevidor1() {
        return devidor1;
    }

    public String getDevision2() {
        return devision2;
    }

    public String getDevidor2() {
        return devidor2;
    }

    public String getBattingDevision() {
        return battingDevision;
    }

    public String getBattingDevidor() {
        return battingDevidor;
    }

    public String getBowlingDevision() {
        return bowlingDevision;
    }

    public String getBowlingDevidor() {
        return bowlingDevidor;
    }

    public String getQuotient() {
        return quotient;
    }

    public String getNetRr() {
        return netRr;
    }
}
