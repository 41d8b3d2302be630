/*
 * Shows one match's bowling analysis for a chosen bowler: a horizontal strip of players, a
 * last-five-matches line, a wagon wheel of shots conceded, and two lists of title/value stats.
 * setData stores the match and team ids, binds the player adapter and loads the first player's
 * stats; tapping another player calls loadPlayerStats again. Each stats response replaces
 * wagonWheelData, performanceAgainst and ballWiseOut, then updateWagonVisibility sets up the
 * legend and draws the wheel. The inningId and selectedBowlingTypeId values set by onApplyFilter,
 * plus the legend category passed to drawWagonWheel, decide which balls the wheel shows. setData
 * needs the view to exist already, because it writes to recycle_player.
 */
package com.norvirex.norvirex.insights

import kotlinx.android.synthetic.main.include_wagon_wheel.tvWagonWheelReset
import kotlinx.android.synthetic.main.include_wagon_wheel.tvShotsCount
import kotlinx.android.synthetic.main.include_wagon_wheel.rtlWagonNote
import kotlinx.android.synthetic.main.include_wagon_wheel.recycleWagonLegend
import kotlinx.android.synthetic.main.include_wagon_wheel.layEmptyView
import kotlinx.android.synthetic.main.include_wagon_wheel.ivGround
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_match_bowler_analysis.*
import java.lang.reflect.Type

/**
 * Implements AnalysisFilterPlayer, so a filter screen can pass innings and bowling type choices in
 * through onApplyFilter.
 */
class MatchBowlerAnalysisFragmentKt : Fragment(), AnalysisFilterPlayer {
    var playerList: List<TopBatsman>? = null
    /**
     * 0 means no innings filter; a positive value keeps only balls whose inning equals it in
     * drawWagonWheel.
     */
    private var inningId = 0
    var adapter: PlayerAnalysisAdapterKt? = null
    var teamId = 0
    var matchId = 0

    /**
     * Holds all balls from the latest stats response and is replaced as a whole each time;
     * drawWagonWheel filters copies of it and never changes it.
     */
    var wagonWheelData = ArrayList<WagonWheelDataItem>()
    var performanceAgainst: MutableList<TitleValueModel> = mutableListOf()
    var ballWiseOut: MutableList<TitleValueModel> = mutableListOf()

    /**
     * -1 means no bowling type filter, and only values above 0 filter by bowlingTypeId; it becomes
     * null when onApplyFilter gets a null bowlingStyle, and the per-ball checks read null as -1.
     */
    private var selectedBowlingTypeId: Int? = -1

    /**
     * Kept so setupWagonLegend can remove the previous touch listener before adding a new one;
     * otherwise every response would add another listener and one tap would redraw several times.
     */
    private var wagonLegendClickListener: OnItemClickListener? = null
    /**
     * Raised on each stats request; a response compares the id it captured against this value, so
     * only the newest request updates the views.
     */
    private var statsRequestId = 0

