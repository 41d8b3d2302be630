/*
 * Shows a paged, swipe-to-refresh feed of "looking for" posts, filtered by city, type and
 * ball-type ids that the host activity passes in through setData. The last first-page response is
 * cached as raw JSON in preferences, and loadOldData shows that cache at once before any network
 * result arrives. getLookingFeedApi handles every network load. When lastResponse is null it
 * rebuilds the adapter and rewrites the cache; otherwise it replaces or appends rows, and the
 * shared flags isLoading, isLoaded, lastResponse and lastRefreshTime keep refresh, load-more and
 * scrollToTop from clashing. Taps on cards lead to the user's own posts, a comment dialog, or a
 * dial, WhatsApp or chat contact. A chain of one-time showcase overlays, each guarded by a
 * preference flag, explains the screen.
 */
package com.norvirex.norvirex.lookingfor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.lookingfor.adapter.LookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.lookingfor.model.LookingPostAddPopUp
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.fragment_looking_for.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The adapter calls back into this fragment through setOnSwipeItemClickListener (onProfileAction,
 * onShareAction) and setOnLoadMoreListener (onLoadMoreRequested). The swipe layout calls
 * onRefresh.
 */
class LookingForFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, LookingForAdapter.OnItemClickListener {
    /**
     * Replaced as a whole by loadOldData and by the first-page branch of getLookingFeedApi. It
     * stays null until one of them runs, so every handler checks it before use.
     */
    internal var lookingForAdapter: LookingForAdapter? = null
    /**
     * Set false when a request is enqueued and back to true on every response path.
     * onLoadMoreRequested ends load-more only once this is true.
     */
    private var isLoaded: Boolean = false
    /**
     * Null means the next successful response counts as a first page: the adapter is rebuilt and
     * the cache is rewritten. onRefresh and scrollToTop clear it before reloading. Otherwise it
     * holds the paging data (nextPage, datetime) for the next load-more.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from enqueue until the response arrives. The callback writes it through
     * this@LookingForFragmentKt because the parameter of getLookingFeedApi has the same name.
     */
    private var isLoading: Boolean = false
    var isRefresh: Boolean = false
    /**
     * Set by scrollToTop and cleared when a reload starts with no page, no datetime and the
     * replace flag on.
     */
    private var scrollPending: Boolean = false
    /**
     * Epoch milliseconds of the last reload started by onRefresh or scrollToTop. 0 means none yet,
     * which lets the first reload through at once; after that a gap of at least 20000 ms is
     * needed.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Sent as the page size of every feed request.
     */
    private val pageSize = 20
    /**
     * Compared as text with cityIds in the error branch to tell a default-city-only request from a
     * filtered one.
     */
    internal var cityId: Int = -1
    /**
     * Only setData writes these three filter strings. All three go unchanged into every feed
     * request, including load-more pages.
     */
    private var cityIds: String? = null
    private var typeIds: String? = null
    private var ballTypeIds: String? = null

    /**
     * This list is handed to the adapter on the first page. After each success, its size decides
     * whether the empty state shows.
     */
    internal var lookingFeedList = ArrayList<LookingFor>()
    internal var isShareOnWhatsApp: Boolean = false
    /**
     * Becomes true once the post screen returns RESULT_OK with data.
     */
    internal var addOrUpdateMyPost = false
    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    companion object {
        fun newInstance(): LookingForFragmentKt {
            return LookingForFragmentKt()
        }

        val RC_FILTER = 501
        /**
         * Passed to startActivityForResult by layPostOptions and matched again in
         * onActivityResult.
         */
        val REQUEST_ADD_UPDATE_POST = 502
    }

