/*
 * Shows a paged list of players that the user can follow or unfollow, fetched ten at a time from
 * the contactFollowPlayers endpoint and rendered in a RecyclerView through PopularPlayerAdapter.
 * onViewCreated runs initViews, which sets up the list layout and the click handlers, but no data
 * arrives until loadPlayers is called for the first page. Each response is stored in the response
 * field. onLoadMoreRequested reads its page cursor to ask for the next page, and createHeaderView
 * uses its message. The flags isRequesting and isInitialLoaded keep load-more requests from
 * overlapping a page request that is still in flight. Follow and unfollow calls change an item's
 * isFollow only after the server accepts them, then refresh that row.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.PopularPlayerAdapter
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import app.binding.SuggestedPlayersFollowBinding
import logging.Logger
import org.json.JSONException
import retrofit2.Call
import utils.AppUtils
import utils.PrefKeys
import utils.SharedPrefs
import utils.ToastUtils
import app.api.ApiCallback
import app.api.ApiClient

class FollowPlayersFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until the first successful page response creates it; that null check is how
     * loadPlayers tells the first page apart from later ones.
     */
    var playerAdapter: PopularPlayerAdapter? = null
    private var isNewUser = false
    private var cityId: Int = 0
    /**
     * False from the start of each page request until its callback finishes; it gates both the
     * progress bar and onLoadMoreRequested.
     */
    private var isInitialLoaded = false
    /**
     * Holds the most recent successful page response, which supplies the paging cursor and the
     * header note text.
     */
    private var response: BaseResponse? = null
    private var isRequesting = false
    /**
     * Copies every loaded item separately from the adapter's own list; emptiness of this list
     * decides whether the empty view is shown.
     */
    val players = ArrayList<Player>()
    private var binding: SuggestedPlayersFollowBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SuggestedPlayersFollowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later view access goes through binding?., so callbacks that arrive after the view
        // is gone change nothing on screen.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Shows the empty view with the given title and an invite button, or restores the data layout.
     * It does nothing once the fragment is detached.
     */
    private fun toggleEmptyState(isVisible: Boolean, errorMessage: String) {
        try {
            if (!isAdded) {
                return
            }
            if (isVisible) {
                binding?.dataLayout?.visibility = View.GONE
                binding?.emptyView?.root?.visibility = View.VISIBLE
                binding?.emptyView?.ivImage?.setImageResource(R.drawable.no_friends_found)
                binding?.emptyView?.tvTitle?.text = errorMessage
                binding?.emptyView?.btnAction?.visibility = View.VISIBLE
                binding?.emptyView?.btnAction?.text = getString(R.string.invite)
                binding?.emptyView?.tvDetail?.visibility = View.GONE
            } else {
                binding?.dataLayout?.visibility = View.VISIBLE
                binding?.emptyView?.root?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sends a follow request when isFollow is 0 and an unfollow request for any other value. Only
     * the follow branch logs an analytics event. The local flag flips only after the request
     * succeeds.
     */
    private fun followPlayer(player: Player?, position: Int) {
        player?.let {
            val body = PlayerIdRequest(it.pkPlayerId.toString())
            val apiCall: Call<JsonObject>
            if (it.isFollow == 0) {
                apiCall = NorviRex.apiService.followPlayer(
                    AppUtils.getDeviceId(requireActivity()),
                    NorviRex.getInstance().accessToken2,
                    body
                )
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "global_follow_click",
                        "destination",
                        "player",
                        "destinationId",
                        "" + player.id
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                apiCall = NorviRex.apiService.unFollowPlayer(
                    AppUtils.getDeviceId(requireActivity()),
                    NorviRex.getInstance().accessToken2,
                    body
                )
            }
            // The request is tagged "follow-player", and onStop cancels that tag.
            ApiClient.enqueue("follow-player", apiCall, object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Any response that comes back after the fragment is detached is dropped.
                    if (isAdded.not()) return
                    if (error != null) {
                        Logger.log("err $error")
                        return
                    }

                    Logger.log("jsonObject " + response?.data as JsonObject)

                    // Toggles on the previous value, so 0 becomes 1 and 1 becomes 0; any value
                    // other than 1 also becomes 1.
                    player.isFollow = if (player.isFollow != 1) 1 else 0
                    playerAdapter!!.setData(position, player)
                    playerAdapter!!.notifyItemChanged(position + 1)



                    // Only a successful follow shows the success toast and may offer the
                    // notification nudge; an unfollow shows nothing.
                    if (player.isFollow == 1) {
                        activity?.let {
                            val msg = getString(R.string.follow_player_msg)
                            ToastUtils.showSuccessToast(it, "", msg)
                        }

                        //showing a dialog to ask for notification permission
                        if (AppUtils.shouldShowNotificationNudge(activity)) {
                            showNotificationNudge(player.name)
                        }
                    }
                }
            })
        }
    }

    /**
     * nextPage and nextDateTime form the paging cursor from the previous response and are null for
     * the first page. isRefresh replaces the list instead of appending to it.
     */
    fun loadPlayers(nextPage: Long?, nextDateTime: Long?, isRefresh: Boolean) {
        if (isAdded.not()) return

        // isInitialLoaded is false only before the first response and while a request is pending,
        // so the full-screen spinner appears on the first load and never during later pages.
        if (isInitialLoaded.not()) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        isInitialLoaded = false
        isRequesting = true
        ApiClient.enqueue(
            "contactFollowPlayers",
            NorviRex.apiService.contactFollowPlayers(
                AppUtils.getDeviceId(requireActivity()),
                NorviRex.getInstance().accessToken2,
                nextPage,
                nextDateTime,
                10
            ), object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded.not()) return
                    try {
                        // If the binding is already null, the forced unwrap throws, and the catch
                        // just prints the error.
                        binding?.progressBar!!.visibility = View.GONE
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // When the list is still empty, a failure shows the server's message in the
                    // empty view. Otherwise the load-more footer is marked as failed.
                    if (error != null) {
                        isInitialLoaded = true
                        isRequesting = false
                        if (players.isEmpty()) {
                            toggleEmptyState(true, error.message)
                        } else {
                            playerAdapter?.loadMoreFail()
                        }
                        return
                    }
                    this@FollowPlayersFragment.response = response
                    Logger.log("contactFollowPlayers $response")
                    try {
                        val jsonArray = response?.jsonArray
                        Logger.log("contactFollowPlayers$jsonArray")

                        val moreList = mutableListOf<Player>()
                        // Each element of the JSON array becomes a Player; a null or empty array
                        // leaves moreList empty.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val limit = jsonArray.length()
                            for (i in 0 until limit) {
                                moreList.add(Player(jsonArray.getJSONObject(i), true))
                            }
                        }
                        // On the first page the adapter is built around moreList itself while
                        // players gets its own copy, so the two lists hold the same items from
                        // then on.
                        if (playerAdapter == null) {
                            //one time creation of adapter
                            players.addAll(moreList)
                            playerAdapter =
                                PopularPlayerAdapter(
                                    R.layout.raw_popular_player_to_follow,
                                    moreList,
                                    requireActivity()
                                )
                            playerAdapter?.setEnableLoadMore(true)
                            binding?.newsList?.adapter = playerAdapter
                            playerAdapter?.setOnLoadMoreListener(
                                this@FollowPlayersFragment,
                                binding?.newsList
                            )
                            // A first response with no page info ends load-more at once, so the
                            // footer never asks for a second page.
                            if (response != null && !response.hasPage()) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                            addHeaderView()
                        } else {

                            // A refresh clears both the adapter data and players before installing
                            // the new page, then turns load-more back on in case an earlier page
                            // had ended it.
                            if (isRefresh) {
                                playerAdapter?.data?.clear()
                                players.clear()
                                players.addAll(moreList)
                                playerAdapter?.setNewData(moreList)
                                playerAdapter?.setEnableLoadMore(true)
                            } else {
                                players.addAll(moreList)
                                // Appending goes to players and to the adapter, and
                                // loadMoreComplete lets the footer fire again.
                                playerAdapter?.addData(moreList)
                                playerAdapter?.loadMoreComplete()
                            }

                            response?.apply {
                                // A nextPage of 0 marks the last page. For example, a response
                                // whose page.nextPage is 0 ends load-more, so the footer stops
                                // asking.
                                if (hasPage() && page.nextPage == 0L) {
                                    playerAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                        isInitialLoaded = true
                        isRequesting = false
                        // The empty state is judged on the total list after merging, not on this
                        // page alone, so an empty later page still leaves the list showing.
                        if (players.isNullOrEmpty()) {
                            val message = getString(R.string.error_book_ground)
                            toggleEmptyState(true, message)
                        } else {
                            toggleEmptyState(false, "")
                        }

                        response?.apply {
                            if (hasPage() && page.nextPage == 0L) {
                                playerAdapter?.loadMoreEnd(true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A parse failure still clears both flags so that load-more can try again.
                        isInitialLoaded = true
                        isRequesting = false
                        playerAdapter?.loadMoreFail()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        isInitialLoaded = true
                        isRequesting = false
                        playerAdapter?.loadMoreFail()
                    }
                }
            })
    }

    /**
     * Inflates the note row with the stored response's message. addHeaderView calls this only
     * after checking that response is non-null with a non-empty message.
     */
    fun createHeaderView(): View? {
        val root = LayoutInflater.from(requireActivity()).inflate(R.layout.raw_title_note, null)
        val tvNote = root.findViewById<TextView>(R.id.tvNote)
        tvNote.text = response!!.message
        tvNote.visibility = View.VISIBLE
        return root
    }

    fun initViews() {
        // When the hosting intent carries "new_user", the city comes from the intent. Otherwise it
        // comes from the current user, and only if that user is logged in.
        if (requireActivity().intent.hasExtra("new_user")) {
            isNewUser = requireActivity().intent.getBooleanExtra("new_user", true)
            cityId = requireActivity().intent.getIntExtra("cityId", 0)

        } else {
            if (NorviRex.getInstance().isLoggedOut.not()) {
                cityId = NorviRex.getInstance().currentUser.cityId
            }
        }
        binding?.bottomLayout?.visibility = View.GONE
        binding?.skipButton?.visibility = View.GONE

        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.newsList?.layoutManager = mLayoutManager

        binding?.newsList?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                // position is the index in the adapter's data list, the same index that
                // followPlayer later passes to setData.
                val player = playerAdapter!!.data[position] as Player
                when (view!!.id) {
                    R.id.btnFollow -> {
                        // Logged-out users get a login prompt, and no request is sent.
                        if (NorviRex.getInstance().isLoggedOut) {
                            activity?.let {
                                ToastUtils.showError(it, getString(R.string.please_login_msg))
                            }

                        } else {
                            // Unfollowing needs confirmation: the dialog listener calls
                            // followPlayer only when the clicked view is btnAction. Following
                            // happens straight away.
                            if (player.isFollow == 1) {
                                val listener = View.OnClickListener { v ->
                                    when (v.id) {
                                        R.id.btnAction -> {
                                            followPlayer(player, position)
                                        }
                                    }
                                }
                                AppUtils.showAlertDialog(
                                    requireActivity(),
                                    getString(R.string.following),
                                    getString(R.string.alert_msg_unfollow, player.name),
                                    "",
                                    true,
                                    3,
                                    getString(R.string.yes_i_am_sure),
                                    getString(R.string.btn_cancel),
                                    listener,
                                    false
                                )
                            } else {
                                followPlayer(player, position)
                            }

                        }
                    }
                    R.id.imgPlayerLogo -> {
                        AppUtils.showFullImage(requireActivity(), player.photo)
                    }
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val player = playerAdapter!!.data[position] as Player
                // Opens the profile by the player's pkPlayerId.
                AppUtils.openPlayerProfile(activity as AppCompatActivity, player.pkPlayerId, null, null)
            }
        })

        binding?.emptyView?.btnAction?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (activity as ConnectionsActivityKt).selectTab(1)
            }
        })
    }

    private fun addHeaderView() {
        try {
            // let returns null when response is null, and null is not equal to false, so no header
            // is added without a response.
            if (response?.let { AppUtils.isEmptyString(it.message) } == false) {
                playerAdapter!!.addHeaderView(createHeaderView())
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offers to open notification settings after a follow. Choosing the negative button stores the
     * current time in app prefs under key_last_notification_dialog_nudge_time.
     */
    private fun showNotificationNudge(name: String) {
        val listener = View.OnClickListener { v ->
            val requestIgnore = Intent()

            when (v.id) {
                R.id.btnNegative -> {
                    SharedPrefs
                        .getInstance(activity, PrefKeys.APP_PREFS)
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                }
                R.id.btnPositive -> {
                    AppUtils.openNotificationSettings(activity)
                }
            }
        }

        AppUtils.showNudgeDialog(
            activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, name),
            getString(R.string.sure),
            getString(R.string.not_now),
            listener
        )
    }

    /**
     * Called by the adapter when the footer comes into view. If a request is pending, the callback
     * of that request settles the footer state.
     */
    override fun onLoadMoreRequested() {
        Logger.log("onLoadMoreRequested")
        if (!isRequesting && isInitialLoaded) {
            response?.apply {
                // With a next page available, the stored cursor is passed on. For example, a page
                // with nextPage 2 and datetime T leads to loadPlayers(2, T, false).
                if (hasPage() && page.hasNextPage()) {
                    loadPlayers(page.nextPage, page.datetime, false)
                    return
                }
            }
        } else {
            // A load is in flight; its result releases the load-more footer.
            return
        }

        // Reached when there is no next page. After 1.5 seconds the footer is switched to its end
        // state, but only if no new request has started by then.
        Handler().postDelayed({
            if (isInitialLoaded) {
                playerAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Cancels both tagged requests when the fragment stops.
     */
    override fun onStop() {
        ApiClient.cancel("follow-player")
        ApiClient.cancel("contactFollowPlayers")
        super.onStop()
    }
}
