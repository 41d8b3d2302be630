package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.View
import android.widget.HorizontalScrollView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.login.PerformanceByMatchInningAdapterTopKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.HashMap

/**
 * Shows a player's batting insight cards, each filled from its own API call using the filter
 * fields below.
 */
class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {

    var playerId: Int? = null
    private var playingStyleGraphs: List<PlayingStyleGraph>? = null
    val title: String = ""
    private var filterSeason: String? = null
    private var filterMatchFormat: String? = null
    private var opponentFilter: String? = null
    private var battingPositionLabel: String? = null
    private var graphConfig: GraphConfig? = null
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    private var yearByYearStats: YearByYearStatsModel? = null

    // filter parameters //
    private var endDateFilter: String? = null
    private var bowlingTypeFilter2: String? = null
    private var bowlingStyle: String? = null
    private var filterBowlingStyleC: String? = null
    private var bowlingTypeFilter: String? = null
    private var ballType: String? = null
    private var isFirstLoad: Boolean = true

    /**
     * Filter fields that are null are passed through as they are; playerId must be set before this
     * runs or the call throws.
     */
    fun loadPerformanceByMatchInning() {
        ApiCallManager.enqueue("getPlayerPerformanceByMatchInningBatting",
            NorviRex.apiService.getPlayerPerformanceByMatchInningBatting(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!,
                filterSeason, endDateFilter, ballType, opponentFilter, bowlingStyle, bowlingTypeFilter2,
                filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel, filterMatchFormat), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response arrives asynchronously; once the fragment is detached
                    // requireView() would throw, so the callback bails out before touching any
                    // view.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.GONE
                        return
                    }

                    gson = Gson()

                    val json = response?.jsonObject
                    Logger.d("getPlayerPerformanceByMatchInningBatting $json")

                    graphConfig = gson.fromJson(json?.optJSONObject("graph_config")
                            .toString(), GraphConfig::class.java)

                    requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning).text = graphConfig?.name

                    var graphData = json?.optJSONObject("graph_data")

                    var type = object : com.google.gson.reflect.TypeToken<ArrayList<String?>?>() {}.type
                    // Both lists are cleared before the headers are replaced, so a repeated load
                    // never appends to rows from an earlier response.
                    performanceByMatchInndingDataHeaders?.clear()
                    performanceByMatchInndingData?.clear()
                    performanceByMatchInndingDataHeaders = gson.fromJson(graphData?.optJSONArray("headers").toString(), type)

                    // Missing or empty headers hide the whole card; with headers present the card
                    // can still be hidden below when stat_data is empty.
                    var statls = performanceByMatchInndingDataHeaders.isNullOrEmpty()
                    if (statls)
                        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.GONE
                    else {
                        requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.VISIBLE


                        requireView().findViewById<RecyclerView>(R.id.rvPerformanceByMatchInning).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvPerformanceByMatchInning).isNestedScrollingEnabled = false

                        // first row maps each header to itself
                        val temp = HashMap<String, String>()
                        for (key in performanceByMatchInndingDataHeaders!!)
                            temp[key] = key

