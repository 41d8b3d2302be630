package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.FilterPlayerProfile
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.VelriLin
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import java.util.ArrayList

class VelriLinFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    private var insightsAdapter: InsightsAdapter? = null
    private var graphVisible: Boolean? = true

    private var filterSeason: String? = null
    private var filterName: String? = null
    private var filterCode: String? = null
    private var filterDescription: String? = null
    private var associationId:String?=null
    private var associationYearId:String?=null

    private var shareText: String? = null
    private var carName: String? = null
    private val filterPlayerProfiles: ArrayList<FilterPlayerProfile> = ArrayList()
    private var selectedFilters: ArrayList<FilterModel> = ArrayList()
    private var appliedFilters: ArrayList<FilterModel> = arrayListOf()
    private var team: Team? = null
    private var velriLin: VelriLin? = null

    fun shareTossInsights(v: View) {
        // Share flow order: graphVisible is cleared and the share layout toggled off before
        // setShareView picks the card, then shareText and carName are set before shareVelriLin
        // and the permission-checked share run, which may read them.
        graphVisible = false
        toggleShareLayout(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTossInsights))
        // The chain of !! throws a NullPointerException if the insights, the graph config or the
        // toss section has not been loaded, so this handler assumes velriLin is populated.
        shareText = velriLin!!.insightsGraphConfigKt!!.tossInsights!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.tossInsights!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    fun playTopBatsmenVideo(v: View) {
        // The ?. calls do not guard this line: the !! on topBatsmans throws when velriLin, the
        // config or topBatsmans is null, rather than skipping the video.
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.topBatsmans!!.helpVideo)
            // The player starts from 0 seconds for every help video.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            // The action is logged only when a video was actually launched, never when helpVideo
            // is empty.
            logCardAction(velriLin?.insightsGraphConfigKt?.topBatsmans?.name, "video")
        }
    }

    fun playTopBowlersVideo(v: View) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.topBowlers!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.topBowlers?.name, "video")
        }
    }

    fun playPlayerOfTheMatchVideo(v: View) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.playerOfTheMatch!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.playerOfTheMatch?.name, "video")
        }
    }

    fun playStatisticsVideo(v: View) {
        if (!Utils.isEmptyString(velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", velriLin?.insightsGraphConfigKt?.statistics!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(velriLin?.insightsGraphConfigKt?.statistics?.name, "video")
        }
    }

    fun showTossInsightsInfo(v: View) {
        // The tooltip anchors to the info icon inside this card; the trailing 0 is passed
        // unchanged to showToolTip.
        showToolTip(
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTossInsights),
            velriLin!!.insightsGraphConfigKt!!.tossInsights!!.helpText,
            0
        )
        // Logging uses ?. so a null name is passed through, while the tooltip above already
        // required tossInsights to be non-null via !!.
        logCardAction(velriLin?.insightsGraphConfigKt?.tossInsights?.name, "info")
    }

    fun shareTeamCombination(v: View) {
        graphVisible = false
        toggleShareLayout(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTeamCombination))
        shareText = velriLin!!.insightsGraphConfigKt!!.players!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.players!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    fun showTeamCombinationInfo(v: View) {
        showToolTip(
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamCombination),
            velriLin!!.insightsGraphConfigKt!!.players!!.helpText,
            0
        )
        logCardAction(velriLin?.insightsGraphConfigKt?.players?.name, "info")
    }

    fun showOverallInsightsInfo(v: View) {
        showToolTip(
            requireView().findViewById<SquaredImageView>(R.id.ivInfoTeamOverAllInsights),
            velriLin!!.insightsGraphConfigKt!!.overallInsights!!.helpText,
            0
        )
        logCardAction(velriLin?.insightsGraphConfigKt?.overallInsights?.name, "info")
    }

    fun shareOverallInsights(v: View) {
        graphVisible = false
        toggleShareLayout(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTeamOverAllInsighs))
        shareText = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.shareText
        carName = velriLin!!.insightsGraphConfigKt!!.overallInsights!!.name
        shareVelriLin()
        shareWithPermissionCheck()
    }

    private fun clearStatesList() {
        // The adapter's rows are emptied and the recycled view pool cleared so no stale stat views
        // are reused once new data is bound.
        if (insightsAdapter != null) {
            insightsAdapter!!.setNewData(ArrayList())
            insightsAdapter!!.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvStates)!!.recycledViewPool.clear()
        }
        // The adapter is nulled even when it was already null, so loadVelriLin always starts
        // without one.
        insightsAdapter = null
        loadVelriLin()
    }

    // Animates every chart that is currently visible and logs its card name
    private fun animateCharts() {
        val scrollBounds = Rect()
        val nestedScrollView = requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
        // getHitRect fills scrollBounds with the scroll view's frame in its parent's coordinates,
        // but scrollBounds is never read again; each chart's visibility is decided by
        // revealWhenVisible alone.
        nestedScrollView!!.getHitRect(scrollBounds)
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartRunsGiven))) {
            // Each chart that passes the check animates both axes over 2000 ms and logs its card
            // name; any number of the five can fire in one call, and none may fire.
            requireView().findViewById<BarChart>(R.id.chartRunsGiven)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.teamRunsGivenGraph?.name)
        }
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartRunsScored))) {
            requireView().findViewById<BarChart>(R.id.chartRunsScored)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name)
        }
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsGiven)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.typesOfRunsGivenGraphData?.name)
        }
        if (revealWhenVisible(requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored))) {
            requireView().findViewById<BarChart>(R.id.chartTypesOfRunsScored)!!
                .animateXY(2000, 2000)
            // This branch animates chartTypesOfRunsScored but logs the name from
            // teamRunsScoredGraph, the same name logged for chartRunsScored, so both charts record
            // under one card name.
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.teamRunsScoredGraph?.name)
        }
        if (revealWhenVisible(requireView().findViewById<PieChart>(R.id.chartExtras))) {
            requireView().findViewById<PieChart>(R.id.chartExtras)!!
                .animateXY(2000, 2000)
            logCarNameEvent(velriLin?.insightsGraphConfigKt?.extras?.name)
        }
    }

}