    private var filterText: String? = ""
    private var cachedText = ""
    /**
     * Raw cached feed JSON read by loadOldData. Whether it is empty goes to the API as the last
     * argument of getLookingForFeed.
     */
    var oldData = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_looking_for, container, false)
    }

    /**
     * Order matters: the list and listeners must exist before loadOldData attaches an adapter.
     * Network loads start later through setData, onRefresh or scrollToTop.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        // Code 0 with isShowEmpty false shows the cache if one exists and otherwise leaves the
        // screen untouched, with no empty state.
        loadOldData(0, false)
    }

    private fun setupListeners() {
        rvDashboard.addOnItemTouchListener(object : OnItemClickListener() {

            // Finds the tapped item by adapter position, so the position must index into the
            // adapter's current data.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                if (lookingForAdapter == null)
                    return
                var lookingFor: LookingFor? = null
                if (lookingForAdapter != null && lookingForAdapter!!.data != null) {
                    lookingFor = lookingForAdapter!!.data[position] as LookingFor

                }
                // Closed posts ignore every child tap.
                if (lookingFor?.isClose!!)
                    return
                val id = view!!.id
                when (id) {
                    // Guests get the guest popup. The user's own post opens its related listing
                    // through openLookingItem. Another user's post opens the detail dialog when it
                    // has a comment, and otherwise goes straight to the contact action.
                    R.id.foregroundView -> {
                        if (NorviRex.getInstance().isLoggedOut) {
                            Utils.openGusetUserPopup(activity)
                        } else {
                            val userId = lookingFor?.userId!!

                            if (userId == NorviRex.getInstance().currentUser.userId) {
                                openLookingItem(lookingFor)
                            } else if (lookingFor?.userId!! != NorviRex.getInstance().currentUser.userId) {
                                Logger.d("Comment ${lookingFor.comment}")
                                if (!Utils.isEmptyString(lookingFor.comment)) {
                                    val ft = childFragmentManager
                                    // The dialog receives the whole item, parcelled under
                                    // "extra_looking_data", and is shown from the child fragment
                                    // manager.
                                    val dialogFragment = LookingMoreInfoDailogFragment.newInstance()
                                    val bundle = Bundle()
                                    bundle.putParcelable("extra_looking_data", lookingFor)
                                    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                    dialogFragment.arguments = bundle
                                    dialogFragment.isCancelable = true
                                    dialogFragment.show(ft, "fragment_alert")
                                } else {
                                    onActionClick(lookingFor)
                                }

                            }


                        }
                    }

                    // Here imgPlayer is the avatar inside a card; it opens the poster's mini
                    // profile.
                    R.id.imgPlayer -> {
                        Utils.openMiniProfile(
                            activity as AppCompatActivity,
                            lookingFor?.userId!!,
                            null,
                            null
                        )

                    }
                    // Shares the item's prepared shareText as plain text, along with its
                    // lookingType and userName.
                    R.id.ivShare -> {
                        Utils.startShare(
                            activity,
                            null,
                            "text/plain",
                            "Share via",
                            lookingFor.shareText,
                            true,
                            lookingFor.lookingType, lookingFor.userName
                        )
                    }
                }
            }

            // Only the null-adapter guard runs for a plain row tap; every action goes through the
            // child-view ids above.
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {

                if (lookingForAdapter == null)
                    return
            }
        })

        // Scrolling one way shrinks the header card's margins and corners (hideViews); scrolling
        // the other way grows them back (showViews).
        rvDashboard.addOnScrollListener(object :
            HidingScrollListener() {
            override fun onHide() {
                hideViews()
            }

            override fun onShow() {
                showViews()
            }
        })

        // This imgPlayer belongs to the fragment layout, not to a card. It opens the list of the
        // user's own posts. Analytics errors are caught so they cannot block the navigation.
        imgPlayer.setOnClickListener {
            if (NorviRex.getInstance().isLoggedOut) {
                Utils.openGusetUserPopup(activity)
            } else {
                startActivity(Intent(activity, MyLookingForPostListActivityKt::class.java))
                Utils.activityChangeAnimationSlide(activity, true)
                try {
                    AnalyticsTracker.getInstance(requireActivity()).logEvent(
                        "looking_for_my_active_posts_click"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The post screen returns its result to onActivityResult under REQUEST_ADD_UPDATE_POST.
        layPostOptions.setOnClickListener {
            if (NorviRex.getInstance().isLoggedOut) {
                Utils.openGusetUserPopup(activity)
            } else {
                val intent = Intent(activity, LookingForPostActivity::class.java)
                startActivityForResult(intent, REQUEST_ADD_UPDATE_POST)
                Utils.activityChangeAnimationSlide(activity, true)
                try {
                    AnalyticsTracker.getInstance(requireActivity()).logEvent("looking_for_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The listener is attached only when the view exists in the inflated layout; a tap sends
        // the filter request to the host.
        tvChangeLocation?.let {
            tvChangeLocation.setOnClickListener {
                onFilterClicked()
            }
        }

        // What this button does depends on the label showEmptyState gave it. The "go to my match"
        // label opens the matches section. Otherwise it resets the filter when the host has active
        // filters, and opens a new post when it has none.
        btnAction.setOnClickListener {

            if (btnAction.text.toString() == getString(R.string.go_to_my_match)) {
                val intent = Intent(activity, ExploreHomeActivityKt::class.java)

                intent.putExtra(
                    "Content Type",
                    ExploreHomeActivityKt.ContentType.MATCHES
                )
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                if (activity is ExploreHomeActivityKt && (activity as ExploreHomeActivityKt).lookingForFilterCount > 0) {

                    resetFilter()
                } else {
                    // Going through callOnClick reuses the guest check and the analytics of the
                    // post-options handler.
                    layPostOptions.callOnClick()
                }
            }
        }
        ivImage.setOnClickListener {
            resetFilter()
        }
    }

    /**
     * The relevant-post popup and the filter help appear in turn. With the relevant-post flag
     * unset, the popup is shown and sets that flag. Once it is set, the host's filter help is
     * shown instead. When both flags are true, nothing is requested.
     */
    private fun fetchRelevantPostData() {
        if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .getBoolean("pref_get_my_relavent_post", false) && PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            )
                .getBoolean("pref_key_looking_filter_help", false)
        ) {
            return
        }
        val service = NorviRex.apiService
        ApiCallManager.enqueue(
            "getMyRelaventPostData", service.getMyRelaventPostData(
                Utils.udid(activity),
                NorviRex.getInstance().currentUser.accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                    // The response can arrive after the fragment is detached. Reading activity or
                    // views at that point would fail, so the callback stops here.
                    if (!isAdded) {
                        return
                    }

                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }
                    try {
                        val jsonObject = baseResponse!!.getJsonObject()
                        Logger.d("getMyRelaventPostData onApiResponse: ${jsonObject}")
                        if (jsonObject != null) {
                            val popupData =
                                Gson().fromJson(
                                    jsonObject.toString(),
                                    LookingPostAddPopUp::class.java
                                )
                            // This reads the flag again at response time, because showRelevantPost
                            // is the one that sets it.
                            if (PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                    .getBoolean("pref_get_my_relavent_post", false)
                            ) {
                                if (activity != null && activity is ExploreHomeActivityKt) {
                                    (activity as ExploreHomeActivityKt).displayLookingFilterHelp()
                                }
                            } else {
                                if (popupData != null) {
                                    showRelevantPost(popupData)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Logs the CTA analytics event, then hands off to the contact channel the poster chose.
     */
    fun onActionClick(lookingFor: LookingFor?) {
        try {
            AnalyticsTracker.getInstance(requireActivity()).logEvent(
                "looking_for_card_action", "activity type", "CTA"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.d("How ${lookingFor?.howToContact}")
        // howToContact is matched without regard to case against "call", "whatsapp" and
        // "NORVIREX DM". Any other value does nothing.
        if (lookingFor?.howToContact!!.equals("call", true)) {
            // ACTION_DIAL only fills in the dialer and places no call. countryCode and
            // mobileNumber are joined with no separator, so "91" and "5550100" give
            // "tel:915550100". If no activity handles the intent, the error bar appears.
            try {
                val intent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + lookingFor!!.countryCode + lookingFor.mobileNumber)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                activity?.let {
                    activity!!.showBottomErrorBar(
                        getString(
                            R.string.error_device_not_supported
                        )
                    )
                }
            }
        } else if (lookingFor!!.howToContact.equals("whatsapp", ignoreCase = true)) {
            // WhatsApp receives the same joined number without the "tel:" prefix, together with a
            // prefilled contact text.
            Utils.startShareWhatsAppStatus(
                activity,
                getString(R.string.looking_for_contact_text),
                "${lookingFor.countryCode}${lookingFor.mobileNumber}"
            )
        } else if (lookingFor.howToContact.equals("NORVIREX DM", ignoreCase = true)) {

            // Opens chat with the poster, passing the poster's user id, "looking_for" as the
            // source and the same prefilled contact text.
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra("playerId",lookingFor.userId)
            intent.putExtra("isFromSource", "looking_for")
            intent.putExtra(
                "extra_message",
                getString(R.string.looking_for_contact_text)
            )
            startActivity(intent)
        }
    }

    /**
     * Called by the adapter's swipe action. It rebinds every row before opening the mini profile,
     * then logs the Profile action.
     */
    override fun onProfileAction(lookingFor: LookingFor, position: Int) {
        lookingForAdapter?.notifyDataSetChanged()
        Utils.openMiniProfile(
            requireActivity() as AppCompatActivity,
            lookingFor.userId!!,
            null,
            null
        )
        try {
            AnalyticsTracker.getInstance(requireActivity()).logEvent(
                "looking_for_card_action", "activity type", "Profile"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the swipe version of the ivShare child click; it also logs a Share analytics event.
     */
    override fun onShareAction(lookingFor: LookingFor, position: Int) {

        Utils.startShare(
            activity,
            null,
            "text/plain",
            "Share via",
            lookingFor.shareText,
            true, lookingFor.lookingType, lookingFor.userName
        )
        try {
            AnalyticsTracker.getInstance(requireActivity()).logEvent(
                "looking_for_card_action", "activity type", "Share"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the current overlay but keeps the reference. Each show method hides any previous
     * builder before making a new one.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Sets 6 dp padding on each side and 4 dp at the bottom. The item animator is turned off here,
     * and again after every load, so replacing data does not animate.
     */
    private fun setupRecyclerView() {
        rvDashboard.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvDashboard.setPadding(
            Utils.convertDp2Pixels(activity, 6), 0, Utils.convertDp2Pixels(activity, 6),
            Utils.convertDp2Pixels(activity, 4)
        )
        rvDashboard.itemAnimator = null
        // The fragment itself handles pull-to-refresh in onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this)
        mSwipeRefreshLayout.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.green_background_color, R.color.orange_dark, R.color.blue
        )
        mSwipeRefreshLayout.visibility = View.VISIBLE
        if (!NorviRex.getInstance().isLoggedOut) {
            NorviRex.getInstance().currentUser
            tvWhatLookingFor.text = getString(R.string.what_are_you_looking_for)
        } else {
            tvWhatLookingFor.text = getString(R.string.what_are_you_looking_for)
        }
    }

    /**
     * Does something only when the host is ExploreHomeActivityKt; any other host makes this a
     * no-op. resetFilter below works the same way.
     */
    fun onFilterClicked() {
        if (activity != null && activity is ExploreHomeActivityKt) {
            (activity as ExploreHomeActivityKt).onFilterClicked()
        }
    }

    fun resetFilter() {
        if (activity != null && activity is ExploreHomeActivityKt) {
            (activity as ExploreHomeActivityKt).resetFilter()
        }
    }

    /**
     * While a request is in flight or no load has finished, this answers after 1500 ms instead of
     * fetching. If loading has finished by then, load-more is ended; otherwise the request stays
     * open.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (isLoading || !isLoaded) {
            Handler().postDelayed({
                if (isLoaded) {
                    lookingForAdapter!!.loadMoreEnd(true)
                }
            }, 1500)
            return
        }

        // A next page is fetched only when the last response carries paging with a next page. Its
        // nextPage and datetime anchor the request, and the replace flag is false, so rows are
        // appended.
        if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page!!.hasNextPage()) {
            getLookingFeedApi(
                (lastResponse!!.page)!!.nextPage, lastResponse!!.page!!.datetime,
                false, false
            )
        } else {
            Handler().postDelayed({
                if (isLoaded) {
                    lookingForAdapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }

    }

    /**
     * nextPage and dateTime are both null for a first or reloaded page. The isLoading parameter
     * shadows the field: true replaces the list and false appends. isFilter picks how a failure is
     * shown.
     */
    fun getLookingFeedApi(
        nextPage: Long?,
        dateTime: Long?,
        isLoading: Boolean,
        isFilter: Boolean
    ) {
        // The full progress bar appears only when nothing has loaded yet; refreshes rely on the
        // swipe spinner instead.
        if (lastResponse == null) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
        }
        this.isLoaded = false
        if (nextPage == null && dateTime == null && isLoading) {
            this.scrollPending = false
        }
        this.isLoading = true
        val service = NorviRex.apiService
        // The request is enqueued under the tag "getLookingForFeed", and the result comes back
        // through onApiResponse.
        ApiCallManager.enqueue(
            "getLookingForFeed", service.getLookingForFeed(
                Utils.udid(activity), NorviRex.getInstance().accessToken2,
                cityIds, typeIds, ballTypeIds, nextPage, dateTime, pageSize, Utils.isEmptyString(
                    oldData
                )
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }

                    // Failure marks the load finished and ends load-more. Inside this callback,
                    // isLoading means the parameter, not the field.
                    if (err != null) {
                        isLoaded = true
                        this@LookingForFragmentKt.isLoading = false
                        progressBar?.visibility = View.GONE;

                        lookingForAdapter?.loadMoreEnd(true)
                        // If a list is already on screen and this was a paging or append request,
                        // the error is dropped silently and the rows stay.
                        if (lookingFeedList.size > 0 && !isLoading) {
                            return
                        }
                        mSwipeRefreshLayout.isRefreshing = false
                        Logger.d("getLookingForFeed err ${err.message} code ${err.code}")
                        // This branch covers a first page filtered only by the default city, with
                        // no type or ball-type ids, that failed with any code but 1998. It
                        // triggers btnAction, whose effect depends on its current label.
                        if (nextPage == null && cityIds != null && cityIds == cityId.toString() && typeIds == null && ballTypeIds == null && err.code != 1998) {
                            btnAction.callOnClick()
                            return;

                        }

                        // A filtered request shows the server message in the empty state. Any
                        // other request falls back to the cache and shows the empty state only if
                        // the cache is missing.
                        if (isFilter) {
                            showEmptyState(true, err.message, err.code)
                        } else {
                            loadOldData(err.code, true)
                        }
                    } else {
                        // Every array element becomes a LookingFor. Items whose itemType is 0 are
                        // dropped from the displayed list.
                        val lookingForList = ArrayList<LookingFor>()
                        try {
                            val data = baseResponse!!.jsonArray
                            Logger.d("getLookingForFeed response $data")
                            var obj: JSONObject
                            var lookingFor: LookingFor
                            val len = data.length()
                            for (i in 0 until len) {
                                obj = data.getJSONObject(i)

                                lookingFor = LookingFor(obj)
                                if (lookingFor.itemType != 0) {
                                    lookingForList.add(lookingFor)
                                }
                            }
                            // First-page branch. The cache stores the full raw array, including
                            // itemType 0 entries, which are filtered out again when loaded.
                            if (lastResponse == null) {
                                lookingFeedList.clear()
                                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                    .putString(
                                        "pref_looking_feed_data", data.toString()
                                    )
                                lastResponse = baseResponse
                                lookingFeedList.addAll(lookingForList)
                                // The new adapter wraps lookingFeedList itself. It is set up for
                                // stable ids and load-more before being attached.
                                lookingForAdapter =
                                    LookingForAdapter(R.layout.item_both_side_swipe, lookingFeedList)
                                lookingForAdapter!!.setHasStableIds(true)
                                lookingForAdapter!!.setEnableLoadMore(true)
                                lookingForAdapter!!.setOnSwipeItemClickListener(this@LookingForFragmentKt)
                                rvDashboard.adapter = lookingForAdapter
                                lookingForAdapter!!.setOnLoadMoreListener(
                                    this@LookingForFragmentKt,
                                    rvDashboard
                                )
                                // A response with no paging at all means there is only one page,
                                // so load-more ends at once.
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    lookingForAdapter!!.loadMoreEnd(true)
                                }
                                rvDashboard.itemAnimator = null


                                // Both calls run after the adapter is attached, so the first row
                                // may already be laid out. displayProfileHelp starts the overlay
                                // chain.
                                animateFirstRaw()

                                displayProfileHelp()
                                // The relevant-post popup is requested only for logged-in users
                                // with no type filter.
                                if (!NorviRex.getInstance().isLoggedOut) {
                                    if (Utils.isEmptyString(typeIds))
                                        fetchRelevantPostData()
                                }
                            } else {
                                // Later pages or in-place reloads. The stored response is replaced
                                // so the next load-more reads its paging data.
                                lastResponse = baseResponse
                                // Replace path. Both lists are cleared, the adapter receives the
                                // new items and the list scrolls to the top. scrollToTop posts its
                                // own check, which may start a further reload if isLoading is
                                // false when it runs and the 20 s rule allows it.
                                if (isLoading) {
                                    lookingForAdapter!!.data.clear()
                                    lookingFeedList.clear()
                                    lookingFeedList.addAll(lookingForList)
                                    lookingForAdapter!!.setNewData(lookingForList)
                                    lookingForAdapter!!.setEnableLoadMore(true)
                                    scrollToTop()
                                } else {
                                    // Append path: the rows are added and the load-more footer is
                                    // set back to idle.
                                    lookingForAdapter!!.addData(lookingForList)
                                    lookingForAdapter!!.loadMoreComplete()
                                }

                                // A nextPage of 0 in the paging data marks the last page.
                                if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page != null && lastResponse!!.page!!.nextPage == 0L) {
                                    lookingForAdapter!!.loadMoreEnd(true)
                                }

                                rvDashboard.itemAnimator = null
                            }
                            // Reached only when parsing succeeds. Both catch blocks below reset
                            // the same flags and also stop the spinner.
                            isLoaded = true
                            this@LookingForFragmentKt.isLoading = false
                            progressBar.visibility = View.GONE;

                        } catch (e: JSONException) {
                            e.printStackTrace()
                            isLoaded = true
                            this@LookingForFragmentKt.isLoading = false
                            progressBar.visibility = View.GONE;
                            mSwipeRefreshLayout.isRefreshing = false
                            activity?.showBottomErrorBar(
                                getString(R.string.something_wrong)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            isLoaded = true
                            this@LookingForFragmentKt.isLoading = false
                            progressBar.visibility = View.GONE;
                            mSwipeRefreshLayout.isRefreshing = false
                            activity?.showBottomErrorBar(
                                getString(R.string.something_wrong)
                            )
                        }

                        // This runs after the try, whether it succeeded or failed. An empty
                        // lookingFeedList shows the blank-state text with code 0.
                        if (lookingFeedList.size != 0) {
                            showEmptyState(false, "", 0)
                        } else {
                            showEmptyState(true, getString(R.string.looking_for_blank_stat), 0)
                        }
                        mSwipeRefreshLayout.isRefreshing = false
                    }
                }
            })
    }

    /**
     * Ignored while the fragment is not attached. It stores the filters and fetches with no page.
     * lastResponse is not cleared here, so once a list is loaded, isRefresh true replaces it and
     * false appends the returned items.
     */
    fun setData(
        lookingForCityIds: String?,
        lookingForTypeIds: String?,
        lookingForBallTypeIds: String?,
        isRefresh: Boolean,
        isFilter: Boolean
    ) {
        if (isAdded) {
            cityIds = lookingForCityIds
            typeIds = lookingForTypeIds
            ballTypeIds = lookingForBallTypeIds
            getLookingFeedApi(null, null, isRefresh, isFilter)
        }
    }

    /**
     * Parses the cached array into a new list, not lookingFeedList, and attaches an adapter with
     * no load-more listener. Malformed JSON is only logged, and the current adapter stays.
     */
    private fun loadOldData(code: Int, isShowEmpty: Boolean) {
        oldData = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
            .getString("pref_looking_feed_data")
        if (!Utils.isEmptyString(oldData)) {
            try {
                val lookingForList = ArrayList<LookingFor>()
                val data = JSONArray(oldData)

                Logger.d("old data $data")
                var obj: JSONObject
                var lookingFor: LookingFor
                val len = data.length()
                for (i in 0 until len) {
                    obj = data.getJSONObject(i)
                    lookingFor = LookingFor(obj)
                    if (lookingFor.itemType != 0) {
                        lookingForList.add(lookingFor)
                    }
                }
                lookingForAdapter = LookingForAdapter(R.layout.item_both_side_swipe, lookingForList)
                rvDashboard.adapter = lookingForAdapter

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            // With no cache, the empty state appears only on request, using the given code; this
            // way the very first open stays blank.
            if (isShowEmpty)
                showEmptyState(true, "", code)
        }

    }

    /**
     * headerTitle is compared with the today_post_in text formatted with an empty city, which
     * means it is the plain template. If so, the city is put into the template; otherwise it is
     * appended after a space. Only the city part is linked to the filter.
     */
    fun setSpannedTextForFilter(headerTitle: String?, headerTitleCity: String) {

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                onFilterClicked()
            }
        }
        tvPostLocation.text = if (headerTitle == getString(R.string.today_post_in, "")) {
            getString(R.string.today_post_in, headerTitleCity)
        } else {
            headerTitle + " " + headerTitleCity
        }

        Utils.makeLinks(tvPostLocation, arrayOf(headerTitleCity), arrayOf(clickableSpan))
    }

    /**
     * The jump to the top happens at once. The reload waits for a post on the swipe layout and is
     * skipped while a load is running.
     */
    fun scrollToTop() {

        if (rvDashboard != null) {
            this.scrollPending = true
            rvDashboard.scrollToPosition(0)
            mSwipeRefreshLayout.post {
                if (!isLoading) {
                    // Same throttle as onRefresh. If the last refresh was at 100000 ms, a call at
                    // 115000 ms (15000 ms gap) does nothing, while one at 125000 ms reloads. The
                    // spinner is turned on by hand because the user did not pull.
                    if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000L) {
                        mSwipeRefreshLayout.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        lastResponse = null
                        getLookingFeedApi(null, null, true, false)
                    } else if (lastRefreshTime == 0L) {
                        mSwipeRefreshLayout.isRefreshing = true
                        lastRefreshTime = System.currentTimeMillis()
                        lastResponse = null
                        getLookingFeedApi(null, null, true, false)
                    }
                }
            }
        }

    }

    /**
     * A pull turns the spinner on by itself, so every skipped branch has to turn it off again.
     */
    override fun onRefresh() {
        if (Utils.isNetworkAvailable(activity)) {
            if (!this.isLoading) {
                // A reload starts only when none is in flight and either 20000 ms have passed
                // since the last one or there has been none. Clearing lastResponse sends the
                // result through the first-page branch.
                if (lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 20000L) {
                    lastRefreshTime = System.currentTimeMillis()
                    lastResponse = null
                    getLookingFeedApi(null, null, true, false)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    lastResponse = null
                    getLookingFeedApi(null, null, true, false)
                } else {
                    mSwipeRefreshLayout.isRefreshing = false
                }
            } else {
                mSwipeRefreshLayout.isRefreshing = false
            }
        } else {
            // With no network, nothing is requested; only the error bar appears.
            mSwipeRefreshLayout.isRefreshing = false
            activity?.showBottomErrorBar(getString(R.string.alert_no_internet_found))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // For request code 102, the write-storage permission is checked after the result comes in,
        // and the error bar shows if it is still denied. Both branches forward the result to
        // super.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Shows either the list with its header or the empty view, never both.
     */
    private fun showEmptyState(isEmpty: Boolean, msg: String, code: Int) {
        if (!isEmpty) {
            viewEmpty.visibility = View.GONE
            mSwipeRefreshLayout.visibility = View.VISIBLE
            layHeader.visibility = View.VISIBLE
        } else {
            mSwipeRefreshLayout.visibility = View.GONE
            layHeader.visibility = View.GONE
            viewEmpty.visibility = View.VISIBLE

            tvDetail.text = msg
            tvTitle.visibility = View.GONE
            btnAction.visibility = View.VISIBLE
            // Code 1998 hides the image and changes btnAction to the "go to my match" label, which
            // the btnAction listener recognises.
            if (code == 1998) {
                tvDetail.text = getString(R.string.looking_server_down_msg)
                ivImage.visibility = View.GONE
                btnAction.text = getString(R.string.go_to_my_match)
            } else {

                ivImage.visibility = View.VISIBLE
                ivImage.setImageResource(R.drawable.looking_for_blanstate_icon)

                // This cast has no type check, so this branch needs the host to be
                // ExploreHomeActivityKt. Active filters give a reset label; otherwise the label
                // invites a first post.
                if ((activity as ExploreHomeActivityKt).lookingForFilterCount > 0) {
                    btnAction.text = getString(R.string.reset_filter)
                } else {
                    btnAction.text = getString(R.string.start_looking)
                }
            }
        }
    }

    /**
     * Over 400 ms, the margins shrink from 12 dp to 0 and the corner radius from 12 dp to 0. With
     * d of 36 px, an interpolatedTime of 0.25 gives a margin of 27 px on every side.
     */
    fun hideViews() {
        val dpValue = 12
        val d = Utils.convertDp2Pixels(activity, dpValue)
        val a = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                val i = 1.0 - interpolatedTime
                val params =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(
                    (d * i).toInt(),
                    (d * i).toInt(),
                    (d * i).toInt(),
                    (d * i).toInt()
                )
                // Each frame installs new RelativeLayout params that carry only match-parent
                // width, wrap-content height and these margins.
                cardHeader.layoutParams = params
                cardHeader.radius =
                    (Utils.dp2px(this@LookingForFragmentKt.resources, dpValue.toFloat()) * i).toFloat()
            }
        }
        a.duration = 400

        cardHeader.startAnimation(a)
    }

    /**
     * The reverse of hideViews. Left, top and right margins and the radius grow from 0 to 12 dp
     * over 400 ms, while the bottom margin stays 0.
     */
    fun showViews() {
        val dpValue = 12
        val d = Utils.convertDp2Pixels(activity, dpValue)
        val a = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                val params =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(
                    (d * interpolatedTime).toInt(),
                    (d * interpolatedTime).toInt(),
                    (d * interpolatedTime).toInt(),
                    0
                )

                cardHeader.layoutParams = params
                cardHeader.radius =
                    Utils.dp2px(this@LookingForFragmentKt.resources, dpValue.toFloat()) * interpolatedTime
            }
        }
        a.duration = 400

        cardHeader.startAnimation(a)
    }

    /**
     * Only a RESULT_OK for REQUEST_ADD_UPDATE_POST that carries data is handled; every other
     * result is ignored.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (reqCode) {
                REQUEST_ADD_UPDATE_POST -> {
                    if (data != null) {
                        val popUpData =
                            data.getParcelableExtra<LookingPostAddPopUp>("extra_post_add_response")
                        addOrUpdateMyPost = true
                        if (popUpData != null) {
                            handleAddPostResponse(popUpData)
                        } else {
                            // With no popup data, the list goes back to the top, which can also
                            // reload it.
                            scrollToTop()
                        }
                    }

                }
            }
        }
    }

    /**
     * Needs cityId to be non-null, because its size is logged. Only isRelevant 1 opens the
     * two-button dialog; any other value shows the message as a success bar and goes back to the
     * top.
     */
    private fun handleAddPostResponse(popUpData: LookingPostAddPopUp) {
        Logger.d(popUpData.cityId)
        Logger.d("isRelevant ${popUpData.cityId!!.size}")
        if (popUpData.isRelevant != null && popUpData.isRelevant == 1) {
            val listener = View.OnClickListener {
                when (it.id) {
                    // Negative button: shows the one-time my-post locations help, then returns to
                    // the top.
                    R.id.btnNegative -> {
                        displayMyPostLocationsHelp()
                        scrollToTop()
                    }
                    R.id.btnPositive -> {
                        // Positive button: sets the flag that lets displayLookingCarHelp and
                        // showPostCardHelp move on to the my-post help. It then routes by post
                        // type the same way openLookingItem does.
                        PreferenceUtil.getInstance(
                            activity,
                            AppConstants.APP_PREF
                        ).putBoolean("pref_kay_looking_my_post_enable_help", true)
                        if (popUpData.type.equals("team", true) || popUpData.type.equals("player", true) || popUpData.type.equals("match", true)) {
                            val intent =
                                Intent(activity, RelevantLookingForPostListActivityKt::class.java)
                            intent.putExtra(
                                "city_id",
                                joinCityIds(popUpData.cityId!!)
                            )
                            if (popUpData.groundId!!.isEmpty()) {
                                intent.putExtra("extra_ground_id", "")
                            } else {
                                intent.putExtra(
                                    "extra_ground_id",
                                    popUpData.groundId!![0].toString()
                                )
                            }
                            intent.putExtra(
                                "extra_post_type",
                                popUpData.type
                            )
                            startActivity(intent)
                        } else if (popUpData.type.equals("tournament", true)) {
                            val intent = Intent(activity, ExploreHomeActivityKt::class.java)
                            intent.putExtra(
                                "Content Type",
                                ExploreHomeActivityKt.ContentType.TOURNAMENT
                            )
                            intent.putExtra("extra_is_show_open_tournament", true)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                        } else {
                            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
                            intent.putExtra("ecosystemType", popUpData.type)
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(activity, true)
                        }
                        scrollToTop()
                    }
                }
            }



            Utils.showAlertCustomWithImage(
                activity,
                R.drawable.modal_graphic,
                "",
                popUpData.message,
                popUpData.primaryButtonText,
                popUpData.secondaryButtonText,
                listener
            )
        } else {

            popUpData.message?.let { message ->
                activity?.showBottomSuccessBar("", message)
            }
            scrollToTop()
        }
    }

    /**
     * Shows the relevant-post dialog with the API's icon and colour and a greeting with the user's
     * name. The negative button leads to the host's filter help and the positive one to the host's
     * relevant list.
     */
    private fun showRelevantPost(popUpData: LookingPostAddPopUp) {
        Logger.d(popUpData.cityId)
        Logger.d("isRelevant ${popUpData.cityId!!.size}")
        if (popUpData.isRelevant != null && popUpData.isRelevant == 1) {
            val listener = View.OnClickListener {
                when (it.id) {
                    R.id.btnNegative -> {
                        if (activity != null && activity is ExploreHomeActivityKt) {
                            (activity as ExploreHomeActivityKt).displayLookingFilterHelp()
                        }
                    }

                    R.id.btnPositive -> {
                        if (activity != null && activity is ExploreHomeActivityKt) {
                            (activity as ExploreHomeActivityKt).showLookingRelavant(popUpData)
                        }
                    }
                }
            }

            Utils.showAlertCustomWithUrlImage(
                activity,
                popUpData.icon,
                true,
                popUpData.color,
                getString(R.string.hi_name, NorviRex.getInstance().currentUser.name),
                popUpData.message,
                popUpData.primaryButtonText,
                popUpData.secondaryButtonText,
                listener
            )
            // The flag is set as soon as the dialog is shown, whichever button is tapped. Later
            // calls to fetchRelevantPostData then show the filter help instead.
            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                .putBoolean("pref_get_my_relavent_post", true)
        }
    }

    /**
     * Runs once only: it returns when the flag is set. Otherwise the overlay on viewLocation is
     * shown 100 ms later on the current thread's looper.
     */
    fun displayLocationsHelp() {

        val isVisible = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getBoolean("pref_kay_looking_locations_help", false)
        if (isVisible) {
            return
        }

        try {
            val handler = Handler()
            handler.postDelayed({
                showLocationsHelp(viewLocation)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is set before the null check, so a missing target still counts as shown. Tapping
     * the language option switches the guide language and shows this same overlay again.
     */
    private fun showLocationsHelp(view: View?) {
        PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).putBoolean("pref_kay_looking_locations_help",true)
        if (view == null)
            return
        val listener = ShowcaseListener { position, view1 ->
            if (position == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                hideShowCase()
                showLocationsHelp(view)
            } else if (position == view.id) {
                hideShowCase()
                if (lookingFeedList.isEmpty()) {
                }
            } else if (position == R.id.btnNext) {
                hideShowCase()
            } else if (position == R.id.btnSkip) {
                hideShowCase()
            }
        }


        // Any overlay still showing is hidden first, so only one builder is active at a time.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(1).setTitle(
            Utils.getLocaleString(
                activity,
                R.string.location_change
            )
        )
            .setDescription(
                Utils.getLocaleString(
                    activity,
                    R.string.looking_location_change_help
                )
            )
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(
                R.id.tvShowCaseLanguage,
                listener
            ).setHideOnTargetClick(view.id, listener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))

        showcaseViewBuilder!!.show()
    }

    /**
     * Same pattern as the locations help, but this overlay has Next and Skip buttons, and each of
     * them only hides it.
     */
    private fun showMiniProfileHelp(view: View?) {
        PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).putBoolean("pref_key_mini_profile_help",true)
        if (view == null)
            return
        val listener = ShowcaseListener { position, view1 ->
            when (position) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    showcaseViewBuilder!!.hide()
                    showMiniProfileHelp(view)
                }

                view.id -> hideShowCase()

                R.id.btnNext -> hideShowCase()

                R.id.btnSkip -> hideShowCase()
            }
        }


        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(
                Utils.getLocaleString(
                    activity,
                    R.string.mini_profile_help_title
                )
            )
            .setDescription(
                Utils.getLocaleString(
                    activity,
                    R.string.mini_profile_help_msg
                )
            )
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
            .hasNextButton(true)
            .hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder!!.show()

    }


    /**
     * Triggers the top avatar's handler, including the guest check and analytics; nothing happens
     * when the view is not present.
     */
    fun myLookingFor() {
        if (imgPlayer != null) {
            imgPlayer.callOnClick()
        }
    }

    /**
     * Triggers the post-options handler, which starts the post screen for a result.
     */
    fun newPostOfLookingFor() {
        if (layPostOptions != null) {
            layPostOptions.callOnClick()
        }
    }

    /**
     * Reads a stored counter. While it is below 5 and row 0 is laid out, the counter goes up by
     * one, so after five qualifying calls (counter 4 to 5) this does nothing more. Exceptions are
     * only logged.
     */
    fun animateFirstRaw() {

        val prefCount = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getInteger("pref_key_looking_card_swipe_count")
        Logger.d("count >>  $prefCount")
        if (prefCount < 5) {
            try {
                if (lookingForAdapter != null && !lookingFeedList.isEmpty()) {

                    if (rvDashboard != null && rvDashboard.layoutManager != null && rvDashboard.layoutManager!!.findViewByPosition(
                            0
                        ) != null
                    )

                        PreferenceUtil.getInstance(
                            activity,
                            AppConstants.APP_PREF
                        ).putInteger("pref_key_looking_card_swipe_count", prefCount + 1)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Once the mini-profile help has been seen, this moves on to the locations help. Otherwise,
     * after 100 ms, it points the mini-profile overlay at the avatar of the first visible card, if
     * row 0 is laid out.
     */
    fun displayProfileHelp() {

        val isVisible = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getBoolean("pref_key_mini_profile_help", false)
        if (isVisible) {
            displayLocationsHelp()
            return
        }

        try {
            val handler = Handler()
            handler.postDelayed({
                if (rvDashboard != null && rvDashboard.layoutManager != null) {

                    val lManager = rvDashboard.layoutManager

                    if (lManager!!.findViewByPosition(0) != null) {
                        val viewCard = lManager.findViewByPosition(0)

                        if (viewCard != null) {
                            val imgPlayer = viewCard.findViewById<View>(R.id.imgPlayer)
                            showMiniProfileHelp(imgPlayer)
                        }
                    }
                }

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Once the post-card help has been seen, the my-post help is shown only if the post-added flag
     * is set, the host is ExploreHomeActivityKt and the fragment is attached; the swipe counter is
     * then updated. Otherwise the first card's background is highlighted after 100 ms.
     */
    fun displayLookingCarHelp() {

        val isVisible = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getBoolean("pref_kay_looking_post_card_help",false)
        val isVisibleForMyLooking = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getBoolean("pref_kay_looking_my_post_enable_help",false)
        if (isVisible) {

            if (isVisibleForMyLooking && activity != null && activity is ExploreHomeActivityKt) {
                if (isAdded) {
                    displayMyPostLocationsHelp()
                }
            }
            animateFirstRaw()
            return
        }

        try {
            val handler = Handler()
            handler.postDelayed({
                if (rvDashboard != null && rvDashboard.layoutManager != null) {

                    val lManager = rvDashboard.layoutManager

                    if (lManager!!.findViewByPosition(0) != null) {
                        val viewCard = lManager.findViewByPosition(0)

                        if (viewCard != null) {

                            val imgPlayer = viewCard.findViewById<View>(R.id.view_background)
                            showPostCardHelp(imgPlayer)
                        }
                    }
                }

            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The flag is set before the null check. Tapping the highlighted card moves on to the my-post
     * help when the post-added flag is set, then updates the swipe counter.
     */
    private fun showPostCardHelp(view: View?) {
        PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).putBoolean("pref_kay_looking_post_card_help", true)
        if (view == null) return
        val listener = ShowcaseListener { position, view1 ->
            when (position) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    hideShowCase()
                    showPostCardHelp(view)
                }

                view.id -> {
                    hideShowCase()
                    val isVisibleForMyLooking = PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).getBoolean("pref_kay_looking_my_post_enable_help", false)
                    if (isVisibleForMyLooking) {
                        displayMyPostLocationsHelp()
                    }
                    animateFirstRaw()
                }

            }
        }


        if (showcaseViewBuilder != null)
            showcaseViewBuilder!!.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
            .setTitle(
                Utils.getLocaleString(
                    activity,
                    R.string.looking_post_card_title
                )
            )
            .setDescription(
                Utils.getLocaleString(
                    activity,
                    R.string.looking_post_card_help
                )
            )
            .setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
            .setHideOnTargetClick(view.id, listener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Runs once only. After 100 ms it targets the fragment's own imgPlayer, the button that opens
     * the user's active posts.
     */
    private fun displayMyPostLocationsHelp() {

        val isVisible = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).getBoolean("pref_kay_looking_my_post_locations_help", false)
        if (isVisible) {
            return
        }
        try {
            val handler = Handler()
            handler.postDelayed({
                showMyPostLocationsHelp(imgPlayer)
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is set before the null check. Tapping the target or the language option works as in
     * the other overlays.
     */
    private fun showMyPostLocationsHelp(view: View?) {
        PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        ).putBoolean("pref_kay_looking_my_post_locations_help", true)
        if (view == null)
            return
        val listener = ShowcaseListener { position, view1 ->
            when (position) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(activity)
                    hideShowCase()
                    showMyPostLocationsHelp(view)
                }

                view.id -> hideShowCase()
            }
        }


        if (showcaseViewBuilder != null) showcaseViewBuilder!!.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder!!.setShowcaseShape(0).setTitle(
            Utils.getLocaleString(
                activity, R.string.looking_my_post_title
            )
        ).setDescription(
            Utils.getLocaleString(
                activity,
                R.string.looking_my_post_help
            )
        ).setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            .addClickListenerOnView(
                R.id.tvShowCaseLanguage,
                listener
            ).setHideOnTargetClick(view.id, listener)
            .setShowcaseMargin(Utils.convertDp2Pixels(activity, -4))

        showcaseViewBuilder!!.show()

    }

    /**
     * Joins the ids with commas and no spaces: [12, 7, 30] gives "12,7,30", and an empty list
     * gives "".
     */
    private fun joinCityIds(cityIds: List<Int>): String {
        var cityIdText = ""
        for (i in cityIds.indices) {
            if (i == 0) {
                cityIdText = cityIds[i].toString()
            } else {
                cityIdText = "$cityIdText,${cityIds[i]}"
            }
        }
        return cityIdText
    }


    /**
     * team, player and match posts (any letter case) open the related listing with the joined city
     * ids, the first ground id or "" when there is none, and the type. Tournament opens the
     * open-tournaments view of the home screen. Any other type opens the ecosystem listing for
     * that type. cityId and groundId must not be null.
     */
    private fun openLookingItem(lookingItem: LookingFor) {
        if (lookingItem.type.equals("team", true) || lookingItem.type.equals(
                "player",
                true
            ) || lookingItem.type.equals("match", true)
        ) {
            val intent =
                Intent(activity, RelevantLookingForPostListActivityKt::class.java)
            intent.putExtra(
                "city_id",
                joinCityIds(lookingItem.cityId!!)
            )
            if (lookingItem.groundId!!.isEmpty()) {
                intent.putExtra("extra_ground_id", "")
            } else {
                intent.putExtra(
                    "extra_ground_id",
                    lookingItem.groundId!![0].toString()
                )
            }
            intent.putExtra(
                "extra_post_type",
                lookingItem.type
            )
            startActivity(intent)
        } else if (lookingItem.type.equals("tournament", true)) {
            val intent = Intent(activity, ExploreHomeActivityKt::class.java)
            intent.putExtra(
                "Content Type",
                ExploreHomeActivityKt.ContentType.TOURNAMENT
            )
            intent.putExtra("extra_is_show_open_tournament", true)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        } else {
            val intent = Intent(activity, EcosystemListingActivityKt::class.java)
            intent.putExtra("ecosystemType", lookingItem.type)
            startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

}
