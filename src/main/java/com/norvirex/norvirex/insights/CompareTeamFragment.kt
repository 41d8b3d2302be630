package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.gson.Gson
import java.util.ArrayList

// Compares two teams. Each insights card has an info icon that shows the graph's help text
// as a tooltip, and a share action that captures the card.
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    private var statsComparision: Statistics? = null

    private var lastMatches: LastMatches? = null
    private var tossComparision: TossCompareModel? = null
    private var topBatsman: GraphDataBestBatsman? = null
    private var topBowler: GraphDataBestBowler? = null
    private var statisticsAdapter: StatisticsAdapter? = null
    private var overAllInsights: Statistics? = null
    private var highestPartnership: HighestPartnershipModel? = null
    private var averageRunsScored: AverageRunsModel? = null
    private var averageRunsGiven: AverageRunsModel? = null
    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    private var extras: Extras? = null
    private var faceOff: Statistics? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamATopBatsmanAdapter: TopBatsManAdapter? = null
    private var teamBTopBatsmanAdapter: TopBatsManAdapter? = null
    private var teamATopBowlerAdapter: TopBowlerAdapter? = null
    private var teamBTopBowlerAdapter: TopBowlerAdapter? = null
    private var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null
    private var tossAdapter: StatisticsAdapter? = null
    private var overAllInsightsAdapter: StatisticsAdapter? = null
    private var faceOffAdapter: StatisticsAdapter? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null

    /**
     * Fixed value, not changed after construction.
     */
    private val tabPosition = 5
    private var typeface: Typeface? = null
    private var chartTitle: String? = null
    private var shareIcon: SquaredImageView? = null
    private var teamA: Team? = null
    private var teamB: Team? = null
    private var battingFragment: BattingComparisonFragmentKt? = null
    private var bowlingFragment: BowlingComparisonFragment? = null
    private var fieldingFragment: FieldingComparisonFragment? = null
    private var pagerAdapter: CommonPagerAdapter? = null
    private var filterModels: ArrayList<FilterModel>? = null
    /**
     * Set to false whenever a share starts; the share flow relies on this to block a second share
     * while one is running.
     */
    private var shareEnabled: Boolean? = false
    private var battingShareOption: Boolean? = false
    private var bowlingShareOption: Boolean? = false
    /**
     * Default batter filter label; it stays "All Batter" until a batter type is picked.
     */
    private var selectedBatterType: String = "All Batter"
    private val filterTypesOfRunsScored = "filterTypesOfRunsScored"
    /**
     * Index of the chosen runs-scored filter, 0 by default; it is paired with the
     * filterTypesOfRunsScored key.
     */
    private var runsScoredFilter: Int? = 0
    private val filterTypesOfRunsGiven = "filterTypesOfRunsGiven"
    /**
     * Index of the chosen runs-given filter, 0 by default; it is paired with the
     * filterTypesOfRunsGiven key.
     */
    private var givenFilterIndex: Int? = 0
    private var teamId: String? = null
    private var compareSubtitle: String? = null
    private var ballType: String? = null
    private var compareLabel: String? = null
    private var title: String? = null
    private var over: String? = null
    private var otherFilterIds: String? = null
    private var groundFilter: String? = null
    private var opponentTeamId: String? = null
    private var dateRange: String? = null
    private var sample: Boolean = false
    private var gson: Gson? = null

    // The card that is captured when sharing
    internal lateinit var shareView: View

    private fun showTopBowlerInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBowler)
        // The info icon is looked up from the fragment's root view, not from the clicked view, so
        // the view argument is unused and requireView() throws if the fragment has no view.
        showToolTip(
            imgInfo,
            topBowler!!.graphConfig!!.helpText,
            0L
        )
        // The safe-call here cannot prevent a crash, because the `!!` above has already thrown if
        // topBowler or its graphConfig was null.
        logCardAction(topBowler?.graphConfig?.name, "info")
    }

    private fun shareTopBowler(view: View) {
        // Share handlers run in this order: hide the info and share icons so they are not
        // captured, pick the card to capture, set the title and label, then start the share.
        // Calling shareWithPermissionCheck before shareView is assigned would use the previous
        // card, or hit an uninitialized lateinit on the first share.
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopBowler)
        // The `!!` chain throws if the card's data or its graphConfig has not loaded yet, so this
        // handler is only valid once topBowler is set.
        chartTitle = topBowler!!.graphConfig!!.helpText
        // dateRange is overwritten with the graph's name, not a date, so after any share it holds
        // the last shared card's name until something else sets it.
        dateRange=topBowler!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun showOverAllInsightsInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights)
        showToolTip(
            imgInfo,
            overAllInsights!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(overAllInsights?.graphConfig?.name, "info")
    }

    private fun shareOverAllInsights(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOverAllInsights)
        chartTitle = overAllInsights!!.graphConfig!!.helpText
        dateRange=overAllInsights!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun showHighestPartnershipInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership)
        showToolTip(
            imgInfo,
            highestPartnership!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(highestPartnership?.graphConfig?.name, "info")
    }

    private fun shareHighestPartnership(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardHighestPartnership)
        chartTitle = highestPartnership!!.graphConfig!!.helpText
        dateRange=highestPartnership!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun showFaceOffInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoFaceOff)
        // All info handlers share one shape: show the graph's helpText anchored to that card's
        // info icon with a 0L argument, then log an "info" action under the graph's name.
        showToolTip(imgInfo, faceOff!!.graphConfig!!.helpText, 0L)
        logCardAction(faceOff?.graphConfig?.name, "info")
    }

    private fun shareFaceOff(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        // The card view captured for the image; it matches the icons hidden just before.
        shareView = requireView().findViewById<CardView>(R.id.cardFaceOff)
        chartTitle = faceOff!!.graphConfig!!.helpText
        dateRange=faceOff!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun showStatsInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoStats)
        showToolTip(
            imgInfo,
            statsComparision!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(statsComparision?.graphConfig?.name, "info")
    }

    private fun shareStats(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardStats)
        chartTitle = statsComparision!!.graphConfig!!.helpText
        dateRange=statsComparision!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun showCurrentFormInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm)
        showToolTip(
            imgInfo,
            lastMatches!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(lastMatches?.graphConfig?.name, "info")
    }

    private fun shareCurrentForm(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardCurrentForm)
        // The current form card takes its text from lastMatches, so that must be loaded before
        // sharing.
        chartTitle = lastMatches!!.graphConfig!!.helpText
        dateRange=lastMatches!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun showTossInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoToss)
        showToolTip(imgInfo, tossComparision!!.graphConfig!!.helpText, 0L)
        logCardAction(tossComparision?.graphConfig?.name, "info")
    }

    private fun shareToss(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardToss)
        chartTitle = tossComparision!!.graphConfig!!.helpText
        dateRange=tossComparision!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun bindTeamAHeader(team: Team?) {
        // When activity is null the fragment is detached, so image loading is skipped instead of
        // getting a null context.
        if (team != null && activity != null) {
            // A team without a logo URL gets the player placeholder; the empty URL and -1 sizes
            // are passed only because setImageBlur needs them.
            if (Utils.isEmptyString(team.teamLogoUrl)) {
                Utils.setImageBlur(
                    activity,
                    "",
                    R.drawable.ic_placeholder_player,
                    null,
                    -1,
                    -1,
                    requireView().findViewById<SquaredImageView>(R.id.imgTeamA)
                )
            } else {
                // Logos are loaded from the "team_logo/" folder with the "m" size argument; the
                // other flags are left off.
                Utils.setImageFromUrl(
                    activity,
                    team.teamLogoUrl,
                    requireView().findViewById<SquaredImageView>(R.id.imgTeamA),
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            }

            // The name is set only when both the team and the activity exist, so a null team keeps
            // whatever name was already shown.
            requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTeamAName)!!.text = team.name
        }
    }

    private fun showAverageRunsScoredInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored)
        showToolTip(
            imgInfo,
            averageRunsScored!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(averageRunsScored?.graphConfig?.name, "info")
    }

    private fun shareAverageRunsScored(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardAvgRunScored)
        // The average runs scored card uses its own model; the runs given card has a separate
        // averageRunsGiven model.
        chartTitle = averageRunsScored!!.graphConfig!!.helpText
        dateRange=averageRunsScored!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

}
