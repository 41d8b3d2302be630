package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson

/**
 * Fragment comparing two bowlers' insights cards; it takes filter results through InsightsFilter
 * and tooltip events through Tooltip.Callback.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var position = 0
    var matchTypeFilter: String? = null
    var groundFilter: String? = null
    var ballType: String? = null
    var filterValue: String? = null
    var gson: Gson? = null
    var playerInsights: PlayerInsights? = null
    var player: Player? = null
    var bowlingComparison: BowlingComparison? = null
    var statistics: Statistics? = null
    var statisticsAdapter: StatisticsAdapter? = null
    var lastMatchesAdapter: LastMatchesAdapter? = null
    var outTypeAdapter: OutTypeCompareAdapter? = null
    var helpText: String? = null
    var cardName: String? = null
    var shareOrSave: Boolean? = false
    var playerAId: Int? = null
    val filterType = ""
    var typeOfWicketFilter: Int? = null
    var filterModels2: ArrayList<FilterModel>? = null

    //region click listener
    fun ViewOnBowlingComparisionInfo(view: View?) {
        // Every handler here uses !! on bowlingComparison and its nested graphConfig, so a click
        // before the comparison has loaded throws a NullPointerException.
        showToolTip(
            requireView().findViewById(R.id.ivInfoCurrentForm),
            bowlingComparison!!.lastMatches!!.graphConfig!!.helpText,
            0L
        )
        // The log is tied to the card's title view, not the info icon that was tapped.
        logCardAction(requireView().findViewById(R.id.tvCurrentForm), "info")
    }

    fun ViewOnBowlingBadgesInfo(view: View?) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoBowlingBadges),
            bowlingComparison!!.badgesData!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(requireView().findViewById(R.id.tvBowlingBadges), "info")
    }

    fun ViewOnBowlingBadgesShare(view: View?) {
        // Each share handler runs the same steps in the same order. It hides the share and info
        // icons, picks the card view, and stores this card's helpText and cardName. Only then does
        // it call refreshShareState and the permission check, so those calls see values for this
        // card and not an earlier one.
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardBowlingBadges))
        helpText = bowlingComparison!!.badgesData!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.badgesData!!.graphConfig!!.name
        refreshShareState()
        checkStoragePermissionAndShare()
    }

    fun ViewOnBowlingBadgesVideo(view: View?) {
        // The player screen opens only when helpVideo is non-empty; otherwise the tap does nothing
        // and nothing is logged.
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {

            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(
                "extra_video_id",
                bowlingComparison!!.statistics!!.graphConfig!!.helpVideo
            )
            // A seek of 0 starts the video from the beginning.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvBowlingBadges), "video")
        }
    }

    fun ViewPlayClickCurrentForm(view: View?) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvCurrentForm), "video")

        }
    }

    fun ViewOnBowlingComparisionVideo(view: View?) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvBowlingComparision), "video")

        }
    }

    fun ViewOnShareCurrentForm(view: View?) {
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardCurrentForm))
        helpText = bowlingComparison!!.lastMatches!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.lastMatches!!.graphConfig!!.name
        refreshShareState()
        checkStoragePermissionAndShare()

    }

    fun ViewOnTypeWicketInfo(view: View?) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypeOfWicket),
            bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "info")
    }

    fun ViewOnWicketMatchSummaryInfo(view: View?) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoWicketsInMatches),
            bowlingComparison!!.wicketMatchInfoGraphGraphData!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(requireView().findViewById(R.id.tvWicketsInMatches), "info")
    }

    fun ViewOnPlayerClick(view: View?) {
        // Both playerAId and player must already be set; either being null throws here before any
        // loading starts.
        loadBowlingComparison(playerAId!!, player!!.pkPlayerId)
    }

    fun ViewOnTypeWicketShare(view: View) {
        shareOrSave = false
        setShareAndInfoIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTypeOfWicket))
        helpText = bowlingComparison!!.typesOfWickets!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
        refreshShareState()
        checkStoragePermissionAndShare()

    }

    fun ViewOnTypeWicketVideo(view: View?) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "video")

        }
    }

    fun ViewOnFilterClick(view: View?) {
        // initFilters runs first because filterModels2 is read below. If it is still null, the
        // cast to ArrayList<out Parcelable> throws.
        initFilters()
        val simpleDialog = FilterDialogFragmentKt.newInstance()
        // STYLE_NO_TITLE with theme 0 keeps the default theme and drops the dialog's title bar.
        // The card name is passed in the bundle to be shown as the title instead.
        simpleDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val dialogBundle = Bundle()
        dialogBundle.putString(
            "dialog_title",
            bowlingComparison!!.typesOfWickets!!.graphConfig!!.name
        )
        dialogBundle.putString("filterType", filterType)
        dialogBundle.putParcelableArrayList("filter_data", filterModels2 as ArrayList<out Parcelable>)
        // typeOfWicketFilter must be set before the dialog opens; a null value throws here.
        dialogBundle.putInt("selectedFilter", typeOfWicketFilter!!)
        simpleDialog.arguments = dialogBundle
        // The dialog can be dismissed by back or outside touch. Only one dialog is reached through
        // the "fragment_alert" tag.
        simpleDialog.isCancelable = true
        simpleDialog.show(childFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvTypeOfWicket), "share")

    }

    //endregion


    //region animation of bowling comparision
    private fun animateCharts() {
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)!!.getHitRect(scrollBounds)
        // Each block is gated by showViewOnceIfVisible, so a chart animates at most once, when it
        // first scrolls into view. Calling this on every scroll is therefore cheap after the first
        // pass. animateXY(2000, 2000) runs both axes over 2000 ms.
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartTypesOfRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRuns)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.rvTypeOfWickets))) {
            // The wicket types list has no chart animation, so it is redrawn through its adapter
            // when first shown. The safe call skips this if the adapter is not yet built.
            outTypeAdapter?.notifyDataSetChanged()
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartWicketsInMatches))) {
            requireView().findViewById<BarChart>(R.id.chartWicketsInMatches)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartTotalRuns))) {
            requireView().findViewById<BarChart>(R.id.chartTotalRuns)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartOverCount))) {
            requireView().findViewById<BarChart>(R.id.chartOverCount)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartTotalWickets))) {
            requireView().findViewById<BarChart>(R.id.chartTotalWickets)
                    .animateXY(2000, 2000)
        }
        if (showViewOnceIfVisible(requireView().findViewById(R.id.chartExtras))) {
            requireView().findViewById<BarChart>(R.id.chartExtras)
                    .animateXY(2000, 2000)
        }
        // The comparison rows use their own row animation instead of a chart animation.
        if (showViewOnceIfVisible(requireView().findViewById(R.id.lnrBowlingComparision))) {
            animateComparisonRows()
        }

    }
    //endregion
}
