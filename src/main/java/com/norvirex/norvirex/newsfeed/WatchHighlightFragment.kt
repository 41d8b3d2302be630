/*
 * Shows a paged list of watch highlights in a RecyclerView and switches to a blank state with a
 * go-live button when there is nothing to list. The view must exist before setData is called,
 * because every step reads widgets through requireView; onViewCreated runs setupViews first. Each
 * fetch enqueues a tagged API call, parses the returned JSON array with Gson, and either builds
 * the adapter on the first page or appends to it. The flags isRequesting and isLoadComplete,
 * together with the page data kept in lastResponse, decide whether a load-more trigger starts the
 * next request or just closes the footer.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.WatchHighlight
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing RequestLoadMoreListener lets the adapter call onLoadMoreRequested when the list is
 * scrolled to its footer.
 */
class WatchHighlightFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * False from the start of a request until its response is handled; it also keeps the
     * full-screen progress bar to the first load only.
     */
    private var isLoadComplete: Boolean = false
    /**
     * Holds the paging data (next page number and datetime) that onLoadMoreRequested sends back
     * with the next request.
     */
    private var lastResponse: BaseResponse? = null
    var mAdapter: WatchHighlightAdapterKt? = null
    private var isRequesting: Boolean = false
    /**
     * The same list is handed to the adapter, and the click handler reads items from it by adapter
     * position.
     */
    var ballList: ArrayList<WatchHighlight> = ArrayList()

    companion object {
        fun newInstance() =
                WatchHighlightFragment()
    }

    /**
     * Starting point for the first page: null page and datetime ask the API for the newest items.
     */
    fun setData() {
        Logger.d("setData")
        fetchHighlights(null,null)
    }

    private fun fetchHighlights(nextPage: Long?,datetime:Long?) {
        Logger.d("getPlayerHighlight")
        // On the first call isLoadComplete is still false, so the spinner shows; on later pages it
        // is true, so only the adapter footer signals loading.
        if (!isLoadComplete) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.VISIBLE
        }

        // Setting these before enqueueing makes onLoadMoreRequested ignore further triggers while
        // this request is in flight.
        isLoadComplete = false
        isRequesting = true

        // Requests 10 items per page, passing the device id and access token with the paging
        // values.
        val call = NorviRex.apiService.getWatchHighlight(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,nextPage,datetime, 10
        )

        // The tag must match the one cancelled in onStop.
        ApiCallManager.enqueue("get_player_highlight",call,object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, when requireView would
                // throw, so it is dropped.
                if (!isAdded) {
                    return
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE

                // On error the flags are cleared so paging can resume; the message fills the blank
                // state if nothing is listed, otherwise the footer shows a failed load.
                if (err != null) {
                    Logger.d("get_player_highlight $err")
                    isLoadComplete = true
                    isRequesting = false
                    if (ballList.size == 0) {
                        emptyViewVisibility(true, err.message)
                    } else {
                        mAdapter?.loadMoreFail()
                    }
                    return
                }
                emptyViewVisibility(false, "")
                // Kept before parsing so the paging checks below and in onLoadMoreRequested see
                // this response.
                lastResponse = response

                try {
                    val jsonArrayBall = response!!.jsonArray

                    Logger.d("get_player_highlight $jsonArrayBall")
                    if (jsonArrayBall != null && jsonArrayBall.length() > 0) {
                        val highlightListTmp = ArrayList<WatchHighlight>()
                        val gson = Gson()
                        for (i in 0 until jsonArrayBall.length()) {
                            val objStat: JSONObject = jsonArrayBall.getJSONObject(i)
                            val stat =
                                    gson.fromJson(objStat.toString(), WatchHighlight::class.java)
                            highlightListTmp.add(stat)
                        }
                        Logger.d("ballList size " + highlightListTmp.size)
                        // The first page creates the adapter over ballList and registers this
                        // fragment for load-more; later pages go through addData.
                        if (mAdapter == null) {
                            ballList.addAll(highlightListTmp)
                            mAdapter = WatchHighlightAdapterKt(
                                    requireActivity(), R.layout.raw_player_highlight, ballList, false
                            )
                            mAdapter?.setEnableLoadMore(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight)
                                    .adapter = mAdapter
                            mAdapter?.setOnLoadMoreListener(
                                    this@WatchHighlightFragment,
                                    requireView().findViewById(R.id.recyclerViewHighlight)
                            )
                            // A first page without paging data means there is nothing more to
                            // load, so the footer is ended at once.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                mAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            mAdapter?.addData(highlightListTmp)
                            mAdapter?.loadMoreComplete()
                            // A nextPage of 0 marks the last page, for example a third page
                            // returning nextPage 0 ends the footer after its items are added.
                            if (lastResponse != null && lastResponse!!.hasPage()) {
                                if (lastResponse!!.page.nextPage == 0L) {
                                    mAdapter?.loadMoreEnd(true)
                                }
                            }
                        }

                        isLoadComplete = true
                        isRequesting = false
                    } else {
                        // An empty array shows the blank state only when nothing is listed yet;
                        // otherwise the footer is completed and the request flags are cleared.
                        isLoadComplete = true
                        isRequesting = false
                        if (ballList.size == 0) {
                            emptyViewVisibility(true, "")
                        } else {
                            mAdapter?.loadMoreComplete()
                        }
                    }

                    // Runs after both branches, so an empty or first-page response with nextPage 0
                    // also ends the footer.
                    if (lastResponse != null && lastResponse!!.hasPage()) {
                        if (lastResponse!!.page.nextPage == 0L) {
                            mAdapter?.loadMoreEnd(true)
                        }

                    }
                } catch (e: JSONException) {
                    // A malformed item stops parsing here and only the stack trace is printed.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Hides the error and top layouts this layout shares with other screens, and wires the list's
     * layout manager and item clicks.
     */
    private fun setupViews() {
        requireView().findViewById<RelativeLayout>(R.id.relError).visibility = View.GONE

        requireView().findViewById<LinearLayout>(R.id.layTop).visibility = View.GONE

        mLinearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).layoutManager =
                mLinearLayoutManager

        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight)
                .addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                            adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int
                    ) {
                        // The clicked position indexes ballList directly, so list and adapter
                        // order must match.
                        val intent = Intent(activity!!, PlayerHighlightVideosActivity::class.java)
                        intent.putExtra("match_id", ballList[position].matchId)
                        intent.putExtra("playerId", ballList[position].playerId)
                        intent.putExtra("extra_from_watch", true)
                        intent.putExtra(
                                "extra_from_scource", "highlights_watch"
                        )
                        intent.putExtra("extra_tyep", "all")

                        startActivity(intent)
                    }
                })
    }

    /**
     * Toggles between the list and the blank state; it also returns early when detached because it
     * can be called from the API callback.
     */
    fun emptyViewVisibility(isEmpty: Boolean, msg: String) {
        if (!isAdded) {
            return
        }
        val viewMessage = requireView().findViewById<View>(R.id.viewEmpty)
        if (!isEmpty) {
            viewMessage.visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).visibility =
                    View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).visibility =
                    View.GONE
            viewMessage.visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                    .setImageResource(R.drawable.ic_stream_blank_state_icon)
            // An empty message, as from an empty page, shows the default no-highlight text; an API
            // error shows err.message instead.
            if (Utils.isEmptyString(msg)) {
                requireView().findViewById<TextView>(R.id.tvTitle)
                        .setText(R.string.error_no_highlight_data)
            } else {
                requireView().findViewById<TextView>(R.id.tvTitle).text = msg
            }
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnAction)
                    .setText(getString(R.string.menu_go_live))
            // The blank-state button opens live-streaming setup with match_id -1, 0 overs and
            // inning 1, tagged with this screen as its source.
            requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
                val intent =
                        Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java).apply {
                            putExtra("match_id", -1)
                            putExtra("overs", 0)
                            putExtra("current_inning", 1)
                            putExtra("isFromSource", "highlight_blank_stat")
                        }
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }

            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_highlight, container, false)
    }

    /**
     * Fetches the next page only when no request is running, the last one finished, and the paging
     * data says another page exists.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!isRequesting && isLoadComplete) {
            if (lastResponse != null && lastResponse!!.hasPage()) {
                if (lastResponse!!.page.hasNextPage()) {
                    val nextPage = lastResponse!!.page.nextPage
                    // The datetime from the last response is sent with the page number so the next
                    // page continues the same listing.
                    fetchHighlights(nextPage,lastResponse!!.page.datetime)
                    return
                }
            }
        }
        // Every other case closes the footer after 1.5 s; if a request is still running,
        // isLoadComplete is false and finishLoadMore does nothing.
        Handler().postDelayed({
            finishLoadMore()
        }, 1500)
    }

    private fun finishLoadMore() {
        // Ends the footer only once the current load has been handled, so a running request keeps
        // its loading footer.
        if (isLoadComplete) {
            mAdapter!!.loadMoreEnd(true)
        }
    }

    override fun onStop() {
        // Cancelling by tag keeps a late response from updating the view after the fragment stops.
        ApiCallManager.cancelCall("get_player_highlight")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired here, after inflation, because setupViews reads them through
        // requireView.
        setupViews()
    }
}
