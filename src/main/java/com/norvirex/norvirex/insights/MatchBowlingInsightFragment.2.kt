package com.norvirex.norvirex.insights

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredFrameLayout
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BoundariesInOverModel
import com.norvirex.norvirex.model.CaptaincyGridModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.zimbabwecricket.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

/**
 * This fragment loads the bowling insight cards for matchId. Each card is requested separately and
 * fills or hides its own section when its response returns.
 */
class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {
    internal lateinit var gson: Gson
    internal lateinit var bestBowlerInInningModel: BestBatsmanInInningModel
    internal lateinit var bestFiveOver: BestFiveOverModel
    internal lateinit var boundariesInOverModel: BoundariesInOverModel
    private var typeface: Typeface? = null
    private var matchId: Int = 0
    private var quickInsightsStatementModel: QuickInsightsStatementModel? = null
    internal var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    internal var captaincyGridModel: CaptaincyGridModel? = null
    private var filterModels: ArrayList<FilterModel>? = null
    private var helpVideoUrl: String? = null
    private var filterType: String? = null
    private var selectedFilter: Int? = null
    private var boundariesInOverFilter: Int? = null

    fun loadBestBowlerInInning() {
        ApiCallManager.enqueue("get_best_bowler_in_inning_insights",
            NorviRex.apiService.getBestBowlersInInning(
                Utils.udid(activity),
                NorviRex.getInstance().accessToken2, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(resp: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment is detached. Without this return,
                    // the view!! and activity!! calls below would throw.
                    if (!isAdded) {
                        return
                    }
                    // On an API error the whole card is hidden, so an empty card is never left on
                    // screen.
                    if (resp != null) {
                        Logger.d("err $resp")
                        view!!.findViewById<CardView>(R.id.cardBestBatsman).visibility =
                            View.GONE
                        return
                    }
                    gson = Gson()
                    val data = baseResponse?.data as JsonObject
                    Logger.d("get_best_bowler_in_inning_insights $data")
                    bestBowlerInInningModel =
                        gson.fromJson(data.toString(), BestBatsmanInInningModel::class.java)
                    // The filter icon is shown only when matchInfo.inning is not 1. For inning 1
                    // it stays hidden.
                    if(bestBowlerInInningModel.matchInfo.inning != 1){
                        (view!!.findViewById(R.id.ivFilterBestBatsman) as SquaredImageView).visibility =
                            View.VISIBLE
                    }else{
                        (view!!.findViewById(R.id.ivFilterBestBatsman) as SquaredImageView).visibility =
                            View.GONE
                    }

                    populateBestBatsmanSection()

                    // show statement
                    if (bestBowlerInInningModel.statement.size > 0) {
                        view!!.findViewById<RecyclerView>(R.id.recycleStatementBestBowler).visibility =
                            View.VISIBLE
                        // Nested scrolling is off, so the list scrolls with the parent instead of
                        // grabbing scroll gestures itself.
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

                    // The view is logged with the graph name. That name may be null when
                    // graphConfig is absent.
                    logInsightView(bestBowlerInInningModel.graphConfig?.name)

                    //show help video button
                    (view!!.findViewById(R.id.ivVideoBestBatsman) as SquaredImageView).visibility =
                        if (bestBowlerInInningModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                }
            })
    }

    fun checkIsFilterApplied(imageView : SquaredImageView, selectedFilter : Int?){
        // SRC_IN paints orange over the icon's shape, keeping its alpha and replacing its colours.
        // The selectedFilter argument is not read here.
        imageView.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.orange
            ), PorterDuff.Mode.SRC_IN
        )
    }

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
                    // An error hides this card only. The other insight cards load independently.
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
     * This converts dp to pixels using the current display density. For example, 10dp on a density
     * 2.0 screen gives 20px. It needs the fragment to be attached, because it reads resources.
     */
    fun dipToPixels(dipValue: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dipValue,
        resources.displayMetrics
    )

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
                    // An error hides this card only. The other insight cards load independently.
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

                    // As in the best-bowler card, the filter icon appears only when
                    // matchInfo.inning is not 1.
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

    fun initFilters(){
        // The list is reused and cleared before filling, so repeated calls never duplicate
        // entries. The first entry, "Both Team 1st Inning", is the one passed true.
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
        // This inflates with a null root, so the root's XML layout params are dropped. That is why
        // fresh params are set on the view before returning it.
        val view = LayoutInflater.from(activity).inflate(R.layout.raw_captaincy_grid_item, null)

        val tvBowlerName = view.findViewById<TextView>(R.id.tvBowlerName)
        val frmGrid = view.findViewById<SquaredFrameLayout>(R.id.frmGrid)
        val rtlMainContent = view.findViewById<RelativeLayout>(R.id.rtlMainContent)

        // The background is reset on every new item, whichever content branch runs below.
        rtlMainContent.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.sign_up_text_light))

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
        // The width is fixed at 80dp whatever the content. For example, on a density 2.0 screen
        // this gives 160px.
        param.width = Utils.convertDp2Pixels(activity, 80)
        view.layoutParams = param

        return view
    }

}
