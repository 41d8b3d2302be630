/*
 * Shows a paged, date-grouped list of notifications with pull-to-refresh, load-more,
 * swipe-to-delete and tap-to-open. setupList starts the first load. loadNotifications picks an
 * endpoint, parses the JSON array into NotificationModel rows and buckets each row by age with
 * getDateSection. It then merges the rows into the shared sections list through groupIntoSections,
 * and builds the adapter and its listeners on the first success only. isLoading and isLoadingMore
 * stop refresh and load-more from starting while a page request is pending, and lastResponse
 * carries the paging cursor between calls. Every network callback returns early once the fragment
 * is no longer added, and view access goes through the nullable binding.
 */
package notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.norvirex.android.view.WrapContentLinearLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.ReadNotificationRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.NotificationModel
import com.norvirex.norvirex.model.NotificationSection
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.notification.NotificationActivity
import com.norvirex.norvirex.notification.NotificationAdapter
import com.norvirex.norvirex.notification.NotificationCategoriesActivityKt
import com.norvirex.norvirex.notification.RecyclerItemTouchHelper
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import app.binding.TournamentBinding

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import logging.Logger

import app.api.ApiCallback
import app.api.ApiClient

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call

import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder

import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs

/**
 * Acts as its own load-more, refresh and swipe listener. NotificationItemClickListener calls back
 * into adapter and markAsRead, and nothing loads until setupList runs after the view exists.
 */
class NotificationFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
    RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Non-null only between onCreateView and onDestroyView; most uses go through ?. so late
     * network callbacks touch nothing once the view is gone.
     */
    private var binding: TournamentBinding? = null
    /**
     * Created on the first successful load and kept afterwards. Whether it exists decides if a
     * response builds the list or refreshes or appends to it, and it is public so the click
     * listener can read its data.
     */
    var adapter: NotificationAdapter? = null
    /**
     * Header and notification rows handed to the adapter when it is created; onSwiped indexes it
     * by adapter position and groupIntoSections checks it for existing headers.
     */
    val sections = ArrayList<NotificationSection>()

    private var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * True while a page request is pending; onRefresh then does nothing and onLoadMoreRequested
     * only schedules endLoadMore.
     */
    private var isLoading = false
    /**
     * Set true whenever the latest page request has returned, whether it succeeded, failed or
     * could not be parsed, and false while one is pending. It starts false, so only the very first
     * load shows the full-screen progress bar and later loads rely on the swipe or load-more
     * spinners.
     */
    private var isLoadingMore = false
    /**
     * Latest successful response. Its page info (hasPage, nextPage, datetime) is the cursor for
     * the next load-more and tells endLoadMore whether more pages exist, and errors leave it
     * unchanged.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Defaults to "ALL" and only setupList changes it. It is sent to the per-user endpoint, and
     * only the "ALL" tab scrolls to the top and offers the delete guide on the first load.
     */
    var tabType: String = "ALL"
        private set
    /**
     * Guide currently on screen, if any; showHelpPopup hides it before building a new one so the
     * new guide replaces it.
     */
    private var helpPopup: ShowcaseViewBuilder? = null

    /**
     * Opens NewsFeedActivity with a fixed explore deep link as its data; the empty-state button
     * calls it.
     */
    private fun openExplore() {
        val helpIntent = Intent(context, NewsFeedActivity::class.java)
        helpIntent.data = Uri.parse("https://app.example/explore/for-you")
        startActivity(helpIntent)
    }

    /**
     * Gives each thread its own NotificationSwipeListener bound to this fragment, created on that
     * thread's first get().
     */
    private val swipeListener: ThreadLocal<OnItemSwipeListener> = object : ThreadLocal<OnItemSwipeListener>() {
        override fun initialValue(): OnItemSwipeListener {
            return NotificationSwipeListener(this@NotificationFragment)
        }
    }

    /**
     * Marks the end of loading (or, when the last response has a next page, lets the adapter ask
     * again) only when the last request has already returned, so a request still in flight is not
     * cut off.
     */
    private fun endLoadMore() {
        if (isLoadingMore) {
            if (lastResponse?.let { it.hasPage() && it.page.hasNextPage() } == true)
                adapter?.loadMoreComplete()
            else
                adapter?.loadMoreEnd(true)
        }
    }

    /**
     * Loads a page of notifications; with [isRefresh] the current list is replaced by the result.
     */
    private fun loadNotifications(nextPage: Long?, dateTime: Long?, isRefresh: Boolean) {
        // The full-screen progress bar shows only while no earlier request has returned (see
        // isLoadingMore). Both flags then mark this request as pending.
        if (!isLoadingMore)
            binding?.progressBar!!.visibility = View.VISIBLE
        isLoadingMore = false
        isLoading = true

        val supportNotifications = NorviRex.instance.yourAppConfig?.isHavingNotification()
        val call: Call<JsonObject>
        // Uses the association endpoint when the app config reports notification support as 1, and
        // otherwise the per-user endpoint, which is also used when the config is missing. A
        // logged-out user is sent as id 0. Both ask for 100 items, and only the per-user call
        // passes tabType. Callers pass nulls for a fresh load and lastResponse's page fields for
        // the next page.
        call = if ("1".equals("1", true) && supportNotifications != null && supportNotifications == 1) {
            NorviRex.apiService.getAssociationNotifications(AppUtils.getDeviceId(activity), NorviRex.instance.accessToken2, "ALL", 100, nextPage, dateTime)
        } else {
            NorviRex.apiService.getNotifications(AppUtils.getDeviceId(activity), NorviRex.instance.accessToken2, if (NorviRex.instance.isLoggedOut) 0 else NorviRex.instance.currentUser.userId, "ALL", tabType, 100, nextPage, dateTime)
        }
        ApiClient.enqueue("endorse-player", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Responses that arrive after the fragment was removed are dropped, since
                // getString and startActivity need an attached fragment.
                if (!isAdded) return
                binding?.progressBar?.visibility = View.GONE
                // The pull-to-refresh spinner stops whatever the outcome.
                binding?.swipeLayout?.isRefreshing = false

                // On error the request is marked finished, and the server's title and message are
                // shown only if nothing is listed yet. The adapter is told load-more failed unless
                // this was a refresh.
                err?.let {
                    this@NotificationFragment.isLoadingMore = true
                    this@NotificationFragment.isLoading = false
                    Logger.log("err $it")
                    if (sections.size == 0) {
                        // setting empty data
                        showEmptyState(true, it.title, it.message)
                    }
                    if (!isRefresh) adapter?.loadMoreFail()
                    return
                }
                // Any successful response hides the empty state; it is shown again below if the
                // list stays empty.
                showEmptyState(false, "", "")

                lastResponse = response
                // The payload is a Gson JsonArray. It is re-parsed through its string form into
                // org.json so each element reaches NotificationModel as a JSONObject.
                val jsonArray = response!!.data as JsonArray
                Logger.log("jsonArray $jsonArray")

                try {
                    val sections = java.util.ArrayList<NotificationModel>()
                    val notificationArray = JSONArray(jsonArray.toString())
                    val count = notificationArray.length()
                    for (index in 0 until count) {
                        val jsonObject = notificationArray.getJSONObject(index)
                        // Each model is tagged with its age bucket right after parsing, and
                        // groupIntoSections groups on that title.
                        val model = NotificationModel(jsonObject)

                        // find section for these notification
                        model.titleSection = getDateSection(model.dateTime)
                        sections.add(model)
                    }
                    // First successful load: build the adapter over the field list and wire the
                    // animator, load-more, item clicks and swipe once. Later responses take the
                    // else branch.
                    if (adapter == null) {
                        this@NotificationFragment.sections.addAll(groupIntoSections(this@NotificationFragment.sections, sections))
                        adapter = NotificationAdapter(R.layout.raw_notification, R.layout.raw_sponsor_pro_header, this@NotificationFragment.sections)
                        binding?.recycleTournament?.itemAnimator = DefaultItemAnimator()
                        adapter?.setEnableLoadMore(true)
                        binding?.recycleTournament?.adapter = adapter
                        binding?.recycleTournament?.addOnItemTouchListener(NotificationItemClickListener(this@NotificationFragment))
                        adapter?.setOnLoadMoreListener(this@NotificationFragment, binding?.recycleTournament)

                        // If the first response carries no page info there is nothing more to
                        // fetch, so load-more ends at once.
                        lastResponse?.let {
                            if (!it.hasPage()) {
                                adapter?.loadMoreEnd(true)
                            }
                        }
                        // No drag directions and left swipes only; completed swipes arrive in
                        // onSwiped.
                        val itemTouchHelper = ItemTouchHelper(RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this@NotificationFragment))
                        itemTouchHelper.attachToRecyclerView(binding?.recycleTournament)

                        if (this@NotificationFragment.tabType.equals("ALL", false)) {
                            // After 100 ms, scrolls to the top and looks up the first row's
                            // card_view to anchor the one-time delete guide. Any exception there
                            // is only printed.
                            Handler().postDelayed({
                                // scroll to top
                                try {
                                    binding?.recycleTournament?.smoothScrollToPosition(0)

                                    val view = binding?.recycleTournament?.layoutManager?.findViewByPosition(0)
                                    var cardView: View? = null
                                    if (view != null) {
                                        cardView = view.findViewById(R.id.card_view)
                                    }
                                    showHelpOnce(cardView)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 100)
                        }

                        // Counts first loads in preferences. The settings prompt appears only when
                        // system notifications are off and the stored count is 1, 5 or 10, and the
                        // count plus one is then stored every time. Example: a stored 4 gives no
                        // prompt and stores 5, so the next first load can prompt.
                        val count = SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME).getInt("pref_dialog_shown_for_noti_settings_count")
                        Logger.log("count $count")
                        if (!NotificationManagerCompat.from(activity!!).areNotificationsEnabled() && (count == 1 || count == 5 || count == 10)) {
                            // Only the dialog's action button opens the notification categories
                            // screen.
                            val listener = View.OnClickListener { v ->
                                if (v.id == R.id.btnAction) {
                                    startActivity(Intent(activity, NotificationCategoriesActivityKt::class.java))
                                    AppUtils.applyActivityTransition(activity, true)
                                }
                            }

                            AppUtils.showAlertDialog(activity, getString(R.string.notification_setting_info_title), getString(R.string.notification_setting_info_msg),
                                "", true, 3, getString(R.string.goto_settings), getString(R.string.btn_cancel), listener, false)
                        }
                        // increase count of alert shown
                        SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME).putInt("pref_dialog_shown_for_noti_settings_count", (count + 1))

                    } else {
                        // Refresh: clear both lists, then regroup against the now-empty field so
                        // every section gets its header. Then redraw and re-enable load-more in
                        // case an earlier page had ended it.
                        if (isRefresh) {
                            adapter?.data?.clear()
                            this@NotificationFragment.sections.clear()
                            this@NotificationFragment.sections.addAll(groupIntoSections(this@NotificationFragment.sections, sections))
                            adapter?.notifyDataSetChanged()
                            adapter?.setEnableLoadMore(true)
                        } else {
                            // Next page: headers already in the field list are skipped, so a page
                            // that continues "Today" adds only rows. The result is appended
                            // through the adapter and the load-more footer is reset.
                            val finalSectionList = groupIntoSections(this@NotificationFragment.sections, sections)
                            adapter?.addData(finalSectionList)
                            adapter?.loadMoreComplete()
                        }
                        lastResponse?.let {
                            if (it.hasPage()) {
                                // A nextPage of 0 is treated as the last page, so load-more is
                                // ended.
                                if (it.page.nextPage == 0L) {
                                    adapter?.loadMoreEnd(true)
                                }
                            }
                        }
                    }

                    binding?.swipeLayout?.isRefreshing = false
                    // The request is marked finished before the empty check so the next load-more
                    // or refresh can proceed.
                    this@NotificationFragment.isLoadingMore = true
                    if (this@NotificationFragment.sections.size == 0) {
                        // setting empty data
                        showEmptyState(true, "", getString(R.string.no_notification_data_found))
                    }
                    this@NotificationFragment.isLoading = false
                } catch (e: JSONException) {
                    // Unparseable data ends the request like an error, but leaves the empty state
                    // alone.
                    e.printStackTrace()
                    this@NotificationFragment.isLoadingMore = true
                    this@NotificationFragment.isLoading = false
                    adapter?.loadMoreFail()
                }
            }
        })
    }

    /**
     * Turns a page of models into adapter rows: for each title, a header (unless oldList already
     * holds an equal header) followed by that title's rows.
     */
    private fun groupIntoSections(oldList: java.util.ArrayList<NotificationSection>, arrayList: java.util.ArrayList<NotificationModel>): java.util.ArrayList<NotificationSection> {
        val finalArraylist = java.util.ArrayList<NotificationSection>()

        // group the notifications by their section title, adding a header for each new section
        val groupedHashMap: LinkedHashMap<String?, java.util.ArrayList<NotificationModel>> = arrayList.groupBy { it.titleSection } as LinkedHashMap<String?, java.util.ArrayList<NotificationModel>>
        // groupBy keeps titles in the order they first appear and rows in their original order, so
        // rows with the same title that are not adjacent end up together. Example: titles [Today,
        // Yesterday, Today] give a Today header, two rows, a Yesterday header, then one row.
        for (sectionKey in groupedHashMap.keys) {
            if (!oldList.contains(NotificationSection(true, sectionKey))) {
                finalArraylist.add(NotificationSection(true, sectionKey))
            }
            val notificationListByDate = groupedHashMap[sectionKey]
            for (notificationModel in notificationListByDate!!) {
                finalArraylist.add(NotificationSection(notificationModel))
            }
        }
        return finalArraylist
    }

    /**
     * Buckets a timestamp by whole seconds elapsed until now, with 86400 seconds per day and
     * 28-day months. Example: a post 3 days old gives 259200 s, which is past 172800 but under
     * 604800, so "This Week". Anything under 336 days is "This Year", and a future timestamp gives
     * a negative span and lands in "Today".
     */
    fun getDateSection(strDate: String): String {
        val dateTime = AppUtils.parseDate(strDate, "yyyy-MM-dd'T'HH:mm:ss").time
        val postDate = (dateTime / 1000).toInt()

        val nowTime = Calendar.getInstance().timeInMillis
        val currentDate = (nowTime / 1000).toInt()

        val timespan = currentDate - postDate
        return when {
            timespan < 86400 -> "Today"
            timespan < 86400 * 2 -> "Yesterday"
            timespan < 86400 * 7 -> "This Week"
            timespan < 86400 * 28 -> "This Month"
            timespan < 86400 * 28 * 12 -> "This Year"
            else -> "Past"
        }
    }

    private fun showEmptyState(show: Boolean, title: String, msg: String) {
        // The layout params are reset on every call, whether the empty state is shown or hidden.
        binding?.let {
            // keep the empty view centred without margins
            val layoutParam = it.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParam.setMargins(0, 0, 0, 0)
            it.viewEmpty.root.layoutParams = layoutParam

            if (!show) {
                it.viewEmpty.root.visibility = View.GONE
            } else {
                it.viewEmpty.root.visibility = View.VISIBLE

                it.viewEmpty.ivImage.setImageResource(R.drawable.notification_blankstate)
                it.viewEmpty.tvTitle.text = title
                it.viewEmpty.tvDetail.text = msg

                if ("1".equals("0", true)) {
                    it.viewEmpty.btnAction.visibility = View.VISIBLE
                    it.viewEmpty.btnAction.text = getString(R.string.explore)
                }
                // The button is wired to openExplore each time the empty state is shown.
                it.viewEmpty.btnAction.setOnClickListener {
                    openExplore()
                }
            }
        }
    }

    /**
     * Header rows and positions past the end of sections are ignored.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, pos: Int) {
        if (viewHolder.adapterPosition >= sections.size) {
            return
        } else if (sections[viewHolder.adapterPosition].isHeader) {
            return
        }

        // The model is read before removeItem shifts positions. The row leaves the list at once,
        // and deleteNotification then only logs any server error.
        val item = sections[viewHolder.adapterPosition].t

        adapter?.removeItem(viewHolder.adapterPosition)
        deleteNotification(item)
    }

    private fun deleteNotification(item: NotificationModel) {
        // Shows the progress bar while the delete runs; the endpoint choice matches
        // loadNotifications.
        binding?.progressBar?.visibility = View.VISIBLE

        val supportNotifications = NorviRex.instance.yourAppConfig?.isHavingNotification()
        val call: Call<JsonObject>
        call = if ("1".equals("1", true) && supportNotifications != null && supportNotifications == 1) {
            NorviRex.apiService.deleteAssociationNotification(AppUtils.getDeviceId(activity), NorviRex.instance.accessToken2, item.notificationId)
        } else {
            NorviRex.apiService.deleteNotification(AppUtils.getDeviceId(activity), NorviRex.instance.accessToken2, item.notificationId)
        }
        ApiClient.enqueue("endorse-player", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                binding?.progressBar?.visibility = View.GONE
                // Also stops the pull-to-refresh spinner if it is running.
                val isRefreshing = binding?.swipeLayout?.isRefreshing == true
                if (isRefreshing)
                    binding?.swipeLayout?.isRefreshing = false
                err?.let {
                    Logger.log("err $it")
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the returned root is attached by the fragment manager.
        binding = TournamentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets late callbacks find it null instead of a destroyed view.
        binding = null
    }

    /**
     * Fetches the next page only when no request is pending, the last one has returned and
     * lastResponse has a next page, passing its nextPage and datetime as the cursor. In every
     * other case endLoadMore runs after 1.5 s, and it acts only if the last request has returned
     * by then.
     */
    override fun onLoadMoreRequested() {
        if (!isLoading && isLoadingMore) {
            lastResponse?.apply {
                if (this.hasPage()) {
                    if (this.page.hasNextPage()) {
                        loadNotifications(lastResponse?.page?.nextPage, lastResponse?.page?.datetime, false)
                    } else {
                        Handler().postDelayed({
                            endLoadMore()
                        }, 1500)
                    }
                } else {
                    Handler().postDelayed({
                        endLoadMore()
                    }, 1500)
                }
            } ?: Handler().postDelayed({
                endLoadMore()
            }, 1500)
        } else {
            Handler().postDelayed({
                endLoadMore()
            }, 1500)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Does nothing unless the fragment is added and its view exists. It sets the tab, a fresh
     * layout manager and the refresh colours, then loads the first page without refresh. If an
     * adapter already exists, those rows are appended rather than replacing the list.
     */
    fun setupList(tabType: String) {
        if (isAdded) {
            if (binding?.recycleTournament != null) {
                this.tabType = tabType
                layoutManager = WrapContentLinearLayoutManager(activity)
                binding?.recycleTournament?.layoutManager = layoutManager
                binding?.swipeLayout?.setOnRefreshListener(this@NotificationFragment)
                binding?.swipeLayout?.setColorSchemeResources(com.tenbis.library.R.color.colorPrimary, com.tenbis.library.R.color.green_background_color,
                    com.tenbis.library.R.color.orange_dark, com.tenbis.library.R.color.blue)

                loadNotifications(null, null, false)
            }
        }
    }

    override fun onRefresh() {
        // Ignored while a page request is pending; otherwise reloads from the first page and
        // replaces the list.
        if (!isLoading) {
            loadNotifications(null, null, true)
        }
    }

    /**this api is use for the mark as read a notification */
    fun markAsRead(notificationModel: NotificationModel) {
        binding?.progressBar?.visibility = View.VISIBLE
        val request = ReadNotificationRequest(notificationModel.notificationId)
        val supportNotifications = NorviRex.instance.yourAppConfig?.isHavingNotification()
        val call: Call<JsonObject>
        // Endpoint choice matches loadNotifications.
        call = if ("1".equals("1", true) && supportNotifications != null && supportNotifications == 1) {
            NorviRex.apiService.readAssociationNotification(AppUtils.getDeviceId(activity), NorviRex.instance.accessToken2, request)
        } else {
            NorviRex.apiService.readNotification(AppUtils.getDeviceId(activity), NorviRex.instance.accessToken2, request)
        }
        ApiClient.enqueue("endorse-player", call, object : ApiCallback() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                binding?.progressBar?.visibility = View.GONE
                val isRefreshing = binding?.swipeLayout?.isRefreshing == true
                if (isRefreshing)
                    binding?.swipeLayout?.isRefreshing = false
                err?.let { e ->
                    Logger.log("err $e")
                }
                // With no response there is no navigation, and errors are only logged. The intent
                // gets type-specific extras: feed and reply ids for replies, the raw URL for
                // dressing-room orders, and a prefixed URL for dressing-room items only when the
                // URL is not empty.
                if (response == null) return
                // open the notification's target screen once it is marked as read
                val intent = AppUtils.getDeepLinkIntent(activity, notificationModel.type, notificationModel.subType, notificationModel.id, notificationModel.mappingId, true, false, notificationModel.url)
                // When getDeepLinkIntent returns null nothing opens.
                intent?.let {

                    if (notificationModel.type.equals("REPLY_FEED_COMMENT", true)) {
                        it.putExtra("extra_post_feed_id", notificationModel.newsfeedId)
                        it.putExtra("extra_reply_id", notificationModel.replyId)

                    } else if (notificationModel.type.equals("DRESSING_ROOM_ORDER", true)) {
                        it.putExtra("extra_url", notificationModel.url)
                    } else if (notificationModel.type.equals("DRESSING_ROOM", true)) {
                        if (!AppUtils.isEmptyString(notificationModel.url))
                            it.putExtra("extra_url", AppUtils.getUrlWithPrefix(notificationModel.url))
                    }
                    startActivity(it)
                    AppUtils.applyActivityTransition(activity, true)
                }

            }
        })
    }


    /**
     * Does nothing for a null anchor. Each build re-reads its strings through getLocalizedString,
     * and taps on the anchor or the guide's buttons go to onHelpItemClick.
     */
    private fun showHelpPopup(view: View?) {

        if (view == null) {
            return
        }

        val listener = ShowcaseListener { which, clickedView ->
            onHelpItemClick(view, which, clickedView)
        }

        helpPopup?.hide()

        helpPopup = ShowcaseViewBuilder(activity, view)
        helpPopup?.setShowcaseShape(1)?.setTitle(AppUtils.getLocalizedString(activity, R.string.noti_delete_help_title))
            ?.setDescription(AppUtils.getLocalizedString(activity, R.string.delete_noti_help_detail))
            ?.setLanguage(AppUtils.getLocalizedString(activity, R.string.guide_language))
            ?.hasNextButton(true)?.hasSkipButton(true)?.setHideOnTargetClick(view.id, listener)
        helpPopup?.show()
    }

    private fun dismissHelpPopup() {
        helpPopup?.hide()
    }

    /**
     * which is the ID of the item that was tapped. Tapping the highlighted row or Next goes on to the
     * notifications screen. The language option reopens the guide, and Skip only closes it.
     */
    private fun onHelpItemClick(view: View, which: Int, clickedView: View) {
        // The follow-on steps cast the host to NotificationActivity, so this guide needs that
        // activity as host.
        if (which == view.id) {
            dismissHelpPopup()
            (activity as NotificationActivity).displaySettingHelp()

        } else if (which == R.id.tvShowCaseLanguage) {
            // After the language picker opens, the guide is hidden and rebuilt on the same anchor.
            AppUtils.showLanguageSelection(activity)

            dismissHelpPopup()
            showHelpPopup(view)
        } else if (which == R.id.btnNext) {
            dismissHelpPopup()
            (activity as NotificationActivity).displaySettingHelp()
        } else if (which == R.id.btnSkip) {
            dismissHelpPopup()

        }

    }

    /**
     * Shows the delete guide once, as recorded in preferences. A null anchor is only logged and a
     * stored flag stops it. The flag is written right after the 500 ms delayed show is scheduled,
     * so it is set even if the guide never appears.
     */
    private fun showHelpOnce(view: View?) {
        if (view == null) {
            Logger.log("VIEW NULL")
            return
        }
        val hasSeenTutorial: Boolean = SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME).getBoolean("key_notification_delete", false)

        if (hasSeenTutorial) {
            return
        }

        try {
            Handler().postDelayed({
                showHelpPopup(view)
            }, 500)
            SharedPrefs.getInstance(activity, PrefKeys.PREFS_NAME).putBoolean("key_notification_delete", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
