package com.norvirex.norvirex

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.booking.TournamentOrganizerAdapter
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.marketplace.adapter.MarketPlaceFeedAdapter
import com.norvirex.norvirex.model.BookCoachModel
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.norvirex.norvirex.search.SearchPlayerAdapter
import com.norvirex.norvirex.tournament.TournamentAdapter

import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException

/**
 * Search results screen. Both setters below draw into the same rvMatches list, progressBar and
 * txt_error views, and report end of scrolling through this fragment's load-more callback.
 */
class GlobalSearchFragmentV1Kt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, MarketPlaceFeedAdapter.MarketPlaceItemClickListener, SponsorImpressionListener {
    private var dataLoaded: Boolean = false
    private var lastResponse: BaseResponse? = null
    private var isLoading: Boolean = false
    private var playerAdapter: SearchPlayerAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    private var matchesAdapter: MyMatchesAdapter? = null
    private var tournamentOrganizerAdapter: TournamentOrganizerAdapter? = null
    private var emptyFlag = false
    private var players: ArrayList<Player>? = ArrayList()
    private var matches: ArrayList<MultipleMatchItem>? = ArrayList()
    private var groundList: ArrayList<BookGroundModel>? = ArrayList()
    private var coachList: ArrayList<BookCoachModel>? = ArrayList()
    internal var mainSearchType: String? = ""

    fun setMatchesData(jsonArray: JSONArray?, isRefresh: Boolean) {
        // Skipped when the fragment is hidden or detached, because every step below dereferences
        // view with !! and calls getString.
        if (isVisible && isAdded) {
            if (isRefresh)
                matches?.clear()

            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE

            // One-time list setup, done only before the first page. The padding is 8dp left, 4dp
            // top, 8dp right and 8dp bottom.
            if (matchesAdapter == null) {
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(Utils.convertDp2Pixels(activity, 8)!!, Utils.convertDp2Pixels(activity, 4)!!, Utils.convertDp2Pixels(activity, 8)!!, Utils.convertDp2Pixels(activity, 8)!!)
                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rvMatches).layoutManager = LinearLayoutManager(activity)
            }

            view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val matchList = ArrayList<MultipleMatchItem>()
            try {
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val multipleMatchItem = MultipleMatchItem(jsonArray.getJSONObject(i))
                        matchList.add(multipleMatchItem)
                    }
                }

