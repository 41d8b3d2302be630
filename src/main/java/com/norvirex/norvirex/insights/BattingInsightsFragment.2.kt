package com.norvirex.norvirex.insights

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.YearByYearStatsModel
import java.util.ArrayList

class BattingInsightsFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer {


    var playingStyleGraphs: List<PlayingStyleGraph>? = null
    var outTypeGraphs: List<OutTypeGraph>? = null
    var outBetweenGraphs: List<OutBetweenGraph>? = null
    var outBetweenBallsGraphs: List<OutBetweenGraph>? = null
    var playingPositionGraphs: List<PlayingPositionGraph>? = null
    var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null
    var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    var typeface: Typeface? = null
    var anchorImageView: SquaredImageView? = null
    var shareText: String? = null
    var shareTitle: String? = null
    var battingPerformanceAgainst: BattingPerformanceAgainstModel? = null
    var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    var ballWiseBoundaryData: BallWiseBoundaryModel? = null
    var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
    var ballWiseBoundaries: BallWiseBoundaryModel? = null
    var yearByYearStats: YearByYearStatsModel? = null
    var graphConfig: GraphConfig? = null
    var shareOrSave: Boolean? = null
    var battingPositionFilter: Int? = null
    var playingStyleFilter: Int? = null
    var ballCount: Int? = null
    var dismissalCount: Int? = null


    var userPro = false


