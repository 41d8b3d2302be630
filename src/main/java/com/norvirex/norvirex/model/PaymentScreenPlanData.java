/*
 * Holds one plan offered on a payment screen. Gson fills the annotated fields from JSON keys such
 * as "plan_id" and "features_data", and the class moves between Android components as a
 * Parcelable. The no-argument constructor starts every string at "", every Integer at 0 and the
 * feature list empty, so a new object returns non-null values until a setter or a parcel read
 * stores null. writeToParcel and the Parcel constructor must visit the same twenty values in the
 * same order, because a Parcel is a flat stream with no field names. CREATOR is the entry point
 * Android uses to rebuild an instance through that constructor.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Field order in writeToParcel, not the declaration order here, fixes the parcel layout; productId
 * is written before productDescription even though it is declared after it.
 */
public final class PaymentScreenPlanData implements Parcelable {

    /**
     * Android looks up this public static field by name when unparceling; the null argument
     * selects the marker constructor, which only delegates to the private no-argument one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("plan_duration")
    private String planDuration;

    /**
     * Boxed so it can hold null, which a setter or a parcel that carried null can store; callers
     * that unbox it need a null check.
     */
    @Expose
    @SerializedName("plan_id")
    private Integer planId;

    /**
     * Kept as a boxed Integer that defaults to 0 rather than as a boolean; like the other Integer
     * fields it can become null, so unboxing needs a check.
     */
    @Expose
    @SerializedName("is_promocode_applicable")
    private Integer isPromocodeApplicable;

    @Expose
    @SerializedName("is_subscription_enabled_for_plan")
    private Integer isSubscriptionEnabledForPlan;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("plan_note")
    private String planNote;

    @Expose
    @SerializedName("plan_type")
    private String planType;

    @Expose
    @SerializedName("actual_price")
    private String actualPrice;

    @Expose
    @SerializedName("discount_price")
    private String discountPrice;

    @Expose
    @SerializedName("original_price")
    private String originalPrice;

    @Expose
    @SerializedName("tag_text")
    private String tagText;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("default_promocode")
    private String defaultPromocode;

    /**
     * getFeaturesData hands out this same list, so changes made by callers show up here and in the
     * next writeToParcel.
     */
    @Expose
    @SerializedName("features_data")
    private ArrayList<PaymentScreenPlanFeaturesData> featuresData;

    @Expose
    @SerializedName("product_description")
    private String productDescription;

    @Expose
    @SerializedName("product_id")
    private String productId;

    @Expose
    @SerializedName("is_default_subscription_on")
    private Integer isDefaultSubscriptionOn;

    /**
     * Starts null in both constructors and has no JSON annotations; the parcel code neither writes
     * nor reads it, so an instance rebuilt from a Parcel has it null until setFormattedPrice runs
     * again.
     */
    private String formattedPrice;

