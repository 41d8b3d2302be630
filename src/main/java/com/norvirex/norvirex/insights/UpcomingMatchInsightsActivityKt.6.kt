package com.norvirex.norvirex.insights

import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.PlayerPreviewAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchAnalyseBattersHighlightsAdapterKt
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopBatsman
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchAnalyseBattersData
import com.norvirex.norvirex.model.UpcomingMatchDetail
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.norvirex.norvirex.model.UpcomingMatchLastPlayingXIModel
import app.binding.LockProBinding
import app.binding.UpcomingMatchInsightsBinding
import com.google.gson.Gson
import org.json.JSONObject
import utils.AppUtils
import app.api.ApiCallback
import app.api.ApiClient
import logging.Logger

// Insights activity: loads batter analysis, player previews, lock overlays and the match header.
// The batter analysis property used here is declared with the class's other members:
//   var teamABatters: UpcomingMatchAnalyseBattersData?
class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener, tooltip.Tooltip.TooltipListener {

    private lateinit var binding: UpcomingMatchInsightsBinding
    var teamA: Team? = null
    var teamB: Team? = null
    private var matchId: Int = 0
    var upcomingMatchDetail: UpcomingMatchDetail? = null
    private var isFinishAllowed: Boolean = false
    private var last5MatchesAdapter2: UpcomingMatchLast5MatchesAdapterKt? = null
    var animationsEnabled = true


    private var teamATopThreeBatsman: TopThreeBatsman? = null
    private var firstHighestScore: UpcomingMatchHighestScoreModel? = null
    private var secondHighestScore: UpcomingMatchHighestScoreModel? = null
    private var lastPlayingXI: UpcomingMatchLastPlayingXIModel? = null


    private var playerPreviewAdapter : PlayerPreviewAdapterKt? =null


    private var filterParamOne: String? = null
    private var filterParamThree: String? = null
    private var venueFilter: String? = null
    private var dateFilter: String? = null

    lateinit var gson : Gson



