/*
 * Shows a past match's bowling insights as a scroll of cards, and loads each card's data only when
 * that card first comes fully into view. initViews makes the seven scroll-loaded sections
 * INVISIBLE and tags them 1. A scroll listener then runs getVisibleInsight, where
 * consumeFullyVisibleTag flips a fully visible section to tag 0 and starts its request through
 * ApiCallManager under a string tag that onStop cancels. Each callback stops when the fragment is
 * detached; otherwise it hides the card on error, or parses the JSON with Gson into a model field
 * and binds its views. Filter icons open FilterDialogFragmentKt, and onApplyFilter stores the
 * choice and rebinds from the cached model without a new request, while sharing hides the icons,
 * checks storage permission and stacks the card into a branded bitmap for a bottom sheet.
 */
package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.view.SquaredFrameLayout
import java.util.ArrayList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.norvirex.android.view.VerticalTextView
import android.widget.ImageView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import android.content.Intent
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.GraphDataBestFiveOver
import com.norvirex.norvirex.model.MatchScoreModel
import com.github.mikephil.charting.charts.Chart
import android.view.View.GONE
import android.view.View.VISIBLE
import com.norvirex.norvirex.model.GraphDataBoundariesInOver
import com.norvirex.norvirex.chart.CustomStringValueFormatter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.LargeValueFormatter
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.chart.WormMarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.norvirex.norvirex.model.PlayerDataItem

/**
 * Acts as the click listener for every card's info, share, video and filter icons. It is also the
 * InsightsFilter whose onApplyFilter rebinds a section with a chosen filter, and the tooltip
 * callback that swaps the help icon's drawable while a tooltip is open.
 */
