/*
 * Shows a head-to-head record for one player against a second player, as batting or bowling
 * depending on the "batsman" argument. Calling setData stores the two players and starts an API
 * call. The callback parses the JSON with Gson and fills three parts in order: a stats grid, two
 * pie charts (dismissal types, and outs grouped by runs scored), and a wagon wheel that can be
 * filtered by innings and by run type. Each chart starts hidden with tag 1, and a scroll listener
 * reveals and animates it once. Share buttons choose the view to capture and then check storage
 * permission. shareImage composes the branded bitmap and either opens a share sheet or writes a
 * PNG file.
 */
package com.norvirex.norvirex.insights

import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import android.Manifest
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
import android.os.Environment
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BattingPlayerFaceOff
import com.norvirex.norvirex.model.BowlingPlayerFaceOff
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutsGraphData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
import com.norvirex.zimbabwecricket.R
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_face_off_list.view.*

import java.io.File
import java.io.FileOutputStream

/**
 * Implements InsightsFilter, so onApplyFilter receives the innings index and filter type chosen in
 * the wagon wheel filter dialog.
 */
class FaceOffListFragment : Fragment(), InsightsFilter {
    private var faceOffAdapter: FaceOffAdapter? = null
    /**
     * Read from the arguments in onViewCreated, with true as the default. It picks the endpoint,
     * the title suffix, the order of names in the wagon wheel share text, and the "type" value in
     * analytics events.
     */
    private var isBatsman = false
    /**
     * Assigned by every share click handler before getShareBitmap reads its size. Reading it
     * before any assignment throws, and getShareBitmap's catch turns that into a null result.
     */
    internal lateinit var shareView: View
    internal var battingPlayerFaceOff: BattingPlayerFaceOff? = null
    internal var bowlingPlayerFaceOff: BowlingPlayerFaceOff? = null
    private var typeface: Typeface? = null
    internal var outsGraphData: List<OutsGraphData>? = null
    internal var outBetweenGraphs: List<OutBetweenGraph>? = null
    private var secondPlayerName: String? = null
    /**
     * Set by setData. It is used only for analytics and for the deep link that updateShareText
     * appends.
     */
    private var playerId: Int? = 0
    private var playerName: String = ""
    /**
     * Created once and then cleared and refilled by initFilterItems each time the filter dialog
     * opens.
     */
    private var filterItems: ArrayList<FilterModel>? = null
    /**
     * Innings filter index: 0 keeps every innings, and 1 to 4 keep only that innings number.
     * setData resets it to 0 and onApplyFilter sets it.
     */
    private var selectedFilter = 0
    /**
     * The full list from the latest response. filterWagonWheel builds filtered lists from it and
     * never changes it.
     */
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    /**
     * Sent to the dialog as "filterType" and compared case-insensitively in onApplyFilter, so only
     * wagon wheel results are acted on.
     */
    val FILTER_WAGON_WHEEL = "filterWagonWheel"

    internal var gson: Gson? = null

    private var cardName: String? = null

    private var shareText: String? = null

    /**
     * False opens the share sheet and true writes a PNG file in shareImage. Every click handler in
     * this class sets it to false.
     */
    internal var isShareOrSave: Boolean? = false

    /**
     * Kept in a field so that onDestroyView can remove the same instance it added.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_off_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * The observer is checked with isAlive because ViewTreeObserver calls on an observer that is
     * no longer alive throw IllegalStateException.
     */
    override fun onDestroyView() {
        val observer = view?.focusAwareView?.viewTreeObserver
        if (observer != null && observer.isAlive)
            observer.removeOnScrollChangedListener(scrollChangedListener)
        super.onDestroyView()
    }


    /**
     * Sets up the 3-column stats grid with 12dp spacing, styles both pie charts and wires the
     * click listeners. The records area starts visible until a response says otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBatsman = requireArguments().getBoolean("batsman", true)
        view.rvStates.layoutManager = GridLayoutManager(requireActivity(), 3)
        val space = resources.getDimensionPixelSize(R.dimen.dp_12)
        view.rvStates.addItemDecoration(GridSpacingItemDecoration(3, space, true, 0))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            view.chartOut.isNestedScrollingEnabled = true
        // Must be loaded before styleChart runs, because styleChart and setNoChartMassage copy
        // this typeface into the chart paints. Moving it lower would leave those paints with a
        // null typeface.
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))

        view.rvStates.isNestedScrollingEnabled = false

        styleChart(view.chartOut)
        styleChart(view.chartOutBetween)


        setupClickListeners()

        emptyViewVisibility(false, "No face off record found.")

    }

    /**
     * Requires the view to exist, since every step goes through requireView.
     */
    private fun setupClickListeners() {
        // Runs on every scroll of focusAwareView. isViewFullyVisible returns true only the first
        // time a chart tagged 1 is fully on screen, and it flips the tag to 0. So each chart is
        // animated, and its card-load event logged, at most once per view.
        scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
            val r = Rect()
            requireView().focusAwareView.getHitRect(r)
            if (isViewFullyVisible(requireView().chartOut)) {
                logCardLoad(requireView().tvOuts)
                requireView().chartOut.animateXY(2000, 2000)
            }

            if (isViewFullyVisible(requireView().chartOutBetween)) {
                requireView().chartOutBetween.animateXY(2000, 2000)
                logCardLoad(requireView().tvOutBetween)
            }
        }
        requireView().focusAwareView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        // Every share handler follows the same order: pick share mode, hide the share icon, choose
        // the captured view, set the base text and card name, append the deep link, then check
        // permission. updateShareText appends to shareText, so it must run after the base text is
        // assigned.
        requireView().ivShareStat.setOnClickListener {
            isShareOrSave = false
            setShareButtonVisible(false)
            shareView = requireView().rvStates
            shareText = getString(R.string.share_face_off, "${requireView().tvFaceOffTitle.text} vs $secondPlayerName")
            cardName = getString(R.string.face_off)
            updateShareText()
            checkStoragePermissionAndShare()
        }

