/*
 * Holds three nullable strings that Gson fills from the text, button_text and date_time keys, and
 * that Parcel carries between Android components. The Parcel constructor reads them back in
 * exactly the order writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AfterRedeem() : Parcelable {
    @SerializedName("text")
    @Expose
    var text: String? = null

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = null

    @SerializedName("date_time")
    @Expose
    var dateTime: String? = null

    constructor(parcel: Parcel) : this() {
        text = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        dateTime = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue records a type tag with each value, so a null string written here comes back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(text)
        dest.writeValue(buttonText)
        dest.writeValue(dateTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AfterRedeem> {
        override fun createFromParcel(parcel: Parcel): AfterRedeem {
            return AfterRedeem(parcel)
        }

        override fun newArray(size: Int): Array<AfterRedeem?> {
            return arrayOfNulls(size)
        }
    }
}
