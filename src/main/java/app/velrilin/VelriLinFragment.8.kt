package app.velrilin

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.TableLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LockProBinding
import app.binding.VelriLinBinding2
import charts.BattingTable
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.PlayerOfTheMatchAdapter
import com.norvirex.norvirex.insights.adapter.TeamCombinationAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.VelriLin
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import androidx.core.content.ContextCompat
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList

class VelriLinFragment : Fragment(), Tooltip.Callback, FilterSelectionListener {
    private var binding: VelriLinBinding2? = null
    private var teamId: String? = null
    private var teamName: String? = null
    private var runsGivenGraph: List<TeamRunsGivenGraph>? = null
    private var runsGivenGraphsAlt: List<TeamRunsGivenGraph>? = null
    private var velriLin: VelriLin? = null
    private var titleValues: List<TitleValueModel>? = null
    private var lastMatches: List<TeamLastMatches>? = null
    private var topBatsmen: List<TopBatsman>? = null
    private var faceOffAdapter: FaceOffAdapter? = null
    private var faceOffAdapter2: FaceOffAdapter? = null
    private var insightsAdapter: InsightsAdapter? = null
    private var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamCombinationAdapter: TeamCombinationAdapter? = null
    private var topBatsmanAdapter: TopBatsManAdapter? = null
    private var topBowlerAdapter: TopBowlerAdapter? = null
    private var typeface: Typeface? = null
    private lateinit var shareView: View
    private var playerOfTheMatchAdapter: PlayerOfTheMatchAdapter? = null
    private var hasProAccess = false
    private var gson: Gson = Gson()
    private var filterIcon: SquaredImageView? = null

    private fun applyLockOverlay(root: View, lockBinding: LockProBinding, config: GraphConfig?) {
        // The overlay is applied unless the user has pro access or the config reports isLocked()
        // == 0. A null config also counts as locked, because null != 0, and then both lock texts
        // are hidden.
        if (!hasProAccess && config?.isLocked() != 0) {
            lockBinding.root.background = BlurDrawable(root, 30)
            AppUtils.setupLockView(lockBinding.root)
            // An empty or missing lock message hides its view instead of showing blank text. The
            // action button follows the same rule below.
            if (config?.lockText.isNullOrEmpty()) {
                lockBinding.tvLockMessage.visibility = View.GONE
            } else {
                lockBinding.tvLockMessage.visibility = View.VISIBLE
                // Html.fromHtml is used so the server-side lock text can carry markup.
                lockBinding.tvLockMessage.text = Html.fromHtml(config?.lockText)
            }
            if (config?.lockButtonText.isNullOrEmpty()) {
                lockBinding.tvLockAction.visibility = View.GONE
            } else {
                lockBinding.tvLockAction.visibility = View.VISIBLE
                lockBinding.tvLockAction.text = Html.fromHtml(config?.lockButtonText)
            }
        }
    }

    private fun styleChartLabels(chart: Chart<*>) {
        // This paint draws the chart's info text, such as its no-data message, so those messages
        // match the screen's font and colour.
        with(chart.getPaint(Chart.PAINT_INFO)) {
            textSize = dpToPx(16f)
            color = resources.getColor(com.tenbis.library.R.color.color_72797f)
            typeface = this@VelriLinFragment.typeface
        }
    }

