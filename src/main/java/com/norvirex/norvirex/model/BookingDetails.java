/*
 * Carries one slot booking as the server returns it: booking and payment ids, ground and slot,
 * contact and team, status and role, money amounts, and several numeric flags. Gson fills it
 * through the @SerializedName keys. Only the two ids have setters, so every other field stays
 * read-only after parsing.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BookingDetails, filled by Gson from the server JSON (snake_case keys).
 */
public class BookingDetails {
    /**
     * Both ids are primitive ints and read 0 when their keys are absent.
     */
    @Expose
    @SerializedName("user_booking_id")
    private int userBookingId;
    @Expose
    @SerializedName("user_booking_payment_id")
    private int userBookingPaymentId;

    @Expose
    @SerializedName("ground_name")
    private String groundName;
    @Expose
    @SerializedName("slot_date")
    private String slotDate;
    @Expose
    @SerializedName("slot_start_time")
    private String slotStartTime;
    @Expose
    @SerializedName("ball_type")
    private String ballType;
    @Expose
    @SerializedName("contact_name")
    private String contactName;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    /**
     * Boxed Integer, so a missing or null user_id stays null; assigning getUserId() to an int then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("user_id")
    private Integer userId;
    @Expose
    @SerializedName("team_name")
    private String teamName;
    @Expose
    @SerializedName("team_logo")
    private String teamLogo;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("booking_status")
    private String bookingStatus;
    @Expose
    @SerializedName("i_am_role")
    private String iAmRole;
    /**
     * Deposit, due and refund amounts are Strings as sent; they must be parsed before any sum or
     * comparison, and parsing null or non-numeric text throws.
     */
    @Expose
    @SerializedName("deposit_amount")
    private String depositAmount;
    @Expose
    @SerializedName("due_amount")
    private String dueAmount;
    @Expose
    @SerializedName("refund_amount")
    private String refundAmount;
    @Expose
    @SerializedName("cancel_reason")
    private String cancelReason;
    @Expose
    @SerializedName("reject_note")
    private String rejectNote;
    /**
     * The five flags are boxed Integers that stay null when their keys are absent, and their
     * is-named getters return Integer, not boolean. A test such as
     * Integer.valueOf(1).equals(isFullSlotBook()) avoids the unboxing NullPointerException that a
     * direct == 1 would throw on null.
     */
    @Expose
    @SerializedName("is_booked_all_day")
    private Integer isBookedAllDay;
    @Expose
    @SerializedName("is_booked_by_ground_owner")
    private Integer isBookedByGroundOwner;
    @Expose
    @SerializedName("is_enable_for_default_full_booking")
    private Integer isEnableForDefaultFullBooking;
    @Expose
    @SerializedName("is_full_payment_received")
    private Integer isFullPaymentReceived;
    @Expose
    @SerializedName("is_full_slot_book")
    private Integer isFullSlotBook;

    /**
     * No-arg constructor for Gson.
     */
    public BookingDetails() {
    }

    public int getUserBookingId() {
        return userBookingId;
    }

    /**
     * This and setUserBookingPaymentId are the only mutators; they let the ids be changed after
     * parsing.
     */
    public void setUserBookingId(int userBookingId) {
        this.userBookingId = userBookingId;
    }

    public int getUserBookingPaymentId() {
        return userBookingPaymentId;
    }

    public void setUserBookingPaymentId(int userBookingPaymentId) {
        this.userBookingPaymentId = userBookingPaymentId;
    }

    public String getGroundName() {
        return groundName;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public String getSlotStartTime() {
        return slotStartTime;
    }

    public String getBallType() {
        return ballType;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getIAmRole() {
        return iAmRole;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getRejectNote() {
        return rejectNote;
    }

    public Integer isBookedAllDay() {
        return isBookedAllDay;
    }

    public Integer isBookedByGroundOwner() {
        return isBookedByGroundOwner;
    }

    public Integer isEnableForDefaultFullBooking() {
        return isEnableForDefaultFullBooking;
    }

    public Integer isFullPaymentReceived() {
        return isFullPaymentReceived;
    }

    public Integer isFullSlotBook() {
        return isFullSlotBook;
    }
}
