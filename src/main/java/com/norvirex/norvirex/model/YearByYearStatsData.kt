/*
 * Holds one per-year record of twenty-four statistics as nullable strings. Gson fills it from the
 * JSON keys named in each @SerializedName, and Parcelable support lets it be passed between
 * Android components. The Parcel constructor and writeToParcel move every field in one fixed
 * sequence, and CREATOR.createFromParcel calls that constructor, so the two sequences must stay
 * identical.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor gives Gson a no-argument way to create instances. The Parcel
 * constructor also delegates to it before it overwrites every field.
 */
class YearByYearStatsData() : Parcelable {
    /**
     * Each field starts as an empty string, so a key absent from the JSON keeps that non-null
     * default. A field can still become null when null is read back from a Parcel.
     */
    @SerializedName("ducks")
    @Expose
    var ducks: String? = ""

    @SerializedName("6s")
    @Expose
    var sixes: String? = ""

    @SerializedName("4s")
    @Expose
    var fours: String? = ""

    @SerializedName("100s")
    @Expose
    var hundreds: String? = ""

    @SerializedName("50s")
    @Expose
    var fifties: String? = ""

    @SerializedName("30s")
    @Expose
    var thirties: String? = ""

    @SerializedName("sr")
    @Expose
    var sr: String? = ""

    @SerializedName("average")
    @Expose
    var average: String? = ""

    @SerializedName("highest_runs")
    @Expose
    var highestRuns: String? = ""

    @SerializedName("runs")
    @Expose
    var runs: String? = ""

    @SerializedName("not_out")
    @Expose
    var notOut: String? = ""

    @SerializedName("innings")
    @Expose
    var innings: String? = ""

    @SerializedName("matches")
    @Expose
    var matches: String? = ""

    @SerializedName("year")
    @Expose
    var year: String? = ""

    @SerializedName("overs")
    @Expose
    var overs: String? = ""

    @SerializedName("maidens")
    @Expose
    var maidens: String? = ""

    @SerializedName("wickets")
    @Expose
    var wickets: String? = ""

    @SerializedName("best_bowling")
    @Expose
    var bestBowling: String? = ""

    @SerializedName("3_wickets")
    @Expose
    var threeWickets: String? = ""

    @SerializedName("5_wickets")
    @Expose
    var fiveWickets: String? = ""

    @SerializedName("economy")
    @Expose
    var economy: String? = ""

    @SerializedName("wides")
    @Expose
    var wides: String? = ""

    @SerializedName("no_balls")
    @Expose
    var noBalls: String? = ""

    @SerializedName("dot_balls")
    @Expose
    var dotBalls: String? = ""


    /**
     * Reads in exactly the order writeToParcel writes. readValue consumes the type tag that
     * writeValue stored, so a null written for any field comes back as null. If one line moved,
     * each later read would be shifted; for example, the sixes value would land in ducks.
     */
    constructor(parcel: Parcel) : this() {
        ducks = parcel.readValue(String::class.java.classLoader) as String?
        sixes = parcel.readValue(String::class.java.classLoader) as String?
        fours = parcel.readValue(String::class.java.classLoader) as String?
        hundreds = parcel.readValue(String::class.java.classLoader) as String?
        fifties = parcel.readValue(String::class.java.classLoader) as String?
        thirties = parcel.readValue(String::class.java.classLoader) as String?
        sr = parcel.readValue(String::class.java.classLoader) as String?
        average = parcel.readValue(String::class.java.classLoader) as String?
        highestRuns = parcel.readValue(String::class.java.classLoader) as String?
        runs = parcel.readValue(String::class.java.classLoader) as String?
        notOut = parcel.readValue(String::class.java.classLoader) as String?
        innings = parcel.readValue(String::class.java.classLoader) as String?
        matches = parcel.readValue(String::class.java.classLoader) as String?
        year = parcel.readValue(String::class.java.classLoader) as String?
        overs = parcel.readValue(String::class.java.classLoader) as String?
        maidens = parcel.readValue(String::class.java.classLoader) as String?
        wickets = parcel.readValue(String::class.java.classLoader) as String?
        bestBowling = parcel.readValue(String::class.java.classLoader) as String?
        threeWickets = parcel.readValue(String::class.java.classLoader) as String?
        fiveWickets = parcel.readValue(String::class.java.classLoader) as String?
        economy = parcel.readValue(String::class.java.classLoader) as String?
        wides = parcel.readValue(String::class.java.classLoader) as String?
        noBalls = parcel.readValue(String::class.java.classLoader) as String?
        dotBalls = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * writeValue stores a type tag before each string, or only a null tag, so null and empty
     * values stay distinct after the round trip. The flags argument is not used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(ducks)
        dest.writeValue(sixes)
        dest.writeValue(fours)
        dest.writeValue(hundreds)
        dest.writeValue(fifties)
        dest.writeValue(thirties)
        dest.writeValue(sr)
        dest.writeValue(average)
        dest.writeValue(highestRuns)
        dest.writeValue(runs)
        dest.writeValue(notOut)
        dest.writeValue(innings)
        dest.writeValue(matches)
        dest.writeValue(year)
        dest.writeValue(overs)
        dest.writeValue(maidens)
        dest.writeValue(wickets)
        dest.writeValue(bestBowling)
        dest.writeValue(threeWickets)
        dest.writeValue(fiveWickets)
        dest.writeValue(economy)
        dest.writeValue(wides)
        dest.writeValue(noBalls)
        dest.writeValue(dotBalls)
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it compile to the static CREATOR field that Parcel looks
     * up when it rebuilds this class.
     */
    companion object CREATOR : Parcelable.Creator<YearByYearStatsData> {
        override fun createFromParcel(parcel: Parcel): YearByYearStatsData {
            return YearByYearStatsData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<YearByYearStatsData?> {
            return arrayOfNulls(size)
        }
    }

}
