/*
 * Describes a pop-up shown after a post is added. Gson fills it from the JSON keys named in
 * @SerializedName, and it is passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor share one field order, with the two id lists last. typeId has no place in
 * that order, so an instance rebuilt from a Parcel has it null.
 */
package com.norvirex.norvirex.lookingfor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LookingPostAddPopUp() : Parcelable {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("is_relevant")
    @Expose
    var isRelevant: Int? = null

    @SerializedName("city_id")
    @Expose
    var cityIds: MutableList<Int>? = mutableListOf()

    @SerializedName("ground_id")
    @Expose
    var groundIds: MutableList<Int>? = mutableListOf()

    @SerializedName("is_redirect_bmg")
    @Expose
    var isRedirectBmg: Int? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("primary_button_text")
    @Expose
    var primaryButtonText: String? = null

    @SerializedName("secondary_button_text")
    @Expose
    var secondaryButtonText: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("type_id")
    @Expose
    var typeId: String? = null

    companion object {
        @JvmField
        val CREATOR = LookingPostAddPopUpCreator()
    }

    class LookingPostAddPopUpCreator : Parcelable.Creator<LookingPostAddPopUp> {
        override fun createFromParcel(parcel: Parcel): LookingPostAddPopUp {
            return LookingPostAddPopUp(parcel)
        }

        override fun newArray(size: Int): Array<LookingPostAddPopUp?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order must match writeToParcel, and as? Int turns a written null or any non-Int value
     * into null.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        isRelevant = parcel.readValue(Int::class.java.classLoader) as? Int
        isRedirectBmg = parcel.readValue(Int::class.java.classLoader) as? Int
        icon = parcel.readString()
        primaryButtonText = parcel.readString()
        secondaryButtonText = parcel.readString()
        message = parcel.readString()
        color = parcel.readString()
        // readList appends into the empty lists that this() created, restoring cities and then
        // grounds.
        parcel.readList(cityIds as List<*>, Int::class.java.classLoader)
        parcel.readList(groundIds as List<*>, Int::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The nullable ints go through writeValue so that null survives the trip.
        parcel.writeValue(isRelevant)
        parcel.writeValue(isRedirectBmg)
        parcel.writeString(icon)
        parcel.writeString(primaryButtonText)
        parcel.writeString(secondaryButtonText)
        parcel.writeString(message)
        parcel.writeString(color)
        parcel.writeList(cityIds)
        parcel.writeList(groundIds)
    }
}
