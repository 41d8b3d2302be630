package com.norvirex.norvirex.insights

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TopBatsman
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart

import java.util.ArrayList

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {

    private var filterModels: ArrayList<FilterModel>? = null
    private var helpVideoUrl: String? = null

    private var anchorImageView: SquaredImageView? = null

    private var bestBatsmanFilter: Int? = null
    private var boundariesInOverFilter: Int? = null

    private var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel?= null
    private var captaincyGridModel: CaptaincyGridModel? = null

    private var bestBatsmanAdapter: BestBatsmanAdapter? = null
    private var bestBatsmanAdapterB: BestBatsmanAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_bowling_insights, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 102 re-checks the storage permission instead of reading grantResults.
            // Sharing goes ahead only when it is granted; otherwise the insight icons are restored
            // and an error bar is shown.
            102 -> if (ContextCompat.checkSelfPermission(activity!!, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareViaBottomSheet()
            } else {
                setInsightIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Cancels every insight request by its tag when the fragment stops, so a late response does
     * not reach views that are no longer shown.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_bowling_extra_run_given_insights")
        ApiCallManager.cancelCall("get_bowling_type_of_wickets_insights")
        ApiCallManager.cancelCall("get_bowling_best_five_over_insights")
        ApiCallManager.cancelCall("get_best_bowler_in_inning_insights")
        ApiCallManager.cancelCall("get_boundaries_in_an_over_insights")
        ApiCallManager.cancelCall("getPastMatchQuickInsights")
        ApiCallManager.cancelCall("getBallWiseBoundaryPastMatchBowling")
        ApiCallManager.cancelCall("getMatchCaptaincyGridData")
    }

    /**
     * Only the icon that opened the tooltip is reset to the gray help icon. The anchor is then
     * cleared so a later hide callback does nothing.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        anchorImageView?.let {
            anchorImageView!!.setImageResource(R.drawable.help_gray_18)
            anchorImageView = null
        }
    }

    /**
     * Marks the anchor icon green while its tooltip is on screen; onTooltipHidden turns it back.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        anchorImageView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * The charts are configured after initViews, on the view returned by onCreateView, so
     * requireView() is non-null here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartExtraRunGiven))
        setupPieChart(requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamA))
        setupPieChart(requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamB))
    }

    /**
     * Filters are rebuilt on every open. The dialog gets this fragment as its target so the chosen
     * filter comes back through the InsightsFilter callback; selectedFilter marks the option
     * already in use.
     */
    fun showFilterDialog(filterType: String, selectedFilter: Int) {
        initFilters()
        val df = FilterDialogFragmentKt.newInstance()
        df.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.select_filter_type))
        args.putString("filterType", filterType)
        // The cast fails with an exception if initFilters leaves filterModels null.
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", selectedFilter)
        df.arguments = args
        df.isCancelable = true
        df.setTargetFragment(this, 0)
        df.show(activity!!.supportFragmentManager, "fragment_alert")
    }

    /**
     * Fills the two per-team best batsman lists from bestBowlerInInningModel using
     * bestBatsmanFilter. Each call builds new adapters, so a new filter replaces the earlier lists
     * completely.
     */
    fun populateBestBatsmanSection(){
        // The whole best batsman card hides when graphData is empty; when it has rows, each team
        // card is still shown or hidden separately by its own filtered list.
        if (bestBowlerInInningModel.graphData.size > 0) {
            requireView().findViewById<CardView>(R.id.cardBestBatsman).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layBestBatsman).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvBestBatsmanTitle).text = bestBowlerInInningModel.graphConfig.name

            val topTeamA = ArrayList<TopBatsman>()
            val topTeamB = ArrayList<TopBatsman>()


            var teamAName = ""
            var teamBName = ""
            // Filter 0 lists the first two innings, any other value the innings after them
            if (bestBatsmanFilter == null || bestBatsmanFilter != 0) {
                for (i in 0 until bestBowlerInInningModel.graphData.size) {
                    if(bestBowlerInInningModel.graphData[i].inning > 2) {
                        if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                            // The team name is set only when a row for that team passes the
                            // innings filter, so a team with no matching rows keeps "" in its
                            // title while its card is hidden further down.
                            teamAName = bestBowlerInInningModel.matchInfo.teamAName!!
                            topTeamA.add(bestBowlerInInningModel.graphData[i])
                        } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                            teamBName = bestBowlerInInningModel.matchInfo.teamBName!!
                            topTeamB.add(bestBowlerInInningModel.graphData[i])
                        }
                    }
                }
            } else {
                for (i in 0 until bestBowlerInInningModel.graphData.size) {
                    if(bestBowlerInInningModel.graphData[i].inning <= 2) {
                        if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                            topTeamA.add(bestBowlerInInningModel.graphData[i])
                            teamAName = bestBowlerInInningModel.matchInfo.teamAName!!
                        } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                            topTeamB.add(bestBowlerInInningModel.graphData[i])
                            teamBName = bestBowlerInInningModel.matchInfo.teamBName!!
                        }
                    }
                }
            }

            requireView().findViewById<TextView>(R.id.tvTeamABestBatsmanTitle).text = getString(R.string.title_team_name_for, teamAName)
            requireView().findViewById<TextView>(R.id.tvTeamBBestBatsmanTitle).text = getString(R.string.title_team_name_for, teamBName)


            // A team with no rows for the chosen innings has its card hidden rather than shown as
            // an empty list.
            if (topTeamA.size > 0) {
                requireView().findViewById<CardView>(R.id.cardTeamABestBatsman).visibility = View.VISIBLE
                bestBatsmanAdapter = BestBatsmanAdapter(activity!!, R.layout.raw_top_player, topTeamA,false)
                requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).adapter = bestBatsmanAdapter
            } else {
                requireView().findViewById<CardView>(R.id.cardTeamABestBatsman).visibility = View.GONE
            }
            if (topTeamB.size > 0) {
                requireView().findViewById<CardView>(R.id.cardTeamBBestBatsman).visibility = View.VISIBLE
                bestBatsmanAdapterB = BestBatsmanAdapter(activity!!, R.layout.raw_top_player, topTeamB,false)
                requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).adapter = bestBatsmanAdapterB
            } else {
                requireView().findViewById<CardView>(R.id.cardTeamBBestBatsman).visibility = View.GONE
            }

        } else {
            requireView().findViewById<CardView>(R.id.cardBestBatsman).visibility = View.GONE
        }
    }

}
