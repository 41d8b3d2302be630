/*
 * Shows the user's notifications as a paged list grouped under date headings such as "Today" or
 * "This Week". The app config's isHavingNotification flag decides whether the association or the
 * regular endpoints are used. fetchNotifications turns each JSON entry into a NotificationModel,
 * labels it with getDateSectionHeader, and groups the models into header and item rows with
 * buildSectionList. The first successful fetch creates the adapter and wires clicks, load-more,
 * swipe-to-delete, the one-time guide and the settings prompt. Later fetches replace the rows on
 * refresh or append them on load more. Nothing loads until a caller invokes initControls after the
 * view exists.
 */
package com.norvirex.norvirex.notification

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WrapContentLinearLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ReadNotificationRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.NotificationModel
import com.norvirex.norvirex.model.NotificationSection
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import java.util.Calendar

/**
 * The fragment registers itself as the load-more listener, the swipe-refresh listener and the
 * swipe-to-delete callback, so its three callbacks all share the same flags and list.
 */
class NotificationFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Holds the guide that is currently built so it can be hidden before a new one is shown, or
     * hidden from outside through hideShowCase.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Stays null until the first successful fetch, and fetchNotifications uses that null check to
     * choose between building the list and updating it.
     */
    var notificationAdapter: NotificationAdapter? = null
    /**
     * False while a fetch is in flight and set back to true after any reply, whether success,
     * error or parse failure. Load more is refused while it is false. The progress bar is shown
     * only when a fetch starts with this still false, so the initial fetch shows it.
     */
    private var isReady: Boolean = false
    /**
     * Last successful response. Its page gives the next page number and datetime used by load
     * more. An error reply leaves the previous value in place.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * Blocks onRefresh and onLoadMoreRequested from starting a second request while one is
     * outstanding.
     */
    private var isLoading: Boolean = false
    private var layoutManager: WrapContentLinearLayoutManager? = null
    /**
     * Section rows handed to the adapter when it is created. buildSectionList checks this list to
     * avoid repeating a header, and onSwiped indexes it by adapter position.
     */
    var notifications: ArrayList<NotificationSection> = ArrayList()

    /**
     * Sent only in the regular getNotifications call. The exact, case-sensitive value "ALL" also
     * triggers the scroll-to-top and the delete guide after the first build. initControls
     * overwrites it.
     */
    var tabType: String? = "ALL"

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must contain recycle_tournament, swipeLayout, progressBar, viewEmpty
        // and the empty-state views, because every method looks them up by id through requireView.
        return inflater.inflate(R.layout.fragment_tournament, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Shows the progress bar and sends the delete for one notification. The row has already been
     * removed from the adapter by onSwiped. On an error the reply is only logged, so the row is
     * not put back.
     */
    fun deleteNotification(model: NotificationModel) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // The association endpoint is used when the app config reports isHavingNotification == 1;
        // a missing config or any other value selects the regular endpoint.
        val readNoti =

            if ("1".equals("1", true) && NorviRex.getInstance().getYourAppConfig()?.isHavingNotification == 1) {
                NorviRex.apiService.deleteAssociationNotification(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    model.notificationId
                )
            } else {
                NorviRex.apiService.deleteNotification(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    model.notificationId
                )
            }

        // Every request in this class is enqueued under the same "endorse-player" tag.
        ApiCallManager.enqueue("endorse-player", readNoti, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                // The reply can arrive after the fragment is detached, and requireView would then
                // throw. Returning early skips all UI work in that case.
                if (!isAdded) {
                    return
                }
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // A delete can finish while a pull-to-refresh is still showing, so the indicator
                // is cleared here as well.
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                        false
                }

                if (err != null) {
                    Logger.d("err $err")
                }
            }
        })
    }

    // Swipe to delete
    val onItemSwipeListener = object : ThreadLocal<OnItemSwipeListener>() {
        override fun initialValue(): OnItemSwipeListener {
            return object : OnItemSwipeListener {

                override fun clearView(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Logger.d("SWIPE", "View reset: $pos")
                    val item = viewHolder as BaseViewHolder
                }

                override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Logger.d("SWIPE", "View Swiped: $pos")
                }

                override fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    Logger.d("SWIPE", "view swiped start: $pos")
                    val item = viewHolder as BaseViewHolder
                }

                override fun onItemSwipeMoving(
                    canvas: Canvas,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    isCurrentlyActive: Boolean
                ) {
                    Logger.d("dx $dX  dY  $dY")
                    Logger.d("width " + canvas.width + "  height  " + canvas.height)
                    // Fills the swiped row's canvas with the primary color. activity!! throws if
                    // the fragment is detached mid-swipe.
                    canvas.drawColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))

                    // The font asset is loaded again on every move event, because this runs each
                    // time the row moves.
                    val tfHebMedium: Typeface = Typeface.createFromAsset(
                        activity?.assets,
                        getString(R.string.font_sourcesans_pro_regular)
                    )
                    val paint = Paint()
                    paint.color = ContextCompat.getColor(activity!!, R.color.white)
                    paint.textAlign = Paint.Align.CENTER
                    paint.typeface = tfHebMedium
                    paint.textSize = 80.0f
                    // The label is drawn at a fixed point (200, 200) with size 80 text, centered
                    // horizontally on that x, whatever the canvas size.
                    canvas.drawText("Delete", 200F, 200F, paint)
                }
            }
        }
    }

    /**
     * Load more is refused while a fetch is running or before the first page is ready; then the
     * adapter is told after 1.5 s whether more pages remain.
     */
    override fun onLoadMoreRequested() {
        // A new page is fetched only when no request is running, the last fetch has finished, and
        // the last response reports a next page. In that case the method returns, and
        // fetchNotifications settles the load-more state itself.
        if (!isLoading && isReady) {
            lastResponse?.let {
                if (it.hasPage() && it.page!!.hasNextPage()) {
                    fetchNotifications(it.page!!.nextPage, it.page!!.datetime, false)
                    return
                }
            }
        }
        // In every other case the adapter is told after 1.5 s. It gets loadMoreComplete if
        // lastResponse still reports a next page, or loadMoreEnd(true) otherwise. While a fetch is
        // still running (isReady false) it is told nothing, and that fetch's reply settles the
        // state.
        Handler().postDelayed({
            if (isReady) {
                if (lastResponse?.let { it.hasPage() && it.page!!.hasNextPage() } == true) {
                    notificationAdapter?.loadMoreComplete()
                } else {
                    notificationAdapter?.loadMoreEnd(true)
                }
            }
        }, 1500)
    }

    /**
     * A refresh restarts from the first page, with null page and datetime, and replaces the rows.
     * A pull made while a request is running is ignored, and the indicator stays on until that
     * request's reply clears it.
     */
    override fun onRefresh() {
        if (!isLoading) {
            fetchNotifications(null, null, true)
        }
    }

    /**
     * Centers the empty-state view in its RelativeLayout parent with zero margins on every call,
     * then shows or hides it.
     */
    private fun showEmptyState(show: Boolean, title: String, detail: String) {

        val layoutParams =
            view!!.findViewById<View>(R.id.viewEmpty).layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        layoutParams.setMargins(
            0,
            0,
            0,
            0
        )

        requireView().findViewById<View>(R.id.viewEmpty).layoutParams = layoutParams

        // Hiding only changes visibility, so the title and detail texts from the last display stay
        // in the views.
        if (!show) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                .setImageResource(R.drawable.notification_blankstate)
            requireView().findViewById<TextView>(R.id.tvTitle).text = title
            requireView().findViewById<TextView>(R.id.tvDetail).text = detail

            if ("1".equals("0", true)) {
                requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnAction)
                    .setText(getString(R.string.explore))
            }

            // The action button opens NewsFeedActivity with a fixed data Uri. The listener is
            // attached each time the empty state is shown, replacing the previous one.
            requireView().findViewById<Button>(R.id.btnAction).setOnClickListener {
                val intent = Intent(context, NewsFeedActivity::class.java)
                val uri = Uri.parse("https://app.example/explore/for-you")
                intent.data = uri
                startActivity(intent)
            }
        }
    }

    /**
     * Fetch notification list from the server
     */
    private fun fetchNotifications(page: Long?, datetime: Long?, refresh: Boolean) {
        // The progress bar appears only when the previous fetch had finished, or on the very first
        // call. Both flags are then cleared so load more and refresh stay blocked until the reply
        // arrives.
        if (!isReady) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }
        isReady = false
        isLoading = true
        // Both endpoints ask for 100 items with the given page and datetime cursor. Only the
        // regular endpoint receives the user id and tabType.
        val getNotifications =

            if ("1".equals("1", true) && NorviRex.getInstance().getYourAppConfig()?.isHavingNotification == 1) {
                NorviRex.apiService.getAssociationNotifications(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2, "ALL", 100, page, datetime
                )
            } else {
                NorviRex.apiService.getNotifications(
                    Utils.udid(activity),
                    NorviRex.getInstance().accessToken2,
                    if (NorviRex.getInstance().isLoggedOut()) 0 else NorviRex.getInstance().currentUser.userId,
                    "ALL", tabType, 100, page, datetime
                )
            }
        ApiCallManager.enqueue("endorse-player", getNotifications, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                // Any reply ends the visible loading state, including the pull-to-refresh
                // indicator.
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                    false
                // On an error both flags are reset so a later refresh or load more can retry. The
                // server's title and message appear only when no rows exist yet. loadMoreFail is
                // skipped on refresh. On the initial fetch it does nothing, because the adapter is
                // still null.
                if (err != null) {
                    isReady = true
                    isLoading = false
                    Logger.d("err $err")

                    if (notifications.size == 0) {
                        showEmptyState(true, err.title, err.message)
                    }
                    if (!refresh) {
                        notificationAdapter?.loadMoreFail()
                    }
                    return
                }
                // lastResponse is replaced before parsing, so the next load more uses the new
                // cursor even if parsing later fails.
                showEmptyState(false, "", "")
                lastResponse = response
                val jsonArray = response!!.data as JsonArray
                Logger.d("jsonArray $jsonArray")
                try {
                    // This local list holds only the models from this page. The field with the
                    // same name is reached through this@NotificationFragmentKt.
                    val notifications = ArrayList<NotificationModel>()
                    // The Gson array is converted to text and parsed again as an org.json array,
                    // because NotificationModel is built from a JSONObject.
                    val jsonArr = JSONArray(jsonArray.toString())
                    for (i in 0 until jsonArr.length()) {
                        val objJson = jsonArr.getJSONObject(i)
                        val model = NotificationModel(objJson)
                        val dateTime = model.dateTime
                        // Each model gets its date heading here, before grouping, since
                        // buildSectionList groups by titleSection.
                        model.titleSection = getDateSectionHeader(dateTime)
                        Logger.d("Headerrr ---  ${model.titleSection}")
                        notifications.add(model)
                    }

                    // First successful fetch: build the section rows into the field list, create
                    // the adapter with the item layout and the header layout, and attach all
                    // listeners once.
                    if (notificationAdapter == null) {
                        this@NotificationFragmentKt.notifications.addAll(
                            buildSectionList(
                                this@NotificationFragmentKt.notifications,
                                notifications
                            )
                        )
                        notificationAdapter = NotificationAdapter(
                            R.layout.raw_notification,
                            R.layout.raw_sponsor_pro_header,
                            this@NotificationFragmentKt.notifications
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycle_tournament).itemAnimator =
                            DefaultItemAnimator()

                        notificationAdapter?.setEnableLoadMore(true)
                        requireView().findViewById<RecyclerView>(R.id.recycle_tournament)
                            .adapter = notificationAdapter

                        requireView().findViewById<RecyclerView>(R.id.recycle_tournament)
                            .addOnItemTouchListener(object : OnItemClickListener() {
                                override fun onSimpleItemClick(
                                    baseQuickAdapter: BaseQuickAdapter<*, *>?,
                                    view: View,
                                    i: Int
                                ) {
                                    // Header rows ignore taps. An unread item is sent to
                                    // markAsRead, which opens its target only after the server
                                    // replies. Its status is set to "READ" locally at once and the
                                    // list is redrawn. An already-read item opens its target
                                    // directly.
                                    val obj =
                                        notificationAdapter?.data?.get(i)
                                    if (obj != null) {
                                        if (obj.isHeader) {
                                            return
                                        } else {
                                            val model = obj.t
                                            if ("UNREAD".equals(model!!.status, true)) {
                                                markAsRead(model)
                                                model.status = "READ"//indirectly change adapter data
                                                notificationAdapter?.notifyDataSetChanged()
                                            } else {
                                                val intent = Utils.startNotificationActivity(
                                                    activity,
                                                    model.type,
                                                    model.subType,
                                                    model.id,
                                                    model.mappingId,
                                                    true,
                                                    false
                                                )
                                                if (intent != null) {
                                                    // A reply to a feed comment also carries the post id
                                                    // and the reply id, so the target screen can locate
                                                    // the reply.
                                                    if ("REPLY_FEED_COMMENT".equals(
                                                            model.type,
                                                            true
                                                        )
                                                    ) {
                                                        intent.putExtra(
                                                            "extra_post_feed_id",
                                                            model.newsfeedId
                                                        )
                                                        intent.putExtra(
                                                            "extra_reply_id",
                                                            model.replyId
                                                        )
                                                    }
                                                    startActivity(intent)
                                                    Utils.activityChangeAnimationSlide(
                                                        activity,
                                                        true
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            })


                        // Load more is wired to this fragment's onLoadMoreRequested, with the
                        // RecyclerView passed along.
                        notificationAdapter?.setOnLoadMoreListener(
                            this@NotificationFragmentKt,
                            requireView().findViewById(R.id.recycle_tournament)
                        )

                        //disable loadmore if last page is reached
                        lastResponse?.let {
                            // Here a response without page info ends load more. The update branch
                            // below instead ends it when nextPage is 0.
                            if (!it.hasPage()) {
                                notificationAdapter?.loadMoreEnd(true)
                            }
                        }

                        /*******************swipe delete notification */
                        val simpleTouchCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT,this@NotificationFragmentKt)
                        ItemTouchHelper(simpleTouchCallback).attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recycle_tournament))


                        // After 100 ms, once the rows are laid out, the list scrolls to the top.
                        // The card_view inside the row at position 0 is passed to the one-time
                        // guide. If that row has no card_view, null is passed and no guide
                        // appears.
                        if (tabType.equals("ALL", ignoreCase = false)) {
                            val handler = Handler()
                            handler.postDelayed({
                                try {
                                    requireView().findViewById<RecyclerView>(R.id.recycle_tournament)
                                        .smoothScrollToPosition(0)
                                    val view =
                                        requireView().findViewById<RecyclerView>(R.id.recycle_tournament)
                                            .layoutManager?.findViewByPosition(0)
                                    val viewSelected = view?.findViewById<View>(R.id.card_view)

                                    showShowCaseOnce(viewSelected)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, 100)

                        }


                        // The stored counter is read here and written back as count + 1 on every
                        // first build. The dialog opens only when system notifications are off for
                        // the app and the counter reads exactly 1, 5 or 10. For example, a stored
                        // 4 shows nothing and saves 5, so the next first build can show it.
                        val count = PreferenceUtil.getInstance(
                            activity, AppConstants.APP_PREF
                        ).getInteger("pref_dialog_shown_for_noti_settings_count")

                        Logger.d("count $count")

                        if (!NotificationManagerCompat.from(activity!!).areNotificationsEnabled() && (count == 1 || count == 5 || count == 10)) {
                            // Only the dialog's action button opens the notification categories
                            // screen; other clicks on this listener do nothing.
                            val listener = View.OnClickListener { view ->
                                if (view.id == R.id.btnAction) {
                                    startActivity(
                                        Intent(
                                            activity,
                                            NotificationCategoriesActivityKt::class.java
                                        )
                                    )
                                    Utils.activityChangeAnimationSlide(activity, true)
                                }
                            }

                            Utils.showAlertNew(
                                activity, getString(R.string.notification_setting_info_title),
                                getString(R.string.notification_setting_info_msg), "", true,
                                3, getString(R.string.goto_settings), getString(R.string.btn_cancel),
                                listener, false
                            )
                        }

                        PreferenceUtil.getInstance(
                            activity,
                            AppConstants.APP_PREF
                        ).putInteger(
                            "pref_dialog_shown_for_noti_settings_count",
                            count + 1
                        )

                    } else {
                        // Refresh clears both the adapter data and the field list before
                        // rebuilding. Because the field list is empty during buildSectionList,
                        // every header in the new page is included.
                        if (refresh) {
                            notificationAdapter?.data?.clear()
                            this@NotificationFragmentKt.notifications.clear()
                            this@NotificationFragmentKt.notifications.addAll(
                                buildSectionList(
                                    this@NotificationFragmentKt.notifications,
                                    notifications
                                )
                            )
                            notificationAdapter?.notifyDataSetChanged()
                            notificationAdapter?.setEnableLoadMore(true)
                        } else {
                            // Load more appends only this page's rows. A header already in the
                            // field list is not repeated, so a section that continues from the
                            // first page into the second gets no second heading.
                            notificationAdapter?.addData(
                                buildSectionList(
                                    this@NotificationFragmentKt.notifications,
                                    notifications
                                )
                            )
                            notificationAdapter?.loadMoreComplete()
                        }

                        //disable loadmore if last page is reached
                        lastResponse?.let {
                            // A page value whose nextPage is 0 marks the last page, and load more
                            // is turned off.
                            if (it.hasPage() && it.page!!.nextPage == 0.toLong()) {
                                notificationAdapter?.loadMoreEnd(true)
                            }
                        }
                    }

                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing =
                        false


                    // isReady is set only after the rows are updated, so a load-more request made
                    // during the update is refused. isLoading is cleared last.
                    isReady = true

                    // An empty result shows the "no data" text as the detail, with an empty title.
                    if (this@NotificationFragmentKt.notifications.size == 0) {
                        val title = getString(R.string.no_notification_data_found)

                        showEmptyState(
                            true,
                            "",
                            title
                        )
                    }
                    isLoading = false
                } catch (e: JSONException) {
                    e.printStackTrace()
                    isReady = true
                    isLoading = false
                    notificationAdapter?.loadMoreFail()
                }
            }
        })
    }

    /**
     * Groups one page of models by their date heading. groupBy keeps keys and items in
     * first-appearance order. For example, [Today A, Yesterday B, Today C] becomes [Today header,
     * A, C, Yesterday header, B]. A header is skipped when currentList contains one equal to it,
     * which relies on NotificationSection's equals. Items are never checked for duplicates.
     */
    private fun buildSectionList(
        currentList: ArrayList<NotificationSection>,
        serverList: ArrayList<NotificationModel>
    ): ArrayList<NotificationSection> {
        val finalList = ArrayList<NotificationSection>()
        val configMap = serverList.groupBy {
            return@groupBy it.titleSection
        }
        for (group in configMap.keys) {
            if (!currentList.contains(NotificationSection(true, group))) {
                finalList.add(NotificationSection(true, group))
            }


            for (index in configMap.getValue(group).indices) {
                val obj = configMap.getValue(group)[index]

                finalList.add(NotificationSection(obj))
            }

        }
        return finalList
    }

    /**
     * Parses the timestamp with the pattern below and buckets the seconds elapsed since then,
     * using fixed lengths rather than calendar days. For example, 30 hours ago is 108000 s, which
     * is at least 86400 and below 172800, so it gives "Yesterday". An item from 23:00 seen at
     * 09:00 the next day is 36000 s old and falls under "Today". A future timestamp gives a
     * negative value, which also lands in "Today".
     */
    fun getDateSectionHeader(strDate: String): String {
        val dateConverted =
            Utils.getDateFromString(strDate, "yyyy-MM-dd'T'HH:mm:ss")

        // Both times are truncated to whole seconds as Int before subtracting.
        val notificationTime = ((dateConverted).time / 1000).toInt()
        val currentTime = (Calendar.getInstance().timeInMillis / 1000).toInt()

        val nowSeconds = currentTime - notificationTime

        // return 86 400 seconds in a day
        if (nowSeconds < 86400) {
            return "Today"
        }

        // return 172 800 seconds in two days
        if (nowSeconds < 172800) {
            return "Yesterday"
        }

        // return 604 800 seconds in seven days
        if (nowSeconds < 604800) {
            return "This Week"
        }

        // return 2 419 200 seconds in four weeks
        if (nowSeconds < 2419200) {
            return "This Month"
        }

        // return 29 030 400 seconds in 48 weeks
        return if (nowSeconds < 29030400) {
            "This Year"
        } else "Past"
    }

    /**
     * Sends the read request for one notification through the endpoint chosen by the same config
     * flag used for fetch and delete. The target screen opens only after the reply, and only if a
     * response object came back. An error with no response just hides the progress bar.
     */
    private fun markAsRead(notification: NotificationModel) {
        this@NotificationFragmentKt.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val request = ReadNotificationRequest(notification.notificationId)
        val readNoti = if ("1".equals("1", true) && NorviRex.getInstance().getYourAppConfig()?.isHavingNotification == 1) {
            NorviRex.apiService.readAssociationNotification(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, request
            )
        } else NorviRex.apiService.readNotification(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2, request
        )

        ApiCallManager.enqueue("endorse-player", readNoti, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {

                if (!isAdded) {
                    return
                }

                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                }

                if (err != null) {
                    Logger.d("err $err")
                }
                // The intent comes from Utils.startNotificationActivity using the type, subType
                // and ids. A null intent opens nothing.
                if (response != null) {
                    val intent = Utils.startNotificationActivity(
                        activity,
                        notification.type,
                        notification.subType,
                        notification.id,
                        notification.mappingId,
                        true,
                        false
                    )
                    if (intent != null) {

                        if ("REPLY_FEED_COMMENT".equals(notification.type, true)) {
                            intent.putExtra(
                                "extra_post_feed_id",
                                notification.newsfeedId
                            )
                            intent.putExtra("extra_reply_id", notification.replyId)
                        }

                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
            }
        })
    }

    /**
     * Safe to call when no guide has been built, because of the null-safe call.
     */
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Builds and shows the delete guide around the given view. The host activity must be a
     * NotificationActivity, because the cast throws otherwise.
     */
    private fun showShowCase(view: View?) {
        if (view == null) {
            return
        }
        // Tapping the highlighted view or Next hides the guide and asks the activity to show the
        // settings help. The language button switches the guide language and rebuilds this guide.
        // Skip only hides it.
        val showCaseListener = ShowcaseListener { id, clickedView ->
            if (id == view.id) {
                hideShowCase()
                (activity as NotificationActivity).displaySettingHelp()
            } else if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(activity)
                hideShowCase()
                showShowCase(view)
            } else if (id == R.id.btnNext) {
                hideShowCase()
                (activity as NotificationActivity).displaySettingHelp()
            } else if (id == R.id.btnSkip) {
                hideShowCase()
            }
        }

        // Any earlier guide is hidden first so two overlays never stack when the guide is rebuilt
        // for a language change.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(activity, view)
        showcaseViewBuilder?.setShowcaseShape(1)
            ?.setTitle(Utils.getLocaleString(activity, R.string.noti_delete_help_title))
            ?.setDescription(Utils.getLocaleString(activity, R.string.delete_noti_help_detail))
            ?.setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
            ?.hasNextButton(true)
            ?.hasSkipButton(true)
            ?.addClickListenerOnView(view.id, showCaseListener)
        showcaseViewBuilder?.show()

    }

    /**
     * Shows the guide at most once per stored preference. The flag is saved right after the show
     * is posted, 500 ms ahead, so the guide is not tried again even if that delayed show never
     * runs.
     */
    private fun showShowCaseOnce(view: View?) {
        if (view == null) {
            Logger.d("VIEW NULL")
            return
        }
        if (!PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getBoolean("key_notification_delete", false)
        ) {
            try {
                Handler().postDelayed({ showShowCase(view) }, 500)
                PreferenceUtil.getInstance(
                    activity,
                    AppConstants.APP_PREF
                ).putBoolean("key_notification_delete", true)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Entry point that starts loading, and it must run after the view exists. It sets tabType, the
     * layout manager, the refresh listener and the spinner colors, then fetches the first page
     * with refresh false, so the first reply builds the adapter. It does nothing while the
     * fragment is not added.
     */
    fun initControls(tabType: String) {
        if (isAdded) {
            if (requireView().findViewById<RecyclerView>(R.id.recycle_tournament) == null) {
                return
            }
            this.tabType = tabType
            layoutManager = WrapContentLinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.recycle_tournament).layoutManager =
                layoutManager
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(
                this
            )
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeResources(
                R.color.colorPrimary,
                R.color.green_background_color,
                R.color.orange_dark,
                R.color.blue
            )
            fetchNotifications(null, null, false)
        }
    }

    /**
     * Uses the holder's adapterPosition rather than the position argument, and indexes the field
     * list with it. Out-of-range positions and header rows are ignored. Otherwise the row is
     * removed from the adapter before the delete request is sent, so the list changes without
     * waiting for the server.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder.adapterPosition >= notifications.size) {
            return
        }
        if (notifications[viewHolder.adapterPosition].isHeader) {
            return
        }
        val obj = notifications[viewHolder.adapterPosition].t
        notificationAdapter?.removeItem(viewHolder.adapterPosition)
        deleteNotification(obj!!)
    }
}