class MatchBowlingInsightFragment : Fragment(),
    View.OnClickListener,
    InsightsFilter,
    Tooltip.Callback {
    /**
     * Card captured by getShareBitmap. Each share branch of onClick assigns it before calling
     * shareInsights, so the image matches the icon that was tapped. Reading it before any share
     * tap throws, and getShareBitmap's catch turns that into a null bitmap.
     */
    lateinit var shareView: View
    /**
     * Match id read from the host activity's intent in initViews, 0 when the extra is missing. It
     * is sent with every insight request and every insight analytics event.
     */
    internal var matchId: Int = 0
    /**
     * Inning filter of the extra-runs chart: 0 plots graphData entries 0 and 1, while null or any
     * other value plots entries 2 and 3. It starts at 0 and must stay non-null, because the filter
     * tap passes it to showFilterDialog with !!.
     */
    internal var selectedFilter: Int? = 0
    /**
     * Inning filter of the best bowler section, read by populateBestBatsmanSection: 0 keeps rows
     * with inning up to 2, and anything else keeps rows after inning 2.
     */
    internal var bestBatsmanFilter: Int? = 0
    /**
     * Inning filter of the boundaries-in-over section, read by showBoundariesInOver with the same
     * split: 0 for innings up to 2, anything else for later innings.
     */
    internal var boundariesInOverFilter: Int? = 0
    /**
     * Share text of the card being shared, copied from graphConfig.shareText in onClick and sent
     * as extra_share_text by shareViaBottomSheet.
     */
    internal var helpVideoUrl: String? = null
    /**
     * Options for the filter dialog, created lazily and refilled by initFilters before each dialog
     * is shown.
     */
    internal var filterModels: ArrayList<FilterModel>? = null
    /**
     * Best-five-overs data, set by loadBestFiveOver's callback and read by populateBestFiveOver
     * and by the card's share, info and video taps.
     */
    internal lateinit var bestFiveOver: BestFiveOverModel
    /**
     * Best bowler data parsed into BestBatsmanInInningModel, reused by populateBestBatsmanSection
     * each time its filter changes so no new request is needed.
     */
    internal lateinit var bestBowlerInInningModel: BestBatsmanInInningModel
    /**
     * Help icon that opened the current tooltip; onTooltipShown tints it green, and
     * onTooltipHidden turns it back gray and clears it.
     */
    internal var anchorImageView: SquaredImageView? = null
    /**
     * Adapters for the two team lists of the best bowler card, replaced with new instances on
     * every populateBestBatsmanSection call.
     */
    internal var bestBatsmanAdapter: BestBatsmanAdapter? = null
    internal var bestBatsmanAdapterB: BestBatsmanAdapter? = null
    /**
     * Type-of-wickets data, kept so bindTypeOfWickets can redraw both pie charts when countTwo
     * changes.
     */
    internal lateinit var typeOfWicketsModel: TypeOfWicketsModel
    /**
     * Reassigned to a fresh Gson at the start of each successful callback, just before that
     * callback parses its response.
     */
    internal lateinit var gson: Gson
    /**
     * Extra-runs data. Besides feeding the bar chart, its matchInfo.inning is read by
     * getVisibleInsight to decide whether the best-five-overs card loads or is hidden.
     */
    internal lateinit var extraRunGivenModel: ExtraRunGivenModel
    /**
     * Boundaries-in-over data, kept so showBoundariesInOver can rebind when boundariesInOverFilter
     * changes.
     */
    internal lateinit var boundariesInOverModel: BoundariesInOverModel
    /**
     * Nullable models for quick insights, captaincy grid and ball-wise boundaries. The onClick
     * branches for these cards read them mostly through safe calls, so a tap before data arrives
     * passes null fields along.
     */
    internal var quickInsightsStatementModel: QuickInsightsStatementModel? = null
    internal var captaincyGridModel: CaptaincyGridModel? = null
    internal var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    /**
     * Regular font loaded from assets in initViews. Axes, chart texts, no-data text and tooltips
     * use it, so those setups must run after initViews, as onViewCreated orders them.
     */
    internal var typeface: Typeface? = null
    /**
     * Name of the card being shared, sent as extra_share_content_name and as carName in the share
     * analytics event.
     */
    internal var filterType: String? = null
    /**
     * Inning filter for the type-of-wickets pies: 0 shows innings up to 2, and anything else shows
     * later innings. It starts at 0 and is passed with !! to showFilterDialog.
     */
    internal var countTwo: Int? = 0
    /**
     * Shared X-axis style for the extra-runs bar chart. Granularity 1 keeps one label per category
     * index, and centred axis labels are the setting used together with groupBars in
     * loadExtraRunGivenChart.
     */
    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
    }
    /**
     * Left Y-axis style: fixed minimum of 0, 15 percent headroom above the tallest bar and steps
     * of at least 1. It asks for up to 8 labels without forcing that count.
     */
    fun styleYAxis(axis: YAxis) {
        axis.typeface = typeface
        axis.setLabelCount(8, false)
        axis.textSize = 12f
        axis.granularity = 1f
        axis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        axis.spaceTop = 15f
        axis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        axis.setDrawGridLines(true)
        axis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        axis.axisMinimum = 0f
        axis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
    }
    /**
     * Builds the share image, then opens ShareBottomSheetFragment with that image and a bundle of
     * share extras. The bitmap is drawn inside newInstance's argument before the sheet shows, so
     * the icons hidden by shareInsights are already out of the capture when
     * setInsightIconsVisible(true) brings them back. Any exception is printed and the icons are
     * restored, so a failure here does not leave them hidden.
     */
    fun shareViaBottomSheet() {
        try {
            // getShareBitmap returns null when capture fails, and that null is what the sheet
            // receives.
            val shareBottomSheet = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString(
                "dialog_title",
                "Share via"
            )
            // The card's share text goes out as extra_share_text next to the image, with the card
            // name following as extra_share_content_name.
            bundle.putString("extra_share_text", helpVideoUrl)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Past Match Bowling Insights"
            )
            bundle.putString("extra_share_content_name", filterType)
            shareBottomSheet.arguments = bundle
            shareBottomSheet.show(
                requireActivity().supportFragmentManager,
                shareBottomSheet.tag
            )
            setInsightIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setInsightIconsVisible(true)

        }
    }
    /**
     * Gates sharing on WRITE_EXTERNAL_STORAGE. From API 23 the permission is checked at runtime:
     * when it is missing, a custom dialog explains it, its action button requests it with code
     * 102, and the answer arrives in onRequestPermissionsResult. Below API 23 the permission is
     * granted at install time, so sharing starts directly.
     */
    fun checkStoragePermissionAndShare() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                Utils.showNewPermission(
                    activity,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener { view ->
                        when (view.id) {
                            // Request code 102 must match the case in onRequestPermissionsResult,
                            // which resumes the share.
                            com.norvirex.zimbabwecricket.R.id.btnAction -> requestPermissions(
                                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                102
                            )

                            // Declining restores the icons that shareInsights hid, and no share
                            // happens.
                            com.norvirex.zimbabwecricket.R.id.btnCancel -> setInsightIconsVisible(true)
                        }
                    },
                    false
                )
            } else {
                shareViaBottomSheet()
            }
        } else {
            shareViaBottomSheet()
        }
    }
    /**
     * Icons are hidden first so they are not drawn into the captured card; the permission step
     * then leads to shareViaBottomSheet, which restores them. The share action is logged at once,
     * whether or not the share completes.
     */
    fun shareInsights() {
        setInsightIconsVisible(false)
        checkStoragePermissionAndShare()

        logInsightAction(filterType, "share")


    }
    /**
     * Loads ball-wise boundary percentages for both teams into two horizontal lists. It is
     * enqueued under the tag that onStop cancels, and the card is hidden on error and also when
     * neither team has rows.
     */
    fun loadBallWiseBoundaryData() {
        ApiCallManager.enqueue(
            "getBallWiseBoundaryPastMatchBowling",
            NorviRex.apiService.getBallWiseBoundaryPastMatchBowling(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // A response can arrive after the fragment is detached, when requireView would
                    // throw, so the callback stops here.
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("err $err")

                        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    // A success response must carry a JSON object in data; a null or non-object
                    // value makes this cast throw. The object is turned back into a string so Gson
                    // can map it onto the model class.
                    val data = response?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPastMatchBowling $data")
                    ballWiseBoundaryMatchData = gson.fromJson(
                        data.toString(),
                        BallWiseBoundaryMatchModel::class.java
                    )
                    // The card is made visible before the team checks, which may hide it again at
                    // the end.
                    requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                        View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentageTitle).text =
                        ballWiseBoundaryMatchData?.graphConfig?.name
                    // Making the section layout visible is what switches it from the INVISIBLE
                    // state set in initViews to shown content.
                    requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentage).visibility =
                        View.VISIBLE

                    // Each team card is shown only when that team has rows, and isNullOrEmpty
                    // treats a missing list like an empty one.
                    if (ballWiseBoundaryMatchData?.graphData?.teamAData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardTeamABallWiseBoundaryPercentage).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvTeamABallWiseBoundaryPercentageTitle).text =
                            ballWiseBoundaryMatchData?.graphData?.teamAName
                        requireView().findViewById<CardView>(R.id.cardTeamABallWiseBoundaryPercentage).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamABallWiseBoundaryPercentage).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamABallWiseBoundaryPercentage).isNestedScrollingEnabled =
                            false
                        // Adapter built from the team's rows and the BALL_WISE_BOUNDARY mode
                        // constant of BallWiseBoundaryPercentageAdapterKt.
                        val adapterA = BallWiseBoundaryPercentageAdapterKt(
                            R.layout.raw_ball_wise_boundary,
                            ballWiseBoundaryMatchData?.graphData?.teamAData,
                            BallWiseBoundaryPercentageAdapterKt.BALL_WISE_BOUNDARY
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamABallWiseBoundaryPercentage).adapter =
                            adapterA
                    }
                    if (ballWiseBoundaryMatchData?.graphData?.teamBData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardTeamBBallWiseBoundaryPercentage).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvTeamBBallWiseBoundaryPercentageTitle).text =
                            ballWiseBoundaryMatchData?.graphData?.teamBName
                        requireView().findViewById<CardView>(R.id.cardTeamBBallWiseBoundaryPercentage).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBallWiseBoundaryPercentage).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBallWiseBoundaryPercentage).isNestedScrollingEnabled =
                            false
                        val adapterB = BallWiseBoundaryPercentageAdapterKt(
                            R.layout.raw_ball_wise_boundary,
                            ballWiseBoundaryMatchData?.graphData?.teamBData,
                            BallWiseBoundaryPercentageAdapterKt.BALL_WISE_BOUNDARY
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBallWiseBoundaryPercentage).adapter =
                            adapterB
                    }
                    // Runs after both team branches. When both team cards ended up GONE, the outer
                    // card goes too, so an empty section does not show a lone title.
                    if (requireView().findViewById<CardView>(R.id.cardTeamABallWiseBoundaryPercentage).visibility == View.GONE && requireView().findViewById<CardView>(
                            R.id.cardTeamBBallWiseBoundaryPercentage
                        ).visibility == View.GONE
                    ) {
                        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                            View.GONE
                    }
                    // The help-video icon is shown only for a non-blank helpVideo id.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).visibility =
                        if (ballWiseBoundaryMatchData?.graphConfig?.helpVideo.isNullOrBlank())
                            View.GONE
                        else
                            View.VISIBLE

                    // The view event is logged once per successful load, after binding.
                    logInsightView(ballWiseBoundaryMatchData?.graphConfig?.name)

                }

            })
    }
    // Loads the data of every insight section that has become fully visible.
    fun getVisibleInsight() {
        val hitRect = Rect()
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .getHitRect(hitRect)

        // consumeFullyVisibleTag returns true at most once per section. Each request below
        // therefore starts the first time its section is fully on screen and not again for this
        // view.
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layExtraGiven))) {
            getExtraGivenData()
        }
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets))) {
            loadTypeOfWicketsInsights()
        }
        // Best five overs depend on the extra-runs response. consumeFullyVisibleTag is last in the
        // condition, so the section keeps its tag until extraRunGivenModel exists with inning 1,
        // and it then loads on a later scroll. With inning 2 the card is hidden instead, on every
        // scroll; before the model is parsed neither branch runs, and matchInfo must be non-null
        // here.
        if (this::extraRunGivenModel.isInitialized && extraRunGivenModel.matchInfo!!.inning == 1 &&
            consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layBestFiveOver))
        ) {
            loadBestFiveOver()
        } else if (this::extraRunGivenModel.isInitialized && extraRunGivenModel.matchInfo!!.inning == 2) {
            requireView().findViewById<CardView>(R.id.cardBestFiveOver).visibility =
                View.GONE
        }
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layBoundariesInOver))) {
            loadBoundariesInOver()
        }
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layBestBatsman))) {
            loadBestBowlerInInning()
        }
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentage))) {
            loadBallWiseBoundaryData()
        }
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layCaptaincyGrid))) {
            loadCaptaincyGrid()
        }
    }
    /**
     * Loads the best bowlers of each innings, parsed into BestBatsmanInInningModel, and binds the
     * team lists through populateBestBatsmanSection. It also shows the filter icon when
     * matchInfo.inning is not 1.
     */
    fun loadBestBowlerInInning() {
        ApiCallManager.enqueue("get_best_bowler_in_inning_insights",
            NorviRex.apiService.getBestBowlersInInning(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(resp: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (resp != null) {
                        Logger.d("err $resp")
                        // On error only the best bowler card is hidden; the other sections are
                        // unaffected.
                        view!!.findViewById<CardView>(R.id.cardBestBatsman).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val data = baseResponse?.data as JsonObject
                    Logger.d("get_best_bowler_in_inning_insights $data")
                    bestBowlerInInningModel =
                        gson.fromJson(data.toString(), BestBatsmanInInningModel::class.java)
                    // The filter icon appears only when matchInfo.inning is not 1, the same rule
                    // the other filterable sections use.
                    if(bestBowlerInInningModel.matchInfo.inning != 1){
                        (view!!.findViewById(R.id.ivFilterBestBatsman) as SquaredImageView).visibility =
                            View.VISIBLE
                    }else{
                        (view!!.findViewById(R.id.ivFilterBestBatsman) as SquaredImageView).visibility =
                            View.GONE
                    }

                    // Binds using the current bestBatsmanFilter, which is 0 unless a filter was
                    // applied.
                    populateBestBatsmanSection()

                    // show statement
                    if (bestBowlerInInningModel.statement.size > 0) {
                        // The statement list is attached only when there are statements; with
                        // none, the RecyclerView keeps the visibility the layout gave it.
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestBowler).visibility =
                            View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestBowler).isNestedScrollingEnabled =
                            false
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestBowler).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statmentAdaperKt = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            bestBowlerInInningModel.statement
                        )
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestBowler).adapter =
                            statmentAdaperKt
                    }

                    logInsightView(bestBowlerInInningModel.graphConfig?.name)

                    //show help video button
                    (view!!.findViewById(R.id.ivVideoBestBatsman) as SquaredImageView).visibility =
                        if (bestBowlerInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            })
    }
    /**
     * Tints the filter icon orange with SRC_IN, which replaces the drawable's colours while
     * keeping its alpha shape. initViews calls it for all four filter icons, and onApplyFilter
     * calls it again after each choice.
     */
    fun checkIsFilterApplied(imageView : SquaredImageView, selectedFilter : Int?){
        imageView.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.orange
            ), PorterDuff.Mode.SRC_IN
        )
    }
    /**
     * Loads the best five-over spells for both teams and binds them through populateBestFiveOver.
     * getVisibleInsight starts it only after the extra-runs data reports inning 1.
     */
    fun loadBestFiveOver() {
        ApiCallManager.enqueue("get_bowling_best_five_over_insights",
            NorviRex.apiService.getBestBowlingFiveOvers(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(resp: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (resp != null) {
                        Logger.d("err $resp")
                        view!!.findViewById<CardView>(R.id.cardBestFiveOver).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val data = baseResponse?.data as JsonObject
                    Logger.d("get_bowling_best_five_over_insights $data")
                    bestFiveOver =
                        gson.fromJson(data.toString(), BestFiveOverModel::class.java)
                    // populateBestFiveOver makes the card visible before filling it, so it must
                    // run after bestFiveOver is assigned.
                    populateBestFiveOver()

                    // show statement
                    if (bestFiveOver.statement.size > 0) {
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).visibility =
                            View.VISIBLE
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).isNestedScrollingEnabled =
                            false
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statmentAdaperKt = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            bestFiveOver.statement
                        )
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).adapter =
                            statmentAdaperKt
                    }

                    logInsightView(bestFiveOver.graphConfig?.name)

                    //show help video button
                    (view!!.findViewById(R.id.ivVideoBestFiveOver) as SquaredImageView).visibility =
                        if (bestFiveOver.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            })
    }
    /**
     * Converts dp to pixels using the display density; for example, 16 dp on a density-2.0 screen
     * gives 32 px. setNoChartMassage uses it for the no-data text size.
     */
    fun dipToPixels(dipValue: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dipValue,
        resources.displayMetrics
    )
    /**
     * Loads the boundaries hit in each over for both teams. Like the other sections it hides the
     * card on error and toggles the filter icon by inning, then binds with the current
     * boundariesInOverFilter through showBoundariesInOver.
     */
    fun loadBoundariesInOver() {
        ApiCallManager.enqueue("get_boundaries_in_an_over_insights",
            NorviRex.apiService.getBoundariesInOver(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(resp: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (resp != null) {
                        Logger.d("err $resp")
                        view!!.findViewById<CardView>(R.id.cardBoundariesInOver).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val data = baseResponse?.data as JsonObject
                    Logger.d("get_boundaries_in_an_over_insights $data")
                    boundariesInOverModel =
                        gson.fromJson(data.toString(), BoundariesInOverModel::class.java)

                    // Same inning rule as the other filterable cards: the filter icon is shown
                    // unless matchInfo.inning is 1.
                    if(boundariesInOverModel.matchInfo.inning != 1){
                        (view!!.findViewById(R.id.ivFilterBoundariesInOver) as SquaredImageView).visibility =
                            View.VISIBLE
                    }else{
                        (view!!.findViewById(R.id.ivFilterBoundariesInOver) as SquaredImageView).visibility =
                            View.GONE
                    }

                    showBoundariesInOver()

                    // show statement
                    if (boundariesInOverModel.statement.size > 0) {
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBoundariesInOver).visibility =
                            View.VISIBLE
                        // Nested scrolling is off so the outer NestedScrollView carries the scroll
                        // for this statement list.
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBoundariesInOver).isNestedScrollingEnabled =
                            false
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBoundariesInOver).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statmentAdaperKt = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            boundariesInOverModel.statement
                        )
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBoundariesInOver).adapter =
                            statmentAdaperKt
                    }

                    logInsightView(boundariesInOverModel.graphConfig?.name)

                    //show help video button
                    (view!!.findViewById(R.id.ivVideoBoundariesInOver) as SquaredImageView).visibility =
                        if (boundariesInOverModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            })
    }
    /**
     * Refills the two dialog options in a fixed order: index 0 for both teams' first innings and
     * index 1 for the second. Clearing first keeps repeated dialog openings from adding
     * duplicates.
     */
    fun initFilters(){
        if(filterModels == null)
            filterModels = ArrayList()

        filterModels?.let {
            it.clear()
            it.add(FilterModel("Both Team 1st Inning", true))
            it.add(FilterModel("Both Team 2nd Inning", false))
        }
    }
    // shows the bowler name if given, otherwise a colour cell for a valid hex colour
    fun createCaptaincyGridItem(bowlerName: String?, colorCode: String?) : View {
        // Builds one header cell of the captaincy grid. It is inflated with a null parent, so the
        // XML root's layout params are dropped; the params set below give the cell its size.
        val view = LayoutInflater.from(activity).inflate(R.layout.raw_captaincy_grid_item, null)

        val tvBowlerName = view.findViewById<TextView>(R.id.tvBowlerName)
        val frmGrid = view.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        val rtlMainContent = view.findViewById<RelativeLayout>(R.id.rtlMainContent)

        rtlMainContent.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.sign_up_text_light))

        // A non-empty name wins and shows as text. Otherwise a colour block is shown, but only for
        // a hex string that Utils.isValidHex accepts, since Color.parseColor throws on malformed
        // input. With neither, both children keep their layout visibility.
        if(!bowlerName.isNullOrEmpty()){
            tvBowlerName.visibility = View.VISIBLE
            frmGrid.visibility = View.GONE
            tvBowlerName.text = bowlerName
        } else if(!colorCode.isNullOrEmpty() && Utils.isValidHex(colorCode)) {
            tvBowlerName.visibility = View.GONE
            frmGrid.visibility = View.VISIBLE
            frmGrid.setBackgroundColor(Color.parseColor(colorCode))
        }

        val param = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Each cell gets a fixed 80 dp width converted by Utils, with wrapped height.
        param.width = Utils.convertDp2Pixels(activity, 80)
        view.layoutParams = param

        return view
    }
    private var ballWiseBoundaryMatchModel: BallWiseBoundaryMatchModel? = null
    private var selectedInning: Int? = null
    /**
     * Dismisses the progress dialog of the extra-runs request still in flight. onStop calls it
     * after cancelling that request, so the dialog goes away even if the cancelled call reports
     * nothing. Both the callback and onStop clear it, so it runs at most once.
     */
    private var hideExtraGivenProgress: (() -> Unit)? = null
    /**
     * Loads the extra runs conceded per team; it is the one section that shows a blocking progress
     * dialog while waiting. On success it sets the title and axis captions, shows the filter icon
     * unless inning is 1, and draws the bar chart with loadExtraRunGivenChart.
     */
    fun getExtraGivenData() {
        val dialog = Utils.showProgress(activity, true)
        hideExtraGivenProgress = { Utils.hideProgress(dialog) }
        ApiCallManager.enqueue("get_bowling_extra_run_given_insights",
                NorviRex.apiService.getExtraRunGivenBowlingInsight(
                        Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The dialog is hidden before the attachment check, so a late response still
                // dismisses it.
                Utils.hideProgress(dialog)
                // Cleared so a later onStop does not hide the dialog a second time.
                hideExtraGivenProgress = null
                if (!isAdded)
                    return
                if (err != null) {
                    Logger.d("err $err")
                    requireView().findViewById<CardView>(R.id.cardExtraGiven).visibility = View.GONE

                } else {
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("get_bowling_extra_run_given_insights $data")
                    // Assigning this model also lets the best-five-overs check in
                    // getVisibleInsight go ahead on the next scroll.
                    extraRunGivenModel = gson.fromJson(data.toString(), ExtraRunGivenModel::class.java)

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtraGivenTitle).text = extraRunGivenModel.graphConfig.name

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtraRunGivenXaxis).text = extraRunGivenModel.graphConfig.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvExtraRunGivenYaxis).text = extraRunGivenModel.graphConfig.yAxisText

                    // A null inning counts as not 1, so the filter icon is shown in that case too.
                    if (extraRunGivenModel.matchInfo.inning != null && extraRunGivenModel.matchInfo.inning == 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterExtraGiven).visibility = View.GONE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterExtraGiven).visibility = View.VISIBLE
                    }
                    // Draws the chart with the current selectedFilter, which is 0 unless a filter
                    // was applied.
                    loadExtraRunGivenChart()

                    // statement must be non-null; an empty list leaves the statement RecyclerView
                    // as the layout declared it.
                    if (extraRunGivenModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val adapter = StatmentAdaperKt(activity, R.layout.raw_insights_statements, extraRunGivenModel.statement)
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).adapter = adapter
                    }

                    logInsightView(extraRunGivenModel.graphConfig?.name)
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoExtraGiven).visibility = if (extraRunGivenModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        })
    }
    /**
     * Builds a centre-aligned text paint for the share image. Centre alignment makes drawText's x
     * the middle of the text, so callers pass half the canvas width to centre a line. The typeface
     * is loaded from the asset path on each call.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity!!.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(activity!!, color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = typeface
        textPaint.textSize = fontSize
        return textPaint
    }
    /**
     * Fetches the bowling quick-insight statements for the match, requested with type BOWLING. It
     * is not gated by a scroll tag in getVisibleInsight. With an empty list the card is hidden and
     * no view event is logged.
     */
    fun getPastMatchQuickInsights() {
        ApiCallManager.enqueue("getPastMatchQuickInsights",
                NorviRex.apiService.getPastMatchQuickInsights(
                        Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,matchId,"BOWLING"), object : CallbackAdapter() {

            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded)
                    return
                if (err != null) {
                    Logger.d("err $err")
                    requireView().findViewById<CardView>(R.id.cardQuickInsights).visibility = View.GONE

                } else {
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getPastMatchQuickInsights $data")
                    quickInsightsStatementModel = gson.fromJson(data.toString(), QuickInsightsStatementModel::class.java)

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvQuickInsightsTitle).text = quickInsightsStatementModel?.graphConfig?.name
                    // statements must be non-null here, because !! throws otherwise.
                    if (quickInsightsStatementModel?.statements!!.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val adapter = QuickInsightsStatementAdapterKt(R.layout.raw_match_quick_insights, quickInsightsStatementModel?.statements)
                        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleStatementQuickInsights).adapter = adapter
                        logInsightView(quickInsightsStatementModel?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardQuickInsights).visibility = View.GONE
                    }
                }
            }
        })
    }
    // Stacks the logo, a title strip, the shared view and the website line into one image
    fun getShareBitmap(): Bitmap? {
        try {
            // Sized to the card's current on-screen size. A card not yet laid out has zero width,
            // so createBitmap throws and the catch returns null.
            val bitmap = shareView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }
            val bitmapDrawable = Canvas(bitmap)

            val norvirexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // draw renders the card as it is now, so the info, share and video icons hidden by
            // shareInsights are left out.
            shareView.draw(bitmapDrawable)

            // Website strip: 80 px tall, with the link drawn in 40 px text whose baseline sits at
            // y=30.
            val website = Bitmap.createBitmap(bitmapDrawable.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWebSite = Canvas(website)
            var paint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasWebSite.drawText(getString(R.string.website_link), (canvasWebSite.width / 2).toFloat(), 30f, paint)

            // Title strip: 120 px tall and dark gray, with the menu title drawn at baseline y=70.
            // It uses the on-screen extra-runs title's text size in pixels, so the caption matches
            // that heading.
            val title = Bitmap.createBitmap(bitmapDrawable.width, 120, Bitmap.Config.ARGB_8888)
            val canvasTitle = Canvas(title)
            canvasTitle.drawColor(ContextCompat.getColor(activity!!, R.color.dark_gray))

            paint = getPaint(R.color.white, requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtraGivenTitle).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // canvasWebSite.width is used for centring; it equals the title width because both
            // strips were created from bitmapDrawable.width.
            canvasTitle.drawText(getString(R.string.menu_match_insight), (canvasWebSite.width / 2).toFloat(), 70f, paint)


            // Height is the sum of the four layers' heights plus the logo's 10px top margin; e.g. a
            // 600px view with a 100px logo gives 600+120+100+80+10 = 910.
            val combineBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + title.height + norvirexLogo.height + website.height + 10
                    , Bitmap.Config.ARGB_8888)
            val combineCanvas = Canvas(combineBitmap)
            // The background colour fills the 10 px top margin and the space beside the logo,
            // which is centred at (width - logo width) / 2.
            combineCanvas.drawColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))

            // Layout from top: logo at y=10, title at 10+logo height, captured view at
            // 10+title+logo heights, website strip at 10+title+logo+view heights, each layer
            // right below the one before.
            combineCanvas.drawBitmap(norvirexLogo,(bitmap.width / 2 - norvirexLogo.width / 2).toFloat(),10f,null)
            combineCanvas.drawBitmap(title, 0f, 10f + norvirexLogo.height, null)
            combineCanvas.drawBitmap(bitmap,0f,10f + title.height+norvirexLogo.height ,null)
            combineCanvas.drawBitmap(website,0f,10f + title.height+norvirexLogo.height + bitmap.height,null)

            return combineBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setInsightIconsVisible(true)
        }
        // Reached only after a failure, with the icons already restored; callers receive null.
        return null
    }
    @JvmField
    var selectedPosition: Int? = null
    /**
     * Loads the captaincy grid. For each team with bowler rows, it adds a header of the other
     * team's batsmen, a bowler-by-batsman grid and a legend. A team card is hidden when its bowler
     * list is null or empty, and on error the whole card is hidden.
     */
    fun loadCaptaincyGrid() {
        val info = NorviRex.apiService.getMatchCaptaincyGridData(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId
        )
        ApiCallManager.enqueue("getMatchCaptaincyGridData", info, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }
                if (error == null) {
                    gson = Gson()
                    val data = baseResponse?.data as JsonObject
                    Logger.d("getMatchCaptaincyGridData $data")
                    captaincyGridModel = gson.fromJson(data.toString(), CaptaincyGridModel::class.java)

                    requireView().findViewById<TextView>(R.id.tvCaptaincyGridTitle).text =
                        captaincyGridModel?.graphConfig?.name
                    requireView().findViewById<LinearLayout>(R.id.layCaptaincyGrid).visibility =
                        View.VISIBLE
                    // Team A bowlers are plotted against team B batsmen
                    if (captaincyGridModel?.captaincyGridData?.teamABowlerData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardTeamACaptaincyGrid).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvTeamACaptaincyGridTitle).text = captaincyGridModel?.captaincyGridData?.teamAName
                        requireView().findViewById<TextView>(R.id.tvTeamACaptainName).text = captaincyGridModel?.captaincyGridData?.captainAName
                        requireView().findViewById<CardView>(R.id.cardTeamACaptaincyGrid).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGrid).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGrid)
                            .setNestedScrollingEnabled(false)

                        // One header cell is added per opposing batsman, in list order, and
                        // teamBBatsmanData must be non-null once team A has bowlers. The section's
                        // scroll tag is consumed once, so this loop normally runs once per view.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamBBatsmanData!!.size)) {
                            requireView().findViewById<LinearLayout>(R.id.lnrTeamACaptaincyGridBatsmen)
                                .addView(
                                    createCaptaincyGridItem(
                                        captaincyGridModel?.captaincyGridData?.teamBBatsmanData!![i].playerName,
                                        null,
                                    )
                                )
                        }

                        // The grid adapter receives team A's bowlers, team B's batsmen and the
                        // grid cell list, in that order.
                        val captaincyGridAdapter = CaptaincyGridAdapterKt(
                            R.layout.raw_captaincy_main_item,
                            captaincyGridModel?.captaincyGridData?.teamABowlerData,
                            captaincyGridModel?.captaincyGridData?.teamBBatsmanData,
                            captaincyGridModel?.captaincyGridData?.captaincyGridTeamBData,
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGrid).adapter = captaincyGridAdapter

                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGridLegend)
                            .setNestedScrollingEnabled(false)
                        // Legend entries come from graphConfig.optionConfig, the same list for
                        // both teams.
                        val titleValueLegendAdapter = TitleValueLegendAdapterKt(
                            R.layout.raw_player_legend,
                            captaincyGridModel?.graphConfig?.optionConfig,
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGridLegend).adapter = titleValueLegendAdapter
                    }

                    // Team B bowlers are plotted against team A batsmen
                    if (captaincyGridModel?.captaincyGridData?.teamBBowlerData.isNullOrEmpty()) {
                        requireView().findViewById<CardView>(R.id.cardTeamBCaptaincyGrid).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvTeamBCaptaincyGridTitle).text = captaincyGridModel?.captaincyGridData?.teamBName
                        requireView().findViewById<TextView>(R.id.tvTeamBCaptainName).text = captaincyGridModel?.captaincyGridData?.captainBName
                        requireView().findViewById<CardView>(R.id.cardTeamBCaptaincyGrid).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGrid).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGrid)
                            .setNestedScrollingEnabled(false)

                        // Mirror of the team A header: team A's batsmen head team B's grid.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamABatsmanData!!.size)) {
                            requireView().findViewById<LinearLayout>(R.id.lnrTeamBCaptaincyGridBatsmen)
                                .addView(
                                    createCaptaincyGridItem(
                                        captaincyGridModel?.captaincyGridData?.teamABatsmanData!![i].playerName,
                                        null,
                                    )
                                )
                        }

                        val captaincyGridAdapter = CaptaincyGridAdapterKt(
                            R.layout.raw_captaincy_main_item,
                            captaincyGridModel?.captaincyGridData?.teamBBowlerData,
                            captaincyGridModel?.captaincyGridData?.teamABatsmanData,
                            captaincyGridModel?.captaincyGridData?.captaincyGridTeamAData,
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGrid).adapter = captaincyGridAdapter

                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGridLegend)
                            .setNestedScrollingEnabled(false)
                        val titleValueLegendAdapter = TitleValueLegendAdapterKt(
                            R.layout.raw_player_legend,
                            captaincyGridModel?.graphConfig?.optionConfig,
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGridLegend).adapter = titleValueLegendAdapter
                    }

                    logInsightView(captaincyGridModel?.graphConfig?.name)
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoCaptaincyGrid)
                        .visibility =
                        if (captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                } else {
                    Logger.d("err $error")
                    // On error the whole captaincy card is hidden, both team cards with it.
                    requireView().findViewById<CardView>(R.id.cardCaptaincyGrid).visibility = View.GONE
                }
            }
        })
    }
    /**
     * Loads dismissal-type counts per team for the two half-donut charts. It hides the card on
     * error, toggles the filter icon by inning and binds with bindTypeOfWickets.
     */
    private fun loadTypeOfWicketsInsights() {

        ApiCallManager.enqueue(
            "get_bowling_type_of_wickets_insights",
            NorviRex.apiService.getTypeOfWicketsBowlingInsight(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardTypeOfWickets).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_bowling_type_of_wickets_insights $jsonObject")
                    typeOfWicketsModel =
                        gson.fromJson(jsonObject.toString(), TypeOfWicketsModel::class.java)

                    if (typeOfWicketsModel.matchInfo.inning != 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility =
                            View.VISIBLE

                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility =
                            View.GONE
                    }
                    // bindTypeOfWickets reads countTwo, so onApplyFilter can rerun it after a
                    // filter change without a request.
                    bindTypeOfWickets()

                    if (typeOfWicketsModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementTypeOfWickets).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementTypeOfWickets).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementTypeOfWickets).layoutManager =
                            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        val adapter = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            typeOfWicketsModel.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementTypeOfWickets).adapter =
                            adapter
                    }

                    logInsightView(typeOfWicketsModel.graphConfig?.name)
                    requireView().findViewById<ImageView>(R.id.ivVideoTypeOfWickets).visibility =
                        if (typeOfWicketsModel.graphConfig?.helpVideo.isNullOrBlank()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                }
            })
    }
    /**
     * Configures the extra-runs bar chart once, from onViewCreated. All touch, zoom and
     * highlighting are off, so the chart is display only; the X and left axes take the shared
     * styles and the right axis is off.
     */
    private fun setupBarChart(chartCombo: BarChart) {
        chartCombo.apply {

            // ====================================
            // BASIC SETTINGS
            // ====================================
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)
            setPinchZoom(false)
            setScaleEnabled(false)
            setDrawValueAboveBar(true)   // force value always on top
            isDoubleTapToZoomEnabled = false
            isHighlightFullBarEnabled = false
            setDrawMarkers(false)
            isHighlightPerTapEnabled = false
            isHighlightPerDragEnabled = false
            setTouchEnabled(false)

            xAxis.apply {
                styleXAxis(this)
            }

            // ====================================
            // Y-AXIS SETTINGS
            // ====================================
            axisLeft.apply {
                styleYAxis(this)
            }
            axisRight.isEnabled = false

            // ====================================
            // LEGEND SETTINGS
            // ====================================
            legend.isEnabled = true

            // ====================================
            // GENERAL SETTINGS
            // ====================================
            extraBottomOffset = 5f

            tag = 1
            // This later assignment wins, so the chart's own legend stays hidden. The team colours
            // are shown instead by tvExtraGivenA/B and ivExtraGivenA/B in loadExtraRunGivenChart.
            legend.isEnabled = false

            // If no data -> show message
            setNoChartMassage(this)
        }
    }
    /**
     * Prepares the view in the order the rest depends on. It reads matchId, loads the typeface,
     * gives the fixed lists their layout managers, and attaches click listeners and tints. It then
     * hides the lazy sections and marks them pending with tag 1 before the scroll listener starts
     * checking them.
     */
    private fun initViews() {

        matchId = activity!!.intent.getIntExtra("match_id", 0)
        typeface = Typeface.createFromAsset(
            activity!!.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
        // The wicket legend, ball-wise boundary and captaincy legend lists scroll horizontally,
        // and the team lists are vertical. Statement lists get their managers only when their data
        // arrives.
        requireView().findViewById<RecyclerView>(R.id.recycleTypeOfWicketLegend).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamA).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamB).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGrid).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGrid).layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycleTeamABallWiseBoundaryPercentage).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGridLegend).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGridLegend).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBallWiseBoundaryPercentage).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Nested scrolling is off so these lists scroll with the outer NestedScrollView instead of
        // on their own.
        requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycleTeamA).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.recycleTeamB).isNestedScrollingEnabled = false

        // list of icons
        requireView().findViewById<SquaredImageView>(R.id.ivInfoQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoExtraGiven).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfWickets).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBoundariesInOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivInfoCaptaincyGrid).setOnClickListener(this)


        // Share icons for the eight cards; each has an onClick branch that sets shareView before
        // sharing.
        requireView().findViewById<SquaredImageView>(R.id.ivShareQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtraGiven).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBoundariesInOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareCaptaincyGrid).setOnClickListener(this)

        // A video icon tap opens VideoYouTubePlayerActivity from onClick when the card's helpVideo
        // is not empty.
        requireView().findViewById<SquaredImageView>(R.id.ivVideoQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtraGiven).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWickets).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBoundariesInOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCaptaincyGrid).setOnClickListener(this)

        // Filter icons exist for four sections, matching the four filteredItem codes "0" to "3" in
        // onApplyFilter.
        requireView().findViewById<SquaredImageView>(R.id.ivFilterExtraGiven).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundariesInOver).setOnClickListener(this)
        // Initial tint of the four filter icons.
        checkIsFilterApplied(
            requireView().findViewById<SquaredImageView>(R.id.ivFilterExtraGiven),
            0
        )
        checkIsFilterApplied(
            requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets),
            0
        )
        checkIsFilterApplied(
            requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman),
            0
        )
        checkIsFilterApplied(
            requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundariesInOver),
            0
        )

        // Sections start INVISIBLE rather than GONE, so they keep their space and height in the
        // scroll, which consumeFullyVisibleTag measures. The load code switches each one to
        // VISIBLE once its data is bound.
        requireView().findViewById<LinearLayout>(R.id.layExtraGiven).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBoundariesInOver).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestBatsman).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentage).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layCaptaincyGrid).visibility = View.INVISIBLE

        // Tag 1 marks a section as not yet loaded; consumeFullyVisibleTag sets it to 0 when it
        // lets the load start.
        requireView().findViewById<LinearLayout>(R.id.layExtraGiven).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBoundariesInOver).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBestBatsman).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentage).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layCaptaincyGrid).tag = 1

        // The tree observer reports any scroll in this view tree, so getVisibleInsight runs often.
        // Once the tags are consumed, its checks start no requests.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .viewTreeObserver
            .addOnScrollChangedListener {
                getVisibleInsight()
            }
    }
    var handicapRunFilter: Int? = null
    var batDismissalsFilter: Int? = null
    var selectedType: String? = null
    /**
     * Setup pie chart
     *
     * @param chart
     */
    fun setupPieChart(chart: PieChart?) {
        // Shared setup for both type-of-wickets pies: a half donut with no description, legend or
        // entry labels, whose centre text carries the team name.
        chart!!.description.isEnabled = false
        chart.isDrawHoleEnabled = true
        chart.setExtraOffsets(5f, 10f, 5f, 5f)
        // enable rotation of the chart by touch
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true
        // maxAngle 180 with a start angle of 180 draws a half donut from the left edge over the
        // top to the right edge.
        chart.maxAngle = 180f
        chart.setRotationAngle(180f)
        chart.setDrawCenterText(true)
        chart.setCenterTextTypeface(typeface)
        chart.setCenterTextColor(context!!.resources.getColor(R.color.white))
        chart.setCenterTextSize(14f)
        // The hole and the transparent circle use dark_bold_text, the same colour painted behind
        // the share image.
        chart.setHoleColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        chart.setTransparentCircleColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        chart.setTransparentCircleAlpha(110)
        // A hole at 58 percent and a translucent ring at 61 percent leave a thin 3 percent ring
        // around the hole.
        chart.holeRadius = 58f
        chart.transparentCircleRadius = 61f
        val legend: Legend = chart.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.textColor = context!!.resources.getColor(R.color.white)
        legend.typeface = typeface
        legend.textSize=14F
        legend.setDrawInside(true)
        // The chart legend is off; recycleTypeOfWicketLegend shows the dismissal colours instead.
        legend.isEnabled = false

        chart.setEntryLabelColor(context!!.resources.getColor(R.color.pie_text))
        chart.setEntryLabelTypeface(typeface)
        chart.setEntryLabelTextSize(12f)
        // Overrides the earlier true, so touch rotation ends up disabled.
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.tag = 1
        setNoChartMassage(chart)
    }
    /**
     * Answers whether a section has just become fully visible, and consumes that state so it
     * answers true only once. getLocalVisibleRect gives the on-screen part of the view; when its
     * height reaches the view's full height and the tag is still 1, the tag is set to 0. For
     * example, a 400 px section with 300 px showing returns false, and with all 400 px showing it
     * returns true, after which every later call returns false. A null view returns false, and a
     * non-Int tag would make the cast throw.
     */
    fun consumeFullyVisibleTag(chart: View?): Boolean {
        chart?.let {
            val r = Rect()
            if (it.getLocalVisibleRect(r) && chart.tag != null && chart.tag as Int == 1) {
                if (r.height() >= it.height) {
                    it.tag = 0
                    return true
                }
            }
        }
        return false
    }
    /**
     * Apply filter
     *
     * @param selectedFilter
     * @param filteredItem
     */
    override fun onApplyFilter(selectedFilter: Int?, filteredItem: String?) {
        // Applies a dialog choice. filteredItem names the section with the codes given to
        // showFilterDialog: "0" extra runs, "1" wickets, "2" best bowler, "3" boundaries. The
        // matching branch stores the value, re-tints the icon and rebinds from the cached model
        // without a new request; an unknown code does nothing.
        when {
            filteredItem.equals("0", true) -> {
                this.selectedFilter = selectedFilter
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterExtraGiven)
                checkIsFilterApplied(ivFilter, selectedFilter)
                loadExtraRunGivenChart()
            }
            filteredItem.equals("1", true) -> {
                // countTwo is the field bindTypeOfWickets reads for its inning split.
                countTwo = selectedFilter
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterTypeOfWickets)
                checkIsFilterApplied(ivFilter, selectedFilter)
                bindTypeOfWickets()
            }
            filteredItem.equals("2", true) -> {
                bestBatsmanFilter = selectedFilter
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterBestBatsman)
                checkIsFilterApplied(ivFilter, selectedFilter)
                populateBestBatsmanSection()
            }
            filteredItem.equals("3", true) -> {
                boundariesInOverFilter = selectedFilter
                val ivFilter: SquaredImageView =
                    view!!.findViewById(R.id.ivFilterBoundariesInOver)
                checkIsFilterApplied(ivFilter, selectedFilter)
                showBoundariesInOver()
            }
        }
    }
    /**
     * Routes every icon tap by view id. Share branches set shareView, the share text and the card
     * name before shareInsights reads them, and info branches open a tooltip with helpText. Video
     * branches start the player, and filter branches open the dialog with the section's code and
     * current value; each action is logged with the card name.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivShareExtraGiven -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardExtraGiven)
                // Unlike the info branch, share, video and filter do not check isInitialized:
                // they sit in layExtraGiven, shown once extraRunGivenModel is set.
                helpVideoUrl = extraRunGivenModel.graphConfig.shareText
                filterType = extraRunGivenModel.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoExtraGiven -> {
                if (this::extraRunGivenModel.isInitialized) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoExtraGiven)
                    // Zero is passed as the auto-hide delay, and the tooltip closes under the
                    // touch policy set in showToolTip.
                    showToolTip(view, extraRunGivenModel.graphConfig.helpText, 0L)
                    logInsightAction(extraRunGivenModel.graphConfig.name, "info")
                }
            }
            // The player gets the video id and a start offset of 0 seconds.
            R.id.ivVideoExtraGiven -> {
                if (!Utils.isEmptyString(extraRunGivenModel.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", extraRunGivenModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(extraRunGivenModel.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterExtraGiven -> {
                // Code "0" is the one onApplyFilter matches for the extra-runs chart, and the
                // current selectedFilter is passed as the preselected value.
                showFilterDialog("0", selectedFilter!!)
                logInsightAction(extraRunGivenModel.graphConfig?.name, "filter")
            }
            R.id.ivShareTypeOfWickets -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardTypeOfWickets)
                helpVideoUrl = typeOfWicketsModel.graphConfig.shareText
                filterType = typeOfWicketsModel.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoTypeOfWickets -> {
                if (this::typeOfWicketsModel.isInitialized) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoTypeOfWickets)
                    showToolTip(view, typeOfWicketsModel.graphConfig.helpText, 0L)
                    logInsightAction(typeOfWicketsModel.graphConfig.name, "info")
                }
            }
            R.id.ivVideoTypeOfWickets -> {
                if (!Utils.isEmptyString(typeOfWicketsModel.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", typeOfWicketsModel.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(typeOfWicketsModel.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterTypeOfWickets -> {
                // Code "1" with countTwo as the preselected type-of-wickets filter.
                showFilterDialog("1", countTwo!!)
                logInsightAction(typeOfWicketsModel.graphConfig?.name, "filter")
            }
            R.id.ivShareBestFiveOver -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestFiveOver)
                helpVideoUrl = bestFiveOver!!.graphConfig.shareText
                filterType = bestFiveOver!!.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoBestFiveOver -> {
                if (bestFiveOver != null) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestFiveOver)
                    showToolTip(view, bestFiveOver!!.graphConfig.helpText, 0L)
                    logInsightAction(bestFiveOver!!.graphConfig.name, "info")
                }
            }
            R.id.ivVideoBestFiveOver -> {
                if (!Utils.isEmptyString(bestFiveOver!!.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestFiveOver!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(bestFiveOver?.graphConfig?.name, "video")
                }
            }


            R.id.ivShareBestBatsman -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBestBatsman)
                helpVideoUrl = bestBowlerInInningModel!!.graphConfig.shareText
                filterType = bestBowlerInInningModel!!.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoBestBatsman -> {
                if (bestBowlerInInningModel != null) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBestBatsman)
                    showToolTip(view, bestBowlerInInningModel!!.graphConfig.helpText, 0L)
                    logInsightAction(bestBowlerInInningModel!!.graphConfig.name, "info")
                }
            }
            R.id.ivVideoBestBatsman -> {
                if (!Utils.isEmptyString(bestBowlerInInningModel?.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", bestBowlerInInningModel?.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(bestBowlerInInningModel?.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterBestBatsman -> {
                showFilterDialog("2", bestBatsmanFilter!!)
                logInsightAction(bestBowlerInInningModel?.graphConfig?.name, "filter")
            }


            R.id.ivShareBoundariesInOver -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBoundariesInOver)
                helpVideoUrl = boundariesInOverModel!!.graphConfig.shareText
                filterType = boundariesInOverModel!!.graphConfig.name
                shareInsights()
            }
            R.id.ivInfoBoundariesInOver -> {
                if (boundariesInOverModel != null) {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBoundariesInOver)
                    showToolTip(view, boundariesInOverModel!!.graphConfig.helpText, 0L)
                    logInsightAction(boundariesInOverModel!!.graphConfig.name, "info")
                }

            }
            R.id.ivVideoBoundariesInOver -> {
                if (!Utils.isEmptyString(boundariesInOverModel!!.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", boundariesInOverModel!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(boundariesInOverModel?.graphConfig?.name, "video")
                }
            }
            R.id.ivFilterBoundariesInOver -> {
                showFilterDialog("3", boundariesInOverFilter!!)
                logInsightAction(boundariesInOverModel?.graphConfig?.name, "filter")
            }

            R.id.ivShareQuickInsights -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardQuickInsights)
                helpVideoUrl = quickInsightsStatementModel?.graphConfig?.shareText
                filterType = quickInsightsStatementModel?.graphConfig?.name
                shareInsights()
            }
            R.id.ivInfoQuickInsights -> {
                // The tooltip opens only when helpText is present, but the info tap is logged
                // either way.
                quickInsightsStatementModel?.graphConfig?.helpText?.let {
                    val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoQuickInsights)
                    showToolTip(view, it, 0L)
                }
                logInsightAction(quickInsightsStatementModel?.graphConfig?.name, "info")
            }
            R.id.ivShareBallWiseBoundaryPercentage -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardBallWiseBoundaryPercentage)
                helpVideoUrl = ballWiseBoundaryMatchData?.graphConfig?.shareText
                filterType = ballWiseBoundaryMatchData?.graphConfig?.name
                shareInsights()
            }
            R.id.ivInfoBallWiseBoundaryPercentage -> {
                val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoBallWiseBoundaryPercentage)
                // orEmpty lets the tooltip open even before the data arrives, showing empty text.
                showToolTip(view, ballWiseBoundaryMatchData?.graphConfig?.helpText.orEmpty(), 0L)
                logInsightAction(ballWiseBoundaryMatchData?.graphConfig?.name, "info")
            }
            R.id.ivVideoBallWiseBoundaryPercentage -> {
                if (!Utils.isEmptyString(ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", ballWiseBoundaryMatchData?.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(ballWiseBoundaryMatchData?.graphConfig?.name, "video")
                }
            }
            R.id.ivShareCaptaincyGrid -> {
                shareView = requireView().findViewById<CardView>(com.norvirex.norvirex.R.id.cardCaptaincyGrid)
                helpVideoUrl = captaincyGridModel?.graphConfig?.shareText
                filterType = captaincyGridModel?.graphConfig?.name
                shareInsights()
            }
            R.id.ivVideoCaptaincyGrid -> {
                if (!Utils.isEmptyString(captaincyGridModel?.graphConfig!!.helpVideo)) {
                    //show video tutorial
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", captaincyGridModel?.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    logInsightAction(captaincyGridModel?.graphConfig?.name, "video")
                }
            }
            R.id.ivInfoCaptaincyGrid -> {
                val view = requireView().findViewById<SquaredImageView>(com.norvirex.norvirex.R.id.ivInfoCaptaincyGrid)
                showToolTip(view, captaincyGridModel?.graphConfig?.helpText.orEmpty(), 0L)
                logInsightAction(captaincyGridModel?.graphConfig?.name, "info")
            }
        }
    }
    /**
     * Inflates the bowling insights layout; all wiring happens in onViewCreated once the view
     * exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_bowling_insights, container, false)
    }
    /**
     * Handles the storage request from checkStoragePermissionAndShare. The permission is checked
     * again instead of reading grantResults. If granted, the share continues; if denied, the icons
     * are restored and an error bar is shown.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            102 -> if (ContextCompat.checkSelfPermission(activity!!, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareViaBottomSheet()
            } else {
                setInsightIconsVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }
    /**
     * Cancels each insight request by the exact tag it was enqueued with; a new enqueue name needs
     * a matching line here.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_bowling_extra_run_given_insights")
        // Runs after the cancel above, so the dialog from getExtraGivenData is dismissed when its
        // callback has not run.
        hideExtraGivenProgress?.invoke()
        hideExtraGivenProgress = null
        ApiCallManager.cancelCall("get_bowling_type_of_wickets_insights")
        ApiCallManager.cancelCall("get_bowling_best_five_over_insights")
        ApiCallManager.cancelCall("get_best_bowler_in_inning_insights")
        ApiCallManager.cancelCall("get_boundaries_in_an_over_insights")
        ApiCallManager.cancelCall("getPastMatchQuickInsights")
        ApiCallManager.cancelCall("getBallWiseBoundaryPastMatchBowling")
        ApiCallManager.cancelCall("getMatchCaptaincyGridData")
    }
    /**
     * Restores the gray help icon and forgets the anchor, so a later tooltip from a non-icon view
     * does not recolour this one.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        anchorImageView?.let {
            anchorImageView!!.setImageResource(R.drawable.help_gray_18)
            anchorImageView = null
        }
    }
    /**
     * anchorImageView is set by showToolTip before show, so the green tint lands on this tooltip's
     * own anchor.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        anchorImageView?.setImageResource(R.drawable.ic_help_green_18)
    }
    /**
     * initViews must run first, because it loads the typeface that the chart setups read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupBarChart(requireView().findViewById<BarChart>(R.id.chartExtraRunGiven))
        setupPieChart(requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamA))
        setupPieChart(requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamB))
    }
    /**
     * Opens FilterDialogFragmentKt with the two inning options, the section code and the current
     * choice. onApplyFilter matches the same section codes.
     */
    fun showFilterDialog(filterType: String, selectedFilter: Int) {
        initFilters()
        val df = FilterDialogFragmentKt.newInstance()
        df.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.select_filter_type))
        args.putString("filterType", filterType)
        // FilterModel must be Parcelable for the list to go into the bundle.
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", selectedFilter)
        df.arguments = args
        df.isCancelable = true
        // setTargetFragment makes this fragment the dialog's target.
        df.setTargetFragment(this, 0)
        df.show(activity!!.supportFragmentManager, "fragment_alert")
    }
    /**
     * Splits the best bowler rows into team A and team B lists for the selected innings and binds
     * one card per team. For example, with rows from innings 1 to 4, filter 0 keeps innings 1 and
     * 2, and any other filter keeps innings 3 and 4. Rows whose teamId matches neither team are
     * dropped, and an empty graphData hides the whole card.
     */
    fun populateBestBatsmanSection(){
        if (bestBowlerInInningModel.graphData.size > 0) {
            requireView().findViewById<CardView>(R.id.cardBestBatsman).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layBestBatsman).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvBestBatsmanTitle).text = bestBowlerInInningModel.graphConfig.name

            val topTeamA = ArrayList<TopBatsman>()
            val topTeamB = ArrayList<TopBatsman>()


            // A name stays empty when no row of that team passes the filter, so the title then
            // shows the format string with an empty name.
            var teamAName = ""
            var teamBName = ""
            // Filter 0 lists the first two innings, any other value the innings after them
            if (bestBatsmanFilter == null || bestBatsmanFilter != 0) {
                for (i in 0 until bestBowlerInInningModel.graphData.size) {
                    if(bestBowlerInInningModel.graphData[i].inning > 2) {
                        if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                            teamAName = bestBowlerInInningModel.matchInfo.teamAName!!
                            topTeamA.add(bestBowlerInInningModel.graphData[i])
                        } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                            teamBName = bestBowlerInInningModel.matchInfo.teamBName!!
                            topTeamB.add(bestBowlerInInningModel.graphData[i])
                        }
                    }
                }
            } else {
                for (i in 0 until bestBowlerInInningModel.graphData.size) {
                    if(bestBowlerInInningModel.graphData[i].inning <= 2) {
                        if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamAId) {
                            topTeamA.add(bestBowlerInInningModel.graphData[i])
                            teamAName = bestBowlerInInningModel.matchInfo.teamAName!!
                        } else if (bestBowlerInInningModel.graphData[i].teamId == bestBowlerInInningModel.matchInfo.teamBId) {
                            topTeamB.add(bestBowlerInInningModel.graphData[i])
                            teamBName = bestBowlerInInningModel.matchInfo.teamBName!!
                        }
                    }
                }
            }

            requireView().findViewById<TextView>(R.id.tvTeamABestBatsmanTitle).text = getString(R.string.title_team_name_for, teamAName)
            requireView().findViewById<TextView>(R.id.tvTeamBBestBatsmanTitle).text = getString(R.string.title_team_name_for, teamBName)


            // A team's card is shown only when it has rows, and a new adapter replaces the old one
            // on each rebind.
            if (topTeamA.size > 0) {
                requireView().findViewById<CardView>(R.id.cardTeamABestBatsman).visibility = View.VISIBLE
                bestBatsmanAdapter = BestBatsmanAdapter(activity!!, R.layout.raw_top_player, topTeamA,false)
                requireView().findViewById<RecyclerView>(R.id.recycleTeamABestBatsman).adapter = bestBatsmanAdapter
            } else {
                requireView().findViewById<CardView>(R.id.cardTeamABestBatsman).visibility = View.GONE
            }
            if (topTeamB.size > 0) {
                requireView().findViewById<CardView>(R.id.cardTeamBBestBatsman).visibility = View.VISIBLE
                bestBatsmanAdapterB = BestBatsmanAdapter(activity!!, R.layout.raw_top_player, topTeamB,false)
                requireView().findViewById<RecyclerView>(R.id.recycleTeamBBestBatsman).adapter = bestBatsmanAdapterB
            } else {
                requireView().findViewById<CardView>(R.id.cardTeamBBestBatsman).visibility = View.GONE
            }

        } else {
            requireView().findViewById<CardView>(R.id.cardBestBatsman).visibility = View.GONE
        }
    }
    /*
    * set best five over data
    * */
    fun populateBestFiveOver() {
        // Shows the best five-over spell of each team side by side. The card is made visible
        // first; with any rows, graphData needs at least two entries, since indices 0 and 1 are
        // read. If entry 0 belongs to team A, entry 0 fills the A row and entry 1 the B row.
        // Otherwise the A row gets team B's name and entry 1, and the B row gets team A's name and
        // entry 0.
        requireView().findViewById<CardView>(R.id.cardBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvBestFiveOverTitle).text =
            bestFiveOver.graphConfig.name
        if (bestFiveOver.graphData.size > 0) {
            if ((bestFiveOver.graphData[0] as GraphDataBestFiveOver).teamId
                == bestFiveOver.matchInfo.teamAId
            ) {
                requireView().findViewById<TextView>(R.id.tvTeamABestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamAName)
                requireView().findViewById<TextView>(R.id.tvTeamBBestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamBName)
                // Each row shows the slot, the batsmen and the bowlers joined by
                // Utils.getStringFromList, the runs and wickets, and the 0s, 4s and 6s counts.
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAOv).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamARun).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAWicket).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAZero).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAFour).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamASix).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get6s().toString()

                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBOv).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBRun).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBWicket).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBZero).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBFour).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBSix).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get6s().toString()
            } else {
                requireView().findViewById<TextView>(R.id.tvTeamABestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamBName)
                requireView().findViewById<TextView>(R.id.tvTeamBBestFiveOverTitle).text =
                    getString(R.string.title_team_name_for, bestFiveOver.matchInfo.teamAName)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAOv).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamABowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[1] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamARun).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAWicket).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAZero).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamAFour).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamASix).text =
                    (bestFiveOver.graphData[1] as GraphDataBestFiveOver).get6s().toString()

                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBOv).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).slot
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBatsman).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).batsmenList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBBowler).text =
                    Utils.getStringFromList((bestFiveOver.graphData[0] as GraphDataBestFiveOver).bowlersList)
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBRun).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).runs.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBWicket).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).wicket.toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBZero).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get0s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBFour).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get4s().toString()
                requireView().findViewById<TextView>(R.id.tvBestFiveTeamBSix).text =
                    (bestFiveOver.graphData[0] as GraphDataBestFiveOver).get6s().toString()
            }
        }
    }
    /*
    * Set match score
    * matchScoreModel Match score data
    * */
    fun setMatchScore(matchScoreModel: MatchScoreModel) {
        // Fills the score header from a MatchScoreModel; teamA and teamB must be non-null. Overs
        // appear in brackets only when matchInning is 1, for example oversPlayed 19.4 shows as
        // "(19.4)"; otherwise both overs views are hidden.
        requireView().findViewById<TextView>(R.id.tvTeamAName).text =
            matchScoreModel.teamA!!.name
        requireView().findViewById<TextView>(R.id.tvTeamBName).text =
            matchScoreModel.teamB!!.name
        requireView().findViewById<TextView>(R.id.tvTeamAScore).text =
            matchScoreModel.teamA!!.summary
        requireView().findViewById<TextView>(R.id.tvTeamBScore).text =
            matchScoreModel.teamB!!.summary
        requireView().findViewById<TextView>(R.id.tvMatchSummary).text =
            matchScoreModel.matchSummary
        if (matchScoreModel.matchInning != 1) {
            requireView().findViewById<TextView>(R.id.tvTeamAOvers).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvTeamBOvers).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvTeamAOvers).text =
                "(" + matchScoreModel.teamA!!.oversPlayed + ")"
            requireView().findViewById<TextView>(R.id.tvTeamBOvers).text =
                "(" + matchScoreModel.teamB!!.oversPlayed + ")"
        }
    }
    /**
     * Styles the chart's info paint, which MPAndroidChart uses for the no-data text: 16 dp
     * converted to pixels, gray, with the regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val p: Paint = chart.getPaint(Chart.PAINT_INFO)
        p.textSize = dipToPixels(16f)
        p.color = requireContext().resources.getColor(R.color.color_72797f)
        p.typeface = typeface
    }
    /*
    * Show ToolTip
    * view anchor view of the tooltip
    * msg message of the tooltip
    * autoHideDuration delay before the tooltip closes automatically
    * */
    fun showToolTip(view: View, msg: String, autoHideDuration: Long) {
        // Only a SquaredImageView anchor is recorded, since the tooltip callbacks swap its
        // drawable.
        if (view is SquaredImageView) {
            anchorImageView = view
        }
        // Tooltip id 101 is shown below the anchor with an arrow and no overlay, and fitToScreen
        // keeps it on screen. A touch anywhere closes it and is consumed, and it reports to this
        // fragment's Tooltip.Callback methods.
        val toolTipsManager = Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(
                    Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                    autoHideDuration
                )
                .fitToScreen(true)
                .text(msg)
                .withCallback(this)
                .withOverlay(false)
                .withArrow(true)
                .typeface(typeface)
                .build()
        )

        toolTipsManager.show()
    }
    /**
     * Shows boundaries per over for each team under the current boundariesInOverFilter. Rows go to
     * team A when their teamId matches it and to team B otherwise. A team without rows shows its
     * no-data text instead of its list, and the card and section are made visible first.
     */
    fun showBoundariesInOver() {
        view!!.findViewById<CardView>(R.id.cardBoundariesInOver).visibility = VISIBLE
        view!!.findViewById<LinearLayout>(R.id.layBoundariesInOver).visibility = VISIBLE
        view!!.findViewById<TextView>(R.id.tvBoundariesInOverTitle).text = boundariesInOverModel.graphConfig.name
        view!!.findViewById<TextView>(R.id.tvTeamABoudariesInOverTitle).text = getString(R.string.title_team_name_by, boundariesInOverModel.matchInfo.teamAName)
        view!!.findViewById<TextView>(R.id.tvTeamBBoudariesInOverTitle).text = getString(R.string.title_team_name_by, boundariesInOverModel.matchInfo.teamBName)

        val dataListTeamA = ArrayList<GraphDataBoundariesInOver>()
        val dataListTeamB = ArrayList<GraphDataBoundariesInOver>()

        // Any filter other than 0 shows the innings after the first two, filter 0 shows the first two
        if (boundariesInOverFilter == null || boundariesInOverFilter != 0) {
            for (i in 0 until boundariesInOverModel.graphData.size) {
                // inning is converted with toInt before the comparison with 2.
                if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).inning.toInt() > 2) {
                    if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).teamId == boundariesInOverModel.matchInfo.teamAId)
                        dataListTeamA.add(boundariesInOverModel.graphData[i])
                    else
                        dataListTeamB.add(boundariesInOverModel.graphData[i])
                }
            }
        } else {
            for (i in 0 until boundariesInOverModel.graphData.size) {
                if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).inning.toInt() <= 2) {
                    if ((boundariesInOverModel.graphData[i] as GraphDataBoundariesInOver).teamId == boundariesInOverModel.matchInfo.teamAId)
                        dataListTeamA.add(boundariesInOverModel.graphData[i])
                    else
                        dataListTeamB.add(boundariesInOverModel.graphData[i])
                }
            }
        }

        if (dataListTeamA.size > 0) {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).visibility = VISIBLE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamABoundari).visibility = GONE
            val adapter = BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataListTeamA, activity!!)
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).adapter = adapter
        } else {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamA).visibility = GONE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamABoundari).visibility = VISIBLE
        }
        if (dataListTeamB.size > 0) {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamB).visibility = VISIBLE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamBBoundari).visibility = GONE
            val adapter = BoundariesInOverAdapterKt(R.layout.raw_boundaries_in_over, dataListTeamB, activity!!)
            view!!.findViewById<RecyclerView>(R.id.recycleTeamB).adapter = adapter
        } else {
            view!!.findViewById<RecyclerView>(R.id.recycleTeamB).visibility = GONE
            view!!.findViewById<TextView>(R.id.tvNoDataTeamBBoundari).visibility = VISIBLE
        }
    }
    /**
     * Rebuilds the extra-runs grouped bar chart from extraRunGivenModel for the current
     * selectedFilter. Each team becomes one data set of five bars at x 0 to 4: wides, no-balls,
     * byes, leg byes and penalty. Any exception is printed, and the chart keeps whatever was set
     * before it.
     */
    fun loadExtraRunGivenChart() {

        try {
            requireView().findViewById<CardView>(R.id.cardExtraGiven).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layExtraGiven).visibility = View.VISIBLE
            // clear, invalidate and resetTracking drop the previous data and touch state, so a
            // rerun after a filter change starts clean.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).clear()
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).invalidate()
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).resetTracking()

            val extraRunGivenA = ArrayList<BarEntry>()
            val extraRunGivenB = ArrayList<BarEntry>()
            val typeList = ArrayList<String>()
            // X labels come from graphConfig.axisText and are read by index through
            // CustomStringValueFormatter, so their order must match the five bar positions.
            typeList.addAll(extraRunGivenModel.graphConfig.axisText)

            val teamAName: String
            val teamBName: String
            // A null or non-zero filter reads entries 2 and 3, and filter 0 reads entries 0 and 1.
            // For example, with four entries and filter 1, entry 2 with team A's id goes to series
            // A and entry 3 with team B's id goes to series B. Fewer than three entries leave both
            // series empty.
            if (selectedFilter == null || selectedFilter != 0) {
                teamAName = extraRunGivenModel.matchInfo.teamAName!!
                teamBName = extraRunGivenModel.matchInfo.teamBName!!
                if (extraRunGivenModel.graphData.size > 2) {
                    val teamId = extraRunGivenModel.graphData[2].teamId
                    if (teamId == extraRunGivenModel.matchInfo.teamAId) {
                        extraRunGivenA.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[2].wides.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[2].noBalls.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[2].byes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[2].legByes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[2].penalty.toFloat()
                            )
                        )
                    } else {
                        extraRunGivenB.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[2].wides.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[2].noBalls.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[2].byes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[2].legByes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[2].penalty.toFloat()
                            )
                        )
                    }
                }
                // Entry 3 is matched against team B, and any other teamId puts it in series A.
                if (extraRunGivenModel.graphData.size > 3) {
                    val teamId = extraRunGivenModel.graphData[3].teamId
                    if (teamId == extraRunGivenModel.matchInfo.teamBId) {
                        extraRunGivenB.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[3].wides.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[3].noBalls.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[3].byes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[3].legByes.toFloat()
                            )
                        )
                        extraRunGivenB.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[3].penalty.toFloat()
                            )
                        )
                    } else {
                        extraRunGivenA.add(
                            BarEntry(
                                0f,
                                extraRunGivenModel.graphData[3].wides.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                1f,
                                extraRunGivenModel.graphData[3].noBalls.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                2f,
                                extraRunGivenModel.graphData[3].byes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                3f,
                                extraRunGivenModel.graphData[3].legByes.toFloat()
                            )
                        )
                        extraRunGivenA.add(
                            BarEntry(
                                4f,
                                extraRunGivenModel.graphData[3].penalty.toFloat()
                            )
                        )
                    }
                }
            } else {
                // Filter 0 needs at least two entries. When entry 0 is team A's, it feeds series A
                // and entry 1 feeds series B; otherwise entry 0 goes to B, entry 1 goes to A, and
                // the two name variables swap.
                if (extraRunGivenModel.graphData[0].teamId == extraRunGivenModel.matchInfo.teamAId) {
                    teamAName = extraRunGivenModel.matchInfo.teamAName!!
                    teamBName = extraRunGivenModel.matchInfo.teamBName!!
                    extraRunGivenA.add(BarEntry(0f, extraRunGivenModel.graphData[0].wides.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[0].noBalls.toFloat()
                        )
                    )
                    extraRunGivenA.add(BarEntry(2f, extraRunGivenModel.graphData[0].byes.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[0].legByes.toFloat()
                        )
                    )
                    extraRunGivenA.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[0].penalty.toFloat()
                        )
                    )

                    extraRunGivenB.add(BarEntry(0f, extraRunGivenModel.graphData[1].wides.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[1].noBalls.toFloat()
                        )
                    )
                    extraRunGivenB.add(BarEntry(2f, extraRunGivenModel.graphData[1].byes.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[1].legByes.toFloat()
                        )
                    )
                    extraRunGivenB.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[1].penalty.toFloat()
                        )
                    )
                } else {
                    teamBName = extraRunGivenModel.matchInfo.teamAName!!
                    teamAName = extraRunGivenModel.matchInfo.teamBName!!
                    extraRunGivenB.add(BarEntry(0f, extraRunGivenModel.graphData[0].wides.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[0].noBalls.toFloat()
                        )
                    )
                    extraRunGivenB.add(BarEntry(2f, extraRunGivenModel.graphData[0].byes.toFloat()))
                    extraRunGivenB.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[0].legByes.toFloat()
                        )
                    )
                    extraRunGivenB.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[0].penalty.toFloat()
                        )
                    )

                    extraRunGivenA.add(BarEntry(0f, extraRunGivenModel.graphData[1].wides.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            1f,
                            extraRunGivenModel.graphData[1].noBalls.toFloat()
                        )
                    )
                    extraRunGivenA.add(BarEntry(2f, extraRunGivenModel.graphData[1].byes.toFloat()))
                    extraRunGivenA.add(
                        BarEntry(
                            3f,
                            extraRunGivenModel.graphData[1].legByes.toFloat()
                        )
                    )
                    extraRunGivenA.add(
                        BarEntry(
                            4f,
                            extraRunGivenModel.graphData[1].penalty.toFloat()
                        )
                    )
                }
            }


            val xAxisFormatter3 = typeList.let { CustomStringValueFormatter(it) }
            val xAxis = requireView().findViewById<BarChart>(R.id.chartExtraRunGiven)!!.xAxis
            xAxis.valueFormatter = xAxisFormatter3
            val data = BarData()
            // Each series is added only when it has entries. Its colour is graphConfig.color[0] or
            // [1] parsed as hex, and a bad string throws into the outer catch.
            if (extraRunGivenA.size > 0) {
                requireView().findViewById<TextView>(R.id.tvExtraGivenA).text = extraRunGivenModel.matchInfo.teamAName

                requireView().findViewById<SquaredImageView>(R.id.ivExtraGivenA).setBackgroundColor(
                    Color.parseColor(
                        extraRunGivenModel.graphConfig.color[0]
                    )
                )
                val teamADataSet: BarDataSet = BarDataSet(extraRunGivenA, teamAName)
                teamADataSet.setDrawValues(false)
                teamADataSet.color = Color.parseColor(extraRunGivenModel.graphConfig.color[0])
                teamADataSet.setDrawIcons(true)
                data.addDataSet(teamADataSet)
            }
            if (extraRunGivenB.size > 0) {
                requireView().findViewById<TextView>(R.id.tvExtraGivenB).text = extraRunGivenModel.matchInfo.teamBName

                requireView().findViewById<SquaredImageView>(R.id.ivExtraGivenB).setBackgroundColor(
                    Color.parseColor(
                        extraRunGivenModel.graphConfig.color[1]
                    )
                )
                val teamADataSet: BarDataSet = BarDataSet(extraRunGivenB, teamBName)
                teamADataSet.setDrawValues(false)
                teamADataSet.color = Color.parseColor(extraRunGivenModel.graphConfig.color[1])
                teamADataSet.setDrawIcons(true)
                data.addDataSet(teamADataSet)
            }

            // BarData.setDrawValues applies to every data set already added, so the values end up
            // drawn despite the per-set false above.
            data.setValueFormatter(LargeValueFormatter())
            data.setValueTypeface(typeface)
            data.setValueTextColor(Color.WHITE)
            data.setDrawValues(true)
            data.setValueTextSize(12f)

            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).data = data
            // Bar width 0.4, with bar space 0.03 and group space 0.14, makes each group (0.4 +
            // 0.03) * 2 + 0.14 = 1.0 wide, one X unit per category.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth = 0.4f

            // The axis starts half a bar left of 0, at -0.2, which is where groupBars starts the
            // first group.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).xAxis.axisMinimum =
                -requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth / 2f

            // The axis ends at the longer series size minus half a bar: with five entries, 5 - 0.2
            // = 4.8, so five groups of width 1 starting at -0.2 exactly fill the axis.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).xAxis.axisMaximum =
                (if (extraRunGivenA.size > extraRunGivenB.size) {
                    extraRunGivenA.size
                } else {
                    extraRunGivenB.size
                }) - requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth / 2f
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).groupBars(
                -requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).barData.barWidth / 2f,
                0.14f,
                0.03f
            )
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven).invalidate()
            // Animates both axes over 1500 ms on each redraw, filter changes included.
            requireView().findViewById<BarChart>(R.id.chartExtraRunGiven)
                .animateXY(1500, 1500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Logs an icon action (share, info, video or filter) with the card name and match id. Tracker
     * errors are printed and swallowed, so analytics cannot make a tap fail here.
     */
    fun logInsightAction(carName: String?, actionType: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_bowling_insights_action",
                "carName", carName,
                "matchId", matchId.toString(),
                "actionType", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Logs that a card's data was shown, with its name and match id; errors are swallowed as in
     * logInsightAction.
     */
    fun logInsightView(carName: String?) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "past_match_bowling_insights",
                "carName", carName,
                "matchId", matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Draws one team's pie or, with no entries, sets the no-data message; existing data is cleared
     * first. colors must line up with entries index by index, which bindTypeOfWickets keeps by
     * adding a colour with each entry. Values show with no decimals, for example 3.0 as "3".
     */
    fun drawPieChart(
        chart: PieChart?,
        entries: ArrayList<PieEntry>?,
        colors: ArrayList<Int>?,
        label: String?
    ) {
        // isEmpty is true when the chart holds no data, so clear runs only when there is something
        // to remove.
        if (!chart!!.isEmpty)
            chart.clear()

        if (entries!!.size > 0) {
            // The marker view is tied to this chart before being set as its marker.
            val marker = WormMarkerView(activity)
            marker.chartView = chart
            chart.marker = marker

            val dataSet = PieDataSet(entries, label)
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            dataSet.colors = colors

            val data = PieData(dataSet)
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12.toFloat())
            data.setValueTextColor(context!!.resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            chart.data = data
            chart.invalidate()
            chart.animateXY(1500, 1500)
        } else {
            chart.setNoDataText(getString(R.string.no_type_of_wickets))
        }
    }
    /**
     * Shows or hides the info, share and video icons of every card, leaving the filter icons
     * untouched. shareInsights hides them before capture, and each end of the share flow sets them
     * visible again.
     */
    fun setInsightIconsVisible(visible: Boolean) {
        view!!.findViewById<SquaredImageView>(R.id.ivInfoQuickInsights).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareQuickInsights).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoExtraGiven).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareExtraGiven).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoTypeOfWickets).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoBestFiveOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBestFiveOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivInfoBestBatsman).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBestBatsman).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoCaptaincyGrid).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareCaptaincyGrid).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivInfoBoundariesInOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBoundariesInOver).visibility = if (visible) View.VISIBLE else View.GONE


        view!!.findViewById<SquaredImageView>(R.id.ivInfoBallWiseBoundaryPercentage).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).visibility = if (visible) View.VISIBLE else View.GONE

        view!!.findViewById<SquaredImageView>(R.id.ivVideoQuickInsights).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoExtraGiven).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoTypeOfWickets).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBestFiveOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBestBatsman).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoCaptaincyGrid).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBoundariesInOver).visibility = if (visible) View.VISIBLE else View.GONE
        view!!.findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).visibility = if (visible) View.VISIBLE else View.GONE
    }
    // Binds the type-of-wickets insight: the title, one pie chart per team and the shared legend.
    fun bindTypeOfWickets() {
        requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets).visibility = View.VISIBLE

        val teamAData = ArrayList<PieEntry>()
        val teamBData = ArrayList<PieEntry>()
        val teamAColors = ArrayList<Int>()
        val teamBColors = ArrayList<Int>()
        val typeOfWicketsId = ArrayList<Int>()
        val typeOfWickets = ArrayList<String>()
        var teamAName = ""
        var teamBName = ""

        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTypeOfWicketsTitle).text = typeOfWicketsModel.graphConfig.name
        // Each row becomes a slice of its team's pie, with value totalCount, label dismissType and
        // data text "type: count". The colour is color[dismissTypeId - 1], so id 3 takes the third
        // colour; ids must run from 1 to the size of the colour list.
        typeOfWicketsModel.graphData.indices.forEach {

            val y = typeOfWicketsModel.graphData[it].totalCount.toFloat()
            val x = typeOfWicketsModel.graphData[it].dismissType!!
            // countTwo 0 shows the first two innings, anything else the later innings
            if (countTwo == 0) {
                if (typeOfWicketsModel.graphData[it].inning!! <= 2) {
                    if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamAId) {
                        teamAName = typeOfWicketsModel.matchInfo.teamAName!!
                        teamAData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        teamAColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)

                    } else if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamBId) {
                        teamBName = typeOfWicketsModel.matchInfo.teamBName!!
                        teamBData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        teamBColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)
                    }
                }
            } else {
                if (typeOfWicketsModel.graphData[it].inning!! > 2) {
                    if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamAId) {
                        teamAName = typeOfWicketsModel.matchInfo.teamAName!!
                        teamAData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        teamAColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)

                    } else if (typeOfWicketsModel.graphData[it].teamId == typeOfWicketsModel.matchInfo.teamBId) {
                        teamBName = typeOfWicketsModel.matchInfo.teamBName!!
                        teamBData.add(
                            PieEntry(
                                y,
                                x,
                                typeOfWicketsModel.graphData[it].dismissType + ": " + typeOfWicketsModel.graphData[it].totalCount
                            )
                        )
                        teamBColors.add(Color.parseColor(typeOfWicketsModel.graphConfig.color[typeOfWicketsModel.graphData[it].dismissTypeId!! - 1]))
                        typeOfWickets.add(typeOfWicketsModel.graphData[it].dismissType!!)
                        typeOfWicketsId.add(typeOfWicketsModel.graphData[it].dismissTypeId!!)
                    }
                }
            }
        }
        // distinct keeps first occurrences in order, so names and ids pair by index only when each
        // name has one id. For example, rows Bowled(1), Caught(2), Bowled(1) give names [Bowled,
        // Caught] and ids [1, 2].
        val typeOfWicketsIdDistinct = typeOfWicketsId.distinct()
        val typeOfWicketsDistinct = typeOfWickets.distinct()
        val typeOfWicketsColor = ArrayList<PlayerDataItem>()
        typeOfWicketsDistinct.indices.forEach {
            typeOfWicketsColor.add(
                PlayerDataItem(
                    typeOfWicketsDistinct[it].toString(),
                    typeOfWicketsModel.graphConfig.color[typeOfWicketsIdDistinct[it] - 1]
                )
            )
        }
        // The legend covers the dismissal types of both teams and is built once for the two
        // charts.
        val adapterLegend = PlayerLegendAdaperKt(
            activity!!,
            R.layout.raw_player_legend,
            typeOfWicketsColor
        )
        requireView().findViewById<RecyclerView>(R.id.recycleTypeOfWicketLegend).adapter =
            adapterLegend

        // Three trailing newlines make the centre text block taller, lifting the team name above
        // the chart centre into the half donut.
        requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamA).centerText =
            teamAName + "\n\n\n"

        requireView().findViewById<PieChart>(R.id.chartTypeOfWicketsTeamB).centerText =
            teamBName + "\n\n\n"


        drawPieChart(
            requireView().findViewById(R.id.chartTypeOfWicketsTeamA),
            teamAData, teamAColors, teamAName
        )


        drawPieChart(
            requireView().findViewById(R.id.chartTypeOfWicketsTeamB),
            teamBData, teamBColors,
            teamBName
        )
    }
    /**
     * Nothing to do on close; the icon reset happens in onTooltipHidden.
     */
    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }
    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    /**
     * Start of the current viewing period in milliseconds, or 0 when not timing.
     */
    private var startTimeMillis = 0L

    fun startTimer() {
        // A timer that is already running keeps its earlier start time.
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    /**
     * Logs the whole seconds since startTimer, then resets. For example, starting at 10 000 ms and
     * stopping at 72 500 ms gives 62 s after integer division; under one second, nothing is
     * logged. The reset happens even when no timer was running.
     */
    fun trackTimeSpent() {
        if (startTimeMillis > 0) {
            try {
                val diffSeconds = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
                if (diffSeconds > 0) {
                    AnalyticsTracker.getInstance(activity).logEvent("pro_past_match_bowling_insights_time_spent", "timeSpent", diffSeconds.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        startTimeMillis = 0
    }
}






