/*
 * Holds one user's share of a split expense as Gson reads it from JSON: the amount, the user's id
 * and name, a settle-up flag, a note, the paid-on date, the payment method type, a profile photo
 * and a selected flag. Only the photo and the selected flag have setters, so every other field
 * keeps its parsed value.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of ExpensePerUserModel, filled by Gson from the server JSON (snake_case keys).
 */
public class ExpensePerUserModel {
    @Expose
    @SerializedName("split_user_amount")
    private String splitUserAmount;
    @Expose
    @SerializedName("split_user_id")
    private int splitUserId;
    @Expose
    @SerializedName("split_user_name")
    private String splitUserName;
    @Expose
    @SerializedName("is_settle_up")
    private int isSettleUp;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("paid_on_date")
    private String paidOnDate;
    @Expose
    @SerializedName("paid_payment_method_type")
    private String paidPaymentMethodType;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("is_selected")
    private boolean isSelected;

    public ExpensePerUserModel() {
    }

    public String getSplitUserAmount() {
        return splitUserAmount;
    }

    public int getSplitUserId() {
        return splitUserId;
    }

    public String getSplitUserName() {
        return splitUserName;
    }

    public int isSettleUp() {
        return isSettleUp;
    }

    public CharSequence getNote() {
        return note;
    }

    public String getPaidOnDate() {
        return paidOnDate;
    }

    public String getPaidPaymentMethodType() {
        return paidPaymentMethodType;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
