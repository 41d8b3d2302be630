/*
 * Shows one of four insight views inside a single inflated layout, chosen by proPersonalizedType,
 * which newInstance sets along with statement. After the view exists, onViewCreated calls
 * setupContent, which reads the host activity's intent and then takes one branch. The team-toss,
 * tournament-average and ground-average branches send an API request. Their callbacks parse the
 * JSON with Gson into proPersonaliseChartsData, then fill tvStatement and show either
 * lnrMainContent or recyclerView. The match-insights branch only renders the passed statement.
 * onStop cancels pending requests by the tags they were enqueued under.
 */
package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ProPersonaliseChartsData
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.model.TossInsights
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class ProPersonalizedTossInsightsFragmentKt : Fragment() {

    /**
     * Chooses the branch in setupContent; if it is null or matches no case, no content is loaded
     * and only the layout manager is set.
     */
    var proPersonalizedType: ProPersonalizedType? = null
    /**
     * Overwritten by each successful callback; showStatements reads its statements list
     * afterwards.
     */
    internal var proPersonaliseChartsData: ProPersonaliseChartsData? = null
    private var typeface: Typeface? = null
    /**
     * Rendered as HTML only by the MATCH_INSIGHTS branch; a null or empty value leaves tvStatement
     * as inflated.
     */
    var statement: String? = ""
    /**
     * Sent as the third argument of every insights request; it stays 7 unless the intent carries
     * "isProFromTypeId".
     */
    var isCallFromTypeId: Int = 7

    private fun setupContent() {
        val mContext = requireActivity()

        typeface =
            Typeface.createFromAsset(mContext.assets, getString(R.string.font_sourcesans_pro_regular))

        if (mContext.intent.hasExtra("isProFromTypeId"))
            // getInt falls back to -1 when the extra is present but not stored as an Int.
            isCallFromTypeId = mContext.intent.extras?.getInt("isProFromTypeId", -1) ?: -1

        if (proPersonalizedType == ProPersonalizedType.TEAM_TOSS) {
            loadTeamToss()
        } else if (proPersonalizedType == ProPersonalizedType.MATCH_INSIGHTS) {
            showStatement()
        } else if (proPersonalizedType == ProPersonalizedType.TOURNAMENT_AVG_SCORE) {
            loadTournamentAvgScore()
        } else if (proPersonalizedType == ProPersonalizedType.GROUND_AVG_SCORE) {
            loadGroundAvgScore()
        }

        // Runs on every branch, including MATCH_INSIGHTS where the list is never given an adapter.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    }

    private fun setupNoteClick() {
        // A tap on the note only logs the analytics event; nothing else happens here.
        requireView().findViewById<TextView>(R.id.tvNote).setOnClickListener {
            logGoProBottomSheetOpen()
        }
    }

    private fun logGoProBottomSheetOpen() {
        // Any exception from analytics is printed and swallowed, so a tap cannot crash the
        // fragment.
        try {
            AnalyticsTracker.getInstance(activity).logEvent("go_pro_bottom_sheet_open")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadTeamToss() {
        // Arguments are the device id, the second access token, the type id and the fixed string
        // "2".
        val call = NorviRex.apiService.getTeamTossInsights(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            isCallFromTypeId,
            "2"
        )

        // This tag is what onStop passes to ApiCallManager.cancelCall.
        ApiCallManager.enqueue("getTeamTossInsights", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment has been detached, and requireView
                // would then throw, so late callbacks are dropped.
                if (!isAdded) return
                if (err != null) {
                    Logger.d("getTeamTossInsights err $err")
                    // On error the whole toss table is hidden, and tvStatement keeps whatever it
                    // had.
                    requireView().findViewById<LinearLayout>(R.id.lnrMainContent).visibility =
                        View.GONE
                    return
                }

                // Assumes a non-null response whenever err is null; a null response here throws
                // NullPointerException.
                val json = response!!.jsonObject
                Logger.d("getTeamTossInsights JSON $json")

                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(
                        json.toString(),
                        ProPersonaliseChartsData::class.java
                    )

                    // The table is made visible only when tossInsights is present; otherwise it
                    // keeps the layout's default visibility.
                    if (proPersonaliseChartsData!!.tossInsights != null) {
                        proPersonaliseChartsData!!.tossInsights?.let {
                            showTossInsights(it)
                        }
                        requireView().findViewById<LinearLayout>(R.id.lnrMainContent).visibility =
                            View.VISIBLE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun loadTournamentAvgScore() {
        val call = NorviRex.apiService.getTournamentAvgScoreInsights(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            isCallFromTypeId,
            "2"
        )

        ApiCallManager.enqueue("getTournamentAvgScoreInsights", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (err != null) {
                    Logger.d("getTournamentAvgScoreInsights err $err")
                    return
                }

                val json = response!!.jsonObject
                Logger.d("getTournamentAvgScoreInsights JSON $json")

                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(
                        json.toString(),
                        ProPersonaliseChartsData::class.java
                    )

                    if (proPersonaliseChartsData!!.avgScoreData != null) {
                        // The adapter takes a list, so the single avgScoreData object is wrapped
                        // as a one-item list.
                        val scoreOnGroundList: ArrayList<ScoreOnGroundData> = arrayListOf()
                        proPersonaliseChartsData!!.avgScoreData?.let { scoreOnGroundList.add(it) }

                        val scoreOnGroundAdapter =
                            ScoreOnGroundAdapter(
                                scoreOnGroundList
                            )

                        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                            scoreOnGroundAdapter

                        // Swaps views: the list is shown and the toss table is hidden, because
                        // this type displays no toss rows.
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lnrMainContent).visibility =
                            View.GONE
                    }

                    // Runs even when avgScoreData is null, so a statement can appear without a
                    // list.
                    showStatements()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun loadGroundAvgScore() {
        val call = NorviRex.apiService.getGroundAvgScoreInsights(
            Utils.udid(activity),
            NorviRex.getInstance().accessToken2,
            isCallFromTypeId,
            "2"
        )

        // Enqueued under the tournament tag, so onStop's second cancelCall also cancels this
        // request.
        ApiCallManager.enqueue("getTournamentAvgScoreInsights", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (!isAdded) return
                if (err != null) {
                    Logger.d("getTournamentAvgScoreInsights err $err")
                    return
                }

                val json = response!!.jsonObject
                Logger.d("getTournamentAvgScoreInsights JSON $json")

                try {
                    val gson = Gson()
                    proPersonaliseChartsData = gson.fromJson(
                        json.toString(),
                        ProPersonaliseChartsData::class.java
                    )

                    if (proPersonaliseChartsData!!.avgScoreData != null) {
                        val scoreOnGroundList: ArrayList<ScoreOnGroundData> = arrayListOf()
                        proPersonaliseChartsData!!.avgScoreData?.let { scoreOnGroundList.add(it) }

                        val scoreOnGroundAdapter =
                            ScoreOnGroundAdapter(
                                scoreOnGroundList
                            )

                        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                            scoreOnGroundAdapter

                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.lnrMainContent).visibility =
                            View.GONE
                    }

                    // Same flow as the tournament branch: statements are refreshed whether or not
                    // average data arrived.
                    showStatements()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun showStatement() {
        if (statement != null && statement!!.isNotEmpty())
                requireView().findViewById<TextView>(R.id.tvStatement)
                    .setText(Html.fromHtml(statement))

        // This branch makes no request and always hides the toss table.
        requireView().findViewById<LinearLayout>(R.id.lnrMainContent).visibility = View.GONE
    }

    private fun showStatements() {
        // Only the first statement is shown. For example, statements [s1, s2] display s1.text, and
        // a null or empty list hides tvStatement.
        if (proPersonaliseChartsData?.statements != null && proPersonaliseChartsData!!.statements!!.isNotEmpty())
            requireView().findViewById<TextView>(R.id.tvStatement)
                .setText(Html.fromHtml(proPersonaliseChartsData?.statements!![0].text))
                .also {
                    requireView().findViewById<TextView>(R.id.tvStatement).visibility =
                        View.VISIBLE
                }
        else
            requireView().findViewById<TextView>(R.id.tvStatement).visibility = View.GONE
    }

    private fun showTossInsights(tossInsights: TossInsights) {
        val mContext = requireActivity()
        // The percentage is formatted into the wins_batting_first string, then passed again with a
        // colour and a 1.4f factor to Utils.getSpanTextSingle to build the styled text.
        requireView().findViewById<TextView>(R.id.tvStatement).text =
            Utils.getSpanTextSingle(
                mContext,
                getString(
                    R.string.wins_batting_first,
                    tossInsights.winningBatFirstPerc
                ),
                tossInsights.winningBatFirstPerc,
                ContextCompat.getColor(mContext, R.color.dark_bold_text),
                1.4f
            )

        // Won-toss row: tosses, matches, bat-first and field-first results, and the win figure,
        // copied as given by the server.
        requireView().findViewById<TextView>(R.id.tvWonToss).text = tossInsights.wonToss
        requireView().findViewById<TextView>(R.id.tvWonMatches).text = tossInsights.wonMatches
        requireView().findViewById<TextView>(R.id.tvWonBatFirst).text = tossInsights.wonBatFirst
        requireView().findViewById<TextView>(R.id.tvWonBallFirst).text = tossInsights.wonFieldFirst
        requireView().findViewById<TextView>(R.id.tvWonPerc).text = tossInsights.win

        // Lost-toss row, mirroring the won row field for field.
        requireView().findViewById<TextView>(R.id.tvLostToss).text = tossInsights.lostToss
        requireView().findViewById<TextView>(R.id.tvLostMatches).text = tossInsights.lostMatches
        requireView().findViewById<TextView>(R.id.tvLostBatFirst).text = tossInsights.lostBatFirst
        requireView().findViewById<TextView>(R.id.tvLostBallFirst).text = tossInsights.lostFieldFirst
        requireView().findViewById<TextView>(R.id.tvLostPerc).text = tossInsights.loss
    }

    companion object {
        /**
         * Fields are assigned directly rather than through an arguments Bundle, so a fragment the
         * system recreates starts with proPersonalizedType null and statement "".
         */
        fun newInstance(
            proPersonalizedType: ProPersonalizedType?,
            statement: String
        ): ProPersonalizedTossInsightsFragmentKt {
            val fragment = ProPersonalizedTossInsightsFragmentKt()

            fragment.proPersonalizedType = proPersonalizedType
            fragment.statement = statement
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // One layout serves all four types; each branch toggles lnrMainContent, recyclerView and
        // tvStatement within it.
        return inflater.inflate(R.layout.raw_go_pro_toss_insights, container, false)
    }

    override fun onStop() {
        // Cancels both request tags before super.onStop; the ground request shares the second tag.
        ApiCallManager.cancelCall("getTeamTossInsights")
        ApiCallManager.cancelCall("getTournamentAvgScoreInsights")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupContent calls requireView, so it must run after inflation, which is why it is
        // placed here and not in onCreate.
        setupContent()
        setupNoteClick()
    }
}
