package app.velrilin

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.FragmentTeamCompareBinding
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils
import logging.Logger

/**
 * Fragment comparing two teams side by side; teamA and teamB must be set before any load method
 * runs, since every request and name label dereferences both with !!.
 */
class TeamCompareFragment : Fragment(), FilterSelectionListener, Tooltip.Callback {
    private var binding: FragmentTeamCompareBinding? = null
    var teamA: Team? = null
    var teamB: Team? = null
    var gson: Gson? = null
    private var statistics: Statistics? = null
    private var statisticsAdapterA: StatisticsAdapter? = null
    private var statisticsAdapterB: StatisticsAdapter? = null

    private var label: String? = null
    private var graphName: String? = null
    private var captionText: String? = null
    private var batsmanLabel: String? = null
    private var bowlerLabel: String? = null
    private var filterValueI: String? = null
    private var helpIconView: SquaredImageView? = null

    var isLoaded: Boolean = false
    private var bowlingTitle: String? = null
    private var filterKey: String? = null
    private var filterModels: ArrayList<FilterModel?>? = null

    private val requestCode = 0
    private var scoredFilterIndex: Int? = null
    private var typeface: Typeface? = null            


    fun loadTopBatsmanComparison() {
        ApiClient.enqueue(
            "getTeamTopBatsmanComparison",
            NorviRex.apiService.getTeamTopBatsmanComparison(
                AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance()
                    .getGsonAccessToken(), teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object :
                ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Responses can arrive after the fragment is detached; returning here keeps
                    // requireActivity() and the binding from being touched on a dead fragment.
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.log("getTeamTopBatsmanComparison err $errorResponse")
                        // A failed request hides the whole top-batsman card rather than leaving an
                        // empty or stale section visible.
                        binding?.cardTopBatsman!!.visibility = View.GONE
                        return
                    }

                    // A fresh Gson is created per response and stored in the shared field, so the
                    // last callback to finish owns it.
                    gson = Gson()
                    Logger.log("getTeamTopBatsmanComparison " + baseResponse!!.data)
                    // This cast throws ClassCastException if data is not a JSON object, so a
                    // non-object payload fails here before parsing.
                    baseResponse.data as JsonObject

                    // The payload is reserialised to a string and parsed into the typed graph
                    // model; graphConfig must be present, as the title below dereferences it with
                    // !!.
                    bestBatsmanGraph = gson!!.fromJson(baseResponse.data.toString(), GraphDataBestBatsman::class.java)

                    // If the view was destroyed the binding is null and the UI update is silently
                    // skipped, while the parsed graph stays in the field.
                    binding?.let {
                        it.lnrTopBatsman.visibility = View.VISIBLE
                        it.tvTopBatsman.text = bestBatsmanGraph!!.graphConfig!!.name

                        // Each team's list gets its own card; a null or empty list hides only that
                        // team's card, so one side can show while the other is gone.
                        if (bestBatsmanGraph!!.teamA != null && bestBatsmanGraph!!.teamA!!.isNotEmpty()) {
                            topBatsmanAdapterA =
                                TopBatsManAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBatsmanGraph!!.teamA
                                )
                            topBatsmanAdapterA!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBatsmanAdapterA!!.hideDivider = true
                            it.rvTeamATopBatsman!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            // Nested scrolling is turned off so the list scrolls with the
                            // enclosing page instead of inside its own box.
                            it.rvTeamATopBatsman!!.isNestedScrollingEnabled = false
                            it.rvTeamATopBatsman!!.adapter = topBatsmanAdapterA
                            it.tvTopBatsmanTeamAName.text = teamA!!.name
                            it.cardTeamATopBatsman!!.visibility = View.VISIBLE
                        } else {
                            it.cardTeamATopBatsman!!.visibility = View.GONE
                        }
                        if (bestBatsmanGraph!!.teamB != null && bestBatsmanGraph!!.teamB!!.isNotEmpty()) {
                            topBatsmanAdapterB =
                                TopBatsManAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBatsmanGraph!!.teamB
                                )
                            topBatsmanAdapterB!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBatsmanAdapterB!!.hideDivider = true
                            it.rvTeamBTopBatsman!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            it.rvTeamBTopBatsman!!.isNestedScrollingEnabled = false
                            it.rvTeamBTopBatsman!!.adapter = topBatsmanAdapterB
                            it.cardTeamBTopBatsman!!.visibility = View.VISIBLE
                            it.tvTopBatsmanTeamBName.text = teamB!!.name
                        } else {
                            it.cardTeamBTopBatsman!!.visibility = View.GONE
                        }
                        // The outer card is shown when at least one side has players and hidden
                        // only when both are null or empty; with the per-team checks above, empty
                        // data never leaves a visible empty frame.
                        if ((bestBatsmanGraph!!.teamA != null && bestBatsmanGraph!!.teamA!!.isNotEmpty()) || (bestBatsmanGraph!!.teamB != null && bestBatsmanGraph!!.teamB!!.isNotEmpty())) {
                            it.cardTopBatsman!!.visibility = View.VISIBLE
                        } else {
                            it.cardTopBatsman!!.visibility = View.GONE
                        }
                    }
                }
            })
    }

    fun loadTopBowlerComparison() {

        ApiClient.enqueue(
            "getTeamTopBowlerComparison",
            NorviRex.apiService.getTeamTopBowlerComparison(
                AppUtils.getDeviceId(requireActivity()), NorviRex.getInstance()
                    .getGsonAccessToken(), teamA!!.pk_teamID, teamB!!.pk_teamID
            ), object :
                ApiCallback() {
                // Mirrors the batsman callback: same detach check, error handling, cast and
                // per-team visibility rules, applied to the bowler views.
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (errorResponse != null) {
                        Logger.log("getTeamTopBowlerComparison err $errorResponse")
                        binding?.cardTopBowler!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.log("getTeamTopBowlerComparison " + baseResponse!!.data)
                    // Throws if data is not a JSON object, just as in the batsman response.
                    baseResponse.data as JsonObject
                    bestBowlerGraph = gson!!.fromJson(baseResponse.data.toString(), GraphDataBestBowler::class.java)

                    binding?.let {
                        it.lnrTopBowler.visibility = View.VISIBLE
                        it.tvTopBowler.text = bestBowlerGraph!!.graphConfig!!.name
                        if (bestBowlerGraph!!.teamA != null && bestBowlerGraph!!.teamA!!.isNotEmpty()) {
                            topBowlerAdapterA =
                                TopBowlerAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBowlerGraph!!.teamA
                                )
                            topBowlerAdapterA!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBowlerAdapterA!!.hideDivider = true
                            it.rvTeamATopBowler!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            it.rvTeamATopBowler!!.isNestedScrollingEnabled = false
                            it.rvTeamATopBowler!!.adapter = topBowlerAdapterA
                            it.tvTopBowlerTeamAName.text = teamA!!.name
                            it.cardTeamATopBowler!!.visibility = View.VISIBLE
                        } else {
                            it.cardTeamATopBowler!!.visibility = View.GONE
                        }
                        if (bestBowlerGraph!!.teamB != null && bestBowlerGraph!!.teamB!!.isNotEmpty()) {
                            topBowlerAdapterB =
                                TopBowlerAdapter(
                                    requireActivity(),
                                    R.layout.raw_top_player,
                                    bestBowlerGraph!!.teamB
                                )
                            topBowlerAdapterB!!.cardColor = com.tenbis.library.R.color.dark_bold_text
                            topBowlerAdapterB!!.hideDivider = true
                            it.rvTeamBTopBowler!!.layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            it.rvTeamBTopBowler!!.isNestedScrollingEnabled = false
                            it.rvTeamBTopBowler!!.adapter = topBowlerAdapterB
                            it.cardTeamBTopBowler!!.visibility = View.VISIBLE
                            it.tvTopBowlerTeamBName.text = teamB!!.name
                        } else {
                            it.cardTeamBTopBowler!!.visibility = View.GONE
                        }
                        // Hides the whole bowler card only when neither team has any bowlers.
                        if ((bestBowlerGraph!!.teamA != null && bestBowlerGraph!!.teamA!!.isNotEmpty()) || (bestBowlerGraph!!.teamB != null && bestBowlerGraph!!.teamB!!.isNotEmpty())) {
                            it.cardTopBowler!!.visibility = View.VISIBLE
                        } else {
                            it.cardTopBowler!!.visibility = View.GONE
                        }
                    }
                }

            })
    }

    /**
     * Tooltip callback that resets the help icon image whenever the chart event fires; it does
     * nothing if no help icon has been assigned.
     */
    override fun isRefreshing(e: Tooltip.TooltipView) {
        helpIconView?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Fills the toss table for both teams. A null model, or a null teamA or teamB, throws; teamA
     * is null-checked with ?. only for the first two fields, and the !! that follows still throws.
     */
    fun bindTossComparison(tossCompareModel: TossCompareModel?) {
        binding?.apply {
            tvWonTossTeamA.text = tossCompareModel!!.teamA?.wonToss
            tvWonMatchesTeamA.text = tossCompareModel.teamA?.wonMatches
            // From here teamA is asserted non-null, so the safe calls above only guard the first
            // two text views.
            tvWonBatFirstTeamA.text = tossCompareModel.teamA!!.wonBatFirst
            tvWonBallFirstTeamA.text = tossCompareModel.teamA!!.wonFieldFirst
            tvWonPercTeamA.text = tossCompareModel.teamA!!.win


            tvLostTossTeamA.text = tossCompareModel.teamA!!.lostToss
            tvLostMatchesTeamA!!.text = tossCompareModel.teamA!!.lostMatches
            tvLostBatFirstTeamA!!.text = tossCompareModel.teamA!!.lostBatFirst
            tvLostBallFirstTeamA!!.text = tossCompareModel.teamA!!.lostFieldFirst
            tvLostPercTeamA!!.text = tossCompareModel.teamA!!.loss

            // Team B fields are all asserted with !!, so the model needs both teams populated.
            tvWonTossTeamB!!.text = tossCompareModel.teamB!!.wonToss
            tvWonMatchesTeamB!!.text = tossCompareModel.teamB!!.wonMatches
            tvWonBatFirstTeamB!!.text = tossCompareModel.teamB!!.wonBatFirst
            tvWonBallFirstTeamB!!.text = tossCompareModel.teamB!!.wonFieldFirst
            tvWonPercTeamB!!.text = tossCompareModel.teamB!!.win


            tvLostTossTeamB!!.text = tossCompareModel.teamB!!.lostToss
            tvLostMatchesTeamB!!.text = tossCompareModel.teamB!!.lostMatches
            tvLostBatFirstTeamB!!.text = tossCompareModel.teamB!!.lostBatFirst
            tvLostBallFirstTeamB!!.text = tossCompareModel.teamB!!.lostFieldFirst
            tvLostPercTeamB!!.text = tossCompareModel.teamB!!.loss
        }

    }

    /**
     * Lazily builds the batter-hand filter list; it only seeds it when the list is empty, so
     * calling it again never adds duplicates.
     */
    fun ensureFilterList() {
        if (filterModels == null) {
            filterModels = ArrayList<FilterModel?>()
        }
        filterModels?.let {
            if (it.size == 0) {
                // The first entry, the all-batters option, starts selected, so the default filter
                // covers every batter; the hand-specific options start unselected.
                it.add(FilterModel("All Batter", true))
                it.add(FilterModel("Left Handed Batter", false))
                it.add(FilterModel("Right Handed Batter", false))
            }
        }
    }

}