    /**
     * Gson builds objects through this constructor, so a JSON payload that lacks a key leaves that
     * field at "" or 0 instead of null.
     */
    public PaymentScreenPlanData() {
        this.title = "";
        this.icon = "";
        this.planDuration = "";
        this.planId = 0;
        this.isPromocodeApplicable = 0;
        this.isSubscriptionEnabledForPlan = 0;
        this.price = "";
        this.planNote = "";
        this.planType = "";
        this.actualPrice = "";
        this.discountPrice = "";
        this.originalPrice = "";
        this.tagText = "";
        this.note = "";
        this.currency = "";
        this.defaultPromocode = "";
        // An empty list here means getFeaturesData returns an empty list, not null, when the JSON
        // has no "features_data" key.
        this.featuresData = new ArrayList<>();
        this.productDescription = "";
        this.productId = "";
        this.isDefaultSubscriptionOn = 0;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final void setPlanDuration(String str) {
        this.planDuration = str;
    }

    public final void setPlanId(Integer num) {
        this.planId = num;
    }

    public final void setPromocodeApplicable(Integer num) {
        this.isPromocodeApplicable = num;
    }

    public final void setSubscriptionEnabledForPlan(Integer num) {
        this.isSubscriptionEnabledForPlan = num;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setPlanNote(String str) {
        this.planNote = str;
    }

    public final void setPlanType(String str) {
        this.planType = str;
    }

    public final void setActualPrice(String str) {
        this.actualPrice = str;
    }

    public final void setDiscountPrice(String str) {
        this.discountPrice = str;
    }

    public final void setOriginalPrice(String str) {
        this.originalPrice = str;
    }

    public final void setTagText(String str) {
        this.tagText = str;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final void setDefaultPromocode(String str) {
        this.defaultPromocode = str;
    }

    public final void setCurrency(String str) {
        this.currency = str;
    }

    public final void setProductDescription(String str) {
        this.productDescription = str;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getPlanDuration() {
        return this.planDuration;
    }

    public final Integer getPlanId() {
        return this.planId;
    }

    public final Integer isPromocodeApplicable() {
        return this.isPromocodeApplicable;
    }

    public final Integer isSubscriptionEnabledForPlan() {
        return this.isSubscriptionEnabledForPlan;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getPlanNote() {
        return this.planNote;
    }

    public final String getPlanType() {
        return this.planType;
    }

    public final String getActualPrice() {
        return this.actualPrice;
    }

    public final String getDiscountPrice() {
        return this.discountPrice;
    }

    public final String getOriginalPrice() {
        return this.originalPrice;
    }

    public final String getTagText() {
        return this.tagText;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getDefaultPromocode() {
        return this.defaultPromocode;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getProductDescription() {
        return this.productDescription;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final ArrayList<PaymentScreenPlanFeaturesData> getFeaturesData() {
        return this.featuresData;
    }

    /**
     * Replaces the list reference itself; a null passed here is handed unchanged to writeList in
     * writeToParcel.
     */
    public final void setFeaturesData(ArrayList<PaymentScreenPlanFeaturesData> arrayList) {
        this.featuresData = arrayList;
    }

    public final String getFormattedPrice() {
        return this.formattedPrice;
    }

    /**
     * The shown code gives formattedPrice a value only through this setter.
     */
    public final void setFormattedPrice(String str) {
        this.formattedPrice = str;
    }

    public final Integer isDefaultSubscriptionOn() {
        return this.isDefaultSubscriptionOn;
    }

    public final void setDefaultSubscriptionOn(Integer num) {
        this.isDefaultSubscriptionOn = num;
    }

    /**
     * Rebuilds instances from a Parcel for the Android framework; the public constructor that
     * takes a marker delegates to the private one and is the one the static field uses.
     */
    public static final class CREATOR implements Parcelable.Creator<PaymentScreenPlanData> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public PaymentScreenPlanData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads the values back in the order
            // writeToParcel wrote them.
            return new PaymentScreenPlanData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PaymentScreenPlanData[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires
            // for typed array reads.
            return new PaymentScreenPlanData[size];
        }
    }

    /**
     * Assigns the same defaults as the no-argument constructor, then overwrites each one from the
     * parcel, so a value written as null comes back null instead of "" or 0. Only featuresData
     * keeps its fresh list, which readList fills in place.
     */
    public PaymentScreenPlanData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        this.title = "";
        this.icon = "";
        this.planDuration = "";
        this.planId = 0;
        this.isPromocodeApplicable = 0;
        this.isSubscriptionEnabledForPlan = 0;
        this.price = "";
        this.planNote = "";
        this.planType = "";
        this.actualPrice = "";
        this.discountPrice = "";
        this.originalPrice = "";
        this.tagText = "";
        this.note = "";
        this.currency = "";
        this.defaultPromocode = "";
        this.featuresData = new ArrayList<>();
        this.productDescription = "";
        this.productId = "";
        this.isDefaultSubscriptionOn = 0;
        // readValue reads the type tag that writeValue stored and returns a String or null here,
        // so the cast holds only while this order matches writeToParcel.
        this.title = (String) parcel.readValue(String.class.getClassLoader());
        this.icon = (String) parcel.readValue(String.class.getClassLoader());
        this.planDuration = (String) parcel.readValue(String.class.getClassLoader());
        // Integer.TYPE is the primitive int class, whose getClassLoader returns null; readValue
        // rebuilds the boxed Integer from its type tag, not from the loader.
        this.planId = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isPromocodeApplicable = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.isSubscriptionEnabledForPlan = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
        this.price = (String) parcel.readValue(String.class.getClassLoader());
        this.planNote = (String) parcel.readValue(String.class.getClassLoader());
        this.planType = (String) parcel.readValue(String.class.getClassLoader());
        this.actualPrice = (String) parcel.readValue(String.class.getClassLoader());
        this.discountPrice = (String) parcel.readValue(String.class.getClassLoader());
        this.originalPrice = (String) parcel.readValue(String.class.getClassLoader());
        this.tagText = (String) parcel.readValue(String.class.getClassLoader());
        this.note = (String) parcel.readValue(String.class.getClassLoader());
        this.currency = (String) parcel.readValue(String.class.getClassLoader());
        this.defaultPromocode = (String) parcel.readValue(String.class.getClassLoader());
        // productId is read before productDescription to mirror writeToParcel; swapping the order
        // on only one side would put each string into the other's field.
        this.productId = (String) parcel.readValue(String.class.getClassLoader());
        this.productDescription = (String) parcel.readValue(String.class.getClassLoader());
        // readList appends into an existing list, so the list must be non-null before the call.
        // The Intrinsics.checkNotNull call below checks that.
        ArrayList<PaymentScreenPlanFeaturesData> arrayList = this.featuresData;
        Intrinsics.checkNotNull(arrayList);
        parcel.readList(arrayList, PaymentScreenPlanFeaturesData.class.getClassLoader());
        // This is the last value in the stream, after the list; reading it any earlier would take
        // list data as this flag.
        this.isDefaultSubscriptionOn = (Integer) parcel.readValue(Integer.TYPE.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Each writeValue stores a type tag and then the value, which lets null fields round-trip
        // as null.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(this.title);
        parcel.writeValue(this.icon);
        parcel.writeValue(this.planDuration);
        parcel.writeValue(this.planId);
        parcel.writeValue(this.isPromocodeApplicable);
        parcel.writeValue(this.isSubscriptionEnabledForPlan);
        parcel.writeValue(this.price);
        parcel.writeValue(this.planNote);
        parcel.writeValue(this.planType);
        parcel.writeValue(this.actualPrice);
        parcel.writeValue(this.discountPrice);
        parcel.writeValue(this.originalPrice);
        parcel.writeValue(this.tagText);
        parcel.writeValue(this.note);
        parcel.writeValue(this.currency);
        parcel.writeValue(this.defaultPromocode);
        parcel.writeValue(this.productId);
        parcel.writeValue(this.productDescription);
        // writeList stores the size and then writes each PaymentScreenPlanFeaturesData through its
        // own writeToParcel; readList in the Parcel constructor reverses this using that class's
        // loader.
        parcel.writeList(this.featuresData);
        parcel.writeValue(this.isDefaultSubscriptionOn);
    }
}
