package com.norvirex.norvirex.insights

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    var tournamentId: Int? = null
    var groundId: Int? = null
    private var filterName: String? = null
    private var dateFilter: String? = null
    private var selectedFilter: Int? = null
    private var groundName: String? = null
    private var isGroundInsights: Boolean = false
    internal var tournamentInsights: TournamentInsights? = null
    private val tag = StringBuilder().toString()
    private lateinit var title: String

    private var typeface: Typeface? = null
    private var infoImageView: SquaredImageView? = null
    internal lateinit var shareView: View
    internal var gson: Gson? = null

    /**
     * get centered text paint for drawing on the share canvas
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The typeface is loaded from assets on every call, so each paint gets its own instance.
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)

        val paint = Paint()
        paint.color = (ContextCompat.getColor(requireActivity(), color))
        // CENTER alignment makes the x passed to drawText the middle of the text, which is why
        // callers pass half the canvas width.
        paint.textAlign = Paint.Align.CENTER
        paint.setTypeface(typeface)
        paint.textSize = fontSize

        return paint
    }

    /**
     * draw canvas
     * @return Bitmap
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // Create a bitmap of the view

            val viewBitmap = Bitmap.createBitmap(
                shareView.width, shareView.height, Bitmap.Config.ARGB_8888
            )
            val viewCanvas = Canvas(viewBitmap)
            var bitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(viewCanvas)
            var combined: Bitmap

            //Web Link footer
            val websiteFooter = Bitmap.createBitmap(viewCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val websiteCanvas = Canvas(websiteFooter)

            var paint =
                getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            websiteCanvas.drawText(
                getString(R.string.website_link),
                (websiteCanvas.width / 2).toFloat(),
                30f, paint
            )

            /**
             * Title footer
             */
            val titleFooter = Bitmap.createBitmap(viewCanvas.width, 120, Bitmap.Config.ARGB_8888)
            val titleCanvas = Canvas(titleFooter)
            titleCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The title is drawn at the on-screen text size of tvLastMatches, so the shared image
            // matches the screen.
            val textSize = requireView().findViewById<TextView>(R.id.tvLastMatches).textSize
            paint = getPaint(R.color.white, textSize, getString(R.string.font_sourcesans_pro_semibold))
            //title or series name

            if (!isGroundInsights) {

                title?.let {
                    titleCanvas.drawText(
                        it, (websiteCanvas.width / 2).toFloat(),
                        70f, paint
                    )
                }
            }

            if (!isGroundInsights) {

                title?.let {
                    titleCanvas.drawText(
                        it, (websiteCanvas.width / 2).toFloat(),
                        70f, paint
                    )
                }
            }


            // Logo, title, view and website footer stacked vertically
            combined = Bitmap.createBitmap(
                viewBitmap.width,
                (titleFooter.height + viewBitmap.height + bitmap.height + websiteFooter.height),
                Bitmap.Config.ARGB_8888
            )
            val combinedCanvas = Canvas(combined)
            combinedCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

            combinedCanvas.drawBitmap(
                bitmap,
                (viewBitmap.width / 2 - bitmap.width / 2).toFloat(), 10f, null
            )
            // The title band starts 25 px below the logo, which itself is drawn at y = 10.
            combinedCanvas.drawBitmap(
                titleFooter, 0F,
                (bitmap.height + 25).toFloat(), null
            )

            // The captured view is drawn at titleFooter.height + logo height + 10, so with a 120
            // px band and a 60 px logo it starts at y = 190.
            combinedCanvas.drawBitmap(
                viewBitmap, 0f,
                (titleFooter.height + bitmap.height + 10).toFloat(), null
            )


            // The website band sits at the sum of the band, logo and view heights plus 25. With
            // the example numbers that is y = 1205, so its 80 px reach the 1260 px bottom edge.
            combinedCanvas.drawBitmap(
                websiteFooter, 0f,
                (titleFooter.height + bitmap.height + viewBitmap.height + 25).toFloat(), null
            )

            return combined
        } catch (e: Exception) {
            e.printStackTrace()
            setInfoIconsVisibility(true)
        }
        return null
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onApplyFilter(filter: Int?, type: String?) {
        // Only filter results whose type matches this fragment's tag update the types-of-wickets
        // graph. The match ignores case.
        if (type?.equals(tag, true) == true) {
            checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets), filter)
            selectedFilter = filter
            updateTypeOfWicketsGraph()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tournament_insigts, container, false)
    }

    fun onPlayerTypesOfWicketsClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent = Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        // Missing ids and innings are sent as -1 and missing overs as "-1", so the receiving
        // screen always finds these extras.
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        intent.putExtra("playerName", highlightsPlayerData.name)
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterName)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }

    fun onPlayerWagonWheelClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        // For the team most-runs card the team name travels under the "playerName" key.
        if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true)) {
            intent.putExtra("playerName", highlightsPlayerData.teamName)
        } else {
            intent.putExtra("playerName", highlightsPlayerData.name)
        }
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterName)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 is the request code for the storage permission used for sharing. The permission is
        // checked again rather than read from grantResults.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareInsightImage()
            } else {
                setInfoIconsVisibility(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Insight requests still in flight are cancelled by tag when the fragment stops, so late
     * responses do not reach the UI.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get-tournament-ground-insights-data")
        ApiCallManager.cancelCall("getTournamentTypesOfWicketSpinPace")
        ApiCallManager.cancelCall("getTournamentOverallStat")
        ApiCallManager.cancelCall("getTournamentTeams")
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(tooltip: Tooltip.TooltipView?) {

    }

    /**
     * The icon is reset to grey and released when its tooltip hides. The next tooltip then
     * registers its own anchor.
     */
    override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {
        if (infoImageView != null) {
            infoImageView!!.setImageResource(R.drawable.help_gray_18)
            infoImageView = null
        }
    }

    override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {
        if (infoImageView != null) {
            infoImageView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        val charts = arrayOf(
            requireView().findViewById<PieChart>(R.id.chartWinningCount),
            requireView().findViewById<PieChart>(R.id.chartTypeOfWickets),
            requireView().findViewById<PieChart>(R.id.chartExtras)
        )
        for (chart in charts) setupPieChart(chart)
        setupClickListeners()
    }

    fun setCustomLegend(tableLayout: TableLayout?, pieChart: PieChart) {
        tableLayout!!.visibility = View.VISIBLE
        tableLayout.removeAllViews()
        val l = pieChart.legend
        val legendColors = l.colors
        // The last legend entry is never given a row: the loop stops at colors.size - 2. With 5
        // legend colors, rows are built for indices 0..3. An empty legend gives len -1, so no rows
        // are added.
        val len = l.colors.size - 1
        for (i in 0 until len) {
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tableLayout, false) as TableRow
            val color = tableRow.getChildAt(0) as LinearLayout
            val value = tableRow.getChildAt(1) as TextView
            value.textSize = 12f
            color.setBackgroundColor(legendColors[i])
            value.text = l.labels[i]
            tableLayout.addView(tableRow, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    fun setData(tournamentId: Int?, groundId: Int?, teamIds: String?, filterType: String?) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.dateFilter = teamIds
        this.filterName = filterType
        // Both ids must be non-null here or the !! throws. A tournamentId of -1 is treated below
        // as ground-level insights.
        loadInsights(tournamentId!!, groundId!!, filterType)
        // Ground insights hide this card while tournament insights show it again, because the same
        // fragment serves both.
        requireView().findViewById<CardView>(R.id.cardTeamAnalysis).visibility = View.VISIBLE

        showStatsCards()

        // The wicket filter is reset to 0 on every new data load.
        selectedFilter = 0
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets), selectedFilter)
        // A tournamentId of -1 with no filter type is logged as a ground insights event.
        // Everything else is logged as tournament insights.
        if (tournamentId == -1 && (filterType.isNullOrBlank())) {
            // Analytics failures are only printed so they never stop the data load.
            try {
                AnalyticsTracker.getInstance(activity).logEvent("pro_ground_insights_activity", "groundId", groundId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                AnalyticsTracker.getInstance(activity).logEvent("pro_tournament_insights_activity", "tabName", "Ground - $filterType", "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setGroundInsightsData(tournamentId: Int?, groundId: Int?, filterType: String?, groundName: String?) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.filterName = filterType
        this.groundName = groundName
        // This flag stays true from here on, and getShareBitmap then skips the title text.
        this.isGroundInsights = true

        loadInsights(tournamentId!!, groundId!!, filterType)
        requireView().findViewById<CardView>(R.id.cardTeamAnalysis).visibility = View.GONE

        showStatsCards()
        selectedFilter = 0
        checkIsFilterApplied(requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets), selectedFilter)
        try {
            AnalyticsTracker.getInstance(activity).logEvent("pro_ground_insights_activity", "groundId", groundId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Styles only the chart's no-data message paint: 16 dp converted to pixels, grey, in the
     * fragment typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.setTypeface(typeface)
    }

    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // Only SquaredImageView anchors are tracked, so their icon can turn green while shown and
        // grey when hidden.
        if (view is SquaredImageView) {
            infoImageView = view
        }
        val tooltip = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(typeface)
                .build()
        )
        tooltip.show()
    }
}
