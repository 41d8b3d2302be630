package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    private var playerId: Int? = -1
    var playerBDetails: Player? = null

    internal var battingComparison: BattingComparison? = null
    var playerADetails: PlayerInsights? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    internal var awardsAdapter: BadgesCompareAdapter? = null
    internal var gson: Gson? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null

    private var compareTitle: String? = "month"
    private var filterSeries: String? = ""
    private var ballType: String? = BOTH_BALL
    private var filterOpponentId: String? = null
    private var filterToDate: String? = null
    private var filterMatchFormat: String? = ""
    private var dateFilter: String? = null

    internal var outTypeCompareAdapter: OutTypeCompareAdapter? = null

    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    internal var battingStats: ArrayList<OutBetweenGraph>? = null
    private var battingFilters: ArrayList<FilterModel>? = null
    private var batsmenVsBowlingTitle: String? = "career"
    private var battingStatsHelpText: String? = null
    private var battingStatsName: String? = null

    private var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    private var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null

    private var graphPlayerA: BatsmanTypeOfRunsGraph? = null
    private var graphPlayerB: BatsmanTypeOfRunsGraph? = null

    lateinit var FILTER_BATTING_POSITION: String
    lateinit var FILTER_TYPES_OF_RUNS: String
    lateinit var bowlingTypeName: String
    lateinit var FILTER_WAGON_WHEEL: String

    private var filterIndex: Int? = null
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null


    // Picks each player's graph for the bowling type of the selected filter and redraws the chart
    fun selectBowlingTypeGraphs() {
        graphPlayerA = null
        graphPlayerB = null
        // Both players' graphs are cleared first so that a bowling type missing for one player
        // leaves that side null instead of showing the previous selection.
        for (index in typesOfRunsDataPlayerA!!.indices) {
            // Ids are compared ignoring case; only the first match is taken.
            if (battingFilters!![filterIndex!!].id.equals(typesOfRunsDataPlayerA!![index].bowlingTypeId, true)) {
                graphPlayerA = typesOfRunsDataPlayerA!![index]
                bowlingTypeName = typesOfRunsDataPlayerA!![index].bowlingTypeName
                break
            }
        }
        for (index in typesOfRunsDataPlayerB!!.indices) {
            if (battingFilters!![filterIndex!!].id.equals(typesOfRunsDataPlayerB!![index].bowlingTypeId, true)) {
                graphPlayerB = typesOfRunsDataPlayerB!![index]
                // Player B's name overwrites player A's when both match, so bowlingTypeName ends
                // up as B's name if B has the type, else A's, else whatever it held before.
                bowlingTypeName = typesOfRunsDataPlayerB!![index].bowlingTypeName
                break
            }
        }
        // The chart is redrawn even when neither player matched, with both graphs passed as null.
        setupTypesOfRunsChart(graphPlayerA, graphPlayerB, true, true)
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // Only a selected index of exactly 0 counts as "no filter"; any other value, including
        // null, paints the icon orange.
        if (selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    activity!!,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    activity!!,
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Values are hidden and each point gets a black 3-unit circle on a 2-unit line, so only the
     * line colour tells the two data sets apart.
     */
    fun createLineDataSet(entries: ArrayList<Entry?>, label: String, color: Int): LineDataSet {
        return LineDataSet(entries, label).apply {
            setDrawValues(false)
            setColor(color)
            setCircleColor(Color.BLACK)
            setLineWidth(2f)
            circleRadius = 3f
            setDrawCircles(true)
        }
    }

    /**
     * Converts density-independent pixels to pixels for the current screen, e.g. 10 dp on a
     * density of 2.0 gives 20 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val r = resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            r.displayMetrics
        )
    }

    fun computeOutTypeTotals(): Float {
        var totalA = 0
        var totalB = 0
        var max = 0f
        // Every !! here throws if the comparison, its out-type graph or the data list is missing;
        // an empty list gives totals of 0 and a max of 0.
        battingComparison!!.outTypeGraphData!!.data!!.forEach { data ->
            totalA += data.totalCountPlayerA
            totalB += data.totalCountPlayerB
            // max is the largest single count across both players, not the larger total, e.g. rows
            // (3, 5) and (4, 1) give totals 7 and 6 but max 5.
            if (data.totalCountPlayerA > max) {
                max = data.totalCountPlayerA.toFloat()
            }
            if (data.totalCountPlayerB > max) {
                max = data.totalCountPlayerB.toFloat()
            }
        }

        requireView().findViewById<TextView>(R.id.tvOutTypePlayerATotal).text = "Total: $totalA"
        requireView().findViewById<TextView>(R.id.tvOutTypePlayerBTotal).text = "Total: $totalB"

        // The returned max is a Float so it can feed a chart axis directly.
        return max
    }

    fun emptyViewVisibility(showEmpty: Boolean, emptyMsg: String?) {
        if (!showEmpty) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE

        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.player_stats_blank_state)
            requireView().findViewById<TextView>(R.id.tvTitle).text = emptyMsg
            // The empty state always offers a "try again" action and hides the detail line,
            // whatever message is shown.
            requireView().findViewById<Button>(R.id.btnAction).setText(getText(R.string.try_again))
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        }
    }

    /**
     * Player ids fall back to -1 when the player A id or player B details are null, so the request
     * is still sent.
     */
    fun loadPerformanceAgainstBowlingType() {
        ApiCallManager.enqueue("getPlayerBattingComparisonPerformanceAgainstBowlingType",
            NorviRex.apiService.getPlayerBattingComparisonPerformanceAgainstBowlingType(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                playerId ?: -1,
                playerBDetails?.pkPlayerId ?: -1,
                compareTitle,
                filterSeries,
                ballType,
                batsmenVsBowlingTitle,
                filterOpponentId,
                battingStatsHelpText,
                filterToDate,
                filterMatchFormat,
                battingStatsName,
                dateFilter
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // Skips the whole response when the fragment is no longer attached, because
                    // every later step calls requireView() and would throw without a view.
                    if (!isAdded) {
                        return
                    }

                    // On error only the bowling-type card is hidden; the rest of the screen and
                    // any earlier ballWiseBoundaryMatchData stay as they were.
                    if (error != null) {
                        Logger.d("err $error")
                        requireView().findViewById<CardView>(R.id.cardBatsmenVsBowling).visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    // The cast is unchecked: a null response body or a data field that is not a
                    // JSON object throws here rather than falling through as null.
                    val responseObject = baseResponse?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPastMatchBowling $responseObject")
                    ballWiseBoundaryMatchData = gson?.fromJson(
                        responseObject.toString(),
                        BallWiseBoundaryMatchModel::class.java
                    )
                    requireView().findViewById<TextView>(R.id.tvBatsmenVsBowlingTitle).text =
                        ballWiseBoundaryMatchData?.graphConfig?.name
                    requireView().findViewById<LinearLayout>(R.id.lnrBatsmenVsBowling).visibility = View.VISIBLE
                    logCardLoad(requireView().findViewById(R.id.tvBatsmenVsBowlingTitle))
                    // isNullOrEmpty covers both a missing list and an empty one, so a player with
                    // no rows loses the whole card instead of showing an empty list.
                    if (ballWiseBoundaryMatchData?.graphData?.playerAData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerABatsmenVsBowling).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvBatsmenVsBowlingPlayerAName).text =
                            playerADetails?.name
                        requireView().findViewById<CardView>(R.id.cardPlayerABatsmenVsBowling).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).visibility = View.VISIBLE
                        // Nested scrolling is turned off so the list scrolls with the outer screen
                        // rather than on its own.
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).adapter =
                            PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                ballWiseBoundaryMatchData?.graphData?.playerAData,
                                PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                            )
                    }
                    if (ballWiseBoundaryMatchData?.graphData?.playerBData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardPlayerBBatsmenVsBowling).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvBatsmenVsBowlingPlayerBName).text =
                            playerBDetails?.name
                        requireView().findViewById<CardView>(R.id.cardPlayerBBatsmenVsBowling).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).adapter =
                            PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                ballWiseBoundaryMatchData?.graphData?.playerBData,
                                PerformanceAgainstBowlingTypeAdapterKt.BATTING_COMPARE_BATSMEN_VS_BOWLER
                            )
                    }
                }
            })
    }

    fun getWagonWheelLegends(): List<WagonWheelLegendsModel> {
        val list = ArrayList<WagonWheelLegendsModel>()
        // The second field holds the run value the legend stands for, with "7" used for outs and
        // "0" for dots; the last two fields are background and text colours in hex.
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // Loads the typeface from the assets folder on every call; typefaceName must be an asset
        // path or createFromAsset throws.
        val robotoFont = Typeface.createFromAsset(activity!!.assets, typefaceName)
        return Paint().apply {
            setColor(
                ContextCompat.getColor(
                    activity!!,
                    color
                )
            )
            // Text is centred on the x coordinate passed when drawing.
            textAlign = Paint.Align.CENTER
            typeface = robotoFont
            textSize = fontSize
        }
    }
}
