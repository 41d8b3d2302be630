package app.velrilin

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.google.gson.Gson
import databinding.TeamInsightsBinding
import app.insights.InsightsType
import com.norvirex.android.tooltip.Tooltip

// Holds the click handlers for the overall, statistics, batting, bowling, player-of-the-match and
// runs cards, their info buttons, the current-form view-all action, card-view analytics and a
// handler that opens the pro plan screen.
// Members used here, declared elsewhere in the class:
//   fun setSectionsVisible(visible: Boolean)
//   fun shareVelriLin()
//   fun showTooltip(view: View, text: String?, delay: Long)
//   fun isViewOnScreen(view: View): Boolean
//   fun openProPlanScreen()
//   fun trackCardAction(name: String?, action: String?)
//   fun setShareView(view: View)
//   fun refresh()
class VelriLinFragment : Fragment(), Tooltip.Callback, FilterSelectionListener {

    private lateinit var binding: TeamInsightsBinding

    private var filterType: String? = null
    private var filterValue: String? = null
    private var seriesId: String? = null
    private var dateRange: String? = null
    private var team: Team? = null
    var gson: Gson? = null
    var typeface: Typeface? = null
    private var velriLin: VelriLin? = null
    private var titleValues: List<TitleValueModel>? = null
    private var lastMatches: List<TeamLastMatches>? = null
    private var topBatsmen: List<TopBatsman>? = null
    var faceOffAdapter: FaceOffAdapter? = null
    var shareText: String? = null
    var graphName: String? = null

    /**
     * A visible lock overlay means the card is gated, so the tap opens the pro plan screen instead
     * of sharing. The same rule holds for every card handler below.
     */
    val onStatsCardClick = { it: View ->
        if (binding.statsLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            // Each share handler runs in this order: it clears cardSelected, hides the sections,
            // picks the card as the share view, sets shareText and graphName, then calls
            // shareVelriLin() and refresh(). Keep shareText and graphName assigned before
            // shareVelriLin() so it runs with this card's values.
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardStats)
            // The !! chain throws a NullPointerException if velriLin, its graph config or this
            // card's section is still null.
            shareText = velriLin!!.insightsGraphConfigKt!!.statistics!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.statistics!!.name
            shareVelriLin()
           refresh()
        }
    }
    private var teamId: String? = null
    val onTopBatsmanCardClick = { it: View ->
        if (binding.topBatsmanLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardTopBatsman)

            shareText = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.name
            shareVelriLin()
           refresh()
        }
    }
    /**
     * Delay 0 shows the tooltip at once. The tracking call uses safe calls, but the tooltip line's
     * !! throws first if the config is missing.
     */
    val onTopBatsmanInfoClick = { it: View ->
        showTooltip(binding.ivInfoTop3Batsmen, velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "info")
    }
    val onTopBowlerCardClick = { it: View ->
        if (binding.topBowlerLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardTopBowler)
            shareText = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.name
            shareVelriLin()
            refresh()
        }
    }
    val onTopBowlerInfoClick = { it: View ->
        showTooltip(binding.ivInfoTop3Bowler, velriLin!!.insightsGraphConfigKt!!.topBowlers!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.topBowlers?.name, "info")
    }
    val onViewAllClick = { it: View ->
        if (binding.currentFormLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            // The extras are keyed by these exact strings, including "Conntent Id", so the
            // receiving activity must read the same keys.
            var intent = Intent(activity, CurrentFormViewAllActivity::class.java)
            intent.putExtra("activity_title", team?.name)
            intent.putExtra("extra_type", InsightsType.TEAM_INSIGHTS)
            // parseInt throws a NumberFormatException when teamId is null or not numeric.
            intent.putExtra("Conntent Id", Integer.parseInt(teamId))
            // The cast throws a ClassCastException unless this fragment is hosted by
            // TeamInsighsActivity.
            intent.putExtra("extra_filter_value", (activity as TeamInsighsActivity).filterValue)
            intent.putExtra("extra_filter_count", (activity as TeamInsighsActivity).filterCount)
            startActivity(intent)

        }
    }
    val onRunsScoredCardClick = { it: View ->
        if (binding.teamRunsScoredLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardTeamRunsScored)
            shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.name
            shareVelriLin()
            refresh()
        }
    }
    val onPlayerOfTheMatchInfoClick = { it: View ->
        showTooltip(
            binding.ivInfoManOfTheMatch,
            velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.helpText,
            0
        )
        trackCardAction(
            velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name,
            "info"
        )
    }
    val onPlayerOfTheMatchClick = { it: View ->
        if (binding.playerOfTheMatchLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardPlayerOfTheMatch)
            // This handler assigns no graphName, so the value left by the last card shared stays
            // in place.
            shareText = velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.shareText
            shareVelriLin()
            refresh()
        }
    }
    /**
     * Always opens the pro plan screen, whatever the lock state.
     */
    val onDismissClick = { it: View ->
        openProPlanScreen()

    }
    val onTotalBoundariesClick = { it: View ->
        if (binding.totalBoundariesLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardTotalBoundaries)
            // This card shares the overallInsights text and name, the same values as the overall
            // card.
            shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
            shareVelriLin()
           refresh()

        }
    }
    val onOverallCardClick = { it: View ->
        if (binding.teamOverAllInsightsLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardTeamOverAllInsighs)
            shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
            shareVelriLin()
            refresh()
        }
    }
    /**
     * The help text and tracked name come from the lastMatches config section.
     */
    val onOverallInfoClick = { it: View ->
        showTooltip(binding.ivInfoTotalBoundaries, velriLin!!.insightsGraphConfigKt!!.lastMatches!!.helpText, 0)
        trackCardAction(velriLin?.insightsGraphConfigKt?.lastMatches?.name, "info")
    }
    val onRunsGivenInfoClick = { it: View ->
        showTooltip(
            binding.ivInfoTeamRunsGiven,
            velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.helpText,
            0
        )
        trackCardAction(
            velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name,
            "info"
        )
    }
    val onRunsGivenCardClick = { it: View ->
        if (binding.teamRunsGivenLock.root.visibility == View.VISIBLE) {
            openProPlanScreen()
        } else {
            cardSelected = false
            setSectionsVisible(false)
            setShareView(binding.cardTeamRunsGiven)
            shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.shareText
            graphName = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.name
            shareVelriLin()
            refresh()

        }

    }
    /**
     * Nullable Boolean, starting false. The share handlers reset it to false before sharing.
     */
    private var cardSelected: Boolean? = false
    private var bowlingFilters: ArrayList<FilterModel>? = null

    // Logs a card-view event when the card title is visible on screen.
    private fun trackCardView(textView: TextView) {
        // A fragment that is not added has no activity, so skip tracking rather than pass a null
        // context.
        if (!isAdded) {
            return
        }
        if (isViewOnScreen(textView)) {
            // Analytics failures are caught and printed so that tracking can never break the
            // caller.
            try {
                AnalyticsTracker.getInstance(activity)
                    .logEvent("team_insights_card_view", "cardName", textView.text.toString(), "teamId", teamId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object
}
