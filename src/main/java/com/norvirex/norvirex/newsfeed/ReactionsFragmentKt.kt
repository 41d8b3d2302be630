/*
 * Shows a paged list of players who reacted to a news-feed item or comment, filtered by a reaction
 * type read from the fragment arguments, and lets the user follow or unfollow them. A caller
 * passes the item id to setData, which starts loadLikedUsers. Its callback creates a
 * FollowsAdapter on the first page and appends later pages. onLoadMoreRequested uses the page info
 * kept in lastResponse to ask for the next page, and starts a request only when none is pending. A
 * successful follow updates the row in place, adds to a follow count stored in preferences, and
 * may open either a find-friends dialog or a notification nudge.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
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
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.FollowsAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.user.FindFriendsDialogKt
import com.norvirex.zimbabwecricket.R
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_matches.*
import org.json.JSONException
import retrofit2.Call

class ReactionsFragmentKt:   Fragment() , BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Set to false when a request starts and back to true when a response, error or JSON failure
     * is handled. Because it starts false, only the first load shows progressBar.
     */
    private var isLoaded = false
    /**
     * Latest response whose array was non-null; its page info drives paging, and while it is null
     * setData starts the first load.
     */
    private var lastResponse: BaseResponse? = null
    private var isLoading = false
    var adapter: FollowsAdapter? = null
    var reactionType: String? = ""
    var newsfeedId: String? = ""
    /**
     * Backing list handed to FollowsAdapter when it is created; a refresh clears and refills it.
     */
    var playerArrayList= ArrayList<Player>()


    fun showFindFriendsDialog() {
        val findFriendFragment: FindFriendsDialogKt = FindFriendsDialogKt.newInstance("REACTION_LIST")
        findFriendFragment.show(childFragmentManager, findFriendFragment.tag)
    }

    /**
     * Runs 1500 ms after a load-more request that could not fetch a page, and ends load-more only
     * if no request is pending by then.
     */
    fun finishLoadMore() {
        if (isLoaded) {
            adapter?.loadMoreEnd(true)
        }
    }


    /**
     * Handles both nudge buttons: the negative one stores the current time under a preference key,
     * and the positive one opens the notification settings screen.
     */
    fun onNudgeButtonClick(v: View) {
        val intent = Intent()
        when (v.id) {
            R.id.btnNegative -> {
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
            }
            R.id.btnPositive -> {
                Utils.startNotiSettingsScreen(activity)
            }
        }
    }


    fun setupItemClickListener() {
        // A tap on a row opens the player's mini profile; a tap on the follow button inside a row
        // goes through the login and confirmation checks below.
        rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val player = adapter.getData()[position] as Player
                Utils.openMiniProfile(activity as AppCompatActivity?, player.pkPlayerId, null, null)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val player = adapter!!.getData()[position] as Player
                when (view!!.id) {
                    R.id.btnFollow -> {
                        // Logged-out users get a warning bar and no request is sent.
                        if (NorviRex.getInstance().isLoggedOut) {
                            activity.showBottomWarningBar(getString(com.norvirex.norvirex.R.string.please_login_msg))
                            return
                        }
                        // Unfollowing asks for confirmation first, and the dialog's click listener
                        // passes the clicked view to onUnfollowClick; following is sent at once.
                        if (player.isFollow == 1) {
                            val followPlayerClick = View.OnClickListener { view ->
                                onUnfollowClick(this@ReactionsFragmentKt, player, position, view)
                            }
                            Utils.showAlertNew(activity, getString(com.norvirex.norvirex.R.string.following), getString(com.norvirex.norvirex.R.string.alert_msg_unfollow, player.name), "",
                                    true, 3,
                                    getString(com.norvirex.norvirex.R.string.yes_i_am_sure), getString(com.norvirex.norvirex.R.string.btn_cancel), followPlayerClick, false)

                        } else {
                            toggleFollow(player, position)
                        }

                    }
                }
            }
        })
    }

    /**
     * Only the dialog button with id btnAction triggers the toggle; clicks with any other view id
     * do nothing here.
     */
    private fun onUnfollowClick(kt: ReactionsFragmentKt, player: Player, position: Int, view: View) {
        if (view.id == R.id.btnAction) {
            kt.toggleFollow(player, position)
        }
    }

    fun checkFindFriendsNudge(playerName: String) {
        val lastNudgeTimeFindFriends = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getLong("key_last_find_friend_nudge_time", 0)
        val followCount = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("key_find_friends_follow_count")

        // 86400000 ms is 24 hours. With no stored time (default 0) and a follow count of 3, the
        // dialog is posted. With a count of 2, the notification branch is checked instead, however
        // much time has passed.
        if (System.currentTimeMillis() > (lastNudgeTimeFindFriends + 86400000) && followCount >= 3) {
            // show find friends nudge at most once a day, after at least 3 follows
            Handler().postDelayed({
                // The fragment may be detached during the 700 ms delay, so the dialog is shown
                // only if it is still added.
                if (isAdded) showFindFriendsDialog()
            }, 700)
        } else {
            if (Utils.isNotificationNudge(activity)) {
                showNotificationNudge(playerName)
            }
        }

    }

    /**
     * Chooses the follow or unfollow endpoint from the player's current isFollow value. The local
     * flag flips only after the server answers without an error.
     */
    fun toggleFollow(player: Player?, position: Int) {
        if (player == null) return

        val playerIdRequest = PlayerIdRequest("" + player.pkPlayerId)
        val call: Call<JsonObject>
        if (player.isFollow == 0)
        {
            call = NorviRex.apiService.followPlayer(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerIdRequest)
            // An analytics failure is caught so it cannot stop the follow request from being sent.
            try {
                AnalyticsTracker.getInstance(activity).logEvent("global_follow_click", "destination", "player", "destinationId", "" + player.pkPlayerId)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        else
        {
            call = NorviRex.apiService.unFollowPlayer(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerIdRequest)
        }

        ApiCallManager.enqueue("follow-player",call,object :CallbackAdapter(){

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached, when getString and the
                // views could no longer be used.
                if (!isAdded) return

                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                val jsonObject = response!!.data as JsonObject
                if(activity!= null)
                {
                    Logger.d("jsonObject $jsonObject")
                    // Flips the flag and rebinds the row at the position captured when the button
                    // was tapped.
                    player.isFollow = if (player.isFollow == 1) 0 else 1
                    adapter!!.setData(position, player)
                    adapter!!.notifyItemChanged(position)

                    if(player.isFollow == 1){

                        activity.showBottomSuccessBar("", getString(com.norvirex.norvirex.R.string.follow_player_msg))

                        // Adds one to the stored follow count that checkFindFriendsNudge compares
                        // with 3; for example, a count of 2 becomes 3 before the check runs.
                        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger("key_find_friends_follow_count", PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getInteger("key_find_friends_follow_count") + 1)

                        checkFindFriendsNudge(player.name)
                    }

                }

            }

        })

    }

    /**
     * The inflated layout supplies rvMatches and progressBar, which the rest of the fragment
     * reaches through the synthetic view import.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.norvirex.norvirex.R.layout.fragment_matches, container, false)
    }

    /**
     * Called by the adapter when the list reaches its end. It fetches the next page using the
     * nextPage and datetime values saved from the last response, and only when no load is pending
     * and the server reported a next page.
     */
    override fun onLoadMoreRequested()
    {
        Logger.d("onLoadMoreRequested")
        if (!isLoading && isLoaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()) {
            loadLikedUsers(false, (lastResponse!!.page.nextPage), lastResponse!!.page.datetime)
        } else {
            Handler().postDelayed({ finishLoadMore() }, 1500)
        }
    }

    /**
     * Only sets up the layout and click handling; the adapter is attached later, in the first load
     * callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvMatches.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvMatches.setBackgroundResource(com.norvirex.norvirex.R.color.background_color_old)

        setupItemClickListener()
    }

    /**
     * The reaction type comes from the "cardType" argument. Once a response exists, later calls
     * store the new id but do not reload.
     */
    fun setData(newsfeedId:String)
    {
        this.reactionType =arguments?.getString("cardType", "")
        this.newsfeedId =newsfeedId

        if (lastResponse == null) {
            loadLikedUsers(false, null, null)
        }
    }

    /**
     * A null page and datetime request the first page; isRefresh only matters once an adapter
     * exists.
     */
    fun loadLikedUsers(isRefresh: Boolean, page: Long?, datetime: Long?) {
        if (!isAdded) return

        if (!isLoaded) {
            progressBar.visibility = View.VISIBLE
        }
        isLoaded = false
        isLoading = true

         // A missing "extra_is_news_feed" extra counts as true, so the news-feed endpoint is used
         // unless the extra is explicitly false.
         val call = if(activity?.intent!!.getBooleanExtra("extra_is_news_feed",true)) {
                NorviRex.apiService.getAllLikedUserByType(Utils.udid(activity), NorviRex.getInstance().accessToken2, newsfeedId, reactionType, page, datetime)
            }else{
                NorviRex.apiService.getAllLikedCommentedUserByType(Utils.udid(activity), NorviRex.getInstance().accessToken2, newsfeedId, reactionType, page, datetime)
            }

        ApiCallManager.enqueue("get-news-feed-like-user",call,object :CallbackAdapter(){

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return

                progressBar.visibility = View.GONE

                if (err != null) {
                    isLoaded = true
                    isLoading = false
                    Logger.d("err $err")
                    return
                }

                try {
                    val array = response!!.jsonArray
                    var player: Player?
                    if (array == null) {
                        // A null array returns without setting lastResponse or changing the
                        // adapter.
                        return
                    } else {
                        lastResponse = response

                        val playerList = ArrayList<Player>()
                        Logger.json(array.toString())
                        for (i in 0 until array.length()) {
                            player = Player(array.getJSONObject(i))
                            playerList.add(player)
                        }

                        // Only the first successful page creates and attaches the adapter.
                        // Reactions are shown in rows only when the type is exactly "all",
                        // compared case-sensitively.
                        if (adapter == null) {
                            playerArrayList.addAll(playerList)
                            adapter = FollowsAdapter(activity, com.norvirex.norvirex.R.layout.raw_player_follow, playerArrayList)
                            adapter!!.reactionsVisible=reactionType.equals("all",false)
                            rvMatches.adapter = adapter
                            adapter!!.setEnableLoadMore(true)
                            adapter!!.setOnLoadMoreListener(this@ReactionsFragmentKt, rvMatches)

                            // A response without page info is treated as the only page.
                            if (lastResponse != null && !lastResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                        else {

                            // A refresh replaces all rows and turns load-more back on; otherwise
                            // the new rows are appended and the current load-more step is marked
                            // complete.
                            if(isRefresh) {
                                adapter!!.data.clear()
                                playerArrayList.clear()
                                playerArrayList.addAll(playerList)
                                adapter!!.setNewData(playerList)
                                adapter!!.setEnableLoadMore(true)
                            }else{
                                adapter!!.addData(playerList)
                                adapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last page, so the adapter stops asking for
                            // more.
                            if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }

                        isLoaded = true
                        isLoading = false
                    }
                } catch (ex: JSONException) {
                    // A JSON parsing failure clears the busy state and reports a failed load to
                    // the adapter.
                    isLoaded = true
                    isLoading = false
                    adapter?.loadMoreFail()
                    ex.printStackTrace()
                }
            }

        })
    }

    /**
     * Builds the nudge dialog with the player's name in the message, and passes both buttons'
     * clicks to onNudgeButtonClick.
     */
    fun showNotificationNudge(playerName: String?) {
        val positiveButtonClick = View.OnClickListener { v -> onNudgeButtonClick(v) }

        Utils.ShowPermissionAlertCustom(activity, com.norvirex.norvirex.R.drawable.ic_notification_nudge,
                getString(com.norvirex.norvirex.R.string.get_notified), getString(com.norvirex.norvirex.R.string.notification_nudge_msg_follow_player, playerName), getString(com.norvirex.norvirex.R.string.sure), getString(com.norvirex.norvirex.R.string.not_now), positiveButtonClick)
    }

}