    /**
     * Fills the pie chart with the given entries and builds its legend.
     *
     * The function performs the following:
     * - Clears the existing chart data if present.
     * - Checks if the input data list ([items]) is empty:
     *   - If data is available:
     *     • Creates a [PieDataSet] from the given [PieEntry] list.
     *     • Applies the chart color palette.
     *     • Configures value formatting, text size, text color, and typeface.
     *     • Clears highlights and refreshes the chart by calling [PieChart.invalidate].
     *     • Invokes [populateLegend] to display a legend beneath the chart.
     *   - If the dataset is empty:
     *     • Removes all legend rows and hides the legend layout.
     *
     * @param chart The [PieChart] instance to configure and render.
     * @param items A list of [PieEntry] objects containing the chart data points.
     * @param tt A [TableLayout] used to render a legend beneath the chart.
     */
    private fun setupPieChart(chart: PieChart?, items: ArrayList<PieEntry>?, tt: TableLayout?) {
        // Both chart and items must be non-null; a null value throws here or on the next check.
        chart!!.apply {
            // Old data is cleared so a chart that gets an empty list does not keep showing earlier
            // slices.
            if (!isEmpty)
                clear()
            if (items!!.size > 0) //check whether data is available or not
            {
                val dataSet = PieDataSet(items, "")
                dataSet.sliceSpace = 0f
                dataSet.setDrawIcons(false)
                dataSet.iconsOffset = MPPointF(0f, 40f)
                dataSet.selectionShift = 2f
                dataSet.setColors(*ColorUtils.getChartColor(requireActivity()))
                val data = PieData(dataSet)
                // Values are shown as percentages with no decimals and grouped thousands.
                data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
                data.setValueTextSize(12f)
                data.setValueTextColor(this@VelriLinFragment.resources.getColor(com.tenbis.library.R.color.dark_gray))
                data.setValueTypeface(this@VelriLinFragment.typeface)
                this.data = data
                // Highlights are cleared so a slice chosen on earlier data is not left selected on
                // the new data.
                highlightValues(null)
                invalidate()
                populateLegend(tt, this)
            } else {
                // With no entries the legend rows are removed and the table is hidden, so no
                // legend from earlier data remains.
                tt!!.removeAllViews()
                tt.visibility = View.GONE
            }
        }
    }

    override fun resetHelpIcon(event: Tooltip.TooltipView) {
        // After the icon is reset it is released, so later green-icon events do nothing until a
        // new icon is set.
        filterIcon?.let {
            it.setImageResource(R.drawable.help_gray_18)
            filterIcon = null
        }

    }

