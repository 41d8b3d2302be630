/*
 * Shows a paged list of a player's or a team's recent matches, fetched through ApiClient with the
 * filter values carried in by the launching Intent. setupViews reads the extras, copies the
 * FilterValue fields into string fields, and starts either loadPlayerInsights or loadVelriLin
 * depending on insightsType. The response callback builds the matching adapter on the first
 * success and later replaces or appends its data. The adapter's load-more listener calls back into
 * onLoadMoreRequested, which reads the page data saved in the shared response field and is gated
 * by isRequestInProgress and isLoadComplete. Choosing filters opens FilterPlayerTeamActivity, and
 * its result reloads the list from the first page.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CurrentFormViewAllBinding
import app.insights.InsightsType
import app.api.ApiCallback
import app.api.ApiClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TeamLastMatchesAdapter
import com.norvirex.norvirex.model.FilterValue
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.TeamLastMatches
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.google.gson.Gson
import logging.Logger
import org.json.JSONException
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import utils.PrefKeys

/**
 * Implements the adapter's load-more listener so that paging is driven from this activity, and
 * Tooltip.Callback so that the help icon's image follows whether a tooltip is showing.
 */
class CurrentFormViewAllActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    Tooltip.Callback {

    /**
     * insightsType selects the endpoint, row layout, header and adapter used. setupViews replaces
     * this default with the "extra_type" extra, and that value may be null.
     */
    var insightsType: InsightsType? = InsightsType.BATTING_INSIGHTS
    /**
     * The current filter. applyFilterValues copies it into the string fields below, and openFilter
     * passes it back to the filter screen so that screen opens with the current selection.
     */
    private var filterValue: FilterValue? = null
    private var typeface: Typeface? = null
    /**
     * Each of these strings goes unchanged into the API request as a filter parameter. They change
     * only when applyFilterValues runs.
     */
    private var matchFormats: String? = null
    private var ballTypes: String? = null
    private var overs: String? = null
    private var years: String? = null
    private var otherIds: String? = null
    private var groundIds: String? = null
    private var opponentTeamIds: String? = null
    private var associationIds: String? = null
    /**
     * The player or team id read from the intent, or -1 when the extra is absent. Team requests
     * and TeamLastMatchesAdapter receive it as a string.
     */
    private var contentId: Int = 0
    private var tournamentIds: String? = null
    /**
     * Set only when a tooltip is anchored to a SquaredImageView, so that the tooltip callbacks can
     * swap that view's image between green and gray.
     */
    private var helpIconView: SquaredImageView? = null
    private var teamIds: String? = null

    /**
     * Only one of these adapters is created, chosen by insightsType. Each is built on the first
     * successful response and reused after that.
     */
    private var lastMatchesAdapter: LastMatchesAdapter? = null
    private var teamLastMatchesAdapter: TeamLastMatchesAdapter? = null

    /**
     * A load sets isLoadComplete to false and isRequestInProgress to true. The callback sets them
     * back on error or after a successful parse, and onLoadMoreRequested asks for another page
     * only in that settled state.
     */
    private var isRequestInProgress: Boolean = false
    private var filterMenuItem: MenuItem? = null
    /**
     * The number shown on the filter badge. Zero hides the badge.
     */
    private var filterCount: Int = 0
    private var filterCountView: TextView? = null
    private var isLoadComplete = false
    /**
     * The last response that returned without an error. Its page data supplies nextPage and
     * datetime for the next load-more request.
     */
    private var response: BaseResponse? = null
    /**
     * Links onActivityResult to the filter screen launched by openFilter.
     */
    private val requestCode: Int = 501

    /**
     * These are the lists the adapters receive when they are created, so clearing or refilling
     * them changes what the adapter holds.
     */
    private val lastMatches = ArrayList<LastMatch>()
    private val teamLastMatches = ArrayList<TeamLastMatches>()

    private lateinit var binding: CurrentFormViewAllBinding

