/*
 * Lets the user find a team for arranging a match, either by typing a name or by scanning a code,
 * and then opens that team's detail screen. Each edit in the search box cancels the pending timer,
 * and once the text is longer than two characters it schedules resetAndSearch to run 1.5 seconds
 * later on the UI thread. resetAndSearch drops the adapter and the list, so searchTeams rebuilds
 * them from the first page. Later pages come through onLoadMoreRequested, which uses the next page
 * and datetime stored in lastResponse. The isLoading and pageLoaded flags, together with
 * lastResponse, decide when another page may be requested, and scanner results return through
 * onActivityResult under scanRequestCode.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.ArrangeMatchTeamListAdapter
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_select_player.*
import org.json.JSONException
import java.util.Timer
import java.util.TimerTask

/**
 * An activity that is also registered as the adapter's load-more listener, so the list calls
 * onLoadMoreRequested when it is scrolled to its end.
 */
class SearchTeamForArrangeMatchFragment : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set false when a request starts and true once its response is handled, whether it holds
     * data, is empty or is an error; load-more is only allowed while it is true.
     */
    private var pageLoaded: Boolean = false
    /**
     * Holds the last successful response; its page info supplies the next page number and datetime
     * for load-more.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from the moment a request is queued until its response is handled, so a second page
     * request is not started meanwhile.
     */
    private var isLoading: Boolean = false
    /**
     * When null, the next successful response builds a fresh adapter over teams; resetAndSearch
     * nulls it for every new search.
     */
    private var adapter: ArrangeMatchTeamListAdapter? = null
    var dialog: Dialog? = null
    /**
     * Matched in onActivityResult to recognise the result coming back from the barcode scanner.
     */
    private val scanRequestCode = 15
    private var searchTimer: Timer? = Timer()
    /**
     * Replaced on every text change, because a cancelled java.util.Timer cannot schedule further
     * tasks.
     */
    private var debounceTimer: Timer? = Timer()
    /**
     * The delay is counted from the last edit, since each keystroke restarts it.
     */
    private val DEBOUNCE_DELAY: Long = 1500// 1.5 seconds debounce delay
    /**
     * Backing list handed to the adapter when it is first built and refilled when the data is
     * replaced.
     */
    private val teams = ArrayList<ArrangeMatchTeamData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_select_player)
        setupViews()
        bindEventHandlers()
    }

    private fun bindEventHandlers() {
        // The keyboard search action only hides the keyboard, because the text watcher already
        // starts the search; returning true consumes the action.
        edt_tool_search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideSoftKeyboard(this@SearchTeamForArrangeMatchFragment)
                return@OnEditorActionListener true
            }
            false
        })

        edt_tool_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With two characters or fewer the results list is hidden and the clear icon is
                // shown as enabled.
                if (s.toString().length <= 2) {
                    rvTeams.visibility = View.GONE
                    img_tool_cross.setImageResource(R.drawable.ic_clear_enabled)
                }
            }

            override fun afterTextChanged(s: Editable) {
                val input: String = edt_tool_search.text.toString()
                val length = input.length

                debounceTimer?.cancel() // Cancel any existing timer
                // The old timer was cancelled just above, so scheduling on it would fail.
                debounceTimer = Timer() // Create a new timer


                // For example, typing "abc" schedules a search, and typing "d" within 1.5 seconds
                // cancels it and reschedules, so only "abcd" is searched, 1.5 seconds after the
                // last key.
                if (s.toString().length > 2) {
                    progressBar.visibility = View.VISIBLE
                    rvTeams.visibility = View.GONE
                    debounceTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, while views may
                            // only be touched on the UI thread.
                            runOnUiThread {
                                resetAndSearch()
                            }
                        }
                    }, DEBOUNCE_DELAY) // Wait for DEBOUNCE_DELAY before executing the search
                } else {
                    // The pending search was already cancelled above, so no request is sent for
                    // short text.
                    progressBar.visibility = View.GONE

                }

            }
        })

        img_tool_cross.setOnClickListener { v -> clearSearch(v) }

        btnScanCode.setOnClickListener { v -> openBarcodeScanner(v) }
    }

    /**
     * A null page and dateTime ask for the first page. When an adapter already exists, isNewSearch
     * chooses between replacing its data and appending a page to it.
     */
    private fun searchTeams(
        page: Long?, dateTime: Long?, isNewSearch: Boolean
    ) {
        tvNote.visibility = View.GONE
        lnrDivider.visibility = View.GONE
        lnrScanTeam.visibility = View.GONE
        // A new search has pageLoaded false, so the spinner shows; load-more only runs while
        // pageLoaded is true, so paging relies on the adapter's own load-more footer instead.
        if (!pageLoaded) {
            progressBar.visibility = View.VISIBLE
        }
        pageLoaded = false
        isLoading = true
        // The request carries the device id, the access token, the current search text, and the
        // page and datetime.
        ApiCallManager.enqueue(
            "my_team", NorviRex.apiService.searchTeamForArrangeMatch(
                Utils.udid(this@SearchTeamForArrangeMatchFragment),
                NorviRex.getInstance().accessToken2,
                edt_tool_search.text.toString(),
                page,
                dateTime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // View updates are wrapped so that any exception is printed and response
                    // handling still goes on.
                    try {
                        progressBar.visibility = View.GONE
                        swipeLayout.isRefreshing = false

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // On error the server's message is shown, and pageLoaded is set back to true so
                    // later load-more calls are not blocked forever.
                    if (err != null) {
                        pageLoaded = true
                        isLoading = false
                        adapter?.loadMoreFail()
                        img_tool_cross.setImageResource(R.drawable.ic_clear_enabled)
                        this@SearchTeamForArrangeMatchFragment.showBottomErrorBar(err.message)
                        return
                    }
                    lastResponse = response
                    Logger.d("JSON $response")

                    try {
                        val mainteam = response!!.jsonArray

                        if (mainteam != null && mainteam.length() > 0) {
                            val playerDetailArrayList = ArrayList<ArrangeMatchTeamData>()
                            val gson = Gson()
                            val type = object : TypeToken<ArrayList<ArrangeMatchTeamData>>() {
                            }.type
                            // The TypeToken keeps the element type ArrangeMatchTeamData through
                            // generic erasure, so Gson builds typed items from the array text.
                            val teamList: ArrayList<ArrangeMatchTeamData> = gson.fromJson(mainteam.toString(), type)

                            // After resetAndSearch the adapter is null, so the first page of each
                            // search creates a new adapter and shows the list.
                            if (adapter == null) {
                                teams.clear()

                                teams.addAll(teamList)
                                adapter = ArrangeMatchTeamListAdapter(R.layout.raw_challange_match_team, teams)
                                adapter!!.setEnableLoadMore(true)
                                rvTeams.adapter = adapter
                                rvTeams.visibility = View.VISIBLE
                                adapter!!.setOnLoadMoreListener(this@SearchTeamForArrangeMatchFragment, rvTeams)

                                // A response without page info is treated as the only page, so
                                // load-more is ended right away.
                                if (lastResponse != null && !lastResponse!!.hasPage()) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            } else {
                                if (isNewSearch) {
                                    adapter!!.data.clear()
                                    teams.clear()
                                    teams.addAll(teamList)
                                    adapter!!.setNewData(teamList)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    adapter!!.addData(teamList)
                                    adapter!!.loadMoreComplete()
                                }
                                if (lastResponse != null && lastResponse!!.hasPage()) {
                                    // A nextPage of 0 marks the last page, so no further load-more
                                    // is offered.
                                    if (lastResponse!!.page.nextPage == 0L) {

                                        adapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            swipeLayout.isRefreshing = false
                            pageLoaded = true
                            isLoading = false
                            teams.size

                        } else {
                            // An empty or missing array ends load-more; on a first search the
                            // adapter is still null, so the list stays hidden.
                            adapter?.loadMoreEnd(true)
                            pageLoaded = true
                            isLoading = false
                        }
                        progressBar.visibility = View.GONE
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun setupViews() {
        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_green_18, this), null, null, null)
        edt_tool_search.hint = resources.getString(R.string.search_by_team_name)
        laySearch.visibility = View.VISIBLE
        lnrDivider.visibility = View.VISIBLE
        btnDone.visibility = View.GONE

        swipeLayout.isEnabled = false

        img_tool_cross.visibility = View.VISIBLE
        tvNote.visibility = View.VISIBLE
        lnrScanTeam.visibility = View.VISIBLE
        rvTeams.setBackgroundColor(
            ContextCompat.getColor(
                this@SearchTeamForArrangeMatchFragment, R.color.background_color_old
            )
        )
        rltMain.setBackgroundColor(
            ContextCompat.getColor(
                this@SearchTeamForArrangeMatchFragment, R.color.background_color_old
            )
        )
        rvTeams.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // A tapped row's teamId is read from this activity's adapter field, converted to a string
        // and passed with the isArrangeMatch flag to TeamDetailProfileActivity.
        rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (adapter != null && adapter.data.size > 0) {
                    if (position >= 0) {
                        val intent = Intent(
                            this@SearchTeamForArrangeMatchFragment,
                            TeamDetailProfileActivity::class.java
                        )

                        intent.putExtra("teamId", (this@SearchTeamForArrangeMatchFragment.adapter!!.data[position] as ArrangeMatchTeamData).teamId.toString())
                        intent.putExtra("isArrangeMatch", true)
                        startActivity(intent)
                    }
                }
            }
        })
        laySearch.setPadding(0, 0, 0, 0)
        rltMain.setPadding(0, 0, 0, 0)
    }

    /**
     * Setting empty text fires the text watcher, which cancels any pending search and hides the
     * list; the scan row, note and divider that searchTeams hid are then shown again.
     */
    fun clearSearch(view: View) {
        edt_tool_search.setText("")
        img_tool_cross.setImageResource(R.drawable.ic_clear_disabled)
        lnrScanTeam.visibility = View.VISIBLE
        tvNote.visibility = View.VISIBLE
        lnrDivider.visibility = View.VISIBLE
    }

    /**
     * Opens the scanner in "addTeam" mode; its result comes back in onActivityResult under
     * scanRequestCode.
     */
    fun openBarcodeScanner(view: View) {
        val intentScanner = Intent(this@SearchTeamForArrangeMatchFragment, BarcodeScannerActivityKt::class.java)
        intentScanner.putExtra("barcodeScanType", "addTeam")
        startActivityForResult(intentScanner, scanRequestCode)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    /**
     * Rejects empty text with an error bar, otherwise clears every paging state so searchTeams
     * starts again from page one with a new adapter.
     */
    private fun resetAndSearch() {
        if (Utils.isEmptyString(edt_tool_search.text.toString())) {
            this@SearchTeamForArrangeMatchFragment.showBottomErrorBar(getString(R.string.search_validation))
            return
        }
        teams.clear()
        // Tells the old adapter its list is now empty before it is dropped, so stale rows are not
        // left on screen.
        adapter?.notifyDataSetChanged()
        isLoading = false
        pageLoaded = false
        adapter = null
        searchTeams(null, null, false)
    }

    /**
     * Requests the next page only when no request is running, the last one has finished and the
     * response reports a next page. For example, nextPage 2 leads to searchTeams(2, datetime,
     * false), which appends. Otherwise endLoadMore runs after 1.5 seconds.
     */
    override fun onLoadMoreRequested() {

        if (!isLoading && pageLoaded && lastResponse != null &&
            lastResponse!!.hasPage() && lastResponse!!.page.hasNextPage()
        ) {
            val page = lastResponse!!.page.nextPage
            val datetime = lastResponse!!.page.datetime
            searchTeams(page, datetime, false)
        } else {
            // Handler() with no argument uses the current thread's looper, here the UI thread, so
            // endLoadMore runs there.
            Handler().postDelayed({
                endLoadMore()
            }, 1500)
        }
    }

    /**
     * Only ends load-more once the latest request has finished, so a request still in flight is
     * not cut short.
     */
    private fun endLoadMore() {
        if (pageLoaded) {
            adapter?.loadMoreEnd(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful scanner result that carries the "Selected Team" list; the
        // first team's pk_teamID opens its detail screen, and an empty list does nothing.
        if (resultCode == RESULT_OK && requestCode == scanRequestCode && data != null && data.hasExtra("Selected Team")) {
            val intentTeamDetails = Intent(this, TeamDetailProfileActivity::class.java)
            val selectedTeam: ArrayList<Team> = data.extras!!.getParcelableArrayList<Team>("Selected Team")!!
            if (selectedTeam.size > 0) {
                intentTeamDetails.putExtra("teamId", selectedTeam[0].pk_teamID.toString())
                intentTeamDetails.putExtra("isArrangeMatch", true)
                startActivity(intentTeamDetails)
            }
        }
    }

    /**
     * Cancelling the timers stops a scheduled search from posting work against the views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        debounceTimer?.cancel()
        searchTimer?.cancel()
        super.onDestroy()
    }
}
