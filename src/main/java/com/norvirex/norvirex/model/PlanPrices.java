/*
 * Carries the price strings for one plan (amount, unit, saving amount, off amount and monthly
 * price), mapped from JSON keys and passed between components as a Parcelable. The no-argument
 * constructor sets nothing, so every field is null until Gson or a setter fills it. Parceling uses
 * writeString and readString on five values in one fixed order, and null strings survive the round
 * trip as null.
 */
package com.norvirex.norvirex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlanPrices implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(null);

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("saving_amount")
    private String savingAmount;

    @Expose
    @SerializedName("off_amount")
    private String offAmount;

    @Expose
    @SerializedName("monthly_price")
    private String monthlyPrice;

    /**
     * Leaves all five fields null; the Parcel constructor calls it first, and that changes nothing
     * before the reads.
     */
    public PlanPrices() {
    }

    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(String str) {
        this.amount = str;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final void setUnit(String str) {
        this.unit = str;
    }

    public final String getSavingAmount() {
        return this.savingAmount;
    }

    public final void setSavingAmount(String str) {
        this.savingAmount = str;
    }

    public final String getOffAmount() {
        return this.offAmount;
    }

    public final void setOffAmount(String str) {
        this.offAmount = str;
    }

    public final String getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public final void setMonthlyPrice(String str) {
        this.monthlyPrice = str;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class CREATOR implements Parcelable.Creator<PlanPrices> {
        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public PlanPrices createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlanPrices(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PlanPrices[] newArray(int size) {
            return new PlanPrices[size];
        }
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them; readString returns
     * null wherever writeString wrote null.
     */
    public PlanPrices(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.amount = parcel.readString();
        this.unit = parcel.readString();
        this.savingAmount = parcel.readString();
        this.offAmount = parcel.readString();
        this.monthlyPrice = parcel.readString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order here defines the stream layout: amount, unit, savingAmount, offAmount, then
        // monthlyPrice. Any change must be made in the Parcel constructor as well.
        parcel.writeString(this.amount);
        parcel.writeString(this.unit);
        parcel.writeString(this.savingAmount);
        parcel.writeString(this.offAmount);
        parcel.writeString(this.monthlyPrice);
    }
}
