/*
 * Shows a paged feed of posts from getLookingForFeed in a RecyclerView, with a row of post type
 * chips above it and a filter count badge in the options menu. Filter state lives in filterCount,
 * filterValue, cityIds, lookingTypeId and ballTypes. The filter screen result, chip taps,
 * onCitySelected and resetFilter change that state, call refreshFilterUi to redraw the header,
 * badge and chip checks, and then call loadFeed to fetch page one. loadFeed builds the adapter and
 * caches the raw JSON on the first successful response, replaces or appends items on later ones,
 * and falls back to parseCachedFeed when a request fails. Card taps lead to the poster's relevant
 * listing, a bottom sheet or a contact dialog, and one-time showcase tutorials are gated by
 * SharedPrefs flags.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.filter.FilterCommonActivity
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.booking.SlotsTimeFilterAdapterKt
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterValue
import com.google.gson.Gson
import app.binding.LookingForBinding
import logging.Logger
import app.api.ApiCallback
import app.api.ApiClient
import org.json.JSONArray
import org.json.JSONException
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import threading.MainThreadRunner
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils

/**
 * Feed of "looking for" posts with a row of post type filters, a location header
 * and swipeable cards below it.
 */
class LookingForFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    LookingForAdapter.ActionListener {

    /**
     * onActivityResult compares against REQUEST_CODE_POST_ADD; the activity result launchers below
     * carry their own callbacks and use no request code.
     */
    companion object {
        const val REQUEST_CODE_FILTER = 501
        const val REQUEST_CODE_POST_ADD = 502
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Accesses go through ?. or an early return,
     * so API callbacks that arrive after the view is gone skip their view work.
     */
    private var binding: LookingForBinding? = null
    /**
     * Replaced whole by parseCachedFeed and by the first successful loadFeed response. Later pages
     * reach the same instance through addData or setNewData.
     */
    var lookingAdapter: LookingForAdapter? = null
    var filterTypeAdapter: SlotsTimeFilterAdapterKt? = null
    /**
     * Backing list given to the adapter on the first successful page. Forced refreshes clear and
     * refill it, and its emptiness after each response decides whether the empty state is shown.
     */
    val lookingList = ArrayList<LookingFor>()
    /**
     * Chip models for the post type row. parseCachedFeed rebuilds them from cached JSON and
     * fetchLookingTypeFilters rebuilds them from the server; syncFilterChecks rewrites their
     * isCheck flags from lookingTypeId.
     */
    private val filterModels = ArrayList<FilterModel>()

    /**
     * Last successful feed response; null means no page has loaded yet. While it is null, loadFeed
     * shows the progress bar and a success builds a fresh adapter. Its page data drives
     * onLoadMoreRequested.
     */
    private var lastResponse: BaseResponse? = null
    private var isLoading = false
    /**
     * Cleared when a request starts and set again after an error response or a successful parse.
     * onLoadMoreRequested and endLoadMore read it.
     */
    private var hasMore = false
    /**
     * Sent with every getLookingForFeed request as the number of items asked for.
     */
    private val pageSize = 20
    /**
     * Epoch millis of the last reload started by onRefresh or refreshIfStale; 0 means none yet.
     * Either method reloads only when it is 0 or at least 10000 ms old. Example: a refresh at
     * t=5000 followed by a pull at t=12000 is 7000 ms apart and is ignored, while a pull at
     * t=15000 reloads.
     */
    private var lastRefreshTime: Long = 0
    private var scrollToTopPending = false

    // Cached feed and filter type JSON
    private var feedJson: String = ""
    /**
     * parseCachedFeed fills both from SharedPrefs. The emptiness of feedJson is sent as the last
     * argument of getLookingForFeed, and an empty filterJson makes onCitySelected fetch the type
     * filters.
     */
    private var filterJson: String = ""

    // Filter state
    private var filterCount: Int = 1
    /**
     * filterCount above starts at 1 and feeds the menu badge, the "+ N more" header suffix and the
     * choice of empty-state button. filterValue is exchanged with FilterCommonActivity under
     * "extra_filter_value". Its lookingTypeId decides which chips start checked when the chip list
     * is built, and resetFilter replaces it with a value whose fields are all null.
     */
    var filterValue: FilterValue? = null
        private set
    /**
     * Comma-separated id lists sent to getLookingForFeed. The five-argument loadFeed overwrites
     * all three before it delegates, and the first id in cityIds names the city shown in the
     * location header.
     */
    private var cityIds: String? = null
    private var lookingTypeId: String? = null
    private var ballTypes: String? = null

    /**
     * Computed by updateHeaderText and passed to setCityHeader, which writes only the location
     * text to the view.
     */
    private var dateHeader: String = ""
    private var locationHeader: String = ""

    /**
     * Taken from the action view of the action_filter menu item. setFilterCount does nothing until
     * onCreateOptionsMenu has set filterCountView.
     */
    private var menuActionView: View? = null
    private var filterCountView: TextView? = null
    /**
     * Current showcase overlay. Each tutorial hides the previous overlay before it replaces this
     * reference.
     */
    private var helpOverlay: ShowcaseViewBuilder? = null

    /**
     * Its string form is compared with cityIds in the loadFeed error branch. The setter is private
     * and this class does not assign it, so its value here is -1.
     */
    var selectedIndex = -1
        private set

    /**
     * Handles the FilterCommonActivity result. On RESULT_OK with data, it copies the filter value
     * and count, mirrors the id lists into the fields, redraws the filter UI and reloads page one
     * with the progress bar shown. A cancelled result or null data leaves all filter state
     * untouched.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data ?: return@registerForActivityResult
                filterCount = 0
                filterValue = data.getParcelableExtra("extra_filter_value")
                // The badge number is the count that FilterCommonActivity returns, not a count of
                // the ids taken here.
                filterCount = data.extras!!.getInt("extra_filter_count")
                cityIds = filterValue?.cityIds
                lookingTypeId = filterValue?.lookingTypeId
                ballTypes = filterValue?.ballTypes
                refreshFilterUi()
                // The four-argument overload is used, so the cityIds, lookingTypeId and ballTypes
                // just assigned are sent as they stand.
                loadFeed(null, null, forceRefresh = true, showProgress = true)
            }
        }

    /**
     * Shared by the add-post button, the post card and the action_my_post item. On RESULT_OK, a
     * LookingPostAddPopUp under "extra_post_add_response" goes to showGraphicPopup. Any other
     * result scrolls to the top, which can start a stale refresh.
     */
    private val postLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null && data.hasExtra("extra_post_add_response")) {
                    // On API 33 and above the typed getParcelable overload is used. Older releases
                    // use the deprecated untyped call with as?, so a value of another type becomes
                    // null and leads to scrollToTop.
                    val addResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.extras?.getParcelable(
                            "extra_post_add_response",
                            LookingPostAddPopUp::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.extras?.getParcelable<Parcelable>(
                            "extra_post_add_response",
                        ) as? LookingPostAddPopUp
                    }
                    if (addResponse != null) {
                        showGraphicPopup(addResponse)
                    } else {
                        scrollToTop()
                    }
                } else {
                    scrollToTop()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers the fragment for onCreateOptionsMenu and onOptionsItemSelected callbacks.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here (attachToParent false); the fragment manager adds it to
        // the container.
        binding = LookingForBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, pending callbacks find null and skip their view updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        // Shows any cached feed at once. forceRefresh is false here, so an empty cache leaves the
        // view as it is instead of showing the empty state. No feed request starts here:
        // onCitySelected, the filter result, chip taps, resetFilter, pull-to-refresh and
        // scrollToTop start loads in this class.
        parseCachedFeed(0, false)
    }