    /**
     * The action bar must exist, because its elevation and up button are set through non-null
     * assertions. setupViews enqueues the first request before setupItemListeners attaches the
     * touch listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CurrentFormViewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setElevation(0.0f)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        setupViews()
        setupItemListeners()
    }

    /**
     * Reuses a menu with the search item hidden. The filter item's action view holds a count
     * TextView. updateFilterBadge is called here because filterCount may have been set before the
     * menu existed, when the badge view was still null. Taps go to the action view, which opens
     * the filter.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)

        menu.findItem(R.id.action_search).isVisible = false
        filterMenuItem = menu.findItem(R.id.action_filter)
        filterMenuItem?.isVisible = true
        val menuLayout = menu.findItem(R.id.action_filter).actionView
        filterCountView = menuLayout!!.findViewById<View>(R.id.txtCount) as TextView
        updateFilterBadge(filterCount)
        menuLayout.setOnClickListener {
            openFilter()
        }
        return true
    }

    /**
     * Binds the list, reads the extras, and starts the first load for a player or team. Any other
     * value, including null, leaves the list unloaded.
     */
    private fun setupViews() {
        // Loaded once from assets and reused by every tooltip built in showTooltip.
        typeface =
            Typeface.createFromAsset(
                assets,
                getString(R.string.font_sourcesans_pro_regular)
            )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.setPadding(0, 0, 0, 0)
        // The title is replaced only when "activity_title" is present. A missing string value
        // becomes an empty title.
        if (intent != null) {
            if (intent.hasExtra("activity_title")) {
                val title = intent.extras
                this.title = title?.getString("activity_title", "") ?: ""
            }
            contentId = intent.extras?.getInt("Conntent Id", -1) ?: -1
            // The nullable cast accepts a missing extra. A null insightsType skips both
            // applyFilterValues and the first request below.
            insightsType = intent.extras?.get("extra_type") as InsightsType?
            filterValue = intent.extras?.getParcelable("extra_filter_value")
            filterCount = intent.extras?.getInt("extra_filter_count", 0) ?: 0
        }

        // Filters are applied before the first request so that it already carries the filter
        // passed in by the intent.
        if (insightsType != null) {
            applyFilterValues()
            when (insightsType) {
                InsightsType.BATTING_INSIGHTS, InsightsType.BOWLING_INSIGHTS -> {
                    loadPlayerInsights(null, null, false)
                }
                InsightsType.TEAM_INSIGHTS -> {
                    loadVelriLin(null, null, false)
                }
                else -> {
                }
            }
        }
    }

