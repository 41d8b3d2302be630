package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.VerticalTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.ExtraRunGivenModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    private var typeface: Typeface? = null
    internal var matchId: Int = 0
    private lateinit var extraRunGivenModel: ExtraRunGivenModel
    private var quickInsightsStatementModel: QuickInsightsStatementModel? = null
    internal lateinit var gson: Gson
    private var ballWiseBoundaryMatchModel: BallWiseBoundaryMatchModel? = null
    private var selectedFilter: String? = null
    internal lateinit var shareView: View
    private var selectedInning: Int? = null

    fun getExtraGivenData() {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_bowling_extra_run_given_insights",
                NorviRex.apiService.getExtraRunGivenBowlingInsight(
                        Utils.udid(activity),
                        NorviRex.getInstance().accessToken2,matchId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached; returning early avoids
                // touching a view that no longer exists.
                if (!isAdded)
                    return
                // The dialog is hidden only when the fragment is still added, so a late response
                // leaves it to the activity's teardown.
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    // On any error the whole extras card is hidden instead of showing an empty
                    // chart.
                    requireView().findViewById<CardView>(R.id.cardExtraGiven).visibility = View.GONE

                } else {
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("get_bowling_extra_run_given_insights $data")
                    extraRunGivenModel = gson.fromJson(data.toString(), ExtraRunGivenModel::class.java)

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtraGivenTitle).text = extraRunGivenModel.graphConfig.name

                    requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtraRunGivenXaxis).text = extraRunGivenModel.graphConfig.xAxisText
                    requireView().findViewById<VerticalTextView>(R.id.tvExtraRunGivenYaxis).text = extraRunGivenModel.graphConfig.yAxisText

                    // The filter icon is shown unless the match info reports inning 1, so it stays
                    // visible when the inning is null.
                    if (extraRunGivenModel.matchInfo.inning != null && extraRunGivenModel.matchInfo.inning == 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterExtraGiven).visibility = View.GONE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterExtraGiven).visibility = View.VISIBLE
                    }
                    // Runs after the axis labels are set and before the statements list is filled.
                    loadExtraRunGivenChart()

                    // With no statements the list is left in its layout state and no adapter is
                    // attached.
                    if (extraRunGivenModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val adapter = StatmentAdaperKt(activity, R.layout.raw_insights_statements, extraRunGivenModel.statement)
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementExtraGiven).adapter = adapter
                    }

                    logInsightView(extraRunGivenModel.graphConfig?.name)
                    // The video icon is shown only when a help video link is present and not
                    // blank.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoExtraGiven).visibility = if (extraRunGivenModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            }
        })
    }

    /**
     * Loads the typeface from assets on every call, and the colour argument is a color resource
     * id, not a resolved colour value.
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
                    // The `!!` throws if the response has no statements field; an empty list hides
                    // the whole quick insights card.
                    if (quickInsightsStatementModel?.statements!!.isNotEmpty()) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).isNestedScrollingEnabled = false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        val adapter = QuickInsightsStatementAdapterKt(R.layout.raw_match_quick_insights, quickInsightsStatementModel?.statements)
                        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleStatementQuickInsights).adapter = adapter
                        // The view is logged only when statements are actually shown.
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
            // Throws when the shared view has not been laid out yet (zero width or height); the
            // catch then shows the insight icons again and the method returns null.
            val bitmap = shareView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }
            val bitmapDrawable = Canvas(bitmap)

            val norvirexLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // Draws the shared view at its current on-screen state, so anything visible there at
            // this moment ends up in the image.
            shareView.draw(bitmapDrawable)

            val website = Bitmap.createBitmap(bitmapDrawable.width, 80, Bitmap.Config.ARGB_8888)
            val canvasWebSite = Canvas(website)
            var paint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            // Baseline at 30 inside an 80px strip; the 40px text sits near the top of the strip.
            canvasWebSite.drawText(getString(R.string.website_link), (canvasWebSite.width / 2).toFloat(), 30f, paint)

            val title = Bitmap.createBitmap(bitmapDrawable.width, 120, Bitmap.Config.ARGB_8888)
            val canvasTitle = Canvas(title)
            canvasTitle.drawColor(ContextCompat.getColor(activity!!, R.color.dark_gray))

            // Title text reuses the on-screen chart title's pixel size so the shared strip matches
            // what the user sees.
            paint = getPaint(R.color.white, requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvExtraGivenTitle).textSize, getString(R.string.font_sourcesans_pro_semibold))
            // Centred using the website canvas width, which equals the title width because both
            // strips are created at the captured view's width.
            canvasTitle.drawText(getString(R.string.menu_match_insight), (canvasWebSite.width / 2).toFloat(), 70f, paint)


            // Height is the sum of the four layers' heights, with no room kept for the 10f/25f
            // offsets, so the bottom of the website strip falls off the image; e.g. a 600px view
            // with a 100px logo gives 600+120+100+80 = 900.
            val combineBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + title.height + norvirexLogo.height + website.height
                    , Bitmap.Config.ARGB_8888)
            val combineCanvas = Canvas(combineBitmap)
            combineCanvas.drawColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))

            // Layout from top: logo at y=10, title at 25+logo height, captured view at
            // 10+title+logo heights, website strip at 25+title+logo+view heights. With a 100px
            // logo the title starts at 125, the view at 230 and the website at 255+view height, so
            // each later layer is drawn over the lower part of the one before.
            combineCanvas.drawBitmap(norvirexLogo,(bitmap.width / 2 - norvirexLogo.width / 2).toFloat(),10f,null)
            combineCanvas.drawBitmap(title, 0f, 25f + norvirexLogo.height, null)
            combineCanvas.drawBitmap(bitmap,0f,10f + title.height+norvirexLogo.height ,null)
            combineCanvas.drawBitmap(website,0f,25f + title.height+norvirexLogo.height + bitmap.height,null)

            return combineBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setInsightIconsVisible(true)
        }
        return null
    }
}
