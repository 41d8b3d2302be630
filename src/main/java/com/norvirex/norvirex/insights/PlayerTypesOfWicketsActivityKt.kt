/*
 * Shows a pie chart of how a player's wickets split by dismissal type, with a hand-built legend
 * and a filter for all, left-handed or right-handed batters. onCreate reads intent extras,
 * configures the chart, then either draws a list passed in the intent or fetches data through one
 * of four endpoints chosen by those extras. A successful fetch stores the parsed graph, reveals
 * the filter item and draws the all-batters list. Later filter picks arrive through
 * onFilterSelected and redraw from the stored graph with no new request. updateChart turns rows
 * into pie entries and a total, renderPieChart builds the data set, and populateLegend fills the
 * legend.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TableRow
import androidx.fragment.app.DialogFragment
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.TypeOfWicketBinding
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerTypeOfWicketGraph
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.DecimalFormat
import java.util.ArrayList
import logging.Logger
import org.json.JSONException
import retrofit2.Call
import utils.AppUtils
import com.norvirex.android.util.ColorUtils
import utils.ToastUtils

class PlayerTypesOfWicketsActivityKt : BaseActivity(), FilterSelectionListener {
    /**
     * Key sent to the filter dialog and matched in onFilterSelected, so selections reported for
     * other filter types are ignored.
     */
    private val filterTypeKey = "filterTypesOfWickets"
    private lateinit var binding: TypeOfWicketBinding
    private var playerId = 0
    private var teamId = 0
    private var matchId = 0
    /**
     * Innings number used only by the tournament requests; it is read from match_inning with a
     * default of 0, unlike matchInnings below.
     */
    private var matchInning = 0
    private var tournamentId: Int? = null
    private var extraGroundId: Int? = null
    private var filterType: String? = null
    var progressDialog: Dialog? = null
    /**
     * Index of the chosen filter; 0 also hides the badge in refreshFilterCount.
     */
    private var selectedFilter = 0
    /**
     * Parsed response holding the all, left-handed and right-handed lists; it is set only by a
     * successful fetch and read with !! by updateChartForFilter.
     */
    var typeOfWicketGraph: PlayerTypeOfWicketGraph? = null
    private var filterMenuItem: MenuItem? = null
    private var filterCountView: TextView? = null
    private var filterData: ArrayList<FilterModel>? = null
    /**
     * List handed in through the intent; when it is non-empty it is drawn directly and no request
     * is made.
     */
    private var filterDataList: ArrayList<OutTypeGraph>? = null
    private lateinit var typeface: Typeface
    private var isTournamentMatch = false
    /**
     * Controls whether the filter item is shown, but it only takes effect the next time the menu
     * is built, which invalidateOptionsMenu triggers.
     */
    private var filterVisible = false
    private var hasBallType = false
    private var matchOvers: String = ""
    private var playerName: String = ""
    private var cardType: String = ""
    private var ballType: String = "TENNIS"
    /**
     * Innings used by the ball-type request; it is read from match_inning with a default of 1, and
     * only when ball_type is present.
     */
    private var matchInnings: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TypeOfWicketBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        AnalyticsTracker.trackScreen(this)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Extras must be read first: this loads the lateinit typeface that configurePieChart and
        // styleChart use, and sets the fields the request depends on.
        readIntentExtras()
        configurePieChart(binding.chartTypeOfWicket)
        // A list passed in the intent is shown as is; otherwise the data comes from the network.
        if ((filterDataList?.size ?: 0) > 0)
        updateChart(filterDataList)
        else
        fetchPlayerTypesOfWickets()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Screens opened with a prepared list get no filter or search menu at all, since there is
        // no stored graph to filter.
        if (!intent.hasExtra("filter_data_list")) {
            menuInflater.inflate(R.menu.menu_search, menu)
            filterMenuItem = menu.findItem(R.id.action_filter)
            menu.findItem(R.id.action_search).isVisible = false
            // Starts hidden and becomes visible only after a fetch returns a non-empty all-batters
            // list, because filtering needs typeOfWicketGraph.
            filterMenuItem!!.isVisible = filterVisible
            val actionView = menu.findItem(R.id.action_filter).actionView
            filterCountView =
                actionView?.findViewById<View>(R.id.txtCount) as TextView
            refreshFilterCount(selectedFilter)
            // Builds the default choices if needed, then opens the dialog with the title, the
            // filter key, the choices, the current index and an explanatory note.
            actionView.setOnClickListener {
                ensureDefaultFilters()
                val dialog = FilterDialogFragmentKt.newInstance()
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", getString(R.string.type_of_wicket))
                bundle.putString("filterType", filterTypeKey)
                bundle.putParcelableArrayList("filter_data", filterData)
                bundle.putInt("selectedFilter", selectedFilter)
                bundle.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
                dialog.arguments = bundle
                dialog.isCancelable = true
                val ft = supportFragmentManager
                dialog.show(ft, "fragment_alert")
            }
        }

        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                // Returns RESULT_OK before finishing, and the call still falls through to the
                // superclass.
                setResult(Activity.RESULT_OK)
                AppUtils.finishActivity(this)
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onStop() {
        super.onStop()
        // Cancels any request queued under the tag used in fetchPlayerTypesOfWickets.
        ApiClient.cancel("getPlayerTypesOfWicketsData")
    }

    override fun onFilterSelected(filterPos: Int?, filterType: String?) {
        // A null position or a different filter key leaves the state unchanged; otherwise the
        // chart is redrawn, the badge updated and the menu rebuilt.
        if (filterPos != null && filterType.equals(filterTypeKey, ignoreCase = true)) {
            selectedFilter = filterPos
            updateChartForFilter()
            refreshFilterCount(selectedFilter)
            invalidateOptionsMenu()
        }
    }

    private fun refreshFilterCount(selected: Int) {
        filterCountView?.let { v ->
            runOnUiThread {
                // Only one choice is held in selectedFilter, so the badge shows either nothing or
                // 1; for example, picking left-handed (index 1) shows 1, and going back to all
                // hides it.
                if (selected == 0) {
                    v.visibility = View.GONE
                } else {
                    v.visibility = View.VISIBLE
                    v.text = "1"
                }
            }
        }
    }

    private fun dpToPx(dp: Float): Float {
        // Converts using the display density; at density 2.0, 16dp gives 32px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    private fun updateChartForFilter() {
        // 0: all batters, 1: left-handed batters, 2: right-handed batters
        when (selectedFilter) {
            // The !! needs a completed fetch, and the filter item only appears after a successful
            // one.
            2 -> {
                updateChart(typeOfWicketGraph!!.rhb)
            }

            1 -> {
                updateChart(typeOfWicketGraph!!.lhb)
            }

            0 -> {
                updateChart(typeOfWicketGraph!!.getAll())
            }

            else -> {
                // Any index outside 0 to 2 falls back to all batters.
                updateChart(typeOfWicketGraph!!.getAll())
            }
        }
    }

    private fun updateChart(outTypeGraph: MutableList<OutTypeGraph>?) {
        // A new marker view is created on each redraw and bound to this chart.
        val mv =  WormMarkerView(this);
        mv.setChartView(binding.chartTypeOfWicket); // For bounds control
        binding.chartTypeOfWicket.marker = mv; // Set the marker to the chart
        val entries = java.util.ArrayList<PieEntry>()
        if (outTypeGraph != null && outTypeGraph.isNotEmpty()) {
            // The total counts every row, but only rows with wickets become slices; rows of 3
            // caught, 0 run out and 2 bowled give a total of 5 and two slices at 60% and 40%.
            var sum = 0
            for (i in outTypeGraph.indices) {
                sum = outTypeGraph[i].getTotalWickets().toInt() + sum
                if (outTypeGraph[i].getTotalWickets() > 0)
                    // Each entry carries the count as its value, the dismissal type as its label
                    // and a "type : count" string as its data, for example "Bowled : 2".
                    entries.add(
                        PieEntry(
                            outTypeGraph[i].getTotalWickets().toFloat(),
                            outTypeGraph[i].getDismisstypeType(),
                            outTypeGraph[i].getDismisstypeType() + " : " + outTypeGraph[i].getTotalWickets()
                        )
                    )
            }

            binding.lnrTypeOfWicketNote.visibility = View.VISIBLE
            binding.tvTypeOfWicketTotalWickets.text = " $sum"
            renderPieChart(
                binding.chartTypeOfWicket,
                entries,
                binding.chartTypeOfWicketLegend
            )
        } else {
            // With no data the note with the total is hidden, and the chart and legend are
            // cleared.
            binding.lnrTypeOfWicketNote.visibility = View.GONE
            if (entries.isNotEmpty())
                entries.clear()
            renderPieChart(
                binding.chartTypeOfWicket,
                entries,
                binding.chartTypeOfWicketLegend
            )
        }
    }

    private fun ensureDefaultFilters() {
        // Built once and kept, in the order of the indices updateChartForFilter expects; the first
        // entry is created with true.
        if (filterData == null) filterData = ArrayList()
        filterData?.let { fd ->
            if (fd.isEmpty()) {
                fd.add(FilterModel("All Batter", true))
                fd.add(FilterModel("Left Handed Batter", false))
                fd.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

    private fun styleChart(chart: Chart<*>) {
        // PAINT_INFO draws the library's no-data message, so this styles the text shown when the
        // chart has been cleared or is empty.
        val legendPaint = chart.getPaint(Chart.PAINT_INFO)
        legendPaint.textSize = dpToPx(16f)
        legendPaint.color = resources.getColor(R.color.color_72797f)
        legendPaint.typeface = typeface
    }

    private fun renderPieChart(
        chart: PieChart,
        entries: ArrayList<PieEntry>,
        lnrLegend: LinearLayout
    ) {
        // Old data is cleared first, so an empty entry list leaves a blank chart instead of the
        // previous slices.
        if (!chart.isEmpty)
            chart.clear()

        if (entries.size > 0) {
            // in a normal app, you would want to do this on a background thread
            val set1 = PieDataSet(entries, "")
            set1.sliceSpace = 0f
            set1.setDrawIcons(false)
            set1.iconsOffset = MPPointF(0f, 40f)
            // Tapped slices shift out by 2, and a sliceSpace of 0 leaves no gap between slices.
            set1.selectionShift = 2f
            val colors = ColorUtils.getChartColor(this)

            set1.setColors(*colors)

            val data = PieData(set1)
            // Because the chart uses percent values, each slice shows its share as a whole number
            // with grouping separators.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)

            chart.data = data

            // undo all highlights
            chart.highlightValues(null)
            chart.invalidate()
            chart.animateXY(1500, 1500)

            // Runs after the data is set, so the chart legend already holds the colors and labels
            // for these entries.
            populateLegend(lnrLegend, chart)
        } else {
            lnrLegend.removeAllViews()
            lnrLegend.visibility = View.GONE
        }
    }

    private fun fetchPlayerTypesOfWickets() {
        val apiCall: Call<JsonObject>
        // Four endpoints: tournament bowling cards, other tournament cards, ball-type insights,
        // and the default bowler request that uses teamId. The tournament bowling call unwraps
        // tournamentId and extraGroundId, which readIntentExtras sets whenever is_tournament_match
        // is true.
        if (isTournamentMatch) {
            if (cardType.equals(
                    HighlightsData.TYPE_BOWLING,
                    true
                )
            ) {
                apiCall = NorviRex.apiService.getTournamentBowlerTypesOfWickets(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    tournamentId!!, extraGroundId!!, playerId, matchId, matchInning, filterType
                )
            } else {
                apiCall = NorviRex.apiService.getTournamentHighlightTypesOfWickets(
                    AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
                    matchId, playerId, matchOvers, matchInning, cardType
                )
            }

        } else {
            if (hasBallType)
                apiCall = NorviRex.apiService.getUpcomingInsightsTypesOfWickets(
                    AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
                    playerId, ballType, matchInnings
                )
            else
                apiCall = NorviRex.apiService.getBowlerTypesOfWickets(
                    AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, playerId, teamId
                )
        }

        // The dialog is dismissed both on the error path and after parsing.
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue(
            "getPlayerTypesOfWicketsData", apiCall,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error the message is shown as a toast, the dialog is closed and the
                    // filter flag is cleared; the chart stays as it was.
                    if (error != null) {
                        Logger.debug("err $error")
                        val msg = error.getMessage()
                        ToastUtils.showError(
                            this@PlayerTypesOfWicketsActivityKt,
                            msg
                        )
                        AppUtils.dismissDialog(progressDialog)
                        setFilterVisible(false)
                        return
                    }

                    val data = baseResponse!!.getData() as JsonObject
                    Logger.debug("getPlayerTypesOfWicketsData $data")
                    try {
                        val gson = Gson()
                        typeOfWicketGraph = gson.fromJson(
                            data.toString(),
                            PlayerTypeOfWicketGraph::class.java
                        )
                        // Only a non-empty all-batters list enables the filter and draws;
                        // otherwise the chart and legend are emptied.
                        if (typeOfWicketGraph != null
                            && typeOfWicketGraph!!.getAll().isNotEmpty()
                        ) {
                            setFilterVisible(true)
                            updateChart(typeOfWicketGraph!!.getAll())
                        } else {
                            binding.chartTypeOfWicket.clear()
                            binding.chartTypeOfWicket.clear() // Clear the chart
                            binding.chartTypeOfWicketLegend.removeAllViews() // Clear the legend
                            binding.chartTypeOfWicketLegend.visibility = View.GONE
                        }
                        // Rebuilds the menu so the filter item reflects filterVisible.
                        invalidateOptionsMenu()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    AppUtils.dismissDialog(progressDialog)
                }
            }
        )
    }

    private fun readIntentExtras() {
        // Missing extras fall back to 0 or empty strings, and teamId, cardType and match_overs
        // keep their field defaults when absent.
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        if (intent.hasExtra("teamId")) {
            teamId = intent.extras?.getInt("teamId", 0) ?: 0
        }
        if (intent.hasExtra("cardType")) {
            cardType = intent.extras?.getString("cardType", "") ?: ""
        }
        if (intent.hasExtra("match_overs")) {
            matchOvers = intent.extras?.getString("match_overs", "") ?: ""
        }
        if (intent.hasExtra("filter_data_list")) {
            filterDataList = intent.extras?.getParcelableArrayList("filter_data_list")
        }
        // The presence of ball_type alone selects the ball-type request in
        // fetchPlayerTypesOfWickets.
        if (intent.hasExtra("ball_type")) {
            ballType = intent.extras?.getString("ball_type") ?: ""
            matchInnings = intent.extras?.getInt("match_inning", 1) ?: 1
            hasBallType = true
        }
        title = playerName

        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra(
                "is_tournament_match",
                false
            )
        ) {
            isTournamentMatch = true
            // The intent carries is_tournament_match here, so extras exist and getInt yields 0 for
            // a missing key, leaving these non-null.
            tournamentId = intent.extras?.getInt("tournament_id", 0)
            extraGroundId = intent.extras?.getInt("extra_ground_id", 0)
            matchId = intent.extras?.getInt("match_id", 0) ?: 0
            matchInning = intent.extras?.getInt("match_inning", 0) ?: 0
            filterType = intent.extras?.getString("filterType", "")
        }
    }

    private fun configurePieChart(chart: PieChart) {
        var legend: Legend?
        chart.description.isEnabled = false
        // A full pie with no hole, no on-slice labels and the library legend disabled; the legend
        // is drawn by populateLegend instead.
        chart.setDrawHoleEnabled(false)
        chart.setRotationAngle(0f)
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        chart.setUsePercentValues(true)
        legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.textColor = resources.getColor(R.color.white)
        legend.typeface = typeface
        legend.textSize = 14f
        legend.setDrawInside(false)
        legend.isEnabled = false
        chart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)

        // Overrides the earlier setting, so the final chart cannot be rotated.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1

        styleChart(chart)

    }


    private fun populateLegend(lnrLegend: LinearLayout, chart: PieChart ) {
            // We've already got charts, so initialize our legend UI with those charts
            lnrLegend.removeAllViews()
            val legend: Legend = chart.legend
            lnrLegend.visibility = View.VISIBLE
            // Colors and labels come from the legend the chart computes from its data, even though
            // that legend is not drawn.
            val colors = legend.getColors()
            val k = legend.getColors().size - 1
            for (i in 0 until k) {
                // Each row is inflated from table_row_legend, whose first child is the color box
                // and whose second child is the label.
                val newRow =
                    layoutInflater.inflate(R.layout.table_row_legend, lnrLegend, false) as TableRow
                lnrLegend.addView(newRow)
                val colorBox: LinearLayout = newRow.getChildAt(0) as LinearLayout
                val labelView: TextView = newRow.getChildAt(1) as TextView
                colorBox.setBackgroundColor(colors[i])
                labelView.text = legend.getLabels()[i]
                labelView.setSelected(true)
            }
    }

    fun setFilterVisible(visible: Boolean) {
        // Only stores the flag; the menu reads it the next time it is rebuilt.
        filterVisible = visible
    }

}
