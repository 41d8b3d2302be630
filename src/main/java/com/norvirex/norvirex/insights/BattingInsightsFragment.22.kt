package com.norvirex.norvirex.insights

import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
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
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback,
    AnalysisFilterPlayer, View.OnClickListener {
    private var isFirstLoad = true
    private var playerId: Int? = null

    /**
     * Each help-video icon shows only when its section's helpVideo is non-blank. A null config, a
     * missing section or a blank link hides the icon.
     */
    fun updateHelpVideoVisibility(config: InsightsGraphConfigKt?) {
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoCurrentForm)
            .visibility =
            if (config?.currentForm?.helpVideo != null && !config.currentForm?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoPlayingStyle)
            .visibility =
            if (config?.playingStyle?.helpVideo != null && !config.playingStyle?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoWagonWheel).visibility =
            if (config?.wagonWheelGraphData?.helpVideo != null && !config.wagonWheelGraphData?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoTypeOfRuns).visibility =
            if (config?.typesOfRuns?.helpVideo != null && !config.typesOfRuns?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoBattingPosition).visibility =
            if (config?.battingPosition?.helpVideo != null && !config.battingPosition?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoOutType).visibility =
            if (config?.outType?.helpVideo != null && !config.outType?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoOutBetween).visibility =
            if (config?.outBetweenRuns?.helpVideo != null && !config.outBetweenRuns?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(com.norvirex.norvirex.R.id.ivVideoOutBetweenBalls).visibility =
            if (config?.outBetweenBalls?.helpVideo != null && !config.outBetweenBalls?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.ivVideoStat).visibility =
            if (config?.statistics?.helpVideo != null && !config.statistics?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Selects the second radio option in all three ball-wise groups before the data loads, so the
     * toggles match the out-percentage card this call shows.
     */
    fun loadBallWiseOutPercentage() {
        requireView().findViewById<RadioButton>(R.id.radioBallWiseBoundaryPercentageTwo)
            .isChecked =
            true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseOutPercentageTwo).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioBallWiseDotBallTwo).isChecked = true

        // The model is fetched once and then reused. Later calls only switch the card visibility
        // and do not send the current filters again.
        if (ballWiseBoundaryModel == null) {
            ApiCallManager.enqueue(
                "getBallWiseOutPercentage",
                NorviRex.apiService.getBallWiseOutPercentage(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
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
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(
                        err: ErrorResponse?,
                        response: BaseResponse?
                    ) {
                        // The response can arrive after the fragment is detached. requireView()
                        // would throw at that point, so the callback stops here.
                        if (!this@BattingInsightsFragment.isAdded) return

                        // On error only the empty-state text is shown. The model stays null, so
                        // the next call tries the request again.
                        if (err != null) {
                            Logger.d("err $err")
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvNoDataBallWiseOutPercentage).visibility =
                                View.VISIBLE
                            return
                        }

                        gson = Gson()
                        // The payload must be a JsonObject. Any other type makes this cast throw.
                        val jsonGroups = response?.data as JsonObject
                        Logger.d("getBallWiseOutPercentage $jsonGroups")
                        ballWiseBoundaryModel = gson.fromJson(
                            jsonGroups.toString(),
                            BallWiseBoundaryModel::class.java
                        )
                        requireView().findViewById<TextView>(R.id.tvBallWiseOutPercentage).text =
                            ballWiseBoundaryModel?.graphConfig?.name

                        // Only one of the three ball-wise cards is visible at a time. Here it is
                        // the out-percentage card.
                        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                            View.GONE
                        requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility =
                            View.GONE

                        if (ballWiseBoundaryModel?.graphData.isNullOrEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvNoDataBallWiseOutPercentage).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvNoDataBallWiseOutPercentage).visibility =
                                View.GONE
                            // Turned off so the list scrolls with the enclosing scroll container
                            // instead of on its own.
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).isNestedScrollingEnabled =
                                false
                            val adapter =
                                BallWiseBoundaryPercentageAdapterKt(
                                    R.layout.raw_ball_wise_boundary,
                                    ballWiseBoundaryModel?.graphData,
                                    BallWiseBoundaryPercentageAdapterKt.BALL_WISE_OUT
                                )
                            requireView().findViewById<RecyclerView>(R.id.rvBallWiseOutPercentage).adapter =
                                adapter
                            // Logged only when there is data to show.
                            logCardLoad(requireView().findViewById(R.id.tvBallWiseOutPercentage))
                        }

                        requireView().findViewById<ImageView>(R.id.ivVideoBallWiseOutPercentage).visibility =
                            if (ballWiseBoundaryModel?.graphConfig?.helpVideo != null && !ballWiseBoundaryModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                        // Runs after the content is filled, so the blur captures the rendered
                        // card.
                        showLockOverlay(
                            requireView().findViewById(R.id.layBallWiseOutPercentageData),
                            requireView().findViewById(R.id.viewBallWiseOutPercentageLock)
                        )
                    }
                })
        } else {
            // Cached path. It shows the same single card without rebuilding the adapter.
            requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                View.GONE
            requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage).visibility =
                View.VISIBLE
            requireView().findViewById<CardView>(R.id.cardBallWiseDotBall).visibility =
                View.GONE
        }
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    private var bowlingStyle: String? = null
    var bowlingTypeFilter2: String? = null
    var filterBowlingStyleC: String? = null
    var bowlingTypeFilter: String? = null
    val filterWagonWheel: String = ""
    var battingPositionLabel: String? = null
    val title: String = ""
    val filterOutBetweenBalls: String = ""
    var filterSeason: String? = null
    var filterMatchFormat: String? = null
    var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
    var yearByYearStats: YearByYearStatsModel? = null

    var dismissalCount: Int? = null
    var bowlingType: Int? = null
    var inning: Int? = null
    var ballsFaced: Int? = null
    var bowlingTypeFilter3: Int? = null
    var outTypeFilter: Int? = null
    val outTypeFilterType: String = ""
    var average: Int? = null
    var endDateFilter: String? = null
    var ballType: String? = null
    var opponentFilter: String? = null
    var userPro: Boolean = false

    var selectedWagonWheelFilter = 0

    // Blurs the card content behind the lock view unless the user is pro
    fun showLockOverlay(content: View, lockView: View) {
        // Pro users never see the overlay, so the content stays sharp and usable.
        if (userPro) return
        // The blur radius of 30 is applied to a snapshot of the content view behind the lock.
        lockView.background = BlurDrawable(content, 30)
        Utils.animateVisible(lockView)
    }

    companion object {
        /**
         * The listener never calls performClick, hence the suppression. It returns false, so the
         * view's own touch handling still runs.
         */
        @SuppressLint("ClickableViewAccessibility")
        fun disableTouchTheft(view: View) {
            view.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        // The parent may intercept again only after the finger lifts.
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
        }
    }

    override fun onApplyFilter(
        inning: Int?,
        ballType: String?,
        opposition: String?,
        filterString: String?,
        appliedFilterLabel: SpannableString?
    ) {
        // Branches are checked in order and only the first match runs. If two filter keys compare
        // equal, the later branches are never reached.
        if (filterString.equals(title, true)) {
            // An indicator of 0 means no filter: inning 0 together with ballType "-1". Any other
            // pair marks the filter as applied (1).
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // For this chart, the inning argument holds the dismissal count and ballType holds the
            // bowling type.
            this@BattingInsightsFragment.dismissalCount = inning
            // ballType must be numeric. A non-numeric string makes toInt() throw
            // NumberFormatException. A null ballType stores null.
            this@BattingInsightsFragment.bowlingType = ballType?.toInt()
            updateOutBetweenChart()
        } else if (filterString.equals(filterOutBetweenBalls, true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // For the out-between-balls chart, ballType carries the balls-faced value.
            this@BattingInsightsFragment.inning = inning
            this@BattingInsightsFragment.ballsFaced = ballType?.toInt()
            populateOutBetweenBallsChart()
        } else if (filterString.equals(outTypeFilterType, true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // For the out-type chart, inning holds the out-type filter and ballType holds the
            // average.
            this@BattingInsightsFragment.outTypeFilter = inning
            this@BattingInsightsFragment.average = ballType?.toInt()
            updateOutTypeChart()
        } else if (filterString.equals(filterWagonWheel, true)) {
            checkIsFilterApplied(
                requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel),
                if (inning == 0 && ballType.equals("-1", true)) 0 else 1
            )
            // The wagon-wheel filter requires a non-null inning. A null inning throws here.
            selectedWagonWheelFilter = inning!!
            bowlingTypeFilter3 = ballType?.toInt()
            // The chart is redrawn with -1 passed in after the new filter values are stored.
            drawWagonWheel(-1)
        }
    }
}
