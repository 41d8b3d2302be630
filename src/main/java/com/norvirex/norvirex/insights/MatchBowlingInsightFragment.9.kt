package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.GraphDataBestFiveOver
import com.norvirex.norvirex.model.MatchScoreModel
import com.github.mikephil.charting.charts.Chart
import com.google.gson.Gson

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    internal var matchId = 0
    private var typeface: Typeface? = null
    internal lateinit var gson: Gson
    internal lateinit var boundariesInOverModel: BoundariesInOverModel
    internal lateinit var bestFiveOver: BestFiveOverModel
    internal lateinit var bestBowlerInInningModel: BestBatsmanInInningModel
    internal lateinit var shareView: View
    internal var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    internal var captaincyGridModel: CaptaincyGridModel? = null
    private var anchorImageView: SquaredImageView? = null
    private var helpVideoUrl: String? = null

    /*
    * set best five over data
    * */
    fun populateBestFiveOver() {
        // The card and its inner layout are made visible before any data check, so with empty
        // graphData the card still shows, with only the title set and the rows left as they were.
        requireView().findViewById<CardView>(R.id.cardBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvBestFiveOverTitle).text =
            bestFiveOver.graphConfig.name
        // Only emptiness is checked, yet both branches read graphData[1], so any non-empty list is
        // expected to hold an entry for each team; with exactly one entry the index 1 read throws.
        if (bestFiveOver.graphData.size > 0) {
            // The team whose row fills the "team A" slots is chosen by graphData[0].teamId, not by
            // list order: if the first entry belongs to match team A, index 0 goes to the A row
            // and index 1 to the B row, otherwise the two are swapped and the titles are swapped
            // with them, so each title always names the team whose figures sit beneath it.
            if ((bestFiveOver.graphData[0] as GraphDataBestFiveOver).teamId
                == bestFiveOver.matchInfo.teamAId
            ) {
                requireView().findViewById<TextView>(R.id.tvTeamABestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamAName)
                requireView().findViewById<TextView>(R.id.tvTeamBBestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamBName)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAOv).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamARun).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAWicket).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAZero).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAFour).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamASix).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get6s().toString()

                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBOv).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBRun).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBWicket).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBZero).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBFour).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBSix).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get6s().toString()
            } else {
                requireView().findViewById<TextView>(R.id.tvTeamABestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamBName)
                requireView().findViewById<TextView>(R.id.tvTeamBBestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamAName)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAOv).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamARun).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAWicket).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAZero).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAFour).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamASix).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get6s().toString()

                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBOv).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBRun).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBWicket).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBZero).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBFour).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBSix).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get6s().toString()
            }
        }
    }

    /*
    * Set match score
    * matchScoreModel Match score data
    * */
    fun setMatchScore(matchScoreModel: MatchScoreModel) {
        // teamA and teamB are force-unwrapped, so a score model missing either team throws here
        // before any text is set.
        requireView().findViewById<TextView>(R.id.tvTeamAName).text =
            matchScoreModel.teamA!!.name
        requireView().findViewById<TextView>(R.id.tvTeamBName).text =
            matchScoreModel.teamB!!.name
        requireView().findViewById<TextView>(R.id.tvTeamAScore).text =
            matchScoreModel.teamA!!.summary
        requireView().findViewById<TextView>(R.id.tvTeamBScore).text =
            matchScoreModel.teamB!!.summary
        requireView().findViewById<TextView>(R.id.tvMatchSummary).text =
            matchScoreModel.matchSummary
        // Overs are shown only when matchInning is exactly 1; any other value, including 0, hides
        // both overs views instead of filling them.
        if (matchScoreModel.matchInning != 1) {
            requireView().findViewById<TextView>(R.id.tvTeamAOvers).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTeamBOvers).visibility = View.GONE
        } else {
            // Overs are wrapped in brackets beside the summary, e.g. an oversPlayed of 20 shows as
            // "(20)".
            requireView().findViewById<TextView>(R.id.tvTeamAOvers).text =
                "(" + matchScoreModel.teamA!!.oversPlayed + ")"
            requireView().findViewById<TextView>(R.id.tvTeamBOvers).text =
                "(" + matchScoreModel.teamB!!.oversPlayed + ")"
        }
    }

    /**
     * Styles the chart's info paint, the one used for its "no data" text, so the empty-chart
     * message uses 16dp, the grey colour resource and this fragment's typeface; it changes no data
     * and has to run before the chart draws its empty state to take effect.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        // typeface may still be null here, in which case the paint is left with no custom
        // typeface.
        p.typeface = typeface
    }

    /*
    * Show ToolTip
    * view anchor view of the tooltip
    * msg message of the tooltip
    * autoHideDuration delay before the tooltip closes automatically
    * */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // A SquaredImageView anchor is remembered in anchorImageView so it can be reached once the
        // tooltip calls back; other anchor views leave the previous value in place.
        if (view is SquaredImageView) {
            anchorImageView = view
        }
        // Every tooltip is built with the same id 101, anchored below the view, closed by a touch
        // anywhere (which is consumed) or after autoHideDuration, kept on screen, with an arrow
        // and no overlay; this fragment receives its callbacks.
        val toolTipsManager = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    autoHideDuration
                )
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(typeface)
                .build()
        )

        toolTipsManager.show()
    }
}
