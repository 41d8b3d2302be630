/*
 * Carries the texts, button labels and promo-code settings that Gson fills from JSON by each
 * @SerializedName, and makes them Parcelable so they can be passed between Android components.
 * writeToParcel writes the nine fields with writeValue, and the Parcel constructor reads them back
 * with readValue in the identical order, so both sequences must change together.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPersonalizedCardData() : Parcelable {
    /**
     * The empty strings and 0 are the starting values of a new instance. They also survive a Gson
     * parse whose JSON lacks the key, since Gson builds the object through the no-arg constructor.
     */
    @Expose
    @SerializedName("header_text")
    var headerText: String? = ""

    @Expose
    @SerializedName("chart_footer_text")
    var chartFooterText: String? = ""

    @Expose
    @SerializedName("last_card_header_text")
    var lastCardHeaderText: String? = ""

    @Expose
    @SerializedName("last_card_text")
    var lastCardText: String? = ""

    @Expose
    @SerializedName("last_card_button_primary")
    var lastCardButtonPrimary: String? = ""

    @Expose
    @SerializedName("last_card_button_secondary")
    var lastCardButtonSecondary: String? = ""

    @Expose
    @SerializedName("last_card_footer_text")
    var lastCardFooterText: String? = ""

    @Expose
    @SerializedName("is_promocode")
    var isPromoCode: Int? = 0

    @Expose
    @SerializedName("promo_code")
    var promoCode: String? = ""


    /**
     * Unlike the field defaults, a field that was null when written is read back as null, not as
     * an empty string or 0.
     */
    constructor(parcel: Parcel) : this() {
        headerText = parcel.readValue(String::class.java.classLoader) as String?
        chartFooterText = parcel.readValue(String::class.java.classLoader) as String?
        lastCardHeaderText = parcel.readValue(String::class.java.classLoader) as String?
        lastCardText = parcel.readValue(String::class.java.classLoader) as String?
        lastCardButtonPrimary = parcel.readValue(String::class.java.classLoader) as String?
        lastCardButtonSecondary = parcel.readValue(String::class.java.classLoader) as String?
        lastCardFooterText = parcel.readValue(String::class.java.classLoader) as String?
        // Int::class.java is the primitive int class. readValue still returns the boxed Integer
        // that writeValue tagged, or null, and the nullable cast keeps either.
        isPromoCode = parcel.readValue(Int::class.java.classLoader) as Int?
        promoCode = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Strings and the boxed Int are written with a type tag before the value, which lets readValue
     * rebuild them, including null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(headerText)
        dest.writeValue(chartFooterText)
        dest.writeValue(lastCardHeaderText)
        dest.writeValue(lastCardText)
        dest.writeValue(lastCardButtonPrimary)
        dest.writeValue(lastCardButtonSecondary)
        dest.writeValue(lastCardFooterText)
        dest.writeValue(isPromoCode)
        dest.writeValue(promoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProPersonalizedCardData> {
        override fun createFromParcel(parcel: Parcel): ProPersonalizedCardData {
            return ProPersonalizedCardData(parcel)
        }

        override fun newArray(size: Int): Array<ProPersonalizedCardData?> {
            return arrayOfNulls(size)
        }
    }
}
