/*
 * Describes one landing card as Gson reads it from JSON: two header lines, a description, media,
 * two button labels, a footer, a background color and a display flag. It also carries the card
 * through a Parcel. Because the class has a no-argument primary constructor, a key missing from
 * the JSON keeps its declared default instead of becoming null. writeToParcel and the parcel
 * constructor walk the nine fields in one fixed order, and both must keep it.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyInsightsLandingCardData() : Parcelable {
    @Expose
    @SerializedName("header_text_one")
    var headerTextOne: String? = ""

    @Expose
    @SerializedName("header_text_two")
    var headerTextTwo: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("media_url")
    var mediaUrl: String? = ""

    @Expose
    @SerializedName("primary_button_text")
    var primaryButtonText: String? = ""
    @Expose
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String? = ""

    @Expose
    @SerializedName("footer_note")
    var footerNote: String? = ""

    @Expose
    @SerializedName("bg_color")
    var bgColor: String? = ""

    /**
     * Kept as a boxed, nullable Int, so writeValue tags it as an Integer value and can also record
     * null.
     */
    @Expose
    @SerializedName("is_display")
    var isDisplay: Int? = 0

    /**
     * Reads follow the write order in writeToParcel. Each value is cast to a nullable type, so
     * a field written as null reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        // The class loader argument matters only for Parcelable values, so String and Integer
        // entries read back the same whichever loader is passed.
        headerTextOne = parcel.readValue(String::class.java.classLoader) as String?
        headerTextTwo = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        mediaUrl = parcel.readValue(String::class.java.classLoader) as String?
        primaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        secondaryButtonText = parcel.readValue(String::class.java.classLoader) as String?
        footerNote = parcel.readValue(String::class.java.classLoader) as String?
        bgColor = parcel.readValue(String::class.java.classLoader) as String?
        isDisplay = parcel.readValue(Int::class.java.classLoader) as Int?
    }


    /**
     * writeValue puts a type tag before each value and gives null its own tag, so nullable fields
     * need no separate presence flag. If two lines here were swapped without the same swap in the
     * constructor, the bg_color text could end up in footerNote.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(headerTextOne)
        dest.writeValue(headerTextTwo)
        dest.writeValue(description)
        dest.writeValue(mediaUrl)
        dest.writeValue(primaryButtonText)
        dest.writeValue(secondaryButtonText)
        dest.writeValue(footerNote)
        dest.writeValue(bgColor)
        dest.writeValue(isDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyInsightsLandingCardData> {
        override fun createFromParcel(parcel: Parcel): MyInsightsLandingCardData {
            return MyInsightsLandingCardData(parcel)
        }

        override fun newArray(size: Int): Array<MyInsightsLandingCardData?> {
            return arrayOfNulls(size)
        }
    }
}
