/*
 * Shows a story card with the current user's last-week performance: a header, a list of stats and
 * a grouped bar chart of runs and wickets, all filled from a JSON string passed in the arguments.
 * onCreateView inflates the binding, then onViewCreated calls initViews, which styles the footer,
 * loads the typeface, configures the chart and runs bindStoryData → bindChart → populateChart, and
 * then bindListeners. Tapping share hides the footer, renders layMain into a bitmap with the
 * hashtag and logo drawn on top, and hands it to the share sheet. Swiping up opens the player
 * insights screen, and the heart button defers to the parent StoryDetailFragment2.
 */
package app.story

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.binding.StoryLastWeekPerformanceBinding
import com.norvirex.norvirex.chart.WormMarkerView
import app.chart.LabelValueFormatter
import logging.Logger
import utils.AppUtils

import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.home.adapter.LastWeekPerformanceAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.LastWeekPerformance
import com.norvirex.norvirex.model.LastWeekPerformanceChartData
import com.norvirex.norvirex.story.StoryDetailActivityKt
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson

import java.util.Locale

import org.json.JSONObject

class LastWeekPerformanceFragment : Fragment() {

    /**
     * Built in bindStoryData from "share_text" plus the parent's separator, and passed as the text
     * part of the shared image.
     */
    private var shareText: String? = null
    /**
     * Stays null until the share button is tapped, when it is set to an empty string; shareImage
     * checks it before sharing.
     */
    private var filterTag: String? = null
    /**
     * The parsed "filter_data_list" argument, set in initViews; bindStoryData dereferences it with
     * !!, so it must not be called first.
     */
    private var storyData: JSONObject? = null
    /**
     * The same JSON as storyData, mapped by Gson; it supplies the stat list and the chart data.
     */
    private var performance: LastWeekPerformance? = null
    /**
     * Loaded in initViews before configureChart, because the axis and info-paint setup read this
     * field.
     */
    private var typeface: Typeface? = null
    /**
     * Non-null only between onCreateView and onDestroyView; most access uses safe calls, so late
     * callbacks do nothing once it is cleared.
     */
    private var binding: StoryLastWeekPerformanceBinding? = null

    companion object

