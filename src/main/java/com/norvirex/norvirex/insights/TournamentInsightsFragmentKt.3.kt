package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.ExtraGraphModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.TournamentInsights
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.google.gson.Gson
import java.text.DecimalFormat
import java.util.ArrayList

class TournamentInsightsFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    private var selectedFilter: Int? = null

    private var gson: Gson? = null
    private var tournamentId: Int? = null
    private var groundId: Int? = null
    private var isGroundInsights = false

    private var faceOffAdapter: FaceOffAdapter? = null
    private var lastMatchesAdapter: TournamentLastMatchesAdapter? = null
    private var typeface: Typeface? = null
    private var tournamentInsights: TournamentInsights? = null
    private var shareText: String? = null
    private var chartTitle: String? = null

    private var spinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null
    private var highlightsAdapter: HighlightsMultiPartAdapter? = null

    private var filterModels: ArrayList<FilterModel>? = null

    private var highlightsPlayers: List<HighlightsPlayerData>? = null


    fun onLastMatchesVideoClick(view: View?) {
        // tournamentInsights, lastMatches and graphConfig must already be loaded. If any of them
        // is null, the `!!` throws on click. An empty helpVideo means no player is opened and no
        // event is logged.
        if (!Utils.isEmptyString(tournamentInsights!!.lastMatches!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.lastMatches!!.graphConfig!!.helpVideo)
            // Playback starts at the beginning of the video.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.lastMatches?.graphConfig?.name, "video")
        }
    }

    fun onSpinVsPaceInfoClick(view: View?) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoSpinVsPace),
                tournamentInsights!!.spinVsPace!!.graphConfig!!.helpText, 0L)
        logCardAction(tournamentInsights?.spinVsPace?.graphConfig?.name, "info")
    }

    fun onSpinVsPaceShareClick(view: View?) {
        // The info icons are hidden before the card is captured for sharing, so they do not appear
        // in the shared image.
        setInfoIconsVisibility(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardSpinVsPace))
        shareText = tournamentInsights!!.spinVsPace!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.spinVsPace!!.graphConfig!!.name
        // The deep link is appended after shareText is set from the config, so it extends the
        // current card's text rather than an earlier one's.
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    fun onSpinVsPaceVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.spinVsPace!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.spinVsPace!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.spinVsPace?.graphConfig?.name, "video")
        }
    }

    fun onExtrasInfoClick(view: View?) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoExtras),
                tournamentInsights!!.extras!!.graphConfig!!.helpText, 0L)
        logCardAction(tournamentInsights?.extras?.graphConfig?.name, "info")
    }

    fun onExtrasShareClick(view: View?) {
        setInfoIconsVisibility(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardExtras))
        shareText = tournamentInsights!!.extras!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.extras!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    fun onExtrasVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.extras!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.extras!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.extras?.graphConfig?.name, "video")
        }
    }

    fun onScoreOnGroundShareClick(view: View?) {
        setInfoIconsVisibility(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardScoreOnGround))
        shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    fun openVelriLin(teamId: Int) {
        // Guest users only get a login prompt. Pro users on a valid device open team insights. Pro
        // users on another device get the devices dialog. Everyone else is sent to the Pro screen,
        // tagged with the team id.
        if (NorviRex.getInstance().isLoggedOut) {
            showBottomWarningBar(activity, this.getString(R.string.please_login_msg))
        } else {
            val currentUser = NorviRex.getInstance().currentUser
            if (currentUser.isPro == 1) {
                if (currentUser.isValidDevice == 1) {
                    val intent = Intent(activity, TeamInsighsActivity::class.java)
                    // The team id is passed as a String here but as an Int to the Pro screen, so
                    // each receiver reads its own type.
                    intent.putExtra("teamId", teamId.toString())
                    startActivity(intent)
                } else {
                    val ft = childFragmentManager
                    val dialogFragment = DevicesFragment.newInstance()
                    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    dialogFragment.isCancelable = true
                    dialogFragment.show(ft, "fragment_alert")
                }
            } else {
                val intent = Intent(activity, GoProActivityKt::class.java)
                intent.putExtra("pro_from_tag", "TOURNAMENT_PRO")
                intent.putExtra("isProFromType", "team")
                intent.putExtra("isProFromTypeId", teamId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    fun showStatsCards() {
        // Tag 1 together with INVISIBLE keeps the inner layout laid out but hidden while its card
        // is shown. Other code may read the tag as a state marker.
        requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsPaceVsSpin).tag = 1
        requireView().findViewById<LinearLayout>(R.id.lnrTypeOfWicketsPaceVsSpin).visibility =
                View.INVISIBLE
        requireView().findViewById<CardView>(R.id.cardTypeOfWicketsPaceVsSpin).visibility =
                View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lnrStats).tag = 1
        requireView().findViewById<LinearLayout>(R.id.lnrStats).visibility = View.INVISIBLE
        requireView().findViewById<CardView>(R.id.cardStats).visibility = View.VISIBLE
        // The stats list is removed from layout (GONE), not just hidden, so it takes no space
        // until it is shown again.
        requireView().findViewById<RecyclerView>(R.id.rvStats).visibility = View.GONE
    }

    fun populateExtrasChart(extraGraphModels: List<ExtraGraphModel>) {
        val pieEntries = ArrayList<PieEntry>()
        var totalExtras = 0
        for (i in extraGraphModels.indices) {
            // Every entry needs a non-null extraRuns and type, or the `!!` throws before the chart
            // is drawn. The label reads like "Wides : 12", and the total is the plain sum, e.g. 12
            // + 3 + 5 = 20.
            totalExtras += extraGraphModels[i].extraRuns!!
            pieEntries.add(PieEntry(extraGraphModels[i].extraRuns!!.toFloat(), extraGraphModels[i].type!!, "${extraGraphModels[i].type!!} : ${extraGraphModels[i].extraRuns!!}"))
        }
        requireView().findViewById<TextView>(R.id.tvExtrasTotalRuns).text = totalExtras.toString()
        requireView().findViewById<LinearLayout>(R.id.lnrExtrasNote).visibility = View.VISIBLE
        // Percent mode makes the slices show shares of the total rather than raw runs, so with a
        // total of 20, a slice of 5 runs shows as 25. The raw counts stay available in the entry
        // labels.
        requireView().findViewById<PieChart>(R.id.chartExtras).setUsePercentValues(true)
        setupPieChart(requireView().findViewById(R.id.chartExtras), pieEntries, requireView().findViewById(R.id.chartExtrasLegend))

        // The marker is attached after setupPieChart, so it survives the clear() that
        // setupPieChart does when the chart already holds data.
        requireView().findViewById<PieChart>(R.id.chartExtras).setDrawMarkers(true)
        val marker = WormMarkerView(requireActivity())
        marker.setChartView(requireView().findViewById<PieChart>(R.id.chartExtras))
        requireView().findViewById<PieChart>(R.id.chartExtras).marker = marker
    }

    /**
     * Logging failures are caught and printed so analytics can never break a click handler. The
     * event name and id key depend on isGroundInsights, and a null id is logged as the text
     * "null".
     */
    fun logCardAction(carName: String?, action: String?) {
        try {
            if (isGroundInsights) {
                AnalyticsTracker.getInstance(activity).logEvent("ground_insights_card_action", "carName", carName,
                        "groundId", groundId.toString(), "actionType", action)
            } else {
                AnalyticsTracker.getInstance(activity).logEvent("tournament_insights_card_action", "carName", carName,
                        "tournamentId", tournamentId.toString(), "actionType", action)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logInsightsView(carName: String?) {
        try {
            if (isGroundInsights) {
                AnalyticsTracker.getInstance(activity).logEvent("ground_insights", "carName", carName,
                        "groundId", groundId.toString())
            } else {
                AnalyticsTracker.getInstance(activity).logEvent("tournament_insights", "carName", carName,
                        "tournamentId", tournamentId.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupPieChart(pieChart: PieChart?, entries: ArrayList<PieEntry>?, legendTableLayout: TableLayout?) {
        // The chart is cleared first so a repeated call does not draw over the previous data set.
        if (!pieChart!!.isEmpty) {
            pieChart.clear()
        }
        // With no entries the chart is left cleared and only the legend is emptied and hidden, so
        // an empty list gives a blank chart with no legend.
        if (entries!!.size > 0) {
            val dataSet = PieDataSet(entries,"")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f


            // The palette comes from ColorUtils as an array and is spread into the vararg setter.
            // Slices reuse it in order when there are more entries than colors.
            dataSet.setColors(*ColorUtils.getChartColor(activity))

            val data = PieData(dataSet)
            // The pattern prints whole numbers with grouping, so a 33.3 percent slice shows as 33.
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.dark_gray))
            data.setValueTypeface(typeface)
            pieChart.data = data

            // undo all highlights
            pieChart.highlightValues(null)

            pieChart.invalidate()

            // Both axes animate for 1500 ms. The legend is built after data is set, because it is
            // derived from the chart's current entries.
            pieChart.animateXY(1500, 1500)
            setCustomLegend(legendTableLayout, pieChart)
        } else {
            legendTableLayout!!.removeAllViews()
            legendTableLayout.visibility = View.GONE
        }
    }
}
