/*
 * Holds the insights and chart data that Gson fills from a JSON response, matched to each field's
 * @SerializedName, and lets the result travel between Android components as a Parcelable.
 * writeToParcel puts the thirteen fields into the parcel in a fixed order, and the Parcel
 * constructor reads them back in that same order. Adding, removing or reordering a field therefore
 * means changing both methods together. CREATOR is the entry point Android calls to rebuild an
 * instance from a parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPersonaliseChartsData() : Parcelable {
    @Expose
    @SerializedName("graph_config")
    var insightsGraphConfigKt: GraphConfig? = null

    @Expose
    @SerializedName("statements")
    var statements: MutableList<TitleValueModel>? = null
        /**
         * The private setter leaves the constructors as the only writers in Kotlin code, while
         * Gson sets the field by reflection, which bypasses the setter.
         */
        private set

    @Expose
    @SerializedName("out_type_graph_data_filter")
    var outTypeGraphData: MutableList<OutTypeGraph>? = null
        private set

    @Expose
    @SerializedName("out_between_graph_data_filter")
    var outBetweenGraphData: MutableList<OutBetweenGraph>? = null
        private set

    @Expose
    @SerializedName("player_type_of_wicket_graph_data")
    var playerTypeOfWicketGraphData: PlayerTypeOfWicketGraph? = null

    @Expose
    @SerializedName("extras_graph_data")
    var extrasGraphData: ExtrasGraphData? = null

    @Expose
    @SerializedName("toss_insights")
    var tossInsights: TossInsights? = null

    @Expose
    @SerializedName("team_runs_given_graph")
    var teamRunsGivenGraph: List<TeamRunsGivenGraph>? = null

    @Expose
    @SerializedName("quick_insights")
    var quickInsights: MutableList<String>? = null

    @Expose
    @SerializedName("batsmen_insights")
    var batsmenInsights: MutableList<String>? = null

    @Expose
    @SerializedName("bowlers_insights")
    var bowlersInsights: MutableList<String>? = null

    @Expose
    @SerializedName("win_ratio_insights")
    var winRatioInsights: MatchInfo? = null

    @Expose
    @SerializedName("avg_score_graph")
    var avgScoreData: ScoreOnGroundData? = null


    /**
     * Each list is read into a fresh empty list, so a list written as null comes back empty rather
     * than null. Single objects are read with readValue, which returns null when null was written.
     */
    constructor(parcel: Parcel) : this() {
        insightsGraphConfigKt = parcel.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        statements = mutableListOf<TitleValueModel>().also { parcel.readList(it, TitleValueModel::class.java.classLoader) }
        outTypeGraphData = mutableListOf<OutTypeGraph>().also { parcel.readList(it, OutTypeGraph::class.java.classLoader) }
        outBetweenGraphData = mutableListOf<OutBetweenGraph>().also { parcel.readList(it, OutBetweenGraph::class.java.classLoader) }
        playerTypeOfWicketGraphData = parcel.readValue(PlayerTypeOfWicketGraph::class.java.classLoader) as PlayerTypeOfWicketGraph?
        extrasGraphData = parcel.readValue(ExtrasGraphData::class.java.classLoader) as ExtrasGraphData?
        tossInsights = parcel.readValue(TossInsights::class.java.classLoader) as TossInsights?
        teamRunsGivenGraph = mutableListOf<TeamRunsGivenGraph>().also { parcel.readList(it, TeamRunsGivenGraph::class.java.classLoader) }
        quickInsights = mutableListOf<String>().also { parcel.readList(it, String::class.java.classLoader) }
        batsmenInsights = mutableListOf<String>().also { parcel.readList(it, String::class.java.classLoader) }
        bowlersInsights = mutableListOf<String>().also { parcel.readList(it, String::class.java.classLoader) }
        winRatioInsights = parcel.readValue(MatchInfo::class.java.classLoader) as MatchInfo?
        avgScoreData = parcel.readValue(ScoreOnGroundData::class.java.classLoader) as ScoreOnGroundData?
    }

    /**
     * writeValue and writeList tag each value with its type and throw for an object whose type
     * Parcel cannot write, so every nested model and list element has to be a type Parcel
     * supports.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(insightsGraphConfigKt)
        dest.writeList(statements)
        dest.writeList(outTypeGraphData)
        dest.writeList(outBetweenGraphData)
        dest.writeValue(playerTypeOfWicketGraphData)
        dest.writeValue(extrasGraphData)
        dest.writeValue(tossInsights)
        dest.writeList(teamRunsGivenGraph)
        dest.writeList(quickInsights)
        dest.writeList(batsmenInsights)
        dest.writeList(bowlersInsights)
        dest.writeValue(winRatioInsights)
        dest.writeValue(avgScoreData)


    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the companion is exposed as the static CREATOR field that Android
     * looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ProPersonaliseChartsData> {
        override fun createFromParcel(parcel: Parcel): ProPersonaliseChartsData {
            return ProPersonaliseChartsData(parcel)
        }

        override fun newArray(size: Int): Array<ProPersonaliseChartsData?> {
            return arrayOfNulls(size)
        }
    }
}
