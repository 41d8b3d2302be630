package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of BookingDetails, filled by Gson from the server JSON (snake_case keys).
 */
public class BookingDetails {
    @Expose
    @SerializedName("user_booking_id")
    private int userBookingId;
    @Expose
    @SerializedName("user_booking_payment_id")
    private int userBookingPaymentId;

    public BookingDetails() {
    }

    public int getUserBookingId() {
        return userBookingId;
    }

    public void setUserBookingId(int userBookingId) {
        this.userBookingId = userBookingId;
    }

    public int getUserBookingPaymentId() {
        return userBookingPaymentId;
    }

    public void setUserBookingPaymentId(int userBookingPaymentId) {
        this.userBookingPaymentId = userBookingPaymentId;
    }
}