    /**
     * Shows the cached feed and filter types, if any; otherwise shows the empty state when [forceRefresh] is set.
     */
    private fun parseCachedFeed(source: Int, forceRefresh: Boolean) {
        // source is only forwarded to showEmptyState as its code, so an error code from loadFeed
        // selects the matching empty-state variant.
        val shared = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)

        feedJson = shared.getString("pref_looking_feed_data")
        filterJson = shared.getString("pref_looking_feed_filter_data")

        if (!AppUtils.isEmptyString(feedJson)) {
            try {
                val cachedItems = ArrayList<LookingFor>()
                val cachedArray = JSONArray(feedJson)
                Logger.log("old data $cachedArray")
                for (idx in 0 until cachedArray.length()) {
                    val cachedItem = cachedArray.getJSONObject(idx)
                    val item = LookingFor(cachedItem)
                    // Entries with itemType 0 are dropped, the same rule the live response follows
                    // in loadFeed.
                    if (item.itemType != 0) {
                        cachedItems.add(item)
                    }
                }
                // The adapter wraps a separate cachedItems list, so lookingList is not touched.
                // Unlike the live first page, no action listener or load-more listener is attached
                // to it.
                val adapter = LookingForAdapter(R.layout.item_both_side_swipe, cachedItems)
                lookingAdapter = adapter
                binding?.dashboardList?.adapter = adapter
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (!AppUtils.isEmptyString(filterJson)) {
                val cachedFilterArray = JSONArray(filterJson)
                filterModels.clear()
                for (idx in 0 until cachedFilterArray.length()) {
                    val item = FilterModel()
                    try {
                        item.id = cachedFilterArray.optJSONObject(idx).optString("type_id")
                        item.name = cachedFilterArray.optJSONObject(idx).optString("type")
                        item.labelValue = cachedFilterArray.optJSONObject(idx).optString("type_short_label")
                        item.isCheck = false
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }
                    // A chip starts checked when its id appears in the comma list. For example,
                    // "3,7" checks the chips whose ids are "3" and "7".
                    if (!AppUtils.isEmptyString(filterValue?.lookingTypeId)) {
                        val t = filterValue?.lookingTypeId?.split(",")!!.toTypedArray()
                        if (listOf(*t).contains(item.id)) {
                            item.isCheck = true
                        }
                    }
                    // filterModels is cleared before the loop, so each call rebuilds the cached
                    // types.
                    filterModels.add(item)
                }
                // A new chip adapter is created and attached on each call.
                filterTypeAdapter = SlotsTimeFilterAdapterKt(R.layout.raw_slots_time_filter, filterModels)
                binding?.typeFilterList?.adapter = filterTypeAdapter
            }
        } else if (forceRefresh) {
            showEmptyState(true, "", source)
        }
    }

    private fun setupRecyclerView() {
        val lm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.dashboardList?.layoutManager = lm
        // The list gets 6 dp of side padding and 4 dp at the bottom, converted to pixels for the
        // current display.
        binding?.dashboardList?.setPadding(
            AppUtils.dpToPx(activity, 6),
            0,
            AppUtils.dpToPx(activity, 6),
            AppUtils.dpToPx(activity, 4),
        )
        // No item animator, so adapter swaps and notifyDataSetChanged do not animate. loadFeed
        // clears it again after each response.
        binding?.dashboardList?.itemAnimator = null
        // Pull-to-refresh calls onRefresh on this fragment; the colour list sets the spinner
        // colours.
        binding?.swipeRefresh?.setOnRefreshListener(this)
        binding?.swipeRefresh?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color,
            R.color.orange_dark,
            R.color.blue,
        )
        binding?.swipeRefresh?.visibility = View.VISIBLE

