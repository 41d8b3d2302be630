package com.norvirex.norvirex.insights

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

// Loads the highest partnership and overall team comparisons from the API
// and fills their views.
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    internal var teamA: Team? = null
    internal var teamB: Team? = null

    private var highlightPartnershipAdapterB: HighlightPartnershipAdapter? = null
    private var teamATopBowlerAdapter: TopBowlerAdapter? = null
    private var teamBTopBowlerAdapter: TopBowlerAdapter? = null

    private var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null

    fun loadHighestPartnershipComparison() {
        // Both teams must be set before calling; the team ids are read with a non-null assertion,
        // so a missing team throws before the request is queued.
        ApiCallManager.enqueue("getHighestPartnershipComparison", NorviRex.apiService.getTeamHighestPartnershipComparison(Utils.udid(requireActivity()), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached; returning here keeps
                // requireActivity and view from being used without a host.
                if (!isAdded) {
                    return
                }
                if (err == null) {
                    gson = Gson()
                    Logger.d("getHighestPartnershipComparison " + response!!.data)
                    val data = response.data
                    // The response data is expected to be a JSON object; any other shape fails the
                    // cast and throws inside the callback.
                    highestPartnership = gson!!.fromJson((data as JsonObject).toString(), HighestPartnershipModel::class.java)
                    view!!.findViewById<LinearLayout>(R.id.lnrHighestPartnership).visibility = View.VISIBLE

                    view!!.findViewById<TextView>(R.id.tvHighestPartnership).text = highestPartnership!!.graphConfig!!.name
                    // A null or empty list for team A hides just that team's card; the adapter is
                    // built only when there are rows.
                    if (highestPartnership!!.teamA != null && highestPartnership!!.teamA!!.isNotEmpty()) {
                        highlightPartnershipAdapter = HighlightPartnershipAdapter(R.layout.raw_highlights_best_duo, highestPartnership!!.teamA!!, highestPartnership!!.graphConfig!!)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        // Nested scrolling is turned off so the list scrolls with the surrounding
                        // page rather than on its own.
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).isNestedScrollingEnabled = false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamAHighestPartnership).adapter = highlightPartnershipAdapter
                        view!!.findViewById<TextView>(R.id.tvHighestPartnershipTeamAName).text = teamA!!.name
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardTeamAHighestPartnership).visibility = View.GONE
                    }

                    // Team B is handled the same way as team A but holds its own adapter, so both
                    // lists stay bound at once.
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

                    // The outer card is hidden only when both sides have no partnerships, so one
                    // team with data still shows the section with the other team's card gone.
                    if ((highestPartnership!!.teamA == null || highestPartnership!!.teamA!!.isEmpty()) && (highestPartnership!!.teamB == null || highestPartnership!!.teamB!!.isEmpty())) {
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.VISIBLE
                        // The comparison event is logged only when something is actually shown,
                        // not on empty or failed responses.
                        logTeamCompareEvent(highestPartnership?.graphConfig?.name)
                    }
                } else {
                    Logger.d("getHighestPartnershipComparison err $err")
                    // On an error the whole partnership card is hidden; the inner team cards keep
                    // whatever visibility they had.
                    view!!.findViewById<CardView>(R.id.cardHighestPartnership).visibility = View.GONE
                }
            }
        })
    }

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

                    // Overall stats need both sides, because each row compares team A with team B;
                    // if either is null the card is hidden instead.
                    if (overAllInsights!!.teamA != null && overAllInsights!!.teamB != null) {
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).isNestedScrollingEnabled = false
                        // The trailing false is passed through to the adapter unchanged.
                        overAllInsightsAdapter = StatisticsAdapter(R.layout.raw_statistics, overAllInsights!!.teamA, overAllInsights!!.teamB, false)
                        view!!.findViewById<RecyclerView>(R.id.rvOverAllInsights).adapter = overAllInsightsAdapter

                        view!!.findViewById<TextView>(R.id.tvOverAllInsights).text = overAllInsights!!.graphConfig!!.name
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamA).text = teamA!!.name
                        view!!.findViewById<TextView>(R.id.tvOverAllInsightsTeamB).text = teamB!!.name
                        // Logged only after the card is made visible, matching the partnership
                        // section.
                        logTeamCompareEvent(overAllInsights?.graphConfig?.name)

                    } else {
                        view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                    }
                } else {
                    Logger.d("getTeamOverAllComparison err $err")
                    // A failed request hides the overall card, but the container made visible on
                    // an earlier success is left as it was.
                    view!!.findViewById<CardView>(R.id.cardOverAllInsights).visibility = View.GONE
                }
            }
        })
    }
}
