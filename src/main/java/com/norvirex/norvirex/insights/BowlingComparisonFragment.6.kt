package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.Button
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BowlingComparison
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.google.gson.Gson

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private var wagonWheelShare: Boolean = false
    private var opponentName: String? = null
    val FILTER_TYPES_OF_RUNS: String
    val FILTER_EXTRAS: String
    val FILTER_TYPE_OF_WICKETS: String
    val FILTER_BOWLING_POSITION: String
    var playerBDetails: Player? = null
    private var playerAId: Int? = null
    internal var bowlingComparison: BowlingComparison? = null
    internal var statistics: Statistics? = null
    var playerADetails: PlayerInsights? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    internal var playingPositionDataPlayerA: List<PlayingPositionGraph>? = null
    internal var playingPositionDataPlayerB: List<PlayingPositionGraph>? = null
    var extrasAllPlayerA: ExtraGraphModel? = null
    var extrasAllPlayerB: ExtraGraphModel? = null
    private var typeface: Typeface? = null
    internal lateinit var shareView: View
    internal var gson: Gson? = null

    /**
     * The returned list is in display order with Out first, and it is rebuilt on every call.
     */
    fun getWagonWheelLegends(): List<WagonWheelLegendsModel> {
        val wagonWheelLegendsModelList = mutableListOf<WagonWheelLegendsModel>()
        // Each legend pairs a label with the run value it stands for (7 is used for outs, as in
        // getRunType) plus a fill colour and a text colour; Dots uses dark text on a white fill.
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        wagonWheelLegendsModelList.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return wagonWheelLegendsModelList
    }

    fun getWagonWheelShareBitmap(): Bitmap? {
        // The flag is cleared before any drawing, so it ends up false whether the bitmap is built
        // or the method returns null.
        wagonWheelShare = false
        try {
            val bitmapShare = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapShare)
            shareView.draw(canvas)

            //wagonwheel view
            val bitmapWagonA = Bitmap.createBitmap(requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).width, requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).height, Bitmap.Config.ARGB_8888)
            val canvasWagonA = Canvas(bitmapWagonA)
            requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).draw(canvasWagonA)

            // The logo is decoded at its resource size, and its height drives every vertical
            // offset below, so changing the drawable shifts the whole layout.
            val bitMapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            //for url
            val bitmapUrl = Bitmap.createBitmap(bitmapShare.width, 80, Bitmap.Config.ARGB_8888)
            val canvasUrl = Canvas(bitmapUrl)
            val paintUrl = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasUrl.drawText(getString(R.string.website_link), (canvasUrl.width / 2).toFloat(), 30f, paintUrl)

            //for share wagon play name
            val bitmapNameA = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
            val canvasNameA = Canvas(bitmapNameA)
            canvasNameA.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            val paintPlayerOne = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvCurrentForm).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Text is centred on the strip because getPaint uses centre alignment, so the x
            // position is half the strip width; y of 70 sits on a 120 px strip.
            canvasNameA.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text.toString(), (canvasUrl.width / 2).toFloat(), 70f, paintPlayerOne)

            //for share wagon play name
            val bitmapNameB = Bitmap.createBitmap(bitmapShare.width, 120, Bitmap.Config.ARGB_8888)
            val canvasNameB = Canvas(bitmapNameB)
            canvasNameB.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            canvasNameB.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text.toString(), (canvasUrl.width / 2).toFloat(), 70f, paintPlayerOne)

            //combine bitmap
            val bitmapFinal = Bitmap.createBitmap(bitmapShare.width, bitMapLogo.height + bitmapNameA.height + bitmapShare.height + bitmapNameB.height + bitmapWagonA.height + bitmapUrl.height + 25, Bitmap.Config.ARGB_8888)
            val cImg = Canvas(bitmapFinal)
            cImg.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            cImg.drawBitmap(bitMapLogo, ((bitmapShare.width / 2) - (bitMapLogo.width / 2)).toFloat(), 10f, null)
            cImg.drawBitmap(bitmapNameA, 0f, (bitMapLogo.height + 25).toFloat(), null)
            cImg.drawBitmap(bitmapShare, 0f, (bitMapLogo.height + bitmapNameA.height + 35).toFloat(), null)
            cImg.drawBitmap(bitmapNameB, 0f, (bitMapLogo.height + bitmapNameA.height + bitmapShare.height + 40).toFloat(), null)
            cImg.drawBitmap(bitmapWagonA, 0f, (bitMapLogo.height + bitmapNameA.height + bitmapShare.height + bitmapNameB.height + 50).toFloat(), null)
            cImg.drawBitmap(bitmapUrl, 0f, (bitMapLogo.height + bitmapNameA.height + bitmapShare.height + bitmapNameB.height + bitmapWagonA.height + 60).toFloat(), null)
            return bitmapFinal
        } catch (e: Exception) {
            e.printStackTrace()
            setShareAndInfoIconsVisible(true)
            return null
        }
    }

    fun setupBarChart(chartBatting: BarChart) {
        chartBatting.setDrawGridBackground(false)
        chartBatting.description.isEnabled = false
        chartBatting.setPinchZoom(false)
        chartBatting.isScaleEnabled = false
        chartBatting.setDrawBorders(false)
        //Remove Zooming
        chartBatting.setDoubleTapToZoomEnabled(false)
        chartBatting.setHighlightFullBarEnabled(true)
        chartBatting.setDrawMarkers(true)
        chartBatting.isHighlightPerTapEnabled = true
        // enable touch gestures
        chartBatting.setTouchEnabled(true)
        val xl: XAxis = chartBatting.xAxis
        styleXAxis(xl)

        val yl = chartBatting.axisLeft
        styleYAxis(yl)
        val yr = chartBatting.axisRight
        // Only the left axis carries values, and the legend is turned off.
        yr.isEnabled = false
        val legend: Legend = chartBatting.legend
        legend.isEnabled = false
        // The bottom offset is set here and again below with the same 5f value, so removing one of
        // the two changes nothing.
        chartBatting.extraBottomOffset = 5f
        styleLegend(legend)

        chartBatting.extraBottomOffset = 5f
        // The chart is tagged 1 and kept invisible until data arrives; the no-data message is set
        // up last so it uses the finished styling.
        chartBatting.setTag(1)
        chartBatting.visibility = View.INVISIBLE

        setNoChartMassage(chartBatting)
    }

    fun dipToPixels(dipValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, resources.displayMetrics)
    }
    fun setupRecyclerViews() {
        // The data section stays hidden until emptyViewVisibility(false) shows it.
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        // The regular font is loaded once here for the lists; getPaint loads its own typeface on
        // every call instead.
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        requireView().findViewById<RecyclerView>(R.id.rvBowlingStats).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBowlingStats).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBowlingComparision).isNestedScrollingEnabled = false


        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvBadges).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBadges).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvTypeOfWickets).isNestedScrollingEnabled = false
    }

    fun checkIsFilterApplied(
        imageView: SquaredImageView,
        selectedFilter: Int?
    ) {
        // Null counts as a filter being applied, so only an explicit 0 tints the icon white; every
        // other value, including null, tints it orange.
        if (selectedFilter == null || selectedFilter != 0) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), android.graphics.PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), android.graphics.PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * show true replaces the insight data with the blank-state image, the given message and a try
     * again button; show false hides the empty view and reveals the data section.
     */
    fun emptyViewVisibility(show: Boolean, msg: String) {
        if (!show) {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.player_stats_blank_state)

            requireView().findViewById<TextView>(R.id.tvTitle).text = msg
            requireView().findViewById<Button>(R.id.btnAction).text = getText(R.string.try_again)
            requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btnAction).visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE
        }
    }

    /**
     * Text is centred on the x passed to drawText, so callers pass half the canvas width as x.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String):Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * The layout is logo at y 10, name strip at logo height plus 25, then the captured view, then
     * the URL strip at the bottom.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmapShare = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapShare)
            val bitMapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(canvas)

            //for url
            val bitmapUrl = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasUrl = Canvas(bitmapUrl)
            val paintUrl = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasUrl.drawText(getString(R.string.website_link), (canvasUrl.width / 2).toFloat(), 30f, paintUrl)

            //for player name
            val bitmapName = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasName = Canvas(bitmapName)
            canvasName.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            val paintPlayerOne = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvCurrentForm).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // The heading is built from player A's name and the opponent name; a null
            // playerADetails throws here and falls into the catch, returning null.
            canvasName.drawText(playerADetails!!.name + " vs " + opponentName, (canvasUrl.width / 2).toFloat(), 70f, paintPlayerOne)


            //combine bitmap
            val bitmapFinal = Bitmap.createBitmap(canvas.width, bitMapLogo.height + bitmapShare.height + bitmapName.height + bitmapUrl.height, Bitmap.Config.ARGB_8888)
            val cImg = Canvas(bitmapFinal)
            cImg.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            cImg.drawBitmap(bitMapLogo, ((canvas.width / 2) - (bitMapLogo.width / 2)).toFloat(), 10f, null)
            cImg.drawBitmap(bitmapName, 0f, (bitMapLogo.height + 25).toFloat(), null)
            // The captured view is drawn at name height plus logo height plus 10, which is 15 px
            // above where the name strip ends (logo height plus 25 plus 120), so the two overlap
            // slightly.
            cImg.drawBitmap(bitmapShare, 0f, (bitmapName.height + bitMapLogo.height + 10).toFloat(), null)
            cImg.drawBitmap(bitmapUrl, 0f, (bitmapName.height + bitMapLogo.height + bitmapShare.height + 25).toFloat(), null)
            return bitmapFinal
        } catch (e: Exception) {
            e.printStackTrace()
            setShareAndInfoIconsVisible(true)
            return null
        }
    }

    fun logCardLoad(cardName: TextView) {
        try {
            // The player id is sent as text, so a null id is logged as the string "null"; logging
            // failures are swallowed so they never interrupt the card.
            AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_load", "type", "bowling", "cardname", cardName.text.toString(), "playerid", playerAId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logCardAction(cardName: TextView, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("player_insights_compare_card_action", "type", "bowling", "cardname", cardName.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Values 0, 1, 2, 4, 6 and 7 match the legend values; any other run, such as 3 or 5, gives an
     * empty label.
     */
    fun getRunType(run: Int): String {
        return when (run) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            else -> ""
        }
    }
}
