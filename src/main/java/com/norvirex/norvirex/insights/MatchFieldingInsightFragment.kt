/*
 * Shows a match's fielding insights in four list cards (dropped catches, brilliant catches, runs
 * lost, runs saved) and a fielding wagon wheel, each filled from its own API request for matchId.
 * Dropped catches load at once. The other sections start with tag 1, and a scroll listener
 * requests each one the first time it is fully on screen, then sets its tag to 0 so it loads only
 * once. onStop cancels the requests, closes their dialogs and re-arms sections that still have no
 * data; onStart replays the scroll check to load them again. Share clicks pick a view and its
 * texts, hide the icons, check storage permission and pass shareBitmap to a share sheet, while the
 * wagon wheel is narrowed by inning through a filter dialog and by legend code through the legend
 * list.
 */
package com.norvirex.norvirex.insights

import kotlinx.android.synthetic.main.include_wagon_wheel.layTopCenter
import kotlinx.android.synthetic.main.include_wagon_wheel.layTop
import kotlinx.android.synthetic.main.include_wagon_wheel.layEmptyView
import kotlinx.android.synthetic.main.include_wagon_wheel.layCenter
import kotlinx.android.synthetic.main.include_wagon_wheel.layBottomWagon
import kotlinx.android.synthetic.main.include_wagon_wheel.layBottomCenter
import kotlinx.android.synthetic.main.include_wagon_wheel.ivGround
import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FieldingInsightsData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.scorecard.RunTypeAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_match_fielding_insights.*

class MatchFieldingInsightFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    // Match that every request asks for; initViews reads it from the activity intent's "match_id"
    // extra, and it is 0 when the extra is absent.
    internal var matchId: Int = 0
    // Regular font loaded once in initViews and applied to every tooltip's text.
    private var typeface: Typeface? = null
    // Parsed dropped-catch response, null until that load succeeds; onStart reloads the section
    // only while this is null, and its helpVideo feeds the video button.
    private var droppedCatchData: MatchFieldingInsihgtsModel? = null
    // The brilliant-catch, runs-lost and runs-saved responses follow the same rule: each is null
    // until loaded, and while it is null onStop re-arms the section's tag so the section is
    // requested again.
    private var brilliantCatchData: MatchFieldingInsihgtsModel? = null
    private var runsLostData: MatchFieldingInsihgtsModel? = null
    private var runsSavedData: MatchFieldingInsihgtsModel? = null
    // Every successful response handler assigns a fresh instance here before parsing, so this is
    // initialised only after some load has succeeded.
    internal lateinit var gson: Gson
    // Last parsed wagon wheel response; it supplies the wagon wheel share texts and the title
    // logged with filter actions, and while it is null onStop re-arms the wagon wheel section.
    internal var playerWagonWheelData: PlayerWagonWheelData? = null
    // Help icon whose tooltip is showing; the tooltip callbacks tint it green on show, then
    // restore the gray icon and clear this field on hide.
    private var tooltipImageView: SquaredImageView? = null
    // Each share click sets the title and text right before startShare; the title also goes to the
    // share sheet as the content name and to analytics as the insight name.
    private var shareTitle: String? = null
    private var shareText: String? = null
    // Unfiltered wagon wheel entries from the latest response; filterWagonWheel always starts from
    // this list, so narrowing again never loses entries.
    private var wagonWheelData: List<WagonWheelDataItem>? = null
    // Inning filter options; populateWagonWheelData always puts an "All" entry with id "-1" at
    // index 0.
    private var filterList = ArrayList<FilterModel>()
    // Index into filterList chosen in the filter dialog, with 0 meaning "All". Example: if the
    // server sends two inning options, index 2 picks the second one.
    private var selectedFilter = 0
    // View captured by shareBitmap; it must be set before shareBitmap is read, and each share
    // click sets it first.
    internal lateinit var shareView: View
    // Kept so onDestroyView can remove this same listener instance and onStart can run the
    // visibility check without a scroll.
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    // True only between onStop and the next onStart, so the first start after creation does not
    // repeat the loads begun in initViews.
    private var reloadOnStart = false
    // Progress dialogs of the loads under way: a load cancelled in onStop never calls back to hide its own.
    private val loadDialogs = ArrayList<android.app.ProgressDialog?>()

    // Stacks four parts, top to bottom, on a dark_bold_text background: the logo 10 px from the
    // top, an 80 px dark gray header strip holding the insight menu title, a capture of shareView
    // at its laid-out size, and an 80 px strip holding the website link. A new bitmap is built on
    // every read, and null is returned when any step throws.
    val shareBitmap: Bitmap?
        get() {
            try {
                // The capture is exactly shareView's current size; a view with zero width or
                // height makes createBitmap throw, which lands in the catch below and yields null.
                val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                shareView.draw(canvas)
                // Height in pixels shared by the header strip and the link strip.
                val appLink = 80
                val salesLinkBitmap = Bitmap.createBitmap(canvas.width, appLink, Bitmap.Config.ARGB_8888)

                val textPaint = getPaint(
                    R.color.white,
                    40f,
                    getString(R.string.font_sourcesans_pro_regular)
                )
                val salesLinkCanvas = Canvas(salesLinkBitmap)
                // The paint centres text, so x is the strip's midpoint, and the baseline sits at
                // 80 / 2 - 10 = 30 px. This strip gets no fill of its own, so the final background
                // colour shows behind the link.
                salesLinkCanvas.drawText(getString(R.string.website_link), (salesLinkCanvas.width / 2).toFloat(), appLink / 2 - 10.toFloat(), textPaint)
                val headerBitmap = Bitmap.createBitmap(canvas.width, appLink, Bitmap.Config.ARGB_8888)
                val headerCanvas = Canvas(headerBitmap)
                val defaultColor = ContextCompat.getColor(activity!!, R.color.dark_gray)
                // Unlike the link strip, the header strip is filled with its own colour.
                headerCanvas.drawColor(defaultColor)

                // The header text takes the on-screen dropped-catch title's size in pixels; its
                // baseline at 70 sits near the strip's 80 px bottom.
                val headerPaint = getPaint(
                    R.color.white,
                    tvDroppedCatchTitle.textSize,
                    getString(R.string.font_sourcesans_pro_semibold)
                )
                headerCanvas.drawText(getString(R.string.menu_match_insight), (salesLinkCanvas.width / 2).toFloat(), 70f, headerPaint)
                val padding = 25
                // Total height is the view, plus both 80 px strips, plus the logo and its 10 px top
                // margin. For example, a 1000 px view and a 100 px logo give 1000 + 80 + 100 + 80 +
                // 10 = 1270 px.
                val builderAll =
                    Bitmap.createBitmap(bitmap.width, bitmap.height + headerBitmap.height + logo.height + salesLinkBitmap.height + 10, Bitmap.Config.ARGB_8888)
                val comboImage = Canvas(builderAll)
                val bgColor = ContextCompat.getColor(activity!!, R.color.dark_bold_text)
                // The background is filled first, so transparent pixels in the logo, the capture
                // and the link strip show this colour.
                comboImage.drawColor(bgColor)
                // Centres the logo horizontally. Example: a 1080 px wide capture and a 200 px logo
                // give x = 540 - 100 = 440.
                comboImage.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
                comboImage.drawBitmap(headerBitmap, 0f, (logo.height + 10).toFloat(), null)
                // The view capture starts right under the header, at logo height + 10 + 80.
                comboImage.drawBitmap(bitmap, 0f, (headerBitmap.height + logo.height + 10).toFloat(), null)
                // The link strip is placed right at the end of the logo (drawn 10 px down), header
                // and view heights added together.
                comboImage.drawBitmap(salesLinkBitmap, 0f, (headerBitmap.height + logo.height + bitmap.height + 10).toFloat(), null)
                return builderAll
            } catch (ex: Exception) {
                ex.printStackTrace()
                // startShare hid the card icons before capture; turning them back on here keeps
                // them from staying hidden when rendering fails.
                setShareIconsVisible(true)
            }

            return null
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_fielding_insights, container, false)
    }


    // The synthetic view properties resolve through the fragment's view, so setup waits until that
    // view exists.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
    }

    // Starts the dropped-catch load right away. It then tags the three lower sections and the
    // wagon wheel as not yet requested and installs the scroll listener that loads each of them
    // once it is fully visible.
    fun initViews() {
        matchId = activity!!.intent.getIntExtra("match_id", 0)
        typeface = Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_regular))
        loadDroppedCatch()
        // INVISIBLE keeps each section's layout space, so it can scroll into view and pass
        // isViewFullyVisible before its data arrives.
        layBrilliantCatch.visibility = View.INVISIBLE
        layRunsLost.visibility = View.INVISIBLE
        layRunsSaved.visibility = View.INVISIBLE
        // Tag 1 means "not yet requested". isViewFullyVisible sets it to 0 when it fires, and
        // onStop sets it back to 1 for sections that still have no data.
        layBrilliantCatch.tag = 1
        layRunsLost.tag = 1
        layRunsSaved.tag = 1
        layWagonWheel.tag = 1
        // Runs on every scroll of nestedScrollView and once from onStart. Each check both tests
        // and consumes a section's tag, so a section makes at most one request per arming.
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            // Here `view` is the fragment's root view; it is null once that view is destroyed and
            // the section views are gone.
            if (view == null) return@OnScrollChangedListener
            val scrollBounds = Rect()
            nestedScrollView!!.getHitRect(scrollBounds)

            if (isViewFullyVisible(layBrilliantCatch)) {
                loadBrilliantCatch()
            }

            if (isViewFullyVisible(layRunsLost)) {
                loadMissedRuns()
            }

            if (isViewFullyVisible(layRunsSaved)) {
                loadSavedRuns()
            }

            if (isViewFullyVisible(layWagonWheel)) {
                // "-1" asks for the wagon wheel with no inning filter, the same id as the "All"
                // option.
                loadWagonWheelData("-1")
            }
        }
        nestedScrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    // Wires the wagon wheel filter and legend, each card's share and info icons, and the help
    // video button. The handlers read the current data fields at click time, not at wiring time.
    fun setupClickListeners() {
        // Filter click
        ivFilterWagonWheel.setOnClickListener { view -> onFilterClick(view) }

        // Legend rows come from populateWagonWheelData, where row 0 is always the "All" entry. Row
        // 0 maps to "-1" (no legend filter); any other row passes its type, which filterWagonWheel
        // compares with "DC", "BC", "RL" and "RS".
        recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (position == 0) {
                    filterWagonWheel("-1")
                } else {
                    val item = adapter.data[position] as StatesModel
                    filterWagonWheel(item.type!!)
                }
            }
        })

        ivShareDroppedCatch.setOnClickListener { view ->
            onDroppedCatchShareClick(view)
        }

        ivInfoDroppedCatch.setOnClickListener { view ->
            onDroppedCatchInfoClick(view)
        }

        // Share logic
        ivShareBrilliantCatch.setOnClickListener { view ->
            onBrilliantCatchShareClick(view)
        }

        // Info logic
        ivInfoBrilliantCatch.setOnClickListener { view ->
            onBrilliantCatchInfoClick(view)
        }

        // Share logic
        ivShareRunsLost.setOnClickListener { view ->
            onRunsLostShareClick(view)
        }

        // Info logic
        ivInfoRunsLost.setOnClickListener { view ->
            onRunsLostInfoClick(view)
        }

        // Share logic
        ivShareRunsSaved.setOnClickListener { view ->
            onRunsSavedShareClick(view)
        }

        // Info logic
        ivInfoRunsSaved.setOnClickListener { view ->
            onRunsSavedInfoClick(view)
        }

        ivShareWagonWheel.setOnClickListener { view ->
            onWagonWheelShareClick(view)
        }

        // The video button plays the help video from the dropped-catch response.
        ivVideo.setOnClickListener { view -> onVideoClick(view) }

    }

    /**
     * Checking wagon wheel filter is applied or not
     *
     * @param selectedFilter It will check what is selected filter option
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int) {
        // White for index 0 ("All", no inning filter) and orange for any other index, so the icon
        // shows whether the wheel is narrowed. SRC_IN keeps the icon's shape and replaces only its
        // colour.
        if (selectedFilter == 0) {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(activity!!, R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }

    // color is a colour resource id resolved against the activity, and typefaceName is an asset
    // path; a new typeface is created on every call. Centre alignment makes the x given to
    // drawText the text's midpoint, which shareBitmap relies on.
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity!!.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(activity!!, color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeface
        textPaint.textSize = fontSize
        return textPaint
    }

    // Icons are hidden before the permission step so that shareBitmap captures the card without
    // them. Sharing, a failed render, a refused permission and a cancelled permission dialog each
    // turn them back on. The share is logged as soon as it starts, whether or not it completes.
    fun startShare() {
        setShareIconsVisible(false)
        shareWithPermission()
        logInsightAction(shareTitle, "share")
    }

    // Requests the brilliant-catch insight, flattens its innings into one list and shows it in
    // recycleBrilliantCatch. An empty result shows the no-data text, and an API error hides the
    // whole card. The dialog is tracked in loadDialogs so onStop can close it.
    fun loadBrilliantCatch() {
        val dialog = Utils.showProgress(activity, true)
        loadDialogs.add(dialog)
        ApiCallManager.enqueue(
            "getBrilliantCatch",
            NorviRex.apiService.getBrilliantCatch(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The dialog is hidden before the isAdded check, so it closes even when the
                    // response is ignored.
                    Utils.hideProgress(dialog)
                    // Apart from hiding the progress dialog, a response that arrives after the
                    // fragment is detached is ignored. Touching views or activity then would crash.
                    if (!isAdded)
                        return
                    if (error == null) {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getBrilliantCatch $jsonObject")
                        brilliantCatchData = gson.fromJson(jsonObject.toString(), MatchFieldingInsihgtsModel::class.java)
                        tvBrilliantCatchTitle.text = brilliantCatchData?.title
                        val listData = ArrayList<FieldingInsightsData>()
                        // Every item of every inning is appended in order, and the first item of
                        // each inning carries that inning's title so the row adapter can draw a
                        // heading there. Example: innings of 2 and 3 items give 5 rows, with
                        // titles on rows 0 and 2.
                        if (brilliantCatchData?.inning != null) {
                            for (i in 0 until brilliantCatchData?.inning?.size!!) {
                                for (j in 0 until brilliantCatchData?.inning?.get(i)?.fieldingData!!.size) {
                                    if (j == 0)
                                    //To add inning heading
                                        brilliantCatchData?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                            brilliantCatchData?.inning?.get(i)?.title

                                    // The item is appended after its title is set, so the row in
                                    // listData already carries the heading.
                                    brilliantCatchData?.inning?.get(i)?.fieldingData?.get(j)?.let { it1 -> listData.add(it1) }

                                }
                            }
                        }

                        if (listData.isNotEmpty()) {
                            // Made visible in both branches because initViews left the section
                            // INVISIBLE.
                            layBrilliantCatch.visibility = View.VISIBLE
                            // With nested scrolling off, the list moves with nestedScrollView
                            // instead of scrolling on its own.
                            recycleBrilliantCatch.isNestedScrollingEnabled = false
                            recycleBrilliantCatch.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            // The last argument tells the shared row adapter which insight type
                            // its rows belong to.
                            val brilliantCatchAdapter = MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, listData, "brilliant_catch")
                            recycleBrilliantCatch.adapter = brilliantCatchAdapter
                            tvBrilliantCatchNoData.visibility = View.GONE
                            // A view event is logged only when there are rows to show.
                            logInsightView(brilliantCatchData?.title)
                        } else {
                            layBrilliantCatch.visibility = View.VISIBLE
                            tvBrilliantCatchNoData.visibility = View.VISIBLE
                        }
                    } else {
                        Logger.d("getBrilliantCatch err $error")
                        // On error the whole card is hidden rather than left as an empty section.
                        cardBrilliantCatch.visibility = View.GONE
                    }
                }
            })
    }

    // Same flow as loadBrilliantCatch, for the dropped-catch section, which initViews requests at
    // once rather than on scroll. Its layout is never hidden, so only the list and the no-data
    // text are toggled.
    fun loadDroppedCatch() {
        val dialog = Utils.showProgress(activity, true)
        loadDialogs.add(dialog)
        ApiCallManager.enqueue(
            "getDroppedCatch",
            NorviRex.apiService.getDroppedCatch(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (!isAdded)
                        return
                    if (error == null) {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getDroppedCatch $jsonObject")
                        droppedCatchData = gson.fromJson(jsonObject.toString(), MatchFieldingInsihgtsModel::class.java)
                        tvDroppedCatchTitle.text = droppedCatchData?.title
                        val listData = ArrayList<FieldingInsightsData>()
                        if (droppedCatchData?.inning != null) {
                            for (i in 0 until droppedCatchData?.inning?.size!!) {
                                for (j in 0 until droppedCatchData?.inning?.get(i)?.fieldingData!!.size) {
                                    if (j == 0)
                                    //To add inning heading
                                        droppedCatchData?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                            droppedCatchData?.inning?.get(i)?.title

                                    droppedCatchData?.inning?.get(i)?.fieldingData?.get(j)?.let { it1 -> listData.add(it1) }

                                }
                            }
                        }

                        if (listData.isNotEmpty()) {
                            recycleDroppedCatch.visibility = View.VISIBLE
                            recycleDroppedCatch.isNestedScrollingEnabled = false
                            recycleDroppedCatch.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            val droppedCatchAdapter = MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, listData, "dropped_catch")
                            recycleDroppedCatch.adapter = droppedCatchAdapter
                            tvDroppedCatchNoData.visibility = View.GONE
                            logInsightView(droppedCatchData?.title)
                        } else {
                            // On an empty result the list is removed and the no-data text takes
                            // its place.
                            recycleDroppedCatch.visibility = View.GONE
                            tvDroppedCatchNoData.visibility = View.VISIBLE
                        }

                    } else {
                        Logger.d("getDroppedCatch err $error")
                        cardDroppedCatch.visibility = View.GONE
                    }
                }
            })
    }

    // Same flow for the runs-lost section, under the "getMissedRuns" call name and with
    // "runs_missed" rows. The scroll listener triggers it the first time layRunsLost is fully
    // visible.
    fun loadMissedRuns() {
        val dialog = Utils.showProgress(activity, true)
        loadDialogs.add(dialog)
        ApiCallManager.enqueue(
            "getMissedRuns",
            NorviRex.apiService.getMissedRuns(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (!isAdded)
                        return
                    if (error == null) {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getMissedRuns $jsonObject")
                        runsLostData = gson.fromJson(jsonObject.toString(), MatchFieldingInsihgtsModel::class.java)
                        tvRunsLostTitle.text = runsLostData?.title
                        val listData = ArrayList<FieldingInsightsData>()
                        if (runsLostData?.inning != null) {
                            for (i in 0 until runsLostData?.inning?.size!!) {
                                for (j in 0 until runsLostData?.inning?.get(i)?.fieldingData!!.size) {
                                    if (j == 0)
                                    //To add inning heading
                                        runsLostData?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                            runsLostData?.inning?.get(i)?.title

                                    runsLostData?.inning?.get(i)?.fieldingData?.get(j)?.let { it1 -> listData.add(it1) }

                                }
                            }
                        }

                        if (listData.isNotEmpty()) {
                            layRunsLost.visibility = View.VISIBLE
                            recycleRunsLost.isNestedScrollingEnabled = false
                            recycleRunsLost.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            val missedRunsAdapter =
                                MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, listData, "runs_missed")
                            recycleRunsLost.adapter = missedRunsAdapter
                            tvRunsLostNoData.visibility = View.GONE
                            logInsightView(runsLostData?.title)
                        } else {
                            layRunsLost.visibility = View.VISIBLE
                            tvRunsLostNoData.visibility = View.VISIBLE
                        }
                    } else {
                        Logger.d("getMissedRuns err $error")
                        cardRunsLost.visibility = View.GONE
                    }
                }
            })
    }

    // Same flow for the runs-saved section, filling recycleRunsSaved with "runs_saved" rows.
    fun loadSavedRuns() {
        val dialog = Utils.showProgress(activity, true)
        loadDialogs.add(dialog)
        ApiCallManager.enqueue(
            "getSavedRuns",
            NorviRex.apiService.getSavedRuns(Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (!isAdded)
                        return
                    if (error == null) {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getSavedRuns $jsonObject")
                        runsSavedData = gson.fromJson(jsonObject.toString(), MatchFieldingInsihgtsModel::class.java)
                        tvRunsSavedTitle.text = runsSavedData?.title
                        val listData = ArrayList<FieldingInsightsData>()
                        if (runsSavedData?.inning != null) {
                            for (i in 0 until runsSavedData?.inning?.size!!) {
                                for (j in 0 until runsSavedData?.inning?.get(i)?.fieldingData!!.size) {
                                    if (j == 0)
                                    //To add inning heading
                                        runsSavedData?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle =
                                            runsSavedData?.inning?.get(i)?.title

                                    runsSavedData?.inning?.get(i)?.fieldingData?.get(j)?.let { it1 -> listData.add(it1) }

                                }
                            }
                        }

                        if (listData.isNotEmpty()) {
                            layRunsSaved.visibility = View.VISIBLE
                            recycleRunsSaved.isNestedScrollingEnabled = false
                            recycleRunsSaved.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            val runsSavedAdapter = MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, listData, "runs_saved")
                            recycleRunsSaved.adapter = runsSavedAdapter
                            logInsightView(runsSavedData?.title)
                        } else {
                            layRunsSaved.visibility = View.VISIBLE
                            tvRunsSavedNoData.visibility = View.VISIBLE
                        }
                    } else {
                        Logger.d("getSavedRuns err $error")
                        cardRunsSaved.visibility = View.GONE
                    }

                }
            })
    }

    // Requests the fielding wagon wheel for matchId, narrowed on the server by filterType ("-1"
    // for all innings, or a filterList id). The parsed response goes to populateWagonWheelData,
    // which rebuilds the filter list, the legend and the ground drawing. On an API error nothing
    // on screen changes.
    fun loadWagonWheelData(filterType: String) {
        val dialog = Utils.showProgress(activity, true)
        loadDialogs.add(dialog)
        ApiCallManager.enqueue(
            "getSavedRuns",
            NorviRex.apiService.getFieldingWagonWheelData(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                matchId,
                filterType
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (!isAdded)
                        return
                    if (error == null) {
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        // Stored before populating, so the share and filter handlers read the same
                        // response that is on screen.
                        playerWagonWheelData = gson.fromJson(jsonObject.toString(), PlayerWagonWheelData::class.java)
                        populateWagonWheelData(playerWagonWheelData)
                    }
                }
            }
        )
    }

    // Anchors a tooltip with msg below view, closed by a touch anywhere or after autoHideDuration;
    // the callers here pass 0. The fragment is the callback, so onTooltipShown and onTooltipHidden
    // swap the image of tooltipImageView.
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        if (view is SquaredImageView) {
            // Other view types still get a tooltip, but their icon is not swapped.
            tooltipImageView = view
        }
        Tooltip.make(
            activity!!,
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, autoHideDuration)
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(typeface)
                .build()
        ).show()
    }

    // Cancels the section requests by their call names, then closes and forgets every tracked
    // progress dialog.
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getDroppedCatch")
        ApiCallManager.cancelCall("getBrilliantCatch")
        ApiCallManager.cancelCall("getMissedRuns")
        ApiCallManager.cancelCall("getSavedRuns")
        loadDialogs.forEach { Utils.hideProgress(it) }
        loadDialogs.clear()
        // Sections whose data has not arrived are marked as not requested, so onStart loads them again.
        if (brilliantCatchData == null) layBrilliantCatch.tag = 1
        if (runsLostData == null) layRunsLost.tag = 1
        if (runsSavedData == null) layRunsSaved.tag = 1
        if (playerWagonWheelData == null) layWagonWheel.tag = 1
        // Set last, so that onStart knows a stop happened and must run the reload.
        reloadOnStart = true
    }

    // Runs the reload only on a restart. It loads dropped catches again if they never arrived,
    // then runs the scroll check directly so that sections already fully on screen and re-armed by
    // onStop are requested without waiting for a scroll.
    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            if (droppedCatchData == null)
                loadDroppedCatch()
            scrollChangedListener?.onScrollChanged()
        }
    }

    // Detaches the scroll listener while nestedScrollView still exists; removing a listener from
    // an observer that is no longer alive throws, hence the isAlive check.
    override fun onDestroyView() {
        val observer = nestedScrollView?.viewTreeObserver
        if (observer != null && observer.isAlive) {
            observer.removeOnScrollChangedListener(scrollChangedListener)
        }
        // Cleared so that the ?. call in onStart skips the check once the view is gone.
        scrollChangedListener = null
        super.onDestroyView()
    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (tooltipImageView != null) {
            tooltipImageView!!.setImageResource(R.drawable.help_gray_18)
            tooltipImageView = null
        }
    }

    // Tints the active help icon green while its tooltip is up; onTooltipHidden puts the gray icon
    // back.
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (tooltipImageView != null) {
            tooltipImageView!!.setImageResource(R.drawable.ic_help_green_18)
        }
    }

    // Fires once per arming: the view must carry tag 1, have some part on screen and show its full
    // height, and a hit resets the tag to 0 so later scrolls skip it. The tag must be an Int,
    // which initViews sets for every view passed here. Example: a 600 px section with 600 px
    // visible fires, but with 599 px visible it waits.
    fun isViewFullyVisible(view: View?): Boolean {
        val bounds = Rect()
        if (view!!.getLocalVisibleRect(bounds) && view.tag as Int == 1 && bounds.height() >= view.height) {
            view.tag = 0
            return true
        }
        return false
    }

    // The filter dialog opened in onFilterClick calls this and passes "filterWagonWheel" as its
    // type. The chosen index is stored, the wagon wheel is fetched again with that option's id,
    // and the filter icon is tinted.
    override fun onApplyFilter(selectedItem: Int?, type: String?) {
        if (type == "filterWagonWheel") {
            selectedFilter = selectedItem!!
            loadWagonWheelData(filterList[selectedFilter].id)
            checkIsFilterApplied(ivFilterWagonWheel, selectedFilter)
        }
    }

    // Narrows wagonWheelData in two stages and draws the result on ivGround. It first keeps the
    // inning picked by selectedFilter (index 0 keeps all), then, unless filterValue is "-1", keeps
    // only entries of one legend code. Example: with an option whose id is "2" and filterValue
    // "DC", only inning-2 entries with a positive dcPlayerId are drawn.
    fun filterWagonWheel(filterValue: String) {
        ivFilterWagonWheel.visibility = View.VISIBLE
        ivShareWagonWheel.visibility = View.VISIBLE
        var wagonWheelSelectedData = arrayListOf<WagonWheelDataItem?>()
        // Index 0 is "All", so the full list is used as it is; populateWagonWheelData sets
        // wagonWheelData before it draws here.
        if (selectedFilter == 0) {
            wagonWheelSelectedData = (wagonWheelData as ArrayList<WagonWheelDataItem?>?)!!
        } else {
            val tempWagonWheelPlayer = ArrayList<WagonWheelDataItem>()
            for (item in wagonWheelData!!) {
                // Inning numbers are compared with the option id as strings, so inning 1 matches
                // id "1".
                if (filterList[selectedFilter].id == item.inning.toString()) {
                    tempWagonWheelPlayer.add(item)
                }
            }
            wagonWheelSelectedData = tempWagonWheelPlayer as ArrayList<WagonWheelDataItem?>
        }

        if (filterValue != "-1") {
            val tempWagonWheelPlayer = ArrayList<WagonWheelDataItem>()
            // Under a legend filter, entries with no direction (both values "0", or both empty)
            // are dropped; with "-1" the entries go to the ground unchanged.
            for (item in wagonWheelSelectedData) {
                if (item!!.wagonDegrees!!.equals("0", ignoreCase = true)
                    && item.wagonPercentage!!.equals("0", ignoreCase = true)
                ) {
                    continue
                }
                if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage))
                    continue

                // Every code branch ends in continue, so a code other than DC, BC, RL or RS keeps
                // no entries and the ground is drawn empty.
                if (filterValue == "DC") {
                    // A missing player id counts as 0, so that entry is left out.
                    if ((item.dcPlayerId ?: 0) > 0) {
                        tempWagonWheelPlayer.add(item)
                    }
                    continue
                }
                if (filterValue == "BC") {
                    // Brilliant catches are marked by isBrilliantCatch == 1 rather than by a
                    // player id.
                    if (item.isBrilliantCatch == 1) {
                        tempWagonWheelPlayer.add(item)
                    }
                    continue
                }
                if (filterValue == "RL") {
                    if ((item.rmPlayerId ?: 0) > 0) {
                        tempWagonWheelPlayer.add(item)
                    }
                    continue
                }
                if (filterValue == "RS") {
                    if ((item.rsPlayerId ?: 0) > 0) {
                        tempWagonWheelPlayer.add(item)
                    }
                    continue
                }
            }

            ivGround?.setDrawDataAll(tempWagonWheelPlayer)
        } else {
            ivGround?.setDrawDataAll(wagonWheelSelectedData)
        }

    }

    // Shows the ground sections and switches the ground view to fielding mode. It then either
    // shows the empty view and clears the drawing, or hides the empty view and draws every entry.
    fun showWagonWheelLayout() {
        layTop.visibility = View.VISIBLE
        layTopCenter.visibility = View.VISIBLE
        layCenter.visibility = View.VISIBLE
        layBottomCenter.visibility = View.VISIBLE
        layBottomWagon.visibility = View.VISIBLE
        ivGround.isFieldingWagonWheel = true
        // Empty when no item has a usable direction (both values "0" or both empty)
        if (wagonWheelData == null || wagonWheelData!!.isEmpty() || wagonWheelData!!.all {
                // && binds tighter than ||, so each entry is tested as (both "0") or (both empty).
                // A "0" beside a non-empty value still counts as usable.
                it.wagonDegrees!!.equals("0", ignoreCase = true) &&
                    it.wagonPercentage!!.equals("0", ignoreCase = true) ||
                    Utils.isEmptyString(it.wagonDegrees) && Utils.isEmptyString(it.wagonPercentage)
            }) {
            layEmptyView.visibility = View.VISIBLE
            ivGround?.setDrawDataAll(arrayListOf())
            ivGround?.clearWagonData()
        } else {
            layEmptyView.visibility = View.GONE
            // Draws at once, then again 500 ms later on this thread's looper; the delayed pass
            // checks view, so it does nothing once the fragment's view is gone. Both passes use
            // "-1", which clears any legend filter but keeps the inning filter.
            filterWagonWheel("-1")
            Handler().postDelayed({
                if (view != null)
                    filterWagonWheel("-1")
            }, 500)
        }
    }

    // Renders shareBitmap and opens the share sheet with an image type, the share text and the
    // content labels. The icons come back once the sheet is shown, or if anything throws.
    fun shareInsight() {
        try {
            val shareDialog = ShareBottomSheetFragment.newInstance(shareBitmap)
            val args = Bundle()
            args.putString("extra_share_type", "image/*")
            args.putString("dialog_title", "Share via")
            args.putString("extra_share_text", shareText)
            args.putBoolean("extra_is_share", true)
            args.putString("extra_share_content_type", "Past Match Fielding Insights")
            args.putString("extra_share_content_name", shareTitle)
            shareDialog.arguments = args
            shareDialog.show(activity!!.supportFragmentManager, shareDialog.tag)
            setShareIconsVisible(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareIconsVisible(true)
        }
    }

    // From API level M the storage permission is checked at run time. If granted, sharing starts
    // at once; otherwise the explainer dialog either sends the system request with code 102,
    // answered in onRequestPermissionsResult, or, on cancel, restores the icons. Earlier levels
    // share directly.
    fun shareWithPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity!!, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareInsight()
            } else {
                Utils.showNewPermission(
                    activity, R.drawable.files_graphic, getString(R.string.permission_title),
                    getString(R.string.file_permission_msg)
                    , getString(R.string.im_ok), getString(R.string.not_now), { view ->
                        when (view.id) {
                            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                                requestPermissions(
                                    arrayOf(permission.WRITE_EXTERNAL_STORAGE),
                                    102
                                )
                            }
                            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                                setShareIconsVisible(true)
                            }
                        }

                    }, false
                )
            }
        } else {
            shareInsight()
        }
    }

    // Handles only code 102 from shareWithPermission. It reads the permission again rather than
    // using grantResults; a refusal restores the icons and shows an error bar.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(activity!!, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                shareInsight()
            else {
                setShareIconsVisible(true)
                activity?.let {
                    it.showBottomErrorBar(
                        getString(R.string.permission_not_granted)
                    )
                }
            }
        }
    }

    // Toggles the info and share icons of the four list cards together; filterWagonWheel shows the
    // wagon wheel's own icons.
    fun setShareIconsVisible(isVisible: Boolean) {
        ivInfoDroppedCatch.visibility = if (isVisible) View.VISIBLE else View.GONE
        ivShareDroppedCatch.visibility = if (isVisible) View.VISIBLE else View.GONE
        ivInfoBrilliantCatch.visibility = if (isVisible) View.VISIBLE else View.GONE
        ivShareBrilliantCatch.visibility = if (isVisible) View.VISIBLE else View.GONE
        ivInfoRunsLost.visibility = if (isVisible) View.VISIBLE else View.GONE
        ivShareRunsLost.visibility = if (isVisible) View.VISIBLE else View.GONE
        ivInfoRunsSaved.visibility = if (isVisible) View.VISIBLE else View.GONE
        ivShareRunsSaved.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Logs a view of one insight card, with the card title as carName and the match id. A tracker
    // exception is printed and goes no further than here.
    fun logInsightView(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_fielding_insights",
                "carName",
                carName,
                "matchId",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Logs a user action on a card in the same way, adding actionType; the callers here pass
    // "share", "info", "video" or "filter".
    fun logInsightAction(carName: String?, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_fielding_insights_action",
                "carName",
                carName,
                "matchId",
                matchId.toString(),
                "actionType",
                actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Rebuilds the filter options and the legend from the response, each led by an "All" entry,
    // then stores the entries and lets showWagonWheelLayout draw them. A null response leaves
    // everything unchanged.
    fun populateWagonWheelData(playerWagonWheelData: PlayerWagonWheelData?) {
        if (playerWagonWheelData == null) {
            return
        }

        filterList.clear()
        // "All" is always index 0 with id "-1", the value sent to the server for no inning filter,
        // which selectedFilter 0 relies on.
        filterList.add(FilterModel("-1", "All", true))
        if (playerWagonWheelData.wagonWheelPlayerFilter != null) {
            filterList.addAll(playerWagonWheelData.wagonWheelPlayerFilter!!)
        }

        val wagonWheelLeg = ArrayList<StatesModel?>()
        // Legend row 0; the legend click handler maps position 0 to "-1".
        wagonWheelLeg.add(StatesModel("All"))
        if (playerWagonWheelData.wagonWheelStatistics != null) {
            wagonWheelLeg.addAll(playerWagonWheelData.wagonWheelStatistics!!)
        }

        layBottomStats.visibility = View.VISIBLE
        val runTypeAdapter = RunTypeAdapter(activity, R.layout.raw_wagon_fielding_legends, wagonWheelLeg, true)
        recycleLegend.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recycleLegend.isNestedScrollingEnabled = false
        recycleLegend.adapter = runTypeAdapter

        // Set before showWagonWheelLayout, which reads this field instead of taking a parameter.
        wagonWheelData = playerWagonWheelData.wagonWheelData
        showWagonWheelLayout()
    }

    // Shares only the ground drawing, not the whole card, with the texts from the wagon wheel
    // response.
    private fun onWagonWheelShareClick(it: View) {
        shareView = ivGround
        shareText = playerWagonWheelData?.shareText
        shareTitle = playerWagonWheelData?.title
        startShare()
    }

    // Does nothing until the dropped-catch response supplies a help video id; playback starts at 0
    // seconds.
    private fun onVideoClick(it: View) {
        if (!Utils.isEmptyString(droppedCatchData?.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", droppedCatchData?.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logInsightAction(droppedCatchData?.title, "video")
        }
    }

    // No tooltip is shown until runs-saved data with help text has loaded; the info action is
    // logged only when a tooltip is shown.
    private fun onRunsSavedInfoClick(it: View) {
        if (runsSavedData != null && runsSavedData?.helpText != null) {
            showToolTip(ivInfoRunsSaved, runsSavedData?.helpText!!, 0)
            logInsightAction(runsSavedData?.title, "info")
        }
    }

    // Captures the whole runs-saved card for sharing.
    private fun onRunsSavedShareClick(it: View) {
        shareView = cardRunsSaved
        shareText = runsSavedData?.shareText
        shareTitle = runsSavedData?.title
        startShare()
    }

    // Same pattern as the runs-saved handlers, for the runs-lost card.
    private fun onRunsLostInfoClick(it: View) {
        if (runsLostData != null && runsLostData?.helpText != null) {
            showToolTip(ivInfoRunsLost, runsLostData?.helpText!!, 0)
            logInsightAction(runsLostData?.title, "info")
        }
    }

    private fun onRunsLostShareClick(it: View) {
        shareView = cardRunsLost
        shareText = runsLostData?.shareText
        shareTitle = runsLostData?.title
        startShare()
    }

    private fun onBrilliantCatchInfoClick(it: View) {
        if (brilliantCatchData != null && brilliantCatchData?.helpText != null) {
            showToolTip(ivInfoBrilliantCatch, brilliantCatchData?.helpText!!, 0)
            logInsightAction(brilliantCatchData?.title, "info")
        }
    }

    private fun onBrilliantCatchShareClick(it: View) {
        shareView = cardBrilliantCatch
        shareText = brilliantCatchData?.shareText
        shareTitle = brilliantCatchData?.title
        startShare()
    }

    private fun onDroppedCatchInfoClick(it: View) {
        if (droppedCatchData != null && droppedCatchData?.helpText != null) {
            showToolTip(ivInfoDroppedCatch, droppedCatchData?.helpText!!, 0)
            logInsightAction(droppedCatchData?.title, "info")
        }
    }

    private fun onDroppedCatchShareClick(it: View) {
        shareView = cardDroppedCatch
        shareText = droppedCatchData?.shareText
        shareTitle = droppedCatchData?.title
        startShare()
    }

    // Opens the filter dialog with the current options and selection. setTargetFragment lets the
    // dialog send the choice back to onApplyFilter, which checks the "filterWagonWheel" type set
    // here.
    private fun onFilterClick(it: View) {
        val fragmentManager = activity!!.supportFragmentManager
        val filterDialogFragment = FilterDialogFragmentKt.newInstance()
        filterDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.filter))
        args.putString("filterType", "filterWagonWheel")
        args.putParcelableArrayList("filter_data", filterList)
        args.putInt("selectedFilter", selectedFilter)
        filterDialogFragment.arguments = args
        filterDialogFragment.isCancelable = true
        filterDialogFragment.setTargetFragment(this@MatchFieldingInsightFragment, 0)
        filterDialogFragment.show(fragmentManager, "fragment_alert")
        logInsightAction(playerWagonWheelData?.title, "filter")
    }


    private var startTimeMillis = 0L

    // Starts timing how long the screen is viewed; logTimeSpent reports and resets the timer.
    fun startTimer() {
        // A timer that is already running keeps its earlier start time.
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    // Logs whole seconds since startTimer and then resets the timer, so the next startTimer begins
    // a new span. Example: 2,750 ms logs 2; anything under 1,000 ms truncates to 0 and nothing is
    // logged. Without a running timer this only resets.
    fun logTimeSpent() {
        if (startTimeMillis > 0) {
            try {
                val diffSeconds = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                if (diffSeconds > 0) {
                    AnalyticsTracker.getInstance(activity).logEvent("pro_past_match_fielding_insights_time_spent", "timeSpent", diffSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTimeMillis = 0
    }
}
