package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsights
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PartnershipBreakupData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {
    internal lateinit var battingInsights: BattingInsights
    private lateinit var gson: Gson
    private var lastMatches: List<LastMatch>? = null
    private var playingStyleGraphs: List<PlayingStyleGraph>? = null
    private var outTypeGraphs: List<OutTypeGraph>? = null
    private var outBetweenGraphs: List<OutBetweenGraph>? = null
    private var outBetweenBallsGraphs: List<OutBetweenGraph>? = null
    private var playingPositionGraphs: List<PlayingPositionGraph>? = null
    private var battingPositionFilters: ArrayList<FilterModel>? = null
    private var wagonWheelFilters: ArrayList<FilterModel>? = null
    private var ballWiseFilterData: ArrayList<FilterModel>? = null
    private var typesOfRunsFilters: ArrayList<FilterModel>? = null
    private var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null
    private var titleValues: List<TitleValueModel>? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null
    private var playingPositionGroups: ArrayList<List<PlayingPositionGraph>>? = null

    private val battingPositionFilterType = "filterBattingPosition"
    private val playingStyleFilterType = "filterPlayingStyle"
    private val ballWiseDataFilterType = "filterBallWiseData"
    private val filterWagonWheel = "filterWagonWheel"
    private val outBetweenFilterType = "filterOutBetween"
    private val filterOutBetweenBalls = "filterOutBetweenBalls"
    private val outTypeFilterType = "filterOutType"
    private val typesOfRunsFilterType = "filterTypesOfRuns"
    private var filterMatchFormat: String? = null
    private var typeface: Typeface? = null

    private var playerId: Int? = 0
    private var battingPositionFilter: Int? = 0
    private var playingStyleFilter: Int? = 0
    private var ballCount: Int? = 0
    private var dismissalCount: Int? = 0
    private var ballsFaced: Int? = -1
    private var shareOrSave: Boolean? = false
    private var userPro = true
    private var selectedWagonWheelFilter = 0
    private var isFirstLoad = true

    private var bowlingType: Int? = -1
    private var inning: Int? = 0
    private var selectedFilterBatId: Int? = -1
    private var outTypeFilter: Int? = 0
    private var average: Int? = -1
    private var selectedTypesOfRunsFilter: Int? = 0

    private var graphConfig: GraphConfig? = null

    private var shareText: String? = null
    private var shareTitle: String? = null
    internal lateinit var shareView: View
    private var anchorImageView: SquaredImageView? = null
    private var partnershipBreakupData: PartnershipBreakupData? = null
    private var topFivePartnershipData: TopFivePartnershipData? = null
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    private var ballWiseBoundaries: BallWiseBoundaryModel? = null
    private var battingPositionLabel: String? = null
    private var ballType: String? = null
    private var battingPerformanceAgainst: BattingPerformanceAgainstModel? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var batsmanTypeOfRunsGraph: BatsmanTypeOfRunsGraph? = null
    private var bowlingStyle: String? = null
    private var ballWiseBoundaryData: BallWiseBoundaryModel? = null
    private var bowlingTypeFilter: String? = null
    private var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
    private var filterSeason: String? = null
    private var filterBowlingStyleC: String? = null
    private var opponentFilter: String? = null
    private var yearByYearStats: YearByYearStatsModel? = null
    private var endDateFilter: String? = null
    private var bowlingTypeFilter2: String? = null
    private var filterMaps: ArrayList<HashMap<String, String>>? = arrayListOf()
    private var filterNames: ArrayList<String>? = arrayListOf()

    private fun onTypeOfRunsInfoClick() {
        val ivInfoTypeOfRuns = requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns)
        // A delay of 0L shows the tooltip at once. The !! requires the typesOfRuns config to be
        // loaded before any click.
        showToolTip(ivInfoTypeOfRuns, battingInsights.insightsGraphConfigKt.typesOfRuns!!.helpText, 0L)
        logClickEvent(requireView().findViewById(R.id.tvTypeOfRuns), "info")
    }

    private fun onTypeOfRunsVideoClick() {
        // The video player opens only when a help video id exists. The !! throws if typesOfRuns
        // config is absent, even before the empty check runs.
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.typesOfRuns!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.typesOfRuns!!.helpVideo)
            // Playback starts from the beginning of the video.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            // The click is logged only when a video was actually started.
            logClickEvent(requireView().findViewById(R.id.tvTypeOfRuns), "video")
        }
    }

    private fun onBattingPositionFilterClick() {
        // Non-pro users get the upgrade prompt and return before the filter list is built or any
        // dialog is shown.
        if (!userPro) {
            showProUpgradePrompt()
            return
        }
        // The filter list is rebuilt on every open, so the dialog always gets the latest options,
        // not a cached list.
        initBattingPositionFilter()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        // setStyle(1, 0) passes DialogFragment.STYLE_NO_TITLE with the default theme.
        filterDialog.setStyle(1, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.playing_position))
        bundle.putString("filterType", battingPositionFilterType)
        // The cast makes the list Parcelable for the bundle. If initBattingPositionFilter leaves
        // the list null, putParcelableArrayList stores null rather than an empty list.
        bundle.putParcelableArrayList("filter_data", battingPositionFilters as ArrayList<out Parcelable>)
        // This throws if battingPositionFilter has been set to null, even though the field itself
        // is declared nullable.
        bundle.putInt("selectedFilter", battingPositionFilter!!)
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        // The dialog reports the chosen option back through this fragment as its target, and the
        // filterType string tells each result apart.
        filterDialog.setTargetFragment(this, 0)
        filterDialog.show(activity!!.supportFragmentManager, "fragment_alert")
        logClickEvent(requireView().findViewById(R.id.tvBattingPosition), "filter")
    }

    private fun onTypeOfRunsFilterClick() {
        if (!userPro) {
            showProUpgradePrompt()
            return
        }
        initTypesOfRunsFilter()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(1, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.type_of_runs))
        bundle.putString("filterType", typesOfRunsFilterType)
        bundle.putParcelableArrayList("filter_data", typesOfRunsFilters as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", selectedTypesOfRunsFilter!!)
        // Only the types-of-runs dialog carries an extra note, and it reuses the bowling-style
        // message.
        bundle.putString("filterExtraNote", getString(R.string.info_msg_for_bowling_style))
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        filterDialog.setTargetFragment(this, 0)
        filterDialog.show(activity!!.supportFragmentManager, "fragment_alert")
        logClickEvent(requireView().findViewById(R.id.tvTypeOfRuns), "filter")
    }

    private fun onWagonWheelShareClick() {
        if (!userPro) {
            showProUpgradePrompt()
            return
        }
        // false marks a share started from a card's share button, while onShareViewClick sets true
        // before calling shareInsightView a second time, so this flag separates the two calls.
        shareOrSave = false
        // Share controls are hidden before shareView is captured, so they do not appear in the
        // shared image.
        toggleShareControls(false)
        shareView = requireView().findViewById<WagonWheelImageView>(R.id.ivGround)
        shareText = battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.shareText
        shareTitle = requireView().findViewById<TextView>(R.id.tvWagonWheel).text.toString()
        // prepareShare runs only after shareView, shareText and shareTitle are set, because
        // shareInsightView reads them.
        prepareShare()
        shareInsightView()
    }

    private fun onWagonWheelInfoClick() {
        val ivInfoWagonWheel = requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel)
        showToolTip(ivInfoWagonWheel, battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.helpText, 0L)
        logClickEvent(requireView().findViewById(R.id.tvWagonWheel), "info")
    }

    private fun onWagonWheelFilterClick() {
        if (!userPro) {
            showProUpgradePrompt()
            return
        }
        initWagonWheelFilter()
        // The wagon wheel uses the out-between dialog, not the plain filter dialog, because it
        // needs the per-item list and the batter id as well.
        val filterDialog = OutBetweenFilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(1, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", filterWagonWheel)
        bundle.putParcelableArrayList("filter_data", wagonWheelFilters as ArrayList<out Parcelable>)
        // The wagon wheel dialog also gets the raw wagon wheel items, and this throws if
        // battingInsights.wagonWheelData is null. selectedFilterBatId starts at -1, meaning no
        // batter is picked yet.
        bundle.putParcelableArrayList("filter_data_list", battingInsights.wagonWheelData!!)
        bundle.putInt("selectedFilter", selectedWagonWheelFilter)
        bundle.putInt("selectedFilterBatId", selectedFilterBatId!!)
        filterDialog.arguments = bundle
        filterDialog.isCancelable = true
        filterDialog.setTargetFragment(this, 0)
        filterDialog.show(activity!!.supportFragmentManager, "fragment_alert")
        logClickEvent(requireView().findViewById(R.id.tvWagonWheel), "filter")
    }

    private fun onWagonWheelVideoClick() {
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.wagonWheelGraphData!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logClickEvent(requireView().findViewById(R.id.tvWagonWheel), "video")
        }
    }

    private fun onPerformanceAgainstShareClick() {
        if (!userPro) {
            showProUpgradePrompt()
            return
        }
        shareOrSave = false
        toggleShareControls(false)
        shareView = requireView().findViewById<CardView>(R.id.cardPerformanceAgainst)
        // Performance-against data is optional here, so a missing config leads to a null share
        // text and title instead of a crash.
        shareText = battingPerformanceAgainst?.graphConfig?.shareText
        shareTitle = battingPerformanceAgainst?.graphConfig?.name
        prepareShare()
        shareInsightView()
    }

    private fun onPerformanceAgainstInfoClick() {
        val ivInfoPerformanceAgainst = requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainst)
        // If help text is missing, an empty string is passed so the tooltip call always gets a
        // non-null text.
        showToolTip(ivInfoPerformanceAgainst, battingPerformanceAgainst?.graphConfig?.helpText ?: "", 0L)
        logClickEvent(requireView().findViewById(R.id.tvPerformanceAgainst), "info")
    }

    // Span size lookup: each item defines its own span in the grid
    private fun getTitleValueSpanSize(list: List<TitleValueModel>, layoutManager: GridLayoutManager, position: Int): Int {
        // The span comes straight from the item, so each spanSize must be between 1 and the grid's
        // span count; a larger value makes GridLayoutManager throw. The layoutManager argument is
        // not used.
        return list[position].spanSize
    }

    private fun onShareViewClick() {
        shareOrSave = true
        shareInsightView()
    }

    private fun onPerformanceAgainstBowlingTypeShareClick() {
        if (!userPro) {
            showProUpgradePrompt()
            return
        }
        shareOrSave = false
        toggleShareControls(false)
        // This follows the same flow as the other card shares: pro check, hide controls, capture
        // the card, then share.
        shareView = requireView().findViewById<CardView>(R.id.cardPerformanceAgainstBowlingType)
        shareText = performanceAgainstBowlingType?.graphConfig?.shareText
        shareTitle = performanceAgainstBowlingType?.graphConfig?.name
        prepareShare()
        shareInsightView()
    }

companion object {

    @JvmStatic
    fun disableTouchTheft(v: View) {
        v.setOnTouchListener { v, event ->
            handleTouchTheft(v, event)
        }
    }

    @JvmStatic
    fun handleTouchTheft(v: View, event: MotionEvent): Boolean {
        // Tell the parent view(s) we don't intercept touch events...
        v.parent.requestDisallowInterceptTouchEvent(true)
        // But check if the user has lifted his finger; if so, give parent view(s) back their right of way
        if (event.actionMasked == MotionEvent.ACTION_UP) v.parent.requestDisallowInterceptTouchEvent(false)
        // Return false so we don't swallow normal zoom/pan touch events by default.
        return false
    }
}

}
