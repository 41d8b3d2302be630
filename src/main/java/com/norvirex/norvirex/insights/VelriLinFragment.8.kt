package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TableLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.RunsGivenAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.TeamRunsGivenGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat

class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {

    @JvmField
    var typeface: Typeface? = null
    @JvmField
    var teamCombinationAdapter: TeamCombinationAdapter? = null

    /**
     * Each help video icon is shown only when its section in the config has a non-blank help
     * video; a null config hides all of them.
     */
    fun updateHelpVideoIcons(config: InsightsGraphConfigKt?) {
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCurrentForm).visibility =
            if (config?.currentForm?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTossInsights).visibility =
            if (config?.tossInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamCombination).visibility =
            if (config?.players?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamOverAllInsights).visibility =
            if (config?.overallInsights?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsGiven).visibility =
            if (config?.teamRunsGivenGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTeamRunsScored).visibility =
            if (config?.teamRunsScoredGraph?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsGiven).visibility =
            if (config?.typesOfRunsGivenGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfRunsScored).visibility =
            if (config?.typesOfRunsScoredGraphData?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtras).visibility =
            if (config?.extras?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Batsmen).visibility =
            if (config?.topBatsmans?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoTop3Bowler).visibility =
            if (config?.topBowlers?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoManOfTheMatch).visibility =
            if (config?.playerOfTheMatch?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

        requireView().findViewById<SquaredImageView>(R.id.ivVideoStat).visibility =
            if (config?.statistics?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        // A filter value of 0 tints the icon white; null or any other value tints it orange.
        if (selectedFilter != null && selectedFilter == 0)
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
        else
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
    }

    fun setupPieChart(
        pieChart: PieChart?,
        pieEntryList: ArrayList<PieEntry>?,
        legend: TableLayout?
    ) {
        // Clears old data first so a chart reused across filter changes does not show earlier
        // slices.
        if (!pieChart!!.isEmpty)
            pieChart.clear()

        // An empty entry list leaves the chart cleared and hides its legend instead of drawing an
        // empty pie.
        if (pieEntryList!!.size > 0) {
            val dataSet = PieDataSet(pieEntryList, "")

            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            val colors = ColorUtils.getChartColor(requireActivity())
            dataSet.setColors(*colors)

            val data = PieData(dataSet)
            // Slice values are shown as whole-number percentages with thousands grouping.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.setData(data)

            // undo all highlights
            pieChart.highlightValues(null)
            pieChart.invalidate()
            pieChart.animateXY(1500, 1500)

            // The legend is built after the data is set, so it reflects the current slices.
            setCustomLegend(legend, pieChart)
        } else {
            legend!!.removeAllViews()
            legend.visibility = View.GONE
        }
    }

    /**
     * Turns dp into pixels for this device's density, e.g. 12 dp is 36 px at density 3.0.
     */
    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dipValue,
            resources.displayMetrics
        )
    }

    /**
     * Sets up every insights list once the view exists. Each call adds another decoration, so
     * calling it twice doubles the dividers and spacing.
     */
    fun setupRecyclerViews() {
        val mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.layoutManager = mLayoutManager

        val dividerItemDecoration = DividerItemDecoration(
            requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.context,
            mLayoutManager.orientation
        )

        val dividerArray = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        dividerItemDecoration.setDrawable(dividerArray!!)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.addItemDecoration(dividerItemDecoration)

        requireView().findViewById<RecyclerView>(R.id.rvTeamOverAllInsights)!!.layoutManager =
            GridLayoutManager(requireActivity(), 2)
        // One spacing value is shared by all grids so gaps look the same; the column count passed
        // to each decoration must match its layout manager's span count.
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        requireView().findViewById<RecyclerView>(R.id.rvTeamOverAllInsights)!!.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries)!!.layoutManager =
            GridLayoutManager(requireActivity(), 2)

        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries)!!.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination)!!.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination)!!.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman)!!.layoutManager =
            GridLayoutManager(requireActivity(), 1)
        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman)!!.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvStates)!!.layoutManager =
            GridLayoutManager(requireActivity(), 3)

        requireView().findViewById<RecyclerView>(R.id.rvStates)!!.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvTopBowler)!!.layoutManager =
            GridLayoutManager(requireActivity(), 1)
        requireView().findViewById<RecyclerView>(R.id.rvTopBowler)!!.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                spacing, true, 0
            )
        )

        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch)!!.layoutManager =
            GridLayoutManager(requireActivity(), 1)
        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch)!!.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                spacing, true, 0
            )
        )


        // Nested scrolling is turned off so these lists move with the outer scroll and do not
        // scroll inside it.
        requireView().findViewById<RecyclerView>(R.id.rvStates)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvTeamOverAllInsights)!!.isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries)!!.isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.rvTeamCombination)!!.isNestedScrollingEnabled =
            false
        requireView().findViewById<RecyclerView>(R.id.rvTopBatsman)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvTopBowler)!!.isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPlayerOfTheMatch)!!.isNestedScrollingEnabled =
            false

    }

    fun setupRunsGivenChart(
        chart: BarChart?,
        data: List<TeamRunsGivenGraph>?,
        videoIcon: SquaredImageView?
    ) {

        val mv: MarkerView = WormMarkerView(requireActivity())

        mv.setChartView(chart)
        chart!!.setMarker(mv)

        val yValues = ArrayList<BarEntry>()
        // Bucket width in overs comes from the last entry's over, so data must be non-empty and
        // ordered by over: above 50 gives 10, above 100 gives 15, above 150 gives 20, otherwise 5.
        // An empty list throws here.
        var duration = if (data!![data.size - 1].over.toInt() > 50) 10 else 5
        if (data[data.size - 1].over.toInt() > 100)
            duration = 15
        if (data[data.size - 1].over.toInt() > 150)
            duration = 20

        val newRunsGivenGraphList = ArrayList<TeamRunsGivenGraph>()
        var obj = TeamRunsGivenGraph()
        obj.runs = 0f
        obj.avgWickets = 0f

        var start = 0
        var end = duration

        // Folds per-over rows into fixed-width over ranges. With width 5, overs 1..5 fall in 0-5
        // and over 6 opens 6-10; the first range starts at 0, later ones at end + 1.
        for (a in data.indices) {
            // An over past the current range closes the bucket being filled before the range moves
            // on.
            if (data[a].over.toInt() > end) {
                //close prev item
                if (obj.runs!!.toFloat() > 0) {
                    obj.gap = "$start-$end Ov."
                    obj.maximum = end.toString()
                    newRunsGivenGraphList.add(obj)

                    //create new obj
                    obj = TeamRunsGivenGraph()
                    obj.runs = 0f
                    obj.avgWickets = 0f
                }

                // Advances one width at a time until the over fits, so empty ranges are skipped
                // without making bars. An over of 23 with range 0-5 steps through 6-10, 11-15 and
                // 16-20 to end at 21-25.
                do {
                    start = end + 1
                    end += duration
                } while (data[a].over.toInt() > end)

            }

            // After the jump the over is always inside start..end; the range check only matters
            // for over 0 and for overs that are not increasing.
            if (data[a].over.toInt() in start..end) {
                obj.runs = obj.runs!! + data[a].runs!!
                obj.avgWickets = obj.avgWickets!! + data[a].avgWickets!!
            }

        }

        // The loop never closes the last bucket, so it is emitted here under the same nonzero-runs
        // rule.
        if (obj.runs!!.toFloat() > 0) {
            obj.gap = "$start-$end Ov."
            obj.maximum = end.toString()
            newRunsGivenGraphList.add(obj)
            //create new obj
            obj = TeamRunsGivenGraph()
            obj.runs = 0f
            obj.avgWickets = 0f
        }

        // Bar x positions are list indexes, not overs, and the axis formatter is given the same
        // list to map each index back to its range label.
        for (a in newRunsGivenGraphList.indices) {
            val runs = roundFloat(newRunsGivenGraphList[a].runs!!)
            // Tooltip text uses the gap label plus rounded runs and wickets, cut to whole numbers
            // by toInt.
            var str =
                newRunsGivenGraphList[a].gap + "\n" + "Avg. Runs : ${roundFloat(newRunsGivenGraphList[a].runs!!).toInt()}" + "\n" + "Avg. Wickets : ${roundFloat(
                    newRunsGivenGraphList[a].avgWickets!!
                ).toInt()}"
            yValues.add(BarEntry(a.toFloat(), runs, str))
        }

        chart.getXAxis().valueFormatter =
            RunsGivenAxisValueFormatter(newRunsGivenGraphList)
        setBarChartData(chart, yValues)
        // The help video icon is shown only when there are more than six bars, not by the help
        // video config.
        videoIcon!!.visibility = if (yValues.size > 6) View.VISIBLE else View.GONE
    }

}
