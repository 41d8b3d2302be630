package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.BoundaryComparisonModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestFiveOver
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.OverComparisonModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.zimbabwecricket.R
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener,
    Tooltip.Callback {

    internal lateinit var matchScoreModel: MatchScoreModel
    private var graphName: String? = null
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    private var highestRunOverAdapter: HighestRunOverAdaperKt? = null
    private var highestRunOverAdapter2: HighestRunOverAdaperKt? = null
    private var maidenOverAdapter: MaidenOverinInningAdaperKt? = null
    private var maidenOverAdapterSecond: MaidenOverinInningAdaperKt? = null
    private var playerLegendAdapter: PlayerLegendAdaperKt? = null
    private var playerLegendAdapterSecond: PlayerLegendAdaperKt? = null
    private var legendAdapterA: PlayerLegendAdaperKt? = null
    private var playerLegendAdapter2: PlayerLegendAdaperKt? = null
    internal lateinit var overComparisonModel: OverComparisonModel
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    private var teamABestBatsmanAdapter: BestBatsmanAdapter? = null
    private var teamBBestBatsmanAdapter: BestBatsmanAdapter? = null
    private var filterModels: ArrayList<FilterModel>? = null
    internal lateinit var gson: Gson
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    private var typeface: Typeface? = null
    private var quickInsightsStatement: QuickInsightsStatementModel? = null
    private var squaredImageView: SquaredImageView? = null
    private var matchId = 0
    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var boundaryComparisonModel: BoundaryComparisonModel
    internal lateinit var bestFiveOver: BestFiveOverModel
    internal lateinit var bestPartnershipModel: BestPartnershipModel
    internal lateinit var shareView: View
    private var shareText: String? = null
    private var inningSelector: Int? = 0
    private var highestRunInOverIndex: Int? = 0
    private var inningOrder: Int? = 0
    private var boundaryComparisonFilter: Int? = 0
    private var boundarySelector: Int? = 0
    private var bestBatsmanFilter: Int? = 0
    private var bestPartnershipFilter: Int? = 0

    private fun bindBestBatsman() {
        // The whole best-batsman card is hidden when graphData is empty. When it is shown, each
        // team card is then shown or hidden on its own.
        if (bestBatsmanInInningModel.graphData.size > 0) {
            requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestBatsman).visibility = View.VISIBLE
            requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestBatsmanTitle).text =
                bestBatsmanInInningModel.graphConfig.name
            requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamABestBatsmanTitle).text =
                getString(com.norvirex.norvirex.R.string.title_team_name_for, bestBatsmanInInningModel.matchInfo.teamAName)
            requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamBBestBatsmanTitle).text =
                getString(com.norvirex.norvirex.R.string.title_team_name_for, bestBatsmanInInningModel.matchInfo.teamBName)

            val lstTeamA = arrayListOf<TopBatsman>()
            val lstTeamB = arrayListOf<TopBatsman>()
            // Filter 0 splits innings 1 and 2; any other filter splits innings 3 and 4 by team
            if (bestBatsmanFilter == 0) {
                for (i in 0 until bestBatsmanInInningModel.graphData.size) {
                    if (bestBatsmanInInningModel.graphData[i].inning == 1) {
                        lstTeamA.add(bestBatsmanInInningModel.graphData[i])
                    } else if (bestBatsmanInInningModel.graphData[i].inning == 2) {
                        lstTeamB.add(bestBatsmanInInningModel.graphData[i])
                    }
                }
            } else {
                for (i in 0 until bestBatsmanInInningModel.graphData.size) {
                    // In inning 3, a row goes to team A only when its teamId equals teamAId. In
                    // inning 4, it goes to team B only when teamId equals teamBId. In both cases a
                    // non-matching row goes to the other team's list.
                    if (bestBatsmanInInningModel.graphData[i].inning == 3) {
                        if (bestBatsmanInInningModel.graphData[i].teamId == bestBatsmanInInningModel.matchInfo.teamAId) {
                            lstTeamA.add(bestBatsmanInInningModel.graphData[i])
                        } else {
                            lstTeamB.add(bestBatsmanInInningModel.graphData[i])
                        }
                    } else if (bestBatsmanInInningModel.graphData[i].inning == 4) {
                        if (bestBatsmanInInningModel.graphData[i].teamId == bestBatsmanInInningModel.matchInfo.teamBId) {
                            lstTeamB.add(bestBatsmanInInningModel.graphData[i])
                        } else {
                            lstTeamA.add(bestBatsmanInInningModel.graphData[i])
                        }
                    }
                }
            }

            // A team card with no rows is hidden rather than shown empty. A new adapter is built
            // on every bind, replacing the previous one.
            if (lstTeamA.size > 0) {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamABestBatsman).visibility = View.VISIBLE
                teamABestBatsmanAdapter = BestBatsmanAdapter(requireActivity(), com.norvirex.norvirex.R.layout.raw_top_player, lstTeamA, true)
                requireView().findViewById<RecyclerView>(com.norvirex.norvirex.R.id.recycleTeamABestBatsman).adapter = teamABestBatsmanAdapter
            } else {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamABestBatsman).visibility = View.GONE
            }
            if (lstTeamB.size > 0) {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamBBestBatsman).visibility = View.VISIBLE
                teamBBestBatsmanAdapter = BestBatsmanAdapter(requireActivity(), com.norvirex.norvirex.R.layout.raw_top_player, lstTeamB, true)
                requireView().findViewById<RecyclerView>(com.norvirex.norvirex.R.id.recycleTeamBBestBatsman).adapter = teamBBestBatsmanAdapter
            } else {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTeamBBestBatsman).visibility = View.GONE
            }
        } else {
            requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman).visibility = View.GONE
        }
    }

    /**
     * Shows the card unconditionally, unlike bindBestBatsman, which hides its card when graphData
     * is empty.
     */
    private fun bindBestFiveOver() {
        requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveOverTitle).text = bestFiveOver.graphConfig.name
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamABestFiveOverTitle).text =
            getString(com.norvirex.norvirex.R.string.title_team_name_for, bestFiveOver.matchInfo.teamAName)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvTeamBBestFiveOverTitle).text =
            getString(com.norvirex.norvirex.R.string.title_team_name_for, bestFiveOver.matchInfo.teamBName)
        // Assumes graphData holds at least two entries, each a GraphDataBestFiveOver. Index 0
        // fills the team A row and index 1 fills the team B row. Fewer entries throw an index
        // error, and another element type fails the cast.
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAOv).text = (bestFiveOver.graphData[0]
                as GraphDataBestFiveOver).slot
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamABatsman).text =
            Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).batsmenList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamABowler).text =
            Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).bowlersList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamARun).text =
            (bestFiveOver.graphData[0] as GraphDataBestFiveOver).runs.toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAWicket).text =
            (bestFiveOver.graphData[0] as GraphDataBestFiveOver).wicket.toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAZero).text = (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get0s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamAFour).text = (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get4s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamASix).text = (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get6s().toString()

        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBOv).text = (bestFiveOver.graphData[1]
                as GraphDataBestFiveOver).slot
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBBatsman).text =
            Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).batsmenList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBBowler).text =
            Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).bowlersList)
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBRun).text =
            (bestFiveOver.graphData[1] as GraphDataBestFiveOver).runs.toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBWicket).text =
            (bestFiveOver.graphData[1] as GraphDataBestFiveOver).wicket.toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBZero).text = (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get0s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBFour).text = (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get4s().toString()
        requireView().findViewById<TextView>(com.norvirex.norvirex.R.id.tvBestFiveTeamBSix).text = (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get6s().toString()
    }

    private fun handleShareClick(view: View) {
        when (view.id) {
            R.id.btnAction -> {
                    // Request code 102 must match the code checked in the permission result
                    // callback, which continues the share.
                    requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 102)
            }
            // Cancel restores the quick-insight icons that were hidden while sharing.
            R.id.btnCancel -> setQuickInsightIconsVisible(true)
        }
    }

    /**
     * Needs a laid-out RecyclerView to produce more than the fallback column count.
     */
    private fun setGridColumns(dpWidth: Ref.IntRef, view: RecyclerView) {
        val outMetrics = requireActivity().resources.displayMetrics
        val density = outMetrics.density
        // Pixels are converted to dp by dividing by display density, and the result is truncated.
        // The value is also written back through the IntRef so the caller can read the computed
        // width.
        dpWidth.element = (view.width / density).toInt()
        Logger.e	("width " , ">> " + dpWidth.element)
        // Column count is the view's width in dp divided by 43, so each column gets about 43dp;
        // e.g. 1080px at density 3.0 is 360dp, giving 8 columns. Before layout the width is 0, so
        // it falls back to 5 columns. A positive width under 43dp gives 0 columns.
        view.layoutManager = GridLayoutManager(activity, if (dpWidth.element > 0) dpWidth.element / 43 else 5)
    }

    /**
     * Each section's insights load only once its layout is fully visible. These checks run in page
     * order, top to bottom.
     */
    private fun showVisibleSections() {
        val scrollBounds = Rect()
        requireView().findViewById<NestedScrollView>(com.norvirex.norvirex.R.id.nestedScrollView).getHitRect(scrollBounds)
        // checkViewFullyVisibleOnce is expected to return true just once per view, so scrolling
        // back past a section does not reload it.
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layRunComparision))) {//1st
            loadRunComparisonInsights()
        }
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layHighestRunOver))) {//2nd
            loadHighestRunOverInsights()
        }
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layOverComparision))) {//3rd
            loadOverComparisonInsights()
        }
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBoundaryComparision))) {//4th
            loadBoundaryComparison()
        }
        // Best five overs is loaded only when the match has one inning and its section is fully
        // visible. For a two-inning match the card is hidden instead. Any other inning count
        // leaves the card as it is.
        if (matchScoreModel != null && checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestFiveOver)) && matchScoreModel.matchInning == 1) {
            loadBestFiveOver()
        } else {
            if (matchScoreModel != null && matchScoreModel.matchInning == 2) {
                requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver).visibility = View.GONE
            }
        }

        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layMaidenOver))) {
            loadMaidenOverInInningInsights()
        }
        if (checkViewFullyVisibleOnce(requireView().findViewById<LinearLayout>(com.norvirex.norvirex.R.id.layBestBatsman))) {
            loadBestBatsmanInsights()
        }
    }

    /**
     * Animates the scroll view's scrollY to the target view's top. The target is assumed to be a
     * direct child of the scroll content, since `top` is relative to its parent.
     */
    private fun animateScrollTo(view: View, duration: Long) {
        val animator = ViewPropertyObjectAnimator
            .animate(requireView().findViewById<NestedScrollView>(com.norvirex.norvirex.R.id.nestedScrollView))
            .scrollY(view.top)
            .get()

        // Wrapped in an AnimatorSet so the given duration applies to the scroll animation.
        val animSet = AnimatorSet()
        animSet.play(animator)
        animSet.duration = duration
        animSet.start()
    }
}
