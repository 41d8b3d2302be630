/*
 * Shows a paged, pull-to-refresh list of live-stream match videos fetched from the API, and opens
 * the scoreboard for a tapped item. After the view is created, setupViews wires up the list, the
 * refresh spinner and two buttons. The first fetch starts only when setData is called; later
 * fetches come from a swipe refresh (onRefresh) or from the adapter's load-more callback
 * (onLoadMoreRequested). All three paths go through loadVideos, whose callback builds or extends
 * the adapter and stores the last response, and that response's page cursor drives the next
 * request. The shared isLoading and isLoaded flags keep requests from overlapping and control the
 * end-of-list marker.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.dashboard.LiveStreamVideoAdapter
import com.norvirex.norvirex.model.MatchLiveStreamModel
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_shots.*
import kotlinx.android.synthetic.main.include_empty_view.btnAction
import kotlinx.android.synthetic.main.include_empty_view.ivImage
import kotlinx.android.synthetic.main.include_empty_view.tvDetail
import kotlinx.android.synthetic.main.include_empty_view.tvTitle

import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as its own load-more and refresh listener, but the adapter is registered against it only
 * once the first non-empty page arrives.
 */
class LiveStreamVideoListingFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    internal var matchId: Int? = -1
    internal var tournamentId: Int? = 0
    internal var dialog: Dialog? = null
    /**
     * Null until the first non-empty page arrives; loadVideos treats null as the signal to create
     * and attach it, and otherwise appends to or replaces its data.
     */
    var liveStreamVideoAdapter: LiveStreamVideoAdapter? = null
    /**
     * Given to the adapter as its initial data when the adapter is created; onRefresh clears it
     * before reloading.
     */
    internal var liveStreamVideoList = ArrayList<MatchLiveStreamModel>()
    /**
     * True while a request is in flight; onRefresh and onLoadMoreRequested will not start another
     * request while it is set.
     */
    private var isLoading = false
    /**
     * Set once a response has been handled with items or an error. Load-more requires it, and
     * loadVideos shows the full-screen progress bar only while it is false.
     */
    private var isLoaded = false
    /**
     * Most recent successful response. Its page object supplies the cursor (nextPage, datetime)
     * for the next load-more call and tells whether the list has ended.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Wall-clock milliseconds of the last swipe-triggered reload; 0 means no swipe reload has
     * happened yet.
     */
    private var lastRefreshTime = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    fun setupViews() {
        // Empty-state action: opens the go-live option screen with no match selected (match_id -1)
        // and a slide transition.
        btnAction.setOnClickListener {
            val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "LIVE_VIDEO_LISTING")
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView!!.layoutManager = layoutManager
        swipeLayout.setOnRefreshListener(this)
        swipeLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        // Tapping any row opens the scoreboard for that row's match.
        recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val matchLiveStreamModel = adapter.data.get(position) as MatchLiveStreamModel


                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("showHeroes", false)
                intent.putExtra("fromMatch", true)
                intent.putExtra("match_id", matchLiveStreamModel.matchId)
                startActivity(intent)

            }
        })

        // Opens the same option screen with the same extras as btnAction, but without the slide
        // animation. It is visible while the list is showing, and emptyViewVisibility hides it in
        // the empty state.
        btnDone.visibility=View.VISIBLE
        btnDone.text = getString(R.string.live_stream_your_matches)
        btnDone.setOnClickListener {
            val intent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
            intent.putExtra("match_id", -1)
            intent.putExtra("overs", 0)
            intent.putExtra("current_inning", 1)
            intent.putExtra("isFromSource", "LIVE_VIDEO_LISTING")
            startActivity(intent)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shots, container, false)
    }

    /**
     * Starts the first fetch with no cursor. The view must already exist, because loadVideos
     * accesses progressBar directly.
     */
    fun setData() {
        loadVideos(null, null, false)
    }

    /**
     * pastPage and page are the previous response's nextPage and datetime, and both are null for a
     * first load or a refresh; 10 is the page size. isRefresh matters only once the adapter
     * exists: true replaces the data, false appends it.
     */
    fun loadVideos(pastPage: Long?, page: Long?, isRefresh: Boolean) {

        // Example: the first call shows the progress bar. Once a page or an error has set
        // isLoaded, later refreshes and load-more calls rely on the swipe spinner or the adapter
        // footer instead.
        if (!isLoaded) progressBar!!.visibility = View.VISIBLE

        isLoaded = false
        isLoading = true

        ApiCallManager.enqueue(
            "get-notifications-settings",
            NorviRex.apiService.getLiveStreamVideos(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, pastPage, page,10
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached, when the synthetic view
                    // references can no longer be used.
                    if(!isAdded){
                        return
                    }
                    progressBar!!.visibility = View.GONE
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        swipeLayout.isRefreshing = false
                        isLoaded = true
                        isLoading = false
                        Utils.hideProgress(dialog)
                        // On error, items already on screen stay; the empty state with the server
                        // message appears only when the list is empty.
                        if (liveStreamVideoList.size == 0) {
                            emptyViewVisibility(true, errorResponse.message)
                        }
                        return
                    }
                    swipeLayout.isRefreshing = false

                    lastResponse = response
                    // A successful response is expected to carry a Gson array. It is re-parsed
                    // through its string form so that org.json objects can be passed to
                    // MatchLiveStreamModel.
                    var jsonObj = response!!.data as JsonArray
                    Logger.d("getAllRounds $jsonObj")

                    try {


                        val rounds = JSONArray(jsonObj.toString())
                        // An empty page leaves isLoaded false, so further
                        // load-more requests are refused until the next refresh or reload.
                        isLoading = false
                        if (rounds.length() > 0) {
                            emptyViewVisibility(false, "")

                            val list = ArrayList<MatchLiveStreamModel>()
                            for (i in 0..rounds.length() - 1) {
                                val jsonObject = rounds.getJSONObject(i)
                                val round = jsonObject.let {
                                    MatchLiveStreamModel(
                                        it
                                    )
                                }

                                list.add(round)
                            }


                            // On the first non-empty page, the adapter is built around
                            // liveStreamVideoList and registered for load-more. If the response
                            // has no page info at all, the list is treated as complete.
                            if (liveStreamVideoAdapter == null) {
                                liveStreamVideoList.addAll(list)
                                liveStreamVideoAdapter = LiveStreamVideoAdapter(
                                    R.layout.raw_news_feed_match_video,
                                    requireActivity(), liveStreamVideoList,
                                    false
                                )
                                liveStreamVideoAdapter!!.setEnableLoadMore(true)
                                recyclerView.adapter = liveStreamVideoAdapter
                                liveStreamVideoAdapter!!.setOnLoadMoreListener(
                                    this@LiveStreamVideoListingFragmentKt,
                                    recyclerView
                                )
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    liveStreamVideoAdapter!!.loadMoreEnd(true)
                                }

                            } else {
                                // A refresh replaces both the adapter's data and
                                // liveStreamVideoList with the new page; otherwise the page is
                                // appended and the load-more footer is reset.
                                if (isRefresh) {
                                    liveStreamVideoAdapter!!.data.clear()
                                    liveStreamVideoList.clear()
                                    liveStreamVideoList.addAll(list)
                                    liveStreamVideoAdapter!!.setNewData(list)
                                    liveStreamVideoAdapter!!.setEnableLoadMore(true)
                                } else {
                                    liveStreamVideoAdapter!!.addData(list)
                                    liveStreamVideoAdapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page, so the footer shows the end
                                // instead of loading again.
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                    liveStreamVideoAdapter!!.loadMoreEnd(true)
                                }

                            }
                            isLoaded = true
                            isLoading = false
                        }

                        // Also ends load-more when the page came back empty but was flagged as
                        // last, if the adapter exists by then.
                        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                            liveStreamVideoAdapter?.loadMoreEnd(true)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }
            }
        )
    }

    /**
     * Switches between the list and the empty state. It is guarded by isAdded and wrapped in a
     * catch because it can run from a network callback.
     */
    fun emptyViewVisibility(showEmpty: Boolean, msg: String) {

        if(!isAdded){
            return
        }
        try {
            if (!showEmpty) {
                viewEmpty.visibility = View.GONE
                swipeLayout.visibility = View.VISIBLE
            } else {
                swipeLayout.visibility = View.GONE
                btnDone.visibility=View.GONE
                btnAction.visibility=View.VISIBLE
                viewEmpty.visibility = View.VISIBLE
                ivImage.setImageResource(R.drawable.blank_stat_live_grahic)
                tvTitle.text = msg
                tvDetail.visibility = View.GONE
                btnAction.text = getString(R.string.menu_go_live)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onLoadMoreRequested() {

        Logger.d("onLoadMoreRequested")
        // Loads the next page only when no request is running, the previous load has finished and
        // the page says more exists. Example: a page with hasNextPage true and nextPage 3 leads to
        // loadVideos(3, datetime, false).
        if (!isLoading && isLoaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {

            loadVideos(
                lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false
            )

        } else {
            // Otherwise the footer is ended after 1.5 s, but only if a load has completed; while a
            // request is in flight isLoaded is false, so nothing is ended.
            Handler().postDelayed({

                if (isLoaded) liveStreamVideoAdapter!!.loadMoreEnd(true)
            }, 1500)

        }
    }

    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            //load new data if the scope of current list is old than 20 seconds
            if (!isLoading) {
                // Limits swipe reloads to one per 20 s. With a reload at t=0 s, a swipe at 12 s
                // only stops the spinner, while a swipe at 25 s clears the list and reloads.
                if (lastRefreshTime > 0L && (System.currentTimeMillis() - lastRefreshTime >= 20000L)) {
                    lastRefreshTime = System.currentTimeMillis()
                    // Clearing and notifying before the request removes stale rows right away;
                    // loadVideos with isRefresh true then supplies the new data.
                    liveStreamVideoList.clear()
                    liveStreamVideoAdapter?.notifyDataSetChanged()
                    loadVideos(null, null, true)
                } else if (lastRefreshTime == 0L) {
                    // The setData load does not set lastRefreshTime, so the first swipe always
                    // reloads.
                    lastRefreshTime = System.currentTimeMillis()
                    liveStreamVideoList.clear()
                    liveStreamVideoAdapter?.notifyDataSetChanged()
                    loadVideos(null, null, true)
                } else {
                    swipeLayout.isRefreshing = false
                }
            } else {
                swipeLayout.isRefreshing = false
            }

        } else {
            // Without a network connection no request is made; the spinner stops and an error bar
            // is shown.
            swipeLayout.isRefreshing = false
            activity.showBottomErrorBar(getString(R.string.alert_no_internet_found))
        }
    }


}
