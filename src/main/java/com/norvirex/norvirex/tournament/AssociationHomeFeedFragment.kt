/*
 * Shows an association's home feed as a paged list of mixed sections and opens the matching screen
 * when a section or entry is tapped. Loading starts from refreshFeed, which calls loadFeed. The
 * first successful response builds YourAppHomeFeedAdapter, saves the raw JSON to preferences and
 * attaches the load-more listener; later responses either replace the list or are appended to it.
 * The isLoading and isRequesting flags, together with the stored baseResponse and its page info,
 * decide whether onLoadMoreRequested may fetch another page. Error code 1998 or an empty result
 * switches the screen to the empty view, and onStop cancels a running call by its tag.
 */
package com.norvirex.norvirex.tournament

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.association.CommonFragmentContainerActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel
import com.norvirex.norvirex.model.YourAppHomeFeed
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKt
import app.binding.FragmentAssociationHomeFeedBinding
import logging.Logger
import com.norvirex.norvirex.api.ApiCallManager
import app.api.ApiCallback
import app.api.ApiConstants
import org.json.JSONException
import com.norvirex.android.util.AppConstants
import utils.AppUtils
import utils.ToastUtils
import com.norvirex.android.util.PreferenceUtil

/**
 * Acts as its own load-more and feed-item click listener, so the adapter and the list call back
 * into the methods below.
 */
class AssociationHomeFeedFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, YourAppHomeFeedAdapter.OnFeedItemClickListener {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView; most accesses use safe calls, so view work
     * after the view is gone is skipped.
     */
    private var binding: FragmentAssociationHomeFeedBinding? = null
    /**
     * Backing list given to the adapter on the first response; cleared and refilled on a
     * first-page refresh, and its size decides whether the empty view shows.
     */
    var feedItems = ArrayList<YourAppHomeFeed>()
    var feedAdapter: YourAppHomeFeedAdapter? = null
    /**
     * Last parsed response. Null means no page has loaded yet, which makes loadFeed build the
     * adapter and show the full-screen spinner; its page info supplies the next page number and
     * timestamp for load-more.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Starts false and is cleared at the start of each loadFeed, then set true when the call ends;
     * onLoadMoreRequested needs it true, and onLoadMoreDelayed ends paging only while it is true.
     */
    private var isLoading: Boolean = false
    /**
     * True from the start of loadFeed until its callback runs, so a second load-more request
     * cannot overlap a running one.
     */
    private var isRequesting: Boolean = false
    private var lastCode = -1
    /**
     * Reset to false only when a first-page refresh starts.
     */
    private var hasMore: Boolean = false
    /**
     * Cleared when a first-page refresh replaces the feed after the adapter already exists.
     */
    var marketBrands = ArrayList<MarketBrandDataModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAssociationHomeFeedBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Later callbacks find binding null after this, so their safe-call view updates do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    private fun setupRecyclerView() {
        // The header is hidden, and disabling the SwipeRefreshLayout stops the pull gesture, so
        // reloading goes through refreshFeed rather than a swipe.
        binding?.layHeader?.visibility = View.GONE
        binding?.rvDashboard?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // With no item animator, replacing or appending feed data runs without change animations.
        binding?.rvDashboard?.itemAnimator = null
        binding?.swipeRefreshLayout?.isEnabled = false
    }

