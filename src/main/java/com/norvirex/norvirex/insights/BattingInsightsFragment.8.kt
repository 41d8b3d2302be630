package com.norvirex.norvirex.insights

import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Batting insights screen. Each load method fills one card from its own API call and hides that
 * card when the call fails or returns no rows.
 */
class BattingInsightsFragment : Fragment(), View.OnClickListener, InsightsFilter, AnalysisFilterPlayer,
    Tooltip.Callback {
    private var isFirstLoad = true
    val title: String = ""
    private var playerId: Int? = null
    private var filterMatchFormat: String? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var battingPerformanceAgainst: BattingPerformanceAgainstModel? = null
    private var yearByYearStats: YearByYearStatsModel? = null
    private var bowlingStyle: String? = null
    private var bowlingTypeFilter: String? = null
    private var bowlingTypeFilter2: String? = null
    private var ballType: String? = null
    private var battingPositionLabel: String? = null
    private var opponentFilter: String? = null
    private var endDateFilter: String? = null
    private var filterSeason: String? = null
    private var filterBowlingStyleC: String? = null
    private var filterData: ArrayList<FilterModel>? = null

    /**
     * Fetches the bowling-type breakdown using every current filter. playerId must be set before
     * this runs, or the !! throws.
     */
    fun loadPerformanceAgainstBowlingType() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType",
            NorviRex.apiService.getPerformanceAgainstBowlingType(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                playerId!!, filterSeason, endDateFilter, ballType, opponentFilter, bowlingStyle,
                bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel,
                filterMatchFormat
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached. view would then be
                    // null and every view!! below would throw, so late callbacks are dropped.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("err $err")
                        // A failed call hides the whole card rather than showing stale or partial
                        // content.
                        view!!.findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility = View.GONE
                    } else {
                        gson = Gson()

                        val jsonObject = response?.data as JsonObject
                        Logger.d("getPerformanceAgainstBowlingType $jsonObject")
                        performanceAgainstBowlingType = gson.fromJson(
                            jsonObject.toString(), PerformanceAgainstBowlingTypeModel::class.java
                        )
                        view!!.findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType).text =
                            performanceAgainstBowlingType?.graphConfig?.name
                        view!!.findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType).isSelected = true
                        // A null or empty list also hides the card. The title above is still
                        // written, so it is ready if a later reload brings data.
                        if (performanceAgainstBowlingType?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility = View.GONE
                        } else {
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType).visibility = View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType).visibility = View.VISIBLE

                            // Nested scrolling is off so the list scrolls with the outer container
                            // instead of on its own.
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType).isNestedScrollingEnabled = false
                            val adapter = PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                performanceAgainstBowlingType?.performanceAgainstBowlingTypeData,
                                PerformanceAgainstBowlingTypeAdapterKt.BATTING_INSIGHTS_BOWLING_TYPE
                            )

                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainstBowlingType).adapter = adapter
                            logCardLoad(view!!.findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType))
                        }
                        // The help-video icon appears only when helpVideo is non-blank. This is
                        // checked whether or not the card has rows.
                        view!!.findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).visibility =
                            if (performanceAgainstBowlingType?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        // The lock overlay is applied on every successful response, including one
                        // with an empty list.
                        showLockOverlay(
                            view!!.findViewById(R.id.layPerformanceAgainstBowlingTypeData),
                            view!!.findViewById(R.id.viewPerformanceAgainstBowlLock)
                        )
                    }
                }
            })
    }

    /**
     * Rebuilds the innings choices in place, so callers holding filterData see the new contents.
     */
    fun populateInningsFilters() {
        if (filterData == null) filterData = ArrayList()
        filterData?.run {
            // The list is cleared first, so repeated calls never stack duplicate entries.
            clear()
            // "All Innings" is the only entry created as selected.
            add(FilterModel("All Innings", true))
            add(FilterModel("1st Innings", false))
            add(FilterModel("2nd Innings", false))
            // 3rd and 4th innings only when no filter is set or the filter contains "2"
            if (!Utils.isEmptyString(opponentFilter) && !opponentFilter!!.contains("2"))
                // This return sits inside the inline run block, so it leaves
                // populateInningsFilters itself. It skips the last two entries. For example,
                // opponentFilter "1,3" yields three entries, while null or "2" yields five.
                return
            add(FilterModel("3rd Innings", false))
            add(FilterModel("4th Innings", false))
        }
    }

    /**
     * Fetches the spin vs pace comparison with the same filter arguments and order as the
     * bowling-type call. It shows or hides its own card independently of that call.
     */
    fun loadPerformanceAgainstSpinVsPace() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstSpinVsPace",
            NorviRex.apiService.getPerformanceAgainstSpinVsPace(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                playerId!!, filterSeason, endDateFilter, ballType, opponentFilter, bowlingStyle,
                bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter, battingPositionLabel,
                filterMatchFormat
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Same detach guard as the bowling-type callback. view is null once the
                    // fragment is gone.
                    if (!isAdded) return

                    if (err != null) {
                        Logger.d("err $err")
                        view!!.findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = View.GONE
                    } else {
                        gson = Gson()

                        val jsonObject = response?.data as JsonObject
                        Logger.d("getPerformanceAgainstSpinVsPace $jsonObject")
                        battingPerformanceAgainst = gson.fromJson(
                            jsonObject.toString(), BattingPerformanceAgainstModel::class.java
                        )
                        view!!.findViewById<TextView>(R.id.tvPerformanceAgainst).text =
                            battingPerformanceAgainst?.graphConfig?.name
                        // An empty or missing graphData hides the card; only a non-empty list
                        // builds the adapter.
                        if (battingPerformanceAgainst?.graphData.isNullOrEmpty()) {
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = View.GONE
                        } else {
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainst).visibility = View.VISIBLE
                            view!!.findViewById<CardView>(R.id.cardPerformanceAgainst).visibility = View.VISIBLE
                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainst).isNestedScrollingEnabled = false
                            val adapter = BattingPerformanceAgainstAdapterKt(
                                R.layout.raw_batting_performance_againts,
                                battingPerformanceAgainst?.graphData
                            )

                            view!!.findViewById<RecyclerView>(R.id.rvPerformanceAgainst).adapter = adapter
                            logCardLoad(view!!.findViewById<TextView>(R.id.tvPerformanceAgainst))
                        }
                        view!!.findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainst).visibility =
                            if (battingPerformanceAgainst?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                        showLockOverlay(
                            view!!.findViewById(R.id.layPerformanceAgainstData),
                            view!!.findViewById(R.id.viewPerformanceAgainstLock)
                        )
                    }
                }
            })
    }

    companion object {
        /**
         * Keeps the parent from intercepting touch events while the view is touched,
         * and lets it intercept again once the touch ends (ACTION_UP).
         */
        private fun handleTouchTheft(view: View, event: MotionEvent): Boolean {
            // This runs on every event, including DOWN and MOVE, so the request is re-asserted for
            // the whole gesture.
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Only ACTION_UP hands interception back to the parent.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs.
            return false
        }

        /** Stops the view's parent from stealing its touch events. */
        fun disableTouchTheft(view: View) {
            // This replaces any touch listener already set on the view.
            view.setOnTouchListener { v, e -> handleTouchTheft(v, e) }
        }
    }
}
