package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BestBatsmanInInningModel
import com.norvirex.norvirex.model.BestFiveOverModel
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.BoundaryComparisonModel
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.OverComparisonModel
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.RunComparisionModel
import com.norvirex.norvirex.scorecard.TeamHeadToHeadAdapterKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchBattingInsightFragment : Fragment(), View.OnClickListener,
    InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    internal lateinit var gson: Gson
    internal lateinit var boundaryComparisonModel: BoundaryComparisonModel
    internal lateinit var runComparisionModel: RunComparisionModel
    internal lateinit var overComparisonModel: OverComparisonModel
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    internal var matchId = 0
    var graphName: String? = null
    internal lateinit var bestPartnershipModel: BestPartnershipModel
    internal lateinit var matchScoreModel: MatchScoreModel
    internal lateinit var bestBatsmanInInningModel: BestBatsmanInInningModel
    var quickInsightsStatement: QuickInsightsStatementModel? = null
    var typeface: Typeface? = null
    var anchorImageView: SquaredImageView? = null
    internal lateinit var bestFiveOver: BestFiveOverModel
    var playerLegendAdapter2: PlayerLegendAdaperKt? = null
    var highestRunOverAdapter2: HighestRunOverAdaperKt? = null
    var inningSelector: Int? = null

    //API: Insights APIs

    fun loadBestBatsmanInsights() {
        ApiCallManager.enqueue(
            "get_best_batsman_in_inning_insights",
            NorviRex.apiService.getBestBatsmanInInning(
                Utils.udid(
                    activity
                ), NorviRex.getInstance().accessToken2, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The callback can arrive after the fragment is detached; returning here keeps
                    // requireView() and activity from being used without a view.
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("err $error")
                        requireView().findViewById<CardView>(R.id.cardBestBatsman).visibility =
                            View.GONE
                        // Even on failure the chain moves on to the partnership request, so one
                        // failed insight does not stop the later cards from loading.
                        loadBestPartnership()
                        return
                    }
                    gson = Gson()
                    // The cast assumes a successful response always carries a JsonObject; a null
                    // or non-object payload throws here.
                    val data = response?.data as JsonObject
                    Logger.d("get_best_batsman_in_inning_insights $data")
                    bestBatsmanInInningModel = gson.fromJson(
                        data.toString(),
                        BestBatsmanInInningModel::class.java
                    )

                    // The filter icon shows for any inning other than the first, including when
                    // the inning is unknown (null); only a first-inning result hides it.
                    if (bestBatsmanInInningModel.matchInfo.inning == null || bestBatsmanInInningModel.matchInfo.inning != 1) {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<SquaredImageView>(R.id.ivFilterBestBatsman).visibility =
                            View.GONE
                    }
                    bindBestBatsman()

                    // The statement list stays hidden unless the response carries at least one
                    // statement; an empty list leaves the card without it.
                    if (bestBatsmanInInningModel.statement.size > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).isNestedScrollingEnabled =
                            false
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).layoutManager =
                            LinearLayoutManager(
                                activity, LinearLayoutManager.VERTICAL, false
                            )
                        val kt = StatmentAdaperKt(
                            activity, com.norvirex.norvirex.R.layout.raw_insights_statements,
                            bestBatsmanInInningModel.statement
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementBestBatsman).adapter =
                            kt

                    }

                    // graphConfig is read here before the null check on the next statement, so
                    // that check does not protect this call.
                    logBattingInsightView(bestBatsmanInInningModel.graphConfig.name)
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoBestBatsman).visibility =
                        if (bestBatsmanInInningModel.graphConfig == null || bestBatsmanInInningModel.graphConfig.helpVideo == null || bestBatsmanInInningModel.graphConfig.helpVideo
                                .isBlank()
                        ) View.GONE else View.VISIBLE

                    //load Best Partnership
                    loadBestPartnership()
                }
            })
    }

    /**
     * Builds a centre-aligned text paint; the typeface is loaded from the given asset path on
     * every call, so callers pay that cost each time.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Loads the batting head-to-head data for this match and fills the quick insights card, hiding
     * it when there is nothing to show.
     */
    fun getPastMatchQuickInsights() {
        ApiCallManager.enqueue(
            "getPastMatchQuickInsights",
            NorviRex.apiService.getMatchHeadToHead(
                Utils.udid(
                    activity
                ), NorviRex.getInstance().accessToken2, matchId, "BATTING"
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("err $error")
                        requireView().findViewById<CardView>(R.id.cardQuickInsights).visibility =
                            View.GONE
                        // Both the error and success paths end by calling handleSelectedCardIntent
                        // after 300 ms, so a selected card is handled whether or not quick
                        // insights loaded.
                        Handler().postDelayed({
                            handleSelectedCardIntent()
                        }, 300)
                        return
                    }
                    gson = Gson()
                    val data = response?.data as JsonObject
                    Logger.d("getPastMatchQuickInsights $data")
                    quickInsightsStatement = gson.fromJson(
                        data.toString(),
                        QuickInsightsStatementModel::class.java
                    )
                    requireView().findViewById<TextView>(R.id.tvQuickInsightsTitle).text =
                        quickInsightsStatement?.graphConfig?.name
                    requireView().findViewById<TextView>(R.id.tvHeadToHeadTeamAName).text =
                        quickInsightsStatement?.matchInfo?.teamAName
                    requireView().findViewById<TextView>(R.id.tvHeadToHeadTeamBName).text =
                        quickInsightsStatement?.matchInfo?.teamBName

                    //UI: All the images
                    if (Utils.isEmptyString(quickInsightsStatement?.matchInfo?.teamALogo)) {
                        requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamALogo)
                            .setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            quickInsightsStatement?.matchInfo?.teamALogo,
                            requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamALogo),
                            true, true, -1, false, null,
                            "s", "team_logo/"
                        )
                    }

                    if (Utils.isEmptyString(quickInsightsStatement?.matchInfo?.teamBLogo)) {
                        requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamBLogo)
                            .setImageResource(R.drawable.ic_placeholder_player)
                    } else {
                        Utils.setImageFromUrl(
                            activity,
                            quickInsightsStatement?.matchInfo?.teamBLogo,
                            requireView().findViewById<CircleImageView>(R.id.imgHeadToHeadTeamBLogo),
                            true, true, -1, false, null,
                            "s", "team_logo/"
                        )
                    }

                    requireView().findViewById<SquaredImageView>(R.id.ivVideoQuickInsights).visibility =
                        if (quickInsightsStatement?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE

                    // The !! makes a missing teamHeadToHeadStats list (or a null model) throw
                    // rather than fall into the else branch; only an empty list hides the card.
                    if (quickInsightsStatement?.teamHeadToHeadStats?.isNotEmpty()!!) {
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).visibility =
                            View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).isNestedScrollingEnabled =
                            false

                        val kt =
                            TeamHeadToHeadAdapterKt(
                                quickInsightsStatement?.teamHeadToHeadStats
                            )
                        requireView().findViewById<RecyclerView>(R.id.recycleStatementQuickInsights).adapter =
                            kt
                        // The view is logged only when head-to-head stats exist, so a hidden card
                        // is not counted.
                        logBattingInsightView(quickInsightsStatement?.graphConfig?.name)
                    } else {
                        requireView().findViewById<CardView>(R.id.cardQuickInsights).visibility =
                            View.GONE
                    }

                    Handler().postDelayed({
                        handleSelectedCardIntent()
                    }, 300)
                }
            })
    }

}
