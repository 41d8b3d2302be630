/*
 * Shows a paged list of top-performing teams for one ball type, filtered by time, over slot, type
 * and location, inside a host activity that owns the filter screen and the sponsor banners. The
 * host pushes filters in through setFilterType. That writes the location label and starts the
 * first-page list request and the banner request. The first response fills tableToppers and a
 * fresh TableToppersAdapterKt. Later pages come through onLoadMoreRequested using the page cursor
 * kept in lastResponse. Rows expand on tap, the player image opens the team profile, and the
 * visible rows can be rendered with logo and captions into one bitmap for sharing.
 */
package com.norvirex.norvirex.sidemenu

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.flashbar.Flashbar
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
import com.norvirex.norvirex.model.TableTopper
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.Locale

import kotlinx.android.synthetic.main.fragment_daily_top_performers.*

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list
 * reaches its end. It is registered on each new adapter after a first-page success.
 */
class TableToppersFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filter selections last passed to setFilterType. The list request converts their ids with
     * toInt, so a non-numeric id throws there. The banner request uses toIntOrNull and falls back
     * to -1.
     */
    var yearFilter: FilterModel? = null
    var typeFilter: FilterModel? = null
    var monthFilter: FilterModel? = null
    var overSlotFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    var timeFilter: FilterModel? = null
    /**
     * Current showcase overlay. showLocationShowcase hides it and replaces it with a new builder
     * on every call.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Becomes true after any successful list response and is never reset. onLoadMoreRequested
     * fetches nothing until it is true.
     */
    private var isDataLoaded = false
    /**
     * Most recent successful list response. It holds the page cursor (nextPage, datetime) used for
     * the next page, and the share message.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Set on the first successful first-page response, whether or not that response carries a
     * message. The last-updated bar can therefore appear at most once per fragment instance.
     */
    var isLastUpdatedDisplayed = false
    private val pageSize = 5
    /**
     * Rows of the current first page. The first-page path clears and refills it, and the empty
     * check at the end of each success reads it.
     */
    internal var tableToppers: ArrayList<TableTopper> = ArrayList()
    /**
     * Set by newInstance. "LEATHER" or "TENNIS" chooses which host banner setter runs; any other
     * value leaves the banners untouched.
     */
    var ballType: String = ""
    internal var tableToppersAdapterKt: TableToppersAdapterKt? = null
    /**
     * Starts at -1, which makes loadTableToppers return at once. initViews replaces it with the
     * user's city or the stored pref_city_id.
     */
    internal var cityId = -1
    internal var filterLocation: String = ""
    internal var filterMap: HashMap<Int, String> = HashMap()
    /**
     * Label of the most specific time choice: the year name if a year filter is set, else the
     * month name, else the time filter name. It is shown inside the location label.
     */
    var timeFilterValue: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_daily_top_performers, container, false)
    }

    /**
     * The synthetic view accessors only resolve after inflation, so view setup and listeners run
     * here rather than in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    /**
     * Both filter labels open the host's filter screen. The item listener is attached to the
     * RecyclerView itself, so it keeps working when each first-page load replaces the adapter.
     */
    private fun setupListeners() {
        tvChangeLocation.setOnClickListener { view ->
            onLocationClick(view)
        }

        tvFilterTime.setOnClickListener { view ->
            onTimeFilterClick(view)
        }

        rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The check skips taps that arrive before the first adapter exists.
                // getViewByPosition finds the layDetail child inside the row bound at that
                // position.
                if (activity != null && tableToppersAdapterKt != null) {
                    val v: View = tableToppersAdapterKt!!.getViewByPosition(
                        rvDashboard,
                        position,
                        R.id.layDetail
                    )

                    // Toggle rule: a GONE detail panel expands, and any other visibility, VISIBLE
                    // or INVISIBLE, collapses it.
                    if (v.visibility == View.GONE) {
                        Utils.expand(
                            tableToppersAdapterKt!!.getViewByPosition(
                                rvDashboard, position,
                                R.id.layDetail
                            )
                        )
                    } else {
                        Utils.collapse(
                            tableToppersAdapterKt!!.getViewByPosition(
                                rvDashboard, position,
                                R.id.layDetail
                            )
                        )
                    }
                }
            }

            // Only the player image child is handled. The teamId of the row at the tapped position
            // is read from the adapter's data and passed as a string extra under "teamId".
            override fun onItemChildClick(ada: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (tableToppersAdapterKt != null) {
                    when (view!!.id) {
                        R.id.img_player -> {
                            val intent = Intent(activity, TeamDetailProfileActivity::class.java)
                            intent.putExtra(
                                "teamId",
                                tableToppersAdapterKt!!.data[position].teamId.toString()
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * ballType must be non-null; a null argument throws at the !! before the fragment is
         * returned.
         */
        fun newInstance(ballType: String?): TableToppersFragmentKt {
            val fragment = TableToppersFragmentKt()
            fragment.ballType = ballType!!
            return fragment
        }
    }

    /**
     * Both location and time taps open the same filter screen on the host.
     */
    private fun onLocationClick(view: View) {
        onFilterActivity()
    }

    private fun onTimeFilterClick(view: View) {
        onFilterActivity()
    }

    private fun showLocationHelp() {
        showLocationShowcase(viewLocation)
    }

    /**
     * Ends load-more on the current adapter so it makes no further requests; it does nothing
     * before an adapter exists.
     */
    private fun finishLoadMore() {
        tableToppersAdapterKt?.loadMoreEnd(true)
    }

    /**
     * Tapping the language control switches the guide language and reopens the showcase over the
     * same view so its texts reload. Tapping the target view itself only hides the overlay.
     */
    private fun onShowcaseEvent(view: View, targetId: Int, matchInfo: View?) {
        if (targetId == R.id.tvShowCaseLanguage) {
            Utils.setAppGuideLanguage(activity)
            hideShowCase()
            showLocationShowcase(view)
        } else if (targetId == view.id) {
            hideShowCase()
        }
    }

    /**
     * Shows the location guide once. showLocationShowcase writes the preference flag, so later
     * calls return early. The guide is posted on the current thread's looper with a 500 ms delay.
     */
    fun displayLocationsHelp() {
        val preferenceUtilInstance: PreferenceUtil =
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        val needToShowTopPerformerSheet: Boolean =
            preferenceUtilInstance.getBoolean("pref_kay_top_performers_locations_help", false)
        if (needToShowTopPerformerSheet) {
            return
        }

        try {
            Handler().postDelayed({ showLocationHelp() }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With isError true, the list is swapped for the empty view with the given message, and the
     * host banner for the current ball type is cleared. With isError false, only list visibility
     * is restored.
     */
    private fun showEmptyState(errorCode: Int, errorMessage: String, isError: Boolean) {
        if (isError) {
            rvDashboard.visibility = View.GONE
            viewEmpty.visibility = View.VISIBLE
            tvDetail.text = errorMessage
            btnAction.visibility = View.GONE

            // Code 24000 hides the illustration and any other code shows the blank-state image.
            // For example, the empty-result path passes 0, so the image shows.
            if (errorCode == 24000) {
                ivImage.visibility = View.GONE
            } else {
                ivImage.visibility = View.VISIBLE
                ivImage.setImageResource(R.drawable.ic_top_performers_blank_state)
            }

            if (activity is TableToppersActivityKt) {
                if (ballType == "LEATHER") {
                    (activity as TableToppersActivityKt).setLeatherBallBanner("", "")
                } else if (ballType == "TENNIS") {
                    (activity as TableToppersActivityKt).setTennisBallBanner("", "")
                }
            }
        } else {
            viewEmpty.setVisibility(View.GONE)
            rvDashboard.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Fetches the sponsor banner for the current filters and hands media and redirect_url of the
     * first array item to the host. Example: a time filter id of "Monthly" is sent as
     * "tt-monthly". With no item, or on a failed request, the banner for this ball type is set to
     * empty strings.
     */
    private fun loadSponsorBanner() {
        // Missing location ids fall back to -1 for year, country, state and city. The type id is
        // prefixed with "tt-" and lowercased.
        ApiCallManager.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiService.getDailyTopPerformersBannerData(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                yearFilter?.id?.toIntOrNull()
                    ?: -1,
                ballType, countyFilter?.id?.toIntOrNull() ?: -1, stateFilter?.id?.toIntOrNull()
                    ?: -1, cityFilter?.id?.toIntOrNull() ?: -1, "tt-${timeFilter?.id?.lowercase(Locale.getDefault())}"
            ), object : CallbackAdapter() {
                override fun onApiResponse(iError: ErrorResponse?, response: BaseResponse?) {
                    // A response that arrives after the fragment has left its activity is dropped,
                    // because the banner setters need the host.
                    if (!isAdded) return
                    if (iError == null) {
                        try {
                            val jsonArray: JSONArray? = response?.getJsonArray()
                            Logger.d("getDTPSponsorBannerData: $jsonArray")
                            // optJSONObject(0) yields null for an empty array, which sends control
                            // to the clearing branch below.
                            val jsonObject = jsonArray?.optJSONObject(0)
                            if (activity != null && activity is TableToppersActivityKt && jsonObject != null) {
                                if (ballType == "LEATHER") {
                                    (activity as TableToppersActivityKt).setLeatherBallBanner(
                                        jsonObject.optString(
                                            "media"
                                        ), jsonObject.optString(
                                            "redirect_url"
                                        )
                                    )
                                } else if (ballType == "TENNIS") {
                                    (activity as TableToppersActivityKt).setTennisBallBanner(
                                        jsonObject.optString(
                                            "media"
                                        ), jsonObject.optString(
                                            "redirect_url"
                                        )
                                    )
                                }
                            } else {
                                // Reached when the array is missing or empty; the banner for the
                                // current ball type is cleared with empty strings.
                                if (ballType == "LEATHER") {
                                    (activity as TableToppersActivityKt).setLeatherBallBanner("", "")
                                } else if (ballType == "TENNIS") {
                                    (activity as TableToppersActivityKt).setTennisBallBanner("", "")
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    } else {
                        Logger.d("getDTPSponsorBannerData err $iError")
                        if (ballType == "LEATHER") {
                            (activity as TableToppersActivityKt).setLeatherBallBanner("", "")
                        } else if (ballType == "TENNIS") {
                            (activity as TableToppersActivityKt).setTennisBallBanner("", "")
                        }
                    }
                }
            })
    }

    /**
     * Builds one list request from the current filters and enqueues it under the tag
     * getDailyTopPerformers, which onStop cancels. A null nextPage means a first-page load that
     * rebuilds the adapter. A non-null nextPage, with datetime, continues from lastResponse's
     * cursor. isFirst shows the progress dialog and, for paged calls, chooses between replacing
     * and appending data.
     */
    private fun loadTableToppers(nextPage: Long?, datetime: Long?, isFirst: Boolean) {
        // Nothing is requested while the city is negative, which is the state before initViews
        // resolves one.
        if (cityId < 0) return
        var progressDialog: Dialog? = null
        if (isFirst) progressDialog = Utils.showProgress(activity, true)
        var call: Call<JsonObject>? = null
        // The time filter name picks the period ids. Monthly sends the month id with year -1,
        // yearly sends the year id with month -1, and any other name sends -1 for both. timeFilter
        // must be set, since its name is read with !!. A missing over slot or type id is sent as
        // the text "null". Example: yearly with year id "2" and no location filters sends year 2,
        // month -1 and -1 for country, state and city.
        when {
            timeFilter?.name!!.equals(getString(R.string.monthly)) -> {
                call = NorviRex.apiService.getTableTopper(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    -1,
                    monthFilter?.id?.toInt() ?: ((-1)),
                    ballType, overSlotFilter?.id.toString(), countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt()
                        ?: -1, cityFilter?.id?.toInt()
                        ?: -1, typeFilter?.id ?: null.toString(), nextPage, datetime
                )
            }

            timeFilter?.name!!.equals(getString(R.string.yearly)) -> {
                call = NorviRex.apiService.getTableTopper(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    yearFilter?.id?.toInt() ?: -1,
                    -1,
                    ballType, overSlotFilter?.id.toString(), countyFilter?.id?.toInt() ?: -1, stateFilter?.id?.toInt()
                        ?: -1, cityFilter?.id?.toInt()
                        ?: -1, typeFilter?.id ?: null.toString(), nextPage, datetime
                )
            }

            else -> {
                call = NorviRex.apiService.getTableTopper(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    -1, -1,
                    ballType, overSlotFilter?.id.toString(), countyFilter?.id?.toInt()
                        ?: -1, stateFilter?.id?.toInt()
                        ?: -1, cityFilter?.id?.toInt()
                        ?: -1, typeFilter?.id ?: null.toString(), nextPage, datetime
                )
            }
        }

        ApiCallManager.enqueue("getDailyTopPerformers", call, object : CallbackAdapter() {
            override fun onApiResponse(iError: ErrorResponse?, response: BaseResponse?) {
                // The fragment may be detached when the response arrives. Touching views or
                // calling getString after that would fail, so the callback stops here.
                // The dialog is hidden before that check and before branching, so it is dismissed
                // on success and on error alike. On later pages it is null.
                Utils.hideProgress(progressDialog)
                if (!isAdded) {
                    return
                }

                if (iError == null) {
                    try {
                        // Stored before parsing, so the page cursor and share message follow the
                        // latest success even when parsing then throws.
                        lastResponse = response
                        val jsonArray: JSONArray? = response!!.jsonArray
                        val list: ArrayList<TableTopper> = ArrayList()
                        Logger.d("getDailyTopPerformers $ballType  --   $jsonArray")
                        val gson: Gson = Gson()
                        // Each array item is turned back into JSON text and mapped by Gson into a
                        // TableTopper, keeping the server's order.
                        for (i in 0 until jsonArray!!.length()) {
                            val playerObject =
                                gson.fromJson(
                                    jsonArray.getJSONObject(i).toString(),
                                    TableTopper::class.java
                                )
                            list.add(playerObject)
                        }

                        // First page: a new adapter is built every time over tableToppers and the
                        // current type filter, so typeFilter must be non-null here.
                        if (nextPage == null) {
                            if (!isLastUpdatedDisplayed) {
                                isLastUpdatedDisplayed = true
                                // The response message serves as the last-updated text. It is
                                // shown in a bottom bar whose OK button only dismisses it.
                                val lastUpdated: String? = response?.message
                                if (lastUpdated != null) {
                                    val okDismissListener = object : Flashbar.OnActionTapListener {
                                        override fun onActionTapped(bar: Flashbar) {
                                            bar.dismiss()
                                        }
                                    }
                                    activity?.let {
                                        it.showBottomWarningBar("", "" + lastUpdated,
                                            getString(R.string.btn_ok).uppercase(Locale.ROOT),
                                            okDismissListener
                                        )
                                    }
                                }
                            }

                            tableToppers.clear()
                            tableToppers.addAll(list)
                            rvDashboard.visibility = View.VISIBLE
                            tableToppersAdapterKt =
                                TableToppersAdapterKt(R.layout.raw_daily_top_performers, tableToppers, typeFilter!!)
                            rvDashboard.adapter = tableToppersAdapterKt
                            showEmptyState(0, "", false)
                            // Load-more is wired to the new adapter. A response without page info
                            // ends loading at once, since there is no cursor to follow.
                            tableToppersAdapterKt!!.setOnLoadMoreListener(this@TableToppersFragmentKt, rvDashboard)
                            if (lastResponse != null) {
                                if (!lastResponse!!.hasPage()) {
                                    tableToppersAdapterKt!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // A paged call flagged as first replaces the adapter data and
                            // tableToppers with this page, re-enables load-more and scrolls back
                            // to the top.
                            if (isFirst) {
                                showEmptyState(0, "", false)
                                tableToppersAdapterKt!!.data.clear()
                                tableToppers.clear()
                                tableToppers.addAll(list)
                                tableToppersAdapterKt!!.setNewData(list)
                                tableToppersAdapterKt!!.setEnableLoadMore(true)
                                rvDashboard.scrollToPosition(0)
                            } else {
                                // A later page is appended to the adapter's data. loadMoreComplete
                                // lets the adapter ask for the next page when the end is reached
                                // again.
                                tableToppersAdapterKt!!.addData(list)
                                tableToppersAdapterKt!!.loadMoreComplete()
                            }
                            if (lastResponse != null) {
                                if (lastResponse!!.hasPage()) {
                                    val nextPage = lastResponse!!.page.nextPage
                                    // nextPage 0 marks the final page. For example, a response
                                    // with page.nextPage 0 ends loading, while 3 leaves it enabled
                                    // for onLoadMoreRequested.
                                    if (nextPage == 0L) tableToppersAdapterKt!!.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } else {
                    Logger.d("getDailyTopPerformers err $iError")
                    // A failed first page shows the server's code and message in the empty view. A
                    // failed later page only ends load-more and keeps the rows already shown.
                    // Returning early leaves isDataLoaded unchanged.
                    if (nextPage == null) {
                        showEmptyState(iError.code, iError.message, true)
                    } else {
                        tableToppersAdapterKt?.loadMoreEnd(true)
                    }
                    return
                }
                // Reached after any success, including one whose parsing threw a JSONException.
                isDataLoaded = true

                // An empty result still counts as loaded but shows the empty-state text with code
                // 0, which keeps the blank-state image visible.
                if (tableToppers.isEmpty()) {
                    showEmptyState(
                        0,
                        getString(R.string.daily_top_performers_empty_stat), true
                    )
                }
            }
        })
    }

    /**
     * The city comes from the signed-in user when present, otherwise from the stored pref_city_id.
     * It only gates loading, because requests send the filter ids. tvDate gets TYPE_NULL so no
     * soft keyboard opens for it, and the spinner row is hidden.
     */
    private fun initViews() {
        rvDashboard.setLayoutManager(LinearLayoutManager(activity))
        tvDate.inputType = InputType.TYPE_NULL
        //iniitate location
        var integer = NorviRex.getInstance().currentUser?.cityId
        filterMap[0] = getString(R.string.location)
        if (integer == null) {
            val pref: PreferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            integer = pref.getInteger("pref_city_id")
        }
        cityId = integer
        filterLocation = "" + cityId
        laySpinner.setVisibility(View.GONE)
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Composes the share image top to bottom: the logo centred 10 px from the top, a header strip
     * with the filter label and location, the rendered list, then the website strip. The list
     * height is the first child's height times the child count. Example: 5 children of 200 px, a
     * 100 px logo, a 140 px header and an 80 px strip give 140 + 1000 + 100 + 80 = 1320 px.
     * Returns null when the list has no children or any step throws.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            if (rvDashboard.childCount > 0) {
                val child: View = rvDashboard.getChildAt(0)
                val b =
                    loadBitmapFromView(rvDashboard, rvDashboard.width, child.height * rvDashboard.childCount)
                val canvas = Canvas(b)
                rvDashboard.draw(canvas)
                val mark = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // Bottom strip 80 px tall. Its text baseline sits at y 30, and the x is the middle
                // because the paint uses CENTER alignment.
                val bmpWebText = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvasText = Canvas(bmpWebText)

                val paint = getPaint(
                    R.color.dark_black_text,
                    40.0f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                canvasText.drawText(
                    getString(R.string.website_link),
                    (canvasText.getWidth() / (2)).toFloat(), 30f, paint
                )


                // Header strip 140 px tall, filled with the background colour, with its text
                // baseline at y 60.
                val bmpWebHeaderText = Bitmap.createBitmap(canvas.width, 140, Bitmap.Config.ARGB_8888)
                val canvasHeaderText = Canvas(bmpWebHeaderText)
                canvasHeaderText.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))

                val textSize = Utils.sp2px(resources, 16.0f)
                val paintHeader = getPaint(R.color.dark_black_text, textSize, getString(R.string.font_sourcesans_pro_semibold))
                canvasHeaderText.drawText(
                    tvFilterTime.text.toString() + " in " + tvChangeLocation.text,
                    (canvasText.getWidth() / (2)).toFloat(), 60f, paintHeader
                )

                val textSize1 = Utils.sp2px(resources, 14.0f)
                val italicPaint = getPaint(
                    R.color.dark_black_text,
                    textSize1, getString(R.string.font_sourcesans_pro_italic)
                )

                val totalHeightOfBitmap: Int = bmpWebHeaderText.height + b.height + mark.height + bmpWebText.height
                val mergedBitmaps =
                    Bitmap.createBitmap(b.width, totalHeightOfBitmap, Bitmap.Config.ARGB_8888)
                val canvasMergedBitmap = Canvas(mergedBitmaps)
                canvasMergedBitmap.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
                canvasMergedBitmap.drawBitmap(mark, (b.width / 2 - mark.width / 2).toFloat(), 10f, null)
                canvasMergedBitmap.drawBitmap(bmpWebHeaderText, 0f, 10f + mark.height, null)
                canvasMergedBitmap.drawBitmap(b, 0f, (10 + bmpWebHeaderText.height + mark.height).toFloat(), null)
                canvasMergedBitmap.drawBitmap(
                    bmpWebText,
                    0f,
                    (10 + mark.height + bmpWebHeaderText.height + b.height + 15).toFloat(),
                    null
                )
                return mergedBitmaps;
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }

        return null
    }

    /**
     * Share text from the latest successful list response; null before any success.
     */
    fun getShareMessage(): String? {
        return lastResponse?.shareMessage
    }

    /**
     * Loads the typeface from the assets path on every call and resolves the colour resource
     * against the activity. Alignment is CENTER, so the x passed to drawText is the text's middle.
     * requireActivity throws if the fragment is detached.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val font = Typeface.createFromAsset(
            requireActivity().assets,
            typefaceName
        )

        val paint = Paint()


        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = fontSize

        return paint
    }

    /**
     * Pending list requests are cancelled by tag when the fragment stops. The banner request uses
     * the tag getDTPSponsorBannerData, which is not cancelled here; it relies on its isAdded
     * check.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getDailyTopPerformers")
        ApiCallManager.cancelCall("getDailyBadgePerformers")
        super.onStop()
    }

    /**
     * Fetches the next page only after a prior success whose page reports a next page, passing
     * that page's nextPage and datetime. In every other case load-more is ended after 1.5 seconds.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (isDataLoaded && lastResponse != null && lastResponse!!.hasPage()) {
            if (lastResponse!!.page.hasNextPage()) {
                Logger.d("Load more")
                loadTableToppers(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
            } else {
                Handler().postDelayed({ finishLoadMore() }, 1500)
            }
        } else {
            Handler().postDelayed({ finishLoadMore() }, 1500)
        }
    }

    /**
     * The guide flag is written before the null check. A missing anchor view therefore still
     * counts as shown, and displayLocationsHelp will not try again.
     */
    private fun showLocationShowcase(view: View?) {
        val preferenceUtilInstance: PreferenceUtil =
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        preferenceUtilInstance.putBoolean("pref_kay_top_performers_locations_help", true)

        if (view == null) {
            return
        }

        val listener: ShowcaseListener =
            ShowcaseListener { targetId, matchInfo -> onShowcaseEvent(view, targetId, matchInfo) }

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        // Circle-style shape 1 with a 4 dp margin. The language control and a tap on the target
        // both route to onShowcaseEvent.
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(Utils.getLocaleString(activity, R.string.location_change))
            .setDescription(
                Utils.getLocaleString(
                    activity,
                    R.string.top_performers_location_change_help
                )
            )
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Returns a bitmap of the given size with the view's background, or white, painted first and
     * the view drawn at the top-left. Laying out at the current bounds leaves position and size
     * unchanged. A zero width or height makes createBitmap throw, which getShareBitmap catches.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c: Canvas = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable: Drawable? = v.background
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(c)
        } else {
            //does not have background drawable, then draw white background on the canvas
            c.drawColor(Color.WHITE)
        }
        v.draw(c)
        return b
    }

    /**
     * refresh data
     */
    fun setFilterType(
        typeFilter: FilterModel?,
        timeFilter: FilterModel?,
        monthFilter: FilterModel?,
        yearFilter: FilterModel?,
        overSlotFilter: FilterModel?,
        countyFilter: FilterModel?,
        stateFilter: FilterModel?,
        cityFilter: FilterModel?
    ) {
        // All eight filters are replaced together. A null filter makes its id fall back to -1, or
        // to the text "null" for over slot and type.
        this.typeFilter = typeFilter
        this.timeFilter = timeFilter
        this.monthFilter = monthFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter
        tvFilterTime.visibility = View.VISIBLE
        tvFilterTime.text = typeFilter?.name
        tvPostLocation.text = "in"

        // timeFilter must be non-null when both year and month are null, since its name is read
        // with !!.
        timeFilterValue = if (yearFilter != null) {
            yearFilter.name
        } else if (monthFilter != null) {
            monthFilter.name
        } else {
            timeFilter!!.name
        }

        Logger.d("timeFilter  ${cityFilter?.id}")
        // The label uses the most specific location with a positive numeric id: city, then state,
        // then country. Example: city name "Town", time "Monthly", over slot id "2" named "20"
        // gives "Town (Monthly, 20 Overs)"; over slot id "3" drops the " Overs" suffix. Every path
        // ends with the same two requests, and the label stays unchanged when no id is positive.
        if ((cityFilter != null) && cityFilter?.id!!.toInt() > 0) {
            tvChangeLocation.text = cityFilter.name + " (" + timeFilterValue + ", " + overSlotFilter?.name + (if (!(overSlotFilter?.id.equals(
                    "3"
                ))
            ) " Overs" else "") + ")"
            loadTableToppers(null, null, true)
            loadSponsorBanner()
            return
        } else if ((stateFilter != null) && stateFilter?.id!!.toInt() > 0) {
            tvChangeLocation.text = stateFilter.name + " (" + timeFilterValue + ", " + overSlotFilter?.name + (if (!(overSlotFilter?.id.equals(
                    "3"
                ))
            ) " Overs" else "") + ")"
            loadTableToppers(null, null, true)
            loadSponsorBanner()
            return
        } else if ((countyFilter != null) && countyFilter?.id!!.toInt() > 0) {
            tvChangeLocation.text = countyFilter.name + " (" + timeFilterValue + ", " + overSlotFilter?.name + (if (!(overSlotFilter?.id.equals(
                    "3"
                ))
            ) " Overs" else "") + ")"
        }

        loadTableToppers(null, null, true)
        loadSponsorBanner()
    }

    /**
     * Sets the location label to the name the local store holds for cityId.
     */
    fun updateFilterCount(cityId: Int, count: Int) {
        if (count > 1) {
            tvChangeLocation.text = NorviRex.getInstance().localStore.getCityName(cityId)
        } else {
            tvChangeLocation.text = NorviRex.getInstance().localStore.getCityName(cityId)
        }

    }

    /**
     * Ignored while detached. Otherwise the host must be a TableToppersActivityKt, which opens its
     * filter screen.
     */
    fun onFilterActivity() {
        if (!isAdded) return
        (activity as TableToppersActivityKt).onFilterActivity()
    }
}
