/*
 * Pairs a graph configuration with the list of PartnershipBreakup entries read from the graph_data
 * key, and parcels both. The list goes through writeList and readList, which store a count
 * followed by each entry, so the entries keep their order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PartnershipBreakupData() : Parcelable {
    @Expose
    @SerializedName("graph_config")
    var graphConfig: GraphConfig? = GraphConfig()

    @Expose
    @SerializedName("graph_data")
    var partnershipsBreakup: MutableList<PartnershipBreakup>? = mutableListOf()

    constructor(parcel: Parcel) : this() {
        // Replaces the default GraphConfig from the primary constructor with whatever was written,
        // including null.
        graphConfig = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        // Items are appended to the list created by the primary constructor
        parcel.readList(partnershipsBreakup as List<*>, PartnershipBreakup::class.java.classLoader)

    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(graphConfig)
        // partnershipsBreakup must be non-null here, because casting null to the non-null List
        // type throws.
        dest.writeList(partnershipsBreakup as List<*>)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnershipBreakupData> {
        override fun createFromParcel(parcel: Parcel): PartnershipBreakupData {
            return PartnershipBreakupData(parcel)
        }

        override fun newArray(size: Int): Array<PartnershipBreakupData?> {
            return arrayOfNulls(size)
        }
    }
}
