package com.norvirex.norvirex.insights

import android.graphics.Typeface
import android.media.MediaPlayer
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.api.ApiCallManager
import app.api.ApiCallback
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.google.gson.Gson
import app.binding.UpcomingMatchInsightsBinding
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener, Tooltip.Callback {
    private var lastActionTime: Long = 0
    var matchId: Int = 0

    private lateinit var binding: UpcomingMatchInsightsBinding
    lateinit var gson: Gson

    private var typeface: Typeface? = null

    private var headerImage: SquaredImageView? = null

    private var teamA: Team? = null
    private var teamB: Team? = null
    private var filterParamOne: String? = null
    private var venueFilter: String? = null
    private var filterParamThree: String? = null
    private var dateFilter: String? = null

    internal lateinit var shareView: View

    fun showPreMatchInfo() {
        AppUtils.showAlertDialog(
            this,
            getString(R.string.title_match_insight, "(Pre)"),
            getString(R.string.info_match_insights),
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )
    }

    fun showTooltip(view: View, tooltipMsg: String?, delay: Long) {
        if (view is SquaredImageView) {
            headerImage = view
        }

        // The header image is remembered before this check, so a call with an empty message still
        // records it for the dismiss callback to reset.
        if (tooltipMsg.isNullOrEmpty()) {
            return
        }
        // The tooltip id is fixed at 101. The delay is passed through as given by the caller.
        val builder = Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delay)
            .fitToScreen(true)
            .text(tooltipMsg)
            .withCallback(this)
            .withOverlay(false)
            .withArrow(true)
            .typeface(typeface)

        val tooltip = Tooltip.make(this, builder.build())
        tooltip.show()
    }

    /**
     * Tooltip dismiss callback: restores the help icon on the image that opened the tooltip, then
     * forgets it so a later dismissal does not touch it again.
     */
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
        headerImage?.run {
            setImageResource(R.drawable.help_gray_18)
            headerImage = null
        }
    }

    /*********************
     * Timer
     **************************/


    fun startTimer() {
        // Only the first call sets the start time; later calls keep the original value until
        // lastActionTime is set back to 0.
        if (lastActionTime == 0L) lastActionTime = System.currentTimeMillis()
        Logger.debug("timer--- Start")
    }


    //region Audio section
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Safe to call more than once: the player is set to null after release, so a second call does
     * nothing.
     */
    fun releaseMediaPlayer() {
        mediaPlayer?.run {
            stop()
            release()
            mediaPlayer = null
        }
    }

    /*********************
     * Region to load Highest scores
     ***********************************/

    var highestScoreModel: UpcomingMatchHighestScoreModel? = null
    private var highestScoreB: UpcomingMatchHighestScoreModel? = null

    fun loadHighestScores() {
        binding.progressBarHighestScores.visibility = View.VISIBLE
        // Team ids and names are sent as null when the matching team is unset, so the request
        // carries no team filter. The four filter fields are passed through unchanged, null
        // included.
        ApiCallManager.enqueue(
            "getHighestScores",
            NorviRex.norviRexClient.getHighestScores(
                AppUtils.getDeviceId(this),
                NorviRex.instance.accessToken2,
                matchId,
                if (teamA == null) null else teamA?.pk_teamID.toString(),
                if (teamB == null) null else teamB?.pk_teamID.toString(),
                if (teamA == null) null else teamA?.name.toString(),
                if (teamB == null) null else teamB?.name.toString(),
                filterParamOne,
                venueFilter,
                filterParamThree,
                dateFilter
            ),
            object : ApiCallback() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The spinner is hidden before the error check so it clears on failure as well
                    // as on success.
                    binding.progressBarHighestScores.visibility = View.GONE
                    if (errorResponse == null) {
                        // A new Gson is assigned on every successful response, which also
                        // initialises the lateinit field before its first use here.
                        gson = Gson()
                        val result = baseResponse?.jsonObject
                        Logger.debug("getHighestScores $result")

                        // If the response carries no JSON object, result is null and
                        // result.toString() yields the text "null", which Gson parses to a null
                        // model; every binding below then receives null through the safe calls.
                        highestScoreModel = gson.fromJson(
                            result.toString(),
                            UpcomingMatchHighestScoreModel::class.java
                        )

                        binding.lnrHighestScoresData.visibility = View.VISIBLE
                        binding.tvHighestScoresTitle.text = highestScoreModel?.graphConfig?.name
                        // The video button shows only when a help video string is present and not
                        // blank.
                        binding.ivVideoHighestScores.visibility =
                            if (!highestScoreModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                        binding.tvHighestScoresTeamAName.text =
                            highestScoreModel?.highestScoreGraphData?.teamA?.teamName
                        binding.tvHighestScoresTeamAGroundName.text =
                            AppUtils.getColoredSpan(
                                this@UpcomingMatchInsightsActivityKt,
                                highestScoreModel?.highestScoreGraphData?.teamA?.overs.toString(),
                                highestScoreModel?.highestScoreGraphData?.teamA?.groundName,
                                ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt, R.color.win_team),
                                1F
                            )
                        binding.tvHighestScoresTeamAFirstInning.text =
                            highestScoreModel?.highestScoreGraphData?.teamA?.highestRunsInFirstInning
                        binding.tvHighestScoresTeamAScoreChased.text =
                            highestScoreModel?.highestScoreGraphData?.teamA?.highestRunsInSecInning
                        binding.tvHighestScoresTeamBName.text =
                            highestScoreModel?.highestScoreGraphData?.teamB?.teamName
                        binding.tvHighestScoresTeamBGroundName.text =
                            AppUtils.getColoredSpan(
                                this@UpcomingMatchInsightsActivityKt,
                                highestScoreModel?.highestScoreGraphData?.teamB?.overs.toString(),
                                highestScoreModel?.highestScoreGraphData?.teamB?.groundName,
                                ContextCompat.getColor(this@UpcomingMatchInsightsActivityKt, R.color.win_team),
                                1F
                            )
                        binding.tvHighestScoresTeamBFirstInning.text =
                            highestScoreModel?.highestScoreGraphData?.teamB?.highestRunsInFirstInning
                        binding.tvHighestScoresTeamBScoreChased.text =
                            highestScoreModel?.highestScoreGraphData?.teamB?.highestRunsInSecInning

                        //show lock related view

                        binding.lnrHighestScoresData.postDelayed({
                            // Runs 800 ms after the data is bound, so the lock overlay is measured
                            // against the filled layout. It reads highestScoreModel when it fires,
                            // so a newer response arriving first decides which config is used.
                            setLockView(binding.viewHighestScoresLock, binding.lnrHighestScoresData, highestScoreModel?.graphConfig)
                        }, 800)

                    } else {
                        Logger.debug("getHighestScores err $errorResponse")
                        // On any error the whole card is hidden, not just the data row, so a
                        // failed load leaves no empty section.
                        binding.cardHighestScores.visibility = View.GONE
                    }
                }
            }
        )
    }

}
