package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of RepresentativeListModel, filled by Gson from the server JSON (snake_case keys).
 */
public class RepresentativeListModel {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("designation")
    private String designation;
    @Expose
    @SerializedName("service_id")
    private int serviceId;
    @Expose
    @SerializedName("photo")
    private String photo;

    public RepresentativeListModel() {
    }

    public String getName() {
        return name;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDesignation() {
        return designation;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getPhoto() {
        return photo;
    }
}