    /**
     * A null item sends -1 for both team id and player id, and a missing teamA or teamB sends null
     * for its id and name.
     */
    fun loadBatsmanAnalysis(item: TopBatsman?) {

        val apiCall = NorviRex.apiService.getAnalyzeBatters(AppUtils.getDeviceId(this), NorviRex.getInstance().accessToken2,
            matchId,item?.teamId ?:-1,item?.playerId ?:-1, teamA?.let { it.pk_teamID.toString() },teamB?.let { it.pk_teamID.toString() },
            teamA?.let { it.name.toString() }, teamB?.let { it.name.toString() },filterParamOne,venueFilter,filterParamThree,dateFilter)
        ApiClient.enqueue("getAnalyseBatsmanData", apiCall, object : ApiCallback() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On error the previous batter data and views stay as they were; nothing is
                // cleared.
                if (errorResponse != null) {
                    Logger.error("getAnalyseBatsmanData err $errorResponse")
                    return
                }
                // A new Gson is assigned on each successful response, so the lateinit field is
                // only initialised once this callback has run; reading it earlier throws.
                gson = Gson()
                val json : JSONObject? = response?.jsonObject
                Logger.error("getAnalyseBatsmanData $json")
                // A null jsonObject turns into the string "null", which Gson parses to null,
                // leaving teamABatters null and every bound field below blank or "null".
                val player = json.toString()
                teamABatters = gson.fromJson(player, UpcomingMatchAnalyseBattersData::class.java)

                with(binding) {
                    tvBatterName.text = teamABatters?.name
                    tvBatterCategory.text = teamABatters?.batterCategory
                    tvBatterCategory.isVisible = !teamABatters?.batterCategory.isNullOrEmpty()
                    // Missing stats print literally as "null", e.g. "R: null | Avg: null | SR:
                    // null | N/O: null".
                    tvBatterStats.text = "R: ${teamABatters?.runs} | Avg: ${teamABatters?.avg} | SR: ${teamABatters?.sr} | N/O: ${teamABatters?.notOut}"
                    tvLastMatchesCount.text = getString(R.string.last_matches_count,teamABatters?.matchCount.toString())
                    tvMostProductiveShot.text = teamABatters?.mostProductiveShot
                    tvBestBowlingOption.text = teamABatters?.bestBowlingOption
                    tvWeakAgainst.text = teamABatters?.weekAgainst
                    tvSrAgainstPace.text = teamABatters?.srAgainstPace
                    tvSrAgainstSpin.text = teamABatters?.srAgainstSpin


                    // Highlights that are null or empty hide the section without replacing the old
                    // adapter; a later non-empty list installs a fresh adapter each time.
                    if (teamABatters?.highlights.isNullOrEmpty()) {
                        layoutHighlights.visibility = View.GONE
                    } else {
                        layoutHighlights.visibility = View.VISIBLE
                        val videoRollsPreviewListAdapter = UpcomingMatchAnalyseBattersHighlightsAdapterKt(R.layout.raw_match_highlight_video, teamABatters?.highlights,false)
                        rvHighlights.adapter = videoRollsPreviewListAdapter
                    }
                }
            }
        })
    }



    private fun setupPlayerPreview(){
        // Any checked id other than the Team A radio, including -1 when nothing is checked, falls
        // through to Team B.
        val selectedTeamId = binding.radioGroupLastMatchPlayingXI.checkedRadioButtonId
        if(selectedTeamId == binding.radioLastMatchPlayingXITeamA.id){
            playerPreviewAdapter = lastPlayingXI?.groundInsightsData?.teamA?.playingSquad?.let {
                PlayerPreviewAdapterKt(R.layout.raw_player_item,
                    it
                )
            }
        }else{
            playerPreviewAdapter = lastPlayingXI?.groundInsightsData?.teamB?.playingSquad?.let {
                PlayerPreviewAdapterKt(R.layout.raw_player_item,
                    it
                )
            }
        }

        // A missing squad sets a null adapter, which empties the list instead of keeping the
        // previous team's players.
        binding.rvLastMatchPlayingXI.adapter = playerPreviewAdapter

    }



    private fun applyLockOverlay(
        lock: LockProBinding,
        view: View,
        config: GraphConfig?
    ) {
        // While animations are enabled the overlay is never applied, whatever the config says; the
        // lock check below only runs once they are off.
        if (animationsEnabled) return

        // Overlay is shown unless the config is present and unlocked
        if (config != null && config.isLocked == 0) return

        // A null config leaves both the text and the button hidden, but the overlay background is
        // still applied, so a missing config reads as locked with no message.
        lock.tvLockText.isVisible = !config?.lockText.isNullOrEmpty()
        lock.btnLockAction.isVisible = !config?.lockButtonText.isNullOrEmpty()

        // Html.fromHtml runs even when the views are hidden, so a null text still goes through it;
        // the text is filled in either way and only visibility depends on emptiness.
        lock.tvLockText.text = Html.fromHtml(config?.lockText)
        lock.btnLockAction.text = Html.fromHtml(config?.lockButtonText)

        // The corner background is built from the target view with radius 35 and replaces the lock
        // root's background each call; the ripple is added after it, on top of that new
        // background.
        val background = BlurDrawable(view, 35)
        lock.root.background = background
        AppUtils.applyRipple(lock.root)
    }

    private fun setupMatchHeader() {
        // This branch builds the header from the intent's ground name, filterParamOne and the Team
        // objects; the other branch uses upcomingMatchDetail instead.
        if (isFinishAllowed) {
            val groundName = intent.extras?.get("extra_ground_name")
            // A missing extra or filter prints "null" in the header, e.g. "null | null Overs".
            binding.tvDateTimeLocation.text = "$groundName | $filterParamOne Overs"
            binding.tvDateTimeLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null,
                AppUtils.getDrawableCompat(R.drawable.ic_edit_20,this),
                null)
            binding.tvTeamAName.text = teamA?.name
            binding.tvTeamBName.text = teamB?.name

            // A logo is loaded only when its URL is non-empty; otherwise the image view keeps
            // whatever it showed before.
            if (teamA?.teamLogoUrl.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    teamA?.teamLogoUrl,
                    binding.ivTeamALogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
            if (teamB?.teamLogoUrl.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    teamB?.teamLogoUrl,
                    binding.ivTeamBLogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }

        }else{
            // The start time is expected as "yyyy-MM-dd'T'HH:mm:ss" and shown as "MMM dd, yyyy |
            // hh:mm a", e.g. "2024-03-05T14:30:00" becomes "Mar 05, 2024 | 02:30 PM".
            binding.tvDateTimeLocation.text = "${AppUtils.formatDate(upcomingMatchDetail?.startDatetime,"yyyy-MM-dd'T'HH:mm:ss","MMM dd, yyyy | hh:mm a")} | ${upcomingMatchDetail?.overs} Overs"
            binding.tvTeamAName.text = upcomingMatchDetail?.teamAName
            binding.tvTeamBName.text = upcomingMatchDetail?.teamBName

            if (upcomingMatchDetail?.teamALogo.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    upcomingMatchDetail?.teamALogo,
                    binding.ivTeamALogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
            if (upcomingMatchDetail?.teamBLogo.isNullOrEmpty().not()) {
                AppUtils.loadImage(
                    this@UpcomingMatchInsightsActivityKt,
                    upcomingMatchDetail?.teamBLogo,
                    binding.ivTeamBLogo,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "team_logo/"
                )
            }
        }
    }

}
