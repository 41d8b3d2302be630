package com.norvirex.norvirex.insights

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.RadioButton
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
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

@Suppress("DEPRECATION")
class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {

    private var ballType: String? = null
    private var endDateFilter: String? = null
    private var bowlingTypeFilter: String? = null
    private var filterSeason: String? = null
    private var bowlingTypeFilter2: String? = null
    private var opponentFilter: String? = null
    private var bowlingStyle: String? = null
    private var filterMatchFormat: String? = null
    private var filterBowlingStyleC: String? = null
    private val title = ""
    private var battingPositionLabel: String? = null
    private var playerId: Int? = null
    private var playingPositionGroups: ArrayList<List<PlayingPositionGraph>>? = null
    private var ballWiseFilters: ArrayList<FilterModel>? = null
    private var playingStyleGraphs: List<PlayingStyleGraph>? = null
    private var playingStyleFilter: Int? = 0
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var ballWiseBoundaryData: BallWiseBoundaryModel? = null
    private var ballWiseOut: BallWiseBoundaryModel? = null
    private var ballWiseBoundaries: BallWiseBoundaryModel? = null
    private var yearByYearStats: YearByYearStatsModel? = null
    private var isFirstLoad = true

    private fun selectPlayingStyleGraph() {
        // The values 0 to 4 choose all, one, two, three or four. Any other value, including null,
        // leaves playingStyleGraphs unchanged, and the graph is still redrawn with the previous
        // data.
        when (playingStyleFilter) {
            0 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.all
            }

            1 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.one
            }

