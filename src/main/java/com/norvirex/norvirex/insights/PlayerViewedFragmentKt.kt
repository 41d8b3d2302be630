/*
 * Shows a three-column grid of either players or teams that the user has viewed, loaded page by
 * page from the insights history endpoint or the trial-data endpoint, with pull-to-refresh and
 * load-more. setFilterType and setTrialData choose the filter, the player or team mode and the
 * source, then start a first-page load. After that, onRefresh and onLoadMoreRequested pick one of
 * four loaders based on trial and playerMode. Each loader marks a request in flight, enqueues the
 * call, and in its callback parses the JSON array, creates, resets or extends the matching
 * adapter, keeps lastResponse for the next page cursor, and shows or hides the empty view. The
 * loading, loaded, isRefresh and lastResponse fields are shared by all four loaders and gate every
 * later refresh and page request.
 */
package com.norvirex.norvirex.insights

import kotlinx.android.synthetic.main.include_empty_view.tvTitle
import kotlinx.android.synthetic.main.include_empty_view.tvDetail
import kotlinx.android.synthetic.main.include_empty_view.ivImage
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.User
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_player_matches.*

import org.json.JSONArray
import org.json.JSONException

/**
 * The fragment is itself the pull-to-refresh listener and the load-more listener; the loaders
 * register it with each adapter when they create it, so onLoadMoreRequested fires only once an
 * adapter exists.
 */
class PlayerViewedFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stays null until the first non-empty player page arrives, which is why most calls on it use
     * the safe-call operator.
     */
    internal var playerAdapter: PlayerViewedAdapter? = null
    internal var teamAdapter: TeamAdapter? = null
    /**
     * True once the latest request has returned, with either an error or a response, and false
     * while it is in flight. It decides whether a loader shows the progress bar and whether
     * onLoadMoreRequested may fetch another page.
     */
    private var loaded = false
    /**
     * Set only by setTrialData and never cleared in this class, so once it is set, refreshes and
     * load-more requests go to the trial-data endpoint.
     */
    private var trial = false
    /**
     * Holds the most recent successful response; its page supplies the nextPage and datetime
     * cursor for the following request and the end-of-list test.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the start of a loader until its callback runs; while it is set, onRefresh does
     * nothing and onLoadMoreRequested takes its delayed branch.
     */
    private var loading = false
    /**
     * Tells a callback to replace the existing rows instead of appending. It is cleared only after
     * a non-empty page has been handled, so it stays set through errors and empty pages.
     */
    var isRefresh = false
    /**
     * Request code that onActivityResult compares against.
     */
    val QUIZ_POLL = 7

    /**
     * Parallel lists that the loaders fill; their sizes, not the adapters' sizes, decide whether
     * the blank state or an error message is shown.
     */
    internal var playerDataSet = arrayListOf<Player>()
    internal var teamDataSet = arrayListOf<Team>()

    /**
     * Chooses the player or team loaders, the adapter opened on tap and the blank-state image; set
     * by setFilterType and setTrialData.
     */
    private var playerMode = true
    /**
     * Passed unchanged to both endpoints as the filter argument.
     */
    private var filterType = ""

    /**
     * Loads one page of viewed players from the history endpoint. Null nextPage and datetime ask
     * for the first page; onLoadMoreRequested passes the values from lastResponse.page. The final
     * argument, 12, is the requested page size.
     */
    fun loadPlayerHistory(nextPage: Long?, datetime: Long?) {
        // loaded is still false only before the first response or while an earlier request is
        // pending, so only that first load shows the spinner; pull-to-refresh and load-more have
        // their own indicators.
        if (!loaded) {
            progressBar.visibility = View.VISIBLE
        }
        loaded = false
        loading = true

        // The "getInsightHistory" tag is what onStop cancels, so a player request still pending
        // when the fragment stops is dropped.
        ApiCallManager.enqueue("getInsightHistory", NorviRex.apiService.getInsightHistory(Utils.udid(activity), NorviRex.getInstance().accessToken2, filterType, nextPage, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment has been detached; returning here
                // avoids touching views and resources that no longer belong to an attached
                // fragment.
                if (!isAdded) return

                progressBar.visibility = View.GONE
                if (err != null) {
                    loaded = true
                    loading = false
                    playerAdapter?.loadMoreFail()

                    // When rows are already listed, an error only marks load-more as failed and
                    // leaves the list visible; the error text replaces the grid only when nothing
                    // has loaded yet.
                    if (playerDataSet.size > 0) return

                    emptyViewVisibility(true, err.message!!)
                    return
                }

                lastResponse = response
                // An empty page also ends this load, so later refreshes and pages are not ignored.
                loaded = true
                loading = false
                val data: JSONArray?
                try {
                    Logger.d("getInsightHistory $response")
                    data = response!!.jsonArray
                    // A missing or empty array skips all adapter work and goes straight to the
                    // end-of-list and empty-state checks below.
                    if (data != null && data.length() > 0) {
                        val list = arrayListOf<Player>()
                        for (i in 0 until data.length()) {
                            val jPlayer = data.getJSONObject(i)
                            val player = Player(jPlayer)
                            list.add(player)
                        }

                        // The first non-empty page builds the adapter from this list, attaches it
                        // and registers this fragment for load-more; playerDataSet receives the
                        // same rows.
                        if (playerAdapter == null) {
                            playerDataSet.addAll(list)
                            playerAdapter = PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, list)
                            playerAdapter?.setEnableLoadMore(true)
                            rvMatches.adapter = playerAdapter
                            playerAdapter?.setOnLoadMoreListener(this@PlayerViewedFragmentKt, rvMatches)

                            // A response with no page information is treated as a single page, so
                            // load-more is closed immediately.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // After a switch from team mode the grid may still show teamAdapter,
                            // so the player adapter is put back before its data changes.
                            if (rvMatches.adapter !== playerAdapter) rvMatches.adapter = playerAdapter
                            // On a refresh the current rows in both the adapter and playerDataSet
                            // are replaced by this first page, and load-more is enabled again
                            // because an earlier end may have disabled it.
                            if (isRefresh) {
                                playerAdapter!!.data.clear()
                                playerDataSet.clear()
                                playerDataSet.addAll(list)
                                playerAdapter?.setNewData(list)
                                playerAdapter?.setEnableLoadMore(true)
                            } else {
                                playerAdapter?.addData(list)
                                playerAdapter?.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page. For example, if the page
                            // reports nextPage 0 after this append, load-more is closed and the
                            // footer shows no further spinner.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                        }
                        // isRefresh is cleared only here, after a non-empty page, so an empty or
                        // failed refresh leaves it set for the next response.
                        loaded = true
                        loading = false
                        isRefresh = false
                    }

                    // This end check is repeated outside the non-empty branch so that an empty
                    // final page also closes load-more.
                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        playerAdapter?.loadMoreEnd(true)
                    }

                    // The blank-state text appears only when the dataset is still empty after this
                    // response, so an empty later page never hides rows that are already listed.
                    if (playerDataSet.size == 0) {
                        emptyViewVisibility(true, getString(R.string.player_viewed_blank_state))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Team counterpart of loadPlayerHistory: it calls the same history endpoint and fills
     * teamAdapter and teamDataSet with Team rows built from each JSON object.
     */
    fun loadTeamHistory(nextPage: Long?, datetime: Long?) {
        if (!loaded) {
            progressBar.visibility = View.VISIBLE
        }
        loaded = false
        loading = true

        // This call is tagged "getAllLanvoDexData", so onStop, which cancels only
        // "getInsightHistory", leaves it running; the isAdded check in the callback still guards
        // it.
        ApiCallManager.enqueue("getAllLanvoDexData", NorviRex.apiService.getInsightHistory(Utils.udid(activity), NorviRex.getInstance().accessToken2, filterType, nextPage, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                // The spinner is hidden before the error check, so both failure and success clear
                // it.
                progressBar.visibility = View.GONE
                if (err != null) {
                    loaded = true
                    loading = false
                    teamAdapter?.loadMoreFail()

                    // As in the player loader, an error replaces the grid only when no team rows
                    // are listed yet.
                    if (teamDataSet.size > 0) return
                    emptyViewVisibility(true, err.message!!)
                    return
                }

                lastResponse = response
                // An empty page also ends this load, so later refreshes and pages are not ignored.
                loaded = true
                loading = false
                val data: JSONArray?
                try {
                    Logger.d("getAllLanvoDexData $response")
                    data = response!!.jsonArray
                    // Team rows are parsed the same way as player rows; each element becomes one
                    // Team.
                    if (data != null && data.length() > 0) {
                        val list = arrayListOf<Team>()
                        for (i in 0 until data.length()) {
                            val jPlayer = data.getJSONObject(i)
                            val player = Team(jPlayer)
                            list.add(player)
                        }
                        // The first non-empty page creates a TeamAdapter with the team grid row
                        // layout and registers load-more on the same RecyclerView that the player
                        // adapter uses.
                        if (teamAdapter == null) {
                            teamDataSet.addAll(list)
                            teamAdapter = TeamAdapter(R.layout.raw_team_data_grid_activity, list, activity, true)
                            teamAdapter?.setEnableLoadMore(true)
                            rvMatches.adapter = teamAdapter
                            teamAdapter?.setOnLoadMoreListener(this@PlayerViewedFragmentKt, rvMatches)

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // Restores the team adapter if the grid was last showing player rows.
                            if (rvMatches.adapter !== teamAdapter) rvMatches.adapter = teamAdapter
                            // On refresh the old rows are dropped and the first page is shown
                            // again.
                            if (isRefresh) {
                                teamAdapter!!.data.clear()
                                teamDataSet.clear()
                                teamDataSet.addAll(list)
                                teamAdapter?.setNewData(list)
                                teamAdapter?.setEnableLoadMore(true)
                            } else {
                                // On load more the parsed rows are appended to teamAdapter and
                                // teamDataSet, and the load-more state is completed.
                                teamDataSet.addAll(list)
                                teamAdapter?.addData(list)
                                teamAdapter?.loadMoreComplete()
                            }

                            // As in the player loader, a nextPage of 0 closes load-more after the
                            // page has been merged.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                        isRefresh = false
                    }

                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        teamAdapter?.loadMoreEnd(true)
                    }

                    // Uses the team blank-state string; the image is chosen separately by
                    // emptyViewVisibility from playerMode.
                    if (teamDataSet.size == 0) {
                        emptyViewVisibility(true, getString(R.string.team_viewed_blank_state))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Same flow as loadPlayerHistory but calls the trial-data endpoint; onLoadMoreRequested and
     * onRefresh route here when trial is set and playerMode is true.
     */
    fun loadPlayerTrialData(nextPage: Long?, datetime: Long?) {
        if (!loaded) {
            progressBar.visibility = View.VISIBLE
        }
        loaded = false
        loading = true

        // Shares the "getInsightHistory" tag, so onStop also cancels a pending trial player
        // request.
        ApiCallManager.enqueue("getInsightHistory", NorviRex.apiService.getInsightTrialData(Utils.udid(activity), NorviRex.getInstance().accessToken2, filterType, nextPage, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                progressBar.visibility = View.GONE
                if (err != null) {
                    loaded = true
                    loading = false
                    playerAdapter?.loadMoreFail()

                    if (playerDataSet.size > 0) return

                    emptyViewVisibility(true, err.message!!)
                    return
                }

                lastResponse = response
                // An empty page also ends this load, so later refreshes and pages are not ignored.
                loaded = true
                loading = false
                val data: JSONArray?
                try {
                    Logger.d("getInsightHistory $response")
                    data = response!!.jsonArray
                    if (data != null && data.length() > 0) {
                        val list = arrayListOf<Player>()
                        for (i in 0 until data.length()) {
                            val jPlayer = data.getJSONObject(i)
                            val player = Player(jPlayer)
                            list.add(player)
                        }

                        // The first non-empty trial page creates and attaches the player adapter
                        // just as the history loader does.
                        if (playerAdapter == null) {
                            playerDataSet.addAll(list)
                            playerAdapter = PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, list)
                            playerAdapter?.setEnableLoadMore(true)
                            rvMatches.adapter = playerAdapter
                            playerAdapter?.setOnLoadMoreListener(this@PlayerViewedFragmentKt, rvMatches)

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // Refresh replaces the rows, and load-more appends them, as in the
                            // history loader.
                            if (isRefresh) {
                                playerAdapter!!.data.clear()
                                playerDataSet.clear()
                                playerDataSet.addAll(list)
                                playerAdapter?.setNewData(list)
                                playerAdapter?.setEnableLoadMore(true)
                            } else {
                                playerAdapter?.addData(list)
                                playerAdapter?.loadMoreComplete()
                            }

                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                        isRefresh = false
                    }

                    // Also closes load-more when the final trial page is empty.
                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        playerAdapter?.loadMoreEnd(true)
                    }

                    if (playerDataSet.size == 0) {
                        emptyViewVisibility(true, getString(R.string.player_viewed_blank_state))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Team counterpart of loadPlayerTrialData, calling the trial-data endpoint and filling
     * teamAdapter and teamDataSet.
     */
    fun loadTeamTrialData(nextPage: Long?, datetime: Long?) {
        if (!loaded) {
            progressBar.visibility = View.VISIBLE
        }
        loaded = false
        loading = true

        // Tagged "getAllLanvoDexData", so onStop does not cancel it; only the isAdded check in the
        // callback protects the views.
        ApiCallManager.enqueue("getAllLanvoDexData", NorviRex.apiService.getInsightTrialData(Utils.udid(activity), NorviRex.getInstance().accessToken2, filterType, nextPage, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                progressBar.visibility = View.GONE
                if (err != null) {
                    loaded = true
                    loading = false
                    teamAdapter?.loadMoreFail()

                    if (teamDataSet.size > 0) return
                    emptyViewVisibility(true, err.message!!)
                    return
                }

                lastResponse = response
                // An empty page also ends this load, so later refreshes and pages are not ignored.
                loaded = true
                loading = false
                val data: JSONArray?
                try {
                    Logger.d("getAllLanvoDexData $response")
                    data = response!!.jsonArray
                    if (data != null && data.length() > 0) {
                        val list = arrayListOf<Team>()
                        for (i in 0 until data.length()) {
                            val jPlayer = data.getJSONObject(i)
                            val player = Team(jPlayer)
                            list.add(player)
                        }
                        // Same adapter creation, reset and append steps as loadTeamHistory, using
                        // the trial response instead.
                        if (teamAdapter == null) {
                            teamDataSet.addAll(list)
                            teamAdapter = TeamAdapter(R.layout.raw_team_data_grid_activity, list, activity, true)
                            teamAdapter?.setEnableLoadMore(true)
                            rvMatches.adapter = teamAdapter
                            teamAdapter?.setOnLoadMoreListener(this@PlayerViewedFragmentKt, rvMatches)

                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            if (isRefresh) {
                                teamAdapter!!.data.clear()
                                teamDataSet.clear()
                                teamDataSet.addAll(list)
                                teamAdapter?.setNewData(list)
                                teamAdapter?.setEnableLoadMore(true)
                            } else {
                                teamDataSet.addAll(list)
                                teamAdapter?.addData(list)
                                teamAdapter?.loadMoreComplete()
                            }

                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                        isRefresh = false
                    }

                    // Also closes load-more when the final trial page is empty.
                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                        teamAdapter?.loadMoreEnd(true)
                    }

                    if (teamDataSet.size == 0) {
                        emptyViewVisibility(true, getString(R.string.team_viewed_blank_state))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    // showing empty view
    fun emptyViewVisibility(isEmptyVisible: Boolean, errorMsg: String) {
        // When shown, the empty view is stretched to full height with zero margins, given a white
        // background and horizontal text padding of 25 dp converted to pixels, and filled with the
        // message, a dark gray uppercase title and an image; when hidden, only its visibility
        // changes.
        if (isEmptyVisible) {
            val params = viewEmpty.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT
            viewEmpty.layoutParams = params
            tvDetail.setPadding(Utils.convertDp2Pixels(activity, 25), 0, Utils.convertDp2Pixels(activity, 25), 0)
            viewEmpty.setBackgroundResource(R.color.white)
            viewEmpty.visibility = View.VISIBLE
            tvDetail.text = errorMsg
            tvTitle.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_gray))
            tvDetail.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_gray))
            tvTitle.text = Utils.getSpanTextSingle(activity, getString(R.string.no_insights_viewed).toUpperCase(), getString(R.string.no_insights_viewed).toUpperCase())

            // The image follows the current playerMode, so it matches whichever loader produced
            // the empty result.
            if (playerMode) {
                ivImage.setImageResource(R.drawable.players_insights_blank_state)
            } else {
                ivImage.setImageResource(R.drawable.team_insights_blank_state)
            }
        } else {
            viewEmpty.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == QUIZ_POLL && data != null) {
            data.hasExtra("attempted")
        }
    }

    /**
     * The inflated layout supplies rvMatches, progressBar and viewEmpty, which the loaders read
     * through synthetic accessors, so a load must not start before this view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player_matches, container, false)
    }

    /**
     * A new page is fetched only when no request is in flight, the last one has returned, and
     * lastResponse reports a page with a next page; its nextPage and datetime become the cursor
     * for the loader chosen by trial and playerMode.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loading && loaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            if (trial) {
                if (playerMode) {
                    loadPlayerTrialData(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                } else {
                    loadTeamTrialData(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                }
            } else {
                if (playerMode) {
                    loadPlayerHistory(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                } else {
                    loadTeamHistory(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                }
            }
        } else {
            // Otherwise, after 1500 ms, load-more on playerAdapter is closed if the latest request
            // has returned by then. The check runs later, not at once, so a request that is in
            // flight at the time of the call can finish first.
            Handler().postDelayed({
                if (loaded) {
                    playerAdapter?.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * Ignored while a request is in flight. Otherwise it marks the next response as a replacement
     * and requests the first page, using null for both cursor values, from the loader that matches
     * trial and playerMode.
     */
    override fun onRefresh() {
        if (!loading) {
            isRefresh = true
            if (trial) {
                if (playerMode) {
                    loadPlayerTrialData(null, null)
                } else {
                    loadTeamTrialData(null, null)
                }
            } else {
                if (playerMode) {
                    loadPlayerHistory(null, null)
                } else {
                    loadTeamHistory(null, null)
                }
            }
        }
    }

    /**
     * Only calls enqueued under the "getInsightHistory" tag are cancelled. Team loads use
     * "getAllLanvoDexData".
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getInsightHistory")
    }

    /**
     * The grid uses three vertical staggered columns through
     * WrapContentStaggeredGridLayoutManager, and a single touch listener handles taps for
     * whichever adapter is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvMatches.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.background_color_old))
        val layoutManager = WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rvMatches.layoutManager = layoutManager

        rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val currentUser: User = NorviRex.getInstance().currentUser!!
                // Only users whose isPro equals 1 get a response to a tap; for other users the tap
                // does nothing.
                if (currentUser.isPro == 1) {
                    // A pro user on a device that is not marked valid gets the devices dialog
                    // instead of the insights screen.
                    if (currentUser.isValidDevice == 1) {
                        if (playerMode) {
                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            // The tapped position indexes the player adapter's own data list, and
                            // that row's pkPlayerId goes to the insights screen along with a
                            // source tag.
                            intent.putExtra("playerId", playerAdapter?.data!![position].pkPlayerId)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            startActivity(intent)
                        } else {
                            val intent = Intent(activity, TeamInsighsActivity::class.java)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            // The team id is sent as a string, read from the tapped row of
                            // teamAdapter.
                            intent.putExtra("teamId", teamAdapter!!.data[position].pk_teamID.toString())
                            startActivity(intent)
                        }
                    } else {
                        // The dialog is shown through the child fragment manager with no title and
                        // can be dismissed by the user.
                        val fm = childFragmentManager
                        val devicesFragment = DevicesFragment.newInstance()
                        devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        devicesFragment.isCancelable = true
                        devicesFragment.show(fm, "fragment_alert")
                    }
                }
            }
        })
    }

    /**
     * Sets the filter and the mode and marks the next response as a refresh, so its first page
     * replaces whatever is listed. It calls the history loaders whatever trial is set to. Without
     * a network connection nothing is requested, and isRefresh stays set for the next load.
     */
    fun setFilterType(type: String, isPlayer: Boolean) {
        this.filterType = type
        this.playerMode = isPlayer
        isRefresh = true
        if (Utils.isNetworkAvailable(activity)) {
            if (playerMode) {
                loadPlayerHistory(null, null)
            } else {
                loadTeamHistory(null, null)
            }
        }
    }

    /**
     * Switches this fragment to the trial-data endpoint for all later loads and starts a
     * first-page request for the chosen mode when a network connection is available. Unlike
     * setFilterType, it leaves isRefresh unchanged.
     */
    fun setTrialData(type: String, isPlayer: Boolean) {
        this.trial = true
        this.filterType = type
        this.playerMode = isPlayer
        if (Utils.isNetworkAvailable(activity)) {
            if (playerMode) {
                loadPlayerTrialData(null, null)
            } else {
                loadTeamTrialData(null, null)
            }
        }
    }
}
