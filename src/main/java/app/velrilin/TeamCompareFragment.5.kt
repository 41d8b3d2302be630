package app.velrilin

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.HighlightPartnershipAdapter
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.binding.LockProBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils

/**
 * Shows two teams (teamA, teamB) side by side; each load function issues one request and fills or
 * hides one card. Every loader uses teamA!! and teamB!!, so both must be set before any of them
 * runs.
 */
class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    var highestPartnership: HighestPartnershipModel? = null
    var topBatsmanAdapterA: TopBatsManAdapter? = null
    var statisticsAdapter: StatisticsAdapter? = null
    var statisticsAdapterA: StatisticsAdapter? = null
    var statisticsAdapterB: StatisticsAdapter? = null
    var typeface: Typeface? = null

    var teamA: Team? = null
    var teamB: Team? = null
    var teamId: String? = null
    var bowlingTitle: String? = null
    var ballType: String? = null
    var matchType: String? = null
    var overs: String? = null
    var year: String? = null
    val requestCode: Int
    var showTeamA: Boolean? = null
    var selectedFilter: Int? = null

    fun loadHighestPartnershipComparison() {
        ApiClient.enqueue("getHighestPartnershipComparison", NorviRex.apiService.getTeamHighestPartnershipComparison(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                // The reply can arrive after the fragment is detached; without this return,
                // requireActivity() and view access below would throw.
                if (!isAdded) return
                if (error != null) {
                    Logger.log("getHighestPartnershipComparison err $error")
                    // On error the whole card is hidden rather than left showing stale or empty
                    // rows.
                    binding?.cardHighestPartnership!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.log("getHighestPartnershipComparison "+ responseData!!.data)
                // Fails when the payload is not a JSON object
                val jsonObject = responseData.data as JsonObject
                // The model is parsed from the string form of the same payload; graphConfig must
                // be present, since its name is read with !! below.
                highestPartnership = gson!!.fromJson(responseData.data.toString(), HighestPartnershipModel::class.java)
                binding?.let {
                    it.lnrHighestPartnership.visibility = View.VISIBLE
                    it.tvHighestPartnership.text = highestPartnership!!.graphConfig!!.name
                    // A null or empty list hides only this team's inner card, so one team can show
                    // while the other is hidden.
                    if (highestPartnership!!.teamA != null && !highestPartnership!!.teamA!!.isEmpty()) {
                        // Each team's list gets its own adapter instance, so team A and team B
                        // rows never share state.
                        highlightPartnershipAdapterA = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamAHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        // Nested scrolling is off so this list does not scroll inside the page;
                        // the outer container scrolls the whole page instead.
                        it.rvTeamAHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamAHighestPartnership.adapter = highlightPartnershipAdapterA
                        it.tvHighestPartnershipTeamAName.text = teamA!!.name
                        it.cardTeamAHighestPartnership.visibility = View.VISIBLE
                    }
                    else{
                        it.cardTeamAHighestPartnership.visibility = View.GONE
                    }

                    if (highestPartnership!!.teamB != null && !highestPartnership!!.teamB!!.isEmpty()) {
                        highlightPartnershipAdapterB = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamB!!, highestPartnership!!.graphConfig!!)
                        it.rvTeamBHighestPartnership.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvTeamBHighestPartnership.isNestedScrollingEnabled = false
                        it.rvTeamBHighestPartnership.adapter = highlightPartnershipAdapterB
                        it.cardTeamBHighestPartnership.visibility = View.VISIBLE
                        it.tvHighestPartnershipTeamBName.text = teamB!!.name
                    }else{
                        it.cardTeamBHighestPartnership.visibility = View.GONE
                    }
                    // The card stays hidden only when neither team has partnership data
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        it.cardHighestPartnership.visibility = View.GONE
                    }
                    else{
                        it.cardHighestPartnership.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    fun loadAvgRunsComparison() {
        ApiClient.enqueue("getAvgRunsScoredComparison", NorviRex.apiService.getTeamAverageRunsScoredComparison(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                if (!isAdded) return
                if (error != null) {
                    Logger.log("getAvgRunsScoredComparison err $error")
                    binding?.cardAvgRunScored!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.log("getAvgRunsScoredComparison "+ responseData!!.data)
                // Fails when the payload is not a JSON object
                val jsonObject = responseData.data as JsonObject
                avgRunsA = gson!!.fromJson(responseData.data.toString(), AverageRunsModel::class.java)
                binding?.let {
                    it.lnrAvgRunScored.visibility = View.VISIBLE

                    // Without graph data the chart is cleared and the whole card hidden, so an
                    // earlier chart does not stay on screen.
                    if (avgRunsA!!.graphData != null) {
                        it.chartAvgRunScored.visibility = View.VISIBLE
                        // This runs before the legend names are filled in by fillGraphConfig
                        // below, so the name views reach their final state only after both calls.
                        setupCompareChart(it.chartAvgRunScored, it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivArrowAvgRunScored, avgRunsA!!, true,true, R.string.avg_runs_marker)
                        it.tvAvgRunScored.text = avgRunsA!!.graphConfig!!.name
                        it.tvAvgRunScoredXaxis.text = avgRunsA!!.graphConfig!!.xAxisText
                        it.tvAvgRunScoredYAxis.text = avgRunsA!!.graphConfig!!.yAxisText
                        it.tvAvgRunScoredXaxis.visibility = View.VISIBLE
                        it.tvAvgRunScoredYAxis.visibility = View.VISIBLE
                        it.ivShareAvgRunScored.visibility = View.VISIBLE
                        fillGraphConfig(it.tvAvgRunScoredTeamAName, it.tvAvgRunScoredTeamBName, it.ivAvgRunScoredLegendTeamA, it.ivAvgRunScoredLegendTeamB, avgRunsA?.graphConfig!!)
                        // Assigning paintFlags replaces every other flag on these views with the
                        // underline flag alone.
                        it.tvAvgRunScoredTeamAName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        it.tvAvgRunScoredTeamBName.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        it.cardAvgRunScored.visibility = View.VISIBLE
                    }else{
                        it.chartAvgRunScored.clear()
                        it.tvAvgRunScoredXaxis.visibility = View.GONE
                        it.tvAvgRunScoredYAxis.visibility = View.GONE
                        // INVISIBLE keeps the share icon's space in the layout, unlike the axis
                        // labels, which use GONE.
                        it.ivShareAvgRunScored.visibility = View.INVISIBLE
                        it.cardAvgRunScored.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Builds one pie slice per extra type and shows the summed total. Example: entries of 3 wides
     * and 2 no-balls give a total of 5 and the slice labels "wide : 3" and "no-ball : 2". Every
     * element must have non-null extraRuns and type, or the !! throws. An empty list gives a total
     * of 0 and no slices.
     */
    fun showExtraRunsChart(
        chart: PieChart?,
        data: List<ExtraGraphModel>,
        layout: TableLayout,
        tvTotalExtra: TextView?
    ) {
        val entries = ArrayList<PieEntry>()
        var totalExtra = 0

        for (i in data.indices) {
            totalExtra += data[i].extraRuns!!
            entries.add(PieEntry(data[i].extraRuns!!.toFloat(), data[i].type!!, data[i].type!! + " : " + data[i].extraRuns!!))
        }
        tvTotalExtra!!.text = totalExtra.toString()
        showPieChart(chart, entries, layout)
        // The marker is attached after showPieChart so it binds to the chart as it is finally
        // configured; markerView.chartView lets the marker position itself within this chart.
        chart!!.setDrawMarkers(true)
        val markerView: MarkerView = WormMarkerView(requireActivity())
        markerView.chartView = chart
        chart.marker = markerView
    }

    fun logCardAction(cardName: String, action: String) {
        // Analytics failures are caught and printed, so logging a card action never breaks the UI.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("team_compare_card_action", "cardName", cardName, "teamId", teamId, "actionType", action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Styles the chart's PAINT_INFO paint, which MPAndroidChart uses for its message text such as
     * "no data". typeface may be null, and then the default font is used.
     */
    fun applyChartTextStyle(chart: Chart<*>) {
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dpToPx(16f)
        paint.color = requireContext().resources.getColor(com.tenbis.library.R.color.color_72797f)
        paint.typeface = typeface
    }

    fun createTypefacePaint(
        color: Int,
        textSize: Float,
        typefaceName: String
    ): Paint {
        // A new Typeface is loaded from assets on every call; typefaceName must name a font file
        // in the app's assets, or the call throws.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        // Centre alignment means the x passed to drawText is the text's midpoint.
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        return paint
    }

    /**
     * For users who are not logged-in pro users, this gives the lock overlay a 30-unit rounded
     * background and then calls hideLockLayout on it.
     */
    fun applyCardBackground(view: View, binding: LockProBinding?) {
        // Logged-in pro users get no lock background
        if (!NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
            return
        }
        val drawable = BlurDrawable(view, 30)
        binding?.root?.background = drawable
        binding?.root?.let { AppUtils.hideLockLayout(it) }
    }

    fun loadTeamOverallComparison() {
        ApiClient.enqueue("getTeamOverAllComparison", NorviRex.apiService.getTeamOverAllComparison(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                if (!isAdded) return
                if (error != null) {
                    Logger.log("getTeamOverAllComparison err $error")
                    binding?.cardOverAllInsights!!.visibility = View.GONE
                    return
                }
                gson = Gson()
                Logger.log("getTeamOverAllComparison "+ responseData!!.data)
                // Fails when the payload is not a JSON object
                val jsonObject = responseData.data as JsonObject
                statisticsSummary = gson!!.fromJson(responseData.data.toString(), Statistics::class.java)
                binding?.let {
                    it.lnrOverAllInsights.visibility = View.VISIBLE
                    // This card needs both teams' stats, because the adapter places them side by
                    // side; if either is missing, the whole card is hidden.
                    if (statisticsSummary!!.teamA != null && statisticsSummary!!.teamB != null) {
                        it.rvOverAllInsights.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        it.rvOverAllInsights.isNestedScrollingEnabled = false
                        // The list of rows comes from pairing teamA and teamB statistics in one
                        // adapter, not in one adapter per team.
                        statisticsAdapterA = StatisticsAdapter(R.layout.raw_statistics, statisticsSummary!!.teamA, statisticsSummary!!.teamB, false)
                        it.rvOverAllInsights.adapter = statisticsAdapterA
                        it.tvOverAllInsights.text = statisticsSummary!!.graphConfig!!.name
                        it.cardOverAllInsights.visibility = View.VISIBLE
                        it.tvOverAllInsightsTeamA.text = teamA!!.name
                        it.tvOverAllInsightsTeamB.text = teamB!!.name
                    }else{
                        it.cardOverAllInsights.visibility = View.GONE
                    }
                }
            }
        })
    }
}
