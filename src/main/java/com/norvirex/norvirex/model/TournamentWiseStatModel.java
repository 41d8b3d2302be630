/*
 * Groups a tournament name, a list of title-value stat rows and one extra text value as parsed by
 * Gson. There are no setters, so the values change only by parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of TournamentWiseStatModel, filled by Gson from the server JSON (snake_case keys).
 */
public class TournamentWiseStatModel {
    /**
     * Stays null, not empty, when stats_data is absent.
     */
    @Expose
    @SerializedName("stats_data")
    private ArrayList<TitleValueModel> statsData;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    @Expose
    @SerializedName("other_data")
    private String otherData;

    public TournamentWiseStatModel() {
    }

    public ArrayList<TitleValueModel> getStatsData() {
        return statsData;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getOtherData() {
        return otherData;
    }
}
