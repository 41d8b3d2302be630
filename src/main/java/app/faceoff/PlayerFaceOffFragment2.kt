/*
 * Shows a head-to-head record between one player and an opponent team as a grid of stats, two pie
 * charts of dismissals and a wagon wheel of shots, and lets each card be shared as an image. The
 * host calls setPlayerData after the view exists. That call picks the batting or bowling request
 * from the "batsman" argument, and the response callback fills outsGraphs, outBetweenGraphs and
 * wagonWheelData before building each card from them. Every wagon wheel draw goes through
 * filterWagonWheel, which combines the innings choice in selectedFilter with an outcome code from
 * the legend. Charts start hidden, and the scroll listener reveals and animates each one once,
 * while a five second timer logs the card the user stopped on.
 */
package app.faceoff

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.FilterDialogFragmentKt
import com.norvirex.norvirex.insights.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.model.BattingPlayerFaceOff
import com.norvirex.norvirex.model.BowlingPlayerFaceOff
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.OutsGraphData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.model.WagonWheelLegendsModel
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
import app.binding.FaceOffListBinding
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import logging.Logger
import utils.AppUtils
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.GridSpacingItemDecoration
import utils.ToastUtils
import app.api.ApiCallback
import app.api.ApiClient
import display.ScreenUtils
import com.norvirex.norvirex.chart.WormMarkerView

/**
 * Must be hosted as a child of PlayerFaceOffFragment inside a PlayerInsighsActivity, because the
 * load methods cast parentFragment and appendShareLink casts activity to those types.
 * FilterSelectionListener lets the wagon wheel filter dialog report the chosen innings back.
 */
class PlayerFaceOffFragment2 : Fragment(), FilterSelectionListener {

    /**
     * Read from the "batsman" argument in onViewCreated, defaulting to true. It picks the request,
     * the title text, the analytics "type" value and the order of names in the wagon wheel share
     * text.
     */
    private var isBatsman = false
    var gson: Gson? = null
    /**
     * Replaced by each successful load; the callback copies its lists into the fields below and
     * reads totalOuts from it.
     */
    var battingFaceOff: BattingPlayerFaceOff? = null
    var bowlingFaceOff: BowlingPlayerFaceOff? = null
    private var typeface: Typeface? = null
    var outsGraphs: List<OutsGraphData>? = null
    var outBetweenGraphs: List<OutBetweenGraph>? = null
    /**
     * Set by each share click handler before saveOrShareImage runs. createShareBitmap reads its
     * width and height, so it must be a view that has been laid out.
     */
    lateinit var shareView: View
    private var shareText: String? = null
    private var shareTitle: String? = null
    private var opponentName: String? = null
    /**
     * Innings filter for the wagon wheel: 0 keeps all innings and 1 to 4 keep only that inning's
     * shots. Set from the filter dialog and reset to 0 by setPlayerData.
     */
    private var selectedFilter = 0
    /**
     * Full wagon wheel list from the last response. filterWagonWheel builds new lists from it,
     * except with selectedFilter 0, where this same list object is handed to the ground view.
     */
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    private var filterModels: ArrayList<FilterModel>? = null
    private var binding: FaceOffListBinding? = null
    /**
     * Created lazily on the main looper by showTooltipDelayed and shared by all cards, so a new
     * schedule cancels the previous one.
     */
    private var handler: Handler? = null
    /**
     * Kept so that onDestroyView can remove the exact listener instance added in
     * setupClickListeners.
     */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    private var faceOffAdapter: FaceOffAdapter? = null
    /**
     * Tag sent to the filter dialog and compared with its reply, so onFilterSelected ignores
     * replies meant for other filters.
     */
    private val filterKey: String = "filterWagonWheel"
    /**
     * When true, saveOrShareImage writes a PNG file instead of opening the share sheet. Each click
     * handler here sets it to false.
     */
    private var saveToDevice: Boolean? = false
    private var playerName: String? = ""
    private var playerId: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is set to null in onDestroyView. Later uses go through this nullable field,
        // so network callbacks that arrive late can detect that the view is gone.
        binding = FaceOffListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener went into the window's observer when the view was attached, and the view is
        // already detached here, so it is taken out of the window's observer.
        scrollListener?.let { listener ->
            activity?.window?.decorView?.viewTreeObserver?.let { if (it.isAlive) it.removeOnScrollChangedListener(listener) }
        }
        scrollListener = null
        // Load callbacks that finish after this point see null here and only dismiss their dialog.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBatsman = requireArguments().getBoolean("batsman", true)
        // Three-column grid. The spacing decoration is given the same span count, so the dp_12
        // gaps follow the three columns.
        binding?.rvStates?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        binding?.rvStates?.addItemDecoration(GridSpacingItemDecoration(3, spacing, true, 0))
        binding?.chartOut?.isNestedScrollingEnabled = true
        // The typeface has to be loaded before setupPieChart runs, because that method and
        // applyChartTextStyle copy this field into the chart paints. Loading it later would leave
        // those paints with a null typeface.
        typeface = Typeface.createFromAsset(
            requireActivity().assets,
            getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
        )
        binding?.rvStates?.isNestedScrollingEnabled = false
        setupPieChart(binding!!.chartOut)
        setupPieChart(binding!!.chartOutBetween)
        setupClickListeners()
        // Starts with the records layout visible and the empty view hidden. The message is only
        // used when showEmpty is true.
        showEmptyState(false, "No face off record found.")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun setupClickListeners() {
        val b = binding ?: return
        // Runs on every scroll change. animateChartsOnScroll reveals each pie chart the first time
        // it is fully visible.
        val listener = ViewTreeObserver.OnScrollChangedListener { animateChartsOnScroll(b) }
        scrollListener = listener
        b.scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
        // When the observer reports that scrolling has stopped, the first card title found on
        // screen gets a delayed view log. Titles are checked in the order face-off, outs, wagon
        // wheel, and nothing is scheduled if none is on screen.
        ToastUtils.observeScroll(b.scrollView, 0L, 0L) { isScrolling ->
            if (!isScrolling) {
                Logger.debug("event----  stop scrolling")
                if (isViewOnScreen(b.tvFaceOffTitle)) {
                    showTooltipDelayed(b.tvFaceOffTitle)
                } else if (isViewOnScreen(b.tvOuts)) {
                    showTooltipDelayed(b.tvOuts)
                } else if (isViewOnScreen(b.tvWagonWheel)) {
                    showTooltipDelayed(b.tvWagonWheel)
                }
            }
        }
        // Each handler receives the binding captured here, not the field, so it works on the
        // binding that existed when the listeners were attached.
        b.ivShareStat.setOnClickListener { v -> onFaceOffTabClicked(b, v) }
        b.ivShareOutChart.setOnClickListener { v -> onOutsChartClicked(b, v) }
        b.ivShareOutBetWeenChart.setOnClickListener { v -> onOutBetweenChartClicked(b, v) }
        b.ivShareWagonWheel.setOnClickListener { v -> onWagonWheelClicked(b, v) }
        b.ivInfoWagonWheel.setOnClickListener { v -> onEmptyClick(v) }
        b.ivFilterWagonWheel.setOnClickListener { v -> onFilterClicked(b, v) }
    }

