package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF

/**
 * Bowling insights for one finished match, identified by matchId, which is also attached to every
 * analytics event sent from here.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    var matchId: Int = 0
    var typeface: Typeface? = null

    /**
     * Logging failures are caught and printed so that analytics can never break a user action;
     * matchId is sent as text.
     */
    fun logInsightAction(carName: String?, actionType: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_bowling_insights_action",
                "carName", carName,
                "matchId", matchId.toString(),
                "actionType", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same event shape as logInsightAction but without an action type, recorded when an insight
     * card is shown.
     */
    fun logInsightView(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_bowling_insights",
                "carName", carName,
                "matchId", matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun drawPieChart(
        chart: PieChart?,
        entries: ArrayList<PieEntry>?,
        colors: ArrayList<Int>?,
        label: String?
    ) {
        // Clearing first drops the previous data set, so a redraw with an empty list leaves no
        // stale slices behind and the no-data text is what shows.
        if (!chart!!.isEmpty)
            chart.clear()

        // A null list throws here, while an empty one skips the data set and falls back to the
        // no-wickets message.
        if (entries!!.size > 0) {
            val marker = WormMarkerView(activity)
            marker.chartView = chart
            chart.marker = marker

            val dataSet = PieDataSet(entries, label)
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            // The colours are applied to the slices in entry order and are expected to line up
            // index for index with the entries.
            dataSet.colors = colors

            val data = PieData(dataSet)
            // Zero decimal places, so slice values print as whole numbers, for example 3.0 shows
            // as "3".
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12.toFloat())
            // This needs the fragment to be attached, since context is forced non-null here.
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            chart.data = data
            chart.invalidate()
            // The animation runs after the data is assigned, because animating an empty chart
            // would have nothing to draw over its 1500 ms on each axis.
            chart.animateXY(1500, 1500)
        } else {
            chart.setNoDataText(getString(R.string.no_type_of_wickets))
        }
    }

    /**
     * Toggles the info, share and video icons on every insight card together. It must only run
     * while the view exists, because each lookup forces view non-null.
     */
    fun setInsightIconsVisible(visible: Boolean) {
        view!!.findViewById<SquaredImageView>(R.id.ivInfoQuickInsights).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareQuickInsights).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtraGiven).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareExtraGiven).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfWickets).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoBestFiveOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBestFiveOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoBestBatsman).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBestBatsman).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoCaptaincyGrid).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareCaptaincyGrid).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoBoundariesInOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBoundariesInOver).visibility = if (visible) View.VISIBLE else View.GONE


        view!!.findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).visibility = if (visible) View.VISIBLE else View.GONE

        // Video icons follow the same flag as the info and share icons.
        view!!.findViewById<SquaredImageView>(R.id.ivVideoQuickInsights).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoExtraGiven).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoTypeOfWickets).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBestFiveOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBestBatsman).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoCaptaincyGrid).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBoundariesInOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).visibility = if (visible) View.VISIBLE else View.GONE
    }

}
