/*
 * Holds the device list, title, note and renew flag of a payment screen as Gson reads them from
 * server JSON.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Model of PaymentDetails, filled by Gson from the server JSON (snake_case keys).
 */
public class PaymentDetails {
    /**
     * devices is null, not an empty list, when the key is absent.
     */
    @Expose
    @SerializedName("devices")
    private ArrayList<Device> devices;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("device_note")
    private String deviceNote;
    /**
     * isRenew is a boxed Integer, so it is null when the key is missing and must be checked before
     * unboxing to int.
     */
    @Expose
    @SerializedName("is_renew")
    private Integer isRenew;

    public PaymentDetails() {
    }

    public ArrayList<Device> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<Device> devices) {
        this.devices = devices;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeviceNote() {
        return deviceNote;
    }

    public Integer getIsRenew() {
        return isRenew;
    }
}
