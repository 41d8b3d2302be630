/*
 * Shows a paged list of match-insight history in a RecyclerView and opens a detail screen when a
 * row is tapped. A page is fetched by either loadHistory (12 per page) or loadMatchesHistory (type
 * "MATCH", 10 per page), both through ApiClient under one shared tag. The callback turns the JSON
 * array into MultipleMatchItem rows, builds the adapter on the first success and afterwards
 * replaces or appends rows. The lastResponse page cursor feeds onLoadMoreRequested, while
 * isLoading and isLoadingHistory keep the fragment's own triggers from starting a request while
 * one is pending. Each successful load attaches a touch listener for the current mode, and an
 * empty list or a first-load error shows the blank-state view.
 */
package app.insights

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonArray
import androidx.core.content.ContextCompat
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.PlayerMatchesBinding
import com.luck.picture.lib.R as PictureR
import com.tenbis.library.R as TenbisR
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils
import utils.PrefKeys

/**
 * The fragment registers itself as the adapter's load-more listener when the adapter is created;
 * its swipe-refresh callback has an empty body.
 */
class MatchInsightsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing rows for the list, created empty in onViewCreated. The adapter is built around this
     * list on the first success, and every reset clears and refills it. Its size decides between
     * showing the list and the blank state, both after a load and on error.
     */
    private var matchItems: ArrayList<MultipleMatchItem>? = null
    /**
     * Null until the first successful response builds it, so error handling checks it before
     * marking the footer as failed.
     */
    private var adapter: MyMatchesAdapter? = null
    /**
     * The most recent successful response. Its page.nextPage and page.datetime are the cursor for
     * the next load-more request, and hasPage() or nextPage decide when load-more ends.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * False from the start of a request until its response, success or error, has been handled,
     * and true afterwards. It starts false, so load-more does nothing before the first response.
     * Only a request started while it is false shows the full-screen progress bar, so the first
     * load shows it and later loads rely on the adapter footer.
     */
    private var isLoading: Boolean = false
    /**
     * True while a request is pending; reloadIfNeeded, refreshOnResume and onLoadMoreRequested do
     * not start another while it is set.
     */
    private var isLoadingHistory: Boolean = false
    private var binding: PlayerMatchesBinding? = null
    /**
     * The touch listener currently on rvMatches, kept so it can be removed before a replacement is
     * added.
     */
    private var itemTouchListener: RecyclerView.OnItemTouchListener? = null

    /**
     * Each successful load calls this, so removing the previous listener first keeps exactly one
     * attached. Without the removal, every response would stack another listener and one tap would
     * open several screens.
     */
    private fun attachItemClickListener(listener: RecyclerView.OnItemTouchListener) {
        itemTouchListener?.let { binding!!.rvMatches.removeOnItemTouchListener(it) }
        itemTouchListener = listener
        binding!!.rvMatches.addOnItemTouchListener(listener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Reloads page one in the current mode, but skips when a request is pending or NorviRex
     * reports the user as logged out.
     */
    fun reloadIfNeeded() {
        if (!isLoadingHistory) {
            if (!NorviRex.getInstance().isLoggedOut()) {
                if (isMatchMode) {
                    loadMatchesHistory(null, null, true)
                } else {
                    loadHistory(null, null, true)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug("My matches", "onActivityResult")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = PlayerMatchesBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held. After this, showBlankState does nothing
        // through binding?.run, and the load callbacks guard with isAdded rather than with the
        // view.
        binding = null
    }

    /**
     * A next page is requested only when no request is pending, a response has already been
     * handled, and lastResponse carries a page with a next page. Every other case closes the
     * footer through endLoadMore after 1.5 s instead of loading.
     */
    override fun onLoadMoreRequested() {
        if (!isLoadingHistory && isLoading) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse?.page!!.hasNextPage()) {

                if (isMatchMode) {
                    loadMatchesHistory(
                        lastResponse!!.page.nextPage,
                        lastResponse!!.page.datetime,
                        false
                    )
                } else {
                    loadHistory(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
                }
            } else {
                Handler().postDelayed({ endLoadMore() }, 1500)
            }
        } else {
            Handler().postDelayed({ endLoadMore() }, 1500)
        }
    }

    override fun onRefresh() {
    }

    override fun onResume() {
        super.onResume()
        // The reload is deferred by 300 ms, and refreshOnResume rechecks the activity and the
        // pending flag when it finally runs.
        if (PrefKeys.resumeRefresh) {
            Handler().postDelayed({ refreshOnResume() }, 300)
        }
    }

    override fun onStop() {
        // Both load methods use this tag, so whichever history request is pending is cancelled
        // when the fragment stops.
        ApiClient.cancel("get_match_insights_history")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No adapter is set here; the first successful load creates and attaches it.
        binding!!.rvMatches.layoutManager = LinearLayoutManager(activity)

        // Init data holder
        matchItems = ArrayList()
    }

    /**
     * Marks load-more as complete while lastResponse still has a next page, and as ended
     * otherwise. It does nothing before the first response has been handled.
     */
    private fun endLoadMore() {
        if (isLoading) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse?.page!!.hasNextPage()) {
                adapter!!.loadMoreComplete()
            } else {
                adapter!!.loadMoreEnd(true)
            }
        }
    }

    /**
     * Reloads in whichever mode was last used.
     */
    private fun refreshOnResume() {
        // A null activity means the fragment was detached before the delayed post ran; the loads
        // need the activity for the device id.
        if (activity == null || isLoadingHistory) {
            // already loading data
            return
        }
        println("Resume call")

        if (isMatchMode) {
            loadMatchesHistory(null, null, true)
        } else {
            loadHistory(null, null, true)
        }


    }

    /**
     * Loads one page of "MATCH" trial data, 10 items per page. Null nextPage and datetime request the
     * first page, and reset replaces the list instead of appending to it. The call also switches
     * the fragment into match mode, so later reloads and load-more use this method.
     */
    fun loadMatchesHistory(nextPage: Long?, datetime: Long?, reset: Boolean) {
        // Set before the request, so a reload or load-more triggered while this page is pending
        // already follows match mode; nothing in this class sets it back to false.
        isMatchMode = true
        if (!isLoading) {
            binding!!.progressBar.visibility = View.VISIBLE
        }
        // Cleared before the call so endLoadMore and onLoadMoreRequested do nothing until this
        // page's response is handled.
        isLoading = false
        isLoadingHistory = true
        binding!!.txtError.visibility = View.GONE
        // The request type "MATCH" and page size 10 differ from loadHistory's 12-item call; the
        // shared tag lets onStop cancel either one.
        ApiClient.enqueue("get_match_insights_history",

            NorviRex.apiService.getInsightTrialData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                "MATCH",
                nextPage, datetime, 10
            ), object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is removed; returning here keeps
                    // getString and the views from being used then.
                    if (!isAdded) {
                        return
                    }
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.rvMatches.visibility = View.VISIBLE
                    // On error both flags are reset so later reloads and load-more can run. If
                    // rows are already shown, the list stays and only the footer is marked failed;
                    // with no rows, the list is hidden and the error message fills the blank
                    // state.
                    if (errorResponse != null) {
                        // show error
                        isLoading = true
                        isLoadingHistory = false
                        Logger.debug("get_match_insights_history $errorResponse")
                        if (adapter != null) {
                            adapter!!.loadMoreFail()
                        }
                        if (matchItems!!.size > 0) {
                            return
                        } else {
                            binding!!.txtError.text = errorResponse.message
                            binding!!.rvMatches.visibility = View.GONE
                            showBlankState(true, errorResponse.message)
                        }
                        return
                    }

                    // Stored before parsing, so the cursor advances even if parsing below throws.
                    lastResponse = response
                    // The Gson array is written back to text and reparsed with org.json because
                    // MultipleMatchItem is built from a JSONObject.
                    val data = response!!.data as JsonArray
                    Logger.debug("get_match_insights_history $response")

                    // Holds this page's rows only. They are merged after the loop, so a malformed
                    // element drops the whole page rather than part of it.
                    val mMatchItems = ArrayList<MultipleMatchItem>()
                    try {
                        val jsonArray = JSONArray(data.toString())
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            mMatchItems.add(MultipleMatchItem(jsonObject))
                        }

                        // The first successful response creates the adapter around matchItems
                        // itself. The load-more listener is attached only here, once per
                        // adapter.
                        if (adapter == null) {
                            matchItems!!.addAll(mMatchItems)

                            adapter = MyMatchesAdapter(activity, matchItems, false, null)
                            adapter!!.setEnableLoadMore(true)
                            binding!!.rvMatches.adapter = adapter
                            attachItemClickListener(PastMatchItemClickListener(this@MatchInsightsFragment))
                            adapter!!.setOnLoadMoreListener(
                                this@MatchInsightsFragment,
                                binding?.rvMatches
                            )
                            // A response without page info has no cursor, so load-more ends at
                            // once; a paged first response keeps the footer enabled.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Also re-attached on every later success, replacing the current
                            // listener, so a switch between modes swaps in this mode's click
                            // handling.
                            attachItemClickListener(PastMatchItemClickListener(this@MatchInsightsFragment))
                            // A reset, which is a page-one reload, replaces all rows and
                            // re-enables load-more that an earlier loadMoreEnd may have switched
                            // off. Otherwise the page is appended and the footer is marked ready
                            // for more.
                            if (reset) {
                                adapter!!.data.clear()
                                matchItems!!.clear()
                                matchItems!!.addAll(mMatchItems)
                                adapter!!.setNewData(mMatchItems)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(mMatchItems)
                                adapter!!.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page. For example, page.nextPage = 0
                            // ends load-more, while nextPage = 3 leaves it open so
                            // onLoadMoreRequested later passes 3 back as the page to load.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse?.page!!.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }

                        }
                    } catch (e: JSONException) {
                        // A parse failure leaves the list as it was. It still falls through to
                        // reset the flags below, so the fragment does not stay marked as pending.
                        e.printStackTrace()
                    }

                    isLoading = true
                    isLoadingHistory = false


                    // An empty list after a successful load, including an empty first page, shows
                    // the no-insights blank state; any rows hide it.
                    if (matchItems!!.size == 0) {
                        showBlankState(true, getString(R.string.match_viewed_blank_state))

                    } else {
                        showBlankState(false, "")
                    }

                }
            })
    }

    /**
     * Follows the same flow as loadMatchesHistory, but requests 12-item pages from
     * getMatchInsightHistory, leaves isMatchMode as it is, and wires MatchItemClickListener, whose
     * taps go to openMatchDetail.
     */
    fun loadHistory(nextPage: Long?, datetime: Long?, reset: Boolean) {
        if (!isLoading) {
            binding!!.progressBar.visibility = View.VISIBLE
        }
        isLoading = false
        isLoadingHistory = true
        binding!!.txtError.visibility = View.GONE
        ApiClient.enqueue("get_match_insights_history",

            NorviRex.apiService.getMatchInsightHistory(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                nextPage, datetime, 12
            ), object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // Same reason as in loadMatchesHistory: a late response after removal must not
                    // touch getString or the views.
                    if (!isAdded) {
                        return
                    }
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.rvMatches.visibility = View.VISIBLE
                    if (errorResponse != null) {
                        // show error
                        isLoading = true
                        isLoadingHistory = false
                        Logger.debug("get_match_insights_history $errorResponse")
                        if (adapter != null) {
                            adapter!!.loadMoreFail()
                        }
                        if (matchItems!!.size > 0) {
                            return
                        } else {
                            binding!!.txtError.text = errorResponse.message
                            binding!!.rvMatches.visibility = View.GONE
                            showBlankState(true, errorResponse.message)
                        }
                        return
                    }

                    lastResponse = response
                    val data = response!!.data as JsonArray
                    Logger.debug("get_match_insights_history $response")

                    val mMatchItems = ArrayList<MultipleMatchItem>()
                    try {
                        val jsonArray = JSONArray(data.toString())
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            mMatchItems.add(MultipleMatchItem(jsonObject))
                        }

                        if (adapter == null) {
                            matchItems!!.addAll(mMatchItems)

                            adapter = MyMatchesAdapter(activity, matchItems, false, null)
                            adapter!!.setEnableLoadMore(true)
                            binding!!.rvMatches.adapter = adapter
                            // MatchItemClickListener hands taps to openMatchDetail, which picks a
                            // scoreboard or upcoming-match screen rather than the past-match
                            // insight screen.
                            attachItemClickListener(MatchItemClickListener(this@MatchInsightsFragment))
                            adapter!!.setOnLoadMoreListener(
                                this@MatchInsightsFragment,
                                binding?.rvMatches
                            )
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Replaces whatever listener the other mode attached, so taps follow
                            // this mode after a switch.
                            attachItemClickListener(MatchItemClickListener(this@MatchInsightsFragment))
                            if (reset) {
                                adapter!!.data.clear()
                                matchItems!!.clear()
                                matchItems!!.addAll(mMatchItems)
                                adapter!!.setNewData(mMatchItems)
                                adapter!!.setEnableLoadMore(true)
                            } else {
                                adapter!!.addData(mMatchItems)
                                adapter!!.loadMoreComplete()
                            }
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse?.page!!.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Reached after both a parse and a successful merge, which frees the next
                    // reload or load-more.
                    isLoading = true
                    isLoadingHistory = false


                    if (matchItems!!.size == 0) {
                        showBlankState(true, getString(R.string.match_viewed_blank_state))

                    } else {
                        showBlankState(false, "")
                    }

                }
            })
    }

    /**
     * Either shows the empty view filling its parent with message as the title, or hides it. It
     * does nothing once the view is destroyed, because of binding?.run.
     */
    private fun showBlankState(show: Boolean, message: String) {
        binding?.run {
            if (show) {
                //get layout params to update margin
                val params = viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
                // Margins are cleared and the height is forced to MATCH_PARENT so the empty view
                // covers the whole list area.
                params.setMargins(0, 0, 0, 0)
                params.height = ViewGroup.LayoutParams.MATCH_PARENT

                viewEmpty.root.layoutParams = params

                viewEmpty.tvTitle.setPadding(
                    AppUtils.dpToPx(activity, 25),
                    0,
                    AppUtils.dpToPx(activity, 25),
                    0
                )

                viewEmpty.root.setBackgroundResource(PictureR.color.white)
                viewEmpty.root.visibility = View.VISIBLE
                viewEmpty.tvTitle.text = message

                viewEmpty.tvDetail.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        TenbisR.color.dark_gray
                    )
                )
                viewEmpty.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        TenbisR.color.dark_gray
                    )
                )
                // The detail line is always the upper-cased no_insights_viewed string, passed as
                // both arguments; only the title changes between the error and empty cases.
                viewEmpty.tvDetail.text = AppUtils.getHighlightedText(
                    activity,
                    getString(
                        R.string.no_insights_viewed
                    ).toUpperCase(),
                    getString(R.string.no_insights_viewed).toUpperCase()
                )

                viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)
            } else {
                viewEmpty.root.visibility = View.GONE
            }
        }
    }

    /**
     * Routes a row by type. Types 1 and 3 open the scoreboard for the row found at adapterPosition
     * in the adapter, and type 2 opens the upcoming-match screen with matchItem's ids. Other
     * types, or a detached fragment, lead to no navigation.
     */
    fun onItemClick(adapterPosition: Int, matchItem: MultipleMatchItem?, position: Int) {

        if (activity != null && matchItem != null) {
            if (matchItem.type == 1 || matchItem.type == 3) {
                openScoreboardAt(adapterPosition)
            } else if (matchItem.type == 2) {
                //Upcoming match
                val upcomingIntent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                upcomingIntent.putExtra("matchId", matchItem.matchId)
                upcomingIntent.putExtra("team1", matchItem.teamA)
                upcomingIntent.putExtra("team2", matchItem.teamB)
                upcomingIntent.putExtra("team_A", matchItem.teamAId)
                upcomingIntent.putExtra("team_B", matchItem.teamBId)
                upcomingIntent.putExtra("tournament_id", matchItem.tournamentId)
                startActivity(upcomingIntent)

                AppUtils.applyActivityTransition(activity, true)
            }
        }
    }

    /**
     * Reads the row again from adapter.data, so a negative position or an empty list returns
     * without navigation. Type 1 opens as live without heroes; any other type opens as finished
     * with heroes.
     */
    private fun openScoreboardAt(adapterPosition: Int) {
        if (adapterPosition >= adapter!!.data.size) {
            return
        }
        if (adapter != null) {

            if (adapter!!.data.size > 0 && adapterPosition >= 0) {

                val intent = Intent(activity, ScoreBoardActivity::class.java)
                val matchItem = adapter!!.data[adapterPosition] as MultipleMatchItem

                if (matchItem.type == 1) {
                    intent.putExtra("isLiveMatch", true)
                    intent.putExtra("showHeroes", false)
                } else {
                    intent.putExtra("isLiveMatch", false)
                    intent.putExtra("showHeroes", true)
                }

                intent.putExtra("fromMatch", true)
                intent.putExtra("team1", matchItem.teamA)
                intent.putExtra("team2", matchItem.teamB)
                intent.putExtra("teamId_A", matchItem.teamAId)
                intent.putExtra("teamId_B", matchItem.teamBId)
                intent.putExtra("team_A_logo", matchItem.teamALogo)
                intent.putExtra("team_B_logo", matchItem.teamBLogo)
                intent.putExtra("groundName", matchItem.groundName)
                intent.putExtra("match_id", matchItem.matchId)
                intent.putExtra("is_match_player", false)
                startActivity(intent)

            }
        }
    }

    /**match insight with match mode */
    private var isMatchMode = false


    /**
     * Abandoned or walkover matches, compared case-insensitively with the string resources, open
     * the scoreboard only when either team has innings, and the upcoming-match screen otherwise.
     * Other matches follow their type: 2 opens upcoming info, 1 a live scoreboard, and anything
     * else a finished scoreboard with heroes.
     */
    fun openMatchDetail(matchItem: MultipleMatchItem) {
        //if match abandoned or walkover no any innings that time
        if (matchItem.matchResult.equals(
                getString(R.string.abandoned),
                true
            ) || matchItem.winby.equals(getString(R.string.walkover), true)
        ) {
            if ((matchItem.teamAInnings != null && matchItem.teamAInnings.size > 0) || (matchItem.teamBInnings != null && matchItem.teamBInnings.size > 0)) {
                val intent = Intent(activity, ScoreBoardActivity::class.java)

                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)

                intent.putExtra("fromMatch", true)


                // The team that batted first goes into team1/teamId_A/team_A_logo. The six extras
                // swap together so each name stays paired with its id and logo; for example, if
                // team B batted first, team B fills every "1" and "_A" extra.
                if (matchItem.batFirstTeamId === matchItem.teamAId) {
                    intent.putExtra("team1", matchItem.teamA)
                    intent.putExtra("team2", matchItem.teamB)
                    intent.putExtra("teamId_A", matchItem.teamAId)
                    intent.putExtra("teamId_B", matchItem.teamBId)
                    intent.putExtra("team_A_logo", matchItem.teamALogo)
                    intent.putExtra("team_B_logo", matchItem.teamBLogo)
                } else {
                    intent.putExtra("team1", matchItem.teamB)
                    intent.putExtra("team2", matchItem.teamA)
                    intent.putExtra("teamId_A", matchItem.teamBId)
                    intent.putExtra("teamId_B", matchItem.teamAId)
                    intent.putExtra("team_A_logo", matchItem.teamBLogo)
                    intent.putExtra("team_B_logo", matchItem.teamALogo)
                }
                intent.putExtra("groundName", matchItem.groundName)
                intent.putExtra("match_id", matchItem.matchId)
                startActivity(intent)
            } else {
                val upcomingIntent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                upcomingIntent.putExtra("matchId", matchItem.matchId)
                upcomingIntent.putExtra("team1", matchItem.teamA)
                upcomingIntent.putExtra("team2", matchItem.teamB)
                upcomingIntent.putExtra("team_A", matchItem.teamAId)
                upcomingIntent.putExtra("team_B", matchItem.teamBId)
                upcomingIntent.putExtra("tournament_id", matchItem.tournamentId)
                startActivity(upcomingIntent)
            }

        } else {
            // normal match end as per match flow
            if (matchItem.type == 2) {
                //Upcoming match
                val upcomingIntent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                upcomingIntent.putExtra("matchId", matchItem.matchId)
                upcomingIntent.putExtra("team1", matchItem.teamA)
                upcomingIntent.putExtra("team2", matchItem.teamB)
                upcomingIntent.putExtra("team_A", matchItem.teamAId)
                upcomingIntent.putExtra("team_B", matchItem.teamBId)
                upcomingIntent.putExtra("tournament_id", matchItem.tournamentId)
                startActivity(upcomingIntent)
            } else {
                // Live or past matches
                val intent = Intent(activity, ScoreBoardActivity::class.java)

                if (matchItem.type == 1) {
                    intent.putExtra("isLiveMatch", true)
                    intent.putExtra("showHeroes", false)
                } else {
                    intent.putExtra("isLiveMatch", false)
                    intent.putExtra("showHeroes", true)
                }

                intent.putExtra("fromMatch", true)

                if (matchItem.batFirstTeamId === matchItem.teamAId) {
                    intent.putExtra("team1", matchItem.teamA)
                    intent.putExtra("team2", matchItem.teamB)
                    intent.putExtra("teamId_A", matchItem.teamAId)
                    intent.putExtra("teamId_B", matchItem.teamBId)
                    intent.putExtra("team_A_logo", matchItem.teamALogo)
                    intent.putExtra("team_B_logo", matchItem.teamBLogo)
                } else {
                    intent.putExtra("team1", matchItem.teamB)
                    intent.putExtra("team2", matchItem.teamA)
                    intent.putExtra("teamId_A", matchItem.teamBId)
                    intent.putExtra("teamId_B", matchItem.teamAId)
                    intent.putExtra("team_A_logo", matchItem.teamBLogo)
                    intent.putExtra("team_B_logo", matchItem.teamALogo)
                }
                intent.putExtra("groundName", matchItem.groundName)
                intent.putExtra("match_id", matchItem.matchId)
                startActivity(intent)
            }
        }

        // Reached after every branch above, and each branch starts an activity.
        AppUtils.applyActivityTransition(activity, true)
    }
}