    /**
     * With showEmpty true, the records layout is hidden and the empty view shows the placeholder
     * image and the given message, with its action hidden. With false, only the two visibilities
     * are swapped back and the message is ignored.
     */
    private fun showEmptyState(showEmpty: Boolean, message: String?) {
        val b = binding ?: return
        if (!showEmpty) {
            b.viewEmpty.root.visibility = View.GONE
            b.lnrFaceOffRecords.visibility = View.VISIBLE
        } else {
            b.viewEmpty.root.visibility = View.VISIBLE
            b.viewEmpty.ivImage.visibility = View.VISIBLE
            b.viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
            b.viewEmpty.tvTitle.text = message
            b.viewEmpty.ivAction.visibility = View.GONE
            b.lnrFaceOffRecords.visibility = View.GONE
        }
    }

    /**
     * Must be called after onViewCreated, because isBatsman is only read there and the title is
     * set through the binding with a non-null assertion. name, id and teamId must be non-null or
     * the assertions throw, and teamId is sent as the opponent id of the request.
     */
    fun setPlayerData(name: String?, id: Int?, teamId: Int?, opponent: String?) {
        Logger.debug("setData", "call")
        // A new player starts with all innings shown, and the filter icon is tinted white to
        // match.
        selectedFilter = 0
        binding?.ivFilterWagonWheel?.let { setIconTint(it, 0) }
        this.playerId = id
        opponentName = opponent
        playerName = name!!
        if (isBatsman) {
            binding?.tvFaceOffTitle!!.text = "$name as a Batsman"
            loadBattingFaceOff(id!!, teamId!!)
        } else {
            binding?.tvFaceOffTitle!!.text = "$name as a Bowler"
            loadBowlingFaceOff(id!!, teamId!!)
        }
    }

    /**
     * Shows a progress dialog, hides the batting section in the parent until data arrives, then
     * sends the request; the callback does all UI work. On error, the empty state shows the server
     * message and the section stays hidden. On success, the stats grid, both pie charts and the
     * wagon wheel are rebuilt and the section is shown.
     */
    fun loadBattingFaceOff(playerId: Int, opponentId: Int) {
        val dialog = AppUtils.showProgressDialog(activity, true)
        // Throws ClassCastException if this fragment is not hosted by a PlayerFaceOffFragment.
        val parent = parentFragment as PlayerFaceOffFragment
        parent.setBattingVisible(false)
        ApiClient.enqueue("get_player_faceoff_batting_insights",
            NorviRex.apiService.getPlayerFaceOffBattingInsight(
                AppUtils.getDeviceId(activity),
                NorviRex.getInstance().accessToken2,
                playerId,
                opponentId
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // A detached fragment returns here without touching the dialog or the view.
                    if (!isAdded) return
                    if (binding == null) {
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    binding?.progressBar!!.visibility = View.GONE
                    if (error != null) {
                        AppUtils.dismissDialog(dialog)
                        Logger.debug("err $error")
                        showEmptyState(true, error.message)
                        parent.setBattingVisible(false)
                        return
                    }
                    gson = Gson()
                    // A successful response must carry a JSON object in data; any other type makes
                    // this cast throw.
                    val json = response!!.data as JsonObject
                    Logger.debug("get_player_faceoff_batting_insights $json")
                    battingFaceOff = gson!!.fromJson(json.toString(), BattingPlayerFaceOff::class.java)
                    // An empty stat list only raises a toast. The chart and wagon wheel steps
                    // below still run, and the stats grid keeps whatever adapter it already had.
                    if (battingFaceOff!!.battingStat != null && battingFaceOff!!.battingStat.size > 0) {
                        showEmptyState(false, "")
                        faceOffAdapter = FaceOffAdapter(activity, R.layout.raw_player_states, battingFaceOff!!.battingStat)
                        binding?.rvStates!!.adapter = faceOffAdapter
                    } else {
                        activity?.let { ToastUtils.showToast(it, getString(R.string.something_wrong)) }
                    }
                    outsGraphs = battingFaceOff!!.outsGraphData
                    // When there is no dismissal data, the card shows "-" and both the chart and
                    // its table legend are emptied, so a previous player's data does not remain.
                    if (outsGraphs != null && outsGraphs!!.size > 0) {
                        binding?.tvTotalOuts!!.text = "${battingFaceOff!!.totalOuts} Outs"
                        buildOutsChart()
                    } else {
                        binding?.tvTotalOuts!!.text = "-"
                        binding?.chartOut!!.clear()
                        binding?.chartOutLegend!!.removeAllViews()
                    }
                    outBetweenGraphs = battingFaceOff!!.outsBetweenGraphData
                    if (outBetweenGraphs != null && outBetweenGraphs!!.size > 0) {
                        buildOutBetweenChart()
                    } else {
                        binding?.chartOutBetween!!.clear()
                        binding?.chartOutBetweenLegend!!.removeAllViews()
                        binding?.chartOutBetweenLegend!!.visibility = View.GONE
                    }
                    wagonWheelData = battingFaceOff!!.wagonWheelData
                    // Rebuilds the wagon wheel card for the new list, including its legend and a
                    // full redraw.
                    refreshWagonWheelVisibility()
                    // The parent section is made visible only after every card is filled, just
                    // before the dialog is dismissed.
                    parent.setBattingVisible(true)
                    AppUtils.dismissDialog(dialog)
                }
            })
    }

