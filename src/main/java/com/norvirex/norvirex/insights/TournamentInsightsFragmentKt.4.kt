package com.norvirex.norvirex.insights

import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentInsights
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class TournamentInsightsFragmentKt : Fragment(),
    Tooltip.Callback, InsightsFilter {

    var tournamentId: Int? = null
    var groundId: Int? = null
    var dateFilter: String? = null
    var tournamentInsights: TournamentInsights? = null
    var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    var ballWiseBoundary: BallWiseBoundaryModel? = null
    val screenTag = ""
    var chartTitle: String? = null
    var selectedFilter: Int? = null

    /**
     * Filter 0 or any unknown value, including null, shows all wickets; 1 shows the lhb split and
     * 2 shows the rhb split. The insights and their wicket data must already be loaded, or the !!
     * calls throw.
     */
    fun updateTypeOfWicketsGraph() {
        when (selectedFilter) {
            0 -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.all)
            1 -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.lhb)
            2 -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.rhb)
            else -> setTypeOfWicketsChart(tournamentInsights!!.typesOfWickets!!.data!!.all)
        }
    }

    /**
     * Requires the fragment view to exist; calling this before the view is created or after it is
     * destroyed throws.
     */
    fun setInfoIconsVisibility(isVisible: Boolean) {
        // set visibility of title info hide/show logic
        view!!.findViewById<SquaredImageView>(R.id.ivInfoScoreOnGround).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareScoreOnGround).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTotalBoundaries).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTotalBoundaries).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoWinningCount).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareWinningCount).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoHighlights).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareHighlights).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfWickets).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoLastMatches).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareLastMatches).visibility =
            if (isVisible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoSpinVsPace).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareSpinVsPace).visibility =
            if (isVisible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfWicketsPaceVsSpin).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWicketsPaceVsSpin).visibility =
            if (isVisible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoStats).visibility =
            if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareStats).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    // flattens and enriches highlights with its type info
    fun flattenHighlights(allHighlightData: List<HighlightsData>): MutableList<HighlightsPlayerData> {
        // Records are mutated in place and added in source order, so the result lists each group's
        // records together, in group order.
        val highlights = mutableListOf<HighlightsPlayerData>()

        for (i in allHighlightData.indices) {
            // A group whose data is null throws here; an empty group adds nothing and gets no
            // title or note.
            for (j in allHighlightData[i].data!!.indices) {
                // show title only on first record of particular highlights
                allHighlightData[i].data!![j].title =
                    if (j == 0) allHighlightData[i].title else ""

                allHighlightData[i].data!![j].itemTypeId =
                    getHighlightTypeId(allHighlightData[i].type)

                // The group type must be non-null; a null type throws here, though
                // getHighlightTypeId throws on it first.
                allHighlightData[i].data!![j].itemTypeName = allHighlightData[i].type!!
                // show extra note only on last highlight record
                allHighlightData[i].data!![j].extraNote =
                    if (j == allHighlightData[i].data!!.size - 1) {
                        allHighlightData[i].extraNote
                    } else ""


                highlights.add(allHighlightData[i].data!![j])
            }
        }
        return highlights
    }

    fun setupStatementGrid(
        data: List<TitleValueModel>?,
        recyclerView: RecyclerView?,
        title: View?,
        lastIngCount: Int
    ) {
        // The grid is always two columns, and resolveSpanSize decides how many columns each item
        // spans.
        recyclerView!!.layoutManager = GridLayoutManager(activity, 2)
        // Nested scrolling is turned off so the grid scrolls with its parent instead of on its
        // own.
        recyclerView.isNestedScrollingEnabled = false
        // Null or empty data hides both the title and the grid; the title view must be non-null on
        // either path.
        if (!data.isNullOrEmpty()) {
            val adapter = StatementAdapter(requireActivity(), data)
            // The last inning count is passed to the adapter before it is attached to the grid.
            adapter.setLastInningCount(lastIngCount)
            adapter.setSpanSizeLookup { gridLayoutManager: GridLayoutManager, position: Int ->
                resolveSpanSize(data, gridLayoutManager, position)
            }
            recyclerView.adapter = adapter

            title!!.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
        } else {
            title!!.visibility = View.GONE
            recyclerView.visibility = View.GONE
        }
    }

    // highlights type id used to assign icons
    fun getHighlightTypeId(type: String?): Int {
        // Matching ignores case; any unrecognised type falls back to the batting id, and a null
        // type throws.
        return when {
            // Each branch maps a group-level type string to the record-level id of the same name.
            type!!.equals(HighlightsData.newInstance().TYPE_BATTING, true) ->
                HighlightsPlayerData.newInstance().TYPE_BATTING

            type.equals(HighlightsData.newInstance().TYPE_BOWLING, true) ->
                HighlightsPlayerData.newInstance().TYPE_BOWLING

            type.equals(HighlightsData.newInstance().TYPE_DUO, true) ->
                HighlightsPlayerData.newInstance().TYPE_DUO

            type.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true) ->
                HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY

            type.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true) ->
                HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY

            type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true) ->
                HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN

            type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true) ->
                HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED

            type.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true) ->
                HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED

            type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true) ->
                HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY

            type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true) ->
                HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY

            else -> HighlightsPlayerData.newInstance().TYPE_BATTING
        }
    }

    /**
     * Fetches overall tournament stats and fills the stats card; a missing tournament id is sent
     * as -1, and a null ground id is sent as the text "null" because toString() is applied to the
     * nullable Int.
     */
    fun loadTournamentOverallStat() {
        ApiCallManager.enqueue(
            "getTournamentOverallStat", NorviRex.apiService.getTournamentOverallStat(
                Utils.udid(activity),
                NorviRex.getInstance().getAccessToken2(),
                tournamentId ?: -1,
                groundId.toString(),
                dateFilter
            ),
            object :
                CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, responseBody: BaseResponse?) {
                    // The response may arrive after the fragment is detached; returning here keeps
                    // the view!! calls below from failing when no view is attached.
                    if (!isAdded) {
                        return
                    }

                    // Any error hides the whole stats card rather than leaving it showing stale or
                    // empty content.
                    if (err != null) {
                        Logger.d("err $err")
                        view!!.findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                        return
                    }
                    gson = Gson()
                    // This cast throws if the response body or its data is null, or if data is not
                    // a JsonObject.
                    val responseJsonObject = responseBody?.data as JsonObject
                    Logger.d("getTournamentOverallStat $responseJsonObject")

                    ballWiseBoundary =
                        gson?.fromJson(
                            responseJsonObject.toString(),
                            BallWiseBoundaryModel::class.java
                        )

                    view!!.findViewById<TextView>(R.id.tvStats).text =
                        ballWiseBoundary?.graphConfig?.name

                    // Null or empty graph data hides the card, so an empty grid is never shown.
                    if (ballWiseBoundary?.graphData.isNullOrEmpty()) {
                        view!!.findViewById<CardView>(R.id.cardStats).visibility = View.GONE
                    } else {
                        view!!.findViewById<CardView>(R.id.cardStats).visibility =
                            View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.rvStats).visibility =
                            View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.rvStats).isNestedScrollingEnabled =
                            false
                        val adapter = InsightsAdapter(
                            activity, R.layout.raw_player_insights,
                            ballWiseBoundary?.graphData
                        )
                        view!!.findViewById<RecyclerView>(R.id.rvStats).adapter = adapter

                        // The view is logged only when there is data to show.
                        logInsightsView(ballWiseBoundary?.graphConfig?.name)
                    }
                }
            })
    }
}
