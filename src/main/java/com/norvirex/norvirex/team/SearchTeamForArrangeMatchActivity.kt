/*
 * Searches teams by name for arranging a match and opens the chosen team's profile. Typing more
 * than two characters restarts a 1500 ms debounce Timer. When that Timer fires, SearchRefreshTask
 * calls resetSearch on the UI thread, which drops the current adapter and asks fetchTeams for the
 * first page. fetchTeams queues an API call with the current search text, and its callback either
 * builds a new adapter or appends the rows to the existing one. Scrolling to the end calls
 * onLoadMoreRequested, which uses the page info in lastResponse for the next request. The fields
 * loading, hasMore, lastResponse and adapter are shared by these steps and decide whether another
 * page may be requested.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.SelectPlayerBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.ArrangeMatchTeamListAdapter
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Timer
import logging.Logger
import org.json.JSONException
import utils.AppUtils
import utils.ToastUtils

class SearchTeamForArrangeMatchActivity : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A null value tells the next successful response to build and attach a fresh adapter;
     * resetSearch sets it to null for this reason.
     */
    private var adapter: ArrangeMatchTeamListAdapter? = null
    /**
     * Cleared while a request is in flight and set again after a success or an error; load-more
     * needs it true, and fetchTeams shows the progress bar only while it is false.
     */
    private var hasMore: Boolean = false
    /**
     * Most recent successful response; its page info supplies the next page number and datetime
     * for load-more.
     */
    private var lastResponse: BaseResponse? = null
    /**
     * True from fetchTeams until the callback runs, so load-more cannot start a second overlapping
     * request.
     */
    private var loading: Boolean = false
    private lateinit var binding: SelectPlayerBinding
    /**
     * Matched in onActivityResult so that only the barcode scanner's result is handled there.
     */
    private val requestCode = 15
    /**
     * Replaced on every edit because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var debounceTimer: Timer? = Timer()
    private val debounceDelay = 1500L
    private var timer = Timer()
    /**
     * Backing list handed to a newly created adapter; resetSearch empties it before a new search.
     */
    private val teams = ArrayList<ArrangeMatchTeamData>()

    /**
     * The "addTeam" scan type and requestCode send the scanned team back through onActivityResult.
     */
    fun openBarcodeScanner(view: View) {
        val barcodeIntent =
            Intent(this@SearchTeamForArrangeMatchActivity, BarcodeScannerActivityKt::class.java)
        barcodeIntent.putExtra("barcodeScanType", "addTeam")
        startActivityForResult(barcodeIntent, requestCode)
        overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectPlayerBinding.inflate(layoutInflater)
        // binding must be set here before setupViews and setupListeners, which both read it.
        setContentView(binding.rootView)

        setupViews()
        setupListeners()
    }

    fun setupViews() {
        binding.btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppUtils.getDrawableCompat(R.drawable.ic_qr_code_green_18, this),
            null,
            null,
            null
        )

        binding.searchView.edtSearch.hint = resources.getString(R.string.search_by_team_name)
        binding.searchView.edtSearch.visibility = View.VISIBLE
        binding.laySearch.visibility = View.VISIBLE
        binding.lnrDivider.visibility = View.VISIBLE
        binding.btnDone.visibility = View.GONE
        // Pull-to-refresh is turned off, and the callback only ever resets its refreshing state.
        binding.swipeLayout.setEnabled(false)
        binding.searchView.imgClear.visibility = View.VISIBLE
        binding.tvNote.visibility = View.VISIBLE
        binding.lnrScanTeam.visibility = View.VISIBLE
        binding.rvTeams.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_color_old
            )
        )
        binding.rootContainer.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.background_color_old
            )
        )
        binding.rvTeams.layoutManager = LinearLayoutManager(this)


        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                i: Int
            ) {
                // The adapter parameter shadows the field, so the id below is read through the
                // qualified activity field.
                if (adapter != null && adapter.data.size > 0 && i >= 0) {
                    val intent1 =
                        Intent(this@SearchTeamForArrangeMatchActivity, TeamDetailProfileActivity::class.java)
                    intent1.putExtra(
                        "teamId",
                        this@SearchTeamForArrangeMatchActivity.adapter!!.data[i].teamId.toString()
                    )
                    intent1.putExtra("isArrangeMatch", true)
                    startActivity(intent1)
                }
            }
        })

        // Padding is zeroed on both containers so the search bar and list reach the screen edges.
        binding.laySearch.setPadding(0, 0, 0, 0)
        binding.rootContainer.setPadding(0, 0, 0, 0)

    }

    /**
     * Requests the next page only when nothing is loading, the last fetch left hasMore true, and
     * lastResponse carries page info with a next page. That page's datetime is sent along with the
     * page number. In every other case, finishLoadMore runs after 1500 ms. While a request is in
     * flight hasMore is false, so that call does nothing.
     */
    override fun onLoadMoreRequested() {
        if (!this.loading && this.hasMore && this.lastResponse != null && this.lastResponse!!.hasPage() && this.lastResponse!!.page.hasNextPage()) {
            val page = this.lastResponse!!.page.nextPage
            fetchTeams(page, this.lastResponse!!.page.datetime,false)
        } else {
            // Handler() posts to the looper of the thread that requested the load.
            Handler().postDelayed({
                finishLoadMore()
            }, 1500L)
        }
    }

    fun setupListeners() {
        binding.searchView.edtSearch.setOnEditorActionListener { view, actionId, event ->
            handleEditorAction(view, actionId, event)
        }

        binding.searchView.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // At two characters or fewer, results are hidden and the clear icon shows as enabled.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length <= 2) {
                    binding.rvTeams.visibility = View.GONE
                    binding.searchView.imgClear.setImageResource(R.drawable.ic_clear_enabled)
                }
            }

            // Each edit cancels the pending search and starts a new Timer. For example, typing
            // "abcd" quickly schedules a search at "abc", then "d" cancels it and schedules a new
            // one, so only one search runs, 1500 ms after the last keystroke.
            override fun afterTextChanged(s: Editable) {
                val query = binding.searchView.edtSearch.text.toString()

                debounceTimer?.cancel()
                debounceTimer = Timer()

                if (s.toString().length > 2) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvTeams.visibility = View.GONE
                    debounceTimer?.schedule(
                        SearchRefreshTask(this@SearchTeamForArrangeMatchActivity),
                        debounceDelay
                    )
                } else {
                    // Short text leaves no search scheduled, because the timer was already
                    // cancelled above.
                    binding.progressBar.visibility = View.GONE
                }
            }
        })

        binding.searchView.imgClear.setOnClickListener { onClearClicked(it) }

        binding.btnScanCode.setOnClickListener {
            openBarcodeScanner(it)
        }
    }

    /**
     * The keyboard search key only hides the keyboard and consumes the action, since searching is
     * left to the debounce timer. Other actions return false so they get their default handling.
     */
    private fun handleEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            AppUtils.hideKeyboard(this)
            return true
        }

        return false
    }

    fun onClearClicked(view: View?) {
        // Setting empty text fires the TextWatcher, which cancels any pending search and hides the
        // list because the length is zero.
        binding.searchView.edtSearch.setText("")
        binding.searchView.imgClear.setImageResource(R.drawable.ic_clear_disabled)
        // Restores the scan button, note and divider that fetchTeams hides.
        binding.lnrScanTeam.visibility = View.VISIBLE
        binding.tvNote.visibility = View.VISIBLE
        binding.lnrDivider.visibility = View.VISIBLE
    }

    /**
     * Pass null for nextPage and datetime to get the first page. The query is read from the search
     * box when the call is made, not when it was scheduled.
     */
    fun fetchTeams(
        nextPage: Long?,
        datetime: Long?,
        isRefresh: Boolean
    ) {
        binding.tvNote.visibility = View.GONE
        binding.lnrDivider.visibility = View.GONE
        binding.lnrScanTeam.visibility = View.GONE
        // The spinner shows only for a fresh search; during load-more hasMore is still true, and
        // the adapter footer shows progress instead.
        if (!hasMore)
            binding.progressBar.visibility = View.VISIBLE
        hasMore = false
        loading = true
        ApiClient.enqueue(
            "my_team", NorviRex.apiService.searchTeamForArrangeMatch(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().getAccessToken2(),
                binding.searchView.edtSearch.text.toString(),
                nextPage,
                datetime
            ), object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // An exception while resetting these views is printed, and the response is
                    // still processed.
                    try {
                        binding.progressBar.visibility = View.GONE
                        binding.swipeLayout.isRefreshing = false
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    if (errorResponse != null) {
                        // hasMore and loading are re-armed so that a later scroll can retry the
                        // failed page.
                        hasMore = true
                        loading = false
                        adapter?.loadMoreFail()
                        binding.searchView.imgClear.setImageResource(R.drawable.ic_clear_enabled)
                    } else {
                        // Stored before parsing so onLoadMoreRequested can read its page info even
                        // if parsing fails.
                        lastResponse = baseResponse
                        Logger.debug("JSON $baseResponse")
                        try {
                            val challangeMatchObject = baseResponse!!.jsonArray
                            // A null or empty array goes to the else branch below and adds no
                            // rows.
                            if (challangeMatchObject != null && challangeMatchObject.length() > 0) {
                                var newList = ArrayList<ArrangeMatchTeamData>()

                                // A TypeToken keeps the generic element type, which erasure would
                                // otherwise lose, so Gson builds ArrangeMatchTeamData objects.
                                val groupListType =
                                    object : TypeToken<ArrayList<ArrangeMatchTeamData?>?>() {}.type
                                newList =
                                    Gson().fromJson(challangeMatchObject.toString(), groupListType)

                                // No adapter means this is the first page after resetSearch, so
                                // the list is filled and a new adapter is attached with load-more
                                // enabled.
                                if (adapter == null) {
                                    teams.clear()
                                    teams.addAll(newList)
                                    adapter = ArrangeMatchTeamListAdapter(
                                        R.layout.raw_challange_match_team,
                                        teams
                                    )
                                    adapter!!.setEnableLoadMore(true)

                                    binding.rvTeams.adapter = adapter
                                    binding.rvTeams.visibility = View.VISIBLE
                                    // Attach the load-more listener so the user can scroll to load additional items.
                                    adapter!!.setOnLoadMoreListener(
                                        this@SearchTeamForArrangeMatchActivity,
                                        binding.rvTeams
                                    )
                                    lastResponse?.let {
                                        // A response without page info has only one page, so
                                        // load-more is closed at once.
                                        if (!it.hasPage()) {
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }

                                } else {
                                    if (isRefresh) {
                                        adapter!!.data.clear()
                                        teams.clear()
                                        teams.addAll(newList)
                                        adapter!!.setNewData(newList)
                                        adapter!!.setEnableLoadMore(true)
                                    } else {
                                        // Appends the page, and loadMoreComplete lets the adapter
                                        // ask for the next one.
                                        adapter!!.addData(
                                            newList
                                        )
                                        adapter!!.loadMoreComplete()
                                    }
                                    lastResponse?.let {
                                        if (it.hasPage() && lastResponse!!.page.nextPage == 0L) {
                                            // No further pages to load
                                            adapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                                binding.swipeLayout.isRefreshing = false
                                // Re-armed only after rows arrive, so onLoadMoreRequested accepts
                                // the next scroll.
                                hasMore = true
                                loading = false
                                teams.size
                            } else {
                                // With an empty result hasMore stays false. On a first page the
                                // adapter is still null, so the list stays hidden and only the
                                // progress bar is cleared.
                                loading = false
                                adapter?.loadMoreEnd(true)
                            }
                            binding.progressBar.visibility = View.GONE
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Called from SearchRefreshTask on the UI thread. Empty text shows a validation toast and does
     * not search.
     */
    fun resetSearch() {

        if (AppUtils.isEmptyString(binding.searchView.edtSearch.text.toString())) {
            ToastUtils.showToast(
                this,
                getString(R.string.search_validation)
            )
            return
        }

        // The old rows are cleared and shown as gone before the adapter is dropped. The flags are
        // reset so fetchTeams shows the progress bar, and the null adapter makes the callback
        // build a new one.
        teams.clear()
        adapter?.notifyDataSetChanged()
        loading = false
        hasMore = false
        adapter = null

        fetchTeams(
            null,
            null, false
        )
    }

    override fun onDestroy() {
        // Cancelling the timers stops a pending SearchRefreshTask from calling resetSearch after
        // the activity is destroyed.
        debounceTimer?.cancel()
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Ends the load-more footer only when the last fetch left more pages possible.
     */
    private fun finishLoadMore() {
        if (hasMore) {
            adapter?.loadMoreEnd(true)
        }
    }

    /**
     * Handles only a successful result from the barcode scanner. It opens the profile of the first
     * team in the "Selected Team" list, and an empty list is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            data?.let {
                if (it.hasExtra("Selected Team")) {
                    val intentProfile =
                        Intent(this, TeamDetailProfileActivity::class.java)
                    val tltBundle = data.extras
                    val listTeam =
                        tltBundle!!.getParcelableArrayList<Team>("Selected Team")!!
                    if (listTeam.size > 0) {
                        intentProfile.putExtra("teamId", listTeam[0].pk_teamID.toString())
                        intentProfile.putExtra("isArrangeMatch", true)
                        startActivity(intentProfile)
                    }
                }
            }
        }
    }
}
