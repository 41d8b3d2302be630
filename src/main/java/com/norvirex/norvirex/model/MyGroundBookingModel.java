/*
 * Holds one ground booking as the server reports it, filled by Gson from snake_case JSON keys and
 * read back through getters. Only slotBookUserId can be changed after parsing, through its setter.
 * Every other field keeps the value Gson wrote, or its Java default when the key is absent. Dates,
 * times, amount and status stay strings exactly as sent, so callers do any parsing or formatting
 * themselves.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of MyGroundBookingModel, filled by Gson from the server JSON (snake_case keys).
 */
public class MyGroundBookingModel {
    @Expose
    @SerializedName("ground_name")
    private String groundName;
    @Expose
    @SerializedName("contact_name")
    private String contactName;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("team_logo")
    private String teamLogo;
    @Expose
    @SerializedName("slot_date")
    private String slotDate;
    @Expose
    @SerializedName("slot_time")
    private String slotTime;
    @Expose
    @SerializedName("ball_type")
    private String ballType;
    @Expose
    @SerializedName("amount_paid")
    private String amountPaid;
    @Expose
    @SerializedName("booking_status")
    private String bookingStatus;
    /**
     * Boxed Integer, so a reply without is_full_slot_book leaves this null rather than 0, and
     * callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("is_full_slot_book")
    private Integer isFullSlotBook;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("rejection_note")
    private String rejectionNote;
    @Expose
    @SerializedName("cancel_reason")
    private String cancelReason;
    /**
     * Primitive int, so a missing slot_book_user_id reads as 0 rather than null.
     */
    @Expose
    @SerializedName("slot_book_user_id")
    private int slotBookUserId;

    /**
     * Gson can create the instance through this constructor and then write fields reflectively.
     */
    public MyGroundBookingModel() {
    }

    public String getGroundName() {
        return groundName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public String getSlotTime() {
        return slotTime;
    }

    public String getBallType() {
        return ballType;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    /**
     * Returns the boxed value, which may be null; it is an Integer, not a boolean.
     */
    public Integer isFullSlotBook() {
        return isFullSlotBook;
    }

    public String getNote() {
        return note;
    }

    public String getRejectionNote() {
        return rejectionNote;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public int getSlotBookUserId() {
        return slotBookUserId;
    }

    /**
     * The one setter in the class; every other field is read-only after parsing.
     */
    public void setSlotBookUserId(int slotBookUserId) {
        this.slotBookUserId = slotBookUserId;
    }
}
