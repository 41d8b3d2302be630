package com.norvirex.norvirex.insights

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import kotlinx.android.synthetic.main.fragment_team_compare.*

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var typeface: Typeface? = null
    private var teamB: Team? = null
    private var title: String? = null
    private var dateRange: String? = null
    var isSample = false
    private val tabPosition = 0
    internal var isShareOrSave: Boolean? = null
    private val filterTypesOfRunsScored = ""
    private var runsScoredFilter: Int? = null
    private val filterTypesOfRunsGiven = ""
    private var givenFilterIndex: Int? = null

    private var shareIcon: SquaredImageView? = null
    private var chartTitle: String? = null
    private var filterModels: ArrayList<FilterModel>? = null
    private var teamALastMatchesAdapter: TeamLastMatchesAdapter? = null
    private var teamBLastMatchesAdapter: TeamLastMatchesAdapter? = null

    // Built lazily and only once; later calls leave an already filled list as it is, so the three
    // batter options are never duplicated and the first stays selected.
    private fun populateFilterModels() {
        if (filterModels == null) {
            filterModels = ArrayList()
        }
        if (filterModels?.size == 0) {
            filterModels?.add(FilterModel("All Batter", true))
            filterModels?.add(FilterModel("Left Handed Batter", false))
            filterModels?.add(FilterModel("Right Handed Batter", false))
        }
    }

    // Every team field is asserted non-null except teamA's first two reads, so a response missing
    // either side's block throws when it is bound.
    private fun bindTossComparison(tossCompareModel: TossCompareModel?) {
        tvWonTossTeamA.text = tossCompareModel!!.teamA?.wonToss
        tvWonMatchesTeamA.text = tossCompareModel.teamA?.wonMatches
        tvWonBatFirstTeamA.text = tossCompareModel.teamA!!.wonBatFirst
        tvWonBallFirstTeamA.text = tossCompareModel.teamA!!.wonFieldFirst
        tvWonPercTeamA.text = tossCompareModel.teamA!!.win
        tvLostTossTeamA.text = tossCompareModel.teamA!!.lostToss
        tvLostMatchesTeamA.text = tossCompareModel.teamA!!.lostMatches
        tvLostBatFirstTeamA.text = tossCompareModel.teamA!!.lostBatFirst
        tvLostBallFirstTeamA.text = tossCompareModel.teamA!!.lostFieldFirst
        tvLostPercTeamA.text = tossCompareModel.teamA!!.loss

        tvWonTossTeamB.text = tossCompareModel.teamB!!.wonToss
        tvWonMatchesTeamB.text = tossCompareModel.teamB!!.wonMatches
        tvWonBatFirstTeamB.text = tossCompareModel.teamB!!.wonBatFirst
        tvWonBallFirstTeamB.text = tossCompareModel.teamB!!.wonFieldFirst
        tvWonPercTeamB.text = tossCompareModel.teamB!!.win
        tvLostTossTeamB.text = tossCompareModel.teamB!!.lostToss
        tvLostMatchesTeamB.text = tossCompareModel.teamB!!.lostMatches
        tvLostBatFirstTeamB.text = tossCompareModel.teamB!!.lostBatFirst
        tvLostBallFirstTeamB.text = tossCompareModel.teamB!!.lostFieldFirst
        tvLostPercTeamB.text = tossCompareModel.teamB!!.loss
    }

    private fun drawRunsTypeChart(
        mChart: BarChart?, tvTeamA: TextView, tvTeamB: TextView,
        teamA: TypeOfRunsGraphModel?, teamB: TypeOfRunsGraphModel?,
        isInnI: Boolean, isInnII: Boolean, config: GraphConfig?
    ) {
        mChart!!.setDrawMarkers(true)
        val wormMarkerView: MarkerView = WormMarkerView(activity!!)
        wormMarkerView.chartView = mChart
        mChart.marker = wormMarkerView

        val yVals1 = ArrayList<BarEntry>()
        val yVals2 = ArrayList<BarEntry>()

        // When the innings is off, the series stays empty and the legend text loses its underline,
        // which is how the chart shows which side is hidden.
        if (isInnI) {
            if (teamA != null) {
                tvTeamA.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                // Team A's dot percentage falls back to a zero bar height when null, but the label
                // still asserts non-null, so a null value fails here all the same; the other
                // percentages throw if null.
                yVals1.add(BarEntry(1f, teamA.dotsPer?.toFloat() ?: 0f, "${teamA.dotsPer!!}% Dot Balls"))
                yVals1.add(BarEntry(2f, teamA.get1sPer()!!.toFloat(), "${teamA.get1sPer()!!}% 1s"))
                yVals1.add(BarEntry(3f, teamA.get2sPer()!!.toFloat(), "${teamA.get2sPer()!!}% 2s"))
                yVals1.add(BarEntry(4f, teamA.get3sPer()!!.toFloat(), "${teamA.get3sPer()!!}% 3s"))
                yVals1.add(BarEntry(5f, teamA.get4sPer()!!.toFloat(), "${teamA.get4sPer()!!}% 4s"))
                yVals1.add(BarEntry(6f, teamA.get6sPer()!!.toFloat(), "${teamA.get6sPer()!!}% 6s"))
            }
        } else {
            tvTeamA.paintFlags = 0
        }

        if (isInnII) {
            if (teamB != null) {
                tvTeamB.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                yVals2.add(BarEntry(1f, teamB.dotsPer!!.toFloat(), "${teamB.dotsPer!!}% Dot Balls"))
                yVals2.add(BarEntry(2f, teamB.get1sPer()!!.toFloat(), "${teamB.get1sPer()!!}% 1s"))
                yVals2.add(BarEntry(3f, teamB.get2sPer()!!.toFloat(), "${teamB.get2sPer()!!}% 2s"))
                yVals2.add(BarEntry(4f, teamB.get3sPer()!!.toFloat(), "${teamB.get3sPer()!!}% 3s"))
                yVals2.add(BarEntry(5f, teamB.get4sPer()!!.toFloat(), "${teamB.get4sPer()!!}% 4s"))
                yVals2.add(BarEntry(6f, teamB.get6sPer()!!.toFloat(), "${teamB.get6sPer()!!}% 6s"))
            }
        } else {
            tvTeamB.paintFlags = 0
        }

        mChart.xAxis.valueFormatter = RunsTypeAxisValueFormatter()
        // Centred labels line each category name up with the middle of its grouped pair of bars
        // rather than the left edge.
        mChart.xAxis.setCenterAxisLabels(true)

        // The bar series are passed as x from 1 to 6 with six labels, matching the dot, 1s, 2s,
        // 3s, 4s and 6s entries built above; changing the entry count means changing these bounds
        // too.
        setupBarChart(mChart, ivArrowTypesOfRunsGiven, yVals1, yVals2, config!!.color, 1f, 6f, 6f)
    }

    private fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
    }

    private fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        // Eight labels without forcing keep the spacing flexible, and with the minimum at zero and
        // granularity one the axis never shows fractional or negative run counts.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // Fifteen percent extra headroom keeps the tallest bar and its marker from touching the
        // top of the chart.
        yAxis.spaceTop = 15f
        yAxis.gridColor = context!!.resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = context!!.resources.getColor(R.color.color_72797f)
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = context!!.resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_team_compare, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // tabPosition is fixed at 0, so only a result for request code 0 that returns data is
        // treated as a team pick; any other request code, a cancel or a missing intent is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == tabPosition && data != null) {
            teamB = data.getParcelableExtra("Selected Team")
            teamB?.let {
                if (activity != null) {
                    // The let only checks that a team was parsed; binding is skipped when the
                    // fragment is no longer attached, because the logging and view updates need
                    // the activity.
                    bindTeamB(teamB!!)
                    // Analytics failures are caught and printed so that a logging error never
                    // undoes the team binding just done above.
                    try {
                        AnalyticsTracker.getInstance(activity)
                            .logEvent("pro_team_insights_compare", "compareTeamId", teamB?.pk_teamID.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onApplyFilter(filterIndex: Int?, tag: String?) {
        when {
            // Both filter tags are empty constants, and equals with ignoreCase true matches a null
            // tag as well, so an empty or null tag always takes this first branch and the
            // given-runs branch is never reached for it.
            tag.equals(filterTypesOfRunsScored, true) -> {
                checkIsFilterApplied(
                    requireView().findViewById(R.id.ivFilterTypesOfRunsScored),
                    filterIndex
                )
                runsScoredFilter = filterIndex
                updateTypesOfRunsScored()
            }

            tag.equals(filterTypesOfRunsGiven, true) -> {
                checkIsFilterApplied(
                    requireView().findViewById(R.id.ivFilterTypesOfRunsGiven),
                    filterIndex
                )
                givenFilterIndex = filterIndex
                updateTypesOfRunsGiven()
            }


        }
    }

    // Clearing the reference after restoring the grey icon makes sure a later tooltip callback
    // cannot recolour an icon that no longer owns the tooltip.
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        shareIcon?.setImageResource(R.drawable.help_gray_18)
        shareIcon = null
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        shareIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    // Icons are shown again on both success and failure, because they are hidden beforehand so the
    // captured image leaves them out.
    private fun shareComparison() {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString(
                "extra_share_type", "image/*"
            )
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", chartTitle)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")

            bundle.putString("extra_share_content_name", dateRange)
            shareBottomSheetFragment.arguments = bundle
            shareBottomSheetFragment.show(
                activity!!.supportFragmentManager,
                shareBottomSheetFragment.tag
            )
            setIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setIconsVisible(true)
        }
    }

    private fun shareWithPermissionCheck() {
        // Before Marshmallow the storage permission is granted at install time, so sharing goes
        // ahead without a runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareComparison()
        } else {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                shareComparison()
            } else {
                Utils.showNewPermission(
                    activity, R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now), { onPermissionDialogClick(this, it) }, false
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is checked against the actual permission state instead of grantResults, so it
        // stays correct even if the user granted access some other way meanwhile.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareComparison()
            } else {
                // On denial the icons hidden for the capture are restored before showing the
                // error, otherwise they would stay invisible.
                setIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    // Every comparison request is cancelled by its tag when the fragment stops, so late responses
    // do not touch views that may already be gone; any new request tag must be added here.
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getTeamStatsComparison")
        ApiCallManager.cancelCall("getTeamCurrentFormComparison")
        ApiCallManager.cancelCall("getTeamTossComparison")
        ApiCallManager.cancelCall("getTeamTopBatsmanComparison")
        ApiCallManager.cancelCall("getTeamTopBowlerComparison")
        ApiCallManager.cancelCall("getTeamOverAllComparison")
        ApiCallManager.cancelCall("getHighestPartnershipComparison")
        ApiCallManager.cancelCall("getAvgRunsScoredComparison")
        ApiCallManager.cancelCall("getAvgRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsScoredComparison")
        ApiCallManager.cancelCall("getTeamTypesOfRunsGivenComparison")
        ApiCallManager.cancelCall("getTeamExtrasComparison")
    }

}
