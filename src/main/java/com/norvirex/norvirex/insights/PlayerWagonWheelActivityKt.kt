/*
 * Loads a player's wagon wheel from one of several API calls, chosen from flags and ids read from
 * the launching intent, and draws the rows on the ground view inside binding.rawWagonWheel. The
 * JSON reply is parsed with Gson into WagonWheelDataItem rows kept in wagonWheelItems.
 * drawOrShowEmpty then either shows the empty state or draws. After that, every redraw goes
 * through drawWagonWheel, which filters the stored rows again by two things: inningFilter, which
 * the filter dialog sets through onFilterSelected, and a run type that comes from a tapped legend
 * entry. Only a batting or bowling change starts a new request; this request is tagged so that
 * onStop can cancel it.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.PlayerWagonWheelBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import logging.Logger
import org.json.JSONException
import retrofit2.Call
import utils.AppUtils
import utils.ToastUtils

/**
 * onFilterSelected only reacts to the tag filterWagonWheel, which is the same filterType that
 * openFilterDialog puts into the dialog's arguments.
 */
class PlayerWagonWheelActivityKt : BaseActivity(), FilterSelectionListener {

    private lateinit var binding: PlayerWagonWheelBinding
    private var playerId: Int = 0
    private var matchId: Int = 0
    private var matchInning: Int = 0
    private var teamId: Int = 0
    /**
     * fetchWagonWheelData unwraps this with !! in the tournament branch, and readIntentExtras
     * assigns it only when is_tournament_match is true.
     */
    private var tournamentId: Int? = null
    private var extraGroundId: Int? = null
    /**
     * filterType is sent with the tournament calls, while filterValue is sent with the player call
     * as batting or bowling.
     */
    private var filterType: String? = null
    private var filterValue: String? = null

    private var progressDialog: Dialog? = null

    /**
     * Values follow the order in populateFilters: 0 keeps every innings and 1 to 4 keep only that
     * innings number; drawWagonWheel turns any other value into an empty selection.
     */
    private var inningFilter = 0
    /**
     * 0 means batting and 1 bowling; onFilterSelected turns it into filterValue.
     */
    private var battingBowlingFilter = 0

    private var wagonWheelResponse: WagonWheelData? = null
    /**
     * Holds the rows from the last successful response; drawWagonWheel filters this list on each
     * redraw instead of fetching again.
     */
    private var wagonWheelItems: ArrayList<WagonWheelDataItem>? = null

    private var filterMenuItem: MenuItem? = null
    /**
     * Stays null until onCreateOptionsMenu finds the badge, which is why updateFilterBadge checks
     * it first.
     */
    private var countTextView: TextView? = null

    private var filterModels: ArrayList<FilterModel>? = null
    /**
     * When set, the tournament calls take priority in fetchWagonWheelData and the filter menu item
     * is hidden.
     */
    private var isTournamentMatch = false
    private var isPlayerWagon = false

    //set for upcoming screen
    private var isUpcoming = false
    private var ballType = "TENNIS"
    /**
     * Innings value used only by the upcoming calls, kept separate from matchInning, which only
     * the tournament calls read.
     */
    private var matchInnings = 1
    private var isBatsman = true

