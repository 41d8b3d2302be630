package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {
    var userPro = false
    var highestScore: Int? = 0
    var battingPerformanceAgainst: BattingPerformanceAgainstModel? = null
    var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    var filterData: ArrayList<FilterModel>? = null
    var ballWiseFilterData: ArrayList<FilterModel>? = null
    var ballWiseFilters: ArrayList<FilterModel>? = null
    lateinit var title: String
    var ballCount: Int? = 0
    lateinit var ballWiseDataFilterType: String
    var dismissalCount: Int? = 0
    var bowlingType: Int? = 2
    lateinit var battingPositionFilterType2: String

    companion object {
        // Keeps the parent from intercepting the gesture until the finger is lifted
        fun handleTouchTheft(view: View, event: MotionEvent): Boolean {
            // Asks the parent not to intercept from the first event, so a vertical scroll
            // container cannot steal horizontal chart drags partway through a gesture.
            view.parent.requestDisallowInterceptTouchEvent(true)
            // The action is masked so pointer-index bits from multi-touch events cannot hide an
            // ACTION_UP.
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the chart's own touch handling still
            // runs.
            return false
        }

        /**
         * Installs handleTouchTheft on a chart so scroll parents leave its gestures alone.
         */
        fun disableTouchTheft(view: View) {
            view.setOnTouchListener { v, event -> handleTouchTheft(v, event) }
        }

        /**
         * Runs each chart's intro animation only once it scrolls into view, as judged by
         * revealIfVisible; the NestedScrollView hit rect is filled here but not read again in this
         * method.
         */
        internal fun animateVisibleCharts(f: BattingInsightsFragment) {
            val scrollBoundsHit = Rect()
            f.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)?.getHitRect(scrollBoundsHit)
            // Animates a visible chart and logs its card; a chart with a lock shows the lock instead to non-pro users
            fun chart(id: Int, view: () -> TextView, animate: () -> Unit, lock: (() -> Unit)? = null) {
                if (f.revealIfVisible(f.requireView().findViewById(id))) {
                    // A chart given no lock closure animates for every user; a chart with one
                    // animates only when userPro is true, and non-pro users get that lock overlay
                    // with no card-load log.
                    if (lock == null || f.userPro) {
                        animate()
                        f.logCardLoad(view())
                    } else {
                        lock()
                    }
                }
            }
            // The playing-style chart has no lock, so it animates for free users too.
            chart(R.id.chartPlayingStyle, { f.requireView().findViewById(R.id.tvPlayingStyle) }, { f.requireView().findViewById<LineChart>(R.id.chartPlayingStyle).animateX(2000) })
            chart(R.id.chartOutType, { f.requireView().findViewById(R.id.tvOutType) }, { f.requireView().findViewById<PieChart>(R.id.chartOutType).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layOutTypeData), f.requireView().findViewById(R.id.viewOutTypeLock))
            }
            chart(R.id.chartOutBetween, { f.requireView().findViewById(R.id.tvOutBetween) }, { f.requireView().findViewById<PieChart>(R.id.chartOutBetween).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layOutBetweenData), f.requireView().findViewById(R.id.viewOutBetweenLock))
            }
            // The wagon section has no chart to animate, so seeing its info text only shows the
            // video help tooltip.
            if (f.revealIfVisible(f.requireView().findViewById(R.id.tvWagonInfo))) f.showVideoHelpTooltip()
            chart(R.id.chartOutBetweenBalls, { f.requireView().findViewById(R.id.tvOutBetweenBalls) }, { f.requireView().findViewById<PieChart>(R.id.chartOutBetweenBalls).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layOutBetweenBallsData), f.requireView().findViewById<View>(R.id.viewOutBetweenBallsLock))
            }
            // The three batting-position charts share one lock overlay and one title view, so a
            // visible one may log the same card again and again.
            chart(R.id.chartTotalRuns, { f.requireView().findViewById(R.id.tvBattingPosition) }, { f.requireView().findViewById<BarChart>(R.id.chartTotalRuns).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layBattingPositionData), f.requireView().findViewById<View>(R.id.viewBattingPositionLock))
            }
            chart(R.id.chartTotalMatches, { f.requireView().findViewById(R.id.tvBattingPosition) }, { f.requireView().findViewById<BarChart>(R.id.chartTotalMatches).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layBattingPositionData), f.requireView().findViewById<View>(R.id.viewBattingPositionLock))
            }
            chart(R.id.chartStrikeRate, { f.requireView().findViewById(R.id.tvBattingPosition) }, { f.requireView().findViewById<BarChart>(R.id.chartStrikeRate).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layBattingPositionData), f.requireView().findViewById<View>(R.id.viewBattingPositionLock))
            }
            chart(R.id.chartTypesOfRuns, { f.requireView().findViewById(R.id.tvTypeOfRuns) }, { f.requireView().findViewById<BarChart>(R.id.chartTypesOfRuns).animateXY(2000, 2000) }) {
                f.showLockOverlay(f.requireView().findViewById(R.id.layTypeOfRunData), f.requireView().findViewById<View>(R.id.viewTypeOfRunLock))
            }
            // Each of these sections loads its data only when it becomes visible rather than when
            // the fragment opens.
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPerformanceAgainstBowlingType))) f.loadPerformanceAgainstBowlingType()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPerformanceAgainst))) f.loadPerformanceAgainstSpinVsPace()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrBallWiseBoundaryPercentage))) f.loadBallWiseBoundaryPercentage()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrStatsYearByYear))) f.loadYearByYearStats()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPerformanceByMatchInning))) f.loadPerformanceByMatchInning()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrTopFivePartnerShip))) f.loadTopFivePartnership()
            if (f.revealIfVisible(f.requireView().findViewById(R.id.lnrPartnershipBreakup))) f.loadPartnershipBreakup()
        }

        fun onBallWiseBoundaryRadioChanged(f: BattingInsightsFragment, group: RadioGroup, checkedId: Int) {
            // Reads group.checkedRadioButtonId rather than checkedId; an id other than these three
            // buttons loads nothing.
            when (group.checkedRadioButtonId) {
                R.id.radioBallWiseBoundaryPercentageOne -> f.loadBallWiseBoundaryPercentage()
                R.id.radioBallWiseBoundaryPercentageTwo -> f.loadBallWiseOutPercentage()
                R.id.radioBallWiseBoundaryPercentageThree -> f.loadBallWiseDotBall()
            }
        }

        fun onOutBetweenFilterClick(f: BattingInsightsFragment, view: View) {
            // Free users get the pro nudge and the dialog never opens.
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            // Filter lists are rebuilt before the bundle is filled, because filterData is
            // force-unwrapped below and a null value would throw.
            f.populateInningsFilters()
            val newFragment = OutBetweenFilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.out_between_runs))
            bundle.putString("filterType", f.title)
            bundle.putParcelableArrayList("filter_data", f.filterData!!)
            // Force-unwrapped and cast, so the out-between filter data must already be loaded as
            // an ArrayList before this click or it throws.
            bundle.putParcelableArrayList("filter_data_list", f.battingInsights.outBetweenGraphDataFilter!! as ArrayList<OutBetweenGraph>)
            // dismissalCount and bowlingType pass the current selection so the dialog opens with
            // it pre-selected; both start non-null (0 and 2), but setting either to null would
            // make this throw.
            bundle.putInt("selectedFilter", f.dismissalCount!!)
            bundle.putInt("selectedFilterBatId", f.bowlingType!!)
            bundle.putString("filterExtraNote", f.getString(R.string.info_msg_for_bowling_style))
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            // The dialog hands its choice back to this fragment through the target fragment.
            newFragment.setTargetFragment(f, 0)
            // Unlike the ball-wise dialogs, this throws if the fragment is detached instead of
            // quietly skipping the dialog.
            val fm = f.activity!!.supportFragmentManager
            newFragment.show(fm, "fragment_alert")
            f.logCardAction(f.requireView().findViewById(R.id.tvOutBetween), "filter")
        }

        fun onOutBetweenVideoClick(f: BattingInsightsFragment, view: View) {
            // With no help video configured, the click does nothing and logs nothing; a missing
            // outBetweenRuns config throws.
            if (!Utils.isEmptyString(f.battingInsights.insightsGraphConfigKt.outBetweenRuns!!.helpVideo)) {
                val intent = Intent(f.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", f.battingInsights.insightsGraphConfigKt.outBetweenRuns!!.helpVideo)
                // Playback starts at the beginning of the video.
                intent.putExtra("video_seek_seconds", 0)
                f.startActivity(intent)
                f.logCardAction(f.requireView().findViewById(R.id.tvOutBetween), "video")
            }
        }

        fun onOutBetweenInfoClick(f: BattingInsightsFragment, view: View) {
            // The 0L is passed straight to showToolTip along with the help text from the
            // out-between config.
            f.showToolTip(f.requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetween), f.battingInsights.insightsGraphConfigKt.outBetweenRuns!!.helpText, 0L)
            f.logCardAction(f.requireView().findViewById(R.id.tvOutBetween), "info")
        }

        fun onBallWiseBoundaryFilterClick(f: BattingInsightsFragment, view: View) {
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            // Ball-wise filter options are loaded first, since ballWiseFilterData is
            // force-unwrapped below.
            f.loadFilterOptions()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.select_filter_type))
            bundle.putString("filterType", f.ballWiseDataFilterType)
            bundle.putParcelableArrayList("filter_data", f.ballWiseFilterData!!)
            // ballCount is the current selection, so the dialog reopens on it.
            bundle.putInt("selectedFilter", f.ballCount!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(f, 0)
            // If the fragment is no longer attached to an activity, the dialog is skipped, but the
            // filter action is still logged.
            f.activity?.supportFragmentManager?.let { newFragment.show(it, "fragment_alert") }
            f.logCardAction(f.requireView().findViewById(R.id.tvBallWiseBoundaryPercentage), "filter")
        }

        /**
         * This uses the same filter type, data and selection as the boundary and dot-ball dialogs,
         * so a choice made in one tab carries over to the others; only the logged card differs.
         */
        fun onBallWiseOutFilterClick(f: BattingInsightsFragment, view: View) {
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            f.loadFilterOptions()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.select_filter_type))
            bundle.putString("filterType", f.ballWiseDataFilterType)
            bundle.putParcelableArrayList("filter_data", f.ballWiseFilterData!!)
            bundle.putInt("selectedFilter", f.ballCount!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(f, 0)
            f.activity?.supportFragmentManager?.let { newFragment.show(it, "fragment_alert") }
            f.logCardAction(f.requireView().findViewById(R.id.tvBallWiseOutPercentage), "filter")
        }

        fun onBallWiseDotBallFilterClick(f: BattingInsightsFragment, view: View) {
            if (!f.userPro) {
                f.showProNudge();
                return
            }
            f.loadFilterOptions()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val bundle = Bundle()
            bundle.putString("dialog_title", f.getString(R.string.select_filter_type))
            bundle.putString("filterType", f.ballWiseDataFilterType)
            bundle.putParcelableArrayList("filter_data", f.ballWiseFilterData!!)
            bundle.putInt("selectedFilter", f.ballCount!!)
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.setTargetFragment(f, 0)
            f.activity?.supportFragmentManager?.let { newFragment.show(it, "fragment_alert") }
            f.logCardAction(f.requireView().findViewById(R.id.tvBallWiseDotBall), "filter")
        }
    }
}
