/*
 * Shows a batsman-by-batsman analysis for one match and team: a horizontal strip of players, a
 * last-five-matches line, spin-versus-pace rows, bowling options with their legend, and a wagon
 * wheel. setData stores the match and team ids, builds the player strip and loads the first
 * player. A tap in the strip selects that player and calls getAnalysisData, which requests the
 * stats through ApiCallManager and fills each section from the JSON response. The wagon wheel data
 * goes through updateWagonVisibility, which builds the legend and calls drawWagonWheel.
 * drawWagonWheel applies the inning and bowling-type filter state (set by onApplyFilter) and then
 * an optional legend choice, and hands the resulting list to ivGround.
 */
package com.norvirex.norvirex.insights

import kotlinx.android.synthetic.main.include_wagon_wheel.tvWagonWheelReset
import kotlinx.android.synthetic.main.include_wagon_wheel.tvShotsCount
import kotlinx.android.synthetic.main.include_wagon_wheel.rtlWagonNote
import kotlinx.android.synthetic.main.include_wagon_wheel.recycleWagonLegend
import kotlinx.android.synthetic.main.include_wagon_wheel.layEmptyView
import kotlinx.android.synthetic.main.include_wagon_wheel.ivGround
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BattingPerformanceAgainstData
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_match_batsman_analysis.*

class MatchBatsmanAnalysisFragmentKt : Fragment(), AnalysisFilterPlayer {

    var playerList: List<TopBatsman>? = null
    var adapter: PlayerAnalysisAdapterKt? = null
    var teamId = 0
    var matchId = 0
    // Holds every ball for the player currently shown. Each response replaces it, and
    // drawWagonWheel only filters it into new lists.
    var wagonWheelData = ArrayList<WagonWheelDataItem>()
    var spaceVsSpin: List<BattingPerformanceAgainstData> = ArrayList()
    var bowlingOptions: List<PlayerDataItem> = ArrayList()
    var bowlingOptionsLegend: List<TitleValueModel> = ArrayList()
    // 0 means all innings. Any other value keeps only balls whose inning equals it. Set only by
    // onApplyFilter.
    private var inningId = 0
    // -1 means no bowling-type filter and a positive value keeps that bowling type. It becomes
    // null when onApplyFilter receives a null bowlingStyle.
    private var bowlingTypeFilter: Int? = -1
    // Incremented for each request. A response is applied only if its captured id still equals
    // this value.
    private var analysisRequestId = 0
    // Kept so setupWagonLegend can remove the previous listener before adding a new one. Otherwise
    // each loaded player would add another listener, and one tap would redraw the wheel several
    // times.
    private var wagonLegendListener: OnItemClickListener? = null

