/*
 * Holds one device entry parsed by Gson; every field has a setter, so the object can also be
 * filled by hand.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of Device, filled by Gson from the server JSON (snake_case keys).
 */
public class Device {
    /**
     * An int, so a reply without tracker_id leaves it at 0.
     */
    @Expose
    @SerializedName("tracker_id")
    private int trackerId;
    @Expose
    @SerializedName("device_info")
    private String deviceInfo;
    @Expose
    @SerializedName("device_id")
    private String deviceId;

    public Device() {
    }

    public int getTrackerId() {
        return trackerId;
    }

    public void setTrackerId(int trackerId) {
        this.trackerId = trackerId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
