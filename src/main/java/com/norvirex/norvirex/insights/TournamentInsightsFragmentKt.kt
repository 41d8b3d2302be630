package com.norvirex.norvirex.insights

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    private val tag = "filterTypesOfWickets"
    private var title: String = ""
    private var groundName: String? = null
    private var dateFilter: String? = null
    private var tournamentId: Int? = null
    private var groundId: Int? = null
    private var filterName: String? = null
    private var gson: Gson? = null
    private var typeface: Typeface? = null
    private var selectedFilter: Int? = 0
    private var tournamentInsights: TournamentInsights? = null
    private var infoImageView: SquaredImageView? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var ballWiseBoundary: BallWiseBoundaryModel? = null
    private var shareText: String? = null
    private var chartTitle: String? = null
    internal lateinit var shareView: View

    private var highlightsPlayers: List<HighlightsPlayerData?>? = null

    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    private var faceOffAdapter: FaceOffAdapter? = null
    private var lastMatchesAdapter: TournamentLastMatchesAdapter? = null
    private var spinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null

    private var highlightsAdapter: HighlightsMultiPartAdapter? = null


    private var filterModels: ArrayList<FilterModel>? = null

    private var isGroundInsights = false

    private var teams: ArrayList<Team>? = ArrayList()

    private var teamAdapter: TeamAdapter? = null


    /**
     * Animation of charts
     */
    private fun animateVisibleCharts() {
        // scrollBounds is filled with the scroll container's hit rectangle but is not passed to
        // any visibility check below.
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(R.id.focusAwareView)?.getHitRect(scrollBounds)
        // Each chart animates and logs a view only when showViewIfVisible reports it on screen, so
        // this is meant to be re-run as the user scrolls.
        if (showViewIfVisible(requireView().findViewById<PieChart>(R.id.chartWinningCount))) {
            // Both axes animate over 2000 ms.
            requireView().findViewById<PieChart>(R.id.chartWinningCount)!!.animateXY(2000, 2000)
            logInsightsView(tournamentInsights?.winningCounts?.graphConfig?.name)
        }
        if (showViewIfVisible(requireView().findViewById<PieChart>(R.id.chartTypeOfWickets))) {
            requireView().findViewById<PieChart>(R.id.chartTypeOfWickets)!!.animateXY(2000, 2000)
            logInsightsView(tournamentInsights?.typesOfWickets?.graphConfig?.name)
        }
        if (showViewIfVisible(requireView().findViewById<PieChart>(R.id.chartExtras))) {
            requireView().findViewById<PieChart>(R.id.chartExtras)!!.animateXY(2000, 2000)
            logInsightsView(tournamentInsights?.extras?.graphConfig?.name)
        }

        if (showViewIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsPaceVsSpin))) {
            loadTypeOfWicketsPaceVsSpin()
        }

        if (showViewIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrStats))) {
            loadTournamentOverallStat()
        }

        // Passing null, null and false loads teams with no preselected filter.
        if (showViewIfVisible(requireView().findViewById<LinearLayout>(R.id.lnrTeamAnalysis))) {
            loadTeams(null, null, false)
        }


    }









    /**
     * Requires tournamentId and groundId to be set; a null value throws before any load starts.
     */
    fun onFilterApplyClick(view: View){
        loadInsights(tournamentId!!, groundId!!, filterName)
    }



    /**
     * btnAction asks for write storage permission with request code 102, which the permission
     * result handler must match; btnCancel only restores the info icons.
     */
    fun onPermissionButtonClick(view: View){
        when(view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setInfoIconsVisibility(true)
            }
        }
    }




    /**
     * The span comes only from the item's spanSize; layoutManager is unused, and position must be
     * within dataList or indexing throws.
     */
    private fun resolveSpanSize(
        dataList: MutableList<TitleValueModel>, layoutManager: GridLayoutManager, position: Int): Int {
        return dataList[position].spanSize
    }




    /**
     * Plays the help video configured on scoreOnGround, not totalBoundaries; throws if
     * tournamentInsights, scoreOnGround or its graphConfig is null, but the logged card name comes
     * from totalBoundaries.
     */
    private fun onTotalBoundariesVideoClick(view: View){

        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                tournamentInsights?.totalBoundaries?.graphConfig?.name,
                "video"
            )
        }

    }

    /**
     * Info icons are hidden before the card is captured so they do not appear in the shared image.
     */
    private fun onCardTotalBoundariesClick(view: View){
        setInfoIconsVisibility(false)
        // shareView, shareText and chartTitle must all be set before appendDeepLinkToShareText and
        // checkPermissionAndShare, which read them.
        shareView = requireView().findViewById<CardView>(R.id.cardTotalBoundaries)
        shareText = tournamentInsights!!.totalBoundaries!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
        // The deep link is appended after shareText is set, so each card's text is replaced before
        // the link is added.
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    private fun onInfoTotalBoundariesClick(view: View){
        // Throws if the total boundaries graph config is missing; helpText is passed as-is.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries), tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpText, 0)
        logCardAction(
            tournamentInsights?.totalBoundaries?.graphConfig?.name,"info"
        )
    }

    /**
     * Team analysis has no graph config of its own in this handler: the video is taken from
     * scoreOnGround and the logged name is read from the on-screen tvTeamAnalysis label.
     */
    private fun onTeamAnalysisVideoClick(view: View){
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                requireView().findViewById<TextView>(R.id.tvTeamAnalysis).text.toString(),
                "video"
            )
        }
    }

    private fun onCardTeamAnalysisClick(view: View){
        setInfoIconsVisibility(false)
        // The team analysis card shares with empty text and title, so only the deep link ends up
        // in the share text.
        shareView = requireView().findViewById<CardView>(R.id.cardTeamAnalysis)
        shareText = ""
        chartTitle = ""
        appendDeepLinkToShareText()
        checkPermissionAndShare()

    }

    private fun onGroundVideoNameClick(view: View){
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                tournamentInsights?.scoreOnGround?.graphConfig?.name,
                "video"
            )
        }
    }

    /**
     * Plays the scoreOnGround help video but logs the action under the ball-wise boundary card
     * name, which is null-safe and may log null.
     */
    private fun onGroundVideoClick(view: View){
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)){
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(
                ballWiseBoundary?.graphConfig?.name,
                "video"
            )

        }
    }

    private fun onCardStatsClick(view: View){
        setInfoIconsVisibility(false)
        // The card view is forced non-null, while the text and title from ballWiseBoundary may
        // stay null.
        shareView = requireView().findViewById<CardView>(R.id.cardStats)!!
        shareText = ballWiseBoundary?.graphConfig?.shareText
        chartTitle = ballWiseBoundary?.graphConfig?.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()

    }
    private fun onInfoExtrasClick(view: View){
        // Falls back to an empty help text when the ball-wise boundary config is missing, so the
        // tooltip still opens on the extras icon.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras), ballWiseBoundary?.graphConfig?.helpText ?: "", 0)
        logCardAction(
            ballWiseBoundary?.graphConfig?.name,
            "info"
        )
    }

    /**
     * Public so it can be bound from the layout; throws if the winning count graph config is
     * absent.
     */
    fun onCardWinningCountClick(view: View){
        setInfoIconsVisibility(false)
        shareView = requireView().findViewById<CardView>(R.id.cardWinningCount)
        shareText = tournamentInsights!!.winningCounts!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.winningCounts!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    fun onInfoWinningCountClick(view: View){
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoWinningCount), tournamentInsights!!.winningCounts!!.graphConfig!!.helpText, 0)
        logCardAction(
            tournamentInsights?.winningCounts?.graphConfig?.name,"info"
        )
    }
}