                // The adapter is built once and backed by matches, so the first page is copied
                // into matches before the adapter is created.
                if (matchesAdapter == null) {
                    matches?.addAll(matchList)
                    matchesAdapter = MyMatchesAdapter(activity, matches, false, this)
                    matchesAdapter?.isNotificationEnable = NorviRex.getInstance().getYourAppConfig()?.isHavingNotification == 1
                    matchesAdapter?.setEnableLoadMore(true)
                    matchesAdapter?.isInsights = mainSearchType.equals("cricInsights")
                    view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = matchesAdapter

                    // The touch listener is attached only when the adapter is created, so later
                    // pages and refreshes do not add more listeners.
                    view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                            super.onItemChildClick(adapter, view, i)

                            if (view != null && view.id == R.id.imgNotification) {
                                if (NorviRex.getInstance().isLoggedOut) {
                                    showBottomWarningBar(activity, getString(R.string.please_login_msg))
                                } else {
                                    // Guards get(i) against an empty adapter list.
                                    if (matchesAdapter != null && (matchesAdapter?.data?.size ?: 0) > 0) {
                                        val selectedItem = matchesAdapter?.data?.get(i) as MultipleMatchItem?

                                        if (selectedItem != null) {
                                            val intent = Intent(activity, NotificationSettingsActivityKt::class.java)
                                            intent.putExtra("match_id", selectedItem.matchId)
                                            intent.putExtra("tournament_id", selectedItem.tournamentId)
                                            intent.putExtra("type", "matches")
                                            // Notification settings can be changed for every match
                                            // type except 3. The extra key keeps its existing
                                            // spelling.
                                            intent.putExtra("canChagne", selectedItem.type != 3)
                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(activity, true)
                                        }
                                    }
                                }
                            }
                        }

                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
                            if (adapter != null && adapter.data.size > 0) {
                                val selectedItem = (adapter.data as ArrayList<MultipleMatchItem>)[i]

                                // In cricInsights mode every row opens insights, whatever the
                                // match type.
                                if (mainSearchType.equals("cricInsights")) {
                                    openInsightsScreen(selectedItem.matchId, "")
                                } else {
                                    // Types 1 and 3 go to the scoreboard, with 1 opened as live.
                                    // Any other type opens the upcoming match info screen.
                                    if (selectedItem.type == 1 || selectedItem.type == 3) {
                                        // An abandoned or walkover result, compared ignoring case,
                                        // opens the scoreboard only if either team has innings.
                                        // Otherwise it falls back to the upcoming info screen.
                                        if (selectedItem.matchResult.equals(getString(R.string.abandoned),
                                                        true) || selectedItem.winby.equals(
                                                        getString(R.string.walkover), true)
                                        ) {
                                            if (selectedItem.teamAInnings != null && selectedItem.teamAInnings.size > 0
                                                    || selectedItem.teamBInnings != null && selectedItem.teamBInnings.size > 0) {
                                                val intent = Intent(activity, ScoreBoardActivity::class.java)
                                                intent.putExtra("fromMatch", true)
                                                intent.putExtra("showHeroes", true)
                                                intent.putExtra("isLiveMatch", false)

                                                // The team that batted first is always sent as team1
                                                // and teamId_A. For example, with teamAId 10,
                                                // teamBId 20 and batFirstTeamId 20, team1 is teamB
                                                // and teamId_A is 20, and the logos swap with them.
                                                if (selectedItem.batFirstTeamId == selectedItem.teamAId) {
                                                    intent.putExtra("team1", selectedItem.teamA)
                                                    intent.putExtra("team2", selectedItem.teamB)
                                                    intent.putExtra("teamId_A", selectedItem.teamAId)
                                                    intent.putExtra("teamId_B", selectedItem.teamBId)
                                                    intent.putExtra("team_A_logo", selectedItem.teamALogo)
                                                    intent.putExtra("team_B_logo", selectedItem.teamBLogo)
                                                } else {
                                                    intent.putExtra("team1", selectedItem.teamB)
                                                    intent.putExtra("team2", selectedItem.teamA)
                                                    intent.putExtra("teamId_A", selectedItem.teamBId)
                                                    intent.putExtra("teamId_B", selectedItem.teamAId)
                                                    intent.putExtra("team_A_logo", selectedItem.teamBLogo)
                                                    intent.putExtra("team_B_logo", selectedItem.teamALogo)
                                                }

                                                intent.putExtra("groundName", selectedItem.groundName)
                                                intent.putExtra("match_id", selectedItem.matchId)

                                                startActivity(intent)
                                                Utils.activityChangeAnimationSlide(activity, true)
                                            } else {
                                                val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                                // This screen reads "matchId" and "team_A"/"team_B",
                                                // while the scoreboard reads "match_id" and
                                                // "teamId_A"/"teamId_B". Each screen keeps its own
                                                // keys.
                                                intent.putExtra("matchId", selectedItem.matchId)
                                                intent.putExtra("team1", selectedItem.teamA)
                                                intent.putExtra("team2", selectedItem.teamB)
                                                intent.putExtra("team_A", selectedItem.teamAId)
                                                intent.putExtra("team_B", selectedItem.teamBId)
                                                intent.putExtra("tournament_id", selectedItem.tournamentId)
                                                startActivity(intent)
                                            }
                                        } else {
                                            val intent: Intent

                                            intent = Intent(activity, ScoreBoardActivity::class.java)
                                            intent.putExtra("fromMatch", true)


                                            // Type 1 opens as live without heroes. Type 3 opens as
                                            // finished with heroes.
                                            if (selectedItem.type == 1) {
                                                intent.putExtra("showHeroes", false)
                                                intent.putExtra("isLiveMatch", true)
                                            } else {
                                                intent.putExtra("showHeroes", true)
                                                intent.putExtra("isLiveMatch", false)
                                            }

                                            if (selectedItem.batFirstTeamId == selectedItem.teamAId) {
                                                intent.putExtra("team1", selectedItem.teamA)
                                                intent.putExtra("team2", selectedItem.teamB)
                                                intent.putExtra("teamId_A", selectedItem.teamAId)
                                                intent.putExtra("teamId_B", selectedItem.teamBId)
                                                intent.putExtra("team_A_logo", selectedItem.teamALogo)
                                                intent.putExtra("team_B_logo", selectedItem.teamBLogo)
                                            } else {
                                                intent.putExtra("team1", selectedItem.teamB)
                                                intent.putExtra("team2", selectedItem.teamA)
                                                intent.putExtra("teamId_A", selectedItem.teamBId)
                                                intent.putExtra("teamId_B", selectedItem.teamAId)
                                                intent.putExtra("team_A_logo", selectedItem.teamBLogo)
                                                intent.putExtra("team_B_logo", selectedItem.teamALogo)
                                            }

                                            intent.putExtra("groundName", selectedItem.groundName)
                                            intent.putExtra("match_id", selectedItem.matchId)

                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(activity, true)
                                        }
                                    } else {
                                        val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                        intent.putExtra("matchId", selectedItem.matchId)
                                        intent.putExtra("team1", selectedItem.teamA)
                                        intent.putExtra("team2", selectedItem.teamB)
                                        intent.putExtra("team_A", selectedItem.teamAId)
                                        intent.putExtra("team_B", selectedItem.teamBId)
                                        intent.putExtra("tournament_id", selectedItem.tournamentId)
                                        startActivity(intent)
                                        Utils.activityChangeAnimationSlide(activity, true)
                                    }
                                }
                            }
                        }
                    })

                    matchesAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
                    // A last response with no page block means there is no further page, so
                    // load-more is ended straight away.
                    if (lastResponse != null && !lastResponse!!.hasPage())
                        matchesAdapter?.loadMoreEnd(true)

                } else {
                    if (isRefresh) {
                        // A refresh replaces both the adapter data and matches with the new page
                        // only. Load-more is re-enabled because an earlier loadMoreEnd switched it
                        // off.
                        matchesAdapter?.data?.clear()
                        matches?.clear()
                        matches?.addAll(matchList)
                        matchesAdapter?.setNewData(matchList)
                        matchesAdapter?.setEnableLoadMore(true)
                    } else {
                        // A non-refresh call is treated as the next page. It is appended and the
                        // loading footer is cleared.
                        matchesAdapter?.addData(matchList)
                        matchesAdapter?.loadMoreComplete()
                    }
                }

                // A nextPage of 0 marks the last page. Passing true to loadMoreEnd hides the
                // end-of-list footer.
                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                    matchesAdapter?.loadMoreEnd(true)
                }

                // These flags change only after the page has been parsed and applied.
                dataLoaded = true
                isLoading = false
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }


            // Reached whether parsing succeeded or failed, so the spinner shown on first setup is
            // always hidden.
            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            emptyFlag = true
            // The error text appears when matches is null or holds no items, including after a
            // refresh that returned an empty array.
            emptyViewVisibility(matches.isNullOrEmpty(), getString(R.string.search_error))
        }
    }

    //----------------------ORGANIZER Start-----------------------------------------
    fun setOrganiserData(jsonArray: JSONArray?, isRefresh: Boolean) {
        if (isVisible && isAdded) {
            if (isRefresh) {
                groundList?.clear()
            }

            view!!.findViewById<TextView>(R.id.txt_error).visibility = View.GONE
            if (tournamentOrganizerAdapter == null) {
                // No horizontal padding here, with 4dp top and 8dp bottom.
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setPadding(0, Utils.convertDp2Pixels(activity, 4)!!, 0, Utils.convertDp2Pixels(activity, 8)!!)
                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                view!!.findViewById<RecyclerView>(R.id.rvMatches).setLayoutManager(LinearLayoutManager(activity))
            }
            view!!.findViewById<RecyclerView>(R.id.rvMatches).visibility = View.VISIBLE
            val tournamentList = ArrayList<BookGroundModel>()
            try {
                if (jsonArray != null) {
                    for (i in 0 until jsonArray.length()) {
                        val tournamentData = BookGroundModel()
                        tournamentData.setTournamentData(jsonArray.getJSONObject(i))
                        tournamentList.add(tournamentData)
                    }
                }

                // As with matches, the first page is copied into groundList before the adapter is
                // created on it. The listener and load-more binding are attached only once.
                if (tournamentOrganizerAdapter == null) {
                    groundList?.addAll(tournamentList)
                    tournamentOrganizerAdapter = TournamentOrganizerAdapter(activity, R.layout.raw_book_umpire, groundList)
                    tournamentOrganizerAdapter?.setEnableLoadMore(true)
                    view!!.findViewById<RecyclerView>(R.id.rvMatches).adapter = tournamentOrganizerAdapter

                    view!!.findViewById<RecyclerView>(R.id.rvMatches).addOnItemTouchListener(object : OnItemClickListener() {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                            super.onItemChildClick(adapter, view, i)
                            val selectedItem_ = tournamentOrganizerAdapter?.data?.get(i) as BookGroundModel?

                            if (selectedItem_ != null) {
                                // Only the photo view reacts to a child click, opening the profile
                                // photo full screen.
                                when (view?.id) {
                                    R.id.img_pic -> {
                                        Utils.showFullImage(activity, selectedItem_.getProfilePhoto())
                                    }
                                }
                            }
                        }

                        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                            val selectedItem_ = tournamentOrganizerAdapter?.data?.get(i) as BookGroundModel?
                            if (selectedItem_ != null) {
                                val intent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                                // The organiser's serviceId is passed under the "ecosystemId" key.
                                intent.putExtra("ecosystemId", selectedItem_.serviceId)
                                startActivity(intent)
                            }
                        }
                    })

                    tournamentOrganizerAdapter?.setOnLoadMoreListener(this, view!!.findViewById<RecyclerView>(R.id.rvMatches))
                    // No page block in the last response means no further pages.
                    if (lastResponse != null && !lastResponse!!.hasPage())
                        tournamentOrganizerAdapter?.loadMoreEnd(true)
                } else {
                    // A refresh resets both groundList and the adapter to this page and turns
                    // load-more back on. Otherwise the page is appended.
                    if (isRefresh) {
                        tournamentOrganizerAdapter?.data?.clear()
                        groundList?.clear()
                        groundList?.addAll(tournamentList)
                        tournamentOrganizerAdapter?.setNewData(tournamentList)
                        tournamentOrganizerAdapter?.setEnableLoadMore(true)
                    } else {
                        tournamentOrganizerAdapter?.addData(tournamentList)
                        tournamentOrganizerAdapter?.loadMoreComplete()
                    }
                }

                // A nextPage of 0 marks the last organiser page.
                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                    tournamentOrganizerAdapter?.loadMoreEnd(true)
                }

                dataLoaded = true
                isLoading = false
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }


            view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            // Shows the error text when groundList ends up null or empty after this call.
            emptyViewVisibility(groundList.isNullOrEmpty(), getString(R.string.search_error))
        }
    }
    //----------------------ORGANIZER End-----------------------------------------
}
