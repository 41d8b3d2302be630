/*
 * Shows a side-by-side comparison of two cricket teams as a column of insight cards, each filled
 * by its own API request keyed by both team ids. setData stores team A and the filter values; once
 * team B is picked (through the selection screen and onActivityResult) or is already set,
 * bindTeamB resets every section to INVISIBLE with tag 1 and requests the face-off card directly.
 * The other sections load lazily: a scroll listener runs checkSectionsVisibility, which flips a
 * fully visible section's tag from 1 to 0 and calls its loader once. Each loader's callback parses
 * the response with Gson into a model field, shows or hides the card, and draws bars, pies or
 * lists. The info, share and filter icons read that model's graphConfig, and onStop and onStart
 * cancel and re-arm pending sections.
 */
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
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.BarChart
import android.graphics.Rect
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import android.graphics.Paint
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TableLayout
import android.graphics.Color
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import extensions.visible
import extensions.gone
import extensions.invisible
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.model.ExtraGraphModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.zimbabwecricket.R as ZimR
import com.norvirex.norvirex.AnalyticsTracker
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.norvirex.android.util.ColorUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.norvirex.norvirex.model.GraphConfig
import com.github.mikephil.charting.components.Legend
import android.app.Activity
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import kotlinx.android.synthetic.main.fragment_team_compare.*
import android.os.Handler
import android.widget.TableRow
import com.github.mikephil.charting.charts.Chart

