/*
 * Shows one paged leaderboard in a RecyclerView, chosen by the StateType argument: batting,
 * fielding, or bowling for any other value. The host activity passes the filters to
 * setLeaderBoardData, which stores them and starts a clean load. Each loader sends the filters, a
 * cursor pair (totalRun, datetime) and a page size of 50. It turns every JSON row into a
 * LeaderBoardModel whose detail and moreDetails lines are HTML, then builds the adapter, replaces
 * its rows, or appends a page. One requestInProgress flag is shared by all three loaders, while
 * dataLoaded and the last response gate onLoadMoreRequested. Filter taps, the reset button and the
 * banner all call back into GlobalLeaderBoardActivityKt, and getShareBitmap draws the visible rows
 * with a logo, title and footer into one image.
 */
package com.norvirex.norvirex.sidemenu

import com.norvirex.android.flashbar.Flashbar
import android.annotation.SuppressLint
import android.content.DialogInterface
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
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.tournament.StateType
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_daily_top_performers.*

import org.json.JSONArray
import org.json.JSONException

/**
 * Acts as the adapter's load-more listener and as a spinner item listener. Both callbacks lead
 * back into the same three loaders, picked by stateType.
 */
class GlobalLeaderBoardListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {
    /**
     * Created in onViewCreated and attached to rvDashboard there. Loaders never replace it.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the one showcase overlay currently built. showShowcase hides it before it builds a new
     * one, and hideShowCase hides it from the outside.
     */
    private var showcaseBuilder: ShowcaseViewBuilder? = null

    var isAssociationLeaderBoard = false
    /**
     * Stays null until the first successful response reaches a loader. Its null state decides
     * whether a loader creates the adapter and wires its listeners, or only updates the rows
     * already shown.
     */
    internal var adapter: GlobalLeaderBoardAdapter? = null
    /**
     * The last successful response. Its page gives nextPage and datetime to onLoadMoreRequested,
     * its shareMessage feeds getShareMessage, and it is replaced before each page is parsed.
     */
    private var response: BaseResponse? = null
    var tournamentId: Int = 0
    /**
     * Read from the "extra_type" argument in onViewCreated. It picks which loader runs, which call
     * tag setLeaderBoardData cancels, and the tab name sent with the banner request.
     */
    private var stateType: StateType? = null
    /**
     * Set to false while a request is pending and back to true once its callback has run.
     * onLoadMoreRequested only fetches when it is true. At the start of a load, false also means
     * the progress bar is shown.
     */
    private var dataLoaded: Boolean = false

    /**
     * Shared by the batting, bowling and fielding loaders. onStop and setLeaderBoardData clear it
     * when they cancel a call, because a cancelled call's callback is not relied on to clear it.
     */
    private var requestInProgress: Boolean = false
    /**
     * Makes sure the server message from a first-page response appears in the bottom bar at most
     * once for the life of this fragment, across all three loaders.
     */
    private var firstMessageShown: Boolean = false

    /**
     * onItemSelected sets these three flags before a spinner-driven reload.
     */
    var isForFilterBattingTeam = false
    var isForFilterBowlerTeam = false
    var isForFilterMvpTeam = false

    /**
     * The filters come from setLeaderBoardData. Each id is a string: the loaders send year and
     * over slot as strings defaulting to "-1", and convert county, state and city with
     * toIntOrNull, so a null or non-numeric id falls back to a default.
     */
    var leaderBoardTypeFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    var firstValue: String? = null
    var secondValue: String? = null
    var title: String? = null

    /**
     * Passed by reference to the adapter when the adapter is first built, and refilled on every
     * clean reload. getBestBatsmanOrBowler and the empty-state checks read it.
     */
    var itemArrayList: ArrayList<LeaderBoardModel>? = ArrayList()
    var mvpPlayers: ArrayList<MVPPLayerModel> = ArrayList()
    /**
     * Swallows the first selection event from spinnerFilter. Android delivers an onItemSelected
     * call when a Spinner first lays out its initial selection, and without this flag that event
     * would start a reload.
     */
    private var ignoreFirstSelection = true
    /**
     * Sent as-is with every leaderboard and banner request until setLeaderBoardData replaces it.
     */
    var ballType: String? = "LEATHER"
    /**
     * Kept after loadBanner parses them, so setBannerMedia can push the same banner to the
     * activity again later.
     */
    private var bannerMediaUrl: String? = ""
    private var bannerRedirectUrl: String? = ""

