package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.OverComparisonModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.github.mikephil.charting.charts.Chart
import java.util.ArrayList
import java.util.Locale

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
        NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    internal var matchId: Int = 0
    private var maidenOverAdapterSecond: MaidenOverinInningAdaperKt? = null
    private var filterModels: ArrayList<FilterModel>? = null

    internal lateinit var shareView: View

    private var shareText: String? = null

    private var boundarySelector: Int? = null
    private var bestBatsmanFilter: Int? = null
    private var bestPartnershipFilter: Int? = null

    internal lateinit var matchScoreModel: MatchScoreModel
    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var overComparisonModel: OverComparisonModel
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel

    private var typeface: Typeface? = null

    private var anchorImageView: SquaredImageView? = null
    /**
     * Styles the text a chart draws when it has no data, with a 16 dp size converted to pixels for
     * the screen density.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    /**
     * Only SquaredImageView anchors are remembered in anchorImageView; other views still get a
     * tooltip but leave the previous anchor in place.
     */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            anchorImageView = view
        }
        // Tooltip id 101 is shared by every tooltip shown from this fragment.
        val tooltip = Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                        .withStyleId(R.style.ToolTipLayout)
                        .anchor(view, Tooltip.Gravity.BOTTOM)
                        .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                        .fitToScreen(true)
                        .text(msg)
                        .withCallback(this)
                        .withOverlay(false)
                        .withArrow(true)
                        .typeface(typeface)
                        .build()
        )
        tooltip.show()

    }

    fun showFilterDialog(filterType: String, selectedIndex: Int) {
        // Filters are rebuilt before each dialog so the list handed over reflects the current
        // state.
        initFilters()

        val dialogFragment = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        var arguments = Bundle()
        arguments.putString("dialog_title", getString(R.string.select_filter_type))
        arguments.putString("filterType", filterType)
        // The cast assumes filterModels is non-null after initFilters; a null list reaches
        // putParcelableArrayList as null.
        arguments.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        arguments.putInt("selectedFilter", selectedIndex)
        dialogFragment.arguments = arguments
        dialogFragment.isCancelable = true
        // Setting this fragment as target lets the dialog return the chosen filter to it.
        dialogFragment.setTargetFragment(this, 0)
        val fm = requireActivity().supportFragmentManager
        dialogFragment.show(fm, "fragment_alert")
    }

    /**
     * Close and failure need no handling, so these callbacks are empty.
     */
    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    /**
     * Matching ignores case because the name is lowercased with Locale.ROOT, so a device locale
     * cannot alter letters; a null or unknown name falls through every branch and highlights
     * nothing.
     */
    fun highlightInsightCard(insightName: String?) {
        val encodedInsightName = insightName?.lowercase(Locale.ROOT)
        when (encodedInsightName) {
            "highest-runs-in-over" -> {

                // Each branch uses view!!, so calling this before the fragment has a view, or
                // after it is destroyed, throws.
                val cardOverRunsLayout =
                    view!!.findViewById<CardView>(R.id.cardHighestRunOver)

                highlightViewDelayed(cardOverRunsLayout, 600)
            }

            "runs-comparison" -> {
                val cardRunComparisionLayout =
                    view!!.findViewById<CardView>(R.id.cardRunComparision)

                highlightViewDelayed(cardRunComparisionLayout, 500)

            }

            "boundaries-comparison" -> {
                val cardBoundaryComparisionLayout =
                    view!!.findViewById<CardView>(R.id.cardBoundaryComparision)
                highlightViewDelayed(cardBoundaryComparisionLayout, 800)

            }

            "overs-comparison" -> {
                val cardOverComparisionLayout =
                    view!!.findViewById<CardView>(R.id.cardOverComparision)

                highlightViewDelayed(cardOverComparisionLayout, 700)
            }

            "top-three-batsmen" -> {
                val cardBestBatsmanLayout =
                    view!!.findViewById<CardView>(R.id.cardBestBatsman)

                highlightViewDelayed(cardBestBatsmanLayout, 1000)
            }

            "best-five-overs" -> {
                // This branch looks up the best-five-overs card, even though the local name says
                // partnership.
                val cardBestpartnershipLayout =
                    view!!.findViewById<CardView>(R.id.cardBestFiveOver)

                highlightViewDelayed(cardBestpartnershipLayout, 900)
            }

            "best-partnership" -> {
                val cardBestpartnershipLayout =
                    view!!.findViewById<CardView>(R.id.cardBestPartnership)

                highlightViewDelayed(cardBestpartnershipLayout, 1200)
            }
        }
    }

    /**
     * The Handler always waits a fixed 800 ms before scrolling; the delay argument is only passed
     * on to animateScrollTo and does not change this wait.
     */
    fun highlightViewDelayed(view: View, delay: Long) {
        Handler().postDelayed(
            {
                animateScrollTo(this, view, delay)
            },
            800 // delay
        )
    }

}