    /**
     * Runs 500 ms after initViews; the isAdded check skips loading when the fragment has been
     * detached in the meantime, and any loading error is swallowed.
     */
    fun showSwipeHint() {
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(
                    activity,
                    binding?.viewFooter?.lottieView,
                    "https://media.app.example/android_resources/swipe_up_dark.json"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The footer is hidden first so the capture does not include it. Setting filterTag to an empty
     * string makes shareImage share the card, then show the footer again.
     */
    private val onHideClick = View.OnClickListener {
        filterTag = ""
        setShareVisible(false)
        onShare()
    }

    /**
     * Logs the analytics event, then lets the parent toggle the saved state; a failed log does not
     * stop the toggle.
     */
    private val onCloseClick = View.OnClickListener {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Last Week Performance")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryDetailFragment2).toggleSaveStory()
    }

    /**
     * The "filter_data_list" argument must be a JSON object string, or the JSONObject constructor
     * throws before any view is touched.
     */
    fun initViews() {
        storyData = JSONObject(requireArguments().getString("filter_data_list"))
        binding?.viewFooter?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views_dark,
            0,
            0
        )
        binding?.viewFooter?.appIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.viewFooter?.share?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        // Hidden for now; bindStoryData shows it again only when "is_story_save_enable" is 1.
        binding?.viewFooter?.heart?.visibility = View.GONE
        binding?.viewFooter?.heart?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )

        binding?.viewFooter?.layLottie?.visibility = View.VISIBLE
        Handler().postDelayed({
            showSwipeHint()
        }, 500)

        // Must be set before configureChart, because configureXAxis, configureYAxis and
        // applyChartStyle copy this field into the chart.
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
        )
        // The chart view is asserted non-null, so this runs only while the binding is present,
        // which onViewCreated guarantees.
        configureChart(binding?.chartLastWeekPerformance!!)
        bindStoryData()
    }

    /**
     * Wires the footer's share button, its swipe gestures and the heart button; onViewCreated
     * calls it after initViews.
     */
    fun bindListeners() {
        binding?.viewFooter?.share?.setOnClickListener(onHideClick)
        // Swipe detection sits on the footer root only, so swipes elsewhere on the card are not
        // handled here.
        binding?.viewFooter?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Last Week Performance")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.log("onSwipeTop")
                // Opens the insights screen for the signed-in user, tagging the source with the
                // story activity's simple class name.
                val intent = Intent(activity, PlayerInsighsActivity::class.java)
                intent.putExtra("pro_from_tag", StoryDetailActivityKt::class.java.simpleName)
                intent.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
                try {
                    // is_pro is sent as the string "true" or "false", derived from whether isPro
                    // equals 1.
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "my_performance_for_you",
                        "source",
                        "last_week_performance_story",
                        "is_pro",
                        "" + (NorviRex.getInstance().currentUser.isPro == 1)
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                AppUtils.applyActivityTransition(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.log("onSwipeBottom")
            }
        })
        binding?.viewFooter?.heart?.setOnClickListener(onCloseClick)
    }

    /**
     * Converts density-independent pixels to pixels, e.g. 16 dp at density 2.0 gives 32 px; a null
     * argument throws because of the !!.
     */
    fun dpToPx(dp: Float?): Float? {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp!!, metrics)
    }

    /**
     * The color argument is a resource id resolved through ContextCompat; centered alignment makes
     * the x passed to drawText the middle of the text.
     */
    fun createPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = textSize
        return paint
    }

    /**
     * Renders layMain as currently laid out, so the footer must already be hidden; if the view has
     * zero width or height, createBitmap throws, the footer is restored and null is returned.
     */
    fun captureShareImage(): Bitmap? {
        return try {
            val cacheWidth = binding?.layMain?.width ?: 0
            val cacheHeight = binding?.layMain?.height ?: 0
            val b = Bitmap.createBitmap(cacheWidth, cacheHeight, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            binding?.layMain?.draw(c)

            // Hashtag line and app logo are drawn at the bottom of the captured view
            val drawableLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // A 50 px band as wide as the capture holds the hashtag, drawn centered with its
            // baseline 30 px from the band's top.
            val tagBitmap = Bitmap.createBitmap(c.width, 50, Bitmap.Config.ARGB_8888)
            val canvasName = Canvas(tagBitmap)
            val nameFace = getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            val tagPaint = createPaint(com.tenbis.library.R.color.black_text, 40.0f, nameFace)
            canvasName.drawText(
                binding?.viewFooter?.tvHasTag?.text.toString(),
                (canvasName.width / 2).toFloat(), 30.0f, tagPaint
            )

            // Both overlays are centered horizontally and anchored from the bottom; for a 1000 px
            // tall capture and a 100 px logo, the tag band starts at y=830 and the logo at y=870.
            c.drawBitmap(
                tagBitmap,
                (b.width / 2 - tagBitmap.width / 2).toFloat(),
                b.height - drawableLogo.height - tagBitmap.height - 20.toFloat(),
                null
            )
            c.drawBitmap(
                drawableLogo,
                (b.width / 2 - drawableLogo.width / 2).toFloat(),
                b.height - drawableLogo.height - 30.toFloat(),
                null
            )
            b
        } catch (e: Exception) {
            e.printStackTrace()
            setShareVisible(true)
            null
        }
    }

    fun shareImage() {
        try {
            // Sharing happens only when filterTag is empty; the footer is restored in every
            // path.
            if (AppUtils.isEmptyString(filterTag)) {
                // captureShareImage runs here, after onHideClick has hidden the footer, so the
                // footer is not in the image.
                AppUtils.shareImage(
                    activity,
                    captureShareImage(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    "Story Daily Top Performer",
                    ""
                )
            }
            setShareVisible(true)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setShareVisible(true)
        }
    }

    /**
     * Entry point used by onHideClick; it only delegates to shareImage.
     */
    fun onShare() {
        shareImage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoryLastWeekPerformanceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding releases the view tree; calls that use !! on it, such as
     * configureChart's caller, would throw after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindListeners()
    }

    /**
     * Turns off zooming and scaling but keeps taps, so a tapped bar is highlighted across the full
     * group and shows the marker set in bindChart.
     */
    fun configureChart(chart: BarChart) {
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)
        val xAxis = chart.xAxis
        configureXAxis(xAxis)
        val leftAxis = chart.axisLeft
        configureYAxis(leftAxis)
        val rightAxis = chart.axisRight
        // The left axis is also disabled in configureYAxis, so no value axis is drawn; only the x
        // labels and legend remain.
        rightAxis.isEnabled = false
        val legend = chart.legend
        legend.isEnabled = true
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        chart.extraBottomOffset = 5f
        chart.tag = 1
        applyChartStyle(chart)
    }

    /**
     * The info paint draws the chart's no-data message; its 16 dp size is converted to pixels
     * through dpToPx.
     */
    fun applyChartStyle(chart: Chart<*>) {
        chart.getPaint(Chart.PAINT_INFO).run {
            textSize = dpToPx(16f)!!
            color = resources.getColor(com.tenbis.library.R.color.color_72797f)
            typeface = this@LastWeekPerformanceFragment.typeface
        }
    }

    fun configureXAxis(axis: XAxis) {
        axis.typeface = typeface
        axis.textSize = 12f
        axis.granularity = 1f
        axis.position = XAxis.XAxisPosition.BOTTOM
        axis.textColor = resources.getColor(com.tenbis.library.R.color.color_72797f)
        axis.axisLineColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axis.setDrawAxisLine(false)
        axis.setDrawGridLines(false)
    }

    fun configureYAxis(axis: YAxis) {
        axis.typeface = typeface
        // Although it is hidden, this axis still controls scaling: minimum 0 keeps bars rising
        // from zero, and spaceTop adds 15 percent headroom above the tallest bar.
        axis.isEnabled = false
        axis.setLabelCount(8, false)
        axis.textSize = 12f
        axis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axis.spaceTop = 15f
        axis.gridColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axis.setDrawGridLines(false)
        axis.textColor = resources.getColor(com.tenbis.library.R.color.color_72797f)
        axis.axisMinimum = 0f
        axis.granularity = 1f
        axis.axisLineColor = resources.getColor(com.tenbis.library.R.color.dark_gray)
        axis.setDrawAxisLine(false)
    }

    fun populateChart(
        chart: BarChart,
        arrowSymbol: SquaredImageView?,
        barArrayList: ArrayList<BarEntry>,
        barArrayListWicker: ArrayList<BarEntry>,
        start: Float
    ) {
        // Clearing first drops any previous data; when both lists are empty the chart stays empty
        // and the arrow's visibility is left unchanged.
        chart.clear()
        chart.xAxis.setCenterAxisLabels(true)
        if (barArrayList.size > 0 || barArrayListWicker.size > 0) {
            // Legend labels come from string resources, upper-cased with the device locale.
            val barDataSet1 = BarDataSet(barArrayList, getString(R.string.runs).uppercase(Locale.getDefault()))
            val barDataSet2 =
                BarDataSet(barArrayListWicker, getString(R.string.wickets).uppercase(Locale.getDefault()))
            barDataSet1.setDrawIcons(true)
            barDataSet2.setDrawIcons(true)
            barDataSet1.setDrawValues(false)
            barDataSet2.setDrawValues(false)
            val barData = BarData()
            // With bar width 0.4, bar space 0.03 and group space 0.14, one group spans
            // (0.4+0.03)×2+0.14 = 1.0 x unit, so each day takes exactly one unit.
            barData.barWidth = 0.4f
            barDataSet1.setColor(Color.parseColor("#F9E4C2"))
            barDataSet2.setColor(Color.parseColor("#8EDBCB"))
            barData.addDataSet(barDataSet1)
            barData.addDataSet(barDataSet2)
            chart.data = barData
            chart.barData.setBarWidth(0.4f)
            chart.xAxis.axisMinimum = start
            if (barData.dataSets.size > 1) {
                // The axis ends after the longer list, e.g. start 1 and 7 entries gives a maximum
                // of 1 + 1.0×7 = 8.
                chart.xAxis.axisMaximum =
                    start + chart.barData.getGroupWidth(0.14f, 0.03f) * (if (barArrayList.size > barArrayListWicker.size) barArrayList.size else barArrayListWicker.size)
                // groupBars moves the entries from their integer x values into side-by-side pairs
                // starting at start.
                chart.groupBars(start, 0.14f, 0.03f)
            }
            // Fixing the visible range at 7 shows seven groups at a time; with more entries the
            // chart scrolls horizontally and the arrow below is shown.
            chart.setVisibleXRangeMaximum(7f)
            chart.setVisibleXRangeMinimum(7f)
            chart.invalidate()
            chart.animateXY(1500, 1500)
            // Asserted non-null, so a caller must always supply the arrow view when data is
            // present.
            arrowSymbol!!.visibility =
                if (barArrayList.size > 7 || barArrayListWicker.size > 7) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills the header, footer, stat list and chart from storyData; missing keys give "" from
     * optString and 0 from optInt, so the heart shows only when the flag is exactly 1.
     */
    fun bindStoryData() {
        binding?.tvTitle?.text = storyData!!.optString("title")
        // The share text depends on the parent being a StoryDetailFragment2; any other parent
        // throws a ClassCastException.
        shareText = storyData!!.optString("share_text") + (parentFragment as StoryDetailFragment2).separator
        binding?.viewFooter?.tvHasTag?.text = storyData!!.optString("hash_code")
        binding?.viewFooter?.tvSeeMore?.text = storyData!!.optString("bottom_text")
        binding?.viewFooter?.heart?.visibility = if (storyData!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        binding?.viewFooter?.heart?.setImageResource(if (storyData!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        // An empty or missing "total_views" hides the view counter instead of showing a blank
        // label.
        binding?.viewFooter?.tvViews?.visibility = if (storyData!!.optString("total_views").isNotEmpty()) View.VISIBLE else View.GONE
        binding?.viewFooter?.tvViews?.text = storyData!!.optString("total_views").toString()

        // The JSON is mapped a second time into the model; a missing stat list throws on the !!
        // below.
        performance = Gson().fromJson<LastWeekPerformance>(storyData.toString(), LastWeekPerformance::class.java)
        val statDataList = performance?.statData
        val adapter = LastWeekPerformanceAdapterKt(R.layout.raw_last_week_performance_stat, statDataList!!)
        binding?.recyclerView?.adapter = adapter
        bindChart(binding?.chartLastWeekPerformance, binding?.ivArrowRight, performance?.chartDatumForYous)
        val currentUser = NorviRex.getInstance().currentUser
        // The photo and name are filled only when a user is signed in; otherwise those views keep
        // their layout defaults.
        if (currentUser != null) {
            val profilePhoto = currentUser.profilePhoto
            AppUtils.loadImage(
                activity,
                profilePhoto,
                binding?.ivProfilePhoto,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
            binding?.tvName?.text = currentUser.name
        }
    }

    /**
     * Builds one runs entry and one wickets entry per day, with x starting at 1, and attaches a
     * "Runs : n" or "Wickets : n" label to each entry as its data.
     */
    fun bindChart(
        chart: BarChart?,
        arrowSymbol: SquaredImageView?,
        chartData: ArrayList<LastWeekPerformanceChartData>?
    ) {
        val mv: MarkerView = WormMarkerView(activity)
        mv.chartView = chart
        chart?.setMarker(mv)
        val barEntriesRuns = ArrayList<BarEntry>()
        val barEntriesWickets = ArrayList<BarEntry>()
        // Null chart data, or a null total for any day, throws because of the !! assertions.
        for (i in 0 until chartData!!.size) {
            barEntriesRuns.add(
                BarEntry(
                    (i + 1).toFloat(),
                    chartData[i].totalRuns!!.toFloat(),
                    "Runs : " + chartData[i].totalRuns
                )
            )
            barEntriesWickets.add(
                BarEntry(
                    (i + 1).toFloat(),
                    chartData[i].totalWickets!!.toFloat(),
                    "Wickets : " + chartData[i].totalWickets
                )
            )
        }
        // Labels are looked up from the same list, so the label positions match the entry indices.
        chart?.xAxis?.valueFormatter = LabelValueFormatter(chartData)
        populateChart(chart!!, arrowSymbol, barEntriesRuns, barEntriesWickets, 1f)
    }

    /**
     * Shows the filled heart for 1 and the outline for any other value; it does nothing once the
     * view is destroyed.
     */
    fun updateSaveIcon(isSubscribed: Int) {
        binding?.let {
            binding?.viewFooter?.heart?.setImageResource(if (isSubscribed == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        }
    }

    /**
     * Used to hide the footer before capture and to restore it on every share path, including
     * failures.
     */
    fun setShareVisible(isVisible: Boolean) {
        binding?.viewFooter?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
