package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of Devices, filled by Gson from the server JSON (snake_case keys).
 */
public class Devices {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("devices")
    private Object devices;

    public Devices() {
    }

    public String getTitle() {
        return title;
    }

    public Object getDevices() {
        return devices;
    }
}
