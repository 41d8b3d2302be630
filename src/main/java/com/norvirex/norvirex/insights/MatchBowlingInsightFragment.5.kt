package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Screen of bowling insight cards for one match; it handles its own icon clicks, filter changes
 * and tooltip callbacks.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener,
    InsightsFilter, Tooltip.Callback {

    private var typeface: Typeface? = null
    private var matchId = 0


    private lateinit var typeOfWicketsModel: TypeOfWicketsModel
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    private var captaincyGridModel: CaptaincyGridModel? = null

    private var bestBatsmanAdapter: BestBatsmanAdapter? = null
    private var bestBatsmanAdapterB: BestBatsmanAdapter? = null

    private var helpVideoUrl: String? = null
    private var selectedFilter: Int? = 0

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
                    // The reply can arrive after the fragment is detached; without this check
                    // requireView() below would throw.
                    if (!isAdded) {
                        return
                    }
                    // On any error the whole card is hidden, not left empty, and nothing else in
                    // the reply is read.
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardTypeOfWickets).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    // The cast throws if data is null or not a JSON object, so a successful reply
                    // must always carry an object.
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_bowling_type_of_wickets_insights $jsonObject")
                    // The model is lateinit and set only here, so bindTypeOfWickets and any later
                    // reader must run after a successful reply.
                    typeOfWicketsModel =
                        gson.fromJson(jsonObject.toString(), TypeOfWicketsModel::class.java)

                    // The filter icon shows only when inning is not 1; with a single inning there
                    // is nothing to filter between.
                    if (typeOfWicketsModel.matchInfo.inning != 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility =
                            View.VISIBLE

                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).visibility =
                            View.GONE
                    }
                    // Binding runs before the statement list is set up, so the chart appears even
                    // when there are no statements.
                    bindTypeOfWickets()

                    // With an empty statement list the RecyclerView keeps its layout visibility
                    // and any adapter from an earlier load.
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

                    // The name and help video are optional in graphConfig; a null name is still
                    // passed on for logging.
                    logInsightView(typeOfWicketsModel.graphConfig?.name)
                    // The video icon shows only when a non-blank help video link exists, so a
                    // blank string hides it like null.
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
     * Sets up a static bar chart: all touch, zoom and highlight input is off, so it only displays
     * values.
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
            // Value labels go above each bar rather than inside it, so short bars stay readable.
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
            // Only the left axis is drawn; the right one would repeat the same scale.
            axisRight.isEnabled = false

            // ====================================
            // LEGEND SETTINGS
            // ====================================
            legend.isEnabled = true

            // ====================================
            // GENERAL SETTINGS
            // ====================================
            extraBottomOffset = 5f

            // The chart's tag is set to 1 to match the per-card marker given to the insight
            // layouts.
            tag = 1
            legend.isEnabled = false

            // If no data -> show message
            setNoChartMassage(this)
        }
    }


    private fun initViews() {

        // Reads the match id from the hosting activity's intent, and 0 when the extra is absent;
        // every insight request sends this id, so initViews must run before any load.
        matchId = activity!!.intent.getIntExtra("match_id", 0)
        typeface = Typeface.createFromAsset(
            activity!!.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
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
        // Nested scrolling is turned off on the lists inside the NestedScrollView so the outer
        // view does all the scrolling and these lists show every row at once.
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


        requireView().findViewById<SquaredImageView>(R.id.ivShareQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareExtraGiven).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfWickets).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBoundariesInOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareBallWiseBoundaryPercentage).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivShareCaptaincyGrid).setOnClickListener(this)

        requireView().findViewById<SquaredImageView>(R.id.ivVideoQuickInsights).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoExtraGiven).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoTypeOfWickets).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBoundariesInOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBestFiveOver).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivVideoCaptaincyGrid).setOnClickListener(this)

        requireView().findViewById<SquaredImageView>(R.id.ivFilterExtraGiven).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterTypeOfWickets).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman).setOnClickListener(this)
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundariesInOver).setOnClickListener(this)
        // Every filter icon starts in the unfiltered state (0) before any filter is chosen.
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

        // Cards start INVISIBLE, not GONE, so they keep their layout space and the scroll offsets
        // used to decide visibility stay stable before data arrives.
        requireView().findViewById<LinearLayout>(R.id.layExtraGiven).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBoundariesInOver).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBestBatsman).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentage).visibility =
            View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.layCaptaincyGrid).visibility = View.INVISIBLE

        // Each card gets tag 1, read later as a per-card state marker; a card added here needs
        // both the INVISIBLE and the tag line to follow the same flow.
        requireView().findViewById<LinearLayout>(R.id.layExtraGiven).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBestFiveOver).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBoundariesInOver).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBestBatsman).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentage).tag = 1
        requireView().findViewById<LinearLayout>(R.id.layCaptaincyGrid).tag = 1

        // Every scroll change calls refreshVisibleInsights, so that work runs many times a second
        // while scrolling and must stay cheap and safe to repeat.
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .viewTreeObserver
            .addOnScrollChangedListener {
                refreshVisibleInsights(this)
            }
    }

}