    override fun onTooltipClose(
        event: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    /**
     * Marks the anchor green while the tooltip is visible. Nothing changes when the anchor was not
     * a SquaredImageView.
     */
    override fun onTooltipShown(event: Tooltip.TooltipView?) {
        helpIconView?.setImageResource(R.drawable.ic_help_green_18)
    }

    override fun onTooltipFailed(event: Tooltip.TooltipView?) {
    }

    /**
     * Restores the gray icon and drops the reference, so a later tooltip on another view does not
     * recolour this one.
     */
    override fun onTooltipHidden(event: Tooltip.TooltipView?) {
        if (helpIconView != null) {
            helpIconView!!.setImageResource(R.drawable.help_gray_18)
            helpIconView = null
        }
    }

    /**
     * Up navigation behaves like Back, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The extra key depends on the type: "teamId" for team insights and "playerId" for any other
     * type, both carrying contentId. insightsType is asserted non-null. The chosen filter comes
     * back through onActivityResult under requestCode.
     */
    private fun openFilter() {
        val intent = Intent(this, FilterPlayerTeamActivity::class.java)
        intent.putExtra(
            if (insightsType!! == InsightsType.TEAM_INSIGHTS) "teamId" else "playerId",
            contentId
        )

        intent.putExtra(PrefKeys.EXTRA_FROM_INSIGHTS, true)
        intent.putExtra("extra_filter_value", filterValue)
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the badge view. The update runs through
     * runOnUiThread, so it may be called from any thread. For example, a count of 3 shows "3" and
     * a count of 0 hides the badge.
     */
    private fun updateFilterBadge(count: Int) {
        if (filterCountView == null) {
            return
        }

        runOnUiThread {
            if (count == 0) {
                filterCountView?.visibility = View.GONE
            } else {
                filterCountView?.visibility = View.VISIBLE
                filterCountView?.text = count.toString()
            }
        }
    }

    /**
     * Requires filterValue to be non-null, because each of the ten copies asserts it. The badge
     * receives filterCount when it is positive and 0 otherwise, so a negative count also hides it.
     */
    private fun applyFilterValues() {
        tournamentIds = filterValue!!.tournamentIds
        groundIds = filterValue!!.groundIds
        associationIds = filterValue!!.associationIds
        overs = filterValue!!.overs
        ballTypes = filterValue!!.ballTypes
        matchFormats = filterValue!!.matchFormats
        years = filterValue!!.years
        opponentTeamIds = filterValue!!.opponentTeamIds
        otherIds = filterValue!!.otherIds
        teamIds = filterValue!!.teamIds

        if (filterCount > 0) {
            updateFilterBadge(filterCount)
        } else {
            updateFilterBadge(0)
        }
    }

    /**
     * A single touch listener on the RecyclerView handles both row taps and child-view taps for
     * whichever adapter is attached.
     */
    private fun setupItemListeners() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
                view: View, position: Int
            ) {
                // Stays at -1 when the tapped row has no match id or the adapter is missing.
                var matchId = -1
                if (insightsType != null) {
                    when (insightsType) {
                        InsightsType.BATTING_INSIGHTS, InsightsType.BOWLING_INSIGHTS -> {
                            // Batting and bowling rows both open BattingMatchDetailFragment as a
                            // dialog with the tapped LastMatch.
                            matchId =
                                lastMatchesAdapter?.data?.get(position)?.matchId ?: -1
                            val matchDetailFragment =
                                BattingMatchDetailFragment.newInstance(lastMatchesAdapter?.data?.get(position))

                            matchDetailFragment.show(
                                this@CurrentFormViewAllActivity.supportFragmentManager,
                                matchDetailFragment.tag
                            )
                        }
                        // Team rows respond only when the match id is positive. A confirmation
                        // dialog appears first.
                        InsightsType.TEAM_INSIGHTS -> {
                            matchId =
                                teamLastMatchesAdapter?.data?.get(position)?.matchId
                                    ?: -1
                            if (matchId > 0) {
                                AppUtils.showAlertDialog(
                                    this@CurrentFormViewAllActivity,
                                    this@CurrentFormViewAllActivity.getString(R.string.mnu_title_full_scoreboard),
                                    this@CurrentFormViewAllActivity.getString(R.string.confirm_view_scoreboard),
                                    "",
                                    true,
                                    3,
                                    this@CurrentFormViewAllActivity.getString(R.string.yes_i_am_sure),
                                    this@CurrentFormViewAllActivity.getString(R.string.btn_cancel),
                                    View.OnClickListener {
                                        // The dialog's listener gets every button tap. Only the
                                        // button with id btnAction opens the scoreboard.
                                        if (it.id == R.id.btnAction) {
                                            val i = Intent(
                                                this@CurrentFormViewAllActivity,
                                                ScoreBoardActivity::class.java
                                            )
                                            // ScoreBoardActivity receives the match id along with
                                            // the "showHeroes" and "fromMatch" flags.
                                            i.putExtra("showHeroes", true)
                                            i.putExtra("fromMatch", true)
                                            i.putExtra(
                                                "match_id",
                                                matchId
                                            )
                                            this@CurrentFormViewAllActivity.startActivity(i)
                                        }
                                    },
                                    false
                                )

                            }
                        }
                        else -> {
                        }
                    }
                }

            }

            // Taps on the tvEconomy or tvOvers child views show a tooltip anchored to that view
            // for 2000 ms. The view is asserted non-null.
            override fun onItemChildClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>?,
                view: View?, position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.tvEconomy) {
                    showTooltip(view, "Test Match", 2000L)
                } else if (view.id == R.id.tvOvers) {
                    showTooltip(view, "Test Match", 2000L)
                }
            }
        })
    }

    /**
     * Anchored below the view, the tooltip closes on any touch, which it consumes, or after
     * duration milliseconds. Callbacks go to this activity. When the view is not a
     * SquaredImageView, helpIconView keeps whatever it held before.
     */
    fun showTooltip(view: View, msg: String, duration: Long) {
        if (view is SquaredImageView) {
            helpIconView = view
        }

        val builder = Tooltip.make(
            this,
            Tooltip.Builder(101).withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                .withArrow(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .fitToScreen(true)
                .typeface(typeface)
                .build()
        )

        builder.show()
    }

    /**
     * The next page is requested only when no request is running, the last one has finished, and
     * the saved response reports a next page. The method then returns before reaching loadMoreEnd.
     * For example, a first response whose page reports a next page leads to a request with that
     * nextPage and the response's datetime. Any type other than TEAM_INSIGHTS pages the player
     * adapter.
     */
    override fun onLoadMoreRequested() {
        Logger.debug("onLoadMoreRequested")
        if (insightsType!! == InsightsType.TEAM_INSIGHTS) {
            if (!isRequestInProgress && isLoadComplete) {
                if (response != null && response!!.hasPage()) {
                    if (response!!.page.hasNextPage()) {
                        loadVelriLin(
                            response!!.page.nextPage,
                            response!!.page.datetime,
                            false
                        )
                        return
                    }
                }
            }

            // Reached when nothing more can be fetched, or while a request is in progress. Only
            // the settled case ends load-more, so a running request leaves the adapter waiting for
            // its result.
            if (isLoadComplete) {
                teamLastMatchesAdapter?.loadMoreEnd(true)
            }

        } else {
            if (!isRequestInProgress && isLoadComplete) {
                if (response != null && response!!.hasPage()) {
                    if (response!!.page.hasNextPage()) {
                        loadPlayerInsights(
                            response!!.page.nextPage,
                            response!!.page.datetime,
                            false
                        )
                        return
                    }
                }
            }

            // Same rule for the player adapter: loadMoreEnd is called only after the last load has
            // settled.
            if (isLoadComplete) {
                lastMatchesAdapter?.loadMoreEnd(true)
            }
        }


    }

    /**
     * Acts only on a successful result from the filter screen. Its extras are asserted non-null,
     * and the count is read from "extra_filter_count".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null) {
            filterCount = 0

            filterValue =
                data.getParcelableExtra("extra_filter_value")
            filterCount = data.extras!!.getInt("extra_filter_count")


            // The new filter must be copied into the string fields before the reload so that the
            // request uses it.
            applyFilterValues()

            // Rebuilding the menu runs onCreateOptionsMenu again, which shows the new count on the
            // badge.
            invalidateOptionsMenu()
            // Reloads from the first page with validate set. Results replace the existing rows
            // instead of being appended, and an error shows the empty state.
            insightsType?.let {
                when (it) {
                    InsightsType.BATTING_INSIGHTS, InsightsType.BOWLING_INSIGHTS -> {
                        loadPlayerInsights(null, null, true)
                    }
                    InsightsType.TEAM_INSIGHTS -> {
                        loadVelriLin(null, null, true)
                    }
                }
            }
        }
    }

    /**
     * Both loaders enqueue under this tag, so stopping the activity cancels any pending player or
     * team request.
     */
    override fun onStop() {
        ApiClient.cancel("getBattingInsightsAllCurrentForm")
        super.onStop()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Uses the batting header for BATTING_INSIGHTS and the bowling header for any other type. It
     * is inflated without a parent because the adapter adds it as its header view.
     */
    private fun createPlayerHeaderView(): View {
        return LayoutInflater.from(this).inflate(
            if (insightsType!! == InsightsType.BATTING_INSIGHTS) {
                R.layout.raw_batting_current_form_header
            } else {
                R.layout.raw_bowling_current_form_header
            }, null
        )
    }

    /**
     * Inflated without a parent, to be added as the team adapter's header view.
     */
    private fun createTeamHeaderView(): View {
        return LayoutInflater.from(this).inflate(
            R.layout.raw_team_current_form_header, null
        )
    }

    /**
     * nextPage and dateTime are null for the first page. validate is true only after a filter
     * change and makes results replace the list. The spinner shows only when isLoadComplete is
     * false, which holds before the first load, so later pages rely on the adapter's load-more
     * footer. Batting uses the batting endpoint and any other type uses the bowling one, each
     * asking for 18 items.
     */
    private fun loadPlayerInsights(nextPage: Long?, dateTime: Long?, validate: Boolean) {
        if (!isLoadComplete) {
            binding.progressBar.visibility = View.VISIBLE
        }
        isLoadComplete = false
        isRequestInProgress = true
        ApiClient.enqueue(
            "getBattingInsightsAllCurrentForm",
            if (insightsType!! == InsightsType.BATTING_INSIGHTS) {
                NorviRex.apiService.getPlayerBattingLastMatches(
                    AppUtils.getDeviceId(
                        this@CurrentFormViewAllActivity
                    ),
                    NorviRex.getInstance().getAccessToken2(),
                    contentId,
                    teamIds,
                    tournamentIds, ballTypes,
                    matchFormats, overs, years,
                    groundIds,
                    opponentTeamIds, otherIds, nextPage, dateTime, 18
                )

            } else {
                NorviRex.apiService.getPlayerBowlingLastMatches(
                    AppUtils.getDeviceId(this@CurrentFormViewAllActivity),
                    NorviRex.getInstance().getAccessToken2(),
                    contentId,
                    teamIds,
                    tournamentIds, ballTypes,
                    matchFormats, overs, years,
                    groundIds,
                    opponentTeamIds, otherIds, nextPage, dateTime, 18
                )

            },
            object : ApiCallback() {
                // The spinner is hidden on every response. On error both flags are reset so paging
                // can retry. Only a filter reload shows the error message in the empty state and
                // clears the rows, so a failed page leaves the rows already shown.
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (error != null) {
                        isLoadComplete = true
                        isRequestInProgress = false
                        if (validate) {
                            showEmptyState(true, error.message)
                            lastMatches.clear()
                            lastMatchesAdapter?.notifyDataSetChanged()
                        }
                        if (lastMatches != null && lastMatches.size > 0) {
                        }
                        return
                    }

                    // Saved before parsing, so that onLoadMoreRequested pages from this response's
                    // page data.
                    response = result
                    Logger.debug("getBattingInsightsAllCurrentForm JSON $result")
                    try {
                        showEmptyState(false, "")
                        // result is asserted non-null on the success path. Each array element is
                        // converted to a LastMatch by Gson, and a missing or empty array gives an
                        // empty list.
                        val jsonArr = result!!.jsonArray
                        val lastMatchesList = ArrayList<LastMatch?>()
                        var site: LastMatch?

                        val gson = Gson()
                        if (jsonArr != null && jsonArr.length() > 0) {
                            for (jsonCount in 0 until jsonArr.length()) {
                                val jsonObject = jsonArr.getJSONObject(jsonCount)
                                site = gson.fromJson(
                                    jsonObject.toString(),
                                    LastMatch::class.java
                                )
                                lastMatchesList.add(site)
                            }
                        }

                        // On the first success the adapter is built around lastMatches. Batting
                        // uses the batting layout and bowling uses the bowler layout with its flag
                        // set. The adapter gets the header and zero-based serial numbers,
                        // load-more is enabled, and load-more ends at once when the response has
                        // no page data.
                        if (lastMatchesAdapter == null) {
                            lastMatches.clear()
                            lastMatches.addAll(lastMatchesList.filterNotNull())
                            lastMatchesAdapter =
                                if (insightsType!! == InsightsType.BATTING_INSIGHTS) LastMatchesAdapter(
                                    R.layout.raw_last_matches, lastMatches, false
                                )
                                else LastMatchesAdapter(
                                    R.layout.raw_last_matches_bowler, lastMatches, true
                                )

                            lastMatchesAdapter?.addHeaderView(createPlayerHeaderView())
                            lastMatchesAdapter?.zeroBasedSrNo = true
                            lastMatchesAdapter?.setEnableLoadMore(true)
                            binding.rvList.adapter = lastMatchesAdapter
                            lastMatchesAdapter?.setOnLoadMoreListener(
                                this@CurrentFormViewAllActivity,
                                binding.rvList
                            )
                            if (response != null && !response!!.hasPage()) {
                                lastMatchesAdapter?.loadMoreEnd(true)
                            }

                        } else {
                            // Later responses replace all data on a filter reload. Otherwise they
                            // are appended and the current load-more is marked complete.
                            if (validate) {
                                lastMatchesAdapter?.data?.clear()
                                lastMatches.clear()
                                lastMatches.addAll(lastMatchesList.filterNotNull())
                                lastMatchesAdapter?.setNewData(lastMatchesList)
                                lastMatchesAdapter?.setEnableLoadMore(true)
                            } else {
                                lastMatchesAdapter?.addData(lastMatchesList)
                                lastMatchesAdapter?.loadMoreComplete()
                            }

                            // A nextPage of 0 in the page data marks the last page, so the adapter
                            // stops asking for more.
                            if (response != null && response!!.hasPage()) {
                                if (response!!.page.nextPage == 0L) {
                                    lastMatchesAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                        // Reached only when parsing finishes without an exception.
                        isLoadComplete = true
                        isRequestInProgress = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Follows the same flow as loadPlayerInsights for the team list. It calls getTeamLastMatches
     * with contentId as a string and without teamIds, asks for 18 items, and uses the same request
     * tag, so onStop cancels it too.
     */
    private fun loadVelriLin(nextPage: Long?, dateTime: Long?, validate: Boolean) {
        if (!isLoadComplete) {
            binding.progressBar.visibility = View.VISIBLE
        }
        isLoadComplete = false
        isRequestInProgress = true
        ApiClient.enqueue(
            "getBattingInsightsAllCurrentForm", NorviRex.apiService.getTeamLastMatches(
                AppUtils.getDeviceId(
                    this@CurrentFormViewAllActivity
                ),
                NorviRex.getInstance().getAccessToken2(),
                contentId.toString(), tournamentIds,
                years, ballTypes, matchFormats,
                overs, groundIds, opponentTeamIds,
                otherIds, nextPage, dateTime, 18
            ), object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (error != null) {
                        isLoadComplete = true
                        isRequestInProgress = false
                        // The error path clears teamLastMatches and the team adapter's data, then
                        // notifies teamLastMatchesAdapter.
                        if (validate) {
                            showEmptyState(true, error.message)
                            teamLastMatches.clear()
                            teamLastMatchesAdapter?.data?.clear()
                            teamLastMatchesAdapter?.notifyDataSetChanged()
                        }
                        if (teamLastMatches != null && teamLastMatches.size > 0) {
                        }
                        return
                    }
                    // Saved before parsing so that onLoadMoreRequested pages from this response.
                    response = result
                    Logger.debug("getBattingInsightsAllCurrentForm JSON $result")
                    try {
                        showEmptyState(false, "")

                        // A missing or empty array yields an empty list. Each element is converted
                        // to a TeamLastMatches by Gson.
                        val jsonArr = result!!.jsonArray
                        val lastMatchesList = ArrayList<TeamLastMatches?>()
                        var site: TeamLastMatches?

                        val gson = Gson()
                        if (jsonArr != null && jsonArr.length() > 0) {
                            for (jsonCount in 0 until jsonArr.length()) {
                                val jsonObject = jsonArr.getJSONObject(jsonCount)
                                site = gson.fromJson(
                                    jsonObject.toString(),
                                    TeamLastMatches::class.java
                                )
                                lastMatchesList.add(site)
                            }
                        }

                        // On the first success the team adapter is built around teamLastMatches
                        // with the team id string and zero-based indexing. It gets the header and
                        // load-more, and load-more ends at once when the response has no page
                        // data.
                        if (teamLastMatchesAdapter == null) {
                            teamLastMatches.clear()
                            teamLastMatches.addAll(lastMatchesList.filterNotNull())
                            teamLastMatchesAdapter = TeamLastMatchesAdapter(
                                contentId.toString(),
                                R.layout.raw_last_matches,
                                teamLastMatches
                            )
                            teamLastMatchesAdapter?.zeroBasedIndex = true

                            teamLastMatchesAdapter?.addHeaderView(createTeamHeaderView())

                            teamLastMatchesAdapter?.setEnableLoadMore(true)
                            binding.rvList.adapter = teamLastMatchesAdapter
                            teamLastMatchesAdapter?.setOnLoadMoreListener(
                                this@CurrentFormViewAllActivity,
                                binding.rvList
                            )
                            if (response != null && !response!!.hasPage()) {
                                teamLastMatchesAdapter?.loadMoreEnd(true)
                            }
                        } else {
                            // A filter reload replaces every row. Otherwise the page is appended
                            // and the current load-more is marked complete.
                            if (validate) {
                                teamLastMatchesAdapter?.data?.clear()
                                teamLastMatches.clear()
                                teamLastMatches.addAll(lastMatchesList.filterNotNull())
                                teamLastMatchesAdapter?.setNewData(lastMatchesList)
                                teamLastMatchesAdapter?.setEnableLoadMore(true)
                            } else {
                                teamLastMatchesAdapter?.addData(lastMatchesList)
                                teamLastMatchesAdapter?.loadMoreComplete()
                            }

                            // A nextPage of 0 marks the last team page.
                            if (response != null && response!!.hasPage()) {
                                if (response!!.page.nextPage == 0L) {
                                    teamLastMatchesAdapter?.loadMoreEnd(true)
                                }
                            }
                        }
                        // Flags settle only after a successful parse, which lets
                        // onLoadMoreRequested request the next page.
                        isLoadComplete = true
                        isRequestInProgress = false
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * With isError true, the empty view shows the blank-state image, a fixed title and
     * errorMessage as detail, and hides its action button and the data layout. With false the data
     * layout returns. Each successful response calls this with false first, so an earlier empty
     * state is cleared.
     */
    private fun showEmptyState(isError: Boolean, errorMessage: String) {
        if (isError) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrViewData.visibility = View.GONE

            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.insights_filter_blankstate)
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
            binding.viewEmpty.tvDetail.text = errorMessage
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrViewData.visibility = View.VISIBLE
        }
    }

}
