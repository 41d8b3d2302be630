/*
 * Describes one purchasable live-stream plan: its id, name, notes, prices held as strings,
 * currency, limits on innings and overs, store product details and several integer flags. Gson
 * fills it from JSON by the serialized names, and the Parcelable side writes the fields in
 * writeToParcel and rebuilds them through the Parcel constructor and CREATOR. The flag getters
 * return the raw Integer, so a caller must handle null before unboxing.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LiveSteamPlan implements Parcelable {

    /**
     * Android looks up this public static field by name when unparcelling, so it must stay named
     * CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @Expose
    @SerializedName("plan_id")
    private Integer planId;

    @Expose
    @SerializedName("plan_name")
    private String planName;

    @Expose
    @SerializedName("plan_note")
    private String planNote;

    @Expose
    @SerializedName("plan_type")
    private String planType;

    /**
     * Filled from plan_price or price, whichever the JSON supplies; the text is kept as received,
     * with no numeric parsing.
     */
    @Expose
    @SerializedName(value = "plan_price", alternate = "price")
    private String planPrice;

    @Expose
    @SerializedName("plan_actual_price")
    private String planActualPrice;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Carries no Gson annotations, unlike the other fields, yet it is still written to and read
     * from the parcel between isPlan and transactionId.
     */
    private Integer isCheck;

    @Expose
    @SerializedName("is_plan")
    private Integer isPlan;

    @Expose
    @SerializedName("streaming_paid_transaction_id")
    private Integer transactionId;

    @Expose
    @SerializedName("limit_innings")
    private Integer limitInnings;

    @Expose
    @SerializedName("limit_max_overs")
    private Integer limitMaxOvers;

    @Expose
    @SerializedName("is_free_plan")
    private Integer isFreePlan;

    @Expose
    @SerializedName("is_eligible_for_fifty_off")
    private Integer isEligibleForFiftyOff;

    @Expose
    @SerializedName("is_recommended")
    private Integer isRecommended;

    @Expose
    @SerializedName("is_disable_for_payment")
    private Integer isDisableForPayment;

    @Expose
    @SerializedName("product_id")
    private String productId;

    @Expose
    @SerializedName("product_description")
    private String productDescription;

    @Expose
    @SerializedName("product_title")
    private String productTitle;

    @Expose
    @SerializedName("save_text")
    private String saveText;

    @Expose
    @SerializedName("plan_offer_price")
    private String planOfferPrice;

    @Expose
    @SerializedName("renew_plan_note")
    private String renewPlanNote;

    /**
     * Starts at 0, so a plan whose JSON has no is_discount key reads as not discounted rather than
     * null.
     */
    @Expose
    @SerializedName("is_discount")
    private Integer isDiscount=0;

    /**
     * Keeps a value only if readValue returns an Integer, so a null written by writeValue stays
     * null. The order, planId, then six strings, then isPlan, isCheck and the other integers, must
     * match writeToParcel exactly, because a parcel has no field names.
     */
    public LiveSteamPlan(Parcel parcel) {
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.planId = value instanceof Integer ? (Integer) value : null;
        this.planName = parcel.readString();
        this.planNote = parcel.readString();
        this.planType = parcel.readString();
        this.planPrice = parcel.readString();
        this.planActualPrice = parcel.readString();
        this.currency = parcel.readString();
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isPlan = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isCheck = value instanceof Integer ? (Integer) value : null;
        // For example, a plan with no transaction id writes null and reads back transactionId as
        // null, not 0.
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.transactionId = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.limitInnings = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.limitMaxOvers = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isFreePlan = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isEligibleForFiftyOff = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isRecommended = value instanceof Integer ? (Integer) value : null;
        value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.isDisableForPayment = value instanceof Integer ? (Integer) value : null;
        this.productId = parcel.readString();
        this.productDescription = parcel.readString();
        this.productTitle = parcel.readString();
        this.saveText = parcel.readString();
        this.planOfferPrice = parcel.readString();
        this.isDiscount = parcel.readInt();
    }

    /**
     * Integers go through writeValue so nulls are kept; a new field has to be inserted at the same
     * position here and in the Parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.planId);
        parcel.writeString(this.planName);
        parcel.writeString(this.planNote);
        parcel.writeString(this.planType);
        parcel.writeString(this.planPrice);
        parcel.writeString(this.planActualPrice);
        parcel.writeString(this.currency);
        parcel.writeValue(this.isPlan);
        parcel.writeValue(this.isCheck);
        parcel.writeValue(this.transactionId);
        parcel.writeValue(this.limitInnings);
        parcel.writeValue(this.limitMaxOvers);
        parcel.writeValue(this.isFreePlan);
        parcel.writeValue(this.isEligibleForFiftyOff);
        parcel.writeValue(this.isRecommended);
        parcel.writeValue(this.isDisableForPayment);
        parcel.writeValue(this.productId);
        parcel.writeValue(this.productDescription);
        parcel.writeValue(this.productTitle);
        parcel.writeValue(this.saveText);
        parcel.writeValue(this.planOfferPrice);
        parcel.writeValue(this.isDiscount);
    }

    public int describeContents() {
        return 0;
    }

    public final Integer getPlanId() {
        return this.planId;
    }

    public final void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public final String getPlanName() {
        return this.planName;
    }

    public final void setPlanName(String planName) {
        this.planName = planName;
    }

    public final String getPlanNote() {
        return this.planNote;
    }

    public final void setPlanNote(String planNote) {
        this.planNote = planNote;
    }

    public final String getPlanType() {
        return this.planType;
    }

    public final void setPlanType(String planType) {
        this.planType = planType;
    }

    public final String getPlanPrice() {
        return this.planPrice;
    }

    public final void setPlanPrice(String planPrice) {
        this.planPrice = planPrice;
    }

    public final String getPlanActualPrice() {
        return this.planActualPrice;
    }

    public final void setPlanActualPrice(String planActualPrice) {
        this.planActualPrice = planActualPrice;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the raw Integer, which is null when the JSON lacked is_plan; check for null before
     * comparing it to a number.
     */
    public final Integer isPlan() {
        return this.isPlan;
    }

    public final void setPlan(Integer isPlan) {
        this.isPlan = isPlan;
    }

    public final Integer isCheck() {
        return this.isCheck;
    }

    public final void setCheck(Integer isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Null when the plan JSON had no streaming_paid_transaction_id, since this field has no
     * initial value.
     */
    public final Integer getTransactionId() {
        return this.transactionId;
    }

    public final void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Null when limit_innings is missing; the same holds for limitMaxOvers below.
     */
    public final Integer getLimitInnings() {
        return this.limitInnings;
    }

    public final void setLimitInnings(Integer limitInnings) {
        this.limitInnings = limitInnings;
    }

    public final Integer getLimitMaxOvers() {
        return this.limitMaxOvers;
    }

    public final void setLimitMaxOvers(Integer limitMaxOvers) {
        this.limitMaxOvers = limitMaxOvers;
    }

    public final Integer isFreePlan() {
        return this.isFreePlan;
    }

    public final void setFreePlan(Integer isFreePlan) {
        this.isFreePlan = isFreePlan;
    }

    public final Integer isEligibleForFiftyOff() {
        return this.isEligibleForFiftyOff;
    }

    public final void setEligibleForFiftyOff(Integer isEligibleForFiftyOff) {
        this.isEligibleForFiftyOff = isEligibleForFiftyOff;
    }

    public final Integer isRecommended() {
        return this.isRecommended;
    }

    public final void setRecommended(Integer isRecommended) {
        this.isRecommended = isRecommended;
    }

    public final Integer isDisableForPayment() {
        return this.isDisableForPayment;
    }

    public final void setDisableForPayment(Integer isDisableForPayment) {
        this.isDisableForPayment = isDisableForPayment;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getProductDescription() {
        return this.productDescription;
    }

    public final void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public final String getProductTitle() {
        return this.productTitle;
    }

    public final void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public final String getSaveText() {
        return this.saveText;
    }

    public final void setSaveText(String saveText) {
        this.saveText = saveText;
    }

    public final String getPlanOfferPrice() {
        return this.planOfferPrice;
    }

    public final void setPlanOfferPrice(String planOfferPrice) {
        this.planOfferPrice = planOfferPrice;
    }

    public final String getRenewPlanNote() {
        return this.renewPlanNote;
    }

    public final void setRenewPlanNote(String renewPlanNote) {
        this.renewPlanNote = renewPlanNote;
    }

    public final Integer isDiscount() {
        return this.isDiscount;
    }

    public final void setDiscount(Integer isDiscount) {
        this.isDiscount = isDiscount;
    }

    /**
     * Gson can create instances through this no-argument constructor, so field initialisers such
     * as the 0 for isDiscount run before the JSON values are applied.
     */
    public LiveSteamPlan() {
    }

    /**
     * Rebuilds instances from parcels for the framework and allocates typed arrays of the
     * requested size.
     */
    public static final class CREATOR implements Creator<LiveSteamPlan> {
        private CREATOR() {
        }

        public LiveSteamPlan createFromParcel(Parcel parcel) {
            return new LiveSteamPlan(parcel);
        }

        public LiveSteamPlan[] newArray(int size) {
            return new LiveSteamPlan[size];
        }
    }
}
