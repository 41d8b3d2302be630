package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.BoundaryComparisonModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.OverComparisonModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.zimbabwecricket.R

/**
 * Insights screen for a match's batting; each card (run comparison, best five overs, over
 * comparison, highest run in over, maiden overs, boundaries, best batsman, best partnership, quick
 * insights) is served by one branch of onClick below.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    private var quickInsightsStatement: QuickInsightsStatementModel? = null

    /**
     * These models are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException; only the info branches and the best-partnership share
     * branch check isInitialized first.
     */
    internal lateinit var bestFiveOver: BestFiveOverModel
    internal lateinit var overComparisonModel: OverComparisonModel
    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    internal lateinit var boundaryComparisonModel: BoundaryComparisonModel
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    internal lateinit var bestPartnershipModel: BestPartnershipModel

    /**
     * Current filter selection per card, passed to showFilterDialog as the preselected index;
     * onClick unwraps them with !!, so each must be set before its filter button can be tapped.
     */
    private var bestBatsmanFilter: Int? = null
    private var bestPartnershipFilter: Int? = null
    private var boundarySelector: Int? = null
    private var maidenOverFilter: Int? = null
    private var inningOrder: Int? = null
    private var highestRunInOverIndex: Int? = null
    private var inningSelector: Int? = null

    /**
     * Read by onShareRequested together with shareText and shareView; the share branches assign
     * all three before calling it, so that order must be kept.
     */
    private var graphName: String? = null
    private var shareText: String? = null

    var typeface: Typeface? = null

    // Every card has filter, info, share and video buttons; each click is logged with the card's graph name.
    override fun onClick(v: View?) {
        // Local name used only for the analytics log; it shadows the graphName property, so the
        // share branches write the property through this.graphName explicitly.
        var graphName: String? = null
        // A null view throws here; a tap on an id not listed below falls through with nothing
        // logged.
        when (v!!.id) {
            R.id.ivInfoQuickInsights -> {
                // No tooltip and a null graph name is still logged when the statement or its help
                // text is absent, unlike the other info buttons, which log nothing when their
                // model is unset.
                quickInsightsStatement?.graphConfig?.helpText?.let {
                    // Uses the fragment's view, so this must only run while the view exists; the
                    // final 0L argument is the same for every tooltip here.
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoQuickInsights),
                        it,
                        0L
                    )
                }

                graphName = quickInsightsStatement?.graphConfig?.name
                logBattingInsightAction(graphName, "info")
            }
            R.id.ivShareQuickInsights -> {
                // shareView must point at the card being shared before onShareRequested runs,
                // since that call takes the card, text and name from these fields.
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardQuickInsights)
                shareText = quickInsightsStatement?.graphConfig?.shareText
                this.graphName = quickInsightsStatement?.graphConfig?.name
                // The log below reads the same name again, so a share is logged only after
                // onShareRequested returns without throwing.
                onShareRequested()
                graphName = quickInsightsStatement?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivFilterRunComparision -> {
                // The string passed first picks which card's filter options the dialog shows: "0"
                // run comparison, "1" highest run in over, "2" over comparison, "3" maiden overs,
                // "4" best batsman, "5" best partnership, "6" boundaries. Each must stay paired
                // with its own selector field.
                showFilterDialog("0", inningSelector!!)
                graphName = runComparisionModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            R.id.ivInfoBestFiveOver -> {
                // The check keeps a tap before the data loads from crashing; the info action is
                // logged only when the tooltip was shown.
                if (this::bestFiveOver.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestFiveOver),
                        bestFiveOver.graphConfig.helpText,
                        0L
                    )
                    graphName = bestFiveOver?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareBestFiveOver -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver)
                // Unlike the info branch there is no isInitialized check here, so this needs
                // bestFiveOver to be loaded.
                shareText = bestFiveOver.graphConfig.shareText
                this.graphName = bestFiveOver.graphConfig.name
                onShareRequested()
                graphName = bestFiveOver?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoBestFiveOver -> {
                // The video opens only when a help video id is present; nothing is logged
                // otherwise. graphConfig is unwrapped with !!, so a model without a graph config
                // throws here.
                if (!Utils.isEmptyString(bestFiveOver.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestFiveOver.graphConfig!!.helpVideo)
                    // Playback always starts from the beginning.
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = bestFiveOver?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivInfoOverComparision -> {
                if (this::overComparisonModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoOverComparision),
                        overComparisonModel.graphConfig.helpText,
                        0L
                    )
                    graphName = overComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareOverComparision -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardOverComparision)
                shareText = overComparisonModel.graphConfig.shareText
                this.graphName = overComparisonModel.graphConfig.name
                onShareRequested()
                graphName = overComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoOverComparision -> {
                if (!Utils.isEmptyString(overComparisonModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", overComparisonModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = overComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterOverComparision -> {
                // The over comparison filter uses inningOrder as its selection, not
                // inningSelector.
                showFilterDialog("2", inningOrder!!)
                graphName = overComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            R.id.ivInfoRunComparision -> {
                if (this::runComparisionModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoRunComparision),
                        runComparisionModel.graphConfig.helpText,
                        0L
                    )
                    graphName = runComparisionModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }

            }
            R.id.ivShareRunComparision -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardRunComparision)
                shareText = runComparisionModel.graphConfig.shareText
                this.graphName = runComparisionModel.graphConfig.name
                onShareRequested()
                graphName = runComparisionModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoRunComparision -> {
                if (!Utils.isEmptyString(runComparisionModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", runComparisionModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = runComparisionModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }

            R.id.ivInfoHighestRunOver -> {
                if (this::highestRunInOverModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoHighestRunOver),
                        highestRunInOverModel.graphConfig.helpText,
                        0L
                    )
                    graphName = highestRunInOverModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareHighestRunOver -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardHighestRunOver)
                shareText = highestRunInOverModel.graphConfig.shareText
                this.graphName = highestRunInOverModel.graphConfig.name
                onShareRequested()
                graphName = highestRunInOverModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoHighestRunOver -> {
                if (!Utils.isEmptyString(highestRunInOverModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", highestRunInOverModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = highestRunInOverModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterHighestRunOver -> {
                // highestRunInOverIndex is the selection shown in this card's filter dialog; it
                // must hold a valid option index for code "1".
                showFilterDialog("1", highestRunInOverIndex!!)
                graphName = highestRunInOverModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }

            R.id.ivInfoMaidenOver -> {
                if (this::maidenOverInInningModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoMaidenOver),
                        maidenOverInInningModel.graphConfig.helpText,
                        0L
                    )
                    graphName = maidenOverInInningModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareMaidenOver -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardMaidenOver)
                shareText = maidenOverInInningModel.graphConfig.shareText
                this.graphName = maidenOverInInningModel.graphConfig.name
                onShareRequested()
                graphName = maidenOverInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivFilterMaidenOver -> {
                // Maiden overs have a filter button but no video branch in this handler.
                showFilterDialog("3", maidenOverFilter!!)
                graphName = maidenOverInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            R.id.ivInfoBoundaryComparision -> {
                if (this::boundaryComparisonModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBoundaryComparision),
                        boundaryComparisonModel.graphConfig.helpText,
                        0L
                    )
                    graphName = boundaryComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareBoundaryComparision -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBoundaryComparision)
                shareText = boundaryComparisonModel.graphConfig.shareText
                this.graphName = boundaryComparisonModel.graphConfig.name
                onShareRequested()
                graphName = boundaryComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoBoundaryComparision -> {
                if (!Utils.isEmptyString(boundaryComparisonModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", boundaryComparisonModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = boundaryComparisonModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterBoundaryComparision -> {
                // boundarySelector must be non-null when the filter button is tapped, or the !!
                // throws.
                showFilterDialog("6", boundarySelector!!)
                graphName = boundaryComparisonModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }
            R.id.ivInfoBestBatsman -> {
                if (this::bestBatsmanInInningModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestBatsman),
                        bestBatsmanInInningModel.graphConfig.helpText,
                        0L
                    )

                    graphName = bestBatsmanInInningModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareBestBatsman -> {
                shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman)
                shareText = bestBatsmanInInningModel.graphConfig.shareText
                this.graphName = bestBatsmanInInningModel.graphConfig.name
                onShareRequested()
                graphName = bestBatsmanInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "share")
            }
            R.id.ivVideoBestBatsman -> {
                if (!Utils.isEmptyString(bestBatsmanInInningModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestBatsmanInInningModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = bestBatsmanInInningModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterBestBatsman -> {
                // Filter dialog for the best batsman card uses code "4" and bestBatsmanFilter as
                // the preselected option.
                showFilterDialog("4", bestBatsmanFilter!!)
                graphName = bestBatsmanInInningModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }

            R.id.ivInfoBestPartnership -> {
                if (this::bestPartnershipModel.isInitialized) {
                    showToolTip(
                        view!!.findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestPartnership),
                        bestPartnershipModel.graphConfig.helpText,
                        0L
                    )

                    graphName = bestPartnershipModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "info")
                }
            }
            R.id.ivShareBestPartnership -> {
                // This is the only share branch guarded by isInitialized; a tap before the data
                // loads just does nothing, with no log.
                if (this::bestPartnershipModel.isInitialized) {
                    shareView = view!!.findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestPartnership)
                    shareText = bestPartnershipModel.graphConfig.shareText
                    this.graphName = bestPartnershipModel.graphConfig.name
                    onShareRequested()
                    graphName = bestPartnershipModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "share")
                }
            }
            R.id.ivVideoBestPartnership -> {
                // Unlike the share branch above, this has no isInitialized check, so
                // bestPartnershipModel must already be set.
                if (!Utils.isEmptyString(bestPartnershipModel.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestPartnershipModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    graphName = bestPartnershipModel?.graphConfig?.name
                    logBattingInsightAction(graphName, "video")
                }
            }
            R.id.ivFilterBestPartnership -> {
                // Filter dialog for the best partnership card uses code "5"; bestPartnershipFilter
                // must be set before this tap.
                showFilterDialog("5", bestPartnershipFilter!!)
                graphName = bestPartnershipModel?.graphConfig?.name
                logBattingInsightAction(graphName, "filter")
            }

        }
    }

}
