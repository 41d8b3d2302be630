/*
 * Pairs a product id with its price text, both plain Strings, which Gson maps under the keys
 * "productId" and "productPrice" and which Android can parcel. writeToParcel writes the id and
 * then the price, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class InAppProduct implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("productId")
    private String productId;
    @Expose
    @SerializedName("productPrice")
    private String productPrice;

    public InAppProduct(String productId, String productPrice) {
        this.productId = productId;
        this.productPrice = productPrice;
    }

    public InAppProduct(Parcel parcel) {
        // Must read in the same order writeToParcel writes; swapping the two reads would swap id
        // and price with no error.
        this.productId = parcel.readString();
        this.productPrice = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductPrice() {
        return this.productPrice;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and readString returns it as null, so a missing id or price
        // survives the round trip.
        parcel.writeString(this.productId);
        parcel.writeString(this.productPrice);
    }

    public static final class CREATOR implements Parcelable.Creator<InAppProduct> {
        private CREATOR() {
        }

        @Override
        public InAppProduct createFromParcel(Parcel parcel) {
            return new InAppProduct(parcel);
        }

        @Override
        public InAppProduct[] newArray(int i) {
            // Returns an array of the given size with every slot null.
            return new InAppProduct[i];
        }
    }
}