    // Updates the header at once, then fills the other sections asynchronously from the response.
    // playerDataItem must be non-null because its id is read with !!. The view must exist, because
    // the synthetic view properties are touched before the request.
    fun getAnalysisData(playerDataItem: TopBatsman?) {
        tvPlayerName.text = playerDataItem?.playerName
        // Wraps the hand in parentheses, for example "Left" becomes "(Left)". A null or empty
        // value gives an empty string, not "()".
        tvPlayerStyle.text = if (playerDataItem?.battingHand.isNullOrEmpty()) "" else "(${playerDataItem?.battingHand})"
        // Cleared first so the previous player's line does not remain when the new response has no
        // matches.
        tvLastFiveMatch.text = ""

        val requestId = ++analysisRequestId
        ApiCallManager.enqueue("get-analyse-batsman-player-stats", NorviRex.apiService.getBatsmanAnalysisDataPLayer(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerDataItem!!.playerId.toInt(), matchId, teamId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Drops a response if a newer request has started (the user tapped another
                    // player) or if the fragment no longer has a view for the synthetic properties
                    // to reach.
                    if (requestId != analysisRequestId || !isAdded || view == null) {
                        return
                    }
                    // On an error the response is only logged. The sections below are left as they
                    // were.
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }

                    val json = response?.jsonObject
                    val gson = Gson()
                    Logger.d("get-analyse-batsman-player-stats $json")

                    // Entries are joined with " | ". For example, {title "M1", value "45"} and
                    // {title "M2", value "12"} give "M1: 45 | M2: 12". With no entries the line
                    // stays empty.
                    var lastFiveMatches = ""
                    val matches = json?.optJSONArray("last_5_matches_data")
                    if (matches != null && matches.length() > 0) {

                        for (i in 0 until matches.length()) {
                            val c = matches.optJSONObject(i)
                            lastFiveMatches = if (lastFiveMatches.isEmpty()) {
                                "${c.optString("title")}: ${c.optString("value")}"
                            } else {
                                "$lastFiveMatches | ${c.optString("title")}: ${c.optString("value")}"
                            }
                        }
                        tvLastFiveMatch.text = getString(R.string.last_five_matches, lastFiveMatches)
                    }

                    // If the key is absent, data is null and data.toString() is "null". Gson turns
                    // that into null, so the elvis falls back to an empty list.
                    var data = json?.optJSONArray("wagon_wheel_data")
                    var type = object : TypeToken<ArrayList<WagonWheelDataItem>>() {}.type
                    wagonWheelData = gson.fromJson<ArrayList<WagonWheelDataItem>>(data.toString(), type) ?: ArrayList()

                    // Must run after wagonWheelData is reassigned, because it reads and draws that
                    // field.
                    updateWagonVisibility()


                    data = json?.optJSONArray("spin_pace_data")
                    type = object : TypeToken<ArrayList<BattingPerformanceAgainstData>>() {}.type
                    spaceVsSpin = gson.fromJson(data.toString(), type)

                    // The section is shown only when at least one row came back. The layout
                    // manager and adapter are rebuilt on every response.
                    if (spaceVsSpin.size > 0) {
                        rvPerformanceAgainst.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        rvPerformanceAgainst.visibility = View.VISIBLE
                        tvPerformanceTitle.visibility = View.VISIBLE
                        val battingPerformanceAdapter = BattingPerformanceAgainstAdapterKt(R.layout.raw_batting_performance_againts, spaceVsSpin)
                        rvPerformanceAgainst.adapter = battingPerformanceAdapter
                        tvPerformanceTitle.text = getString(R.string.spin_vs_pace)
                    } else {
                        rvPerformanceAgainst.visibility = View.GONE
                        tvPerformanceTitle.visibility = View.GONE
                    }
                    // The options and their legend come from two separate arrays. Only the options
                    // list decides whether the section and its legend are visible.
                    data = json?.optJSONArray("bowling_option_data")
                    type = object : TypeToken<ArrayList<PlayerDataItem>>() {}.type
                    bowlingOptions = gson.fromJson(data.toString(), type)
                    data = json?.optJSONArray("option_config")
                    type = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                    bowlingOptionsLegend = gson.fromJson(data.toString(), type)

                    if (bowlingOptions.size > 0) {
                        rvBowlingOptions.layoutManager = GridLayoutManager(activity, 2)
                        rvBowlingOptions.visibility = View.VISIBLE
                        recycleBowlingOptionsLegend.visibility = View.VISIBLE
                        tvBowlingOptions.visibility = View.VISIBLE
                        val bowlingOptionsAdapter = BowlingOptionsPreMatchAdapterKt(R.layout.raw_bowling_options, bowlingOptions)
                        rvBowlingOptions.adapter = bowlingOptionsAdapter
                        tvBowlingOptions.text = getString(R.string.bowling_options_title)

                        recycleBowlingOptionsLegend.isNestedScrollingEnabled = false
                        recycleBowlingOptionsLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                        val playerLegendAdapter = TitleValueLegendAdapterKt(R.layout.raw_player_legend, bowlingOptionsLegend)
                        recycleBowlingOptionsLegend.adapter = playerLegendAdapter
                    } else {
                        rvBowlingOptions.visibility = View.GONE
                        tvBowlingOptions.visibility = View.GONE
                        recycleBowlingOptionsLegend.visibility = View.GONE
                    }
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_batsman_analysis, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
    }

    // Called from onViewCreated, so the views exist. It sets the layout managers and the click
    // handling for the player strip.
    fun setupRecyclerViews() {
        rvPerformanceAgainst.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        rvBowlingOptions.layoutManager = GridLayoutManager(activity, 2)

        recycle_player.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycle_player.isNestedScrollingEnabled = false
        resources.getDimensionPixelSize(R.dimen.dp_3)
        recycle_player.addOnItemTouchListener(object: OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The qualified this@ reaches the fragment's adapter field, which the listener's
                // own adapter parameter shadows. The handler marks the tapped index as selected,
                // refreshes the row highlight and loads that player.
                if (this@MatchBatsmanAnalysisFragmentKt.adapter != null) {
                    this@MatchBatsmanAnalysisFragmentKt.adapter!!.selectedIndex = position
                    this@MatchBatsmanAnalysisFragmentKt.adapter!!.notifyDataSetChanged()
                    getAnalysisData(this@MatchBatsmanAnalysisFragmentKt.adapter!!.data[position])
                }
            }
        })
    }

