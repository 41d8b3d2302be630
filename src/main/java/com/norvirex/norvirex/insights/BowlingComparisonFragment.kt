package com.norvirex.norvirex.insights

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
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
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.google.gson.Gson

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var infoIcon: SquaredImageView? = null
    private var filterModels: ArrayList<FilterModel>? = null

    private var playerAInningsData: ArrayList<List<PlayingPositionGraph>>? = null
    private var playerBInningsData: ArrayList<List<PlayingPositionGraph>>? = null

    private var wagonWheelDataA: List<WagonWheelDataItem>? = null
    private var wagonWheelDataB: List<WagonWheelDataItem>? = null

    var wagonWheelFilter = 0
    private var filterModels2: ArrayList<FilterModel>? = null

    private var seriesFilter: String? = null
    private var groundFilter: String? = null
    var ballType: String? = null
    var extrasTitle: String? = null
    private var opponentFilter: String? = null
    private var positionFilterName: String? = null
    private var otherFilter: String? = null
    private var fromDateFilter: String? = null
    private var filterTitle: String? = null
    private var matchTypeFilter: String? = null
    private var gson: Gson? = null
    private var playerInsights: PlayerInsights? = null
    private var player: Player? = null
    private var bowlingComparison: BowlingComparison? = null
    private var statistics: Statistics? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var lastMatchesAdapter2: LastMatchesAdapter? = null
    private var badgesAdapter: BadgesCompareAdapter? = null
    private var outTypeAdapter: OutTypeCompareAdapter? = null
    private var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    private var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    private var typesOfRunsPlayerA: TypeOfRunsGraphModel? = null
    private var typesOfRunsPlayerB: TypeOfRunsGraphModel? = null
    private var extrasAllPlayerA: ExtraGraphModel? = null
    private var extrasAllPlayerB: ExtraGraphModel? = null

    internal lateinit var shareView: View
    private var typeface: Typeface? = null
    private var outBetweenGraphs: List<OutBetweenGraph>? = null
    private var wagonWheelShare: Boolean = false
    private var helpText: String? = null
    private var cardName: String? = null
    private var opponentName: String? = null
    private var shareOrSave: Boolean? = false
    private var playerAId: Int? = 0
    private var bowlingPositionFilter: Int? = 0
    private val filterTypesOfRuns: String = "filterTypesOfRuns"
    private val extrasFilterType: String = "filterExtras"
    private val filterType: String = "filterTypesOfWickets"
    private val bowlingPositionFilterKey: String = "filterBowlingPosition"
    private var typeOfRunsFilter: Int? = 0
    private var typeOfWicketFilter: Int? = 0
    private var extrasFilter: Int? = 0

    private var comparedPlayerName: String = "All Batter"
    private var extrasFilterName: String = "All Batter"

    fun toggleExtrasPlayerA(view: View) {
        // The toggled side's new visibility is whether its name label has no paint flags set; the
        // other side is passed as true. So paintFlags on the name label carries the shown/hidden
        // state between taps.
        updateExtrasGraph(extrasAllPlayerA,extrasAllPlayerB,requireView().findViewById<TextView>(R.id.tvExtrasPlayerAName).paintFlags == 0,true)
    }

    /**
     * Passing -1 as the filter index redraws the wheel from the given list directly; the clicked
     * view itself is not used.
     */
    fun showWagonWheelFullscreen(list: List<WagonWheelDataItem>?, rawWagonWheel: View, view: View) {
        updateWagonWheel(-1, list, rawWagonWheel)
    }

    fun toggleExtrasPlayerB(view: View) {
        // Same rule as the player A toggle with the sides swapped: A is kept visible and B's state
        // is read from its label's paint flags.
        updateExtrasGraph(extrasAllPlayerA,extrasAllPlayerB,true, requireView().findViewById<TextView>(R.id.tvExtrasPlayerBName).paintFlags == 0)
    }

    fun showBowlingPositionInfo(view: View) {
        val ivInfoBowlingPosition = requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingPosition)
        showToolTip(ivInfoBowlingPosition, bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText, 0)
        val tvBowlingCard =
            requireView().findViewById<TextView>(R.id.tvBowlingPosition)
        logCardAction(tvBowlingCard, "info")
    }

    fun shareBowlingPosition(view: View) {
        shareOrSave = false
        // The share controls are hidden before the card is captured so they do not appear in the
        // shared image; they are shown again on cancel.
        setShareControlsVisible(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardBowlingPosition)
        shareView = cardView
        helpText = bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.helpText
        cardName = bowlingComparison!!.bowlingPositionGraphData!!.graphConfig!!.name
        // shareView, helpText and cardName must be set before prepareShare and the permission
        // check, which share whatever these fields hold at that moment.
        prepareShare()
        checkStoragePermissionAndShare()
    }

    fun playBowlingPositionHelpVideo(view: View) {
        // The video id comes from the statistics card config, not the bowling position config, so
        // every card here plays the same help video.
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                // Playback starts at 0 seconds.
                putExtra("video_seek_seconds", 0)
            })
            val tvBowlingCard =
                requireView().findViewById<TextView>(R.id.tvBowlingPosition)
            logCardAction(tvBowlingCard, "video")
        }
    }

    fun toggleBowlingPositionPlayerA(view: View) {
        updateBowlingPositionGraph(requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerAName).paintFlags == 0,true)
    }

    fun toggleBowlingPositionPlayerB(view: View) {
        // Player B mirrors player A: A is forced visible and B's flag comes from its name label's
        // paint flags, so the two toggles never hide both series in one call.
        updateBowlingPositionGraph(true, requireView().findViewById<TextView>(R.id.tvBowlingPositionPlayerBName).paintFlags == 0)
    }

    fun onSharePermissionClick(view: View) {
        when (view.id) {
            // Both ids come from the zimbabwecricket R class rather than this module's R, so the
            // when matches only views built with those ids.
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }

            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                // Cancel restores the share controls that the share methods hid before asking for
                // permission.
                setShareControlsVisible(true)
            }
        }
    }

    fun openBowlingPositionFilter(view: View) {
        hideToolTip()
        val alertDialogFragment = FilterDialogFragmentKt.newInstance()
        alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        var bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.bowling_position))
        bundle.putString("filterType", bowlingPositionFilterKey)
        // The unchecked cast assumes filterModels is set before the dialog opens; if it is still
        // null the cast throws instead of opening an empty filter.
        bundle.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        // bowlingPositionFilter starts at 0 and is declared nullable, so the !! throws only if
        // something assigns null to it later.
        bundle.putInt("selectedFilter", bowlingPositionFilter!!)
        alertDialogFragment.arguments = bundle
        alertDialogFragment.isCancelable = true
        alertDialogFragment.show(
            childFragmentManager,
            "fragment_alert"
        )
        val tvBowlingCard =
            requireView().findViewById<TextView>(R.id.tvBowlingPosition)
        logCardAction(tvBowlingCard, "filter")
    }

    fun onAlertButtonClick(dialog: DialogInterface, which: Int) {
        // Only the positive button dismisses; any other button leaves the dialog to its own
        // handling.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss()
        }
    }

    fun shareWagonWheel(view: View) {
        shareOrSave = false
        // Marks this share as the wagon wheel, unlike the card shares, which leave the flag
        // untouched.
        wagonWheelShare = true
        setShareControlsVisible(false)
        // Only player A's ground image is captured, even though the caption names both players.
        shareView = requireView().findViewById<View>(R.id.rawWagonWheelPlayerA).findViewById<WagonWheelImageView>(R.id.ivGround)
        helpText =
            getString(R.string.share_bowling_wagon_wheel, playerInsights!!.name +" and "+opponentName)
        cardName = getString(R.string.title_wagon_wheel)
        prepareShare()
        checkStoragePermissionAndShare()
    }

    fun playWagonWheelVideo(view: View) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                putExtra("video_seek_seconds", 0)
            })
            val tvWagonWheel =
                requireView().findViewById<TextView>(R.id.tvWagonWheel)
            logCardAction(tvWagonWheel, "video")
        }
    }


    fun playStatisticsVideo(view: View) {
        if (!Utils.isEmptyString(bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            startActivity(Intent(activity, VideoYouTubePlayerActivity::class.java).apply {
                putExtra("extra_video_id", bowlingComparison!!.statistics!!.graphConfig!!.helpVideo)
                putExtra("video_seek_seconds", 0)
            })
        }
    }

    fun showWagonWheelInfo(view: View) {
        // Guests always get the third-person help text; signed-in users get the self text only
        // when their id equals playerAId.
        if (NorviRex.getInstance().isLoggedOut) {
            // Both format arguments are the same name, and the host activity must be a
            // PlayerInsighsActivity or the cast throws.
            showToolTip(requireView().findViewById(R.id.ivInfoWagonWheel),getString(R.string.help_playing_style_other,(activity as PlayerInsighsActivity).playerInsights.name,(activity as PlayerInsighsActivity).playerInsights.name), 0)
        } else {
            var userId = NorviRex.getInstance().currentUser.userId
            // playerAId starts at 0, so unless it is set elsewhere the self text shows only for a
            // user id of 0.
            if (playerAId != null && userId == playerAId) {
                showToolTip(requireView().findViewById(R.id.ivInfoWagonWheel),getString(R.string.help_playing_style_self), 0)
            } else {
                showToolTip(requireView().findViewById(R.id.ivInfoWagonWheel),getString(R.string.help_playing_style_other,(activity as PlayerInsighsActivity).playerInsights.name,(activity as PlayerInsighsActivity).playerInsights.name), 0)
            }
        }
        val tvWagonWheel =
            requireView().findViewById<TextView>(R.id.tvWagonWheel)
        logCardAction(tvWagonWheel, "info")
    }

    fun openWagonWheelFilter(view: View) {
        hideToolTip()
        val alertDialogFragment = FilterDialogFragmentKt.newInstance()
        alertDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        var bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", "filterWagonWheel")
        // The wagon wheel filter reuses the same filterModels list as the bowling position filter;
        // only the filterType key and selected index differ.
        bundle.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        bundle.putInt("selectedFilter", wagonWheelFilter)
        alertDialogFragment.arguments = bundle
        alertDialogFragment.isCancelable = true
        alertDialogFragment.show(
            childFragmentManager,
            "fragment_alert"
        )
        val tvWagonWheel =
            requireView().findViewById<TextView>(R.id.tvWagonWheel)
        logCardAction(tvWagonWheel, "filter")
    }

    fun showBowlingComparisonInfo(view: View) {
        val ivInfoBowlingComparision = requireView().findViewById<SquaredImageView>(R.id.ivInfoBowlingComparision)
        showToolTip(
            ivInfoBowlingComparision,
            statistics?.graphConfig?.helpText ?: "",
            0
        )
        val tvBowlingComparison =
            requireView().findViewById<TextView>(R.id.tvBowlingComparision)
        logCardAction(tvBowlingComparison, "info")
    }


    fun shareBowlingComparison(view: View) {
        shareOrSave = false
        setShareControlsVisible(false)
        val cardView = requireView().findViewById<CardView>(R.id.cardBowlingComparision)
        shareView = cardView
        // helpText and cardName may end up null here when statistics or its config is absent.
        helpText = statistics?.graphConfig?.helpText
        cardName = statistics?.graphConfig?.name
        prepareShare()
        checkStoragePermissionAndShare()
    }

}
