/*
 * Shows a paged leaderboard of table toppers for one sport type in a RecyclerView, and hands a
 * sponsor banner to the host TableToppersActivityKt. The host calls applyFilters, which stores the
 * chosen filters, rewrites the header labels, and starts both the list request and the banner
 * request. loadTopPerformers builds one of three getTableTopper calls based on the time filter. It
 * then either rebuilds the adapter for the first page or adds rows for later pages, and
 * onLoadMoreRequested drives those later pages using the page cursor kept in lastResponse. cityId,
 * set in initViews, gates every list request, and the view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.leaderboard

import com.norvirex.norvirex.sidemenu.TableToppersActivityKt

import utils.PrefKeys
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.flashbar.Flashbar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TableTopper
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import utils.AppUtils
import utils.SharedPrefs
import utils.ToastUtils
import app.binding.FragmentLeaderboardBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import retrofit2.Call
import java.util.ArrayList
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Also acts as the adapter's load-more listener, so scrolling to the end of the list calls back
 * into onLoadMoreRequested.
 */
class TableToppersFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Backing list for the adapter built on the first page. It is cleared and refilled on each
     * first-page or replacing response, and if it is empty after a successful response, the empty
     * state is shown.
     */
    var toppers: ArrayList<TableTopper> = arrayListOf()
    /**
     * Sent as the sport type to both APIs. It is also compared with "LEATHER" and "TENNIS" to pick
     * which banner setter on the host is called; any other value leaves the banner alone.
     */
    var sportType = ""
    /**
     * Stays false until the first list response has been handled, so load-more requests that
     * arrive earlier are ended instead of fetching.
     */
    private var canLoadMore = false
    /**
     * Most recent list response. Its page data feeds onLoadMoreRequested and the end-of-list
     * checks, and its share message feeds getShareMessage.
     */
    private var lastResponse: BaseResponse? = null

    private var oversFilter: FilterModel? = null
    private var monthFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var timeFilter: FilterModel? = null
    private var firstFilter: FilterModel? = null
    private var secondaryFilter: FilterModel? = null
    private var primaryFilter: FilterModel? = null

    /**
     * -1 means no city is known, and loadTopPerformers does nothing while this is negative.
     * initViews replaces it with the user's city or the stored preference.
     */
    private var cityId = -1
    private var locationItems = hashMapOf<Int, String?>()
    private var cityIdText = ""
    private var timeFilterLabel = ""
    var titleFilter: FilterModel? = null

    private var binding: FragmentLeaderboardBinding? = null
    var adapter: TableToppersAdapterKt? = null
    private val pageSize = 5
    /**
     * Set to true once the first page has been handled, so the server message dialog appears at
     * most once per fragment instance, even when filters are applied again later.
     */
    var loadingMore = false

    companion object {
        /**
         * sportType must not be null; a null value throws at the non-null assertion.
         */
        fun newInstance(sportType: String?): TableToppersFragment {
            val fragment = TableToppersFragment()
            fragment.sportType = sportType!!
            return fragment
        }
    }

    /**
     * Stores all eight filters, refreshes the header text, then reloads the first page of the list
     * and the sponsor banner. title must be non-null by the time the list response arrives,
     * because the adapter is built with it.
     */
    fun applyFilters(
        title: FilterModel?,
        time: FilterModel?,
        monthFilter: FilterModel?, yearFilter: FilterModel?, oversFilter: FilterModel?,
        firstFilter: FilterModel?,
        secondaryFilter: FilterModel?,
        primaryFilter: FilterModel?,
    ) {

        this.titleFilter = title
        this.timeFilter = time
        this.yearFilter = yearFilter
        this.monthFilter = monthFilter
        this.oversFilter = oversFilter
        this.firstFilter = firstFilter
        this.secondaryFilter = secondaryFilter
        this.primaryFilter = primaryFilter
        binding?.tvPostLocation?.visibility = View.VISIBLE
        binding?.tvPostLocation?.text = title?.name
        binding?.tvIn?.text = "in"
        // Picks the period text for the header. Example: a time filter with id "Monthly" and a
        // month filter named "March" gives "March". Any id other than "Yearly" or "Monthly" gives
        // time.name. With no time filter, yearFilter wins over monthFilter, and with neither the
        // label is empty.
        timeFilterLabel = if (time != null) {
            when {
                time.id.equals(
                    "Yearly",
                    ignoreCase = true
                ) -> {
                    yearFilter?.name ?: ""
                }
                time.id.equals(
                    "Monthly",
                    ignoreCase = true
                ) -> {
                    monthFilter?.name ?: ""
                }
                else -> {
                    time.name
                }
            }
        } else if (yearFilter != null) {
            yearFilter.name
        } else if (monthFilter != null) {
            monthFilter.name
        } else {
            ""
        }

        Logger.log("timeFilter  ${primaryFilter?.id}")
        // Uses the most specific filter whose numeric id is above zero, checking primary, then
        // secondary, then first; if none qualifies, the label keeps its old text. Example: primary
        // id "0", secondary named "North" with id "7", period "Season" and overs named "20" with
        // id "1" give "North (Season, 20 Overs)". An overs id of "3" drops the " Overs" suffix.
        if (primaryFilter != null && primaryFilter.id?.toInt()!! > 0) {
            binding?.tvChangeLocation?.text =
                primaryFilter.name + " (" + timeFilterLabel + ", " + oversFilter?.name + (if (oversFilter?.id != "3") " Overs" else "") + ")"
        } else if (secondaryFilter != null && secondaryFilter.id?.toInt()!! > 0) {
            binding?.tvChangeLocation?.text =
                secondaryFilter.name + " (" + timeFilterLabel + ", " + oversFilter?.name + (if (oversFilter?.id != "3") " Overs" else "") + ")"
        } else if (firstFilter != null && firstFilter.id?.toInt()!! > 0) {
            binding?.tvChangeLocation?.text =
                firstFilter.name + " (" + timeFilterLabel + ", " + oversFilter?.name + (if (oversFilter?.id != "3") " Overs" else "") + ")"
        }
        // A null page and datetime ask for the first page, and true shows the progress dialog
        // while it loads.
        loadTopPerformers(null, null, true)
        loadSponsorBanner()
    }

    /**
     * Both header labels open the host's filter flow. Row taps are handled through one item-touch
     * listener on the RecyclerView, not through click listeners on each view.
     */
    private fun setupListeners() {
        binding?.tvChangeLocation?.setOnClickListener { onInfoClick(it) }
        binding?.tvPostLocation?.setOnClickListener { onFilterClick(it) }
        binding?.rvDashboard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (this@TableToppersFragment.adapter != null) {
                    when (view!!.id) {
                        // Tapping the player image opens TeamDetailProfileActivity, passing the
                        // row's teamId as a string extra named "teamId".
                        R.id.img_player -> {
                            val zoom = Intent(activity, TeamDetailProfileActivity::class.java)
                            zoom.putExtra("teamId", this@TableToppersFragment.adapter!!.data[position].teamId.toString())
                            startActivity(zoom)
                        }
                    }
                }
            }

            // Toggles the detail section of the tapped row
            override fun onSimpleItemClick(ad: BaseQuickAdapter<*, *>, view: View, i: Int) {
                if (activity != null && this@TableToppersFragment.adapter != null) {
                    // GONE counts as collapsed; any other visibility, INVISIBLE included, leads to
                    // collapse.
                    if (this@TableToppersFragment.adapter!!.getViewByPosition(
                            binding?.rvDashboard,
                            i,
                            R.id.layDetail
                        )!!.visibility == View.GONE
                    ) {
                        AppUtils.expand(this@TableToppersFragment.adapter!!.getViewByPosition(binding?.rvDashboard, i, R.id.layDetail))
                    } else {
                        AppUtils.collapse(this@TableToppersFragment.adapter!!.getViewByPosition(binding?.rvDashboard, i, R.id.layDetail))
                    }
                }
            }
        })
    }

    /**
     * v true hides the list and shows msg in the empty panel with its action button hidden; v
     * false does the reverse. Code 24000 hides the blank-state image and any other code shows it.
     * The sport's banner is also cleared when the host is TableToppersActivityKt.
     */
    private fun showEmptyState(code: Int, msg: String, v: Boolean) {
        if (v) {
            binding?.rvDashboard?.visibility = View.GONE
            binding?.emptyView?.root?.visibility = View.VISIBLE
            binding?.emptyView?.tvDetail?.text = msg
            binding?.emptyView?.btnAction?.visibility = View.GONE
            if (code == 24000) {
                binding?.emptyView?.ivImage?.visibility = View.GONE
            } else {
                binding?.emptyView?.ivImage?.visibility = View.VISIBLE
                binding?.emptyView?.ivImage?.setImageResource(R.drawable.ic_top_performers_blank_state)
            }
            if (activity is TableToppersActivityKt) {
                if (sportType == "LEATHER") {
                    (activity as TableToppersActivityKt).setLeatherBallBanner("", "")
                } else if (sportType == "TENNIS") {
                        (activity as TableToppersActivityKt).setTennisBallBanner("", "")
                }
            }
        } else {
            binding?.emptyView?.root?.visibility = View.GONE
            binding?.rvDashboard?.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the sponsor banner for the current sport and filters. Missing or non-numeric ids
     * are sent as -1, and the time filter id is lowercased with a "tt-" prefix; for example, id
     * "Monthly" is sent as "tt-monthly".
     */
    private fun loadSponsorBanner() {
        ApiClient.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiService.getDailyTopPerformersBannerData(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                yearFilter?.id?.toIntOrNull() ?: -1,
                sportType, firstFilter?.id?.toIntOrNull() ?: -1,
                secondaryFilter?.id?.toIntOrNull() ?: -1,
                primaryFilter?.id?.toIntOrNull() ?: -1, "tt-${timeFilter?.id?.lowercase(Locale.getDefault())}"
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Responses that arrive after the fragment is detached are dropped before the
                    // activity is touched.
                    if (!isAdded) {
                        return
                    }
                    // A failed request clears the banner by passing empty media and redirect
                    // strings for the current sport.
                    if (error != null) {
                        Logger.log("getDTPSponsorBannerData err $error")
                        if (sportType == "LEATHER") {
                            (activity as TableToppersActivityKt).setLeatherBallBanner("", "")
                        } else if (sportType == "TENNIS") {
                            (activity as TableToppersActivityKt).setTennisBallBanner("", "")
                        }
                        return
                    }
                    var leaderboardCardSponsor: JSONObject? = null
                    try {
                        val json = response?.jsonArray
                        Logger.log("getDTPSponsorBannerData: $json")
                        // Only the first object of the returned array is used. Its "media" and
                        // "redirect_url" fields become the banner, and an empty or missing array
                        // clears it.
                        if (json != null && json.optJSONObject(0) != null) {
                            leaderboardCardSponsor = json.optJSONObject(0)
                        }
                        if (activity != null && activity is TableToppersActivityKt && leaderboardCardSponsor != null) {
                            if (sportType == "LEATHER") {
                                (activity as TableToppersActivityKt).setLeatherBallBanner(leaderboardCardSponsor.optString("media"),
                                    leaderboardCardSponsor.optString("redirect_url")
                                )
                            } else if (sportType == "TENNIS") {
                                (activity as TableToppersActivityKt).setTennisBallBanner(leaderboardCardSponsor.optString("media"),
                                    leaderboardCardSponsor.optString("redirect_url")
                                )
                            }
                        } else {
                            if (sportType == "LEATHER") {
                                (activity as TableToppersActivityKt).setLeatherBallBanner("", "")
                            } else if (sportType == "TENNIS") {
                                (activity as TableToppersActivityKt).setTennisBallBanner("", "")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * page and datetime are the cursor from the previous response; null for both means the first
     * page. v shows a progress dialog and, for a non-null page, replaces the list instead of
     * adding to it. The three calls differ only in period: monthly sends the month id with year
     * -1, yearly sends the year id with month -1, and anything else sends -1 for both.
     */
    private fun loadTopPerformers(page: Long?, datetime: Long?, v: Boolean) {
        if (cityId < 0) {
            return
        }
        var progressDialog: Dialog? = null
        if (v) {
            progressDialog = AppUtils.showProgressDialog(activity, true)
        }
        val call: Call<JsonObject>

        // The time filter is matched here by display name against the localized monthly and yearly
        // strings, whereas the header matches by id. A time filter must be set before loading.
        if (timeFilter?.name!! == getString(R.string.monthly)) {
            call = NorviRex.apiService.getTableTopper(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                -1,
                monthFilter?.id?.toInt() ?: -1,
                sportType,
                oversFilter?.id.toString(),
                firstFilter?.id?.toInt() ?: -1,
                secondaryFilter?.id?.toInt() ?: -1,
                primaryFilter?.id?.toInt() ?: -1,
                titleFilter?.id.toString(),
                page,
                datetime
            )
        } else if (timeFilter?.name!! == getString(R.string.yearly)) {
            call = NorviRex.apiService.getTableTopper(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                yearFilter?.id?.toInt() ?: -1,
                -1,
                sportType,
                oversFilter?.id.toString(),
                firstFilter?.id?.toInt() ?: -1,
                secondaryFilter?.id?.toInt() ?: -1,
                primaryFilter?.id?.toInt() ?: -1,
                titleFilter?.id.toString(),
                page,
                datetime
            )
        } else {
            call = NorviRex.apiService.getTableTopper(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                -1,
                -1,
                sportType,
                oversFilter?.id.toString(),
                firstFilter?.id?.toInt() ?: -1,
                secondaryFilter?.id?.toInt() ?: -1,
                primaryFilter?.id?.toInt() ?: -1,
                titleFilter?.id.toString(),
                page,
                datetime
            )
        }
        // Kept in a val so the callback can dismiss this same dialog. That happens before the
        // isAdded check, so the dialog closes even when the response is dropped.
        val finalProgressDialog = progressDialog
        // The "getDailyTopPerformers" tag lets onStop cancel this request.
        ApiClient.enqueue(
            "getDailyTopPerformers",
            call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    AppUtils.dismissDialog(finalProgressDialog)
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.log("getDailyTopPerformers err $error")
                        // A failed first page shows the server error in the empty state, while a
                        // failed later page only ends loading more.
                        if (page == null) {
                            showEmptyState(error.code, error.message, true)
                        } else {
                            adapter?.loadMoreEnd(true)
                        }
                        return
                    }
                    try {
                        lastResponse = response
                        // Each array element is turned into a TableTopper by Gson, using the
                        // element's JSON text.
                        val json = response!!.jsonArray
                        val push = arrayListOf<TableTopper>()
                        Logger.log("getDailyTopPerformers $sportType  --   $json")
                        val gson = Gson()
                        val length = json.length()
                        for (i in 0 until length) {
                            push.add(
                                gson.fromJson(
                                    json.getJSONObject(i).toString(),
                                    TableTopper::class.java
                                )
                            )
                        }

                        // The server message is shown only once, on the first page
                        if (page == null && !loadingMore) {
                            loadingMore = true
                            val m = response.message
                            if (m != null) {
                                val act = activity
                                if (act != null) {
                                    ToastUtils.showAlertDialog(act, "", m, getString(R.string.btn_ok).uppercase(), DismissCallback())
                                }
                            }
                        }

                        // First page: refills toppers, builds a new adapter over it, and
                        // reattaches the load-more listener, since the new adapter starts without
                        // one. A response with no page data has nothing more to load, so loading
                        // more is ended at once.
                        if (page == null) {
                            toppers.clear()
                            toppers.addAll(push)
                            binding?.rvDashboard?.visibility = View.VISIBLE
                            adapter = TableToppersAdapterKt(R.layout.raw_daily_top_performers, toppers, titleFilter!!)
                            binding?.rvDashboard?.adapter = adapter
                            showEmptyState(0, "", false)
                            adapter!!.setOnLoadMoreListener(this@TableToppersFragment, binding?.rvDashboard)
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // A later page with v true replaces the shown rows and scrolls to the
                            // top. With v false, the load-more path, rows are added to the adapter
                            // and its load-more state is reset.
                            if (v) {
                                showEmptyState(0, "", false)
                                adapter!!.data.clear()
                                toppers.clear()
                                toppers.addAll(push)
                                adapter!!.setNewData(push)
                                adapter!!.setEnableLoadMore(true)
                                binding?.rvDashboard!!.scrollToPosition(0)
                            } else {
                                adapter!!.addData(push)
                                adapter!!.loadMoreComplete()
                            }
                            // A nextPage of 0 marks the last page and stops further load-more
                            // calls.
                            if (lastResponse != null && lastResponse!!.hasPage()) {
                                if (lastResponse!!.page.nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Also reached when parsing threw a JSONException, so load-more is enabled
                    // from the first response that did not fail.
                    canLoadMore = true
                    if (toppers.isEmpty()) {
                        showEmptyState(0, getString(R.string.daily_top_performers_empty_stat), true)
                    }
                }

            })
    }

    /**
     * Builds a centered text paint from a colour resource and a font file in the app assets named
     * by typefaceName. size is in pixels.
     */
    fun createPaint(color: Int, size: Float, typefaceName: String): Paint {
        val tf: Typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val p = Paint()
        p.color = ContextCompat.getColor(requireActivity(), color)
        p.textAlign = Paint.Align.CENTER
        p.typeface = tf
        p.textSize = size
        return p
    }

    // Builds a shareable image: logo, header text, the visible list and the website link
    fun createShareBitmap(): Bitmap? {
        try {
            // Needs at least one attached row; with none, the method returns null.
            if ((binding?.rvDashboard?.childCount ?: 0) > 0) {
                val first = binding?.rvDashboard?.getChildAt(0)
                // The list image is as wide as the list and as tall as the first row's height
                // times the number of attached children. Example: 6 rows of 150 px give a 900 px
                // tall image.
                val b: Bitmap =
                    viewToBitmap(
                        binding?.rvDashboard!!,
                        binding?.rvDashboard?.width ?: 0,
                        (first?.height ?: 0) * binding?.rvDashboard?.childCount!!
                    )
                var lc = Canvas(b)
                binding?.rvDashboard?.draw(lc)

                val cricherosLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // An 80 px strip with the website link drawn centered at baseline y 30.
                val bmLink = Bitmap.createBitmap(lc.width, 80, Bitmap.Config.ARGB_8888)
                val linkCanvas = Canvas(bmLink)
                var primaryPaint =
                    createPaint(R.color.dark_black_text, 40f, getString(R.string.font_sourcesans_pro_regular))
                linkCanvas.drawText(getString(R.string.website_link), lc.width / 2 + .0f, 30f, primaryPaint)

                // A 140 px header filled with the background colour, holding both header labels
                // joined by " in ", centered at baseline y 60.
                val bmHeader = Bitmap.createBitmap(lc.width, 140, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(bmHeader)
                headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))
                primaryPaint =
                    createPaint(R.color.dark_black_text, AppUtils.dpToPx(resources, 16f), getString(R.string.font_sourcesans_pro_semibold))
                headerCanvas.drawText(binding?.tvPostLocation?.text.toString() + " in " + binding?.tvChangeLocation?.text.toString(), lc.width / 2 + .0f, 60f, primaryPaint)
                primaryPaint =
                    createPaint(R.color.dark_black_text, AppUtils.dpToPx(resources, 14f), getString(R.string.font_sourcesans_pro_italic))
                // The final height stacks the header, list, logo and link strip. Example: logo
                // 100, header 140, list 900 and link 80 give 1220 px.
                val result = Bitmap.createBitmap(
                    b.width,
                    bmHeader.height + b.height + cricherosLogo.height + bmLink.height,
                    Bitmap.Config.ARGB_8888
                )
                lc = Canvas(result)
                lc.drawColor(ContextCompat.getColor(requireActivity(), R.color.background_color))

                // Layers go top to bottom: the logo centered at y 10, the header just under it,
                // then the list, then the link strip 25 px below the list. With logo 100, header
                // 140 and list 900, the header starts at 110, the list at 250 and the link at
                // 1165.
                lc.drawBitmap(cricherosLogo, (b.width / 2 - cricherosLogo.width / 2).toFloat(), 10f, null)
                lc.drawBitmap(bmHeader, 0f, (cricherosLogo.height + 10).toFloat(), null)
                lc.drawBitmap(b, 0f, (bmHeader.height + cricherosLogo.height + 10).toFloat(), null)
                lc.drawBitmap(bmLink, 0f, (bmHeader.height + cricherosLogo.height + b.height + 25).toFloat(), null)
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Null until a list response has been received.
     */
    fun getShareMessage(): String? {
        return lastResponse?.shareMessage
    }

    /**
     * Takes the city from the signed-in user, or from the stored "pref_city_id" preference when
     * there is no user. This value decides whether the list can load at all.
     */
    private fun initViews() {
        binding?.rvDashboard?.layoutManager = LinearLayoutManager(activity)
        binding?.tvDate?.inputType = InputType.TYPE_NULL
        val user = NorviRex.getInstance().currentUser
        locationItems[0] = getString(R.string.location)
        cityId = if (user != null) {
            user.cityId
        } else {
            val sharedPref = SharedPrefs.getInstance(activity, PrefKeys.PREF_NAME)
            sharedPref!!.getInt("pref_city_id")
        }
        cityIdText = cityId.toString()

        binding?.laySpinner?.visibility = View.GONE
    }

    /**
     * Draws v into a new bitmap of the given size, painting its background first, or white when it
     * has none. Laying v out at its current bounds keeps its position unchanged.
     */
    fun viewToBitmap(v: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null) {
            // has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas)
        } else {
            // does not have background drawable, then draw white background on
            // the canvas
            canvas.drawColor(Color.WHITE)
        }
        v.draw(canvas)
        return bitmap
    }

    /**
     * Does nothing when detached; otherwise calls onFilterActivity on the host, which must be a
     * TableToppersActivityKt.
     */
    private fun showFilterDialog() {
        if (!isAdded) {
            return
        }
        (activity as TableToppersActivityKt).onFilterActivity()
    }

    private fun onInfoClick(view: View) {
        showFilterDialog()
    }

    private fun onFilterClick(view: View) {
        showFilterDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Once binding is null, calls that go through binding? skip their view updates instead of
     * touching the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Closes the Flashbar when its action is tapped; passed with the server message dialog.
     */
    class DismissCallback : Flashbar.OnActionTapListener {
        override fun onActionTapped(bar: Flashbar) {
            bar.dismiss()
        }
    }

    /**
     * Ends loading more after a 1.5 second delay when no response has been handled yet, the
     * response had no page data, or the server reports no next page. Otherwise it fetches the next
     * page with the stored nextPage and datetime, adding rows rather than replacing them.
     */
    override fun onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested")
        if (!canLoadMore || lastResponse == null || !lastResponse!!.hasPage() || !lastResponse!!.page.hasNextPage()) {
            Handler().postDelayed({ endLoadMore() }, 1500)
            return
        }
        Logger.log("Load more")
        loadTopPerformers(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
    }

    private fun endLoadMore() {
        adapter?.loadMoreEnd(true)
    }

    /**
     * Cancels the list request by tag when the fragment stops. The banner request uses a different
     * tag and is not cancelled here.
     */
    override fun onStop() {
        ApiClient.cancel("getDailyTopPerformers")
        ApiClient.cancel("getDailyBadgePerformers")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews sets cityId, so applyFilters calls made before this point load nothing,
        // because cityId is still -1.
        initViews()
        setupListeners()
    }
}
