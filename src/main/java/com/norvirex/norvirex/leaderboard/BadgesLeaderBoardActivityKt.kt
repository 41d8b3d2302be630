/*
 * Shows a paged badge leaderboard fetched from the server, narrowed by badge, badge type and
 * location filters, with a sponsor banner above it and a share action that renders the top rows as
 * an image. onCreate reads intent extras and a default country, then setupToolbar starts
 * fetchFilters, whose callback picks default filters and calls fetchScorerLeaderboard and
 * fetchSponsorBanner. A result from the filter screen replaces the filters and repeats those two
 * calls. The filter fields, the last response and dataLoaded are shared by every load: the
 * response's page data drives onLoadMoreRequested, which appends further pages to the adapter
 * built on each first-page load. onStop cancels the leaderboard and filter calls, and onRestart
 * reissues a filter load that did not finish.
 */
package com.norvirex.norvirex.leaderboard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BadgeFilterModel
import com.norvirex.norvirex.model.BadgeLeaderboard
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.binding.ListBinding
import app.api.ApiCallback
import app.api.ApiClient
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.util.Locale

class BadgesLeaderBoardActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Inflated in onCreate before any other method runs; every view access goes through it.
     */
    lateinit var binding: ListBinding
    /**
     * First banner object of the latest banner response, or null when there is none; the banner
     * click and the promotion events read its "is_external_link" and "is_brand_promotion" flags.
     */
    var bannerJson: JSONObject? = null

    internal var shareView: View? = null

    /**
     * Current filter selections; null means unset. fetchFilters fills the badge, badge type and
     * match format defaults, readIntentExtras sets the country, and onActivityResult replaces all
     * six. Only the badge, country, state and city ids reach the leaderboard request, each as -1
     * when unset.
     */
    var badgeTypeFilter: FilterModel? = null
    var badgeFilter: FilterModel? = null
    var matchFormatFilter: FilterModel? = null
    var countryFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null

    /**
     * Set together by updateBanner; an empty image URL keeps the banner hidden.
     */
    var bannerImageUrl: String? = ""
    var bannerRedirectUrl: String? = ""

    /**
     * Identifies the filter screen's result in onActivityResult.
     */
    val requestCode = 454
    /**
     * Backing list handed to the adapter on each first-page load; it is cleared and refilled,
     * never replaced by another list object.
     */
    private val leaderboardList = ArrayList<BadgeLeaderboard>()
    private var filterList = ArrayList<FilterModel>()
    /**
     * badgeList holds every filter row from the server; matchFormatList and badgeTypeList are
     * derived from it. openFilters treats both derived lists being empty as filters not loaded
     * yet.
     */
    private var matchFormatList = ArrayList<BadgeFilterModel>()
    private var badgeTypeList = ArrayList<BadgeFilterModel>()
    private var badgeList = ArrayList<BadgeFilterModel>()

    private var adapter: BadgeLeaderBoardAdapter? = null
    /**
     * Last successful leaderboard response; its page data decides whether more pages exist and
     * supplies the next page number and datetime.
     */
    private var response: BaseResponse? = null
    /**
     * Becomes true after the first parsed leaderboard response; until then each load shows the
     * progress bar and onLoadMoreRequested does nothing.
     */
    private var dataLoaded = false

    private var typeface: Typeface? = null
    private var monthYear: String? = null

    /**
     * Set on the first first-page response so the server's message alert appears at most once per
     * activity instance.
     */
    var loadingMore = false
    // The filter load's progress dialog, kept until its load calls back: a load cancelled in
    // onStop never calls back to hide it.
    private var filtersDialog: android.app.ProgressDialog? = null

    /**
     * Replaced in readIntentExtras: Bundle.getInt gives 0 when the key is absent, and the value is
     * null when the intent has no extras. Only a value above 0 selects a badge by id in
     * fetchFilters.
     */
    var gamificationId: Int? = 1
    /**
     * Compared ignoring case against badgeType and matchType when default filters are chosen.
     */
    var badgeTypeSelected: String? = ""
    var matchFormatSelected: String? = ""
    var source: String? = ""
    /**
     * Set from the share menu item just before the share sheet is built; used in the fallback
     * share message.
     */
    var shareLink: String? = null


    /**
     * readIntentExtras must run before setupToolbar, because setupToolbar starts fetchFilters,
     * which reads gamificationId, the selected names and countryFilter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupToolbar()
        setupListeners()
    }

    /**
     * Shows the share and filter items and hides the info item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        val simpleFilter = menu.findItem(R.id.action_filter_simple)
        simpleFilter.isVisible = true
        simpleFilter.setIcon(R.drawable.ic_filter_orange_20)
        menu.findItem(R.id.action_info).isVisible = false

        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Wires taps on list rows, the header title and the banner; no network call starts here.
     */
    private fun setupListeners() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // The adapter exists only after the first leaderboard load; the row at the tapped
                // position in the adapter's data supplies the player id for the profile screen.
                if (this@BadgesLeaderBoardActivityKt.adapter != null) {
                    val playerId = (this@BadgesLeaderBoardActivityKt.adapter!!.data[position] as BadgeLeaderboard).playerId
                    AppUtils.openPlayerProfile(this@BadgesLeaderBoardActivityKt, playerId!!, null, null)
                }
            }
        })

        // Opens the filter screen, loading the filter rows first when they are missing.
        binding.tvHeaderTitle.setOnClickListener {
            openFilters()
        }

        binding.ivBanner.setOnClickListener {
            if (bannerJson != null && bannerJson!!.optInt("is_external_link") == 1) {
                AppUtils.openUrl(this, bannerRedirectUrl)
            } else {
                AppUtils.openUrl(this, bannerRedirectUrl)
            }
            // Reports a click (viewed 0, clicked 1), sent only when the banner is a brand
            // promotion; the analytics call is wrapped so its failure cannot break the tap.
            sendPromotionEventIfBrand(bannerJson, 0, 1)
            try {
                AnalyticsTracker.getInstance(this).logEvent("badge_leaderboard_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Posts one view or click record for the banner's promotion id and banner type, tagged with
     * this screen. Logged-out users send nothing. The call is fire-and-forget: an error response
     * is only logged and a success is ignored. With a null json the id and banner type are added
     * as null.
     */
    private fun sendPromotionEvent(json: JSONObject?, isViewed: Int, isClicked: Int) {
        if (NorviRex.getInstance().isLoggedOut) {
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", json?.optString("promotion_id"))
        jsonObject.addProperty("screen_type", "badge_leaderboard")
        jsonObject.addProperty("banner_type", json?.optString("banner_type"))
        jsonObject.addProperty("is_viewed", isViewed)
        jsonObject.addProperty("is_clicked", isClicked)

        Logger.json(jsonObject.toString())
        ApiClient.enqueue(
            "setBrandPromotionViewAndClick",
            NorviRex.apiService.setBrandPromotionViewAndClick(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2, jsonObject
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    baseResponse: ErrorResponse?,
                    baseApiResponse: BaseResponse?
                ) {
                    if (baseResponse != null) {
                        Logger.debug("setBrandPromotionViewAndClick err $baseResponse")
                    }
                }
            })
    }

    /**
     * A null json makes the comparison null == 1, which is false, so nothing is sent.
     */
    private fun sendPromotionEventIfBrand(json: JSONObject?, isViewed: Int, isClicked: Int) {
        if (json?.optInt("is_brand_promotion") == 1) {
            sendPromotionEvent(json, isViewed, isClicked)
        }
    }

    /**
     * Switches between the list with its last-update line and the empty view; in the empty view
     * the given message replaces the default title text.
     */
    private fun showEmptyState(isVisible: Boolean, message: String?) {
        if (!isVisible) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
            binding.tvLastUpdate.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE
            binding.tvLastUpdate.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.badge_leaderboard_blank_state_graphic)
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
            binding.viewEmpty.tvTitle.setText(message)
        }
    }

    /**
     * Loads filter rows, chooses default selections, then either opens the filter screen
     * (launchFilterOnLoad true, from openFilters) or loads the leaderboard and banner. The
     * progress dialog is stored in filtersDialog so onStop can dismiss it and onRestart can tell
     * that the load never called back.
     */
    private fun fetchFilters(launchFilterOnLoad: Boolean) {
        val progressDialog = AppUtils.showProgressDialog(this, true)
        filtersDialog = progressDialog
        ApiClient.enqueue(
            "getSQSFilter", NorviRex.apiService.getSqsFilter(
                AppUtils.getDeviceId(this), NorviRex.getInstance()
                    .accessToken2
            ), object :
                ApiCallback() {
                override fun onApiResponse(
                    baseResponse: ErrorResponse?,
                    baseApiResponse: BaseResponse?
                ) {
                    AppUtils.dismissDialog(progressDialog)
                    // Clearing the reference marks this load finished, so onRestart will not
                    // request it again.
                    filtersDialog = null
                    // On a failed filter load the toast shows the server message, and the
                    // leaderboard and banner still load with whatever filters are already set.
                    if (baseResponse != null) {
                        Logger.debug("err $baseResponse")
                        val msg = baseResponse.message
                        ToastUtils.showToast(this@BadgesLeaderBoardActivityKt, msg)
                        fetchScorerLeaderboard(null, null, true)
                        fetchSponsorBanner()

                        return
                    }

                    try {
                        val jsonArray = baseApiResponse?.jsonArray
                        Logger.debug("getSQSFilter $jsonArray")
                        if (jsonArray != null) {

                            try {
                                val listType =
                                    object : TypeToken<ArrayList<BadgeFilterModel>>() {

                                    }.type
                                badgeList = Gson().fromJson(jsonArray.toString(), listType)

                                // distinctBy keeps the first row for each value, so each format or
                                // type entry carries that first row's id and names; with rows of
                                // formats A, B, A the list holds the first A row and the B row.
                                matchFormatList =
                                    badgeList.distinctBy { it.matchType } as ArrayList<BadgeFilterModel>
                                Logger.debug("filterMatchFormatData sizse ${matchFormatList.size}")

                                badgeTypeList =
                                    badgeList.distinctBy { it.badgeType } as ArrayList<BadgeFilterModel>
                                Logger.debug("filterBadgeTypeData sizse ${badgeTypeList.size}")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            // Defaults are chosen only while no badge is selected, so a reload
                            // after the user picked filters keeps them; an empty row list leaves
                            // all three filters unset.
                            if (badgeFilter == null && badgeList.size > 0) {

                                var badgeFilterData: BadgeFilterModel?
                                var badgeFilterParcelable: BadgeFilterModel?

                                if ((gamificationId ?: 0) > 0) {
                                    // A positive id picks the last row with that id. When no row
                                    // matches, badgeFilterData is null, so the filter's id becomes
                                    // the text "null" and its name null.
                                    badgeFilterData = badgeList.findLast {
                                        it.id == gamificationId
                                    }
                                    badgeFilter = FilterModel(
                                        badgeFilterData?.id.toString(),
                                        badgeFilterData?.badgeName, true
                                    )
                                } else {
                                    //pre check default first
                                    badgeFilterData = badgeList.findLast {
                                        it.isDefault == 1
                                    }
                                    // Without a positive id the last row flagged isDefault == 1
                                    // wins, else the first row. Example: rows with ids 3, 5, 7
                                    // where 5 and 7 are flagged give 7; with none flagged, 3.
                                    if (badgeFilterData != null) {
                                        badgeFilter = FilterModel(
                                            badgeFilterData.id.toString(),
                                            badgeFilterData.badgeName, true
                                        )
                                    } else {
                                        badgeFilterData = badgeList[0]
                                        badgeFilter = FilterModel(
                                            badgeFilterData.id.toString(),
                                            badgeFilterData.badgeName, true
                                        )
                                    }
                                }

                                // A badge type name from the intent picks the last row whose
                                // badgeType matches it ignoring case; otherwise the chosen badge's
                                // own type is used. Match format follows the same rule below. A
                                // name with no matching row gives an id of "null" and a null name.
                                if (!badgeTypeSelected.isNullOrEmpty()) {
                                    badgeFilterParcelable = badgeList.findLast {
                                        it.badgeType.equals(badgeTypeSelected, true)
                                    }
                                    badgeTypeFilter = FilterModel(
                                        badgeFilterParcelable?.id.toString(),
                                        badgeFilterParcelable?.badgeType, true
                                    )
                                } else if (badgeFilterData != null) {
                                    badgeTypeFilter = FilterModel(
                                        badgeFilterData.id.toString(),
                                        badgeFilterData.badgeType, true
                                    )
                                }

                                if (!matchFormatSelected.isNullOrEmpty()) {
                                    badgeFilterParcelable = badgeList.findLast {
                                        it.matchType.equals(matchFormatSelected, true)
                                    }
                                    matchFormatFilter = FilterModel(
                                        badgeFilterParcelable?.id.toString(),
                                        badgeFilterParcelable?.matchType, true
                                    )
                                } else if (badgeFilterData != null) {
                                    matchFormatFilter = FilterModel(
                                        badgeFilterData.id.toString(),
                                        badgeFilterData.matchType, true
                                    )
                                }
                            }
                        }

                        if (launchFilterOnLoad) {
                            launchFilterActivity()
                        } else {
                            fetchScorerLeaderboard(null, null, true)
                            fetchSponsorBanner()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Sends the full row lists and the current selections; onActivityResult reads the selections
     * back under these same keys.
     */
    private fun launchFilterActivity() {
        val intent = Intent(this, BadgeLeaderboardFilterActivity::class.java)
        intent.putExtra("extra_badge_type", badgeTypeList)
        intent.putExtra("extra_bedge_type_selected", badgeTypeFilter)
        intent.putExtra("extra_badge", badgeList)
        intent.putExtra("extra_bedge_selected", badgeFilter)
        intent.putExtra("extra_match_format", matchFormatList)
        intent.putExtra("extra_match_format_selected", matchFormatFilter)
        intent.putExtra("extra_country_id", countryFilter)
        intent.putExtra("extra_state_id", stateFilter)
        intent.putExtra("city_id", cityFilter)

        startActivityForResult(intent, requestCode)
    }

    /**
     * Loads one page of the leaderboard. previousPage null with shouldResetList true is a fresh
     * load that rebuilds the adapter; a page number with shouldResetList false appends. datetime
     * is passed back from the previous page's data. The header title is rewritten from the current
     * filters on every call.
     */
    private fun fetchScorerLeaderboard(
        previousPage: Long?,
        datetime: Long?,
        shouldResetList: Boolean
    ) {

        if (!dataLoaded) {
            binding.progressBar.visibility = View.VISIBLE
        }

        var orderByHeader: String? = ""
        var locationName: String? = ""

        // Header text: badge name, then the badge type in parentheses, and the most specific
        // location among city (id above 0), state and country. Example: badge "Gold", type
        // "Batting" and only country "X" give "Gold (Batting)" and "X", both bolded and colored in
        // the formatted string.
        if (badgeFilter != null && !AppUtils.isEmptyString(badgeFilter!!.id)) {

            orderByHeader = badgeFilter!!.name!!
        }

        if (badgeTypeFilter != null && !AppUtils.isEmptyString(badgeTypeFilter!!.id)) {
            if (!AppUtils.isEmptyString(badgeTypeFilter!!.name))
                orderByHeader = "$orderByHeader (${badgeTypeFilter!!.name})"
        }

        if (cityFilter != null && cityFilter!!.id!!.toInt() > 0) {
            locationName = cityFilter!!.name!!
        } else if (stateFilter != null && !AppUtils.isEmptyString(stateFilter!!.id)) {
            locationName = stateFilter!!.name!!
        } else if (countryFilter != null && !AppUtils.isEmptyString(countryFilter!!.id)) {
            locationName = countryFilter!!.name!!
        }

        val boldTextArray = ArrayList<String?>()
        boldTextArray.add(orderByHeader)
        boldTextArray.add(locationName)

        binding.tvHeaderTitle.text =
            AppUtils.getColoredSpan(
                this,
                getString(R.string.badge_leader_board_for, orderByHeader, locationName),
                boldTextArray,
                ContextCompat.getColor(
                    this,
                    R.color.win_team
                ), 1.0f
            )

        // Each unset or empty filter id is sent as -1; the match format and badge type selections
        // are not part of this request.
        val call =
            NorviRex.apiService.getBadgeLeaderboard(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                if (countryFilter != null && !AppUtils.isEmptyString(countryFilter!!.id)) countryFilter!!.id.toInt() else -1,
                if (stateFilter != null && !AppUtils.isEmptyString(stateFilter!!.id)) stateFilter!!.id.toInt() else -1,
                if (cityFilter != null && !AppUtils.isEmptyString(cityFilter!!.id)) cityFilter!!.id.toInt() else -1,
                if (badgeFilter != null && !AppUtils.isEmptyString(badgeFilter!!.id)) badgeFilter!!.id.toInt() else -1,
                previousPage,
                datetime,
                12
            )
        ApiClient.enqueue("getScorerLeaderBoard", call, object : ApiCallback() {
            override fun onApiResponse(
                baseResponse: ErrorResponse?,
                baseApiResponse: BaseResponse?
            ) {
                // Spinner and shimmer are hidden on every response, success or error.
                binding.progressBar.visibility = View.GONE
                binding.shimmerView.visibility = View.GONE
                if (baseResponse != null) {
                    // On an error, a fresh load empties the list and shows the server message in
                    // the empty view; paging stops either way.
                    if (shouldResetList) {
                        showEmptyState(true, baseResponse.message)
                        leaderboardList.clear()
                        adapter?.notifyDataSetChanged()
                    }
                    adapter?.loadMoreEnd(true)
                    return
                }

                response = baseApiResponse
                Logger.debug("getScorerLeaderBoard JSON $baseApiResponse")

                try {

                    // Only the first first-page response can show its message in an alert;
                    // loadingMore keeps every later load, refreshes included, from showing it
                    // again.
                    if (previousPage == null && !loadingMore) {
                        //show msg
                        loadingMore = true

                        if (baseApiResponse != null) {
                            val message = baseApiResponse.message
                            if (message != null) {
                                // Tapping the alert's action dismisses it through
                                // BottomBarDismissListener.
                                val dismissListener = BottomBarDismissListener()
                                ToastUtils.showAlertDialog(
                                    this@BadgesLeaderBoardActivityKt,
                                    "",
                                    message,
                                    getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                    dismissListener
                                )
                            }
                        }
                    }

                    showEmptyState(false, "")
                    val jsonArray = baseApiResponse!!.jsonArray
                    val list = ArrayList<BadgeLeaderboard>()
                    val gson = Gson()
                    // The response message, read as HTML, becomes the last-update line.
                    binding.tvLastUpdate.text = Html.fromHtml(baseApiResponse.message)

                    // On a first-page or refresh load, an empty or missing array shows the
                    // empty-state text. The code below still runs and builds the adapter with an
                    // empty list.
                    if (jsonArray == null || jsonArray.length() <= 0) {
                        if (previousPage == null || shouldResetList) {
                            val string = getString(R.string.scorer_leaderboard_empty_state_msg)
                            showEmptyState(true, string)
                        }
                    } else {
                        for (i in 0 until jsonArray.length()) {
                            list.add(
                                gson.fromJson(
                                    jsonArray.getJSONObject(i)
                                        .toString(), BadgeLeaderboard::class.java
                                )
                            )
                        }
                    }

                    // A first page rebuilds the adapter with a new header whose rank column reads
                    // wickets when the badge type name contains "bowling" in any case, and runs
                    // otherwise. Load-more stops at once when the response has no page data.
                    if (previousPage == null) {

                        val header = layoutInflater.inflate(
                            R.layout.raw_badge_leaderboard_header, null
                        )

                        val tvRankType = header.findViewById<com.norvirex.android.view.TextView>(R.id.tvRankType)
                        val badgeName = badgeTypeFilter?.name?.lowercase(Locale.ROOT)

                        if (badgeName?.contains("bowling") == true) {
                            tvRankType.setText(R.string.wickets)
                        } else {
                            tvRankType.setText(R.string.runs)
                        }

                        // Cleared and refilled in place because the new adapter is given this same
                        // list object.
                        leaderboardList.clear()
                        leaderboardList.addAll(list)
                        adapter = BadgeLeaderBoardAdapter(
                            R.layout.raw_vertical_badge_leaderboard,
                            leaderboardList
                        )
                        adapter!!.setHeaderView(header)
                        binding.rvList.adapter = adapter
                        adapter!!.setOnLoadMoreListener(
                            this@BadgesLeaderBoardActivityKt,
                            binding.rvList
                        )
                        if (response != null && !response!!.hasPage()) {
                            adapter!!.loadMoreEnd(true)
                        }
                    } else {
                        // Later pages append and complete the load-more; a page whose nextPage is
                        // 0 ends paging.
                        if (shouldResetList) {
                            adapter!!.data.clear()
                            leaderboardList.clear()
                            leaderboardList.addAll(list)
                            adapter!!.setNewData(list)
                            adapter!!.setEnableLoadMore(true)
                        } else {
                            adapter!!.addData(list)
                            adapter!!.loadMoreComplete()
                        }

                        if (response != null && response!!.hasPage()) {
                            if (response!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                    }
                    // Also reached when the array was empty, so paging is enabled after any parsed
                    // response.
                    dataLoaded = true
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Requests banner data for the current country, state and city; an id that is not a number is
     * sent as -1, like an unset one. Only the first object of the returned array is used.
     */
    private fun fetchSponsorBanner() {

        ApiClient.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiService.getDailyTopPerformersBannerData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                -1,
                "-1",
                countryFilter?.id?.toIntOrNull() ?: -1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                "bl-all time"
            ),
            object : ApiCallback() {
                override fun onApiResponse(
                    baseResponse: ErrorResponse?,
                    baseApiResponse: BaseResponse?
                ) {
                    // onStop does not cancel this call, so its response can arrive while the
                    // activity is finishing; it is dropped then.
                    if (isFinishing) return
                    if (baseResponse != null) {
                        Logger.debug("getDTPSponsorBannerData err $baseResponse")
                        // An error or an empty array hides the banner by passing an empty image
                        // URL.
                        updateBanner(null, "", "")
                        return
                    }

                    try {
                        val jsonArray = baseApiResponse?.jsonArray
                        Logger.debug("getDTPSponsorBannerData: $jsonArray")
                        val json = jsonArray?.optJSONObject(0)
                        if (json != null) {
                            val media = json.optString("media")
                            val redirectUrl = json.optString("redirect_url")
                            updateBanner(json, media, redirectUrl)
                        } else {
                            updateBanner(null, "", "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Called by the adapter when the list reaches its end. Nothing happens before the first load
     * has been parsed. When the last response reports a next page, that page is requested with the
     * response's datetime and appended; otherwise load-more is ended so the footer stops asking.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (dataLoaded) {
            if (response != null && response!!.hasPage()) {
                if (response!!.page.hasNextPage()) {
                    val nextPage = response!!.page.nextPage
                    fetchScorerLeaderboard(nextPage, response!!.page.datetime, false)
                } else if (dataLoaded && adapter != null) {
                    adapter!!.loadMoreEnd(true)
                }
            } else if (dataLoaded && adapter != null) {
                adapter!!.loadMoreEnd(true)
            }
        }
    }

    /**
     * Text is centered, so the x passed to drawText is the text's midpoint. The font is read from
     * assets on each call.
     */
    fun createTextPaint(color: Int, textSize: Float, font: String): Paint {
        val typeface = Typeface.createFromAsset(
            assets, font
        )
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(
            this, color
        )
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeface
        textPaint.textSize = textSize
        return textPaint
    }

    /**
     * Builds the share image: logo on top, then the header title, up to five list rows and a
     * footer line with the website text, all on the background color. Returns null when the list
     * has no children or any drawing step throws. The list part is the first child's height times
     * the child count capped at 5: rows of 150 px with 8 children give 750 px.
     */
    private fun captureShareBitmap(): Bitmap? {
        try {
            val recyclerView = binding.rvList
            if (recyclerView.childCount > 0) {
                val firstChild = recyclerView.getChildAt(0)
                val recyclerViewBitmap = viewToBitmap(
                    recyclerView, recyclerView.width, firstChild.height * (if (recyclerView.childCount > 5) 5 else recyclerView.childCount)
                )
                val canvas = Canvas(recyclerViewBitmap)
                recyclerView.draw(canvas)

                // logo
                val logoBmp = BitmapFactory.decodeResource(
                    resources, R.drawable.norvirex_logo
                )

                // footer
                val canvasWidth = canvas.width
                // Footer strip 80 px tall; its text baseline sits 30 px down, centered
                // horizontally.
                val canvasHeight = 80
                val textPaint =
                    createTextPaint(R.color.dark_black_text, 40F, getString(R.string.font_sourcesans_pro_regular))
                val footerBmp = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                val textCanvas = Canvas(footerBmp)
                var textHeight = 30F
                val textWidth = (textCanvas.width / 2).toFloat()
                val text: String = getString(R.string.website_link)
                textCanvas.drawText(text, textWidth, textHeight, textPaint)

                // header
                val canvasWidth2 = canvas.width
                // Header strip 120 px tall with the text baseline at 70 px.
                val canvasHeight2 = 120
                val header = createTextPaint(
                    R.color.dark_black_text, AppUtils.spToPx(
                        resources, 16F
                    ), getString(R.string.font_sourcesans_pro_semibold)
                )
                val headerBmp = Bitmap.createBitmap(canvasWidth2, canvasHeight2, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(headerBmp)
                headerCanvas.drawColor(
                    ContextCompat.getColor(
                        this, R.color.background_color
                    )
                )
                textHeight = 70F
                // textCanvas is as wide as headerCanvas, so this is also the header's center.
                val headerTextWidth = (textCanvas.width / 2).toFloat()
                val headerText = binding.tvHeaderTitle.text.toString()
                headerCanvas.drawText(headerText, headerTextWidth, textHeight, header)


                // Create a bitmap large enough for the logo, header, list and footer
                val mainImageBitmap = Bitmap.createBitmap(
                    recyclerViewBitmap.width, recyclerViewBitmap.height + headerBmp.height + logoBmp.height + footerBmp.height + 10, Bitmap.Config.ARGB_8888
                )

                // Create a canvas to draw on the main image bitmap
                val mainImageCanvas = Canvas(mainImageBitmap)

                // Fill the main image bitmap with the background color
                val bgColor = ContextCompat.getColor(
                    this, R.color.background_color
                )
                mainImageCanvas.drawColor(bgColor)

                // The logo is centered with a 10 px top gap, which is the 10 px added to the total
                // height: a 750 px list and a 100 px logo give 750 + 120 + 100 + 80 + 10 = 1060
                // px.
                mainImageCanvas.drawBitmap(
                    logoBmp, (recyclerViewBitmap.width / 2 - logoBmp.width / 2).toFloat(), 10F, null
                )

                // The header starts right under the logo (logo height plus its 10px top gap), the
                // list at header plus logo plus 10, and the footer right after the list.
                mainImageCanvas.drawBitmap(
                    headerBmp, 0F, (logoBmp.height + 10).toFloat(), null
                )

                // Draw the RecyclerView bitmap below the header bitmap
                mainImageCanvas.drawBitmap(
                    recyclerViewBitmap, 0F, (headerBmp.height + logoBmp.height + 10).toFloat(), null
                )


                // footer
                mainImageCanvas.drawBitmap(
                    footerBmp, 0F, (headerBmp.height + logoBmp.height + recyclerViewBitmap.height + 10).toFloat(), null
                )

                // Return the combined bitmap
                return mainImageBitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Sets up the action bar and list, shows the shimmer that the first leaderboard response
     * hides, and starts the filter load that leads to the first leaderboard and banner requests.
     */
    private fun setupToolbar() {
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_badges_leaderboard)
        binding.tvHeaderTitle.visibility = View.VISIBLE

        typeface = Typeface.createFromAsset(
            assets, getString(R.string.font_sourcesans_pro_regular)
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // 8 dp padding on each side and 12 dp at the bottom.
        binding.rvList.setPadding(
            AppUtils.dpToPx(this, 8), 0, AppUtils.dpToPx(this, 8), AppUtils.dpToPx(this, 12)
        )

        monthYear = AppUtils.getCurrentDate("MMMM yyyy")
        binding.shimmerView.visibility = View.VISIBLE
        fetchFilters(false)

        ToastUtils.showScreenPopup(this, supportFragmentManager, "badge_leaderboard")
    }

    /**
     * Draws the view into a new bitmap of the given size, over its background drawable or over
     * white when it has none; content beyond that size is cut off.
     */
    fun viewToBitmap(v: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null) bgDrawable.draw(c)
        else c.drawColor(Color.WHITE)
        v.draw(c)
        return bitmap
    }

    /**
     * Reads the launch extras and sets the country filter to the country of the logged-in user's
     * city, or else of the city saved in preferences. With no country found the country filter
     * stays null, so the first load has no location filter. State and city filters are never set
     * here.
     */
    private fun readIntentExtras() {
        gamificationId = intent.extras?.getInt("gamification_id")
        badgeTypeSelected = intent.extras?.getString("extra_bedge_type_selected")
        matchFormatSelected = intent.extras?.getString("extra_match_format_selected")
        source = intent.extras?.getString("extra_from_scource")

        var selectedCityId: Int
        val user = NorviRex.getInstance()
            .currentUser
        selectedCityId = if (user != null) {
            user.cityId
        } else {
            val pref = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)!!
            pref.getInt("pref_city_id")
        }

        // Set default country to User country.
        var city = NorviRex.getInstance().localStore
            .getCity(selectedCityId)
        if (city == null) {
            city = NorviRex.getInstance()
                .localStore.getCity(selectedCityId)
        }
        var country = NorviRex.getInstance().localStore
            .getCountryByCity(city)

        if (country != null) {
            countryFilter = FilterModel()
            countryFilter!!.id = country.pk_CountryId.toString()
            countryFilter!!.name = country.countryName.toString()
        }

        try {
            AnalyticsTracker.getInstance(this).logEvent("badge_leaderboard_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the banner data used by the click handler. A non-empty image URL shows and loads the
     * banner and reports a view (viewed 1, clicked 0) for brand promotions; otherwise the banner
     * is hidden.
     */
    private fun updateBanner(json: JSONObject?, imageUrl: String?, redirectUrl: String?) {
        this.bannerImageUrl = imageUrl
        this.bannerRedirectUrl = redirectUrl
        this.bannerJson = json
        if (!AppUtils.isEmptyString(imageUrl)) {
            binding.ivBanner.visibility = View.VISIBLE
            AppUtils.loadImage(
                this, imageUrl, binding.ivBanner, true, true, -1, false, null, "", ""
            )
            sendPromotionEventIfBrand(bannerJson, 1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }
    }

    /**
     * Both derived lists empty means the filters have not loaded or the server returned none; they
     * are fetched again and the filter screen opens once they arrive.
     */
    private fun openFilters() {
        if (matchFormatList.size == 0 && badgeTypeList.size == 0) {
            fetchFilters(true)
            return
        }
        launchFilterActivity()
    }

    /**
     * The server's share message wins; without it the text combines the header title and
     * shareLink. The list scrolls to the top first and the capture runs 200 ms later, giving the
     * scroll time to move before the rows are drawn. A null bitmap from captureShareBitmap is
     * passed on as is.
     */
    private fun shareBadgeLeaderboard() {
        try {
            Logger.info("Share message " + response?.shareMessage)
            val shareMessage = response?.shareMessage ?: getString(
                R.string.share_badge_leader_board,
                binding.tvHeaderTitle.text,
                shareLink
            )

            // scroll to the top before the list is captured
            binding.rvList.smoothScrollToPosition(0)

            Handler().postDelayed({
                val sHBottomSheetFragment = ShareBottomSheetFragment.newInstance(captureShareBitmap())
                val bundle = Bundle()
                bundle.putString("extra_share_type", "image/*")
                bundle.putString("dialog_title", "Share via")
                bundle.putString("extra_share_text", shareMessage)
                bundle.putBoolean("extra_is_share", true)
                bundle.putString(
                    "extra_share_content_type", getString(R.string.title_badges_leaderboard)
                )
                bundle.putString(
                    "extra_share_content_name", getString(R.string.title_badges_leaderboard)
                )
                sHBottomSheetFragment.arguments = bundle
                sHBottomSheetFragment.show(
                    supportFragmentManager, sHBottomSheetFragment.tag
                )
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareLeaderboard() {
        shareBadgeLeaderboard()
    }

    private fun showInfo() {
        try {
            AnalyticsTracker.getInstance(this).logEvent("badge_leaderboard_action", "action", "Info")
        } catch (e: Exception) {
        }
        val url = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
            .getString("key_scorer_leadeboard_article_url")
        if (AppUtils.isEmptyString(url)) {
            AppUtils.showAlertDialog(
                this,
                getString(R.string.title_scorer_leaderboard),
                getString(R.string.info_msg_scorer_leaderboard),
                getString(R.string.info_scorer_leaderboar),
                true,
                4,
                getString(R.string.btn_ok),
                "",
                null,
                false
            )
        } else {
            AppUtils.openUrl(this, url)
        }
    }


    /**
     * Only results from the filter screen are handled. Each of the six filters is replaced by the
     * returned value, and a missing key leaves that filter null. The leaderboard then reloads from
     * the first page and the banner is fetched again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            Logger.info("onActivityResult")
            if (data != null) {
                countryFilter = data.extras?.getParcelable("extra_country_id")
                stateFilter = data.extras?.getParcelable("extra_state_id")
                cityFilter = data.extras?.getParcelable("city_id")
                matchFormatFilter = data.extras?.getParcelable("extra_match_format_selected")
                badgeTypeFilter = data.extras?.getParcelable("extra_bedge_type_selected")
                badgeFilter = data.extras?.getParcelable("extra_bedge_selected")

                fetchScorerLeaderboard(null, null, true)
                fetchSponsorBanner()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item falls through to the superclass call after its action.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_filter_simple -> openFilters()
            R.id.action_info -> showInfo()
            R.id.action_share -> {
                // Set just before sharing; spaces in it become hyphens.
                shareLink = "https://app.example/badge-leader-board"
                shareLink = shareLink!!.replace(" ", "-")
                shareLeaderboard()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Reports RESULT_OK to the caller on every back press.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        AppUtils.finishActivity(this)
    }

    override fun onRestart() {
        super.onRestart()
        // A filter load that onStop cancelled (its dialog is still kept) is requested again.
        if (filtersDialog != null) {
            fetchFilters(false)
        }
    }

    /**
     * Cancels the leaderboard and filter calls by their tags and dismisses the filter dialog;
     * filtersDialog keeps its value so onRestart can retry the filter load. Banner and promotion
     * calls keep running.
     */
    public override fun onStop() {
        ApiClient.cancel("getScorerLeaderBoard")
        ApiClient.cancel("getSQSFilter")
        AppUtils.dismissDialog(filtersDialog)
        super.onStop()
    }
}
