/*
 * Holds one card with a title, texts and media, parsed from JSON by Gson and moved between Android
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so moving one call in either method shifts every later field.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BenefitsOfProOtherCard() : Parcelable {
    /**
     * title
     */
    @SerializedName("title")
    @Expose
    var title: String? = ""
        get() = field

    /**
     * media_url
     */
    @SerializedName("media_url")
    @Expose
    var mediaUrl: String? = ""
        get() = field

    /**
     * media_list
     */
    @SerializedName("media_list")
    @Expose
    var mediaList: List<InsightVideos>? = ArrayList()
        get() = field

    /**
     * description
     */
    @SerializedName("description")
    @Expose
    var description: String? = ""
        get() = field

    /**
     * footer_text
     */
    @SerializedName("footer_text")
    @Expose
    var footerText: String? = ""
        get() = field

    /**
     * corner_text
     */
    @SerializedName("corner_text")
    @Expose
    var cornerText: String? = ""
        get() = field


    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        mediaUrl = parcel.readValue(String::class.java.classLoader) as String?
        mediaList = parcel.createTypedArrayList(InsightVideos.CREATOR)
        description = parcel.readValue(String::class.java.classLoader) as String?
        footerText = parcel.readValue(String::class.java.classLoader) as String?
        cornerText = parcel.readValue(String::class.java.classLoader) as String?

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(mediaUrl)
        dest.writeTypedList(mediaList)
        dest.writeValue(description)
        dest.writeValue(footerText)
        dest.writeValue(cornerText)
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenefitsOfProOtherCard> {
        override fun createFromParcel(parcel: Parcel): BenefitsOfProOtherCard {
            return BenefitsOfProOtherCard(parcel)
        }

        /**
         * Lets Android allocate an array for a batch of parceled cards, with every slot starting
         * as null.
         */
        override fun newArray(size: Int): Array<BenefitsOfProOtherCard?> {
            return arrayOfNulls(size)
        }
    }

}
