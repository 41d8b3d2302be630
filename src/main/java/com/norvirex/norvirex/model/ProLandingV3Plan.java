/*
 * Holds one subscription plan offer for a landing screen. Gson fills it from JSON through the
 * annotated fields, and Android components pass it around as a Parcelable. writeToParcel and the
 * Parcel constructor handle all thirteen fields in the same order, because a parcel carries values
 * by position, not by name. formattedPrice is the only field with no JSON annotation; it is set
 * through its setter and carried by the parcel.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ProLandingV3Plan implements Parcelable {
    /**
     * Android looks up this static field named CREATOR to rebuild instances from a parcel. The
     * null argument selects the marker constructor, which only delegates to the private one.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Gson builds instances through the no-argument constructor when one exists, so a key missing
     * from the JSON leaves the non-null default given here and below.
     */
    @Expose
    @SerializedName("title")
    private String title = "";

    @Expose
    @SerializedName("note")
    private String note = "";

    @Expose
    @SerializedName("duration")
    private String duration = "";

    @Expose
    @SerializedName("plan_id")
    private Integer planId = 0;

    /**
     * Starts as an empty list so the Parcel constructor can read the parceled entries straight
     * into it.
     */
    @Expose
    @SerializedName("features")
    private ArrayList<String> features = new ArrayList<>();

    /**
     * A boxed Integer rather than a boolean. It holds null after a null was parceled or passed to
     * setPopular, so unboxing it can throw.
     */
    @Expose
    @SerializedName("is_popular")
    private Integer isPopular = 0;

    @Expose
    @SerializedName("price")
    private String price = "";

    @Expose
    @SerializedName("currency")
    private String currency = "";

    @Expose
    @SerializedName("tag_text")
    private String tagText = "";

    @Expose
    @SerializedName("button_text")
    private String buttonText = "";

    @Expose
    @SerializedName("product_description")
    private String productDescription = "";

    @Expose
    @SerializedName("product_id")
    private String productId = "";

    private String formattedPrice = "";

    public final Integer isPopular() {
        return isPopular;
    }

    public final Integer getPlanId() {
        return planId;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getDuration() {
        return duration;
    }

    public final String getFormattedPrice() {
        return formattedPrice;
    }

    public final String getProductDescription() {
        return productDescription;
    }

    public final String getProductId() {
        return productId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTagText() {
        return tagText;
    }

    public final String getPrice() {
        return price;
    }

    public final String getNote() {
        return note;
    }

    public final String getCurrency() {
        return currency;
    }

    public final ArrayList<String> getFeatures() {
        return features;
    }

    public final void setButtonText(String str) {
        buttonText = str;
    }

    public final void setDuration(String str) {
        duration = str;
    }

    public final void setTagText(String str) {
        tagText = str;
    }

    public final void setCurrency(String str) {
        currency = str;
    }

    public final void setFeatures(ArrayList<String> arrayList) {
        features = arrayList;
    }

    public final void setNote(String str) {
        note = str;
    }

    public final void setPlanId(Integer num) {
        planId = num;
    }

    public final void setPopular(Integer num) {
        isPopular = num;
    }

    public final void setTitle(String str) {
        title = str;
    }

    public final void setPrice(String str) {
        price = str;
    }

    public final void setFormattedPrice(String str) {
        formattedPrice = str;
    }

    public final void setProductDescription(String str) {
        productDescription = str;
    }

    public final void setProductId(String str) {
        productId = str;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Rejects a null destination before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // writeValue stores a type tag with each value, so null strings and null Integers survive
        // the round trip and come back as null.
        parcel.writeValue(title);
        parcel.writeValue(note);
        parcel.writeValue(duration);
        parcel.writeValue(planId);
        // writeList writes the size and then each element. The constructor reads it back with
        // readList from this same slot.
        parcel.writeList(features);
        parcel.writeValue(isPopular);
        parcel.writeValue(price);
        parcel.writeValue(currency);
        parcel.writeValue(tagText);
        parcel.writeValue(buttonText);
        // productId is written before productDescription, the reverse of their declaration order.
        // The constructor reads them in this written order, so both sides must change together.
        parcel.writeValue(productId);
        parcel.writeValue(productDescription);
        parcel.writeValue(formattedPrice);
    }

    public ProLandingV3Plan(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Field initializers have already run by this point, so each read replaces a default. A
        // value that was written as null comes back as null.
        title = (String) parcel.readValue(String.class.getClassLoader());
        note = (String) parcel.readValue(String.class.getClassLoader());
        duration = (String) parcel.readValue(String.class.getClassLoader());
        planId = (Integer) parcel.readValue(int.class.getClassLoader());
        // features still holds the empty list from its initializer, so readList appends the
        // parceled entries into it instead of allocating a new list.
        ArrayList<String> arrayList = features;
        Intrinsics.checkNotNull(arrayList);
        parcel.readList(arrayList, String.class.getClassLoader());
        isPopular = (Integer) parcel.readValue(int.class.getClassLoader());
        price = (String) parcel.readValue(String.class.getClassLoader());
        currency = (String) parcel.readValue(String.class.getClassLoader());
        tagText = (String) parcel.readValue(String.class.getClassLoader());
        buttonText = (String) parcel.readValue(String.class.getClassLoader());
        productId = (String) parcel.readValue(String.class.getClassLoader());
        productDescription = (String) parcel.readValue(String.class.getClassLoader());
        formattedPrice = (String) parcel.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field at its initializer default: empty strings, zero Integers and an empty
     * features list.
     */
    public ProLandingV3Plan() {
    }

    public static final class CREATOR implements Parcelable.Creator<ProLandingV3Plan> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public ProLandingV3Plan createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor, which consumes values in the order
            // writeToParcel produced them.
            return new ProLandingV3Plan(parcel);
        }

        @Override
        public ProLandingV3Plan[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new ProLandingV3Plan[i];
        }
    }
}