    /**
     * Follows the same steps as loadBattingFaceOff for the bowling request. When the stats grid
     * gets data, it also schedules a view log for the face-off title.
     */
    fun loadBowlingFaceOff(playerId: Int?, opponentId: Int?) {
        val dialog = AppUtils.showProgressDialog(activity, true)
        val parent = parentFragment as PlayerFaceOffFragment
        parent.setBowlingVisible(false)
        ApiClient.enqueue("get_player_faceoff_bowling_insights",
            NorviRex.apiService.getPlayerFaceOffBowlingInsight(
                AppUtils.getDeviceId(activity), NorviRex.getInstance().accessToken2,
                playerId!!, opponentId!!
            ),
            object : ApiCallback() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (binding == null) {
                        AppUtils.dismissDialog(dialog)
                        return
                    }
                    binding?.progressBar!!.visibility = View.GONE
                    if (error != null) {
                        AppUtils.dismissDialog(dialog)
                        Logger.debug("err $error")
                        showEmptyState(true, error.message)
                        parent.setBowlingVisible(false)
                        return
                    }
                    gson = Gson()
                    val json = response!!.data as JsonObject
                    Logger.debug("get_player_faceoff_bowling_insights $json")
                    bowlingFaceOff = gson!!.fromJson(json.toString(), BowlingPlayerFaceOff::class.java)
                    // The bowling model's stat list is read through its battingStat field, and it
                    // uses the same adapter and row layout as batting.
                    if (bowlingFaceOff!!.battingStat != null && bowlingFaceOff!!.battingStat.size > 0) {
                        showEmptyState(false, "")
                        faceOffAdapter = FaceOffAdapter(activity, R.layout.raw_player_states, bowlingFaceOff!!.battingStat)
                        binding?.rvStates!!.adapter = faceOffAdapter
                        binding?.tvFaceOffTitle?.let { showTooltipDelayed(it) }
                    } else {
                        activity?.let { ToastUtils.showToast(it, getString(R.string.something_wrong)) }
                    }
                    outsGraphs = bowlingFaceOff!!.outsGraphData
                    if (outsGraphs != null && outsGraphs!!.isNotEmpty()) {
                        binding?.tvTotalOuts!!.text = "${bowlingFaceOff!!.totalOuts} Outs"
                        buildOutsChart()
                    } else {
                        binding?.tvTotalOuts!!.text = "-"
                        binding?.chartOut!!.clear()
                        binding?.chartOutLegend!!.removeAllViews()
                    }
                    outBetweenGraphs = bowlingFaceOff!!.outsBetweenGraphData
                    wagonWheelData = bowlingFaceOff!!.wagonWheelData
                    refreshWagonWheelVisibility()
                    parent.setBowlingVisible(true)
                    AppUtils.dismissDialog(dialog)
                }
            })
    }

    /**
     * Lays the legend out as a horizontal row and attaches an item touch listener. Tapping a
     * legend chip redraws the wheel with only that outcome.
     */
    fun setupWagonWheelLegend() {
        val wagonWheelBinding = binding?.rawWagonWheel
        wagonWheelBinding?.recycleWagonLegend?.visibility = View.VISIBLE
        wagonWheelBinding?.recycleWagonLegend?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        wagonWheelBinding?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, createWagonLegends())
        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = adapter
        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.data[position]
                if (item != null && item is WagonWheelLegendsModel) {
                    val value = item.value
                    // The legend value is the outcome code string from createWagonLegends, parsed
                    // to an Int. A null value falls back to -1, which draws every shot.
                    filterWagonWheel(value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * The value strings are the outcome codes that filterWagonWheel and getWagonLabel switch on: 7
     * for outs, 0 for dots, and 1, 2, 4 and 6 for runs. The last two strings of each entry are
     * colors.
     */
    fun createWagonLegends(): List<WagonWheelLegendsModel> {
        val legends = ArrayList<WagonWheelLegendsModel>()
        legends.add(WagonWheelLegendsModel("Out", "7", "#f37338", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("Dots", "0", "#FFFFFF", "#2A373F"))
        legends.add(WagonWheelLegendsModel("1's", "1", "#00719C", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("2's", "2", "#E5B344", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("4's", "4", "#AD56A4", "#FFFFFF"))
        legends.add(WagonWheelLegendsModel("6's", "6", "#E04B35", "#FFFFFF"))
        return legends
    }

    /**
     * There are three outcomes. With no list at all, the ground view is cleared, the no-data
     * layout is shown and the filter and share icons become INVISIBLE, keeping their space. With a
     * list but no placed shots, the view is cleared but the icons stay visible. With at least one
     * placed shot, the legend is built and all shots are drawn.
     */
    private fun refreshWagonWheelVisibility() {
        if (wagonWheelData == null || wagonWheelData!!.isEmpty()) {
            binding?.rawWagonWheel?.layoutNoData?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
            binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
            binding?.rawWagonWheel?.ivGround?.clearWagonData()
            binding?.ivFilterWagonWheel!!.visibility = View.INVISIBLE
            binding?.ivShareWagonWheel!!.visibility = View.INVISIBLE
            binding?.ivFilterWagonWheel!!.visibility = View.INVISIBLE
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            return
        }
        // A shot counts as placed unless both its degrees and percentage equal "0"
        // (case-insensitive), or both are empty according to AppUtils.isEmptyString.
        var hasData = false
        for (data in wagonWheelData!!) {
            if (!(data.wagonDegrees.equals("0", true) && data.wagonPercentage.equals("0", true))) {
                if (!AppUtils.isEmptyString(data.wagonDegrees) || !AppUtils.isEmptyString(data.wagonPercentage)) {
                    hasData = true
                    break
                }
            }
        }
        if (hasData) {
            // Guarded because the legend setup and the redraw use the fragment's activity and
            // resources.
            if (isAdded) {
                binding?.rawWagonWheel?.layoutNoData?.visibility = View.GONE
                binding?.cardWagonWheel!!.visibility = View.VISIBLE
                setupWagonWheelLegend()
                filterWagonWheel(-1)
                // A second full redraw 500 ms later, through a new Handler on the calling thread's
                // looper. resetWagonWheelFilter does the same as the call just above.
                Handler().postDelayed({ resetWagonWheelFilter() }, 500)
                // The reset link drops the outcome filter but keeps the innings filter held in
                // selectedFilter.
                binding?.rawWagonWheel?.tvWagonWheelReset?.setOnClickListener { v -> onShowAllClicked(v) }
            }
        } else {
            binding?.rawWagonWheel?.layoutNoData?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
            binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
            binding?.rawWagonWheel?.ivGround?.clearWagonData()
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
        }
        binding?.ivFilterWagonWheel!!.visibility = View.VISIBLE
        binding?.ivShareWagonWheel!!.visibility = View.VISIBLE
        binding?.ivFilterWagonWheel!!.visibility = View.VISIBLE
    }

    /**
     * Works in two stages. First the innings: selectedFilter 0 keeps wagonWheelData itself, and 1
     * to 4 copy only items whose inning equals that number. Then the outcome: any negative
     * filterType draws that list as it is, with the note hidden. A code of 0 or above keeps only
     * placed shots of that outcome, shows the note with an underlined reset link and prints the
     * outcome label with its count.
     */
    private fun filterWagonWheel(filterType: Int) {
        var filteredData: ArrayList<WagonWheelDataItem>? = ArrayList()
        if (selectedFilter == 0) {
            filteredData = wagonWheelData
        } else {
            for (data in wagonWheelData!!) {
                val inning = data.inning
                if (selectedFilter == 1 && inning != null && inning == 1) {
                    filteredData!!.add(data)
                } else if (selectedFilter == 2 && inning != null && inning == 2) {
                    filteredData!!.add(data)
                } else if (selectedFilter == 3 && inning != null && inning == 3) {
                    filteredData!!.add(data)
                } else if (selectedFilter == 4 && inning != null && inning == 4) {
                    filteredData!!.add(data)
                }
            }
        }
        // Outcome rules: 7 needs isOut 1. 0 needs run and extraRun both 0. 1 needs run or extraRun
        // equal to 1. 4 and 6 need that value in run or extraRun plus isBoundary 1. 2 takes any
        // run or extraRun above 1 with isBoundary 0, so a shot with run 3 or a run 4 with
        // isBoundary 0 is counted under 2. Any other code matches nothing and draws an empty
        // wheel.
        if (filterType >= 0) {
            val result = ArrayList<WagonWheelDataItem>()
            for (data in filteredData!!) {
                // Shots whose degrees and percentage are both "0" have no position on the ground,
                // so they are skipped even when they match the outcome.
                if (data.wagonDegrees.equals("0", true) && data.wagonPercentage.equals("0", true)) continue
                if (!AppUtils.isEmptyString(data.wagonDegrees) || !AppUtils.isEmptyString(data.wagonPercentage)) {
                    if (filterType == 7 && data.isOut != null && data.isOut!! == 1) {
                        result.add(data)
                    } else if (filterType == 0 && data.run != null && data.run!! == 0 && data.extraRun != null && data.extraRun!! == 0) {
                        result.add(data)
                    } else if (filterType == 1 && ((data.run != null && data.run!! == 1) || (data.extraRun != null && data.extraRun!! == 1))) {
                        result.add(data)
                    } else if (filterType == 4 && ((data.run != null && data.run!! == 4) || (data.extraRun != null && data.extraRun!! == 4)) && data.isBoundary != null && data.isBoundary!! == 1) {
                        result.add(data)
                    } else if (filterType == 6 && ((data.run != null && data.run!! == 6) || (data.extraRun != null && data.extraRun!! == 6)) && data.isBoundary != null && data.isBoundary!! == 1) {
                        result.add(data)
                    } else if (filterType == 2 && ((data.run != null && data.run!! > 1) || (data.extraRun != null && data.extraRun!! > 1)) && data.isBoundary != null && data.isBoundary!! == 0) {
                        result.add(data)
                    }
                }
            }
            // Passes false only for the outs code 7, and true for every other outcome.
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(filterType != 7)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(result)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.tvWagonWheelReset?.let {
                it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // Built from the getWagonLabel text, " : " and the number of drawn shots. An unknown
            // code has an empty label, so the text starts with " : ".
            binding?.rawWagonWheel?.tvShotsCount?.text = "${getWagonLabel(filterType)} : ${result.size}"
        } else {
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(filteredData!!)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }

    /**
     * White for 0, meaning no innings filter, and orange for any other value including null, so
     * the icon signals when an innings filter is active.
     */
    fun setIconTint(view: SquaredImageView, selectedFilter: Int?) {
        if (selectedFilter == 0) {
            view.setColorFilter(
                ContextCompat.getColor(requireActivity(), com.luck.picture.lib.R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            view.setColorFilter(
                ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.orange),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Called by the delayed redraw in refreshWagonWheelVisibility; it does the same as tapping the
     * reset link.
     */
    private fun resetWagonWheelFilter() {
        filterWagonWheel(-1)
    }

    /**
     * Tag 1 together with INVISIBLE marks a chart that has not been revealed yet.
     * shouldAnimateChart checks the tag, sets it to 0 and makes the chart visible the first time
     * it is fully in view. The built-in legend is disabled, and buildLegend copies its computed
     * colors and labels into a separate table instead.
     */
    fun setupPieChart(chart: PieChart) {
        chart.description.isEnabled = false
        chart.isDrawHoleEnabled = false
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true
        val legend = chart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.textColor = requireContext().resources.getColor(com.luck.picture.lib.R.color.white)
        legend.typeface = typeface
        legend.textSize = 14f
        legend.setDrawInside(false)
        legend.isEnabled = false
        chart.setEntryLabelColor(requireContext().resources.getColor(com.tenbis.library.R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        chart.visibility = View.INVISIBLE
        applyChartTextStyle(chart)
    }

    /**
     * Groups dismissals into ranges of runs scored when out and shows one slice per non-empty
     * range. Entries are expected in ascending order of runs: the step comes from the last entry
     * and the ranges only move upward, so an entry below the current range is not counted.
     */
    private fun buildOutBetweenChart() {
        val markerView = WormMarkerView(context)
        markerView.setChartView(binding?.chartOutBetween)
        binding?.chartOutBetween!!.marker = markerView
        // Width 5 by default, 10 when the last entry's runs are above 50, 15 above 100 and 20
        // above 150. Each later check overwrites the earlier one, so 120 runs gives 15.
        var step = 5
        val entries = ArrayList<PieEntry>()
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs.toInt() > 50) step = 10
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs.toInt() > 100) step = 15
        if (outBetweenGraphs!![outBetweenGraphs!!.size - 1].runs.toInt() > 150) step = 20

        // Dismissals are grouped into run ranges of width "step"; zero-run dismissals become "Ducks"
        val groupedList = ArrayList<OutBetweenGraph>()
        // Only the first entry is checked for zero runs, so the Ducks slice takes its count from
        // that entry alone.
        if (outBetweenGraphs!![0].runs != null && outBetweenGraphs!![0].runs.toInt() == 0) {
            val item = OutBetweenGraph()
            item.outCount = outBetweenGraphs!![0].outCount
            item.gap = "Ducks"
            groupedList.add(item)
        }
        var group = OutBetweenGraph()
        group.outCount = 0
        var lowerBound = 1
        var upperBound = step
        // Example with step 5 and entries for 0, 3, 7 and 12 runs holding 2, 1, 1 and 1 outs. The
        // 0 entry already became Ducks and fits no range, and 3 goes into 1-5. Then 7 closes 1-5
        // with 1 out and moves to 6-10, and 12 closes 6-10 with 1 out and moves to 11-15. The step
        // after the loop closes 11-15, giving slices Ducks 2, 1-5 1, 6-10 1 and 11-15 1.
        for (i in outBetweenGraphs!!.indices) {
            // An entry past the current range first closes that range if it holds any outs. The
            // bounds then advance by whole steps until the range contains the entry, so empty
            // ranges in between produce no slice.
            if (outBetweenGraphs!![i].runs.toInt() > upperBound) {
                if (group.outCount!!.toInt() > 0) {
                    group.gap = "$lowerBound-$upperBound Runs"
                    groupedList.add(group)
                    group = OutBetweenGraph()
                    group.outCount = 0
                }
                do {
                    lowerBound = upperBound + 1
                    upperBound += step
                } while (outBetweenGraphs!![i].runs.toInt() > upperBound)
            }
            if (outBetweenGraphs!![i].runs.toInt() in lowerBound..upperBound) {
                group.outCount = group.outCount!! + outBetweenGraphs!![i].outCount!!
            }
        }
        // Closes the last open range; a range with no outs produces no slice.
        if (group.outCount!!.toInt() > 0) {
            group.gap = "$lowerBound-$upperBound Runs"
            groupedList.add(group)
            group = OutBetweenGraph()
            group.outCount = 0
        }
        for (i in groupedList.indices) {
            // The slice value is the out count and the label is the range text. A string such as
            // "2 times in Ducks" is attached as the entry's data object.
            entries.add(PieEntry(groupedList[i].outCount!!.toFloat(), groupedList[i].gap, "${groupedList[i].outCount} times in ${groupedList[i].gap}"))
        }
        if (entries.isNotEmpty()) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val pieData = PieData(dataSet)
            // Zero decimal places, so a count of 3 is drawn as "3".
            pieData.setValueFormatter(DefaultValueFormatter(0))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(requireContext().resources.getColor(com.tenbis.library.R.color.dark_gray))
            pieData.setValueTypeface(typeface)
            binding?.chartOutBetween!!.data = pieData
            binding?.chartOutBetween!!.highlightValues(null)
            binding?.chartOutBetween!!.invalidate()
            // Called after the data is set, because the chart computes its legend colors and
            // labels from that data.
            buildLegend(binding?.chartOutBetweenLegend, binding?.chartOutBetween)
        }
    }

    /**
     * Makes one slice per dismissal type, sized by its total outs. The type name is the slice
     * label, and "type : count" is attached as entry data. A two second animation starts here even
     * though the chart stays invisible until the scroll check reveals it.
     */
    private fun buildOutsChart() {
        val markerView = WormMarkerView(context)
        markerView.setChartView(binding?.chartOut)
        binding?.chartOut!!.marker = markerView
        val entries = ArrayList<PieEntry>()
        for (i in outsGraphs!!.indices) {
            entries.add(PieEntry(outsGraphs!![i].totalOuts!!.toFloat(), outsGraphs!![i].dismisstypeType, "${outsGraphs!![i].dismisstypeType} : ${outsGraphs!![i].totalOuts}"))
        }
        if (entries.isNotEmpty()) {
            val dataSet = PieDataSet(entries, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.setColors(*ColorUtils.getChartColor(activity))
            val pieData = PieData(dataSet)
            pieData.setValueFormatter(DefaultValueFormatter(0))
            pieData.setValueTextSize(12f)
            pieData.setValueTextColor(requireContext().resources.getColor(com.tenbis.library.R.color.dark_gray))
            pieData.setValueTypeface(typeface)
            binding?.chartOut!!.data = pieData
            binding?.chartOut!!.highlightValues(null)
            binding?.chartOut!!.animateXY(2000, 2000)
            binding?.chartOut!!.invalidate()
            buildLegend(binding?.chartOutLegend, binding?.chartOut)
        }
    }

    /**
     * Fills the table with rows built from the chart's legend, using each inflated row's first
     * child as the color swatch and its second child as the label. Existing rows are removed first
     * so a reload does not stack rows. table and chart must both be non-null, or the assertions
     * throw.
     */
    fun buildLegend(table: TableLayout?, chart: PieChart?) {
        table!!.visibility = View.VISIBLE
        table.removeAllViews()
        val legend = chart?.legend
        val colors = legend?.colors
        val legendColors = legend?.colors
        for (i in 0 until legendColors!!.size - 1) {
            val row = layoutInflater.inflate(R.layout.table_row_legend, table, false) as TableRow
            val colorView = row.getChildAt(0) as LinearLayout
            val textView = row.getChildAt(1) as TextView
            // Falls back to white when the legend has no color array.
            colorView.setBackgroundColor(colors?.get(i) ?: ContextCompat.getColor(requireActivity(), com.luck.picture.lib.R.color.white))
            textView.text = legend!!.labels[i]
            table.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Reuses one list and refills it each time the dialog opens, always with "All" marked
     * selected; the current choice is passed separately as "selectedFilter". The order, All and
     * then innings one to four, matches the selectedFilter values 0 to 4 that filterWagonWheel
     * tests.
     */
    fun prepareFilters() {
        if (filterModels == null) {
            filterModels = ArrayList()
        }
        filterModels?.let {
            it.clear()
            it.add(FilterModel("All", true))
            it.add(FilterModel("1st Inning", false))
            it.add(FilterModel("2nd Inning", false))
            it.add(FilterModel("3rd Inning", false))
            it.add(FilterModel("4th Inning", false))
        }
    }

    /**
     * Reacts only to replies tagged with filterKey, compared case-insensitively, and filterValue
     * must be non-null. Redraws the wheel with the new innings and every outcome, dropping any
     * outcome chosen from the legend.
     */
    override fun onFilterSelected(filterValue: Int?, filterType: String?) {
        if (filterType.equals(filterKey, true)) {
            binding?.ivFilterWagonWheel?.let { setIconTint(it, filterValue) }
            selectedFilter = filterValue!!
            filterWagonWheel(-1)
        }
    }

    /**
     * Each share handler clears saveToDevice, hides the outs card's share icon and picks the view
     * to capture. It then sets the text and title, appends the profile link and shares.
     * saveOrShareImage shows the icon again on every path.
     */
    private fun onFaceOffTabClicked(binding: FaceOffListBinding, view: View) {
        saveToDevice = false
        setShareButtonVisible(false)
        shareView = binding.rvStates
        shareText = getString(R.string.share_face_off, "${binding.tvFaceOffTitle.text} vs $opponentName")
        shareTitle = getString(R.string.face_off)
        appendShareLink()
        shareFaceOff()
    }

    private fun onOutsChartClicked(binding: FaceOffListBinding, view: View) {
        saveToDevice = false
        setShareButtonVisible(false)
        shareView = binding.cardOutChart
        shareText = getString(R.string.share_face_off, "${binding.tvFaceOffTitle.text} vs $opponentName")
        shareTitle = getString(R.string.face_off)
        appendShareLink()
        shareFaceOff()
    }

    private fun onOutBetweenChartClicked(binding: FaceOffListBinding, view: View) {
        saveToDevice = false
        setShareButtonVisible(false)
        shareView = binding.cardOutBetweenChart
        shareText = getString(R.string.share_face_off, "${binding.tvFaceOffTitle.text} vs $opponentName")
        shareTitle = getString(R.string.face_off)
        appendShareLink()
        shareFaceOff()
    }

    private fun onWagonWheelClicked(binding: FaceOffListBinding, view: View) {
        saveToDevice = false
        setShareButtonVisible(false)
        shareView = binding.rawWagonWheel.ivGround
        // The player and opponent names swap places between the batting and bowling views.
        shareText = getString(R.string.share_faceoff_wagon_wheel, if (isBatsman) playerName else opponentName, if (isBatsman) opponentName else playerName)
        shareTitle = getString(R.string.title_wagon_wheel)
        appendShareLink()
        shareFaceOff()
    }

    /**
     * The dialog receives the title, the filterKey tag, the filter list and the current selection,
     * and its answer arrives in onFilterSelected. It is shown on childFragmentManager, so it is a
     * child of this fragment. The tap is also logged as a "filter" action on the wagon wheel card.
     */
    private fun onFilterClicked(binding: FaceOffListBinding, view: View) {
        prepareFilters()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.title_wagon_wheel))
        args.putString("filterType", filterKey)
        args.putParcelableArrayList("filter_data", filterModels)
        args.putInt("selectedFilter", selectedFilter)
        filterDialog.arguments = args
        filterDialog.isCancelable = true
        filterDialog.show(childFragmentManager, "fragment_alert")
        logCardAction(binding.tvWagonWheel, "filter")
    }

    private fun onEmptyClick(view: View) {}

    private fun onShowAllClicked(view: View) {
        filterWagonWheel(-1)
    }

    /**
     * Logs a card action using the card title text as the card name. Any exception from the
     * tracker is printed and dropped.
     */
    fun logCardAction(view: TextView, actionType: String) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "player_insights_faceoff_card_action",
                "type", if (isBatsman) "batting" else "bowling",
                "cardname", view.text.toString(),
                "actiontype", actionType
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Runs five seconds after it is scheduled, so it first checks that the fragment is still added
     * and the title is still on screen. isMyInsights is "1" only when playerId equals the current
     * user's id.
     */
    private fun trackCardView(cardNameTextView: TextView) {
        if (!isAdded) return
        if (isViewOnScreen(cardNameTextView)) {
            try {
                AnalyticsTracker.getInstance(activity).logEvent(
                    "player_insights_faceoff_card_view",
                    "type", if (isBatsman) "batting" else "bowling",
                    "cardname", cardNameTextView.text.toString(),
                    "playerid", playerId.toString(),
                    "isMyInsights", if (playerId != null && playerId == NorviRex.getInstance().currentUser.userId) "1" else "0"
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns true at most once per chart after setupPieChart. That happens only while the tag is
     * 1 and the visible part is at least the chart's full height, and then the tag becomes 0 and
     * the chart is made visible. A partly visible chart, for example 300 of 400 px, returns false
     * and is checked again on the next scroll.
     */
    fun shouldAnimateChart(pieChart: View?): Boolean {
        if (pieChart == null) return false
        val scrollBounds = Rect()
        if (pieChart.getLocalVisibleRect(scrollBounds)) {
            if (pieChart.tag != null && pieChart.tag as Int == 1) {
                val height = scrollBounds.height()
                if (height >= pieChart.height) {
                    pieChart.tag = 0
                    pieChart.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    /**
     * isShown requires the view and all its ancestors to be visible and attached to a window. The
     * global visible rect is then tested against the full screen rectangle from ScreenUtils.
     * intersect also overwrites actualPosition, which is not used afterwards.
     */
    fun isViewOnScreen(view: View?): Boolean {
        if (view == null) return false
        if (!view.isShown) return false
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        return actualPosition.intersect(screen)
    }

    /**
     * Schedules trackCardView for the given title after 5000 ms. Clearing all pending callbacks
     * first means only the most recent card is logged, and only if the user stays on it. Errors
     * are printed and ignored.
     */
    private fun showTooltipDelayed(tooltipView: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({ trackCardView(tooltipView) }, 5000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Each chart is revealed and animated for two seconds on both axes the first time
     * shouldAnimateChart passes, and a view log is scheduled for its title.
     */
    private fun animateChartsOnScroll(b: FaceOffListBinding) {
        val scrollBounds = Rect()
        b.scrollView.getHitRect(scrollBounds)
        val chartOut = b.chartOut
        if (shouldAnimateChart(chartOut)) {
            showTooltipDelayed(b.tvOuts)
            b.chartOut.animateXY(2000, 2000)
        }
        if (shouldAnimateChart(b.chartOutBetween)) {
            b.chartOutBetween.animateXY(2000, 2000)
            showTooltipDelayed(b.tvOutBetween)
        }
    }

    /**
     * Adds to shareText a profile link built from playerId and the player's name with spaces
     * turned into hyphens, so "first last" becomes "first-last". The link is formatted through
     * deep_link_common, with "#face-off" appended after the formatted text. Requires the activity
     * to be a PlayerInsighsActivity.
     */
    fun appendShareLink() {
        val name = (activity as PlayerInsighsActivity).playerInsights.name
        val link = "https://sportsapp.example/player-insight/" + playerId.toString() + "/" + name.replace(" ", "-")
        shareText = shareText + " " + getString(R.string.deep_link_common, link) + "#face-off"
    }

    fun shareFaceOff() {
        saveOrShareImage()
    }

    /**
     * Any exception, including a null bitmap reaching the assertion in the save branch, is
     * printed, and the share icon is restored.
     */
    fun saveOrShareImage() {
        try {
            val bitmap = createShareBitmap()
            if (saveToDevice!!) {
                // The file goes under the app's external Pictures folder, then the package name
                // and "batting-insight", with a millisecond timestamp in its name.
                // setReadable(true, false) makes it readable by all, not only its owner.
                val path = "${requireActivity().packageName}${File.separator}batting-insight"
                val dir = File("${requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}$path${File.separator}")
                dir.mkdirs()
                val fileName = "face-off${System.currentTimeMillis()}.png"
                val file = File(dir, fileName)
                if (file.exists()) file.delete()
                val bmp = bitmap!!
                // PNG is written, matching the .png name. The quality value of 100 has no effect
                // for PNG.
                FileOutputStream(file).use {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
                file.setReadable(true, false)
            } else {
                // The share sheet gets the image plus the text, title and content type as
                // arguments and is shown on the activity's fragment manager. The share is then
                // logged with shareTitle as the card name.
                val shareBottomSheet = ShareBottomSheetFragment.newInstance(createShareBitmap())
                val args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putString("extra_share_text", shareText)
                args.putBoolean("extra_is_share", true)
                args.putString("extra_share_content_type", "Player Faceoff Insights")
                args.putString("extra_share_content_name", shareTitle)
                shareBottomSheet.arguments = args
                shareBottomSheet.show(requireActivity().supportFragmentManager, shareBottomSheet.tag)
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "player_insights_faceoff_card_action",
                        "type", if (isBatsman) "batting" else "bowling",
                        "cardname", shareTitle,
                        "actiontype", "share"
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            setShareButtonVisible(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareButtonVisible(true)
        }
    }

    /**
     * Only the outs card's share icon is toggled. GONE takes it out of the layout while a capture
     * runs.
     */
    fun setShareButtonVisible(isVisible: Boolean) {
        binding?.ivShareOutChart?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The image is built as logo, title header (120 px), captured view and website footer (80 px)
     * stacked vertically on a dark background. Its width is the captured view's width. For a view
     * of height H and a logo of height L, the height is 120 + H + L + 80 + 25.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            // shareView must have a non-zero width and height. Otherwise createBitmap throws, the
            // catch restores the share icon and null is returned.
            val mainBitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val mainCanvas = Canvas(mainBitmap)
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            shareView.draw(mainCanvas)
            // The footer is transparent apart from the centered website text, drawn with its
            // baseline at y 30, so the final background shows through.
            val footerBitmap = Bitmap.createBitmap(mainCanvas.width, 80, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val paint = createTextPaint(com.luck.picture.lib.R.color.white, 40f, getString(com.tenbis.library.R.string.font_sourcesans_pro_regular))
            footerCanvas.drawText(getString(R.string.website_link), (footerCanvas.width / 2).toFloat(), 30f, paint)
            val headerBitmap = Bitmap.createBitmap(mainCanvas.width, 120, Bitmap.Config.ARGB_8888)
            val headerCanvas = Canvas(headerBitmap)
            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.dark_gray))
            // The header text uses the on-screen title's text size, or 10 px if the binding is
            // gone.
            val headerPaint = createTextPaint(com.luck.picture.lib.R.color.white, binding?.tvFaceOffTitle?.textSize
                ?: 10f, getString(com.tenbis.library.R.string.font_sourcesans_pro_semibold))
            // x is half the footer width, which equals the captured view's width, and the paint is
            // center-aligned, so the title is centered.
            headerCanvas.drawText("${binding?.tvFaceOffTitle?.text} vs $opponentName", (footerCanvas.width / 2).toFloat(), 70f, headerPaint)
            val contentHeight = headerBitmap.height + mainBitmap.height + logoBitmap.height + footerBitmap.height + 25
            val shareBitmap = Bitmap.createBitmap(mainBitmap.width, contentHeight, Bitmap.Config.ARGB_8888)
            val shareCanvas = Canvas(shareBitmap)
            shareCanvas.drawColor(ContextCompat.getColor(requireActivity(), com.tenbis.library.R.color.dark_bold_text))
            // Example for a logo 60 px high and a view 400 px high: the logo sits at y 10, the
            // header at 85, the view at 205 and the footer at 605, ending at 685, the full height.
            // The 25 px offset leaves 15 px between the logo and the header.
            shareCanvas.drawBitmap(logoBitmap, (mainBitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            shareCanvas.drawBitmap(headerBitmap, 0f, (logoBitmap.height + 25).toFloat(), null)
            shareCanvas.drawBitmap(mainBitmap, 0f, (headerBitmap.height + logoBitmap.height + 25).toFloat(), null)
            shareCanvas.drawBitmap(footerBitmap, 0f, (headerBitmap.height + logoBitmap.height + mainBitmap.height + 25).toFloat(), null)
            return shareBitmap
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareButtonVisible(true)
        }
        return null
    }

    /**
     * Loads the font from assets on every call. The text is center-aligned, so the x passed to
     * drawText is the text's midpoint.
     */
    fun createTextPaint(colorId: Int, textSize: Float, fontName: String): Paint {
        val font = Typeface.createFromAsset(requireActivity().assets, fontName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), colorId)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = textSize
        return paint
    }

    /**
     * The codes match the values in createWagonLegends; any other code gives an empty string.
     */
    fun getWagonLabel(filter: Int): String {
        return when (filter) {
            7 -> getString(R.string.outs)
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            2 -> getString(R.string._2s)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            else -> ""
        }
    }

    /**
     * Example: 16 dp on a screen with density 2.0 gives 32 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    /**
     * Styles the chart's info paint, which the library uses for its no-data text, at 16 dp with
     * the shared typeface. typeface must already be loaded when this runs.
     */
    fun applyChartTextStyle(pieChart: Chart<*>) {
        val paint = pieChart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dpToPx(16f)
        paint.color = requireContext().resources.getColor(com.tenbis.library.R.color.color_72797f)
        paint.typeface = typeface
    }
}
