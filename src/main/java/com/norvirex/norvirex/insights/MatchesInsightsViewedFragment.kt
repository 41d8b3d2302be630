/*
 * Shows the user's history of viewed match insights as a paged list, loaded either from the
 * insight-history API or from trial data, with pull-to-refresh and load-more. getMyMatches and
 * setTrialData both send a request under the same call tag. Their callbacks parse the returned
 * JSON array into MultipleMatchItem objects and build MyMatchesAdapter on the first success; later
 * responses replace or append rows. State shared across calls is the matches list, the adapter,
 * lastResponse (paging) and the isLoading, isLoadComplete and isTrialMode flags. onViewCreated
 * must run before any response arrives, because the callbacks dereference matches with !!. Tapping
 * a row opens a scoreboard, an upcoming-match screen or a past-insight screen, chosen from the
 * item's type and result.
 */
package com.norvirex.norvirex.insights

import kotlinx.android.synthetic.main.include_empty_view.tvTitle
import kotlinx.android.synthetic.main.include_empty_view.tvDetail
import kotlinx.android.synthetic.main.include_empty_view.ivImage
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MatchesActivity
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.ResumeLiveScore
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_player_matches.*
import org.json.JSONArray
import org.json.JSONException

/*
 * MatchesInsightsViewed Fragment ,Use for show match insights viewed
 */

class MatchesInsightsViewedFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ResumeLiveScore {
    /**
     * Passed as the message only when the empty view is being hidden, and that branch of
     * emptyViewVisibility never reads the message.
     */
    private val emptyText = ""
    /**
     * Stays null until the first successful response. Whether it is null decides if a response
     * builds the list and its listeners or only updates an existing list.
     */
    var matchesAdapter: MyMatchesAdapter? = null
    /**
     * Not read or written anywhere in this class.
     */
    internal var cityIds: String? = null
    internal var matchInning: String? = null
    internal var ballType: String? = null
    /**
     * Created in onViewCreated, and the first adapter is built on this same list object. The
     * response callbacks read its size with !! to decide whether to show the empty state.
     */
    var matches: ArrayList<MultipleMatchItem>? = null
    /**
     * Starts false, so the progress bar appears for the first request. Each handled response sets
     * it back to true, and onLoadMoreRequested only fetches another page while it is true.
     */
    var isLoadComplete: Boolean = false
    /**
     * Only ever set to true, inside setTrialData. Once set, onLoadMoreRequested and onRefresh call
     * the trial endpoint instead of the history endpoint.
     */
    var isTrialMode: Boolean = false
    /**
     * The last successful response. Its page block supplies nextPage and datetime for the next
     * load-more request and tells whether the list has ended.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the moment a request is sent until its response is handled. It stops refresh,
     * filter, resume and setData from sending a second overlapping request.
     */
    var isLoading: Boolean = false