    /**
     * Sets the name and style right away, for example style "Right-arm fast" shows as "(Right-arm
     * fast)" and an empty style shows nothing, then clears the last-five line before fetching this
     * bowler's stats for matchId and teamId.
     */
    private fun loadPlayerStats(batsman: TopBatsman?) {
        tvPlayerName.text = batsman?.playerName
        tvPlayerStyle.text =
            if (!batsman?.bowlingStyle.isNullOrEmpty()) "(${batsman?.bowlingStyle})" else ""
        tvLastFiveMatch.text = ""

        // Taking the id before enqueueing lets a late reply be dropped: tap A gets 1, tap B gets
        // 2, and when A's reply arrives, 1 != 2, so it returns.
        val requestId = ++statsRequestId
        ApiCallManager.enqueue(
            "get-analyse-batsman-player-stats",
            NorviRex.apiService.getBowlerAnalysisDataPLayer(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                batsman!!.playerId.toInt(),
                matchId,
                teamId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The isAdded check stops view access after detach; an error is only logged
                    // and leaves the previous player's lists and wheel on screen.
                    if (!isAdded || requestId != statsRequestId) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    val obj = response?.jsonObject
                    val gson = Gson()

                    Logger.d("get-analyse-batsman-player-stats $obj")

                    // Joins each title/value pair with " | ", so items (Wkts, 3) and (Econ, 5.2)
                    // give "Wkts: 3 | Econ: 5.2" inside the last_five_matches string; a missing or
                    // empty array leaves the line blank as cleared above.
                    val lastFiveMatch = obj?.optJSONArray("last_5_matches_data")
                    if (lastFiveMatch != null && lastFiveMatch.length() > 0) {
                        var text = ""
                        for (j in 0 until lastFiveMatch.length()) {
                            val item = lastFiveMatch.optJSONObject(j)

                            text = if (text.isEmpty()) {
                                item.optString("title") + ": " + item.optString("value")
                            } else {
                                (text + " | " + item.optString("title")
                                        + ": " + item.optString("value"))
                            }
                        }
                        tvLastFiveMatch.text = getString(R.string.last_five_matches, text)
                    }

                    val authParams =
                        obj?.optJSONArray("wagon_wheel_data")

                    val typeOfAuthParams: Type =
                        object : TypeToken<ArrayList<WagonWheelDataItem>>() {}.type
                    // A missing array makes toString() give "null", which Gson turns into null, so
                    // an empty list is used instead.
                    wagonWheelData =
                        gson.fromJson<ArrayList<WagonWheelDataItem>>(authParams.toString(), typeOfAuthParams) ?: ArrayList()

                    // Has to run after wagonWheelData is replaced, because it decides from the new
                    // list whether to show the empty view or draw the wheel.
                    updateWagonVisibility()

                    val arrayPerformanceAgainst =
                        obj?.optJSONArray("performance_against_batsman_data")

                    val typeOfPerformanceAgainstParams: Type =
                        object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                    performanceAgainst = gson.fromJson(
                        arrayPerformanceAgainst.toString(),
                        typeOfPerformanceAgainstParams
                    )

                    // A new adapter is built for each response, and the title and list are shown
                    // or hidden together, so an empty result leaves no stale heading.
                    if (performanceAgainst.size > 0) {
                        rvPerformanceAgainstBatsmen.visibility = View.VISIBLE
                        tvPerformanceTitle.visibility = View.VISIBLE
                        val ballWiseBoundaryPercentageAdapter =
                            BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_performance_against_batsman,
                                performanceAgainst, BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN
                            )
                        rvPerformanceAgainstBatsmen.adapter = ballWiseBoundaryPercentageAdapter
                        tvPerformanceTitle.text = getString(R.string.performanse_against_batsman)
                    } else {
                        rvPerformanceAgainstBatsmen.visibility = View.GONE
                        tvPerformanceTitle.visibility = View.GONE
                    }

                    val arrayBallWiseOut =
                        obj?.optJSONArray("ball_wise_wickets_data")
                    val typeOfBallWiseOutParams: Type =
                        object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                    ballWiseOut =
                        gson.fromJson(arrayBallWiseOut.toString(), typeOfBallWiseOutParams)

                    // Uses the same pattern as the performance list: the wickets list and its
                    // title are shown with a fresh adapter or hidden together.
                    if (ballWiseOut.size > 0) {
                        rvBallWiseOutPercentage.visibility = View.VISIBLE
                        tvBallWiseOutPercentage.visibility = View.VISIBLE
                        val ballWiseOutPercentageAdapter =
                            BallWiseBoundaryPercentageAdapterKt(
                                R.layout.raw_ball_wise_boundary,
                                ballWiseOut, BallWiseBoundaryPercentageAdapterKt.BALL_WISE_OUT
                            )
                        rvBallWiseOutPercentage.adapter = ballWiseOutPercentageAdapter
                        tvBallWiseOutPercentage.text = getString(R.string.ball_wise_wicket)
                    } else {
                        rvBallWiseOutPercentage.visibility = View.GONE
                        tvBallWiseOutPercentage.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * List order sets the order of the legend chips; the second field is the category code that
     * the legend click parses and passes to drawWagonWheel: 7 for outs, 0 for dots, otherwise the
     * run count; each entry also carries two hex colour strings for WagonWheelLegendsAdapter.
     */
    fun buildWagonLegends(): MutableList<WagonWheelLegendsModel> {
        val wagonWheelLegendsModels: MutableList<WagonWheelLegendsModel> = ArrayList()
        wagonWheelLegendsModels.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        wagonWheelLegendsModels.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        wagonWheelLegendsModels.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        wagonWheelLegendsModels.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        wagonWheelLegendsModels.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        wagonWheelLegendsModels.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return wagonWheelLegendsModels
    }

    /**
     * Sets up only the layout and tap handling; setData attaches the adapter later.
     */
    private fun setupPlayerList() {
        val mLayoutManagerPhoto =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recycle_player.layoutManager = mLayoutManagerPhoto
        recycle_player.setNestedScrollingEnabled(false)
        val smlSpacing = resources.getDimensionPixelSize(R.dimen.dp_3)

        // A tap sets selectedIndex and refreshes the whole strip to move the highlight, then loads
        // the tapped player's stats; before setData runs, adapter is null and taps do nothing.
        recycle_player.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adptr: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val adapter = this@MatchBowlerAnalysisFragmentKt.adapter
                if (adapter != null) {
                    adapter.selectedIndex = position
                    adapter.notifyDataSetChanged()

                    val batsman = adapter.data[position] as TopBatsman
                    loadPlayerStats(batsman)
                }
            }
        })
    }


