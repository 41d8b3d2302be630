/*
 * Carries the fields of a ground being added or updated, under the snake_case keys Gson writes.
 * There are no getters or setters, so outside Gson the full constructor is the only way to fill
 * it.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ground to add (booking/add-ground) or update: the fields of the ground registration form,
 * under the keys of the ground rows (name, city_id, price ...).
 */
public class GroundRegistrationRequest {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    @Expose
    @SerializedName("ground_id")
    private int groundId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @Expose
    @SerializedName("primary_mobile")
    private String primaryMobile;
    @Expose
    @SerializedName("secondary_mobile")
    private String secondaryMobile;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    /**
     * The fees and boundary lengths are kept as text rather than numbers, so they go out exactly
     * as passed in, with no parsing or range check here.
     */
    @Expose
    @SerializedName("min_fees")
    private String minFees;
    @Expose
    @SerializedName("max_fees")
    private String maxFees;
    @Expose
    @SerializedName("shortest_boundary")
    private String shortestBoundary;
    @Expose
    @SerializedName("longest_boundary")
    private String longestBoundary;
    @Expose
    @SerializedName("about_us")
    private String aboutUs;

    public GroundRegistrationRequest() {
    }

    /**
     * The arguments are positional and many neighbouring ones are Strings. Swapping minFees and
     * maxFees, or the two mobile numbers, still compiles and silently stores each value under the
     * other key.
     */
    public GroundRegistrationRequest(int groundId, String name, String contactPersonName, String primaryMobile, String secondaryMobile,
                                     String email, String address, int cityId, String minFees, String maxFees,
                                     String shortestBoundary, String longestBoundary, String aboutUs) {
        this.groundId = groundId;
        this.name = name;
        this.contactPersonName = contactPersonName;
        this.primaryMobile = primaryMobile;
        this.secondaryMobile = secondaryMobile;
        this.email = email;
        this.address = address;
        this.cityId = cityId;
        this.minFees = minFees;
        this.maxFees = maxFees;
        this.shortestBoundary = shortestBoundary;
        this.longestBoundary = longestBoundary;
        this.aboutUs = aboutUs;
    }
}
