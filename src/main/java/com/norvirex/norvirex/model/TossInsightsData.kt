/*
 * Groups a toss match summary, its graph settings and its graph data, which Gson fills from JSON,
 * and passes them across Android components as a Parcelable. The three fields are written and read
 * back in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TossInsightsData() : Parcelable {
    @SerializedName("match_info")
    @Expose
    var matchInfo: MatchInfo? = null

    @SerializedName("graph_config")
    @Expose
    var graphConfig: GraphConfig? = null


    @SerializedName("graph_data")
    @Expose
    var graphData: GraphDataToss? = null

    constructor(parcel: Parcel) : this() {
        matchInfo = parcel.readParcelable(MatchInfo::class.java.classLoader)
        graphConfig = parcel.readParcelable(GraphConfig::class.java.classLoader)
        graphData = parcel.readParcelable(GraphDataToss::class.java.classLoader)
    }

    /**
     * writeParcelable records each object's class name before its data, or a null marker, so
     * readParcelable can rebuild the right type or return null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(matchInfo, flags)
        parcel.writeParcelable(graphConfig, flags)
        parcel.writeParcelable(graphData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TossInsightsData> {
        override fun createFromParcel(parcel: Parcel): TossInsightsData {
            return TossInsightsData(parcel)
        }

        override fun newArray(size: Int): Array<TossInsightsData?> {
            return arrayOfNulls(size)
        }
    }

}
