/*
 * Shows a paged list of the user's contacts who can be invited, with a server-side search whose
 * results list replaces the main list while a query is active. onViewCreated sets up the views and
 * listeners and then requests the first contacts page. Each response is parsed into
 * ContactInviteModel rows. The first page creates the adapter, and later pages are appended or
 * replace the rows. Both adapters register this fragment as their load-more listener, so
 * onLoadMoreRequested reads `searching` to decide which list to page, using nextPage and datetime
 * from the last response. Typing restarts a Timer, and its task hops to the UI thread and starts a
 * search. The loaded/loading flags are shared by both lists, and tapping a row's SMS or WhatsApp
 * control sends an invite.
 */
package com.norvirex.norvirex.user

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.SuggestedPlayersFollowBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ContactInviteModel
import com.norvirex.norvirex.user.adapter.ContactsToInviteAdapter
import com.google.gson.JsonObject
import logging.Logger
import utils.AppUtils
import org.json.JSONException
import java.util.Timer
import java.util.TimerTask

/**
 * One RequestLoadMoreListener serves both RecyclerViews, so load-more requests from either list
 * arrive at the same onLoadMoreRequested.
 */
class InviteContactsFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Each adapter stays null until its first successful response arrives and builds it.
     */
    var contactsAdapter: ContactsToInviteAdapter? = null
    var searchAdapter: ContactsToInviteAdapter? = null
    private var isNewUser = false
    private var cityId = 0

    /**
     * False from the moment a contacts or search request starts until its callback finishes,
     * whether it succeeded or failed. One flag is shared by both lists.
     */
    private var loaded = false
    /**
     * This is the last successful contacts response. Paging reads its page info, and the header
     * note reads its message.
     */
    private var contactsResponse: BaseResponse? = null
    private var searchResponse: BaseResponse? = null
    private var loading = false
    /**
     * Set by applySearch from the EditText, and sent with every search page request.
     */
    private var searchQuery: String? = null
    /**
     * Decides which list load-more pages and whether a search response is still applied.
     */
    private var searching = false
    /**
     * Non-null only between onCreateView and onDestroyView, which is why views are reached with
     * safe calls.
     */
    private var binding: SuggestedPlayersFollowBinding? = null

    /**
     * Filled on the first page and on a clearCache refresh. Only its size is read, to choose
     * between the empty state and a load-more failure.
     */
    val contacts = ArrayList<ContactInviteModel>()
    /**
     * Cleared before each new search and refilled from the first results page. Its size picks the
     * search empty state.
     */
    val searchResults = ArrayList<ContactInviteModel>()

    /**
     * Setting empty text also fires the TextWatcher, which then schedules a timer task that sees
     * empty text.
     */
    fun clearSearch(view: View) {
        searching = false
        binding?.searchEdit?.setText("")
        binding?.newsList?.visibility = View.VISIBLE
        binding?.searchResultList?.visibility = View.GONE
        AppUtils.hideKeyboard(activity, binding?.searchEdit)
        binding?.crossImage?.visibility = View.GONE
    }

    /**
     * While a request is in flight, loaded is false and the load-more footer is left running.
     */
    private fun finishSearchLoadMore() {
        if (loaded) {
            searchAdapter?.loadMoreEnd(true)
        }
    }

    private fun finishContactsLoadMore() {
        if (loaded) {
            contactsAdapter!!.loadMoreEnd(true)
        }
    }

    private fun setupListeners() {
        // Child clicks are told apart by view id: the WhatsApp icon or the SMS frame. Other child
        // views do nothing.
        binding?.newsList?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val model = contactsAdapter!!.data[position] as ContactInviteModel
                if (view!!.id == R.id.ivWhatsApp) {
                    inviteContact(model, position, "whatsapp")
                } else if (view.id == R.id.frmInviteSendSMS) {
                    inviteContact(model, position, "sms")
                }
            }
        })

        binding?.searchResultList?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Reads the row from the adapter passed to the callback, which here is the search
                // adapter.
                val model = adapter!!.data[position] as ContactInviteModel
                if (view!!.id == R.id.ivWhatsApp) {
                    inviteContact(model, position, "whatsapp")
                } else if (view.id == R.id.frmInviteSendSMS) {
                    inviteContact(model, position, "sms")
                }
            }
        })

        binding?.searchEdit?.addTextChangedListener(object : TextWatcher {
            // Debounces the search until typing pauses
            var timer = Timer()
            // Every change cancels the pending task and makes a new Timer, because a cancelled
            // Timer cannot schedule again. The search therefore starts 1500 ms after the last
            // change.
            val delay: Long = 1500
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Clearing the text swaps back to the contacts list at once, without waiting for
                // the debounce.
                if (charSequence.length == 0) {
                    searching = false
                    binding?.newsList?.visibility = View.VISIBLE
                    binding?.searchResultList?.visibility = View.GONE
                    AppUtils.hideKeyboard(activity, binding?.searchEdit)
                }
            }

            override fun afterTextChanged(s: Editable) {
                timer.cancel()
                timer = Timer()
                // A non-empty query shows the spinner and the search list and empties old results
                // right away, so earlier rows are not shown while the new search waits.
                if (s.toString().isNotEmpty()) {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.newsList?.visibility = View.GONE
                    binding?.searchResultList?.visibility = View.VISIBLE
                    if (searchAdapter != null) {
                        searchAdapter!!.data.clear()
                        searchAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // The task is still scheduled below when the text is empty. applySearch then
                    // takes its empty branch.
                    showEmptyState(false, "")
                    binding?.newsList?.visibility = View.VISIBLE
                    binding?.searchResultList?.visibility = View.GONE
                    binding?.progressBar?.visibility = View.GONE
                }
                timer.schedule(SearchTimerTask(this@InviteContactsFragment, s), delay)
            }
        })

        binding?.crossImage?.setOnClickListener { view -> clearSearch(view) }
    }

    /**
     * The message is used only when isEmptyState is true. Exceptions are printed and swallowed.
     */
    private fun showEmptyState(isEmptyState: Boolean, message: String?) {
        try {
            if (!isAdded) {
                return
            }
            if (isEmptyState.not()) {
                binding?.dataLayout?.visibility = View.VISIBLE
                binding?.emptyView?.root?.visibility = View.GONE
            } else {
                binding?.dataLayout?.visibility = View.GONE
                binding?.emptyView?.root?.visibility = View.VISIBLE

                binding?.emptyView?.ivImage?.setImageResource(R.drawable.invite_friends)
                binding?.emptyView?.tvTitle?.text = message
                binding?.emptyView?.tvDetail?.visibility = View.GONE
                binding?.emptyView?.btnAction?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With null page and datetime, the first page is requested. Pages hold 10 rows. With
     * clearCache, the adapter's rows are replaced instead of appended.
     */
    fun fetchContacts(page: Long?, datetime: Long?, clearCache: Boolean) {
        if (!isAdded) {
            return
        }
        // loaded starts false, so only the first load shows the full-screen spinner. Later pages
        // rely on the adapter's footer.
        if (!loaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loaded = false
        loading = true

        // The "getContactsInvite" tag is what onStop uses to cancel this request.
        ApiClient.enqueue("getContactsInvite", NorviRex.apiService.contactToInvitePlayers(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, page, datetime, 10), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Skipping detached fragments keeps requireActivity and getString from throwing
                // after the fragment is removed.
                if (!isAdded) {
                    return
                }
                try {
                    binding?.progressBar?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If nothing is on screen yet, the server's error message fills the empty state.
                // Otherwise the footer is marked failed so paging can retry.
                if (errorResponse != null) {
                    loaded = true
                    loading = false
                    if (contacts.isEmpty()) {
                        showEmptyState(true, errorResponse.message)
                    } else {
                        contactsAdapter?.loadMoreFail()
                    }
                } else {
                    contactsResponse = baseResponse
                    Logger.debug("getContactsInvite $baseResponse")
                    try {
                        val jsonArray = baseResponse?.jsonArray
                        Logger.debug("getContactsInvite$jsonArray")

                        // A missing or empty array yields an empty list, which then leads to the
                        // empty state below.
                        val list = ArrayList<ContactInviteModel>()
                        if (jsonArray != null && jsonArray.length() > 0) {

                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val playerModel = ContactInviteModel(jsonObject)
                                list.add(playerModel)
                            }
                        }
                        // The first success builds the adapter, binds it and registers this
                        // fragment for load-more. Without page info, paging is ended immediately.
                        if (contactsAdapter == null) {
                            contacts.addAll(list)

                            contactsAdapter = ContactsToInviteAdapter(R.layout.raw_player_to_invite, list, requireActivity())

                            contactsAdapter!!.setEnableLoadMore(true)
                            binding?.newsList?.adapter = contactsAdapter

                            contactsAdapter!!.setOnLoadMoreListener(this@InviteContactsFragment, binding?.newsList)

                            if (contactsResponse != null && !contactsResponse!!.hasPage()) {
                                contactsAdapter!!.loadMoreEnd(true)
                            }

                            // The note header is added only when the adapter is created, so later
                            // pages never add another one.
                            addNoteHeader()

                        } else {
                            // A refresh replaces the rows and re-enables paging. A normal page is
                            // appended and its footer completed.
                            if (clearCache) {
                                contactsAdapter!!.data.clear()

                                contacts.clear()
                                contacts.addAll(list)
                                contactsAdapter!!.setNewData(list)
                                contactsAdapter!!.setEnableLoadMore(true)
                            } else {
                                contactsAdapter!!.addData(list)
                                contactsAdapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 means there is no further page. For example, a
                            // response whose page.nextPage is 0 ends load-more, and
                            // onLoadMoreRequested is not triggered for this list again.
                            if (contactsResponse != null && contactsResponse!!.hasPage() && contactsResponse!!.page.nextPage == 0L) {
                                contactsAdapter!!.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                        // An empty first page shows the empty state with the error_book_ground
                        // text. Any rows switch the data layout back on.
                        if (contacts.size == 0) {
                            showEmptyState(true, getString(R.string.error_book_ground))
                        } else {
                            showEmptyState(false, "")
                        }

                        if (contactsResponse != null && contactsResponse!!.hasPage() && contactsResponse!!.page.nextPage == 0L) {
                            contactsAdapter!!.loadMoreEnd(true)
                        }

                    } catch (e: JSONException) {
                        // A parse failure still clears the in-flight state and marks the footer
                        // failed, so the next scroll can request the page again.
                        e.printStackTrace()
                        loaded = true
                        loading = false
                        contactsAdapter?.loadMoreFail()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loaded = true
                        loading = false
                        contactsAdapter?.loadMoreFail()
                    }
                }
            }
        })
    }

    /**
     * Needs contactsResponse to be non-null. addNoteHeader checks this before calling.
     */
    private fun buildNoteView(): View {

        val inflater = LayoutInflater.from(requireActivity())
        val v = inflater.inflate(R.layout.raw_title_note, null)
        val tvNote = v.findViewById<TextView>(R.id.tvNote)
        tvNote.text = contactsResponse!!.message
        tvNote.visibility = View.VISIBLE

        return v
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SuggestedPlayersFollowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets late callbacks and timer tasks detect the destroyed view
        // through null checks.
        binding = null
    }

    /**
     * A page is requested only when no request is in flight, the last one has finished and a
     * response exists. For example, page.nextPage 3 with datetime T calls fetchContacts(3, T,
     * false), which appends the rows.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (searching) {
            if (!loading && loaded && searchResponse != null) {
                if (searchResponse!!.hasPage() && searchResponse!!.page.hasNextPage()) {
                    val nextPage = searchResponse!!.page.nextPage
                    searchContacts(nextPage, searchResponse!!.page.datetime, false)
                } else {
                    // With no next page, or while busy, the footer is finished 1500 ms later. It
                    // ends only if loaded is true by then.
                    Handler().postDelayed({ finishSearchLoadMore() }, 1500)
                }
            } else {
                Handler().postDelayed({ finishSearchLoadMore() }, 1500)
            }
        } else {
            if (!loading && loaded && contactsResponse != null) {
                if (contactsResponse!!.hasPage() && contactsResponse!!.page.hasNextPage()) {
                    val nextPage = contactsResponse!!.page.nextPage
                    fetchContacts(nextPage, contactsResponse!!.page.datetime, false)
                } else {
                    Handler().postDelayed({ finishContactsLoadMore() }, 1500)
                }
            } else {
                Handler().postDelayed({ finishContactsLoadMore() }, 1500)
            }
        }
    }

    override fun onStop() {
        // Cancels the contacts and invite requests by their tags when the fragment stops.
        ApiClient.cancel("getContactsInvite")
        ApiClient.cancel("inviteContact")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        fetchContacts(null, null, false)
    }

    fun initViews() {
        // A "new_user" extra supplies isNewUser (default true) and cityId. Otherwise a logged-in
        // user's city is used.
        if (requireActivity().intent.hasExtra("new_user")) {
            isNewUser = requireActivity().intent.getBooleanExtra("new_user", true)
            cityId = requireActivity().intent.getIntExtra("cityId", 0)

        } else if (!NorviRex.getInstance().isLoggedOut()) {
            cityId = NorviRex.getInstance().currentUser.cityId
        }
        binding?.guestUserLayout?.root?.visibility = View.GONE
        binding?.bottomLayout?.visibility = View.GONE
        binding?.skipButton?.visibility = View.GONE
        // Each RecyclerView gets its own LinearLayoutManager, because a LayoutManager can be
        // attached to only one RecyclerView.
        val l1 = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding?.newsList?.layoutManager = l1


        binding?.searchResultList?.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.VERTICAL, false
        )
        binding?.searchCard?.visibility = View.VISIBLE

    }

    /**
     * Null rows and rows already marked isInvite are ignored. The number sent is countryCode and
     * mobile joined as strings, so codes "44" and "7000" give "447000".
     */
    private fun inviteContact(inviteModel: ContactInviteModel?, position: Int, type: String) {
        if (inviteModel == null) {
            return
        }
        if (inviteModel.isInvite) {
            return
        }
        ApiClient.enqueue("inviteContact", NorviRex.apiService.inviteContact(AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance().accessToken2, inviteModel.countryCode + inviteModel.mobile, type), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                // Failures are only logged, and the row is left unchanged.
                if (errorResponse != null) {
                    Logger.debug("inviteContact $errorResponse")
                } else {
                    // Casts data to a Gson JsonObject. The WhatsApp branch reads its "message"
                    // string.
                    val data = baseResponse!!.data as JsonObject
                    Logger.debug("inviteContact $data")

                    if (type.equals("sms", ignoreCase = true)) {
                        // The tapped model itself is marked, so the right row is updated even if
                        // the active list has changed in the meantime.
                        inviteModel.isInvite = true
                        searchAdapter?.notifyDataSetChanged()
                        contactsAdapter?.notifyDataSetChanged()
                    } else if (type.equals("whatsapp", ignoreCase = true)) {
                        // The WhatsApp branch does not set isInvite, so the same row can be tapped
                        // again.
                        AppUtils.openWhatsApp(
                            requireActivity(),
                            data["message"].asString,
                            inviteModel.countryCode + inviteModel.mobile
                        )
                    }
                    // The cast to ConnectionsActivityKt sits inside the try, so a different host
                    // activity only skips the analytics event.
                    try {
                        AnalyticsTracker.getInstance(activity).logEvent(
                            "contact_invite_find_friends",
                            "source",
                            (activity as ConnectionsActivityKt).getSource(),
                            "type",
                            type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    /**
     * Same flow as fetchContacts, but uses searchQuery, pages of 12 and the
     * "getContactInviteSearch" tag, and shows the clear icon while searching.
     */
    private fun searchContacts(page: Long?, datetime: Long?, clearCache: Boolean) {
        if (!loaded) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loaded = false
        loading = true
        binding?.crossImage?.setImageResource(R.drawable.ic_clear_enabled)
        binding?.crossImage?.visibility = View.VISIBLE
        ApiClient.enqueue("getContactInviteSearch", NorviRex.apiService.getContactInviteSearch(AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2, searchQuery, page, datetime, 12), object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                binding?.progressBar?.visibility = View.GONE
                // If search was left before the reply, the results are dropped but the flags are
                // reset, so contacts paging is not blocked.
                if (!searching) {
                    loaded = true
                    loading = false
                    return
                }
                // Hides the keyboard once a search reply arrives.
                AppUtils.hideKeyboard(activity, binding?.searchEdit)
                if (errorResponse != null) {
                    loaded = true
                    loading = false
                    if (searchResults.isEmpty()) {
                        showEmptyState(true, errorResponse.message)
                    } else {
                        searchAdapter?.loadMoreFail()
                    }
                } else {
                    searchResponse = baseResponse
                    binding?.searchResultList?.visibility = View.VISIBLE
                    Logger.debug("getContactInviteSearch JSON $baseResponse")
                    try {
                        val jsonArray = baseResponse?.jsonArray
                        val list = ArrayList<ContactInviteModel>()
                        if (jsonArray != null && jsonArray.length() > 0) {

                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val playerModel = ContactInviteModel(jsonObject)
                                list.add(playerModel)
                            }
                        }

                        // The search adapter is built once and kept after the search is cleared.
                        // Later searches arrive with clearCache set and replace its rows.
                        if (searchAdapter == null) {
                            searchResults.clear()
                            searchResults.addAll(list)

                            searchAdapter = ContactsToInviteAdapter(R.layout.raw_player_to_invite, list, requireActivity())
                            binding?.searchResultList?.adapter = searchAdapter

                            searchAdapter!!.setEnableLoadMore(true)
                            searchAdapter!!.setOnLoadMoreListener(this@InviteContactsFragment, binding?.searchResultList)
                            if (searchResponse != null && !searchResponse!!.hasPage()) {
                                searchAdapter?.loadMoreEnd(true)
                            }

                        } else {
                            if (clearCache) {
                                searchAdapter!!.data.clear()

                                searchResults.clear()
                                searchResults.addAll(list)
                                searchAdapter!!.setNewData(list)
                                searchAdapter!!.setEnableLoadMore(true)
                            } else {
                                searchAdapter!!.addData(list)
                                searchAdapter!!.loadMoreComplete()
                            }

                            // As with contacts, a nextPage of 0 ends search paging.
                            if (searchResponse != null && searchResponse!!.hasPage() && searchResponse!!.page.nextPage == 0L) {
                                searchAdapter?.loadMoreEnd(true)
                            }
                        }
                        loaded = true
                        loading = false
                        if (isAdded) {
                            // Zero results show the no_team_found text. Otherwise the data layout
                            // is shown.
                            if (searchResults.size == 0) {
                                showEmptyState(true, getString(R.string.no_team_found))
                            } else {
                                showEmptyState(false, "")
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loaded = true
                        loading = false
                        searchAdapter?.loadMoreFail()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loaded = true
                        loading = false
                        searchAdapter?.loadMoreFail()
                    }
                }
            }
        })
    }

    /**
     * Adds the server's message as a list header when it is non-empty. Any exception is printed
     * and swallowed.
     */
    fun addNoteHeader() {
        try {
            if (contactsResponse != null && !AppUtils.isEmptyString(contactsResponse!!.message)) {
                contactsAdapter!!.addHeaderView(buildNoteView())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the Timer's background thread. It checks that the fragment is added and its view is
     * alive, then posts to the UI thread.
     */
    private class SearchTimerTask internal constructor(private val fragment: InviteContactsFragment, private val s: Editable) : TimerTask() {
        override fun run() {
            if (!fragment.isAdded || fragment.binding == null) {
                return
            }
            fragment.requireActivity().runOnUiThread {
                // Checked again on the UI thread, since the view may be destroyed between posting
                // and running.
                if (fragment.binding != null) {
                    applySearch(s, fragment)
                }

            }
        }

        companion object {
            /**
             * For a non-empty query, it marks search active and takes the query from the EditText.
             * It clears old results and resets loaded so searchContacts shows the spinner, then
             * resets loading and requests page one with clearCache. For empty text, it restores
             * the contacts list.
             */
            private fun applySearch(s: Editable, fragment: InviteContactsFragment) {
                val query = s.toString().length
                if (query > 0) {
                    fragment.searching = true
                    fragment.searchQuery = fragment.binding?.searchEdit?.text!!.toString()
                    fragment.searchResults.clear()
                    fragment.searchAdapter?.notifyDataSetChanged()
                    fragment.loaded = false
                    fragment.loading = false
                    fragment.searchContacts(null, null, true)
                } else {
                    AppUtils.hideKeyboard(fragment.activity, fragment.binding?.searchEdit)
                    fragment.showEmptyState(false, "")
                    fragment.searching = false
                    fragment.binding?.newsList?.visibility = View.VISIBLE
                    fragment.binding?.searchResultList?.visibility = View.GONE
                }
            }
        }
    }
}
