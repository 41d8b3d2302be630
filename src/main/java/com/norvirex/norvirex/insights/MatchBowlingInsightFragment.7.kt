package com.norvirex.norvirex.insights

import android.content.Intent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.norvirex.zimbabwecricket.R

/**
 * Click hub for every insight card's share, info, video and filter icons; each branch reads the
 * model behind its card, so a card's data must be loaded before its icons can act on it.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    private var helpVideoUrl: String? = null
    lateinit var extraRunGivenModel: ExtraRunGivenModel
    lateinit var typeOfWicketsModel: TypeOfWicketsModel
    private var filterType: String? = null
    private var selectedFilter: Int? = 21
    private var countTwo: Int? = 6
    private var bestBatsmanFilter: Int? = null
    private var boundariesInOverFilter: Int? = null

    private var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null

    private var captaincyGridModel: CaptaincyGridModel? = null
    internal var bestBowlerInInningModel: BestBatsmanInInningModel? = null
    internal var boundariesInOverModel: BoundariesInOverModel? = null
    internal var bestFiveOver: BestFiveOverModel? = null
    private var quickInsightsStatementModel: QuickInsightsStatementModel? = null

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivShareExtraGiven -> {
                // Share branches set shareView, helpVideoUrl and filterType before
                // shareInsights(), which takes its inputs from these fields rather than from
                // arguments, so the assignments must stay ahead of the call.
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardExtraGiven)
                // Unlike the info branch, share, video and filter do not check isInitialized; a
                // tap before extraRunGivenModel is set throws
                // UninitializedPropertyAccessException.
                helpVideoUrl = extraRunGivenModel.graphConfig.shareText
                filterType = extraRunGivenModel.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoExtraGiven -> {
                // Guards the tooltip so a tap before data arrives is ignored instead of throwing
                // on the lateinit property.
                if (this::extraRunGivenModel.isInitialized) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoExtraGiven)
                    showToolTip(view, extraRunGivenModel.graphConfig.helpText, 0L)
                    logInsightAction(extraRunGivenModel.graphConfig.name, "info")
                }
            }
            R.id.ivVideoExtraGiven -> {
                // graphConfig!! throws if the config is null; the video screen opens only when
                // helpVideo is non-empty.
                if (!Utils.isEmptyString(extraRunGivenModel.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", extraRunGivenModel.graphConfig!!.helpVideo)
                    // Playback always starts at zero seconds for help videos.
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(extraRunGivenModel.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterExtraGiven -> {
                // The first argument tells the filter dialog which card it serves ("0" extra runs,
                // "1" wickets, "2" best batsman, "3" boundaries in over); the second is that
                // card's current selection, 21 by default here.
                showFilterDialog("0", selectedFilter!!)
                logInsightAction(extraRunGivenModel.graphConfig?.name, "filter")
            }
            R.id.ivShareTypeOfWickets -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTypeOfWickets)
                helpVideoUrl = typeOfWicketsModel.graphConfig.shareText
                filterType = typeOfWicketsModel.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoTypeOfWickets -> {
                if (this::typeOfWicketsModel.isInitialized) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoTypeOfWickets)
                    showToolTip(view, typeOfWicketsModel.graphConfig.helpText, 0L)
                    logInsightAction(typeOfWicketsModel.graphConfig.name, "info")
                }
            }
            R.id.ivVideoTypeOfWickets -> {
                if (!Utils.isEmptyString(typeOfWicketsModel.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", typeOfWicketsModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(typeOfWicketsModel.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterTypeOfWickets -> {
                // countTwo starts at 6, so this dialog opens with 6 preselected until it is
                // reassigned.
                showFilterDialog("1", countTwo!!)
                logInsightAction(typeOfWicketsModel.graphConfig?.name, "filter")
            }
            R.id.ivShareBestFiveOver -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver)
                // bestFiveOver!! throws when the card's data has not loaded; only the info branch
                // below checks for null.
                helpVideoUrl = bestFiveOver!!.graphConfig.shareText
                filterType = bestFiveOver!!.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoBestFiveOver -> {
                if (bestFiveOver != null) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestFiveOver)
                    showToolTip(view, bestFiveOver!!.graphConfig.helpText, 0L)
                    logInsightAction(bestFiveOver!!.graphConfig.name, "info")
                }
            }
            R.id.ivVideoBestFiveOver -> {
                // Both bestFiveOver and its graphConfig are force-unwrapped, so either being null
                // ends in NullPointerException.
                if (!Utils.isEmptyString(bestFiveOver!!.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestFiveOver!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(bestFiveOver?.graphConfig?.name, "video")
                }
            }


            R.id.ivShareBestBatsman -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman)
                // The best-batsman card is backed by bestBowlerInInningModel; share, info and
                // video icons for this card all read that same field.
                helpVideoUrl = bestBowlerInInningModel!!.graphConfig.shareText
                filterType = bestBowlerInInningModel!!.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoBestBatsman -> {
                if (bestBowlerInInningModel != null) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestBatsman)
                    showToolTip(view, bestBowlerInInningModel!!.graphConfig.helpText, 0L)
                    logInsightAction(bestBowlerInInningModel!!.graphConfig.name, "info")
                }
            }
            // The safe call is followed by !!, so a null bestBowlerInInningModel still throws here
            // rather than skipping the video.
            R.id.ivVideoBestBowler -> {
                if (!Utils.isEmptyString(bestBowlerInInningModel?.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestBowlerInInningModel?.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(bestBowlerInInningModel?.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterBestBatsman -> {
                // bestBatsmanFilter starts null, so this !! throws until a value has been assigned
                // to it.
                showFilterDialog("2", bestBatsmanFilter!!)
                logInsightAction(bestBowlerInInningModel?.graphConfig?.name, "filter")
            }


            R.id.ivShareBoundariesInOver -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBoundariesInOver)
                helpVideoUrl = boundariesInOverModel!!.graphConfig.shareText
                filterType = boundariesInOverModel!!.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoBoundariesInOver -> {
                if (boundariesInOverModel != null) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBoundariesInOver)
                    showToolTip(view, boundariesInOverModel!!.graphConfig.helpText, 0L)
                    logInsightAction(boundariesInOverModel!!.graphConfig.name, "info")
                }

            }
            R.id.ivVideoBoundariesInOver -> {
                if (!Utils.isEmptyString(boundariesInOverModel!!.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", boundariesInOverModel!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(boundariesInOverModel?.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterBoundariesInOver -> {
                // boundariesInOverFilter also starts null and must be set before this filter icon
                // is tapped.
                showFilterDialog("3", boundariesInOverFilter!!)
                logInsightAction(boundariesInOverModel?.graphConfig?.name, "filter")
            }

            R.id.ivShareQuickInsights -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardQuickInsights)
                // Quick insights, ball-wise boundary and captaincy shares use safe calls, so
                // shareInsights() may receive null share text and name when data is absent.
                helpVideoUrl = quickInsightsStatementModel?.graphConfig?.shareText
                filterType = quickInsightsStatementModel?.graphConfig?.name
                shareInsights()
            }
            R.id.ivInfoQuickInsights -> {
                // The tooltip is shown only when help text exists, but the info action is logged
                // on every tap, even with no data.
                quickInsightsStatementModel?.graphConfig?.helpText?.let {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoQuickInsights)
                    showToolTip(view, it, 0L)
                }
                logInsightAction(quickInsightsStatementModel?.graphConfig?.name, "info")
            }
            R.id.ivShareBallWiseBoundaryPercentage -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBallWiseBoundaryPercentage)
                helpVideoUrl = ballWiseBoundaryMatchData?.graphConfig?.shareText
                filterType = ballWiseBoundaryMatchData?.graphConfig?.name
                shareInsights()
            }
            R.id.ivInfoBallWiseBoundaryPercentage -> {
                val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBallWiseBoundaryPercentage)
                // orEmpty() lets the tooltip open with empty text when the data or its help text
                // is null.
                showToolTip(view, ballWiseBoundaryMatchData?.graphConfig?.helpText.orEmpty(), 0L)
                logInsightAction(ballWiseBoundaryMatchData?.graphConfig?.name, "info")
            }
            R.id.ivVideoBallWiseBoundaryPercentage -> {
                // A null ballWiseBoundaryMatchData makes the safe call yield null, which !! then
                // turns into NullPointerException.
                if (!Utils.isEmptyString(ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(ballWiseBoundaryMatchData?.graphConfig?.name, "video")
                }
            }
            R.id.ivShareCaptaincyGrid -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardCaptaincyGrid)
                helpVideoUrl = captaincyGridModel?.graphConfig?.shareText
                filterType = captaincyGridModel?.graphConfig?.name
                shareInsights()
            }
            R.id.ivVideoCaptaincyGrid -> {
                // Same pattern as above: a null captaincyGridModel throws at the !! instead of
                // skipping the video.
                if (!Utils.isEmptyString(captaincyGridModel?.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", captaincyGridModel?.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(captaincyGridModel?.graphConfig?.name, "video")
                }
            }
            R.id.ivInfoCaptaincyGrid -> {
                val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoCaptaincyGrid)
                // Tooltip opens even without data, showing empty text via orEmpty().
                showToolTip(view, captaincyGridModel?.graphConfig?.helpText.orEmpty(), 0L)
                logInsightAction(captaincyGridModel?.graphConfig?.name, "info")
            }
        }
    }

}
