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
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null
    var highlightPartnershipAdapter: HighlightPartnershipAdapter? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null
    val tabPosition: Int = 0

    /**
     * Loads the current form comparison statistics
     */
    fun loadCurrentFormComparison() {
        ApiCallManager.enqueue("getTeamCurrentFormComparison",
            NorviRex.apiService.getTeamCurrentFormComparison(Utils.udid(activity!!), NorviRex.getInstance().accessToken2, teamA!!.pk_teamID, teamB!!.pk_teamID),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can land after the fragment is detached; view and activity
                    // would then be null and the !! calls below would throw, so late callbacks are
                    // dropped here.
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("getTeamCurrentFormComparison err $err")
                        // On any error the whole current-form card is hidden rather than left
                        // showing stale or empty content.
                        view!!.findViewById<CardView>(R.id.cardCurrentForm)!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamCurrentFormComparison ${response!!.data}")
                    val jsonObject = response.data as JsonObject

                    // The payload is parsed from its string form into LastMatches; graphConfig
                    // must be present, since its name is read with !! just below.
                    lastMatches = gson!!.fromJson<LastMatches>(response.data.toString(), LastMatches::class.java)
                    view!!.findViewById<LinearLayout>(R.id.lnrCurrentForm).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tvCurrentForm).text = lastMatches!!.graphConfig!!.name

                    // A null or empty match list for a team hides that team's card instead of
                    // showing an empty list.
                    if (lastMatches!!.teamA != null && !lastMatches!!.teamA!!.isEmpty()) {
                        // The team id is passed as a string so the adapter can tell which side of
                        // each match is this team.
                        teamALastMatchesAdapter = TeamLastMatchesAdapter(teamA!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamA)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        // Nested scrolling is off so the list scrolls with the enclosing page
                        // instead of on its own.
                        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)!!.isNestedScrollingEnabled = false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamALastMatches)!!.adapter = teamALastMatchesAdapter
                        view!!.findViewById<TextView>(R.id.tvCurrentFormTeamAName).text = teamA!!.name
                        view!!.findViewById<CardView>(R.id.cardTeamACurrentForm)!!.visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardTeamACurrentForm)!!.visibility = View.GONE
                    }


                    if (lastMatches!!.teamB != null && !lastMatches!!.teamB!!.isEmpty()) {
                        teamBLastMatchesAdapter = TeamLastMatchesAdapter(teamB!!.pk_teamID.toString(), R.layout.raw_last_matches, lastMatches!!.teamB)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)!!.isNestedScrollingEnabled = false
                        view!!.findViewById<RecyclerView>(R.id.rvTeamBLastMatches)!!.adapter = teamBLastMatchesAdapter
                        view!!.findViewById<CardView>(R.id.cardTeamBCurrentForm)!!.visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvCurrentFormTeamBName).text = teamB!!.name
                    } else {
                        view!!.findViewById<CardView>(R.id.cardTeamBCurrentForm)!!.visibility = View.GONE
                    }

                    // The outer card stays visible when at least one team has matches; for example
                    // team A with three matches and team B with none shows the card with only team
                    // A's section.
                    if ((lastMatches!!.teamA != null && !lastMatches!!.teamA!!.isEmpty()) || (lastMatches!!.teamB != null && !lastMatches!!.teamB!!.isEmpty())) {
                        view!!.findViewById<CardView>(R.id.cardCurrentForm)!!.visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardCurrentForm)!!.visibility = View.GONE
                    }
                    // The event name uses safe calls, so a missing graphConfig name is passed on
                    // as null.
                    logTeamCompareEvent(lastMatches?.graphConfig?.name)
                    // Statement lists are set up even when a team's card was hidden, so each list
                    // and its divider follow their own data.
                    setupStatementList(lastMatches!!.statementsTeamA, view!!.findViewById<RecyclerView>(R.id.rvCurrentFormTeamAStatement), view!!.findViewById<View>(R.id.rawCurrentFormTeamADivider), 0)
                    setupStatementList(lastMatches!!.statementsTeamB, view!!.findViewById<RecyclerView>(R.id.rvCurrentFormTeamBStatement), view!!.findViewById<View>(R.id.rawCurrentFormTeamBDivider), 0)
                }
            })
    }

}
