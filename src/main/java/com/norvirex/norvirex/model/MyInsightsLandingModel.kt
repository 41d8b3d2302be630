/*
 * Bundles three cards of the same MyInsightsLandingCardData shape into one response object that
 * can be parcelled. Gson fills them from the my_insights_data, claim_tshirt_data and
 * partner_shop_data keys. Each card is written as a nested Parcelable, so that card's own
 * writeToParcel and CREATOR handle its fields.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyInsightsLandingModel() : Parcelable {
    @Expose
    @SerializedName("my_insights_data")
    var myInsightsData: MyInsightsLandingCardData? = null

    @Expose
    @SerializedName("claim_tshirt_data")
    var claimTShirtData: MyInsightsLandingCardData? = null

    @Expose
    @SerializedName("partner_shop_data")
    var partnerShopData: MyInsightsLandingCardData? = null

    /**
     * The three cards must be read in the order they are written. A card left null (its key
     * absent from the response) comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        // The card class loader lets readValue find MyInsightsLandingCardData.CREATOR for the
        // class name stored in the parcel.
        myInsightsData = parcel.readValue(MyInsightsLandingCardData::class.java.classLoader) as MyInsightsLandingCardData?
        claimTShirtData = parcel.readValue(MyInsightsLandingCardData::class.java.classLoader) as MyInsightsLandingCardData?
        partnerShopData = parcel.readValue(MyInsightsLandingCardData::class.java.classLoader) as MyInsightsLandingCardData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a Parcelable, writeValue stores the class name and then calls its writeToParcel, and
        // the constructor's readValue reverses that.
        dest.writeValue(myInsightsData)
        dest.writeValue(claimTShirtData)
        dest.writeValue(partnerShopData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyInsightsLandingModel> {
        override fun createFromParcel(parcel: Parcel): MyInsightsLandingModel {
            return MyInsightsLandingModel(parcel)
        }

        override fun newArray(size: Int): Array<MyInsightsLandingModel?> {
            return arrayOfNulls(size)
        }
    }
}
