/*
 * Holds one yearly innings entry with separate batting and bowling statistic lists, filled by Gson
 * from JSON and passed between Android components as a Parcel. writeToParcel and the Parcel
 * constructor handle the same fields in the same order: seven strings, isDarkLottie, then
 * statistics, battingStatistics and bowlingStatistics. Parcel data is read by position, so
 * reordering either side shifts every later read.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YearlyInningsModelDataTwo() : Parcelable {

    @SerializedName("statistics")
    @Expose
    var statistics: List<String>? = null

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
     * Starts as an empty mutable list rather than null, which lets the Parcel constructor read
     * items straight into it.
     */
    @SerializedName("batting_statistics")
    @Expose
    var battingStatistics: List<String>? = arrayListOf()

    @SerializedName("bowling_statistics")
    @Expose
    var bowlingStatistics: List<String>? = arrayListOf()

    /**
     * Runs after the primary constructor, so battingStatistics and bowlingStatistics already hold
     * their empty default lists when the reads below begin.
     */
    constructor(parcel: Parcel) : this() {
        inningTypeTitle = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        countValue = parcel.readValue(String::class.java.classLoader) as String?
        subTitle = parcel.readValue(String::class.java.classLoader) as String?
        bgColor = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        tag = parcel.readValue(String::class.java.classLoader) as String?
        isDarkLottie = parcel.readValue(Int::class.java.classLoader) as Int?
        // statistics starts out null, so the items are read into a fresh list
        statistics = ArrayList<String>().also { parcel.readList(it, String::class.java.classLoader) }
        // readList adds the written items to the existing default list instead of replacing it.
        // For example, a written list of "12" and "40" leaves battingStatistics holding exactly
        // those two strings.
        parcel.readList(battingStatistics as List<*>, String::class.java.classLoader)
        parcel.readList(bowlingStatistics as List<*>, String::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(inningTypeTitle)
        dest.writeValue(title)
        dest.writeValue(countValue)
        dest.writeValue(subTitle)
        dest.writeValue(bgColor)
        dest.writeValue(note)
        dest.writeValue(tag)
        dest.writeValue(isDarkLottie)
        // Each writeList puts a count before its strings, which tells the matching readList where
        // this list ends and the next one begins.
        dest.writeList(statistics)
        dest.writeList(battingStatistics)
        dest.writeList(bowlingStatistics)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances and arrays of this class through the static CREATOR field that
     * this named companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<YearlyInningsModelDataTwo> {
        override fun createFromParcel(parcel: Parcel): YearlyInningsModelDataTwo {
            return YearlyInningsModelDataTwo(parcel)
        }

        override fun newArray(size: Int): Array<YearlyInningsModelDataTwo?> {
            return arrayOfNulls(size)
        }
    }
}
