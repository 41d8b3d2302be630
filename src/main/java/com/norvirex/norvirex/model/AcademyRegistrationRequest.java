/*
 * Carries the form's values as one Gson body; the nine-argument constructor fills every field, and
 * the empty one leaves numbers at 0 and text at null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An academy (coaching centre) to add (booking/add-coaching-center) or update: the fields of the
 * academy registration form, under the keys of the academy rows (center_name, contact_number ...).
 */
public class AcademyRegistrationRequest {
    @Expose
    @SerializedName("center_id")
    private int centerId;
    @Expose
    @SerializedName("center_name")
    private String centerName;
    @Expose
    @SerializedName("contact_person_name")
    private String contactPersonName;
    @Expose
    @SerializedName("contact_number")
    private String contactNumber;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city_id")
    private int cityId;
    /**
     * Kept as the form's text, not parsed to a number.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("facilities")
    private String facilities;
    @Expose
    @SerializedName("about_us")
    private String aboutUs;

    public AcademyRegistrationRequest() {
    }

    /**
     * There are no getters, so Gson's field access is the only reader of these values. Argument
     * order must follow the field list: four neighbouring parameters are all String, so a swap
     * still compiles.
     */
    public AcademyRegistrationRequest(int centerId, String centerName, String contactPersonName, String contactNumber, String address,
                                      int cityId, String price, String facilities, String aboutUs) {
        this.centerId = centerId;
        this.centerName = centerName;
        this.contactPersonName = contactPersonName;
        this.contactNumber = contactNumber;
        this.address = address;
        this.cityId = cityId;
        this.price = price;
        this.facilities = facilities;
        this.aboutUs = aboutUs;
    }
}
