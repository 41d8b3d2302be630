/*
 * Holds one partnership bucket, identified by slot, with its percentage, count, run total and sort
 * key as Gson reads them, and parcels it. Every field is nullable and starts as null, so a key
 * missing from the JSON stays null.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartnershipBreakup() : Parcelable {
    @Expose
    @SerializedName("percentage")
    var percentage: Int? = null

    @Expose
    @SerializedName("total_count")
    var totalCount: Int? = null

    @Expose
    @SerializedName("total_runs")
    var totalRuns: Int? = null

    @Expose
    @SerializedName("sort_key")
    var sortKey: Int? = null

    @Expose
    @SerializedName("slot")
    var slot: String? = null

    /**
     * Reads in the write order: four Integer values first, then the String slot.
     */
    constructor(parcel: Parcel) : this() {
        percentage = parcel.readValue(Int::class.java.classLoader) as Int?
        totalCount = parcel.readValue(Int::class.java.classLoader) as Int?
        totalRuns = parcel.readValue(Int::class.java.classLoader) as Int?
        sortKey = parcel.readValue(Int::class.java.classLoader) as Int?
        slot = parcel.readValue(String::class.java.classLoader) as String?
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used instead of writeInt so that a null percentage, count, run total or
        // sort key survives; writeInt accepts only a non-null Int.
        dest.writeValue(percentage)
        dest.writeValue(totalCount)
        dest.writeValue(totalRuns)
        dest.writeValue(sortKey)
        dest.writeValue(slot)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnershipBreakup> {
        override fun createFromParcel(parcel: Parcel): PartnershipBreakup {
            return PartnershipBreakup(parcel)
        }

        override fun newArray(size: Int): Array<PartnershipBreakup?> {
            return arrayOfNulls(size)
        }
    }
}