    /**
     * Handles ResumeLiveScore callbacks. When feedMatch is non-null it decides the target and
     * matchItem is ignored. Types 1 and 3 open the scoreboard for the adapter row at pos, type 2
     * opens the upcoming-match screen, and any other type does nothing. For types 1 and 3 the team
     * data comes from the adapter row, not from the passed objects.
     */
    override fun callScoreBoardActivity(pos: Int, feedMatch: NewsFeed.Match?, matchItem: MultipleMatchItem?) {
        if (activity != null) {
            if (feedMatch != null) {
                // Example: a feed match of type 3 goes to openScoreboardAt(pos), which reads the
                // match from adapter data[pos].
                if (feedMatch.type == 1 || feedMatch.type == 3) {
                    openScoreboardAt(pos)
                } else if (feedMatch.type == 2) {
                    // The upcoming-match screen takes the keys matchId, team_A and team_B. The
                    // scoreboard screen uses match_id and teamId_A instead, so the two sets of
                    // keys must not be swapped.
                    val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                    intent.putExtra("matchId", feedMatch?.matchId)
                    intent.putExtra("team1", feedMatch?.teamA)
                    intent.putExtra("team2", feedMatch?.teamB)
                    intent.putExtra("team_A", feedMatch?.teamAId)
                    intent.putExtra("team_B", feedMatch?.teamBId)
                    intent.putExtra("tournament_id", feedMatch?.tournamentId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            } else if (matchItem != null) {
                if (matchItem.type == 1 || matchItem.type == 3) {
                    openScoreboardAt(pos)
                } else if (matchItem.type == 2) {
                    val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                    intent.putExtra("matchId", matchItem.matchId)
                    intent.putExtra("team1", matchItem.teamA)
                    intent.putExtra("team2", matchItem.teamB)
                    intent.putExtra("team_A", matchItem.teamAId)
                    intent.putExtra("team_B", matchItem.teamBId)
                    intent.putExtra("tournament_id", matchItem.tournamentId)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }

        }
    }

    /**
     * Picks the detail screen for a tapped history row. If the match is neither abandoned nor a
     * walkover, type 2 opens upcoming info, type 1 opens a live scoreboard and any other type
     * opens a finished scoreboard with heroes. If it is abandoned or a walkover, it opens a
     * finished scoreboard when either team has innings, and upcoming info otherwise.
     */
    private fun openMatchDetail(item: MultipleMatchItem) {

        // Both checks compare against localized string resources and ignore case, so they match
        // only if the server text equals the resource text in the current locale.
        if (!(item.matchResult.equals(getString(R.string.abandoned), true) || item.winby.equals(getString(R.string.walkover), true))) {
            if (item.type == 2) {
                val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                intent.putExtra("matchId", item.matchId)
                intent.putExtra("team1", item.teamA)
                intent.putExtra("team2", item.teamB)
                intent.putExtra("team_A", item.teamAId)
                intent.putExtra("team_B", item.teamBId)
                intent.putExtra("tournament_id", item.tournamentId)

                startActivity(intent)

            } else {

                val intent = Intent(activity, ScoreBoardActivity::class.java)
                // Type 1 is treated as live, so heroes are hidden. Every other type reaching this
                // branch is treated as finished.
                if (item.type == 1) {
                    intent.putExtra("isLiveMatch", true)
                    intent.putExtra("showHeroes", false)
                } else {
                    intent.putExtra("isLiveMatch", false)
                    intent.putExtra("showHeroes", true)
                }
                intent.putExtra("fromMatch", true)
                // Puts the team that batted first into the team1 and teamId_A slots. Example: if
                // batFirstTeamId equals teamBId, team1 becomes teamB and team_A_logo becomes
                // teamBLogo.
                if (item.batFirstTeamId == item.teamAId) {
                    intent.putExtra("team1", item.teamA)
                    intent.putExtra("team2", item.teamB)
                    intent.putExtra("teamId_A", item.teamAId)
                    intent.putExtra("teamId_B", item.teamBId)
                    intent.putExtra("team_A_logo", item.teamALogo)
                    intent.putExtra("team_B_logo", item.teamBLogo)

                } else {
                    intent.putExtra("team1", item.teamB)
                    intent.putExtra("team2", item.teamA)
                    intent.putExtra("teamId_A", item.teamBId)
                    intent.putExtra("teamId_B", item.teamAId)
                    intent.putExtra("team_A_logo", item.teamBLogo)
                    intent.putExtra("team_B_logo", item.teamALogo)

                }
                intent.putExtra("groundName", item.groundName)
                intent.putExtra("match_id", item.matchId)
                startActivity(intent)
            }

        } else {
            // An abandoned match counts as having a scorecard if either side has at least one
            // innings entry. A null innings list and an empty one are both treated as no innings.
            if ((item.teamAInnings != null && item.teamAInnings.size > 0) || (item.teamBInnings != null && item.teamBInnings.size > 0)) {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                if (item.batFirstTeamId == item.teamAId) {
                    intent.putExtra("team1", item.teamA)
                    intent.putExtra("team2", item.teamB)
                    intent.putExtra("teamId_A", item.teamAId)
                    intent.putExtra("teamId_B", item.teamBId)
                    intent.putExtra("team_A_logo", item.teamALogo)
                    intent.putExtra("team_B_logo", item.teamBLogo)

                } else {
                    intent.putExtra("team1", item.teamB)
                    intent.putExtra("team2", item.teamA)
                    intent.putExtra("teamId_A", item.teamBId)
                    intent.putExtra("teamId_B", item.teamAId)
                    intent.putExtra("team_A_logo", item.teamBLogo)
                    intent.putExtra("team_B_logo", item.teamALogo)

                }
                intent.putExtra("groundName", item.groundName)
                intent.putExtra("match_id", item.matchId)
                startActivity(intent)
            } else {
                val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                intent.putExtra("matchId", item.matchId)
                intent.putExtra("team1", item.teamA)
                intent.putExtra("team2", item.teamB)
                intent.putExtra("team_A", item.teamAId)
                intent.putExtra("team_B", item.teamBId)
                intent.putExtra("tournament_id", item.tournamentId)
                startActivity(intent)
            }
        }
        // Runs after every branch, so each of the screens above opens with the same slide
        // animation.
        Utils.activityChangeAnimationSlide(activity, true)
    }

    /**
     * Shows or hides the shared empty-state view. Showing it stretches the view to full height
     * with zero margins, a white background and horizontal padding of 25 dp on the detail text.
     * The title is always the upper-cased no_insights_viewed string, and only the detail text
     * comes from message.
     */
    private fun emptyViewVisibility(isEmptyVisible: Boolean, message: String) {
        if (isEmptyVisible) {
            // The cast assumes the empty view sits inside a RelativeLayout in
            // fragment_player_matches.
            val pm = viewEmpty.layoutParams as RelativeLayout.LayoutParams
            pm.setMargins(0, 0, 0, 0)
            pm.height = ViewGroup.LayoutParams.MATCH_PARENT
            viewEmpty.layoutParams = pm
            tvDetail.setPadding(Utils.convertDp2Pixels(activity, 25), 0, Utils.convertDp2Pixels(activity, 25), 0)
            viewEmpty.setBackgroundResource(R.color.white)
            viewEmpty.visibility = View.VISIBLE
            tvDetail.text = message
            tvTitle.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_gray))
            tvDetail.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_gray))
            // The same upper-cased string is passed as both the full text and the span text, so
            // the whole title receives the span style.
            val spannable = Utils.getSpanTextSingle(activity, getString(R.string.no_insights_viewed).toUpperCase(), getString(R.string.no_insights_viewed).toUpperCase())
            tvTitle.text = spannable
            ivImage.setImageResource(R.drawable.team_insights_blank_state)
        } else {
            viewEmpty.visibility = View.GONE
        }
    }

    /**
     * Opens the scoreboard for a row of the adapter's current data. Unlike openMatchDetail, it
     * passes the teams in A/B order without the batting-first swap, and it adds is_match_player
     * set to false.
     */
    private fun openScoreboardAt(position: Int) {
        // ignore positions beyond the loaded data
        if (position >= matchesAdapter!!.data.size) return

        if (matchesAdapter != null) {
            // open the scoreboard of the selected item
            if (matchesAdapter!!.data.size > 0 && position >= 0) {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                val item = matchesAdapter!!.data[position]
                if (item.type == 1) {
                    intent.putExtra("isLiveMatch", true)
                    intent.putExtra("showHeroes", false)
                } else {
                    intent.putExtra("isLiveMatch", false)
                    intent.putExtra("showHeroes", true)
                }
                intent.putExtra("fromMatch", true)
                intent.putExtra("team1", item.teamA)
                intent.putExtra("team2", item.teamB)
                intent.putExtra("teamId_A", item.teamAId)
                intent.putExtra("teamId_B", item.teamBId)
                intent.putExtra("team_A_logo", item.teamALogo)
                intent.putExtra("team_B_logo", item.teamBLogo)
                intent.putExtra("groundName", item.groundName)
                intent.putExtra("match_id", item.matchId)
                intent.putExtra("is_match_player", false)
                startActivity(intent)
            }
        }
    }

    /**
     * Starts a fresh first-page load (no page, no datetime, not a refresh) unless a request is
     * already running or the user is logged out.
     */
    fun calFilterMatches(filterMatchStr: String) {
        if (!isLoading && !NorviRex.getInstance().isLoggedOut) {
            getMyMatches(null, null, false)
        }
    }

    /**
     * Requests one page of viewed-insight history, 12 items per page. A null page and datetime
     * request the first page. isRefresh chooses between replacing the rows and appending them once
     * the adapter exists.
     */
    fun getMyMatches(page: Long?, datetime: Long?, isRefresh: Boolean) {
        // The spinner appears only when no earlier load has completed. Later load-more and refresh
        // requests rely on the adapter's own indicators instead.
        if (!isLoadComplete)
            progressBar.visibility = View.VISIBLE
        isLoadComplete = false
        isLoading = true
        txt_error.visibility = View.GONE
        // The call is queued under a tag that setTrialData also uses and that onStop cancels.
        ApiCallManager.enqueue("get_match_insights_history", NorviRex.apiService.getMatchInsightHistory(Utils.udid(activity), NorviRex.getInstance().accessToken2, page, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment has been detached. Touching the
                // synthetic views then would fail, so the callback returns early.
                if (!isAdded) return

                progressBar.visibility = View.GONE
                rvMatches.visibility = View.VISIBLE

                // On error, the flags are reset and the adapter's load-more footer is marked as
                // failed. The error message replaces the list only if nothing has been loaded yet,
                // so a failed page 2 keeps page 1 visible.
                if (err != null) {
                    isLoadComplete = true
                    isLoading = false
                    Logger.d("get_match_insights_history $err")
                    matchesAdapter?.loadMoreFail()

                    if (matches!!.size <= 0) {
                        txt_error.text = err.message
                        rvMatches.visibility = View.GONE
                        emptyViewVisibility(true, err.message)
                    }
                    return
                }
                // Stored before parsing, so that paging follows this response even if parsing
                // throws below.
                lastResponse = response
                // The response data is expected to be a Gson JsonArray; any other type fails this
                // cast.
                val responseArray = response!!.data as JsonArray
                Logger.d("get_match_insights_history $response")
                val newMatches = ArrayList<MultipleMatchItem>()
                try {
                    // The Gson array is converted through its string form into an org.json array,
                    // because MultipleMatchItem is built from a JSONObject.
                    val jsonArray = JSONArray(responseArray.toString())

                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        val jsonobject = jsonArray.getJSONObject(i)
                        newMatches.add(MultipleMatchItem(jsonobject))
                    }

                    // First successful load: the shared matches list becomes the adapter's backing
                    // data, and the click and load-more listeners are attached. Because the
                    // adapter is created only here, the touch listener is added only once.
                    if (matchesAdapter == null) {

                        matches!!.addAll(newMatches)
                        matchesAdapter = MyMatchesAdapter(activity, matches, false, null)
                        matchesAdapter!!.setEnableLoadMore(true)
                        rvMatches.adapter = matchesAdapter
                        rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
                            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                                // Ignores taps that arrive while the adapter holds no rows.
                                if (adapter == null || adapter.data.size <= 0)
                                    return

                                val item = (adapter.data as ArrayList<MultipleMatchItem>)[pos]
                                openMatchDetail(item)
                            }
                        })
                        matchesAdapter?.setOnLoadMoreListener(this@MatchesInsightsViewedFragment, rvMatches)


                        // A response with no page block is treated as a single complete page, so
                        // the load-more footer ends immediately.
                        if (lastResponse != null && (!lastResponse!!.hasPage())) {
                            matchesAdapter?.loadMoreEnd(true)
                        }


                    } else {
                        // A refresh clears both lists and hands the adapter the new page, then
                        // re-enables load-more in case an earlier response had ended it. A
                        // non-refresh response appends rows and closes the current load-more
                        // cycle.
                        if (isRefresh) {
                            matchesAdapter!!.data.clear()
                            matches!!.clear()
                            matches!!.addAll(newMatches)
                            matchesAdapter!!.setNewData(newMatches)
                            matchesAdapter!!.setEnableLoadMore(true)
                        } else {
                            matchesAdapter!!.addData(newMatches)
                            matchesAdapter!!.loadMoreComplete()
                        }
                        // A nextPage of 0 marks the last page. Example: after page 3 returns with
                        // nextPage 0, the footer shows its end state and no further requests are
                        // sent.
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            matchesAdapter?.loadMoreEnd(true)
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                isLoadComplete = true
                isLoading = false

                // Whether the empty state appears depends on the matches list after this response,
                // not on the size of the page just received.
                if (matches!!.size == 0) {
                    val message = getString(R.string.match_viewed_blank_state)
                    emptyViewVisibility(true, message)
                } else {
                    emptyViewVisibility(false, emptyText)
                }

            }

        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Only logs the result; nothing is reloaded here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.e("My matches", "onActivityResult")
    }


    /**
     * Inflates the layout that supplies rvMatches, progressBar, txt_error and the empty-view
     * widgets used by the synthetic imports.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_player_matches, container, false)
    }

    /**
     * Called by the adapter when the list is scrolled to its end. If the fragment is idle and the
     * last page reports a next page, it requests that page with the stored datetime from whichever
     * source is active, and returns.
     */
    override fun onLoadMoreRequested() {
        if (!isLoading && isLoadComplete) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                if (isTrialMode) {
                    setTrialData(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
                } else {
                    getMyMatches(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
                }
                return
            }
        }
        // In every other case, including a request still in flight, the footer is ended after 1.5
        // s, but only if a load has completed by then.
        Handler().postDelayed({
            if (isLoadComplete)
                matchesAdapter!!.loadMoreEnd(true)
        }, 1500)
    }


    /**
     * Pull-to-refresh: while idle and logged in, reloads from the first page with isRefresh set,
     * so the current rows are replaced rather than appended.
     */
    override fun onRefresh() {
        if (!isLoading && !NorviRex.getInstance().isLoggedOut) {
            if (isTrialMode)
                setTrialData(null, null, true)
            else
                getMyMatches(null, null, true)
        }

    }

    /**
     * When MatchesActivity reports a return from scoring, reloads the first page as a refresh
     * after 300 ms, provided the fragment is still attached and idle. This path always calls the
     * history endpoint, even in trial mode.
     */
    override fun onResume() {
        super.onResume()
        if (MatchesActivity.isBackFromScoring) {
            Handler().postDelayed({
                if (activity != null && !isLoading) {
                    println("Resume call")
                    getMyMatches(null, null, true)
                }
            }, 300)
        }
    }

    /**
     * Cancels the pending request by its tag before stopping. Because both endpoints share the
     * tag, a trial request is cancelled as well.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_match_insights_history")
        super.onStop()
    }

    /**
     * Sets up a vertical list and creates the matches list that both response callbacks and the
     * first adapter rely on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvMatches!!.layoutManager = LinearLayoutManager(activity)
        matches = ArrayList()
    }


    /**
     * Entry point for the first load. It does nothing while a request is running, and when the
     * user is logged out it only hides the spinner.
     */
    fun setData() {
        if (isLoading)
            return

        if (NorviRex.getInstance().isLoggedOut) {
            progressBar.visibility = View.GONE
        } else {
            progressBar.visibility = View.VISIBLE
            getMyMatches(null, null, false)
        }
    }

    /**
     * Same loading flow as getMyMatches, but against the trial insight endpoint with the MATCH
     * category and 10 items per page. It switches the fragment into trial mode for later refresh
     * and load-more calls. Rows tapped here open insight screens instead of scoreboards.
     */
    fun setTrialData(page: Long?, datetime: Long?, isRefresh: Boolean) {
        isTrialMode = true
        if (!isLoadComplete)
            progressBar.visibility = View.VISIBLE

        isLoadComplete = false
        isLoading = true
        txt_error.visibility = View.GONE

        // Sent under the same tag as the history request, so onStop cancels it too.
        ApiCallManager.enqueue("get_match_insights_history", NorviRex.apiService.getInsightTrialData(Utils.udid(activity), NorviRex.getInstance().accessToken2, "MATCH", page, datetime, 10), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                progressBar.visibility = View.GONE
                rvMatches.visibility = View.VISIBLE

                if (err != null) {
                    isLoadComplete = true
                    isLoading = false
                    Logger.d("get_match_insights_history $err")
                    matchesAdapter?.loadMoreFail()

                    if (matches!!.size <= 0) {
                        txt_error.text = err.message
                        rvMatches.visibility = View.GONE
                        emptyViewVisibility(true, err.message)
                    }
                    return
                }
                lastResponse = response
                val responseArray = response!!.data as JsonArray
                Logger.d("get_match_insights_history $response")
                val newMatches = ArrayList<MultipleMatchItem>()
                try {
                    val jsonArray = JSONArray(responseArray.toString())

                    val len = jsonArray.length()
                    for (i in 0 until len) {
                        val jsonobject = jsonArray.getJSONObject(i)
                        newMatches.add(MultipleMatchItem(jsonobject))
                    }

                    if (matchesAdapter == null) {

                        matches!!.addAll(newMatches)
                        matchesAdapter = MyMatchesAdapter(activity, matches, false, null)
                        matchesAdapter!!.setEnableLoadMore(true)
                        rvMatches.adapter = matchesAdapter
                        rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
                            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {
                                if (adapter == null || adapter.data.size <= 0)
                                    return
                                val item = (adapter.data as ArrayList<MultipleMatchItem>)[pos]

                                // Only type 3 rows open an insight screen. Every other type shows
                                // a warning bar saying that live matches have no match insight.
                                if (item.type == 3) {
                                    // An abandoned or walkover match opens the past-insight screen
                                    // only if either team has innings, and otherwise the
                                    // upcoming-match screen. Every other type 3 match opens the
                                    // past-insight screen directly.
                                    if ((item.matchResult.equals(getString(R.string.abandoned), true) || item.winby.equals(getString(R.string.walkover), true))) {
                                        if ((item.teamAInnings != null && item.teamAInnings.size > 0) || (item.teamBInnings != null && item.teamBInnings.size > 0)) {
                                            val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                            intent.putExtra("match_id", item.matchId)
                                            // The past-insight screen is told that it was opened
                                            // from the insights history.
                                            intent.putExtra("pro_from_tag", "InsightsHistory")
                                            startActivity(intent)
                                            Utils.activityChangeAnimationSlide(activity, true)
                                        } else {
                                            val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
                                            intent.putExtra("matchId", item.matchId)
                                            intent.putExtra("team1", item.teamA)
                                            intent.putExtra("team2", item.teamB)
                                            intent.putExtra("team_A", item.teamAId)
                                            intent.putExtra("team_B", item.teamBId)
                                            intent.putExtra("tournament_id", item.tournamentId)
                                            startActivity(intent)
                                        }
                                    } else {
                                        val intent = Intent(activity, PastMatchInsightActivityKT::class.java)
                                        intent.putExtra("match_id", item.matchId)
                                        intent.putExtra("pro_from_tag", "InsightsHistory")
                                        startActivity(intent)
                                        Utils.activityChangeAnimationSlide(activity, true)
                                    }
                                } else {
                                    // The warning bar is shown only while the fragment is still
                                    // attached to an activity.
                                    activity?.let { activity ->
                                        activity.showBottomWarningBar(getString(R.string.no_match_insight_for_live_match))
                                    }
                                }
                            }
                        })
                        matchesAdapter?.setOnLoadMoreListener(this@MatchesInsightsViewedFragment, rvMatches)

                        if (lastResponse != null && (!lastResponse!!.hasPage())) {
                            matchesAdapter?.loadMoreEnd(true)
                        }

                    } else {
                        if (isRefresh) {
                            matchesAdapter!!.data.clear()
                            matches!!.clear()
                            matches!!.addAll(newMatches)
                            matchesAdapter!!.setNewData(newMatches)
                            matchesAdapter!!.setEnableLoadMore(true)
                        } else {
                            matchesAdapter!!.addData(newMatches)
                            matchesAdapter!!.loadMoreComplete()
                        }
                        // As in getMyMatches, a nextPage of 0 ends load-more after this page.
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            matchesAdapter?.loadMoreEnd(true)
                        }

                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                isLoadComplete = true
                isLoading = false

                if (matches!!.size == 0) {
                    val message = getString(R.string.match_viewed_blank_state)
                    emptyViewVisibility(true, message)
                } else {
                    emptyViewVisibility(false, emptyText)
                }
            }
        })
    }


    companion object {
        private const val LIST_LIMIT_SMALL = 3
        private const val LIST_LIMIT_LARGE = 5
    }
}
