package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AverageRunsModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.GraphDataBestBatsman
import com.norvirex.norvirex.model.GraphDataBestBowler
import com.norvirex.norvirex.model.HighestPartnershipModel
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TossCompareModel
import com.norvirex.norvirex.model.TypeOfRunsGraphModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.google.gson.Gson

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    internal var statsComparision: Statistics? = null
    internal var lastMatches: LastMatches? = null
    internal var tossComparision: TossCompareModel? = null
    internal var topBatsman: GraphDataBestBatsman? = null
    internal var topBowler: GraphDataBestBowler? = null
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal var overAllInsights: Statistics? = null
    internal var highestPartnership: HighestPartnershipModel? = null
    internal var averageRunsScored: AverageRunsModel? = null
    internal var averageRunsGiven: AverageRunsModel? = null
    internal var teamTypesOfRunsScored: BowlingCompareTypesOfRuns? = null
    internal var teamTypesOfRunsGiven: BowlingCompareTypesOfRuns? = null
    internal var extrasGraphData: Extras? = null
    internal var faceOff: Statistics? = null
    internal var tossAdapter: StatisticsAdapter? = null
    internal var overAllInsightsAdapter: StatisticsAdapter? = null
    internal var faceOffAdapter: StatisticsAdapter? = null
    var typesOfRunsScoredAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsScoredAllTeamB: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamA: TypeOfRunsGraphModel? = null
    var typesOfRunsGivenAllTeamB: TypeOfRunsGraphModel? = null
    private var typeface: Typeface? = null
    internal var frgBatList: BattingComparisonFragmentKt? = null
    internal var frgBowlList: BowlingComparisonFragment? = null
    internal var frgFieldlList: FieldingComparisonFragment? = null
    internal var statesPagerAdapter: CommonPagerAdapter? = null
    internal lateinit var shareView: View
    internal var gson: Gson? = null
    val REQ_SEARCH_TEAM: Int
    var battingShareOption: Boolean? = null
    var bowlingShareOption: Boolean? = null
    val FILTER_TYPES_OF_RUNS_SCORED: String
    val FILTER_TYPES_OF_RUNS_GIVEN: String

    /**
     * Hides or shows every info, share and filter icon at once, so a screenshot of a section can
     * be taken without them and they can be restored afterwards. Every lookup uses view!!, so this
     * throws if called before the view exists or after it is destroyed.
     */
    fun setIconsVisible(isVisible: Boolean) {
        view!!.findViewById<SquaredImageView>(R.id.ivInfoStats).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareStats).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoToss).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareToss).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoAvgRunGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareAvgRunGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsScored).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypesOfRunsGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypesOfRunsGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivFilterTypesOfRunsGiven).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtras).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareExtras).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBatsman).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBatsman).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoTopBowler).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTopBowler).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoOverAllInsights).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareOverAllInsights).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoHighestPartnership).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareHighestPartnership).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoFaceOff).visibility = if (isVisible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareFaceOff).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setupPieChart(pieChart: PieChart?) {
        pieChart!!.description.isEnabled = false
        pieChart.isDrawHoleEnabled = false
        pieChart.rotationAngle = 0f
        // Rotation is switched on here and off again further down; the later call wins, so the
        // chart ends up fixed.
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true
        // Slice values are shown as percentages of the total rather than raw counts.
        pieChart.setUsePercentValues(true)

        val leg = pieChart.legend
        leg.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        leg.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        leg.orientation = Legend.LegendOrientation.VERTICAL
        leg.textColor = resources.getColor(R.color.white)
        leg.typeface = typeface
        leg.textSize = 14f
        leg.setDrawInside(false)
        // The legend is styled but then disabled, so none of these legend settings show unless it
        // is enabled again.
        leg.isEnabled = false

        pieChart.setEntryLabelColor(resources.getColor(R.color.pie_text))
        pieChart.setEntryLabelTypeface(typeface)
        pieChart.setEntryLabelTextSize(12f)

        pieChart.isRotationEnabled = false
        pieChart.setDrawEntryLabels(false)

        // tag 1 marks the chart as not yet shown
        pieChart.tag = 1
        // The chart starts invisible and tagged 1; checkAndMarkVisible flips the tag to 0 the
        // first time the chart fully scrolls into view, so any reveal animation runs only once.
        pieChart.visibility = View.INVISIBLE
        setNoChartMassage(pieChart)
    }

    /**
     * This method setup players comparison list
     *
     * @param dataList comparison list
     * @param rv RecyclerView
     * @param titleView title view
     */
    fun setupStatementList(dataList: List<TitleValueModel>?, rv: RecyclerView?, titleView: View?, lastInningsCount: Int) {
        // Two columns; resolveSpanSize decides per item whether a row spans one or both columns.
        rv!!.layoutManager = GridLayoutManager(activity!!, 2)
        rv.isNestedScrollingEnabled = false

        // A null or empty list hides both the title and the list, so no empty section heading is
        // left on screen.
        if (dataList != null && !dataList.isEmpty()) {
            val adapter = StatementAdapter(activity!!, dataList)
            adapter.setLastInningCount(lastInningsCount)
            adapter.setSpanSizeLookup { manager, position ->
                resolveSpanSize(dataList, manager, position)
            }

            rv.adapter = adapter
            titleView!!.visibility = View.VISIBLE
            rv.visibility = View.VISIBLE
        } else {
            titleView!!.visibility = View.GONE
            rv.visibility = View.GONE
        }
    }

    // Returns true only the first time a chart still tagged 1 is fully visible in the scroll view
    fun checkAndMarkVisible(chart: View?): Boolean {
        if (chart != null) {
            val scrollBounds = Rect()
            view!!.findViewById<NestedScrollView>(R.id.nestedScrollView).getHitRect(scrollBounds)

            if (chart.getLocalVisibleRect(scrollBounds)) {
                // The tag is cast to Int; any tag of another type set elsewhere would throw here.
                if (chart.tag != null && chart.tag as Int == 1 && scrollBounds.height()>= chart.height) {
                    chart.tag = 0
                    return true
                }
            }
        }
        return false
    }

    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        // The typeface is loaded from assets on every call, so each getPaint call re-reads the
        // font file.
        val tf = Typeface.createFromAsset(activity!!.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(activity!!, color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = tf
        textPaint.textSize = fontSize
        return textPaint
    }

    private var shareIcon: SquaredImageView? = null
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    fun getShareBitmap(): Bitmap? {
        var shareBitmap: Bitmap? = null
        try {
            // The share image stacks four parts top to bottom on one canvas of the captured view's
            // width: logo at y=10, team-name strip at logo height + 25, the captured view at strip
            // height + logo height + 10, and the caption below that. With a 100 px logo and 1000
            // px view, the strip starts at 125, the view at 230 and the caption at 1245, inside a
            // total height of 120 + 1000 + 100 + 80 = 1300.
            var bitmap = Bitmap.createBitmap(shareView.width, shareView.height,
                Bitmap.Config.ARGB_8888)
            var canvas = Canvas(bitmap)
            val bImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // draw the shared view
            shareView.draw(canvas)

            // website link
            var captionBitmap =
                Bitmap.createBitmap(canvas.width, 80,
                    Bitmap.Config.ARGB_8888)
            canvas = Canvas(captionBitmap)
            var textPaint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            var text = getString(R.string.website_link)
            canvas.drawText(text, (canvas.width / 2).toFloat(), 30f, textPaint)

            // team name
            val teamNameBitmap = Bitmap.createBitmap(canvas.width, 120,
                Bitmap.Config.ARGB_8888)
            canvas = Canvas(teamNameBitmap)
            canvas.drawColor(ContextCompat.getColor(activity!!, R.color.dark_gray))
            // The team-name strip reuses the on-screen size of tvCurrentForm so the shared title
            // matches the section title size in pixels.
            val textSize = view!!.findViewById<com.norvirex.android.view.TextView>(R.id.tvCurrentForm).textSize
            textPaint = getPaint(R.color.white, textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Throws if either team is null; the catch below then returns null instead of a
            // partial image.
            text = teamA!!.name + " vs " + teamB!!.name
            canvas.drawText(text, (canvas.width / 2).toFloat(), 70f, textPaint)

            // build final bitmap
            shareBitmap =
                Bitmap.createBitmap(bitmap.width,
                    teamNameBitmap.height + bitmap.height + bImage.height + captionBitmap.height, Bitmap.Config.ARGB_8888)
            canvas = Canvas(shareBitmap)
            canvas.drawColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
            canvas.drawBitmap(bImage, (bitmap.width / 2 - bImage.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(teamNameBitmap, 0f, (bImage.height + 25).toFloat(), null)
            canvas.drawBitmap(bitmap, 0f, (teamNameBitmap.height + bImage.height + 10).toFloat(), null)
            canvas.drawBitmap(captionBitmap, 0f,
                (teamNameBitmap.height + bImage.height + bitmap.height + 25).toFloat(), null)
        } catch (e: Exception) {
            e.printStackTrace()
            setIconsVisible(true)
        }
        return shareBitmap
    }

    /**
     * graphConfig.color must hold at least two entries parseColor accepts, such as "#RRGGBB";
     * index 0 is team A and index 1 is team B. A missing entry or an unparsable string throws.
     */
    fun setTeamNamesAndColors(teamAName: com.norvirex.android.view.TextView?, teamBName: com.norvirex.android.view.TextView?, colorA: SquaredImageView?, colorB: SquaredImageView?, graphConfig: GraphConfig) {
        teamAName!!.text = teamA!!.name
        teamBName!!.text = teamB!!.name
        colorA!!.setBackgroundColor(android.graphics.Color.parseColor(graphConfig.color[0]))
        colorB!!.setBackgroundColor(android.graphics.Color.parseColor(graphConfig.color[1]))
    }

}
