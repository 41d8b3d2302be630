/*
 * Shows a paged list of players to follow, fetched ten at a time from the contactFollowPlayers
 * endpoint, and lets the user follow or unfollow each one from its row. setupViews reads the city
 * and new-user flag and wires row clicks, while getContactsFollow builds the adapter on the first
 * response and later replaces or appends pages. onLoadMoreRequested asks for the next page using
 * the cursor kept in lastResponse, and the loading and loadComplete flags stop a second load from
 * starting while one is running. toggleFollow sends a follow or unfollow call and flips the row's
 * state only after the call succeeds, and onStop cancels both tagged calls.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.PopularPlayerAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.zimbabwecricket.R
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.activity_suggested_players_follow.*

import org.json.JSONException

import retrofit2.Call

class ContactsFollowFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until the first successful list response creates it, so the click handlers and
     * onLoadMoreRequested assume a response has already arrived.
     */
    var playerAdapter: PopularPlayerAdapter?= null
    var isNewUser: Boolean = false
    var cityId: Int = 0
    /**
     * Set true once any response has been handled, whether it succeeded or failed, and false when
     * a request starts; it starts false, so only the first load shows the progress bar.
     */
    private var loadComplete: Boolean = false
    /**
     * Holds the latest response, whose page cursor (nextPage, datetime) drives paging and whose
     * message becomes the note header.
     */
    private var lastResponse: BaseResponse? = null
    private var loading: Boolean = false
    /**
     * Filled only from the first page or a refreshed page, since appended pages are not added
     * here, so the empty-state check looks only at those.
     */
    var contactFollowList = ArrayList<Player>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_suggested_players_follow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }


    private fun setupViews() {
        // When the intent carries new_user, the flag and city come from it, with defaults true and
        // 0; otherwise a logged-in user's city is used, and a logged-out user keeps 0.
        if (activity!!.intent.hasExtra("new_user")) {
            isNewUser = activity!!.intent.getBooleanExtra("new_user", true)
            cityId = activity!!.intent.getIntExtra("cityId", 0)
        } else if (!NorviRex.getInstance().isLoggedOut) {
            cityId = NorviRex.getInstance().currentUser.cityId
        }
        layoutBottom.visibility = View.GONE
        btnSkip.visibility = View.GONE
        val layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
        recycle_news.layoutManager = layoutManager
        // position indexes the adapter's data list directly, and each child click is routed by the
        // id of the view that was tapped.
        recycle_news.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(baseQuickAdapter, view, position)
                val player: Player = playerAdapter!!.data[position] as Player

                if (view!!.id == com.norvirex.norvirex.R.id.btnFollow) {
                    // Logged-out users get a warning bar and no request is sent.
                    if (NorviRex.getInstance().isLoggedOut) {
                        activity?.let {
                            it.showBottomWarningBar(getString(R.string.please_login_msg))
                        }
                        return
                    }
                    // Unfollowing needs confirmation in a dialog, but following goes straight to
                    // the request; the dialog listener toggles only for a click on btnAction.
                    if (player.isFollow == 1) {
                        val listener = View.OnClickListener { v ->
                            when (v.id) {
                                com.norvirex.norvirex.R.id.btnAction ->
                                    toggleFollow(player, position)
                            }
                        }
                        Utils.showAlertNew(activity!!,
                                getString(R.string.following),
                                getString(R.string.alert_msg_unfollow, player.name),
                                "", true, 3,
                                getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel), listener, false)
                    } else {
                        toggleFollow(player, position)
                    }
                } else if (view.id == com.norvirex.norvirex.R.id.imgPlayerLogo) {
                    Utils.showFullImage(activity!!, player.photo)
                }
            }

            // A tap on the row itself opens the mini profile, which needs the host activity to be
            // an AppCompatActivity.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val player = playerAdapter!!.data[position] as Player
                Utils.openMiniProfile(activity as AppCompatActivity, player.pkPlayerId, null, null)
            }
        })


        // The empty-state button switches the host to tab 1, so this fragment must be hosted by
        // ConnectionsActivityKt.
        btnAction.setOnClickListener {
            (activity as ConnectionsActivityKt).selectTab(1)
        }
    }

    /**
     * Adds the note header only when the last response has a non-empty message; any failure is
     * printed and the list still shows.
     */
    private fun addNoteHeader() {
        try {
            if (lastResponse != null && !Utils.isEmptyString(lastResponse!!.message)) {
                playerAdapter!!.addHeaderView(createNoteView())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createNoteView(): View {
        val headerLayout = LayoutInflater.from(activity!!).inflate(R.layout.raw_title_note, null)
        headerLayout.findViewById<TextView>(R.id.tvNote).apply {
            text = lastResponse!!.message
            visibility = View.VISIBLE
        }
        return headerLayout
    }

    /**
     * page and datetime form the cursor sent to the server, and refresh chooses between replacing
     * the list and appending to it; the call does nothing once the fragment is detached.
     */
    fun getContactsFollow(page: Long?, datetime: Long?, refresh: Boolean) {
        if (!isAdded)
            return
        if (!loadComplete)
            progressBar.visibility = View.VISIBLE
        loadComplete = false
        loading = true
        // Requests a page size of 10.
        val call = NorviRex.apiService.contactFollowPlayers(Utils.udid(activity!!), NorviRex.getInstance().accessToken2, page, datetime,10)
        // The tag lets onStop cancel this call.
        ApiCallManager.enqueue("contactFollowPlayers", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // A response that arrives after the fragment is detached is dropped, because the
                // views it would touch are gone.
                if (!isAdded)
                    return
                try {
                    progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (err != null) {
                    loadComplete = true
                    loading = false
                    // When an append fails with rows already showing, the load-more footer shows a
                    // failure; a failed first load or refresh shows the empty view with the
                    // server's message.
                    if (!refresh && playerAdapter != null && playerAdapter!!.data.isNotEmpty()) {
                        playerAdapter!!.loadMoreFail()
                    } else {
                        emptyViewVisibility(true, err.message)
                    }
                    return
                }


                lastResponse = baseResponse
                Logger.d("contactFollowPlayers $baseResponse")
                try {
                    val data = baseResponse?.jsonArray
                    Logger.d("contactFollowPlayers$data")

                    // Each JSON object becomes a Player; a null or empty array gives an empty
                    // list, which leads to the empty state below.
                    var playerList = ArrayList<Player>()
                    if (data != null && data.length() > 0) {
                        for (i in 0 until data.length()) {
                            val jsonObject = data.getJSONObject(i)
                            val player = Player(jsonObject, true)
                            playerList.add(player)
                        }
                    }
                    // The first response creates the adapter, hooks up load-more, ends paging at
                    // once if the response has no page info, and adds the note header.
                    if (playerAdapter == null) {
                        contactFollowList.addAll(playerList)
                        playerAdapter = PopularPlayerAdapter(R.layout.raw_popular_player_to_follow, playerList, activity!!).apply {
                            setEnableLoadMore(true)
                        }
                        recycle_news.adapter = playerAdapter
                        playerAdapter!!.setOnLoadMoreListener(this@ContactsFollowFragmentKt, recycle_news)
                        if (lastResponse != null && !lastResponse!!.hasPage()) {
                            playerAdapter!!.loadMoreEnd(true)
                        }
                        addNoteHeader()
                    } else {
                        // A refresh clears the old rows and sets the new page as the data, while a
                        // plain load appends the page and closes the load-more footer.
                        if (refresh) {
                            playerAdapter!!.data.clear()
                            contactFollowList.clear()
                            contactFollowList.addAll(playerList)
                            playerAdapter!!.setNewData(playerList)
                            playerAdapter!!.setEnableLoadMore(true)
                        } else {
                            playerAdapter!!.addData(playerList)
                            playerAdapter!!.loadMoreComplete()
                        }
                        // A nextPage of 0 marks the last page. For example, a response with
                        // nextPage = 0 calls loadMoreEnd(true), so no further page is requested.
                        if (lastResponse != null && lastResponse!!.hasPage()) {
                            if (lastResponse!!.page.nextPage == 0L) {
                                playerAdapter!!.loadMoreEnd(true)
                            }
                        }
                    }
                    loadComplete = true
                    loading = false
                    if (contactFollowList.size == 0) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground))
                    } else {
                        emptyViewVisibility(false, "")
                    }

                    // Repeats the last-page check so it also applies when the adapter was just
                    // created above.
                    if (lastResponse != null && lastResponse!!.hasPage()) {
                        if (lastResponse!!.page.nextPage == 0L) {
                            playerAdapter!!.loadMoreEnd(true)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    loadComplete = true
                    loading = false
                    playerAdapter?.loadMoreFail()
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadComplete = true
                    loading = false
                    playerAdapter?.loadMoreFail()
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // A next page is fetched only when no request is running, the last one finished and its
        // page says more exist. In any other case, after 1500 ms, the footer is ended if the last
        // load has finished.
        if (!loading && loadComplete && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            getContactsFollow(lastResponse!!.page.nextPage, lastResponse!!.page.datetime, false)
        } else {
            Handler().postDelayed({
                if (loadComplete) {
                    playerAdapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * A null player is ignored. An isFollow of 0 sends a follow request and logs an analytics
     * event; any other value sends an unfollow request.
     */
    private fun toggleFollow(player: Player?, position: Int) {
        if (player == null) {
            return
        }
        val request = PlayerIdRequest(player.pkPlayerId.toString())
        val call: Call<JsonObject>
        if (player.isFollow == 0) {
            call = NorviRex.apiService.followPlayer(
                Utils.udid(
                    activity!!
                ), NorviRex.getInstance().accessToken2,
                request
            )

            // Firebase event
            try {
                // The analytics call is wrapped so that a failure there does not stop the follow
                // request.
                AnalyticsTracker.getInstance(activity).logEvent(
                    "global_follow_click",
                    "destination",
                    "player",
                    "destinationId",
                    "${player.id}"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            call = NorviRex.apiService.unFollowPlayer(
                Utils.udid(
                    activity!!
                ),
                NorviRex.getInstance().accessToken2, request
            )
        }
        ApiCallManager.enqueue("follow-player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded)
                    return
                // Errors are only logged, so the row keeps its old follow state.
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                val jsonObject = baseResponse!!.data as JsonObject
                Logger.d("jsonObject $jsonObject")
                // The flag is flipped only after the server accepts the change: 1 becomes 0 and 0
                // becomes 1. The updated player then replaces the row at its position.
                player.isFollow = if (player.isFollow == 1) 0 else 1
                playerAdapter!!.setData(position, player)
                playerAdapter!!.notifyItemChanged(position + 1)
                // Only a new follow shows the success bar and, when Utils.isNotificationNudge
                // allows it, the notification prompt.
                if (player.isFollow == 1) {
                    activity?.let {
                        it.showBottomSuccessBar("", getString(R.string.follow_player_msg))
                    }

                    if (Utils.isNotificationNudge(activity))
                        showNotificationNudge(player.name!!)
                }
            }
        })
    }

    /**
     * Cancels both tagged calls so their callbacks do not run after the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("follow-player")
        ApiCallManager.cancelCall("contactFollowPlayers")
        super.onStop()
    }
    /**
     * Switches between the data layout and the empty view; the empty view gets the no-friends
     * image, the given message and an invite button, and any lookup failure is printed.
     */
    fun emptyViewVisibility(isEmpty: Boolean, message: String) {
        try {
            if (!isAdded)
                return
            if (!isEmpty) {
                requireView().findViewById<LinearLayout>(R.id.lnrData).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lnrData).visibility = View.GONE
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.no_friends_found)
                requireView().findViewById<TextView>(R.id.tvTitle).text = message
                requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE
                requireView().findViewById<Button>(R.id.btnAction).text = getString(R.string.invite)
                requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The positive button opens the notification settings, and the negative button saves the
     * current time under key_last_notification_dialog_nudge_time in the app preferences.
     */
    private fun showNotificationNudge(playerName: String) {
        val listener = View.OnClickListener { v ->
            val goToSettingsIntent = Intent()
            when (v.id) {
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(activity)
                }
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                            .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                }
            }
        }
        Utils.ShowPermissionAlertCustom(
                activity,
                R.drawable.ic_notification_nudge,
                getString(R.string.get_notified),
                getString(R.string.notification_nudge_msg_follow_player, playerName),
                getString(R.string.sure),
                getString(R.string.not_now),
                listener
        )
    }
}