        requireView().ivShareOutChart.setOnClickListener {
            isShareOrSave = false
            setShareButtonVisible(false)
            shareView = requireView().cardOutChart
            shareText = getString(R.string.share_face_off, "${requireView().tvFaceOffTitle.text} vs $secondPlayerName")
            cardName = getString(R.string.face_off)
            updateShareText()
            checkStoragePermissionAndShare()
        }

        requireView().ivShareOutBetWeenChart.setOnClickListener {
            isShareOrSave = false
            setShareButtonVisible(false)
            shareView = requireView().cardOutBetweenChart
            shareText = getString(R.string.share_face_off, "${requireView().tvFaceOffTitle.text} vs $secondPlayerName")
            cardName = getString(R.string.face_off)
            updateShareText()
            checkStoragePermissionAndShare()
        }

        // Captures the wagon wheel ground view. In batting mode the shown player's name goes into
        // the first placeholder, and in bowling mode the second player's name goes there.
        requireView().ivShareWagonWheel.setOnClickListener {
            isShareOrSave = false
            setShareButtonVisible(false)
            shareView = requireView().ivGround
            if (isBatsman) {
                shareText = getString(R.string.share_faceoff_wagon_wheel, playerName, secondPlayerName)
            } else {
                shareText = getString(R.string.share_faceoff_wagon_wheel, secondPlayerName, playerName)
            }
            cardName = getString(R.string.title_wagon_wheel)
            updateShareText()
            checkStoragePermissionAndShare()
        }

