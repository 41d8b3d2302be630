/*
 * Shows a paged list of short videos fetched from the API, with pull-to-refresh, load-more and an
 * empty state. Every fetch goes through loadShotsVideos: setData asks for the first page,
 * onRefresh reloads from the start, and onLoadMoreRequested passes the page cursor from
 * lastResponse. shotsVideoList backs the adapter and the isLoading and loadFinished flags decide
 * when a new request may start. initWidgetControl touches synthetic views, so it runs from
 * onViewCreated. Tapping an item opens the player with the whole list and the next-page cursor.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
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
import com.norvirex.norvirex.model.ShotsVideoModel
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.norvirex.norvirex.shots.ShotsPlayerActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_shots.*
import kotlinx.android.synthetic.main.include_empty_view.btnAction
import kotlinx.android.synthetic.main.include_empty_view.ivImage
import kotlinx.android.synthetic.main.include_empty_view.tvDetail
import kotlinx.android.synthetic.main.include_empty_view.tvTitle
import org.json.JSONException

class ShotsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Zero means no refresh has happened yet; onRefresh compares it against the 20-second window.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Set to true after any response, whether it succeeds or fails. Load-more requires it, and
     * while it is false the next load shows the progress bar.
     */
    private var loadFinished: Boolean=false
    /**
     * Holds the last successful response, whose page supplies nextPage and datetime for the next
     * request. Errors leave it unchanged.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True while a request is in flight; onRefresh and onLoadMoreRequested do nothing while it is
     * set.
     */
    private var isLoading: Boolean = false
    var shotsVideoAdapter: ShotsVideoAdapter? = null
    /**
     * The adapter is built on this list, refresh refills it, and item taps pass it to the player.
     */
    internal var shotsVideoList = ArrayList<ShotsVideoModel>()
    internal var dialog: Dialog? = null
     /**
      * Null nxtPage and nxtPageDateTime request the first page, with a page size of 10. isRefresh
      * replaces the current items instead of appending to them.
      */
     private fun loadShotsVideos(nxtPage: Long?, nxtPageDateTime: Long?, isRefresh: Boolean) {
        // Only the first load, or a load after an unfinished one, shows the bar; later loads rely
        // on the swipe and load-more indicators.
        if (!loadFinished)
            progressBar.visibility = View.VISIBLE
        loadFinished = false
        isLoading = true
        ApiCallManager.enqueue("get-shots_video",
            NorviRex.apiService.getShotsVideo(Utils.udid(activity),
                NorviRex.getInstance().accessToken2, nxtPage, nxtPageDateTime, 10),
                object : CallbackAdapter() {

                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, when its synthetic
                    // views are no longer usable.
                    if (!isAdded)
                        return
                    progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("err $err")
                        loadFinished = true
                        isLoading = false
                        Utils.hideProgress(dialog)
                        swipeLayout.isRefreshing = false
                        // With nothing loaded, an error shows the empty view with the error text;
                        // a failed load-more shows the adapter's retry state; a failed refresh
                        // only stops the spinner.
                        if (shotsVideoList.size == 0)
                            emptyViewVisibility(true, err.message)
                        else if (!isRefresh)
                            shotsVideoAdapter?.loadMoreFail()
                    } else {
                        swipeLayout.isRefreshing = false
                        // Stored before parsing, so the page checks below read this response.
                        lastResponse = response
                        Logger.d("shots video " + response?.jsonArray)
                        try {
                            val shotsVideoArray = response?.jsonArray
                            // An empty array still marks the load as finished; with nothing
                            // loaded yet it shows the empty view.
                            if (shotsVideoArray != null && shotsVideoArray.length() > 0) {
                                emptyViewVisibility(false, "")
                                val newShotsVideoList = ArrayList<ShotsVideoModel>()
                                val gson = Gson()
                                 for (i in 0 until shotsVideoArray.length()) {
                                     // Each array element is turned back into a string and parsed
                                     // by Gson into one model.
                                     val mShotVideo = gson.fromJson(shotsVideoArray.getJSONObject(i).toString(), ShotsVideoModel::class.java)
                                    newShotsVideoList.add(mShotVideo)
                                }
                                // The first successful batch creates the adapter over
                                // shotsVideoList; later batches reuse that adapter.
                                if (shotsVideoAdapter == null) {
                                    shotsVideoList.addAll(newShotsVideoList)
                                    shotsVideoAdapter = ShotsVideoAdapter(R.layout.raw_shots_video, requireActivity(), shotsVideoList,false)
                                    shotsVideoAdapter!!.setEnableLoadMore(true)
                                    recyclerView.adapter = shotsVideoAdapter
                                    shotsVideoAdapter!!.setOnLoadMoreListener(
                                        this@ShotsFragment,
                                        recyclerView
                                    )
                                    // A first response without page info ends load-more at once.
                                    if (lastResponse != null && !lastResponse!!.hasPage())
                                        shotsVideoAdapter!!.loadMoreEnd(true)
                                } else {
                                    if (isRefresh) {
                                        // A refresh clears both the adapter data and the list,
                                        // then hands the refilled list back with load-more
                                        // re-enabled.
                                        shotsVideoAdapter?.data?.clear()
                                        shotsVideoList.clear()
                                        shotsVideoList.addAll(newShotsVideoList)
                                        shotsVideoAdapter?.setNewData(shotsVideoList)
                                        shotsVideoAdapter?.setEnableLoadMore(true)
                                    } else {
                                        shotsVideoAdapter?.addData(newShotsVideoList)
                                        shotsVideoAdapter?.loadMoreComplete()
                                    }
                                    // A nextPage of 0 marks the last page, so no further load-more
                                    // is offered.
                                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage==0L)
                                        shotsVideoAdapter!!.loadMoreEnd(true)
                                }
                                loadFinished = true
                                isLoading = false
                            } else {
                                loadFinished = true
                                isLoading = false
                                // An empty array with nothing loaded shows the no_data empty view;
                                // with items already shown it just completes load-more.
                                if (shotsVideoList.size == 0)
                                    emptyViewVisibility(true, getString(R.string.no_data))
                                else
                                    shotsVideoAdapter?.loadMoreComplete()
                            }
                            // This repeats the last-page check so that the empty-array branch ends
                            // load-more too.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage==0L)
                                shotsVideoAdapter?.loadMoreEnd(true)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }
    /**
     * Switches between the list and the empty state; msg becomes the title and the button offers
     * to go live.
     */
    fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (isAdded) {
            try {
                if (!isVisible) {
                    viewEmpty.visibility = View.GONE
                    swipeLayout.visibility = View.VISIBLE
                } else {
                    swipeLayout.visibility = View.GONE
                    viewEmpty.visibility = View.VISIBLE
                    btnAction.visibility = View.VISIBLE
                     ivImage.setImageResource(R.drawable.blank_state_shots_graphic)
                    tvTitle.text = msg
                     tvDetail.visibility = View.GONE
                    btnAction.text = getString(R.string.menu_go_live)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun initWidgetControl() {

        // Pulling down calls onRefresh.
        swipeLayout.run {
            setOnRefreshListener(this@ShotsFragment)
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
            )
        }
        // The empty-state button opens the live streaming option screen with fixed extras:
        // match_id -1, overs 0 and current_inning 1.
        btnAction.setOnClickListener {
            Intent(
                activity,
                LiveStreamingOptionSelectionActivityKt::class.java
            ).apply {
                putExtra("match_id",-1)
                putExtra("overs",0)
                putExtra("current_inning",1)
                putExtra("isFromSource","WATCH_LIVE_SECTION")
                startActivity(this)

            }
            Utils.activityChangeAnimationSlide(activity, true)
        }
        // Opens the player at the tapped position with the full list. When a response exists it
        // also passes that response's nextPage and datetime, or null for both without page info.
        recyclerView.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                startActivity(Intent(activity, ShotsPlayerActivity::class.java).apply {
                    putExtra("position", position)
                    putExtra("extra_shot_video", shotsVideoList)
                    if (lastResponse != null) {
                        putExtra("extra_next_page_number", if (lastResponse != null && lastResponse?.page != null) lastResponse?.page?.nextPage else null)
                        putExtra("extra_next_page_datetime", if (lastResponse != null && lastResponse?.page != null) lastResponse?.page?.datetime else null)
                    }
                }, ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!,
                    Pair.create(view, "shotVideo")
                )
                    .toBundle()
                )
            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_shots, container, false)
    }
    /**
     * No data is loaded here; the first page is fetched only when setData is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidgetControl()
    }

    /**
     * Requests the next page only when no request is running, the previous load has finished and
     * the last response reports a next page. For example, with page.nextPage 2 this calls
     * loadShotsVideos(2, datetime, false).
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!isLoading && loadFinished && lastResponse != null && lastResponse!!.hasPage()
            && lastResponse?.page?.hasNextPage()!!
        )
            loadShotsVideos(lastResponse?.page?.nextPage, lastResponse?.page?.datetime,false)
        else
            Handler().postDelayed({
                if (loadFinished) {
                    shotsVideoAdapter!!.loadMoreEnd(true);
                }
            }, 1500)

    }

    /**
     * Refreshes only when the network is up and no request is running; every other path just stops
     * the spinner.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!isLoading) {
                // Reload at most once every 20 seconds
                if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20 * 1000) {
                    lastRefreshTime = System.currentTimeMillis()
                    // Clearing and notifying before the fetch empties the list while the new first
                    // page loads.
                    shotsVideoList.clear()
                    shotsVideoAdapter?.notifyDataSetChanged()
                    loadShotsVideos(null, null,true)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    shotsVideoList.clear()
                    shotsVideoAdapter?.notifyDataSetChanged()
                    loadShotsVideos(null, null,true)
                } else {
                    swipeLayout.isRefreshing = false
                }
            } else
                swipeLayout.isRefreshing = false
        } else {
            swipeLayout.isRefreshing = false
            activity.showBottomErrorBar(getString(R.string.alert_no_internet_found))
        }
    }

    /**
     * Loads the first page without the refresh flag, so if an adapter already exists the results
     * are appended to it.
     */
    fun setData() {
        Logger.d("setdata")
            loadShotsVideos(null, null,false)
    }
    /**
     * Creates the fragment with an empty arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance() =
            ShotsFragment().apply {
                arguments = Bundle()
            }
    }
}
