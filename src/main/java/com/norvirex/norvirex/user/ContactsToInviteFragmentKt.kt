/*
 * Shows contacts that can be invited in two paged lists, one for all contacts and one for search
 * results, and sends an SMS or WhatsApp invite for a tapped row. Typing in the search box swaps
 * the visible list at once. After a 1500 ms pause, runSearch resets the shared flags and calls
 * searchContacts for the first page. Each fetch goes through ApiCallManager, and its callback
 * turns the JSON array into ContactInviteModel rows, builds the adapter on the first reply or
 * replaces or appends rows later, and updates the empty view. Later pages come from
 * onLoadMoreRequested, which reads the page cursor saved in contactResponse or searchResponse.
 */
package com.norvirex.norvirex.user

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ContactInviteModel
import com.norvirex.norvirex.user.adapter.ContactsToInviteAdapter
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_suggested_players_follow.*

import org.json.JSONException

/**
 * Fragment listing phone contacts to invite, with two lists: the paged contact list
 * (recycle_news/playerAdapter) and a paged search result list
 * (rvSearchResult/playerSearchAdapter). Both share isLoadComplete and requestInProgress, so a
 * search and a contact page load cannot be tracked apart; isSearching decides which list a
 * load-more applies to.
 */
class ContactsToInviteFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Null until the first successful getContactsInvite reply builds it, so most uses go through
     * ?. or a null check.
     */
    var playerAdapter: ContactsToInviteAdapter? = null
    /**
     * Built by the first successful searchContacts reply and reused for every later search, whose
     * rows replace its data through setNewData.
     */
    var playerSearchAdapter: ContactsToInviteAdapter? = null
    /**
     * Set only from the activity's "new_user" extra in initRecyclerViews.
     */
    var isNewUser: Boolean = false
    /**
     * Comes from the "cityId" extra (0 if that extra is absent) when "new_user" is present,
     * otherwise from the current user when logged in, otherwise stays 0.
     */
    var cityId = 0
    /**
     * False from the start of a fetch until its callback finishes. Because it starts false, the
     * first fetch shows the progress bar, while load-more fetches (started only while it is true)
     * leave the bar hidden.
     */
    private var isLoadComplete: Boolean = false
    /**
     * Last successful contact reply: its page gives nextPage and datetime for the next request,
     * and its message feeds the note header.
     */
    private var contactResponse: BaseResponse? = null
    /**
     * Last successful search reply, read the same way by onLoadMoreRequested when isSearching is
     * true.
     */
    private var searchResponse: BaseResponse? = null

    /**
     * True while a fetch is outstanding; onLoadMoreRequested refuses to start another page while
     * it is set.
     */
    private var requestInProgress: Boolean = false
    /**
     * Captured by runSearch when the delay fires and sent with every search page, so later pages
     * keep the query even if the box text changes.
     */
    private var query: String? = null
    private var isSearching: Boolean = false
    /**
     * Holds the first page or a refreshed page of contacts; pages added by load-more are not added
     * here. Its emptiness decides between the empty view and loadMoreFail.
     */
    var contactFollowList: ArrayList<ContactInviteModel> = ArrayList()
    /**
     * runSearch clears this before each new search, so a failed first page shows the error in the
     * empty view instead of a footer failure.
     */
    var contactSearchFollowList: ArrayList<ContactInviteModel> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_suggested_players_follow, container, false)
    }

    /**
     * Only prepares views and listeners; no fetch starts here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerViews()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // Child taps on a contact row's WhatsApp icon or SMS frame invite the contact at that
        // position in playerAdapter's data.
        recycle_news.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            /**
             * Call at touching the child view of the item
             */
            override fun onItemChildClick(adapterBase: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapterBase, view, position)

                val contactInviteModel = playerAdapter!!.data[position] as ContactInviteModel
                when (view!!.id) {

                    // The type string is sent to the API and also picks the branch taken in
                    // sendInvite's callback.
                    com.norvirex.zimbabwecricket.R.id.ivWhatsApp -> sendInvite(contactInviteModel, position, "whatsapp")
                    R.id.frmInviteSendSMS -> sendInvite(contactInviteModel, position, "sms")
                }
            }


        })

        // Reads the row from the adapter passed in, which is the search adapter attached to
        // rvSearchResult.
        rvSearchResult.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

            /**
             * Call at touching the child view of the item
             */
            override fun onItemChildClick(adapterBase: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapterBase, view, position)

                val contactInviteModel = adapterBase!!.data[position] as ContactInviteModel
                when (view!!.id) {

                    com.norvirex.zimbabwecricket.R.id.ivWhatsApp -> sendInvite(contactInviteModel, position, "whatsapp")
                    R.id.frmInviteSendSMS -> sendInvite(contactInviteModel, position, "sms")
                }
            }
        })
        // set the search listener on the TextView
        edtSearch.addTextChangedListener(object : TextWatcher {
            // Replaced on each edit: cancelling the old Timer drops its pending task, so only the
            // last edit within DELAY searches. Example: edits at 0, 400 and 900 ms give one search
            // at 2400 ms.
            private var timer: Timer = Timer()
            private val DELAY: Long = 1500 // Milliseconds

            // Switches the UI at once, before the delayed search: non-empty text shows the
            // progress bar and the search list, and empty text returns to the contact list.
            override fun afterTextChanged(s: Editable) {
                timer.cancel() // Cancel any previous task
                timer = Timer()
                if (s.toString().isNotEmpty()) {
                    progressBar.visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.GONE
                    rvSearchResult.visibility = View.VISIBLE

                    if (playerSearchAdapter != null) {
                        // Clears the adapter's own rows so old results aren't shown while waiting;
                        // contactSearchFollowList is cleared later in runSearch.
                        playerSearchAdapter?.data?.clear()
                        playerSearchAdapter?.notifyDataSetChanged()
                    }
                } else {
                    emptyViewVisibility(false, "")
                    requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.VISIBLE
                    rvSearchResult.visibility = View.GONE

                    progressBar.visibility = View.GONE
                }

                // Scheduled even for empty text; runSearch then restores the contact list. The
                // task runs on the timer thread, so it checks isAdded and the view and hops to
                // the UI thread before touching views.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        if (!isAdded || view == null) {
                            return
                        }
                        requireActivity().runOnUiThread {
                            if (view != null) {
                                runSearch(s, this@ContactsToInviteFragmentKt)
                            }
                        }
                    }
                }, DELAY)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Clearing the text leaves search mode right away, so a load-more during the 1500 ms
            // wait targets the contact list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    isSearching = false
                    requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.VISIBLE
                    rvSearchResult.visibility = View.GONE
                    Utils.hideKeyboard(activity, edtSearch)
                }
            }
        })

        // Setting empty text also runs the watcher's empty branches; the cross hides itself here
        // and searchContacts shows it again.
        requireView().findViewById<ImageView>(R.id.img_tool_cross).setOnClickListener { v ->
            isSearching = false
            edtSearch.setText("")
            requireView().findViewById<RecyclerView>(R.id.recycle_news).visibility = View.VISIBLE
            rvSearchResult.visibility = View.GONE
            Utils.hideKeyboard(activity, edtSearch)
            requireView().findViewById<ImageView>(R.id.img_tool_cross).visibility = View.GONE
        }
    }

    /**
     * Runs on the UI thread once the delay ends. s is the box's live Editable, so it holds the
     * current text, and query is read from the same box.
     */
    private fun runSearch(s: Editable, contactsToInviteFragment: ContactsToInviteFragmentKt) {
        if (s.toString().isNotEmpty()) {
            isSearching = true
            query = edtSearch.text!!.toString()
            this.contactSearchFollowList.clear()
            if (playerSearchAdapter != null) {
                playerSearchAdapter?.notifyDataSetChanged()
            }
            // Clearing both flags lets a new search start even while an older fetch hasn't
            // finished, and isLoadComplete false makes searchContacts show the progress bar.
            this.requestInProgress = false
            this.isLoadComplete = false
            // Null page and datetime ask for the first page, and isRefresh true makes an existing
            // search adapter replace its rows instead of appending.
            contactsToInviteFragment.searchContacts(null, null, true)
        } else {
            Utils.hideKeyboard(activity, edtSearch)
            emptyViewVisibility(false, "")
            isSearching = false
            recycle_news.visibility = View.VISIBLE
            rvSearchResult.visibility = View.GONE
        }

    }

    /**
     * Needs contactResponse to be non-null; addNoteHeader checks this before calling. The layout
     * is inflated with no parent.
     */
    private fun createNoteHeaderView(): View {
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.raw_title_note, null)
        val tvNote = view.findViewById<TextView>(com.norvirex.zimbabwecricket.R.id.tvNote)
        tvNote.text = contactResponse!!.message
        tvNote.visibility = View.VISIBLE
        return view
    }

    /**
     * Reads the city and new-user state from the activity intent, hides the bottom bar and skip
     * button, sets vertical layout managers on both lists and shows the search card. Adapters are
     * attached later, when data arrives.
     */
    private fun initRecyclerViews() {
        if (requireActivity().intent.hasExtra("new_user")) {
            isNewUser = requireActivity().intent.getBooleanExtra("new_user", true)
            cityId = requireActivity().intent.getIntExtra("cityId", 0)
        } else {
            // The current user is read only when not logged out; otherwise cityId stays 0.
            if (!NorviRex.getInstance().isLoggedOut) {
                cityId = NorviRex.getInstance().currentUser.cityId
            }
        }


        layoutBottom.visibility = View.GONE
        btnSkip.visibility = View.GONE


        recycle_news.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        rvSearchResult.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        requireView().findViewById<CardView>(R.id.viewSearch).visibility = View.VISIBLE
    }

    /**
     * Does nothing for a null model or one already marked invited. The number sent is countryCode
     * and mobile joined as strings, e.g. "+1" and "5550100" give "+15550100".
     */
    private fun sendInvite(mContactInviteMode: ContactInviteModel?, position: Int, type: String) {
        mContactInviteMode ?: return

        if (mContactInviteMode.isInvite) {
            return
        }
        ApiCallManager.enqueue("inviteContact", NorviRex.apiService.inviteContact(Utils.udid(requireActivity()), NorviRex.getInstance().accessToken2, mContactInviteMode.countryCode + mContactInviteMode.mobile, type), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The reply can arrive after the fragment is detached, and requireActivity below
                // would then throw, so it returns early.
                if (!isAdded) return
                if (err != null) {
                    Logger.d("inviteContact $err")
                    return
                }
                // Expects the data to be a JsonObject; the WhatsApp branch reads its "message"
                // string as the text to share.
                val data = baseResponse!!.data
                val jsonObject = data as JsonObject
                Logger.d("inviteContact $jsonObject")

                if (type.equals("sms", ignoreCase = true)) {
                    // Marks the tapped contact itself, then refreshes whichever lists exist.
                    mContactInviteMode.isInvite = true
                    playerSearchAdapter?.notifyDataSetChanged()
                    playerAdapter?.notifyDataSetChanged()
                } else if (type.equals("whatsapp", ignoreCase = true)) {
                    // Opens WhatsApp with the returned message for the number. This branch leaves
                    // isInvite unchanged, so the row stays active.
                    Utils.startShareWhatsAppStatus(requireActivity(), jsonObject["message"].asString, mContactInviteMode.countryCode + mContactInviteMode.mobile)
                }


                // The source comes from casting the host to ConnectionsActivityKt. Any exception
                // here, including a host of another type, is caught and printed, so the invite
                // result is not affected.
                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("contact_invite_find_friends",
                            arrayOf("source", (activity as ConnectionsActivityKt).getSource(),
                                "type", type)
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * With enable false, shows the data layout and hides the empty view. With true, it does the
     * reverse, sets the invite image, shows msg as the title and hides the detail text. Errors
     * while finding views are caught and printed.
     */
    fun emptyViewVisibility(enable: Boolean, msg: String) {
        try {
            if (!isAdded) {
                return
            }
            if (!enable) {
                requireView().findViewById<LinearLayout>(R.id.lnrData).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.lnrData).visibility = View.GONE
                requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
                val ivImage = requireView().findViewById<AppCompatImageView>(R.id.ivImage)
                ivImage.setImageResource(R.drawable.invite_friends)

                val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
                tvTitle.text = msg

                val tvDetail = requireView().findViewById<TextView>(R.id.tvDetail)
                tvDetail.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Fetches one page of 10 contacts. Null nextPage and datetime request the first page;
     * isRefresh replaces rows instead of appending once the adapter exists.
     */
    fun getContactsInvite(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!isAdded) {
            return
        }
        // During load-more, isLoadComplete is true here, so only the adapter's footer shows
        // loading, not the full progress bar.
        if (!isLoadComplete) {
            progressBar.visibility = View.VISIBLE
        }
        isLoadComplete = false
        requestInProgress = true
        ApiCallManager.enqueue("getContactsInvite", NorviRex.apiService.contactToInvitePlayers(Utils.udid(requireActivity()), NorviRex.getInstance().accessToken2, nextPage, datetime, 10), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) return
                try {
                    progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // On error, clears both flags. It shows the error text in the empty view when no
                // contacts are held, otherwise it marks the load-more footer as failed.
                if (error != null) {
                    isLoadComplete = true
                    requestInProgress = false
                    if (contactFollowList.isEmpty()) {
                        emptyViewVisibility(true, error.message)
                    } else {
                        playerAdapter?.loadMoreFail()
                    }
                    return
                }
                contactResponse = baseResponse
                Logger.d("getContactsInvite " + baseResponse)
                try {
                    val jResponse = baseResponse?.jsonArray
                    Logger.d("getContactsInvite" + jResponse)
                    val playersList = ArrayList<ContactInviteModel>()

                    // A null or empty array yields an empty page, which later shows the empty view
                    // if nothing is held.
                    if (jResponse != null && jResponse.length() > 0) {
                        for (i in 0 until jResponse.length()) {
                            val mPlayer = jResponse.getJSONObject(i)
                            playersList.add(ContactInviteModel(mPlayer))
                        }
                    }


                    // Runs once: the adapter is built on this page's list and bound to
                    // recycle_news for load-more. A reply with no page info ends load-more at
                    // once, and the note header is added only here.
                    if (playerAdapter == null) {
                        contactFollowList.addAll(playersList)
                        playerAdapter = ContactsToInviteAdapter(R.layout.raw_player_to_invite, playersList, requireActivity())
                        playerAdapter!!.setEnableLoadMore(true)
                        requireView().findViewById<RecyclerView>(R.id.recycle_news).adapter = playerAdapter
                        playerAdapter!!.setOnLoadMoreListener(this@ContactsToInviteFragmentKt, recycle_news)

                        if (contactResponse != null && !contactResponse!!.hasPage()) {
                            playerAdapter!!.loadMoreEnd(true)
                        }

                        addNoteHeader()
                    } else {
                        // A refresh replaces both the adapter rows and contactFollowList; a plain
                        // page is appended and the loading footer is finished.
                        if (isRefresh) {
                            playerAdapter!!.data.clear()
                            contactFollowList.clear()
                            contactFollowList.addAll(playersList)
                            playerAdapter!!.setNewData(playersList)
                            playerAdapter!!.setEnableLoadMore(true)
                        } else {
                            playerAdapter!!.addData(playersList)
                            playerAdapter!!.loadMoreComplete()
                        }

                        // A nextPage of 0 means the server has no more pages, so the footer
                        // switches to its end state.
                        if (contactResponse != null && contactResponse!!.hasPage() && contactResponse!!.page.nextPage == 0L) {
                            playerAdapter!!.loadMoreEnd(true)
                        }
                    }

                    isLoadComplete = true
                    requestInProgress = false
                    if (contactFollowList.isEmpty()) {
                        emptyViewVisibility(true, getString(R.string.error_book_ground))
                    } else {
                        emptyViewVisibility(false, "")
                    }
                    // Runs after both branches, so a first reply whose page says nextPage 0 also
                    // ends load-more.
                    if (contactResponse != null && contactResponse!!.hasPage() && (contactResponse!!.page.nextPage == 0L)) {
                        playerAdapter!!.loadMoreEnd(true)
                    }
                } catch (e: JSONException) {
                    // Parsing failures clear both flags so a later load-more can try again, and
                    // mark the footer failed.
                    e.printStackTrace()
                    isLoadComplete = true
                    requestInProgress = false
                    playerAdapter?.loadMoreFail()
                } catch (e: Exception) {
                    e.printStackTrace()
                    isLoadComplete = true
                    requestInProgress = false
                    playerAdapter?.loadMoreFail()
                }

            }
        })
    }

    /**
     * Same flow as getContactsInvite but sends query and asks for 12 rows per page. It also shows
     * the enabled clear icon so the search can be cancelled.
     */
    private fun searchContacts(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        if (!isLoadComplete) {
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        }
        isLoadComplete = false
        requestInProgress = true
        requireView().findViewById<ImageView>(R.id.img_tool_cross).setImageResource(R.drawable.ic_clear_enabled)
        requireView().findViewById<ImageView>(R.id.img_tool_cross).visibility = View.VISIBLE
        ApiCallManager.enqueue("getContactInviteSearch", NorviRex.apiService.getContactInviteSearch(Utils.udid(activity), NorviRex.getInstance().accessToken2, query, nextPage, datetime, 12), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) return
                requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // The keyboard is hidden on every reply, success or error.
                Utils.hideKeyboard(activity, requireView().findViewById<EditText>(R.id.edtSearch))
                if (error != null) {
                    isLoadComplete = true
                    requestInProgress = false
                    if (contactSearchFollowList.isEmpty()) {
                        emptyViewVisibility(true, error.message)
                    } else {
                        playerSearchAdapter?.loadMoreFail()
                    }
                    return
                }
                searchResponse = baseResponse
                requireView().findViewById<RecyclerView>(R.id.rvSearchResult).visibility = View.VISIBLE

                Logger.d("getContactInviteSearch JSON $baseResponse")
                try {
                    val jResponse = baseResponse?.jsonArray
                    val playersList = ArrayList<ContactInviteModel>()

                    if (jResponse != null && jResponse.length() > 0) {
                        for (i in 0 until jResponse.length()) {
                            val mPlayer = jResponse.getJSONObject(i)
                            playersList.add(ContactInviteModel(mPlayer))
                        }
                    }
                    // The first search reply builds the adapter and binds load-more to
                    // rvSearchResult. Later searches arrive with isRefresh true from runSearch and
                    // replace rows in the existing adapter.
                    if (playerSearchAdapter == null) {
                        contactSearchFollowList.clear()
                        contactSearchFollowList.addAll(playersList)
                        playerSearchAdapter = ContactsToInviteAdapter(R.layout.raw_player_to_invite, playersList, requireActivity())
                        requireView().findViewById<RecyclerView>(R.id.rvSearchResult).adapter = playerSearchAdapter
                        playerSearchAdapter!!.setEnableLoadMore(true)
                        playerSearchAdapter!!.setOnLoadMoreListener(this@ContactsToInviteFragmentKt, rvSearchResult)
                        if (searchResponse != null && !searchResponse!!.hasPage()) {
                            playerSearchAdapter?.loadMoreEnd(true)
                        }
                    } else {
                        if (isRefresh) {
                            playerSearchAdapter?.data!!.clear()
                            contactSearchFollowList.clear()
                            contactSearchFollowList.addAll(playersList)
                            playerSearchAdapter?.setNewData(playersList)
                            playerSearchAdapter?.setEnableLoadMore(true)
                        } else {
                            playerSearchAdapter?.addData(playersList)
                            playerSearchAdapter?.loadMoreComplete()
                        }
                        // As in the contact list, nextPage 0 ends load-more for the search list.
                        if (searchResponse != null && searchResponse!!.hasPage() && searchResponse!!.page.nextPage == 0L) {
                            playerSearchAdapter?.loadMoreEnd(true)
                        }
                    }
                    isLoadComplete = true
                    requestInProgress = false
                    // An empty result shows the no_team_found text as the empty view title.
                    if (isAdded) {
                        if (contactSearchFollowList.isEmpty()) {
                            emptyViewVisibility(true, getString(R.string.no_team_found))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    isLoadComplete = true
                    requestInProgress = false
                    playerSearchAdapter?.loadMoreFail()
                } catch (e: Exception) {
                    e.printStackTrace()
                    isLoadComplete = true
                    requestInProgress = false
                    playerSearchAdapter?.loadMoreFail()
                }
            }
        })
    }

    /**
     * Runs 1500 ms after a load-more was refused. If a fetch has started since, isLoadComplete is
     * false, and the footer is left for that fetch's callback to finish.
     */
    private fun endLoadMore(contactsToInviteFragment: ContactsToInviteFragmentKt) {
        if (contactsToInviteFragment.isLoadComplete) {
            (contactsToInviteFragment.playerAdapter as ContactsToInviteAdapter).loadMoreEnd(true)
        }
    }

    /**
     * Search counterpart of endLoadMore, with the same isLoadComplete check after the delay.
     */
    private fun endSearchLoadMore(contactsToInviteFragment: ContactsToInviteFragmentKt) {
        if (contactsToInviteFragment.isLoadComplete) {
            contactsToInviteFragment.playerSearchAdapter?.loadMoreEnd(true)
        }
    }

    /**
     * Adds the server message above the contact rows only when it is non-empty; any failure while
     * building the header is printed and the list stays without it.
     */
    private fun addNoteHeader() {
        try {

            if (contactResponse != null) {
                if (!Utils.isEmptyString(contactResponse!!.message)) {
                    playerAdapter!!.addHeaderView(createNoteHeaderView())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts the next page only when idle, the last fetch finished and the saved reply has a next
     * page. Example: a search reply with nextPage 3 calls searchContacts(3, datetime, false),
     * which appends. Any other case ends the footer after a delay.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (isSearching) {
            if (!requestInProgress && isLoadComplete && searchResponse != null && searchResponse!!.hasPage() && searchResponse!!.page.hasNextPage()) {
                searchContacts(searchResponse!!.page.nextPage, searchResponse!!.page.datetime, false)
            } else {
                // Handler() binds to the calling thread's looper, which is the main thread for the
                // adapter's load-more callback.
                Handler().postDelayed({ endSearchLoadMore(this@ContactsToInviteFragmentKt) }, 1500)
            }
        } else {
            if (!requestInProgress && isLoadComplete && contactResponse != null && contactResponse!!.hasPage() && contactResponse!!.page.hasNextPage()) {
                getContactsInvite(contactResponse!!.page.nextPage, contactResponse!!.page.datetime, false)
            } else {
                Handler().postDelayed({ endLoadMore(this@ContactsToInviteFragmentKt) }, 1500)
            }
        }
    }

    /**
     * Cancels the contact-list and invite calls by tag; callbacks that still arrive return early
     * on their isAdded checks.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getContactsInvite")
        ApiCallManager.cancelCall("inviteContact")
        super.onStop()
    }

}
