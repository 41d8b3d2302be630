package com.norvirex.norvirex.insights

import android.view.MotionEvent
import android.view.View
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
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback,
    AnalysisFilterPlayer, View.OnClickListener {

    var filterSeason: String? = null
    var endDateFilter: String? = null
    var ballType: String? = null
    var bowlingTypeFilter: String? = null
    var filterMatchFormat: String? = null
    var bowlingTypeFilter2: String? = null
    var filterBowlingStyleC: String? = null
    var opponentFilter: String? = null
    var bowlingStyle: String? = null

    var isFirstLoad = true
    var battingPositionLabel: String? = null
    val title = ""

    var playerId: Int? = null

    var yearByYearStats: YearByYearStatsModel? = null

    fun loadYearByYearStats() {
        ApiCallManager.enqueue("getPlayerStatsYearByYearBatting", NorviRex.apiService.getPlayerStatsYearByYearBatting(
            Utils.udid(
                activity
            ),
            NorviRex.getInstance().accessToken2, playerId!!,
            filterSeason, endDateFilter, ballType,
            opponentFilter, bowlingStyle, bowlingTypeFilter2, filterBowlingStyleC, bowlingTypeFilter,
            battingPositionLabel, filterMatchFormat
        ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; without this check
                    // requireView() would throw once the view is gone.
                    if (!isAdded) return
                    // On any API error the whole year-by-year card is hidden rather than left
                    // showing stale or empty content.
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    // A missing response makes this cast throw, so a null body with no error is
                    // not tolerated here.
                    val data = response?.data as JsonObject
                    Logger.d("getPlayerStatsYearByYearBatting $data")
                    // The parsed model is kept in a field so other code can read the last loaded
                    // year-by-year data.
                    yearByYearStats = gson.fromJson(data.toString(), YearByYearStatsModel::class.java)
                    requireView().findViewById<TextView>(R.id.tvStatsYearByYear).text =
                        yearByYearStats?.graphConfig?.name

                    // Cacher le cardview si aucune donnee
                    if (yearByYearStats?.graphData.isNullOrEmpty()) {
                        // An empty or absent graphData list hides the card, so no empty table is
                        // ever shown.
                        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = View.GONE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardStatsYearByYear).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear).visibility = View.VISIBLE
                        // Nested scrolling is turned off so the list does not fight the outer
                        // scroll container for vertical drags.
                        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear).isNestedScrollingEnabled = false

                        requireView().findViewById<RecyclerView>(R.id.rvStatsYearByYear).adapter =
                            BattingYearByYearStatsAdapterKt(
                                R.layout.raw_batting_year_by_year_stats, yearByYearStats?.graphData,
                                BattingYearByYearStatsAdapterKt.BATTING_INSIGHTS
                            )
                        logCardLoad(requireView().findViewById(R.id.tvStatsYearByYear))
                        // Failure to load the swipe-hint animation is swallowed so the card still
                        // shows; playAnimation below runs either way.
                        try {
                            Utils.setLottieAnimation(
                                activity,
                                requireView().findViewById(R.id.animationViewStatsYearByYear),
                                "https://media.app.example/android_resources/swipe_hand_right_to_left.json"
                            )
                        } catch (e: Exception) {
                        }
                        requireView().findViewById<LottieAnimationView>(R.id.animationViewStatsYearByYear).playAnimation()
                    }

                    // The help-video icon follows only whether a help video is set, and is
                    // evaluated even when the card was hidden above.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoStatsYearByYear).visibility =
                        if (yearByYearStats?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The lock overlay is applied on every successful response, whether or not the
                    // card has data.
                    showLockOverlay(
                        requireView().findViewById(R.id.hsvStatsYearByYear),
                        requireView().findViewById(R.id.viewStatsYearByYearLock)
                    )
                }
            })
    }

    /**
     * Shows or hides every info, share, filter and video icon on the insights cards in one pass;
     * needs the view to exist, since requireView() throws otherwise.
     */
    fun setInsightsIconsVisible(visible: Boolean) {
        val vis = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainst).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainst).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainstBowlingType).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceAgainstBowlingType).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseOutPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseOutPercentage).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainst).visibility = vis
        // This value is overwritten a few lines below, so the earlier assignment has no lasting
        // effect for this icon.
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTopFivePartnerShip).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivShareTopFivePartnerShip).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPartnershipBreakup).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePartnershipBreakup).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceByMatchInning).visibility = vis
        requireView().findViewById<SquaredImageView>(R.id.ivSharePerformanceByMatchInning).visibility = vis

        // ivVideoPerformanceAgainstBowlingType : masque si pas de video d'aide
        requireView().findViewById<SquaredImageView>(R.id.ivVideoPerformanceAgainstBowlingType).visibility =
            if (visible && !performanceAgainstBowlingType?.graphConfig?.helpVideo.isNullOrBlank())
                View.VISIBLE else View.GONE

        // The two branches are not mirror images: the hide branch also hides the per-card video
        // icons, while the show branch leaves those to updateHelpVideoVisibility.
        if (visible) {
            requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetween).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareStat).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).visibility = View.VISIBLE
            requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).visibility = View.VISIBLE

            // Video icons are shown according to the graph config instead of being forced visible,
            // so cards without a help video keep their icon hidden.
            updateHelpVideoVisibility(battingInsights.insightsGraphConfigKt)
        } else {
            requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterPlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareStat).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).visibility = View.GONE

            // Hiding video icons unconditionally is safe here because no card should show any icon
            // when visible is false.
            requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoPlayingStyle).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoOutType).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetween).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoOutBetweenBalls).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoBattingPosition).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRuns).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).visibility = View.GONE
            requireView().findViewById<SquaredImageView>(R.id.ivVideoWagonWheel).visibility = View.GONE
        }
    }

    var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null

    /**
     * Touch helpers shared by views that scroll inside a parent which would otherwise steal the
     * gesture.
     */
    companion object {

        // Empeche le parent d'intercepter le geste jusqu'au relachement du doigt
        fun handleTouchTheft(v: View, event: MotionEvent): Boolean {
            // Requested on every event, not only on down, so the parent cannot take over partway
            // through the gesture.
            v.parent.requestDisallowInterceptTouchEvent(true)
            // The action is masked so pointer-index bits from multi-touch do not stop the up event
            // from matching.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Only ACTION_UP gives interception back; a cancelled gesture leaves the request
                // in place until the next event.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }

        /**
         * Installs handleTouchTheft as the view's touch listener, replacing any touch listener
         * already set on it.
         */
        fun disableTouchTheft(view: View) {
            view.setOnTouchListener { v, event -> handleTouchTheft(v, event) }
        }
    }

}