    /**
     * Configures all the RecyclerViews used on the Team Insights screen.
     *
     * Sets up:
     * - Linear and grid layouts for team statistics, lists and sections.
     * - Appropriate span counts and custom item decorations/dividers.
     * - Disables nested scrolling to keep the layout fully expandable.
     * - Determines user’s PRO access status based on login state and PRO membership.
     */
    private fun configureRecyclerViews() {
        binding?.apply {
            // 1. Vertical list layout for Last Matches with Divider
            val llManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            // Inside binding.apply, lastMatches means the binding's RecyclerView, not the
            // fragment's lastMatches list property.
            lastMatches.apply {
                layoutManager = llManager
                addItemDecoration(
                    DividerItemDecoration(
                        lastMatches.context, llManager.orientation
                    ).apply {
                        setDrawable(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                R.drawable.divider
                            ) as Drawable
                        )
                    })
            }

            // 2. Two-column grid layouts for stats sections
            teamOverAllInsights.layoutManager =
                GridLayoutManager(requireActivity(), 2)
            // One spacing value is shared by every grid below, and each decoration's column count
            // matches its layout manager's span count.
            val itemPadding = resources.getDimensionPixelSize(R.dimen.dp_12)
            teamOverAllInsights.addItemDecoration(
                GridSpacingItemDecoration(2, itemPadding, true, 0)
            )
            totalBoundaries.layoutManager =
                GridLayoutManager(requireActivity(), 2)
            totalBoundaries.addItemDecoration(
                GridSpacingItemDecoration(2, itemPadding, true, 0)
            )

            // 3. Three-column grid for team combinations
            teamCombination.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            teamCombination.addItemDecoration(
                GridSpacingItemDecoration(3, itemPadding, true, 0)
            )

            // 4. Grids for top batsmen, states, top bowlers and players of the match
            topBatsman.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            topBatsman.addItemDecoration(
                GridSpacingItemDecoration(1, itemPadding, true, 0)
            )
            states.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            states.addItemDecoration(
                GridSpacingItemDecoration(3, itemPadding, true, 0)
            )
            topBowler.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            topBowler.addItemDecoration(
                GridSpacingItemDecoration(1, itemPadding, true, 0)
            )
            playerOfTheMatch.layoutManager =
                GridLayoutManager(requireActivity(), 1)
            playerOfTheMatch.addItemDecoration(
                GridSpacingItemDecoration(1, itemPadding, true, 0)
            )

            // 5. Disable nested scrolling on all RecyclerViews
            states.isNestedScrollingEnabled = false
            lastMatches.isNestedScrollingEnabled = false
            teamOverAllInsights.isNestedScrollingEnabled = false
            totalBoundaries.isNestedScrollingEnabled = false
            teamCombination.isNestedScrollingEnabled = false
            topBatsman.isNestedScrollingEnabled = false
            topBowler.isNestedScrollingEnabled = false
            playerOfTheMatch.isNestedScrollingEnabled = false
            // Pro access is set only when this method runs, so applyLockOverlay shows the lock for
            // every user if it is called first. A logged-out user never counts as pro.
            hasProAccess =
                !NorviRex.getInstance().isLoggedOut && NorviRex.getInstance()
                    .getCurrentUser().isPro == 1
        }
    }

    /**
     * Initializes and configures the "Runs Given Per Over" bar chart for team insights.
     *
     * This function processes a list of [TeamRunsGivenGraph] objects, groups and transforms the input data
     * into a structure suitable for rendering a [BarChart], and applies formatting and interaction settings.
     *
     * Detailed Behavior:
     * - Initializes a [WormMarkerView] and attaches it to the chart for touch-based tooltips.
     * - Dynamically determines the grouping step (5, 10, 15, or 20 overs) based on the maximum over in the data.
     * - Groups individual over data into custom ranges (e.g., 0–5, 6–10) and aggregates runs and average wickets.
     * - Converts the grouped data into [BarEntry] objects, appending formatted metadata for tooltips.
     * - Sets the [BattingTable] as the custom X-axis formatter for grouped over labels.
     * - Delegates rendering to [setBarChartData] for chart styling and dataset assignment.
     * - Hides the [infoIcon] view if the number of bars is six or fewer.
     *
     * @param chart The [BarChart] to render the grouped data into.
     * @param overs A list of [TeamRunsGivenGraph] objects containing over-by-over runs and wickets data.
     * @param infoIcon A [SquaredImageView] that is shown only if the chart contains more than six bars.
     */
    private fun setupRunsGivenChart(
        chart: BarChart?,
        overs: List<TeamRunsGivenGraph>?,
        infoIcon: SquaredImageView?
    ) {
        val mv = WormMarkerView(requireActivity())
        mv.setChartView(chart)
        chart!!.marker = mv
        val entries: ArrayList<BarEntry> = ArrayList()
        val runsGivenGraph = ArrayList<TeamRunsGivenGraph>()
        var startOver = 0
        var step = when {
            // The bucket size grows with the last over in the list: up to 50 gives 5, 51-100 gives
            // 10, 101-150 gives 15, above 150 gives 20. The last element is read as the highest
            // over, so the list is expected in ascending over order, and an empty list throws
            // here.
            overs!![overs.size - 1].over.toInt() > 50 -> 10
            else -> 5
        }
        step = if (overs[overs.size - 1].over.toInt() > 100) {
            15
        } else {
            step
        }
        step = if (overs[overs.size - 1].over.toInt() > 150) {
            20
        } else {
            step
        }
        var endOver = step

        var sumOvers = TeamRunsGivenGraph()
        sumOvers.runs = 0f
        sumOvers.avgWickets = 0f
        for (i in overs.indices) {
            // When the current over passes the open range, the range so far is closed first, and
            // only if it gathered runs. A range with zero runs is dropped, so bar indices and
            // labels skip it and do not follow fixed over numbers.
            if (overs[i].over.toInt() > endOver) {
                if (sumOvers.runs.toFloat() > 0) {
                    sumOvers.gap = "$startOver-$endOver Ov."
                    sumOvers.maximum = "$endOver"
                    runsGivenGraph.add(sumOvers)
                    sumOvers = TeamRunsGivenGraph()
                    sumOvers.runs = 0f
                    sumOvers.avgWickets = 0f
                }
                // Advance the range until it covers the current over
                do {
                    // Every range after the first starts one past the previous end, giving 0-5,
                    // 6-10, 11-15. The first range starts at 0, so it is one over wider than the
                    // rest.
                    startOver = endOver + 1
                    endOver += step
                } while (overs[i].over.toInt() > endOver)
            }
            // Aggregate runs and wickets for the current range of overs
            if (overs[i].over.toInt() in startOver..endOver) {
                sumOvers.runs += overs[i].runs
                sumOvers.avgWickets += overs[i].avgWickets
            }
        }
        // The last open range is closed here only if its runs are above zero, the same rule used
        // inside the loop.
        if (sumOvers.runs.toFloat() > 0) {
            sumOvers.gap = "$startOver-$endOver Ov."
            sumOvers.maximum = "$endOver"
            runsGivenGraph.add(sumOvers)
            sumOvers = TeamRunsGivenGraph()
            sumOvers.runs = 0f
            sumOvers.avgWickets = 0f

        }

        for (i in runsGivenGraph.indices) {
            val item = runsGivenGraph[i]
            // The x value is the bucket index, not an over number. BattingTable gets the same list
            // so it can map each index back to its range label. The tooltip text shows runs and
            // wickets rounded half up, for example 12.5 becomes 13.
            val entry = BarEntry(
                i.toFloat(),
                item.runs.round(),
                "${item.gap}\nAvg. Runs : ${runsGivenGraph[i].runs.round().toInt()}" +
                        "\nAvg. Wickets : ${runsGivenGraph[i].avgWickets.round().toInt()}"
            )
            entries.add(entry)
        }
        chart.getXAxis().setValueFormatter(BattingTable(runsGivenGraph))
        setBarChartData(chart, entries)
        // The info icon is shown only when there are more than six bars.
        infoIcon!!.visibility = if (entries.size > 6) View.VISIBLE else View.GONE
    }


    fun setShareView(view: View) {
        shareView = view
    }

    fun setVelriLin(velriLin: VelriLin?) {
        this.velriLin = velriLin
    }

    fun setRunsGivenGraph(runsGivenGraph: List<TeamRunsGivenGraph>?) {
        this.runsGivenGraph = runsGivenGraph
    }

    fun setSecondRunsGivenGraph(runsGivenGraph: List<TeamRunsGivenGraph>?) {
        this.runsGivenGraphsAlt = runsGivenGraph
    }

    fun setTitleValues(titleValues: List<TitleValueModel>?) {
        this.titleValues = titleValues
    }

    fun setTopBatsmen(topScores: List<TopBatsman>?) {
        this.topBatsmen = topScores
    }

    override fun showHelpIconGreen(event: Tooltip.TooltipView) {
        filterIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onHelpDismissed(event: Tooltip.TooltipView) {
    }

    fun refresh() {
        shareInsights()
    }

    fun getGson(): Gson? {
        return gson
    }

    fun getLastMatches2(): List<TeamLastMatches>? {
        return lastMatches
    }

    fun getPlayerOfTheMatchAdapter(): PlayerOfTheMatchAdapter? {
        return playerOfTheMatchAdapter
    }

    /**
     * If setShareView has not been called, reading this lateinit property throws.
     */
    fun getShareView(): View {
        return shareView
    }

    fun getVelriLin(): VelriLin? {
        return velriLin
    }

    fun getRunsGivenGraph(): List<TeamRunsGivenGraph>? {
        return runsGivenGraph
    }
    fun getSecondRunsGivenGraph(): List<TeamRunsGivenGraph>? {
        return runsGivenGraphsAlt
    }


    fun getTitleValues(): List<TitleValueModel>? {
        return titleValues
    }

    /**
     * Rounds half up to a whole number, for example 2.5 becomes 3 and 2.4 becomes 2. Converting to
     * BigDecimal keeps the float's exact binary value, so the rounding works on that value.
     */
    private fun Float.round(): Float {
        return BigDecimal(this.toDouble()).setScale(
            0,
            BigDecimal.ROUND_HALF_UP
        ).toFloat()
    }

    fun setLastMatches(lastMatches: List<TeamLastMatches>?) {
        this.lastMatches = lastMatches
    }

    override fun onHelpStateChanged(event: Tooltip.TooltipView, status: Boolean, showTip: Boolean) {
    }

    fun setPlayerOfTheMatchAdapter(adapter: PlayerOfTheMatchAdapter?) {
        playerOfTheMatchAdapter = adapter
    }

    companion object
}
