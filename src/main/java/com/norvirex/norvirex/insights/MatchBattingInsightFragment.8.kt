package com.norvirex.norvirex.insights

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.OverComparisonModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref

/**
 * This fragment fills two batting insight cards for one match, over comparison and run comparison,
 * each from its own API call keyed by matchId.
 */
class MatchBattingInsightFragment : Fragment(),View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener,Tooltip.Callback  {
    private var matchId = 0

    private var recycleStatementPartnership: HighestRunOverAdaperKt? = null
    private var recycleBallContribution: PlayerLegendAdaperKt? = null
    private var graphName: String? = null

    private var typeface: Typeface? = null

    private var shareText: String? = ""

    private var overComparisonFilter: Int? = null
    private var runComparisonFilter: Int? = null

    private fun styleXAxis(xAxis: XAxis) {
        //Style XAxis
        xAxis.typeface = typeface
        xAxis.textSize = 12f
        // Granularity 1 keeps the axis from drawing fractional steps, so labels fall on whole
        // overs or runs.
        xAxis.granularity = 1f

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        xAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        // Labels are centred between grid positions, which suits grouped bar data.
        xAxis.setCenterAxisLabels(true)
    }

    private fun styleYAxis(yAxis: YAxis) {
        //Style YAxis
        yAxis.typeface = typeface
        // This asks for up to 8 labels; false lets the chart choose readable steps instead of
        // forcing exactly 8.
        yAxis.setLabelCount(8, false)
        yAxis.textSize = 12f
        yAxis.granularity = 1f
        yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        yAxis.spaceTop = 15f
        yAxis.gridColor = requireContext().resources.getColor(R.color.dark_gray)
        yAxis.setDrawGridLines(true)
        yAxis.textColor = requireContext().resources.getColor(R.color.color_72797f)
        // The axis always starts at zero, so bars are measured from a true baseline and spaceTop
        // adds 15% headroom above the highest value.
        yAxis.axisMinimum = 0f
        yAxis.axisLineColor = requireContext().resources.getColor(R.color.dark_gray)
    }


    /**
     * The quick-insight icons are restored on both the success and the exception path, so they
     * never stay hidden after onShareRequested hides them.
     */
    private fun shareImage() {
        try {
            val parentFragment=ShareBottomSheetFragment.newInstance(shareBitmap)
            val bundle= Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean(
                "extra_is_share",
                true
            )
            // The content type and graph name are passed on so the share sheet can label what is
            // being shared.
            bundle.putString("extra_share_content_type", "Past Match Batting Insights")
            bundle.putString("extra_share_content_name", graphName)
            parentFragment.arguments = bundle
            parentFragment.show(
                requireActivity().supportFragmentManager,
                parentFragment.tag
            )
            setQuickInsightIconsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setQuickInsightIconsVisible(true)
        }
    }

