/*
 * Shows one range's bookable slots grouped by day and lets the user open a booking screen for a
 * single slot or a whole day. setupViews reads the range and ground from the intent and builds the
 * legend row, then calls fetchGroundSlotConfig. That request sends the range's slot config id and
 * an optional date. SlotConfigCallback parses the reply into slotPerDayList, attaches a new
 * adapter and switches between content and blank state. Picking or clearing a date, and
 * swipe-to-refresh, repeat the same request. A booking screen that returns RESULT_OK for request
 * code 5 makes this screen pass OK back to its caller and finish.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.ActivityRangeWiseSlotDetailsBinding
import callbacks.SlotActionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.groundbooking.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.RangeListModel
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import logging.Logger
import utils.AppUtils
import com.norvirex.android.util.DateTimePicker
import utils.PrefKeys
import utils.SharedPrefs

class RangeWiseSlotDetailsActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Swallows simple item clicks; setupListeners attaches it to the legends list so tapping a
     * legend row does nothing.
     */
    class EmptyItemClickListener : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) { }
    }

    private lateinit var binding: ActivityRangeWiseSlotDetailsBinding
    private var rangeModel: RangeListModel? = null

    var groundDetails: BookGroundModel? = null
    var dayWiseSlotsAdapter: DayWiseSlotsAdapterKt? = null
    private var slotPerDayList = ArrayList<SlotPerDayData>()
    var legendsAdapter: LegendsAdapter? = null

    private var helpOverlay: ShowcaseViewBuilder? = null

    /**
     * Both booking launches use this code, and onActivityResult reacts only to results carrying
     * it.
     */
    private val requestCode = 5

    /**
     * Passed into every DayWiseSlotsAdapterKt that SlotConfigCallback builds, so slot taps and
     * help requests from rows come back here.
     */
    val slotClickListener = object : SlotActionListener {
        override fun onSlotClick(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            Logger.debug("slotData.isSlotBook " + slotData.isSlotBook)
            // Only codes 0 and 3, which buildFilterList labels Available and Half Booked, open
            // booking; code 1 (Booked) or any other value does nothing. The intent marks
            // extra_is_all_day_book false and carries the tapped slot along with its day.
            if (slotData.isSlotBook == 0 || slotData.isSlotBook == 3) {
                startActivityForResult(
                    Intent(this@RangeWiseSlotDetailsActivityKt, BookSlotActivityMainKt::class.java)
                        .putExtra("extra_all_slot_data", slotPerDayData)
                        .putExtra("extra_slot_data", slotData)
                        .putExtra("extra_is_all_day_book", false)
                        .putExtra("extra_ground_details", groundDetails),
                    requestCode
                )
                AppUtils.applyActivityTransition(this@RangeWiseSlotDetailsActivityKt, true)
            }
        }

        // A null view is ignored inside showHelpOverlay.
        override fun onHelpRequested(view: View?) {
            showHelpOverlay(view)
        }

        override fun onHelpDismissed(view: View?) {
        }
    }

    /**
     * True hides content and footer and shows the blank-state image with message as its title;
     * false shows the content again. The footer stays hidden in both branches.
     */
    private fun showBlankState(show: Boolean, message: String) {
        if (show) {
            binding.layoutNoData.root.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            binding.layoutFooter.visibility = View.GONE

            binding.layoutNoData.ivImage.visibility = View.VISIBLE
            binding.layoutNoData.btnAction.visibility = View.GONE
            binding.layoutNoData.tvDetail.visibility = View.GONE
            binding.layoutNoData.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.layoutNoData.tvTitle.text = message
        } else {
            binding.layoutNoData.root.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutFooter.visibility = View.GONE
        }
    }

    /**
     * Nested in the activity, so it can reach the activity's private binding, list and
     * showBlankState; it holds the progress dialog shown by fetchGroundSlotConfig.
     */
    private class SlotConfigCallback(private val dialog: Dialog, private val activity: RangeWiseSlotDetailsActivityKt) : ApiCallback() {
        override fun onApiResponse(resp: ErrorResponse?, response: BaseResponse?) {
            // Dialog and refresh spinner are cleared before branching, so neither stays visible
            // after an error or an empty reply.
            AppUtils.dismissDialog(dialog)
            activity.binding.swipeLayout.isRefreshing = false

            // On an error response the server message becomes the blank-state title and the
            // current list and adapter are left as they were.
            if (resp != null) {
                Logger.debug("getGroundSlotConfig $resp")
                val message = resp.message
                activity.showBlankState(true, message)
                return
            }

            Logger.debug("getGroundSlotConfig  $response")
            // With no error and no jsonArray, nothing past the dialog and spinner changes, so
            // visibility stays as before.
            if (response?.jsonArray != null) {
                // The TypeToken keeps the element type, so Gson builds SlotPerDayData objects
                // rather than generic maps.
                activity.slotPerDayList = Gson().fromJson(
                    response.jsonArray.toString(),
                    object : TypeToken<ArrayList<SlotPerDayData>>() {}.type
                )

                // A fresh adapter replaces the old one on every successful reply, and legend
                // checks are cleared to match the unfiltered list.
                activity.dayWiseSlotsAdapter =
                    DayWiseSlotsAdapterKt(R.layout.raw_booking_amount_per_day, activity.slotPerDayList, activity.slotClickListener)
                activity.legendsAdapter?.clearChecks()
                activity.binding.rvSlots.adapter = activity.dayWiseSlotsAdapter

                // Auto-scroll to today only runs when no date filter is set; it is posted 500 ms
                // later on a Handler bound to the calling thread's looper.
                if (activity.binding.tvDate.text.isNullOrEmpty()) {
                    Handler().postDelayed({
                        activity.scrollToToday()
                    }, 500)
                }
                // An empty list shows the blank state with an empty title; otherwise the content
                // is shown.
                activity.showBlankState(activity.slotPerDayList.isNullOrEmpty(), "")
                // Makes the options menu be rebuilt now that the data has changed.
                activity.invalidateOptionsMenu()
            }
        }
    }

    /**
     * The ids "0", "1" and "3" match the isSlotBook codes tested in slotClickListener; all start
     * unchecked.
     */
    private fun buildFilterList(): List<FilterModel> {
        val filterList = ArrayList<FilterModel>()
        filterList.add(FilterModel("0", "Available", false))
        filterList.add(FilterModel("1", "Booked", false))
        filterList.add(FilterModel("3", "Half Booked", false))
        return filterList
    }

    private fun fetchGroundSlotConfig() {
        val dialog = AppUtils.showProgressDialog(this, true)
        // With no date chosen the server gets "-1"; otherwise the dd-MM-yyyy text of tvDate is
        // reformatted to yyyy-MM-dd.
        val date = if (binding.tvDate.text.isNullOrEmpty()) {
            "-1"
        } else {
            AppUtils.formatDate(binding.tvDate.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd")
        }
        // A missing rangeModel sends -1 as the slot config id.
        val call = NorviRex.apiService.getBookingAppRangeDetailById(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2, rangeModel?.slotConfigId ?: -1, date)
        // The tag matches the one cancelled in onStop.
        ApiClient.enqueue("getGroundSlotConfig",call, SlotConfigCallback(dialog, this))
    }

    override fun onRefresh() {
        fetchGroundSlotConfig()
    }

    /**
     * Does nothing unless today lies between the range's fromDate and toDate; it then scrolls to
     * the first day whose slotDate exactly equals today in dd-MM-yyyy, and stops if none matches.
     */
    private fun scrollToToday() {
        if (AppUtils.isDateInRange(
                AppUtils.getCurrentDate("dd-MM-yyyy"),
                rangeModel?.fromDate,
                rangeModel?.toDate
            )
        ) {
            for (slotData in slotPerDayList.indices) {
                if (slotPerDayList[slotData].slotDate.equals(AppUtils.getCurrentDate("dd-MM-yyyy"), ignoreCase = false)) {
                    binding.rvSlots.smoothScrollToPosition(slotData)
                    return
                }
            }
        }
    }


    /**
     * Opens the picker at the date currently in tvDate, passing 0L for both bounds; the chosen
     * value comes back through onDatePicked.
     */
    private fun showDatePicker(date: String) {
        val d = AppUtils.parseDate(date, "dd-MM-yyyy")
        val picker = DateTimePicker(this)
        picker.showDatePicker(this, "dd-MM-yyyy", 0L, 0L, d.time)
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar as androidx.appcompat.widget.Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue
        )

        binding.rvSlots.layoutManager = LinearLayoutManager(this)

        // The range name becomes the screen title.
        if (intent != null && intent.hasExtra("extra_range_details")) {
            rangeModel = intent.extras?.get("extra_range_details") as RangeListModel?
            title = rangeModel?.rangeName
        }

        if (intent != null && intent.hasExtra("extra_ground_details")) {
            groundDetails = intent.extras?.get("extra_ground_details") as BookGroundModel?
        }

        if (intent != null && intent.hasExtra("extra_init_date")) {
            val initDate = intent.extras?.get("extra_init_date") as String?
            binding.tvDate.setText(initDate)
        }

        // Only when no full ground model was passed is one built from the id and name extras; a
        // missing id becomes -1.
        if (groundDetails == null) {
            if (intent != null && intent.hasExtra("extra_ground_id")) {
                groundDetails = BookGroundModel()
                groundDetails?.bookingAppGroundId = intent.extras?.getInt("extra_ground_id", -1)!!
                groundDetails?.name = intent.extras?.getString("extra_ground_name", "")
            }
        }

        binding.layoutFooter.visibility = View.GONE
        // Set up RecyclerView
        binding.rvLegends.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvLegends.isNestedScrollingEnabled = false

        legendsAdapter = LegendsAdapter(
            R.layout.raw_legends, buildFilterList()
        )
        val padding =AppUtils.dpToPx(this, 12)
        binding.rvLegends.setPadding(padding, padding,padding,  0)
        binding.rvLegends.adapter = legendsAdapter

        // Runs last because the request reads rangeModel and tvDate, which are set above.
        fetchGroundSlotConfig()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * When AppUtils.isLastActivity reports true, SplashActivity is started before this one
     * finishes, so leaving does not empty the task.
     */
    override fun onBackPressed() {
        if (AppUtils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        AppUtils.finishActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRangeWiseSlotDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up button takes the same path as the back key; super is still called for
        // every item.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pending requests are cancelled by tag before the activity stops.
     */
    override fun onStop() {
        ApiClient.cancel("getGroundSlotConfig")
        ApiClient.cancel("deleteRange")
        ApiClient.cancel("updateRange")
        super.onStop()
    }

    private fun setupListeners() {
        binding.rvLegends.addOnItemTouchListener(EmptyItemClickListener())
        binding.rvSlots.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int,
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Child clicks can only come from rows of an attached adapter, so
                    // dayWiseSlotsAdapter has been set by a completed fetch; position indexes its
                    // data.
                    val model = dayWiseSlotsAdapter!!.data[position] as SlotPerDayData
                    // Only the book-all-day view opens booking, sending the whole day with
                    // extra_is_all_day_book true and no single slot.
                    if (null != view && view.id == R.id.tvBookAllDay) {
                        startActivityForResult(
                            Intent(
                                this@RangeWiseSlotDetailsActivityKt,
                                BookSlotActivityMainKt::class.java
                            )
                                .putExtra("extra_all_slot_data", model)
                                .putExtra("extra_is_all_day_book", true)
                                .putExtra("extra_ground_details", groundDetails),
                            requestCode
                        )
                        AppUtils.applyActivityTransition(
                            this@RangeWiseSlotDetailsActivityKt,
                            true
                        )
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                ) {
                }
            }
        )

        // Reopens the picker at the date already shown.
        binding.tvDate.setOnClickListener { showDatePicker(binding.tvDate.text.toString()) }
        // Clearing the date sends "-1" on the next fetch and lets the reply scroll to today again,
        // since tvDate is empty.
        binding.tvClearDate.setOnClickListener {
            binding.tvDate.setText("")
            binding.tvClearDate.visibility = View.GONE
            binding.tvClearDate.setTextColor(ContextCompat.getColor(this, R.color.sign_up_text_light))
            fetchGroundSlotConfig()
        }
    }

    /**
     * The picked date becomes the filter, the clear button appears and the list is fetched again
     * for that date.
     */
    override fun onDatePicked(date: String?) {
        binding.tvDate.setText(date)
        binding.tvClearDate.visibility = View.VISIBLE
        binding.tvClearDate.setTextColor(ContextCompat.getColor(this, R.color.win_team))
        fetchGroundSlotConfig()
    }

    override fun onTimePicked(time: String?) {}

    override fun onDateTimePicked(dateTime: String?) {}

    fun onSlotsFailure(errorMsg: String?) {
    }

    fun onMessage(str: String?) {
    }

    private fun dismissHelp() {
        helpOverlay?.hide()
    }

    /**
     * Saves pref_key_booking_slot_help as true before building the overlay. Tapping the language
     * view toggles the guide language, then hides and rebuilds the overlay on the same target.
     * Tapping the target itself dismisses it.
     */
    private fun showHelpOverlay(view: View?) {
        if (view == null) return
        SharedPrefs.getInstance(this, PrefKeys.APP_PREF).putBoolean("pref_key_booking_slot_help", true)
        val listener: ShowcaseListener = object : ShowcaseListener {
            override fun onShowcaseClick(viewId: Int, targetView: View?) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    AppUtils.toggleGuideLanguage(this@RangeWiseSlotDetailsActivityKt)
                    helpOverlay!!.hide()
                    showHelpOverlay(view)
                } else if (viewId == view.id) {
                    dismissHelp()
                }
            }
        }
        // Any overlay already showing is hidden before being replaced, so only one is on screen.
        helpOverlay?.hide()
        helpOverlay = ShowcaseViewBuilder(this@RangeWiseSlotDetailsActivityKt, view)
        helpOverlay
            ?.setShowcaseShape(1)
            ?.setTitle(AppUtils.getLocalizedString(this, R.string.book_title))
            ?.setDescription(AppUtils.getLocalizedString(this, R.string.book_help))
            ?.setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
            ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            ?.setHideOnTargetClick(view.id, listener)
            ?.hasNextButton(true)
            ?.hasSkipButton(true)
            ?.setShowcaseMargin(AppUtils.dpToPx(this, 1))
        helpOverlay?.show()
    }
}
