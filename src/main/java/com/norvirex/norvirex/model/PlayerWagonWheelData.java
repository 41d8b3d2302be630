/*
 * Bundles what a wagon-wheel view of a player uses, as decoded by Gson from one JSON object:
 * filter options, summary statistics and plotted items as ArrayLists, share and title text, a lock
 * flag with its texts, a brilliant-catch flag and three player ids. Every private field has both a
 * getter and a setter, so callers can patch a decoded instance before use; isLocked is instead a
 * public int read and set directly.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of PlayerWagonWheelData, filled by Gson from the server JSON (snake_case keys).
 */
public class PlayerWagonWheelData {
    /**
     * An int rather than a boolean, so the JSON value must be numeric, and 0 is the default when
     * the key is missing.
     */
    @Expose
    @SerializedName("is_locked")
    public int isLocked;
    /**
     * Declared as ArrayList, so Gson builds mutable ArrayLists; a missing key leaves the field
     * null rather than an empty list.
     */
    @Expose
    @SerializedName("wagon_wheel_player_filter")
    private ArrayList<FilterModel> wagonWheelPlayerFilter;
    @Expose
    @SerializedName("wagon_wheel_statistics")
    private ArrayList<StatesModel> wagonWheelStatistics;
    @Expose
    @SerializedName("wagon_wheel_data")
    private ArrayList<WagonWheelDataItem> wagonWheelData;
    @Expose
    @SerializedName("share_text")
    private String shareText;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * These three player ids default to 0 when their keys are absent.
     */
    @Expose
    @SerializedName("dc_player_id")
    private int dcPlayerId;
    /**
     * Read as a JSON boolean; Gson sets the field by reflection, so the accessor names
     * isBrilliantCatch and setBrilliantCatch play no part in decoding.
     */
    @Expose
    @SerializedName("is_brilliant_catch")
    private boolean isBrilliantCatch;
    @Expose
    @SerializedName("rm_player_id")
    private int rmPlayerId;
    @Expose
    @SerializedName("rs_player_id")
    private int rsPlayerId;
    @Expose
    @SerializedName("lock_text")
    private String lockText;
    @Expose
    @SerializedName("lock_button_text")
    private String lockButtonText;

    /**
     * Gson runs this no-argument constructor first, so fields start at null, 0 or false until
     * their keys are read.
     */
    public PlayerWagonWheelData() {
    }

    public ArrayList<FilterModel> getWagonWheelPlayerFilter() {
        return wagonWheelPlayerFilter;
    }

    public void setWagonWheelPlayerFilter(ArrayList<FilterModel> wagonWheelPlayerFilter) {
        this.wagonWheelPlayerFilter = wagonWheelPlayerFilter;
    }

    public ArrayList<StatesModel> getWagonWheelStatistics() {
        return wagonWheelStatistics;
    }

    public void setWagonWheelStatistics(ArrayList<StatesModel> wagonWheelStatistics) {
        this.wagonWheelStatistics = wagonWheelStatistics;
    }

    public ArrayList<WagonWheelDataItem> getWagonWheelData() {
        return wagonWheelData;
    }

    public void setWagonWheelData(ArrayList<WagonWheelDataItem> wagonWheelData) {
        this.wagonWheelData = wagonWheelData;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDcPlayerId() {
        return dcPlayerId;
    }

    public void setDcPlayerId(int dcPlayerId) {
        this.dcPlayerId = dcPlayerId;
    }

    public boolean isBrilliantCatch() {
        return isBrilliantCatch;
    }

    public void setBrilliantCatch(boolean isBrilliantCatch) {
        this.isBrilliantCatch = isBrilliantCatch;
    }

    public int getRmPlayerId() {
        return rmPlayerId;
    }

    public void setRmPlayerId(int rmPlayerId) {
        this.rmPlayerId = rmPlayerId;
    }

    public int getRsPlayerId() {
        return rsPlayerId;
    }

    public void setRsPlayerId(int rsPlayerId) {
        this.rsPlayerId = rsPlayerId;
    }

    public String getLockText() {
        return lockText;
    }

    public void setLockText(String lockText) {
        this.lockText = lockText;
    }

    public String getLockButtonText() {
        return lockButtonText;
    }

    public void setLockButtonText(String lockButtonText) {
        this.lockButtonText = lockButtonText;
    }
}
