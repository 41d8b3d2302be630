/*
 * Shows a three-column grid of insights history, either players or teams, fetched page by page
 * from one of two API endpoints; a tap opens a detail screen for pro users. A host calls
 * loadInsights or loadSecondaryInsights to set the insight type, the player-or-team mode and, for
 * the second, the endpoint, and every later refresh and load-more reuses those choices. Four
 * near-identical loaders send the request, parse the JSON array into models, and then create the
 * adapter on first data, replace its data on refresh, or append a page. The flags listLoaded and
 * loadingInProgress, plus the stored lastResponse and its page info, keep refresh and load-more
 * from starting while a request is in flight, and the blank state appears whenever the backing
 * list is empty.
 */
package com.norvirex.norvirex.insights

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
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.PlayerMatchesBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.PlayerViewedAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.insights.team.TeamInsighsActivity
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.User
import logging.Logger
import org.json.JSONException
import utils.AppUtils
import java.util.Locale

/**
 * Implements both the swipe-refresh and the adapter load-more callbacks; the load-more listener is
 * registered on each adapter when it is created, while nothing in this class registers it as a
 * refresh listener.
 */
class InsightsHistoryFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the async callbacks reach views
     * through safe calls or after the null check in showBlankState, so a late response does not
     * touch a destroyed view.
     */
    private var binding: PlayerMatchesBinding? = null
    /**
     * Created by the first successful non-empty response of the matching mode and reused
     * afterwards; null until then, so load-more end calls on it are skipped through safe calls.
     */
    var teamAdapter: TeamAdapter? = null
    var playerAdapter: PlayerViewedAdapter? = null
    /**
     * False from the start of each request until its callback, and also false before the first
     * load; this is what shows the progress bar only on the initial fetch and keeps the delayed
     * loadMoreEnd from firing mid-request.
     */
    private var listLoaded = false
    /**
     * Set by each loader before enqueueing and cleared in every callback path after the isAdded
     * check; onRefresh and onLoadMoreRequested start nothing while it is true.
     */
    private var loadingInProgress: Boolean = false
    /**
     * Set by loadSecondaryInsights and never reset in this class; loadInsights calls the primary
     * loaders directly but leaves this flag as it is, and refresh and load-more follow the flag.
     */
    private var useSecondaryApi: Boolean = false
    /**
     * Latest successful response; its page nextPage and datetime feed the next load-more request,
     * and nextPage == 0 marks the last page. Error responses leave it unchanged.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Public flag read by the loaders: when true and an adapter already exists, the response
     * replaces the list instead of being appended. Successful and JSON-failing callbacks set it
     * back to false; nothing in this class sets it to true.
     */
    var isRefreshing: Boolean = false
    /**
     * players and teams decide between the blank state and the grid. Each is filled when its
     * adapter is created and on refresh, but pages appended with addData are not added, so its
     * size reflects the first or refreshed page.
     */
    var players: ArrayList<Player> = ArrayList()
    var teams: ArrayList<Team> = ArrayList()
    /**
     * Selects player or team for loaders, taps, load-more ending and the blank-state image; true
     * until a load method sets it.
     */
    private var isPlayerMode: Boolean = true
    /**
     * Passed unchanged as the type argument to both endpoints; empty until a load method sets it.
     */
    private var insightType = ""
    private val REQUEST_CODE = 7

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = PlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view tree; callbacks arriving later
        // see null and skip view work.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvMatches?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.background_color_old))

        // Three vertical columns; rows from either adapter are laid out in this grid.
        binding?.rvMatches?.layoutManager = WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)

        // RECYCLER ITEM CLICK LISTENER
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            // position indexes the adapter of the current mode, so isPlayerMode must match the
            // adapter attached to rvMatches when the tap happens.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //is applicable for premium user valid device
                val user: User = NorviRex.getInstance().currentUser!!
                // Users whose isPro is not 1 get no reaction to a tap; pro users whose
                // isValidDevice is not 1 get InsightsAlertFragment instead of a detail screen.
                if (user.isPro == 1) {
                    if (user.isValidDevice == 1) {
                        if (isPlayerMode) {
                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            // The player id is sent as pkPlayerId under playerId, while the team
                            // branch below sends pk_teamID converted to a String under teamId.
                            intent.putExtra("playerId", (playerAdapter!!.data[position] as Player).pkPlayerId)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            startActivity(intent)
                        } else {
                            val intent = Intent(activity, TeamInsighsActivity::class.java)
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            intent.putExtra("teamId",
                                    teamAdapter!!.data[position].pk_teamID.toString())
                            startActivity(intent)
                        }
                    } else {
                        // The child fragment manager ties the dialog to this fragment; it is shown
                        // under the tag fragment_alert and can be dismissed by the user.
                        val fm = childFragmentManager
                        val alertFragment = InsightsAlertFragment.newInstance()
                        // No title bar; theme 0 lets DialogFragment pick its default theme.
                        alertFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        alertFragment.isCancelable = true
                        alertFragment.show(fm, "fragment_alert")
                    }
                }
            }
        })

    }

    /**
     * Restarts from the first page (null page and datetime) on the endpoint and mode already
     * chosen, and is ignored while a request runs. It does not set isRefreshing, so with an
     * existing adapter the result is appended unless a caller sets that flag first.
     */
    override fun onRefresh() {
        if (!loadingInProgress) {
            if (useSecondaryApi) {
                if (isPlayerMode) {
                    loadPlayerInsightsSecondary(null, null)
                } else {
                    loadTeamQuizPollsSecondary(null, null)
                }
            } else {
                if (isPlayerMode) {
                    loadPlayerInsights(null, null)
                } else {
                    loadTeamQuizPolls(null, null)
                }
            }
        }
    }

    /**
     * Requests the next page only when no request is running, the last one finished, a response is
     * stored and its page reports a next page; the page's nextPage and datetime are passed back
     * unchanged.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (!loadingInProgress) {
            // A response without page info, or whose page reports no next page, goes to the else
            // branch and load-more is ended instead.
            if (listLoaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                if (useSecondaryApi) {
                    if (isPlayerMode) {
                        loadPlayerInsightsSecondary(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    } else {
                        loadTeamQuizPollsSecondary(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    }
                } else {
                    if (isPlayerMode) {
                        loadPlayerInsights(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    } else {
                        loadTeamQuizPolls(lastResponse!!.page.nextPage, lastResponse!!.page.datetime)
                    }
                }
            } else {
                // Waits 1.5 s and ends load-more on the current mode's adapter only if listLoaded
                // is still true then, so a request started in the meantime is not cut off.
                Handler().postDelayed({
                    if (listLoaded) {
                        if (isPlayerMode) playerAdapter?.loadMoreEnd(true) else teamAdapter?.loadMoreEnd(true)
                    }
                }, 1500)
            }
        } else {
            // Same delayed end while a request is running: if that request is still open after 1.5
            // s, listLoaded is false and nothing happens, and its own callback settles the
            // load-more state.
            Handler().postDelayed({
                if (listLoaded) {
                    if (isPlayerMode) playerAdapter?.loadMoreEnd(true) else teamAdapter?.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * Shows the full-height empty view with the given detail text, or hides it; it returns early
     * once the view is destroyed. Callers pass either the server error message or a mode-specific
     * blank-state string.
     */
    private fun showBlankState(isShow: Boolean, message: String) {
        if (binding == null) {
            return
        }
        if (isShow) {
            // Zero margins and MATCH_PARENT height make the empty view cover the whole area; the
            // cast requires the empty view's parent to be a RelativeLayout.
            val param = binding!!.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            param.setMargins(0, 0, 0, 0)
            param.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding!!.viewEmpty.root.layoutParams = param
            // 25 dp side padding converted to pixels for the screen density; top and bottom stay
            // 0.
            binding!!.viewEmpty.tvDetail.setPadding(
                    AppUtils.dpToPx(activity, 25),
                    0,
                    AppUtils.dpToPx(activity, 25),
                    0
            )
            binding!!.viewEmpty.root.setBackgroundResource(R.color.white)
            binding!!.viewEmpty.root.visibility = View.VISIBLE
            binding!!.viewEmpty.btnAction.visibility = View.GONE   // the blank state has no action here
            binding!!.viewEmpty.tvDetail.text = message

            binding!!.viewEmpty.tvTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            binding!!.viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // The uppercased no_insights_viewed string is passed as both the text and the second
            // argument of getSpannableString; uppercasing uses the device locale.
            binding!!.viewEmpty.tvTitle.text =
                    AppUtils.getSpannableString(
                            activity, getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()), getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()))

            // The image follows the current mode, so a blank state shown before a mode switch
            // keeps the old image until shown again.
            if (isPlayerMode) {
                binding?.viewEmpty?.ivImage!!.setImageResource(R.drawable.players_insights_blank_state)
            } else {
                binding?.viewEmpty?.ivImage!!.setImageResource(R.drawable.team_insights_blank_state)
            }
        } else {
            // Hiding only changes visibility; the layout and texts set earlier stay for the next
            // show.
            binding!!.viewEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Fetches one page of player history from getInsightHistory under the tag getInsightHistory; a
     * null nextPage and datetime request the first page. The other three loaders repeat these
     * steps with a different endpoint, model or adapter.
     */
    private fun loadPlayerInsights(nextPage: Long?, datetime: Long?) {
        // The progress bar appears only while no list has finished loading, before the first
        // response or while an earlier request is still open; load-more pages rely on the
        // adapter's load-more view.
        if (!listLoaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        // Both flags are set before enqueueing, and every callback path after the isAdded check
        // resets them, which re-enables refresh and load-more.
        listLoaded = false
        loadingInProgress = true
        ApiClient.enqueue("getInsightHistory", NorviRex.apiService.getInsightHistory(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, insightType, nextPage, datetime,12), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // A response arriving after the fragment is detached is dropped before touching
                // views or getString, which need an attached fragment; the flags keep their
                // in-flight values in that case.
                if (!isAdded) {
                    return
                }

                binding?.progressBar?.visibility = View.GONE
                // On error, load-more shows its failure state and an already filled list stays on
                // screen; only an empty list is replaced by the blank state with the server's
                // error message.
                if (error != null) {
                    listLoaded = true
                    loadingInProgress = false

                    playerAdapter?.loadMoreFail()

                    if (players.size > 0) {
                        return
                    }

                    showBlankState(true, error.message)

                } else {
                    // Stored before parsing so the paging checks below and the next
                    // onLoadMoreRequested use this response.
                    lastResponse = baseResponse

                    Logger.debug("getInsightHistory $baseResponse")
                    try {
                        val dd = baseResponse!!.jsonArray
                        // An empty or missing array adds nothing; the loading flags are reset
                        // below and the paging check and blank state still run.
                        if (null != dd && dd.length() > 0) {
                            // Each array element becomes one Player through its JSON constructor;
                            // a non-object element makes getJSONObject throw JSONException, and
                            // the catch below then resets the flags without touching the list.
                            val data = java.util.ArrayList<Player>()
                            for (i in 0 until dd.length()) {
                                val jsonObject = dd.getJSONObject(i)
                                data.add(Player(jsonObject))
                            }
                            // First data for this mode: build the adapter around this page, attach
                            // it and register this fragment for load-more. A response without page
                            // info means there is nothing more, so load-more ends at once.
                            if (playerAdapter == null) {
                                players.addAll(data)
                                // The adapter gets data, a separate list from players, so the two
                                // hold the same rows but are not the same list object.
                                playerAdapter = PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, data)
                                playerAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = playerAdapter
                                playerAdapter!!.setOnLoadMoreListener(this@InsightsHistoryFragment, binding?.rvMatches)
                                if (lastResponse != null && !lastResponse!!.hasPage())
                                    playerAdapter!!.loadMoreEnd(true)
                            } else {
                                // Refresh replaces everything: the adapter's list and players are
                                // cleared and set to this page, and load-more is enabled again in
                                // case it had ended.
                                if (isRefreshing) {
                                    playerAdapter!!.data.clear()
                                    players.clear()
                                    players.addAll(data)
                                    playerAdapter!!.setNewData(data)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    // Ordinary load-more: append this page and mark it complete,
                                    // so the next scroll to the end can request again.
                                    playerAdapter!!.addData(data)
                                    playerAdapter!!.loadMoreComplete()
                                }
                                // nextPage == 0 marks the last page; for example, a page with
                                // nextPage 0 is appended and load-more then shows its end state.
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        // Repeated outside the non-empty block so an empty last page, which skips
                        // that block, still ends load-more when an adapter exists.
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            playerAdapter?.loadMoreEnd(true)
                        }

                        // Decided from players, not the adapter; an empty first response leaves no
                        // adapter and shows player_viewed_blank_state.
                        if (players.size == 0) {
                            showBlankState(true, getString(R.string.player_viewed_blank_state))
                        } else {
                            showBlankState(false, "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        playerAdapter?.loadMoreFail()
                    }
                }
            }
        })
    }

    /**
     * Team counterpart of loadPlayerInsights: same endpoint and arguments, but tagged
     * getAllLanvoDexData and parsing Team rows into teamAdapter and teams. Because of the
     * different tag, onStop does not cancel these requests.
     */
    private fun loadTeamQuizPolls(nextPage: Long?, datetime: Long?) {
        if (!listLoaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        listLoaded = false
        loadingInProgress = true
        ApiClient.enqueue("getAllLanvoDexData", NorviRex.apiService.getInsightHistory(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, insightType, nextPage, datetime,12), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                binding?.progressBar?.visibility = View.GONE
                if (error != null) {
                    listLoaded = true
                    loadingInProgress = false

                    teamAdapter?.loadMoreFail()

                    if (teams.size > 0) {
                        return
                    }

                    // With no teams loaded yet, the server error message becomes the blank-state
                    // detail text.
                    showBlankState(true, error.message)

                } else {
                    lastResponse = baseResponse

                    Logger.debug("getAllLanvoDexData $baseResponse")
                    try {
                        val dd = baseResponse!!.jsonArray
                        if (null != dd && dd.length() > 0) {
                            val data = java.util.ArrayList<Team>()
                            for (i in 0 until dd.length()) {
                                val jsonObject = dd.getJSONObject(i)
                                data.add(Team(jsonObject))
                            }
                            if (teamAdapter == null) {
                                teams.addAll(data)
                                // TeamAdapter also receives the activity and true, whereas the
                                // player adapter takes only a layout and data.
                                teamAdapter = TeamAdapter(R.layout.raw_team_data_grid_activity, data, activity, true)
                                teamAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = teamAdapter
                                teamAdapter!!.setOnLoadMoreListener(this@InsightsHistoryFragment, binding?.rvMatches)
                                if (lastResponse != null && !lastResponse!!.hasPage())
                                    teamAdapter!!.loadMoreEnd(true)
                            } else {
                                if (isRefreshing) {
                                    teamAdapter!!.data.clear()
                                    teams.clear()
                                    teams.addAll(data)
                                    teamAdapter!!.setNewData(data)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(data)
                                    teamAdapter!!.loadMoreComplete()
                                }
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            teamAdapter?.loadMoreEnd(true)
                        }

                        // An empty team result shows team_viewed_blank_state with the team image
                        // chosen in showBlankState.
                        if (teams.size == 0) {
                            showBlankState(true, getString(R.string.team_viewed_blank_state))
                        } else {
                            showBlankState(false, "")
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        teamAdapter?.loadMoreFail()
                    }
                }
            }
        })
    }

    /**
     * Player loader for getInsightTrialData with the same arguments; it shares the
     * getInsightHistory tag, so onStop cancels it too, and its response handling matches
     * loadPlayerInsights step for step.
     */
    private fun loadPlayerInsightsSecondary(nextPage: Long?, datetime: Long?) {
        if (!listLoaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        listLoaded = false
        loadingInProgress = true
        ApiClient.enqueue("getInsightHistory", NorviRex.apiService.getInsightTrialData(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, insightType, nextPage, datetime,12), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                binding?.progressBar?.visibility = View.GONE
                if (error != null) {
                    listLoaded = true
                    loadingInProgress = false

                    playerAdapter?.loadMoreFail()

                    if (players.size > 0) {
                        return
                    }

                    showBlankState(true, error.message)

                } else {
                    lastResponse = baseResponse

                    Logger.debug("getInsightHistory $baseResponse")
                    try {
                        val dd = baseResponse!!.jsonArray
                        if (null != dd && dd.length() > 0) {
                            val data = java.util.ArrayList<Player>()
                            for (i in 0 until dd.length()) {
                                val jsonObject = dd.getJSONObject(i)
                                data.add(Player(jsonObject))
                            }
                            if (playerAdapter == null) {
                                players.addAll(data)
                                playerAdapter = PlayerViewedAdapter(R.layout.raw_team_player_grid_activity, data)
                                playerAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = playerAdapter
                                playerAdapter!!.setOnLoadMoreListener(this@InsightsHistoryFragment, binding?.rvMatches)
                                if (lastResponse != null && !lastResponse!!.hasPage())
                                    playerAdapter!!.loadMoreEnd(true)
                            } else {
                                if (isRefreshing) {
                                    playerAdapter!!.data.clear()
                                    players.clear()
                                    players.addAll(data)
                                    playerAdapter!!.setNewData(data)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    playerAdapter!!.addData(data)
                                    playerAdapter!!.loadMoreComplete()
                                }
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            playerAdapter?.loadMoreEnd(true)
                        }

                        // players only holds the first or refreshed page, so pages appended by
                        // load-more do not change this check.
                        if (players.size == 0) {
                            showBlankState(true, getString(R.string.player_viewed_blank_state))
                        } else {
                            showBlankState(false, "")
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        playerAdapter?.loadMoreFail()
                    }
                }
            }
        })
    }

    /**
     * Same flow as loadTeamQuizPolls, but calls the secondary endpoint with the same
     * "getAllLanvoDexData" tag.
     */
    private fun loadTeamQuizPollsSecondary(nextPage: Long?, datetime: Long?) {
        if (!listLoaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }

        listLoaded = false
        loadingInProgress = true
        // The same argument list as the primary team loader, so paging values from either
        // endpoint's page info are passed back in the same form.
        ApiClient.enqueue("getAllLanvoDexData", NorviRex.apiService.getInsightTrialData(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, insightType, nextPage, datetime,12), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                binding?.progressBar?.visibility = View.GONE
                if (error != null) {
                    listLoaded = true
                    loadingInProgress = false

                    teamAdapter?.loadMoreFail()

                    if (teams.size > 0) {
                        return
                    }

                    showBlankState(true, error.message)

                } else {
                    lastResponse = baseResponse

                    Logger.debug("getAllLanvoDexData $baseResponse")
                    try {
                        val dd = baseResponse!!.jsonArray
                        if (null != dd && dd.length() > 0) {
                            val data = java.util.ArrayList<Team>()
                            for (i in 0 until dd.length()) {
                                val jsonObject = dd.getJSONObject(i)
                                data.add(Team(jsonObject))
                            }
                            if (teamAdapter == null) {
                                teams.addAll(data)
                                teamAdapter = TeamAdapter(R.layout.raw_team_data_grid_activity, data, activity, true)
                                teamAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = teamAdapter
                                teamAdapter!!.setOnLoadMoreListener(this@InsightsHistoryFragment, binding?.rvMatches)
                                if (lastResponse != null && !lastResponse!!.hasPage())
                                    teamAdapter!!.loadMoreEnd(true)
                            } else {
                                if (isRefreshing) {
                                    teamAdapter!!.data.clear()
                                    teams.clear()
                                    teams.addAll(data)
                                    teamAdapter!!.setNewData(data)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(data)
                                    teamAdapter!!.loadMoreComplete()
                                }
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                        // Flags are reset even for an empty array so a later refresh or load-more
                        // can start; teams then stays empty and the blank state follows.
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            teamAdapter?.loadMoreEnd(true)
                        }

                        if (teams.size == 0) {
                            showBlankState(true, getString(R.string.team_viewed_blank_state))
                        } else {
                            showBlankState(false, "")
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listLoaded = true
                        loadingInProgress = false
                        isRefreshing = false
                        teamAdapter?.loadMoreFail()
                    }
                }
            }
        })
    }

    /**
     * Entry point for the primary endpoint: stores type and mode, then requests the first page if
     * the network is available; offline it does nothing and leaves list and flags as they were. It
     * clears neither useSecondaryApi, the adapters nor the lists.
     */
    fun loadInsights(type: String, isPlayer: Boolean) {
        insightType = type
        isPlayerMode = isPlayer
        if (AppUtils.isNetworkAvailable(activity)) {
            if (isPlayer) {
                loadPlayerInsights(null, null)
            } else {
                loadTeamQuizPolls(null, null)
            }
        }
    }

    /**
     * Like loadInsights, but first switches this fragment to getInsightTrialData for this request
     * and for all later refresh and load-more calls.
     */
    fun loadSecondaryInsights(type: String, isPlayer: Boolean) {
        useSecondaryApi = true
        insightType = type
        isPlayerMode = isPlayer
        if (AppUtils.isNetworkAvailable(activity)) {
            if (isPlayer) {
                loadPlayerInsightsSecondary(null, null)
            } else {
                loadTeamQuizPollsSecondary(null, null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK with request code 7 and non-null data.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data == null) {
                return
            }

            data.hasExtra("attempted")
        }
    }

    /**
     * Cancels pending requests tagged getInsightHistory, which are the primary and secondary
     * player loads; team loads use another tag and are not cancelled here.
     */
    override fun onStop() {
        super.onStop()
        ApiClient.cancel("getInsightHistory")
    }
}
