package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    @JvmField var title: String? = null
    @JvmField var typeface: Typeface? = null

    @JvmField var playerLegendAdapter: PlayerLegendAdaperKt? = null
    @JvmField var playerLegendAdapter2: PlayerLegendAdaperKt? = null
    @JvmField var playerLegendAdapter3: PlayerLegendAdaperKt? = null

    @JvmField var highestRunOverAdapter2: HighestRunOverAdaperKt? = null
    @JvmField var matchId = 0

    @JvmField var inningSelector: Int? = null
    @JvmField var highestRunInOverIndex: Int? = null
    @JvmField var inningOrder: Int? = null
    @JvmField var boundarySelector: Int? = null

    @JvmField var boundaryComparisonFilter: Int? = null
    @JvmField var bestBatsmanFilter: Int? = null
    @JvmField var bestPartnershipFilter: Int? = null

    /**
     * Loads the highest run in over insight and binds its card.
     */
    fun loadHighestRunOverInsights() {

        ApiCallManager.enqueue("get_highest_run_over_insights",
            NorviRex.apiService.getMatchHighestRunInOverInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(rawErrorResponse: ErrorResponse?, response: BaseResponse?) {
                        // The callback can arrive after the fragment is detached; requireView()
                        // below would then throw, so the response is dropped instead.
                        if (!isAdded) return

                        // On an API error the whole card is hidden rather than left empty, and
                        // nothing else on the screen depends on this response.
                        if (rawErrorResponse != null) {
                            Logger.d("err " + rawErrorResponse)
                            requireView().findViewById<CardView>(R.id.cardHighestRunOver).visibility = View.GONE

                            return
                        }

                        gson = Gson()
                        // A null response or data that is not a JsonObject makes this cast throw;
                        // only the error path above is handled.
                        val data = response?.data as JsonObject
                        Logger.d("get_highest_run_over_insights $data")
                        highestRunInOverModel = gson.fromJson(data.toString(), HighestRunInOverModel::class.java)
                        setupHighestRunCard()
                        // When the match info reports inning 1, the inning filter icon is hidden,
                        // since there is no other inning to switch to.
                        if (highestRunInOverModel.getMatchInfo().inning != null && highestRunInOverModel.getMatchInfo().inning == 1) {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterHighestRunOver).visibility = View.GONE
                        } else {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterHighestRunOver).visibility = View.VISIBLE
                        }
                        // The statement list is only made visible and bound when there is at least
                        // one statement.
                        if (highestRunInOverModel.statement.size > 0) {
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).visibility = View.VISIBLE
                            // Nested scrolling is off so the list scrolls together with the outer
                            // NestedScrollView instead of on its own.
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                            val statmentAdaper = StatmentAdaperKt(activity, R.layout.raw_insights_statements, highestRunInOverModel.statement)
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementHighestRun).adapter = statmentAdaper
                        }
                        logBattingInsightView(highestRunInOverModel.getGraphConfig().name)
                        // The help video icon is shown only when the graph config carries a
                        // non-blank video value.
                        requireView().findViewById<SquaredImageView>(R.id.ivVideoHighestRunOver).visibility = if (highestRunInOverModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    }
                })
    }

    /**
     * Loads the maiden overs in inning insight and binds its card.
     */
    fun loadMaidenOverInInningInsights() {

        ApiCallManager.enqueue("get_maiden_over_in_inning_insights",
            NorviRex.apiService.getMaidenOversInInning(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(rawErrorResponse: ErrorResponse?, response: BaseResponse?) {
                        // Same guard as the highest run request: a late response after detach is
                        // ignored.
                        if (!isAdded) return

                        if (rawErrorResponse != null) {
                            Logger.d("err " + rawErrorResponse)
                            requireView().findViewById<CardView>(R.id.cardMaidenOver).visibility = View.GONE

                            return
                        }

                        gson = Gson()
                        val data = response?.data as JsonObject
                        Logger.d("get_maiden_over_in_inning_insights $data")
                        maidenOverInInningModel = gson.fromJson(data.toString(), MaidenOverInInningModel::class.java)
                        showMaidenOverInsights()
                        // Inning 1 hides the maiden over filter icon; any other value, including
                        // null, shows it.
                        if (maidenOverInInningModel.getMatchInfo().inning != null && maidenOverInInningModel.getMatchInfo().inning == 1) {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterMaidenOver).visibility = View.GONE
                        } else {
                            requireView().findViewById<SquaredImageView>(R.id.ivFilterMaidenOver).visibility = View.VISIBLE
                        }
                        if (maidenOverInInningModel.statement.size > 0) {
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).isNestedScrollingEnabled = false
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

                            val statmentAdaper = StatmentAdaperKt(activity, R.layout.raw_insights_statements, maidenOverInInningModel.statement)
                            requireView().findViewById<RecyclerView>(R.id.recycleStatementMaidenOver).adapter = statmentAdaper
                        }
                        logBattingInsightView(maidenOverInInningModel.getGraphConfig().name)
                        requireView().findViewById<SquaredImageView>(R.id.ivVideoMaidenOver).visibility = if (maidenOverInInningModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    }
                })
    }

    /**
     * Loads the match score, updates the activity title and then requests the quick insights.
     */
    fun loadMatchScoreInsights() {
        // The progress dialog is shown before the request and hidden in both the success and error
        // paths below.
        var progress = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("get_match_score_insights",
            NorviRex.apiService.getMatchScoreInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
                object : CallbackAdapter() {
                    override fun onApiResponse(rawErrorResponse: ErrorResponse?, response: BaseResponse?) {
                        // If the fragment is detached, the method returns before hideProgress
                        // runs, so the dialog is not dismissed here.
                        if (!isAdded) return

                        Utils.hideProgress(progress)

                        if (rawErrorResponse != null) {
                            Logger.d("err " + rawErrorResponse)
                            requireView().findViewById<CardView>(R.id.cardMatchScore).visibility = View.GONE
                            // The quick insights are still requested after a score failure, so the
                            // rest of the screen loads without the score card.
                            getPastMatchQuickInsights()
                            return
                        }

                        gson = Gson()
                        val data = response?.data as JsonObject
                        Logger.d("get_match_score_insights $data")
                        matchScoreModel = gson.fromJson(data.toString(), MatchScoreModel::class.java)
                        // Both casts below assume the host activity is PastMatchInsightActivityKT;
                        // any other host throws ClassCastException.
                        if (isAdded) {
                            (activity as PastMatchInsightActivityKT).setTitleText(matchScoreModel.teamA.name + " vs " + matchScoreModel.teamB.name)
                            showMatchScore()
                            (activity as PastMatchInsightActivityKT).setMatchScoreData(matchScoreModel)
                            // Quick insights are requested only after the score data has been
                            // passed to the activity.
                            getPastMatchQuickInsights()
                        }
                    }
                })
    }

    /**
     * Configures a bar chart as a static display: touch, zoom, highlight and markers are all
     * turned off. A null chart throws on the first line.
     */
    fun setupBarChart(barChartView: BarChart?) {

        barChartView!!.setDrawGridBackground(false)
        barChartView.description.isEnabled = false
        barChartView.setDrawBorders(false)
        barChartView.setPinchZoom(false)
        barChartView.setScaleEnabled(false)
        barChartView.setDrawValueAboveBar(true)
        barChartView.isDoubleTapToZoomEnabled = false
        barChartView.setHighlightFullBarEnabled(false)
        barChartView.setDrawMarkers(false)
        barChartView.setHighlightPerTapEnabled(false)
        barChartView.setHighlightPerDragEnabled(false)
        barChartView.setTouchEnabled(false)

        val xAxis = barChartView.xAxis
        styleXAxis(xAxis)

        val leftYAxis = barChartView.axisLeft
        styleYAxis(leftYAxis)

        val rightYAxis = barChartView.axisRight
        // Only the left Y axis is drawn; the right one is disabled so the values are not shown
        // twice.
        rightYAxis.isEnabled = false

        // The legend is enabled here and then disabled a few lines later, so it ends up disabled.
        barChartView.legend.isEnabled = true
        barChartView.extraBottomOffset = 5f
        // Sets the chart's tag to 1.
        barChartView.tag = 1
        barChartView.legend.isEnabled = false
        // Sets the text shown while the chart has no data.
        setNoChartMassage(barChartView)

    }

    /**
     * Each filterTag from "0" to "6" selects one card. The chosen menuId is stored in that card's
     * field, the card's filter icon is updated, and only that card is redrawn. Any other tag is
     * ignored.
     */
    override fun onApplyFilter(menuId: Int?, filterTag: String?) {
        if (filterTag.equals("0", ignoreCase = true)) { // Run comparison
            inningSelector = menuId
            checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterRunComparision),
                inningSelector)
            loadRunComparisonChart()
        } else if (filterTag.equals("1", ignoreCase = true)) { // Highest run over
            highestRunInOverIndex = menuId
            checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterHighestRunOver),
                highestRunInOverIndex)
            setupHighestRunCard()
        } else if (filterTag.equals("2", ignoreCase = true)) { // Over comparison
            inningOrder = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterOverComparision), inningOrder)
            setupOverComparisonChart()
        } else if (filterTag.equals("3", ignoreCase = true)) { // Maiden over
            // Tag "3" belongs to the maiden over card but stores its selection in
            // boundarySelector, so showMaidenOverInsights() reads the filter from that field.
            boundarySelector = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterMaidenOver), boundarySelector)
            showMaidenOverInsights()
        } else if (filterTag.equals("4", ignoreCase = true)) { // Best batsmen
            bestBatsmanFilter = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterBestBatsman), bestBatsmanFilter)

            bindBestBatsman()
        } else if (filterTag.equals("5", ignoreCase = true)) { // Best partnership
            bestPartnershipFilter = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterBestPartnership), bestPartnershipFilter)

            bindBestPartnership()
        } else if (filterTag.equals("6", ignoreCase = true)) { // Boundary comparison
            boundaryComparisonFilter = menuId
            checkIsFilterApplied(requireView()
                .findViewById<SquaredImageView>(R.id.ivFilterBoundaryComparision),
                boundaryComparisonFilter)
            showBoundaryComparisonChart()
        }
    }



}
