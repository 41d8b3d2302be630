package com.norvirex.norvirex.insights

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.github.mikephil.charting.charts.BarChart

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
//region params
    var typeface: Typeface? = null

    private var teamA: Team? = null
    private var teamB: Team? = null

    private var battingFragment: BattingComparisonFragmentKt? = null
    private var bowlingFragment: BowlingComparisonFragment? = null
    private var fieldingFragment: FieldingComparisonFragment? = null

    private var pagerAdapter: CommonPagerAdapter? = null

    private var teamId: String? = null
    private var compareSubtitle: String? = null
    private var ballType: String? = null
    private var compareLabel: String? = null
    var title: String? = null
    var dateRange: String? = null
    var sample = false
    /**
     * Constant 0; also used as the request code in openSelectTeam.
     */
    val tabPosition: Int = 0

    private var shareEnabled: Boolean? = null
    private var bowlingShareOption: Boolean? = null

    private var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    private var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null

    private var averageRunsScored: AverageRunsModel? = null
    private var averageRunsGiven: AverageRunsModel? = null
    private var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    private var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null

    /**
     * Always the empty string, since it is a val with no other assignment.
     */
    private val filterTypesOfRunsScored: String = ""
    private var filterModels: ArrayList<FilterModel>? = null
    private var runsScoredFilter: Int? = null

    private val filterTypesOfRunsGiven: String = ""
    private var givenFilterIndex: Int? = null

    private var chartTitle: String? = null

    fun shareAvgRunsScoredTeamA(view: View) {
        // The team-A flag is true only while that name's paintFlags are 0; team B is always passed
        // as true, so a tap redraws with B shown and A toggled.
        populateRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
            requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
            requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
            requireView().findViewById(R.id.ivArrowAvgRunScored),
            averageRunsScored!!,
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    /**
     * Mirror of the team-A handler: team A is forced true and team B's flag is taken from whether
     * its name label has no paint flags set.
     */
    fun shareAvgRunsScoredTeamB(view: View) {
        populateRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
            requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
            requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
            requireView().findViewById(R.id.ivArrowAvgRunScored),
            averageRunsScored!!,
            true,
            requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    /**
     * Throws if averageRunsGiven or its graphConfig is null; the log call below uses safe calls,
     * so only the tooltip needs the data loaded.
     */
    fun showAvgRunsGivenInfo(view: View) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoAvgRunGiven),
            averageRunsGiven!!.graphConfig!!.helpText,
            0
        )
        logCardAction(averageRunsGiven?.graphConfig?.name, "info")
    }

    /**
     * Share mode: shareEnabled is set false and the card icons are hidden before the card is
     * captured, so the image has no buttons; the cancel path of onPermissionDialogClick shows them
     * again.
     */
    fun shareAvgRunsGiven(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardAvgRunGiven)!!)
        // The share fields reuse chart state: chartTitle takes the help text and dateRange takes
        // the graph name, overwriting any earlier dateRange.
        this.chartTitle = averageRunsGiven!!.graphConfig!!.helpText
        this.dateRange = averageRunsGiven!!.graphConfig!!.name
        shareVelriLin()

        // The share payload is prepared before the storage-permission check runs.
        shareWithPermissionCheck()

    }

    /**
     * Same toggle rule as the scored chart, applied to the runs-given chart: only the tapped
     * team's flag depends on its label's paintFlags.
     */
    fun compareAvgRunsGivenTeamA(view: View) {
        populateRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
            requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
            requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
            requireView().findViewById(R.id.ivArrowAvgRunGiven),
            averageRunsGiven!!,
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).paintFlags == 0,
            true,
            R.string.avg_runs_marker
        )
    }

    fun compareAvgRunsGivenTeamB(view: View) {
        populateRunsChart(
            requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
            requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
            requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
            requireView().findViewById(R.id.ivArrowAvgRunGiven),
            averageRunsGiven!!,
            true,
            requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).paintFlags == 0,
            R.string.avg_runs_marker
        )
    }

    fun showTypesOfRunsScoredInfo(view: View) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsScored),
            teamTypesOfRunsScored!!.graphConfig!!.helpText,
            0
        )
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "info")
    }

    fun shareTypesOfRunsScored(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored)!!)

        chartTitle = teamTypesOfRunsScored!!.graphConfig!!.helpText
        dateRange = teamTypesOfRunsScored!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * The result comes back with tabPosition, which is fixed at 0, as the request code.
     */
    fun openSelectTeam(view: View) {
        val intent = Intent(activity, SelectPlayerActivity::class.java)
        teamA?.let {
            // teamId is only added when teamA is set, so the picker can open with no team
            // preselected.
            intent.putExtra("teamId", it.pk_teamID)
        }
        intent.putExtra("isSelectTeam", true)
        intent.putExtra("isSample", sample)
        // The extra key is spelled "isComapre"; the receiver must read that exact key.
        intent.putExtra("isComapre", true)
        startActivityForResult(intent, tabPosition)
    }

    /**
     * Rebuilds filterModels before each show so the dialog gets the current options.
     */
    fun openScoredFilterDialog(view: View) {
        populateFilterModels()
        val dialogFragment = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_runs))

        args.putString("filterType", filterTypesOfRunsScored)
        // The cast throws if filterModels is still null after populateFilterModels.
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        // runsScoredFilter must be set before this dialog opens, or the !! throws.
        args.putInt("selectedFilter", runsScoredFilter!!)
        dialogFragment.arguments = args
        dialogFragment.isCancelable = true

        // Both filter dialogs share the tag "fragment_alert" in childFragmentManager.
        dialogFragment.show(childFragmentManager, "fragment_alert")
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "filter")
    }

    /**
     * Both teams' full type-of-runs data is passed so either side can be redrawn; the flag for the
     * tapped team comes from its label's paintFlags being 0.
     */
    fun compareTypesOfRunsScoredTeamA(view: View) {
        drawRunsTypeChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored),
            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamAName),
            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamBName),
            typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB,
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName).paintFlags == 0,
            true,
            teamTypesOfRunsScored!!.graphConfig!!
        )
    }

    fun compareTypesOfRunsScoredTeamB(view: View) {
        drawRunsTypeChart(
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored),
            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamAName),
            requireView().findViewById(R.id.tvTypesOfRunsScoredTeamBName),
            typesOfRunsScoredAllTeamA,
            typesOfRunsScoredAllTeamB,
            true,
            requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName).paintFlags == 0,
            teamTypesOfRunsScored!!.graphConfig!!
        )
    }

    /**
     * Cancel only restores the icons hidden for sharing; Action asks for WRITE_EXTERNAL_STORAGE
     * with request code 102, which the result handler has to match.
     */
    fun onPermissionDialogClick(view: View) {
        when (view.id) {
            // These ids come from the zimbabwecricket R class, not this package's R.
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setIconsVisible(true)
            }

            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 102
                )
            }
        }
    }

    fun showTypesOfRunsGivenInfo(view: View) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsGiven),
            teamTypesOfRunsGiven!!.graphConfig!!.helpText,
            0
        )
        logCardAction(teamTypesOfRunsGiven?.graphConfig?.name, "info")
    }

    /**
     * Same share sequence as the other cards, capturing cardTypesOfRunsGiven.
     */
    fun shareTypesOfRunsGiven(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven))

        chartTitle = teamTypesOfRunsGiven!!.graphConfig!!.helpText
        dateRange = teamTypesOfRunsGiven!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Same dialog setup as the scored filter, but sends filterTypesOfRunsGiven and
     * givenFilterIndex, which must be non-null here.
     */
    fun openGivenFilterDialog(view: View) {
        populateFilterModels()
        val dialogFragment = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_runs))

        args.putString("filterType", filterTypesOfRunsGiven)
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", givenFilterIndex!!)
        dialogFragment.arguments = args
        dialogFragment.isCancelable = true

        dialogFragment.show(childFragmentManager, "fragment_alert")
        logCardAction(teamTypesOfRunsGiven?.graphConfig?.name, "filter")
    }

    companion object {
        // Each grid item supplies its own span size
        @JvmStatic
        fun resolveSpanSize(list: List<TitleValueModel>, manager: GridLayoutManager, position: Int): Int =
            list[position].spanSize
    }
}
