package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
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
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.BoundaryComparisonModel
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    NestedScrollView.OnScrollChangeListener, Tooltip.Callback {

    var typeface: Typeface? = null
    var matchId: Int = 0
    var inningSelector: Int? = null
    var highestRunOverAdapter: HighestRunOverAdaperKt? = null
    var highestRunOverAdapter2: HighestRunOverAdaperKt? = null
    var maidenOverAdapter: MaidenOverinInningAdaperKt? = null
    var maidenOverAdapter2: MaidenOverinInningAdaperKt? = null
    var filterModels: ArrayList<FilterModel>? = null
    var playerLegendAdapter2: PlayerLegendAdaperKt? = null
    internal lateinit var shareView: View

    /**
     * Renders shareView into a single tall image, top to bottom: centred logo at y=10, title strip
     * at logo.height+25, the captured view at headerBitmap.height+logo.height+10, then the footer.
     * Returns null if any step throws.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            var bmp: Bitmap?
            val leftMargin = 0
            // Bitmap.createBitmap throws if shareView has not been laid out yet (width or height
            // is 0). That lands in the catch, so the method returns null.
            bmp = Bitmap.createBitmap(
                shareView.width,
                shareView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bmp)
            val logo =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            shareView.draw(canvas)

            // Footer strip with the website link
            val someBitmap: Bitmap =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val someCanvas = Canvas(someBitmap)
            val fontName = getString(R.string.font_sourcesans_pro_regular)
            val paint = getPaint(R.color.white, 40F, fontName)
            someCanvas.drawText(
                getString(R.string.website_link),
                (someCanvas.width / 2).toFloat(),
                30F,
                paint

            )

            // Header strip with the title
            val headerBitmap = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val headerCanvas = Canvas(headerBitmap)

            headerCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_gray))

            // The title uses the same on-screen text size as the run comparison card title. This
            // needs the fragment's view, so calling this before onCreateView or after
            // onDestroyView throws and ends up in the catch.
            val textSize =
                (requireView().findViewById(R.id.tvRunComparisionTitle) as TextView).getTextSize()

            val boldFontName = getString(R.string.font_sourcesans_pro_semibold)

            val paint2 = getPaint(R.color.white, textSize, boldFontName)
            // The x position is the centre of the footer canvas. Both strips are canvas.width
            // wide, so this is also the header's centre, assuming the paint from getPaint centres
            // text.
            headerCanvas.drawText(
                getString(R.string.menu_match_insight),
                (someCanvas.width / 2).toFloat(),
                70F,
                paint2
            )

            // The height is the sum of all four parts, so the pieces never need clipping. For
            // example, a 1080x1500 view with a 100px logo gives 120 + 1500 + 100 + 80 = 1800px.
            val mBitmap = Bitmap.createBitmap(
                bmp.width, headerBitmap.height + bmp.height + logo.height + someBitmap.height, Bitmap.Config.ARGB_8888
            )
            val canvasNew = Canvas(mBitmap)
            canvasNew.drawColor(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
            canvasNew.drawBitmap(
                logo,
                (bmp.width / 2 - logo.width / 2).toFloat(),
                10f,
                null
            )

            canvasNew.drawBitmap(
                headerBitmap,
                0f,
                (logo.height + 25).toFloat(),
                null
            )
            // This offset is 15px smaller than the header's start plus its height. The captured
            // view therefore starts 15px inside the bottom of the title strip and overlaps it.
            canvasNew.drawBitmap(
                bmp,
                leftMargin.toFloat(),
                (headerBitmap.height + logo.height + 10).toFloat(),
                null
            )
            // The footer starts 15px below the end of the captured view. Combined with the earlier
            // 15px overlap, the footer ends exactly at the bitmap's bottom edge.
            canvasNew.drawBitmap(
                someBitmap,
                0f,
                (headerBitmap.height + logo.height + bmp.height + 25).toFloat(),
                null
            )
            bmp = mBitmap

            return bmp
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the quick insight icons are shown again, presumably because they were
            // hidden before capture. Callers must also handle the null return.
            setQuickInsightIconsVisible(true)
        }
        return null
    }

    fun loadBestFiveOver() {

        ApiCallManager.enqueue(
            "get_best_five_over_insights",
            NorviRex.apiService.getBestFiveOvers(
                Utils.udid(
                    activity
                ),
                NorviRex.getInstance().getAccessToken2(),
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Responses can arrive after the fragment is detached. Returning early stops
                    // requireView() and getString() from throwing in that case.
                    if (!isAdded) return
                    // When the request fails, the whole card is hidden rather than leaving an
                    // empty chart on screen.
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardBestFiveOver).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    // This is an unchecked cast. A missing or non-object data field throws here,
                    // since the callback does not catch the exception.
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_best_five_over_insights $jsonObject")

                    bestFiveOver =
                        gson.fromJson(
                            jsonObject.toString(),
                            BestFiveOverModel::class.java
                        )
                    // The chart is bound only when there is graph data. With an empty list the
                    // card keeps whatever state the layout gave it.
                    if (bestFiveOver.graphData.size > 0) {
                        bindBestFiveOver()
                    }

                    // The statement list stays in its layout default state when empty. Nested
                    // scrolling is turned off so the list scrolls with the outer NestedScrollView
                    // instead of separately.
                    if (bestFiveOver.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statementAdaper = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            bestFiveOver.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestFiveOver).adapter =
                            statementAdaper
                    }

                    // This is logged after binding, so only insights that loaded successfully are
                    // recorded.
                    logBattingInsightView(bestFiveOver.graphConfig.name)


                    // The help video icon is shown only when the config carries a non-blank video
                    // value.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBestFiveOver).visibility =
                        if (bestFiveOver?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        )
    }

    fun loadBestPartnership() {

        ApiCallManager.enqueue(
            "get_best_partnership_in_inning_insights",
            NorviRex.apiService.getBestPartnershipInInning(
                Utils.udid(
                    activity
                ),
                NorviRex.getInstance().getAccessToken2(),
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardBestPartnership).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_best_partnership_in_inning_insights $jsonObject")

                    bestPartnershipModel =
                        gson.fromJson(
                            jsonObject.toString(),
                            BestPartnershipModel::class.java
                        )

                    // With only one innings there is nothing to switch between, so the innings
                    // filter icon is hidden.
                    if (bestPartnershipModel.matchInfo.inning == 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestPartnership).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestPartnership).visibility =
                            View.VISIBLE
                    }

                    // Unlike the best five over card, this one is bound even when its data is
                    // empty.
                    bindBestPartnership()
                    if (bestPartnershipModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statementAdaper = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            bestPartnershipModel.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementPartnerShip).adapter =
                            statementAdaper
                    }

                    logBattingInsightView(bestPartnershipModel.graphConfig.name)
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBestPartnership).visibility =
                        if (bestPartnershipModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        )
    }

    fun loadBoundaryComparison() {

        ApiCallManager.enqueue(
            "get_boundary_comparison_insights",
            NorviRex.apiService.getBoundaryComparisonInsight(
                Utils.udid(
                    activity
                ),
                NorviRex.getInstance().getAccessToken2(),
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (err != null) {
                        Logger.d("err $err")
                        requireView().findViewById<CardView>(R.id.cardBoundaryComparision).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val jsonObject = response?.data as JsonObject
                    Logger.d("get_boundary_comparison_insights $jsonObject")

                    boundaryComparisonModel =
                        gson.fromJson(
                            jsonObject.toString(),
                            BoundaryComparisonModel::class.java
                        )
                    // The title and axis labels are set before the chart is drawn, so the chart
                    // appears with its labels already in place.
                    requireView().findViewById<TextView>(R.id.tvBoundaryComparisionTitle).text =
                        boundaryComparisonModel.graphConfig.name
                    requireView().findViewById<TextView>(R.id.tvBoundaryComparisionXaxis).text =
                        boundaryComparisonModel.graphConfig.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvBoundaryComparisionYaxis).text =
                        boundaryComparisonModel.graphConfig.yAxisText
                    showBoundaryComparisonChart()

                    // The filter icon follows the same rule as the partnership card: it is hidden
                    // when the match has only one innings.
                    if (boundaryComparisonModel.matchInfo.inning == 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundaryComparision).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBoundaryComparision).visibility =
                            View.VISIBLE
                    }

                    if (boundaryComparisonModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).layoutManager =
                            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val statementAdaper = StatmentAdaperKt(
                            activity,
                            R.layout.raw_insights_statements,
                            boundaryComparisonModel.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBoundaryComparision).adapter =
                            statementAdaper
                    }
                    logBattingInsightView(boundaryComparisonModel.graphConfig.name)
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBoundaryComparision).visibility =
                        if (boundaryComparisonModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        )
    }

    /**
     * This resets the list to exactly two options, with the first one selected. The existing list
     * instance is reused, so anything holding a reference to it sees the new items, and calling
     * this again never creates duplicates.
     */
    fun initFilters() {
        if (filterModels == null) filterModels = ArrayList()
        val it = filterModels
        it?.apply {
            clear()
            add(FilterModel("Both Team 1st Inning", true))
            add(FilterModel("Both Team 2nd Inning", false))
        }
    }

}
