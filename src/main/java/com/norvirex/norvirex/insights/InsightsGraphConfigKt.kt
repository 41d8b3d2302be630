/*
 * Holds one optional GraphConfig per insights graph, filled from JSON by Gson through the
 * @SerializedName keys and passed between Android components as a Parcelable. The no-argument
 * constructor gives an instance with every graph null, and any JSON key that is absent leaves its
 * field null. The Parcel constructor rebuilds an instance that writeToParcel flattened. Both
 * parcel paths walk the same 25 fields in one fixed sequence that differs from the declaration
 * order, so that sequence, not the field layout, is what must stay in step.
 */
package com.norvirex.norvirex.insights

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.model.GraphConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InsightsGraphConfigKt : Parcelable {

    @SerializedName("wickets_in_innings")
    @Expose
    var wicketsInInnings: GraphConfig? = null

    @SerializedName("batting_position_wickets_wise")
    @Expose
    var battingPositionWicketsWise: GraphConfig? = null

    @SerializedName("statistics")
    @Expose
    var statistics: GraphConfig? = null

    @SerializedName("last_matches")
    @Expose
    var lastMatches: GraphConfig? = null

    @SerializedName("current_form")
    @Expose
    var currentForm: GraphConfig? = null

    @SerializedName("playing_style")
    @Expose
    var playingStyle: GraphConfig? = null

    @SerializedName("toss_insights")
    @Expose
    var tossInsights: GraphConfig? = null

    @SerializedName("overall_insights")
    @Expose
    var overallInsights: GraphConfig? = null

    @SerializedName("top_batsmans")
    @Expose
    var topBatsmans: GraphConfig? = null

    @SerializedName("top_bowlers")
    @Expose
    var topBowlers: GraphConfig? = null

    @SerializedName("players")
    @Expose
    var players: GraphConfig? = null

    @SerializedName("player_of_the_match")
    @Expose
    var playerOfTheMatch: GraphConfig? = null

    @SerializedName("team_runs_scored_graph")
    @Expose
    var teamRunsScoredGraph: GraphConfig? = null

    @SerializedName("team_runs_given_graph")
    @Expose
    var teamRunsGivenGraph: GraphConfig? = null

    @SerializedName("types_of_runs_scored_graph_data")
    @Expose
    var typesOfRunsScoredGraphData: GraphConfig? = null

    @SerializedName("types_of_runs_given_graph_data")
    @Expose
    var typesOfRunsGivenGraphData: GraphConfig? = null

    @SerializedName("out_type")
    @Expose
    var outType: GraphConfig? = null

    @SerializedName("out_between_balls")
    @Expose
    var outBetweenBalls: GraphConfig? = null

    @SerializedName("out_between_runs")
    @Expose
    var outBetweenRuns: GraphConfig? = null

    @SerializedName("batting_position")
    @Expose
    var battingPosition: GraphConfig? = null

    @SerializedName("types_of_runs")
    @Expose
    var typesOfRuns: GraphConfig? = null

    @SerializedName("wagon_wheel_graph_data")
    @Expose
    var wagonWheelGraphData: GraphConfig? = null

    @SerializedName("bowling_position")
    @Expose
    var bowlingPosition: GraphConfig? = null

    @SerializedName("types_of_wicket")
    @Expose
    var typesOfWicket: GraphConfig? = null

    @SerializedName("extras")
    @Expose
    var extras: GraphConfig? = null

    /**
     * Each readValue consumes the next typed entry, so swapping two lines would hand one graph's
     * data to another field or fail the cast. GraphConfig's class loader lets the parcel resolve
     * that class while unmarshalling. A null written by writeValue reads back as null, which the
     * nullable cast accepts.
     */
    constructor(`in`: Parcel) {
        statistics = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        lastMatches = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        currentForm = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playingStyle = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        tossInsights = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        overallInsights = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        topBatsmans = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        topBowlers = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        players = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        playerOfTheMatch = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        teamRunsScoredGraph = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        teamRunsGivenGraph = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfRunsScoredGraphData = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfRunsGivenGraphData = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        outType = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        outBetweenBalls = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        outBetweenRuns = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        battingPosition = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfRuns = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        wagonWheelGraphData = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        bowlingPosition = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        typesOfWicket = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        extras = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        wicketsInInnings = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
        battingPositionWicketsWise = `in`.readValue(GraphConfig::class.java.classLoader) as GraphConfig?
    }

    /**
     * Gives an empty instance with all graphs null, for building from JSON or by hand rather than
     * from a Parcel.
     */
    constructor()

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Write order must match the read order of the Parcel constructor
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each entry with its type and writes a null marker for unset graphs, so
        // they read back as null.
        dest.writeValue(statistics)
        dest.writeValue(lastMatches)
        dest.writeValue(currentForm)
        dest.writeValue(playingStyle)
        dest.writeValue(tossInsights)
        dest.writeValue(overallInsights)
        dest.writeValue(topBatsmans)
        dest.writeValue(topBowlers)
        dest.writeValue(players)
        dest.writeValue(playerOfTheMatch)
        dest.writeValue(teamRunsScoredGraph)
        dest.writeValue(teamRunsGivenGraph)
        dest.writeValue(typesOfRunsScoredGraphData)
        dest.writeValue(typesOfRunsGivenGraphData)
        dest.writeValue(outType)
        dest.writeValue(outBetweenBalls)
        dest.writeValue(outBetweenRuns)
        dest.writeValue(battingPosition)
        dest.writeValue(typesOfRuns)
        dest.writeValue(wagonWheelGraphData)
        dest.writeValue(bowlingPosition)
        dest.writeValue(typesOfWicket)
        dest.writeValue(extras)
        // The two fields declared first are written last, in the slots the constructor expects.
        dest.writeValue(wicketsInInnings)
        dest.writeValue(battingPositionWicketsWise)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InsightsGraphConfigKt> = object : Parcelable.Creator<InsightsGraphConfigKt> {
            // Delegates to the Parcel constructor, so the read-order rules apply here too.
            override fun createFromParcel(`in`: Parcel): InsightsGraphConfigKt {
                return InsightsGraphConfigKt(`in`)
            }

            // Every slot starts as null.
            override fun newArray(size: Int): Array<InsightsGraphConfigKt?> {
                return arrayOfNulls(size)
            }

        }
    }

}
