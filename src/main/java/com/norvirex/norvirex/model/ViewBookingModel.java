/*
 * Holds one booking as Gson reads it from the server's JSON. Each field is bound to its snake_case
 * key and exposed only through getters, so nothing here changes it after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ViewBookingModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ViewBookingModel {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * Kept as an int. A key absent from the JSON leaves it 0, just as absent strings stay null.
     */
    @Expose
    @SerializedName("status_flag")
    private int statusFlag;
    @Expose
    @SerializedName("slot_date")
    private String slotDate;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("contact_name")
    private String contactName;
    /**
     * Read as a JSON number into a long; the getter returns it unchanged, and 0 when the key is
     * absent.
     */
    @Expose
    @SerializedName("contact_number")
    private long contactNumber;
    @Expose
    @SerializedName("is_booked_both_team")
    private int isBookedBothTeam;

    public ViewBookingModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getContactName() {
        return contactName;
    }

    public long getContactNumber() {
        return contactNumber;
    }

    /**
     * Returns the raw int from is_booked_both_team rather than a boolean, so callers compare it to
     * a value themselves.
     */
    public int isBookedBothTeam() {
        return isBookedBothTeam;
    }
}