    /**
     * The icon is tinted white only when selectedFilter is exactly 0, meaning no filter; any other
     * value, including null, tints it orange.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter != null && selectedFilter == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }


    /**
     * Called for every response that has wagon data, so the legend adapter is rebuilt each time
     * and the click listener is swapped rather than stacked.
     */
    private fun setupWagonLegend() {
        recycleWagonLegend.visibility = View.VISIBLE
        recycleWagonLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recycleWagonLegend.isNestedScrollingEnabled = false

        val wagonWheelLegendsModels = buildWagonLegends()

        val wagonWheelLegendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, wagonWheelLegendsModels)
        recycleWagonLegend.adapter = wagonWheelLegendsAdapter

        wagonLegendClickListener?.let { recycleWagonLegend.removeOnItemTouchListener(it) }
        wagonLegendClickListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val dataItem = adapter.data[position]
                if (dataItem is WagonWheelLegendsModel) {
                    val wagonWheelLegendsModel: WagonWheelLegendsModel = dataItem

                    // A null legend value maps to -1, which drawWagonWheel treats as a reset that
                    // shows every ball passing the filter.
                    drawWagonWheel(wagonWheelLegendsModel.value?.toInt()?:-1)
                }
            }
        }.also { recycleWagonLegend.addOnItemTouchListener(it) }
    }

    /**
     * Works in two stages: first it narrows wagonWheelData by innings and bowling type, then, if i
     * >= 0, it keeps only balls in legend category i. For example, inningId 2 with type 3 keeps
     * balls with inning 2 and bowlingTypeId "3"; inningId 0 with type 3 keeps type 3 balls from
     * all innings; inningId 2 with no type keeps innings 2.
     */
    private fun drawWagonWheel(i: Int) {
        if (!isAdded) {
            return
        }
        var runWiseData = ArrayList<WagonWheelDataItem>()

        // With no filter, runWiseData points at the same list instead of a copy; it is only read
        // below, so wagonWheelData is left unchanged.
        if (inningId == 0 && selectedBowlingTypeId == -1) {
            runWiseData = wagonWheelData
        } else {
            for (k in wagonWheelData.indices) {
                val item = wagonWheelData[k]
                if (inningId == 0 && selectedBowlingTypeId == -1) {
                    runWiseData.add(item)
                } else if (inningId > 0 && (selectedBowlingTypeId ?: -1) > 0) {
                    if (wagonWheelData[k].inning != null && wagonWheelData[k].inning == inningId && wagonWheelData[k].bowlingTypeId.toString().equals(selectedBowlingTypeId.toString(), ignoreCase = true)) {
                        runWiseData.add(item)
                    }
                } else if ((selectedBowlingTypeId ?: -1) > 0) {
                    if (wagonWheelData[k].bowlingTypeId.toString().equals(selectedBowlingTypeId.toString(), ignoreCase = true)) {
                        runWiseData.add(item)
                    }
                } else if (wagonWheelData[k].inning != null && wagonWheelData[k].inning == inningId) {
                    runWiseData.add(item)
                } else if (inningId == 0) {
                    runWiseData.add(item)
                }
            }
        }

        // Category codes follow buildWagonLegends; any negative i skips category filtering and
        // goes to the reset branch.
        if (i >= 0) {
            val drawWagonWheelData = ArrayList<WagonWheelDataItem>()

            for (i1 in runWiseData.indices) {
                val item = runWiseData[i1]
                // Balls with both degrees and percentage equal to "0" have no shot direction and
                // are never drawn; a null field does not count as "0".
                if (item.wagonDegrees.equals("0", ignoreCase = true) && item.wagonPercentage.equals(
                        "0",
                        ignoreCase = true
                    )
                ) {
                    // do not add
                } else if (!Utils.isEmptyString(runWiseData[i1].wagonDegrees) || !Utils.isEmptyString(
                        runWiseData[i1].wagonPercentage
                    )
                ) {
                    // An out counts when isOut is 1, whatever runs came off that ball.
                    if (i == 7) {
                        if (item.isOut != null && item.isOut == 1) {
                            drawWagonWheelData.add(item)
                            continue
                        }
                    }
                    // A dot needs both run and extraRun to be exactly 0; a null in either one
                    // leaves the ball out.
                    if (i == 0) {
                        if (item.run != null && item.run == 0 && item.extraRun != null && item.extraRun == 0) {
                            drawWagonWheelData.add(item)
                            continue
                        }
                    }
                    // Either field equal to 1 is enough, so run 0 with extraRun 1 counts as a
                    // single.
                    if (i == 1) {
                        if ((item.run != null && item.run == 1) || item.extraRun != null && item.extraRun == 1) {
                            drawWagonWheelData.add(item)
                            continue
                        }
                    }
                    // Fours and sixes also need isBoundary 1, so four runs run between the wickets
                    // go to category 2 instead.
                    if (i == 4) {
                        if ((item.run != null && item.run == 4) || item.extraRun != null && item.extraRun == 4) {
                            if (item.isBoundary != null && item.isBoundary == 1) {
                                drawWagonWheelData.add(item)
                                continue
                            }
                        }
                    }
                    if (i == 6) {
                        if ((item.run != null && item.run == 6) || item.extraRun != null && item.extraRun == 6) {
                            if (item.isBoundary != null && item.isBoundary == 1) {
                                drawWagonWheelData.add(item)
                                continue
                            }
                        }
                    }
                    // Category 2 takes every non-boundary ball with more than one run, so 3s and
                    // run fours fall here too; a null run or extraRun counts as 0.
                    if (i == 2) {
                        if ((item.run ?: 0) > 1 || (item.extraRun ?: 0) > 1) {
                            if (item.isBoundary != null && item.isBoundary == 0) {
                                drawWagonWheelData.add(item)
                            }
                        }
                    }
                }
            }

            //showPercentageByRuns
            if (i == 7) {
                // Only the outs view turns off setShowPercentageByRuns; every run category turns
                // it on.
                ivGround.setShowPercentageByRuns(false)
            } else {
                ivGround.setShowPercentageByRuns(true)
            }

            ivGround.setDrawDataAll(drawWagonWheelData)

            rtlWagonNote.visibility = View.VISIBLE
            // ORing in the underline flag keeps the paint flags already set while underlining the
            // reset link.
            tvWagonWheelReset.paintFlags = tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // For example, choosing legend 4 with three matching balls shows the fours label
            // followed by " : 3".
            tvShotsCount.text = getRunType(i) + " : " + drawWagonWheelData.size
        } else {
            //reset
            ivGround.setShowPercentageByRuns(true)
            // Reset draws the innings and type filtered balls, not every ball, so the choice from
            // onApplyFilter stays in force after reset.
            ivGround.setDrawDataAll(runWiseData)
            rtlWagonNote.visibility = View.GONE
            tvShotsCount.text = ""
        }
    }

    fun getPlayerNameView(): View {
        return layPlayerName
    }

    fun getWagonView(): View {
        return ivGround
    }

    fun getBowlingOptionView(): View {
        return layBowlingOptions
    }

    fun getSpaceVsSpinView(): View {
        return laySpaceVsSpin
    }

    /**
     * Maps the category codes from buildWagonLegends to labels; any other code, including -1,
     * gives an empty string.
     */
    fun getRunType(run: Int): String {
        when (run) {
            1 -> return getString(R.string.singles)

            0 -> return getString(R.string.zeores)

            2 -> return getString(R.string._2s)

            4 -> return getString(R.string.fours_label)

            6 -> return getString(R.string.sixes)

            7 -> return getString(R.string.outs)
        }
        return ""
    }


    /**
     * Uses the same position rule as drawWagonWheel: at least one ball must have degrees or
     * percentage non-empty and not both equal to "0".
     */
    private fun updateWagonVisibility() {
        val hasData = wagonWheelData.any { item ->
            // skip entries whose degrees and percentage are both zero
            if (item.wagonDegrees.equals("0", ignoreCase = true) &&
                item.wagonPercentage.equals("0", ignoreCase = true)
            ) return@any false

            !Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage)
        }

        if (hasData) {
            if (isAdded) {
                layEmptyView.visibility = View.GONE

                setupWagonLegend()
                // Draws at once and again 500 ms later with the same reset; if the fragment is
                // detached by then, drawWagonWheel's isAdded check returns early.
                drawWagonWheel(-1)

                Handler().postDelayed({
                    drawWagonWheel(-1)
                }, 500)

                // The reset link is wired again for each response and always clears the chosen
                // category back to -1.
                tvWagonWheelReset.setOnClickListener {
                    drawWagonWheel(-1)
                }
            }
        } else {
            // Clears both the drawing data and the wagon data on ivGround, and hides the legend
            // and note, so a player without shot data shows no leftover wheel from the previous
            // player.
            layEmptyView.visibility = View.VISIBLE
            // clear any previous drawing
            ivGround.setDrawDataAll(ArrayList())
            recycleWagonLegend.visibility = View.GONE
            ivGround.clearWagonData()
            rtlWagonNote.visibility = View.GONE
        }
    }

    override fun onApplyFilter(
        inningId: Int?,
        bowlingStyle: String?,
        bowlId: String?,
        type: String?,
        note: SpannableString?
    ) {
        // The icon is white only when inningId is 0 and bowlingStyle equals "-1"
        // (case-insensitive); every other mix tints it orange.
        val imageView = ivFilterWagonWheel
        checkIsFilterApplied(imageView, if (inningId != null && inningId == 0 && bowlingStyle.equals("-1", true)) 0 else 1)

        // Saving both values and then drawing with -1 applies the new filter and also drops any
        // legend category that was chosen.
        this.inningId = inningId!!
        selectedBowlingTypeId = bowlingStyle?.toInt()
        drawWagonWheel(-1)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_match_bowler_analysis, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Has to run here and not in onCreateView's caller, because the synthetic view lookups
        // need the fragment's view to be created.
        setupPlayerList()
    }

    /**
     * Expects at least one player, since it loads stats for index 0 right away, and it must be
     * called after onViewCreated, because it sets the adapter on recycle_player.
     */
    fun setData(plasyer: List<TopBatsman>, matchId: Int, teamId: Int) {
        this.playerList = plasyer
        this.matchId = matchId
        this.teamId = teamId

        adapter = PlayerAnalysisAdapterKt(requireActivity(), R.layout.raw_player_photo, plasyer)
        recycle_player.adapter = adapter

        loadPlayerStats(plasyer.get(0))
    }
}
