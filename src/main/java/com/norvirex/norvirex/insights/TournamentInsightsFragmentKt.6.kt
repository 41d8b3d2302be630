package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchInfo
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.Team
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    private val tag: String = ""
    private var tournamentId: Int? = null
    private var filterName: String? = null
    private var title: String = ""

    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null

    fun loadTeams(page: Long?, datetime: Long?, bottomReached: Boolean) {
        ApiCallManager.enqueue(
            "getTournamentTeams", NorviRex.apiService.getTournamentTeams(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                tournamentId!!,
                page,
                datetime, 120
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
                    // The callback can arrive after the fragment is detached, and requireView()
                    // would throw then, so late responses are dropped.
                    if (!isAdded)
                        return

                    // Both outcomes hide the spinner, so a failed request never leaves it showing;
                    // the error branch does nothing else.
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    if (error == null) {
                        Logger.d("getTournamentTeams JSON $body")
                        try {

                            // A null body throws here and lands in the generic catch below, which
                            // only prints the trace.
                            val jsonData = body!!.jsonArray
                            val teamList = ArrayList<Team>()
                            if (jsonData != null && jsonData.length() > 0) {

                                for (i in 0 until jsonData.length()) {
                                    teamList.add(Team(jsonData.getJSONObject(i)))
                                }
                            }
                            // The adapter is built only on the first response. Once it exists,
                            // later pages are parsed into teamList and then discarded, so nothing
                            // new reaches the grid.
                            if (teamAdapter == null) {
                                // A fresh list is created here, so the clear() that follows always
                                // runs on an empty list.
                                teams = ArrayList()
                                teams?.clear()
                                teams?.addAll(teamList)
                                teamAdapter = TeamAdapter(
                                    R.layout.raw_team_data_grid_dark_bg,
                                    teams,
                                    activity,
                                    false
                                )
                                requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).adapter = teamAdapter
                                requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).isNestedScrollingEnabled = false
                                // The view is logged under the section heading text, once, when
                                // the grid first gets an adapter.
                                logInsightsView(requireView().findViewById<TextView>(R.id.tvTeamAnalysis).text.toString())

                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            })
    }

    private var filterModels: ArrayList<FilterModel>? = null

    fun initFilters() {
        if (filterModels == null)
            filterModels = ArrayList()

        if (filterModels!!.size == 0) {
            filterModels!!.add(FilterModel("All Batter", true))
            filterModels!!.add(FilterModel("Left Handed Batter", false))
            filterModels!!.add(FilterModel("Right Handed Batter", false))
        }
    }

    private var teamAdapter: TeamAdapter? = null
    internal var gson: Gson? = null
    private var teams: ArrayList<Team>? = null

    private var groundId: Int? = null
    private var dateFilter: String? = null
    private var typeface: Typeface? = null

    fun loadTypeOfWicketsPaceVsSpin() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType", NorviRex.apiService
                .getTournamentTypesOfWicketSpinPace(
                    Utils.udid(
                        activity
                    ),
                    NorviRex.getInstance().accessToken2,
                    tournamentId ?: -1,
                    groundId.toString(), dateFilter
                ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {
                    if (!isAdded)
                        return
                    if (error == null) {
                        gson = Gson()
                        // A null body or non-object data makes this cast throw; it is not caught
                        // here.
                        val out = body?.data as JsonObject
                        Logger.d("getTypeOfWicketsPaceVsSpin $out")
                        performanceAgainstBowlingType =
                            gson?.fromJson(out.toString(), PerformanceAgainstBowlingTypeModel::class.java)

                        requireView().findViewById<TextView>(R.id.tvTypeOfWicketsPaceVsSpin).text =
                            performanceAgainstBowlingType?.graphConfig?.name
                        // The card is hidden when the list is null or empty, but the title above
                        // has already been set even then.
                        if (performanceAgainstBowlingType?.performanceAgainstBowlingTypeData == null
                            || performanceAgainstBowlingType?.performanceAgainstBowlingTypeData!!.isEmpty()
                        ) {
                            requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility = View.GONE
                        } else {
                            requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).visibility = View.VISIBLE
                            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).isNestedScrollingEnabled =
                                false
                            val performanceAgainstBowlingTypeAdapter = PerformanceAgainstBowlingTypeAdapterKt(
                                R.layout.raw_performance_against_bowling_type,
                                performanceAgainstBowlingType?.performanceAgainstBowlingTypeData,
                                PerformanceAgainstBowlingTypeAdapterKt.TOURNAMENT_INSIGHT_PACE_VS_SPIN
                            )
                            requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).adapter =
                                performanceAgainstBowlingTypeAdapter
                            // The view is logged only when the card actually has rows to show.
                            logInsightsView(performanceAgainstBowlingType?.graphConfig?.name)
                        }

                    } else {
                        Logger.d("err $error")
                        // On a failed request the card is hidden, so a stale or empty section is
                        // never left on screen.
                        requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility = View.GONE
                    }
                }
            })

    }

    /**
     * Total counts every dismissal type, but only types with more than zero wickets become slices.
     * For example, counts 5, 0 and 3 give a total of 8 and two slices.
     */
    fun setTypeOfWicketsChart(list: List<OutTypeGraph>) {
        val mv = WormMarkerView(activity)
        mv.setChartView(requireView().findViewById(R.id.chartTypeOfWickets))
        requireView().findViewById<PieChart>(R.id.chartTypeOfWickets).marker = mv

        // With percent values on, slices show shares of the drawn entries. Zero counts are
        // skipped, so the shares still add up to 100.
        requireView().findViewById<PieChart>(R.id.chartTypeOfWickets).setUsePercentValues(true)
        var total = 0
        val entries = ArrayList<PieEntry>()

        // list is non-null, so this only checks for emptiness.
        if (!list.isNullOrEmpty()) {
            for (i in list.indices) {
                total += list[i].totalWickets
                if (list[i].totalWickets > 0)
                    entries.add(
                        PieEntry(
                            (list[i].totalWickets).toFloat(),
                            list[i].dismisstypeType,
                            list[i].dismisstypeType + " : " + list[i].totalWickets
                        )
                    )
            }
            requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTypeOfWicketsTotalWickets).text = " $total"
            setupPieChart(
                requireView().findViewById(R.id.chartTypeOfWickets),
                entries,
                requireView().findViewById(R.id.chartTypeOfWicketsLegend)
            )
        } else {
            requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsNote).visibility = View.GONE
            // entries is always empty on this branch, so the clear never runs. The chart and
            // legend are left as they were.
            if (entries.isNotEmpty())
                entries.clear()
        }
    }

    fun setupRecyclerViews() {
        if (requireActivity().intent.hasExtra("title")) {
            // If the extra is present but not a string, this becomes the text "null".
            title = activity?.intent?.getStringExtra("title").toString()
        }

        // The insight container starts hidden.
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        // The typeface is loaded once here and reused by the chart value text, so this must run
        // before any chart is filled.
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        val spaceInPixel = resources.getDimensionPixelSize(R.dimen.dp_12)
        requireView().findViewById<RecyclerView>(R.id.rvScoreOnGround).layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        requireView().findViewById<RecyclerView>(R.id.rvScoreOnGround).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries).layoutManager = GridLayoutManager(activity, 2)
        // The spacing decoration's column count must match the grid's span count of 2; rvStats
        // below pairs 3 with 3.
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries).addItemDecoration(
            GridSpacingItemDecoration(
                2, spaceInPixel, true, 0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvTotalBoundaries).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvHighlights).layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvHighlights).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvLastMatches).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvSpinVsPace).layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvSpinVsPace).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWicketsPaceVsSpin).layoutManager = LinearLayoutManager(activity,
            LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rvStats).layoutManager = GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvStats).addItemDecoration(
            GridSpacingItemDecoration(
                3, spaceInPixel, true, 0
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).layoutManager =
            WrapContentStaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.rvTeamAnalysis).isNestedScrollingEnabled = false
        // The tag 1 is stored on the team-analysis layout while it is kept INVISIBLE. It still
        // takes up layout space, unlike GONE.
        requireView().findViewById<LinearLayout>(R.id.lnrTeamAnalysis).tag = 1
        requireView().findViewById<LinearLayout>(R.id.lnrTeamAnalysis).visibility = View.INVISIBLE
    }

    private var chartTitle: String? = null

    /**
     * matchInfo must be non-null despite its type, because the first use force-unwraps it.
     */
    fun setWinningCountChart(matchInfo: MatchInfo?) {

        val mv = WormMarkerView(context)
        mv.setChartView(requireView().findViewById(R.id.chartWinningCount))
        requireView().findViewById<PieChart>(R.id.chartWinningCount).marker = mv

        val entries = ArrayList<PieEntry>()
        // Null or zero counts produce no slice, so a one-sided result draws a single full slice.
        matchInfo!!.wonCountBatFirst?.let {
            if (it > 0)
                entries.add(PieEntry(it.toFloat(), "Matches won batting 1st","Matches won batting 1st : $it"))
        }

        matchInfo.wonCountBowlFirst?.let {
            if (it > 0)
                entries.add(PieEntry(it.toFloat(), "Matches won bowling 1st","Matches won bowling 1st : $it"))
        }

        if(entries.size>0){
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            // Zero decimal places, so match counts show as whole numbers.
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)

            requireView().findViewById<PieChart>(R.id.chartWinningCount).data = data
            // Clearing the highlight drops any selection left over from earlier data before the
            // new data animates in.
            requireView().findViewById<PieChart>(R.id.chartWinningCount).highlightValues(null)
            requireView().findViewById<PieChart>(R.id.chartWinningCount).animateXY(2000, 2000)
            requireView().findViewById<PieChart>(R.id.chartWinningCount).invalidate()
            setCustomLegend(
                requireView().findViewById(R.id.chartWinningCountLegend),
                requireView().findViewById<PieChart>(R.id.chartWinningCount)
            )

            requireView().findViewById<LinearLayout>(R.id.lnrWinningCountNote).visibility = View.VISIBLE

            // This throws if totalMatches is null while at least one won count is positive.
            requireView().findViewById<TextView>(R.id.tvWinningCountTotalMatches).text = " ${matchInfo.totalMatches!!}"
        } else {

            // Clearing only when data is present avoids resetting an already empty chart. When no
            // team has won batting or bowling first, the chart, note and legend are all removed so
            // that no earlier data stays visible.
            if (!requireView().findViewById<PieChart>(R.id.chartWinningCount).isEmpty) {
                requireView().findViewById<PieChart>(R.id.chartWinningCount).clear()
            }

            requireView().findViewById<LinearLayout>(R.id.lnrWinningCountNote).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvWinningCountTotalMatches).text = " "
            // The legend rows are built outside the chart, so they have to be removed separately
            // from chart.clear().
            requireView().findViewById<TableLayout>(R.id.chartWinningCountLegend).removeAllViews()
            requireView().findViewById<TableLayout>(R.id.chartWinningCountLegend).visibility = View.GONE
        }
    }
}
