/*
 * Holds one bar of an outs graph: a total number of outs, kept as text, and the dismissal type it
 * belongs to. Gson sets both, or the setters do.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of OutsGraphData, filled by Gson from the server JSON (snake_case keys).
 */
public class OutsGraphData {
    /**
     * A String, not an int, so callers must parse it before doing arithmetic.
     */
    @Expose
    @SerializedName("total_outs")
    private String totalOuts;
    @Expose
    @SerializedName("dismisstype_type")
    private String dismisstypeType;

    public OutsGraphData() {
    }

    public String getTotalOuts() {
        return totalOuts;
    }

    public void setTotalOuts(String totalOuts) {
        this.totalOuts = totalOuts;
    }

    public String getDismisstypeType() {
        return dismisstypeType;
    }

    public void setDismisstypeType(String dismisstypeType) {
        this.dismisstypeType = dismisstypeType;
    }
}
