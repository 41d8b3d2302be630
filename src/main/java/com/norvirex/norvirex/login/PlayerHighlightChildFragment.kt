/*
 * Shows one player's batting or bowling highlights in a list that grows page by page as the user
 * scrolls. The host calls setData with a player id, which starts the first request. Each response
 * either builds the adapter over ballList or appends to it. The response is kept so that
 * onLoadMoreRequested can read the next page number and datetime cursor from it. pageLoaded and
 * isLoading keep more than one page from being requested at a time. A tapped row opens the videos
 * screen for pro users or an upgrade sheet for others, and an empty or failed first load swaps the
 * list for a blank state with a go-live button.
 */
package com.norvirex.norvirex.login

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
import com.norvirex.norvirex.insights.GoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.PlayerHighlight
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

class PlayerHighlightChildFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    private var playerId = 0
    var mLinearLayoutManager: LinearLayoutManager? = null
    var mAdapter: PlayerHighlightAdapterKt? = null
    /**
     * Starts false and is set true once any response has been handled, whether it succeeded,
     * failed or could not be parsed; each new request sets it back to false until its own response
     * arrives.
     */
    private var pageLoaded = false
    /**
     * The latest successful response; its page block supplies nextPage and datetime for the
     * following request and tells whether paging has ended.
     */
    private var lastResponse: BaseResponse? = null
    private var isLoading = false
    private var isPro = false
    /**
     * Exactly "batting" selects the batting endpoint; any other value, null included, selects the
     * bowling endpoint.
     */
    var statType: String? = "batting"

    /**
     * The click handler reads matchId from this list by adapter position, so it has to stay in
     * step with the rows the adapter shows.
     */
    var ballList = arrayListOf<PlayerHighlight>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_highlight, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Computed once when the view is set up, so a change in login or pro status is not seen
        // until the view is created again; the adapter also receives the negated value.
        isPro = !NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1
        requireView().findViewById<RelativeLayout>(R.id.relError).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.layTop).visibility = View.GONE
        mLinearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).layoutManager = mLinearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (isPro) {
                    val mIntent = Intent(activity!!, PlayerHighlightVideosActivity::class.java)
                    mIntent.putExtra("match_id", ballList[position].matchId)
                    mIntent.putExtra("playerId", playerId)
                    mIntent.putExtra("extra_from_watch", false)
                    // The source tag depends on which activity hosts the fragment, the same way
                    // showGoProBottomSheet chooses it.
                    mIntent.putExtra("extra_from_scource", if (activity is PlayerProfileActivity) "highlights_playerprofile" else "highlights_mycricket")
                    mIntent.putExtra("extra_tyep", statType)
                    startActivity(mIntent)
                } else {
                    showGoProBottomSheet()
                }
            }
        })
    }

    fun setData(playerId: Int) {
        this.playerId = playerId
        Logger.d("setData")
        // A zero or negative id is treated as no player, so the login prompt is shown and no
        // request is made.
        if (playerId > 0) {
            loadPlayerHighlights(null, null)
        } else {
            emptyViewVisibility(true, getString(R.string.please_login_msg))
        }
    }

    private fun loadPlayerHighlights(nextPage: Long?, datetime: Long?) {

        // The spinner shows only while pageLoaded is false, which is the very first request; later
        // pages rely on the adapter's load-more footer instead.
        if (!pageLoaded)
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        pageLoaded = false
        isLoading = true

        Logger.d("getPlayerHighlight")
        // On the first page nextPage and datetime are both null; later pages pass the values taken
        // from lastResponse.
        val call = if ("batting" == statType) {
            NorviRex.apiService.getPlayeBattingrHighlight(Utils.udid(activity),
                    NorviRex.getInstance().accessToken2, this.playerId, nextPage, datetime)
        } else {
            NorviRex.apiService.getPlayeBowlingrHighlight(Utils.udid(activity),
                    NorviRex.getInstance().accessToken2, this.playerId, nextPage, datetime)
        }
        ApiCallManager.enqueue("get_player_highlight", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The callback can arrive after the fragment is detached, and requireView would
                // throw then, so the response is dropped.
                if (!isAdded) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                if (err != null) {
                    Logger.d("get_player_highlight " + err)
                    pageLoaded = true
                    isLoading = false
                    mAdapter?.loadMoreFail()
                    // A failure on a later page keeps the rows already shown and only marks the
                    // footer as failed; a failure on the first page shows the blank state with the
                    // error text.
                    if (ballList.size == 0) {
                        emptyViewVisibility(true, err.message)
                    }
                    return
                }
                // The blank state is hidden before parsing; the empty-array branch below shows it
                // again if there are still no rows.
                emptyViewVisibility(false, "")

                lastResponse = response

                try {
                    val jsonArrayStat = response!!.jsonArray
                    Logger.d("get_player_highlight $jsonArrayStat")
                    if (jsonArrayStat != null && jsonArrayStat.length() > 0) {
                        val playerHighlights = arrayListOf<PlayerHighlight>()
                        val gson = Gson()
                        for (i in 0 until jsonArrayStat.length()) {
                            val obj = jsonArrayStat.getJSONObject(i)
                            val mPlayerHighlight = gson.fromJson(obj.toString(), PlayerHighlight::class.java)
                            playerHighlights.add(mPlayerHighlight)
                        }

                        // The adapter and load-more listener are created only by the first page
                        // that has rows, so if the first page is empty, paging is never set up.
                        if (mAdapter == null) {
                            ballList.addAll(playerHighlights)
                            mAdapter = PlayerHighlightAdapterKt(requireActivity(), R.layout.raw_player_highlight, ballList, !isPro)
                            mAdapter!!.setEnableLoadMore(true)
                            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).adapter = mAdapter!!
                            mAdapter!!.setOnLoadMoreListener(this@PlayerHighlightChildFragment, requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight))
                            // A response with no page block is treated as a single page, and the
                            // footer is ended straight away.
                            if (lastResponse?.hasPage() == false) {
                                mAdapter!!.loadMoreEnd(true)
                            }
                        } else {
                            mAdapter!!.addData(playerHighlights)
                            mAdapter!!.loadMoreComplete()
                            // A nextPage of 0 marks the last page: if page 3 comes back with
                            // nextPage 0, its rows are added and the footer shows the end.
                            if (lastResponse!=null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                mAdapter!!.loadMoreEnd(true)
                            }
                        }

                        pageLoaded = true
                        isLoading = false
                        Logger.d("ballList size ${ballList.size}")

                    } else {
                        // An empty array ends loading; with no rows yet it shows the default
                        // no-highlights message, otherwise it closes the footer.
                        pageLoaded = true
                        isLoading = false
                        if (ballList.size == 0) {
                            emptyViewVisibility(true, "")
                        } else {
                            mAdapter?.loadMoreEnd(true)
                        }
                    }

                    // This check runs after both branches, so a last page whose array was empty
                    // also ends the footer.
                    if (lastResponse?.hasPage() == true && lastResponse!!.page.nextPage == 0L) {
                        mAdapter?.loadMoreEnd(true)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    pageLoaded = true
                    isLoading = false
                    mAdapter?.loadMoreFail()
                    if (ballList.size == 0) {
                        emptyViewVisibility(true, e.message ?: "")
                    }
                }
            }
        })
    }

    fun emptyViewVisibility(isEmpty: Boolean, msg: String) {

        // Also called from setData and from callbacks that may run after detach, so it returns
        // early when no view can be found.
        if (!isAdded) return

        if (!isEmpty) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerViewHighlight).visibility = View.GONE
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.ic_stream_blank_state_icon)


            // An empty message shows the default no-highlights text; otherwise the error text
            // passed in is shown.
            if (Utils.isEmptyString(msg)) {
                requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.error_no_highlight_data)
            } else {
                requireView().findViewById<TextView>(R.id.tvTitle).text = msg
            }
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE

            requireView().findViewById<Button>(R.id.btnAction).text = getString(R.string.menu_go_live)

            requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
                val mIntent = Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
                mIntent.putExtra("match_id", -1)
                mIntent.putExtra("overs", 0)
                mIntent.putExtra("current_inning", 1)
                mIntent.putExtra("isFromSource", "highlight_blank_stat")
                startActivity(mIntent)
                Utils.activityChangeAnimationSlide(activity, true)
            }

            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
        }

    }

    private fun showGoProBottomSheet() {
        var source = "highlights_mycricket"
        if (activity is PlayerProfileActivity) source = "highlights_playerprofile"
        val bottomSheet = GoProBottomSheetFragmentKt.newInstance(source)
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // A new page is requested only when nothing is in flight, the last response was handled
        // and its page block says another page exists; nextPage and datetime are passed together
        // as the cursor.
        if (!isLoading && pageLoaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            val nextPage = lastResponse!!.page.nextPage
            loadPlayerHighlights(nextPage, lastResponse!!.page.datetime)
            return
        }
        // In any other case the footer is closed after 1.5 seconds instead of loading more.
        Handler().postDelayed({ finishLoadMore() }, 1500)
    }

    private fun finishLoadMore() {
        // While a request is still in flight pageLoaded is false, so the footer is left for that
        // response to settle.
        if (pageLoaded) mAdapter!!.loadMoreEnd(true)
    }

    companion object {
        /**
         * statType is set directly on the new instance before it is attached; passing null selects
         * the bowling endpoint.
         */
        fun newInstance(stateType: String?): PlayerHighlightChildFragment {
            val frag = PlayerHighlightChildFragment()
            frag.statType = stateType
            return frag
        }
    }

    override fun onDestroy() {
        // The tag matches the one used in enqueue, so destroying cancels any pending highlight
        // request before a stale callback can arrive.
        ApiCallManager.cancelCall("get_player_highlight")
        super.onDestroy()
    }

}
