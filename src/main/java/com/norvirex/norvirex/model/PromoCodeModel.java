/*
 * Describes a promo code: a numeric id, the code text, a description and the plans it applies to.
 * Gson reads it from JSON, and it is passed around as a Parcelable. writeToParcel writes the three
 * scalars with writeValue and then the list with writeList. The Parcel constructor reads them back
 * in that same order. validPlans starts as an empty list, while the other fields start as null.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class PromoCodeModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR(null);
    @Expose
    @SerializedName("coupon_id")
    private Integer couponId;
    @Expose
    @SerializedName("coupon_code")
    private String couponCode;
    @Expose
    @SerializedName("coupon_description")
    private String couponDescription;
    /**
     * Empty by default, so JSON without valid_plans leaves an empty list rather than null when
     * Gson uses the no-argument constructor.
     */
    @Expose
    @SerializedName("valid_plans")
    private List<String> validPlans = new ArrayList<>();

    public final String getCouponCode() {
        return this.couponCode;
    }

    public final void setCouponCode(String str) {
        this.couponCode = str;
    }

    public final String getCouponDescription() {
        return this.couponDescription;
    }

    public final void setCouponDescription(String str) {
        this.couponDescription = str;
    }

    public final Integer getCouponId() {
        return this.couponId;
    }

    public final void setCouponId(Integer num) {
        this.couponId = num;
    }

    public final List<String> getValidPlans() {
        return this.validPlans;
    }

    /**
     * Stores the given reference itself, null included, so later changes to the caller's list show
     * up here.
     */
    public final void setValidPlans(List<String> list) {
        this.validPlans = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeValue(couponId);
        parcel.writeValue(couponCode);
        parcel.writeValue(couponDescription);
        // The list goes last, after the three tagged values. writeList writes its size and
        // elements.
        parcel.writeList(validPlans);
    }

    public PromoCodeModel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // A fresh empty list is created here for readList to append the parceled plans into.
        validPlans = new ArrayList<>();
        // The reads follow the write order: couponId, couponCode, couponDescription, then the
        // list.
        couponId = (Integer) parcel.readValue(int.class.getClassLoader());
        couponCode = (String) parcel.readValue(String.class.getClassLoader());
        couponDescription = (String) parcel.readValue(String.class.getClassLoader());
        List<String> list = validPlans;
        // readList appends the parceled elements into the list just created.
        if (list != null) {
            parcel.readList(list, ProChildABTesting.class.getClassLoader());
        }
    }

    public PromoCodeModel() {
    }

    public static final class CREATOR implements Parcelable.Creator<PromoCodeModel> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public PromoCodeModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Delegates to the Parcel constructor.
            return new PromoCodeModel(parcel);
        }

        @Override
        public PromoCodeModel[] newArray(int i) {
            // Array of i null slots.
            return new PromoCodeModel[i];
        }
    }
}
