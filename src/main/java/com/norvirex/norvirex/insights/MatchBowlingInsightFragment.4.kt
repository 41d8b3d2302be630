package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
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
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.norvirex.norvirex.model.TypeOfWicketsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchBowlingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    @JvmField
    var typeface: Typeface? = null
    @JvmField
    var matchId = 0
    @JvmField
    var quickInsightsStatementModel: QuickInsightsStatementModel? = null
    lateinit var typeOfWicketsModel: TypeOfWicketsModel
    @JvmField
    var ballWiseBoundaryMatchModel: BallWiseBoundaryMatchModel? = null
    @JvmField
    var helpVideoUrl: String? = null
    @JvmField
    var selectedPosition: Int? = null

    /**
     * Fetches the captaincy grid for matchId and fills one card per team. Either team's card is
     * hidden when that team has no bowler data, and the whole grid card is hidden when the call
     * fails.
     */
    fun loadCaptaincyGrid() {
        val info = NorviRex.apiService.getMatchCaptaincyGridData(
            Utils.udid(activity), NorviRex.getInstance().accessToken2, matchId
        )
        ApiCallManager.enqueue("getMatchCaptaincyGridData", info, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response can arrive after the fragment has been detached, and requireView()
                // would then throw, so late results are dropped.
                if (!isAdded) {
                    return
                }
                if (error == null) {
                    gson = Gson()
                    // The cast throws if data is null or is not a JSON object, so a successful
                    // response must always carry an object payload.
                    val data = baseResponse?.data as JsonObject
                    Logger.d("getMatchCaptaincyGridData $data")
                    captaincyGridModel = gson.fromJson(data.toString(), CaptaincyGridModel::class.java)

                    requireView().findViewById<TextView>(R.id.tvCaptaincyGridTitle).text =
                        captaincyGridModel?.graphConfig?.name
                    // The section is made visible before the team branches run, so a success with
                    // no bowler data for either team shows only the title.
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
                        // Nested scrolling is turned off so the list does not scroll separately
                        // from the screen it sits in.
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGrid)
                            .setNestedScrollingEnabled(false)

                        // teamBBatsmanData must be non-null whenever team A has bowlers, because
                        // the !! throws otherwise. One header label is added per team B batsman,
                        // in list order.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamBBatsmanData!!.size)) {
                            requireView().findViewById<LinearLayout>(R.id.lnrTeamACaptaincyGridBatsmen)
                                .addView(
                                    createCaptaincyGridItem(
                                        captaincyGridModel?.captaincyGridData?.teamBBatsmanData!![i].playerName,
                                        null,
                                    )
                                )
                        }

                        // The batsmen passed here must be the same list used for the header labels
                        // above, so that the adapter's cells line up with the names.
                        val captaincyGridAdapter = CaptaincyGridAdapterKt(
                            R.layout.raw_captaincy_main_item,
                            captaincyGridModel?.captaincyGridData?.teamABowlerData,
                            captaincyGridModel?.captaincyGridData?.teamBBatsmanData,
                            captaincyGridModel?.captaincyGridData?.captaincyGridTeamBData,
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGrid).adapter = captaincyGridAdapter

                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGridLegend)
                            .setNestedScrollingEnabled(false)
                        // Both team cards build their legends from the same graphConfig option
                        // list, so the two legends always match.
                        val titleValueLegendAdapter = TitleValueLegendAdapterKt(
                            R.layout.raw_player_legend,
                            captaincyGridModel?.graphConfig?.optionConfig,
                        )
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamACaptaincyGridLegend).adapter = titleValueLegendAdapter
                    }

                    // Team B bowlers are plotted against team A batsmen
                    if (captaincyGridModel?.captaincyGridData?.teamBBowlerData.isNullOrEmpty()) {
                        // Only team B's card is hidden here. Team A's card is decided on its own,
                        // so a result with one empty side still shows the other.
                        requireView().findViewById<CardView>(R.id.cardTeamBCaptaincyGrid).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvTeamBCaptaincyGridTitle).text = captaincyGridModel?.captaincyGridData?.teamBName
                        requireView().findViewById<TextView>(R.id.tvTeamBCaptainName).text = captaincyGridModel?.captaincyGridData?.captainBName
                        requireView().findViewById<CardView>(R.id.cardTeamBCaptaincyGrid).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGrid).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recycleTeamBCaptaincyGrid)
                            .setNestedScrollingEnabled(false)

                        // This mirrors the team A branch with the teams swapped: teamABatsmanData
                        // must be non-null whenever team B has bowlers.
                        for (i in 0 until (captaincyGridModel?.captaincyGridData?.teamABatsmanData!!.size)) {
                            requireView().findViewById<LinearLayout>(R.id.lnrTeamBCaptaincyGridBatsmen)
                                .addView(
                                    createCaptaincyGridItem(
                                        captaincyGridModel?.captaincyGridData?.teamABatsmanData!![i].playerName,
                                        null,
                                    )
                                )
                        }

                        // Team B's bowlers are paired with team A's batsmen and
                        // captaincyGridTeamAData, the reverse of the team A card.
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

                    // The view is logged once per successful response, even when both team cards
                    // end up hidden.
                    logInsightView(captaincyGridModel?.graphConfig?.name)
                    // The help video icon shows only when helpVideo has at least one
                    // non-whitespace character.
                    requireView().findViewById<SquaredImageView>(R.id.ivVideoCaptaincyGrid)
                        .visibility =
                        if (captaincyGridModel?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                } else {
                    Logger.d("err $error")
                    // On error the whole captaincy grid section is hidden rather than just the
                    // team cards, so no empty frame is left on screen.
                    requireView().findViewById<CardView>(R.id.cardCaptaincyGrid).visibility = View.GONE
                }
            }
        })
    }
}
