package com.norvirex.norvirex.insights

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.google.gson.Gson

class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var teamId: String = ""
    private var team: Team? = null
    private var velriLin: VelriLin? = null
    private var topBatsmen: List<TopBatsman>? = null
    private var faceOffAdapter: FaceOffAdapter? = null
    private var boundariesAdapter: FaceOffAdapter? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var titleValueModels: List<TitleValueModel>? = null
    private val layoutResId = 0
    private val runsGivenFilterType = ""
    private var graphVisible: Boolean? = false
    private var shareText: String? = null
    private var cardName: String? = null
    private var gson: Gson? = null
    private var typeface: Typeface? = null

    private fun onViewAllCurrentFormClick(view: View) {
        val intent = Intent(activity, CurrentFormViewAllActivity::class.java)
        intent.putExtra("activity_title", team?.name)
        intent.putExtra("extra_type", CurrentFormType.TEAM_INSIGHTS)
        // teamId must hold a decimal integer, because toInt() throws NumberFormatException on an
        // empty or non-numeric id, and teamId starts out empty.
        intent.putExtra("Conntent Id", teamId.toInt())
        // The host activity must be a TeamInsighsActivity, or this cast throws ClassCastException
        // before the intent is sent.
        intent.putExtra("extra_filter_value", (activity as TeamInsighsActivity).filterValue)
        intent.putExtra("extra_filter_count", (activity as TeamInsighsActivity).filterCount)
        startActivity(intent)
    }

    private fun onTotalBoundariesInfoClick(view: View) {
        val ivInfoTotalBoundaries = requireView().findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries)
        // The double-bang chain throws if the insights or any config section has not loaded, so
        // info and share clicks assume the data has already been bound.
        showToolTip(ivInfoTotalBoundaries, velriLin!!.insightsGraphConfigKt!!.lastMatches!!.helpText, 0L)
        // The event is logged after the tooltip with safe calls, so a missing name is passed as
        // null rather than throwing.
        logInsightEvent(velriLin?.insightsGraphConfigKt?.lastMatches?.name, "info")
    }

    private fun onTotalBoundariesShareClick(view: View) {
        // Every share handler follows the same order: hide the graph and info state, pick the
        // card, set the text, then prepare the view before asking for permission. That way the
        // shared view is ready by the time permission is granted.
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTotalBoundaries)
        shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
        cardName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
        prepareShareView()
        checkPermissionAndShare()
    }

    private fun onStatsShareClick(view: View) {
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardStats)
        shareText = velriLin!!.insightsGraphConfigKt!!.statistics!!.shareText
        cardName = velriLin!!.insightsGraphConfigKt!!.statistics!!.name
        prepareShareView()
        checkPermissionAndShare()
    }

    private fun onTopBatsmanShareClick(view: View) {
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopBatsman)
        shareText = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.shareText
        cardName = velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.name
        prepareShareView()
        checkPermissionAndShare()
    }

    private fun onTopBatsmanInfoClick(view: View) {
        val ivInfoTop3Batsmen = requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Batsmen)
        showToolTip(ivInfoTop3Batsmen, velriLin!!.insightsGraphConfigKt!!.topBatsmans!!.helpText, 0L)
        logInsightEvent(velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "info")
    }

    private fun onTopBowlerShareClick(view: View) {
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopBowler)
        shareText = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.shareText
        cardName = velriLin!!.insightsGraphConfigKt!!.topBowlers!!.name
        prepareShareView()
        checkPermissionAndShare()
    }

    private fun onTopBowlerInfoClick(view: View) {
        val ivInfoTop3Bowler = requireView().findViewById<SquaredImageView>(R.id.ivInfoTop3Bowler)
        showToolTip(ivInfoTop3Bowler, velriLin!!.insightsGraphConfigKt!!.topBowlers!!.helpText, 0L)
        logInsightEvent(velriLin?.insightsGraphConfigKt?.topBowlers?.name, "info")
    }

    private fun onPlayerOfTheMatchShareClick(view: View) {
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardPlayerOfTheMatch)
        // Only the share text is set here, so cardName keeps whatever the last share click set, or
        // null if none has run yet.
        shareText = velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.shareText
        prepareShareView()
        checkPermissionAndShare()
    }

    private fun onPlayerOfTheMatchInfoClick(view: View) {
        val ivInfoManOfTheMatch = requireView().findViewById<SquaredImageView>(R.id.ivInfoManOfTheMatch)
        showToolTip(ivInfoManOfTheMatch, velriLin!!.insightsGraphConfigKt!!.playerOfTheMatch!!.helpText, 0L)
        logInsightEvent(velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name, "info")
    }

    private fun onTeamRunsGivenShareClick(view: View) {
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTeamRunsGiven)
        shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.shareText
        cardName = velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.name
        prepareShareView()
        checkPermissionAndShare()
    }

    private fun onCurrentFormShareClick(view: View) {
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardCurrentForm)
        // Unlike the other share handlers, this one takes the card's help text as the text to
        // share, not its share text.
        shareText = velriLin!!.insightsGraphConfigKt!!.lastMatches!!.helpText
        cardName = velriLin!!.insightsGraphConfigKt!!.lastMatches!!.name
        prepareShareView()
        checkPermissionAndShare()
    }

    private fun onTeamRunsGivenInfoClick(view: View) {
        val ivInfoTeamRunsGiven = requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamRunsGiven)
        showToolTip(ivInfoTeamRunsGiven, velriLin!!.insightsGraphConfigKt!!.teamRunsGivenGraph!!.helpText, 0L)
        logInsightEvent(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name, "info")
    }

    private fun onTeamRunsScoredShareClick(view: View) {
        graphVisible = false
        setInfoVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTeamRunsScored)
        shareText = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.shareText
        cardName = velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.name
        prepareShareView()
        checkPermissionAndShare()
    }

    /**
     * Handles the click event for the permission dialog button.
     *
     * This method is called when a button in the permission dialog is clicked. It processes
     * the click event based on the ID of the clicked button.
     *
     * @param view The view that was clicked.
     */
    fun onPermissionDialogClick(view: View) {
        when (view.id) {
            // These ids come from the com.norvirex.zimbabwecricket R class, not this package's
            // R. The dialog layout must use those ids for either branch to match.
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                // The result comes back tagged with requestCode (102), so the permission-result
                // handling must check the same constant.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }

            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                // Cancelling puts back the info icons that the share handlers hid, since sharing
                // does not go ahead.
                setInfoVisible(true)
            }
        }
    }

    companion object {
        /**
         * This is the request code for the storage permission prompt. Changing it means changing
         * every place that matches it in permission results.
         */
        const val requestCode: Int = 102

        // Span size lookup for grids: each item carries its own span size
        private fun getItemSpanSize(list: List<*>, manager: GridLayoutManager, position: Int): Int {
            // Every element must be a TitleValueModel, or this cast throws ClassCastException. An
            // out-of-range position throws IndexOutOfBoundsException.
            return (list[position] as TitleValueModel).spanSize
        }
    }
}
