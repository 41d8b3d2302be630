/*
 * Shows a paged scorer leaderboard that can be narrowed by location and by time, month and year.
 * It lets the user expand rows, open profiles and share a snapshot of the list as an image. On
 * create, the location filters are seeded from the user's city, or from a stored city id. Next,
 * loadSqsFilter fetches the time, month and year options, records the default of each, and starts
 * the first load. loadLeaderBoard rebuilds the header from the active filters and asks for 12
 * rows. It either installs a new adapter for a first page or appends to or replaces the current
 * data. onLoadMoreRequested passes it the next-page cursor from the last stored response, and
 * choices made on the filter screen come back through onActivityResult to restart from the first
 * page.
 */
package com.norvirex.norvirex.livecontests

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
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
import com.norvirex.android.flashbar.Flashbar
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.ScoreLeaderBoardModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.list_activity.*

import org.json.JSONException

class ScorerLeaderBoardActivityKt : BaseActivity(),BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Last successful leaderboard response. Its page info drives load-more, and its share message
     * is preferred when sharing. It is written only when the call returns no error.
     */
    private var response: BaseResponse? = null
    private var adapter: ScorerLeaderBoardAdapter? = null
    /**
     * Set true after the first response is parsed without throwing. From then on, later loads skip
     * the progress bar, and onLoadMoreRequested will act.
     */
    private var dataLoaded: Boolean = false
    private var typeface: Typeface? = null
    /**
     * Filled in initViews with the current date in "MMMM yyyy" form. It is used in the shared
     * image header and in the fallback share message.
     */
    private var currentMonth: String? = null
    internal var itemFilter: MenuItem? = null
    internal var shareView: View? = null
    private var linkText: String? = null
    /**
     * The six selection fields are passed to the filter screen and overwritten by whatever it
     * returns. Missing ones are sent to the server as -1.
     */
    var yearFilter: FilterModel? = null
    var timeFilter: FilterModel? = null
    var monthFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    /**
     * Keeps the response-message warning bar to one showing per activity instance, and only on
     * first-page loads.
     */
    var isLastUpdatedDisplayed: Boolean = false
    /**
     * Request code checked in onActivityResult to recognise the filter screen's result.
     */
    val RC_FILTER: Int = 454
    /**
     * Backing list given to each new adapter on a first-page load. It is cleared and refilled on
     * refresh.
     */
    private val leaderBoardList: ArrayList<ScoreLeaderBoardModel> = ArrayList()
    internal var monthYears: ArrayList<FilterModel> = ArrayList()
    /**
     * The three option lists are filled by loadSqsFilter, which appends to them without clearing.
     * While all three are empty, onFilterClicked fetches them before opening the filter screen.
     */
    private var timeFilterList: ArrayList<FilterModel> = ArrayList()
    private var monthFilterList: ArrayList<FilterModel> = ArrayList()
    private var yearFilterList: ArrayList<FilterModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.list_activity)
        // Location filters are set before initViews starts the filter and leaderboard requests, so
        // those requests can use them.
        initLocationFilters()
        initViews()
        setupListeners()
    }

    /**
     * Setup user defined location filters. By default user profile location filter will be applied
     */
    private fun initLocationFilters() {
        // When the current user has no city id, the city id stored in preferences is used instead.
        var cityId = NorviRex.getInstance()?.currentUser?.cityId
        if (cityId == null) {
            val prefUtil = PreferenceUtil.getInstance(this@ScorerLeaderBoardActivityKt, AppConstants.APP_PREF)
            cityId = prefUtil!!.getInteger("pref_city_id")
        }

        // If the local store has no such city, cityFilter stays null and the header falls back to
        // the state or country.
        val city =
                NorviRex.getInstance()?.localStore?.getCity(cityId)
        if (city != null) {
            cityFilter = FilterModel()
            cityFilter?.id = (city.pkCityId).toString()
            cityFilter?.name = (city.cityName).toString()
        }

        // When the first city lookup returned null, the lookup is repeated before asking for the
        // city's country.
        val country =
                NorviRex.getInstance()?.localStore?.getCountryByCity(
                        city
                        ?: NorviRex.getInstance()?.localStore?.getCity(cityId))
        if (country != null) {
            countyFilter = FilterModel()
            countyFilter?.id = (country.pk_CountryId).toString()
            countyFilter?.name = (country.countryName).toString()
        }

        val state =
                NorviRex.getInstance()?.localStore?.getStateForCity(
                        city
                        ?: NorviRex.getInstance()?.localStore?.getCity(cityId))
        if (state != null) {
            stateFilter = FilterModel()
            stateFilter?.id = (state.pkStateId).toString()
            // The parent chain links the state to the country id, or to 0 when no country was
            // found. It links the city to the state id. This is why the country must be resolved
            // before the state, and the city line has no effect when cityFilter is null.
            stateFilter?.parentId = (countyFilter?.id?.toInt() ?: 0)
            stateFilter?.name = (state.stateName).toString()
            cityFilter?.parentId = (stateFilter?.id?.toInt() ?: 0)
        }

        try {
            // A failure to log analytics is caught so that it cannot stop the activity from
            // setting up.
            AnalyticsTracker.getInstance(this@ScorerLeaderBoardActivityKt).logEvent("tabletopper_visit")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setupListeners() {

        // A tap on a row whose detail list is non-empty expands or collapses its details panel. A
        // tap on a row with no details opens the service profile, but only when scoreId is
        // positive.
        rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (this@ScorerLeaderBoardActivityKt.adapter != null) {
                    val isDetailDataAvailable = this@ScorerLeaderBoardActivityKt.adapter?.data?.get(position)?.detail

                    if (isDetailDataAvailable!!.size > 0){
                        //card view action
                        var isExpandState = false
                        if(this@ScorerLeaderBoardActivityKt.adapter != null){
                            val layoutMatchTeamList = this@ScorerLeaderBoardActivityKt.adapter?.getViewByPosition(rvList, position, R.id.lnrMoreDetailsRaw)
                            if(layoutMatchTeamList?.visibility == View.GONE){
                                isExpandState = true
                            }
                        }

                        if (isExpandState) {
                            Utils.expand(adapter.getViewByPosition(rvList, position, R.id.lnrMoreDetailsRaw))

                            val count = this@ScorerLeaderBoardActivityKt.adapter?.data?.size!!
                            // Only the last row scrolls, after 500 ms, so that the newly expanded
                            // panel is brought into view. For example, with 10 rows a tap at
                            // position 9 matches count - 1.
                            if(count -1 == position){
                                val h = Handler()
                                h.postDelayed({
                                    rvList.smoothScrollToPosition(position)
                                }, 500)
                            }
                        } else {
                            Utils.collapse(adapter.getViewByPosition(rvList, position, R.id.lnrMoreDetailsRaw))
                        }
                    }else{
                        val model = this@ScorerLeaderBoardActivityKt.adapter?.data?.get(position)
                        val pos = model?.scoreId ?: 0
                        // A missing or zero scoreId gives pos 0, so the tap does nothing.
                        if(pos >0){
                            startActivity(Intent(this@ScorerLeaderBoardActivityKt, ServicesProfileActivity::class.java).putExtra("ecosystemId", model?.scoreId))
                        }
                    }
                }
            }

            // A tap on the player image opens the profile with both scoreId and userId when
            // scoreId is positive. Otherwise it shows the row's profile photo full screen.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when (view!!.id) {
                    R.id.imgPlayer -> {
                        if (this@ScorerLeaderBoardActivityKt.adapter != null) {
                            val model = this@ScorerLeaderBoardActivityKt.adapter?.data?.get(position)

                            if((model?.scoreId ?: 0) > 0) {
                                val intent =
                                    Intent(this@ScorerLeaderBoardActivityKt, ServicesProfileActivity::class.java)
                                intent.putExtra("ecosystemId", model?.scoreId)
                                intent.putExtra("extra_user_id", model?.userId)
                                startActivity(intent)
                            }else {
                                Utils.showFullImage(this@ScorerLeaderBoardActivityKt, model?.profilePhoto)
                            }
                        }
                    }
                }
            }
        })

        // The header title, which shows the active filter label, opens the filters just like the
        // menu item does.
        tvHeaderTitle.setOnClickListener {
            onFilterClicked()
        }
    }

    fun onFilterClicked() {
        // Options are fetched lazily, and only while all three lists are empty. Passing true makes
        // the fetch open the filter screen once it has parsed.
        if(monthFilterList.size == 0 && timeFilterList.size == 0 && yearFilterList.size == 0){
            loadSqsFilter(true)
        }else{
            openFilterScreen()
        }
    }


    /**
     * On success it fills the option lists and then either opens the filter screen or loads the
     * first leaderboard page. On error it shows the message and loads the leaderboard with the
     * current filters, whatever isOpenFilter is.
     */
    private fun loadSqsFilter(isOpenFilter:Boolean) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getSQSFilter", NorviRex.apiService.getSqsFilterV2(Utils.udid(this), NorviRex.getInstance().accessToken2),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        Utils.hideProgress(dialog)
                        when {
                            err != null -> {
                                Logger.d("err $err")
                                this@ScorerLeaderBoardActivityKt.showBottomErrorBar(err.message)
                                loadLeaderBoard(null,null, true)
                            }
                            else -> {
                                try {
                                    val json = response?.jsonObject
                                    Logger.d("getSQSFilter $json")

                                    try {
                                        json?.let {
                                            // Each entry maps text to name and value to id, and
                                            // is_default == 1 to isCheck. When several entries are
                                            // flagged, the last one becomes the selection. When
                                            // none is flagged, the existing selection stays.
                                            val timeJson = it.optJSONArray("time")
                                            if (timeJson != null && timeJson.length() > 0) {
                                                for (index in 0 until timeJson.length()) {
                                                    val filterModel = FilterModel()
                                                    filterModel.name = timeJson.optJSONObject(index).optString("text")
                                                    filterModel.id = timeJson.optJSONObject(index).optString("value")
                                                    filterModel.isCheck = (timeJson.optJSONObject(index).optInt("is_default") == 1)
                                                    timeFilterList.add(filterModel)
                                                    if (filterModel.isCheck) {
                                                        timeFilter = filterModel
                                                    }
                                                }
                                            }

                                            val monthsJson = it.optJSONArray("month")
                                            if (monthsJson != null && monthsJson.length() > 0) {
                                                for (index in 0 until monthsJson.length()) {
                                                    val filterModel = FilterModel()
                                                    filterModel.name = monthsJson.optJSONObject(index).optString("text")
                                                    filterModel.id = monthsJson.optJSONObject(index).optString("value")
                                                    filterModel.isCheck = (monthsJson.optJSONObject(index).optInt("is_default") == 1)
                                                    monthFilterList.add(filterModel)
                                                    if (filterModel.isCheck) {
                                                        monthFilter = filterModel
                                                    }
                                                }
                                            }

                                            val yearsJson = it.optJSONArray("year")
                                            if (yearsJson != null && yearsJson.length() > 0) {
                                                for (index in 0 until yearsJson.length()) {
                                                    val filterModel = FilterModel()
                                                    filterModel.name = yearsJson.optJSONObject(index).optString("text")
                                                    filterModel.id = yearsJson.optJSONObject(index).optString("value")
                                                    filterModel.isCheck = (yearsJson.optJSONObject(index).optInt("is_default") == 1)
                                                    yearFilterList.add(filterModel)
                                                    if (filterModel.isCheck) {
                                                        yearFilter = filterModel
                                                    }
                                                }
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        // A parse error leaves the lists partly filled, but the
                                        // code still goes on to open the filter screen or load the
                                        // leaderboard.
                                        e.printStackTrace()
                                    }

                                    if(isOpenFilter){
                                        openFilterScreen()
                                    }else{
                                        loadLeaderBoard(null,null, true)
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Open leader board filter screen
     */
    private fun openFilterScreen() {
        // Passes the option lists and the current selections. The selection keys must match the
        // ones read back in onActivityResult. The option lists are not read back.
        val i = Intent(this@ScorerLeaderBoardActivityKt, ScorerLeaderboardFilterActivityV2::class.java)
        i.putExtra("year", yearFilterList)
        i.putExtra("yearSelected", yearFilter)
        i.putExtra("extra_months", monthFilterList)
        i.putExtra("extra_selected_month", monthFilter)
        i.putExtra("extra_time_filter", timeFilterList)
        i.putExtra("extra_selected_time", timeFilter)
        i.putExtra("extra_country_id", countyFilter)
        i.putExtra("extra_state_id", stateFilter)
        i.putExtra("city_id", cityFilter)

        startActivityForResult(i, RC_FILTER)
    }

    /**
     * A null from means a first-page load. A non-null from and date are the next-page cursor taken
     * from the previous response. isRefresh replaces the shown data instead of appending to it.
     */
    private fun loadLeaderBoard(from: Long?, date: Long?, isRefresh: Boolean) {
        if(!dataLoaded) {
            progressBar.visibility = View.VISIBLE
        }

        // The label uses the most specific location with a positive id: city first, then state,
        // then country. For example, city id "0" with state id "5" gives the state name followed
        // by the month and year names.
        val filterName = when {
            cityFilter != null && cityFilter?.id!!.toInt() >0 -> {
                "${cityFilter?.name} (${monthFilter?.name} ${yearFilter?.name})"
            }
            stateFilter != null && stateFilter?.id!!.toInt() >0-> {
                "${stateFilter?.name} (${monthFilter?.name} ${yearFilter?.name})"
            }
            countyFilter != null && countyFilter?.id!!.toInt() >0-> {
                "${countyFilter?.name} (${monthFilter?.name} ${yearFilter?.name})"
            }
            else -> ""
        }

        tvHeaderTitle.text = Utils.getSpanTextSingle(this, getString(R.string.scorer_leader_board_header_v2,filterName),filterName, ContextCompat.getColor(this, R.color.win_team),1.0f)

        // Absent filters are sent as -1, and each request asks for 12 rows.
        ApiCallManager.enqueue("getScorerLeaderBoard", NorviRex.apiService.getScorerLeaderBoardV2(Utils.udid(this),
                NorviRex.getInstance().accessToken2, monthFilter?.id?.toInt() ?: -1, yearFilter?.id?.toInt() ?: -1, countyFilter?.id?.toInt() ?: -1,
                stateFilter?.id?.toInt() ?: -1, cityFilter?.id?.toInt() ?: -1, from,
                date, 12),
                object : CallbackAdapter() {
                    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                        progressBar.visibility = View.GONE
                        if (err != null) {
                            // A failed refresh shows the error in the empty view and empties the
                            // list.
                            if (isRefresh) {
                                emptyViewVisibility(true, err.message)
                                leaderBoardList.clear()
                                adapter?.notifyDataSetChanged()
                            }

                            // After a refresh has cleared the list, this is only reached on a
                            // failed append. It lets the adapter show a load-more failure.
                            if (leaderBoardList.size > 0) {
                                adapter?.loadMoreFail()
                            }
                        } else {
                            this@ScorerLeaderBoardActivityKt.response = response
                            Logger.d("getScorerLeaderBoard JSON $response")

                            try {
                                // The server message is shown as a warning bar only on the first
                                // page, and only once.
                                if (from == null) {
                                    if (!isLastUpdatedDisplayed) {
                                        isLastUpdatedDisplayed = true
                                        response?.message?.apply {
                                            this@ScorerLeaderBoardActivityKt.showBottomWarningBar("", this, getString(R.string.btn_ok).uppercase(), object :
                                                Flashbar.OnActionTapListener {
                                                override fun onActionTapped(bar: Flashbar) {
                                                    bar.dismiss()
                                                }
                                            })
                                        }
                                    }
                                }

                                // The empty view is hidden before parsing. An empty result below
                                // can show it again.
                                emptyViewVisibility(false, "")
                                val leaderBoardJsonArray = response!!.jsonArray
                                var newLeaderBoardList = java.util.ArrayList<ScoreLeaderBoardModel>()
                                val gson = Gson()
                                // The same response message also appears under the list, rendered
                                // as HTML.
                                tvlastUpdate.setText(Html.fromHtml(response.message))
                                // On a first-page or refresh load, an empty or missing array shows
                                // the empty state but still falls through, so a first-page load
                                // installs an empty adapter.
                                if (leaderBoardJsonArray != null && leaderBoardJsonArray.length() > 0) {
                                    for (index in 0 until leaderBoardJsonArray.length()) {
                                        val tournamentListModel: ScoreLeaderBoardModel = gson.fromJson(leaderBoardJsonArray.getJSONObject(index).toString(), ScoreLeaderBoardModel::class.java)
                                        newLeaderBoardList.add(tournamentListModel)
                                    }
                                } else if (from == null || isRefresh) {
                                    emptyViewVisibility(true, getString(R.string.scorer_leaderboard_empty_state_msg))
                                }

                                // Each first-page load builds a new adapter and attaches the
                                // load-more listener again. If the response has no page info,
                                // load-more is ended at once.
                                if (from == null) {
                                    leaderBoardList.clear()
                                    leaderBoardList.addAll(newLeaderBoardList)

                                    adapter = ScorerLeaderBoardAdapter(R.layout.raw_scorer_leaderboard, leaderBoardList)
                                    rvList.adapter = adapter
                                    adapter!!.setOnLoadMoreListener(this@ScorerLeaderBoardActivityKt, rvList)

                                    if (this@ScorerLeaderBoardActivityKt.response != null && !this@ScorerLeaderBoardActivityKt.response!!.hasPage()) {
                                        adapter!!.loadMoreEnd(true)
                                    }
                                } else {
                                    // A refresh with a cursor replaces the adapter data and turns
                                    // load-more back on after an earlier end.
                                    if (isRefresh) {
                                        adapter!!.data.clear()
                                        leaderBoardList.clear()
                                        leaderBoardList.addAll(newLeaderBoardList)
                                        adapter!!.setNewData(newLeaderBoardList)
                                        adapter!!.setEnableLoadMore(true)
                                    } else {
                                        adapter!!.addData(newLeaderBoardList)
                                        adapter!!.loadMoreComplete()
                                    }
                                    if (this@ScorerLeaderBoardActivityKt.response != null && this@ScorerLeaderBoardActivityKt.response!!.hasPage()) {
                                        // A nextPage of 0 marks the last page and stops further
                                        // load-more requests.
                                        if (this@ScorerLeaderBoardActivityKt.response!!.page.nextPage == 0L) {
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                                // Only reached when parsing did not throw. Before this, load-more
                                // requests are ignored.
                                dataLoaded = true
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                })
    }

    /**
     * Switches between the list with its last-update text and the empty view. The passed message
     * is what tvTitle ends up showing.
     */
    fun emptyViewVisibility(enableEmptyView: Boolean, locationNotEnabled: String) {
        if (!enableEmptyView) {
            viewEmpty!!.visibility = View.GONE
            rvList.visibility = View.VISIBLE
            tvlastUpdate.visibility = View.VISIBLE
        } else {
            viewEmpty!!.visibility = View.VISIBLE
            rvList.visibility = View.GONE
            tvlastUpdate.visibility = View.GONE

            ivImage.visibility = View.VISIBLE
            ivImage.setImageResource(R.drawable.scorer_leaderboard_blank_state_image)

            btnAction.visibility = View.GONE
            tvTitle.visibility = View.VISIBLE
            tvDetail.visibility = View.GONE

            tvTitle.text = getString(R.string.its_empty_in_here)
            tvTitle.text = locationNotEnabled
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // Share and filter are forced visible in the menu resource this screen shares.
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter_simple).isVisible = true

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Prefers the server's share message from the last response. Without one, it formats a message
     * from currentMonth and linkText.
     */
    private fun shareLeaderBoard() {
        try {
            var shareMsg: String? = null
            Logger.e("Share message ${response?.shareMessage}")
            response?.shareMessage?.let {
                shareMsg = it
            }

            if (shareMsg == null) {
                shareMsg = getString(R.string.share_scorer_leader_board, currentMonth,linkText)
            }

            // Scrolls to the top and waits 200 ms, so the captured image starts from the first
            // rows.
            rvList.smoothScrollToPosition(0)
            val h = Handler()
            h.postDelayed({showShareSheet(shareMsg ?: "")}, 200)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun showShareSheet(shareText: String) {
        val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(captureListBitmap())
        val bundle = Bundle()
        bundle.putString("extra_share_type", "image/*")
        bundle.putString("dialog_title", "Share via")
        bundle.putString("extra_share_text", shareText)
        bundle.putBoolean("extra_is_share", true)
        bundle.putString("extra_share_content_type", getString(R.string.title_scorer_leaderboard))
        bundle.putString("extra_share_content_name", getString(R.string.title_scorer_leaderboard))
        shareBottomSheetFragment.arguments = bundle
        shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
    }

    /**
     * Captures at most five rows: the first child's height times the smaller of childCount and 5.
     * For example, 150 px rows with 8 children give a 750 px list image. Returns null when the
     * list has no children or anything throws.
     */
    private fun captureListBitmap(): Bitmap? {
        try {
            if (rvList.childCount > 0) {
                val child = rvList.getChildAt(0)
                var viewHeight = child.height
                viewHeight *= if (rvList.childCount <= 5) rvList.childCount else 5
                // loadBitmapFromView already draws the list into bm, and the next step draws the
                // list onto the same bitmap a second time.
                val bm = loadBitmapFromView(rvList, rvList.width, viewHeight)
                val c2 = Canvas(bm)
                rvList.draw(c2)
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                val bottomTextBitmap = Bitmap.createBitmap(c2.width, 80, Bitmap.Config.ARGB_8888)
                val bottomTextCanvas = Canvas(bottomTextBitmap)
                val paintBottom = getPaint(R.color.dark_black_text, 40f, getString(R.string.font_sourcesans_pro_regular))
                // The footer text is centred horizontally at baseline 30 within the 80 px footer
                // band.
                bottomTextCanvas.drawText(getString(R.string.website_link), (bottomTextCanvas.width / 2).toFloat(), 30f, paintBottom)

                val topHeaderTextBitmap = Bitmap.createBitmap(c2.width, 120, Bitmap.Config.ARGB_8888)
                val topHeaderTextCanvas = Canvas(topHeaderTextBitmap)
                topHeaderTextCanvas.drawColor(ContextCompat.getColor(this@ScorerLeaderBoardActivityKt, R.color.background_color))

                val paintHeader = getPaint(R.color.dark_black_text, Utils.sp2px(resources, 16f), getString(R.string.font_sourcesans_pro_semibold))
                // The header text is centred using the footer canvas width, which equals the list
                // width, at baseline 70 in the 120 px band.
                topHeaderTextCanvas.drawText(getString(R.string.title_monthly_scorer_contest)+": "+currentMonth, (bottomTextCanvas.width / 2).toFloat(), 70f, paintHeader)

                // Final height is 10 + logo + 120 + list + 80 px: the parts are stacked top to
                // bottom under the logo's 10 px top gap.
                val newBitmap = Bitmap.createBitmap(bm.width, logo.height + topHeaderTextBitmap.height + bm.height + bottomTextBitmap.height + 10, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(newBitmap)
                canvas.drawColor(ContextCompat.getColor(this@ScorerLeaderBoardActivityKt, R.color.background_color))

                // Draw Logo to centre
                canvas.drawBitmap(logo, (bm.width / 2 - logo.width / 2).toFloat(), 10f, null)

                // Draw top header text bitmap
                canvas.drawBitmap(topHeaderTextBitmap, 0f, (logo.height + 10).toFloat(), null)

                // The list goes directly below the header, and the footer goes directly below the
                // list, so nothing overlaps.
                canvas.drawBitmap(bm, 0f, (logo.height + topHeaderTextBitmap.height + 10).toFloat(), null)
                canvas.drawBitmap(bottomTextBitmap, 0f, (logo.height + topHeaderTextBitmap.height + bm.height + 10).toFloat(), null)
                return newBitmap
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Draws the view's background, or a fixed colour when it has none, and then the view itself,
     * into a bitmap of the given size. The layout call reapplies the view's current bounds.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        v.background?.draw(c) ?: c.drawColor(-0x1)
        v.draw(c)
        return b
    }

    /**
     * The paint is centre-aligned, so the x passed to drawText is the midpoint of the text. The
     * typeface is loaded from assets on every call.
     */
    fun getPaint(colorFont: Int, textSize: Float, fontName: String): Paint {
        val font = Typeface.createFromAsset(assets, fontName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this@ScorerLeaderBoardActivityKt, colorFont)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = textSize
        return paint
    }

    private fun checkStoragePermissionAndShare() {
        // Below Android M there is no runtime permission to check, so sharing starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareLeaderBoard()
        } else if (ContextCompat.checkSelfPermission(this@ScorerLeaderBoardActivityKt,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            shareLeaderBoard()
        } else {
            // Shows an explanatory dialog. Only its action button, through
            // onStoragePermissionClick, actually requests the permission with code 102.
            Utils.showNewPermission(this@ScorerLeaderBoardActivityKt, R.drawable
                    .files_graphic, getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok), getString(R.string.not_now), onStoragePermissionClick, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()

            R.id.action_filter_simple -> {
                onFilterClicked()
            }

            R.id.action_share -> {
                // linkText is set before sharing because the fallback share message uses it.
                linkText = "https://sports-app.example/scorer-leader-board"
                linkText ="https://sports-app.example/scorer-leader-board".replace(" ","-")
                checkStoragePermissionAndShare()
            }

            R.id.action_info -> showInfo()

            else -> {
            }
        }
        // Every branch falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only btnAction requests the permission. Any other button in the dialog does nothing here.
     */
    private val onStoragePermissionClick = View.OnClickListener { view ->
        when (view.id) {
            R.id.btnAction -> {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        102)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the filter screen with data is handled. Each filter is replaced by
        // the returned extra, or set to null if absent, and then a first-page refresh runs.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER) {
            Logger.e("onActivityResult")
            if (data != null) {
                countyFilter = data.extras?.getParcelable("extra_country_id")
                stateFilter = data.extras?.getParcelable("extra_state_id")
                cityFilter = data.extras?.getParcelable("city_id")
                timeFilter = data.extras?.getParcelable("extra_selected_time")
                monthFilter = data.extras?.getParcelable("extra_selected_month")
                yearFilter = data.extras?.getParcelable("yearSelected")

                loadLeaderBoard(null,null, true)
            }
        }
    }

    override fun onBackPressed() {
        // Going back always reports RESULT_OK to the calling screen before the slide-out finish.
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onStop() {
        // Cancels in-flight calls by their enqueue tags so that their callbacks do not touch views
        // after stop.
        ApiCallManager.cancelCall("getScorerLeaderBoard")
        ApiCallManager.cancelCall("getSqsFilter")
        super.onStop()
    }

    private fun initViews() {
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = getString(R.string.title_scorer_leaderboard)
        tvHeaderTitle.visibility = View.VISIBLE
        typeface = Typeface.createFromAsset(assets, getString(R.string.font_sourcesans_pro_regular))
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.setPadding(Utils.convertDp2Pixels(this, 8), 0, Utils.convertDp2Pixels(this, 8), Utils.convertDp2Pixels(this, 12))
        // Must run before any share, since both the share header and the fallback message read
        // currentMonth.
        currentMonth = Utils.getCurrentDateByFormat("MMMM yyyy")

        // Passing false makes the filter fetch continue into the first leaderboard load rather
        // than open the filter screen.
        loadSqsFilter(false)
    }

    private fun showInfo() {
        try {
            // Analytics failures are ignored so that the info action still runs.
            AnalyticsTracker.getInstance(this).logEvent("scorer_leaderboard_action", "action", "Info")
        } catch (ex: Exception) {
        }
        val url = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_scorer_leadeboard_article_url")
        // With no article URL in preferences, a static info alert is shown. Otherwise the article
        // opens in the in-app browser.
        if (Utils.isEmptyString(url)) {
            Utils.showAlertNew(this, getString(R.string.title_scorer_leaderboard), getString(R.string.info_msg_scorer_leaderboard), getString(R.string.info_scorer_leaderboar), true, 4, getString(R.string.btn_ok), "", null, false)
        } else Utils.openInAppBrowser(this, url)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> {
                // Re-checks the permission itself rather than reading grantResults, and shares
                // only if it is now granted.
                if (ContextCompat.checkSelfPermission(this@ScorerLeaderBoardActivityKt,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareLeaderBoard()
                } else
                    this@ScorerLeaderBoardActivityKt.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
            else -> {
            }
        }
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Uses the stored response's nextPage and datetime as the cursor, with isRefresh false, so
        // that rows are appended. Before the first successful load this does nothing.
        if (dataLoaded && response != null) {
            if (response?.hasPage() == true) {
                if (response?.page!!.hasNextPage()) {
                    val pageNextPage = response!!.page.nextPage
                    loadLeaderBoard(pageNextPage, response?.page?.datetime,false)
                    return
                }
            }
        }

        // When there is no next page, or no page info at all, load-more is ended so the adapter
        // stops asking.
        if (dataLoaded && adapter != null) {
            adapter!!.loadMoreEnd(true)
        }
    }
}
