package com.norvirex.norvirex.insights

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FilterSelectionListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.UpcomingMatchLast5MatchesAdapterKt
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TopThreeBatsman
import com.norvirex.norvirex.model.UpcomingMatchHighestScoreModel
import com.google.gson.Gson
import app.api.ApiCallback
import app.api.ApiClient
import app.binding.UpcomingMatchInsightsBinding
import logging.Logger
import com.norvirex.android.tooltip.Tooltip
import utils.AppUtils

class UpcomingMatchInsightsActivityKt : BaseActivity(), FilterSelectionListener, Tooltip.Callback {
    var teamA: Team? = null
    var teamB: Team? = null
    var filterParamOne: String? = null
    var venueFilter: String? = null
    var filterParamThree: String? = null
    var dateFilter: String? = null
    var matchId = 0

    lateinit var gson: Gson
    lateinit var binding: UpcomingMatchInsightsBinding
    lateinit var shareView: View
    var shareText: String? = null
    var topThreeBatsman: TopThreeBatsman? = null
    var highestScoreA: UpcomingMatchHighestScoreModel? = null
    var highestScoreB: UpcomingMatchHighestScoreModel? = null
    var last5MatchesAdapterA: UpcomingMatchLast5MatchesAdapterKt? = null
    var last5MatchesAdapterB: UpcomingMatchLast5MatchesAdapterKt? = null
    lateinit var bowlerScrollListener: ShareItemTouchListener



