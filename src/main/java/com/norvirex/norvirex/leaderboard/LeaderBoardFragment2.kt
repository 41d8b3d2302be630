/*
 * Shows one global cricket leaderboard (batting, bowling or fielding, chosen by the type passed to
 * newInstance) as a paged list, along with a sponsor banner and a shareable image of the list. The
 * host GlobalLeaderBoardActivityKt drives it. applyFilters stores the filter choices and starts a
 * first-page load, and the adapter's load-more callback then asks for later pages using the cursor
 * from the last response. Each response becomes LeaderBoardModel rows, whose two HTML summary
 * lines depend on the match-type filter. The three load methods share isRequesting, loadComplete,
 * response and leaderBoardModels, so only one request runs at a time and paging waits until the
 * previous page has been handled. Several places cast the activity to GlobalLeaderBoardActivityKt
 * without a check, so the fragment has to be hosted by that activity.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.norvirex.sidemenu.FieldingFlashbarDismissListener

import com.norvirex.norvirex.sidemenu.BowlingFlashbarDismissListener

import com.norvirex.norvirex.sidemenu.BattingFlashbarDismissListener

import com.norvirex.norvirex.sidemenu.GlobalLeaderBoardActivityKt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.MVPPLayerModel
import com.google.gson.JsonArray
import androidx.core.content.ContextCompat
import app.binding.FragmentLeaderboardBinding
import app.adapter.LeaderBoardType
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.util.ArrayList
import java.util.Locale

/**
 * Implements the adapter's load-more callback for paging and the spinner selection callback for
 * filter spinners; both lead into the same three load methods.
 */
class LeaderBoardFragment2(): Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    AdapterView.OnItemSelectedListener {

    /**
     * Built by the first successful response of a load method and reused after that; a null value
     * is how each load method knows it must create the adapter, attach it and register the touch
     * and load-more listeners.
     */
    internal var leaderBoardAdapter: GlobalLeaderBoardAdapter? = null
    /**
     * Last successful board response. Its page cursor drives onLoadMoreRequested and its share
     * message feeds getShareMessage. It is only replaced on success, so a failed page keeps the
     * previous cursor.
     */
    private var response: BaseResponse? = null
    /**
     * False while a request is in flight and true once its response, success or failure, has been
     * handled; onLoadMoreRequested refuses to page while it is false.
     */
    private var loadComplete = false
    /**
     * Blocks overlapping requests: each load method returns at once while it is true and the
     * callback clears it, so a second call made during a request is dropped, not queued.
     */
    private var isRequesting = false
    /**
     * Makes the server's message dialog appear at most once per fragment instance, and only for a
     * first-page response.
     */
    private var messageShown = false
    private var battingFilterChanged = false
    private var fieldingFilterChanged = false
    private var mvpFilterChanged = false
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Current filter help overlay, kept so it can be hidden before a new one is shown or when the
     * user dismisses it.
     */
    private var showcaseView: ShowcaseViewBuilder? = null
    /**
     * Media and redirect url of the first sponsor banner entry, passed to the activity by
     * notifyActivityBanner.
     */
    private var bannerMedia: String? = ""
    private var sponsorBanner: JSONObject? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every view access goes through
     * binding?., so a network callback that arrives after the view is gone touches no views.
     */
    private var binding: FragmentLeaderboardBinding? = null

    /**
     * Filter choices last passed to applyFilters. Null means not chosen, and the request builders
     * then send fallback ids such as "-1" or a default match type that differs per board.
     */
    var filterMatchType: FilterModel? = null
        private set
    private var filterTeam: FilterModel? = null
    private var filterOvers: FilterModel? = null
    private var filterInnings: FilterModel? = null
    private var filterTournament: FilterModel? = null
    var filterCity: FilterModel? = null
        private set
    /**
     * Board shown by this instance, read from the arguments; it picks the load method, the touch
     * listener and the banner type name.
     */
    private var leaderboardType: LeaderBoardType? = null

    /**
     * Rows shown in the list. The first adapter is built around this same list, and it is cleared
     * and refilled on first-page loads.
     */
    val leaderBoardModels = ArrayList<LeaderBoardModel>()
    val mvpModels = ArrayList<MVPPLayerModel>()
    /**
     * Stays true until spinnerFilter reports its first selection, which is ignored.
     */
    private var firstSpinnerSelection = true
    /**
     * Ball type sent with every board and banner request; applyFilters replaces it only with a
     * non-empty value.
     */
    private var ballType: String? = "LEATHER"
    private var bannerRedirectUrl: String? = ""