        if (!NorviRex.getInstance().isLoggedOut) {
            NorviRex.getInstance().currentUser
            binding?.whatLookingFor?.text = getString(R.string.what_are_you_looking_for)
        } else {
            binding?.whatLookingFor?.text = getString(R.string.what_are_you_looking_for)
        }
    }

    private fun setupListeners() {
        // Handles taps on the feed. Child-view taps come through onItemChildClick and whole-row
        // taps through onSimpleItemClick, and posts marked isClosed ignore both.
        binding?.dashboardList?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                Logger.log("onItemChildClick ")
                if (adapter == null) return
                // position indexes the data of whichever adapter is attached, which is the
                // cachedItems list when the cached adapter is showing.
                val looking = adapter.data?.get(position) as LookingFor?

                if (looking?.isClosed!!)
                    return

                // The player image opens the poster's profile and the share icon shares shareText.
                // The foreground view or the tap-info text runs onLookingItemClick, and other
                // child ids do nothing.
                when (view!!.id) {
                    R.id.imgPlayer -> {
                        AppUtils.openPlayerProfile(
                            activity!! as AppCompatActivity,
                            looking?.userId!!,
                            null,
                            null,
                        )
                    }
                    R.id.ivShare -> {
                        AppUtils.shareImage(
                            activity,
                            null,
                            "text/plain",
                            "Share via",
                            looking!!.shareText,
                            true,
                            looking.type,
                            looking.userName,
                        )
                    }

                    R.id.foregroundView,
                    R.id.tvTapInFo,
                    -> {
                        onLookingItemClick(looking!!)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Logger.log("onSimpleItemClick ")
                // Returns while no adapter has been created in this fragment.
                lookingAdapter ?: return
                val item = adapter.data?.get(position) as LookingFor?

                if (item?.isClosed!!)
                    return

                onLookingItemClick(item!!)
            }
        })

        // Chip taps toggle one post type, recompute lookingTypeId from every checked chip, redraw
        // the filter UI and reload page one.
        binding?.typeFilterList?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                (adapter as SlotsTimeFilterAdapterKt).toggleItemChecked(position)
                // Keep count in sync with what's visibly selected
                if (filterValue == null) buildFilterValue()
                // Removes the ids counted before the tap; collectTypeIds then adds one for each
                // chip now checked. Example: filterCount 2 with lookingTypeId "4" drops to 1, and
                // if two chips are now checked it rises to 3.
                filterCount -= (filterValue?.lookingTypeId?.split(",")?.size ?: 0)
                // collectTypeIds returns null when no chip is checked, which clears the type
                // filter.
                filterValue?.lookingTypeId = collectTypeIds(adapter.data)
                lookingTypeId = filterValue?.lookingTypeId
                refreshFilterUi()
                loadFeed(null, null, forceRefresh = true, showProgress = true)
                // Invalidating the menu reruns onCreateOptionsMenu, which reapplies the badge
                // count.
                activity?.invalidateOptionsMenu()
                try {
                    // Analytics failures are only printed and do not affect the filter change
                    // already made.
                    val filterModel = adapter.data[position]
                    AnalyticsTracker.getInstance(requireActivity()).logEvent(
                        "looking_list_filter",
                        "post_type",
                        filterModel.labelValue,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Logged-out users get the login prompt. Otherwise MyLookingForPostListActivityKt opens
        // through postLauncher, so its result reaches the postLauncher callback.
        binding?.addPostButton?.setOnClickListener {

            if (NorviRex.getInstance().isLoggedOut) {
                AppUtils.showLoginPrompt(activity)
            } else {
                val intent = Intent(activity, MyLookingForPostListActivityKt::class.java)
                postLauncher.launch(intent)
                AppUtils.applyActivityTransition(activity, true)

                try {
                    AnalyticsTracker.getInstance(requireActivity()).logEvent("looking_for_my_active_posts_click")
                } catch (eventEx: Exception) {
                    eventEx.printStackTrace()
                }
            }
        }

        // Click "LOCATION IN THE SQUARE" to open location filter
        binding?.postLocation?.setOnClickListener {

            openFilter()

        }

        // Post card tap opens "Looking For Post" screen
        binding?.postCard?.setOnClickListener {
            if (NorviRex.getInstance().isLoggedOut) {
                AppUtils.showLoginPrompt(activity)
            } else {
                val intent = Intent(activity, LookingForPostActivity::class.java)
                postLauncher.launch(intent)
                AppUtils.applyActivityTransition(activity, true)


                try {
                    AnalyticsTracker.getInstance(requireActivity()).logEvent("looking_for_click")
                } catch (eventEx: Exception) {
                    eventEx.printStackTrace()
                }
            }
        }

        // The button's current label decides its action. The go_to_my_match label, which
        // showEmptyState sets for code 1998, opens ExploreHomeActivityKt on MATCHES. Otherwise a
        // positive filterCount resets the filters, and zero acts like a tap on the post card.
        binding?.emptyState?.btnAction?.setOnClickListener {
            if (binding?.emptyState?.btnAction?.text.toString() == getString(R.string.go_to_my_match)) {
                val intent = Intent(activity, ExploreHomeActivityKt::class.java)
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
                return@setOnClickListener
            }
            if (filterCount > 0) {
                resetFilter()
            } else {
                binding?.postCard?.callOnClick()
            }
        }

        // A tap on the image resets the filters whatever filterCount is.
        binding?.emptyState?.ivImage?.setOnClickListener {
            resetFilter()
        }
    }

    /**
     * Uses the white menu variant when the host is ExploreHomeActivityKt. Search and my-post are
     * hidden and chat is shown. The filter item uses a custom action view whose click opens the
     * filter screen and whose txtCount view shows the badge.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (activity is ExploreHomeActivityKt)
            inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        else
            inflater.inflate(R.menu.menu_home_seach_filter, menu)

        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_my_post).isVisible = false
        menu.findItem(R.id.action_chat_msg).isVisible = true
        val filterItem = menu.findItem(R.id.action_filter)
        menuActionView = filterItem.actionView
        filterCountView = menuActionView?.findViewById<View>(R.id.txtCount) as TextView
        menuActionView?.setOnClickListener {
            openFilter()
        }
        // Reapplies the current count each time the menu is rebuilt, for example after
        // invalidateOptionsMenu.
        setFilterCount(filterCount)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // action_my_post repeats the add-post button flow, although onCreateOptionsMenu hides
            // that item. Every selection falls through to super and returns its result.
            R.id.action_chat_msg -> openChat()

            R.id.action_my_post -> {
                if (NorviRex.getInstance().isLoggedOut) {
                    AppUtils.showLoginPrompt(activity)
                } else {
                    val intent = Intent(activity, MyLookingForPostListActivityKt::class.java)
                    postLauncher.launch(intent)
                    AppUtils.applyActivityTransition(activity, true)
                    try {
                        AnalyticsTracker.getInstance(requireActivity()).logEvent("looking_for_my_active_posts_click")
                    } catch (eventEx: Exception) {
                        eventEx.printStackTrace()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A count of 0 hides the badge; any other value shows it, for example 3 shows "3".
     */
    private fun setFilterCountText(count: Int) {
        if (count == 0) {
            filterCountView?.visibility = View.GONE
        } else {
            filterCountView?.visibility = View.VISIBLE
            filterCountView?.text = count.toString()
        }
    }

    /**
     * Does nothing before onCreateOptionsMenu. Otherwise the text change is posted through
     * MainThreadRunner instead of being set directly.
     */
    fun setFilterCount(count: Int) {
        if (filterCountView != null) {
            MainThreadRunner.post {
                setFilterCountText(count)
            }
        }
    }

    /**
     * Sends the current filterValue, which may be null, with filter type LOOKING_FOR and a title.
     * The result comes back through filterLauncher.
     */
    private fun openFilter() {
        val intent = Intent(activity, FilterCommonActivity::class.java)
        intent.putExtra("extra_filter_value", filterValue)
        intent.putExtra("filterType", "LOOKING_FOR")
        intent.putExtra("activity_title", getString(R.string.looking_filter_title))
        filterLauncher.launch(intent)
        activity?.overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Logged-out users get the login prompt. A tap on the user's own post routes through
     * showRelevantPopup. For another user's post, a non-empty comment opens LookingForBottomSheet
     * and an empty one goes straight to the contact confirmation.
     */
    private fun onLookingItemClick(item: LookingFor) {
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showLoginPrompt(activity)
            return
        }
        if (item.userId!! == NorviRex.getInstance().currentUser.userId) {
            showRelevantPopup(item)
            return
        }
        if (item.userId!! != NorviRex.getInstance().currentUser.userId) {
            Logger.log("Comment " + item.comment)
            if (!AppUtils.isEmptyString(item.comment)) {
                val fm: FragmentManager = childFragmentManager
                // The sheet is shown in childFragmentManager with the post under
                // "extra_looking_data" and can be dismissed by the user.
                val alertDialog: LookingForBottomSheet = LookingForBottomSheet.newInstance()
                val args = Bundle()
                args.putParcelable("extra_looking_data", item)
                alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                alertDialog.arguments = args
                alertDialog.isCancelable = true
                alertDialog.show(fm, "fragment_alert")
            } else {
                showContactConfirm(item)
            }
        }

    }

    fun showContactConfirm(item: LookingFor?) {
        try {
            val tracker = AnalyticsTracker.getInstance(requireActivity())

            tracker.logEvent("looking_for_card_action", "activity type", "CTA")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log("How " + item?.howToContact)
        val dialogClickListener =

            DialogInterface.OnClickListener { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        contactUser(item!!)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }
        AppUtils.showAlertDialog(
            activity,
            getString(R.string.important_notes),
            getString(R.string.looking_note).replace("*", "", false),
            getString(R.string.i_agree),
            getString(R.string.btn_cancel),
            dialogClickListener,
            false,
        )
    }


    /**
     * Called by LookingForAdapter through ActionListener. The listener is registered only on the
     * adapter built for the live first page.
     */
    override fun onShareClick(item: LookingFor, position: Int) {
        AppUtils.shareImage(
            activity,
            null,
            "text/plain",
            "Share via",
            item.shareText,
            true,
            item.type,
            item.userName,
        )

        try {
            val tracker = AnalyticsTracker.getInstance(requireActivity())

            tracker.logEvent("looking_for_card_action", "activity type", "Share")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onProfileClick(item: LookingFor, position: Int) {
        // Redraws every card before opening the poster's profile.
        lookingAdapter?.notifyDataSetChanged()
        AppUtils.openPlayerProfile(requireActivity() as AppCompatActivity, item.userId!!, null, null)

        try {
            val tracker = AnalyticsTracker.getInstance(requireActivity())
            tracker.logEvent("looking_for_card_action", "activity type", "Profile")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logged-out users get a toast here, not the login prompt that other actions show.
     */
    private fun openChat() {
        if (NorviRex.getInstance().isLoggedOut) {
            ToastUtils.showToast(activity, getString(R.string.please_login_msg))
        } else {
            try {
                AnalyticsTracker.getInstance(activity)
                    .logEvent(
                        "chat_button_click",
                        "userid",
                        NorviRex.getInstance().currentUser.userId.toString(),
                    )
            } catch (analyticsException: Exception) {
                analyticsException.printStackTrace()
            }
            startActivity(Intent(activity, ChatUserModulesActivity::class.java))
        }
    }

    /**
     * Returns without a request when both "pref_get_my_relavent_post" and
     * "pref_key_looking_filter_help" are true. Otherwise the response is parsed with Gson, and the
     * popup is shown only while "pref_get_my_relavent_post" is still false.
     * showRelevantPopupResult sets that flag after it shows a relevant popup. loadFeed calls this
     * on a first page for logged-in users with no type filter.
     */
    private fun fetchMyRelevantPosts() {
        if (SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME).getBoolean("pref_get_my_relavent_post", false)
            && SharedPrefs.getInstance(
                    activity,
                    PrefKeys.SHARED_PREF_NAME,
                ).getBoolean("pref_key_looking_filter_help", false)
        ) {
            return
        }
        val call = NorviRex.apiService.getMyRelaventPostData(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().currentUser!!.accessToken,
        )
        ApiClient.enqueue("getMyRelaventPostData", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // Drops the response once the fragment is detached, before any activity or view
                // access.
                if (!isAdded) return
                if (errorResponse != null) {
                    Logger.log("err $errorResponse")
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.log("getMyRelaventPostData onApiResponse: $jsonObject")
                    if (jsonObject != null) {
                        val gson = Gson()
                        val postAddPopUp = gson.fromJson(jsonObject.toString(), LookingPostAddPopUp::class.java)
                        if (!SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
                                .getBoolean("pref_get_my_relavent_post", false) && postAddPopUp != null
                        ) {
                            showRelevantPopupResult(postAddPopUp)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * When isRelevant is 1, shows a nudge dialog. The negative button checks the post-location
     * help and scrolls to the top. The positive button sets the help flag, routes by post type,
     * then scrolls. Any other isRelevant shows the message, if there is one, as an alert and
     * scrolls to the top.
     */
    private fun showGraphicPopup(addResponse: LookingPostAddPopUp) {
        Logger.log(addResponse.cityIds)
        Logger.log("isRelevant " + addResponse.cityIds!!.size)
        if (addResponse.isRelevant != null && addResponse.isRelevant == 1) {
            val onClickListener = View.OnClickListener { view ->
                when (view.id) {
                    R.id.btnNegative -> {
                        maybeShowPostLocationHelp()
                        scrollToTop()
                    }

                    R.id.btnPositive -> {
                        val shared = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
                        shared.putBoolean("pref_kay_looking_my_post_enable_help", true)

                        // team, player, match, tournament and teams_for_tournament open the
                        // relevant post list. ground opens the booking list only when
                        // isRedirectBmg is 1. Every other type, including ground without that
                        // flag, opens the ecosystem listing.
                        if (addResponse.type.equals("team", ignoreCase = true) ||
                            addResponse.type.equals("player", ignoreCase = true) ||
                            addResponse.type.equals("match", ignoreCase = true) ||
                            addResponse.type.equals("tournament", ignoreCase = true) ||
                            addResponse.type.equals("teams_for_tournament", ignoreCase = true)
                        ) {
                            val intent = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
                            // Example: cityIds [12, 45] become "12,45". Only the first ground id
                            // is passed, or "" when the list is empty.
                            intent.putExtra("city_id", joinIds(addResponse.cityIds!!))
                            if (addResponse.groundIds!!.isEmpty()) {
                                intent.putExtra("extra_ground_id", "")
                            } else {
                                intent.putExtra("extra_ground_id", addResponse.groundIds!![0].toString())
                            }
                            intent.putExtra("extra_post_type", addResponse.type)
                            startActivity(intent)
                        } else if (addResponse.type.equals("ground", ignoreCase = true) &&
                            addResponse.isRedirectBmg != null && addResponse.isRedirectBmg == 1
                        ) {
                            val intent = Intent(activity, BookAGroundListActivityKt::class.java)
                            intent.putExtra("isFromSource", "LOOKING_POST")
                            if (addResponse.cityIds != null && addResponse.cityIds!!.isNotEmpty()) {
                                // Only the first city id is passed, and only when the list is
                                // present and non-empty.
                                intent.putExtra("city_id", addResponse.cityIds!![0])
                            }
                            startActivity(intent)
                            AppUtils.applyActivityTransition(activity, true)
                        } else {
                            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
                            intent.putExtra("ecosystemType", addResponse.type)
                            startActivity(intent)
                            AppUtils.applyActivityTransition(activity, true)
                        }
                        scrollToTop()
                    }
                }
            }
            AppUtils.showNudgeDialog(
                activity,
                R.drawable.modal_graphic,
                "",
                addResponse.message,
                addResponse.primaryButtonText,
                addResponse.secondaryButtonText,
                onClickListener,
            )
        } else {
            // A null message skips the alert but still scrolls to the top.
            addResponse.message?.let {
                activity?.let { it1 -> ToastUtils.showAlert(it1, "", it) }
            }
            scrollToTop()
        }
    }

    /**
     * Uses the same type routing as the positive button in showGraphicPopup, keyed on typeLabel,
     * but shows no dialog and does not scroll.
     */
    private fun showRelevantPopup(item: LookingFor) {
        try {
            val tracker = AnalyticsTracker.getInstance(requireActivity())
            tracker.logEvent("looking_show_relevant", "post_type", item.typeLabel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (item.typeLabel.equals("team", ignoreCase = true) ||
            item.typeLabel.equals("player", ignoreCase = true) ||
            item.typeLabel.equals("match", ignoreCase = true) ||
            item.typeLabel.equals("tournament", ignoreCase = true) ||
            item.typeLabel.equals("teams_for_tournament", ignoreCase = true)
        ) {
            val intent = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
            intent.putExtra("city_id", joinIds(item.cityIds!!))
            if (item.groundIds!!.isEmpty()) {
                intent.putExtra("extra_ground_id", "")
            } else {
                intent.putExtra("extra_ground_id", item.groundIds!![0].toString())
            }
            intent.putExtra("extra_post_type", item.typeLabel)
            startActivity(intent)
        } else if (item.typeLabel.equals("ground", ignoreCase = true) &&
            item.isRedirectBmg != null && item.isRedirectBmg == 1
        ) {
            val intent = Intent(activity, BookAGroundListActivityKt::class.java)
            intent.putExtra("isFromSource", "LOOKING_POST")
            if (item.cityIds != null && item.cityIds!!.isNotEmpty()) {
                intent.putExtra("city_id", item.cityIds!![0])
            }
            startActivity(intent)
            AppUtils.applyActivityTransition(activity, true)
        } else {
            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
            intent.putExtra("ecosystemType", item.typeLabel)
            startActivity(intent)
            AppUtils.applyActivityTransition(activity, true)
        }
    }

    /**
     * Shows the dialog only when isRelevant is 1, greeting the current user by name; the positive
     * button leads to onPostAddConfirmed. The shown flag is written right after the dialog opens,
     * whichever button is pressed later.
     */
    private fun showRelevantPopupResult(addResponse: LookingPostAddPopUp) {
        Logger.log(addResponse.cityIds)
        Logger.log("isRelevant " + addResponse.cityIds!!.size)
        if (addResponse.isRelevant != null && addResponse.isRelevant == 1) {
            val onClickListener = View.OnClickListener { view ->
                if (view.id == R.id.btnPositive) {
                    onPostAddConfirmed(addResponse)
                }
            }
            AppUtils.showRelevantDialog(
                activity,
                addResponse.icon,
                true,
                addResponse.color,
                getString(R.string.hi_name, NorviRex.getInstance().currentUser.name),
                addResponse.message,
                addResponse.primaryButtonText,
                addResponse.secondaryButtonText,
                onClickListener,
            )
            SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
                .putBoolean("pref_get_my_relavent_post", true)
        }
    }

    /**
     * Public entry that runs the same path as a post the user has just added.
     */
    fun onPostAddConfirmed(response: LookingPostAddPopUp) {
        handlePostAdded(response)
    }

    /**
     * Makes the returned typeId the only type filter, adds one to the badge count, redraws so the
     * chips reflect the new type, and reloads keeping the city and ball filters.
     */
    private fun handlePostAdded(response: LookingPostAddPopUp?) {
        lookingTypeId = response?.typeId
        filterCount += 1
        refreshFilterUi()
        loadFeed(cityIds, lookingTypeId, ballTypes, forceRefresh = true, showProgress = true)
    }

    /**
     * Jumps to the first item, then posts refreshIfStale on the refresh layout's message queue so
     * the stale check runs after the pending layout. Does nothing once the binding is gone.
     */
    fun scrollToTop() {
        val b = binding ?: return
        if (b.dashboardList != null) {
            scrollToTopPending = true
            b.dashboardList.scrollToPosition(0)
            b.swipeRefresh.post {
                refreshIfStale(b)
            }
        }
    }

    /**
     * Older request-code path for REQUEST_CODE_POST_ADD, handled like postLauncher but read with
     * getParcelableExtra. Null data is ignored without scrolling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_POST_ADD) {
            if (data != null) {
                val response: LookingPostAddPopUp? = data.getParcelableExtra("extra_post_add_response")
                if (response != null) {
                    showGraphicPopup(response)
                } else {
                    scrollToTop()
                }
            }
        }
    }

    fun setCityHeader(dateTitle: String?, locationTitle: String) {
        // ORs the underline flag into the existing paint flags, so repeated calls keep the other
        // flags and the underline. Only locationTitle is written to the view.
        binding?.postLocation?.paintFlags = binding?.postLocation?.paintFlags?.or(Paint.UNDERLINE_TEXT_FLAG)!!
        binding?.postLocation?.text = locationTitle
    }

    /**
     * With filterCount 0, both headers use their default strings. Otherwise the date header shows
     * the type name when type ids are set and the location header comes from
     * buildLocationSubtitle.
     */
    private fun updateHeaderText() {
        if (filterCount == 0) {
            dateHeader = getString(R.string.today_post_in, "")
            locationHeader = getString(R.string.location_in_square)
        } else {
            if (!AppUtils.isEmptyString(filterValue?.lookingTypeId)) {
                Logger.log("selectedCity----- " + filterValue?.lookingTypeName)
                dateHeader = filterValue?.lookingTypeName.toString()
            } else {
                dateHeader = getString(R.string.today_post_in, "")
            }
            locationHeader = buildLocationSubtitle()
        }
    }

    /**
     * Looks up the first id in cityIds in localStore. Example: cityIds "12,30" with filterCount 3
     * gives the name of city 12 followed by " + 2 more". A null cityIds with filterCount 2 gives
     * the location_in_square text followed by " + 2 more".
     */
    private fun buildLocationSubtitle(): String {
        val selectedCity = cityIds?.split(",")?.let {
            if (it.isNotEmpty()) NorviRex.getInstance().localStore.getCityName(it[0].toInt()) else ""
        } ?: ""
        Logger.log("selectedCity $selectedCity")
        if (selectedCity.isBlank()) {
            return getString(R.string.location_in_square) + " + " + filterCount + " more"
        }
        val moreSuffix = if (filterCount > 1) " + ${filterCount - 1} more" else ""
        return "$selectedCity$moreSuffix"
    }

    /**
     * With no network, it stops the spinner and shows an error. While a request is running, it
     * only stops the spinner. Otherwise it reloads page one without the progress bar when this is
     * the first refresh or the last one is at least 10 s old, and in any other case it just stops
     * the spinner.
     */
    override fun onRefresh() {
        if (!AppUtils.isNetworkAvailable(activity)) {
            binding?.swipeRefresh?.isRefreshing = false
            activity?.let {
                ToastUtils.showError(it, getString(R.string.alert_no_internet_found))
            }
            return
        }
        if (isLoading) {
            binding?.swipeRefresh?.isRefreshing = false
            return
        }
        if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000L) {
            lastRefreshTime = System.currentTimeMillis()
            loadFeed(null, null, forceRefresh = true, showProgress = false)
        } else if (lastRefreshTime == 0L) {
            lastRefreshTime = System.currentTimeMillis()
            loadFeed(null, null, forceRefresh = true, showProgress = false)
        } else {
            binding?.swipeRefresh?.isRefreshing = false
        }
    }

    // Reloads the feed when it was never loaded or the last refresh is at least ten seconds old.
    private fun refreshIfStale(b: LookingForBinding) {
        if (isLoading) return
        if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000L) {
            // Turns the spinner on itself because this path is not started by a pull. Within 10 s
            // of the last refresh it does nothing.
            b.swipeRefresh.isRefreshing = true
            lastRefreshTime = System.currentTimeMillis()
            loadFeed(null, null, forceRefresh = true, showProgress = false)
        } else if (lastRefreshTime == 0L) {
            b.swipeRefresh.isRefreshing = true
            lastRefreshTime = System.currentTimeMillis()
            loadFeed(null, null, forceRefresh = true, showProgress = false)
        }
    }

    /**
     * Redraws the header, the badge and the chip checks in that order; it does not load the feed.
     */
    fun refreshFilterUi() {
        updateHeaderText()
        setCityHeader(dateHeader, locationHeader)
        setFilterCount(filterCount)
        syncFilterChecks()
    }

    /**
     * With a non-empty lookingTypeId, a chip is checked exactly when its id is in the comma list;
     * for example "2,5" checks chips "2" and "5" and unchecks the rest. An empty or null value
     * unchecks every chip.
     */
    private fun syncFilterChecks() {
        if (!lookingTypeId.isNullOrEmpty()) {
            for (i in filterModels.indices) {
                filterModels[i].isCheck = lookingTypeId!!.split(",").contains(filterModels[i].id)
            }
            filterTypeAdapter?.notifyDataSetChanged()
        } else {
            filterTypeAdapter?.uncheckAll()
        }
    }

    /**
     * Also adds one to filterCount for each checked chip. Returns the checked ids joined by commas
     * in list order, or null when none is checked. Example: chips 1 (checked), 2 (unchecked) and 5
     * (checked) give "1,5" and raise filterCount by 2.
     */
    private fun collectTypeIds(list: List<FilterModel>?): String? {
        var typeId: String? = null
        if (list != null && list.isNotEmpty()) {
            for (i in list.indices) {
                val filterModel = list[i]
                if (filterModel.isCheck) {
                    filterCount++
                    typeId = if (AppUtils.isEmptyString(typeId)) {
                        filterModel.id
                    } else {
                        "$typeId,${filterModel.id}"
                    }
                }
            }
            Logger.log("IDS $typeId")
        }
        return typeId
    }

    /**
     * An empty list gives "". Example: [3] gives "3" and [3, 8] gives "3,8".
     */
    private fun joinIds(ids: List<Int>): String {
        var result = ""
        for (i in ids.indices) {
            result = if (i == 0) {
                ids[i].toString()
            } else {
                "$result,${ids[i]}"
            }
        }
        return result
    }

    /**
     * Builds a new filter value from the three id fields. It runs when a chip is tapped with no
     * filter value and at the end of resetFilter.
     */
    private fun buildFilterValue() {
        filterValue = FilterValue().apply {
            cityIds = this@LookingForFragment.cityIds
            lookingTypeId = this@LookingForFragment.lookingTypeId
            ballTypes = this@LookingForFragment.ballTypes
        }
    }

    /**
     * The badge and header are redrawn before the ids are cleared, so syncFilterChecks still sees
     * the old lookingTypeId; the uncheckAll call below clears the chips. The reload sends all
     * filters as null and keeps the progress bar hidden.
     */
    private fun resetFilter() {
        filterCount = 0
        refreshFilterUi()
        cityIds = null
        lookingTypeId = null
        ballTypes = null
        filterValue = null
        buildFilterValue()
        filterTypeAdapter?.uncheckAll()
        loadFeed(cityIds, lookingTypeId, ballTypes, forceRefresh = true, showProgress = false)
    }

    private fun contactUser(model: LookingFor) {
        // howToContact must be non-null and match "call", "whatsapp" or "NORVIREX DM" ignoring
        // case; any other value does nothing.
        if (model.howToContact!!.equals("call", ignoreCase = true)) {
            try {
                // Country code and number are joined with no separator. If no activity accepts the
                // intent, the exception is caught and a device-not-supported error is shown.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + model.countryCode + model.mobile))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                activity?.let {
                    ToastUtils.showError(it, getString(R.string.error_device_not_supported))
                }
            }
        } else if (model.howToContact!!.equals("whatsapp", ignoreCase = true)) {
            // An empty contactMessageText falls back to the default looking_for_contact_text.
            if (model.contactMessageText.isNullOrEmpty()) {
                AppUtils.openWhatsApp(activity, getString(R.string.looking_for_contact_text), model.countryCode + model.mobile)
            } else {
                AppUtils.openWhatsApp(activity, model.contactMessageText, model.countryCode + model.mobile)
            }
        } else if (model.howToContact!!.equals("NORVIREX DM", ignoreCase = true)) {
            // Opens the in-app chat with the poster's id and a prefilled message, using the same
            // fallback text as WhatsApp.
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("playerId", model.userId)
            intent.putExtra("isFromSource", "looking_for")
            if (model.contactMessageText.isNullOrEmpty()) {
                intent.putExtra("extra_message", getString(R.string.looking_for_contact_text))
            } else {
                intent.putExtra("extra_message", model.contactMessageText)
            }
            startActivity(intent)
        }
    }

    /**
     * With show false, the list is visible and the empty state hidden. With show true, the list is
     * hidden, msg becomes the title, the detail is hidden and the button is shown. Code 1998 then
     * swaps the title for the server-down text, hides the image and labels the button
     * go_to_my_match, which the button listener checks. Any other code shows the blank-state image
     * and labels the button reset_filter when filterCount is above 0, or start_looking otherwise.
     */
    private fun showEmptyState(show: Boolean, msg: String, code: Int) {
        if (!show) {
            binding?.emptyState?.root?.visibility = View.GONE
            binding?.swipeRefresh?.visibility = View.VISIBLE
        } else {
            binding?.swipeRefresh?.visibility = View.GONE
            binding?.emptyState?.root?.visibility = View.VISIBLE
            binding?.emptyState?.tvTitle?.text = msg
            binding?.emptyState?.tvDetail?.visibility = View.GONE
            binding?.emptyState?.btnAction?.visibility = View.VISIBLE
            if (code == 1998) {
                binding?.emptyState?.tvTitle?.text = getString(R.string.looking_server_down_msg)
                binding?.emptyState?.ivImage?.visibility = View.GONE
                binding?.emptyState?.btnAction?.text = getString(R.string.go_to_my_match)
            } else {
                binding?.emptyState?.ivImage?.visibility = View.VISIBLE
                binding?.emptyState?.ivImage?.setImageResource(R.drawable.looking_for_blanstate_icon)
                if (filterCount > 0) {
                    binding?.emptyState?.btnAction?.text = getString(R.string.reset_filter)
                } else {
                    binding?.emptyState?.btnAction?.text = getString(R.string.start_looking)
                }
            }
        }
    }

    /**
     * Runs at most until the locations flag is set, and posts the tutorial 100 ms later against
     * the post location view.
     */
    private fun maybeShowLocationTutorial() {
        val shared = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
        if (shared.getBoolean("pref_kay_looking_locations_help", false)) return
        try {
            Handler().postDelayed({ showLocationTutorial(binding?.postLocation) }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the mini profile help has already been shown, it moves on to the location tutorial.
     * Otherwise it schedules the mini profile help on the first card 100 ms later, so each call
     * shows at most one tutorial.
     */
    fun maybeShowMiniProfileHelp() {
        val shared = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
        if (shared.getBoolean("pref_key_mini_profile_help", false)) {
            maybeShowLocationTutorial()
            return
        }
        try {
            Handler().postDelayed({ showFirstCardProfileHelp() }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Points the mini profile help at the player image of the first visible card.
    private fun showFirstCardProfileHelp() {
        val layoutManager = binding?.dashboardList?.layoutManager
        // When the first row is not laid out, nothing is shown. The mini profile flag is not
        // written either, because showMiniProfileTutorial writes it.
        if (binding?.dashboardList != null && layoutManager != null && layoutManager.findViewByPosition(0) != null) {
            val firstView = binding?.dashboardList?.layoutManager!!.findViewByPosition(0)!!
            showMiniProfileTutorial(firstView.findViewById<View>(R.id.imgPlayer))
        }
    }

    private fun maybeShowPostLocationHelp() {
        val shared = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
        if (shared.getBoolean("pref_kay_looking_my_post_locations_help", false)) return
        try {
            Handler().postDelayed({ }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLocationTutorial(view: View?) {
        val shared = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
        // The flag is written before the null check, so a null target still uses up the one-time
        // tutorial.
        shared.putBoolean("pref_kay_looking_locations_help", true)
        if (view == null) return
        // The language link opens language selection, hides the overlay and shows the tutorial
        // again. A tap on the target, Next or Skip hides it.
        val onShowcaseListener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    AppUtils.showLanguageSelection(activity)
                    dismissTutorial()
                    showLocationTutorial(view)
                }

                view.id -> {
                    dismissTutorial()
                    lookingList.isEmpty()
                }

                R.id.btnNext -> dismissTutorial()
                R.id.btnSkip -> dismissTutorial()
            }
        }
        helpOverlay?.hide()
        // Any earlier overlay was hidden on the line above; the new one is stored so
        // dismissTutorial can hide it later.
        helpOverlay = ShowcaseViewBuilder(activity, view).apply {
            setShowcaseShape(1)
            setTitle(AppUtils.getLocalizedString(activity, R.string.location_change))
            setDescription(AppUtils.getLocalizedString(activity, R.string.looking_location_change_help))
            setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language))
            addClickListenerOnView(R.id.tvShowCaseLanguage, onShowcaseListener)
            setHideOnTargetClick(view.id, onShowcaseListener)
            setShowcaseMargin(AppUtils.dpToPx(activity, -4))
        }.also { it.show() }
    }

    private fun showMiniProfileTutorial(view: View?) {
        val shared = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
        // The flag is written before the null check, so a null view also marks this help as shown.
        shared.putBoolean("pref_key_mini_profile_help", true)
        if (view == null) return

        // Same button handling as the location tutorial; the language path calls hide on
        // helpOverlay directly before showing the tutorial again.
        val onShowcaseListener = ShowcaseListener { id, _ ->
            when (id) {
                R.id.tvShowCaseLanguage -> {
                    AppUtils.showLanguageSelection(activity)
                    helpOverlay!!.hide()
                    showMiniProfileTutorial(view)
                }

                view.id -> {
                    dismissTutorial()
                }

                R.id.btnNext -> dismissTutorial()
                R.id.btnSkip -> dismissTutorial()
            }
        }

        helpOverlay?.hide()
        // Unlike the location tutorial, this overlay adds Next and Skip buttons, both wired to
        // dismissTutorial.
        helpOverlay = ShowcaseViewBuilder(activity, view).apply {
            setShowcaseShape(0)
            setTitle(AppUtils.getLocalizedString(activity, R.string.mini_profile_help_title))
            setDescription(AppUtils.getLocalizedString(activity, R.string.mini_profile_help_msg))
            setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language))
            addClickListenerOnView(R.id.tvShowCaseLanguage, onShowcaseListener)
            setHideOnTargetClick(view.id, onShowcaseListener)
            hasNextButton(true)
            hasSkipButton(true)
            setShowcaseMargin(AppUtils.dpToPx(activity, 4))
        }.also { it.show() }
    }

    private fun dismissTutorial() {
        // Hides the overlay but keeps the reference, so the next tutorial calls hide on it again
        // before replacing it.
        helpOverlay?.hide()
    }

    /** Counts, up to five times, that a first card was shown in the feed. */
    fun countCardSwipe() {
        var swipeCount = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME).getInt("pref_key_looking_card_swipe_count")
        Logger.log("count >>  $swipeCount")
        // Example: a stored count of 4 becomes 5, and later calls leave it at 5.
        if (swipeCount < 5) {
            try {
                // Counts only when a live adapter exists, lookingList has items and the first row
                // is already laid out. If the call comes before layout, it counts nothing.
                if (lookingAdapter != null && lookingList.isNotEmpty() &&
                    binding?.dashboardList != null &&
                    binding?.dashboardList?.layoutManager != null &&
                    binding?.dashboardList?.layoutManager!!.findViewByPosition(0) != null
                ) {
                    swipeCount += 1
                    SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
                        .putInt("pref_key_looking_card_swipe_count", swipeCount)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Stores the three filters and requests page one, but only while the fragment is added;
     * otherwise nothing happens.
     */
    fun loadFeed(cityIds: String?, lookingTypeId: String?, ballTypes: String?, forceRefresh: Boolean, showProgress: Boolean) {
        if (isAdded) {
            this.cityIds = cityIds
            this.lookingTypeId = lookingTypeId
            this.ballTypes = ballTypes
            loadFeed(null, null, forceRefresh, showProgress)
        }
    }

    /**
     * page and dateTime are null for page one; onLoadMoreRequested passes them from lastResponse.
     * The progress bar shows only before the first success, whatever showProgress is.
     */
    fun loadFeed(page: Long?, dateTime: Long?, forceRefresh: Boolean, showProgress: Boolean) {
        if (lastResponse == null) {
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.visibility = View.GONE
        }
        hasMore = false
        if (page == null && dateTime == null && forceRefresh) {
            scrollToTopPending = false
        }
        // isLoading stays true until the response is handled; onRefresh, refreshIfStale and
        // onLoadMoreRequested all skip while it is set.
        isLoading = true
        // Filters come from the fields as they are when the call is built. The last argument is
        // true when no feed is cached.
        val call = NorviRex.apiService.getLookingForFeed(
            AppUtils.getDeviceId(activity),
            NorviRex.getInstance().accessToken2,
            cityIds,
            lookingTypeId,
            ballTypes,
            page,
            dateTime,
            pageSize,
            AppUtils.isEmptyString(feedJson),
        )
        ApiClient.enqueue("getLookingForFeed", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                // On error, load more ends and hasMore is set true. When items are already listed
                // and this was not a forced load (a failed page append), the list is kept and the
                // method returns without touching the spinner.
                if (errorResponse != null) {
                    hasMore = true
                    isLoading = false
                    binding?.progressBar?.visibility = View.GONE
                    if (lookingAdapter != null) {
                        lookingAdapter?.loadMoreEnd(true)
                    }
                    if (lookingList.size > 0 && !forceRefresh) return
                    binding?.swipeRefresh?.isRefreshing = false

                    Logger.log("getLookingForFeed err " + errorResponse.message + " code " + errorResponse.code)
                    // cityIds, lookingTypeId and ballTypes here are the fragment fields as they
                    // are when the response arrives, because this overload has no filter
                    // parameters.
                    if (page == null && cityIds != null) {
                        if (cityIds!! == selectedIndex.toString() && lookingTypeId == null &&
                            ballTypes == null && errorResponse.code != 1998
                        ) {
                            // Runs the empty-state button's action instead of showing an error;
                            // what it does depends on the button's current label.
                            binding?.emptyState?.btnAction?.callOnClick()
                            return
                        }
                    }
                    // Requests that showed progress show the server message and code. Others fall
                    // back to the cache and pass the code so the server-down variant can apply.
                    if (showProgress) {
                        showEmptyState(true, errorResponse.message, errorResponse.code)
                    } else {
                        // Show cached feed and filter data
                        parseCachedFeed(errorResponse.code, true)
                    }
                } else {
                    val items = ArrayList<LookingFor>()
                    try {
                        val responseJson = response!!.jsonArray
                        Logger.log("getLookingForFeed response $responseJson")
                        for (i in 0 until responseJson.length()) {
                            val item = responseJson.getJSONObject(i)
                            val lookingFor = LookingFor(item)
                            if (lookingFor.itemType != 0)
                                items.add(lookingFor)
                        }
                        // The first success stores the raw response, including itemType 0 entries,
                        // as the cache. Later responses do not update that cache. The new adapter
                        // gets stable ids, load more, the action listener and the load-more
                        // listener, and load more ends at once when the response has no page data.
                        if (lastResponse == null) {
                            // First page — populate list
                            lookingList.clear()
                            SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
                                .putString("pref_looking_feed_data", responseJson.toString())
                            lastResponse = response
                            lookingList.addAll(items)
                            lookingAdapter = LookingForAdapter(R.layout.item_both_side_swipe, lookingList)
                            lookingAdapter!!.setHasStableIds(true)
                            lookingAdapter!!.setEnableLoadMore(true)
                            lookingAdapter?.setActionListener(this@LookingForFragment)
                            binding?.dashboardList?.adapter = lookingAdapter
                            lookingAdapter!!.setOnLoadMoreListener(this@LookingForFragment, binding?.dashboardList)
                            if (lastResponse != null) {
                                if (!lastResponse!!.hasPage()) {
                                    lookingAdapter!!.loadMoreEnd(true)
                                }
                            }
                            binding?.dashboardList?.itemAnimator = null
                            countCardSwipe()
                            maybeShowMiniProfileHelp()
                            if (!NorviRex.getInstance().isLoggedOut && AppUtils.isEmptyString(lookingTypeId)) {
                                fetchMyRelevantPosts()
                            }
                        } else {
                            // Subsequent page — append
                            lastResponse = response
                            // A forced reload replaces the adapter data with items and refills
                            // lookingList with the same entries so the empty-state check below
                            // matches. A non-forced response appends items and marks the load-more
                            // request complete.
                            if (forceRefresh) {
                                lookingAdapter!!.data.clear()
                                lookingList.clear()
                                lookingList.addAll(items)
                                lookingAdapter!!.setNewData(items)
                                lookingAdapter!!.setEnableLoadMore(true)
                                scrollToTop()
                            } else {
                                lookingAdapter!!.addData(items)
                                lookingAdapter!!.loadMoreComplete()
                            }
                            if (lastResponse != null && lastResponse?.hasPage() == true) {
                                // A nextPage of 0 marks the last page, so load more ends.
                                if (lastResponse?.page?.nextPage == 0L) {
                                    lookingAdapter!!.loadMoreEnd(true)
                                }
                            }
                            binding?.dashboardList?.itemAnimator = null
                        }
                        // hasMore is set only after a successful parse; isLoading is also cleared
                        // after the try below, even when parsing throws.
                        hasMore = true
                        isLoading = false
                        binding?.progressBar?.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        binding?.progressBar?.visibility = View.GONE
                        binding?.swipeRefresh?.isRefreshing = false
                        activity?.let {
                            ToastUtils.showError(it, getString(R.string.something_wrong))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding?.progressBar?.visibility = View.GONE
                        binding?.swipeRefresh?.isRefreshing = false
                        activity?.let {
                            ToastUtils.showError(it, getString(R.string.something_wrong))
                        }
                    }

                    // Runs after both success and parse failure: it clears the loading flag,
                    // chooses the empty state from lookingList, and stops the spinner.
                    isLoading = false
                    if (lookingList.isNotEmpty()) {
                        showEmptyState(false, "", 0)
                    } else {
                        showEmptyState(true, getString(R.string.looking_for_blank_stat), 0)
                    }
                    binding?.swipeRefresh?.isRefreshing = false
                }
            }
        })
    }

    private fun fetchLookingTypeFilters() {
        // Logged-out users send a null token; otherwise the current user's token is used.
        val accessToken = if (NorviRex.getInstance().isLoggedOut) {
            null
        } else {
            NorviRex.getInstance().currentUser!!.accessToken
        }
        val call = NorviRex.apiService.getLookingForCitiesData(AppUtils.getDeviceId(activity), accessToken)
        ApiClient.enqueue("getLookingForCitiesData", call, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.log("err $errorResponse")
                    return
                }
                try {
                    val jsonObject = response!!.jsonObject
                    Logger.log("getLookingForCitiesData onApiResponse: $jsonObject")
                    if (jsonObject != null) {
                        // The chip models are cleared before the array length is checked, and the
                        // "type" array is cached with the current time. The chips are rebuilt and
                        // a new adapter is attached only when the array has entries.
                        filterModels.clear()
                        val typeArray = jsonObject.optJSONArray("type")
                        SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
                            .putString("pref_looking_feed_filter_data", typeArray.toString())
                        SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
                            .putLong("pref_looking_feed_filter_time", System.currentTimeMillis())
                        if (typeArray.length() > 0) {
                            for (idx in 0 until typeArray.length()) {
                                val item = FilterModel()
                                try {
                                    item.id = typeArray.optJSONObject(idx).optString("type_id")
                                    item.name = typeArray.optJSONObject(idx).optString("type")
                                    item.labelValue = typeArray.optJSONObject(idx).optString("type_short_label")
                                    item.isCheck = false
                                } catch (e1: JSONException) {
                                    e1.printStackTrace()
                                }
                                // Same preselection rule as parseCachedFeed: a chip whose id is in
                                // filterValue.lookingTypeId starts checked.
                                if (!AppUtils.isEmptyString(filterValue?.lookingTypeId)) {
                                    val t = filterValue?.lookingTypeId?.split(",")!!.toTypedArray()
                                    if (listOf(*t).contains(item.id)) {
                                        item.isCheck = true
                                    }
                                }
                                filterModels.add(item)
                            }
                            filterTypeAdapter = SlotsTimeFilterAdapterKt(R.layout.raw_slots_time_filter, filterModels)
                            binding?.typeFilterList?.adapter = filterTypeAdapter
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Shows the feed for the given cities and reloads the post type filters when the cached ones
     * are older than a day or missing.
     */
    fun onCitySelected(selectedCityIds: String?) {
        cityIds = selectedCityIds
        val value = FilterValue()
        filterValue = value
        value.cityIds = selectedCityIds
        // filterValue now holds only the city ids, while the lookingTypeId and ballTypes fields
        // keep their values and are sent with this request.
        loadFeed(null, null, forceRefresh = true, showProgress = false)
        refreshFilterUi()
        val lastFilterTime = SharedPrefs.getInstance(activity, PrefKeys.SHARED_PREF_NAME)
            .getLong("pref_looking_feed_filter_time", 0)
        // 86400000 ms is 24 hours. Example: a stored time of 0 (never fetched) always triggers a
        // fetch, as does an empty cached filter list.
        if (System.currentTimeMillis() > lastFilterTime + 86400000 || AppUtils.isEmptyString(filterJson)) {
            fetchLookingTypeFilters()
        }
    }

    override fun onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested")
        // Loads the next page with the page and datetime from lastResponse only when no request is
        // running, hasMore is set and the response reports a next page. Every other case ends load
        // more after 1500 ms.
        if (!isLoading && hasMore) {
            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
                loadFeed(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, forceRefresh = false, showProgress = false)
                return
            }
        }
        Handler().postDelayed({ endLoadMore() }, 1500)
    }

    private fun endLoadMore() {
        // Ends load more only while hasMore is set; otherwise the adapter's load-more state is
        // left as it is.
        if (hasMore) {
            lookingAdapter!!.loadMoreEnd(true)
        }
    }

}