    /**
     * Builds a share image stacked as logo, header, captured shareView and footer on one
     * background. It returns null if any step throws.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            // Create a bitmap from the content view
            val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val backgroundImage =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Draw the content view into the bitmap
            shareView.draw(canvas)

            val footerHeight = 80
            val footerText = getString(R.string.website_link)
            val footerBitmap = Bitmap.createBitmap(canvas.width, footerHeight, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)
            val footerPaint = createTextPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            // The x value is the horizontal centre, so the text only sits centred if
            // createTextPaint sets a centre alignment.
            val footerTextX = (footerCanvas.width / 2).toFloat()
            val footerTextY = 30f
            footerCanvas.drawText(footerText, footerTextX, footerTextY, footerPaint)

            val headerHeight = 120
            val headerText = getString(R.string.menu_match_insight)
            val headerBitmap = Bitmap.createBitmap(canvas.width, headerHeight, Bitmap.Config.ARGB_8888)
            val headerCanvas = Canvas(headerBitmap)
            headerCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_gray))
            val headerPaint = createTextPaint(R.color.white, binding.tvInsightsTitle.getTextSize(), getString(R.string.font_sourcesans_pro_semibold),)
            // Centring uses the footer canvas width, which equals the header width because both
            // are created with canvas.width.
            val headerTextX = (footerCanvas.width / 2).toFloat()
            val headerTextY = 70f
            headerCanvas.drawText(headerText, headerTextX, headerTextY, headerPaint)

            // Combine the logo, header, content, and footer bitmaps into a single bitmap
            val finalBitmap = Bitmap.createBitmap(
                bitmap.width,
                headerBitmap.getHeight() + bitmap.getHeight() + backgroundImage.height + footerBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
            )
            val finalCanvas = Canvas(finalBitmap)
            // Draw a background color
            finalCanvas.drawColor(ContextCompat.getColor(this, R.color.dark_bold_text))
            // Centres the logo horizontally. With a content width of 1080 and a logo width of 300,
            // x = 540 - 150 = 390.
            finalCanvas.drawBitmap(backgroundImage,((bitmap.getWidth()/2) - (backgroundImage.width / 2)).toFloat(),10f, null)
            // Layout from top: logo at y=10, header at logo height + 25, content at logo + header
            // + 10, footer at logo + header + content + 25. The 25 px footer offset plus 80 px
            // footer height exceeds the slack in the computed total height, so the bottom of the
            // footer can fall past the bitmap edge.
            finalCanvas.drawBitmap(headerBitmap, 0f, 25 + backgroundImage.height.toFloat(), null)
            finalCanvas.drawBitmap(bitmap, 0f,10 + headerBitmap.getHeight() + backgroundImage.height.toFloat(), null)
            finalCanvas.drawBitmap(footerBitmap, 0f, 25 + (headerBitmap.getHeight() + backgroundImage.height + bitmap.getHeight()).toFloat(), null)
            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the insights are made visible again and null is returned, so callers
            // must handle a missing bitmap.
            setInsightsVisibility(true)
        }
        return null
    }

    /**
     * Fetches toss insights for the two teams using the current filters. Team id and name are sent
     * as null when the team is unset.
     */
    fun loadTossInsights() {
        binding.progressTossInsights.visibility = View.VISIBLE
        ApiClient.enqueue("getTossInsights", NorviRex.apiService.getTossInsights(AppUtils.getDeviceId(this),
            NorviRex.getInstance().getAccessToken2(), matchId, teamA?.let { "${it.pk_teamID}" },
            teamB?.let { "${it.pk_teamID}" }, teamA?.let { "${it.name}" },
            teamB?.let { "${it.name}" }, filterParamOne, venueFilter,
            filterParamThree, dateFilter), object : ApiCallback() {
            override fun onApiResponse(error: ErrorResponse?, responseBody: BaseResponse?) {
                binding.progressTossInsights.visibility = View.GONE
                // On error the whole toss section is hidden and no fields are touched.
                error?.let {
                    Logger.debug("getTossInsights err $it")
                    binding.layTossInsights.visibility = View.GONE
                    return
                }
                gson = Gson()
                val json = responseBody?.getJsonObject()
                Logger.debug("getTossInsights $json")
                // The response is parsed into highestScoreB. A null body is turned into the string
                // "null", so every field read below is null-safe.
                highestScoreB = gson.fromJson("$json", UpcomingMatchHighestScoreModel::class.java)
                binding.lnrTossInsightsData.visibility = View.VISIBLE

                binding.tvTossInsightsTitle.setText(highestScoreB?.graphConfig?.name)
                binding.tossInsightsHelpVideo.visibility = if (!highestScoreB?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
                binding.tvGroundTitle.setText(highestScoreB?.highestScoreGraphData?.ground?.title)
                // A missing percentage shows as "null%" because the nullable value is put straight
                // into the string.
                binding.tvGroundBatFirstWon.setText("${highestScoreB?.highestScoreGraphData?.ground?.batFirstAndWonPercentage}%")
                binding.tvGroundBowlFirstWon.setText("${highestScoreB?.highestScoreGraphData?.ground?.bowlFirstAndWonPercentage}%")
                // Percentages that are not numeric or are missing leave the progress bar at 0.
                binding.progressGroundBatFirstWon.progress = highestScoreB?.highestScoreGraphData?.ground?.batFirstAndWonPercentage?.toIntOrNull() ?: 0

                binding.tvTeamATitle.setText(highestScoreB?.highestScoreGraphData?.teamA?.title)
                binding.tvTeamABatFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage}%")
                binding.tvTeamABowlFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamA?.bowlFirstAndWonPercentage}%")
                binding.progressTeamABatFirstWon.progress =
                    highestScoreB?.highestScoreGraphData?.teamA?.batFirstAndWonPercentage?.toIntOrNull() ?: 0

                binding.tvTeamBTitle.setText(highestScoreB?.highestScoreGraphData?.teamB?.title)
                binding.tvTeamBBatFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage}%")
                binding.tvTeamBBowlFirstWon.setText("${highestScoreB?.highestScoreGraphData?.teamB?.bowlFirstAndWonPercentage}%")
                binding.progressTeamBBatFirstWon.progress =
                    highestScoreB?.highestScoreGraphData?.teamB?.batFirstAndWonPercentage?.toIntOrNull() ?: 0
                // The lock is applied after an 800 ms delay, once the data has been bound. The
                // callback runs even if the activity is gone by then.
                binding.lnrTossInsightsData.postDelayed({
                    setInsightsLock(binding.viewTossInsightsLock, binding.lnrTossInsightsData, highestScoreB?.graphConfig)
                }, 800)
            }
        })
    }
}
