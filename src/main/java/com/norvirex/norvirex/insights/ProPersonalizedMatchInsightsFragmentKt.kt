/*
 * Shows one of two live-match insight panels, attacking batsmen or wicket-taking bowlers, chosen
 * by proPersonalizedType. onViewCreated calls initViews, which reads an optional type id from the
 * host activity's intent, gives the four lists vertical layout managers and starts one tagged
 * request through ApiCallManager behind a progress dialog. The callback parses the response data
 * into TopThreeBatsman and fills the section with one card per team or a no-data label, and an
 * error hides the section. onStop cancels both tags and onDestroyView hides the dialog.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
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
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class ProPersonalizedMatchInsightsFragmentKt : Fragment() {
    /**
     * Decides which request initViews starts; newInstance sets it, or onCreate reads it from the
     * arguments when it is null, and any value other than the two handled ones loads nothing.
     */
    var proPersonalizedType: ProPersonalizedType? = null

    internal var proPersonaliseChartsData: ProPersonaliseChartsData? = null
    private var typeface: Typeface? = null


    var statement: String? = ""

    // The progress dialog of the load in flight; onStop cancels that load, so its callback never
    // comes to hide it and onDestroyView does.
    private var progressDialog: Dialog? = null

    companion object {
        /**
         * The type and statement are kept in the fields and in the arguments, which onCreate reads
         * back if the system recreates the fragment.
         */
        fun newInstance(proPersonalizedType: ProPersonalizedType?, statement: String): ProPersonalizedMatchInsightsFragmentKt {
            val frag = ProPersonalizedMatchInsightsFragmentKt()
            frag.proPersonalizedType = proPersonalizedType
            frag.statement = statement
            frag.arguments = Bundle().apply {
                putSerializable("pro_personalized_type", proPersonalizedType)
                putString("statement", statement)
            }
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read only when the field is still null, which is the case when the
        // system recreates the fragment with its no-argument constructor instead of going through
        // newInstance.
        if (proPersonalizedType == null) {
            arguments?.let {
                proPersonalizedType = it.getSerializable("pro_personalized_type") as ProPersonalizedType?
                statement = it.getString("statement")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.raw_go_pro_live_match_insights, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setupClickListeners()
    }

    /**
     * Tapping the note only logs an analytics event; a tracker failure is caught and printed, so
     * the tap cannot crash the screen.
     */
    fun setupClickListeners() {
        requireView().findViewById<TextView>(R.id.tvNote).setOnClickListener {
            try {
                AnalyticsTracker.getInstance(activity).logEvent("go_pro_bottom_sheet_open")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Sent as the last parameter of both requests; it stays -1 unless the host activity's intent
     * carries isProFromTypeId, and initViews sets it before a load starts.
     */
    var isCallFromTypeId: Int = -1

    private fun initViews() {
        typeface = Typeface.createFromAsset(activity!!.assets, getString(R.string.font_sourcesans_pro_regular))


        if (activity!!.intent.hasExtra("isProFromTypeId")) {

            isCallFromTypeId = activity!!.intent.extras?.getInt("isProFromTypeId", -1)
                ?: -1
        }

        // All four lists get layout managers up front, before either load can attach adapters, so
        // whichever section is filled can lay its rows out.
        requireView().findViewById<RecyclerView>(R.id.recycleTeamAAttackingBatsman).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBAttackingBatsman).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamAWicketTackingBowlers).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycleTeamBWicketTackingBowlers).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // At most one request runs per fragment, so at most one of the two sections is filled;
        // with a null type neither runs and no progress dialog is shown.
        if (proPersonalizedType == ProPersonalizedType.MATCH_ATTACKING_BATSMAN) {
            loadAttackingBatsman()
        } else if (proPersonalizedType == ProPersonalizedType.MATCH_WICKET_TAKING_BOWLER) {
            loadWicketTakingBowlers()
        }

        // The swipe-hand animation only decorates the screen, so any exception while loading it is
        // ignored and the rest of the view still works.
        try {
            Utils.setLottieAnimation(
                activity,
                requireView().findViewById<LottieAnimationView>(R.id.animationView),
                "https://media.app.example/android_resources/swipe_hand_right_to_left.json"
            )
        } catch (e: Exception) {
        }

    }

    private fun loadAttackingBatsman() {
        // The dialog is kept in a local so this callback hides the one it opened, and in
        // progressDialog so onDestroyView can hide it if onStop cancels the call first.
        val dialog = Utils.showProgress(activity, true).also { progressDialog = it }
        // The tag must match the one cancelled in onStop; the device id comes from Utils and the
        // access token from the app singleton.
        ApiCallManager.enqueue("get_attacking_batsman", NorviRex.apiService.getLiveAttackingBatsman(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // The response may arrive after the fragment is detached; its progress dialog is
                // hidden first, then returning early keeps requireView() from throwing.
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                // On an error the whole attacking-batsman section is hidden rather than left as an
                // empty card.
                if (err != null) {
                    Logger.d("err $err")
                    requireView().findViewById<LinearLayout>(R.id.layAttackingBatsman).visibility = View.GONE
                    return
                }
                val gson = Gson()

                // The data is turned back into a string and parsed by Gson into TopThreeBatsman,
                // so the JSON field names must match that model.
                val response = baseResponse?.data as JsonObject
                Logger.d("get_attacking_batsman $response")

                val batsman = gson.fromJson(response.toString(), TopThreeBatsman::class.java)
                showAttackingBatsman(batsman)
            }
        })
    }

    private fun loadWicketTakingBowlers() {
        val dialog = Utils.showProgress(activity, true).also { progressDialog = it }
        ApiCallManager.enqueue("get_wicket_tacking_bowlers", NorviRex.apiService.getLiveWicketTackingBowlers(Utils.udid(activity), NorviRex.getInstance().accessToken2, isCallFromTypeId), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                    requireView().findViewById<LinearLayout>(R.id.layWicketTackingBowlers).visibility = View.GONE
                    return
                }
                val gson = Gson()

                val response = baseResponse?.data as JsonObject
                Logger.d("get_wicket_tacking_bowlers $response")

                // Bowlers are parsed into the same TopThreeBatsman model and read from its
                // graphDataBestBatsman lists; only the tag, endpoint and section differ from
                // loadAttackingBatsman.
                val batsman = gson.fromJson(response.toString(), TopThreeBatsman::class.java)
                showWicketTakingBowlers(batsman)
            }
        })
    }

    /**
     * Makes the section visible and sets the graph title and both team names. Then, for each team,
     * it either shows that team's card with an AttackingPlayerAdapter or shows the team's no-data
     * label. The true passed to the adapter is the only argument that differs from the bowler
     * rows.
     */
    private fun showAttackingBatsman(batsman: TopThreeBatsman?) {
        requireView().findViewById<LinearLayout>(R.id.layAttackingBatsman).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvAttackingBatsmanTitle).text = batsman?.graphConfig?.name
        requireView().findViewById<TextView>(R.id.tvTeamAAttackingBatsmanTitle).text = batsman?.matchInfo?.teamAName
        requireView().findViewById<TextView>(R.id.tvTeamBAttackingBatsmanTitle).text = batsman?.matchInfo?.teamBName
        // Through the safe calls, isNullOrEmpty is true for a null response, config or list, so
        // the !! below runs only once the list is known to be non-empty. For example, a teamA of
        // three players shows the card, while an empty or missing one shows
        // tvNotDataTeamAAttacking.
        if (!batsman?.graphDataBestBatsman?.teamA.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cardTeamAAttackingBatsman).visibility = View.VISIBLE
            val adapter = AttackingPlayerAdapter(activity, R.layout.go_pro_raw_attacking_player, batsman?.graphDataBestBatsman?.teamA!!, true)
            requireView().findViewById<RecyclerView>(R.id.recycleTeamAAttackingBatsman).adapter = adapter
        } else {
            requireView().findViewById<TextView>(R.id.tvNotDataTeamAAttacking).visibility = View.VISIBLE
        }

        if (!batsman?.graphDataBestBatsman?.teamB.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cardTeamBAttackingBatsman).visibility = View.VISIBLE
            val adapter = AttackingPlayerAdapter(activity, R.layout.go_pro_raw_attacking_player, batsman?.graphDataBestBatsman?.teamB!!, true)
            requireView().findViewById<RecyclerView>(R.id.recycleTeamBAttackingBatsman).adapter = adapter
        } else {
            requireView().findViewById<TextView>(R.id.tvNotDataTeamBAttacking).visibility = View.VISIBLE
        }
    }

    /**
     * Applies the same per-team card or no-data logic as showAttackingBatsman to the bowler views,
     * passing false to each adapter.
     */
    private fun showWicketTakingBowlers(batsman: TopThreeBatsman?) {
        requireView().findViewById<LinearLayout>(R.id.layWicketTackingBowlers).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvWicketTackingBowlersTitle).text = batsman?.graphConfig?.name
        requireView().findViewById<TextView>(R.id.tvTeamAWicketTackingBowlersTitle).text = batsman?.matchInfo?.teamAName
        requireView().findViewById<TextView>(R.id.tvTeamBWicketTackingBowlersTitle).text = batsman?.matchInfo?.teamBName

        if (!batsman?.graphDataBestBatsman?.teamA.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cardTeamAWicketTackingBowlers).visibility = View.VISIBLE
            val adapter = AttackingPlayerAdapter(activity, R.layout.go_pro_raw_attacking_player, batsman?.graphDataBestBatsman?.teamA!!, false)
            requireView().findViewById<RecyclerView>(R.id.recycleTeamAWicketTackingBowlers).adapter = adapter
        } else {
            requireView().findViewById<TextView>(R.id.tvNotDataTeamAWicketTaicking).visibility = View.VISIBLE
        }

        if (!batsman?.graphDataBestBatsman?.teamB.isNullOrEmpty()) {
            requireView().findViewById<CardView>(R.id.cardTeamBWicketTackingBowlers).visibility = View.VISIBLE
            val adapter = AttackingPlayerAdapter(activity, R.layout.go_pro_raw_attacking_player, batsman?.graphDataBestBatsman?.teamB!!, false)
            requireView().findViewById<RecyclerView>(R.id.recycleTeamBWicketTackingBowlers).adapter = adapter
        } else {
            requireView().findViewById<TextView>(R.id.tvNotDataTeamBWicketTaicking).visibility = View.VISIBLE
        }
    }

    /**
     * Both tags are cancelled regardless of which one this fragment started, so leaving the screen
     * stops a pending load before its callback can touch the views.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_attacking_batsman")
        ApiCallManager.cancelCall("get_wicket_tacking_bowlers")

        super.onStop()
    }

    /**
     * progressDialog holds the dialog of the one load initViews started, and it stays null when
     * the type matched neither load.
     */
    override fun onDestroyView() {
        Utils.hideProgress(progressDialog)
        super.onDestroyView()
    }
}
