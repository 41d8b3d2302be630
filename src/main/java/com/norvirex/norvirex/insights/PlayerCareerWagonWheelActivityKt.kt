/*
 * Shows a player's career wagon wheel, for batting or bowling as the launching intent chooses,
 * with a legend, an innings filter and a grid of summary statements. onCreate reads the intent
 * extras into fields, then loadWagonWheelData fetches the data under a request tag. The response
 * fills wagonWheelData and wagonWheelItems, and updateDataVisibility then picks either the no-data
 * layout or a drawing. drawWagonWheel reads the shared selectedFilter and wagonWheelItems, so
 * legend taps, the filter dialog callback and reset all redraw from the same list. For users who
 * pass the premium check, a single 800 ms story runs, and when it ends a blurred lock overlay and
 * the info dialog appear.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiCallback
import app.api.ApiClient
import app.binding.FaceOffLockView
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
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teresaholfeld.stories.StoriesProgressView

import logging.Logger

import utils.AppUtils
import utils.PrefKeys
import utils.ToastUtils

import org.json.JSONException

/**
 * Serves as the filter dialog's listener through onFilterSelected and as the story view's
 * listener, where only onComplete does any work.
 */
class PlayerCareerWagonWheelActivityKt : BaseActivity(), FilterSelectionListener,
    StoriesProgressView.StoriesListener {

    var playerId = 0
    var playerName = ""
    var isBatsman = true // true for Batsman, false for Bowler
    /**
     * Defaults to TENNIS, but setupFromIntent overwrites it with an empty string when the extra is
     * missing, and loadWagonWheelData sends an empty value to the API as null.
     */
    private var ballType = "TENNIS"
    /**
     * These nullable filter values are read from the intent and passed to either API call as they
     * are.
     */
    private var matchInning: String? = ""
    private var teamId: String? = ""
    private var tournamentId: String? = ""
    private var year: String? = ""
    private var matchType: String? = ""
    private var matchCategory: String? = ""
    private var overs: String? = ""
    /**
     * Parsed response; only its graph list and its statement list are read here.
     */
    var wagonWheelData: WagonWheelData? = null
    var progressDialog: Dialog? = null
    private var filterMenuItem: MenuItem? = null
    private var filterCountView: TextView? = null
    private lateinit var binding: PlayerWagonWheelBinding
    /**
     * Values 3 and 4 select the 3rd and 4th innings as well; drawWagonWheel keeps only items whose
     * inning equals this value, and refreshFilterCount also receives it as its badge argument.
     */
    private var selectedFilter = 0 // 0 = All, 1 = 1st Inning, 2 = 2nd Inning
    /**
     * Rebuilt by populateFilters each time the dialog opens and handed to the dialog as a
     * parcelable list.
     */
    private var filterList: ArrayList<FilterModel>? = null
    /**
     * Null until a response arrives, and it stays null when the response has no graph data;
     * drawWagonWheel treats null as an empty list and updateDataVisibility treats it as no data.
     */
    private var wagonWheelItems: ArrayList<WagonWheelDataItem>? = null
    /**
     * True from request start until the callback runs; onStop uses it to tell whether a load was
     * cut short.
     */
    private var isLoading = false
    /**
     * Set when onStop interrupts a load, so that the next onStart fetches the data again.
     */
    private var reloadOnStart = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerWagonWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.trackScreen(this@PlayerCareerWagonWheelActivityKt)
        // The !! throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Must run before loadWagonWheelData, because the request reads playerId, isBatsman and
        // the filter fields set here.
        setupFromIntent()
        loadWagonWheelData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
       menuInflater.inflate(R.menu.menu_search, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        // Search is hidden and the filter item starts hidden too; nothing in this class makes the
        // filter item visible again.
        menu.findItem(R.id.action_search).isVisible = false
        filterMenuItem!!.isVisible = false

        // The filter item uses a custom action view, so taps go to the listener set below rather
        // than to onOptionsItemSelected.
        val actionView = menu.findItem(R.id.action_filter).actionView!!
        filterCountView = actionView.findViewById<View>(R.id.txtCount) as TextView

        // Initialize filter count when menu is created
        refreshFilterCount(selectedFilter)

        // Set click listener to open filter dialog
        actionView.setOnClickListener {
            onFilterClick(it)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // RESULT_OK is set on up navigation before the activity finishes, and the super
                // call still runs afterwards.
                setResult(Activity.RESULT_OK)
                AppUtils.finishActivity(this@PlayerCareerWagonWheelActivityKt)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            // Cleared before loading, so one interrupted load causes exactly one reload.
            reloadOnStart = false
            loadWagonWheelData()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isLoading) {
            reloadOnStart = true
            // The progress dialog is dismissed here because the request is cancelled below;
            // onStart shows a new dialog when it reloads.
            AppUtils.dismissDialog(progressDialog)
        }
        // The batsman and bowler calls share this tag, so this cancels whichever request
        // loadWagonWheelData enqueued.
        ApiClient.cancel("getBatsmanWagonWheelData")
    }

    override fun onComplete() {
        // Called when the single story set up in setupFromIntent ends, which happens only after
        // loadWagonWheelData starts the stories for a qualifying user.
        showLockOverlay(binding.layWagonWheelData, binding.viewWagonWheelLock)
    }

    override fun onNext() {
    }

    override fun onPrev() {
    }

    fun onInfoClick(view: View) {
        showInfoDialog()
    }

    /**
     * Opens the dialog with a freshly rebuilt list and the current selection; the choice comes
     * back through onFilterSelected with filterType "filterWagonWheel".
     */
    fun onFilterClick(view: View) {
        // Populate filter list
        populateFilters()

        val filter = FilterDialogFragmentKt.newInstance()
        filter.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", "filterWagonWheel")
        bundle.putParcelableArrayList("filter_data", filterList)
        bundle.putInt("selectedFilter", selectedFilter)

        filter.arguments = bundle
        filter.isCancelable = true

        filter.show(supportFragmentManager, "fragment_alert")
    }

    override fun onFilterSelected(data: Int?, filterType: String?) {
        // Other filter types are ignored, and data!! throws if the dialog reports a null choice.
        if (filterType.equals("filterWagonWheel", true)) {
            // Redrawing with -1 drops any legend choice, so a new innings filter always shows
            // every shot of that innings.
            selectedFilter = data!!

            // Update the wagon wheel display based on selection
            drawWagonWheel(-1)

            // Update filter count in menu
            refreshFilterCount(selectedFilter)
            // Recreating the menu runs onCreateOptionsMenu again, which looks up the new badge
            // view and refreshes it once more.
            invalidateOptionsMenu()
        }
    }

    private fun setupFromIntent() {
        // Missing extras fall back to player 0, an empty name and batting.
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        isBatsman = intent.extras?.getBoolean("isBatsman", true) ?: true
        ballType = intent.extras?.getString("ball_type") ?: ""
        matchInning = intent.extras?.getString("match_inning")
        teamId = intent.extras?.getString("teamId")
        tournamentId = intent.extras?.getString("tournament_id")
        overs = intent.extras?.getString("overs")
        year = intent.extras?.getString("year")
        matchType = intent.extras?.getString(PrefKeys.EXTRA_MATCH_TYPE)
        matchCategory = intent.extras?.getString("matchCategory")
        invalidateOptionsMenu()
        // The title joins the player name with the batting or bowling string.
        title =
            playerName + " - " + getString(if (isBatsman) R.string.batting else R.string.bowling)
        // Any other ballType, including the empty fallback, leaves tvBallType as the layout
        // defines it.
        if (ballType == "LEATHER") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.leather_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.leather_ball_stats,
                0
            )
        } else if (ballType == "TENNIS") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.tennis_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.tennis_ball_stats,
                0
            )
        } else if (ballType == "OTHER") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.other_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.other_ball_stats,
                0
            )
        }

        // One story lasting 800 ms; when it completes it calls onComplete, which starts the lock
        // overlay.
        binding.storiesView.setStoriesCount(1)
        binding.storiesView.setStoryDuration((800).toLong())
        binding.storiesView.setStoriesListener(this@PlayerCareerWagonWheelActivityKt)
        // The lock view's unlock button opens the same info dialog as onInfoClick.
        binding.viewWagonWheelLock.lnrUnlockPro.setOnClickListener {
            onInfoClick(it)
        }
    }

    private fun showInfoDialog() {
        val dialog = InsightsDialogFragment.newInstance(
            "player_career_wagon_wheel"
        )
        dialog.show(supportFragmentManager, dialog.tag)
    }

    private fun loadWagonWheelData() {
        // Both calls take the same arguments in the same order and differ only in the endpoint,
        // which isBatsman chooses.
        val call = if (isBatsman) {
            NorviRex.apiService.getBatsmanCareerWagonWheelData(
                AppUtils.getDeviceId(
                    this@PlayerCareerWagonWheelActivityKt
                ), NorviRex.getInstance().accessToken2, playerId,
                if (AppUtils.isEmptyString(ballType)) null else ballType,
                tournamentId, matchInning, overs, year, matchType, matchCategory
            )
        } else {
            NorviRex.apiService.getBowlerCareerWagonWheelData(
                AppUtils.getDeviceId(
                    this@PlayerCareerWagonWheelActivityKt
                ), NorviRex.getInstance().accessToken2, playerId,
                if (AppUtils.isEmptyString(ballType)) null else ballType,
                tournamentId,
                matchInning, overs, year, matchType, matchCategory
            )
        }
        // The dialog and the flag are set after the call is built but before it is enqueued, so
        // onStop can tell that a request is in flight.
        progressDialog = AppUtils.showProgressDialog(this@PlayerCareerWagonWheelActivityKt, true)
        isLoading = true

        ApiClient.enqueue(
            "getBatsmanWagonWheelData",
            call,
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Cleared first, so a later onStop does not schedule a reload for a finished
                    // request.
                    isLoading = false
                    if (error != null) {
                        Logger.debug("err $error")
                        ToastUtils.showError(
                            this@PlayerCareerWagonWheelActivityKt,
                            error.message
                        )
                        AppUtils.dismissDialog(progressDialog)
                        return
                    }

                    // The !! and the cast assume that a successful response always carries a JSON
                    // object in data.
                    val responseData = baseResponse!!.data as JsonObject
                    Logger.debug("getBatsmanWagonWheelData $responseData")
                    try {
                        val gson = Gson()
                        wagonWheelData = gson.fromJson(
                            responseData.toString(),
                            WagonWheelData::class.java
                        )
                        // Null graph data leaves wagonWheelItems null, which shows the no-data
                        // state.
                        wagonWheelItems =
                            (wagonWheelData!!.getTypeOfRunsGraphData() as ArrayList<WagonWheelDataItem>?)
                        // Statements are shown even when graph data is absent; showStatements
                        // hides its section for a null or empty list.
                        showStatements(wagonWheelData!!.getWagonWheelStatementData())
                        updateDataVisibility()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs after both success and a JSONException, so the dialog does not stay up
                    // after a parse failure.
                    AppUtils.dismissDialog(progressDialog)
                    // Stories, and with them the lock overlay, start only when the activity is
                    // alive, premium settings exist, the career wagon wheel setting equals 1,
                    // isLoggedOut is false and isPro is 0.
                    if (ToastUtils.isActivityAlive(this@PlayerCareerWagonWheelActivityKt) &&
                        NorviRex.getInstance().premiumFeaturesSettings != null
                    ) {
                        val careerSettings =
                            NorviRex.getInstance().premiumFeaturesSettings.careerLevelWagonWheel
                        if (careerSettings != null && careerSettings == 1 && !NorviRex.getInstance()
                                .isLoggedOut && NorviRex.getInstance().currentUser.isPro == 0
                        ) {
                            binding.storiesView.startStories()
                        }
                    }
                }
            })
    }

    private fun setupLegends() {
        // Called on every load that finds data, and it sets the layout manager and adapter afresh
        // each time.
        binding.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        binding.rawWagonWheel.recycleWagonLegend.layoutManager =
            LinearLayoutManager(
                this@PlayerCareerWagonWheelActivityKt,
                RecyclerView.HORIZONTAL,
                false
            )
        binding.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false

        // Six fixed entries whose value strings are the run codes that drawWagonWheel understands.
        val items = getLegendItems()
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, items)
        binding.rawWagonWheel.recycleWagonLegend.adapter = adapter

        binding.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item: Any? = adapter.data[position]
                if (item != null && item is WagonWheelLegendsModel) {
                    // A null value falls back to -1, which draws every shot under the current
                    // innings filter; all values in getLegendItems are digits, so toInt succeeds.
                    val runValue = item.getValue()?.toInt() ?: -1
                    drawWagonWheel(runValue)
                }
            }
        })
    }

    private fun getLegendItems(): List<WagonWheelLegendsModel> {
        val items = ArrayList<WagonWheelLegendsModel>()

        // Outs use code 7, which drawWagonWheel matches against isOut and which getShotLabel maps
        // to the outs label.
        items.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        items.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        items.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        items.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        items.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        items.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))

        return items
    }

    /**
     * Draws the filtered shots on ivGround; run -1 draws every filtered item, while 0, 1, 2, 4, 6
     * or 7 keeps only the matching shots and shows a count line.
     */
    private fun drawWagonWheel(run: Int) {
        var filteredList: ArrayList<WagonWheelDataItem>? = ArrayList()

        if (selectedFilter == 0) {
            // With no innings filter the shared list itself is used, not a copy.
            filteredList = wagonWheelItems ?: ArrayList()
        } else {
            // Before the response sets wagonWheelItems (a filter picked before the data loads),
            // the list counts as empty.
            for (i in 0 until (wagonWheelItems?.size ?: 0)) {
                val item = wagonWheelItems!![i]
                // Only values 1 to 4 match, so any other selectedFilter leaves the list empty.
                if (selectedFilter == 1 && item.getInning()?.equals(1) == true) {
                    filteredList?.add(item)
                } else if (selectedFilter == 2 && item.getInning()?.equals(2) == true) {
                    filteredList?.add(item)
                } else if (selectedFilter == 3 && item.getInning()?.equals(3) == true) {
                    filteredList?.add(item)
                } else if (selectedFilter == 4 && item.getInning()?.equals(4) == true) {
                    filteredList?.add(item)
                }
            }
        }


        // Any run value of 0 or more takes this branch; a value such as 3 or 5, which no legend
        // sends, matches no check and ends with a count of 0.
        if (run >= 0) {
            val allPointsData = ArrayList<WagonWheelDataItem>()
            for (i in 0 until filteredList!!.size) {
                val item = filteredList[i]

                // An item counts only when its degrees and percentage are not both "0" and not
                // both empty; the !! throws if either getter returns null.
                if ((!item.getWagonDegrees()!!.equals("0", true)
                            || !item.getWagonPercentage()!!.equals("0", true))
                    && (!AppUtils.isEmptyString(item.getWagonDegrees())
                            || !AppUtils.isEmptyString(item.getWagonPercentage()))
                ) {
                    // The checks run in order and each match continues to the next item, so an
                    // item is added at most once.
                    if (run == 7 && item.isOut() == 1) {
                        allPointsData.add(item)
                        continue
                    }

                    // Dots require both the run and the extra run to be 0.
                    if (run == 0 && item.getRun() == 0 && item.getExtraRun() == 0) {
                        allPointsData.add(item)
                        continue
                    }

                    // Singles match a run or an extra run of 1.
                    if (run == 1 && (item.getRun() == 1 || item.getExtraRun() == 1)) {
                        allPointsData.add(item)
                        continue
                    }

                    // Fours and sixes also need isBoundary == 1, so four runs taken between the
                    // wickets do not count here.
                    if (run == 4 && (item.getRun() == 4 || item.getExtraRun() == 4) && item.isBoundary() == 1) {
                        allPointsData.add(item)
                        continue
                    }

                    if (run == 6 && (item.getRun() == 6 || item.getExtraRun() == 6) && item.isBoundary() == 1) {
                        allPointsData.add(item)
                        continue
                    }

                    // The 2's bucket takes every non-boundary shot whose run or extra run is above
                    // 1. For example, run 3, extra 0 and isBoundary 0 pass both checks and the
                    // shot is added, while run 4 with isBoundary 1 is skipped by the next check.
                    if (run == 2 && !(item.getRun()!! > 1 || item.getExtraRun()!! > 1)) {
                        continue
                    }

                    if (run == 2 && item.isBoundary() == 0) {
                        allPointsData.add(item)
                        continue
                    }
                }
            }
            // Percentages by runs are switched off only for outs.
            binding.rawWagonWheel.ivGround.setShowPercentageByRuns(run != 7)
            binding.rawWagonWheel.ivGround.setDrawDataAll(allPointsData)
            binding.rawWagonWheel.rtlWagonNote.setVisibility(View.VISIBLE)
            // The reset label is underlined while a single category is shown; its click listener
            // from updateDataVisibility redraws with -1.
            binding.rawWagonWheel.tvWagonWheelReset.setPaintFlags(binding.rawWagonWheel.tvWagonWheelReset.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            // Shows the label, " : " and the count; for example, three matching outs give
            // getShotLabel(7) + " : 3".
            binding.rawWagonWheel.tvShotsCount.setText(getShotLabel(run) + " : " + allPointsData.size)
        } else {
            // With no category chosen, the note is hidden and the count text is cleared.
            binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            binding.rawWagonWheel.ivGround.setDrawDataAll(filteredList!!)
            binding.rawWagonWheel.rtlWagonNote.setVisibility(View.INVISIBLE)
            binding.rawWagonWheel.tvShotsCount.setText("")
        }
    }

    /**
     * Codes other than 0, 1, 2, 4, 6 and 7 give an empty label.
     */
    private fun getShotLabel(run: Int): String {
        return when (run) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }

    // Method to show statements using RecyclerView with GridLayoutManager
    private fun showStatements(statements: List<TitleValueModel>?) {
        // Two columns; each statement's getSpanSize decides whether it fills one column or both.
        binding.rvWagonWheelStatement.layoutManager = GridLayoutManager(this, 2)
        binding.rvWagonWheelStatement.isNestedScrollingEnabled = false

        // A null or empty input hides the divider, the list and its container.
        if (!statements.isNullOrEmpty()) {
            val adapter = StatementAdapter(this, statements)
            adapter.setLastInningCount(0)
            adapter.setSpanSizeLookup { gridLayoutManager: GridLayoutManager?, position: Int ->
                statements[position].getSpanSize()
            }
            binding.rvWagonWheelStatement.adapter = adapter
            binding.rawWagonWheelDivider.root.visibility = View.VISIBLE
            binding.rvWagonWheelStatement.visibility = View.VISIBLE
            binding.layStatement.visibility = View.VISIBLE
        } else {
            binding.rawWagonWheelDivider.root.visibility = View.GONE
            binding.rvWagonWheelStatement.visibility = View.GONE
            binding.layStatement.visibility = View.GONE
        }
    }

    private fun populateFilters() {
        // The list is created once, then cleared and refilled each time the dialog opens, so it
        // always holds the same five options with All Innings marked.
        if (filterList == null) {
            filterList = ArrayList()
        }

        filterList?.let {
            it.clear()
            // Add filter options
            it.add(FilterModel("All Innings", true))
            it.add(FilterModel("1st Innings", false))
            it.add(FilterModel("2nd Innings", false))
            it.add(FilterModel("3rd Innings", false))
            it.add(FilterModel("4th Innings", false))
        }
    }


    private fun updateDataVisibility() {
        if (wagonWheelItems != null && wagonWheelItems!!.isNotEmpty()) {
            val totalItems = wagonWheelItems!!.size

            var dataPresent = false
            for (i in 0 until totalItems) {
                val item = wagonWheelItems!![i]

                // An item has no position when its degrees and percentage are both "0" or both
                // empty; the first item that has a position is enough to draw.
                if ((item.getWagonDegrees()!!.equals(
                        "0",
                        true
                    ) && item.getWagonPercentage()!!.equals(
                        "0",
                        true
                    ) || AppUtils.isEmptyString(item.getWagonDegrees()) && AppUtils.isEmptyString(
                                item.getWagonPercentage()
                            )
                    )
                ) {
                    continue
                } else {
                    dataPresent = true
                    break
                }
            }

            if (dataPresent) {
                binding.rawWagonWheel.layoutNoData.visibility = View.GONE
                // The legends and the first draw happen together, and the reset listener is bound
                // right after.
                setupLegends()
                drawWagonWheel(-1)
                // This redraw runs 500 ms later with run -1, so it also replaces any legend choice
                // made in that window.
                Handler().postDelayed(Runnable { refreshWagonWheel() }, 500)
                binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                    onResetClick(it)
                }
            } else {
                // Having no positioned shots leads to the same empty state as having no list: the
                // no-data layout is shown, the wheel data is emptied and cleared, and the legend
                // and note are hidden.
                binding.rawWagonWheel.layoutNoData.visibility = View.VISIBLE
                binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
                binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                binding.rawWagonWheel.ivGround.clearWagonData()
                binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }
        } else {
            binding.rawWagonWheel.layoutNoData.visibility = View.VISIBLE
            binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
        }
    }

    private fun refreshWagonWheel() {
        drawWagonWheel(-1)
    }

    /**
     * Bound to the reset label in updateDataVisibility; redrawing with -1 keeps the innings filter
     * but drops the legend choice.
     */
    fun onResetClick(view: View) {
        drawWagonWheel(-1)
    }

    /**
     * Update filter count visibility and badge
     */
    private fun updateFilterCount(
        filteredCount: Int
    ) {
        // The argument is the selected filter index, so any innings filter shows the badge with
        // the fixed text "1", while All hides it; filterCountView!! relies on callers checking for
        // null, as refreshFilterCount does.
        if (filteredCount == 0) {
            filterCountView!!.visibility = View.GONE
        } else {
            filterCountView!!.visibility = View.VISIBLE
            filterCountView!!.text = "1"
        }
    }

    /**
     * Show blurred background overlay with unlock pro layout
     */
    private fun showBlurredOverlay(rootView: View, unlockProBinding: FaceOffLockView) {
        // The overlay is posted with a delay, so the activity may already be finishing when this
        // runs.
        if (isFinishing) return

        // Capture and blur background
        val bitmap = AppUtils.getBitmapFromView(rootView)
        val blur = AppUtils.blurBitmap(
            this,
            bitmap
        )

        // If blurring fails, the overlay stays hidden but the info dialog below still opens.
        if (blur != null) {
            unlockProBinding.root.setBackground(
                BitmapDrawable(
                    resources,
                    blur
                )
            )

            // Show the unlock pro layout
            AppUtils.showView(unlockProBinding.root)
        }

        showInfoDialog()
    }

    /**
     * Refresh filter count in menu
     */
    private fun refreshFilterCount(filteredCount: Int) {
        // Before the menu exists there is no badge view, so the call does nothing;
        // onCreateOptionsMenu refreshes the badge later.
        if (filterCountView != null) {
            runOnUiThread {
                updateFilterCount(filteredCount)
            }
        }
    }

    /**
     * Show the locked overlay after a short delay
     */
    private fun showLockOverlay(rootView: View, unlockProBinding: FaceOffLockView) {
        // Waits 200 ms after the story completes before capturing and blurring rootView.
        Handler().postDelayed(Runnable {
            showBlurredOverlay(rootView, unlockProBinding)
        }, 200)
    }
}