                        var array = graphData?.optJSONArray("stat_data")
                        if (array != null && array.length() > 0) {
                            // The header row goes in first only when stat_data has rows, so the
                            // list is either empty or header plus data rows; the adapter receives
                            // the headers separately as well.
                            performanceByMatchInndingData?.add(temp)
                            for (i in 0 until array.length()) {
                                val jsonObject = array.optJSONObject(i)
                                // Each stat row is copied key by key, so rows may carry any
                                // columns the server sends; values are read with optString, giving
                                // strings for numbers too.
                                val keys = jsonObject.keys()
                                val temp2 = HashMap<String, String>()
                                while (keys.hasNext()) {
                                    // loop to get the dynamic key
                                    val currentDynamicKey = keys.next()
                                    val currentDynamicValue = jsonObject.optString(currentDynamicKey)

                                    temp2.put(currentDynamicKey, currentDynamicValue)
                                }
                                performanceByMatchInndingData?.add(temp2)
                            }

                            val adapter = PerformanceByMatchInningAdapterTopKt(R.layout.raw_player_stats_data, performanceByMatchInndingDataHeaders, performanceByMatchInndingData)
                            requireView().findViewById<RecyclerView>(R.id.rvPerformanceByMatchInning).adapter = adapter
                        } else {
                            requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning).visibility = View.GONE
                        }

                        logCardLoad(requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning))
                        // A failure while setting the swipe animation is swallowed, so the card
                        // still shows; playAnimation then runs on whatever the view already holds.
                        try {
                            Utils.setLottieAnimation(activity, requireView().findViewById<LottieAnimationView>(R.id.animationViewPerformanceByMatchInning),
                                "https://media.example/android_resources/swipe_hand_right_to_left.json")
                        } catch (e: Exception) {
                        }
                        requireView().findViewById<LottieAnimationView>(R.id.animationViewPerformanceByMatchInning).playAnimation()
                    }

                    // The help video icon shows only for a non-null, non-blank helpVideo; this and
                    // the lock overlay run even when the card was hidden above.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceByMatchInning).visibility = if (graphConfig?.helpVideo != null && graphConfig?.helpVideo!!.isNotBlank()) View.VISIBLE else View.GONE
                    showLockOverlay(requireView().findViewById<HorizontalScrollView>(R.id.hsvPerformanceByMatchInning),
                        requireView().findViewById(R.id.viewPerformanceByMatchInningLock))

                }

            })
    }

    /**
     * Update the playing style chart with the latest data from `playingStyleGraphs`.
     * Attaches a marker view to the chart, prepares `Entry` objects, and configures or updates
     * the existing `LineChart` based on whether it contains any data. Clears the chart when there
     * is no data.
     */
    fun updatePlayingStyleChart() {
        // The marker is attached on every call, before the empty check, so it stays set even when
        // the chart is cleared.
        val mv = WormMarkerView(context)
        mv.chartView = requireView().findViewById<LineChart>(R.id.chartPlayingStyle)
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).marker = mv
        if (playingStyleGraphs != null && !playingStyleGraphs!!.isEmpty()) {
            val values: ArrayList<Entry> = ArrayList()
            for (i in 0 until playingStyleGraphs!!.size) {
                // Each point plots cumulative runs against balls; the label reads runs(balls),
                // e.g. cruns 23 at ball 17 gives "23(17)".
                val entry = Entry(
                    playingStyleGraphs!![i].ball,
                    playingStyleGraphs!![i].cruns,
                    "${playingStyleGraphs!![i].cruns}(${playingStyleGraphs!![i].ball})"
                )
                entry.icon = resources.getDrawable(R.drawable.chart_dots)
                values.add(
                    Entry(
                        playingStyleGraphs!![i].ball,
                        playingStyleGraphs!![i].cruns, resources.getDrawable(R.drawable.chart_dots),
                        "${Math.round(playingStyleGraphs!![i].cruns)}(${Math.round(playingStyleGraphs!![i].ball)})"
                    )
                )
            }

            // A chart that already holds a data set is updated in place by swapping the values of
            // set 0, keeping its styling; otherwise a new set and LineData are built.
            if (requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data != null && requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.dataSetCount > 0) {
                var setComp1 =
                    requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.getDataSetByIndex(0) as LineDataSet
                setComp1.values = values
                // Both notify calls are needed: the data recomputes its bounds, then the chart
                // recomputes its axes from them.
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.notifyDataChanged()
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).notifyDataSetChanged()
            } else {
                val set = createLineDataSet(values, "", Color.parseColor("#d68A0E"))

                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set)

                val data = LineData(dataSets)
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data = data
                requireView().findViewById<LineChart>(R.id.chartPlayingStyle).invalidate()
            }
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data.isHighlightEnabled = true
            // Re-animating on each update replays the drawing over three seconds on both axes.
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).animateXY(3000, 3000)//horizontal, vertical
        } else {
            // With no points the chart is cleared of data instead of keeping a stale line.
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
        }
    }

}
