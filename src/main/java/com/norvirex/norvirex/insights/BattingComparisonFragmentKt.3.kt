package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import java.util.ArrayList

/**
 * Fragment comparing two players' batting insights. It is also the InsightsFilter and tooltip
 * callback for the dialogs and tooltips it opens.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    //region variables
    var playerId: Int? = 0
    var player: Player? = null
    private var gson: Gson? = null
    private var playerInsights: PlayerInsights? = null
    var battingComparison: BattingComparison? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var badgesAdapter: BadgesCompareAdapter? = null
    private var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var lastMatchesAdapterB: LastMatchesAdapter? = null
    private var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    private var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    private var bowlingTypeName: String = ""
    /**
     * Sent as "filterType" to the playing-position filter dialog.
     */
    private val batPositionFilterType: String = "r"
    private val filterTypesOfRuns: String = "6s"
    private var filterList: ArrayList<FilterModel>? = null
    private var battingPositionFilter: Int? = 0
    private var shareText: String? = ""
    private var cardName: String? = ""
    private var shareOrSave: Boolean? = true
    //endregion


    private fun sharePlayingStyle(view: View) {
        // Share mode, share view, text and card name are all set before buildShareLink and
        // checkStoragePermissionAndShare run, so those calls act on this card. The !! chain throws
        // if playing style data has not loaded yet.
        shareOrSave = false
        setShareMode(false)
        val shareView = requireView().findViewById<CardView>(R.id.cardplayingStyle)
        setShareView(shareView)
        // Text and name come from the playing style graph config, which must be non-null.
        shareText = battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.playingStyleGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    /**
     * Needs both playerId and player to be set, or the !! throws.
     */
    private fun onPlayerCompareClick(view: View) {
        loadBattingComparison(playerId!!, player!!.pkPlayerId)
    }

    // Animates the charts and lists that are currently visible on screen
    private fun animateCharts() {
        // Scroll view hit rect, read before the visibility checks below.
        val bounds = Rect()
        val scrollView = requireView().findViewById<NestedScrollView>(R.id.focusAwareView)
        scrollView!!.getHitRect(bounds)

        // Line Chart
        if (revealIfVisible(requireView().findViewById<LineChart>(R.id.chartPlayingStyle))) {
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle)!!.animateX(2000)
            logCardLoad(requireView().findViewById(R.id.tvPlayingStyle))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns))) {
            requireView().findViewById<BarChart>(R.id.chartOutBetweenRuns)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvOutBetweenRuns))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartOutBetweenBalls))) {
            requireView().findViewById<BarChart>(R.id.chartOutBetweenBalls)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvOutBetweenBalls))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartTotalRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTotalRuns)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvBattingPosition))
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartTotalMatches))) {
            // Total matches and strike rate charts animate but log no card load.
            requireView().findViewById<BarChart>(R.id.chartTotalMatches)!!.animateXY(2000, 2000)
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartStrikeRate))) {
            requireView().findViewById<BarChart>(R.id.chartStrikeRate)!!.animateXY(2000, 2000)
        }

        //Bar Chart
        if (revealIfVisible(requireView().findViewById<BarChart>(R.id.chartTypesOfRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)!!.animateXY(2000, 2000)
            logCardLoad(requireView().findViewById(R.id.tvTypesOfRuns))
        }

        //Out Types - RecyclerView
        if (revealIfVisible(requireView().findViewById<RecyclerView>(R.id.rvOutTypes))) {
            // The adapter may not exist yet. Refreshing it replays the out types list when it
            // scrolls into view.
            if (outTypeCompareAdapter != null) {
                outTypeCompareAdapter!!.notifyDataSetChanged()
            }
            logCardLoad(requireView().findViewById(R.id.tvOutType))
        }

        // Bowling type performance is loaded lazily, only once its layout is reported visible.
        if (revealIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrBatsmenVsBowling))) {
            loadPerformanceAgainstBowlingType()
        }
    }

    private fun playPlayingStyleVideo(view: View) {
        // The video id is read from the statistics graph config. Nothing happens, and nothing is
        // logged, when it is empty.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)

            logCardAction(requireView().findViewById(R.id.tvPlayingStyle), "video")
        }
    }

    private fun togglePlayerA(view: View) {
        // A's argument is whether A's name has no paint flags set. B is always passed as true, so
        // only A's state depends on the label.
        togglePlayingStylePlayers(
                requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerAName).paintFlags == 0,
                true
        )
    }

    private fun togglePlayerB(view: View) {
        // Mirror of togglePlayerA: A is always passed as true.
        togglePlayingStylePlayers(
                true,
                requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerBName).paintFlags == 0
        )
    }

    private fun showCurrentFormInfo(view: View) {
        // Help text comes from the last matches config. The 0 is passed through unchanged to
        // showToolTip.
        showToolTip(
                requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm),
                battingComparison!!.lastMatches!!.graphConfig!!.helpText,
                0
        )
        logCardAction(requireView().findViewById(R.id.tvCurrentForm), "info")
    }

    private fun shareCurrentForm(view: View) {
        // Same ordering as sharePlayingStyle, using the current form card and the last matches
        // config.
        shareOrSave = false
        setShareMode(false)
        val shareView = requireView().findViewById<CardView>(R.id.cardCurrentForm)
        setShareView(shareView)
        shareText = battingComparison!!.lastMatches!!.graphConfig!!.helpText
        cardName = battingComparison!!.lastMatches!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    private fun playCurrentFormVideo(view: View) {
        // Uses the statistics help video, like the other video handlers here.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)

            logCardAction(requireView().findViewById(R.id.tvCurrentForm), "video")
        }
    }

    private fun showBattingPositionInfo(view: View) {
        showToolTip(
                requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition),
                battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText,
                0
        )
        logCardAction(
                requireView().findViewById(R.id.tvBattingPosition),
                "info"
        )
    }

    /**
     * Same share sequence, using the batting position card and playing position config.
     */
    private fun shareBattingPosition(view: View) {
        shareOrSave = false
        setShareMode(false)
        val shareView = requireView().findViewById<CardView>(R.id.cardBattingPosition)
        setShareView(shareView)
        shareText = battingComparison!!.playingPositionGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.playingPositionGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    private fun playBattingPositionVideo(view: View) {
        // Empty video id means no activity is started and no action is logged.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)

            logCardAction(requireView().findViewById(R.id.tvBattingPosition), "video")
        }
    }

    private fun toggleBattingPositionPlayerA(view: View) {
        // Same paintFlags == 0 check as the playing style toggles, but applied to the batting
        // position charts.
        bindPlayingPositionCharts(
                requireView().findViewById<TextView>(R.id.tvBattingPositionPlayerAName).paintFlags == 0,
                true
        )
    }

    private fun showBattingStatsInfo(view: View) {
        showToolTip(
                requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingStats),
                battingComparison!!.statistics!!.graphConfig!!.helpText,
                0
        )
        logCardAction(requireView().findViewById(R.id.tvBattingStats), "info")
    }

    private fun toggleBattingPositionPlayerB(view: View) {
        // Only B's flag is read from its label; A is fixed to true.
        bindPlayingPositionCharts(
                true,
                requireView().findViewById<TextView>(R.id.tvBattingPositionPlayerBName).paintFlags == 0
        )
    }

    private fun showFilterDialog(view: View) {
        // Must run before filterList!! below, or the list may still be null.
        buildInningsFilters()
        val newFragment = FilterDialogFragmentKt.newInstance()
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.playing_position))
        bundle.putString("filterType", batPositionFilterType)
        bundle.putParcelableArrayList("filter_data", filterList!!)
        // The current position filter preselects an entry. Its initial value is 0.
        bundle.putInt("selectedFilter", battingPositionFilter!!)
        newFragment.arguments = bundle
        // The dialog can be dismissed without a choice, leaving battingPositionFilter unchanged
        // here.
        newFragment.isCancelable = true
        newFragment.show(childFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvBattingPosition), "filter")
    }

    private fun showBadgesInfo(view: View) {
        // Throws if badgesData or its config is null, so it is only safe after comparison data has
        // loaded.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingBadges), battingComparison!!.badgesData!!.graphConfig!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvBattingBadges), "info")
    }

}
