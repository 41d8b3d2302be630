/*
 * Holds one buyer contact option that Gson parses from JSON, plus selection state for the UI
 * (isSelected, selectedActionIndex, selectionData, countryCode). These four fields have no
 * @SerializedName, so Gson uses the field names. The class implements Parcelable by hand so the
 * object can be passed between screens. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and that order puts countryCode before selectionData, the
 * reverse of their declaration order.
 */
package com.norvirex.norvirex.marketplace.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyerContactTypeData() : Parcelable {
    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("photo")
    @Expose
    var photo: String? = ""

    @SerializedName("key")
    @Expose
    var key: String? = ""

    @SerializedName("action_buttons")
    @Expose
    var actionButtons: MutableList<String>? = ArrayList()

    /**
     * Private with no accessor in this class, so here it is only touched by Gson and by parceling.
     */
    @SerializedName("requireKeys")
    @Expose
    private val requireKeys: MutableList<RequireKey>? = ArrayList()

    @Expose
    var isSelected: Boolean? = false

    @Expose
    var selectedActionIndex: Int? = 0

    @Expose
    var selectionData: String? = ""

    @Expose
    var countryCode: String? = ""

    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        photo = parcel.readValue(String::class.java.classLoader) as String?
        key = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(this.actionButtons as MutableList<Any?>, String::class.java.classLoader)
        // readList appends into the lists made by the field initializers, which have already run
        // through this() before these reads. Each element is restored with the given class loader.
        parcel.readList(this.requireKeys as MutableList<Any?>, RequireKey::class.java.classLoader)
        // writeValue stores a type tag, so a null Boolean or Int comes back as null instead of
        // failing.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        selectedActionIndex = parcel.readValue(Int::class.java.classLoader) as Int?
        countryCode = parcel.readValue(String::class.java.classLoader) as String?
        selectionData = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(title)
        dest.writeValue(photo)
        dest.writeValue(key)
        dest.writeList(actionButtons)
        dest.writeList(requireKeys)
        dest.writeValue(isSelected)
        dest.writeValue(selectedActionIndex)
        dest.writeValue(countryCode)
        dest.writeValue(selectionData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyerContactTypeData> {
        override fun createFromParcel(parcel: Parcel): BuyerContactTypeData {
            return BuyerContactTypeData(parcel)
        }

        override fun newArray(size: Int): Array<BuyerContactTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
