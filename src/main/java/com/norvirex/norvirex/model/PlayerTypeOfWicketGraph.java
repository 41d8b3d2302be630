package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Model of PlayerTypeOfWicketGraph, filled by Gson from the server JSON (snake_case keys): the
 * types-of-wickets rows against all, right-handed and left-handed batsmen.
 */
public class PlayerTypeOfWicketGraph {
    @Expose
    @SerializedName("all")
    private List<OutTypeGraph> all;
    @Expose
    @SerializedName("rhb")
    private List<OutTypeGraph> rhb;
    @Expose
    @SerializedName("lhb")
    private List<OutTypeGraph> lhb;

    public PlayerTypeOfWicketGraph() {
    }

    public List<OutTypeGraph> getAll() {
        return all;
    }

    public List<OutTypeGraph> getRhb() {
        return rhb;
    }

    public void setRhb(List<OutTypeGraph> rhb) {
        this.rhb = rhb;
    }

    public List<OutTypeGraph> getLhb() {
        return lhb;
    }

    public void setLhb(List<OutTypeGraph> lhb) {
        this.lhb = lhb;
    }
}
