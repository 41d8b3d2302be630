/*
 * Groups chart types, a card and two landing cards, parsed from JSON by Gson and moved between
 * Android components as a Parcelable. Unlike the other models here, every field starts as null, so
 * a key missing from the JSON leaves its field null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetProPersonalizedModel() : Parcelable {
    @SerializedName("chart_types")
    @Expose
    var chartTypes: ChartTypes? = null
        get() = field

    /*
   * card_data
    */
    @SerializedName("card_data")
    @Expose

    var proPersonalizedCardData: ProPersonalizedCardData? = null


    /*
    * claim_tshirt_data
    */
    @SerializedName("claim_tshirt_data")
    @Expose

    var claimTShirtData: MyInsightsLandingCardData? = null

    /*
    * partner_shop_data
    */
    @SerializedName("partner_shop_data")
    @Expose

    var partnerShopData: MyInsightsLandingCardData? = null


    constructor(parcel: Parcel) : this() {
        // Each readValue rebuilds an object that writeValue tagged with its type, using the class
        // loader of the expected type. The four reads follow the write order, and because the last
        // two share a type, swapping them would exchange the cards without any error.
        chartTypes = parcel.readValue(ChartTypes::class.java.classLoader) as ChartTypes?
        proPersonalizedCardData = parcel.readValue(ProPersonalizedCardData::class.java.classLoader) as ProPersonalizedCardData?
        claimTShirtData = parcel.readValue(MyInsightsLandingCardData::class.java.classLoader) as MyInsightsLandingCardData?
        partnerShopData = parcel.readValue(MyInsightsLandingCardData::class.java.classLoader) as MyInsightsLandingCardData?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(chartTypes)
        dest.writeValue(proPersonalizedCardData)
        dest.writeValue(claimTShirtData)
        dest.writeValue(partnerShopData)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetProPersonalizedModel> {
        override fun createFromParcel(parcel: Parcel): GetProPersonalizedModel {
            return GetProPersonalizedModel(parcel)
        }

        override fun newArray(size: Int): Array<GetProPersonalizedModel?> {
            return arrayOfNulls(size)
        }
    }
}
