/*
 * Renders one story page showing the current user's weekly stats as a list and as a grouped
 * runs-versus-wickets bar chart, and lets the user share a captured image of it or save the story.
 * The JSON passed in the fragment arguments drives everything: initViews parses it and styles the
 * page, configureChart sets up the chart, and setData fills the texts, adapter and chart data.
 * Sharing hides the footer, may pass through a permission dialog and request, and then draws the
 * main layout into a bitmap with a hashtag strip and logo added. Save clicks and the app link come
 * from the parent StoryCommonFragmentKt.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.LastWeeKPerformanceAxisValueFormatter
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.home.adapter.LastWeekPerformanceAdapterKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.LastWeekPerformance
import com.norvirex.norvirex.model.LastWeekPerformanceChartData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.io.File
import java.util.Locale

import org.json.JSONObject

class StoryLastWeekPerformanceFragmentKt : Fragment() {
    /**
     * Raw story JSON parsed from the "filter_data_list" argument in initViews; setData reads it
     * with non-null assertions, so it must be set first.
     */
    var jsonObject: JSONObject? = null
    /**
     * The same JSON mapped by Gson in setData; it feeds both the stat list and the chart.
     */
    var lastWeekPerformance: LastWeekPerformance? = null
    /**
     * Text attached to the shared image: the story's share_text followed by the parent's app link.
     */
    private var shareText: String? = null
    /**
     * Created from assets in initViews before configureChart, because the axis styling and the
     * no-data paint copy it at that point.
     */
    private var typeface: Typeface? = null

    /**
     * Reset to empty by each share click; shareStory only starts a share when Utils.isEmptyString
     * accepts it.
     */
    private var shareFilePath: String? = ""
    var shareImage: File? = null

    companion object {
        /**
         * Takes no arguments, so the caller must still supply the "filter_data_list" string in the
         * arguments before the view is created.
         */
        fun newInstance(): StoryLastWeekPerformanceFragmentKt {
            return StoryLastWeekPerformanceFragmentKt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_last_week_performance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first because it parses the JSON and fills the page that the listeners
        // act on.
        initViews()

        setupListeners()
    }

    fun setupListeners() {
        view!!.findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            onShareClick(it)
        }

        // A swipe up on the footer opens the player insights screen for the current user; a swipe
        // down is only logged.
        view!!.findViewById<View>(R.id.viewFooter).setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    // Analytics failures are caught and printed so they never block the navigation
                    // that follows.
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Last Week Performance")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                val performanceIntent = Intent(activity, PlayerInsighsActivity::class.java)
                performanceIntent.putExtra("pro_from_tag", StoryDetailActivityKt::class.java.simpleName)
                // The signed-in user's id is read without a null check here, unlike setData, which
                // skips the profile block when there is no user.
                performanceIntent.putExtra("playerId", NorviRex.getInstance().currentUser.userId)
                startActivity(performanceIntent)
                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    AnalyticsTracker.getInstance(activity).logEvent("my_performance_for_you", "source", "last_week_performance_story",
                        "is_pro", "" + (NorviRex.getInstance().currentUser.isPro == 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after the slide animation call made right after startActivity, so both
                // transitions are requested for the same screen change.
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        view!!.findViewById<ImageView>(R.id.ivHart).setOnClickListener {
            onSaveClick(it)
        }
    }

    /**
     * Logs the event, then lets the parent toggle the saved state; the cast assumes the parent is
     * a StoryCommonFragmentKt, otherwise it throws ClassCastException.
     */
    private fun onSaveClick(it: View?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Last Week Performance")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
    }

    private fun onShareClick(it: View?) {
        // Cleared first so that shareStory accepts this request, and the footer is hidden so it is
        // left out of the captured image.
        shareFilePath = ""
        setFooterVisible(false)
        checkPermissionAndShare()
    }

    private fun loadLottieAnimation() {
        // The load runs from a delayed handler, so isAdded guards against a fragment that was
        // detached during the delay; load errors are ignored.
        if (isAdded) {
            try {
                Utils.setLottieAnimation(activity, view?.findViewById(R.id.lottieView), "https://media.example/android_resources/swipe_up_dark.json")
            } catch (ignored: Exception) {

            }
        }
    }

    @SuppressLint("NewApi")
    fun setData() {
        // optString and optInt return empty text and 0 for missing keys, so absent fields give
        // blank labels and a hidden, unfilled heart.
        view!!.findViewById<TextView>(R.id.tvTitle).text = jsonObject!!.optString("title")

        shareText = jsonObject!!.optString("share_text") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()

        view!!.findViewById<TextView>(R.id.tvHasTag).text = jsonObject!!.optString("hash_code")

        view!!.findViewById<TextView>(R.id.tvSeeMore).text = jsonObject!!.optString("bottom_text")

        // The heart only shows when is_story_save_enable is 1; is_story_save 1 picks the filled
        // icon, any other value the outline.
        view!!.findViewById<ImageView>(R.id.ivHart).visibility = if (jsonObject!!.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.ivHart).setImageResource(
                if (jsonObject!!.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)

        // Gson parses the same JSON into the model; statData must be non-null or the assertion on
        // the next line throws.
        lastWeekPerformance = Gson().fromJson(jsonObject.toString(), LastWeekPerformance::class.java)
        val lastWeekPerformanceAdapterKt = LastWeekPerformanceAdapterKt(R.layout.raw_last_week_performance_stat, lastWeekPerformance?.statData!!)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = lastWeekPerformanceAdapterKt

        val chart = view!!.findViewById<BarChart>(R.id.chartLastWeekPerformance)
        // ivArrowRight is passed so setupBarData can show it when there are more bars than fit in
        // the window.
        setupChart(chart, view!!.findViewById(R.id.ivArrowRight), lastWeekPerformance?.chartDatumForYous)

        // The profile photo and name are only filled when there is a signed-in user.
        val user = NorviRex.getInstance().currentUser
        if (user != null) {
            Utils.setImageFromUrl(
                    activity,
                    user.profilePhoto,
                    view!!.findViewById(R.id.ivProfilePhoto),
                    false,
                    false,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
            )
            view!!.findViewById<TextView>(R.id.tvName).text = user.name
        }
    }

    @SuppressLint("NewApi")
    fun initViews() {
        // Throws if the argument is missing, because getString returns null and JSONObject cannot
        // parse it.
        jsonObject = JSONObject(arguments!!.getString("filter_data_list"))

        view!!.findViewById<TextView>(R.id.tvHasTag).setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        view!!.findViewById<TextView>(R.id.tvSeeMore).setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        view!!.findViewById<ImageView>(R.id.ivAppIcon).imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        view!!.findViewById<ImageView>(R.id.ivShare).imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.dark_bold_text))

        view!!.findViewById<ImageView>(R.id.ivHart).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.ivHart).imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.dark_bold_text))

        // The swipe-up hint is made visible now, but its animation loads 500 ms later through the
        // handler below.
        view!!.findViewById<LinearLayout>(R.id.layLottie).visibility = View.VISIBLE
        Handler().postDelayed({
            loadLottieAnimation()
        }, 500)


        // Must come before configureChart and setData, since the axis and paint styling read this
        // field.
        typeface = Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_regular))
        //Chart for Last week performance
        val chart = view!!.findViewById<BarChart>(R.id.chartLastWeekPerformance)
        configureChart(chart!!)

        setData()

    }

    @SuppressLint("NewApi")
    fun configureChart(chart: BarChart) {
        chart.setDrawGridBackground(false)
        chart.description.isEnabled = false
        chart.setDrawBorders(false)
        chart.setPinchZoom(false)
        chart.isScaleEnabled = false
        chart.isDoubleTapToZoomEnabled = false
        chart.isHighlightFullBarEnabled = true
        chart.setDrawMarkers(true)
        chart.isHighlightPerTapEnabled = true
        chart.setTouchEnabled(true)

        val xAxis = chart.xAxis
        styleXAxis(xAxis)

        val leftAxis = chart.axisLeft
        styleYAxis(leftAxis)

        // Only the left axis carries the value range, and styleYAxis hides its labels, so no
        // numeric scale is drawn.
        chart.axisRight.isEnabled = false

        chart.legend.isEnabled = true
        chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER

        chart.extraBottomOffset = 5f

        chart.tag = 1

        //if chart have no data show
        setNoChartMassage(chart)
    }

    fun setNoChartMassage(mChart: Chart<*>) {
        // Styles the chart's info paint, which draws the no-data message when setupBarData leaves
        // the chart empty.
        val p = mChart.getPaint(Chart.PAINT_INFO)
        p.setTextSize(dipToPixels(16f)!!)
        p.color = resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    /**
     * Converts dp to pixels with the screen density; for example 16 dp at density 2.0 gives 32 px.
     */
    fun dipToPixels(dipValue: Float?): Float? {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue!!, metrics)
    }

    /**
     * Granularity 1 keeps one label per whole x step, matching one group of bars per week entry.
     */
    @SuppressLint("NewApi")
    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)
    }

    /**
     * Axis minimum 0 keeps bars rising from zero even when every value is large, and spaceTop
     * leaves 15% headroom above the tallest bar.
     */
    @SuppressLint("NewApi")
    fun styleYAxis(yAxis: YAxis) {
        yAxis.typeface = typeface
        yAxis.isEnabled = false
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(false)
        yAxis.textColor = resources.getColor(R.color.color_72797f)
        yAxis.axisMinimum = 0f
        yAxis.granularity = 1f
        yAxis.axisLineColor = resources.getColor(R.color.dark_gray)
        yAxis.setDrawAxisLine(false)

    }

    fun setupChart(chart: BarChart?, imageView: SquaredImageView?, list: java.util.ArrayList<LastWeekPerformanceChartData>?) {
        // The marker is bound to the chart so it can keep its popup inside the chart bounds.
        val mv = WormMarkerView(activity)
        mv.chartView = chart // For bounds control
        chart?.marker = mv

        val runEntries = ArrayList<BarEntry>()
        val wicketEntries = ArrayList<BarEntry>()


        // Each list item yields one run bar and one wicket bar at x = index + 1; the label string
        // stored with each entry is the data the marker can show. totalRuns and totalWickets must
        // be non-null.
        for (i in list!!.indices) {
            val xPosition = (i + 1).toFloat()

            runEntries.add(BarEntry(xPosition, list[i].totalRuns!!.toFloat(), "Runs : "+list[i].totalRuns))

            wicketEntries.add(BarEntry(xPosition, list[i].totalWickets!!.toFloat(), "Wickets : "+list[i].totalWickets))
        }

        // The formatter receives the same list, so axis labels follow the order of the entries.
        chart?.xAxis?.valueFormatter = LastWeeKPerformanceAxisValueFormatter(list)
        setupBarData(chart!!, imageView, runEntries, wicketEntries, 1f)
    }

    /**
     * Builds two coloured data sets, groups them side by side and limits the view to seven groups
     * at a time.
     */
    fun setupBarData(
            barChart: BarChart,
            imageView: SquaredImageView?,
            runEntries: ArrayList<BarEntry>,
            wicketEntries: ArrayList<BarEntry>,
            start: Float
    ) {
        // Clearing first drops the data and bar layout of any earlier call.
        barChart.clear()
        // Labels are centred because grouped bars sit on either side of each group's x position.
        barChart.xAxis.setCenterAxisLabels(true)

        // With both lists empty nothing is set, so the chart keeps showing its styled no-data
        // message.
        if (runEntries.size > 0 || wicketEntries.size > 0) {
            val barRunDataSet = BarDataSet(runEntries, getString(R.string.runs).uppercase(Locale.getDefault()))

            val barWicketDataSet = BarDataSet(wicketEntries, getString(R.string.wickets).uppercase(Locale.getDefault()))

            barRunDataSet.setDrawIcons(true)
            barWicketDataSet.setDrawIcons(true)

            barRunDataSet.setDrawValues(false)
            barWicketDataSet.setDrawValues(false)

            val data = BarData()

            val barHeight = .4f
            data.barWidth = barHeight
            barRunDataSet.color = Color.parseColor("#F9E4C2")
            barWicketDataSet.color = Color.parseColor("#8EDBCB")

            data.addDataSet(barRunDataSet)
            data.addDataSet(barWicketDataSet)

            barChart.data = data
            barChart.barData.barWidth =.4f
            barChart.xAxis.axisMinimum=start

            if (data.dataSets.size > 1) {
                // Group width = (barWidth + barSpace) × data sets + groupSpace = (0.4 + 0.03) × 2
                // + 0.14 = 1.0, so each group takes one x unit; with 7 entries and start 1 the
                // axis runs from 1 to 8.
                barChart.xAxis.axisMaximum =
                        start + barChart.barData.getGroupWidth(.14f, .03f) * if (runEntries.size > wicketEntries.size) runEntries.size else wicketEntries.size

                // Repositions the bars of both sets into groups starting at start, replacing the x
                // values set in setupChart.
                barChart.groupBars(start, .14f, .03f)
            }

            // Equal minimum and maximum fix the window at seven groups; longer data scrolls
            // horizontally.
            barChart.setVisibleXRangeMaximum(7F)
            barChart.setVisibleXRangeMinimum(7F)

            barChart.invalidate()


            // for animation of  chart
            barChart.animateXY(1500, 1500)

            // The arrow hints at scrolling and is shown only when some list has more than seven
            // entries, which is more than the window holds.
            imageView!!.visibility = if (runEntries.size > 7 || wicketEntries.size > 7) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns null when the capture fails, restoring the footer first; the caller passes the
     * result on to Utils.startShare as is.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // The bitmap matches the main layout's current size, so the layout must already be
            // measured; a width or height of 0 throws and lands in the catch.
            val returnedBitmap = Bitmap.createBitmap(view!!.findViewById<LinearLayout>(R.id.layMain).width, view!!.findViewById<LinearLayout>(R.id.layMain).height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            view!!.findViewById<LinearLayout>(R.id.layMain).draw(canvas)

            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // A 50 px high strip as wide as the image holds the hashtag, drawn centred with its
            // baseline at y = 30 in 40 px text.
            val hashTag = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val hashTagCanvas = Canvas(hashTag)

            val paint = getPaint(
                    R.color.black_text,
                    40f, getString(R.string.font_sourcesans_pro_regular)
            )
            hashTagCanvas.drawText(view!!.findViewById<TextView>(R.id.tvHasTag).text.toString(), 0 + (hashTagCanvas.width / 2).toFloat(), 30f, paint)
            // The strip is centred horizontally and placed so its bottom sits 20 px above the
            // logo's top edge, measured from the image bottom.
            canvas.drawBitmap(hashTag, (0 + (returnedBitmap.width / 2) - hashTag.width / 2).toFloat(), (0 + returnedBitmap.height - logo.height - hashTag.height - 20).toFloat(), null)

            // The logo is centred horizontally with its bottom edge 30 px above the bottom of the
            // image.
            canvas.drawBitmap(logo, (0 + (returnedBitmap.width / 2) - logo.width / 2).toFloat(), (0 + returnedBitmap.height - logo.height - 30).toFloat(), null)
            return returnedBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
        return null
    }


    /**
     * Loads the typeface from assets again on each call and resolves the colour resource,
     * returning a centred-text paint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tf = Typeface.createFromAsset(activity?.assets, typefaceName)
        val myPaint = Paint()
        myPaint.color = ContextCompat.getColor(activity!!, color)
        myPaint.textAlign = Paint.Align.CENTER
        myPaint.typeface = tf
        myPaint.textSize = fontSize
        return myPaint
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 102 is the request code used in onPermissionDialogClick; the permission is checked again
        // instead of reading grantResults.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                setFooterVisible(false)
                shareStory()
            } else {
                setFooterVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Shares the captured bitmap with shareText, and shows the footer again whether the share
     * starts or throws.
     */
    fun shareStory() {
        try {
            if (Utils.isEmptyString(shareFilePath)) {
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", shareText, true, "Story Daily Top Performer", "")
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    fun checkPermissionAndShare() {
        // Below API 23 there are no runtime permissions, so the share goes ahead at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) shareStory() else {
            if (ContextCompat.checkSelfPermission(
                            activity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                Utils.showNewPermission(
                        activity!!,
                        R.drawable.files_graphic,
                        getString(R.string.permission_title),
                        getString(R.string.file_permission_msg),
                        getString(R.string.im_ok),
                        getString(R.string.not_now),
                        View.OnClickListener { v -> onPermissionDialogClick(v) }, false
                )
                // The footer is restored while the permission dialog is shown; it is hidden again
                // once the permission is granted, before the layout is captured.
                setFooterVisible(true)
            } else {
                shareStory()
            }
        }
    }

    /**
     * The confirm button triggers the system permission request, whose answer arrives in
     * onRequestPermissionsResult; cancel only restores the footer.
     */
    private fun onPermissionDialogClick(view: View?) {
        when (view?.id) {
            R.id.btnAction -> {
                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102
                )
            }
            R.id.btnCancel -> {
                setFooterVisible(true)
            }
        }
    }

    /**
     * Called with false before a capture and with true afterwards; the footer also carries the
     * swipe-up listener.
     */
    fun setFooterVisible(bool: Boolean) {
        view!!.findViewById<View>(R.id.viewFooter)?.visibility = if (bool) View.VISIBLE else View.GONE
    }

    /**
     * Lets the story container update the heart icon; 1 shows the filled heart, any other value
     * the outline.
     */
    fun setSaveState(isStorySave: Int) {
        view!!.findViewById<ImageView>(R.id.ivHart).setImageResource(
                if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }
}
