/*
 * Lists the players of one club within an association, fetched page by page from the API, and
 * returns the players the user marks as the activity result. onCreate reads the association and
 * club ids from the intent, wires the listeners and starts the first load through initData.
 * loadPlayers tags each request with a sequence number so that only the newest reply is applied.
 * The first reply after pageResponse is cleared builds a fresh adapter over the shared players
 * list, and later replies append to it. Search edits clear pageResponse and reload from the first
 * page, and Done hands back the adapter's selection.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.SelectPlayersBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import utils.AppUtils

class SelectClubPlayersActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var binding: SelectPlayersBinding
    /**
     * Set to false when a request starts and back to true once its reply is handled, so
     * onLoadMoreRequested cannot fetch another page while one is still in flight.
     */
    private var hasMore: Boolean = false
    private var loading = false
    private var team: Team? = null
    val players = ArrayList<TeamPlayers>()
    var adapter: ClubPlayerAdapter? = null
    /**
     * Holds the last reply that was handled. Null means the next reply is treated as a fresh first
     * page that rebuilds the adapter.
     */
    private var pageResponse: BaseResponse? = null
    private val columns = 3
    private var clubId = "0"
    private var associationId = "0"
    /**
     * Incremented on each loadPlayers call. Example: a search sends request 1, more typing sends
     * request 2, and a late reply to request 1 is then dropped because 1 != 2.
     */
    private var requestSeq = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_players)

        // Only the first visibility state depends on the network check; initData still issues the
        // load in either case.
        if (AppUtils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }

        binding.tvDescription.visibility = View.GONE

        binding.viewSearch.root.visibility = View.VISIBLE
        binding.viewSearch.etSearch.hint = getString(R.string.search_by_name)
        binding.viewSearch.etSearch.visibility = View.VISIBLE
        binding.btnDone.text = getString(R.string.btn_done)

        // A missing extra yields "", which replaces the "0" default before any request is made.
        associationId = intent.extras?.getString("association_id") ?: ""
        clubId = intent.extras?.getString("extra_club_id") ?: ""
        setupListeners()

        initData()
    }


    /**
     * Switches between the empty-state view, showing the given message, and the list. Passing
     * false only reveals the list and ignores the message.
     */
    private fun setEmptyMessage(isEmptyView: Boolean, message: String) {
        if (isEmptyView) {
            binding.viewEmpty.ivEmpty.setImageResource(R.drawable.teams_blank_state)
            binding.viewEmpty.tvEmptyHint.visibility = View.GONE
            binding.viewEmpty.tvEmptyMessage.text = message
            binding.viewEmpty.btnStartVideo.visibility = View.GONE
            binding.viewEmpty.btnStartVideo.text = getString(R.string.btn_start_video)

            binding.rvList.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {

            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
        }
    }


    /**
     * Needs the layout manager in place before the first reply assigns an adapter. The null page
     * and datetime ask the API for the first page.
     */
    private fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)

        if (intent != null) {
            team = intent.extras?.get("Selected Team") as Team?
            loadPlayers(null, null)
        }
    }


    /**
     * The home button closes the screen without setting a result, so the caller receives no
     * selection.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                AppUtils.hideKeyboard(this, binding.viewSearch.etSearch)
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")

        // The next page is requested with nextPage and datetime taken from the last handled reply,
        // so paging continues from that same response.
        if (hasMore && pageResponse != null && pageResponse!!.hasPage() && pageResponse!!.page.hasNextPage()) {
            val nextPage = pageResponse!!.page.nextPage
            val datetime = pageResponse!!.page.datetime
            loadPlayers(nextPage, datetime)
        } else {
            // No further page: end the load-more footer after a short delay
            Handler().postDelayed({
                // Ends the load-more footer only when no request is pending; while one is in
                // flight, its own reply updates the footer.
                if (hasMore)
                    adapter!!.loadMoreEnd(true)
            }, 1500L)
        }
    }

    private fun loadPlayers(paged: Long?, datetime: Long?) {
        hasMore = false
        loading = true
        // Captured by the callback below and compared with requestSeq when the reply arrives.
        val requestToken = ++requestSeq

        var search: String? = null
        // An empty search box sends null rather than an empty string.
        if ((binding.viewSearch.etSearch.text?.length ?: 0) > 0) {
            search = binding.viewSearch.etSearch.text.toString()
        }

        ApiClient.enqueue(
            "get_association_players",
            NorviRex.apiService.getAssociationPlayers(
                AppUtils.getDeviceId(this@SelectClubPlayersActivity),
                NorviRex.getInstance().accessToken2,
                associationId,
                clubId,
                search,
                paged,
                datetime
            ),
            object : ApiCallback() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A reply to a request that a newer one has replaced is ignored.
                    if (requestToken != requestSeq) return

                    binding.progressBar.visibility = View.GONE
                    binding.rvList.visibility = View.VISIBLE
                    // On error, players already on screen are kept. The empty view with the server
                    // message appears only when nothing has loaded yet.
                    if (err != null) {
                        hasMore = true
                        loading = false
                        Logger.debug("getAssociationPlayers err $err")

                        if (adapter != null) {
                            adapter!!.loadMoreEnd(true)
                        }
                        if (players.size > 0) {
                            return
                        }

                        setEmptyMessage(true, err.message)
                        binding.rvList.visibility = View.GONE
                    } else {
                        val newPlayers = ArrayList<TeamPlayers>()
                        try {
                            // A null page marks a first-page load, so the list starts over.
                            if (paged == null) {
                                players.clear()
                            }
                            lateinit var teamPlayer: TeamPlayers
                            val dataArray = ArrayList<TeamPlayers>()

                            var dataObj: JSONArray? = null
                            dataObj = response!!.jsonArray
                            Logger.debug("get Team member >> 1 $dataObj")
                            // Runs for the initial load and after a search change clears
                            // pageResponse, so every new query gets a freshly built adapter.
                            if (pageResponse == null) {
                                pageResponse = response
                                players.clear()
                                if (dataObj != null) {
                                    setEmptyMessage(false, "")

                                    for (i in 0 until dataObj.length()) {
                                        try {
                                            teamPlayer = TeamPlayers()
                                            teamPlayer.setMemberData(dataObj.getJSONObject(i))
                                            players.add(teamPlayer)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }

                                    }

                                }
                                // The adapter is built over the activity's players list itself, so
                                // addData on later pages and players.size in the checks below
                                // refer to the same data.
                                adapter = ClubPlayerAdapter(
                                    R.layout.raw_player_horizontal,
                                    players,
                                    this@SelectClubPlayersActivity
                                )
                                adapter!!.isMultiSelectMode = true
                                adapter!!.setEnableLoadMore(true)
                                binding.rvList.adapter = adapter
                                adapter!!.setOnLoadMoreListener(
                                    this@SelectClubPlayersActivity,
                                    binding.rvList
                                )

                                // A reply with no paging info is taken as the whole result, so the
                                // load-more footer is ended at once.
                                if (pageResponse != null && !pageResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // Append path for later pages: rows are parsed into a separate
                                // list and handed to addData. A row that fails to parse is
                                // skipped.
                                pageResponse = response
                                for (i in 0 until dataObj!!.length()) {
                                    try {
                                        teamPlayer = TeamPlayers()
                                        teamPlayer.setMemberData(dataObj.getJSONObject(i))
                                        dataArray.add(teamPlayer)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }

                                }

                                if (adapter != null) {
                                    adapter!!.addData(dataArray)
                                    adapter!!.loadMoreComplete()
                                }

                                if (pageResponse != null && pageResponse!!.hasPage()) {
                                    // A nextPage of 0 is treated as the last page.
                                    if (pageResponse!!.page.nextPage == 0L) {
                                        adapter?.loadMoreEnd(true)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            adapter?.loadMoreComplete()
                        }

                        // After the reply is handled, a still-empty list shows the no-players
                        // message.
                        if (players.size == 0 && newPlayers.size == 0) {
                            setEmptyMessage(true, getString(R.string.no_player_data_found))
                        }

                        // Re-enables paging for the next onLoadMoreRequested call.
                        hasMore = true
                    }
                }
            })
    }

    private fun setupListeners() {
        binding.btnDone.setOnClickListener {
            // Done does nothing until an adapter exists and reports a non-null selection. The
            // selection is returned under the "Selected Player" key with RESULT_OK.
            if (adapter != null && adapter!!.getSelectedPlayers() != null) {
                AppUtils.hideKeyboard(this, binding.viewSearch.etSearch)
                val intent = Intent()
                intent.putExtra("Selected Player", adapter!!.getSelectedPlayers())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // A tap passes the row's player to the adapter's onPlayerClicked and makes Done visible.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val teamPlayers = this@SelectClubPlayersActivity.adapter!!.getItem(position) as TeamPlayers
                this@SelectClubPlayersActivity.adapter!!.onPlayerClicked(view, teamPlayers, position)
                binding.btnDone.visibility = View.VISIBLE
            }
        })

        binding.viewSearch.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Queries of more than two characters reload at once. For example, typing "abc"
                // triggers a request but "ab" does not. Each later keystroke sends another
                // request, and requestSeq keeps only the last reply. Clearing the box reloads the
                // unfiltered list and hides the keyboard.
                if ((binding.viewSearch.etSearch.text?.length ?: 0) > 2) {
                    pageResponse = null
                    loadPlayers(null, null)
                } else if (binding.viewSearch.etSearch.text.toString()
                        .isEmpty()
                ) {
                    pageResponse = null
                    loadPlayers(null, null)
                    AppUtils.hideKeyboard(this@SelectClubPlayersActivity, binding.viewSearch.etSearch)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // The search key only hides the keyboard, because the text watcher above already drives
        // the queries.
        binding.viewSearch.etSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                AppUtils.hideKeyboard(this, binding.viewSearch.etSearch)
                true
            } else {
                false
            }
        }
    }


}
