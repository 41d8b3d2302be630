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

/**
 * This fragment shows bowling insight sections for one past match, identified by `matchId`. Each
 * section loads lazily as it scrolls into full view, and the fragment can share a capture of the
 * insights.
 */
class MatchBowlingInsightFragment : Fragment(),
    View.OnClickListener,
    InsightsFilter,
    Tooltip.Callback {
    lateinit var shareView: View
    internal var matchId: Int = 0
    internal var selectedFilter: Int? = 0
    internal var bestBatsmanFilter: Int? = 0
    internal var boundariesInOverFilter: Int? = 0
    internal var helpVideoUrl: String? = null
    internal var filterModels: ArrayList<FilterModel>? = null
    internal lateinit var bestFiveOver: BestFiveOverModel
    internal lateinit var bestBowlerInInningModel: BestBatsmanInInningModel
    internal var anchorImageView: SquaredImageView? = null
    internal var bestBatsmanAdapter: BestBatsmanAdapter? = null
    internal var bestBatsmanAdapterB: BestBatsmanAdapter? = null
    internal lateinit var typeOfWicketsModel: TypeOfWicketsModel
    internal lateinit var gson: Gson
    internal lateinit var extraRunGivenModel: ExtraRunGivenModel
    internal lateinit var boundariesInOverModel: BoundariesInOverModel
    internal var quickInsightsStatementModel: QuickInsightsStatementModel? = null
    internal var captaincyGridModel: CaptaincyGridModel? = null
    internal var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    internal var typeface: Typeface? = null
    internal var filterType: String? = null
    internal var countTwo: Int? = 0
    fun styleXAxis(xAxis: XAxis) {
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        // A granularity of 1 keeps x labels on whole steps. For example, overs show as 1, 2, 3 and
        // never as 1.5.
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Labels are drawn centred between axis positions rather than on the grid line.
        xAxis.setCenterAxisLabels(true)
    }

    fun styleYAxis(axis: YAxis) {
        axis.typeface = typeface
        // The chart asks for about 8 labels without forcing the count, so spacing can stay on
        // whole numbers given granularity 1.
        axis.setLabelCount(8, false)
        axis.textSize = 12f
        axis.granularity = 1f
        axis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // This leaves 15 percent headroom above the tallest value so the top bar is not clipped
        // against the chart edge.
        axis.spaceTop = 15f
        axis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        axis.setDrawGridLines(true)
        axis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // The y axis always starts at 0, so a bar's height compares directly with its value.
        axis.axisMinimum = 0f
        axis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
    }

    fun shareViaBottomSheet() {
        try {
            val shareBottomSheet = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString(
                "dialog_title",
                "Share via"
            )
            // The help video URL goes along as the share text, together with the image. It may be
            // null.
            bundle.putString("extra_share_text", helpVideoUrl)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "Past Match Bowling Insights"
            )
            // `filterType` names the shared content for the share sheet. It is also the key used
            // by the share log.
            bundle.putString("extra_share_content_name", filterType)
            shareBottomSheet.arguments = bundle
            shareBottomSheet.show(
                requireActivity().supportFragmentManager,
                shareBottomSheet.tag
            )
            // The icons are restored on success and in the catch below, so a failed bitmap or
            // sheet never leaves them hidden.
            setInsightIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setInsightIconsVisible(true)

        }
    }

    /**
     * On M and later, storage access needs a runtime grant before the image can be shared. Below M
     * it was granted at install, so the share goes straight ahead.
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
                            // Request code 102 identifies this request when the permission result
                            // comes back. Sharing is not started here; it waits for the grant.
                            com.norvirex.zimbabwecricket.R.id.btnAction -> requestPermissions(
                                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                102
                            )

                            // Cancelling means no share happens, so the icons hidden for the
                            // capture are restored.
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

    fun shareInsights() {
        // Icons are hidden before the share bitmap is captured so they do not appear in the image.
        // Every path afterwards (share shown, share failure, permission cancelled) sets them
        // visible again.
        setInsightIconsVisible(false)
        checkStoragePermissionAndShare()

        logInsightAction(filterType, "share")


    }

    fun loadBallWiseBoundaryData() {
        ApiCallManager.enqueue(
            "getBallWiseBoundaryPastMatchBowling",
            NorviRex.apiService.getBallWiseBoundaryPastMatchBowling(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The reply can arrive after the fragment is detached. Returning here keeps
                    // `requireView()` from throwing.
                    if (!isAdded)
                        return
                    if (err != null) {
                        Logger.d("err $err")

                        // On an API error the whole card is hidden, so no empty section is left on
                        // screen.
                        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                            View.GONE
                        return
                    }
                    // `gson` is assigned here. Other lateinit models parsed with it depend on some
                    // loader having set it first.
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getBallWiseBoundaryPastMatchBowling $data")
                    ballWiseBoundaryMatchData = gson.fromJson(
                        data.toString(),
                        BallWiseBoundaryMatchModel::class.java
                    )
                    requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                        View.VISIBLE

                    requireView().findViewById<TextView>(R.id.tvBallWiseBoundaryPercentageTitle).text =
                        ballWiseBoundaryMatchData?.graphConfig?.name
                    // The section layout is made visible before the per-team checks. Each team
                    // card is then shown or hidden on its own.
                    requireView().findViewById<LinearLayout>(R.id.layBallWiseBoundaryPercentage).visibility =
                        View.VISIBLE

                    // A team with null or empty ball data gets no card and no adapter. Only teams
                    // that have rows are listed.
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
                        // Nested scrolling is off so the list scrolls with the outer
                        // NestedScrollView instead of on its own.
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamABallWiseBoundaryPercentage).isNestedScrollingEnabled =
                            false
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
                    // When neither team has data, the parent card is hidden as well. An empty
                    // titled card would otherwise remain.
                    if (requireView().findViewById<CardView>(R.id.cardTeamABallWiseBoundaryPercentage).visibility == View.GONE && requireView().findViewById<CardView>(
                            R.id.cardTeamBBallWiseBoundaryPercentage
                        ).visibility == View.GONE
                    ) {
                        requireView().findViewById<CardView>(R.id.cardBallWiseBoundaryPercentage).visibility =
                            View.GONE
                    }
                    // The help video icon shows only when the config has a non-blank video link.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBallWiseBoundaryPercentage).visibility =
                        if (ballWiseBoundaryMatchData?.graphConfig?.helpVideo.isNullOrBlank())
                            View.GONE
                        else
                            View.VISIBLE

                    // A view is logged only after a successful load, under the graph name from the
                    // config.
                    logInsightView(ballWiseBoundaryMatchData?.graphConfig?.name)

                }

            })
    }

    // Loads the data of every insight section that has become fully visible.
    fun getVisibleInsight() {
        // The hit rectangle of the scroll view is filled here, but the checks below do not read
        // it.
        val hitRect = Rect()
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
            .getHitRect(hitRect)

        // Each section loads at most once per tag. `consumeFullyVisibleTag` gates both the
        // visibility check and the repeat check, so a section already consumed is not fetched
        // again on later scrolls.
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layExtraGiven))) {
            getExtraGivenData()
        }
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layTypeOfWickets))) {
            loadTypeOfWicketsInsights()
        }
        // Best five overs loads only for a first-innings match, once its section is fully visible.
        // `matchInfo!!` throws if the extra-runs response had no match info.
        if (consumeFullyVisibleTag(requireView().findViewById<LinearLayout>(R.id.layBestFiveOver)) &&
            this::extraRunGivenModel.isInitialized && extraRunGivenModel.matchInfo!!.inning == 1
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
}
