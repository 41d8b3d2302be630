/*
 * Describes one coaching-centre listing: centre name, agr_group text, address, price, media,
 * centre id, contact name and number, and city. It is filled either by Gson through the
 * @SerializedName keys or by hand from an org.json JSONObject that uses the same keys. Only
 * getters are exposed, so the values do not change after construction.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import org.json.JSONObject;

/**
 * Model of BookCoachModel, filled by Gson from the server JSON (snake_case keys).
 */
public class BookCoachModel {
    @Expose
    @SerializedName("center_name")
    private String centerName;
    @Expose
    @SerializedName("agr_group")
    private String agrGroup;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("media")
    private String media;
    /**
     * The only numeric field; it is 0 when the key is missing.
     */
    @Expose
    @SerializedName("center_id")
    private int centerId;
    @Expose
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("city_name")
    private String cityName;

    /**
     * Used by Gson, which then sets the fields directly.
     */
    public BookCoachModel() {
    }

    /**
     * Each key is read with an opt method, so a missing or wrongly typed key gives that method's
     * default (0 for centerId) instead of a JSONException; json itself must be non-null, or the
     * first call throws NullPointerException.
     */
    public BookCoachModel(JSONObject json) {
        centerName = json.optString("center_name");
        agrGroup = json.optString("agr_group");
        address = json.optString("address");
        price = json.optString("price");
        media = json.optString("media");
        centerId = json.optInt("center_id");
        contactPersonName = json.optString("contact_person_name");
        contactNumber = json.optString("contact_number");
        cityName = json.optString("city_name");
    }

    public String getCenterName() {
        return centerName;
    }

    public String getAgrGroup() {
        return agrGroup;
    }

    public String getAddress() {
        return address;
    }

    public String getPrice() {
        return price;
    }

    public String getMedia() {
        return media;
    }

    public int getCenterId() {
        return centerId;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCityName() {
        return cityName;
    }
}