// Compares two teams. Each insights card has an info icon that shows the graph's help text
// as a tooltip, and a share action that captures the card.
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Parsed stats response. The stats card's info and share handlers read its graphConfig with
     * !!, so they rely on a successful load having set it.
     */
    var statsComparision: Statistics? = null

    var lastMatches: LastMatches? = null

    var tossComparision: TossCompareModel? = null

    var topBatsman: GraphDataBestBatsman? = null

    var topBowler: GraphDataBestBowler? = null

    var statisticsAdapter: StatisticsAdapter? = null

    var overAllInsights: Statistics? = null

    var highestPartnership: HighestPartnershipModel? = null

    var averageRunsScored: AverageRunsModel? = null

    var averageRunsGiven: AverageRunsModel? = null

    var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null

    var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null

    var extras: Extras? = null

    var faceOff: Statistics? = null

    /**
     * Adapters of the two current-form lists. The item click listeners read the tapped match from
     * these adapters' data, and bindTeamB clears them before a new team B is loaded.
     */
    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null

    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    /**
     * Adapters of the two top-batsman lists. The item child click handlers read the player id and
     * name from their data at the tapped position.
     */
    private var teamATopBatsmanAdapter: TopBatsManAdapter? = null

    private var teamBTopBatsmanAdapter: TopBatsManAdapter? = null

    /**
     * Adapters of the two top-bowler lists, read the same way by the wagon wheel, types-of-wickets
     * and mini profile handlers.
     */
    private var teamATopBowlerAdapter: TopBowlerAdapter? = null

    private var teamBTopBowlerAdapter: TopBowlerAdapter? = null

    var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null

    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null

    var tossAdapter: StatisticsAdapter? = null

    var overAllInsightsAdapter: StatisticsAdapter? = null

    var faceOffAdapter: StatisticsAdapter? = null

    /**
     * Team A breakdown currently drawn in the types-of-runs-scored chart. It is chosen from
     * teamTypesOfRunsScored by runsScoredFilter (all, lhb or rhb) and reused by the team-name
     * toggles, so a toggle redraws with the filter still applied.
     */
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null

    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null

    /**
     * Team A breakdown currently drawn in the types-of-runs-given chart, picked from
     * teamTypesOfRunsGiven by givenFilterIndex and reused by the companion's team-name toggle
     * helpers.
     */
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null

    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null

    /**
     * Used as the request code when the team selection screen is started; onActivityResult accepts
     * only results carrying this same code, which is 0.
     */
    val tabPosition: Int = 0

    /**
     * Loaded in initData from the font asset named by a string resource and applied to axis
     * labels, pie values, the no-data text and tooltips. It is null until initData runs, which
     * onViewCreated does before any chart is styled.
     */
    var typeface: Typeface? = null

    /**
     * Share text. Each share handler sets it to the card's help text, shareVelriLin then appends a
     * link sentence, and shareComparison passes the result as extra_share_text.
     */
    var chartTitle: String? = null

    /**
     * Info icon whose tooltip is on screen. showToolTip stores it, onTooltipShown paints it green,
     * and onTooltipHidden paints it gray again and clears it.
     */
    var shareIcon: SquaredImageView? = null

    /**
     * Set by setData. Every loader reads teamA and teamB with !! for the two team ids, so no
     * request may start before both are set.
     */
    var teamA: Team? = null

    /**
     * Set by onActivityResult or by bindTeamB; when it is already non-null, setData rebinds it and
     * so reloads every section.
     */
    var teamB: Team? = null

    var battingFragment: BattingComparisonFragmentKt? = null

    var bowlingFragment: BowlingComparisonFragment? = null

    var fieldingFragment: FieldingComparisonFragment? = null

    var pagerAdapter: CommonPagerAdapter? = null

    /**
     * Built lazily by populateFilterModels with three entries in index order All, Left Handed,
     * Right Handed. The filter indices stored in runsScoredFilter and givenFilterIndex point into
     * this list.
     */
    private var filterModels: ArrayList<FilterModel>? = null

    var shareEnabled: Boolean? = false

    var battingShareOption: Boolean? = false

    var bowlingShareOption: Boolean? = null

    /**
     * Name of the last batter filter applied to a types-of-runs chart. A load sets it to All
     * Batter and a filter change to filterModels[index].name; reading it before either throws,
     * since it is lateinit.
     */
    lateinit var selectedBatterType: String

    /**
     * Tag sent to the filter dialog as filterType; onApplyFilter compares the returned tag with
     * it, ignoring case, to route the result to the scored chart.
     */
    private val filterTypesOfRunsScored = "filterTypesOfRunsScored"

    /**
     * Index into filterModels: 0 all batters, 1 left-handed, 2 right-handed. It stays null until
     * bindTeamB sets it to 0, and the dialog and update code read it with !!.
     */
    private var runsScoredFilter: Int? = null

    /**
     * Tag for the runs-given filter dialog, matched the same way in onApplyFilter.
     */
    private val filterTypesOfRunsGiven = "filterTypesOfRunsGiven"

    /**
     * Index of the runs-given filter with the same 0, 1, 2 meaning as runsScoredFilter, also null
     * until bindTeamB.
     */
    private var givenFilterIndex: Int? = null

    /**
     * Set by setData and sent as teamId with every analytics event this fragment logs.
     */
    var teamId: String? = null

    var compareSubtitle: String? = null

    var ballType: String? = null

    var compareLabel: String? = null

    var title: String? = null

    var over: String? = null

    var otherFilterIds: String? = null

    var groundFilter: String? = null

    var opponentTeamId: String? = null

    /**
     * Holds the shared card's graph name rather than a date: the share handlers set it,
     * shareVelriLin logs it and shareComparison passes it as extra_share_content_name.
     */
    var dateRange: String? = null

    /**
     * True only when the hosting activity's intent carries isSample set to true; it is forwarded
     * to the team selection screen as isSample.
     */
    var sample = false

    /**
     * Created in initData and again in each response callback before parsing.
     */
    var gson: Gson? = null

    // The card that is captured when sharing
    internal lateinit var shareView: View

    /**
     * Anchors the loaded top-bowler help text under its info icon and logs an info action with the
     * card name. Both config hops use !!, so topBowler must already hold a parsed response.
     */
    private fun showTopBowlerInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBowler)
        showToolTip(
            imgInfo,
            topBowler!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(topBowler?.graphConfig?.name, "info")
    }

    /**
     * Starts sharing the top-bowler card. The icons are hidden first so the captured bitmap omits
     * them, the card becomes shareView, its help text and name seed chartTitle and dateRange,
     * shareVelriLin appends the link and logs, and shareWithPermissionCheck shares now or waits
     * for storage permission. The icons return in shareComparison, on a denied permission or on
     * the dialog's cancel.
     */
    private fun shareTopBowler(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopBowler)
        chartTitle = topBowler!!.graphConfig!!.helpText
        dateRange=topBowler!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Shows the overall-insights help text under its icon and logs the info action; needs
     * overAllInsights to be loaded.
     */
    private fun showOverAllInsightsInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights)
        showToolTip(
            imgInfo,
            overAllInsights!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(overAllInsights?.graphConfig?.name, "info")
    }

    /**
     * Same share sequence as the top-bowler card, capturing the overall-insights card.
     */
    private fun shareOverAllInsights(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOverAllInsights)
        chartTitle = overAllInsights!!.graphConfig!!.helpText
        dateRange=overAllInsights!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Shows the highest-partnership help text and logs the info tap; highestPartnership must be
     * loaded.
     */
    private fun showHighestPartnershipInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership)
        showToolTip(
            imgInfo,
            highestPartnership!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(highestPartnership?.graphConfig?.name, "info")
    }

    /**
     * Shares the highest-partnership card; chartTitle must be assigned before shareVelriLin, which
     * appends to it.
     */
    private fun shareHighestPartnership(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardHighestPartnership)
        chartTitle = highestPartnership!!.graphConfig!!.helpText
        dateRange=highestPartnership!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Shows the face-off help text and logs the info tap; faceOff is set by the request bindTeamB
     * starts.
     */
    private fun showFaceOffInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoFaceOff)
        showToolTip(imgInfo, faceOff!!.graphConfig!!.helpText, 0L)
        logCardAction(faceOff?.graphConfig?.name, "info")
    }

    /**
     * Shares the face-off card with the common hide-icons, capture and permission sequence.
     */
    private fun shareFaceOff(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardFaceOff)
        chartTitle = faceOff!!.graphConfig!!.helpText
        dateRange=faceOff!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Shows the stats help text and logs the info tap; statsComparision is set in
     * fetchStatsComparison's callback.
     */
    private fun showStatsInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoStats)
        showToolTip(
            imgInfo,
            statsComparision!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(statsComparision?.graphConfig?.name, "info")
    }

    /**
     * Shares the stats card.
     */
    private fun shareStats(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardStats)
        chartTitle = statsComparision!!.graphConfig!!.helpText
        dateRange=statsComparision!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Shows the current-form help text and logs the info tap.
     */
    private fun showCurrentFormInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm)
        showToolTip(
            imgInfo,
            lastMatches!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(lastMatches?.graphConfig?.name, "info")
    }

    /**
     * Shares the current-form card, whose help text and name come from lastMatches.
     */
    private fun shareCurrentForm(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardCurrentForm)
        chartTitle = lastMatches!!.graphConfig!!.helpText
        dateRange=lastMatches!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Shows the toss help text and logs the info tap.
     */
    private fun showTossInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoToss)
        showToolTip(imgInfo, tossComparision!!.graphConfig!!.helpText, 0L)
        logCardAction(tossComparision?.graphConfig?.name, "info")
    }

    /**
     * Shares the toss card.
     */
    private fun shareToss(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardToss)
        chartTitle = tossComparision!!.graphConfig!!.helpText
        dateRange=tossComparision!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Fills team A's logo and name in the header. Nothing happens when the team or the activity is
     * null, which covers setData's delayed call arriving after the activity is gone.
     */
    private fun bindTeamAHeader(team: Team?) {
        if (team != null && activity != null) {
            // Without a logo URL the player placeholder is loaded through the blur helper instead
            // of the URL loader.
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

            requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTeamAName)!!.text = team.name
        }
    }

    /**
     * Shows the average-runs-scored help text and logs the info tap.
     */
    private fun showAverageRunsScoredInfo(view: View) {
        val imgInfo = requireView().findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored)
        showToolTip(
            imgInfo,
            averageRunsScored!!.graphConfig!!.helpText,
            0L
        )
        logCardAction(averageRunsScored?.graphConfig?.name, "info")
    }

    /**
     * Shares the average-runs-scored card.
     */
    private fun shareAverageRunsScored(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardAvgRunScored)
        chartTitle = averageRunsScored!!.graphConfig!!.helpText
        dateRange=averageRunsScored!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }


    /**
     * Toggles team A's bars in the average-runs-scored chart. A label is underlined exactly while
     * its bars are drawn, so paintFlags == 0 means hidden and the redraw shows them, while an
     * underlined label yields false and hides them. Team B is forced on, so only one team can be
     * hidden at a time: after a load both are underlined and the first tap hides team A only.
     */
    fun shareAvgRunsScoredTeamA(view: View) {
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
     * Mirror of the team A toggle: team B's visibility flips and team A is forced back on.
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
     * Shows the average-runs-given help text and logs the info tap.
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
     * Shares the average-runs-given card.
     */
    fun shareAvgRunsGiven(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardAvgRunGiven)!!
        this.chartTitle = averageRunsGiven!!.graphConfig!!.helpText
        this.dateRange = averageRunsGiven!!.graphConfig!!.name
        shareVelriLin()

        shareWithPermissionCheck()

    }

    /**
     * Toggles team A in the average-runs-given chart by the same underline test, keeping team B
     * shown.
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

    /**
     * Toggles team B in the average-runs-given chart, keeping team A shown.
     */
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

    /**
     * Shows the types-of-runs-scored help text and logs the info tap.
     */
    fun showTypesOfRunsScoredInfo(view: View) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsScored),
            teamTypesOfRunsScored!!.graphConfig!!.helpText,
            0
        )
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "info")
    }

    /**
     * Shares the types-of-runs-scored card.
     */
    fun shareTypesOfRunsScored(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTypesOfRunsScored)!!

        chartTitle = teamTypesOfRunsScored!!.graphConfig!!.helpText
        dateRange = teamTypesOfRunsScored!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Opens the team selection screen for team B. Team A's id goes along when known, and the
     * result comes back to onActivityResult under request code tabPosition.
     */
    fun openSelectTeam(view: View) {
        val intent = Intent(activity, SelectPlayerActivity::class.java)
        teamA?.let {
            intent.putExtra("teamId", it.pk_teamID)
        }
        intent.putExtra("isSelectTeam", true)
        intent.putExtra("isSample", sample)
        intent.putExtra("isComapre", true)
        startActivityForResult(intent, tabPosition)
    }

    /**
     * Opens the batter filter for the scored chart. populateFilterModels must run first because
     * the list is passed as filter_data. The dialog gets filterTypesOfRunsScored as its tag, which
     * onApplyFilter later matches.
     */
    fun openScoredFilterDialog(view: View) {
        populateFilterModels()
        val dialogFragment = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_runs))

        args.putString("filterType", filterTypesOfRunsScored)
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        // runsScoredFilter is first set to 0 in bindTeamB, and the !! here relies on that having
        // run.
        args.putInt("selectedFilter", runsScoredFilter!!)
        dialogFragment.arguments = args
        dialogFragment.isCancelable = true

        dialogFragment.show(childFragmentManager, "fragment_alert")
        logCardAction(teamTypesOfRunsScored?.graphConfig?.name, "filter")
    }

    /**
     * Toggles team A in the types-of-runs-scored chart with the underline test, passing the
     * currently filtered breakdowns so the filter is kept.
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

    /**
     * Toggles team B in the types-of-runs-scored chart, keeping team A shown.
     */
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
     * Handles the permission dialog's buttons. Cancel ends the share by restoring the icons hidden
     * for capture; the action button asks for the storage permission with request code 102, which
     * onRequestPermissionsResult matches. Other ids do nothing.
     */
    fun onPermissionDialogClick(view: View) {
        when (view.id) {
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

    /**
     * Shows the types-of-runs-given help text and logs the info tap.
     */
    fun showTypesOfRunsGivenInfo(view: View) {
        showToolTip(
            requireView().findViewById(R.id.ivInfoTypesOfRunsGiven),
            teamTypesOfRunsGiven!!.graphConfig!!.helpText,
            0
        )
        logCardAction(teamTypesOfRunsGiven?.graphConfig?.name, "info")
    }

    /**
     * Shares the types-of-runs-given card.
     */
    fun shareTypesOfRunsGiven(view: View) {
        shareEnabled = false
        setIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)

        chartTitle = teamTypesOfRunsGiven!!.graphConfig!!.helpText
        dateRange = teamTypesOfRunsGiven!!.graphConfig!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    /**
     * Opens the batter filter for the runs-given chart; it mirrors the scored dialog but uses the
     * given tag and givenFilterIndex.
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

    /**
     * Helpers that take the fragment as a parameter and reach its views through requireView, so
     * each needs the fragment's view to exist.
     */
    companion object {
        // Each grid item supplies its own span size
        @JvmStatic
        fun resolveSpanSize(list: List<TitleValueModel>, manager: GridLayoutManager, position: Int): Int =
            list[position].spanSize

        /**
         * Toggles team A in the types-of-runs-given chart: an unlined team A label means hidden,
         * so it is shown, and team B is always drawn. The stored filtered breakdowns are reused,
         * so the batter filter survives the toggle.
         */
        fun onTypesOfRunsGivenTeamAClick(it: CompareTeamFragment, v: View?) {
            var chartTypesOfRunsGiven = it.requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)
            var teamATitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName)
            var teamBTitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName)
            var teamAdata = it.typesOfRunsGivenAllTeamA
            var teamBdata = it.typesOfRunsGivenAllTeamB
            var showTeamA = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName).paintFlags == 0
            var showTeamB = true
            it.drawRunsTypeChart(
                chartTypesOfRunsGiven,
                teamATitle,
                teamBTitle,
                teamAdata,
                teamBdata,
                showTeamA,
                showTeamB,
                it.teamTypesOfRunsGiven!!.graphConfig!!
            )
        }

        /**
         * Toggles team B in the types-of-runs-given chart, with team A forced on.
         */
        fun onTypesOfRunsGivenTeamBClick(it: CompareTeamFragment, v: View?) {
            var chartTypesOfRunsGiven = it.requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)
            var teamATitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName)
            var teamBTitle = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName)
            var teamAdata = it.typesOfRunsGivenAllTeamA
            var teamBdata = it.typesOfRunsGivenAllTeamB
            var showTeamA = true
            var showTeamB = it.requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName).paintFlags == 0
            it.drawRunsTypeChart(
                chartTypesOfRunsGiven, teamATitle, teamBTitle, teamAdata, teamBdata, showTeamA, showTeamB,
                it.teamTypesOfRunsGiven!!.graphConfig!!
            )
        }

        /**
         * Shows the extras help text under its icon; extrasGraphData must already be parsed by
         * loadTeamExtras.
         */
        fun onExtrasInfoClick(it: CompareTeamFragment, v: View?) {
            val ivInfoExtras = it.requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras)
            it.showToolTip(ivInfoExtras, it.extrasGraphData!!.graphConfig!!.helpText, 0)
            it.logCardAction(it.extrasGraphData?.graphConfig?.name, "info")
        }

        /**
         * Shares the extras card with the same hide-icons, capture and permission steps as the
         * other cards.
         */
        fun onExtrasShareClick(it: CompareTeamFragment, v: View?) {
            it.shareEnabled = false
            it.setIconsVisible(false)
            var cardView = it.requireView().findViewById<CardView>(R.id.cardExtras)
            it.shareView = cardView
            it.chartTitle = it.extrasGraphData!!.graphConfig!!.helpText
            it.dateRange = it.extrasGraphData!!.graphConfig!!.name
            // shareVelriLin runs before the permission check is triggered.
            it.shareVelriLin()
            it.shareWithPermissionCheck()
        }

        // Loads the data of every section that has scrolled into view
        fun checkSectionsVisibility(it: CompareTeamFragment) {
            val rect = Rect()
            var nestedScrollView = it.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            nestedScrollView!!.getHitRect(rect)
            // Each section is tested and loaded on its own, top to bottom. checkAndMarkVisible
            // flips a section's tag on its first true result, so a loader runs at most once until
            // bindTeamB or onStart tags the section 1 again. Face-off is not checked here because
            // bindTeamB requests it directly.
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrStats))) {
                it.fetchStatsComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrCurrentForm))) {
                it.loadCurrentFormComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrToss))) {
                it.loadTossComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored))) {
                it.loadAverageRunsScoredComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven))) {
                it.loadAverageRunsGivenComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored))) {
                it.loadTeamTypesOfRunsScored()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven))) {
                it.loadTypesOfRunsGiven()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrExtras))) {
                it.loadTeamExtras()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTopBatsman))) {
                it.loadTopBatsmanComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrTopBowler))) {
                it.loadTopBowlerComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrOverAllInsights))) {
                it.loadOverAllComparison()
            }
            if (it.checkAndMarkVisible(it.requireView().findViewById<LinearLayout>(R.id.lnrHighestPartnership))) {
                it.loadHighestPartnershipComparison()
            }
        }

        /**
         * Shows the top-batsman help text and logs the info tap; topBatsman must be loaded.
         */
        fun onTopBatsmanInfoClick(it: CompareTeamFragment, v: View?) {
            val ivInfoTopBatsman =
                it.requireView().findViewById<SquaredImageView>(R.id.ivInfoTopBatsman)
            it.showToolTip(ivInfoTopBatsman, it.topBatsman!!.graphConfig!!.helpText, 0)
            it.logCardAction(it.topBatsman?.graphConfig?.name, "info")
        }

        /**
         * Shares the top-batsman card.
         */
        fun onTopBatsmanShareClick(it: CompareTeamFragment, v: View?) {
            it.shareEnabled = false
            it.setIconsVisible(false)
            var cardView = it.requireView().findViewById<CardView>(R.id.cardTopBatsman)
            it.shareView = cardView!!
            it.chartTitle = it.topBatsman!!.graphConfig!!.helpText
            it.dateRange = it.topBatsman!!.graphConfig!!.name
            it.shareVelriLin()
            it.shareWithPermissionCheck()

        }
    }


    /**
     * Picks both teams' breakdowns for the runs-given chart by givenFilterIndex: 0 all, 1 lhb, 2
     * rhb, with null or any other value falling back to all. It then records the filter name and
     * redraws with both teams shown. For example, index 1 selects teamA.lhb and teamB.lhb and sets
     * selectedBatterType to Left Handed Batter.
     */
    private fun updateTypesOfRunsGiven() {
        if (givenFilterIndex != null && givenFilterIndex == 0) {
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
        } else if (givenFilterIndex != null && givenFilterIndex == 1) {
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.lhb
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.lhb
        } else if (givenFilterIndex != null && givenFilterIndex == 2) {
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.rhb
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.rhb
        } else {
            typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
            typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all
        }

        // The name lookup indexes filterModels with the same value, so it depends on
        // populateFilterModels having run, which the dialog does before it opens.
        selectedBatterType = filterModels!![givenFilterIndex!!].name!!

        var chartTypesOfRunsGiven = requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)
        var teamATitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName)
        var teamBTitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName)
        var teamAdata = typesOfRunsGivenAllTeamA
        var teamBdata = typesOfRunsGivenAllTeamB
        // Both toggles are passed as true, so a filter change re-shows any team hidden earlier and
        // drawRunsTypeChart underlines both labels again.
        drawRunsTypeChart(
            chartTypesOfRunsGiven, teamATitle, teamBTitle, teamAdata, teamBdata, true, true,
            teamTypesOfRunsGiven!!.graphConfig
        )
    }

    /**
     * Same selection for the runs-scored chart, driven by runsScoredFilter.
     */
    private fun updateTypesOfRunsScored() {
        if (runsScoredFilter != null && runsScoredFilter == 0) {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
        } else if (runsScoredFilter != null && runsScoredFilter == 1) {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.lhb
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.lhb
        } else if (runsScoredFilter != null && runsScoredFilter == 2) {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.rhb
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.rhb
        } else {
            typesOfRunsScoredAllTeamA = teamTypesOfRunsScored!!.teamA!!.all
            typesOfRunsScoredAllTeamB = teamTypesOfRunsScored!!.teamB!!.all
        }

        selectedBatterType = filterModels!![runsScoredFilter!!].name!!

        var chartTypesOfRunsScored = requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored)
        var teamATitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName)
        var teamBTitle = requireView().findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName)
        var teamAdata = typesOfRunsScoredAllTeamA
        var teamBdata = typesOfRunsScoredAllTeamB
        drawRunsTypeChart(chartTypesOfRunsScored, teamATitle, teamBTitle, teamAdata, teamBdata, true, true,
            teamTypesOfRunsScored!!.graphConfig)
    }

    var topBatsManAdapter: TopBatsManAdapter? = null

    fun replaceFragment(fragment: Fragment) {
    }

    fun onTooltipDismissed() {
    }

    /**
     * Requests the average runs given per slot for both teams, tagged getAvgRunsGivenComparison so
     * onStop can cancel it. On error only the card is hidden; the section container stays
     * INVISIBLE with tag 0, so onStart tags it 1 again and it is retried.
     */
    fun loadAverageRunsGivenComparison() {
        val call = NorviRex.apiService.getTeamAverageRunsGivenComparison(
            Utils.udid(activity!!),
            NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
        )
        ApiCallManager.enqueue("getAvgRunsGivenComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // Stops once the fragment is no longer added, before any requireView call.
                if (!isAdded) return

                if (err != null) {
                    Logger.d("getAvgRunsGivenComparison err $err")
                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).gone()
                    return
                }

                gson = Gson()
                val respData = response!!.data
                Logger.d("getAvgRunsGivenComparison $respData")
                val jsonObject = response.data as JsonObject

                // Gson parses the JSON text into the model; the card's info, share and toggle
                // handlers read this field later.
                averageRunsGiven = gson!!.fromJson(
                    response.data.toString(),
                    AverageRunsModel::class.java
                )

                // Making the container VISIBLE marks the section as answered, so onStart no longer
                // re-arms it.
                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunsGiven)
                    .visibility = View.VISIBLE
                // draw graph
                if (averageRunsGiven!!.graphData != null) {
                    requireView().findViewById<BarChart>(R.id.chartAvgRunGiven).visible()

                    // Both teams are drawn at first; populateRunsChart underlines both labels when
                    // there is at least one slot.
                    populateRunsChart(
                        requireView().findViewById<BarChart>(R.id.chartAvgRunGiven),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById(R.id.ivArrowAvgRunGiven),
                        averageRunsGiven!!, true, true, R.string.avg_runs_marker
                    )


                    requireView().findViewById<TextView>(R.id.tvAvgRunGiven).text =
                        averageRunsGiven!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).text = averageRunsGiven!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).text = averageRunsGiven!!.graphConfig!!.yAxisText

                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).visible()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).visible()
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visible()
                    // Writes both team names and paints the two legend swatches from the first two
                    // config colors.
                    setTeamNamesAndColors(requireView().findViewById(R.id.tvAvgRunGivenTeamAName),
                        requireView().findViewById(R.id.tvAvgRunGivenTeamBName),
                        requireView().findViewById(R.id.ivAvgRunGivenLegendTeamA),
                        requireView().findViewById(R.id.ivAvgRunGivenLegendTeamB),
                        averageRunsGiven!!.graphConfig!!)
                    // The labels are underlined here as well because populateRunsChart sets the
                    // flags only inside its per-slot loop. With an empty list the toggles would
                    // otherwise read stale flags.
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamAName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenTeamBName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG

                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).visible()

                    logTeamCompareEvent(averageRunsGiven?.graphConfig?.name)
                } else {
                    // No data: the chart and axis labels are cleared or hidden and the share icon
                    // is made invisible before the card itself is hidden.
                    requireView().findViewById<BarChart>(R.id.chartAvgRunGiven).clear()
                    requireView().findViewById<TextView>(R.id.tvAvgRunGivenXaxis).gone()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunGivenYAxis).gone()
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven)
                            .invisible()
                    requireView().findViewById<CardView>(R.id.cardAvgRunGiven).gone()
                }
            }
        })
    }

    /**
     * Same flow as the runs-given loader for average runs scored, under its own cancel tag
     * getAvgRunsScoredComparison.
     */
    fun loadAverageRunsScoredComparison() {
        val call = NorviRex.apiService.getTeamAverageRunsScoredComparison(
            Utils.udid(activity!!),
            NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
        )
        ApiCallManager.enqueue("getAvgRunsScoredComparison", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) return

                if (err != null) {
                    Logger.d("getAvgRunsScoredComparison err $err")
                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).gone()
                    return
                }

                gson = Gson()
                val respData = response!!.data
                Logger.d("getAvgRunsScoredComparison $respData")
                val jsonObject = response.data as JsonObject

                // Parsed model read later by the scored card's info, share and toggle handlers.
                averageRunsScored = gson!!.fromJson(
                    response.data.toString(),
                    AverageRunsModel::class.java
                )

                // A VISIBLE container keeps onStart from re-arming this section.
                requireView().findViewById<LinearLayout>(R.id.lnrAvgRunScored)
                    .visibility = View.VISIBLE
                // draw graph
                if (averageRunsScored!!.graphData != null) {
                    requireView().findViewById<BarChart>(R.id.chartAvgRunScored).visible()

                    populateRunsChart(
                        requireView().findViewById<BarChart>(R.id.chartAvgRunScored),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById(R.id.ivArrowAvgRunScored),
                        averageRunsScored!!, true, true, R.string.avg_runs_marker
                    )


                    requireView().findViewById<TextView>(R.id.tvAvgRunScored).text =
                        averageRunsScored!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).text = averageRunsScored!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).text = averageRunsScored!!.graphConfig!!.yAxisText

                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).visible()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).visible()
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visible()
                    setTeamNamesAndColors(requireView().findViewById(R.id.tvAvgRunScoredTeamAName),
                        requireView().findViewById(R.id.tvAvgRunScoredTeamBName),
                        requireView().findViewById(R.id.ivAvgRunScoredLegendTeamA),
                        requireView().findViewById(R.id.ivAvgRunScoredLegendTeamB),
                        averageRunsScored!!.graphConfig!!)
                    // Underlined labels tell the toggle handlers that both teams are shown.
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamAName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredTeamBName)
                            .paintFlags = Paint.UNDERLINE_TEXT_FLAG

                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).visible()

                    logTeamCompareEvent(averageRunsScored?.graphConfig?.name)
                } else {
                    requireView().findViewById<BarChart>(R.id.chartAvgRunScored).clear()
                    requireView().findViewById<TextView>(R.id.tvAvgRunScoredXaxis).gone()
                    requireView().findViewById<VerticalTextView>(R.id.tvAvgRunScoredYAxis).gone()
                    requireView().findViewById<SquaredImageView>(R.id.ivShareAvgRunScored)
                            .invisible()
                    requireView().findViewById<CardView>(R.id.cardAvgRunScored).gone()
                }
            }
        })
    }

    /**
     * Requests each team's highest partnerships. A team's sub-card appears only with a non-empty
     * list, and the outer card is hidden when both lists are empty and otherwise shown with a view
     * event logged.
     */
    fun loadHighestPartnershipComparison() {
        ApiCallManager.enqueue("getHighestPartnershipComparison", NorviRex.apiService.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err == null) {
                    gson = Gson()
                    Logger.d("getHighestPartnershipComparison " + response!!.data)
                    val data = response.data
                    highestPartnership = gson!!.fromJson((data as JsonObject).toString(), HighestPartnershipModel::class.java)
                    // Marks the section answered, which stops onStart from re-arming it.
                    view!!.findViewById<LinearLayout>(R.id.lnrHighestPartnership).visibility = View.VISIBLE

                    view!!.findViewById<TextView>(R.id.tvHighestPartnership).text = highestPartnership!!.graphConfig!!.name
                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {
                        // Each team gets its own adapter built from its list and the shared graph
                        // config; the team B adapter is stored in a separate field so bindTeamB
                        // can clear both.
                        highlightPartnershipAdapter = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, highestPartnership!!.graphConfig!!)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        // Nested scrolling is off so the list scrolls with the outer
                        // NestedScrollView instead of on its own.
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).isNestedScrollingEnabled = false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).adapter = highlightPartnershipAdapter
                        view!!.findViewById<TextView>(R.id.tvHighestPartnershipTeamAName).text = teamA!!.name
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && highestPartnership!!.teamB!!.isNotEmpty()) {
                        highlightPartnershipAdapterB = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamB!!, highestPartnership!!.graphConfig!!)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).isNestedScrollingEnabled = false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBHighestPartnership).adapter = highlightPartnershipAdapterB
                        view!!.findViewById<CardView>(R.id.cardTeamBHighestPartnership).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvHighestPartnershipTeamBName).text = teamB!!.name
                    } else {
                        view!!.findViewById<CardView>(R.id.cardTeamBHighestPartnership).visibility = View.GONE
                    }

                    // Null and empty lists count the same, so the card hides only when neither
                    // team has a partnership.
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.VISIBLE
                        logTeamCompareEvent(highestPartnership?.graphConfig?.name)
                    }
                } else {
                    // On error the section container stays INVISIBLE with tag 0, so onStart
                    // retries it.
                    Logger.d("getHighestPartnershipComparison err $err")
                    view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Requests overall statistics for both teams. The card is filled only when both team lists are
     * present; a response with either one missing hides the card.
     */
    fun loadOverAllComparison() {
        ApiCallManager.enqueue("getTeamOverAllComparison", NorviRex.apiService.getTeamOverAllComparison(Utils.udid(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (err == null) {
                    gson = Gson()
                    Logger.d("getTeamOverAllComparison " + response!!.data)
                    val data = response.data
                    overAllInsights = gson!!.fromJson((data as JsonObject).toString(), Statistics::class.java)
                    view!!.findViewById<LinearLayout>(R.id.lnrOverAllInsights).visibility = View.VISIBLE

                    if (overAllInsights!!.teamA != null && overAllInsights!!.teamB != null) {
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).isNestedScrollingEnabled = false
                        // The statistics adapter takes team A's and team B's lists together, the
                        // same way the stats card builds its adapter.
                        overAllInsightsAdapter = StatisticsAdapter(R.layout.raw_statistics, overAllInsights!!.teamA, overAllInsights!!.teamB, false)
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).adapter = overAllInsightsAdapter

                        view!!.findViewById<TextView>(R.id.tvOverAllInsights).text = overAllInsights!!.graphConfig!!.name
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamA).text = teamA!!.name
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamB).text = teamB!!.name
                        // The view event is logged only when the card is actually shown.
                        logTeamCompareEvent(overAllInsights?.graphConfig?.name)

                    } else {
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                    }
                } else {
                    Logger.d("getTeamOverAllComparison err $err")
                    view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Loads the current form comparison statistics
     */
    fun loadCurrentFormComparison() {
        // Requests recent matches of both teams. Each team's sub-card shows only with a non-empty
        // list and the outer card shows when either team has matches.
        ApiCallManager.enqueue("getTeamCurrentFormComparison",
            NorviRex.apiService.getTeamCurrentFormComparison(Utils.udid(activity!!), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    // On error the card is hidden and the section stays INVISIBLE with tag 0, so
                    // onStart re-arms it.
                    if (err != null) {
                        Logger.d("getTeamCurrentFormComparison err $err")
                        view!!.findViewById<CardView>(R.id.cardCurrentForm)!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamCurrentFormComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject

                    // The match rows tapped later in setupClickListeners are read from the
                    // adapters built from this model.
                    lastMatches = gson!!.fromJson<LastMatches>(response.data.toString(), LastMatches::class.java)
                    view!!.findViewById<LinearLayout>(R.id.lnrCurrentForm).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tvCurrentForm).text = lastMatches!!.graphConfig!!.name

                    if (lastMatches!!.teamA != null && !lastMatches!!.teamA!!.isEmpty()) {
                        // The adapter also receives team A's id as a string along with the list.
                        teamALastMatchesAdapter = TeamLastMatchesAdapter(teamA!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamA)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)!!.isNestedScrollingEnabled = false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)!!.adapter = teamALastMatchesAdapter
                        view!!.findViewById<TextView>(R.id.tvCurrentFormTeamAName).text = teamA!!.name
                        view!!.findViewById<CardView>(R.id.cardTeamACurrentForm)!!.visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardTeamACurrentForm)!!.visibility = View.GONE
                    }


                    if (lastMatches!!.teamB != null && !lastMatches!!.teamB!!.isEmpty()) {
                        teamBLastMatchesAdapter = TeamLastMatchesAdapter(teamB!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamB)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)!!.isNestedScrollingEnabled = false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)!!.adapter = teamBLastMatchesAdapter
                        view!!.findViewById<CardView>(R.id.cardTeamBCurrentForm)!!.visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvCurrentFormTeamBName).text = teamB!!.name
                    } else {
                        view!!.findViewById<CardView>(R.id.cardTeamBCurrentForm)!!.visibility = View.GONE
                    }

                    // The outer card shows when at least one team has matches and hides otherwise.
                    if ((lastMatches!!.teamA != null && !lastMatches!!.teamA!!.isEmpty()) || (lastMatches!!.teamB != null && !lastMatches!!.teamB!!.isEmpty())) {
                        view!!.findViewById<CardView>(R.id.cardCurrentForm)!!.visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardCurrentForm)!!.visibility = View.GONE
                    }
                    // This event is logged whether or not either list had matches, unlike the
                    // cards that log only when shown.
                    logTeamCompareEvent(lastMatches?.graphConfig?.name)
                    // Statement lists go into two-column grids; the divider view is hidden
                    // together with the list when a team has no statements.
                    setupStatementList(lastMatches!!.statementsTeamA, view!!.findViewById<RecyclerView>(R.id.rvCurrentFormTeamAStatement), view!!.findViewById<View>(R.id.rawCurrentFormTeamADivider), 0)
                    setupStatementList(lastMatches!!.statementsTeamB, view!!.findViewById<RecyclerView>(R.id.rvCurrentFormTeamBStatement), view!!.findViewById<View>(R.id.rawCurrentFormTeamBDivider), 0)
                }
            })
    }

    /**
     * Requests extras conceded by both teams and draws one pie per team with a legend table and a
     * total. A team without entries gets its chart cleared, its legend removed and its sub-card
     * hidden.
     */
    fun loadTeamExtras() {
        ApiCallManager.enqueue("getTeamExtrasComparison", NorviRex.apiService.getTeamExtrasComparison(Utils.udid(activity!!), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                if (error != null) {
                    Logger.d("getTeamExtrasComparison err $error")
                    requireView().findViewById<CardView>(R.id.cardExtras).visibility = View.GONE
                    return
                }

                gson = Gson()
                Logger.d("getTeamExtrasComparison ${response!!.data}")
                // Stored in extrasGraphData, which the companion's extras info and share helpers
                // read.
                extrasGraphData = gson!!.fromJson((response.data as JsonObject).toString(), com.norvirex.norvirex.model.Extras::class.java)

                requireView().findViewById<LinearLayout>(R.id.lnrExtras).visibility = View.VISIBLE

                // Team A Extras
                if (extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) {
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamA).clear()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend).removeAllViews()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamALegend).visibility = View.GONE
                    // The share icon is shared by both teams; team B's branch below hides it only
                    // when team A has no extras either.
                    requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote).visibility = View.GONE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamATotalRuns).text = ""
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamA).visibility = View.GONE
                } else {
                    // Draws team A's pie, fills its legend table and writes its total extras.
                    showExtraRunsChart(requireView().findViewById(R.id.chartExtrasTeamA),
                            extrasGraphData!!.teamA!!,
                            requireView().findViewById(R.id.chartExtrasTeamALegend),
                            requireView().findViewById(R.id.tvExtrasTeamATotalRuns))
                    requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamANote).visibility = View.VISIBLE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamAName).text = teamA!!.name
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamA).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamA).visibility = View.VISIBLE
                }

                // Team B Extras
                if (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty()) {
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamB).clear()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend).removeAllViews()
                    requireView().findViewById<TableLayout>(R.id.chartExtrasTeamBLegend).visibility = View.GONE
                    if (extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) {
                        requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.GONE
                    }
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote).visibility = View.GONE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamBTotalRuns).text = ""
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamB).visibility = View.GONE
                } else {
                    // Team B's pie is drawn the same way; showing the share icon here re-enables
                    // it even when team A had none.
                    showExtraRunsChart(requireView().findViewById(R.id.chartExtrasTeamB),
                            extrasGraphData!!.teamB!!,
                            requireView().findViewById(R.id.chartExtrasTeamBLegend),
                            requireView().findViewById(R.id.tvExtrasTeamBTotalRuns))
                    requireView().findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.lnrExtrasTeamBNote).visibility = View.VISIBLE
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtrasTeamBName).text = teamB!!.name
                    requireView().findViewById<PieChart>(R.id.chartExtrasTeamB).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.cardExtrasTeamB).visibility = View.VISIBLE
                }

                // The outer card hides only when both teams lack extras; otherwise it shows and
                // logs a view event.
                if ((extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) && (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty())) {
                    requireView().findViewById<CardView>(R.id.cardExtras).visibility = View.GONE
                } else {
                    requireView().findViewById<CardView>(R.id.cardExtras).visibility = View.VISIBLE
                    logTeamCompareEvent(extrasGraphData?.graphConfig?.name)
                }

                // Statement lists are set even when the card is hidden; each one hides itself and
                // its divider when empty.
                setupStatementList(extrasGraphData!!.statementsTeamA, requireView().findViewById(R.id.rvExtrasTeamAStatement), requireView().findViewById(R.id.rawExtrasTeamADivider), 0)
                setupStatementList(extrasGraphData!!.statementsTeamB, requireView().findViewById(R.id.rvExtrasTeamBStatement), requireView().findViewById(R.id.rawExtrasTeamBDivider), 0)
            }
        })
    }

    /**
     * Requests the head-to-head statistics of the two teams. It is called from bindTeamB each time
     * a team B is bound, not by the scroll check, and it is not among the requests onStop cancels.
     */
    fun loadTeamFaceOff() {
        ApiCallManager.enqueue("getTeamFaceOff", NorviRex.apiService.getTeamFaceOff(Utils.udid(activity!!), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) {
                    return
                }

                // On error only the card is hidden.
                if (error != null) {
                    Logger.d("getTeamFaceOff err $error")
                    requireView().findViewById<CardView>(R.id.cardFaceOff).visibility = View.GONE
                    return
                }

                gson = Gson()
                Logger.d("getTeamFaceOff ${response!!.data}")
                faceOff = gson!!.fromJson((response.data as JsonObject).toString(), com.norvirex.norvirex.model.Statistics::class.java)

                // The face-off container is shown as soon as a response arrives.
                requireView().findViewById<LinearLayout>(R.id.lnrFaceOff).visibility = View.VISIBLE
                if (faceOff != null) {
                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvFaceOff).text = faceOff!!.graphConfig!!.name
                    requireView().findViewById<CardView>(R.id.cardFaceOff).visibility = View.VISIBLE

                    requireView().findViewById<RecyclerView>(R.id.rvFaceOff).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rvFaceOff).isNestedScrollingEnabled = false
                    // The adapter gets faceOffData where the other statistics cards pass team A's
                    // list, with team B's list as the second column.
                    faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                    requireView().findViewById<RecyclerView>(R.id.rvFaceOff).adapter = faceOffAdapter

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvFaceOff).text = faceOff!!.graphConfig!!.name
                    logTeamCompareEvent(faceOff?.graphConfig?.name)
                } else {
                    requireView().findViewById<CardView>(R.id.cardFaceOff).visibility = View.GONE
                }

                // Statements are bound after the card with faceOff!!, so this line expects the
                // parsed model to be non-null.
                setupStatementList(faceOff!!.statements, requireView().findViewById(R.id.rvFaceOffStatement), requireView().findViewById(R.id.rawFaceOffDivider), 0)
            }
        })
    }

    /**
     * Builds one bar per slot for each team shown and hands them to setupBarChart. The label of a
     * team being drawn is underlined and a hidden team's label is cleared to 0, which the toggle
     * handlers read back. Tooltips come from the toolTipId format string filled with slot, runs
     * and wickets.
     */
    fun populateRunsChart(
        barChartRunsGiven: BarChart, tvTeamARunGiven: TextView, tvTeamBRunGiven: TextView,
        infoRunGivenChart: SquaredImageView, teamRunsGivenGraph: AverageRunsModel, needToShowTeamA: Boolean,
        needToShowTeamB: Boolean, toolTipId: Int
    ) {
        // The marker shows each bar entry's tooltip data when a bar is tapped.
        val markerView = WormMarkerView(context)
        markerView.chartView = barChartRunsGiven // For bounds control
        barChartRunsGiven.marker = markerView // Set the marker to the chart

        val graphData = teamRunsGivenGraph.graphData
        val runsGiven = ArrayList<BarEntry>()
        val runsTaken = ArrayList<BarEntry>()
        val xVals = ArrayList<String>()

        // One x position per slot; xVals collects slot names for the axis formatter.
        graphData!!.forEachIndexed { _, runsGivenModel ->
            xVals.add(runsGivenModel.slot)
            if (needToShowTeamA) {
                tvTeamARunGiven.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // The tooltip string is stored as the bar entry's data, so the marker can show it
                // for that bar.
                val tooltip = getString(
                    toolTipId,
                    runsGivenModel.slot,
                    runsGivenModel.teamARuns,
                    runsGivenModel.teamAWickets
                )
                // x is xVals.size after the slot was added, so positions are 1-based: the first
                // slot goes to x 1, the third to 3. Runs go through toInt before the float
                // conversion, so a value of 42 becomes 42f.
                runsGiven.add(
                    BarEntry(
                        xVals.size.toFloat()//float index within graph
                        , runsGivenModel.teamARuns.toInt().toFloat()//float value of bar chart
                        , tooltip
                    )
                )
            } else {
                tvTeamARunGiven.paintFlags = 0
            }
            if (needToShowTeamB) {
                tvTeamBRunGiven.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                val tooltip = getString(
                    toolTipId,
                    runsGivenModel.slot,
                    runsGivenModel.teamBRuns,
                    runsGivenModel.teamBWickets
                )

                runsTaken.add(
                    BarEntry(
                        xVals.size.toFloat()//float index within graph
                        , runsGivenModel.teamBRuns.toInt().toFloat()//float value of bar chart
                        , tooltip
                    )
                )
            } else {
                tvTeamBRunGiven.paintFlags = 0
            }
        }


        // The config supplies the bar colors; color[0] is team A and color[1] is team B.
        val config = teamRunsGivenGraph.graphConfig

        //set up bar chart
        setupBarChart(
            barChartRunsGiven, infoRunGivenChart, runsGiven, runsTaken, config!!.color,
            0.toFloat(), 6.toFloat(), 6.toFloat()
        )
        // Labels are centered under each group and the formatter receives the slot names collected
        // above.
        barChartRunsGiven.xAxis.setCenterAxisLabels(true)
        barChartRunsGiven.xAxis.valueFormatter = CustomStringValueFormatter(xVals)
        barChartRunsGiven.axisRight.valueFormatter = CustomStringValueFormatter(xVals)

    }

    // Progress dialog of the stats request still waiting for its answer.
    private var statsDialog: ProgressDialog? = null

    /**
     * Requests the summary statistics of both teams behind a progress dialog. The dialog is kept
     * in statsDialog so onStop can close it if the request is cancelled before answering.
     */
    fun fetchStatsComparison() {
        val dialog = Utils.showProgress(requireActivity(), true)
        statsDialog = dialog
        ApiCallManager.enqueue(
            "getTeamStatsComparison",
            NorviRex.apiService.getTeamStatsComparison(
                Utils.udid(requireActivity()),
                NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    result: BaseResponse?
                ) {
                    // The field is cleared only when it still holds this call's dialog, so a newer
                    // fetch's dialog stays reachable for onStop.
                    if (statsDialog === dialog) statsDialog = null
                    // The response can arrive after the fragment is detached; requireView would
                    // throw then, so it is ignored and only the dialog is dismissed.
                    if (!isAdded) {
                        Utils.hideProgress(dialog)
                        return
                    }
                    // Error path: the dialog is dismissed first, then the card hidden; the section
                    // stays INVISIBLE with tag 0 for onStart to retry.
                    if (error != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("getTeamStatsComparison err $error")
                        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    val response = result!!.data
                    Logger.d("getTeamStatsComparison $response")

                    // The container becomes VISIBLE before parsing, marking the section as
                    // answered.
                    requireView().findViewById<LinearLayout>(R.id.lnrStats).visibility = View.VISIBLE

                    val jsonObject = result.data as JsonObject
                    statsComparision = gson!!.fromJson(
                        result.data.toString(),
                        Statistics::class.java
                    )

                    // Both team lists are needed; with either one missing the card is hidden.
                    if (statsComparision!!.teamA == null || statsComparision!!.teamB == null) {
                        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rvStats).layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvStats).isNestedScrollingEnabled = false

                        statisticsAdapter = StatisticsAdapter(
                            R.layout.raw_statistics,
                            statsComparision!!.teamA,
                            statsComparision!!.teamB,
                            false
                        )
                        requireView().findViewById<RecyclerView>(R.id.rvStats).adapter = statisticsAdapter
                        requireView().findViewById<TextView>(R.id.tvStats).text =
                            statsComparision!!.graphConfig!!.name
                        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvStatsTeamA).text = teamA!!.name
                        requireView().findViewById<TextView>(R.id.tvStatsTeamB).text = teamB!!.name

                        logTeamCompareEvent(statsComparision?.graphConfig?.name)
                    }


                    // The dialog is dismissed only after all views are filled, on the success
                    // path.
                    Utils.hideProgress(dialog)
                }
            }
        )
    }

    /**
     * Draws the two teams' bars as side-by-side groups on an already styled chart. With both lists
     * empty it only clears the chart, which then shows its no-data text. leftMargin sets the x
     * where the first group starts, and the two visible limits fix how many groups fit in view at
     * once.
     */
    fun setupBarChart(
        barChart: BarChart, imgInfo: SquaredImageView, runsFrom: ArrayList<BarEntry>,
        runsTop: ArrayList<BarEntry>, colorCode: List<String>?, leftMargin: Float, minimumVisibleLimit: Float,
        maximumVisibleLimit: Float
    ) {
        // Clearing drops the previous data and any highlight before new data sets are built.
        barChart.clear()

        barChart.xAxis.setCenterAxisLabels(true)

        if (runsFrom.size > 0 || runsTop.size > 0) {
            // Team names label the two data sets; values are not drawn on top of the bars.
            val teamARuns = BarDataSet(runsFrom, teamA!!.name)
            val teamBRuns = BarDataSet(runsTop, teamB!!.name)
            teamARuns.setDrawIcons(true)
            teamBRuns.setDrawIcons(true)
            teamARuns.setDrawValues(false)
            teamBRuns.setDrawValues(false)

            val data = BarData()
            data.barWidth = 0.4f
            // When colors are given they must hold at least two entries, one per team.
            if (colorCode != null && colorCode.isNotEmpty()) {
                teamARuns.color = Color.parseColor(colorCode[0])
                teamBRuns.color = Color.parseColor(colorCode[1])
            }

            data.addDataSet(teamARuns)
            data.addDataSet(teamBRuns)

            barChart.data = data
            barChart.getBarData().setBarWidth(0.4f)
            barChart.getXAxis().setAxisMinimum(leftMargin)

            // Group width is 2 × (0.4 bar + 0.03 bar space) + 0.14 group space = 1.0, so each slot
            // takes exactly one x unit. With 8 slots and leftMargin 0 the axis ends at 8; with 6
            // types and leftMargin 1 it ends at 7.
            if (data.dataSets.size > 1) {
                val totalItems: Int = if (runsFrom.size > runsTop.size) runsFrom.size else runsTop.size
                barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(0.14f, 0.03f) * totalItems + leftMargin)
                // groupBars moves every entry into its group starting at leftMargin, so the x
                // values set when the entries were built are replaced by group positions.
                barChart.groupBars(leftMargin, 0.14f, 0.03f)
            }

            // With both limits at 6, exactly six groups are visible and the rest are reached by
            // scrolling sideways.
            if (maximumVisibleLimit > 0) {
                barChart.setVisibleXRangeMaximum(maximumVisibleLimit)
            }

            if (minimumVisibleLimit > 0) {
                barChart.setVisibleXRangeMinimum(minimumVisibleLimit)
            }

            barChart.invalidate()
            // The view returns to the first group before the 1.5 second animation.
            barChart.moveViewToX(0f)
            barChart.animateXY(1500, 1500)
            // The arrow appears only when either team has more than six entries, matching the
            // six-group window; a six-entry types chart keeps it hidden.
            imgInfo.visibility = if (runsFrom.size > 6 || runsTop.size > 6) View.VISIBLE else View.GONE
        }
    }

    fun onFilterChanged() {
    }

    fun onDismiss(tooltip: Tooltip?, fromUser: Boolean) {

    }

    fun onShow(tooltip: Tooltip?) {

    }

    /**
     * BIND TEAM B DATA
     */
    private fun bindTeamB(teamB: Team?) {

        // Resets the screen for a new team B: filters go back to All with white icons, list
        // adapters are emptied and every section is marked INVISIBLE with tag 1 so it loads again
        // when scrolled into view.
        lnrInsightData.visibility = View.VISIBLE
        // Both filter indices start at 0 (All Batter); the filter dialogs and update code read
        // them with !! afterwards.
        runsScoredFilter = 0
        givenFilterIndex = 0
        checkIsFilterApplied(ivFilterTypesOfRunsScored, runsScoredFilter)
        checkIsFilterApplied(ivFilterTypesOfRunsGiven, givenFilterIndex)
        teamALastMatchesAdapter?.clear()
        teamBLastMatchesAdapter?.clear()
        tossAdapter?.clear()
        teamATopBatsmanAdapter?.clear()
        teamBTopBatsmanAdapter?.clear()
        teamATopBowlerAdapter?.clear()
        teamBTopBowlerAdapter?.clear()
        highlightPartnershipAdapter?.clear()
        highlightPartnershipAdapterB?.clear()
        overAllInsightsAdapter?.clear()

        // INVISIBLE keeps each section's height, which checkAndMarkVisible needs: a GONE view has
        // no visible rect and zero height. Tag 1 marks the section not loaded yet.
        lnrStats.visibility = View.INVISIBLE
        lnrStats.tag = 1

        lnrCurrentForm.visibility = View.INVISIBLE
        lnrCurrentForm.tag = 1

        lnrToss.visibility = View.INVISIBLE
        lnrToss.tag = 1
        // The per-team toss and extras sub-cards are hidden until their new data arrives.
        cardTossInsightsTeamA.visibility = View.GONE
        cardTossInsightsTeamB.visibility = View.GONE

        lnrAvgRunScored.visibility = View.INVISIBLE
        lnrAvgRunScored.tag = 1
        lnrAvgRunsGiven.visibility = View.INVISIBLE
        lnrAvgRunsGiven.tag = 1

        lnrTypesOfRunsScored.visibility = View.INVISIBLE
        lnrTypesOfRunsScored.tag = 1
        lnrTypesOfRunsGiven.visibility = View.INVISIBLE
        lnrTypesOfRunsGiven.tag = 1
        cardExtrasTeamA.visibility = View.GONE
        cardExtrasTeamB.visibility = View.GONE

        lnrExtras.visibility = View.INVISIBLE
        lnrExtras.tag = 1

        lnrTopBatsman.visibility = View.INVISIBLE
        lnrTopBatsman.tag = 1

        lnrTopBowler.visibility = View.INVISIBLE
        lnrTopBowler.tag = 1

        lnrOverAllInsights.visibility = View.INVISIBLE
        lnrOverAllInsights.tag = 1

        lnrHighestPartnership.visibility = View.INVISIBLE
        lnrHighestPartnership.tag = 1

        lnrFaceOff.visibility = View.INVISIBLE
        lnrFaceOff.tag = 1

        // Without a logo URL the select_team drawable is shown in team B's slot.
        if (Utils.isEmptyString(teamB!!.teamLogoUrl)) {
            Utils.setImageBlur(activity, "", R.drawable.select_team, null, -1, -1, imgTeamB)
        } else
            Utils.setImageFromUrl(activity, teamB.teamLogoUrl, imgTeamB, false, false, -1, false, null, "m", "team_logo/")
        tvTeamBName.text = teamB.name
        // The field is assigned before loadTeamFaceOff, which reads teamB!!.pk_teamID from it.
        this.teamB = teamB
        loadTeamFaceOff()
    }

    /**
     * Requests each team's top batsmen and binds one list per team through the layout's synthetic
     * view properties. Sub-cards show only for non-empty lists, and the outer card hides when both
     * are empty.
     */
    private fun loadTopBatsmanComparison() {

        ApiCallManager.enqueue(
            "getTeamTopBatsmanComparison",
            NorviRex.apiService.getTeamTopBatsmanComparison(
                Utils.udid(activity!!),
                NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID,
                teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {

                    if (!isAdded) return
                    // On error the card is hidden and the section stays INVISIBLE with tag 0 for
                    // onStart to retry.
                    if (err != null) {
                        Logger.d("getTeamTopBatsmanComparison err $err")
                        cardTopBatsman.visibility = View.GONE
                        return
                    } else {
                        gson = Gson()
                        Logger.d("getTeamTopBatsmanComparison ${resp!!.data}")
                        val respObj = resp.data as JsonObject
                        topBatsman = gson!!.fromJson(resp.data.toString(), GraphDataBestBatsman::class.java)

                        // The container is marked answered before the lists are built.
                        lnrTopBatsman.visibility = View.VISIBLE
                        tvTopBatsman.text = topBatsman!!.graphConfig!!.name
                        if (topBatsman?.teamA != null && !topBatsman?.teamA!!.isEmpty()) {
                            teamATopBatsmanAdapter = TopBatsManAdapter(activity!!, R.layout.raw_top_player, topBatsman?.teamA)
                            // Both adapters get the same card background and a divider between
                            // rows.
                            teamATopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                            teamATopBatsmanAdapter!!.hasDivider = true
                            rvTeamATopBatsman.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            rvTeamATopBatsman.isNestedScrollingEnabled = false
                            rvTeamATopBatsman.adapter = teamATopBatsmanAdapter
                            tvTopBatsmanTeamAName.text = teamA!!.name
                            cardTeamATopBatsman.visibility = View.VISIBLE
                        } else {
                            cardTeamATopBatsman.visibility = View.GONE
                        }
                        if (topBatsman?.teamB != null && !topBatsman?.teamB!!.isEmpty()) {
                            teamBTopBatsmanAdapter = TopBatsManAdapter(activity!!, R.layout.raw_top_player, topBatsman?.teamB)
                            teamBTopBatsmanAdapter!!.cardBgColor = R.color.dark_bold_text
                            teamBTopBatsmanAdapter!!.hasDivider = true
                            rvTeamBTopBatsman.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            rvTeamBTopBatsman.isNestedScrollingEnabled = false
                            rvTeamBTopBatsman.adapter = teamBTopBatsmanAdapter
                            cardTeamBTopBatsman.visibility = View.VISIBLE
                            tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            cardTeamBTopBatsman.visibility = View.GONE
                        }
                        // The view event is logged only when at least one team has batsmen.
                        if ((topBatsman?.teamA == null || topBatsman?.teamA!!.isEmpty()) && (topBatsman?.teamB == null || topBatsman?.teamB!!.isEmpty())) {
                            cardTopBatsman.visibility = View.GONE
                        } else {
                            cardTopBatsman.visibility = View.VISIBLE
                            logTeamCompareEvent(topBatsman?.graphConfig?.name)

                        }
                    }
                }
            })

    }

    /**
     * Requests each team's top bowlers; it mirrors the top-batsman loader but returns early
     * without logging when both lists are empty.
     */
    fun loadTopBowlerComparison() {
        ApiCallManager.enqueue(
            "getTeamTopBowlerComparison",
            NorviRex.apiService.getTeamTopBowlerComparison(
                Utils.udid(activity!!), NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("getTeamTopBowlerComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardTopBowler).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTopBowlerComparison ${response!!.data}")

                    val jasonOject = response.data as JsonObject
                    topBowler = gson!!.fromJson(
                        response.data.toString(),
                        GraphDataBestBowler::class.java
                    )
                    // Makes the container VISIBLE and so answered.
                    requireView().findViewById<LinearLayout>(R.id.lnrTopBowler).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvTopBowler).text =
                        topBowler!!.graphConfig!!.name

                    if (topBowler!!.teamA != null && topBowler!!.teamA!!.isNotEmpty()) {
                        teamATopBowlerAdapter = TopBowlerAdapter(
                            activity!!,
                            R.layout.raw_top_player,
                            topBowler!!.teamA
                        )
                        teamATopBowlerAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamATopBowlerAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamATopBowler).adapter =
                            teamATopBowlerAdapter
                        requireView().findViewById<TextView>(R.id.tvTopBowlerTeamAName).text =
                            teamA!!.name
                        requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamATopBowler).visibility =
                            View.GONE
                    }
                    if (topBowler!!.teamB != null && topBowler!!.teamB!!.isNotEmpty()) {
                        teamBTopBowlerAdapter = TopBowlerAdapter(
                            activity!!,
                            R.layout.raw_top_player,
                            topBowler!!.teamB
                        )
                        teamBTopBowlerAdapter!!.cardBgColor = R.color.dark_bold_text
                        teamBTopBowlerAdapter!!.hasDivider = true
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.rvTeamBTopBowler).adapter =
                            teamBTopBowlerAdapter
                        requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvTopBowlerTeamBName).text =
                            teamB!!.name
                    } else {
                        requireView().findViewById<CardView>(R.id.cardTeamBTopBowler).visibility =
                            View.GONE
                    }

                    // Returning here skips the view event and leaves the card hidden.
                    if ((topBowler!!.teamA == null || topBowler!!.teamA!!.isEmpty()) && (topBowler!!.teamB == null || topBowler!!.teamB!!.isEmpty())) {
                        requireView().findViewById<CardView>(R.id.cardTopBowler).visibility =
                            View.GONE
                        return
                    }
                    logTeamCompareEvent(topBowler?.graphConfig?.name)

                    requireView().findViewById<CardView>(R.id.cardTopBowler).visibility =
                        View.VISIBLE
                }
            })
    }

    /**
     * Appends a link sentence to chartTitle through the deep_link_common format string, built from
     * team A's id and its name with spaces turned into hyphens, so Team One becomes Team-One. It
     * then logs the share action with the card name held in dateRange. Every share handler sets
     * chartTitle just before calling it, so the link is added once per share.
     */
    fun shareVelriLin() {
        chartTitle = "$chartTitle " + getString(
            R.string.deep_link_common,
            "https://insights.example/team-insight/" + teamA!!.pk_teamID + "/" + teamA!!.name!!.replace(
                " ",
                "-",
            ),
        ) + "#compare"

        logCardAction(dateRange, "share")
    }

    /**
     * Requests both teams' toss records and fills the two toss sub-cards through
     * bindTossComparison.
     */
    fun loadTossComparison() {
        ApiCallManager.enqueue(
            "getTeamTossComparison",
            NorviRex.apiService.getTeamTossComparison(
                Utils.udid(activity!!), NorviRex.getInstance().accessToken2,
                teamA!!.pk_teamID, teamB!!.pk_teamID
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded)
                        return
                    // On error the card is hidden and the section is retried by onStart.
                    if (err != null) {
                        Logger.d("getTeamTossComparison err $err")
                        requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    Logger.d("getTeamTeamComparison ${response!!.data}")

                    val jasonOject = response.data as JsonObject
                    tossComparision = gson!!.fromJson(
                        response.data.toString(),
                        TossCompareModel::class.java
                    )
                    requireView().findViewById<LinearLayout>(R.id.lnrToss).visibility =
                        View.VISIBLE

                    // When a model is parsed, both team names and both sub-cards are shown before
                    // the numbers are bound.
                    if (tossComparision != null) {
                        requireView().findViewById<TextView>(R.id.tvToss).text =
                            tossComparision!!.graphConfig!!.name
                        requireView().findViewById<TextView>(R.id.tvTossInsightsTeamAName).text =
                            teamA!!.name
                        requireView().findViewById<TextView>(R.id.tvTossInsightsTeamBName).text =
                            teamB!!.name

                        requireView().findViewById<CardView>(R.id.cardToss).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamA).visibility =
                            View.VISIBLE
                        requireView().findViewById<CardView>(R.id.cardTossInsightsTeamB).visibility =
                            View.VISIBLE

                        bindTossComparison(tossComparision!!)
                        logTeamCompareEvent(tossComparision?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardToss).visibility = View.GONE
                    }

                    // Statements use tossComparision!!, so this step expects the parsed model to
                    // be non-null.
                    setupStatementList(
                        tossComparision!!.statementsTeamA,
                        requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamAStatement),
                        requireView().findViewById(R.id.rawTossInsightsTeamADivider),
                        0
                    )
                    setupStatementList(
                        tossComparision!!.statementsTeamB,
                        requireView().findViewById<RecyclerView>(R.id.rvTossInsightsTeamBStatement),
                        requireView().findViewById(R.id.rawTossInsightsTeamBDivider),
                        0
                    )
                }
            })
    }

    /**
     * Draws one team's extras pie: each entry becomes a slice valued by its runs, labeled by its
     * type and carrying "type : runs" as data. The summed runs go into the total text. For
     * example, entries of 12 and 3 runs give a total of 15 and, with percent values on, slices
     * labeled 80% and 20%.
     */
    fun showExtraRunsChart(
        chart: PieChart?,
        statementList: List<ExtraGraphModel>,
        tableLayout: TableLayout,
        tvExtraRuns: TextView?,
    ) {
        var totalRuns = 0
        val vals = ArrayList<PieEntry>()
        for (i in statementList.indices) {
            // Each entry's extraRuns and type are read with !!, so both must be present.
            totalRuns += statementList[i].extraRuns!!
            vals.add(
                PieEntry(
                    statementList[i].extraRuns!!.toFloat(),
                    statementList[i].type!!,
                    statementList[i].type!! + " : " + statementList[i].extraRuns!!
                )
            )
        }
        tvExtraRuns!!.text = totalRuns.toString()
        // The pie setup also fills the custom legend table from the new data.
        setupPieChart(chart, vals, tableLayout)

        chart!!.setDrawMarkers(true)

        // Set the marker to the chart
        val marker: MarkerView = WormMarkerView(activity!!)
        // The marker is bound to the chart for bounds and shows the slice's data on tap.
        marker.chartView = chart
        chart.marker = marker
    }

    var statsAdapterPlaceholder: Statistics? = null

    var tossComparison: TossCompareModel? = null

    var topBatsmanAdapterTeamA: TopBatsManAdapter? = null

    var topBatsmanAdapterTeamB: TopBatsManAdapter? = null

    var topBowlerAdapterTeamA: TopBowlerAdapter? = null

    var topBowlerAdapterTeamB: TopBowlerAdapter? = null

    var tournamentName: String? = null

    /**
     * Kept so onDestroyView can remove this same instance from the observer it was added to.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    // Wires the click, scroll and item touch listeners of the comparison cards.
    fun setupClickListeners() {

        // Only team B's slot opens the selection screen; team A comes from setData.
        view!!.findViewById<LinearLayout>(R.id.lnrSelectTeamB).setOnClickListener {
            openSelectTeam(it)
        }

        // Runs on every scroll change of the nested scroll view, so the section visibility check
        // must stay cheap; it is removed again in onDestroyView.
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            // The fragment is passed in so the companion helper can reach its views and loaders.
            checkSectionsVisibility(this)
        }.also { view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).viewTreeObserver.addOnScrollChangedListener(it) }

        // Item taps on team A's recent matches: the overs label shows a fixed "Test Match" tooltip
        // with a 2000 auto-hide value, and a row tap asks for confirmation before opening that
        // match's scoreboard.
        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        ZimR.id.tvOvers -> showToolTip(view, "Test Match", 2000)
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    Utils.showAlertNew(activity!!, getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3, getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            // Only the confirm button opens the scoreboard; the other button does
                            // nothing here.
                            if (it.id == ZimR.id.btnAction) {
                                val intent = Intent(activity!!, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                // The row is read from the adapter when the user confirms, not
                                // when tapping, and its match id is converted with toInt.
                                val lastMatch = teamALastMatchesAdapter!!.data[position] as TeamLastMatches
                                intent.putExtra("match_id", lastMatch.matchId.toInt())
                                startActivity(intent)
                            }
                        }, false
                    )
                }
            })

        // Same handling for team B's recent matches, reading from teamBLastMatchesAdapter.
        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        ZimR.id.tvOvers -> showToolTip(view, "Test Match", 2000)
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    Utils.showAlertNew(activity!!, getString(R.string.mnu_title_full_scoreboard),
                        getString(R.string.confirm_view_scoreboard),
                        "", true, 3, getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        View.OnClickListener {
                            if (it.id == ZimR.id.btnAction) {
                                val intent = Intent(activity!!, ScoreBoardActivity::class.java)
                                intent.putExtra("showHeroes", true)
                                intent.putExtra("fromMatch", true)
                                val lastMatch = teamBLastMatchesAdapter!!.data[position] as TeamLastMatches
                                intent.putExtra("match_id", lastMatch.matchId.toInt())
                                startActivity(intent)
                            }
                        }, false
                    )
                }
            })

        // Child taps in team A's top batsmen: the wagon wheel icon or label opens the wagon wheel
        // screen with isBatsman true, and the photo or name opens the mini profile. Plain row taps
        // do nothing.
        view!!.findViewById<RecyclerView>(R.id.rvTeamATopBatsman)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", teamATopBatsmanAdapter!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", teamATopBatsmanAdapter!!.data[position].playerName)
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }

                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            teamATopBatsmanAdapter!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        // Same handling for team B's batsmen, passing team B's id.
        view!!.findViewById<RecyclerView>(R.id.rvTeamBTopBatsman)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", teamBTopBatsmanAdapter!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", teamBTopBatsmanAdapter!!.data[position].playerName)
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("isBatsman", true)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            teamBTopBatsmanAdapter!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        // Child taps in team A's top bowlers: wagon wheel and types of wickets open with isBatsman
        // false, and the photo or name opens the mini profile.
        view!!.findViewById<RecyclerView>(R.id.rvTeamATopBowler)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", teamATopBowlerAdapter!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", teamATopBowlerAdapter!!.data[position].playerName)
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(activity!!, PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", teamATopBowlerAdapter!!.data[position].playerId.toInt())
                            intent.putExtra("teamId", teamA!!.pk_teamID)
                            intent.putExtra("playerName", teamATopBowlerAdapter!!.data[position].playerName)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            teamATopBowlerAdapter!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        // Same handling for team B's bowlers, passing team B's id.
        view!!.findViewById<RecyclerView>(R.id.rvTeamBTopBowler)
            .addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.ivTopPlayerWagonWheel, R.id.tvTopPlayerWagonWheel -> {
                            val intent = Intent(activity!!, PlayerWagonWheelActivityKt::class.java)
                            intent.putExtra("playerId", teamBTopBowlerAdapter!!.data[position].playerId.toInt())
                            intent.putExtra("playerName", teamBTopBowlerAdapter!!.data[position].playerName)
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivTopPlayerTypesOfWickets, R.id.tvTopPlayerTypesOfWickets -> {
                            val intent = Intent(activity!!, PlayerTypesOfWicketsActivityKt::class.java)
                            intent.putExtra("playerId", teamBTopBowlerAdapter!!.data[position].playerId.toInt())
                            intent.putExtra("teamId", teamB!!.pk_teamID)
                            intent.putExtra("playerName", teamBTopBowlerAdapter!!.data[position].playerName)
                            intent.putExtra("isBatsman", false)
                            startActivity(intent)
                        }
                        R.id.ivPlayer, ZimR.id.tvPlayerName -> Utils.openMiniProfile(
                            (activity as AppCompatActivity?),
                            teamBTopBowlerAdapter!!.data[position].playerId.toInt(), null, null
                        )
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }
            })

        // The info and share icons sit inside sections that stay INVISIBLE until a load succeeds,
        // and views inside an invisible parent receive no touches, so each handler finds its model
        // parsed.
        view!!.findViewById<SquaredImageView>(R.id.ivInfoStats).setOnClickListener {
            showStatsInfo(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareStats).setOnClickListener {
            shareStats(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).setOnClickListener {
            showCurrentFormInfo(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivShareCurrentForm).setOnClickListener {
            shareCurrentForm(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoToss).setOnClickListener {
            showTossInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareToss).setOnClickListener {
            shareToss(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored)
            .setOnClickListener {
                showAverageRunsScoredInfo(it)
            }
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunScored)
            .setOnClickListener {
                shareAverageRunsScored(it)
            }
        // Tapping a team name in the average-runs-scored card toggles that team's bars.
        view!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamAName).setOnClickListener {
            shareAvgRunsScoredTeamA(it)
        }
        view!!.findViewById<TextView>(R.id.tvAvgRunScoredTeamBName).setOnClickListener {
            shareAvgRunsScoredTeamB(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).setOnClickListener {
            showAvgRunsGivenInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).setOnClickListener {
            shareAvgRunsGiven(it)
        }
        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamAName).setOnClickListener {
            compareAvgRunsGivenTeamA(it)
        }
        view!!.findViewById<TextView>(R.id.tvAvgRunGivenTeamBName).setOnClickListener {
            compareAvgRunsGivenTeamB(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).setOnClickListener {
            showTypesOfRunsScoredInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored)
            .setOnClickListener {
                shareTypesOfRunsScored(it)
            }
        // Opens the batter filter for the runs-scored chart; its result returns through
        // onApplyFilter.
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).setOnClickListener {
            openScoredFilterDialog(it)
        }
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName).setOnClickListener {
            compareTypesOfRunsScoredTeamA(it)
        }
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName).setOnClickListener {
            compareTypesOfRunsScoredTeamB(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).setOnClickListener {
            showTypesOfRunsGivenInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).setOnClickListener {
            shareTypesOfRunsGiven(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).setOnClickListener {
            openGivenFilterDialog(it)
        }
        // The runs-given toggles go through the companion helpers with this fragment.
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName).setOnClickListener {
            onTypesOfRunsGivenTeamAClick(this, it)
        }
        view!!.findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName).setOnClickListener {
            onTypesOfRunsGivenTeamBClick(this, it)
        }

        // The extras and top-batsman icons are handled by companion helpers as well.
        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras).setOnClickListener {
            onExtrasInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).setOnClickListener {
            onExtrasShareClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBatsman).setOnClickListener {
            onTopBatsmanInfoClick(this, it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBatsman).setOnClickListener {
            onTopBatsmanShareClick(this, it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBowler).setOnClickListener {
            showTopBowlerInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBowler).setOnClickListener {
            shareTopBowler(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights).setOnClickListener {
            showOverAllInsightsInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareOverAllInsights).setOnClickListener {
            shareOverAllInsights(it)
        }

        view!!.findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership).setOnClickListener {
            showHighestPartnershipInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareHighestPartnership).setOnClickListener {
            shareHighestPartnership(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivInfoFaceOff).setOnClickListener {
            showFaceOffInfo(it)
        }
        view!!.findViewById<SquaredImageView>(R.id.ivShareFaceOff).setOnClickListener {
            shareFaceOff(it)
        }
    }

    /**
     * Requests both teams' run-type breakdowns for runs given. On success the chart starts with
     * the All breakdowns and both teams shown; when both All breakdowns are null the filter and
     * share icons become invisible and the card is hidden.
     */
    private fun loadTypesOfRunsGiven() {
        ApiCallManager.enqueue("getTeamTypesOfRunsGivenComparison", NorviRex.apiService.getTeamTypesOfRunsGivenComparison(Utils.udid(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(errorResp: ErrorResponse?, responseData: BaseResponse?) {
                if (!isAdded)
                    return

                // On error the card is hidden and the section stays INVISIBLE with tag 0 for
                // onStart to retry.
                if (errorResp != null) {
                    Logger.d("getTeamTypesOfRunsGivenComparison err $errorResp")
                    (requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)).visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.d("getTeamTypesOfRunsGivenComparison " + responseData!!.data)
                val myCustomModel: JsonObject = responseData.data as JsonObject

                teamTypesOfRunsGiven = gson!!.fromJson(responseData.data.toString(), BowlingCompareTypesOfRuns::class.java)

                requireView().findViewById<LinearLayout>(R.id.lnrTypesOfRunsGiven).visibility = View.VISIBLE
                // The All breakdowns are read first; filters later swap in lhb or rhb from the
                // same parsed model.
                typesOfRunsGivenAllTeamA = teamTypesOfRunsGiven!!.teamA!!.all
                typesOfRunsGivenAllTeamB = teamTypesOfRunsGiven!!.teamB!!.all

                // The card hides only when both teams lack an All breakdown; with just one present
                // the chart draws that team alone.
                if (typesOfRunsGivenAllTeamA == null && typesOfRunsGivenAllTeamB == null) {
                    requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).clear()
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = View.INVISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = View.INVISIBLE
                    (requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)).visibility = View.GONE
                } else {
                    // A fresh load resets the batter label to All Batter to match the breakdowns
                    // drawn.
                    selectedBatterType = "All Batter"
                    requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven).visibility = View.VISIBLE
                    drawRunsTypeChart(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName),
                            requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), typesOfRunsGivenAllTeamA, typesOfRunsGivenAllTeamB, true, true, teamTypesOfRunsGiven!!.graphConfig)
                    requireView().findViewById<TextView>(R.id.tvTypesOfRunsGiven).text = teamTypesOfRunsGiven!!.graphConfig!!.name
                    requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenXaxis).text = teamTypesOfRunsGiven!!.graphConfig!!.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvTypesOfRunsGivenYAxis).text = teamTypesOfRunsGiven!!.graphConfig!!.yAxisText
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = View.VISIBLE
                    requireView().findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = View.VISIBLE

                    // Names and legend colors come from the same config that colors the bars, so
                    // swatch and bars match.
                    setTeamNamesAndColors(requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamAName), requireView().findViewById<TextView>(R.id.tvTypesOfRunsGivenTeamBName), requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamA),
                            requireView().findViewById<SquaredImageView>(R.id.ivTypesOfRunsGivenLegendTeamB), teamTypesOfRunsGiven!!.graphConfig!!)
                    (requireView().findViewById<CardView>(R.id.cardTypesOfRunsGiven)).visibility = View.VISIBLE
                    logTeamCompareEvent(teamTypesOfRunsGiven?.graphConfig?.name)
                }
                // Statement lists are bound whether or not the chart card is shown.
                setupStatementList(teamTypesOfRunsGiven!!.statementsTeamA, requireView().findViewById<RecyclerView>(R.id.rvTypesOfRunsGivenTeamAStatement), requireView().findViewById<View>(R.id.rawTypesOfRunsGivenTeamADivider), 0)
                // The team B list uses team B's divider view.
                setupStatementList(teamTypesOfRunsGiven!!.statementsTeamB, requireView().findViewById<RecyclerView>(R.id.rvTypesOfRunsGivenTeamBStatement), requireView().findViewById<View>(R.id.rawTypesOfRunsGivenTeamBDivider), 0)
            }
        })
    }

    /**
     * Logs a card action event with the card name, teamId and action type; any exception is
     * printed and swallowed so analytics cannot interrupt a tap.
     */
    private fun logCardAction(carName: String?, actionType: String) {
        try {
        AnalyticsTracker.getInstance(activity).logEvent("team_compare_card_action", "carName", carName,"teamId",teamId,"actionType",actionType)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * Runs-scored counterpart of loadTypesOfRunsGiven, with the same empty, error and filter
     * handling on the scored views.
     */
    fun loadTeamTypesOfRunsScored() {
        ApiCallManager.enqueue("getTeamTypesOfRunsScoredComparison", NorviRex.apiService.getTeamTypesOfRunsScoredComparison(Utils.udid(activity!!), NorviRex.getInstance().getAccessToken2(),teamA!!.pk_teamID,teamB!!.pk_teamID),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }

                        if (err != null) {
                            Logger.d("getTeamTypesOfRunsScoredComparison err $err")
                            val cardView = view!!.findViewById<CardView>(R.id.cardTypesOfRunsScored)
                            cardView.visibility = View.GONE
                            return
                        }
                        gson = Gson()
                        Logger.d("getTeamTypesOfRunsScoredComparison ${response!!.data}")
                        val jsonData = response.data as JsonObject

                        teamTypesOfRunsScored =  gson!!.fromJson(response.data.toString(), BowlingCompareTypesOfRuns::class.java)
                        view!!.findViewById<LinearLayout>(R.id.lnrTypesOfRunsScored).visibility=View.VISIBLE
                        // The All breakdowns are drawn first; a later filter selects lhb or rhb
                        // from teamTypesOfRunsScored.
                        typesOfRunsScoredAllTeamA =teamTypesOfRunsScored!!.teamA!!.all
                        typesOfRunsScoredAllTeamB =teamTypesOfRunsScored!!.teamB!!.all
                        // Both null hides the card and makes the filter and share icons invisible.
                        if(typesOfRunsScoredAllTeamA==null && typesOfRunsScoredAllTeamB==null){
                            val chartTypesOfRunsScored = view!!.findViewById<BarChart>(R.id.chartTypesOfRunsScored)
                            chartTypesOfRunsScored.clear()
                            val ivFilterTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored)
                            ivFilterTypesOfRunsScored.visibility = View.INVISIBLE
                            val ivShareTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored)
                            ivShareTypesOfRunsScored.visibility = View.INVISIBLE
                            val cardView = view!!.findViewById<CardView>(R.id.cardTypesOfRunsScored)
                            cardView.visibility = View.GONE
                        }else {
                            // Resets the batter label to All Batter with each fresh load.
                            selectedBatterType="All Batter"
                            val chartTypesOfRunsScored = view!!.findViewById<BarChart>(R.id.chartTypesOfRunsScored)
                            chartTypesOfRunsScored.visibility=View.VISIBLE
                            drawRunsTypeChart(view!!.findViewById<BarChart>(R.id.chartTypesOfRunsScored),
                                    view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName), view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName),
                                    typesOfRunsScoredAllTeamA,  typesOfRunsScoredAllTeamB, true,
                                    true,teamTypesOfRunsScored!!.graphConfig)
                            view!!.findViewById<TextView>(R.id.tvTypesOfRunsScored).text= teamTypesOfRunsScored!!.graphConfig!!.name
                            view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredXaxis).text= teamTypesOfRunsScored!!.graphConfig!!.xAxisText
                            view!!.findViewById<VerticalTextView>(R.id.tvTypesOfRunsScoredYAxis).text= teamTypesOfRunsScored!!.graphConfig!!.yAxisText
                            val ivFilterTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored)
                            ivFilterTypesOfRunsScored.visibility = View.VISIBLE
                            val ivShareTypesOfRunsScored = view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored)
                            ivShareTypesOfRunsScored.visibility = View.VISIBLE
                            setTeamNamesAndColors(view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamAName), view!!.findViewById<TextView>(R.id.tvTypesOfRunsScoredTeamBName), view!!.findViewById<SquaredImageView>(R.id.ivTypesOfRunsScoredLegendTeamA), view!!.findViewById<SquaredImageView>(R.id.ivTypesOfRunsScoredLegendTeamB), teamTypesOfRunsScored!!.graphConfig!!)
                            val cardView = view!!.findViewById<CardView>(R.id.cardTypesOfRunsScored)
                            cardView.visibility = View.VISIBLE
                            logTeamCompareEvent(teamTypesOfRunsScored?.graphConfig?.name)
                        }
                        setupStatementList(teamTypesOfRunsScored!!.statementsTeamA, view!!.findViewById(R.id.rvTypesOfRunsScoredTeamAStatement), view!!.findViewById(R.id.rawTypesOfRunsScoredTeamADivider), 0)
                        // Each call passes its own team's divider view.
                        setupStatementList(teamTypesOfRunsScored!!.statementsTeamB, view!!.findViewById(R.id.rvTypesOfRunsScoredTeamBStatement), view!!.findViewById(R.id.rawTypesOfRunsScoredTeamBDivider), 0)
                    }
                })
    }

    /**
     * Logs that a comparison card was shown, with its name and teamId; failures are printed and
     * ignored.
     */
    fun logTeamCompareEvent(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_compare","carName", carName,"teamId",teamId)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tints the filter icon: white for index 0 (All Batter) and orange for any other index or for
     * null.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

   /**
    * Static styling for a bar chart: no zoom or grid background, tap highlighting with markers, a
    * bottom x axis, a left y axis only and no legend.
    */
   fun setupBarChart(barChart: BarChart?) {
        barChart!!.setDrawGridBackground(false)
        barChart.description.isEnabled = false
        barChart.setDrawBorders(false)
        barChart.setPinchZoom(false)
        barChart.isScaleEnabled = false
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.isHighlightFullBarEnabled = true
        barChart.setDrawMarkers(true)
        barChart.isHighlightPerTapEnabled = true
        barChart.setTouchEnabled(true)

        val xAxis = barChart.xAxis
        this.styleXAxis(xAxis)
        val yAxisLeft = barChart.axisLeft
        this.styleYAxis(yAxisLeft)
        barChart.axisRight.isEnabled = false
        barChart.legend.isEnabled = false
        barChart.setExtraBottomOffset(5f);
        // Tag 1 and INVISIBLE are the chart's starting state; setNoChartMassage styles the text
        // shown while it has no data.
        barChart.tag = 1
        barChart.visibility = View.INVISIBLE
        setNoChartMassage(barChart)
    }

    /**
     * Puts slices on an already styled pie and rebuilds its legend table. An empty entry list
     * leaves the chart as it is and hides the legend table.
     */
    fun setupPieChart(pieChart: PieChart?, entries: java.util.ArrayList<PieEntry>?, llCustomLegend: TableLayout?) {
        // Clearing only when data exists leaves a fresh chart untouched.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }

        if (entries!!.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0F, 40F)
            dataSet.selectionShift = 2f

            val chartColors = ColorUtils.getChartColor(activity!!)
            dataSet.setColors(*chartColors)
            val data: PieData = PieData(dataSet)
            // With percent values on, the formatter prints whole percentages with grouping, so a
            // 12 of 15 slice shows 80 %.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)


            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)

            // The legend table is rebuilt after the data is set, since it reads the colors and
            // labels the legend holds for that data.
            setCustomLegend(llCustomLegend, pieChart)
        } else {
            llCustomLegend!!.removeAllViews()
            llCustomLegend.visibility = View.GONE
        }
    }

    /**
     * Converts dp to pixels with the display density; at density 2.0, 16 dp gives 32 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    /**
     * Hides the comparison body until bindTeamB shows it, reads the sample flag from the
     * activity's intent, and loads the font used by charts and tooltips.
     */
    fun initData() {
        view!!.findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        // sample changes only when the extra exists and is true, so it stays false otherwise.
        if (activity!!.intent.hasExtra("isSample")) {
            if (activity!!.intent.extras!!.getBoolean("isSample", false)) {
                sample = activity!!.intent.extras!!.getBoolean("isSample", false)
            }
        }

        gson = Gson()
        typeface = Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_regular))
    }

    internal var extrasGraphData: Extras? = null

    internal var frgBatList: BattingComparisonFragmentKt? = null

    internal var frgBowlList: BowlingComparisonFragment? = null

    internal var frgFieldlList: FieldingComparisonFragment? = null

    internal var statesPagerAdapter: CommonPagerAdapter? = null

    val REQ_SEARCH_TEAM: Int = 0

    val FILTER_TYPES_OF_RUNS_SCORED: String = "filterTypesOfRunsScored"

    val FILTER_TYPES_OF_RUNS_GIVEN: String = "filterTypesOfRunsGiven"

    /**
     * Shows or hides every info, share and filter icon of all cards together. Shares hide them so
     * none appear in the captured image, and the share outcome paths show them again.
     */
    fun setIconsVisible(isVisible: Boolean) {
        view!!.findViewById<SquaredImageView>(R.id.ivInfoStats).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareStats).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoToss).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareToss).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBatsman).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBatsman).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBowler).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBowler).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareOverAllInsights).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareHighestPartnership).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoFaceOff).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareFaceOff).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Static styling for a pie: no hole, no rotation, percent values, no entry labels and no
     * built-in legend, since a custom table legend is drawn. Tag 1 and INVISIBLE set its starting
     * state.
     */
    fun setupPieChart(pieChart: PieChart?) {
        pieChart!!.description.isEnabled = false
        pieChart.isDrawHoleEnabled = false
        pieChart.rotationAngle = 0f
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true
        pieChart.setUsePercentValues(true)

        val leg = pieChart.legend
        leg.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        leg.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        leg.orientation = Legend.LegendOrientation.VERTICAL
        leg.textColor = resources.getColor(R.color.white)
        leg.typeface = typeface
        leg.textSize = 14f
        leg.setDrawInside(false)
        // The built-in legend is not drawn, but setCustomLegend still reads its colors and labels.
        leg.isEnabled = false

        pieChart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        pieChart.setEntryLabelTypeface(typeface)
        pieChart.setEntryLabelTextSize(12f)

        // Rotation was enabled above; this second assignment leaves it off.
        pieChart.isRotationEnabled = false
        pieChart.setDrawEntryLabels(false)

        // tag 1 marks the chart as not yet shown
        pieChart.tag = 1
        pieChart.visibility = View.INVISIBLE
        setNoChartMassage(pieChart)
    }

    /**
     * This method setup players comparison list
     *
     * @param dataList comparison list
     * @param rv RecyclerView
     * @param titleView title view
     */
    fun setupStatementList(dataList: List<TitleValueModel>?, rv: RecyclerView?, titleView: View?, lastInningsCount: Int) {
        // Shows a statement list as a two-column grid, or hides the list together with the given
        // divider or title view when the list is null or empty.
        rv!!.layoutManager = GridLayoutManager(activity!!, 2)
        rv.isNestedScrollingEnabled = false

        if (dataList != null && !dataList.isEmpty()) {
            val adapter = StatementAdapter(activity!!, dataList)
            adapter.setLastInningCount(lastInningsCount)
            // Each item's spanSize sets its width in the grid: 2 fills a row and 1 takes half of
            // it.
            adapter.setSpanSizeLookup { manager, position ->
                resolveSpanSize(dataList, manager, position)
            }

            rv.adapter = adapter
            titleView!!.visibility = View.VISIBLE
            rv.visibility = View.VISIBLE
        } else {
            titleView!!.visibility = View.GONE
            rv.visibility = View.GONE
        }
    }

    // Returns true only the first time a chart still tagged 1 is fully visible in the scroll view
    fun checkAndMarkVisible(chart: View?): Boolean {
        // Tests whether a section is wholly inside the visible part of the scroll view. A null
        // view or one already tagged 0 returns false.
        if (chart != null) {
            val scrollBounds = Rect()
            // The scroll view's hit rect is only a starting value; getLocalVisibleRect below
            // overwrites it with the part of the section that is on screen.
            view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).getHitRect(scrollBounds)

            if (chart.getLocalVisibleRect(scrollBounds)) {
                // A 400 px section with 250 px on screen returns false; once all 400 px are
                // visible the tag flips to 0 and true is returned a single time.
                if (chart.tag != null && chart.tag as Int == 1 && scrollBounds.height()>= chart.height) {
                    chart.tag = 0
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds a centered text paint in the given color and size with a typeface loaded from the
     * named asset on each call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity!!.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(activity!!, color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = tf
        textPaint.textSize = fontSize
        return textPaint
    }

    /**
     * Renders shareView into a bitmap and stacks it under the logo and a team-name strip, with a
     * caption strip below. Any failure, such as a zero-sized or unassigned shareView, is printed,
     * the icons are shown again and null is returned.
     */
    fun getShareBitmap(): Bitmap? {
        var shareBitmap: Bitmap? = null
        try {
            // The share image stacks four parts top to bottom on one canvas of the captured view's
            // width: logo at y=10, team-name strip at logo height + 25, the captured view at strip
            // height + logo height + 25, and the caption below that. With a 100 px logo and 1000
            // px view, the strip starts at 125, the view at 245 and the caption at 1245, inside a
            // total height of 120 + 1000 + 100 + 80 + 25 = 1325.
            var bitmap = Bitmap.createBitmap(shareView.width, shareView.height,
                Bitmap.Config.ARGB_8888)
            var canvas = Canvas(bitmap)
            // The logo is decoded from resources; its height sets the offsets of everything below
            // it.
            val bImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // draw the shared view
            shareView.draw(canvas)

            // website link
            var captionBitmap =
                Bitmap.createBitmap(canvas.width, 80,
                    Bitmap.Config.ARGB_8888)
            // The caption strip is 80 px high with the website link text drawn centered at
            // baseline 30.
            canvas = Canvas(captionBitmap)
            var textPaint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            var text = getString(R.string.website_link)
            canvas.drawText(text, (canvas.width / 2).toFloat(), 30f, textPaint)

            // team name
            val teamNameBitmap = Bitmap.createBitmap(canvas.width, 120,
                Bitmap.Config.ARGB_8888)
            canvas = Canvas(teamNameBitmap)
            canvas.drawColor(ContextCompat.getColor(activity!!, R.color.dark_gray))
            // The team-name text borrows the current-form title's text size, in pixels, so the
            // strip matches the cards' headings.
            val textSize = view!!.findViewById<com.norvirex.android.view.TextView>(R.id.tvCurrentForm).textSize
            textPaint = getPaint(R.color.white, textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Reads "<team A> vs <team B>", centered at baseline 70 of the 120 px strip.
            text = teamA!!.name + " vs " + teamB!!.name
            canvas.drawText(text, (canvas.width / 2).toFloat(), 70f, textPaint)

            // build final bitmap
            shareBitmap =
                Bitmap.createBitmap(bitmap.width,
                    teamNameBitmap.height + bitmap.height + bImage.height + captionBitmap.height + 25, Bitmap.Config.ARGB_8888)
            canvas = Canvas(shareBitmap)
            // The final canvas is filled with the dark color first so gaps between the parts are
            // not transparent.
            canvas.drawColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
            // The logo is centered horizontally, 10 px from the top.
            canvas.drawBitmap(bImage, (bitmap.width / 2 - bImage.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(teamNameBitmap, 0f, (bImage.height + 25).toFloat(), null)
            canvas.drawBitmap(bitmap, 0f, (teamNameBitmap.height + bImage.height + 25).toFloat(), null)
            canvas.drawBitmap(captionBitmap, 0f,
                (teamNameBitmap.height + bImage.height + bitmap.height + 25).toFloat(), null)
        } catch (e: Exception) {
            e.printStackTrace()
            setIconsVisible(true)
        }
        return shareBitmap
    }

    /**
     * Writes both team names and paints the two legend swatches from config colors 0 and 1, so the
     * config needs at least two colors.
     */
    fun setTeamNamesAndColors(teamAName: com.norvirex.android.view.TextView?, teamBName: com.norvirex.android.view.TextView?, colorA: SquaredImageView?, colorB: SquaredImageView?, graphConfig: GraphConfig) {
        teamAName!!.text = teamA!!.name
        teamBName!!.text = teamB!!.name
        colorA!!.setBackgroundColor(android.graphics.Color.parseColor(graphConfig.color[0]))
        colorB!!.setBackgroundColor(android.graphics.Color.parseColor(graphConfig.color[1]))
    }

    private var isSample = false

    private var isShareOrSave: Boolean? = null

    /**
     * Builds the three batter filters once; later calls find the list filled and leave it, and
     * only the first entry is created with true.
     */
    private fun populateFilterModels() {
        if (filterModels == null) {
            filterModels = ArrayList()
        }
        if (filterModels?.size == 0) {
            filterModels?.add(FilterModel("All Batter", true))
            filterModels?.add(FilterModel("Left Handed Batter", false))
            filterModels?.add(FilterModel("Right Handed Batter", false))
        }
    }

    /**
     * Copies each team's toss numbers into the toss card views: tosses and matches won and lost,
     * won and lost batting or fielding first, and the win and loss values.
     */
    private fun bindTossComparison(tossCompareModel: TossCompareModel?) {
        tvWonTossTeamA.text = tossCompareModel!!.teamA?.wonToss
        tvWonMatchesTeamA.text = tossCompareModel.teamA?.wonMatches
        tvWonBatFirstTeamA.text = tossCompareModel.teamA!!.wonBatFirst
        tvWonBallFirstTeamA.text = tossCompareModel.teamA!!.wonFieldFirst
        tvWonPercTeamA.text = tossCompareModel.teamA!!.win
        tvLostTossTeamA.text = tossCompareModel.teamA!!.lostToss
        tvLostMatchesTeamA.text = tossCompareModel.teamA!!.lostMatches
        tvLostBatFirstTeamA.text = tossCompareModel.teamA!!.lostBatFirst
        tvLostBallFirstTeamA.text = tossCompareModel.teamA!!.lostFieldFirst
        tvLostPercTeamA.text = tossCompareModel.teamA!!.loss

        tvWonTossTeamB.text = tossCompareModel.teamB!!.wonToss
        tvWonMatchesTeamB.text = tossCompareModel.teamB!!.wonMatches
        tvWonBatFirstTeamB.text = tossCompareModel.teamB!!.wonBatFirst
        tvWonBallFirstTeamB.text = tossCompareModel.teamB!!.wonFieldFirst
        tvWonPercTeamB.text = tossCompareModel.teamB!!.win
        tvLostTossTeamB.text = tossCompareModel.teamB!!.lostToss
        tvLostMatchesTeamB.text = tossCompareModel.teamB!!.lostMatches
        tvLostBatFirstTeamB.text = tossCompareModel.teamB!!.lostBatFirst
        tvLostBallFirstTeamB.text = tossCompareModel.teamB!!.lostFieldFirst
        tvLostPercTeamB.text = tossCompareModel.teamB!!.loss
    }

    /**
     * Draws six bars per shown team at x 1 to 6: dot balls, 1s, 2s, 3s, 4s and 6s as percentages,
     * each carrying a "value% label" tooltip. For example, a team with dotsPer 40 gets a first bar
     * of height 40 tagged "40% Dot Balls". A hidden team's label loses its underline; a shown team
     * with null data adds no bars.
     */
    private fun drawRunsTypeChart(
        mChart: BarChart?, tvTeamA: TextView, tvTeamB: TextView,
        teamA: TypeOfRunsGraphModel?, teamB: TypeOfRunsGraphModel?,
        isInnI: Boolean, isInnII: Boolean, config: GraphConfig?
    ) {
        mChart!!.setDrawMarkers(true)
        val wormMarkerView: MarkerView = WormMarkerView(activity!!)
        wormMarkerView.chartView = mChart
        mChart.marker = wormMarkerView

        val yVals1 = ArrayList<BarEntry>()
        val yVals2 = ArrayList<BarEntry>()

        // The underline is set only when the team's data is present, so the toggles treat a team
        // without data as unchanged.
        if (isInnI) {
            if (teamA != null) {
                tvTeamA.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                yVals1.add(BarEntry(1f, teamA.dotsPer?.toFloat() ?: 0f, "${teamA.dotsPer!!}% Dot Balls"))
                yVals1.add(BarEntry(2f, teamA.get1sPer()!!.toFloat(), "${teamA.get1sPer()!!}% 1s"))
                yVals1.add(BarEntry(3f, teamA.get2sPer()!!.toFloat(), "${teamA.get2sPer()!!}% 2s"))
                yVals1.add(BarEntry(4f, teamA.get3sPer()!!.toFloat(), "${teamA.get3sPer()!!}% 3s"))
                yVals1.add(BarEntry(5f, teamA.get4sPer()!!.toFloat(), "${teamA.get4sPer()!!}% 4s"))
                yVals1.add(BarEntry(6f, teamA.get6sPer()!!.toFloat(), "${teamA.get6sPer()!!}% 6s"))
            }
        } else {
            tvTeamA.paintFlags = 0
        }

        if (isInnII) {
            if (teamB != null) {
                tvTeamB.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                yVals2.add(BarEntry(1f, teamB.dotsPer!!.toFloat(), "${teamB.dotsPer!!}% Dot Balls"))
                yVals2.add(BarEntry(2f, teamB.get1sPer()!!.toFloat(), "${teamB.get1sPer()!!}% 1s"))
                yVals2.add(BarEntry(3f, teamB.get2sPer()!!.toFloat(), "${teamB.get2sPer()!!}% 2s"))
                yVals2.add(BarEntry(4f, teamB.get3sPer()!!.toFloat(), "${teamB.get3sPer()!!}% 3s"))
                yVals2.add(BarEntry(5f, teamB.get4sPer()!!.toFloat(), "${teamB.get4sPer()!!}% 4s"))
                yVals2.add(BarEntry(6f, teamB.get6sPer()!!.toFloat(), "${teamB.get6sPer()!!}% 6s"))
            }
        } else {
            tvTeamB.paintFlags = 0
        }

        // The run-type formatter names the six categories on the x axis.
        mChart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        mChart.xAxis.setCenterAxisLabels(true)

        // The scroll arrow is picked by chart id, and leftMargin 1 starts the first group at x 1.
        setupBarChart(mChart, if (mChart.id == R.id.chartTypesOfRunsScored) ivArrowTypesOfRunsScored else ivArrowTypesOfRunsGiven, yVals1, yVals2, config!!.color, 1f, 6f, 6f)
    }

    /**
     * One label per x unit keeps each category or slot named once; grid lines are off on this
     * axis.
     */
    private fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    /**
     * The y axis starts at 0 with 15% headroom above the tallest bar and aims for 8 labels without
     * forcing that count.
     */
    private fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = context!!.resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)
    }

    /**
     * Inflates the comparison layout; views are looked up later in onViewCreated and the loaders.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_team_compare, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Handles the team selection result: only an OK result for request code tabPosition with data
     * binds the returned team B and logs a compare event with its id.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == tabPosition && data != null) {
            // The selected team arrives as a Parcelable extra under the key "Selected Team".
            teamB = data.getParcelableExtra("Selected Team")
            teamB?.let {
                // Binding needs the activity, because bindTeamB loads the logo and starts the
                // face-off request with it.
                if (activity != null) {
                    bindTeamB(teamB!!)
                    try {
                        AnalyticsTracker.getInstance(activity)
                            .logEvent("pro_team_insights_compare", "compareTeamId", teamB?.pk_teamID.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Routes a filter dialog result by its tag: the matching filter icon is tinted, the index
     * stored, and the chart redrawn from the new breakdowns. Unknown tags are ignored.
     */
    override fun onApplyFilter(filterIndex: Int?, tag: String?) {
        when {
            tag.equals(filterTypesOfRunsScored, true) -> {
                checkIsFilterApplied(
                    requireView().findViewById(R.id.ivFilterTypesOfRunsScored),
                    filterIndex
                )
                runsScoredFilter = filterIndex
                // The index is stored before the update, which reads it to choose the breakdowns
                // and the filter name.
                updateTypesOfRunsScored()
            }

            tag.equals(filterTypesOfRunsGiven, true) -> {
                checkIsFilterApplied(
                    requireView().findViewById(R.id.ivFilterTypesOfRunsGiven),
                    filterIndex
                )
                givenFilterIndex = filterIndex
                updateTypesOfRunsGiven()
            }


        }
    }

    /**
     * Restores the gray help drawable on the icon whose tooltip closed and forgets that icon.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        shareIcon?.setImageResource(R.drawable.help_gray_18)
        shareIcon = null
    }

    /**
     * Marks the anchor icon green while its tooltip is on screen.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        shareIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Builds the share image and opens the share sheet with the text, content type and card name.
     * The icons are restored after showing the sheet, or after any exception, so the screen never
     * stays without them.
     */
    private fun shareComparison() {
        try {
            // The bitmap is drawn synchronously here, while the icons are still hidden.
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString(
                "extra_share_type", "image/*"
            )
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", chartTitle)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")

            bundle.putString("extra_share_content_name", dateRange)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                activity!!.supportFragmentManager,
                shareBottomSheetFragment.tag
            )
            setIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setIconsVisible(true)
        }
    }

    /**
     * Below Android 6.0 permissions are granted at install, so the share runs at once. From 6.0 on
     * it runs only when storage write permission is already held; otherwise the explanation dialog
     * is shown and onPermissionDialogClick takes over.
     */
    private fun shareWithPermissionCheck() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareComparison()
        } else {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                shareComparison()
            } else {
                Utils.showNewPermission(
                    activity, R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now), { onPermissionDialogClick(it) }, false
                )
            }
        }
    }

    /**
     * Handles the storage permission request started by the dialog's action button, request code
     * 102.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            // The permission is re-checked directly instead of reading grantResults; without it
            // the icons come back and an error bar is shown.
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareComparison()
            } else {
                setIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Cancels the pending requests of the twelve scroll-loaded sections by tag; face-off is not
     * among them.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getTeamStatsComparison")
        ApiCallManager.cancelCall("getTeamCurrentFormComparison")
        ApiCallManager.cancelCall("getTeamTossComparison")
        ApiCallManager.cancelCall("getTeamTopBatsmanComparison")
        ApiCallManager.cancelCall("getTeamTopBowlerComparison")
        ApiCallManager.cancelCall("getTeamOverAllComparison")
        ApiCallManager.cancelCall("getHighestPartnershipComparison")
        ApiCallManager.cancelCall("getAvgRunsScoredComparison")
        ApiCallManager.cancelCall("getAvgRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsScoredComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamExtrasComparison")
        // The cancelled stats request never reaches its callback, so its dialog is closed here.
        Utils.hideProgress(statsDialog)
        statsDialog = null
    }

    override fun onStart() {
        super.onStart()
        // Sections still waiting for data had their requests cancelled in onStop, so they are
        // marked as not loaded again and the visible ones are requested once more.
        if (view == null || teamA == null || teamB == null) return
        var reset = false
        for (section in listOf(lnrStats, lnrCurrentForm, lnrToss, lnrAvgRunScored, lnrAvgRunsGiven,
                lnrTypesOfRunsScored, lnrTypesOfRunsGiven, lnrExtras, lnrTopBatsman, lnrTopBowler,
                lnrOverAllInsights, lnrHighestPartnership)) {
            // INVISIBLE with tag 0 means a section was requested but never answered, because it
            // was cancelled or failed; tag 1 lets the visibility check request it again.
            if (section.visibility == View.INVISIBLE && section.tag == 0) {
                section.tag = 1
                reset = true
            }
        }
        // The check runs only when a section was re-armed, loading the ones that are already fully
        // visible.
        if (reset) checkSectionsVisibility(this)
    }

    /**
     * Removes the scroll listener added in setupClickListeners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scrollChangedListener?.let { listener ->
            val scrollView = view?.findViewById<NestedScrollView>(R.id.nestedScrollView)
            // An attached scroll view shares the window's observer, while a detached one no longer
            // does, so the decor view's observer is used then.
            val observer = (if (scrollView?.isAttachedToWindow == true) scrollView else activity?.window?.decorView)?.viewTreeObserver
            // Removing from an observer that is no longer alive throws, hence the isAlive check.
            if (observer?.isAlive == true) observer.removeOnScrollChangedListener(listener)
        }
        scrollChangedListener = null
    }

    internal var shareOrSave: Boolean?=null

    /**
     * initData runs first because the chart styling reads the typeface it loads; charts are styled
     * before listeners are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        setupBarChart(requireView().findViewById(R.id.chartAvgRunScored))
        setupBarChart(requireView().findViewById(R.id.chartAvgRunGiven))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsScored))
        setupBarChart(requireView().findViewById(R.id.chartTypesOfRunsGiven))

        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamA))
        setupPieChart(requireView().findViewById(R.id.chartExtrasTeamB))

        setupClickListeners()
    }

    /**
     * Rebuilds the legend table from the pie's legend: one inflated row per entry, with a color
     * block and a label. Rows are added for every legend entry except the last one.
     */
    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        val legend = pieChart.legend
        val legendColors = legend.colors
        val legendLabels = legend.labels

        // Create a new row to add to the table layout
        var row: TableRow?
        var legendColorView: LinearLayout
        var legendLabelView: com.norvirex.android.view.TextView
        tableLayout!!.removeAllViews()
        tableLayout.visibility = View.VISIBLE

        // Loop through the legend data and add rows to the table layout
        for (i in 0 until legendColors.size - 1) {
            // The row is inflated against the table for its layout params but not attached, then
            // added explicitly.
            row = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow

            // Add the row to the table layout
            tableLayout.addView(row)

            // Get the legend entry color and label views from the row
            legendColorView = row.getChildAt(0) as LinearLayout
            legendLabelView = row.getChildAt(1) as com.norvirex.android.view.TextView

            // Set the legend entry color and label
            legendColorView.setBackgroundColor(legendColors[i])

            legendLabelView.text = legendLabels[i]
            legendLabelView.isSelected = true
        }
    }

    /**
     * Stores team A and the filter values, then shows team A's header after a 400 ms delay. If
     * team B is already set, it is bound again, which resets and reloads every section.
     */
    fun setData(
        teamA: Team?,
        teamId: String?,
        tournamentId: String?,
        year: String?,
        over: String?,
        ballType: String?,
        matchInning: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherFilterIds: String?,
    ) {
        this.teamA = teamA
        this.teamId = teamId
        // tournamentId, year and matchInning are kept in compareSubtitle, compareLabel and title
        // as they stand.
        this.compareSubtitle = tournamentId
        this.compareLabel = year
        this.ballType = ballType
        this.title = matchInning
        this.over = over
        this.groundFilter = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilterIds = otherFilterIds

        // Handler() posts to the calling thread's Looper, so setData must run on a thread that has
        // one.
        val handler = Handler()
        var runnable: Runnable? = null
        runnable = Runnable {
            bindTeamAHeader(teamA)
        }
        handler.postDelayed(runnable, 400)
        teamB?.let {
            // Rebinding needs the activity; without it only the stored values change.
            if (activity != null) { bindTeamB(it) }
        }
    }

    /**
     * Styles the text a chart shows while it has no data: 16 dp converted to pixels, gray, in the
     * loaded typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = context!!.resources.getColor(R.color.color_72797f)

        p.typeface = typeface
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    /**
     * Stores the batting share option; nothing else happens here.
     */
    fun shareBatting(b: Boolean) {
        this.battingShareOption = b
    }

    fun shareBowling(b: Boolean) {
        this.bowlingShareOption = b
    }

    /**
     * Shows a tooltip with msg under the anchor. A SquaredImageView anchor is remembered so the
     * show and hide callbacks can swap its drawable. The tooltip uses id 101, closes on a touch
     * anywhere and is given autoHideDuration as its close delay.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView)
            shareIcon = view

        Tooltip.make(
            activity!!,
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM).closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true).text(msg).withOverlay(false).withCallback(this@CompareTeamFragment).withArrow(true).typeface(typeface).build()
        ).show()
    }
}
