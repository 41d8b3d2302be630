/*
 * Carries a week's performance summary: title/value stat rows plus a list of chart points, both
 * read-only because only getters exist.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of LastWeekPerformance, filled by Gson from the server JSON (snake_case keys).
 */
public class LastWeekPerformance {
    @Expose
    @SerializedName("stat_data")
    private ArrayList<TitleValueModel> statData;
    /**
     * The key "chart_datum_for_yous" must match the server's field name exactly, or the list stays
     * null.
     */
    @Expose
    @SerializedName("chart_datum_for_yous")
    private ArrayList<LastWeekPerformanceChartData> chartDatumForYous;

    public LastWeekPerformance() {
    }

    public ArrayList<TitleValueModel> getStatData() {
        return statData;
    }

    public ArrayList<LastWeekPerformanceChartData> getChartDatumForYous() {
        return chartDatumForYous;
    }
}