    private fun checkStoragePermissionAndShare() {
        // Before Android 6.0 storage access is granted at install time, so sharing goes ahead
        // without a runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareImage()
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            shareImage()
        } else {
            // Without the permission, a custom explanation dialog is shown first, and the system
            // prompt is requested only after the user taps OK.
            Utils.showNewPermission(activity, R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                View.OnClickListener { v ->
                    when (v.id) {
                        R.id.buttonOk -> {
                            requestPermissions(
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                MY_PERMISSIONS_REQUEST_CAMERA
                            )
                        }
                        R.id.buttonCancel -> {
                            dismissNewPermission()
                        }
                    }
                }, false)
        }
    }

    private fun adjustRecyclerWidth(recyclerView: RecyclerView) {
        // A mutable IntRef holds the width so the posted lambda and setGridColumns share one
        // value, starting at 1.
        val dpWidth = Ref.IntRef()
        dpWidth.element = 1
        // This is posted to run after the current layout pass, when the RecyclerView can be
        // measured.
        Handler().post { setGridColumns(recyclerView, dpWidth) }
    }


    private fun handleSelectedCardIntent() {
        // This method reads the host activity's intent, so it returns early when the fragment is
        // not attached.
        if (!isAdded) return
        if (activity?.intent == null) return
        // The `!!` is reached only after the intent null check above, so it does not throw here.
        if (!activity?.intent?.hasExtra("extra_selected_card_name")!!) return

        val selectedTabName = activity?.intent?.extras?.getString("extra_selected_tab_name", "")
        // A card is highlighted only when the deep link targets the batting tab; other tabs are
        // left alone.
        if (selectedTabName.equals("batting")) {
            val selectedCardName = activity?.intent?.extras?.getString("extra_selected_card_name", "")
            highlightInsightCard(selectedCardName)
        }

    }

    /**
     * The icon is always tinted orange; selectedFilter is not read.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilter: Int?) {
        imageView.setColorFilter(
            ContextCompat.getColor(
                requireActivity(),
                R.color.orange
            ), PorterDuff.Mode.SRC_IN
        )
    }

    private fun onShareRequested() {
        // The icons are hidden before capture so they do not appear in the shared image, and
        // shareImage shows them again.
        setQuickInsightIconsVisible(false)
        checkStoragePermissionAndShare()
    }

    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        // For example, 8dp on a 3.0-density screen gives 24px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }


    private fun loadOverComparisonInsights() {
        // Both insight cards load on their own; a failure here hides only the over-comparison
        // card, and the run-comparison card is still loaded separately.
        ApiCallManager.enqueue("get_batting_overcomparision_insights",NorviRex.apiService.getMatchBattingOverComparisonInsight(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            matchId
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, responseBody: BaseResponse?) {
                // The callback can arrive after the fragment is detached; without this check
                // requireView() and requireContext() below would throw.
                if (!isAdded) return

                // An error response hides the whole card, so no half-filled title or chart is left
                // on screen.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    requireView().findViewById<CardView>(R.id.cardOverComparision).visibility = View.GONE
                    return
                }

                gson = Gson()
                // The cast assumes a successful response always carries a JSON object; a null or
                // non-object payload throws here.
                val dataObject = responseBody?.data as JsonObject
                Logger.d("get_batting_overcomparision_insights $dataObject")

                // The parsed model is kept in a field so that later chart and filter code reads
                // the same data shown in the titles.
                overComparisonModel = gson.fromJson(dataObject.toString(), OverComparisonModel::class.java)
                requireView().findViewById<TextView>(R.id.tvOverComparisionTitle).text =
                    overComparisonModel.graphConfig.name
                requireView().findViewById<TextView>(R.id.tvOverComparisionXaxis).text =
                    overComparisonModel.graphConfig.xAxisText
                requireView().findViewById<VerticalTextView>(R.id.tvOverComparisionYaxis).text =
                    overComparisonModel.graphConfig.yAxisText

                // The chart is built after the axis texts are set and before the filter icon is
                // shown or hidden.
                setupOverComparisonChart()
                // The filter icon is hidden for a first-innings match and shown in every other
                // case, including a null innings.
                if (overComparisonModel.matchInfo.inning != null && overComparisonModel.matchInfo.inning == 1) {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterOverComparision).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterOverComparision).visibility =
                        View.VISIBLE
                }

                // The statement list stays at its layout visibility when the server sends no
                // statements.
                if (overComparisonModel.statement.size > 0) {
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision).visibility =
                        View.VISIBLE
                    // Nested scrolling is turned off so the list scrolls with the outer
                    // NestedScrollView and does not trap the gesture.
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision)
                        .setNestedScrollingEnabled(false)
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision).layoutManager =
                        LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    val statmentAdaperKt = StatmentAdaperKt(
                        activity,
                        R.layout.raw_insights_statements,
                        overComparisonModel.statement
                    )
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementOverComparision).adapter =
                        statmentAdaperKt
                }
                logBattingInsightView(overComparisonModel.graphConfig.name)
                // The help video icon is shown only when a non-blank video value is present.
                requireView().findViewById<SquaredImageView>(R.id.ivVideoOverComparision).visibility =
                    if (overComparisonModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        })
    }




    private fun loadRunComparisonInsights() {
        ApiCallManager.enqueue("get_batting_runcomparision_insights",NorviRex.apiService.getMatchBattingRunComparisonInsight(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            matchId
        ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, responseBody: BaseResponse?) {
                // This repeats the detach guard, because this request finishes on its own
                // schedule.
                if (!isAdded) return
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    requireView().findViewById<CardView>(R.id.cardRunComparision).visibility = View.GONE
                    return
                }

                gson = Gson()
                val dataObject = responseBody?.data as JsonObject
                Logger.d("get_batting_runcomparision_insights $dataObject")

                runComparisionModel = gson.fromJson(dataObject.toString(), RunComparisionModel::class.java)
                requireView().findViewById<TextView>(R.id.tvRunComparisionTitle).text =
                    runComparisionModel.graphConfig.name
                requireView().findViewById<TextView>(R.id.tvRunComparisionXaxis).text =
                    runComparisionModel.graphConfig.xAxisText
                requireView().findViewById<VerticalTextView>(R.id.tvRunComparisionYaxis).text =
                    runComparisionModel.graphConfig.yAxisText

                loadRunComparisonChart()
                // This uses the same first-innings rule as the over comparison, so the filter icon
                // appears for any innings other than 1.
                if (runComparisionModel.matchInfo.inning != null && runComparisionModel.matchInfo.inning == 1) {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterRunComparision).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<SquaredImageView>(R.id.ivFilterRunComparision).visibility =
                        View.VISIBLE
                }
                if (runComparisionModel.statement.size > 0) {
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision).visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision)
                        .setNestedScrollingEnabled(false)
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision).layoutManager =
                        LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    val statmentAdaperKt = StatmentAdaperKt(
                        activity,
                        R.layout.raw_insights_statements,
                        runComparisionModel.statement
                    )
                    requireView().findViewById<RecyclerView>(R.id.recycleStatementRunComparision).adapter =
                        statmentAdaperKt
                }
                logBattingInsightView(runComparisionModel.graphConfig.name)
                requireView().findViewById<SquaredImageView>(R.id.ivVideoRunComparision).visibility =
                    if (runComparisionModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        })
    }

}