    /**
     * With showError true it hides the list, shows the empty view with the message, and wires the
     * action button to open the filter screen. With showError false it only swaps the two views
     * back. Loaders call it with false before each request, and with true on an error or an empty
     * list.
     */
    private fun showEmptyState(errorCode: Int, showError: Boolean, message: String) {
        if (showError) {
            rvDashboard.visibility = View.GONE
            viewEmpty.visibility = View.VISIBLE
            tvDetail.text = message
            btnAction.text = getString(R.string.reset_filter)
            btnAction.setOnClickListener {
                onResetFilterClick(it)
            }
            // Only error code 24000 hides the image and the reset button. Every other code,
            // including the 0 the loaders pass for an empty result, keeps both visible.
            if (errorCode == 24000) {
                ivImage.visibility = View.GONE
                btnAction.visibility = View.GONE
            } else {
                ivImage.visibility = View.VISIBLE
                btnAction.visibility = View.VISIBLE
                ivImage.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            ivImage.setImageResource(R.drawable.ic_leaderboard_blank_state_graphic)
        } else {
            viewEmpty.visibility = View.GONE
            rvDashboard.visibility = View.VISIBLE
        }
    }

    /**
     * Asks for the sponsor banner with the same filters as the list, but sends every filter id as
     * an Int. Year, state and city fall back to -1, county falls back to 1, and the tab name comes
     * from getTabType. No in-progress guard applies, so every setLeaderBoardData call sends one
     * banner request.
     */
    private fun loadBanner() {
        ApiCallManager.enqueue("getDTPSponsorBannerData", NorviRex.apiService.getDailyTopPerformersBannerData(Utils.udid(activity),
            NorviRex.getInstance().accessToken2, yearFilter?.id?.toIntOrNull()?:-1, ballType, countyFilter?.id?.toIntOrNull()?:1,
            stateFilter?.id?.toIntOrNull()?:-1, cityFilter?.id?.toIntOrNull()?:-1,getTabType()),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                    // The callback can arrive after the fragment has been detached. In that case
                    // activity is null, and the cast to the host activity would fail.
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("getDTPSponsorBannerData err $err")
                        (activity as GlobalLeaderBoardActivityKt).setBanner("","")
                        return
                    }
                    try {
                        val jsonArry = res?.jsonArray
                        Logger.d("getDTPSponsorBannerData: $jsonArry")

                        // Only the first array element is read. A missing or empty array clears
                        // the banner the same way an error does.
                        if (jsonArry != null && jsonArry.length() > 0) {
                            // If the first element is not a JSON object, optJSONObject returns
                            // null and both URLs become null before they are handed to
                            // setBannerMedia.
                            bannerMediaUrl = jsonArry.optJSONObject(0)?.optString("media")
                            bannerRedirectUrl = jsonArry.optJSONObject(0)?.optString("redirect_url")
                            setBannerMedia()
                        }else{
                            (activity as GlobalLeaderBoardActivityKt).setBanner("","")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * Unlike the other calls into the host, this one checks the activity's type first. If the
     * fragment sits in any other activity, it does nothing.
     */
    fun setBannerMedia() {
        if (activity != null &&  activity is GlobalLeaderBoardActivityKt)
        (activity as GlobalLeaderBoardActivityKt).setBanner(bannerMediaUrl,bannerRedirectUrl)
    }

    /**
     * Marks the adapter's load-more as finished, so scrolling to the bottom stops triggering
     * onLoadMoreRequested. It is a no-op while the adapter is still null.
     */
    private fun endLoadMoreDelayed() {
        adapter?.loadMoreEnd(true)
    }

    /**
     * Cancels all three leaderboard call tags, whichever tab this is, and clears the shared guard.
     * Without the reset, a call cancelled here would leave requestInProgress set and block every
     * later load.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_bat_leader_board")
        ApiCallManager.cancelCall("get_bowl_leader_board")
        ApiCallManager.cancelCall("get_field_leader_board")
        requestInProgress = false
        super.onStop()
    }

    /**
     * totalRun and datetime are the cursor taken from the previous response's page, and both are
     * null for a first page. isClean true replaces the current rows, while false appends the
     * fetched page to them.
     */
    fun getBattingLeaderboard(totalRun: Long?, datetime: Long?, isClean: Boolean) {
        // One shared guard covers the batting, bowling and fielding loaders. While any request is
        // pending, a second call returns at once and is dropped, not queued. The guard is cleared
        // when the callback runs, or when the pending request is cancelled.
        if (requestInProgress)
            return

        requestInProgress = true

        // Only the first load, or a load started before the previous one finished, shows the
        // full-screen progress bar. Later pages rely on the adapter's load-more footer.
        if (!dataLoaded)
            progressBar?.visibility = View.VISIBLE

        // Cleared here so onLoadMoreRequested cannot start a second page while this one is
        // pending.
        dataLoaded = false

        showEmptyState(0, false, "")

        // The type id defaults to "MR" for batting. The cursor values go through unchanged, so a
        // first page sends null for both, and 50 rows are asked for per page.
        ApiCallManager.enqueue("get_bat_leader_board", NorviRex.apiService.getGlobalBattingLeaderboard(Utils.udid(activity),
            NorviRex.getInstance().accessToken2, yearFilter?.id?:"-1"  , ballType, overSlotFilter?.id?:"-1",
                countyFilter?.id?.toIntOrNull()?:1, stateFilter?.id?.toIntOrNull()?:-1, cityFilter?.id?.toIntOrNull()?:-1,
                leaderBoardTypeFilter?.id ?: "MR", totalRun, datetime, 50),
            object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                if (!isAdded) return
                // The guard is cleared before any parsing, so even a JSONException further down
                // cannot block the next call.
                requestInProgress = false
                progressBar?.visibility = View.GONE
                if (err != null) {
                    // dataLoaded is set true on failure too, so the adapter's retry footer can
                    // trigger onLoadMoreRequested again.
                    dataLoaded = true
                    Logger.d("getBattingLeaderboard err $err")
                    if (adapter != null)
                        adapter?.loadMoreFail()

                    // When a next-page request fails and rows are already shown, the list is kept
                    // as it is. A failed first page, or a failure with an empty list, shows the
                    // server's error message in the empty view.
                    if (totalRun != null && datetime != null && itemArrayList?.size!! > 0)
                        return

                    showEmptyState(err.code, true, err.message!!)
                    return
                }

                if(activity!= null) {


                    // Only a first page (totalRun null) can show the message, and only the first
                    // such response in this fragment's life.
                    if (totalRun == null && !firstMessageShown) {
                        firstMessageShown = true
                        if (res != null && res.message != null) {
                            val msg = res.message
                            if (msg != null) {
                                activity?.let {
                                    it.showBottomWarningBar("", msg, getString(R.string.btn_ok).uppercase(),
                                            BattingPositiveAction()
                                    )
                                }
                            }

                        }
                    }



                    // The response is stored before parsing, so the page data read by
                    // onLoadMoreRequested always matches the last batch added.
                    response = res
                    val items = ArrayList<LeaderBoardModel>()
                    var jsonArry = response!!.data as JsonArray
                    response!!.filter

                    try {
                        // The Gson array is turned into an org.json JSONArray through its string
                        // form, so the rows below can be read with optInt and optString.
                        val jsonArray = JSONArray(jsonArry.toString())
                        Logger.d("getBattingLeaderboard $jsonArry")
                        // A clean load empties the shared list before anything is added. A failed
                        // parse after this point leaves it empty, and the empty state then shows.
                        if (isClean)
                            itemArrayList?.clear()
                        var i = 0
                        val l = jsonArray.length()
                        while (i < l) {
                            val playerJson = jsonArray.getJSONObject(i)
                            val leaderBoardModel = LeaderBoardModel()

                            leaderBoardModel.setPlayerId(playerJson.optInt("player_id"))
                            leaderBoardModel.setIsPlayerPro(playerJson.optInt("is_player_pro"))
                            leaderBoardModel.setName(playerJson.optString("name"))
                            leaderBoardModel.setProfilePhoto(playerJson.optString("profile_photo"))
                            leaderBoardModel.setTotalMatch(playerJson.optString("total_match"))
                            leaderBoardModel.setTotalInnings(playerJson.optString("innings"))
                            leaderBoardModel.setTotalRuns(playerJson.optString("total_runs"))
                            leaderBoardModel.setHighestRun(playerJson.optString("highest_run"))
                            leaderBoardModel.setAverage(playerJson.optString("average"))
                            leaderBoardModel.setStrikeRate(playerJson.optString("strike_rate"))
                            leaderBoardModel.setNotOut(playerJson.optString("not_out"))
                            leaderBoardModel.setSixes(playerJson.optString("6s"))
                            leaderBoardModel.setFours(playerJson.optString("4s"))
                            leaderBoardModel.setFifties(playerJson.optString("50s"))
                            leaderBoardModel.setCenturies(playerJson.optString("100s"))

                            // The city name is stored only when no city filter is set, or when the
                            // city filter's id is exactly the string "-1". Any specific city id
                            // leaves the name unset.
                            if (cityFilter != null) {
                                if (cityFilter?.id == "-1") {
                                    leaderBoardModel.setCityName(playerJson.optString("city_name"))
                                }
                            } else {
                                leaderBoardModel.setCityName(playerJson.optString("city_name"))
                            }

                            leaderBoardModel.setRank(playerJson.optInt("rank"))
                            leaderBoardModel.setAssociationTag(playerJson.optString("association_tag"))
                            leaderBoardModel.setHighestRunNotOut(playerJson.optString("highest_run_with_not_out"))
                            var detail: String

                            var moreDetails: String
                            // The type id picks the layout. MR makes Runs bold, MF makes 50s bold,
                            // MC makes 100s bold, and any other id bolds nothing. Each branch
                            // builds a first line (detail) and a second line (moreDetails) from
                            // font tags joined by a non-breaking-space pipe separator.
                            if (leaderBoardTypeFilter?.id.equals("MR", ignoreCase = true)) {
                                detail = ""+"<font color='#14212A'>" + " Inn: "
                                // Innings shorter than two characters get a leading zero, so "7"
                                // becomes "07" and "12" stays "12". An empty string becomes "0".
                                var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                    "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()

                                // With innings 7 and runs 250, the first line reads " Inn: 07 |
                                // <b>Runs: 250</b> | Avg: … | SR: …", with the bold part in its
                                // own font color.
                                detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#2A373F'>" + formatStat(
                                    "Runs: " + leaderBoardModel.getTotalRuns(), true
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"
                                detail =
                                        detail + "<font color='#14212A'>" + formatStat(
                                "Avg: " + leaderBoardModel.getAverage(),
                                false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "SR: " + leaderBoardModel.getStrikeRate(),
                                false
                            ) + "</font>"

                                // The highest_run_with_not_out string is glued straight after the
                                // highest score, with no separator. N/O is added without
                                // formatStat, so it is never bold.
                                moreDetails =
                                        "<font color='#14212A'>" + formatStat("HS: " + leaderBoardModel.getHighestRun()+leaderBoardModel.getHighestRunNotOut(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "6s: " + leaderBoardModel.getSixes(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "4s: " + leaderBoardModel.getFours(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "50s: " + leaderBoardModel.getFifties(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "100s: " + leaderBoardModel.getCenturies(), false
                                ) + "</font>"

                            } else if (leaderBoardTypeFilter?.id.equals("MF", ignoreCase = true)) {
                                detail = ""+"<font color='#14212A'>" + " Inn: "
                                var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                    "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()
                                detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                    "Runs: " + leaderBoardModel.getTotalRuns(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                    "Avg: " + leaderBoardModel.getAverage(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "" +
                                        "<font color='#2A373F'>" + formatStat(
                                    "50s: " + leaderBoardModel.getFifties(),
                                    true
                                ) + "</font>"

                                moreDetails =
                                        "<font color='#14212A'>" + formatStat("HS: " + leaderBoardModel.getHighestRun()+leaderBoardModel.getHighestRunNotOut(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "6s: " + leaderBoardModel.getSixes(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "4s: " + leaderBoardModel.getFours(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "SR: " + leaderBoardModel.getStrikeRate(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "100s: " + leaderBoardModel.getCenturies(), false
                                ) + "</font>"

                            } else if (leaderBoardTypeFilter?.id.equals("MC", ignoreCase = true)) {
                                detail = ""+"<font color='#14212A'>" + " Inn: "
                                var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                    "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()

                                detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                    "Runs: " + leaderBoardModel.getTotalRuns(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                    "Avg: " + leaderBoardModel.getAverage(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "" +
                                        "<font color='#2A373F'>" + formatStat(
                                    "100s: " + leaderBoardModel.getCenturies(),
                                    true
                                ) + "</font>"
                                moreDetails =
                                        "<font color='#14212A'>" + formatStat("HS: " + leaderBoardModel.getHighestRun()+leaderBoardModel.getHighestRunNotOut(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "6s: " + leaderBoardModel.getSixes(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "4s: " + leaderBoardModel.getFours(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "50s: " + leaderBoardModel.getFifties(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "SR: " + leaderBoardModel.getStrikeRate(), false
                                ) + "</font>"
                            } else {
                                detail = ""+"<font color='#14212A'>" + " Inn: "
                                var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                    "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()

                                detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                    "Runs: " + leaderBoardModel.getTotalRuns(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                    "Avg: " + leaderBoardModel.getAverage(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "" +
                                        "<font color='#14212A'>" + formatStat(
                                    "SR: " + leaderBoardModel.getStrikeRate(),
                                    false
                                ) + "</font>"
                                moreDetails =
                                        "<font color='#14212A'>" + formatStat("HS: " + leaderBoardModel.getHighestRun()+leaderBoardModel.getHighestRunNotOut(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'> N/O: " + leaderBoardModel.getNotOut() + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "6s: " + leaderBoardModel.getSixes(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "4s: " + leaderBoardModel.getFours(),
                                    false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "50s: " + leaderBoardModel.getFifties(), false
                                ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "100s: " + leaderBoardModel.getCenturies(), false
                                ) + "</font>"
                            }

                            // Both lines are stored as HTML strings. The adapter is left to render
                            // them.
                            leaderBoardModel.setDetail(detail)
                            leaderBoardModel.setMoreDetails(moreDetails)
                            leaderBoardModel.setTeamId(playerJson.optInt("team_id"))
                            items.add(leaderBoardModel)
                            i++
                        }
                        // The first successful response builds the adapter over itemArrayList
                        // itself, then attaches the item touch and load-more listeners once.
                        // Because only this branch adds a touch listener, the listener type is
                        // fixed by whichever loader created the adapter.
                        if (adapter == null) {
                            itemArrayList?.clear()
                            itemArrayList?.addAll(items)
                            adapter = GlobalLeaderBoardAdapter(
                                R.layout.raw_leaderboard,
                                itemArrayList,
                                stateType
                            )
                            adapter?.setEnableLoadMore(true)
                            rvDashboard.adapter = adapter
                            rvDashboard.addOnItemTouchListener(BattingItemClickListener(this@GlobalLeaderBoardListFragment))
                            adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, rvDashboard)

                            // A response with no page info means there is nothing more to load, so
                            // load-more is ended at once.
                            if (response != null && !response!!.hasPage())
                                adapter!!.loadMoreEnd(true) //false is default which means load more end is not visible
                        } else {
                            // A clean reload empties both lists, hands the new rows to the
                            // adapter, turns load-more back on in case an earlier page had ended
                            // it, and scrolls back to the top.
                            if (isClean) {
                                adapter?.data?.clear()
                                itemArrayList?.clear()
                                itemArrayList?.addAll(items)
                                adapter!!.setNewData(items)
                                adapter!!.setEnableLoadMore(true)
                                rvDashboard.scrollToPosition(0)

                            } else {
                                // An appended page goes onto the adapter's data. loadMoreComplete
                                // resets the footer so the next scroll to the bottom can ask for
                                // another page.
                                adapter!!.addData(items)
                                adapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page, so load-more is ended even
                            // though this page did arrive.
                            if (response != null && response!!.hasPage() && response!!.page.nextPage == 0L)
                                adapter!!.loadMoreEnd(true) //false is default which means load more end is not visible
                        }

                        // The filter help is considered 500 ms after every parsed response.
                        // displayFilterHelp returns at once once the help-seen preference is set.
                        Handler().postDelayed({
                            displayFilterHelp()
                        }, 500)
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }

                    // Set even when parsing threw, so load-more and the guard logic never stay
                    // stuck waiting on a failed parse.
                    dataLoaded = true

                    // An empty result after parsing shows the no-data message with code 0, which
                    // keeps the reset button visible.
                    if (itemArrayList!!.size == 0) {
                        showEmptyState(0, true, getString(R.string.no_data))
                    }
                }

            }
            })
    }

    /**
     * The time, location and reset handlers all open the same filter screen in the host activity.
     * The tapped view is not used.
     */
    private fun onTimeFilterClick(view: View) {
        (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
    }

    private fun onLocationFilterClick(view: View) {
        (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
    }

    private fun onResetFilterClick(view: View) {
        (activity as GlobalLeaderBoardActivityKt).onFilterActivity()
    }

    /**
     * The help-seen preference is written before any check, so the guide counts as shown even when
     * the view or the activity turns out to be missing. Tapping the language label switches the
     * guide language and rebuilds the showcase on the same view. Tapping the target, Next or Skip
     * only hides it.
     */
    fun showShowcase(view: View?) {
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .putBoolean("pref_key_leaderboad_filter_help", true)
        if (view == null)
            return

        val onShowcaseListener = ShowcaseListener { type, _ ->
            if (type == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                showcaseBuilder?.hide()
                showShowcase(view)
            } else if (type == view.id) {
                hideShowCase()
            } else if (type == R.id.btnNext) {
                hideShowCase()
            } else if (type == R.id.btnSkip) {
                hideShowCase()
            }
        }

        // Any previous overlay is hidden first, so a rebuild after a language change never stacks
        // two showcases.
        if (showcaseBuilder != null)
            showcaseBuilder?.hide()

        // Returns only after the preference is written, so a missing activity still suppresses the
        // help on later loads.
        if (activity == null)
            return

        showcaseBuilder = ShowcaseViewBuilder(activity, view)
        // The showcase margin is 4 dp, converted to pixels for this activity.
        showcaseBuilder?.setShowcaseShape(1)
            ?.setTitle(Utils.getLocaleString(activity, R.string.filter_leader_board_title))
            ?.setDescription(Utils.getLocaleString(activity, R.string.filter_leader_board_help))
            ?.setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, onShowcaseListener)
            ?.setHideOnTargetClick(view.id, onShowcaseListener)
            ?.hasNextButton(true)
            ?.hasSkipButton(true)
            ?.setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))

        showcaseBuilder?.show()
    }

    /**
     * Targets the viewLocation row inside this fragment's root view. It does nothing once the view
     * has been destroyed, for example when the delayed post fires after the fragment has left.
     */
    private fun showLocationHelp() {
        val root = view ?: return
        showShowcase(root.findViewById<LinearLayout>(R.id.viewLocation))
    }

    /**
     * The three action listeners behave the same way: tapping the bottom bar's OK button dismisses
     * it. Each loader passes its own class.
     */
    class BattingPositiveAction : Flashbar.OnActionTapListener {
        override fun onActionTapped(bar: Flashbar) {
            bar.dismiss()
        }
    }

    class BowlingPositiveAction : Flashbar.OnActionTapListener {
        override fun onActionTapped(bar: Flashbar) {
            bar.dismiss()
        }
    }

    class FieldingPositiveAction : Flashbar.OnActionTapListener {
        override fun onActionTapped(bar: Flashbar) {
            bar.dismiss()
        }
    }

    fun hideShowCase() {
        showcaseBuilder?.hide()
    }

    /**
     * Views in this layout are reached through synthetic accessors. Those accessors are only valid
     * between onViewCreated and the destruction of the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_daily_top_performers, container, false)
    }

    /**
     * Wires the time label and the change-location label to the host's filter screen.
     */
    fun bindFilterClicks() {
        tvFilterTime.setOnClickListener {
            onTimeFilterClick(it)
        }

        tvChangeLocation.setOnClickListener {
            onLocationFilterClick(it)
        }
    }

    /**
     * Only sets up the list and blanks the filter labels. No data is requested here, so the first
     * load waits for setLeaderBoardData from the host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments bundle must exist, as newInstance guarantees. A fragment created any other
        // way fails at this line.
        stateType = arguments!!.getSerializable("extra_type") as StateType?
        layoutManager = LinearLayoutManager(activity)
        laySpinner.visibility = View.GONE
        tvFilterTime.visibility = View.VISIBLE
        rvDashboard.layoutManager = layoutManager
        // Adds 8 dp of padding on every side of the list, converted to pixels for this device.
        rvDashboard.setPadding(
            Utils.convertDp2Pixels(activity, 8),
            Utils.convertDp2Pixels(activity, 8),
            Utils.convertDp2Pixels(activity, 8),
            Utils.convertDp2Pixels(activity, 8)
        )
        // The filter labels start blank. setLeaderBoardData later fills them with the filter name,
        // "in" and the location text.
        tvFilterTime.text = ""
        tvPostLocation.text = " "
        tvChangeLocation.text = ""
        bindFilterClicks()
    }

    /**
     * For spinnerFilter, the first event is skipped and later events reload the current tab with
     * isClean. The team and tournament spinners reload on every event. For MVP only the flag is
     * set and nothing loads. Every reload passes through the shared guard, so a selection made
     * while a request is pending is dropped.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, l: Long) {
        when ((parent as Spinner).id) {
            R.id.spinnerFilter -> {
                if (ignoreFirstSelection) {
                    ignoreFirstSelection = false
                } else {
                    // Fielding and bowling reloads both reset the bowler-team flag. Only batting
                    // uses its own flag.
                    if (stateType == StateType.BATTING) {
                        isForFilterBattingTeam = false
                        Logger.d("On iTem select")
                        getBattingLeaderboard(null, null, true)
                    } else if (stateType == StateType.FIELDING) {
                        isForFilterBowlerTeam = false
                        getFieldingLeaderboard(null, null, true)
                    } else {
                        isForFilterBowlerTeam = false
                        getBowlingLeaderboard(null, null, true)
                    }
                }

            }

            R.id.spinnerFilterTeam, R.id.spinnerFilterTournament -> {
                if (stateType == StateType.BATTING) {
                    isForFilterBattingTeam = true
                    Logger.d("On iTem select")
                    getBattingLeaderboard(null, null, true)
                } else if (stateType == StateType.FIELDING) {
                    isForFilterBowlerTeam = true
                    getFieldingLeaderboard(null, null, true)
                } else if (stateType == StateType.MVP) {
                    isForFilterMvpTeam = true
                } else {
                    isForFilterBowlerTeam = true
                    getBowlingLeaderboard(null, null, true)
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Fetches the next page only after the last request has finished and its response carries a
     * page with a next page. For example, page data with nextPage 2 and datetime t leads to a call
     * with (2, t, false) for this tab's loader, with nextPage filling the totalRun slot.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        if (dataLoaded && response != null && response!!.hasPage() && response!!.page.hasNextPage()) {
            if (stateType == StateType.BATTING) {
                Logger.d("Load more")
                getBattingLeaderboard(
                    response!!.page.nextPage,
                    response!!.page.datetime,
                    false
                )
            } else if (stateType == StateType.FIELDING) {
                getFieldingLeaderboard(response!!.page.nextPage, response!!.page.datetime, false)
            } else {
                getBowlingLeaderboard(response!!.page.nextPage, response!!.page.datetime, false)
            }

        } else {

            // When there is nothing more to fetch, the footer is ended 1.5 s later rather than at
            // once, so it can first show its loading state.
            Handler().postDelayed({
                endLoadMoreDelayed()
            }, 1500)
        }
    }


    /**
     * Follows the same flow as the batting loader, with type id "MW" by default. This loader also
     * calls notifyDataSetChanged after appending, and shows an empty state with a blank message.
     */
    fun getBowlingLeaderboard(totalRun: Long?, datetime: Long?, isClean: Boolean) {
        if (requestInProgress)
            return
        requestInProgress = true

        if (!dataLoaded)
            // Unlike the batting loader, this reads progressBar directly. It must therefore only
            // run while the view exists.
            progressBar.visibility = View.VISIBLE

        dataLoaded = false

        showEmptyState(0, false, "")

        ApiCallManager.enqueue("get_bowl_leader_board", NorviRex.apiService.getGlobalBowlingLeaderboard(Utils.udid(activity),
            NorviRex.getInstance().accessToken2,  yearFilter?.id?:"-1"  , ballType, overSlotFilter?.id?:"-1",
                countyFilter?.id?.toIntOrNull()?:1, stateFilter?.id?.toIntOrNull()?:-1, cityFilter?.id?.toIntOrNull()?:-1,
                leaderBoardTypeFilter?.id ?: "MW", totalRun, datetime, 50),
            object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                if (!isAdded) return
                requestInProgress = false
                progressBar?.visibility = View.GONE

                if (err != null) {
                    dataLoaded = true
                    Logger.d("getBowlingLeaderboard err $err")
                    if (adapter != null)
                        adapter?.loadMoreFail()

                    // As with batting, a failed next page keeps the rows already shown, and any
                    // other failure shows the server message in the empty view.
                    if (totalRun != null && datetime != null && itemArrayList!!.size > 0)
                        return

                    showEmptyState(err.code, true, err.message!!)
                    return
                }

                response = res

                val items = ArrayList<LeaderBoardModel>()
                var jsonArry = response!!.data as JsonArray

                // Here the shared list is cleared before the try block, and before the first-page
                // message is considered.
                if (isClean)
                    itemArrayList!!.clear()

                try {
                    // Uses the same once-per-fragment rule as batting. The message is shown only
                    // for a first page.
                    if (totalRun == null && !firstMessageShown) {
                        firstMessageShown = true
                        if (res != null && res.message != null) {
                            val msg = res.message
                            if (msg != null) {
                                activity?.let {
                                    it.showBottomWarningBar("", msg, getString(R.string.btn_ok).uppercase(),
                                            BowlingPositiveAction()
                                    )
                                }
                            }                    }
                    }

                    val jsonArray = JSONArray(jsonArry.toString())
                    Logger.d("getBowlingLeaderboard $isClean $jsonArry")

                    for (i in 0 until jsonArray.length()) {

                        val playerJson = jsonArray.getJSONObject(i)

                        val leaderBoardModel = LeaderBoardModel()

                        leaderBoardModel.setPlayerId(playerJson.optInt("player_id"))
                        leaderBoardModel.setIsPlayerPro(playerJson.optInt("is_player_pro"))
                        leaderBoardModel.setName(playerJson.optString("name"))
                        leaderBoardModel.setProfilePhoto(playerJson.optString("profile_photo"))
                        leaderBoardModel.setTotalMatch(playerJson.optString("total_match"))
                        leaderBoardModel.setTotalInnings(playerJson.optString("innings"))
                        // Bowling rows use the keys "avg" and "SR", while batting uses "average"
                        // and "strike_rate".
                        leaderBoardModel.setAverage(playerJson.optString("avg"))
                        leaderBoardModel.setMaiden(playerJson.optString("maidens"))
                        leaderBoardModel.setTotalWickets(playerJson.optString("total_wickets"))
                        leaderBoardModel.setMost3Wicket(playerJson.optString("m3w"))
                        leaderBoardModel.setMost5Wicket(playerJson.optString("m5w"))
                        leaderBoardModel.setBalls(playerJson.optString("balls"))
                        leaderBoardModel.setHighestWicket(playerJson.optString("highest_wicket"))
                        leaderBoardModel.setEconomy(playerJson.optString("economy"))
                        leaderBoardModel.setStrikeRate(playerJson.optString("SR"))

                        // Same rule as batting: with a city filter set, the name is kept only when
                        // the id is exactly the string "-1".
                        if (cityFilter != null) {
                            if (cityFilter?.id == "-1") {
                                leaderBoardModel.setCityName(playerJson.optString("city_name"))
                            }
                        } else {
                            leaderBoardModel.setCityName(playerJson.optString("city_name"))
                        }

                        leaderBoardModel.setRank(playerJson.optInt("rank"))
                        leaderBoardModel.setAssociationTag(playerJson.optString("association_tag"))
                        var detail: String
                        var moreDetails: String
                        // MW makes W bold, M3W makes 3W bold, and M5W makes 5W bold. Any other id
                        // bolds nothing and moves Avg to the first line. In that case the 3W and
                        // 5W counts are left out of both lines.
                        if (leaderBoardTypeFilter?.id.equals("MW", ignoreCase = true)) {
                            detail =  ""+"<font color='#14212A'>" + " Inn: "
                            // Pads innings to at least two characters, so "4" becomes "04".
                            var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()
                            detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#2A373F'>" + formatStat(
                                "W: " + leaderBoardModel.getTotalWickets(), true)+ "</font>" +
                                    "<font color='#cccccc'>&#160|&#160</font>"+""+"<font color='#14212A'>" + formatStat("Eco: " + leaderBoardModel.getEconomy(), false) + "</font>"+ "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat(
                                "Avg: " + leaderBoardModel.getAverage(),
                                false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" +
                                    formatStat(
                                        "M: " + leaderBoardModel.getMaiden(),
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "3W: " + leaderBoardModel.getMost3Wicket(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "5W: " + leaderBoardModel.getMost5Wicket(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "HW: " + leaderBoardModel.getHighestWicket(), false
                            ) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("M3W", ignoreCase = true)) {
                            detail =  ""+"<font color='#14212A'>" + " Inn: "
                            var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()
                            detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                "W: " + leaderBoardModel.getTotalWickets(), false ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "Eco: " + leaderBoardModel.getEconomy(),
                                    false)+ "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#2A373F'>" +formatStat("3W: " + leaderBoardModel.getMost3Wicket(), true) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat(
                                "Avg: " + leaderBoardModel.getAverage(),
                                false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" +
                                    formatStat(
                                        "M: " + leaderBoardModel.getMaiden(),
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "5W: " + leaderBoardModel.getMost5Wicket(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "HW: " + leaderBoardModel.getHighestWicket(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+ "<font color='#14212A'>" +  formatStat(
                                "SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>"
                        } else if (leaderBoardTypeFilter?.id.equals("M5W", ignoreCase = true)) {
                            detail =  ""+"<font color='#14212A'>" + " Inn: "
                            var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()
                            detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                "W: " + leaderBoardModel.getTotalWickets(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "Eco: " + leaderBoardModel.getEconomy(),
                                false)+ "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#2A373F'>" +formatStat("5W: " + leaderBoardModel.getMost5Wicket(), true) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat(
                                "Avg: " + leaderBoardModel.getAverage(),
                                false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" +
                                    formatStat(
                                        "M: " + leaderBoardModel.getMaiden(),
                                        false
                                    ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "3W: " + leaderBoardModel.getMost3Wicket(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "HW: " + leaderBoardModel.getHighestWicket(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+ "<font color='#14212A'>" +  formatStat(
                                "SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>"
                        } else {
                            detail =  ""+"<font color='#14212A'>" + " Inn: "
                            var inning = if (leaderBoardModel.getTotalInnings().length < 2)
                                "0" + leaderBoardModel.getTotalInnings() else ""+leaderBoardModel.getTotalInnings()
                            detail = "$detail$inning</font>"+"<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat(
                                "W: " + leaderBoardModel.getTotalWickets(), false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                    "Eco: " + leaderBoardModel.getEconomy(),
                                    false)+ "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+""+ "<font color='#14212A'>" + formatStat(
                                "Avg: " + leaderBoardModel.getAverage(), false ) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat(
                                "M: " + leaderBoardModel.getMaiden(),
                                false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat(
                                "HW: " + leaderBoardModel.getHighestWicket(), false
                            ) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+ "<font color='#14212A'>" +  formatStat(
                                "SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>"
                        }

                        leaderBoardModel.setDetail(detail)
                        leaderBoardModel.setMoreDetails(moreDetails)
                        leaderBoardModel.setTeamId(playerJson.optInt("team_id"))
                        items.add(leaderBoardModel)
                    }

                    // Creating the adapter here attaches BowlingItemClickListener, and it stays
                    // attached for the life of that adapter.
                    if (adapter == null) {
                        itemArrayList!!.clear()
                        itemArrayList!!.addAll(items)
                        adapter = GlobalLeaderBoardAdapter(
                            R.layout.raw_leaderboard,
                            itemArrayList,
                            stateType
                        )
                        adapter!!.setEnableLoadMore(true)
                        rvDashboard.adapter = adapter
                        rvDashboard.addOnItemTouchListener(BowlingItemClickListener(this@GlobalLeaderBoardListFragment))
                        adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, rvDashboard)

                        if (response != null && !response!!.hasPage())
                            adapter!!.loadMoreEnd(true)
                    } else {
                        if (isClean) {
                            // A clean reload clears both lists, refills them from this page, turns
                            // load-more back on and scrolls to the first row.
                            adapter!!.getData().clear()
                            itemArrayList!!.clear()
                            itemArrayList!!.addAll(items)
                            adapter!!.setNewData(items)
                            adapter!!.setEnableLoadMore(true)
                            rvDashboard.scrollToPosition(0)
                        } else {
                            // The page is appended, the whole list is redrawn, and the footer is
                            // reset for the next page.
                            adapter!!.addData(items)
                            adapter!!.notifyDataSetChanged()
                            adapter!!.loadMoreComplete()
                        }

                        // A page whose nextPage is 0 ends load-more.
                        if (response != null && response!!.hasPage() && response!!.page.nextPage == 0L)
                            adapter!!.loadMoreEnd(true) //false is default which means load more end is not visible
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                dataLoaded = true

                // An empty result shows the empty view with no message text.
                if (itemArrayList!!.size == 0) {
                    showEmptyState(0, true, "")
                }
            }
            })
    }

    /**
     * Follows the same flow as the other two loaders, but county falls back to -1 here rather than
     * 1, and the type id defaults to "MD".
     */
    fun getFieldingLeaderboard(totalRun: Long?, datetime: Long?, isClean: Boolean) {
        if (requestInProgress)
            return

        requestInProgress = true

        if (!dataLoaded)
            progressBar.visibility = View.VISIBLE

        dataLoaded = false

        showEmptyState(0, false, "")

        ApiCallManager.enqueue("get_field_leader_board", NorviRex.apiService.getGlobalFieldingLeaderboard(Utils.udid(activity),
            NorviRex.getInstance().accessToken2,  yearFilter?.id?:"-1"  , ballType, overSlotFilter?.id?:"-1",
                countyFilter?.id?.toIntOrNull()?:-1, stateFilter?.id?.toIntOrNull()?:-1, cityFilter?.id?.toIntOrNull()?:-1,
                leaderBoardTypeFilter?.id ?: "MD", totalRun, datetime, 50),
            object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
                if (!isAdded) return

                requestInProgress = false
                progressBar?.visibility = View.GONE

                if (err != null) {
                    dataLoaded = true
                    Logger.d("getFieldingLeaderboard err $err")
                    if (adapter != null)
                        adapter?.loadMoreFail()

                    // A failed next page with rows already present leaves the list untouched.
                    // Otherwise the server's error message is shown.
                    if (totalRun != null && datetime != null && itemArrayList?.size!! > 0)
                        return

                    showEmptyState(err.code, true, err.message!!)
                    return
                }

                response = res

                val items = ArrayList<LeaderBoardModel>()
                var jsonArry = response!!.data as JsonArray

                // A clean load empties the shared list before parsing, so the adapter-creation
                // branch below can add rows without clearing again.
                if (isClean)
                    itemArrayList!!.clear()

                try {
                    // The bottom-bar message follows the same once-per-fragment, first-page-only
                    // rule.
                    if (totalRun == null && !firstMessageShown) {
                        firstMessageShown = true
                        if (res != null && res.message != null) {
                            val msg = res.message
                            if (msg != null) {
                                activity?.let {
                                    it.showBottomWarningBar("", msg, getString(R.string.btn_ok).uppercase(),
                                            FieldingPositiveAction()
                                    )
                                }
                            }
                        }
                    }

                    val jsonArray = JSONArray(jsonArry.toString())
                    Logger.d("getFieldingLeaderboard $jsonArry")

                    for (i in 0 until jsonArray.length()) {

                        val playerJson = jsonArray.getJSONObject(i)

                        val leaderBoardModel = LeaderBoardModel()


                        leaderBoardModel.setPlayerId(playerJson.optInt("player_id"))
                        leaderBoardModel.setIsPlayerPro(playerJson.optInt("is_player_pro"))
                        leaderBoardModel.setName(playerJson.optString("name"))
                        leaderBoardModel.setProfilePhoto(playerJson.optString("profile_photo"))
                        leaderBoardModel.setTotalMatch(playerJson.optString("total_match"))
                        leaderBoardModel.setTotalInnings(playerJson.optString("innings"))
                        leaderBoardModel.setAverage(playerJson.optString("avg"))
                        leaderBoardModel.setCatches(playerJson.optString("catches"))
                        leaderBoardModel.setCaughtBehind(playerJson.optString("caught_behind"))
                        leaderBoardModel.setRunOuts(playerJson.optString("run_outs"))
                        leaderBoardModel.setAssistRunOuts(playerJson.optString("assist_run_outs"))
                        leaderBoardModel.setStumpings(playerJson.optString("stumpings"))
                        leaderBoardModel.setCaughtAndBowled(playerJson.optString("caught_and_bowl"))
                        // This check parses the id to an Int, so "-1" and any non-numeric id both
                        // count as no city. For example, an id of "abc" keeps the city name here
                        // but drops it in the batting and bowling loaders, which compare the
                        // string directly.
                        if (cityFilter != null) {
                            val cityid = cityFilter?.id?.toIntOrNull() ?: -1
                            if (cityid == -1) {
                                leaderBoardModel.setCityName(playerJson.optString("city_name"))
                            }
                        } else {
                            leaderBoardModel.setCityName(playerJson.optString("city_name"))
                        }
                        leaderBoardModel.setDismissal(playerJson.optString("total_dismissal"))
                        leaderBoardModel.setAssociationTag(playerJson.optString("association_tag"))
                        leaderBoardModel.setRank(playerJson.optInt("rank"))
                        var detail: String

                        var moreDetails: String
                        // MD makes Dismissals bold, MC makes Catches bold, MR makes R/O bold, and
                        // MS makes St. bold. Any other id bolds nothing. The same ids mean
                        // different stats here than in the batting loader, because the tab decides
                        // how an id is read.
                        if (leaderBoardTypeFilter?.id.equals("MD", ignoreCase = true)) {

                            // The first line leads with matches rather than innings, padded the
                            // same way, so "3" becomes "03".
                            detail = "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.getTotalMatch().length < 2) "0" + leaderBoardModel.getTotalMatch() else leaderBoardModel.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#2A373F'>" + formatStat("Dismissals: " + leaderBoardModel.getDismissal(),true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("Catches: " + leaderBoardModel.getCatches(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("St.: " + leaderBoardModel.getStumpings(),false) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat("R/O: " + leaderBoardModel.getRunOuts(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C&B: " + leaderBoardModel.getCaughtAndBowled(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C.B.: " + leaderBoardModel.getCaughtBehind(),false) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("MC", ignoreCase = true)) {

                            detail = "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.getTotalMatch().length < 2) "0" + leaderBoardModel.getTotalMatch() else leaderBoardModel.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat("Dismissals: " + leaderBoardModel.getDismissal(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#2A373F'>" + formatStat("Catches: " + leaderBoardModel.getCatches(),true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("St.: " + leaderBoardModel.getStumpings(),false) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat("R/O: " + leaderBoardModel.getRunOuts(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C&B: " + leaderBoardModel.getCaughtAndBowled(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C.B.: " + leaderBoardModel.getCaughtBehind(),false) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("MR", ignoreCase = true)) {

                            detail = "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.getTotalMatch().length < 2) "0" + leaderBoardModel.getTotalMatch() else leaderBoardModel.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat("Dismissals: " + leaderBoardModel.getDismissal(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#2A373F'>" + formatStat("R/O: " + leaderBoardModel.getRunOuts(),true) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("St.: " + leaderBoardModel.getStumpings(),false) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat("Catches: " + leaderBoardModel.getCatches(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C&B: " + leaderBoardModel.getCaughtAndBowled(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C.B.: " + leaderBoardModel.getCaughtBehind(),false) + "</font>"

                        } else if (leaderBoardTypeFilter?.id.equals("MS", ignoreCase = true)) {

                            detail = "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.getTotalMatch().length < 2) "0" + leaderBoardModel.getTotalMatch() else leaderBoardModel.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>"+"<font color='#14212A'>" + formatStat("Dismissals: " + leaderBoardModel.getDismissal(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("R/O: " + leaderBoardModel.getRunOuts(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#2A373F'>" + formatStat("St.: " + leaderBoardModel.getStumpings(),true) + "</font>"

                            moreDetails = "<font color='#14212A'>" + formatStat("Catches: " + leaderBoardModel.getCatches(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C&B: " + leaderBoardModel.getCaughtAndBowled(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C.B.: " + leaderBoardModel.getCaughtBehind(),false) + "</font>"

                        } else {
                            detail = "<font color='#14212A'>" + "Mat: " + (if (leaderBoardModel.getTotalMatch().length < 2) "0" + leaderBoardModel.getTotalMatch() else leaderBoardModel.getTotalMatch()) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" +"<font color='#14212A'>" + formatStat("Dismissals: " + leaderBoardModel.getDismissal(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("Catches: " + leaderBoardModel.getCatches(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("R/O: " + leaderBoardModel.getRunOuts(),false) + "</font>"

                            moreDetails = "" + "<font color='#14212A'>" + formatStat("C&B: " + leaderBoardModel.getCaughtAndBowled(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("C.B.: " + leaderBoardModel.getCaughtBehind(),false) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>" + "<font color='#14212A'>" + formatStat("St.: " + leaderBoardModel.getStumpings(),false) + "</font>"
                        }
                        leaderBoardModel.setDetail(detail)
                        leaderBoardModel.setMoreDetails(moreDetails)

                        leaderBoardModel.setTeamId(playerJson.optInt("team_id"))
                        items.add(leaderBoardModel)
                    }
                    // Creating the adapter here attaches FieldingItemClickListener. A non-clean
                    // first response adds its rows onto whatever the shared list already holds.
                    if (adapter == null) {
                        itemArrayList?.addAll(items)
                        adapter = GlobalLeaderBoardAdapter(
                            R.layout.raw_leaderboard,
                            itemArrayList,
                            stateType
                        )
                        adapter?.setEnableLoadMore(true)
                        rvDashboard.adapter = adapter
                        rvDashboard.addOnItemTouchListener(FieldingItemClickListener(this@GlobalLeaderBoardListFragment))
                        adapter!!.setOnLoadMoreListener(this@GlobalLeaderBoardListFragment, rvDashboard)

                        if (response != null && !response!!.hasPage())
                            adapter!!.loadMoreEnd(true)                   //false is default which means load more end is not visible
                    } else {

                        // A clean reload replaces the rows, turns load-more back on and returns to
                        // the top.
                        if (isClean) {
                            adapter!!.getData().clear()
                            itemArrayList!!.clear()
                            itemArrayList!!.addAll(items)
                            adapter!!.setNewData(items)

                            adapter!!.setEnableLoadMore(true)
                            rvDashboard.scrollToPosition(0)
                        } else {
                            // The page is appended and the list redrawn. The footer is then reset
                            // so another page can be requested.
                            adapter!!.addData(items)
                            adapter!!.notifyDataSetChanged()
                            adapter!!.loadMoreComplete()
                        }

                        if (response != null && response!!.hasPage() && response!!.page.nextPage == 0L)
                            adapter!!.loadMoreEnd(true)                   //false is default which means load more end is not visible
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                dataLoaded = true

                // Shows the empty view when the list is null or has no rows.
                if (itemArrayList.isNullOrEmpty()) {
                    showEmptyState(0, true, "")
                }
            }
            })
    }

    /**
     * Wraps the text in HTML bold tags only when asked. For example, ("Runs: 250", true) gives
     * "<b>Runs: 250</b>", and with false the text is returned unchanged.
     */
    private fun formatStat(text: String, isBold: Boolean): String {
        return if (isBold)
            "<b>$text</b>"
        else
            text
    }

    /**
     * Returns at once once the guide has been marked as seen. Otherwise it shows the location help
     * 100 ms later, which is about 600 ms after a loader's response because of the loader's own
     * 500 ms delay.
     */
    fun displayFilterHelp() {
        if(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_key_leaderboad_filter_help", false))
                return
        try {
            Handler().postDelayed({
                showLocationHelp()
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives the tab name sent with the banner request. Any stateType other than fielding or
     * batting, including null, maps to "bowling".
     */
    fun getTabType(): String {
        return when (stateType) {
            StateType.FIELDING -> {
                "fielding"
            }
            StateType.BATTING -> {
                "batting"
            }
            else -> {
                "bowling"
            }
        }
    }

    companion object {
        /**
         * Stores the type under "extra_type", the key onViewCreated reads back. A fragment built
         * here can therefore pass that step.
         */
        fun newInstance(stateType: StateType?): GlobalLeaderBoardListFragment {
            val pendingOutcomesFragment = GlobalLeaderBoardListFragment()
            val args = Bundle()
            args.putSerializable("extra_type", stateType)
            pendingOutcomesFragment.arguments = args
            return pendingOutcomesFragment
        }
    }

    /**
     * Returns null when the list has no attached rows or when any step throws. Otherwise it
     * returns one bitmap of the visible rows with a logo above them, a title band, and a footer
     * band showing the website text.
     */
    @SuppressLint("ResourceAsColor")
    fun getShareBitmap(): Bitmap? {
        try{
            if(rvDashboard.childCount>0) {
                // The image height assumes every visible row is as tall as the first. Five
                // attached rows of 200 px give a 1000 px list image.
                val vh = rvDashboard.getChildAt(0)

                val bitmap: Bitmap =
                    loadBitmapFromView(rvDashboard, rvDashboard.width, vh.height * rvDashboard.childCount)
                val c = Canvas(bitmap)
                rvDashboard.draw(c)
                val b = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // The footer band is 80 px tall, with its text centred and baseline at 30 px. The
                // title band below is 120 px tall, with its baseline at 70 px.
                val b1 = Bitmap.createBitmap(c.width, 80, Bitmap.Config.ARGB_8888)
                val c2 = Canvas(b1)

                val font =
                    Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_regular))
                val paint = Paint()
                paint.color = ContextCompat.getColor(activity!!, R.color.dark_black_text)
                paint.textAlign = Paint.Align.CENTER
                paint.typeface = font
                paint.textSize = 40f
                c2.drawText(getString(R.string.website_link), (c2.width / 2).toFloat(), 30f, paint)

//second bitmap - title
                val b2 = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
                val c3 = Canvas(b2)
                c3.drawColor(ContextCompat.getColor(activity!!, R.color.background_color))

                val font1 =
                    Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_semibold))
                val paint1 = Paint()
                paint1.color = ContextCompat.getColor(activity!!, R.color.dark_black_text)
                paint1.textAlign = Paint.Align.CENTER
                paint1.typeface = font1
                paint1.textSize = Utils.sp2px(resources, 16f).toFloat()
                // The title joins the leaderboard type name with the current location label, for
                // example "<type> in <location text>".
                c3.drawText(leaderBoardTypeFilter?.name+" in "+tvChangeLocation.text, (c2.width / 2).toFloat(), 70f, paint1)
                // The canvas height is the sum of all four parts plus the logo's 10 px top gap;
                // each part is drawn right under the one above it.
                val b3 = Bitmap.createBitmap(
                    bitmap.width,
                    b2.height + bitmap.height + b.height + b1.height + 10,
                    Bitmap.Config.ARGB_8888
                )
                val c1 = Canvas(b3)

                c1.drawColor(ContextCompat.getColor(activity!!, R.color.background_color))
                // Parts are stacked from the top with a 10 px gap above the logo. With a 100 px
                // logo and a 1000 px list, the title starts at 110, the list at 230 and the footer
                // at 1230.
                c1.drawBitmap(b, (bitmap.width / 2 - b.width / 2).toFloat(), 10f, null)
                c1.drawBitmap(b2, 0f, (b.height + 10).toFloat(), null)
                c1.drawBitmap(bitmap, 0f, (b2.height + b.height + 10).toFloat(), null)
                c1.drawBitmap(b1, 0f, (b2.height + b.height + bitmap.height + 10).toFloat(), null)

                return b3
            }}catch (e: Exception){
            e.printStackTrace()
        }
        return null
    }

    @SuppressLint("ResourceAsColor")
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null)
            bgDrawable.draw(c)
        else
            c.drawColor(Color.WHITE)
        v.draw(c)
        return bitmap
    }

    /**
     * Returns the share text of the last successful response, or null before any response has
     * arrived.
     */
    fun getShareMessage(): String? {
        return response?.shareMessage
    }

    /**
     * Returns the first row of the shared list, or null when the list is null or empty.
     */
    fun getBestBatsmanOrBowler(): LeaderBoardModel? {
        if (itemArrayList != null && itemArrayList!!.size > 0) {
            return itemArrayList!![0]
        }
        return null
    }

    /**
     * color is a color resource id resolved through ContextCompat, and typefaceName is an asset
     * path for Typeface.createFromAsset. Both calls need an attached activity.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val font =
            Typeface.createFromAsset(activity!!.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(activity!!, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = fontSize
        return paint
    }

    /**
     * This is the host's entry point. It stores every filter, fills the labels, cancels this tab's
     * pending call, starts a clean first-page load for the tab, and requests the banner. It must
     * run after the view exists, because it writes to the views directly.
     */
    fun setLeaderBoardData(ballType: String?,
        leaderBoardTypeFilter: FilterModel?,
        yearFilter: FilterModel?,
        overSlotFilter: FilterModel?,
        countyFilter: FilterModel?,
        stateFilter: FilterModel?,
        cityFilter: FilterModel?) {
        // Does nothing while detached. The filters are not stored in that case either, so a later
        // call has to pass them again.
        if (!isAdded) return
        progressBar.visibility = View.VISIBLE
        this.ballType = ballType
        this.leaderBoardTypeFilter = leaderBoardTypeFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter

        tvFilterTime.text = leaderBoardTypeFilter?.name
        tvPostLocation.text = "in"
        // The location label prefers the city, then the state, then the county, using the first
        // one whose id is positive. With city "C", year "Y" and over slot "20", it reads "C (Y, 20
        // Overs)". When the over slot id is "3", the " Overs" suffix is dropped.
        if (cityFilter != null && cityFilter.id!!.toInt() > 0) {
            tvChangeLocation.text = cityFilter.name + " (" + yearFilter?.name + ", " + overSlotFilter?.name + (if (overSlotFilter?.id != "3") " Overs" else "") + ")"
        } else if (stateFilter != null && stateFilter.id!!.toInt() > 0) {
            tvChangeLocation.text = stateFilter.name + " (" + yearFilter?.name + ", " + overSlotFilter?.name + (if (overSlotFilter?.id != "3") " Overs" else "") + ")"
        } else if (countyFilter != null && countyFilter.id!!.toInt() > 0) {
            tvChangeLocation.text = countyFilter.name + " (" + yearFilter?.name + ", " + overSlotFilter?.name + (if (overSlotFilter?.id != "3") " Overs" else "") + ")"
        }
        // Cancelling the pending call and clearing the guard lets the clean reload below run.
        // Without it, the new filters would be dropped by the guard.
        if (requestInProgress) {
            ApiCallManager.cancelCall(if (stateType == StateType.BATTING) "get_bat_leader_board" else if (stateType == StateType.FIELDING) "get_field_leader_board" else "get_bowl_leader_board")
            requestInProgress = false
        }
        if (stateType == StateType.BATTING) {
            getBattingLeaderboard(null, null, true)
        } else if (stateType == StateType.FIELDING) {
            getFieldingLeaderboard(null, null, true)
        } else {
            getBowlingLeaderboard(null, null, true)
        }
        // The banner is requested on every call, separately from the list request and its guard.
        loadBanner()

    }
}