    private fun setupListeners() {
        // The empty view's button runs onGoToMyMatchClick, which acts only once updateErrorState
        // has given it the go-to-matches label for code 1998.
        binding?.viewEmpty?.btnAction?.setOnClickListener { onGoToMyMatchClick(it) }

        // Both handlers read the tapped row from feedAdapter, so taps before the first response
        // has built the adapter are ignored.
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val dashboardAdapter = feedAdapter ?: return
                val feedItem = dashboardAdapter.data?.get(position)
                val id = view?.id
                // Only the View All child opens a full section; taps on other child views of a row
                // do nothing here.
                if (id == R.id.tvViewAll) {
                    openSection(feedItem?.itemType)
                }
            }

            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val dashboardAdapter = feedAdapter ?: return
                val feedItem = dashboardAdapter.data?.get(position)
                // Only gallery rows react to a plain row tap, opening the media screen in the
                // common container activity; other row types are ignored.
                when (feedItem?.itemType) {
                    YourAppHomeFeed.TYPE_GALLERY -> {
                        val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
                        intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.MEDIA)
                        startActivity(intent)
                        AppUtils.applyActivityTransition(activity, true)
                    }
                }
            }
        })
    }

    /**
     * nextPage and timestamp are null for the first page; later pages pass the values from the
     * previous response's page info. The first result builds the adapter, a first refresh
     * replaces the data, and anything else is appended.
     */
    private fun loadFeed(nextPage: Long?, timestamp: Long?, isFirstRefresh: Boolean) {
        // The full-screen spinner appears only before the first response; paging and refreshes
        // keep the list visible instead.
        if (baseResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
        // Cleared before the request so that load-more stays refused until this call ends.
        // isLoading is set true again once the call has ended, whether on an error, a parsed
        // response or a failed parse.
        isLoading = false

        // Only a first-page refresh resets hasMore; a load-more call passes a page and timestamp
        // and leaves it unchanged.
        if (nextPage == null && timestamp == null && isFirstRefresh) {
            hasMore = false
        }
        // Stays true until the callback below runs, which is what makes onLoadMoreRequested refuse
        // an overlapping request.
        isRequesting = true

        val call = NorviRex.apiService.getAssociationHomeFeed(
            AppUtils.getCurrentLanguageCode(activity),
            NorviRex.getInstance().accessToken2,
            ApiConstants.ASSOCIATION_ID, nextPage, timestamp
        )

        // This tag is the one onStop passes to cancelCall.
        ApiCallManager.enqueue("getAssociationHomeFeed", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, baseApiResponse: BaseResponse?) {
                // A response arriving after the fragment is detached is dropped before any view or
                // getString work.
                if (!isAdded) return

                if (error != null) {
                    isLoading = true
                    isRequesting = false
                    binding?.progressBar?.visibility = View.GONE
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    // Code 1998 swaps the list for the empty view with its go-to-matches button;
                    // any other error only shows a toast and keeps the current list, because this
                    // path returns before the empty-state check at the end.
                    if (error.code != 1998) {
                        activity?.let { ToastUtils.showError(it, error.message) }
                    } else {
                        updateErrorState(error.code, true)
                    }
                    Logger.debug("getAssociationHomeFeed err ${error.message}")
                    return
                }

                // Rows are gathered here first, so a failure while reading the array leaves
                // feedItems and the adapter as they were.
                val newItems = ArrayList<YourAppHomeFeed>()

                try {
                    val response = baseApiResponse?.jsonArray
                    Logger.debug("getAssociationHomeFeed response $response")

                    response?.let { jsonArray ->
                        for (i in 0 until jsonArray.length()) {
                            val json = jsonArray.getJSONObject(i)
                            val item = YourAppHomeFeed(json)
                            // Rows with itemType 0 are dropped; a response made only of such rows
                            // counts as empty.
                            if (item.itemType != 0) {
                                newItems.add(item)
                            }
                        }
                    }

                    // First successful result: the adapter is built from scratch, and the raw
                    // array is written to pref_market_feed_data only on this path, so later pages
                    // and refreshes do not overwrite it.
                    if (baseResponse == null) {
                        feedItems.clear()
                        val helper = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        helper!!.putString("pref_market_feed_data", response.toString())

                        baseResponse = baseApiResponse
                        feedItems.addAll(newItems)
                        // The adapter gets this fragment as its click listener and feedItems as
                        // its data list.
                        feedAdapter = YourAppHomeFeedAdapter(this@AssociationHomeFeedFragment, feedItems)
                        feedAdapter?.setHasStableIds(true)
                        feedAdapter?.setEnableLoadMore(true)
                        binding?.rvDashboard?.adapter = feedAdapter
                        // Load-more is attached only here, so paging requests can start only after
                        // a first page has been stored in baseResponse.
                        feedAdapter?.setOnLoadMoreListener(this@AssociationHomeFeedFragment, binding?.rvDashboard)

                        // A first response with no page info has nothing more to load, so the
                        // footer is ended at once.
                        if (baseResponse?.hasPage() == false) {
                            feedAdapter?.loadMoreEnd(true)
                        }
                    } else {
                        baseResponse = baseApiResponse
                        // With an adapter already in place, a first-page refresh replaces all data
                        // and turns load-more back on, while a page request appends its rows and
                        // completes the load-more footer.
                        if (isFirstRefresh) {
                            marketBrands.clear()
                            feedAdapter?.data?.clear()
                            feedItems.clear()
                            feedItems.addAll(newItems)
                            feedAdapter?.setNewData(feedItems)
                            feedAdapter?.setEnableLoadMore(true)
                        } else {
                            feedAdapter?.addData(newItems)
                            feedAdapter?.loadMoreComplete()
                        }

                        // Example: a page whose info says nextPage 0 ends paging; nextPage 4
                        // leaves the footer active, so the next scroll to the end requests page 4.
                        if (baseResponse?.hasPage() == true && baseResponse?.page?.nextPage == 0L) {
                            feedAdapter?.loadMoreEnd(true)
                        }
                    }

                    isLoading = true
                    isRequesting = false
                    binding?.progressBar?.visibility = View.GONE
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    binding?.progressBar?.visibility = View.GONE
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    activity?.let { ToastUtils.showError(it, getString(R.string.something_wrong)) }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    binding?.progressBar?.visibility = View.GONE
                    binding?.swipeRefreshLayout?.isRefreshing = false
                    activity?.let { ToastUtils.showError(it, getString(R.string.something_wrong)) }
                }

                // Reached after success and after either catch, so a failed parse never leaves
                // isRequesting stuck at true.
                isLoading = true
                isRequesting = false

                // The empty view is chosen from the whole accumulated list, not from this page, so
                // an empty later page keeps the list showing.
                if (feedItems.size == 0) {
                    updateErrorState(0, true)
                } else {
                    updateErrorState(0, false)
                }
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        })
    }

    // Switches between the feed list and the empty view
    private fun updateErrorState(code: Int, error: Boolean) {
        // error false shows the list; error true hides it and shows the empty view, where code
        // 1998 swaps the image for the go-to-matches button and the server-down text.
        if (!error) {
            binding?.viewEmpty!!.root.visibility = View.GONE
            binding?.swipeRefreshLayout?.visibility = View.VISIBLE
        } else {
            binding?.swipeRefreshLayout?.visibility = View.GONE
            binding?.viewEmpty!!.root.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.visibility = if (code == 1998) View.VISIBLE else View.GONE

            if (code == 1998) {
                binding?.viewEmpty?.ivImage!!.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.text = getString(R.string.go_to_my_match)
                binding?.viewEmpty?.tvDetail?.text = getString(R.string.market_server_down_msg)
            } else {
                // Any other code shows the image and hides the button, leaving the detail text as
                // it was.
                binding?.viewEmpty?.ivImage!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Matches, tournaments and leaderboard switch sections inside the host activity and do nothing
     * under any other host; news and child associations open a new container screen, and other
     * item types are ignored.
     */
    private fun openSection(itemType: Int?) {
        when (itemType) {
            YourAppHomeFeed.TYPE_MATCHES -> {
                val parentActivity = activity
                if (parentActivity is AssociationMainActivity) {
                    parentActivity.navigateToSection("MATCHES")
                }
            }
            YourAppHomeFeed.TYPE_TOURNAMENT -> {
                val parentActivity = activity
                if (parentActivity is AssociationMainActivity) {
                    parentActivity.navigateToSection("TOURNAMENTS")
                }
            }
            YourAppHomeFeed.TYPE_LEADER_BOARD -> {
                val parentActivity = activity
                if (parentActivity is AssociationMainActivity) {
                    parentActivity.navigateToSection("LEADERBOARD")
                }
            }
            YourAppHomeFeed.TYPE_NEWS -> {
                val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
                intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.NEWS)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            }
            YourAppHomeFeed.TYPE_CHILD_ASSOCIATION -> {
                val intent = Intent(activity, CommonFragmentContainerActivityKt::class.java)
                intent.putExtra("Content Type", CommonFragmentContainerActivityKt.ContentType.CHILD_ASSOCIATION)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            }
        }
    }

    fun onGoToMyMatchClick(view: View) {
        // The label check means the tap opens the explore matches screen only after
        // updateErrorState has set this label for code 1998.
        if (binding?.viewEmpty?.btnAction?.text.toString() == getString(R.string.go_to_my_match)) {
            val intent = Intent(activity, ExploreHomeActivityKt::class.java)
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
            startActivity(intent)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    /**
     * Fetches the next page only when no request is running, a previous call has ended and the
     * stored response reports a next page, passing its page number and datetime as the timestamp.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (!isRequesting && isLoading && baseResponse != null && baseResponse!!.hasPage() &&
            baseResponse!!.page.hasNextPage()
        ) {
            val nxtPage = baseResponse!!.page.nextPage
            loadFeed(nxtPage, baseResponse!!.page.datetime, false)
        } else {
            // Otherwise the footer is ended 1500 ms later, unless a request is running at that
            // moment, in which case nothing changes.
            Handler().postDelayed({ onLoadMoreDelayed() }, 1500)
        }
    }

    private fun onLoadMoreDelayed() {
        if (isLoading) {
            feedAdapter!!.loadMoreEnd(true)
        }
    }

    /**
     * Calls made while the fragment is not attached do nothing.
     */
    fun refreshFeed() {
        if (isAdded) {
            // This calls with isFirstRefresh true. Once baseResponse is set, the result therefore
            // replaces the list rather than being appended.
            loadFeed(null, null, true)
        }
    }

    /**
     * Does nothing; reloading goes through refreshFeed.
     */
    override fun onRefresh() {
    }

    // Callbacks from adapter
    override fun onNewsClick(news: NewsFeed.News?) {
        val intent = Intent(activity, NewsDetailActivity::class.java)
        intent.putExtra("newsId", news?.newsId)
        intent.putExtra("isAssociationNews", true)
        startActivity(intent)
        AppUtils.applyActivityTransition(activity, true)
    }

    override fun onChildAssociationClick(model: AssociationModel?) {
        val intent = Intent(activity, AssociationDetailActivity::class.java)
        intent.putExtra("association_id", model?.associationId)
        startActivity(intent)
        AppUtils.applyActivityTransition(activity, true)
    }

    /**
     * Passes the tournament's name as the title, along with its id, logo and cover photo.
     */
    override fun onTournamentClick(model: TournamentModel?) {
        val intent = Intent(activity, TournamentMatchesActivity::class.java)
        intent.putExtra("title", model!!.name)
        intent.putExtra("tournamentId", model.tournamentId)
        intent.putExtra("tournament_logo", model.logo)
        intent.putExtra("tournament_cover", model.coverPhoto)
        startActivity(intent)
        AppUtils.applyActivityTransition(activity, true)
    }

    /**
     * Types 1 and 3 go through openMatch, type 2 opens the upcoming-match info screen, and a null
     * item or any other type does nothing.
     */
    override fun onMatchClick(item: MultipleMatchItem?) {
        if (item != null && (item.type == 1 || item.type == 3)) {
            openMatch(item)
        } else if (item != null && item.type == 2) {
            val intent = Intent(activity, UpcomingMatchInfoActivityKt::class.java)
            intent.putExtra("matchId", item.matchId)
            intent.putExtra("team1", item.teamA)
            intent.putExtra("team2", item.teamB)
            intent.putExtra("team_A", item.teamAId)
            intent.putExtra("team_B", item.teamBId)
            intent.putExtra("tournament_id", item.tournamentId)
            startActivity(intent)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    private fun openMatch(item: MultipleMatchItem) {
        // Abandoned results and walkovers are matched case-insensitively against localized
        // strings; such a match opens the scoreboard only if either team has at least one innings,
        // and otherwise opens the upcoming-match info screen.
        if (item.matchResult.equals(getString(R.string.abandoned), ignoreCase = true) ||
            item.winby.equals(getString(R.string.walkover), ignoreCase = true)
        ) {
            if ((item.teamAInnings != null && item.teamAInnings.size > 0) ||
                (item.teamBInnings != null && item.teamBInnings.size > 0)
            ) {
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)

                // The team that batted first is sent as team1 and teamId_A. Example: teamAId 5,
                // teamBId 7 and batFirstTeamId 7 put team B's name, id and logo in the first
                // slots.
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
        } else {
            val intent = Intent(activity, ScoreBoardActivity::class.java)
            // Type 1 opens as a live scoreboard without heroes; type 3 opens as a finished one
            // with heroes.
            if (item.type == 1) {
                intent.putExtra("isLiveMatch", true)
                intent.putExtra("showHeroes", false)
            } else {
                intent.putExtra("isLiveMatch", false)
                intent.putExtra("showHeroes", true)
            }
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
        }
        // The transition runs after whichever screen the branches above started.
        AppUtils.applyActivityTransition(activity, true)
    }

    override fun onLeaderBoardClick(model: YourAppFeedLeaderBoardModel?) {
        // Nothing opens when the model or its playerId is null; otherwise the id is converted to
        // Int for the profile call.
        model?.playerId?.let { playerId ->
            AppUtils.openPlayerProfile(activity as AppCompatActivity?, playerId.toInt(), null, null)
        }
    }

    override fun onStop() {
        // Uses the same tag as loadFeed, so a feed request still pending when the fragment stops
        // is cancelled before super.onStop runs.
        ApiCallManager.cancelCall("getAssociationHomeFeed")
        super.onStop()
    }
}
