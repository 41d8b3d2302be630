/*
 * Holds the team_a and team_b halves of a toss graph payload, filled by Gson from those keys, and
 * lets it travel as a Parcelable. The parcel constructor reads both teams in the same order that
 * writeToParcel writes them.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GraphDataToss() : Parcelable {
    @Expose
    @SerializedName("team_a")
    var teamA: TeamToss? = null

    @Expose
    @SerializedName("team_b")
    var teamB: TeamToss? = null

    constructor(parcel: Parcel) : this() {
        // readParcelable returns null when a null team was written, so a team missing from the
        // JSON stays null after the round trip.
        teamA = parcel.readParcelable(TeamToss::class.java.classLoader)
        teamB = parcel.readParcelable(TeamToss::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(teamA, flags)
        parcel.writeParcelable(teamB, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GraphDataToss> {
        override fun createFromParcel(parcel: Parcel): GraphDataToss {
            return GraphDataToss(parcel)
        }

        override fun newArray(size: Int): Array<GraphDataToss?> {
            return arrayOfNulls(size)
        }
    }
}