    /**
     * Stays empty unless the intent has cardType; it is compared with the HighlightsData types and
     * PAST_MATCH_BATTING_INSIGHTS to choose the request and whether the filter item shows.
     */
    private var cardType = ""
    /**
     * Only getHighlightWagonWheel sends this.
     */
    private var matchOvers = ""
    private var playerName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerWagonWheelBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        AnalyticsTracker.getInstance(this)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Extras must be read before fetching, because every branch in fetchWagonWheelData depends
        // on the flags and ids they set.
        readIntentExtras()
        fetchWagonWheelData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)

        val searchItem = menu.findItem(R.id.action_search)
        searchItem.setVisible(false)

        // Hidden for tournament matches and for the past-match batting card, so those screens
        // offer no filter.
        filterMenuItem?.setVisible(!isTournamentMatch && cardType != "PAST_MATCH_BATTING_INSIGHTS")

        val filterIcon = menu.findItem(R.id.action_filter).actionView

        // Each invalidateOptionsMenu call rebuilds the menu and runs this again, so the badge is
        // refreshed here from the current filter value.
        countTextView = filterIcon?.findViewById<View>(R.id.txtCount) as TextView
        updateFilterBadge(if (isPlayerWagon) battingBowlingFilter else inningFilter)
        // A click on a custom action view does not reach onOptionsItemSelected, so the listener
        // goes on the view itself.
        filterIcon!!.setOnClickListener {
            openFilterDialog(filterIcon)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            AppUtils.finishActivity(
                this
            )
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Uses the tag that fetchWagonWheelData enqueues with, so a pending request is dropped
        // when the screen stops.
        ApiClient.cancel("getBatsmanWagonWheelData")
    }

    fun openFilterDialog(view: View) {
        // The list is rebuilt on each open, and its positions line up with the filter values used
        // here: 0 All Innings and 1 to 4 the innings, or 0 Batting and 1 Bowling.
        populateFilters()

        val dialog = FilterDialogFragmentKt.newInstance()
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", "filterWagonWheel")
        bundle.putParcelableArrayList("filter_data", filterModels)
        bundle.putInt("selectedFilter", if (isPlayerWagon) battingBowlingFilter else inningFilter)

        dialog.arguments = bundle
        dialog.isCancelable = true
        val fragmentManager: FragmentManager = supportFragmentManager
        dialog.show(fragmentManager, "fragment_alert")
    }

    override fun onFilterSelected(selectedValue: Int?, tag: String?) {
        if (tag.equals("filterWagonWheel", true)) {
            if (isPlayerWagon) {
                // Batting or bowling changes what the server returns, so this path fetches again;
                // any non-zero value maps to bowling.
                battingBowlingFilter = selectedValue!!
                filterValue = if (selectedValue == 0) "batting" else "bowling"
                fetchWagonWheelData()
            } else {
                // An innings change only filters rows already held, so drawing again from
                // wagonWheelItems is enough; -1 also clears any run-type filter.
                inningFilter = selectedValue!!
                drawWagonWheel(-1)
            }

            updateFilterBadge(inningFilter)
            // Rebuilds the menu, which runs onCreateOptionsMenu again and refreshes the badge from
            // the current filter.
            invalidateOptionsMenu()
        }
    }

    /**
     * Picks the request in a fixed priority: tournament match first, then player wagon, then
     * upcoming, then the past-match batting card, and last the plain batsman or bowler call chosen
     * by isBatsman. Inside the tournament branch, cardType is compared without case against
     * HighlightsData.TYPE_BATTING and TYPE_BOWLING, and any other cardType goes to
     * getHighlightWagonWheel along with matchOvers.
     */
    private fun fetchWagonWheelData() {
        var call: Call<JsonObject>
        if (isTournamentMatch) {
            call = if (cardType.equals(HighlightsData.TYPE_BATTING, true)) {
                NorviRex.apiService.getTournamentBatsmanWagonWheel(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    tournamentId!!,
                    extraGroundId!!,
                    playerId,
                    matchId,
                    matchInning,
                    filterType
                )
            } else if (cardType.equals(HighlightsData.TYPE_BOWLING, true)) {
                NorviRex.apiService.getTournamentBowlerWagonWheel(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    tournamentId!!,
                    extraGroundId!!,
                    playerId,
                    matchId,
                    matchInning,
                    filterType
                )
            } else {
                NorviRex.apiService.getHighlightWagonWheel(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    matchId,
                    playerId,
                    matchOvers,
                    matchInning,
                    cardType
                )
            }

        } else if (isPlayerWagon) {
            call = NorviRex.apiService.getPlayerWagonWheel(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                matchId,
                playerId,
                filterValue
            )

        } else if (isUpcoming) {
            call = if (isBatsman) {
                NorviRex.apiService.getUpcomingInsightsBattingWagonWheel(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    playerId, ballType, matchInnings
                )
            } else {
                NorviRex.apiService.getUpcomingInsightsBowlingWagonWheel(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2,
                    playerId, ballType, matchInnings
                )
            }
        } else if (cardType.equals("PAST_MATCH_BATTING_INSIGHTS")) {
            call = NorviRex.apiService.getPastMatchTopBatsmanWagonWheel(
                AppUtils.getDeviceId(this),
                NorviRex.getInstance().accessToken2,
                matchId, playerId
            )
        } else {
            call = if (isBatsman) {
                NorviRex.apiService.getBatsmanWagonWheel(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2, playerId, teamId
                )
            } else {
                NorviRex.apiService.getBowlerWagonWheel(
                    AppUtils.getDeviceId(this),
                    NorviRex.getInstance().accessToken2, playerId, teamId
                )
            }
        }
        // Shown just before the request is enqueued and dismissed on the error path and after
        // parsing.
        progressDialog = AppUtils.showProgressDialog(this, true)
        ApiClient.enqueue("getBatsmanWagonWheelData", call, object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, serverResponse: BaseResponse?) {
                // On error the previous wagonWheelItems and drawing stay as they were; only a
                // toast is shown.
                if (error != null) {
                    Logger.debug("err $error")
                    ToastUtils.showError(
                        this@PlayerWagonWheelActivityKt,
                        error.getMessage()
                    )
                    AppUtils.dismissDialog(progressDialog)
                    return
                }
                // On success, data is expected to be a JSON object holding a wagon wheel list; a
                // null list is treated as empty.
                val data = serverResponse!!.data as JsonObject
                Logger.debug("getBatsmanWagonWheelData $data")

                try {
                    val gson = Gson()
                    // The object is turned back into JSON text and parsed into WagonWheelData; its
                    // rows then replace wagonWheelItems as a whole.
                    wagonWheelResponse =
                        gson.fromJson(data.toString(), WagonWheelData::class.java)

                    setWagonWheelItems(wagonWheelResponse?.getWagonWheelData() ?: ArrayList())
                    applyWagonWheelData()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                AppUtils.dismissDialog(progressDialog)
            }
        })
    }

    /**
     * Posting to the UI thread lets callers run from any thread, and nothing happens before the
     * menu has created the badge.
     */
    private fun updateFilterBadge(count: Int) {
        if (countTextView != null) {
            runOnUiThread {
                updateFilterCount(count)
            }
        }
    }

    /**
     * The badge marks that a filter is active, not which one: any non-zero index, for example
     * inningFilter 3, shows the text 1, and 0 hides the badge.
     */
    fun updateFilterCount(badgeCount: Int) {
        if (badgeCount == 0) {
            countTextView!!.visibility = View.GONE
        } else {
            countTextView!!.visibility = View.VISIBLE
            countTextView!!.setText("1")
        }
    }

    private fun redrawAllData() {
        drawWagonWheel(-1)
    }

    /**
     * Click handler for the reset link, wired up in drawOrShowEmpty; -1 clears the run-type
     * filter.
     */
    fun redrawAllOnClick(view: View?) {
        drawWagonWheel(-1)
    }

    /**
     * The data counts as empty when the list is null or empty, or when no row has a drawable
     * position. In that case the ground view gets an empty list and is cleared, and the legend and
     * note are hidden.
     */
    private fun drawOrShowEmpty() {
        if (wagonWheelItems == null || wagonWheelItems!!.isEmpty()) {
            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            return
        }

        // A row counts as drawable unless its degrees and percentage are both "0" or both empty.
        // For example, degrees "0" with percentage "35" is drawable, so one such row leaves
        // allZero false.
        var allZero = true
        for (item in wagonWheelItems!!) {
            if (!(item.getWagonDegrees()!!
                    .equals("0", true) && item.getWagonPercentage()!!.equals("0", true)) && !(AppUtils.isEmptyString(
                    item.getWagonDegrees()
                ) && AppUtils.isEmptyString(item.getWagonPercentage()))
            ) {
                allZero = false
                break
            }
        }

        if (allZero) {
            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
        } else {
            binding.rawWagonWheel.layEmptyView.visibility = View.GONE
            // The legend list is set up again on every non-empty load, before the first draw.
            setupLegendsList()
            drawWagonWheel(-1)

            // The full wheel is drawn now and again 500 ms later, through a Handler bound to the
            // calling thread's Looper.
            Handler().postDelayed({
                redrawAllData()
            }, 500)
            binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                redrawAllOnClick(
                    it
                )
            }
        }
    }

    // a negative runType draws every ball of the selected innings
    fun drawWagonWheel(runType: Int) {
        // With inningFilter 0 the list is wagonWheelItems itself, not a copy. Values 1 to 4 keep
        // only rows whose getInning matches, and any other value leaves the list empty.
        var filteredList: ArrayList<WagonWheelDataItem>? = ArrayList()
        if (inningFilter == 0) {
            filteredList = wagonWheelItems ?: ArrayList()
        } else {
            for (item in wagonWheelItems ?: ArrayList()) {
                val inning = item.getInning()
                if (inningFilter == 1 && inning == 1) filteredList!!.add(item) else if (inningFilter == 2 && item.getInning() == 2) filteredList!!.add(
                    item
                ) else if (inningFilter == 3 && item.getInning() == 3) filteredList!!.add(item) else if (inningFilter == 4 && item.getInning() == 4) filteredList!!.add(
                    item
                )
            }
        }

        //apply run type filter
        if (runType >= 0) {
            // Only rows that match the requested runType go in here; a runType with no branch
            // below, such as 3 or 5, gives an empty list and an empty label.
            val filteredByRuns = ArrayList<WagonWheelDataItem>()
            for (item in filteredList!!) {
                // Rows with no position, meaning both values are "0" or both are empty, are
                // skipped just as in drawOrShowEmpty, so they never enter a run-type count.
                if (item.getWagonDegrees()!!
                        .equals("0", true) && item.getWagonPercentage()!!
                        .equals("0", true)
                ) continue
                if (AppUtils.isEmptyString(item.getWagonDegrees()) && AppUtils.isEmptyString(item.getWagonPercentage())) continue

                // Each row is tested only against the requested runType, so it is added at most
                // once.
                if (runType == 7 && item.isOut() == 1) {
                    filteredByRuns.add(item)
                    continue
                }
                // A dot needs both runs and extras to be 0.
                if (runType == 0 && item.getRun() == 0 && item.getExtraRun() == 0) {
                    filteredByRuns.add(item)
                    continue
                }

                // A row counts as a single when either its runs or its extras equal 1.
                if (runType == 1 && (item.getRun() == 1 || item.getExtraRun() == 1)) {
                    filteredByRuns.add(item)
                    continue
                }

                // Fours and sixes also need isBoundary 1, so a 4 without the boundary flag fails
                // here and is counted in the 2's branch instead.
                if (runType == 4 && (item.getRun() == 4 || item.getExtraRun() == 4) && item.isBoundary() == 1) {
                    filteredByRuns.add(item)
                    continue
                }

                if (runType == 6 && (item.getRun() == 6 || item.getExtraRun() == 6) && item.isBoundary() == 1) {
                    filteredByRuns.add(item)
                    continue
                }

                // The 2's bucket takes every non-boundary row with more than one run or extra. For
                // example, runs 3 with isBoundary 0 is counted here, and so is a 4 with no
                // boundary flag.
                if (runType == 2 && (item.getRun()!! > 1 || item.getExtraRun()!! > 1) && item.isBoundary() == 0) {
                    filteredByRuns.add(item)
                    continue
                }
            }

            // Percentages are turned off only for outs.
            if (runType == 7) binding.rawWagonWheel.ivGround.setShowPercentageByRuns(false) else binding.rawWagonWheel.ivGround.setShowPercentageByRuns(
                true
            )

            binding.rawWagonWheel.ivGround.setDrawDataAll(filteredByRuns)

            binding.rawWagonWheel.rtlWagonNote.visibility = View.VISIBLE
            binding.rawWagonWheel.tvWagonWheelReset.paintFlags =
                binding.rawWagonWheel.tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // For example, runType 4 with three matching rows shows the fours label followed by "
            // : 3".
            binding.rawWagonWheel.tvShotsCount.text = getRunLabel(runType) + " : " + filteredByRuns.size

        } else {
            // With no run type, every row of the innings selection is drawn, including rows
            // without a position, and the note is made invisible while keeping its space.
            binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            binding.rawWagonWheel.ivGround.setDrawDataAll(filteredList!!)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.INVISIBLE
            binding.rawWagonWheel.tvShotsCount.text = ""
        }
    }

    /**
     * The codes match the legend values in getLegends; any other code gives an empty label.
     */
    private fun getRunLabel(runType: Int): String {
        return when (runType) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    /**
     * Sets up a horizontal list whose taps parse the tapped entry's value into a run type; a null
     * value gives -1, which draws everything.
     */
    private fun setupLegendsList() {
        binding.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        binding.rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val legendsAdapter = WagonWheelLegendsAdapter(
            R.layout.raw_wagon_legends,
            getLegends()
        )
        binding.rawWagonWheel.recycleWagonLegend.adapter = legendsAdapter

        binding.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = adapter.getData()[position]
                if (item is WagonWheelLegendsModel) {
                    val value = item.getValue()
                    val selected = value?.toInt() ?: -1
                    drawFromLegend(selected)
                }
            }
        })
    }

    /**
     * Each entry carries a label, a run-type code as a string that setupLegendsList parses with
     * toInt, and two colour strings; the list order is the order shown.
     */
    fun getLegends(): List<WagonWheelLegendsModel> {
        val list = java.util.ArrayList<WagonWheelLegendsModel>()
        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

    /**
     * One list is reused and cleared first, so repeated opens do not add duplicates. The first
     * entry is always passed as true, whatever the current selection.
     */
    private fun populateFilters() {
        if (filterModels == null) filterModels = ArrayList()
        filterModels?.clear()
        if (isPlayerWagon) {
            filterModels!!.add(FilterModel("Batting", true))
            filterModels!!.add(FilterModel("Bowling", false))
        } else {
            filterModels!!.add(FilterModel("All Innings", true))
            filterModels!!.add(FilterModel("1st Innings", false))
            filterModels!!.add(FilterModel("2nd Innings", false))
            filterModels!!.add(FilterModel("3rd Innings", false))
            filterModels!!.add(FilterModel("4th Innings", false))
        }
    }

    private fun readIntentExtras() {
        // Missing values fall back to 0, an empty name and batsman mode.
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        isBatsman = intent.extras?.getBoolean("isBatsman", true) ?: true

        if (intent.hasExtra("cardType")) {
            cardType = intent.extras?.getString("cardType", "") ?: ""
        }
        if (intent.hasExtra("teamId")) {
            teamId = intent.extras?.getInt("teamId", 0) ?: 0
        }
        if (intent.hasExtra("match_overs")) {
            matchOvers = intent.extras?.getString("match_overs", "") ?: ""
        }
        if (intent.hasExtra("match_id")) {
            matchId = intent.extras?.getInt("match_id", 0) ?: 0
        }

        // The presence of ball_type alone switches the screen into upcoming mode; a missing
        // match_inning then defaults to 1.
        if (intent.hasExtra("ball_type")) {
            ballType = intent.extras?.getString("ball_type") ?: ""
            matchInnings = intent.extras?.getInt("match_inning", 1) ?: 1
            isUpcoming = true
            invalidateOptionsMenu()
        }

        setTitle(playerName)
        // Because the flag is an extra, extras are non-null here. So tournamentId and
        // extraGroundId always get a value, 0 if missing, and the !! unwraps in
        // fetchWagonWheelData hold.
        if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra(
                "is_tournament_match",
                false
            )
        ) {
            isTournamentMatch = true
            tournamentId = intent.extras?.getInt("tournament_id", 0)
            extraGroundId = intent.extras?.getInt("extra_ground_id", 0)
            matchId = intent.extras?.getInt("match_id", 0) ?: 0
            // Tournament calls read matchInning, which defaults to 0 here; upcoming mode reads
            // matchInnings, which defaults to 1.
            matchInning = intent.extras?.getInt("match_inning", 0) ?: 0
            filterType = intent.extras?.getString("filterType", "")
        }
        // Rebuilds the menu so the filter item's visibility follows isTournamentMatch and
        // cardType.
        invalidateOptionsMenu()
    }

    /**
     * The response callback calls this before applyWagonWheelData, so the empty check and the
     * first draw see the new rows.
     */
    fun setWagonWheelItems(items: ArrayList<WagonWheelDataItem>) {
        wagonWheelItems = items
    }

    fun applyWagonWheelData() {
        drawOrShowEmpty()
    }

    /**
     * Entry point for legend taps; runType uses the codes from getLegends, and -1 draws all rows.
     */
    fun drawFromLegend(runType: Int) {
        drawWagonWheel(runType)
    }
}