        requireView().ivInfoWagonWheel.setOnClickListener {
        }
        // Rebuilds the five filter entries, then passes them to the dialog along with the current
        // selectedFilter so it can mark the active choice. The dialog is shown through
        // childFragmentManager, and a filter card action is logged.
        requireView().ivFilterWagonWheel.setOnClickListener {
            initFilterItems()
            val frag = FilterDialogFragmentKt.newInstance()
            frag.setStyle(DialogFragment.STYLE_NO_TITLE, 0)

            val b = Bundle()
            b.putString("dialog_title", getString(R.string.title_wagon_wheel))
            b.putString("filterType", FILTER_WAGON_WHEEL)
            b.putParcelableArrayList("filter_data", filterItems)
            b.putInt("selectedFilter", selectedFilter)

            frag.arguments = b

            frag.isCancelable = true
            frag.show(childFragmentManager, "fragment_alert")
            logCardAction(requireView().tvWagonWheel, "filter")
        }
    }

    /**
     * Only the wagon wheel filter type is handled. It tints the icon, stores the index, and
     * redraws with -1, which shows every run type within the chosen innings. A null index throws
     * at the !! unwrap.
     */
    override fun onApplyFilter(selectedFilter: Int?, filterType: String?) {
        if (filterType.equals(FILTER_WAGON_WHEEL, true)) {
            checkIsFilterApplied(requireView().ivFilterWagonWheel, selectedFilter)
            this.selectedFilter = selectedFilter!!
            filterWagonWheel(-1)
        }
    }

    /**
     * Orange means an innings filter is in effect (any value other than 0, including null), and
     * white means "All" (0).
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == null || selectedFilter != 0)
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        else
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Entry positions match the selectedFilter values used by filterWagonWheel: 0 is "All" and 1
     * to 4 are the innings numbers. "All" is always flagged here, and the dialog gets the real
     * selection separately as "selectedFilter".
     */
    private fun initFilterItems() {
        if (filterItems == null)
            filterItems = ArrayList()

        filterItems?.apply {
            clear()
            add(FilterModel("All", true))
            add(FilterModel("1st Inning", false))
            add(FilterModel("2nd Inning", false))
            add(FilterModel("3rd Inning", false))
            add(FilterModel("4th Inning", false))
        }
    }

    /**
     * Switches between the placeholder and the records container. msg is only used when the
     * placeholder is shown, and the detail line stays hidden.
     */
    fun emptyViewVisibility(showEmpty: Boolean, msg: String) {
        if (!showEmpty) {
            requireView().viewEmpty.visibility = View.GONE
            requireView().lnrFaceOffRecords.visibility = View.VISIBLE
        } else {
            requireView().viewEmpty.visibility = View.VISIBLE
            requireView().ivImage.visibility = View.VISIBLE
            requireView().ivImage.setImageResource(R.drawable.player_stats_blank_state)
            requireView().tvTitle.text = msg
            requireView().tvDetail.visibility = View.GONE

            requireView().lnrFaceOffRecords.visibility = View.GONE
        }
    }

    /**
     * Builds a table legend from the colours and labels that the chart computed from its data,
     * since styleChart turns off the chart's own legend. Call it only after chart.data is
     * assigned. Old rows are removed first, so repeated calls do not stack rows.
     */
    fun setCustomLegend(tl: TableLayout, pieChart: PieChart) {
        tl.visibility = View.VISIBLE
        tl.removeAllViews()
        val l = pieChart.legend
        val colors = l.colors
        val length = colors.size - 1
        for (i in 0 until length) {
            val tableRow = layoutInflater.inflate(R.layout.table_row_legend, tl, false) as TableRow
            val b = tableRow.getChildAt(0) as LinearLayout
            val tv = tableRow.getChildAt(1) as TextView

            b.setBackgroundColor(colors[i])
            tv.text = l.labels[i]
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tl.addView(tableRow, lp)
        }
    }

    /**
     * Entry point from outside. It resets the innings filter to 0 (white icon), stores both names,
     * sets the title, and starts the batting or bowling fetch. The name and both ids are unwrapped
     * with !!, so a null throws, and the view must already exist.
     */
    fun setData(name: String?, playerId: Int?, secondPlayerId: Int?, secondPlayerName: String?) {
        Logger.e("setData", "call")
        selectedFilter = 0
        checkIsFilterApplied(requireView().ivFilterWagonWheel, selectedFilter)
        this.playerId = playerId
        this.secondPlayerName = secondPlayerName
        this.playerName = name!!
        if (isBatsman) {
            requireView().tvFaceOffTitle.text = "$name as a Batsman"
            fetchBattingFaceOff(playerId!!, secondPlayerId!!)
        } else {
            requireView().tvFaceOffTitle.text = "$name as a Bowler"
            fetchBowlingFaceOff(playerId!!, secondPlayerId!!)
        }
    }

    /**
     * Styles the info paint, which the chart uses for its "no data" text: 16dp converted to
     * pixels, grey, and the fragment typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }

    /**
     * Disables batting share on the parent, which must be a FaceOffFragment or the cast throws. It
     * then enqueues the request. Share is enabled again only after a successful response has
     * filled every section.
     */
    fun fetchBattingFaceOff(playerId: Int, secondPlayerId: Int) {
        val progressDialog = Utils.showProgress(activity, true)
        val faceOffFragment = parentFragment as FaceOffFragment
        faceOffFragment.shareBatting(false)
        ApiCallManager
            .enqueue("get_player_faceoff_batting_insights",
                NorviRex.apiService.getPlayerFaceOffBattingInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId, secondPlayerId),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, lResponse: BaseResponse?) {
                        // The response can arrive after the fragment is removed, when requireView
                        // would throw. In that case only the progress dialog is dismissed.
                        if (!isAdded) {
                            Utils.hideProgress(progressDialog)
                            return
                        }
                        requireView().progressBar.visibility = View.GONE
                        // On error, shows the placeholder with the server message and leaves share
                        // disabled. The charts and wagon wheel keep whatever they showed before.
                        if (error != null) {
                            Utils.hideProgress(progressDialog)
                            Logger.d("err $error")
                            emptyViewVisibility(true, error.message)
                            faceOffFragment.shareBatting(false)
                            return
                        }
                        // The response data is serialised back to a string and parsed into the
                        // model class.
                        gson = Gson()
                        val responseJson = lResponse!!.data as JsonObject
                        Logger.d("get_player_faceoff_batting_insights $responseJson")

                        battingPlayerFaceOff = gson!!.fromJson(responseJson.toString(), BattingPlayerFaceOff::class.java)
                        // The grid is filled only when battingStat has items. Otherwise an error
                        // bar appears, but the charts and wagon wheel below are still processed.
                        if (battingPlayerFaceOff!!.battingStat != null && battingPlayerFaceOff!!.battingStat.size > 0) {
                            emptyViewVisibility(false, "")
                            faceOffAdapter = FaceOffAdapter(activity, R.layout.raw_player_states, battingPlayerFaceOff!!.battingStat)
                            requireView().rvStates.adapter = faceOffAdapter
                        } else {
                            activity?.let {
                                it.showBottomErrorBar(getString(R.string.something_wrong))
                            }
                        }

                        outsGraphData = battingPlayerFaceOff!!.outsGraphData
                        // With no dismissal data, the total shows "-" and the chart and its legend
                        // are cleared, so numbers from a previous pair do not remain.
                        if (outsGraphData != null && outsGraphData!!.size > 0) {
                            requireView().tvTotalOuts.text = ("${battingPlayerFaceOff!!.totalOuts} Outs")
                            setupOutsChart()
                        } else {
                            requireView().tvTotalOuts.text = "-"
                            requireView().chartOut.clear()
                            requireView().chartOutLegend.removeAllViews()
                        }


                        //out between chart
                        outBetweenGraphs = battingPlayerFaceOff!!.outsBetweenGraphData
                        if (outBetweenGraphs != null && outBetweenGraphs!!.size > 0) {
                            setupOutBetweenChart()
                        } else {
                            requireView().chartOutBetween.clear()
                            requireView().chartOutBetweenLegend.removeAllViews()
                            requireView().chartOutBetweenLegend.visibility = View.GONE
                        }

                        // Hands the wagon wheel list to updateWagonWheelState, which decides
                        // between drawing it and showing the empty layout.
                        wagonWheelData = battingPlayerFaceOff!!.wagonWheelData
                        updateWagonWheelState()

                        faceOffFragment.shareBatting(true)
                        Utils.hideProgress(progressDialog)
                    }
                })
    }

    /**
     * Same flow as fetchBattingFaceOff, but with the bowling endpoint and the parent's bowling
     * share flag. The grid reads the bowling model's battingStat list, and this path also logs
     * card-load events for the title and the wagon wheel. Both ids are unwrapped with !!.
     */
    fun fetchBowlingFaceOff(playerId: Int?, secondPlayerId: Int?) {
        val progressDialog = Utils.showProgress(activity, true)
        val faceOffFragment = parentFragment as FaceOffFragment
        faceOffFragment.shareBowling(false)
        ApiCallManager
            .enqueue("get_player_faceoff_bowling_insights",
                NorviRex.apiService.getPlayerFaceOffBowlingInsight(Utils.udid(activity), NorviRex.getInstance().accessToken2, playerId!!, secondPlayerId!!),
                object : CallbackAdapter() {
                    override fun onApiResponse(error: ErrorResponse?, lResponse: BaseResponse?) {
                        // Guards against a callback that arrives after the fragment is removed;
                        // only the dialog is dismissed.
                        if (!isAdded) {
                            Utils.hideProgress(progressDialog)
                            return
                        }
                        requireView().progressBar.visibility = View.GONE
                        if (error != null) {
                            Utils.hideProgress(progressDialog)
                            Logger.d("err $error")
                            emptyViewVisibility(true, error.message)
                            faceOffFragment.shareBowling(false)
                            return
                        }
                        gson = Gson()
                        val responseJson = lResponse!!.data as JsonObject
                        Logger.d("get_player_faceoff_bowling_insights $responseJson")

                        bowlingPlayerFaceOff = gson!!.fromJson(responseJson.toString(), BowlingPlayerFaceOff::class.java)
                        // An empty stats list shows an error bar, but processing continues so the
                        // charts and wagon wheel still update.
                        if (bowlingPlayerFaceOff!!.battingStat != null && bowlingPlayerFaceOff!!.battingStat.size > 0) {
                            emptyViewVisibility(false, "")
                            faceOffAdapter = FaceOffAdapter(activity, R.layout.raw_player_states, bowlingPlayerFaceOff!!.battingStat)
                            requireView().rvStates.adapter = faceOffAdapter
                            logCardLoad(requireView().tvFaceOffTitle)
                        } else {
                            activity?.let {
                                it.showBottomErrorBar(getString(R.string.something_wrong))
                            }
                        }

                        outsGraphData = bowlingPlayerFaceOff!!.outsGraphData
                        if (outsGraphData != null && !outsGraphData!!.isEmpty()) {
                            requireView().tvTotalOuts.text = ("${bowlingPlayerFaceOff!!.totalOuts} Outs")
                            setupOutsChart()
                        } else {
                            requireView().tvTotalOuts.text = "-"
                            requireView().chartOut.clear()
                            requireView().chartOutLegend.removeAllViews()
                        }

                        //out between chart
                        outBetweenGraphs = bowlingPlayerFaceOff!!.outsBetweenGraphData
                        // With no run-gap data, the chart is cleared and its legend removed and
                        // hidden.
                        if (outBetweenGraphs != null && outBetweenGraphs!!.size > 0) {
                            setupOutBetweenChart()
                        } else {
                            requireView().chartOutBetween.clear()
                            requireView().chartOutBetweenLegend.removeAllViews()
                            requireView().chartOutBetweenLegend.visibility = View.GONE
                        }

                        wagonWheelData = bowlingPlayerFaceOff!!.wagonWheelData
                        updateWagonWheelState()
                        logCardLoad(requireView().tvWagonWheel)

                        faceOffFragment.shareBowling(true)
                        Utils.hideProgress(progressDialog)
                    }
                })
    }

    /**
     * Groups run-gap records into fixed-width run ranges and shows one slice per range that has
     * outs. The width comes from the last entry's runs, and the loop only moves ranges forward, so
     * entries are expected in ascending run order with non-null runs and outCount.
     */
    private fun setupOutBetweenChart() {
        val mv = WormMarkerView(context)
        mv.chartView = requireView().chartOutBetween // For bounds control
        requireView().chartOutBetween.marker = mv

        val entries = ArrayList<PieEntry>()
        // Bucket width: 5 by default, 10 above 50, 15 above 100, and 20 above 150 runs. For
        // example, a last entry of 120 runs gives a width of 15.
        var category = 5
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 50) {
            category = 10
        }
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 100) {
            category = 15
        }
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs!! > 150) {
            category = 20
        }
        val newOutBetweenGraphs = ArrayList<OutBetweenGraph>()

        // A first entry with 0 runs becomes its own "Ducks" slice. The ranges below start at 1, so
        // that entry is never counted twice.
        if (outBetweenGraphs!![0].runs != null && outBetweenGraphs!![0].runs == 0) {
            val outGraph = OutBetweenGraph()
            outGraph.outCount = outBetweenGraphs!![0].outCount
            outGraph.gap = "Ducks"
            newOutBetweenGraphs.add(outGraph)
        }

        // Worked example with width 5 and entries at 3 runs (2 outs), 4 runs (1) and 12 runs (1).
        // The first two fill 1-5 with 3 outs. At 12, that range is emitted and the ranges advance
        // to 6-10, then 11-15, where 12 adds 1. The empty 6-10 range is never emitted.
        var startValue = 1
        var endValue = category
        var outGraph = OutBetweenGraph()
        outGraph.outCount = 0
        for (x in outBetweenGraphs!!.indices) {
            // When an entry passes the current range, the range is closed only if it holds outs.
            // The while loop then skips as many empty ranges as needed so the entry lands in the
            // right one.
            if (outBetweenGraphs!![x].runs!! > endValue) {
                if (outGraph.outCount!! > 0) {
                    outGraph.gap = "$startValue-$endValue Runs"
                    newOutBetweenGraphs.add(outGraph)
                    outGraph = OutBetweenGraph()
                    outGraph.outCount = 0
                }
                startValue = endValue + 1
                endValue += category
                while (outBetweenGraphs!![x].runs!! > endValue) {
                    startValue = endValue + 1
                    endValue += category
                }
            }
            if (outBetweenGraphs!![x].runs!! in startValue..endValue) {
                outGraph.outCount = outGraph.outCount!!.plus(outBetweenGraphs!![x].outCount!!)
            }
        }
        // Flushes the range still open after the loop, which the loop itself never emits.
        if (outGraph.outCount!! > 0) {
            outGraph.gap = "$startValue-$endValue Runs"
            newOutBetweenGraphs.add(outGraph)
            outGraph = OutBetweenGraph()
            outGraph.outCount = 0
        }

        // Each slice value is the out count, the label is the range text, and the entry data holds
        // a sentence such as "3 times in 1-5 Runs".
        for (x in newOutBetweenGraphs.indices) {
            entries.add(PieEntry(newOutBetweenGraphs[x].outCount!!.toFloat(), newOutBetweenGraphs[x].gap,
                "${newOutBetweenGraphs[x].outCount} times in ${newOutBetweenGraphs[x].gap}"))
        }

        // DefaultValueFormatter(0) prints slice values with no decimals. highlightValues(null)
        // clears any selection left over from earlier data. The legend is built last because it
        // reads the data just assigned.
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().chartOutBetween.data = data
            requireView().chartOutBetween.highlightValues(null)
            requireView().chartOutBetween.invalidate()
            setCustomLegend(requireView().chartOutBetweenLegend, requireView().chartOutBetween)
        }
    }

    /**
     * One slice per dismissal type, sized by totalOuts and labelled with dismisstypeType. Unlike
     * the run-gap chart, it animates as soon as the data is set, and the legend is rebuilt after
     * the data is assigned.
     */
    private fun setupOutsChart() {
        val mv = WormMarkerView(context)
        mv.chartView = requireView().chartOut // For bounds control
        requireView().chartOut.marker = mv

        val entries = ArrayList<PieEntry>()
        for (x in outsGraphData!!.indices) {
            entries.add(PieEntry(outsGraphData!![x].totalOuts!!.toFloat(), outsGraphData!![x].dismisstypeType,
                "${outsGraphData!![x].dismisstypeType} : ${outsGraphData!![x].totalOuts}"))
        }
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f

            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val data = PieData(dataSet)
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            requireView().chartOut.data = data
            requireView().chartOut.highlightValues(null)
            requireView().chartOut.animateXY(2000, 2000)
            requireView().chartOut.invalidate()
            setCustomLegend(requireView().chartOutLegend, requireView().chartOut)
        }
    }

    /**
     * Converts dp to pixels using the screen density; for example, 16 dp at density 2.0 gives 32
     * px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * Styles a filled pie chart with no hole, no rotation, tap highlighting on, and entry labels
     * off. The built-in legend is set up but disabled, because setCustomLegend draws a separate
     * one. Tag 1 plus INVISIBLE keeps the chart hidden until isViewFullyVisible reveals it.
     */
    private fun styleChart(chart: PieChart) {
        chart.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true

        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = requireContext().resources.getColor(R.color.white)
        legend.typeface = typeface
        legend.textSize = 14f
        legend.setDrawInside(false)
        legend.isEnabled = false

        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * Shows a horizontal row of the six run-type chips. Tapping one parses its value to an Int and
     * redraws the wheel for that run type; a null value falls back to -1, which shows everything.
     */
    private fun setupWagonLegend() {
        requireView().recycleWagonLegend.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().recycleWagonLegend.setLayoutManager(layoutManager)
        requireView().recycleWagonLegend.isNestedScrollingEnabled = false
        val wagonWheelAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, getWagonWheelLegends())
        requireView().recycleWagonLegend.adapter = wagonWheelAdapter

        requireView().recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val legendObj = adapter.data[position]

                if (legendObj is WagonWheelLegendsModel) {
                    this@FaceOffListFragment.filterWagonWheel(legendObj.value?.toInt() ?: -1)
                }
            }
        })
    }


    // A negative value shows every shot; otherwise only shots of the given run type (7 = outs)
    private fun filterWagonWheel(filterSelectedItem: Int) {
        // Step one, the innings filter: 0 reuses the full list as it is, and 1 to 4 keep only
        // items whose inning equals that number.
        val tempFilterWagonData: ArrayList<WagonWheelDataItem>?
        tempFilterWagonData = if (selectedFilter == 0) {
            wagonWheelData
        } else {
            val wagonWheelDatas = wagonWheelData
            val newList = ArrayList<WagonWheelDataItem>()
            for (wagon in wagonWheelDatas!!) {
                if (selectedFilter == 1 && wagon.inning == 1) {
                    newList.add(wagon)
                } else {
                    if (selectedFilter == 2 && wagon.inning != null && wagon.inning == 2) {
                        newList.add(wagon)
                        continue
                    }
                    if (selectedFilter == 3 && wagon.inning != null && wagon.inning == 3) {
                        newList.add(wagon)
                        continue
                    }
                    if (selectedFilter == 4 && wagon.inning != null && wagon.inning == 4) {
                        newList.add(wagon)
                    }
                }
            }
            newList
        }

        // Step two, the run type. Items whose degrees and percentage are both "0", or both empty,
        // have no position and are skipped. Both fields must be non-null here, or the !! throws.
        if (filterSelectedItem >= 0) {
            val filterWagonData = ArrayList<WagonWheelDataItem>()

            for (wagon in tempFilterWagonData!!) {
                if (wagon.wagonDegrees!!.equals("0", true) && wagon.wagonPercentage!!.equals("0", true)) {
                    continue
                }

                if (Utils.isEmptyString(wagon.wagonDegrees) && Utils.isEmptyString(wagon.wagonPercentage)) {
                    continue
                }

                // Code 7 keeps dismissals, flagged with isOut equal to 1.
                if (filterSelectedItem == 7 && wagon.isOut != null && wagon.isOut == 1) {
                    filterWagonData.add(wagon)
                    continue
                }

                // Code 0 keeps dot balls, where both run and extraRun are 0.
                if (filterSelectedItem == 0 && wagon.run != null && wagon.run == 0 && wagon.extraRun != null && wagon.extraRun == 0) {
                    filterWagonData.add(wagon)
                    continue
                }

                // Code 1 keeps items where either run or extraRun equals 1.
                if (filterSelectedItem == 1) {
                    if (wagon.run != null && wagon.run == 1) {
                        filterWagonData.add(wagon)
                        continue
                    }
                    if (wagon.extraRun != null && wagon.extraRun == 1) {
                        filterWagonData.add(wagon)
                        continue
                    }
                }

                // Codes 4 and 6 also require isBoundary equal to 1; for example, a 4 with
                // isBoundary 0 is not counted here.
                if (filterSelectedItem == 4 && (wagon.run == 4 || wagon.extraRun == 4) && (wagon.isBoundary != null && wagon.isBoundary == 1)) {
                    filterWagonData.add(wagon)
                    continue
                }

                if (filterSelectedItem == 6 && (wagon.run == 6 || wagon.extraRun == 6) && (wagon.isBoundary != null && wagon.isBoundary == 1)) {
                    filterWagonData.add(wagon)
                    continue
                }

                // Code 2 keeps non-boundary items with more than 1 run or extra, so a run of 3
                // with isBoundary 0 counts. run and extraRun must be non-null here.
                if (filterSelectedItem == 2) {
                    if (wagon.run!! > 1 || wagon.extraRun!! > 1) {
                        if (wagon.isBoundary != null && wagon.isBoundary == 0) {
                            filterWagonData.add(wagon)
                        }
                    }
                }
            }

            // The outs view draws without run-based percentages, and every other run type draws
            // with them.
            if (filterSelectedItem == 7) {
                requireView().ivGround.setShowPercentageByRuns(false)
            } else {
                requireView().ivGround.setShowPercentageByRuns(true)
            }

            requireView().ivGround.setDrawDataAll(filterWagonData)
            // Shows the note with an underlined reset link, and a count such as "Sixes : 5" built
            // from getRunType and the filtered size.
            requireView().rtlWagonNote.visibility = View.VISIBLE

            requireView().tvWagonWheelReset.paintFlags = requireView().tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            requireView().tvShotsCount.text = "${getRunType(filterSelectedItem)} : ${filterWagonData.size}"
        } else {
            // With no run-type filter, the wheel draws the innings-filtered list, and the note and
            // count are cleared.
            requireView().ivGround.setShowPercentageByRuns(true)
            requireView().ivGround.setDrawDataAll(tempFilterWagonData!!)
            requireView().rtlWagonNote.visibility = View.GONE
            requireView().tvShotsCount.text = ""
        }
    }

    /**
     * Maps a run-type code to its label. -1 and codes with no chip, such as 3 or 5, give an empty
     * string.
     */
    fun getRunType(run: Int): String {
        return when (run) {
            -1 -> {
                ""
            }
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

    /**
     * Scans the list until it finds one item with a plottable position. If one exists, it shows
     * the card and legend and draws every shot, then draws again after 500 ms if the fragment is
     * still added with a view. Otherwise it shows the empty layout and clears the ground.
     */
    private fun updateWagonWheelState() {
        if (!wagonWheelData.isNullOrEmpty()) {

            var hasTempData = false

            for (wagon in wagonWheelData!!) {
                if (wagon.wagonDegrees!!.equals("0", true) && wagon.wagonPercentage!!.equals("0", true)) {
                    continue
                }
                if (Utils.isEmptyString(wagon.wagonDegrees) && Utils.isEmptyString(wagon.wagonPercentage)) {
                    continue
                }
                hasTempData = true
                break
            }

            if (hasTempData) {
                if (this@FaceOffListFragment.isAdded) {
                    requireView().layEmptyView.visibility = View.GONE
                    requireView().cardWagonWheel.visibility = View.VISIBLE
                    setupWagonLegend()
                    filterWagonWheel(-1)

                    Handler().postDelayed({
                        if (isAdded && view != null)
                            filterWagonWheel(-1)
                    }, 500)

                    // Reset redraws every run type but keeps the current innings filter.
                    requireView().tvWagonWheelReset.setOnClickListener {
                        filterWagonWheel(-1)
                    }
                }
            } else {
                requireView().layEmptyView.visibility = View.VISIBLE
                requireView().ivGround.setDrawDataAll(ArrayList())
                requireView().recycleWagonLegend.visibility = View.GONE
                requireView().ivGround.clearWagonData()
                requireView().rtlWagonNote.visibility = View.GONE
            }

            // The filter and share icons stay visible whenever the list is non-empty, even when
            // nothing can be plotted.
            requireView().ivFilterWagonWheel.visibility = View.VISIBLE
            requireView().ivShareWagonWheel.visibility = View.VISIBLE
            requireView().ivFilterWagonWheel.visibility = View.VISIBLE
        } else {
            requireView().layEmptyView.visibility = View.VISIBLE
            requireView().ivGround.setDrawDataAll(ArrayList())
            requireView().recycleWagonLegend.visibility = View.GONE
            requireView().ivGround.clearWagonData()

            // INVISIBLE rather than GONE, so the icons keep their space in the layout.
            requireView().ivFilterWagonWheel.visibility = View.INVISIBLE
            requireView().ivShareWagonWheel.visibility = View.INVISIBLE
            requireView().ivFilterWagonWheel.visibility = View.INVISIBLE

            requireView().rtlWagonNote.visibility = View.GONE
        }
    }

    /**
     * Changes only the out-chart share icon. It is hidden before a capture and shown again when
     * sharing ends, is cancelled, is denied or fails.
     */
    fun setShareButtonVisible(shareVisibility: Boolean) {
        if (shareVisibility) {
            requireView().ivShareOutChart.visibility = View.VISIBLE
        } else {
            requireView().ivShareOutChart.visibility = View.GONE
        }
    }

    /**
     * The six chip values are the run-type codes that filterWagonWheel and getRunType understand,
     * each paired with a label and two colours.
     */
    private fun getWagonWheelLegends(): List<WagonWheelLegendsModel> {
        val wagonWheelLegends: MutableList<WagonWheelLegendsModel> = ArrayList()
        wagonWheelLegends.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        wagonWheelLegends.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        wagonWheelLegends.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return wagonWheelLegends
    }

    /**
     * Below API 23, the permission is granted at install, so sharing goes ahead directly.
     * Otherwise, without the permission an explanation dialog appears: accepting requests it with
     * code 102, handled in onRequestPermissionsResult, and cancelling restores the share icon.
     */
    private fun checkStoragePermissionAndShare() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            shareImage()
        } else {
            val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val hasPermission = (ContextCompat.checkSelfPermission(requireActivity(), writeStoragePermission))
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                shareImage()
            } else {
                Utils.showNewPermission(activity, R.drawable.files_graphic, getString(R.string.permission_title),
                    getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now),
                    View.OnClickListener { clickedView ->
                        when (clickedView.id) {
                            R.id.btnAction -> {
                                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                            }
                            R.id.btnCancel -> {
                                setShareButtonVisible(true)
                            }
                        }
                    }, false)

            }
        }
    }

    /**
     * Save mode writes a PNG named with the current time in milliseconds into a folder under
     * external storage, built from the package name, and marks it readable by all. Share mode
     * builds the bitmap and opens the share sheet with the text, card name and content type, then
     * logs a share action. Both paths, and any exception, end with the share icon shown again.
     */
    private fun shareImage() {
        try {
            val bitmap = getShareBitmap()
            if (isShareOrSave!!) {
                val folderName = requireActivity().packageName + File.separator + "batting-insight"
                val file = File("${Environment.getExternalStorageDirectory()}${File.separator}$folderName${File.separator}")
                file.mkdirs()
                val filename = "face-off" + System.currentTimeMillis() + ".png"
                val destination = File(file, filename)
                if (destination.exists()) {
                    destination.delete()
                }

                // A null bitmap throws here, and the outer catch restores the share icon.
                val image = bitmap!!
                // use closes the stream even if compress throws.
                FileOutputStream(destination).use { fos ->
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
                destination.setReadable(true, false)
            } else {
                val bottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
                val b = Bundle()
                b.putString("extra_share_type", "image/*")
                b.putString("dialog_title", "Share via")
                b.putString("extra_share_text", shareText)
                b.putBoolean("extra_is_share", true)
                b.putString("extra_share_content_type", "Player Faceoff Insights")
                b.putString("extra_share_content_name", cardName)

                bottomSheetFragment.arguments = b
                bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)

                try {
                    AnalyticsTracker.getInstance(activity).logEvent("player_insights_faceoff_card_action", "type", if (isBatsman) "batting" else "bowling", "cardname", cardName, "actiontype", "share")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            setShareButtonVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareButtonVisible(true)
        }
    }

    /**
     * The final image is stacked top to bottom: the logo at y=10, a 120px title bar at logo height
     * plus 25, the captured view at title plus logo height plus 25, and an 80px website strip
     * under it. The canvas height is the sum of the four heights plus 25.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            // The capture uses the view's current laid-out size; a zero width or height makes
            // createBitmap throw, which the catch turns into null.
            val mBitmap = Bitmap.createBitmap(shareView.width, shareView.height,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(mBitmap)
            val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(canvas)

            // The website strip is never filled, so the final background shows behind its centred
            // text, drawn at baseline 30.
            val bitmapWebsite = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWebSite = Canvas(bitmapWebsite)
            val textPaintWebsite = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))

            canvasWebSite.drawText(getString(R.string.website_link), (canvasWebSite.width / 2).toFloat(), 30f, textPaintWebsite)

            val bitmapPlayerName = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val canvasPlayerName = Canvas(bitmapPlayerName)
            canvasPlayerName.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))
            // The title text size is copied from the on-screen title. The text is centred
            // horizontally, and canvasWebSite's width equals the capture width.
            val textPaintPlayerName = getPaint(R.color.white, requireView().tvFaceOffTitle.textSize, getString(R.string.font_sourcesans_pro_semibold))

            canvasPlayerName.drawText("${requireView().tvFaceOffTitle.text} vs $secondPlayerName",
                (canvasWebSite.width / 2).toFloat(), 70f, textPaintPlayerName)

            // Example: a 1080x900 capture with a 200px logo gives 900+120+200+80+25 = 1325 px. The
            // logo sits at y=10, the title at 225, the capture at 345, and the website strip at
            // 1245.
            val bitmapFinal = Bitmap.createBitmap(mBitmap.width, mBitmap.height + bitmapPlayerName.height + bitmapLogo.height + bitmapWebsite.height + 25, Bitmap.Config.ARGB_8888)
            val canvasFinal = Canvas(bitmapFinal)
            canvasFinal.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))

            canvasFinal.drawBitmap(bitmapLogo, (mBitmap.width / 2 - bitmapLogo.width / 2).toFloat(), 10f, null)
            canvasFinal.drawBitmap(bitmapPlayerName, 0f, bitmapLogo.height + 25.toFloat(), null)
            canvasFinal.drawBitmap(mBitmap, 0f, bitmapPlayerName.height + bitmapLogo.height + 25.toFloat(), null)
            canvasFinal.drawBitmap(bitmapWebsite, 0f, bitmapPlayerName.height + bitmapLogo.height + mBitmap.height + 25f, null)
            return bitmapFinal
        } catch (e: Exception) {
            e.printStackTrace()
            setShareButtonVisible(true)
        }
        return null
    }

    /**
     * Centre alignment means the x passed to drawText is the text's centre. The typeface is loaded
     * from assets on every call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val fontFamily = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(requireActivity(), color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = fontFamily
        textPaint.textSize = fontSize//font size
        return textPaint
    }

    /**
     * Handles only request code 102. It checks the permission again rather than reading
     * grantResults, then either shares or restores the icon and shows an error bar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            val hasPermission = (ContextCompat.checkSelfPermission(requireActivity(), writeStoragePermission))
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                shareImage()
            } else {
                setShareButtonVisible(true)
                this@FaceOffListFragment.activity?.let {
                    it.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }
        }
    }

    /**
     * The card name is the text view's current text. Any exception from the tracker is caught, so
     * an analytics failure never interrupts the click.
     */
    private fun logCardAction(textView: TextView, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("player_insights_faceoff_card_action", "type", if (isBatsman) "batting" else "bowling", "cardname",
                textView.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true at most once per view: the view must be at least partly on screen, carry tag 1,
     * and have a visible height at least equal to its full height. For example, with a 600px view,
     * 450px showing gives false and keeps tag 1, and 600px gives true. The tag then becomes 0 and
     * the view visible.
     */
    private fun isViewFullyVisible(view: View?): Boolean {
        return if (view != null) {
            val viewRect = Rect()
            return if (view.getLocalVisibleRect(viewRect)) { // At least a part of the view is visible
                if (view.tag != null && view.tag as Int == 1) { // Tag 1 means the card has not been shown yet
                    if (viewRect.height() >= view.height) { // Check if the view is fully visible
                        view.tag = 0
                        view.setVisibility(View.VISIBLE)
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * The player id is sent as text, which reads "null" when the id is null.
     */
    private fun logCardLoad(textView: TextView) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("player_insights_faceoff_card_load", "type", if (isBatsman) "batting" else "bowling", "cardname", textView.text.toString(), "playerid", playerId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends the deep-link line, built from playerId and the activity's player name with spaces
     * turned into hyphens, followed by "#face-off". The activity must be a PlayerInsighsActivity
     * or the cast throws. Each click assigns shareText fresh first, so the link is never appended
     * twice.
     */
    private fun updateShareText() {
        shareText = "$shareText ${getString(R.string.deep_link_common, "https://sports.example/player-insight/" + playerId.toString() + "/" + (activity as PlayerInsighsActivity).playerInsights.name.replace(" ", "-"))}#face-off"
    }
}
