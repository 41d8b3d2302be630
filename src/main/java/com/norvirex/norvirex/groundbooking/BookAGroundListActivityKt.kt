/*
 * Shows grounds and their slots for one chosen calendar date, and lets the user filter, page
 * through, book, manage, share and add stories to them. Startup runs through setupToolbar, which
 * reads the launch extras, builds the legend and time-filter adapters and sets up the calendar,
 * which fixes selectedDate. It then calls fetchLocation, which starts the slot query and the
 * static contact-data query. Every slot query goes through loadBookingGrounds, which reads the
 * shared filter fields, the coordinates, selectedDate and groundId; its showLoader flag decides
 * whether the list is replaced or extended. Results from the filter, booking and story screens
 * come back through onActivityResult or addStoryResultLauncher and start a fresh first-page load.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.format.DateFormat
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.addstory.ActivityAddPhotoStatusKt
import com.norvirex.norvirex.addstory.ActivityAddTextStatusKt
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.LegendsAdapter
import com.norvirex.norvirex.booking.SlotsTimeFilterAdapterKt
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.android.gms.location.LocationRequest
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.BookGroundListBinding
import listener.SlotBookListener
import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.HorizontalCalendarListener
import devs.mulham.horizontalcalendar.HorizontalCalendarView
import app.location.BaseActivity
import app.location.LocationRequestBuilder
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import logging.Logger
import org.json.JSONException
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the load-more listener for the slot adapter and, through BaseActivity, receives the
 * location callbacks that feed latitude and longitude into the ground query.
 */
class BookAGroundListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: BookGroundListBinding
    /**
     * Stays null until the first successful ground response, which creates the adapter around
     * mSlotsList and attaches it to the recycler view.
     */
    var slotsAdapter: GroundWiseSlotsAdapterKt? = null
    lateinit var legendsAdapter: LegendsAdapter
    var timeFilterAdapter: SlotsTimeFilterAdapterKt? = null
    /**
     * Holds the one showcase on screen at a time; each help call hides the old one before
     * replacing this reference.
     */
    var showcaseView: ShowcaseViewBuilder? = null
    /**
     * cityIds, prices, slots and pitchTypeIds are comma-separated id strings passed as-is to every
     * ground query and filled from filterValue by applyFilterValues.
     */
    var cityIds: String? = null
    var prices: String? = null
    var slots: String? = null
    var pitchTypeIds: String? = null
    var filterView: View? = null
    var mFilterCount: TextView? = null
    /**
     * The filter state sent to and received from FilterCommonActivity; ensureFilterValue creates
     * it when it is still null.
     */
    var filterValue: FilterValue? = null
    private var horizontalCalendar: HorizontalCalendar? = null
    /**
     * Both coordinates stay 0.0 until fetchLocation reads saved values or onLocationChanged
     * delivers a fix, and both are sent with every ground query.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Becomes true after the first ground response, whether it succeeds or fails;
     * onLoadMoreRequested asks for no page before then.
     */
    private var isDataLoaded = false
    private val REQUEST_CODE_FILTER = 501
    private val BOOK_GROUND_CODE = 502

    /**
     * Backing list handed to the adapter when it is created and refilled on every first-page load.
     */
    private var mSlotsList: ArrayList<SlotPerDayData> = ArrayList()
    /**
     * Latest successful ground response, kept for its page data (hasPage, nextPage, datetime) used
     * by the paging logic.
     */
    private var lastResponse: BaseResponse? = null
    private var isLoadingMore = false
    /**
     * Date in yyyy-MM-dd form, set by setupCalendar and the calendar listener, and sent with the
     * ground query and to the booking screens.
     */
    var selectedDate: String = ""
    /**
     * Number shown on the filter badge. A filter result replaces it, and time-filter toggles
     * adjust it.
     */
    var filterCount: Int = 1
    /**
     * A null value is sent as -1, and a filter result with a count of 0 resets it to -1.
     */
    var groundId: Int? = -1
    /**
     * Cache of the user's teams, filled by TeamListCallback. Once it is non-empty, slot clicks
     * open the contact dialog without fetching teams again.
     */
    var teams = ArrayList<Team>()
    /**
     * Morning, Afternoon and Evening models shared by timeFilterAdapter, getSelectedFilterIds and
     * updateTimeFilters; their isCheck flags carry the selection.
     */
    private val timeFilters = ArrayList<FilterModel>()

    /**
     * ownerPhone and isGroundOwner are filled by BookingStaticDataCallback and drive the contact
     * button and the target of the bookings button.
     */
    private var ownerPhone: String? = null
    private var isGroundOwner = false

    /**
     * Registered in a property initializer so it exists before the activity starts, as AndroidX
     * result APIs require. A RESULT_OK from any screen launched through it reloads the first page.
     */
    val addStoryResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    loadBookingGrounds(null, null, true)
                }
            }

    /**
     * Passed to the slot adapter, so taps on slots and help icons inside list rows reach the
     * activity methods below.
     */
    val slotBookListener = object : SlotBookListener {
        override fun onSlotClick(slotPerDayData: SlotPerDayData, slotData: SlotData) {
            onSlotClicked(slotPerDayData, slotData)
        }

        override fun onStoryHelpClick(imageStory: View) {
            showStoryHelp(imageStory)
        }

        override fun onBookHelpClick(view: View) {
            showBookHelp(view)
        }
    }

    /**
     * onRetry and onRefresh both reload the first page with the current date, filters and
     * coordinates.
     */
    fun onRetry() {
        loadBookingGrounds(null, null, true)
    }

    fun onRefresh() {
        loadBookingGrounds(null, null, true)
    }

    /**
     * Picks a screen from slotData.isSlotBook and who the user is. Values 1 and 2 open the review
     * screen only for the user who booked the slot or the ground's creator; anyone else gets
     * nothing. Value 3 does the same for those two users and shows the contact dialog to everyone
     * else. Value 0 opens UpdateSlotDetailsActivityKt for the creator and the contact dialog for
     * others. Any other value opens nothing, but the click is still logged below.
     */
    private fun onSlotClicked(slotPerDayData: SlotPerDayData, slotData: SlotData) {
        Logger.debug("slotData.isSlotBook ${slotData.isSlotBook}")
        when (slotData.isSlotBook) {
            2, 1 -> {
                // The creator test requires a logged-in user, because currentUser is only read
                // when isLoggedOut is false.
                if (slotData.isSlotBookedByLoggedInUser == 1 || (!NorviRex.getInstance()
                                .isLoggedOut && slotPerDayData.createdBy ==
                                NorviRex.getInstance().currentUser.userId
                        )
                ) {
                    val bookIntent =
                            Intent(this, ReviewBookGroundDetailsActivity::class.java)
                    bookIntent.putExtra("extra_all_slot_data", slotPerDayData)
                    bookIntent.putExtra("extra_slot_data", slotData)
                    bookIntent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                    bookIntent.putExtra("extra_init_date", selectedDate)
                    // A RESULT_OK from this screen comes back under BOOK_GROUND_CODE and reloads
                    // the first page in onActivityResult.
                    startActivityForResult(bookIntent, BOOK_GROUND_CODE)
                    overridePendingTransition(
                            R.anim.activity_in,
                            R.anim.activity_out
                    )
                }
            }
            3 -> {
                if (slotData.isSlotBookedByLoggedInUser == 1) {
                    val bookIntent =
                            Intent(this, ReviewBookGroundDetailsActivity::class.java)
                    bookIntent.putExtra("extra_all_slot_data", slotPerDayData)
                    bookIntent.putExtra("extra_slot_data", slotData)
                    bookIntent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                    bookIntent.putExtra("extra_init_date", selectedDate)
                    startActivityForResult(bookIntent, BOOK_GROUND_CODE)
                    overridePendingTransition(
                            R.anim.activity_in,
                            R.anim.activity_out
                    )
                } else if (!NorviRex.getInstance()
                                .isLoggedOut && slotPerDayData.createdBy ==
                                NorviRex.getInstance().currentUser.userId
                ) {
                    val bookIntent =
                            Intent(this, ReviewBookGroundDetailsActivity::class.java)
                    bookIntent.putExtra("extra_all_slot_data", slotPerDayData)
                    bookIntent.putExtra("extra_slot_data", slotData)
                    bookIntent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                    bookIntent.putExtra("extra_init_date", selectedDate)
                    startActivityForResult(bookIntent, BOOK_GROUND_CODE)
                    overridePendingTransition(
                            R.anim.activity_in,
                            R.anim.activity_out
                    )
                } else {
                    // With teams already cached the contact dialog opens at once. Otherwise
                    // showTeamsDialog fetches the teams first and opens the dialog from its
                    // callback.
                    if (teams.isNotEmpty()) {
                        val mBookingTeamsDialog =
                                BookGroundContactDialog.newInstance(
                                        slotPerDayData,
                                        slotData,
                                        selectedDate,
                                        teams,
                                        null
                                )
                        // Made non-cancelable so the user must close the dialog through its own
                        // controls.
                        mBookingTeamsDialog.isCancelable = false
                        mBookingTeamsDialog.show(supportFragmentManager, mBookingTeamsDialog.tag)
                    } else {
                        showTeamsDialog(slotPerDayData, slotData)
                    }
                }
            }
            0 -> {
                if (!NorviRex.getInstance()
                                .isLoggedOut && slotPerDayData.createdBy ==
                                NorviRex.getInstance().currentUser.userId
                ) {
                    // The ground's creator gets the slot edit screen instead of the review screen
                    // for this case.
                    val bookIntent =
                            Intent(this, UpdateSlotDetailsActivityKt::class.java)
                    bookIntent.putExtra("extra_all_slot_data", slotPerDayData)
                    bookIntent.putExtra("extra_slot_data", slotData)
                    bookIntent.putExtra("extra_slot_booking_id", slotData.userBookingId)
                    bookIntent.putExtra("extra_init_date", selectedDate)
                    startActivityForResult(bookIntent, BOOK_GROUND_CODE)
                    overridePendingTransition(
                            R.anim.activity_in,
                            R.anim.activity_out
                    )
                } else {
                    if (teams.isNotEmpty()) {
                        val mBookingTeamsDialog =
                                BookGroundContactDialog.newInstance(
                                        slotPerDayData,
                                        slotData,
                                        selectedDate,
                                        teams,
                                        null
                                )
                        mBookingTeamsDialog.isCancelable = false
                        mBookingTeamsDialog.show(supportFragmentManager, mBookingTeamsDialog.tag)
                    } else {
                        showTeamsDialog(slotPerDayData, slotData)
                    }
                }
            }
        }

        // Wrapped so a failure inside analytics cannot break the click handling above. user_type
        // is OWNER only for a logged-in user who created the ground.
        try {
            AnalyticsTracker.getInstance(this).logEvent(
                    "slot_click",
                    "ground_id",
                    slotPerDayData.groundId.toString(),
                    "slot_time",
                    slotData.slotStartTime,
                    "user_type",
                    if (!NorviRex.getInstance().isLoggedOut && (slotPerDayData.createdBy ==
                                    NorviRex.getInstance().currentUser.userId
                            )
                    ) {
                        "OWNER"
                    } else {
                        "USER"
                    }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records in preferences that this help has been shown, then builds a showcase around the
     * given view. A null view returns before the preference is written.
     */
    private fun showBookHelp(view: View?) {
        if (view == null) return

        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .putBoolean("pref_key_booking_slot_help", true)

        // Tapping the language link opens the language picker, hides the showcase and builds it
        // again, so the localized strings are read once more. Tapping the target view just hides
        // it.
        val listener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                AppUtils.showLanguageSelection(this)
                showcaseView!!.hide()
                showBookHelp(view)
            } else if (id == view.id) {
                hideShowcase()
            }
        }
        // The previous showcase is hidden before its reference is replaced, so two showcases never
        // overlap.
        showcaseView?.hide()
        showcaseView = ShowcaseViewBuilder(this, view)
        showcaseView?.setShowcaseShape(1)
                ?.setTitle(AppUtils.getLocalizedString(this, R.string.book_title))
                ?.setDescription(AppUtils.getLocalizedString(this, R.string.book_help))
                ?.setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                ?.setHideOnTargetClick(view.id, listener)
                ?.hasNextButton(true)
                ?.hasSkipButton(true)
                ?.setShowcaseMargin(AppUtils.dpToPx(this, 1))
        showcaseView?.show()
    }

    /**
     * Works like showBookHelp and differs only in the preference key, the shape value and the
     * strings.
     */
    private fun showStoryHelp(view: View?) {
        if (view == null) return

        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .putBoolean("pref_key_ground_story_help", true)

        val listener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                AppUtils.showLanguageSelection(this)
                showcaseView!!.hide()
                showStoryHelp(view)
            } else if (id == view.id) {
                hideShowcase()
            }
        }
        showcaseView?.hide()
        showcaseView = ShowcaseViewBuilder(this, view)
        showcaseView?.setShowcaseShape(0)
                ?.setTitle(AppUtils.getLocalizedString(this, R.string.story_published_help_title))
                ?.setDescription(AppUtils.getLocalizedString(this, R.string.story_published_help))
                ?.setLanguage(AppUtils.getLocalizedString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                ?.setHideOnTargetClick(view.id, listener)
                ?.hasNextButton(true)
                ?.hasSkipButton(true)
                ?.setShowcaseMargin(AppUtils.dpToPx(this, 1))
        showcaseView?.show()
    }

    private fun setupListeners() {
        // Tapping the city text opens the same filter screen as the menu's filter action.
        binding.tvCity.setOnClickListener { openFilter() }
        binding.rvLegends.addOnItemTouchListener(EmptyItemClickListener())
        // Toggling a time chip rebuilds the slot ids from timeFilters, updates the badge count and
        // reloads the first page.
        binding.rvSlotsTimeFilter.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                timeFilterAdapter?.toggleItemChecked(position)
                // Drop the old slot selections from the count; getSelectedFilterIds adds the new ones back
                filterCount = filterCount - (filterValue?.slots?.split(",")?.size ?: 0)
                // Example: slots "1,3" with filterCount 3 drops to 1. If the user then unchecks
                // Evening, getSelectedFilterIds adds 1 back, giving 2 and slots "1". A null slots
                // string removes nothing.
                filterValue?.slots = getSelectedFilterIds(timeFilters)
                slots = filterValue?.slots
                // Rebuilds the menu, which makes onCreateOptionsMenu redraw the badge from the new
                // filterCount.
                invalidateOptionsMenu()
                loadBookingGrounds(null, null, true)
            }
        })
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The position indexes the adapter's data. Row child clicks can only arrive once
                // loadBookingGrounds has created the adapter.
                val slotPerDayData: SlotPerDayData? = slotsAdapter!!.data[position]
                when (view?.id) {
                    R.id.rtlAddStory, R.id.rtlStory -> {
                        // The logged-in creator of a ground without a story gets the add-story
                        // flow. Anyone else, or a ground that already has a story, opens the story
                        // viewer for that ground.
                        if (slotPerDayData?.storyId.isNullOrEmpty() && !NorviRex.getInstance().isLoggedOut &&
                                slotPerDayData != null && slotPerDayData.createdBy ==
                                NorviRex.getInstance().currentUser.userId
                        ) {
                            openAddStoryDialog(slotPerDayData)
                        } else {
                            val story = StoryHome(slotPerDayData?.groundId ?: -1, 30)

                            val intent = Intent(
                                    this@BookAGroundListActivityKt,
                                    StoryDetailActivityKt::class.java
                            )
                            // The story screen takes a list, so the single StoryHome is wrapped in
                            // a one-item ArrayList.
                            ArrayList<StoryHome>().let {
                                it.add(story)
                                intent.putExtra("extra_story", it)
                            }
                            addStoryResultLauncher.launch(intent)
                        }
                    }
                    R.id.ivInfoGround, R.id.tvGroundName -> {
                        val intent = Intent(
                                this@BookAGroundListActivityKt,
                                BookGroundDetailActivity::class.java
                        )
                        intent.putExtra("groundId", slotPerDayData?.groundId)
                        intent.putExtra("title", slotPerDayData?.name)
                        startActivity(intent)
                    }
                    R.id.ivQRGround -> {
                        val intent = Intent(
                                this@BookAGroundListActivityKt,
                                ViewQRActivityKt::class.java
                        )
                        intent.putExtra("barcodeScanType", "BOOK_A_GROUND")
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        // The QR link is built from the city id, the ground id and the ground name
                        // with spaces replaced by underscores, so "Green Park" becomes
                        // "Green_Park".
                        intent.putExtra(
                                "barcodeScanURL",
                                "https://groundbooking.example/ground-booking/${slotPerDayData?.cityId}/${slotPerDayData?.groundId}/${slotPerDayData?.name?.replace(
                                        " ",
                                        "_"
                                )}"
                        )
                        intent.putExtra("extra_is_share", false)
                        intent.putExtra("barcodeNote", getString(R.string.book_ground_qr_msg))
                        startActivity(intent)
                        overridePendingTransition(
                                R.anim.activity_zoom_in,
                                R.anim.activity_zoom_out
                        )
                    }
                    R.id.tvAddStatus -> {
                        openAddStoryDialog(slotPerDayData)
                    }
                    R.id.tvDistance -> {
                        // Builds a geo URI that centres and labels the ground. Latitude 12.5,
                        // longitude 77.6 and name Arena give
                        // "geo:12.5,77.6?z=17&q=12.5,77.6(Arena)". The intent names the Maps
                        // activity directly, so without that app startActivity throws; the
                        // exception is caught and only printed.
                        try {
                            val uri = String.format(
                                    Locale.ENGLISH,
                                    "geo:%s,%s?z=17&q=%s,%s(${slotPerDayData?.name})",
                                    slotPerDayData?.latitude,
                                    slotPerDayData?.longitude,
                                    slotPerDayData?.latitude,
                                    slotPerDayData?.longitude
                            )
                            val intent =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClassName(
                                            "com.google.android.apps.maps",
                                            "com.google.android.maps.MapsActivity"
                                    )
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    R.id.tvManageSlot -> {
                        val intent = Intent(
                                this@BookAGroundListActivityKt,
                                ManageSlotForGroundActivityKt::class.java
                        )
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_init_date", selectedDate)
                        // Launched through addStoryResultLauncher, so a RESULT_OK after managing
                        // slots reloads the first page.
                        addStoryResultLauncher.launch(intent)
                        AppUtils.applyActivityTransition(this@BookAGroundListActivityKt, true)
                    }
                    R.id.tvBookForNextDay -> {
                        // Selecting with the second argument true fires onDateSelected, which sets
                        // selectedDate and reloads. Tomorrow always falls inside the calendar's
                        // range of today plus two months.
                        val tomorrow = Calendar.getInstance()
                        tomorrow.add(Calendar.DAY_OF_MONTH, 1)
                        horizontalCalendar?.selectDate(tomorrow, true)
                    }
                    R.id.ivShareSlot -> {
                        shareBooking(slotPerDayData)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }
        })

        binding.ivInfoSlot.setOnClickListener {
            AppUtils.showTooltip(
                    this@BookAGroundListActivityKt,
                    binding.ivInfoSlot,
                    getString(R.string.info_text_for_insight_video),
                    null
            )
        }

        // Guest mode shows a contact dialog whose message includes the user's name (empty when
        // logged out) and the city text. Otherwise the dialer opens with ownerPhone, and a failure
        // to open it shows a device-not-supported toast.
        binding.btnContactUs.setOnClickListener {
            if (AppUtils.isGuestMode(this))
                AppUtils.showContactDialog(
                        this@BookAGroundListActivityKt,
                        getString(
                                R.string.not_able_to_find_ground_msg,
                                if (NorviRex.getInstance().isLoggedOut) "" else NorviRex.getInstance().currentUser.name,
                                binding.tvCity.text.toString()
                        ),
                        "+$ownerPhone"
                )
            else {
                try {
                    val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:+${ownerPhone}")
                    )
                    // Adds the new-task flag to the dial intent.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showToast(
                            this,
                            getString(R.string.error_device_not_supported)
                    )
                }
            }
        }

        // The target depends on isGroundOwner, which stays false until static data arrives. Both
        // screens return under BOOK_GROUND_CODE, so RESULT_OK reloads the list.
        binding.btnMyBookings.setOnClickListener {
            if (isGroundOwner) {
                startActivityForResult(
                        Intent(
                                this@BookAGroundListActivityKt,
                                GroundBookingListActivityKt::class.java
                        ), BOOK_GROUND_CODE
                )
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            } else {
                startActivityForResult(
                        Intent(
                                this@BookAGroundListActivityKt,
                                MyGroundBookingListActivityKt::class.java
                        ), BOOK_GROUND_CODE
                )
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }
        }
    }

    /**
     * No-op item listener attached to the legends list.
     */
    class EmptyItemClickListener : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        }
    }

    /**
     * Asks the server for a share text covering this ground and the selected day, for example
     * {"booking_app_ground_id": 7, "slot_dates": [selectedDate]}. A progress dialog stays up until
     * BookingShareCallback dismisses it.
     */
    fun shareBooking(slotPerDayData: SlotPerDayData?) {
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("booking_app_ground_id", slotPerDayData?.bookingAppGroundId)
        val arrayOfSlots = JsonArray()
        arrayOfSlots.add(selectedDate)
        jsonRequest.add("slot_dates", arrayOfSlots)
        Logger.debug("updateSlot request $jsonRequest")
        val dialog = AppUtils.showProgressDialog(this@BookAGroundListActivityKt, true)
        ApiClient.enqueue(
                "bookingShareMessage",
                NorviRex.apiService.bookingShareMessage(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().accessToken2,
                        jsonRequest
                ),
                BookingShareCallback(dialog, this)
        )
    }

    /**
     * Dismisses the progress dialog first, then shows a toast with the error message or hands the
     * returned share_message to the system share sheet as plain text.
     */
    class BookingShareCallback(
        private val dialog: Dialog,
        private val activity: BookAGroundListActivityKt
    ) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (errorResponse != null) {
                Logger.debug("bookingShareMessage $errorResponse")
                ToastUtils.showToast(activity, errorResponse.message)
            } else {
                Logger.debug("bookingShareMessage  $response")
                val obj = response?.jsonObject
                // Nothing is shared when the response has no JSON object. A missing share_message
                // key yields an empty string from optString.
                obj?.let {
                    AppUtils.shareImage(
                            activity,
                            null,
                            "text/plain",
                            "Share Via",
                            obj.optString("share_message"),
                            true,
                            "",
                            ""
                    )
                }
            }
        }
    }

    /**
     * Fetches the ground's add-story settings. A null slot sends ground id -1, and
     * AddStoryConfigCallback decides whether the add-story sheet appears.
     */
    fun openAddStoryDialog(slotPerDayData: SlotPerDayData?) {
        val dialog = AppUtils.showProgressDialog(this@BookAGroundListActivityKt, true)
        ApiClient.enqueue(
                "getAddStoryConfigData",
                NorviRex.apiService.getAddStoryConfigData(
                        AppUtils.getDeviceId(this),
                        NorviRex.getInstance().accessToken2,
                        slotPerDayData?.groundId ?: -1
                ),
                AddStoryConfigCallback(dialog, this, slotPerDayData)
        )
    }

    /**
     * Parses the response into AddStorySettingForGround and opens GroundBookingSheet only when
     * availableStoryCount is above zero.
     */
    class AddStoryConfigCallback(
        private val dialog: Dialog,
        private val activity: BookAGroundListActivityKt,
        private val data: SlotPerDayData?
    ) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (errorResponse != null) {
                Logger.debug("getAddStoryConfigData $errorResponse")
                ToastUtils.showToast(activity, errorResponse.message)
            } else {
                Logger.debug("getAddStoryConfigData  $response")
                val obj = response?.jsonObject
                obj?.let {
                    val btnGroundStory =
                            Gson().fromJson(obj.toString(), AddStorySettingForGround::class.java)
                    // A null count is treated as 0, so the sheet stays closed and no message is
                    // shown.
                    if ((btnGroundStory.availableStoryCount ?: 0) > 0) {
                        val dialog = GroundBookingSheet.newInstance(data, btnGroundStory)
                        dialog.isCancelable = true
                        dialog.show(activity.supportFragmentManager, dialog.tag)
                    }
                }
            }
        }
    }

    /**
     * Switches between the data layout and the empty view. The empty view shows only its image and
     * title, with the action button and detail text hidden.
     */
    private fun showEmptyState(isEmpty: Boolean, message: String) {
        if (!isEmpty) {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.viewEmpty.tvTitle.text = message
        }
    }

    /**
     * Requests one page of grounds for selectedDate with the current filters, coordinates and
     * groundId (null sent as -1) and a page size of 10. A null page and datetime ask for the first
     * page. showLoader true replaces the list; false appends to it.
     */
    fun loadBookingGrounds(page: Long?, datetime: Long?, showLoader: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        ApiClient.enqueue(
                "getBookingAppGroundData", NorviRex.apiService.getBookingAppGroundData(
                AppUtils.getDeviceId(this@BookAGroundListActivityKt),
                NorviRex.getInstance().accessToken2,
                selectedDate,
                groundId ?: -1,
                cityIds,
                slots,
                prices,
                pitchTypeIds,
                latitude,
                longitude,
                page,
                datetime,
                10
        ), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                binding.progressBar.visibility = View.GONE
                if (errorResponse != null) {
                    Logger.debug("getBookingAppGroundData $errorResponse")
                    // Both flags are reset even on error, so later load-more requests are not
                    // blocked.
                    isDataLoaded = true
                    isLoadingMore = false
                    if (showLoader) {
                        // A failed first-page load empties the list. A failed page append keeps
                        // what is already shown.
                        mSlotsList.clear()
                        slotsAdapter?.notifyDataSetChanged()
                    }
                    // The error message becomes the empty-state title only when nothing is left to
                    // show.
                    if (mSlotsList.isEmpty()) {
                        showEmptyState(true, errorResponse.message)
                    }
                } else {
                    Logger.debug("getBookingAppGroundData  $response")
                    lastResponse = response
                    val jsonArray = response?.jsonArray
                    // A response without an array is treated as an empty page, not as an error.
                    val slotList: ArrayList<SlotPerDayData> = if (jsonArray != null) {
                        val type = object : TypeToken<ArrayList<SlotPerDayData>>() {}.type
                        Gson().fromJson(jsonArray.toString(), type) as ArrayList<SlotPerDayData>
                    } else {
                        ArrayList()
                    }
                    // The first success creates the adapter, wires load-more to this activity and
                    // fills mSlotsList, the list the adapter was given.
                    if (slotsAdapter == null) {
                        mSlotsList.clear()
                        mSlotsList.addAll(slotList)
                        slotsAdapter = GroundWiseSlotsAdapterKt(
                                R.layout.raw_book_a_ground_list_item,
                                mSlotsList,
                                slotBookListener
                        )
                        slotsAdapter?.setEnableLoadMore(true)
                        binding.recyclerView.adapter = slotsAdapter
                        slotsAdapter?.setOnLoadMoreListener(
                                this@BookAGroundListActivityKt,
                                binding.recyclerView
                        )

                        // A response with no page data means there is nothing more to load, so
                        // load-more ends at once.
                        if (lastResponse != null && !lastResponse!!.hasPage())
                            slotsAdapter!!.loadMoreEnd(true)
                    } else {
                        // A first-page load (showLoader true) replaces the data and turns
                        // load-more back on after any earlier end. A page load appends and marks
                        // the current load-more finished.
                        if (showLoader) {
                            slotsAdapter?.data?.clear()
                            mSlotsList.clear()
                            mSlotsList.addAll(slotList)
                            slotsAdapter?.setNewData(mSlotsList)
                            slotsAdapter?.setEnableLoadMore(true)
                        } else {
                            slotsAdapter?.addData(slotList)
                            slotsAdapter?.loadMoreComplete()
                        }
                    }
                    isDataLoaded = true
                    isLoadingMore = false
                    // A nextPage of 0 marks the last page, so load-more is ended and the pending
                    // load marked complete.
                    if (lastResponse?.hasPage() == true) {
                        if (lastResponse!!.page.nextPage == 0L) {
                            slotsAdapter?.loadMoreEnd(true)
                            slotsAdapter?.loadMoreComplete()
                        }
                    }
                    showEmptyState(mSlotsList.isEmpty(), "")
                    // Rebuilds the menu so the filter badge matches the current filterCount.
                    invalidateOptionsMenu()
                }
            }
        }
        )
    }

    /**
     * Loads the screen's static settings behind a progress dialog. fetchLocation calls it once,
     * whichever location path it takes.
     */
    fun loadStaticData() {
        val response = NorviRex.apiService.getBookingAppStaticData(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2
        )

        val dialog = AppUtils.showProgressDialog(this, true)

        ApiClient.enqueue("getBookingAppStaticData", response, BookingStaticDataCallback(dialog, this)
        )
    }

    /**
     * Applies static settings to the activity: whether the bottom contact bar shows, the bookings
     * button text and target, and the contact button's label and phone.
     */
    class BookingStaticDataCallback(
        private val dialog: Dialog,
        private val activity: BookAGroundListActivityKt
    ) : ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            if (errorResponse != null) {
                Logger.debug("getBookingAppStaticData err $errorResponse")
                ToastUtils.showToast(activity, errorResponse.message)
            } else {
                Logger.debug("getBookingAppStaticData ${response?.jsonObject}")
                val obj = response?.jsonObject
                val contactUsData = obj?.optJSONObject("contact_us_data")
                // The bottom bar shows only when contact_us_data exists and its is_contact_us_on
                // is 1; a missing block hides it.
                if (contactUsData != null && contactUsData.optInt("is_contact_us_on") == 1) {
                    activity.binding.lnrBottom.visibility = View.VISIBLE
                } else {
                    activity.binding.lnrBottom.visibility = View.GONE
                }
                // is_logged_in_user_ground_owner equal to 1 gives the owner label "bookings", and
                // the same flag sets isGroundOwner for the bookings button click.
                activity.binding.btnMyBookings.text =
                        if (obj?.optInt("is_logged_in_user_ground_owner") == 1) activity.getString(
                                R.string.bookings
                        ) else activity.getString(R.string.my_bookings)
                activity.isGroundOwner = obj?.optInt("is_logged_in_user_ground_owner") == 1
                activity.binding.btnContactUs.text = contactUsData?.optString("button_text")
                activity.ownerPhone = contactUsData?.optString("mobile")
            }
        }
    }

    // Joins the checked ids with commas and adds each checked filter to filterCount
    private fun getSelectedFilterIds(filterModels: java.util.ArrayList<FilterModel>?): String? {
        var filterIds: String? = null
        // Example: with Morning ("1") and Evening ("3") checked, the result grows from "1" to
        // "1,3" and filterCount rises by 2. With nothing checked the result is null and
        // filterCount is unchanged.
        if (filterModels != null && filterModels.size > 0) {
            for (filterModel in filterModels) {
                if (filterModel.isCheck) {
                    filterCount++
                    filterIds = if (AppUtils.isEmptyString(filterIds)) {
                        filterModel.id
                    } else {
                        filterIds + "," + filterModel.id
                    }
                }
            }
            Logger.debug("IDS $filterIds")
        }
        return filterIds
    }

    /**
     * Appends the three time filters to the shared timeFilters list and returns that same list, so
     * the adapter and this activity read one set of isCheck flags. setupToolbar calls it once.
     */
    fun initTimeFilters(): List<FilterModel> {
        timeFilters.add(FilterModel("1", "Morning", false))
        timeFilters.add(FilterModel("2", "Afternoon", false))
        timeFilters.add(FilterModel("3", "Evening", false))
        return timeFilters
    }

    /**
     * Requests the next page only when the first response has arrived and the last response
     * reports a next page. It passes the server's page datetime and showLoader false, so the rows
     * are appended.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (!isLoadingMore && isDataLoaded) {
            if (lastResponse?.hasPage() == true && lastResponse!!.page.hasNextPage()) {
                val page = lastResponse!!.page.nextPage
                loadBookingGrounds(page, lastResponse!!.page.datetime, false)
                return
            }
        }
        // With no next page, or before the first response, load-more is ended after 1500 ms, and
        // only when data has already loaded.
        Handler().postDelayed({
            if (isDataLoaded) slotsAdapter?.loadMoreEnd(true)
        }, 1500)
    }

    /**
     * This callback and the others left empty start no query and leave latitude and longitude
     * unchanged.
     */
    override fun onLocationNotFound() {
    }

    override fun onPermissionDenied() {
    }

    /**
     * Saves the fix to preferences so the next fetchLocation can skip the location request, then
     * reloads the first page with the new coordinates.
     */
    override fun onLocationChanged(location: Location) {
        Logger.debug("Found location ${location.latitude} ${location.longitude}")
        latitude = location.latitude
        longitude = location.longitude
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .putDouble("key_eco_latitude", location.latitude)
        SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .putDouble("key_eco_longitude", location.longitude)
        loadBookingGrounds(null, null, true)
    }

    override fun onLocationError() {
    }

    // Uses the saved location when there is one, otherwise asks for a fresh location first
    fun fetchLocation() {
        latitude = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .getDouble("key_eco_latitude")
        longitude = SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                .getDouble("key_eco_longitude")
        // Zero for both coordinates is treated as no saved location and triggers a fresh location
        // request.
        if (latitude == 0.0 && longitude == 0.0) {
            binding.progressBar.visibility = View.VISIBLE
            // Asks for balanced-power updates every 5000 ms with a 3000 ms timeout. A fix arrives
            // through onLocationChanged, which starts the ground query.
            val locationRequest: LocationRequest =
                    LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                            .setInterval(5000).setFastestInterval(5000)
            startLocationUpdates(
                    LocationRequestBuilder().setLocationRequest(locationRequest).setTimeout(3000)
                            .build()
            )
        } else {
            // Saved coordinates load the list immediately, without waiting for a new fix.
            loadBookingGrounds(null, null, true)
        }
        loadStaticData()
    }

    override fun onBackPressed() {
        // When this is the last activity in the task, the splash screen is started first, so going
        // back does not leave the app with no screen.
        if (AppUtils.isLastActivity(this)) {
            val mainIntent = Intent(this, SplashActivity::class.java)
            startActivity(mainIntent)
        }
        // Always returns RESULT_OK, so a caller that reloads on OK will do so.
        setResult(RESULT_OK)
        AppUtils.finishActivity(this)
    }

    /**
     * The binding must be inflated before setupToolbar, which reads it and starts the first
     * queries. setupListeners runs afterwards and wires the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookGroundListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        // The filter item uses a custom action view, so clicks are handled by its own listener and
        // not by onOptionsItemSelected.
        filterView = menu.findItem(R.id.action_filter).actionView
        val item = menu.findItem(R.id.action_filter)
        menu.findItem(R.id.action_info).isVisible = true
        menu.findItem(R.id.action_search).isVisible = false
        item.isVisible = true
        // txtCount is cast to the app's TextView. It becomes the badge that updateFilterBadge
        // writes to each time the menu is rebuilt.
        mFilterCount = filterView?.findViewById<View>(R.id.txtCount) as TextView
        filterView?.setOnClickListener {
            openFilter()
        }
        updateFilterBadge(filterCount)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Up navigation follows the same path as the back button, including the splash check
            // and RESULT_OK.
            item.itemId == android.R.id.home -> {
                onBackPressed()
            }
            item.itemId == R.id.action_info -> {
                showInfo()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only OK results act. Filter results apply new filter values, and booking-screen results
        // just reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILTER) {
                filterCount = 0
                filterValue = data?.getParcelableExtra("extra_filter_value")
                // The count comes straight from the filter screen's extras and replaces any count
                // built up from time-chip toggles.
                filterCount = data?.extras!!.getInt("extra_filter_count")
                Logger.debug("Filter ---- result  $filterValue")

                // applyFilterValues must run first, because updateLocationText reads cityIds and
                // updateTimeFilters reads slots.
                applyFilterValues()
                updateLocationText()
                updateTimeFilters()
                invalidateOptionsMenu()

                // A filter result with zero active filters also drops any ground id that came with
                // the launch intent.
                if (filterCount == 0) groundId = -1

                loadBookingGrounds(null, null, true)
            } else if (requestCode == BOOK_GROUND_CODE) {
                loadBookingGrounds(null, null, true)
            }
        }
    }

    /**
     * Copies the filter screen's choices into the fields that loadBookingGrounds sends. A null
     * filterValue sets all four to null.
     */
    fun applyFilterValues() {
        cityIds = filterValue?.cityIds
        slots = filterValue?.slots
        prices = filterValue?.prices
        pitchTypeIds = filterValue?.pitchTypeIds
    }

    /**
     * Example: slots "1,3" checks Morning and Evening and unchecks Afternoon. An empty or null
     * slots string unchecks every chip through the adapter.
     */
    fun updateTimeFilters() {
        if (!slots.isNullOrEmpty()) {
            for (index in 0 until timeFilters.size)
                timeFilters[index].isCheck = slots!!.split(",").contains(timeFilters[index].id)

            timeFilterAdapter?.notifyDataSetChanged()
        } else {
            timeFilterAdapter?.uncheckAll()
        }
    }

    /**
     * Cancels any pending requests under these tags when the activity stops.
     */
    override fun onStop() {
        ApiClient.cancel("getBookingAppGroundData")
        ApiClient.cancel("deleteRange")
        ApiClient.cancel("updateRange")
        super.onStop()
    }

    /**
     * Builds a calendar from today to two months ahead, with seven dates visible. The initial date
     * is extra_init_date when present, otherwise today. Both set selectedDate before any query
     * runs.
     */
    fun setupCalendar() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 2)

        val defaultSelectedDate = Calendar.getInstance()
        if (intent.hasExtra("extra_init_date")) {
            // The extra is expected in yyyy-MM-dd form, the same pattern used to parse it on the
            // next line.
            selectedDate = intent.extras?.getString("extra_init_date").toString()
            defaultSelectedDate.time =
                    AppUtils.parseDate(intent.extras?.getString("extra_init_date").toString(), "yyyy-MM-dd")
        } else {
            selectedDate = DateFormat.format("yyyy-MM-dd", defaultSelectedDate).toString()
        }
        horizontalCalendar =
                HorizontalCalendar.Builder(
                        this,
                        findViewById<HorizontalCalendarView>(R.id.calendarView)
                ).range(startDate, endDate).datesNumberOnScreen(7).configure()
                        .formatTopText("EEE").formatMiddleText("dd").formatBottomText("MMM").showTopText(true).showMiddleText(true).showBottomText(false)
                        .dateBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.horizontal_calender_date_bg))
                        .selectedDateBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.horizontal_calender_selected_date_bg))
                        .textColor(
                                androidx.core.content.ContextCompat.getColor(
                                        this,
                                        R.color.dark_bold_text
                                ), Color.WHITE
                        ).end().defaultSelectedDate(defaultSelectedDate).build()
        Log.i("Default Date", DateFormat.format("EEE, MMM d, yyyy", defaultSelectedDate).toString())
        // Each date tap reformats the date as yyyy-MM-dd into selectedDate and reloads the first
        // page for that day.
        horizontalCalendar?.setCalendarListener(object :
                HorizontalCalendarListener() {
            override fun onDateSelected(date: Calendar, position: Int) {
                selectedDate = DateFormat.format("yyyy-MM-dd", date).toString()
                Log.i("onDateSelected", "$selectedDate - Position = $position")
                loadBookingGrounds(null, null, true)
            }
        })
    }

    /**
     * Opens the photo story editor through addStoryResultLauncher, so a successful post reloads
     * the list. openAddTextStatus below does the same for text stories.
     */
    fun openAddPhotoStatus(data: SlotPerDayData?, btnGroundStory: AddStorySettingForGround?) {
        val intent = Intent(this, ActivityAddPhotoStatusKt::class.java)
        intent.putExtra("extra_all_slot_data", data)
        intent.putExtra("market_place_setting_data", btnGroundStory)
        addStoryResultLauncher.launch(intent)
        AppUtils.applyActivityTransition(this, true)
    }

    fun openAddTextStatus(data: SlotPerDayData?, btnGroundStory: AddStorySettingForGround?) {
        val intent = Intent(this, ActivityAddTextStatusKt::class.java)
        intent.putExtra("extra_all_slot_data", data)
        intent.putExtra("market_place_setting_data", btnGroundStory)
        addStoryResultLauncher.launch(intent)
        AppUtils.applyActivityTransition(this, true)
    }

    /**
     * Runs the startup sequence after the toolbar is set. Launch extras are read first, because
     * setupCalendar fixes selectedDate and fetchLocation uses both it and cityIds in the first
     * query.
     */
    fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.menu_ground)

        // Without extra_ground_id, groundId stays at its initial -1.
        if (intent.hasExtra("extra_ground_id")) {
            groundId = intent.extras?.getInt("extra_ground_id", -1)
        }

        // The city id comes from the city_id extra, from saved preferences for a logged-out user,
        // or from the current user's profile, and is stored in cityIds as a string.
        if (intent.hasExtra("city_id")) {
            intent.extras?.getInt("city_id", -1)
        } else {
            if (NorviRex.getInstance().isLoggedOut) {
                SharedPrefs.getInstance(this, PrefKeys.PREF_NAME)
                        .getInt("pref_city_id")
            } else {
                NorviRex.getInstance().currentUser.cityId
            }
        }.also { cityIds = it.toString() }

        // The legend list is built from defaultTimeFilters and is display-only, since its item
        // listener does nothing.
        legendsAdapter = LegendsAdapter(R.layout.raw_legends, defaultTimeFilters())
        binding.rvLegends.adapter = legendsAdapter

        timeFilterAdapter =
                SlotsTimeFilterAdapterKt(R.layout.raw_slots_time_filter, initTimeFilters())
        binding.rvSlotsTimeFilter.adapter = timeFilterAdapter

        binding.tvCity.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        setupCalendar()
        updateLocationText()

        fetchLocation()

        try {
            AnalyticsTracker.getInstance(this).logEvent("visit_book_ground_listing")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Legend entries for the slot states, with "Booked" marked as checked.
     */
    fun defaultTimeFilters(): List<FilterModel> {
        val filterModels = ArrayList<FilterModel>()
        filterModels.add(FilterModel("0", "Available", false))
        filterModels.add(FilterModel("1", "Booked", true))
        filterModels.add(FilterModel("3", "Half Booked", false))
        return filterModels
    }

    /**
     * Shows a placeholder when no city is set or the id is "0". Otherwise it shows the first
     * city's name plus the number of extra cities, so "12,40,7" shows the name for 12 followed by
     * "+ 2".
     */
    fun updateLocationText() {
        ensureFilterValue()
        if (cityIds.isNullOrEmpty() || cityIds == "0") {
            binding.tvCity.text = getString(R.string.location_in_square)
        } else {
            val cities = cityIds?.split(",")
            binding.tvCity.text = StringBuilder().append(
                    NorviRex.getInstance().localStore.getCityName(
                            cities?.get(
                                    0
                            )?.toIntOrNull() ?: 0
                    )
            ).append(if (cities!!.size > 1) "+ ${cities.size - 1}" else "").toString()
        }
        // Writes cityIds back so the filter screen opens with the cities currently shown.
        filterValue?.cityIds = cityIds
    }

    /**
     * Sends the current filterValue to the common filter screen in its BOOK_A_GROUND mode. The
     * result returns under REQUEST_CODE_FILTER.
     */
    fun openFilter() {
        ensureFilterValue()
        val intent = Intent(this, FilterCommonActivity::class.java)
        intent.putExtra("extra_filter_value", filterValue)
        intent.putExtra("filterType", "BOOK_A_GROUND")
        intent.putExtra("activity_title", getString(R.string.filter_ground_by))
        startActivityForResult(intent, REQUEST_CODE_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Opens the review screen with a prepared booking request as a JSON string. The result returns
     * under BOOK_GROUND_CODE, so OK reloads the list.
     */
    fun openReviewBooking(
        slotPerDayData: SlotPerDayData?,
        data: SlotData?,
        jsonRequest: JsonObject
    ) {
        val bookIntent = Intent(this, ReviewBookGroundDetailsActivity::class.java)
        bookIntent.putExtra("extra_all_slot_data", slotPerDayData)
        bookIntent.putExtra("extra_slot_data", data)
        bookIntent.putExtra("extra_request_data", jsonRequest.toString())
        bookIntent.putExtra("extra_init_date", selectedDate)
        startActivityForResult(bookIntent, BOOK_GROUND_CODE)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    fun hideShowcase() {
        showcaseView?.hide()
    }

    /**
     * Ensures filterValue exists before it is read or written, so openFilter and
     * updateLocationText never pass or update a null value.
     */
    fun ensureFilterValue() {
        if (filterValue == null) {
            filterValue = FilterValue()
        }
    }

    /**
     * A count of 0 hides the badge, and any other count is shown as text. Nothing happens before
     * the menu has created the badge view.
     */
    fun updateFilterBadge(count: Int) {
        if (mFilterCount != null) {
            runOnUiThread {
                if (count == 0) {
                    mFilterCount?.visibility = View.GONE
                } else {
                    mFilterCount?.visibility = View.VISIBLE
                    mFilterCount?.text = count.toString()
                }
            }
        }
    }

    /**
     * Shows the screen's information text in an alert dialog with a single OK button.
     */
    fun showInfo() {
        AppUtils.showAlertDialog(
                this,
                getString(R.string.menu_ground),
                getString(R.string.book_my_ground_info),
                "",
                true,
                4,
                getString(R.string.btn_ok),
                "",
                null,
                false
        )
    }

    /**
     * Fetches the user's teams behind a progress dialog. TeamListCallback caches them and then
     * opens the contact dialog for this slot.
     */
    private fun showTeamsDialog(data: SlotPerDayData, slotData: SlotData) {
        val dialog = AppUtils.showProgressDialog(this@BookAGroundListActivityKt, true)
        ApiClient.enqueue("my_team", NorviRex.apiService.getMyTeam(
                AppUtils.getDeviceId(this@BookAGroundListActivityKt),
                NorviRex.getInstance().accessToken2,
                "",
                null, null, 100
        ), TeamListCallback(dialog, data, slotData, this))
    }

    /**
     * Dismisses the progress dialog, then opens the contact dialog for the slot with whatever
     * teams are cached.
     */
    class TeamListCallback(
        val dialog: Dialog,
        val data: SlotPerDayData,
        val slotData: SlotData,
        val activity: BookAGroundListActivityKt
    ) :
            ApiCallback() {
        override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
            AppUtils.dismissDialog(dialog)
            // On error the dialog still opens, using the cached teams list, which may be empty.
            if (errorResponse != null) {
                val mBookingTeamsDialog =
                        BookGroundContactDialog.newInstance(
                                data,
                                slotData,
                                activity.selectedDate,
                                activity.teams,
                                null
                        )
                mBookingTeamsDialog.show(
                        activity.supportFragmentManager,
                        mBookingTeamsDialog.tag
                )
            } else {
                Logger.debug("JSON $response")
                // Each object in the returned array becomes a Team appended to the activity's
                // cache, and the dialog opens afterwards. A parsing exception is printed, and the
                // dialog then does not open.
                try {
                    response?.jsonArray?.let {
                        if (it.length() > 0) {
                            for (i in 0 until it.length()) {
                                val jsonObj = it.getJSONObject(i)
                                val team = Team(jsonObj)
                                activity.teams.add(team)
                            }
                        }
                    }
                    val mBookingTeamsDialog =
                            BookGroundContactDialog.newInstance(
                                    data,
                                    slotData,
                                    activity.selectedDate,
                                    activity.teams,
                                    null
                            )
                    mBookingTeamsDialog.show(
                            activity.supportFragmentManager,
                            mBookingTeamsDialog.tag
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

}
