/*
 * One titled weekly report with its list of statistics, parsed by Gson by key through the
 * no-argument constructor. Title and statistics are read-only here. Only the expand flag has a
 * setter, so it can be toggled after parsing, starting from the server's value or false when the
 * key is absent.
 */
package com.norvirex.norvirex.marketplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norvirex.norvirex.model.TitleValueModel;
import java.util.List;

/**
 * Model of WeeklyReport, filled by Gson from the server JSON (snake_case keys).
 */
public class WeeklyReport {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("statistics")
    private List<TitleValueModel> statistics;
    @Expose
    @SerializedName("is_expand")
    private boolean isExpand;

    public WeeklyReport() {
    }

    public String getTitle() {
        return title;
    }

    public List<TitleValueModel> getStatistics() {
        return statistics;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