    companion object {
        /**
         * Stores the type under "extra_type", and onViewCreated reads it back with
         * requireArguments. The fragment must therefore be created here or be given the same
         * argument, otherwise requireArguments throws.
         */
        fun newInstance(type: LeaderBoardType?): LeaderBoardFragment2 {
            val fragment = LeaderBoardFragment2()
            val bundle = Bundle()
            bundle.putSerializable("extra_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inflates the view binding; onDestroyView releases it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which outlives its view, keeps no reference to the
        // destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing type gives null, which every when block here treats as bowling.
        leaderboardType = requireArguments().getSerializable("extra_type") as LeaderBoardType?
        layoutManager = LinearLayoutManager(activity)
        // Sets the look shown before any data arrives: the spinner row is hidden, the filter
        // labels stay blank until applyFilters fills them, the list gets 8 dp padding on all
        // sides, and the shimmer placeholder shows until the first response hides it.
        binding?.apply {
            laySpinner?.visibility = View.GONE
            tvFilterTime?.visibility = View.VISIBLE
            rvDashboard?.layoutManager = layoutManager
            rvDashboard?.setPadding(AppUtils.dpToPx(activity, 8), AppUtils.dpToPx(activity, 8), AppUtils.dpToPx(activity, 8), AppUtils.dpToPx(activity, 8))
            tvFilterTime?.text = ""
            tvPostLocation?.text = " "
            tvChangeLocation?.text = ""
            shimmerView?.visibility = View.VISIBLE
        }

        bindClickListeners()
    }

    /**
     * Shows the filter help overlay only while the preference flag is unset; showFilterHelp writes
     * the flag, so after the first attempt this returns without posting anything.
     */
    private fun showFilterHelpIfNeeded() {
        if(SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).getBoolean("pref_key_leaderboad_filter_help", false)){
            return
        }

        try {
            // Runs 100 ms later on the main thread. By then binding may be null, in which case
            // showFilterHelp gets a null anchor and returns right after setting the flag.
            Handler().postDelayed({
                showFilterHelp(binding?.filterHelpAnchor)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches one page of the batting board and merges it into the list. nextPage and datetime are
     * null for a first page and come from the previous response's cursor when paging. clearList
     * true replaces the list and false appends. Unset filters fall back to team and overs "-1",
     * innings 1, tournament and city -1, and match type "MR", and the page size is 50. Only this
     * load schedules the filter help overlay.
     */
    fun loadBattingLeaderboard(nextPage: Long?, datetime: Long?, clearList: Boolean) {
        // Drops the call while a request from any of the three loads is in flight.
        if (isRequesting) {
            return
        }
        isRequesting = true
        loadComplete = false
        // Hides any earlier empty view and shows the list before the request starts.
        showEmptyState(0, false, "")
        // Tagged "get_bat_leader_board" so onStop can cancel it by that tag.
        ApiClient.enqueue("get_bat_leader_board",
            NorviRex.apiService.getGlobalBattingLeaderboard(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2,
                filterTeam?.id ?: "-1", ballType, filterOvers?.id ?: "-1",
                filterInnings?.id?.toIntOrNull() ?: 1, filterTournament?.id?.toIntOrNull() ?: -1, filterCity?.id?.toIntOrNull() ?: -1,
                filterMatchType?.id ?: "MR", nextPage, datetime,50),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                    // When the fragment is no longer attached, returns before isRequesting,
                    // loadComplete or any view is touched.
                    if (!isAdded) {
                        return
                    }

                    // Cleared before the early returns below, so a failed request does not block
                    // later loads.
                    isRequesting = false
                    binding?.progressBar?.visibility = View.GONE
                    binding?.shimmerView?.visibility = View.GONE
                    // On error the previous response and its cursor are kept, so a later load-more
                    // retries the same page.
                    if (error != null) {
                        loadComplete = true
                        Logger.log("getBattingLeaderboard err $error")
                        leaderBoardAdapter?.loadMoreFail()
                        // A failed later page keeps the list when rows are already shown, leaving
                        // only the adapter's load-more failure state. A failed first page, or a
                        // failure with no rows yet, shows the empty view with the error's code and
                        // message.
                        if (nextPage != null && datetime != null && leaderBoardModels.size > 0) {
                            return
                        }
                        showEmptyState(error.code, true, error.message)
                        return
                    }

                    // The batting load alone also stops here when the activity is gone;
                    // isRequesting and the loading views have already been reset by then.
                    if (activity == null) {
                        return
                    }
                    // Only a first-page response can show the server message, and only once;
                    // BattingFlashbarDismissListener handles dismissal.
                    if (nextPage == null && !messageShown) {
                        messageShown = true
                        if (res != null && res.message != null) {

                            // The button label is upper-cased with Locale.ROOT, so the device
                            // language's casing rules do not change it.
                            activity?.let {
                                ToastUtils.showAlertDialog(it,"", res.message,getString(R.string.btn_ok).uppercase(Locale.ROOT),BattingFlashbarDismissListener())
                            }
                        }
                    }
                    // Stored before parsing, so paging and sharing use this response's cursor and
                    // message even if parsing then fails.
                    response = res
                    val models = ArrayList<LeaderBoardModel>()
                    // Expects a successful response to carry a Gson JsonArray in data. It is
                    // turned into an org.json JSONArray through its text form so the opt accessors
                    // can be used, and these return 0 or an empty string for missing keys.
                    val jsonArray = res!!.data as JsonArray
                    val filter = res.filter
                    var model: LeaderBoardModel
                    try {
                        val array = JSONArray(jsonArray.toString())
                        Logger.log("getBattingLeaderboard $jsonArray")

                        // Clears the shared list first for a first page; when an adapter already
                        // exists, the list is cleared again and refilled below.
                        if (clearList) {
                            leaderBoardModels.clear()
                        }
                        // Each array entry becomes one row, kept in the order the server sent;
                        // missing fields become 0 or "" rather than failing the row.
                        for (i in 0 until array.length()) {
                            val jsonObject = array.getJSONObject(i)

                            model = LeaderBoardModel()

                            model.playerId = jsonObject.optInt("player_id")
                            model.isPlayerPro = jsonObject.optInt("is_player_pro")
                            model.name = jsonObject.optString("name")
                            model.profilePhoto = jsonObject.optString("profile_photo")
                            model.totalMatch = jsonObject.optString("total_match")
                            model.totalInnings = jsonObject.optString("innings")
                            model.totalRuns = jsonObject.optString("total_runs")
                            model.highestRun = jsonObject.optString("highest_run")
                            model.average = jsonObject.optString("average")
                            model.strikeRate = jsonObject.optString("strike_rate")
                            model.notOut = jsonObject.optString("not_out")
                            model.sixes = jsonObject.optString("6s")
                            model.fours = jsonObject.optString("4s")
                            model.fifties = jsonObject.optString("50s")
                            model.centuries = jsonObject.optString("100s")
                            // Keeps the city name on a row only when no city filter is set or its
                            // id is "-1", so rows from a board filtered to one city leave cityName
                            // unset.
                            if (filterCity != null) {
                                if (filterCity?.id == "-1") {
                                    model.cityName = jsonObject.optString("city_name")
                                }
                            } else {
                                model.cityName = jsonObject.optString("city_name")
                            }

                            model.rank = jsonObject.optInt("rank")
                            model.associationTag = jsonObject.optString("association_tag")
                            model.highestRunNotOut = jsonObject.optString("highest_run_with_not_out")
                            // detail is the first summary line and moreDetail the second. Both are
                            // HTML with a colour per stat and a grey bar between stats, and the
                            // stat that matches the match-type filter gets the darker colour and
                            // bold.
                            var detail = ""
                            var moreDetail = ""

                            // Compared case-insensitively. A null filter id never matches, so an
                            // unset match type falls to the last branch, even though the request
                            // sent "MR".
                            if(filterMatchType?.id.equals("MR", true)){
                                // Innings shorter than two characters get a leading zero: "7"
                                // shows as "07", "12" stays "12" and an empty value becomes "0".
                                // Runs is the bold stat in this branch.
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "Runs: ${model.totalRuns}".wrapBold(true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"
                                // highestRunNotOut is appended right after the score exactly as
                                // the server sends it in highest_run_with_not_out.
                                moreDetail += "<font color='#14212A'>" + "HS: ${model.highestRun}${model.highestRunNotOut}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + " N/O: ${model.notOut}" + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "6s: ${model.sixes}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "4s: ${model.fours}".wrapBold(false) + "</font>"+ "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "50s: ${model.fifties}".wrapBold(false) + "</font>"+ "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "100s: ${model.centuries}".wrapBold(false) + "</font>"

                            }else if(filterMatchType?.id.equals("MF", true)){
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Runs: ${model.totalRuns}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "50s: ${model.fifties}".wrapBold(true) + "</font>"
                                moreDetail += "<font color='#14212A'>" + "HS: ${model.highestRun}${model.highestRunNotOut}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + " N/O: ${model.notOut}" + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "6s: ${model.sixes}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "4s: ${model.fours}".wrapBold(false) + "</font>"+ "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"+ "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "100s: ${model.centuries}".wrapBold(false) + "</font>"

                            }else if(filterMatchType?.id.equals("MC", true)){
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Runs: ${model.totalRuns}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "100s: ${model.centuries}".wrapBold(true) + "</font>"
                                moreDetail += "<font color='#14212A'>" + "HS: ${model.highestRun}${model.highestRunNotOut}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + " N/O: ${model.notOut}" + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "6s: ${model.sixes}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "4s: ${model.fours}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "50s: ${model.fifties}".wrapBold(false) + "</font>"+ "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"
                            }else{
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Runs: ${model.totalRuns}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"
                                moreDetail += "<font color='#14212A'>" + "HS: ${model.highestRun}${model.highestRunNotOut}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + " N/O: ${model.notOut}" + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "6s: ${model.sixes}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "4s: ${model.fours}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "50s: ${model.fifties}".wrapBold(false) + "</font>"+ "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "100s: ${model.centuries}".wrapBold(false) + "</font>"
                            }
                            model.detail = detail
                            model.moreDetails = moreDetail
                            // teamId is stored on the row next to the display strings.
                            model.teamId = jsonObject.optInt("team_id")

                            models.add(model)
                        }

                        // First successful load: builds the adapter around leaderBoardModels,
                        // attaches it to the list, and registers the touch and load-more
                        // listeners. Later loads reuse the adapter.
                        if (leaderBoardAdapter == null) {
                            leaderBoardModels.clear()
                            leaderBoardModels.addAll(models)
                            leaderBoardAdapter = GlobalLeaderBoardAdapter(R.layout.raw_leaderboard, leaderBoardModels, leaderboardType)
                            leaderBoardAdapter?.setEnableLoadMore(true)
                            binding?.rvDashboard?.adapter = leaderBoardAdapter
                            // Added only here, once per adapter, so later reloads do not add more
                            // touch listeners.
                            binding?.rvDashboard?.addOnItemTouchListener(BattingTouchListener(this@LeaderBoardFragment2))

                            leaderBoardAdapter!!.setOnLoadMoreListener(this@LeaderBoardFragment2, binding?.rvDashboard)
                            if (response != null) {
                                // A response with no page information has nothing to page, so
                                // load-more is closed at once.
                                if (!response!!.hasPage()) {
                                    leaderBoardAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // A first-page reload with an adapter present swaps in the new rows,
                            // turns load-more back on after any earlier end, and scrolls back to
                            // the top.
                            if (clearList) {
                                leaderBoardAdapter?.data?.clear()
                                leaderBoardModels.clear()
                                leaderBoardModels.addAll(models)
                                leaderBoardAdapter!!.setNewData(models)
                                leaderBoardAdapter!!.setEnableLoadMore(true)
                                binding?.rvDashboard!!.scrollToPosition(0)
                            } else {
                                leaderBoardAdapter!!.addData(models)
                                leaderBoardAdapter!!.loadMoreComplete()
                            }

                            if (response != null) {
                                if (response!!.hasPage()) {
                                    // A next page of 0 marks the last page and closes load-more.
                                    if (response!!.page.nextPage == 0L) {
                                        leaderBoardAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        }

                        // Checks for the help overlay 500 ms after the list has been filled.
                        val handler = Handler()
                        handler.postDelayed({
                            showFilterHelpIfNeeded()
                        }, 500)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    loadComplete = true
                    // Shows the empty view with the no-data text when no rows are left after
                    // handling, which includes the case after a parse failure.
                    if (leaderBoardModels.size == 0) {
                        showEmptyState(0, true, getString(R.string.no_data))
                    }
                }
            })
    }

    /**
     * Same flow as loadBattingLeaderboard, for the bowling board, with tag
     * "get_bowl_leader_board", default match type "MW" and bowling stats. The differences: an
     * appended page also calls notifyDataSetChanged, the server message goes to
     * BowlingFlashbarDismissListener, no help overlay is scheduled, and the empty view gets an
     * empty message.
     */
    fun loadBowlingLeaderboard(nextPage: Long?, datetime: Long?, clearList: Boolean) {
        if (isRequesting) {
            return
        }
        isRequesting = true
        loadComplete = false
        showEmptyState(0, false, "")
        ApiClient.enqueue("get_bowl_leader_board",
            NorviRex.apiService.getGlobalBowlingLeaderboard(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2,
                filterTeam?.id ?: "-1", ballType, filterOvers?.id ?: "-1",
                filterInnings?.id?.toIntOrNull() ?: 1, filterTournament?.id?.toIntOrNull() ?: -1, filterCity?.id?.toIntOrNull() ?: -1,
                filterMatchType?.id ?: "MW", nextPage, datetime,50),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    isRequesting = false
                    binding?.progressBar?.visibility = View.GONE
                    binding?.shimmerView?.visibility = View.GONE
                    if (error != null) {
                        loadComplete = true
                        Logger.log("getBowlingLeaderboard err $error")
                        leaderBoardAdapter?.loadMoreFail()
                        if (nextPage != null && datetime != null && leaderBoardModels.size > 0) {
                            return
                        }
                        showEmptyState(error.code, true, error.message)
                        return
                    }
                    response = res
                    val models = ArrayList<LeaderBoardModel>()
                    val jsonArray = res!!.data as JsonArray
                    var model: LeaderBoardModel
                    // Clearing happens before parsing, so a first-page parse error leaves the list
                    // empty and the empty view appears.
                    if (clearList) {
                        leaderBoardModels.clear()
                    }
                    try {
                        // Shows the message dialog once, as in the batting load, but here inside
                        // the try.
                        if (nextPage == null && !messageShown) {
                            messageShown = true
                            if (res != null && res.message != null) {
                                activity?.let {
                                    ToastUtils.showAlertDialog(it,"", res.message,getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                        BowlingFlashbarDismissListener())
                                }
                            }
                        }
                        val array = JSONArray(jsonArray.toString())
                        Logger.log("getBowlingLeaderboard $clearList $jsonArray")

                        for (i in 0 until array.length()) {
                            val jsonObject = array.getJSONObject(i)

                            model = LeaderBoardModel()

                            model.playerId = jsonObject.optInt("player_id")
                            model.isPlayerPro = jsonObject.optInt("is_player_pro")
                            model.name = jsonObject.optString("name")
                            model.profilePhoto = jsonObject.optString("profile_photo")
                            model.totalMatch = jsonObject.optString("total_match")
                            model.totalInnings = jsonObject.optString("innings")
                            // Bowling rows read average from "avg" and strike rate from "SR", not
                            // from the batting keys.
                            model.average = jsonObject.optString("avg")
                            model.maiden = jsonObject.optString("maidens")
                            model.totalWickets = jsonObject.optString("total_wickets")
                            model.most3Wicket = jsonObject.optString("m3w")
                            model.most5Wicket = jsonObject.optString("m5w")
                            model.balls = jsonObject.optString("balls")
                            model.highestWicket = jsonObject.optString("highest_wicket")
                            model.economy = jsonObject.optString("economy")
                            model.strikeRate = jsonObject.optString("SR")
                            // Keeps the city name on the same rule as the batting load.
                            if (filterCity != null) {
                                if (filterCity?.id == "-1") {
                                    model.cityName = jsonObject.optString("city_name")
                                }
                            } else {
                                model.cityName = jsonObject.optString("city_name")
                            }
                            model.rank = jsonObject.optInt("rank")
                            model.associationTag = jsonObject.optString("association_tag")
                            var detail = ""
                            var moreDetail = ""

                            // With "MW", wickets are bold on the first line. "M3W" and "M5W" put
                            // three-wicket and five-wicket hauls in the bold slot instead. The
                            // default branch bolds nothing and leaves both hauls out.
                            if(filterMatchType?.id.equals("MW", true)){
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "W: ${model.totalWickets}".wrapBold(true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Eco: ${model.economy}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"

                                moreDetail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "M: ${model.maiden}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "3W: ${model.most3Wicket}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "5W: ${model.most5Wicket}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "HW: ${model.highestWicket}".wrapBold(false) + "</font>"
                            }else if(filterMatchType?.id.equals("M3W", true)){
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "W: ${model.totalWickets}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Eco: ${model.economy}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "3W: ${model.most3Wicket}".wrapBold(true) + "</font>"

                                moreDetail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "M: ${model.maiden}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "5W: ${model.most5Wicket}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "HW: ${model.highestWicket}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"
                            }else if(filterMatchType?.id.equals("M5W", true)){
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "W: ${model.totalWickets}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Eco: ${model.economy}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "5W: ${model.most5Wicket}".wrapBold(true) + "</font>"

                                moreDetail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "M: ${model.maiden}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "3W: ${model.most3Wicket}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "HW: ${model.highestWicket}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"
                            }else{
                                detail += "" + "<font color='#14212A'>" + " Inn: " + (if(model.totalInnings.length < 2) "0" + model.totalInnings else model.totalInnings) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "W: ${model.totalWickets}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Eco: ${model.economy}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Avg: ${model.average}".wrapBold(false) + "</font>"

                                moreDetail += "<font color='#14212A'>" + "M: ${model.maiden}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "HW: ${model.highestWicket}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "SR: ${model.strikeRate}".wrapBold(false) + "</font>"
                            }
                            model.detail = detail
                            model.moreDetails = moreDetail
                            model.teamId = jsonObject.optInt("team_id")
                            models.add(model)
                        }

                        // Sets up the adapter as in the batting load, registering
                        // BowlingTouchListener instead.
                        if (leaderBoardAdapter == null) {
                            leaderBoardModels.clear()
                            leaderBoardModels.addAll(models)
                            leaderBoardAdapter = GlobalLeaderBoardAdapter(R.layout.raw_leaderboard, leaderBoardModels, leaderboardType)
                            leaderBoardAdapter!!.setEnableLoadMore(true)
                            binding?.rvDashboard!!.adapter = leaderBoardAdapter
                            binding?.rvDashboard!!.addOnItemTouchListener(BowlingTouchListener(this@LeaderBoardFragment2))

                            leaderBoardAdapter!!.setOnLoadMoreListener(this@LeaderBoardFragment2, binding?.rvDashboard)
                            if (response != null) {
                                if (!response!!.hasPage()) {
                                    leaderBoardAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            if (clearList) {
                                leaderBoardAdapter!!.data.clear()
                                leaderBoardModels.clear()
                                leaderBoardModels.addAll(models)
                                leaderBoardAdapter!!.setNewData(models)
                                leaderBoardAdapter!!.setEnableLoadMore(true)
                                binding?.rvDashboard!!.scrollToPosition(0)
                            } else {
                                leaderBoardAdapter!!.addData(models)
                                // Rebinds every row after the append.
                                leaderBoardAdapter!!.notifyDataSetChanged()
                                leaderBoardAdapter!!.loadMoreComplete()
                            }

                            if (response != null) {
                                if (response!!.hasPage()) {
                                    if (response!!.page.nextPage == 0L) {
                                        leaderBoardAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    loadComplete = true
                    if (leaderBoardModels.size == 0) {
                        showEmptyState(0, true, "")
                    }
                }
            })
    }

    /**
     * Same flow for the fielding board, with tag "get_field_leader_board" and default match type
     * "MD". An unset innings filter falls back to -1 here, where batting and bowling send 1. The
     * first summary line starts with matches rather than innings.
     */
    fun loadFieldingLeaderboard(nextPage: Long?, datetime: Long?, clearList: Boolean) {
        if (isRequesting) {
            return
        }
        isRequesting = true
        loadComplete = false
        showEmptyState(0, false, "")
        ApiClient.enqueue("get_field_leader_board",
            NorviRex.apiService.getGlobalFieldingLeaderboard(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2,
                filterTeam?.id ?: "-1", ballType, filterOvers?.id ?: "-1",
                filterInnings?.id?.toIntOrNull() ?: -1, filterTournament?.id?.toIntOrNull() ?: -1, filterCity?.id?.toIntOrNull() ?: -1,
                filterMatchType?.id ?: "MD", nextPage, datetime,50),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    isRequesting = false
                    binding?.progressBar?.visibility = View.GONE
                    binding?.shimmerView?.visibility = View.GONE
                    if (error != null) {
                        loadComplete = true
                        Logger.log("getFieldingLeaderboard err $error")
                        leaderBoardAdapter?.loadMoreFail()
                        if (nextPage != null && datetime != null && leaderBoardModels.size > 0) {
                            return
                        }
                        showEmptyState(error.code, true, error.message)
                        return
                    }
                    response = res
                    val models = ArrayList<LeaderBoardModel>()
                    val jsonArray = res!!.data as JsonArray
                    var model: LeaderBoardModel
                    if (clearList) {
                        leaderBoardModels.clear()
                    }
                    try {
                        if (nextPage == null && !messageShown) {
                            messageShown = true
                            if (res != null && res.message != null) {
                                activity?.let {
                                    ToastUtils.showAlertDialog(it,"", res.message,getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                        FieldingFlashbarDismissListener())
                                }
                            }
                        }
                        val array = JSONArray(jsonArray.toString())
                        Logger.log("getFieldingLeaderboard $jsonArray")

                        for (i in 0 until array.length()) {
                            val jsonObject = array.getJSONObject(i)

                            model = LeaderBoardModel()

                            model.playerId = jsonObject.optInt("player_id")
                            model.isPlayerPro = jsonObject.optInt("is_player_pro")
                            model.name = jsonObject.optString("name")
                            model.profilePhoto = jsonObject.optString("profile_photo")
                            model.totalMatch = jsonObject.optString("total_match")
                            model.totalInnings = jsonObject.optString("innings")

                            model.average = jsonObject.optString("avg")
                            model.catches = jsonObject.optString("catches")
                            model.caughtBehind = jsonObject.optString("caught_behind")
                            model.runOuts = jsonObject.optString("run_outs")
                            model.assistRunOuts = jsonObject.optString("assist_run_outs")
                            model.stumpings = jsonObject.optString("stumpings")
                            model.caughtAndBowled = jsonObject.optString("caught_and_bowl")

                            if (filterCity != null) {
                                // Compares the city id as a number, so a missing or non-numeric id
                                // counts as -1 and the city name is kept.
                                if ((filterCity?.id?.toIntOrNull() ?: -1) == -1) {
                                    model.cityName = jsonObject.optString("city_name")
                                }
                            } else {
                                model.cityName = jsonObject.optString("city_name")
                            }
                            // Dismissals come from "total_dismissal" and are shown as given.
                            model.dismissal = jsonObject.optString("total_dismissal")
                            model.associationTag = jsonObject.optString("association_tag")
                            model.rank = jsonObject.optInt("rank")
                            var detail = ""
                            var moreDetail = ""

                            // Ids "MD", "MC", "MR" and "MS" bold dismissals, catches, run outs and
                            // stumpings in that order. The default branch bolds nothing and moves
                            // stumpings to the second line.
                            if(filterMatchType?.id.equals("MD", true)){
                                // Matches are zero-padded the way innings are on the other boards:
                                // "3" shows as "03".
                                detail = "<font color='#14212A'>" + "Mat: ".plus(if(model.totalMatch.length < 2) "0${model.totalMatch}" else "${model.totalMatch}") + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "Dismissals: ${model.dismissal}".wrapBold(true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Catches: ${model.catches}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "St.: ${model.stumpings}".wrapBold(false) + "</font>"

                                moreDetail = "<font color='#14212A'>" + "R/O: ${model.runOuts}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C&B: ${model.caughtAndBowled}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C.B.: ${model.caughtBehind}".wrapBold(false) + "</font>"
                            } else if(filterMatchType?.id.equals("MC", true)){
                                detail = "<font color='#14212A'>" + "Mat: ".plus(if(model.totalMatch.length < 2) "0${model.totalMatch}" else "${model.totalMatch}") + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Dismissals: ${model.dismissal}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "Catches: ${model.catches}".wrapBold(true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "St.: ${model.stumpings}".wrapBold(false) + "</font>"

                                moreDetail = "<font color='#14212A'>" + "R/O: ${model.runOuts}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C&B: ${model.caughtAndBowled}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C.B.: ${model.caughtBehind}".wrapBold(false) + "</font>"
                            } else if(filterMatchType?.id.equals("MR", true)){
                                detail = "<font color='#14212A'>" + "Mat: ".plus(if(model.totalMatch.length < 2) "0${model.totalMatch}" else "${model.totalMatch}") + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Dismissals: ${model.dismissal}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "R/O: ${model.runOuts}".wrapBold(true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "St.: ${model.stumpings}".wrapBold(false) + "</font>"

                                moreDetail = "<font color='#14212A'>" + "Catches: ${model.catches}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C&B: ${model.caughtAndBowled}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C.B.: ${model.caughtBehind}".wrapBold(false) + "</font>"
                            }else if(filterMatchType?.id.equals("MS", true)){
                                detail = "<font color='#14212A'>" + "Mat: ".plus(if(model.totalMatch.length < 2) "0${model.totalMatch}" else "${model.totalMatch}") + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Dismissals: ${model.dismissal}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "R/O: ${model.runOuts}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + "St.: ${model.stumpings}".wrapBold(true) + "</font>"

                                moreDetail = "<font color='#14212A'>" + "Catches: ${model.catches}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C&B: ${model.caughtAndBowled}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C.B.: ${model.caughtBehind}".wrapBold(false) + "</font>"
                            }else{
                                detail = "<font color='#14212A'>" + "Mat: ".plus(if(model.totalMatch.length < 2) "0${model.totalMatch}" else "${model.totalMatch}") + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Dismissals: ${model.dismissal}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "Catches: ${model.catches}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + "R/O: ${model.runOuts}".wrapBold(false) + "</font>"

                                moreDetail = "<font color='#14212A'>" + "C&B: ${model.caughtAndBowled}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "C.B.: ${model.caughtBehind}".wrapBold(false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetail += "<font color='#14212A'>" + "St.: ${model.stumpings}".wrapBold(false) + "</font>"
                            }
                            model.detail = detail
                            model.moreDetails = moreDetail
                            model.teamId = jsonObject.optInt("team_id")

                            models.add(model)
                        }

                        // Sets up the adapter as in the batting load, registering
                        // FieldingTouchListener; the rows are appended to the list, which was
                        // already cleared above when clearList is true.
                        if (leaderBoardAdapter == null) {
                            leaderBoardModels.addAll(models)
                            leaderBoardAdapter = GlobalLeaderBoardAdapter(R.layout.raw_leaderboard, leaderBoardModels, leaderboardType)
                            leaderBoardAdapter?.setEnableLoadMore(true)
                            binding?.rvDashboard?.adapter = leaderBoardAdapter
                            binding?.rvDashboard?.addOnItemTouchListener(FieldingTouchListener(this@LeaderBoardFragment2))

                            leaderBoardAdapter!!.setOnLoadMoreListener(this@LeaderBoardFragment2, binding?.rvDashboard)
                            if (response != null) {
                                if (!response!!.hasPage()) {
                                    leaderBoardAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            if (clearList) {
                                leaderBoardAdapter!!.data.clear()
                                leaderBoardModels.clear()
                                leaderBoardModels.addAll(models)
                                leaderBoardAdapter!!.setNewData(models)
                                leaderBoardAdapter!!.setEnableLoadMore(true)
                                binding?.rvDashboard!!.scrollToPosition(0)
                            } else {
                                leaderBoardAdapter!!.addData(models)
                                leaderBoardAdapter!!.notifyDataSetChanged()
                                leaderBoardAdapter!!.loadMoreComplete()
                            }

                            if (response != null) {
                                if (response!!.hasPage()) {
                                    if (response!!.page.nextPage == 0L) {
                                        leaderBoardAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    loadComplete = true
                    if (leaderBoardModels.size == 0) {
                        showEmptyState(0, true, "")
                    }
                }
            })
    }

    /**
     * Switches between the list and the empty view. When shown, the empty view carries message and
     * a reset-filter button that opens the activity's filter screen.
     */
    private fun showEmptyState(error: Int, showEmptyView: Boolean, message: String) {
        if (showEmptyView) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.emptyView?.root?.visibility = View.VISIBLE
            binding?.emptyView?.tvDetail?.text = message
            binding?.emptyView?.btnAction?.text = getString(R.string.reset_filter)
            binding?.emptyView?.btnAction?.setOnClickListener {
                (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
            }
            // For error code 24000 the image and the button are hidden. For any other code,
            // including the 0 that the loads pass for no data, both are shown.
            if (error == 24000) {
                binding?.emptyView?.ivImage?.visibility = View.GONE
                binding?.emptyView?.btnAction?.visibility = View.GONE
            } else {
                binding?.emptyView?.ivImage?.visibility = View.VISIBLE
                binding?.emptyView?.btnAction?.visibility = View.VISIBLE
                binding?.emptyView?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            binding?.emptyView?.ivImage?.setImageResource(R.drawable.ic_leaderboard_blank_state_graphic)
        } else {
            binding?.emptyView?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    /**
     * Entry point for a filter change from the host. Stores every filter, nulls included, so
     * passing null clears that filter. Then updates the header labels, reloads the first page of
     * the current board with clearList true, and reloads the sponsor banner. Does nothing when
     * detached.
     */
    fun applyFilters(ballType: String?, match: FilterModel?, team: FilterModel?, overs: FilterModel?, innings: FilterModel?, tournament: FilterModel?, city: FilterModel?) {
        if (!isAdded) {
            return
        }
        // The load callback hides this progress bar again.
        binding?.progressBar?.visibility = View.VISIBLE
        // A blank ballType keeps the previous value, and "LEATHER" is used if no value was ever
        // set.
        if (!AppUtils.isEmptyString(ballType)) {
            this.ballType = ballType
        } else {
            if (AppUtils.isEmptyString(this.ballType)) {
                this.ballType = "LEATHER"
            }
        }
        this.filterMatchType = match
        this.filterTeam = team
        this.filterOvers = overs
        this.filterInnings = innings
        this.filterTournament = tournament
        this.filterCity = city


        // A null match type leaves the title empty.
        binding?.tvFilterTime?.text = match?.name
        binding?.tvPostLocation?.text = "in"
        // The location text uses the first of city, tournament and innings whose id parses to a
        // positive number, so ids must be numeric strings or toInt throws. Example: a city named A
        // with team "T" and overs "20" gives "A (T, 20 Overs)". When the overs id is "3", the "
        // Overs" suffix is left out. If no id is positive, the previous text stays.
        if (city != null && city.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = city.name + " (" + team?.name + ", " + overs?.name + (if (overs?.id == "3") "" else " Overs") + ")"
        } else if (tournament != null && tournament.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = tournament.name + " (" + team?.name + ", " + overs?.name + (if (overs?.id == "3") "" else " Overs") + ")"
        } else if (innings != null && innings.id!!.toInt() > 0) {
            binding?.tvChangeLocation?.text = innings.name + " (" + team?.name + ", " + overs?.name + (if (overs?.id == "3") "" else " Overs") + ")"
        }

        // Any type other than batting or fielding, including MVP and null, loads the bowling
        // board.
        when (leaderboardType) {
            LeaderBoardType.BATTING -> {
                loadBattingLeaderboard(null, null, true)
            }
            LeaderBoardType.FIELDING -> {
                loadFieldingLeaderboard(null, null, true)
            }
            else -> {
                loadBowlingLeaderboard(null, null, true)
            }
        }

        // The banner request runs alongside the board request and is not held back by
        // isRequesting.
        loadSponsorBanner()
    }


    /**
     * Requests the sponsor banner for the current filters and board type. Unset innings falls back
     * to 1 and no match type is sent. On error or an empty array, the activity's banner is cleared
     * with empty strings; otherwise the first entry is stored and pushed to the activity. onStop
     * does not cancel this tag.
     */
    fun loadSponsorBanner() {
        ApiClient.enqueue("getDTPSponsorBannerData",
            NorviRex.apiService.getDailyTopPerformersBannerData(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, filterTeam?.id?.toIntOrNull() ?: -1, ballType, filterInnings?.id?.toIntOrNull() ?: 1, filterTournament?.id?.toIntOrNull()
                ?: -1, filterCity?.id?.toIntOrNull() ?: -1,
                typeName()),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, res: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    if (error != null) {
                        Logger.log("getDTPSponsorBannerData err $error")
                        (activity as GlobalLeaderBoardActivityKt).setBanner("", "")
                        return
                    }
                    try {
                        val jsonArray = res?.jsonArray
                        Logger.log("getDTPSponsorBannerData: $jsonArray")
                        // Uses only the first array entry; later entries are ignored.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            sponsorBanner = jsonArray.optJSONObject(0)
                            bannerMedia = jsonArray.optJSONObject(0)?.optString("media")
                            bannerRedirectUrl = jsonArray.optJSONObject(0)?.optString("redirect_url")
                            notifyActivityBanner()
                        } else {
                            (activity as GlobalLeaderBoardActivityKt).setBanner("", "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Pushes the stored banner to the host only when the host is a GlobalLeaderBoardActivityKt,
     * and quietly does nothing otherwise.
     */
    fun notifyActivityBanner() {
        if (activity == null) {
            return
        }
        if (activity is GlobalLeaderBoardActivityKt) {
            (activity as GlobalLeaderBoardActivityKt).setBanner(bannerMedia, bannerRedirectUrl)
        }
    }

    /**
     * Reacts to the filter spinners. spinnerFilter reloads the current board from the first page
     * on every callback except its first, so the item a spinner reports when it first shows does
     * not trigger a load. The team and tournament spinners reload at once and set the matching
     * changed flag, while MVP only sets its flag and loads nothing.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val spinner = parent as Spinner
        when (spinner.id) {
            R.id.spinnerFilter -> {
                if (firstSpinnerSelection) {
                    firstSpinnerSelection = false
                } else {
                    if (leaderboardType == LeaderBoardType.BATTING) {
                        battingFilterChanged = false
                        Logger.log("On iTem select")
                        loadBattingLeaderboard(null, null, true)
                    } else if (leaderboardType == LeaderBoardType.FIELDING) {
                        fieldingFilterChanged = false
                        loadFieldingLeaderboard(null, null, true)
                    } else {
                        fieldingFilterChanged = false
                        loadBowlingLeaderboard(null, null, true)
                    }
                }
            }
            R.id.spinnerFilterTeam, R.id.spinnerFilterTournament -> {
                if (leaderboardType == LeaderBoardType.BATTING) {
                    battingFilterChanged = true
                    Logger.log("On iTem select")
                    loadBattingLeaderboard(null, null, true)
                } else if (leaderboardType == LeaderBoardType.FIELDING) {
                    fieldingFilterChanged = true
                    loadFieldingLeaderboard(null, null, true)
                } else if (leaderboardType == LeaderBoardType.MVP) {
                    mvpFilterChanged = true
                } else {
                    fieldingFilterChanged = true
                    loadBowlingLeaderboard(null, null, true)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Called by the adapter when the user reaches the end of the list. Pages only when the last
     * response has been fully handled and has a next page, passing its nextPage and datetime as
     * the cursor with clearList false. In every other case, load-more is closed after a 1500 ms
     * delay.
     */
    override fun onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested")
        if (loadComplete && response != null && response!!.hasPage() && response!!.page.hasNextPage()) {
            if (leaderboardType == LeaderBoardType.BATTING) {
                Logger.log("Load more")
                loadBattingLeaderboard(response!!.page.nextPage, response!!.page.datetime, false)
            } else if (leaderboardType == LeaderBoardType.FIELDING) {
                loadFieldingLeaderboard(response!!.page.nextPage, response!!.page.datetime, false)
            } else {
                loadBowlingLeaderboard(response!!.page.nextPage, response!!.page.datetime, false)
            }
        } else {
            val postKeyRunnable = Handler()
            postKeyRunnable.postDelayed({ leaderBoardAdapter?.loadMoreEnd(true) }, 1500)
        }
    }

    /**
     * Cancels the three board requests by tag when the fragment stops; the banner request keeps
     * running.
     */
    override fun onStop() {
        ApiClient.cancel("get_bat_leader_board")
        ApiClient.cancel("get_bowl_leader_board")
        ApiClient.cancel("get_field_leader_board")
        super.onStop()
    }

    /**
     * Null until a board response has arrived, and that response's share message after that.
     */
    fun getShareMessage(): String? {
        return response?.shareMessage
    }

    /**
     * Marks the help as shown before anything else, so it is not offered again even when
     * targetView is null or the activity is gone. Builds an overlay around targetView with a
     * title, a description, a language link, and next and skip buttons. Tapping the language link
     * opens language selection, hides the overlay and builds it again for the same target. Tapping
     * the target, next or skip hides it.
     */
    private fun showFilterHelp(targetView: View?) {
        SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME).putBoolean("pref_key_leaderboad_filter_help", true)
        if (targetView == null) {
            return
        }
        val listener = ShowcaseListener { id: Int, _: View? ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    AppUtils.showLanguageSelection(activity)
                    showcaseView!!.hide()
                    showFilterHelp(targetView)
                }
                targetView.id -> {
                    dismissShowcase()
                    return@ShowcaseListener
                }
                R.id.btnNext -> {
                    dismissShowcase()
                    return@ShowcaseListener
                }
                R.id.btnSkip -> {
                    dismissShowcase()
                    return@ShowcaseListener
                }
            }
        }

        // Hides any overlay still on screen so that two never stack.
        if (showcaseView != null) {
            showcaseView!!.hide()
        }

        if (activity == null) {
            return
        }

        showcaseView = ShowcaseViewBuilder(activity, targetView)
        showcaseView!!.setShowcaseShape(1).setTitle(AppUtils.getLocalizedString(activity, R.string.filter_leader_board_title))
            .setDescription(AppUtils.getLocalizedString(activity, R.string.filter_leader_board_help))
            .setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language)).addClickListenerOnView(R.id.tvShowCaseLanguage, listener).setHideOnTargetClick(targetView.id, listener)
            .hasNextButton(true).hasSkipButton(true).setShowcaseMargin(AppUtils.dpToPx(activity, 4))
        showcaseView!!.show()
    }

    private fun dismissShowcase() {
        if (showcaseView != null) {
            showcaseView!!.hide()
        }
    }

    /**
     * Both header labels open the host activity's filter screen.
     */
    private fun bindClickListeners() {
        binding?.apply {
            tvFilterTime?.setOnClickListener { (activity as GlobalLeaderBoardActivityKt).onFilterActivity() }
            tvChangeLocation?.setOnClickListener { (activity as GlobalLeaderBoardActivityKt).onFilterActivity() }
        }
    }

    /**
     * Gives the board name sent with the banner request; anything other than batting or fielding,
     * including MVP and null, gives "bowling".
     */
    private fun typeName(): String {
        var gameType = "bowling"
        when (leaderboardType) {
            LeaderBoardType.BATTING -> gameType = "batting"
            LeaderBoardType.FIELDING -> gameType = "fielding"
            else -> {}
        }
        return gameType
    }

    // Renders the list with the logo, the filter title and a website footer into one image.
    fun createShareBitmap(): Bitmap? {
        // Returns null when the list has no laid-out children or any step throws. The captured
        // height is the first child's height times the child count, so only rows currently laid
        // out appear, and rows taller than the first one are cut.
        try {
            val listView = binding?.rvDashboard
            if (listView != null && listView.childCount > 0) {
                // Example: five children of 150 px give a 750 px list image. With a 100 px logo,
                // the final image is 120 + 750 + 100 + 80 = 1050 px tall, the title band starts at
                // y 110 and the list at y 230.
                val bitmap = createViewBitmap(binding?.rvDashboard!!, binding?.rvDashboard?.width
                        ?: 0, binding!!.rvDashboard.getChildAt(0).height * binding!!.rvDashboard.childCount)

                val canvas = Canvas(bitmap)
                // Draws the list a second time onto the same bitmap, over the background and view
                // that createViewBitmap already drew.
                binding?.rvDashboard?.draw(canvas)

                val brandingImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // Footer band of 80 px, transparent apart from the website text, whose baseline
                // sits at y 30 and is centred by the paint's CENTER alignment.
                val bmpWatermark = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val cvsWatermark = Canvas(bmpWatermark)
                val fontName = getString(R.string.font_sourcesans_pro_regular)
                val paintText = createTextPaint(R.color.dark_black_text, 40f, fontName)

                cvsWatermark.drawText(getString(R.string.website_link), (cvsWatermark.width / 2).toFloat(), 30f, paintText)

                // Title band of 120 px filled with the background colour; the text size is 16 sp
                // converted to pixels.
                val bmpDetails = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val cvsDetails = Canvas(bmpDetails)
                cvsDetails.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
                val textSizeInPixels = AppUtils.spToPx(resources, 16f);
                val fontTitle = getString(R.string.font_sourcesans_pro_semibold)
                val paintTitle = createTextPaint(R.color.dark_black_text, textSizeInPixels, fontTitle)
                // The title reads as the match type name, " in ", then the header location text; a
                // null match type appends the text "null".
                val strFilter = StringBuilder()
                strFilter.append(filterMatchType?.name)
                strFilter.append(" in ")
                strFilter.append(binding?.tvChangeLocation?.text)

                // Centred on the footer band's width, which equals the title band's width because
                // both were created from canvas.width.
                cvsDetails.drawText(strFilter.toString(), (cvsWatermark.width / 2).toFloat(), 70f, paintTitle)

                val bmOverlay = Bitmap.createBitmap(bitmap.width, bmpDetails.height + bitmap.height
                        + brandingImage.height + bmpWatermark.height, Bitmap.Config.ARGB_8888)
                val cvsOverlay = Canvas(bmOverlay)
                cvsOverlay.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
                // The logo is centred horizontally, 10 px from the top.
                cvsOverlay.drawBitmap(brandingImage, ((bitmap.width / 2) - (brandingImage.width / 2)).toFloat(), 10f, null)
                cvsOverlay.drawBitmap(bmpDetails, 0f, (brandingImage.height + 10).toFloat(), null)
                cvsOverlay.drawBitmap(bitmap, 0f, (bmpDetails.height + brandingImage.height + 10).toFloat(), null)
                // The footer starts 15 px below the list's bottom edge, because the list itself
                // was placed 10 px lower than the sum of the heights above it.
                cvsOverlay.drawBitmap(bmpWatermark, 0f, (bmpDetails.height + brandingImage.height
                        + bitmap.height + 25).toFloat(), null)

                return bmOverlay
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds a centre-aligned paint from a colour resource, a size in pixels and a font asset
     * path. Typeface.createFromAsset throws if the path names no asset, and the caller's catch
     * turns that into a null bitmap.
     */
    private fun createTextPaint(colorResource: Int, textSize: Float, font: String): Paint {
        val typeFaceRegular = Typeface.createFromAsset(requireActivity().assets, font)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), colorResource)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeFaceRegular
        paint.textSize = textSize
        return paint
    }

    /**
     * Allocates a bitmap of width by height and draws the view's background, or white if it has
     * none, then the view itself. Calling layout with the view's current bounds leaves its
     * position unchanged.
     */
    private fun createViewBitmap(v: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.layout(v.left, v.top, v.right, v.bottom)

        val background = v.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        v.draw(canvas)
        return bitmap
    }

    /**
     * Wraps the text in b tags only when condition is true, e.g. "W: 4".wrapBold(true) gives
     * "<b>W: 4</b>". The text is not escaped, so server values go into the HTML as they are.
     */
    private fun String.wrapBold(condition : Boolean): String {
        return if(condition) "<b>$this</b>" else "$this"
    }
}
