/*
 * Shows the signed-in user's chats as either conversations or chat requests in a paged
 * RecyclerView with pull-to-refresh and load-more. setData, onRefresh, onLoadMoreRequested,
 * onActivityResult and a successful delete all lead into loadChatConversations or
 * loadChatRequests. Those loaders parse the response's JSON array into ChatUserMessage objects
 * with Gson, then rebuild the adapter, replace its data or append a page. chatConversations,
 * adapter, lastResponse, isLoading and hasLoaded are shared by every path, and load-more only
 * proceeds after a first successful load has set hasLoaded and lastResponse. Row taps open
 * ChatActivity, while long presses and the unblock button first confirm in an alert; the empty
 * state opens a player search whose result starts a new chat.
 */
package com.norvirex.norvirex.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.adapter.ChatUserListAdapter
import com.norvirex.norvirex.chat.model.ChatUserMessage
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.SearchActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_chat_user_list.*
import kotlinx.android.synthetic.main.include_share_app.btnAction
import kotlinx.android.synthetic.main.include_share_app.ivImage
import kotlinx.android.synthetic.main.include_share_app.tvDetail
import kotlinx.android.synthetic.main.include_share_app.tvTitle

import org.json.JSONArray
import org.json.JSONException

/**
 * The swipe layout calls onRefresh when the user pulls down, and the adapter calls
 * onLoadMoreRequested when the list reaches its load-more footer.
 */
class ChatUserListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes told apart in onActivityResult: 1 means the player search returned, and 3
     * means a chat screen closed, which reloads the list.
     */
    private val searchRequestCode: Int = 1
    private val chatRequestCode: Int = 3

    /**
     * Set true after the first response that carries a non-null array and never reset;
     * onLoadMoreRequested does nothing useful until it is true.
     */
    private var hasLoaded: Boolean = false
    /**
     * Null means the next successful load builds a fresh adapter; first-page loads and
     * emptyViewVisibility(true) both clear it.
     */
    private var adapter: ChatUserListAdapter? = null
    /**
     * Latest successful response; its page supplies nextPage and datetime for the next request and
     * tells whether more pages exist.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the moment a request is sent until its callback runs; while it is true, refresh is
     * ignored and load-more only resets the footer.
     */
    private var isLoading: Boolean = false
    /**
     * Filled from the current user in onViewCreated; the parameter of the same name in
     * unBlockBlockUserForChat shadows it.
     */
    var userId: Int = 0
    /**
     * Backing list handed to each new adapter; the click handlers index it by row position.
     */
    var chatConversations: ArrayList<ChatUserMessage> = ArrayList()
    /**
     * "conversation" selects the conversation endpoints, and any other value, including the
     * initial empty string, selects the chat-request endpoints, also for delete.
     */
    var chatType: String = ""

    companion object {
        @JvmStatic
        fun newInstance(): ChatUserListFragment {
            val fragment = ChatUserListFragment()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_user_list, container, false)
    }

    /**
     * Sets up the list, its touch handling and the refresh control, but loads nothing; loading
     * starts with setData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        userId = NorviRex.getInstance().currentUser.userId

        recyclerView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView.itemAnimator = null

        // One listener handles taps, long presses and clicks on child views of every row.
        recyclerView.addOnItemTouchListener(object : com.chad.library.adapter.base.listener.OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // On an empty list a tap does nothing.
                if (chatConversations.size > 0) {
                    val intent = Intent(activity, ChatActivity::class.java)
                    // The tapped row is passed whole, so ChatUserMessage must implement Parcelable
                    // or this cast throws ClassCastException.
                    intent.putExtra("extra_player", chatConversations[position] as Parcelable)
                    intent.putExtra("isFromSource", "chat_list")
                    // Uses code 3 so that a RESULT_OK return reloads the first page.
                    startActivityForResult(intent, chatRequestCode)
                }
            }

            override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemLongClick(adapter, view, position)
                // The position is captured at long-press time, and only the alert's btnAction
                // button, labelled delete, starts the deletion.
                val listener = View.OnClickListener {
                    if (it.id == R.id.btnAction) {
                        deleteConversationForUser(chatConversations[position].conversationId, position)
                    }
                }
                Utils.showAlertNew(activity, getString(R.string.delete_conversation), getString(R.string.alert_msg_delete_conversation), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), listener, false)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The avatar opens a mini profile for the row's player, and the unblock label asks
                // for confirmation before unblocking; playerId must be non-null in both cases or
                // the !! throws.
                if (view?.id == R.id.ivUserIcon) {
                    val playerId = chatConversations[position].playerId
                    Utils.openMiniProfile(activity!! as AppCompatActivity, playerId!!, null, null)
                } else if (view?.id == R.id.tvUnblock) {
                    val listener = View.OnClickListener {
                        if (it.id == R.id.btnAction) {
                            unBlockBlockUserForChat(chatConversations[position].playerId!!, position)
                        }
                    }
                    Utils.showAlertNew(activity, getString(R.string.unblock_user), getString(R.string.alert_msg_unblock_chat), "", true, 1, getString(R.string.btn_unblock), getString(R.string.btn_cancel), listener, false)
                }
            }
        })

        // Pulling the list calls this fragment's onRefresh.
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_background_color, R.color.orange_dark, R.color.blue)

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Stores the type and loads the first page. When an adapter already exists, isRefresh is true,
     * which makes the conversation loader skip its progress dialog.
     */
    fun setData(chatType: String) {
        this.chatType = chatType
        if (chatType == "conversation") {
            loadChatConversations(null, null, adapter != null)
        } else {
            loadChatRequests(null, null, adapter != null)
        }
    }

    /**
     * Loads one page of 15 conversations; a null nextPage means the first page. Example:
     * setData("conversation") calls this with (null, null, false), a dialog shows, and 15 items
     * build a new adapter. When the user scrolls to the end, onLoadMoreRequested passes
     * page.nextPage and page.datetime from that response, and the next 15 items are appended with
     * addData.
     */
    private fun loadChatConversations(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        var pd: Dialog? = null
        isLoading = true
        // Paging and pull-to-refresh loads run without a progress dialog
        if (!isRefresh && nextPage == null)
            pd = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_user_chat",
                NorviRex.apiService.getPlayerChatConversationMessages(Utils.udid(activity), NorviRex.getInstance().accessToken2, nextPage, datetime, 15), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The dialog and the loading flag are cleared before the isAdded check, so they
                // reset even when the fragment has been detached meanwhile.
                Utils.hideProgress(pd)
                isLoading = false
                // Views are only touched while the fragment is attached; a response arriving after
                // detachment is dropped.
                if (isAdded) {
                    progressBar.visibility = View.GONE
                    refreshLayout.isRefreshing = false
                    if (error != null) {
                        Logger.d("err $error")
                        // The footer is ended on any error. If a later page fails while rows
                        // exist, the list is kept; otherwise the error message goes to the empty
                        // view, which also clears the list and drops the adapter.
                        adapter?.loadMoreEnd(true)
                        if (chatConversations.size > 0 && nextPage != null)
                            return
                        emptyViewVisibility(true, error.message)

                        return
                    }

                    try {
                        lastResponse = baseResponse
                        // A missing error is taken to mean a non-null response; a null jsonArray
                        // leaves the list untouched.
                        val data: JSONArray? = baseResponse!!.jsonArray
                        // Any earlier empty state is hidden before parsing, so a successful
                        // response always shows the list area.
                        emptyViewVisibility(false, "")
                        if (data != null) {
                            Logger.d("JSON DATA CHAT $data")
                            val array: ArrayList<ChatUserMessage> = ArrayList()
                            val gson: Gson = Gson()
                            for (i in 0 until data.length()) {
                                // Each element is turned back into a string and parsed by Gson. A
                                // non-object element makes getJSONObject throw JSONException,
                                // which the catch below only prints, so the partly built page is
                                // discarded.
                                val km = gson.fromJson(data.getJSONObject(i).toString(), ChatUserMessage::class.java)
                                array.add(km)
                            }

                            // On a first-page load the list is cleared and the adapter dropped, so
                            // the next block always builds a fresh adapter.
                            if (nextPage == null) {
                                chatConversations.clear()
                                adapter = null
                            }
                            // The new adapter registers this fragment for load-more. If the
                            // response has no page info, the footer is ended at once and no
                            // further pages are requested.
                            if (adapter == null) {
                                chatConversations.addAll(array)
                                adapter = ChatUserListAdapter(R.layout.raw_chat_user, chatConversations)
                                recyclerView.adapter = adapter
                                adapter?.setEnableLoadMore(true)
                                adapter?.setOnLoadMoreListener(this@ChatUserListFragment, recyclerView)
                                if (lastResponse != null && !lastResponse!!.hasPage())
                                    adapter?.loadMoreEnd(true)
                            } else {
                                // Replaces the adapter's contents with the new page and re-enables
                                // load-more.
                                if (isRefresh) {
                                    adapter!!.data.clear()
                                    chatConversations.clear()
                                    chatConversations.addAll(array)
                                    adapter!!.setNewData(array)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    // Appends the page and marks the footer complete so that the
                                    // next load-more can fire; a page whose nextPage is 0 also
                                    // removes all header views.
                                    adapter?.addData(array)
                                    adapter!!.loadMoreComplete()
                                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                        adapter!!.removeAllHeaderView()
                                    }
                                }
                            }
                            // From here on, onLoadMoreRequested is allowed to page.
                            hasLoaded = true

                            // An empty result shows the no_data message, which also drops the
                            // adapter, so the next successful load rebuilds it.
                            if (chatConversations.size == 0) {
                                val msg = getString(R.string.no_data)
                                emptyViewVisibility(true, msg)
                            }
                            isLoading = false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Works like loadChatConversations with the request endpoint, except that the progress dialog
     * is shown for every load, including refresh and paging. The empty result uses the
     * no_notification_data_found message, and the empty view is hidden before lastResponse is
     * stored.
     */
    private fun loadChatRequests(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        val pd = Utils.showProgress(activity, true)
        isLoading = true
        ApiCallManager.enqueue("get_user_chat",
                NorviRex.apiService.getPlayerChatRequestMessages(Utils.udid(activity), NorviRex.getInstance().accessToken2, nextPage, datetime, 15), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(pd)
                isLoading = false
                if (isAdded) {
                    progressBar.visibility = View.GONE
                    refreshLayout.isRefreshing = false
                    if (error != null) {
                        Logger.d("err $error")
                        adapter?.loadMoreEnd(true)
                        if (chatConversations.size > 0 && nextPage != null)
                            return
                        emptyViewVisibility(true, error.message)

                        return
                    }

                    try {
                        emptyViewVisibility(false, "")
                        lastResponse = baseResponse
                        val data: JSONArray? = baseResponse!!.jsonArray
                        if (data != null) {
                            Logger.d("JSON DATA CHAT $data")
                            val array: ArrayList<ChatUserMessage> = ArrayList()
                            val gson: Gson = Gson()
                            for (i in 0 until data.length()) {
                                val km = gson.fromJson(data.getJSONObject(i).toString(), ChatUserMessage::class.java)
                                array.add(km)
                            }

                            if (nextPage == null) {
                                chatConversations.clear()
                                adapter = null
                            }
                            if (adapter == null) {
                                chatConversations.addAll(array)
                                adapter = ChatUserListAdapter(R.layout.raw_chat_user, chatConversations)
                                recyclerView.adapter = adapter
                                adapter?.setEnableLoadMore(true)
                                adapter?.setOnLoadMoreListener(this@ChatUserListFragment, recyclerView)
                                if (lastResponse != null && !lastResponse!!.hasPage())
                                    adapter?.loadMoreEnd(true)
                            } else {
                                if (isRefresh) {
                                    adapter!!.data.clear()
                                    chatConversations.clear()
                                    chatConversations.addAll(array)
                                    adapter!!.setNewData(array)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    adapter?.addData(array)
                                    adapter!!.loadMoreComplete()
                                    if (lastResponse != null && lastResponse!!.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                        adapter!!.removeAllHeaderView()
                                    }
                                }
                            }
                            hasLoaded = true

                            if (chatConversations.size == 0) {
                                val msg = getString(R.string.no_notification_data_found)
                                emptyViewVisibility(true, msg)
                            }
                            isLoading = false
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * With b true, clears the list, refreshes the adapter, drops it and shows the empty panel with
     * msg as its title and a send-message button. With b false, only the panel is hidden. Every
     * b-true call therefore makes the next successful load build a new adapter.
     */
    fun emptyViewVisibility(b: Boolean, msg: String) {
        if (b) {
            chatConversations.clear()
            adapter?.notifyDataSetChanged()
            adapter = null

            viewEmpty.visibility = View.VISIBLE
            ivImage.visibility = View.VISIBLE
            ivImage.setImageResource(R.drawable.chat_blank_stat)
            tvTitle.text = msg
            tvDetail.visibility = View.GONE
            btnAction.visibility = View.VISIBLE
            btnAction.setText(R.string.send_message)

            // The button opens a player search limited to the user's network under code 1;
            // onActivityResult turns the chosen player into a new chat.
            btnAction.setOnClickListener {
                val intent = Intent(activity, SearchActivity::class.java)
                intent.putExtra("extra_search_type", "player")
                intent.putExtra("hasAddOption", false)
                intent.putExtra("isAddScorer", false)
                intent.putExtra("extra_only_my_network", true)
                startActivityForResult(intent, searchRequestCode)
                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    // Analytics errors are only printed, so the search screen still opens.
                    AnalyticsTracker.getInstance(activity).logEvent("send_msg_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else
            viewEmpty.visibility = View.GONE
    }

    /**
     * Loads the next page only when no load is running, a first load has finished and the last
     * response reports a next page. Example: a page with hasNextPage true and nextPage 2 in
     * conversation mode calls loadChatConversations(2, datetime, false), and the result is
     * appended.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!isLoading && hasLoaded && lastResponse != null && lastResponse!!.hasPage() && lastResponse?.page?.hasNextPage() == true) {
            val nextPage = lastResponse?.page?.nextPage
            val datetime = lastResponse?.page?.datetime
            if (chatType == "conversation") {
                loadChatConversations(nextPage, datetime, false)
            } else {
                loadChatRequests(nextPage, datetime, false)
            }
        } else {
            // Otherwise the footer is closed after 1.5 seconds, and only once a response exists,
            // so the spinner does not stay on screen. A trigger during a running load only resets
            // the footer, so later pages can still load.
            val busy = isLoading
            Handler().postDelayed({
                if (hasLoaded && lastResponse != null) {
                    if (busy) adapter?.loadMoreComplete() else adapter?.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    /**
     * While a load is running a pull is ignored; that load's response then clears the spinner.
     * Otherwise the first page is reloaded as a refresh.
     */
    override fun onRefresh() {
        if (!isLoading) {
            if (chatType == "conversation") {
                loadChatConversations(null, null, true)
            } else {
                loadChatRequests(null, null, true)

            }
        }
    }

    /**
     * Sends an unblock request for the given player. On success, the row at adapterPosition in the
     * adapter's data gets isBlock 0 and only that row is redrawn; on error, the message shows in a
     * bottom error bar.
     */
    private fun unBlockBlockUserForChat(userId: Int, adapterPosition: Int) {
        val pd = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("left_team", NorviRex.apiService.unBlockUser(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, userId),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                        Utils.hideProgress(pd)
                        if (error != null) {
                            Logger.d("err $error")
                            activity.showBottomErrorBar(error.message)
                            return
                        }
                        val json = baseResponse!!.data as JsonObject
                        Logger.d("JSON $json")
                        try {
                            (adapter!!.data.get(adapterPosition)).isBlock = 0
                            adapter!!.notifyItemChanged(adapterPosition)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Deletes through the conversation or the chat-request endpoint, chosen by chatType, and on
     * success removes the row at the position captured at long press. Example: a list with one
     * row, delete at position 0, the size becomes 0, loadChatConversations(null, null, true) runs
     * without a dialog, and an empty array then shows the no_data empty view.
     */
    private fun deleteConversationForUser(conversationId: Long?, adapterPosition: Int) {
        val pd = Utils.showProgress(activity, true)
        val call = if (chatType == "conversation") {
            NorviRex.apiService.deletePlayerConversation(Utils.udid(activity), NorviRex.getInstance().accessToken2, conversationId!!)
        } else
            NorviRex.apiService.deletePlayerChatRequest(Utils.udid(activity), NorviRex.getInstance().accessToken2, conversationId!!)

        ApiCallManager.enqueue("left_team", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(pd)
                if (error != null) {
                    Logger.d("err $error")
                    activity.showBottomErrorBar(error.message)
                    return
                }
                try {
                    val data: JsonObject = baseResponse!!.data as JsonObject
                    Logger.d("JSON $data")
                    adapter?.data?.removeAt(adapterPosition)
                    adapter?.notifyItemRemoved(adapterPosition)

                    // Reload the list once the last item has been removed
                    if (adapter?.data?.size == 0) {
                        if (chatType == "conversation")
                            loadChatConversations(null, null, true)
                        else
                            loadChatRequests(null, null, true)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Only RESULT_OK results are handled. A search result with a "Selected Player" opens
     * ChatActivity under code 3 unless the player is the current user, in which case an error bar
     * is shown instead. A return from a chat reloads the first page as a refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == searchRequestCode) {
                val bundle = data!!.extras

                if (data.hasExtra("Selected Player")) {
                    val player = bundle!!.getParcelable<Player>("Selected Player")
                    if (player != null) {
                        // Compares the selected player's pkPlayerId with the current user's id, so
                        // a user cannot start a chat with themselves.
                        if (player.pkPlayerId == NorviRex.getInstance().currentUser.userId) {
                            activity.showBottomErrorBar(getString(R.string.error_chat_with_yourself))
                        } else {
                            val intent = Intent(activity, ChatActivity::class.java)
                            intent.putExtra("playerId", player.pkPlayerId)
                            intent.putExtra("isFromSource", "chat_list")
                            startActivityForResult(intent, chatRequestCode)

                            try {
                                // Logs the chosen player's id, with errors only printed so that
                                // the chat already started is unaffected.
                                AnalyticsTracker.getInstance(activity).logEvent("select_player", "userid", player.pkPlayerId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else if (requestCode == chatRequestCode) {
                if (chatType == "conversation")
                    loadChatConversations(null, null, true)
                else
                    loadChatRequests(null, null, true)
            }
        }
    }
}
