package com.norvirex.norvirex.insights

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingInsights
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.LastMatch
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.PlayingStyleGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_batting_insights.view.*

class BattingInsightsFragment : Fragment(),
        InsightsFilter,
        Tooltip.Callback,
        AnalysisFilterPlayer,
        View.OnClickListener {

    private val GET_PLAYER_BATTING_INSIGHTS = "get_player_batting_insights"
    private val GET_PERFORMANCE_AGAINST_SPIN_VS_PACE = "getPerformanceAgainstSpinVsPace"
    private val GET_PERFORMANCE_AGAINST_BOWLING_TYPE = "getPerformanceAgainstBowlingType"
    private val GET_BALL_WISE_BOUNDARY_PERCENTAGE = "getBallWiseBoundaryPercentage"
    private val GET_BALL_WISE_OUT_PERCENTAGE = "getBallWiseOutPercentage"
    private val GET_PLAYER_STATS_YEAR_BY_YEAR_BATTING = "getPlayerStatsYearByYearBatting"
    private val GET_BALL_WISE_DOT_BALL = "getBallWiseDotBall"
    private val GET_PLAYER_TOP_FIVE_PARTNERSHIP = "getPlayerTopFivePartnership"
    private val GET_PLAYER_PARTNERSHIP_BREAKUP_DETAILS = "getPlayerPartnershipBreakupDetails"
    private val GET_PLAYER_PERFORMANCE_BY_MATCH_INNING_BATTING =
        "getPlayerPerformanceByMatchInningBatting"

    val FILTER_BATTING_POSITION: String = "FILTER_BATTING_POSITION"
    val FILTER_PLAYING_STYLE: String = "FILTER_PLAYING_STYLE"
    val FILTER_WAGON_WHEEL: String = "FILTER_WAGON_WHEEL"
    val FILTER_OUT_TYPE: String = "FILTER_OUT_TYPE"
    val FILTER_OUT_BETWEEN: String = "FILTER_OUT_BETWEEN"
    val FILTER_OUT_BETWEEN_BALLS: String = "FILTER_OUT_BETWEEN_BALLS"
    val FILTER_BALL_WISE_DATA: String = "FILTER_BALL_WISE_DATA"
    internal lateinit var gson: Gson
    internal lateinit var battingInsights: BattingInsights
    internal lateinit var shareView: View
    private var battingPositionFilter: Int? = null
    internal var lastMatches: List<LastMatch>? = null
    internal var playingStyleGraphs: List<PlayingStyleGraph>? = null
    internal var playingPositionGraphs: List<PlayingPositionGraph>? = null
    internal var outTypeGraphs: List<OutTypeGraph>? = null
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    internal var outBetweenBallsGraphs: List<OutBetweenGraph>? = null
    private var ballCount: Int? = null
    private var anchorImageView: SquaredImageView? = null
    var isUserPro = false
    private var playingStyleFilter: Int? = null
    var performanceByMatchInndingData: ArrayList<HashMap<String, String>>? = null
    var performanceByMatchInndingDataHeaders: ArrayList<String>? = null
    internal var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null
    private var selectedWagonWheelFilter: Int = 0
    val FILTER_TYPES_OF_RUNS: String = "FILTER_TYPES_OF_RUNS"
    private var typesOfRunsGraphs: ArrayList<BatsmanTypeOfRunsGraph>? = null
    private var highestScore: Int? = null
    internal var isShareOrSave: Boolean? = null
    internal var titleValueModel: List<TitleValueModel>? = null
    private var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null
    private var battingFilterData: ArrayList<FilterModel>? = null
    var batsmanTypeOfRunsGraph: BatsmanTypeOfRunsGraph? = null
    internal var isChartPlayingStyleInvisible = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_batting_insights, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        setupPlayingStyleChart()
        setupPieChart(this.view!!.chartOutType)
        setupPieChart(this.view!!.chartPartnershipBreakup)
        setupPieChart(this.view!!.chartOutBetween)
        setupPieChart(this.view!!.chartOutBetweenBalls)
        setupBarChart(this.view!!.chartTotalRuns)
        setupBarChart(this.view!!.chartTotalMatches)
        setupBarChart(this.view!!.chartStrikeRate)
        setupBarChart(this.view!!.chartTypesOfRuns)
        setupListeners()
    }

    override fun onClick(view: View?) {
        // Ids from the zimbabwecricket R class are compared here, not the app's own R, so only
        // that build's lnrUnlockPro view triggers the pro nudge.
        if (view?.id == com.norvirex.zimbabwecricket.R.id.lnrUnlockPro) {
            showProNudge()
        }
    }

    override fun onApplyFilter(selectedFilter: Int?, type: String?) {
        if (type.equals(FILTER_BATTING_POSITION, true)) {
            checkIsFilterApplied(view!!.ivFilterBattingPosition, selectedFilter)
            battingPositionFilter = selectedFilter
            showPositionData()
        } else if (type.equals(FILTER_PLAYING_STYLE, true)) {
            checkIsFilterApplied(view!!.ivFilterPlayingStyle, selectedFilter)
            playingStyleFilter = selectedFilter
            selectPlayingStyleGraph()
        } else if (type.equals(FILTER_BALL_WISE_DATA, true)) {
            // One ball-count filter drives all three ball-wise charts, so all three filter icons
            // are tinted together.
            checkIsFilterApplied(view!!.ivFilterBallWiseBoundaryPercentage, selectedFilter)
            checkIsFilterApplied(view!!.ivFilterBallWiseOutPercentage, selectedFilter)
            checkIsFilterApplied(view!!.ivFilterBallWiseDotBall, selectedFilter)

            ballCount = selectedFilter

            showSelectedTab()
        } else if (type.equals(FILTER_WAGON_WHEEL, true)) {
            checkIsFilterApplied(view!!.ivFilterWagonWheel, selectedFilter)
            // The wagon wheel filter is stored as a non-null Int, so a null selection throws here;
            // the other filters keep null.
            selectedWagonWheelFilter = selectedFilter!!
            // Passing -1 redraws the wagon wheel using the newly stored filter.
            drawWagonWheel(-1)
        } else if (type.equals(FILTER_TYPES_OF_RUNS, true)) {
            checkIsFilterApplied(view!!.ivFilterTypeOfRuns, selectedFilter)
            highestScore = selectedFilter

            // Show the graph whose bowling type matches the selected filter entry.
            typesOfRunsGraphs!!.forEachIndexed { index, graphData ->
                if (battingFilterData!![highestScore!!].id.equals(graphData.bowlingTypeId, true)) {
                    setTypeOfRunsChart(typesOfRunsGraphs!![index])
                    return
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 is the request code matched here; any other code is ignored. Sharing resumes only
        // when write storage permission is now held, otherwise the hidden insight icons are shown
        // again.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareInsights()
            } else {
                setInsightsIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    // Builds the shared image as a vertical stack on a dark background: logo, player name strip,
    // the captured shareView, then the website strip. Returns null and restores the insight icons
    // if any step throws, for example when shareView has zero width or height.
    fun getShareBitmap(): Bitmap? {
        // Creating Bitmap with Width = View's Width, and Height = View's Height
        try {

            // The bitmap matches shareView's current laid-out size, so the view must have been
            // measured before this runs.
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)  // Creating Canvas Object using above Bitmap.
            val canvas = Canvas(bitmap)

            val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Draw shareView on Canvas.
            shareView.draw(canvas)

            // 80 pixels tall; the link text is drawn centred horizontally with its baseline 30
            // pixels from the top.
            val bitmapWeb = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWeb = Canvas(bitmapWeb)

            val paint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasWeb.drawText(
                    getString(R.string.website_link),
                    (canvasWeb.width / 2).toFloat(),
                    30f, paint
            )

            // 120 pixels tall with the name baseline at 70; the name is centred using canvasWeb's
            // width, which equals canvas.width here.
            val bitmapPlayerName = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasPlayerName = Canvas(bitmapPlayerName)

            canvasPlayerName.drawColor(ContextCompat.getColor(activity!!, R.color.dark_gray))

            val paintPlayerName = getPaint(
                    R.color.white,
                    view!!.tvPlayingStyle.textSize,
                    getString(R.string.font_sourcesans_pro_semibold)
            )
            canvasPlayerName.drawText(
                    (activity as PlayerInsighsActivity).playerInsights.name,
                    (canvasWeb.width / 2).toFloat(),
                    70f, paintPlayerName
            )

            // The height is the sum of all four parts. For a 100 px logo and a 1000 px view: 120 +
            // 1000 + 100 + 80 = 1300.
            val totalBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmapPlayerName.height + bitmap.height + bitmapLogo.height + bitmapWeb.height,
                    Bitmap.Config.ARGB_8888
            )
            val canvasTotal = Canvas(totalBitmap)
            canvasTotal.drawColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
            canvasTotal.drawBitmap(bitmapLogo, (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(), 10f, null)
            // Offsets: name strip at logo height + 25, the view at name + logo + 10, the web strip
            // at name + logo + view + 25. With a 100 px logo the view starts at 230, overlapping
            // the name strip, which spans 125 to 245, by 15 px, and the web strip starts at 1245,
            // so its last 25 px fall past 1300 and are clipped.
            canvasTotal.drawBitmap(bitmapPlayerName, 0f, (bitmapLogo.height + 25).toFloat(), null)
            canvasTotal.drawBitmap(bitmap, 0f, (bitmapPlayerName.height + bitmapLogo.height + 10).toFloat(), null)
            canvasTotal.drawBitmap(
                    bitmapWeb, 0f, (bitmapPlayerName.height + bitmapLogo.height + bitmap.height + 25).toFloat(),
                    null
            )

            return totalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setInsightsIconsVisible(true)
        }

        return null
    }

    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }

    override fun onStop() {
        super.onStop()
        // Pending requests are cancelled by tag when the fragment stops, so their callbacks do not
        // touch views after it leaves the screen.
        ApiCallManager.cancelCall(GET_PLAYER_BATTING_INSIGHTS)
        ApiCallManager.cancelCall(GET_PERFORMANCE_AGAINST_SPIN_VS_PACE)
        ApiCallManager.cancelCall(GET_PERFORMANCE_AGAINST_BOWLING_TYPE)
        ApiCallManager.cancelCall(GET_BALL_WISE_BOUNDARY_PERCENTAGE)
        ApiCallManager.cancelCall(GET_BALL_WISE_OUT_PERCENTAGE)
        ApiCallManager.cancelCall(GET_PLAYER_STATS_YEAR_BY_YEAR_BATTING)
        ApiCallManager.cancelCall(GET_BALL_WISE_DOT_BALL)
        ApiCallManager.cancelCall(GET_PLAYER_TOP_FIVE_PARTNERSHIP)
        ApiCallManager.cancelCall(GET_PLAYER_PARTNERSHIP_BREAKUP_DETAILS)
        ApiCallManager.cancelCall(GET_PLAYER_PERFORMANCE_BY_MATCH_INNING_BATTING)
    }

    /**
     * Returns the label for a run value; 7 stands for outs.
     */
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    // Loads the typeface from assets on every call and returns centred text paint. The colour
    // argument is a colour resource id, not a colour value.
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity!!.assets, typefaceName)
        return Paint().apply {
            this.color = ContextCompat.getColor(activity!!, color)
            this.textAlign = Paint.Align.CENTER
            this.typeface = tf
            this.textSize = fontSize
        }
    }

    // True shows the empty state with msg and a try again button and hides the insight data; false
    // shows only the data.
    fun emptyViewVisibility(b: Boolean, msg: String?) {
        if (!b) {
            view!!.viewEmpty.visibility = View.GONE
            view!!.lnrInsightData.visibility = View.VISIBLE
        } else {
            view!!.lnrInsightData.visibility = View.GONE
            view!!.viewEmpty.visibility = View.VISIBLE
            view!!.ivImage.visibility = View.VISIBLE
            view!!.ivImage.setImageResource(R.drawable.player_stats_blank_state)
            view!!.tvTitle.text = msg
            view!!.btnAction.text = getText(R.string.try_again)
            view!!.btnAction.visibility = View.VISIBLE
            view!!.tvDetail.visibility = View.GONE
        }
    }

    // Restores the grey help icon on the anchor and clears it, so the next tooltip needs a new
    // anchor.
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.help_gray_18)
            anchorImageView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (anchorImageView != null) {
            anchorImageView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    // Filter value 0 means no filter and tints the icon white; any other value, including null,
    // tints it orange.
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == 0) {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }
}
