package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    internal var gson: Gson? = null
    var topBatsManAdapter: TopBatsManAdapter? = null
    var teamA: Team? = null
    var teamB: Team? = null

    internal var averageRunsGiven: AverageRunsModel? = null

    val tabPosition: Int = BattingBowlingEconomyInsightsFragment.TOP_PERFORMER_CHART

    override fun replaceFragment(fragment: Fragment) {
    }

    override fun onTooltipDismissed() {
    }

    fun loadAverageRunsGivenComparison() {
        val call = NorviRex.apiService.getTeamAverageRunsGivenComparison(
            Utils.udid(activity!!),
            NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
        )
        ApiCallManager.enqueue("getAvgRunsGivenComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // The response can arrive after the fragment is detached; requireView() below
                // would throw then, so the callback stops unless the fragment is still added.
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getAvgRunsGivenComparison err $err")
                    // On any API error the whole card is hidden rather than left showing stale or
                    // empty content.
                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).gone()
                    return
                }

                gson = Gson()
                val respData = response!!.data
                Logger.d("getAvgRunsGivenComparison $respData")
                // This cast throws ClassCastException if data is not a JsonObject, so a non-object
                // payload fails here before parsing.
                val jsonObject = response.data as JsonObject

                // Parses from the string form of data, so the model reflects exactly what the
                // server sent for this request.
                averageRunsGiven = gson!!.fromJson(
                    response.data.toString(),
                    AverageRunsModel::class.java
                )

                // The container is shown before the graph check, so it stays visible even when the
                // card inside is hidden.
                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven)
                    .visibility = View.VISIBLE
                // draw graph
                if (averageRunsGiven!!.graphData != null) {
                    requireView().findViewById<BarChart>(R.id.chartAvgRunGiven).visible()

                    populateRunsChart(
                        requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById(R.id.ivArrowAvgRunGiven),
                        averageRunsGiven!!, true, true, R.string.avg_runs_marker
                    )


                    // graphConfig is assumed non-null whenever graphData is present; a response
                    // with data but no config throws here.
                    requireView().findViewById<TextView>(R.id.tvAvgRunGiven).text =
                        averageRunsGiven!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).text = averageRunsGiven!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).text = averageRunsGiven!!.graphConfig!!.yAxisText

                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).visible()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).visible()
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visible()
                    setTeamNamesAndColors(requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById(R.id.ivAvgRunGivenLegendTeamA),
                        requireView().findViewById(R.id.ivAvgRunGivenLegendTeamB),
                        averageRunsGiven!!.graphConfig!!)
                    // Assigning paintFlags replaces all existing flags with underline only, rather
                    // than adding it to them.
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG

                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visible()

                    // The analytics event fires only when a graph was actually drawn.
                    logTeamCompareEvent(averageRunsGiven?.graphConfig?.name)
                } else {
                    // Clearing drops any entries left from an earlier load, so an old graph is not
                    // shown again if the card becomes visible.
                    requireView().findViewById<BarChart>(R.id.chartAvgRunGiven).clear()
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).gone()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).gone()
                    // The share icon is made invisible rather than gone, so it keeps its layout
                    // space.
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven)
                            .invisible()
                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).gone()
                }
            }
        })
    }

    /**
     * Same flow as loadAverageRunsGivenComparison, but writes to averageRunsScored and the
     * RunScored views; changes to one usually apply to both.
     */
    fun loadAverageRunsScoredComparison() {
        val call = NorviRex.apiService.getTeamAverageRunsScoredComparison(
            Utils.udid(activity!!),
            NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
        )
        ApiCallManager.enqueue("getAvgRunsScoredComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // Skipped after detach for the same reason as the runs-given callback:
                // requireView() needs an attached view.
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getAvgRunsScoredComparison err $err")
                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).gone()
                    return
                }

                gson = Gson()
                val respData = response!!.data
                Logger.d("getAvgRunsScoredComparison $respData")
                val jsonObject = response.data as JsonObject

                // Each response replaces the previous model; if two loads overlap, the last one to
                // arrive wins.
                averageRunsScored = gson!!.fromJson(
                    response.data.toString(),
                    AverageRunsModel::class.java
                )

                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored)
                    .visibility = View.VISIBLE
                // draw graph
                if (averageRunsScored!!.graphData != null) {
                    requireView().findViewById<BarChart>(R.id.chartAvgRunScored).visible()

                    populateRunsChart(
                        requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById(R.id.ivArrowAvgRunScored),
                        averageRunsScored!!, true, true, R.string.avg_runs_marker
                    )


                    requireView().findViewById<TextView>(R.id.tvAvgRunScored).text =
                        averageRunsScored!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).text = averageRunsScored!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).text = averageRunsScored!!.graphConfig!!.yAxisText

                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).visible()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).visible()
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visible()
                    setTeamNamesAndColors(requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById(R.id.ivAvgRunScoredLegendTeamA),
                        requireView().findViewById(R.id.ivAvgRunScoredLegendTeamB),
                        averageRunsScored!!.graphConfig!!)
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visible()

                    logTeamCompareEvent(averageRunsScored?.graphConfig?.name)
                } else {
                    requireView().findViewById<BarChart>(R.id.chartAvgRunScored).clear()
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).gone()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).gone()
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored)
                            .invisible()
                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).gone()
                }
            }
        })
    }


}
