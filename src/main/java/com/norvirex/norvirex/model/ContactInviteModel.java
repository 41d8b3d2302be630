/*
 * Holds one contact of an invite list, built either by Gson through the empty constructor or by
 * hand from an org.json object with the same keys; only the invite flag can change afterwards.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ContactInviteModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ContactInviteModel {
    @Expose
    @SerializedName("contact_name")
    private String contactName;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("is_invite")
    private boolean isInvite;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("is_selected")
    private boolean isSelected;

    public ContactInviteModel() {
    }

    public String getContactName() {
        return contactName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * A contact of the invite list reply (the keys above).
     */
    public ContactInviteModel(org.json.JSONObject json) {
        contactName = json.optString("contact_name");
        countryCode = json.optString("country_code");
        // Takes the flag as the number 1 or as the boolean true: optInt yields 0 for a boolean and
        // optBoolean yields false for a number, so either test alone would miss one of the two
        // forms.
        isInvite = json.optInt("is_invite") == 1 || json.optBoolean("is_invite");
        mobile = json.optString("mobile");
        isSelected = json.optBoolean("is_selected");
    }

    public void setInvite(boolean isInvite) {
        this.isInvite = isInvite;
    }
}
