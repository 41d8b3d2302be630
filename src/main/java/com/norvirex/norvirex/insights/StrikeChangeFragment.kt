/*
 * Shows a paged list of tournaments, either the user's insight history or the trial insight
 * tournaments, and keeps one shared adapter and backing list for whichever loader runs first. Each
 * loader enqueues a tagged API call whose callback parses a JSON array into TournamentModel rows,
 * then creates, replaces or extends the adapter data. The paging cursor from the last response
 * drives load-more, and swipe-to-refresh reloads page one. The isLoaded and isLoading flags gate
 * new requests, and isTrialMode picks which loader those later requests use. Row taps go to a
 * click listener that calls back into toggleFavourite.
 */
package com.norvirex.norvirex.insights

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
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.PlayerMatchesBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.util.Locale

class StrikeChangeFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Internal so the click listeners can read tapped rows by position; it stays null until the
     * first successful response builds it.
     */
    internal var tournamentAdapter: TournamentAdapter? = null
    /**
     * Backing list handed to the adapter when it is created; the empty-state checks read its size.
     */
    private var tournaments: ArrayList<TournamentModel>? = null

    /**
     * False until a response (success or error) has been handled; while false, a load shows the
     * full-screen progress bar, and load-more requests are refused.
     */
    private var isLoaded = false
    /**
     * Set once by loadInsightTrial and never cleared, so all later refreshes and load-more
     * requests use the trial endpoint.
     */
    private var isTrialMode = false

    /**
     * Last successful response; its page info supplies the nextPage and datetime cursor for the
     * following request.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the moment a request is enqueued until its callback runs; refresh and load-more
     * are ignored while it is set.
     */
    private var isLoading = false
    private val emptyText: String = ""

    //This variable is used to get reference for player matches view binding.
    private var binding: PlayerMatchesBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only set in onCreateView, so the layout manager must be attached here,
        // before any adapter is set on the list.
        binding?.apply{
            rvMatches.layoutManager = LinearLayoutManager(activity)
        }
        // Created here rather than at declaration, so every new view starts from an empty backing
        // list.
        tournaments = ArrayList()
    }

    /**
     * Loads a page of the tournament insight history
     */
    fun loadTournamentHistory(
        nextPage: Long?,
        datetime: Long?,
        isRefresh: Boolean
    ) {
        // The progress bar appears only when no response has been handled yet; paging and refresh
        // rely on the adapter's own footer and the swipe indicator.
        if (!isLoaded) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        isLoaded = false
        isLoading = true

        binding?.txtError!!.visibility = View.GONE

        // The call is tagged so onStop can cancel it; 12 rows are asked for per page, with null
        // cursor values meaning the first page.
        ApiClient.enqueue(
            TAG_GET_INSIGHT_TOURNAMENT_LIST,
            NorviRex.apiService.getTournamentInsightHistory(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                nextPage,
                datetime,
                12
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The callback can arrive after the fragment is detached, and the getString
                    // calls below need an attached fragment.
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE
                    if (err != null) {
                        isLoaded = true
                        isLoading = false

                        Logger.debug("$TAG_GET_INSIGHT_TOURNAMENT_LIST $err")
                        tournamentAdapter?.loadMoreFail()

                        // On an error with rows already shown, only the load-more footer shows the
                        // failure; the error card appears only when the list is empty.
                        if (tournaments!!.size > 0) {
                            return
                        }

                        binding?.txtError?.text = err.message
                        binding?.rvMatches?.visibility = View.GONE
                        showEmptyCard(true, err.message)
                        return
                    }

                    lastResponse = baseResponse
                    val jsonObject = baseResponse?.data as JsonArray
                    Logger.debug("$TAG_GET_INSIGHT_TOURNAMENT_LIST $baseResponse")

                    val list = ArrayList<TournamentModel>()
                    showEmptyCard(false, "")
                    try {
                        val jsonArray = JSONArray(jsonObject.toString())
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            val tournamentModel = TournamentModel(obj)
                            list.add(tournamentModel)
                        }

                        // The first successful response builds the adapter over the tournaments
                        // list and wires the row listener and load-more callback; later responses
                        // reuse it.
                        if (tournamentAdapter == null) {
                            tournaments!!.addAll(list)

                            tournamentAdapter =
                                com.norvirex.norvirex.tournament.TournamentAdapter(
                                    activity,
                                    R.layout.raw_tournament,
                                    tournaments,
                                    null
                                )
                            tournamentAdapter?.setEnableLoadMore(true)

                            binding?.rvMatches?.adapter = tournamentAdapter

                            // to add the listener on row layout
                            binding?.rvMatches?.addOnItemTouchListener(
                                HistoryItemClickListener(
                                    this@StrikeChangeFragment
                                )
                            )
                            tournamentAdapter?.setOnLoadMoreListener(this@StrikeChangeFragment, binding?.rvMatches)
                            lastResponse?.let {
                                // A response with no page info means there is nothing more to
                                // page, so the load-more footer is closed at once.
                                if (!it.hasPage()) {
                                    tournamentAdapter?.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // A refresh replaces all rows with the new page; otherwise the page is
                            // appended and the footer is reset so the next page can be requested.
                            if (isRefresh) {
                                tournamentAdapter?.data?.clear()
                                tournaments!!.clear()
                                tournaments!!.addAll(list)
                                
                                tournamentAdapter?.setNewData(list)
                                tournamentAdapter?.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter?.addData(list)
                                tournamentAdapter?.loadMoreComplete()
                            }

                            lastResponse?.let {
                                // A nextPage of 0 marks the last page; for example, a third page
                                // returned with nextPage 0 ends load-more after those rows are
                                // added.
                                if (it.hasPage() && it.page.nextPage == 0L) {
                                    tournamentAdapter?.loadMoreEnd(true)
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    isLoaded = true
                    isLoading = false

                    // Runs after both the first load and a refresh, so an empty result shows the
                    // no-tournament card instead of a blank list.
                    if (tournaments!!.size == 0) {
                        showEmptyCard(true, getString(R.string.error_no_tournament))
                    }
                }
            })
    }

    /**
     * Loads a page of the trial insight tournaments
     */
    fun loadInsightTrial(
        nextPage: Long?,
        datetime: Long?,
        isRefresh: Boolean
    ) {
        // Trial mode is set before the request, so a refresh or load-more that happens afterwards
        // targets this endpoint.
        isTrialMode = true
        if (!isLoaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        isLoaded = false
        isLoading = true

        binding?.txtError?.visibility = View.GONE

        // Same flow as the history loader, but the trial endpoint is asked for the TOURNAMENT type
        // with 10 rows per page.
        ApiClient.enqueue(
            TAG_GET_INSIGHT_TRIAL_DATA,
            NorviRex.apiService.getInsightTrialData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                "TOURNAMENT",
                nextPage,
                datetime,
                10
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    binding?.progressBar?.visibility = View.GONE
                    binding?.rvMatches?.visibility = View.VISIBLE
                    if (err != null) {
                        isLoaded = true
                        isLoading = false

                        Logger.debug("$TAG_GET_INSIGHT_TRIAL_DATA $err")
                        tournamentAdapter?.loadMoreFail()

                        if (tournaments!!.size > 0) {
                            return
                        }

                        binding?.txtError?.text = err.message
                        binding?.rvMatches?.visibility = View.GONE
                        showEmptyCard(true, err.message)
                        return
                    }

                    lastResponse = baseResponse
                    val jsonObject = baseResponse?.data as JsonArray
                    Logger.debug("$TAG_GET_INSIGHT_TRIAL_DATA $baseResponse")

                    val list = ArrayList<TournamentModel>()
                    showEmptyCard(false, "")
                    try {
                        val jsonArray = JSONArray(jsonObject.toString())
                        for (i in 0 until jsonArray.length()) {
                            val obj = jsonArray.getJSONObject(i)
                            val tournamentModel = TournamentModel(obj)
                            list.add(tournamentModel)
                        }

                        // When the trial request builds the adapter first, rows get
                        // TrialItemClickListener instead of the history listener.
                        if (tournamentAdapter == null) {
                            tournaments!!.addAll(list)

                            tournamentAdapter =
                                com.norvirex.norvirex.tournament.TournamentAdapter(
                                    activity,
                                    R.layout.raw_tournament,
                                    tournaments,
                                    null
                                )
                            tournamentAdapter?.setEnableLoadMore(true)

                            binding?.rvMatches?.adapter = tournamentAdapter

                            // to add the listener on row layout
                            binding?.rvMatches?.addOnItemTouchListener(
                                TrialItemClickListener(
                                    this@StrikeChangeFragment
                                )
                            )
                            tournamentAdapter?.setOnLoadMoreListener(this@StrikeChangeFragment, binding?.rvMatches)
                            lastResponse?.let {
                                if (!it.hasPage()) {
                                    tournamentAdapter?.loadMoreEnd(true)
                                }
                            }
                        } else {
                            if (isRefresh) {
                                tournamentAdapter?.data?.clear()
                                tournaments!!.clear()
                                tournaments!!.addAll(list)

                                tournamentAdapter?.setNewData(list)
                                tournamentAdapter?.setEnableLoadMore(true)
                            } else {
                                tournamentAdapter?.addData(list)
                                tournamentAdapter?.loadMoreComplete()
                            }

                            lastResponse?.let {
                                if (it.hasPage() && it.page.nextPage == 0L) {
                                    tournamentAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                        isLoaded = true
                        isLoading = false

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    isLoaded = true
                    isLoading = false

                    if (tournaments!!.size == 0) {
                        showEmptyCard(true, getString(R.string.error_no_tournament))
                    }
                }
            })
    }

    /**
     * The position is an index into the adapter data at click time. The row it points to is held
     * until the response arrives, so the update lands on that row even if the list changes.
     */
    internal fun toggleFavourite(position: Int) {
        // The item is looked up once, at click time, so a thrown ClassCastException or
        // IndexOutOfBoundsException surfaces here before any request is made.
        val item = tournamentAdapter?.data?.get(position) as TournamentModel
        // Any stored value other than 1 counts as not followed; for example, 0 sends a follow
        // request with 1, and 1 sends an unfollow with 0.
        val favorite = if (item.isFavourite == 1) {
            0
        } else {
            1
        }

        val setTournametAsFavoriteRequest = SetTournametAsFavoriteRequest(item.tournamentId, favorite)
        ApiClient.enqueue(
            TAG_SET_FAVOURITE,
            NorviRex.apiService.setTournamentAsFavorite(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                setTournametAsFavoriteRequest
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    // On an error the row keeps its old favourite flag and no message is shown.
                    if (err != null) {
                        Logger.debug("err $err")
                        return
                    }

                    val jsonObject = baseResponse!!.data as JsonObject
                    Logger.debug("jsonObject $jsonObject")

                    try {
                        val obj = JSONObject(jsonObject.toString())
                        // Only a follow (1) shows the server's message, logs the analytics event
                        // and may offer the notification nudge; an unfollow just updates the row.
                        if (setTournametAsFavoriteRequest.isFavourite == 1) {
                            activity?.let { ToastUtils.showToast(it, "", obj.optString("message"))}
                            try {
                                AnalyticsTracker.getInstance(activity)
                                    .logEvent("global_follow_click", "destination", "tournament", "destinationId",setTournametAsFavoriteRequest.tournamentId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                // The nudge is only offered when a network is available.
                                if (AppUtils.isNetworkAvailable(activity)) {
                                    showNotificationNudge(item.name)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A response that cannot be parsed ends here, so the row's flag is not
                        // changed.
                        return
                    }

                    try {
                        val tournamentModel = item
                        // The row shows the requested state only after the server confirms, and
                        // the whole list is redrawn to reflect it.
                        tournamentModel.isFavourite = setTournametAsFavoriteRequest.isFavourite
                        tournamentAdapter?.notifyDataSetChanged()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Offers to turn on notifications for the followed tournament; both dialog buttons report to
     * onNudgeButtonClick.
     */
    private fun showNotificationNudge(tournamentName: String) {
        val listener: View.OnClickListener = View.OnClickListener { view ->
            onNudgeButtonClick(view)
        }

        AppUtils.showNudgeDialog(activity, R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, tournamentName), getString(R.string.sure), getString(R.string.not_now), listener)
    }

    private fun onNudgeButtonClick(view: View?) {
        // Declining stores the current time under the nudge preference key; accepting opens the
        // system notification settings; any other view id does nothing.
        when (view!!.id) {
            R.id.btnNegative -> SharedPrefs.getInstance(
                activity,
                PrefKeys.NUDGE
            )
                .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())

            R.id.btnPositive -> AppUtils.openNotificationSettings(
                activity
            )
        }
    }

    /**
     * When shown, the empty card is stretched to fill its parent with no margins, padded 25 dp on
     * each side of the title, and given the passed message as its title; when hidden it is only
     * set to GONE.
     */
    private fun showEmptyCard(show: Boolean, _errorMessage: String) {
        binding?.also {
            if (show) {
                val layoutParams: RelativeLayout.LayoutParams = it.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
                it.viewEmpty.root.layoutParams = layoutParams

                it.viewEmpty.tvTitle.setPadding(
                    AppUtils.dpToPx(activity, 25),
                    0,
                    AppUtils.dpToPx(
                        activity,
                        25
                    ), 0
                )
                it.viewEmpty.root.setBackgroundResource(R.color.white)
                it.viewEmpty.root.visibility = View.VISIBLE
                it.viewEmpty.tvTitle.text = _errorMessage
                it.viewEmpty.tvDetail.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                it.viewEmpty.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                // The uppercased no-insights string is passed both as the full text and as the
                // part to highlight.
                it.viewEmpty.tvDetail.text =
                    AppUtils.getHighlightedText(
                        activity,
                        getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()),
                        getString(R.string.no_insights_viewed).uppercase(Locale.getDefault()),
                    )
                it.viewEmpty.ivImage.setImageResource(R.drawable.tournament_match_empty_card)

            } else {
                it.viewEmpty.root.visibility = View.GONE
            }
        }
    }

    override fun onLoadMoreRequested() {
        // A new page is requested only when no request is running, a response has been handled,
        // and the last response reports a next page.
        if(!isLoading) {
            if(isLoaded){
                lastResponse?.let {
                    if (it.hasPage()) {
                        if (it.page.hasNextPage()) {
                            if(isTrialMode){
                                loadInsightTrial(
                                    it.page.nextPage,
                                    it.page.datetime,
                                    false
                                )
                            }else {
                                loadTournamentHistory(
                                    it.page.nextPage,
                                    it.page.datetime,
                                    false
                                )
                            }
                            // Returning here skips the delayed finish, so the footer stays open
                            // while the next page loads.
                            return
                        }
                    }
                }
            }
        }
        /* No further page to load: end load more after a short delay */
        Handler().postDelayed({ finishLoadMore() }, 1500)
    }

    private fun finishLoadMore(){
        // If a load is still running when the delay ends, or the last response has a next page,
        // load-more is left open, so that load can finish normally and the next page can load.
        if(isLoaded && lastResponse?.let { it.hasPage() && it.page.hasNextPage() } != true) {
            tournamentAdapter!!.loadMoreEnd(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view; callbacks that arrive later find it null and
        // their UI updates do nothing.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug("My matches", "onActivityResult")
    }

    override fun onStop() {
        // Only the two list requests are cancelled; a pending favourite request is left to its
        // callback, which checks isAdded.
        ApiClient.cancel(TAG_GET_INSIGHT_TOURNAMENT_LIST)
        ApiClient.cancel(TAG_GET_INSIGHT_TRIAL_DATA)
        super.onStop()
    }

    override fun onRefresh() {
        // A refresh is skipped while a request is running or when the user is logged out.
        if (isLoading || NorviRex.getInstance().isLoggedOut) {
            return
        } else {
            if(isTrialMode) {
                // Null cursor values ask for page one again, and isRefresh makes the callback
                // replace the current rows.
                loadInsightTrial(
                    null,
                    null,
                    true
                )
            }else{
                loadTournamentHistory(
                    null,
                    null,
                    true
                )
            }
        }
    }

    companion object {
        /**
         * These tags name requests for ApiClient so that they can be cancelled by the same value
         * in onStop.
         */
        const val TAG_GET_INSIGHT_TOURNAMENT_LIST: String = "getTournamentInsightHistory"
        const val TAG_SET_FAVOURITE: String = "endorse-player"
        const val TAG_GET_INSIGHT_TRIAL_DATA: String = "getInsightTrialData"

        const val PAGE_SIZE = 5
        const val PREVIEW_COUNT = 3
    }
}
