/*
 * Holds one yearly innings entry that Gson fills from JSON and that Android components can pass to
 * each other as a Parcel. Gson maps each JSON key to a property. writeToParcel and the Parcel
 * constructor copy the same properties in one fixed order: eight strings, then isDarkLottie, then
 * statistics. A Parcel carries values by position rather than by name, so both sides must keep
 * that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModelDataOne() : Parcelable {

    /**
     * Gson fills this list from either a "statistics" or a "data" key, so both response shapes end
     * up in the same property.
     */
    @SerializedName(value = "statistics", alternate = ["data"])
    @Expose
    var statistics: ArrayList<TitleValueModel>? = null

    @SerializedName("inning_type_title")
    @Expose
    var inningTypeTitle: String? = ""

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("count_value")
    @Expose
    var countValue: String? = ""

    @SerializedName("sub_title")
    @Expose
    var subTitle: String? = ""

    @SerializedName("ground_name")
    @Expose
    var groundName: String? = ""

    @SerializedName("bg_color")
    @Expose
    var bgColor: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("tag")
    @Expose
    var tag: String? = ""

    @SerializedName("is_dark_lottie")
    @Expose
    var isDarkLottie: Int? = 0

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel. Each readValue returns the boxed
     * value, or the null, that was written at the same position.
     */
    constructor(parcel: Parcel) : this() {
        inningTypeTitle = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        countValue = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        groundName = parcel.readValue(String::class.java.classLoader) as String?
        bgColor = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        tag = parcel.readValue(String::class.java.classLoader) as String?
        isDarkLottie = parcel.readValue(Int::class.java.classLoader) as Int?
        // statistics starts out null, so the items are read into a fresh list
        statistics = ArrayList<TitleValueModel>().also { parcel.readList(it, TitleValueModel::class.java.classLoader) }
    }

    /**
     * Adding a field means writing it here and reading it at the same position in the Parcel
     * constructor; otherwise every later read gets the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(inningTypeTitle)
        dest.writeValue(title)
        dest.writeValue(countValue)
        dest.writeValue(subTitle)
        dest.writeValue(groundName)
        dest.writeValue(bgColor)
        dest.writeValue(note)
        dest.writeValue(tag)
        dest.writeValue(isDarkLottie)
        // writeList writes the element count before the items, so the reader knows how many
        // TitleValueModel entries to pull back. A null list is written with a count of -1 and is
        // read back as an empty list.
        dest.writeList(statistics)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances and arrays of this class through the static CREATOR field that
     * this named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<YearlyInningsModelDataOne> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModelDataOne {
            return YearlyInningsModelDataOne(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModelDataOne?> {
            return arrayOfNulls(size)
        }
    }
}
