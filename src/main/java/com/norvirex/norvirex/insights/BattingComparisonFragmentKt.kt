package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson

/**
 * Compares batting insights of two players card by card; each card click handler reads
 * battingComparison with !!, so handlers must only fire after it and the card's graphConfig have
 * been loaded.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    var battingFilters: ArrayList<FilterModel>? = null
    var dateFilter: String? = null
    var compareTitle: String? = null
    var batsmenVsBowlingTitle: String? = null
    var battingStatsName: String? = null
    var battingStatsHelpText: String? = null
    var shareText: String? = null
    var cardName: String? = null
    var player: Player? = null
    var battingComparison: BattingComparison? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null
    var lastMatchesAdapterB: LastMatchesAdapter? = null
    var outBetweenGraphList: ArrayList<OutBetweenGraph>? = null
    var outBetweenGraphs: List<OutBetweenGraph>? = null
    var statisticsAdapter: StatisticsAdapter? = null
    var badgesAdapter: BadgesCompareAdapter? = null
    var awardsAdapter: BadgesCompareAdapter? = null
    var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    internal lateinit var shareView: View

    var filterList: ArrayList<FilterModel>? = null
    var filterIndex: Int? = 0
    var ballType: String? = null
    var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    var playerAGraphLists: ArrayList<List<PlayingPositionGraph>>? = null
    var playerBGraphLists: ArrayList<List<PlayingPositionGraph>>? = null

    // Types of Runs
    var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null
    var graphPlayerA: BatsmanTypeOfRunsGraph? = null
    var graphPlayerB: BatsmanTypeOfRunsGraph? = null
    var helpIcon: SquaredImageView? = null

    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null

    // Wagon Wheel
    var playerAWagonWheel: List<WagonWheelDataItem>? = null
    var playerBWagonWheel: List<WagonWheelDataItem>? = null

    var isOutBetweenVisible = false
    var typeface: Typeface? = null
    /**
     * These keys identify which card a filter dialog result belongs to and must match the values
     * the filter dialog returns.
     */
    val batPositionFilterType: String = "filterBattingPosition"
    val filterTypesOfRuns: String = "filterTypesOfRuns"
    val wagonWheelFilterType: String = "filterWagonWheel"
    var battingPositionFilter: Int? = 0
    var shareOrSave: Boolean? = false
    var playerId: Int? = 0
    var filterOpponentId: String? = null
    var filterSeries: String? = null
    var inningFilter: Int = 0
    var filterMatchFormat: String? = null
    var filterToDate: String? = null
    var gson: Gson? = null
    var opponentName: String? = null
    var playerInsights: PlayerInsights? = null

    /**
     * Default label for the bowling-type filter before any selection is made.
     */
    var bowlingTypeName: String = "All"

    private fun onStatisticsVideoClick(view: View) {
        // Nothing opens and nothing is logged when the help video id is empty; the player starts
        // at 0 seconds.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvTypesOfRuns), "video")
        }
    }

    private fun openTypesOfRunsFilter(view: View) {
        // Filters are rebuilt before each opening so the dialog receives current battingFilters; a
        // null list there fails at the cast to ArrayList<out Parcelable>.
        buildBowlingTypeFilters()
        val newFragment = FilterDialogFragmentKt.newInstance()
        newFragment.setStyle(
            DialogFragment.STYLE_NO_TITLE, 0
        )
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.type_of_runs))
        // The dialog returns this filterType string, letting the fragment tell type-of-runs
        // selections apart from batting-position and wagon-wheel filters.
        bundle.putString("filterType", filterTypesOfRuns)
        bundle.putParcelableArrayList("filter_data", battingFilters as ArrayList<out Parcelable>)
        // filterIndex starts at 0 and is passed as the preselected entry; it must not be null here
        // because of the !!.
        bundle.putInt("selectedFilter", filterIndex!!)
        newFragment.arguments = bundle
        newFragment.isCancelable = true
        // Shown on the child manager so the dialog is tied to this fragment's lifecycle and can
        // report back through InsightsFilter.
        newFragment.show(childFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById<TextView>(R.id.tvTypesOfRuns), "filter")
    }

    private fun onTypesOfRunsPlayerAClick(view: View) {
        requireView().apply {
            // The player A argument is true only when its name has no paint flags set, while
            // player B is always passed true; the chart is expected to update the underline
            // itself.
            setupTypesOfRunsChart(graphPlayerA, graphPlayerB, findViewById<TextView>(R.id.tvTypesOfRunsPlayerAName).paintFlags == 0, true)
        }
    }

    private fun onTypesOfRunsPlayerBClick(view: View) {
        requireView().apply {
            // Mirror of the player A click: player A is always passed true and only player B's
            // visibility follows its name's current paint flags.
            setupTypesOfRunsChart(graphPlayerA, graphPlayerB, true, findViewById<TextView>(R.id.tvTypesOfRunsPlayerBName).paintFlags == 0)
        }
    }

    private fun onOutBetweenRunsInfoClick(view: View) {
        // The tooltip uses the card's own helpText with a 0L argument; the action is then logged
        // against the card title.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenRuns), battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText, 0L)
        logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenRuns), "info")
    }

    private fun onOutBetweenRunsShareClick(view: View) {
        // Resetting shareOrSave before picking the card sends the capture to share rather than
        // save.
        shareOrSave = false
        updateShareState(false)
        // shareView is lateinit and is assigned here before checkStoragePermissionAndShare, which
        // renders this card; calling the share step first would find it unset or pointing at a
        // previously chosen card.
        shareView = requireView().findViewById<CardView>(R.id.cardOutBetweenRuns)
        shareText = battingComparison!!.outBetweenGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.outBetweenGraphData!!.graphConfig!!.name
        // The link is built from cardName and shareText, so both are set just above it.
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    private fun onOutBetweenRunsVideoClick(view: View) {
        // The button belongs to the out-between-runs card, but the video id is taken from the
        // statistics card's graphConfig, so both cards open the same help video.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenRuns), "video")
        }
    }

    private fun onOutBetweenPlayerAToggle(view: View) {
        requireView().apply {
            // Underline on the name marks that player's series as hidden; a paintFlags of 0 means
            // the series is currently shown, so this click hides nothing and restores both
            // players.
            if (findViewById<TextView>(R.id.tvOutBetweenRunsPlayerAName).paintFlags == 0) {
                bindOutBetweenChart(
                    findViewById<BarChart>(R.id.chartOutBetweenRuns),
                    findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                    battingComparison!!.outBetweenGraphData!!.data,
                    showPlayerA = true, showPlayerB = true,
                    R.string.out_between_runs_marker
                )
                findViewById<TextView>(R.id.tvOutBetweenRunsPlayerAName).paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG
            } else {
                bindOutBetweenChart(
                    findViewById<BarChart>(R.id.chartOutBetweenRuns),
                    findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                    battingComparison!!.outBetweenGraphData!!.data,
                    showPlayerA = false, showPlayerB = true,
                    R.string.out_between_runs_marker
                )
                // Clearing the flags records that player A's series is now visible again in the
                // toggle state read by the next click.
                findViewById<TextView>(R.id.tvOutBetweenRunsPlayerAName).paintFlags = 0
            }
        }
    }

    private fun refreshWagonWheel(currentWagonWheelData: List<WagonWheelDataItem>?, rawWagonWheel: View) {
        // -1 is passed as the selected index to draw the wheel without a highlighted item.
        drawWagonWheel(-1, currentWagonWheelData, rawWagonWheel)
    }

    private fun onOutBetweenBallsInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText, 0L)
        logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenBalls), "info")
    }

    private fun onOutBetweenPlayerBToggle(view: View) {
        // Same toggle rule as player A, keyed on player B's name: 0 means both series get drawn
        // and the name is underlined, otherwise player B is dropped from the chart.
        if (requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerBName).paintFlags == 0) {
            bindOutBetweenChart(
                requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns),
                requireView().findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                battingComparison!!.outBetweenGraphData!!.data,
                showPlayerA = true, showPlayerB = true,
                R.string.out_between_runs_marker
            )
            requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerBName).paintFlags =
                Paint.UNDERLINE_TEXT_FLAG
        } else {
            bindOutBetweenChart(
                requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns),
                requireView().findViewById<SquaredImageView>(R.id.ivArrowOutBetweenRuns),
                battingComparison!!.outBetweenGraphData!!.data,
                showPlayerA = true, showPlayerB = false,
                R.string.out_between_runs_marker
            )
            requireView().findViewById<TextView>(R.id.tvOutBetweenRunsPlayerBName).paintFlags = 0
        }
    }

    private fun refreshWagonWheelOnClick(currentWagonWheelData: List<WagonWheelDataItem>?, rawWagonWheel: View, view: View?) {
        // The clicked view is ignored; the wheel is redrawn the same way as refreshWagonWheel.
        drawWagonWheel(-1, currentWagonWheelData, rawWagonWheel)
    }

    private fun onBattingStatsVideoClick(view: View) {
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvBattingStats), "video")
        }
    }

    private fun onOutBetweenBallsShareClick(view: View) {
        shareOrSave = false
        updateShareState(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOutBetweenBalls)
        shareText = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.outBetweenBallsGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    private fun onOutBetweenBallsVideoClick(view: View) {
        // As with the runs card, the video id comes from the statistics graphConfig rather than
        // outBetweenBallsGraphData.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val videoIntent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            videoIntent.putExtra(
                "extra_video_id",
                battingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            videoIntent.putExtra("video_seek_seconds", 0)
            startActivity(videoIntent)
            logCardAction(requireView().findViewById<TextView>(R.id.tvOutBetweenBalls), "video")
        }
    }

}