            2 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.two
            }

            3 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.three
            }

            4 -> {
                playingStyleGraphs = battingInsights.playingStyleGraphDataFilter.four
            }
        }
        showPlayingStyleGraph()
    }

    private fun buildInningsFilters() {
        // Both lists are created together, so a non-null ballWiseFilters means
        // playingPositionGroups exists as well.
        if (ballWiseFilters == null) {
            ballWiseFilters = ArrayList()
            playingPositionGroups = ArrayList()
        }
        // Index i in ballWiseFilters always pairs with index i in playingPositionGroups. Every add
        // below is made in pairs, so the two lists keep the same length.
        if (ballWiseFilters != null && playingPositionGroups != null) {
            // clear previous
            ballWiseFilters!!.clear()
            playingPositionGroups!!.clear()

            // always add All
            ballWiseFilters!!.add(FilterModel("All Innings", true))
            playingPositionGroups!!.add(battingInsights.playingPositionGraphData.all)

            // add innings only if non-empty
            val one = battingInsights.playingPositionGraphData.one
            // Empty innings are skipped, so list positions do not match innings numbers. For
            // example, if only the 2nd innings has data, the lists are [All, 2nd] and "2nd
            // Innings" sits at index 1.
            if (one.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("1st Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.one)
            }

            val two = battingInsights.playingPositionGraphData.two
            if (two.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("2nd Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.two)
            }

            val three = battingInsights.playingPositionGraphData.three
            if (three.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("3rd Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.three)
            }

            val four = battingInsights.playingPositionGraphData.four
            if (four.isNotEmpty()) {
                ballWiseFilters!!.add(FilterModel("4th Innings", false))
                playingPositionGroups!!.add(battingInsights.playingPositionGraphData.four)
            }
        }
    }

    private fun loadBallWiseBoundaryPercentage() {
        // All three radio groups are set to their first option so every tab shows the same
        // selection. This happens before the cached-or-fetch branch, so it runs on both paths.
        requireView().findViewById<RadioButton>(R.id.radioBallWiseBoundaryPercentageOne).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseOutPercentageOne).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseDotBallOne).isChecked = true
        // The parsed result is cached, so later switches to this tab only toggle card visibility
        // and do not refetch. Clearing ballWiseBoundaryData is the only way to force a new request
        // with changed filters.
        if (ballWiseBoundaryData == null) {
            // playerId must be set before this runs, or the !! throws before any request is made.
            val call = NorviRex.apiService.getBallWiseBoundaryPercentage(
                Utils.udid(activity),
                NorviRex.app.accessToken,
                playerId!!,
                filterSeason,
                endDateFilter,
                ballType,
                opponentFilter,
                bowlingStyle,
                bowlingTypeFilter2,
                filterBowlingStyleC,
                bowlingTypeFilter,
                battingPositionLabel,
                filterMatchFormat
            )

            ApiCallManager.enqueue("getBallWiseBoundaryPercentage", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached, and requireView() would
                    // then throw, so late callbacks are dropped.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseBoundaryPercentage).visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    // The cast throws if data is null or not a JSON object; the err check above is
                    // the only guard before it.
                    val response = response?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPercentage $response")

                    ballWiseBoundaryData = gson.fromJson(response.toString(), BallWiseBoundaryModel::class.java)

                    // Exactly one of the three ball-wise cards is visible at a time; the other two
                    // are hidden here and in the cached branch below.
                    requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.GONE

                    requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage).text =
                        ballWiseBoundaryData?.graphConfig?.name

                    // A null or empty graphData shows the no-data text in place of the list.
                    if (ballWiseBoundaryData?.graphData.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseBoundaryPercentage).visibility = View.VISIBLE
                    } else {
                        val rv = requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage)
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseBoundaryPercentage).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseBoundaryPercentage).visibility = View.GONE

                        // With nested scrolling off, the list does not scroll on its own inside
                        // the outer scrolling container.
                        rv.isNestedScrollingEnabled = false
                        rv.adapter =
                            BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_ball_wise_boundary,
                                ballWiseBoundaryData?.graphData,
                                BallWiseBoundaryPercentageAdapterKt.BALL_WISE_BOUNDARY
                            )
                        logCardLoad(requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage))
                    }

                    // The help-video icon is shown only when helpVideo has non-blank text.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).visibility =
                        if (ballWiseBoundaryData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    showLockOverlay(
                        requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentageData),
                        requireView().findViewById<View>(R.id.viewBallWiseBoundaryPercentageLock)
                    )
                }
            })
        } else {
            requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.GONE
        }
    }

    private fun loadBallWiseDotBall() {
        // Every radio group is moved to its third option so they agree whatever tab was last used.
        requireView().findViewById<RadioButton>(R.id.radioBallWiseBoundaryPercentageThree).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseOutPercentageThree).isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseDotBallThree).isChecked = true
        // The result is cached in ballWiseBoundaries, so later switches only toggle visibility.
        // This request sends fewer filters than the boundary one: filterBowlingStyleC,
        // bowlingTypeFilter and battingPositionLabel are not passed.
        if (ballWiseBoundaries == null) {
            val call = NorviRex.apiService.getBallWiseDotBall(
                Utils.udid(activity),
                NorviRex.app.accessToken,
                playerId!!,
                filterSeason,
                endDateFilter,
                ballType,
                opponentFilter,
                bowlingStyle,
                bowlingTypeFilter2,
                filterMatchFormat
            )

            ApiCallManager.enqueue("getBallWiseDotBall", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached, and requireView() would
                    // then throw, so late callbacks are dropped.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseDotBall).visibility = View.VISIBLE
                        return
                    }

                    gson = Gson()
                    // The cast throws if data is null or not a JSON object; the err check above is
                    // the only guard before it.
                    val response = response?.data as JsonObject
                    Logger.d("getBallWiseDotBall $response")

                    ballWiseBoundaries = gson.fromJson(response.toString(), BallWiseBoundaryModel::class.java)

                    requireView().findViewById<TextView>(R.id.tvBallWiseDotBall).text =
                        ballWiseBoundaries?.graphConfig?.name

                    // Exactly one of the three ball-wise cards is visible at a time; the other two
                    // are hidden here and in the cached branch below.
                    requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
                    requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.VISIBLE

                    if (ballWiseBoundaries?.graphData.isNullOrEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseDotBall).visibility = View.VISIBLE
                    } else {
                        val rv = requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall)
                        requireView().findViewById<RecyclerView>(R.id.rvBallWiseDotBall).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvNoDataBallWiseDotBall).visibility = View.GONE

                        rv.isNestedScrollingEnabled = false
                        rv.adapter =
                            BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_ball_wise_boundary,
                                ballWiseBoundaries?.graphData,
                                BallWiseBoundaryPercentageAdapterKt.BALL_WISE_DOT_BALL
                            )
                        logCardLoad(requireView().findViewById<TextView>(R.id.tvBallWiseDotBall))
                    }

                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseDotBall).visibility =
                        if (ballWiseBoundaries?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    showLockOverlay(
                        requireView().findViewById<LinearLayout>(R.id.layBallWiseDotBallData),
                        requireView().findViewById<View>(R.id.viewBallWiseDotBallLock)
                    )
                }
            })
        } else {
            requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility = View.VISIBLE
        }
    }

    companion object {
        @SuppressLint("ClickableViewAccessibility")
        fun disableTouchTheft(view: View) {
            // Replaces any touch listener already on the view; only one OnTouchListener is held at
            // a time.
            view.setOnTouchListener { v, evt ->
                handleTouchTheft(
                    v,
                    evt
                )
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun handleTouchTheft(v: View, evt: MotionEvent): Boolean {
            // Stops every ancestor from intercepting this gesture, so a parent scroll container
            // cannot take over a horizontal swipe on this view.
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK drops the pointer-index bits, so the check matches ACTION_UP even when
            // those bits are set.
            if ((evt.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Hands interception back to the parent once the finger lifts, so normal scrolling
                // resumes for the next gesture.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after the disallow request.
            return false
        }
    }
}