    // Needs an attached activity because of activity!!, and a created view because it sets
    // recycle_player. An empty list installs an empty strip and loads nothing, so the analysis
    // sections keep any earlier content.
    fun setData(plasyer: List<TopBatsman>,matchId: Int, teamId: Int) {
        playerList = plasyer
        this.matchId = matchId
        this.teamId = teamId
        adapter = PlayerAnalysisAdapterKt(activity!!, R.layout.raw_player_photo, plasyer)
        recycle_player.adapter = adapter
        if (plasyer.isNotEmpty()) {
            getAnalysisData(plasyer[0])
        }
    }
    // Tints the filter icon white only when the filter is 0, meaning no filter. Any other value,
    // or null, tints it orange.
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        selectedFilter?.let { filter ->
            if (filter == 0) {
                imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)

            } else {
                imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
            }
        } ?: run {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    // Rebuilt for each player whose wagon data has positions. A tap on a legend item redraws the
    // wheel limited to that item's run code.
    fun setupWagonLegend() {
        recycleWagonLegend.visibility = View.VISIBLE
        recycleWagonLegend.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycleWagonLegend.isNestedScrollingEnabled = false

        val playerLegendAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonLegends())
        recycleWagonLegend.adapter = playerLegendAdapter
        wagonLegendListener?.let { recycleWagonLegend.removeOnItemTouchListener(it) }
        recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                var data = adapter.data[position]
                if (data is WagonWheelLegendsModel) {
                    // The item's value string becomes the code passed on. For example, the "4's"
                    // item gives 4. A null value gives -1, which draws every shot.
                    drawWagonWheel(data.value?.toInt() ?: -1)
                }
            }
        }.also { wagonLegendListener = it })
    }

    // The value codes here are the ones drawWagonWheel and getRunType switch on: 7 for outs, 0 for
    // dots, and 1, 2, 4 and 6 for runs.
    fun getWagonLegends(): List<WagonWheelLegendsModel> {
        val list = ArrayList<WagonWheelLegendsModel>()

        list.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        list.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

    // Filters in two stages: first by inning and bowling type from onApplyFilter, then, when
    // selectedFilter is 0 or above, by the legend's run code. It returns early if the fragment is
    // not added, which also covers the delayed redraw.
    fun drawWagonWheel(selectedFilter: Int) {
        if (!isAdded) {
            return
        }

        var filterWagonWheelList = ArrayList<WagonWheelDataItem>()
        if (inningId == 0 && bowlingTypeFilter == -1) {
            filterWagonWheelList = wagonWheelData
        } else {
            for (i in wagonWheelData.indices) {
                if (inningId == 0 && bowlingTypeFilter == -1) {
                    filterWagonWheelList.add(wagonWheelData[i])
                } else {
                    // Trace: inningId 2 and bowlingTypeFilter 3 keep balls with inning 2 and
                    // bowling type "3". inningId 0 and filter 3 keep type 3 from all innings.
                    // inningId 2 and filter -1 reach the last branch and keep inning 2 only.
                    if (inningId > 0 && bowlingTypeFilter!! > 0) {
                        // Both sides are compared as strings, ignoring case, so the id's type does
                        // not matter as long as their text matches.
                        if (wagonWheelData[i].inning == inningId && wagonWheelData[i].bowlingTypeId.toString().equals(bowlingTypeFilter!!.toString(), true)) {
                            filterWagonWheelList.add(wagonWheelData[i])
                        }
                    } else if (bowlingTypeFilter!! > 0) {
                        if (wagonWheelData[i].bowlingTypeId.toString().equals(bowlingTypeFilter!!.toString(), true)) {
                            filterWagonWheelList.add(wagonWheelData[i])
                        }
                    } else {
                        // Reached when the bowling filter is not positive. inningId 0 then lets
                        // every ball through.
                        if ((wagonWheelData[i].inning == inningId) || inningId == 0) {
                            filterWagonWheelList.add(wagonWheelData[i])
                        }
                    }

                }
            }
        }

        // A non-negative filter keeps only the shots of the chosen legend (dots, runs, boundaries or outs)
        if (selectedFilter >= 0) {
            var typeFilterList = ArrayList<WagonWheelDataItem>()
            for (i in 0 until filterWagonWheelList.size) {
                // Balls whose degrees and percentage are both "0" have no position and are
                // skipped. A ball must also have at least one of the two non-empty.
                if (filterWagonWheelList[i].wagonDegrees.equals("0", true)  && filterWagonWheelList[i].wagonPercentage.equals("0", true)) {
                    continue
                } else if (!Utils.isEmptyString(filterWagonWheelList[i].wagonDegrees) || !Utils.isEmptyString(filterWagonWheelList[i].wagonPercentage)) {
                    if (selectedFilter == 7 && filterWagonWheelList[i].isOut() == 1) {
                        typeFilterList.add(filterWagonWheelList[i])
                    } else if (selectedFilter == 0 && filterWagonWheelList[i].run == 0 && filterWagonWheelList[i].extraRun == 0) {
                        typeFilterList.add(filterWagonWheelList[i])
                    } else if (selectedFilter == 1 && filterWagonWheelList[i].run == 1) {
                        typeFilterList.add(filterWagonWheelList[i])
                    } else if (selectedFilter == 1 && filterWagonWheelList[i].extraRun == 1) {
                        typeFilterList.add(filterWagonWheelList[i])
                    } else if (selectedFilter == 4 && ((filterWagonWheelList[i].run == 4) || (filterWagonWheelList[i].extraRun == 4)) && filterWagonWheelList[i].isBoundary() == 1) {
                        typeFilterList.add(filterWagonWheelList[i])
                    } else if (selectedFilter == 6 && ((filterWagonWheelList[i].run == 6) || (filterWagonWheelList[i].extraRun == 6)) && filterWagonWheelList[i].isBoundary() == 1) {
                        typeFilterList.add(filterWagonWheelList[i])
                    } else if (selectedFilter == 2 && ((filterWagonWheelList[i].run!! > 1 || filterWagonWheelList[i].extraRun!! > 1) && filterWagonWheelList[i].isBoundary() == 0)) {
                        typeFilterList.add(filterWagonWheelList[i])
                    }
                }
            }
            // Outs are drawn with percentage-by-runs turned off. Every run code turns it on.
            if (selectedFilter == 7) {
                ivGround.setShowPercentageByRuns(false)
            } else {
                ivGround.setShowPercentageByRuns(true)
            }
            ivGround.setDrawDataAll(typeFilterList)
            rtlWagonNote.visibility = View.VISIBLE
            tvWagonWheelReset.paintFlags = tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Shows the label from getRunType and the count of kept shots. For example, filter 4
            // with 12 matching balls gives the fours label followed by " : 12".
            tvShotsCount.text = "${getRunType(selectedFilter)} : ${typeFilterList.size}"
        } else {
            // With no legend choice, the list from the first stage goes to the view as it is,
            // without the position check. The note and the count are hidden.
            ivGround.setShowPercentageByRuns(true)
            ivGround.setDrawDataAll(filterWagonWheelList)
            rtlWagonNote.visibility = View.GONE
            tvShotsCount.text = ""
        }

    }

    fun getWagonView(): View {
        return ivGround
    }

    // The icon is neutral only when inningId is 0 and bowlingStyle is "-1". inningId must be
    // non-null because of !!. bowlId, type and note are not used here.
    override fun onApplyFilter(inningId: Int?, bowlingStyle: String?, bowlId: String?, type: String?, note: SpannableString?) {
        checkIsFilterApplied(ivFilterWagonWheel, if (inningId == 0 && bowlingStyle.equals("-1", true)) {
            0
        } else {
            1
        })
        this.inningId = inningId!!
        // bowlingStyle must be numeric text or null. Null leaves bowlingTypeFilter null.
        bowlingTypeFilter = bowlingStyle?.toInt()
        // Redraws with -1, which drops any legend selection made before the filter changed.
        drawWagonWheel(-1)
    }

    fun getPlayerNameView(): View {
        return layPlayerName
    }

    // Uses the same codes as getWagonLegends. Any other code gives an empty string.
    fun getRunType(run: Int): String {
        return when (run) {
            0 -> {
                getString(R.string.zeores)
            }
            1 -> {
                getString(R.string.singles)
            }
            2 -> {
                getString(R.string._2s)
            }
            4 -> {
                getString(R.string.fours_label)
            }
            6 -> {
                getString(R.string.sixes)
            }
            7 -> {
                getString(R.string.outs)
            }
            else -> {
                ""
            }
        }
    }

    fun getBowlingOptionView(): View {
        return layBowlingOptions
    }

    fun getSpaceVsSpinView(): View {
        return laySpaceVsSpin
    }

    // Decides between the empty state and a drawn wheel for the current wagonWheelData.
    fun updateWagonVisibility() {
        // Show the empty view when no ball has a usable wagon wheel position
        if (wagonWheelData.isNullOrEmpty() || wagonWheelData.all {
                // && binds tighter than ||. A ball counts as positionless when degrees and
                // percentage are both "0", or both empty. The empty state is shown only when every
                // ball is positionless, or when there are no balls.
                it.wagonDegrees.equals("0", true) && it.wagonPercentage.equals("0", true) || Utils.isEmptyString(it.wagonDegrees) && Utils.isEmptyString(it.wagonPercentage)
            }) {
            // The empty state clears the ground's data and hides the legend and the note. No reset
            // handler is set here.
            layEmptyView.visibility = View.VISIBLE
            ivGround.setDrawDataAll(ArrayList())
            recycleWagonLegend.visibility = View.GONE
            ivGround.clearWagonData()
            rtlWagonNote.visibility = View.GONE
        } else {
            // Shows the legend, draws at once, and draws again 500 ms later from whatever the
            // filter state and data are at that time. The reset link redraws with -1, clearing a
            // legend choice but keeping the inning and bowling filters.
            if (isAdded) {
                layEmptyView.visibility = View.GONE
                setupWagonLegend()
                drawWagonWheel(-1)
                Handler().postDelayed(
                    {
                        drawWagonWheel(-1)
                    }, 500
                )
                tvWagonWheelReset.setOnClickListener {
                    drawWagonWheel(-1)
                }
            }
        }
    }
}
