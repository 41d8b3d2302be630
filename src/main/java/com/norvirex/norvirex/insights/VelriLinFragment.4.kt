package com.norvirex.norvirex.insights

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamRunsGivenGraph

class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    private var requestCode: Int = 105
    var team: Team? = null
    var shareText:String?=""
    var carName:String?=""
    private var velriLin:VelriLin?= null
    private var fromActivity: String? = ""
    private var matchLastResultId: Int? = 0
    private var lastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null
    private var topBatsManAdapter: TopBatsManAdapter? = null
    private var topBowlerAdapter: TopBowlerAdapter? = null
    private var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    private var matchId = 0
    private var runsGivenGraphs: List<TeamRunsGivenGraph>? = null
    private var runsScoredGraphs: List<TeamRunsGivenGraph>? = null
    private var isFirstTime = true
    private var isFirstTimeRunsGiven = true
    private var teamId = 0
    private var filterModels: ArrayList<FilterModel>? = null
    private var infoIcon: SquaredImageView? = null
    private val runsGivenFilterType:String = ""
    private val runsScoredFilterType:String = ""
    private var notShareFlag:Boolean = true
    private var graphVisible:Boolean? = true

    //filter type for runs given chart- 0->All, 1->LHB, 2->RHB
    private var runsGivenFilter: Int? = 0
    //filter type for runs scored chart- 0->All, 1->LHB, 2->RHB
    private var runsScoredFilter: Int? = 0

    private var appliedFilters2 = java.util.ArrayList<FilterModel>()
    private var overs: ArrayList<FilterModel> = ArrayList<FilterModel>()

    /**
     * Click handlers are static and take the fragment explicitly, so a layout or binding can call
     * them with the fragment as an argument. They reach into private state through that reference.
     */
    companion object {
        // Request code constant for player selection. It is kept separate from the instance
        // requestCode field, which defaults to 105.
        val SELECT_PLAYER = 233

        @JvmStatic
        fun onTypesOfRunsGivenShareClick(currentFragment: VelriLinFragment, view: View) {
            // graphVisible is cleared and the share views toggled off before the card is captured,
            // so the card is set as the share view in its share-ready state.
            currentFragment.graphVisible = false
            currentFragment.toggleShareViews(false)
            // view!! and the chained !! on velriLin throw if the fragment has no view yet or
            // the insights and graph config have not been loaded, so these handlers are only
            // usable after data is bound.
            currentFragment.setShareView(currentFragment.view!!.findViewById<CardView>(R.id.cardTypeOfRunsGiven))

            currentFragment.shareText = currentFragment.velriLin!!.insightsGraphConfigKt!!.typesOfRunsGivenGraphData!!.shareText

            // shareText (and carName in the other share handlers) must be assigned before these
            // calls, since both share steps run after it. This handler leaves carName unchanged,
            // so it keeps whatever an earlier share set.
            currentFragment.shareVelriLin()
            currentFragment.shareWithPermissionCheck()
        }

        @JvmStatic
        fun onTypesOfRunsScoredShareClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.graphVisible = false
            currentFragment.toggleShareViews(false)
            currentFragment.setShareView(currentFragment.view!!.findViewById<CardView>(R.id.cardTypeOfRunsScored))

            currentFragment.shareText = currentFragment.velriLin!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.shareText
            currentFragment.carName = currentFragment.velriLin!!.insightsGraphConfigKt!!.typesOfRunsScoredGraphData!!.name

            currentFragment.shareVelriLin()
            currentFragment.shareWithPermissionCheck()
        }

        @JvmStatic
        fun onExtrasShareClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.graphVisible = false
            currentFragment.toggleShareViews(false)
            currentFragment.setShareView(currentFragment.view!!.findViewById<CardView>(R.id.cardExtras))
            currentFragment.shareText = currentFragment.velriLin!!.insightsGraphConfigKt!!.extras!!.shareText
            currentFragment.carName = currentFragment.velriLin!!.insightsGraphConfigKt!!.extras!!.name

            currentFragment.shareVelriLin()
            currentFragment.shareWithPermissionCheck()
        }

        @JvmStatic
        fun onTeamRunsScoredInfoClick(currentFragment: VelriLinFragment, view: View) {
            // The 0L argument is the last value passed to showToolTip; every info handler passes
            // the same value.
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoTeamRunsScored),
                    currentFragment.velriLin!!.insightsGraphConfigKt!!.teamRunsScoredGraph!!.
                        helpText,
                    0L)
            // Logging uses safe calls, so a missing graph name is passed as null instead of
            // throwing. The tooltip call above has already required these objects to be non-null.
            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name, "info")
        }

        @JvmStatic
        fun onTypesOfRunsGivenInfoClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsGiven), currentFragment.velriLin!!.insightsGraphConfigKt!!.
                            typesOfRunsGivenGraphData!!.helpText,
                    0L)
            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "info")
        }

        @JvmStatic
        fun onTypesOfRunsScoredInfoClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoTypeOfRunsScored), currentFragment.velriLin!!.insightsGraphConfigKt!!.
                            typesOfRunsScoredGraphData!!.helpText,
                    0L)
            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "info")
        }

        @JvmStatic
        fun onTypesOfRunsGivenFilterClick(currentFragment: VelriLinFragment, view: View) {
            // filterModels is rebuilt before the dialog opens; the cast below throws if it is
            // still null at that point.
            currentFragment.initHandednessFilters()
            val newAlertFragment = FilterDialogFragmentKt.newInstance()
            newAlertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", currentFragment.getString(R.string.type_of_runs_given))
            // runsGivenFilterType is a val fixed to an empty string, so the dialog always receives
            // an empty filter type here.
            args.putString("filterType", currentFragment.runsGivenFilterType)
            args.putParcelableArrayList("filter_data", currentFragment.filterModels as ArrayList<out Parcelable>)
            // The dialog is seeded with the current selection (0 all, 1 LHB, 2 RHB); the !! throws
            // if runsGivenFilter was ever set to null.
            args.putInt("selectedFilter", currentFragment.runsGivenFilter!!)
            args.putString("filterExtraNote", currentFragment.getString(R.string.info_msg_for_lhb_rhb))
            newAlertFragment.arguments = args
            newAlertFragment.isCancelable = true
            // The target fragment is set so the dialog can hand the chosen filter back to this
            // fragment. Request code 0 is shared by both handedness dialogs, so it does not tell
            // them apart.
            newAlertFragment.setTargetFragment(currentFragment, 0)
            // Both filter dialogs use the tag "fragment_alert" on the activity's fragment manager.
            newAlertFragment.show(currentFragment.requireActivity().supportFragmentManager, "fragment_alert")

            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name, "filter")
        }

        @JvmStatic
        fun onTypesOfRunsScoredFilterClick(currentFragment: VelriLinFragment, view: View) {
            // Same flow as the runs-given filter, but it passes the runs-scored title, type and
            // current selection.
            currentFragment.initHandednessFilters()
            val newAlertFragment = FilterDialogFragmentKt.newInstance()
            newAlertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            val args = Bundle()
            args.putString("dialog_title", currentFragment.getString(R.string.type_of_runs_scored))
            args.putString("filterType", currentFragment.runsScoredFilterType)
            args.putParcelableArrayList("filter_data", currentFragment.filterModels as ArrayList<out Parcelable>)
            args.putInt("selectedFilter", currentFragment.runsScoredFilter!!)
            args.putString("filterExtraNote", currentFragment.getString(R.string.info_msg_for_lhb_rhb))
            newAlertFragment.arguments = args
            newAlertFragment.isCancelable = true
            newAlertFragment.setTargetFragment(currentFragment, 0)
            newAlertFragment.show(currentFragment.requireActivity().supportFragmentManager, "fragment_alert")

            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.typesOfRunsScoredGraphData?.name, "filter")
        }

        @JvmStatic
        fun onCurrentFormInfoClick(currentFragment: VelriLinFragment, view: View) {
            currentFragment.showToolTip(
                    currentFragment.view!!
                            .findViewById<SquaredImageView>(R.id.ivInfoCurrentForm), currentFragment.velriLin!!.insightsGraphConfigKt!!.
                            lastMatches!!.shareText,
                    0L)

            currentFragment.logCardAction(currentFragment.velriLin?.insightsGraphConfigKt?.lastMatches?.name, "info")
        }
    }

    /**
     * Redraws the runs-given chart from the current runsGivenFilter; any value outside 0..2,
     * including null, falls back to the "all" series so the chart is never left empty by an
     * unknown filter. Requires the view and velriLin to be present, otherwise the !! calls
     * throw.
     */
    private fun updateTypesOfRunsGivenChart() {
        //filter type for runs given chart- 0->All, 1->LHB, 2->RHB
        when(runsGivenFilter) {
            0 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.all)
            1 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.lhb)
            2 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.rhb)
            else -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsGiven), velriLin!!.typesOfRunsGivenGraphData.all)
        }
    }

    /**
     * Same selection as the runs-given chart but keyed on runsScoredFilter and drawn into the
     * runs-scored chart view; unknown or null filter values also fall back to "all".
     */
    private fun updateTypesOfRunsScoredChart() {
        //filter type for runs scored chart- 0->All, 1->LHB, 2->RHB
        when(runsScoredFilter) {
            0 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.all)
            1 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.lhb)
            2 -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.rhb)
            else -> drawTypesOfRunsChart(view!!.findViewById(R.id.chartTypesOfRunsScored), velriLin!!.typesOfRunsScoredGraphData.all)
        }
    }
}
