package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    //<editor-fold desc="Instances variables">
    private var opponentName: String? = null
    internal var playingPositionDataPlayerA: List<PlayingPositionGraph>? = ArrayList()
    internal var playingPositionDataPlayerB: List<PlayingPositionGraph>? = ArrayList()
    var typesOfRunsAllPlayerA: BatsmanTypeOfRunsGraph? = null
    var typesOfRunsAllPlayerB: BatsmanTypeOfRunsGraph? = null
    var isWagonWheelShare: Boolean = false
    private var playerInsights: PlayerInsights? = null
    private var typeface: Typeface? = null
    internal var isShareOrSave: Boolean? = false
    private var playerId: Int? = null
    //</editor-fold>

    //<editor-fold desc="Instances view class variables">
    internal var statisticsAdapter: StatisticsAdapter? = null
    internal lateinit var shareView: View
    //</editor-fold>

    //<editor-fold desc="Methods">

    fun getShareBitmap(): Bitmap? {
        // Any failure (unmeasured view, missing view, null insights) is logged, the share views
        // are reset via updateShareViews(true) and null is returned.
        try {
            // using canvas
            val bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            //bind canvas with created bitmap
            val c = Canvas(bitmap)

            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // draw share view
            shareView.draw(c)

            // Bitmap 3 for the website link watermark
            val bitmap3 = Bitmap.createBitmap(c.width,80, Bitmap.Config.ARGB_8888)
            val canvas3 = Canvas(bitmap3)
            // Watermark for website link and other details
            val appPaintSub = getPaint(R.color.white, 40F, getString(R.string.font_sourcesans_pro_regular))
            // Drawn at x = width / 2 and baseline 30 inside an 80-pixel strip, so the text sits
            // near the top of the strip.
            canvas3.drawText(getString(R.string.website_link), (canvas3.width / 2).toFloat(), 30F, appPaintSub)

            // bitmap 4 for title dynamic playerA vs playerB
            val bitmap4 = Bitmap.createBitmap(c.width, 120, Bitmap.Config.ARGB_8888)
            val canvas4 = Canvas(bitmap4)
            canvas4.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // Paint for the title
            val appPaint = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvBattingPosition).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Text is drawn at half the width, so the paint from getPaint is expected to
            // centre-align it; playerInsights must already be set or this throws and the method
            // returns null.
            canvas4.drawText("${playerInsights!!.name} vs $opponentName", (canvas3.width / 2).toFloat(), 70F, appPaint)

            // Output height is logo + title strip + shared view + watermark strip; the fixed
            // offsets used when drawing below are not added, so the watermark strip can be cut off
            // at the bottom by up to 25 pixels.
            val newBitmap = Bitmap.createBitmap(bitmap.width, logoBitmap.height + bitmap.height + bitmap3.height + bitmap4.height, Bitmap.Config.ARGB_8888)
            val canvasNew = Canvas(newBitmap)
            canvasNew.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            // The logo is centred horizontally and drawn 10 pixels from the top; e.g. a 1080-wide
            // view with a 300-wide logo puts it at x = 390.
            canvasNew.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            // The title strip starts 25 pixels below the logo height; the shared view then starts
            // at logo + title + 10, so it overlaps the title strip by 15 pixels.
            canvasNew.drawBitmap(bitmap4, 0f, logoBitmap.height + 25f, null)
            canvasNew.drawBitmap(bitmap, 0f, logoBitmap.height + bitmap4.height + 10f, null)
            canvasNew.drawBitmap(bitmap3, 0f, logoBitmap.height + bitmap.height + bitmap4.height + 25f, null)
            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            updateShareViews(true)
        }
        return null
    }

    fun getWagonWheelShareBitmap(): Bitmap? {
        // The flag is cleared before any drawing, so it stays false even when building the bitmap
        // fails.
        isWagonWheelShare = false
        try {
            /*
             draw share view*/
            val shapeBmp = Bitmap.createBitmap(
                shareView.width,
                shareView.height, Bitmap.Config.ARGB_8888
            )
            //bind canvas with created bitmap
            shareView.draw(Canvas(shapeBmp))

            // The wagon wheel image of player B is rendered on its own at its current size; if it
            // has not been laid out yet its width or height is 0, createBitmap throws, and the
            // catch returns null.
            val bitmap = Bitmap.createBitmap(
                requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).width,
                requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).height, Bitmap.Config.ARGB_8888
            )
            //bind canvas with created bitmap
            val c = Canvas(bitmap)
            // draw wagon wheel view
            requireView().findViewById<View>(R.id.rawWagonWheelPlayerB).findViewById<WagonWheelImageView>(R.id.ivGround).draw(c)

            // top logo
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // Bitmap 3 for the website link watermark
            val bitmap3 = Bitmap.createBitmap(shapeBmp.width, 80, Bitmap.Config.ARGB_8888)
            val canvas3 = Canvas(bitmap3)

            // Watermark for website link and other details
            val appPaintSub = getPaint(R.color.white, 40F, getString(R.string.font_sourcesans_pro_regular))
            canvas3.drawText(getString(R.string.website_link), (canvas3.width / 2).toFloat(), 30F, appPaintSub)

            // bitmap 4 for player A title
            val bitmap4 = Bitmap.createBitmap(shapeBmp.width, 120, Bitmap.Config.ARGB_8888)
            val canvas4 = Canvas(bitmap4)
            canvas4.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // Paint for the titles
            val appPaint = getPaint(R.color.white, requireView().findViewById<TextView>(R.id.tvBattingPosition).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Both title strips reuse the position label's text size and take their text from the
            // on-screen player labels, so they match what the user sees.
            canvas4.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerA).text.toString(), (canvas3.width / 2).toFloat(), 70F, appPaint)


            // bitmap 5 for player B title
            val bitmap5 = Bitmap.createBitmap(shapeBmp.width, 120, Bitmap.Config.ARGB_8888)
            val canvas5 = Canvas(bitmap5)
            canvas5.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // canvas3's width is used for centring, which equals shareView's width, the same as
            // this strip's width.
            canvas5.drawText(requireView().findViewById<TextView>(R.id.tvWagonWheelPlayerB).text.toString(), (canvas3.width / 2).toFloat(), 70F, appPaint)

            // Height sums the logo, both title strips, the shared view, the wagon wheel, the
            // watermark strip and 25 extra pixels; the draw offsets below add up to 60 pixels of
            // gaps, so the last strip can be cropped.
            val newBitmap = Bitmap.createBitmap(shapeBmp.width, bitmap5.height + bitmap4.height + shapeBmp.height + logoBitmap.height + bitmap.height + bitmap3.height + 25, Bitmap.Config.ARGB_8888)
            val canvasNew = Canvas(newBitmap)
            canvasNew.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            canvasNew.drawBitmap(logoBitmap, (shapeBmp.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            canvasNew.drawBitmap(bitmap4, 0f, logoBitmap.height + 25f, null)
            // Each following layer is placed below the previous ones using fixed gaps (35, 40, 50,
            // 60) on top of the summed heights, so changing one gap shifts every layer after it.
            canvasNew.drawBitmap(shapeBmp, 0f, logoBitmap.height + bitmap4.height + 35f, null)
            canvasNew.drawBitmap(bitmap5, 0f, logoBitmap.height + bitmap4.height + shapeBmp.height + 40f, null)
            canvasNew.drawBitmap(bitmap, 0f, logoBitmap.height + bitmap4.height + shapeBmp.height + bitmap5.height + 50f, null)
            canvasNew.drawBitmap(bitmap3, 0f, logoBitmap.height + bitmap4.height + shapeBmp.height + bitmap5.height + bitmap.height + 60f, null)
            return newBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            updateShareViews(true)
        }
        return null
    }

    /**
     * Maps a run value to its label; 7 stands for dismissals, and 3, 5 and anything else give an
     * empty string.
     */
    fun getRunType(run: Int): String {
        when (run) {
            0 -> {
                return getString(R.string.zeores)
            }
            1 -> {
                return getString(R.string.singles)
            }
            2 -> {
                return getString(R.string._2s)
            }
            4 -> {
                return getString(R.string.fours_label)
            }
            6 -> {
                return getString(R.string.sixes)
            }
            7 -> {
                return getString(R.string.outs)
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * Touch stays on so bars can be tapped and highlighted, while zoom and scale are off so the
     * axes stay fixed.
     */
    fun setupBarChart(chart: BarChart?) {
        // The chart must not be null; a null argument throws here.
        chart!!.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setTouchEnabled(true)
        val xAxis = chart.xAxis
        styleXAxis(xAxis)
        val leftAxis = chart.axisLeft
        styleYAxis(leftAxis)
        chart.axisRight.isEnabled = false
        chart.legend.isEnabled = false
        chart.setExtraBottomOffset(5f)
        // Tag 1 and INVISIBLE mark the chart as not yet filled with data until that data arrives.
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * The insight data container stays hidden until the data arrives; nested scrolling is turned
     * off on the lists inside the scrolling page so they scroll with it.
     */
    fun setupRecyclerViews() {
        requireView().findViewById<LinearLayout>(R.id.lnrInsightData).visibility = View.GONE

        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))

        requireView().findViewById<RecyclerView>(R.id.rvBattingStats).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBattingStats).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvPlayarALastMatches).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvPlayarBLastMatches).isNestedScrollingEnabled = false

        // Awards are laid out in three columns.
        requireView().findViewById<RecyclerView>(R.id.rvAwards).layoutManager = GridLayoutManager(requireActivity(), 3)
        requireView().findViewById<RecyclerView>(R.id.rvAwards).isNestedScrollingEnabled = false

        // Badges scroll sideways in a single row.
        requireView().findViewById<RecyclerView>(R.id.rvBadges).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvBadges).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.rvOutTypes).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvOutTypes).isNestedScrollingEnabled = false

        requireView().findViewById<RecyclerView>(R.id.recyclePlayerABatsmenVsBowling).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclePlayerBBatsmenVsBowling).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }

    fun setupLineChart(chart: LineChart?) {

        // The chart must not be null; a null argument throws here.
        chart!!.setDrawGridBackground(false)
        val description = chart.description
        description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setTouchEnabled(true)
        // Dragging stays on while scaling is off, so a long series can be scrolled without
        // changing its zoom.
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.isDoubleTapToZoomEnabled = false
        val xAxis = chart.xAxis
        styleXAxis(xAxis)
        val leftAxis = chart.axisLeft
        styleYAxis(leftAxis)
        chart.axisRight.isEnabled = false
        val l = chart.legend
        l.isEnabled = false
        chart.setExtraBottomOffset(5f)
        // The legend is styled even though it is disabled, so turning it back on keeps the same
        // look.
        styleLegend(l)
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }




    /**
     * A missing view or failed logging is caught and only printed, so analytics never interrupts
     * loading a card; playerId is sent as the string "null" when not set.
     */
    fun logCardLoad(view: TextView?) {
        try {
            val firebase = AnalyticsTracker.getInstance(activity)
            firebase.logEvent(
                "player_insights_compare_card_load",
                "type",
                "batting",
                "cardname",
                view!!.text.toString(),
                "playerid",
                playerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same fail-silent rule as logCardLoad; the card name comes from the given view's current
     * text.
     */
    fun logCardAction(view: TextView?, action: String) {
        try {
            val firebase = AnalyticsTracker.getInstance(activity)
            firebase.logEvent(
                "player_insights_compare_card_action",
                "type",
                "batting",
                "cardname",
                view!!.text.toString(),
                "actiontype",
                action
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //</editor-fold>
}