    companion object {
        /**
         * Dispatches clicks from the storage-permission dialog. Only the action and cancel buttons
         * are handled; any other view id is ignored.
         */
        fun onStoragePermissionDialogClick(fragment: BattingInsightsFragment, v: View) {
            when (v.id) {
                com.norvirex.zimbabwecricket.R.id.btnAction -> {
                    // Request the permission
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        102
                    )
                }
                com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                    // Cancelling means no share will happen, so the insight icons hidden by the
                    // card click handlers are shown again here.
                    fragment.setInsightsIconsVisible(true)
                }
            }
        }

        fun clearWagonWheelSelection(fragment: BattingInsightsFragment) {
            // Passing -1 draws the wagon wheel with no selection.
            fragment.drawWagonWheel(-1)
        }

        fun dismissOnPositiveClick(di: DialogInterface, position: Int) {
            // Only the positive button closes the dialog; other buttons leave it open.
            if (position == DialogInterface.BUTTON_POSITIVE) di.dismiss()
        }

        /**
         * Sharing the current-form card has no pro check, unlike the match-inning, boundary, out
         * and dot-ball cards.
         */
        fun onCurrentFormCardClick(fragment: BattingInsightsFragment, view: View) {
            // The share handlers all follow the same order. They set shareOrSave, hide the icons,
            // pick the card to share, fill in the text and title, then request permission.
            // Permission comes last so the share starts with everything already in place.
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardCurrentForm)
            fragment.setShareView(shareView)
            // The !! means this throws if battingInsights has no currentForm config, so this
            // handler assumes that config has loaded.
            fragment.shareText = fragment.battingInsights.insightsGraphConfigKt.currentForm!!.shareText
            fragment.shareTitle = fragment.battingInsights.insightsGraphConfigKt.currentForm!!.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }

        fun onRetryClick(fragment: BattingInsightsFragment, view: View) {
            fragment.loadBattingInsights()
        }

        fun onPerformanceByMatchInningCardClick(fragment: BattingInsightsFragment, view: View) {
            // Non-pro users only get the pro nudge. Returning here keeps the share state and icon
            // visibility as they were.
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardPerformanceByMatchInning)
            fragment.setShareView(shareView)
            // Safe calls leave shareText and shareTitle null when graphConfig has not loaded.
            // updateShareText is still called with those nulls.
            fragment.shareText = fragment.graphConfig?.shareText
            fragment.shareTitle = fragment.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }

        fun onPerformanceByMatchInningInfoClick(fragment: BattingInsightsFragment, view: View) {
            // A missing help text becomes an empty tooltip rather than skipping the tooltip.
            fragment.showToolTip(fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceByMatchInning), fragment.graphConfig?.helpText ?: "", 0)
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning), "info")
        }

        fun onPerformanceByMatchInningVideoClick(fragment: BattingInsightsFragment, view: View) {
            // The video screen opens and the action is logged only when a help video id exists. An
            // empty or null id makes the click do nothing.
            if (!Utils.isEmptyString(fragment.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.graphConfig?.helpVideo)
                // Playback starts from the beginning, zero seconds.
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                // Logging comes after startActivity, so only clicks that actually launch the video
                // are recorded.
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceByMatchInning), "video")
            }
        }

        /**
         * The info handlers show the tooltip first and then log an "info" action against the
         * card's title view.
         */
        fun onPerformanceAgainstBowlingTypeInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoPerformanceAgainstBowlingType),
                fragment.performanceAgainstBowlingType?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType), "info")
        }

        fun onPerformanceAgainstBowlingTypeVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.performanceAgainstBowlingType?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.performanceAgainstBowlingType?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceAgainstBowlingType), "video")
            }
        }

        fun onBattingPerformanceAgainstVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.battingPerformanceAgainst?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.battingPerformanceAgainst?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvPerformanceAgainst), "video")
            }
        }

        /**
         * The ball-wise boundary card reads its share text from ballWiseBoundaryData.
         */
        fun onBallWiseBoundaryCardClick(fragment: BattingInsightsFragment, view: View) {
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage)
            fragment.setShareView(shareView)
            fragment.shareText = fragment.ballWiseBoundaryData?.graphConfig?.shareText
            fragment.shareTitle = fragment.ballWiseBoundaryData?.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }

        fun onBallWiseBoundaryInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage),
                fragment.ballWiseBoundaryData?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage), "info")
        }

        fun onBallWiseBoundaryVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.ballWiseBoundaryData?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.ballWiseBoundaryData?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentage), "video")
            }
        }

        /**
         * The ball-wise out card reads its config from ballWiseBoundaryModel, not from
         * ballWiseBoundaryData. Changing one field does not affect the other card.
         */
        fun onBallWiseOutCardClick(fragment: BattingInsightsFragment, view: View) {
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardBallWiseOutPercentage)
            fragment.setShareView(shareView)
            fragment.shareText = fragment.ballWiseBoundaryModel?.graphConfig?.shareText
            fragment.shareTitle = fragment.ballWiseBoundaryModel?.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }

        fun onBallWiseOutInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseOutPercentage),
                fragment.ballWiseBoundaryModel?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseOutPercentage), "info")
        }

        fun onBallWiseOutVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.ballWiseBoundaryModel?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.ballWiseBoundaryModel?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseOutPercentage), "video")
            }
        }

        /**
         * The dot-ball card reads its config from ballWiseBoundaries, a third field of the same
         * model type.
         */
        fun onBallWiseDotBallCardClick(fragment: BattingInsightsFragment, view: View) {
            if (!fragment.userPro) {
                fragment.showProNudge()
                return
            }
            fragment.shareOrSave = false
            fragment.setInsightsIconsVisible(false)
            val shareView = fragment.requireView().findViewById<CardView>(R.id.cardBallWiseDotBall)
            fragment.setShareView(shareView)
            fragment.shareText = fragment.ballWiseBoundaries?.graphConfig?.shareText
            fragment.shareTitle = fragment.ballWiseBoundaries?.graphConfig?.name
            fragment.updateShareText()
            fragment.requestStoragePermissionAndShare()
        }

        fun onBallWiseDotBallInfoClick(fragment: BattingInsightsFragment, view: View) {
            fragment.showToolTip(
                fragment.requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseDotBall),
                fragment.ballWiseBoundaries?.graphConfig?.helpText ?: "",
                0
            )
            fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseDotBall), "info")
        }

        fun onBallWiseDotBallVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.ballWiseBoundaries?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.ballWiseBoundaries?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvBallWiseDotBall), "video")
            }
        }

        /**
         * The year-by-year stats card has only a video handler here. No share or info handler is
         * attached.
         */
        fun onYearByYearVideoClick(fragment: BattingInsightsFragment, view: View) {
            if (!Utils.isEmptyString(fragment.yearByYearStats?.graphConfig?.helpVideo)) {
                val ii = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                ii.putExtra("extra_video_id", fragment.yearByYearStats?.graphConfig?.helpVideo)
                ii.putExtra("video_seek_seconds", 0)
                fragment.startActivity(ii)
                fragment.logCardAction(fragment.requireView().findViewById<TextView>(R.id.tvStatsYearByYear), "video")
            }
        }

        /**
         * Reset does the same thing as clearWagonWheelSelection: it redraws with -1 to clear the
         * selection.
         */
        fun onWagonWheelResetClick(fragment: BattingInsightsFragment, view: View) {
            fragment.drawWagonWheel(-1)
        }
    }
}
