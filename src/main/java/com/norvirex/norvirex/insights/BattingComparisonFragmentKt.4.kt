package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    /* ═══════════════════ DATA ═══════════════════ */
    var playerInsights: PlayerInsights? = null
    var player: Player? = null
    var battingComparison: BattingComparison? = null
    var typesOfRunsDataPlayerA: List<BatsmanTypeOfRunsGraph>? = null
    var typesOfRunsDataPlayerB: List<BatsmanTypeOfRunsGraph>? = null
    var graphPlayerA: BatsmanTypeOfRunsGraph? = BatsmanTypeOfRunsGraph()
    var graphPlayerB: BatsmanTypeOfRunsGraph? = BatsmanTypeOfRunsGraph()
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var wagonWheelDataPlayerA: List<WagonWheelDataItem>? = null
    var wagonWheelDataPlayerB: List<WagonWheelDataItem>? = null
    var typeface: Typeface? = null

    /* ═══════════════════ SHARING ═══════════════════ */
    var shareOrSave: Boolean? = false
    var shareText: String? = null
    var cardName: String? = null

    fun populatePlayingStyleChart(showPlayerA: Boolean, showPlayerB: Boolean) {

        // Both series are read before either flag is checked, so a null playingStyleGraphData
        // throws even when both players are hidden.
        val playerAData = battingComparison!!.playingStyleGraphData!!.playerA
        val playerBData = battingComparison!!.playingStyleGraphData!!.playerB

        // Clearing first drops the old series, so toggling a player off removes its line instead
        // of leaving the previous data drawn.
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()

                /*
                * set marker
                */
        val marker = WormMarkerView(context)
        marker.chartView = requireView().findViewById(R.id.chartPlayingStyle)
        requireView().findViewById<LineChart>(R.id.chartPlayingStyle).marker = marker

        val dataSets = ArrayList<ILineDataSet>()
        val entriesA = ArrayList<Entry>()
        val entriesB = ArrayList<Entry>()

        if (showPlayerA) {

            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerAName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in playerAData!!.indices) {
                // Entries are matched by position, not by ball count: index i of player A is shown
                // beside index i of player B, whatever balls each point stands for.
                var markerString = "${playerInsights!!.name} : ${Math.round(playerAData[i].cruns)}(${Math.round(playerAData[i].ball)})"
                // Player B's line is added only while B has a point at this index; past the end of
                // B's list the marker names player A alone.
                if (i < playerBData!!.size)
                    markerString += "\n${player!!.name} : ${Math.round(playerBData[i].cruns)}(${Math.round(playerBData[i].ball)})"

                // The x value is balls faced and the y value is cumulative runs; the marker text
                // rides along as the entry's data so the marker view can show both players at one
                // point.
                entriesA.add(Entry(playerAData[i].ball.toFloat(), playerAData[i].cruns.toFloat(), resources.getDrawable(R.drawable.chart_dots), markerString))
            }
            // An empty series is never added, so the chart below never gets a data set with no
            // entries.
            if (entriesA.size > 0)
                // Colour index 0 belongs to player A and index 1 to player B; parseColor throws on
                // a string it can't read, and the list must hold at least two colours once B is
                // drawn.
                dataSets.add(createLineDataSet(entriesA, playerInsights!!.name!!, Color.parseColor(battingComparison!!.playingStyleGraphData!!.graphConfig!!.color!![0])))
        } else {
            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerAName).setPaintFlags(0)
        }


        if (showPlayerB) {
            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerBName).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            for (i in playerBData!!.indices) {
                // Player A's line comes first so the marker reads the same order from either
                // series; when A has no point at this index the string starts empty.
                var markerString = if (i < playerAData!!.size) "${playerInsights!!.name} : ${Math.round(playerAData[i].cruns)}(${Math.round(playerAData[i].ball)})" else ""
                // The line break is added only when A's line is already there, so a B-only marker
                // has no leading blank line.
                markerString += "${if (!Utils.isEmptyString(markerString)) "\n" else ""}${player!!.name} : ${Math.round(playerBData[i].cruns)}(${Math.round(playerBData[i].ball)})"

                entriesB.add(Entry(playerBData[i].ball.toFloat(), playerBData[i].cruns.toFloat(), resources.getDrawable(R.drawable.chart_dots), markerString))
            }
            if (entriesB.size > 0)
                dataSets.add(createLineDataSet(entriesB, player!!.name!!, Color.parseColor(battingComparison!!.playingStyleGraphData!!.graphConfig!!.color!![1])))
        } else {
            requireView().findViewById<TextView>(R.id.tvPlayingStylePlayerBName).setPaintFlags(0)
        }

        // With both players hidden, or both lists empty, the chart is cleared rather than given an
        // empty LineData.
        if (dataSets.size > 0) {

            val data = LineData(dataSets)
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data = data
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).invalidate()
            (requireView().findViewById<LineChart>(R.id.chartPlayingStyle).data as LineData).setHighlightEnabled(true)
            // Both axes animate over 2000 ms, so the lines draw in from the origin each time a
            // player is toggled.
            requireView().findViewById<LineChart>(R.id.chartPlayingStyle).animateXY(2000, 2000)
        } else requireView().findViewById<LineChart>(R.id.chartPlayingStyle).clear()
    }




    /* ═══════════════════ SHARE & VISIBILITY HELPERS ═══════════════════ */

    fun setShareIconsVisible(visible: Boolean) {
        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingStats).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingStats).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOutType).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivSharePlayingStyle).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareCurrentForm).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingPosition).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivFilterBattingPosition).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenRuns).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenRuns).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareOutBetweenBalls).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingBadges).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBattingBadges).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoAwards).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareAwards).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareTypeOfRuns).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivFilterWagonWheel).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareWagonWheel).visibility = if (visible) View.VISIBLE else View.GONE

        requireView().findViewById<SquaredImageView>(R.id.ivInfoBatsmenVsBowling).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<SquaredImageView>(R.id.ivShareBatsmenVsBowling).visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun onBattingBadgesShareClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {

            // Every share handler follows the same order: reset shareOrSave, hide the icons, pick
            // the card, set the text and card name, build the link, then check storage permission.
            // The icons must be hidden before the card is captured, and the text and name must be
            // set before the link is built from them.
            battingComparisonFragmentKt.shareOrSave = false
            battingComparisonFragmentKt.setShareIconsVisible(false)
            battingComparisonFragmentKt.setShareView(battingComparisonFragmentKt.requireView().findViewById<CardView>(R.id.cardBattingBadges));
            battingComparisonFragmentKt.shareText = battingComparisonFragmentKt.battingComparison!!.badgesData!!.graphConfig!!.helpText
            battingComparisonFragmentKt.cardName = battingComparisonFragmentKt.battingComparison!!.badgesData!!.graphConfig!!.name
            battingComparisonFragmentKt.buildShareLink();

            battingComparisonFragmentKt.checkStoragePermissionAndShare()
        }

        @JvmStatic
        fun onBattingBadgesVideoClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            // The badges card plays the statistics card's help video, not a badges video; nothing
            // opens when that id is empty.
            if (!Utils.isEmptyString(battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val i = Intent(battingComparisonFragmentKt.activity, VideoYouTubePlayerActivity::class.java)
                i.putExtra("extra_video_id", battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                // Playback starts at second 0.
                i.putExtra("video_seek_seconds", 0)
                battingComparisonFragmentKt.startActivity(i)
                battingComparisonFragmentKt.logCardAction(battingComparisonFragmentKt.requireView().findViewById<TextView>(R.id.tvBattingBadges), "video")
            }
        }

        @JvmStatic
        fun onAwardsInfoClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            // Tooltip text comes from the awards config; the non-null assertion throws if that
            // config has no help text.
            battingComparisonFragmentKt.showToolTip(battingComparisonFragmentKt.requireView().findViewById<SquaredImageView>(R.id.ivInfoAwards), battingComparisonFragmentKt.battingComparison!!.awardsDetails!!.graphConfig!!.helpText!!, 0)
            battingComparisonFragmentKt.logCardAction(battingComparisonFragmentKt.requireView().findViewById(R.id.tvAwards), "info")
        }

        @JvmStatic
        fun onAwardsShareClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            battingComparisonFragmentKt.shareOrSave = false
            battingComparisonFragmentKt.setShareIconsVisible(false)
            battingComparisonFragmentKt.setShareView(battingComparisonFragmentKt.requireView().findViewById<CardView>(R.id.cardAwards));
            battingComparisonFragmentKt.shareText = battingComparisonFragmentKt.battingComparison!!.awardsDetails!!.graphConfig!!.helpText
            battingComparisonFragmentKt.cardName = battingComparisonFragmentKt.battingComparison!!.awardsDetails!!.graphConfig!!.name
            battingComparisonFragmentKt.buildShareLink();

            battingComparisonFragmentKt.checkStoragePermissionAndShare()
        }

        @JvmStatic
        fun onAwardsVideoClick(bcf: BattingComparisonFragmentKt, view: View) {
            // Like the badges card, the awards card opens the statistics card's help video.
            if (!Utils.isEmptyString(bcf.battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
                val i = Intent(bcf.activity, VideoYouTubePlayerActivity::class.java)
                i.putExtra("extra_video_id", bcf.battingComparison!!.statistics!!.graphConfig!!.helpVideo)
                i.putExtra("video_seek_seconds", 0)
                bcf.startActivity(i)
                bcf.logCardAction(bcf.requireView().findViewById(R.id.tvAwards), "video")
            }
        }

        @JvmStatic
        fun onTypesOfRunsInfoClick(bcf: BattingComparisonFragmentKt, view: View) {
            bcf.showToolTip(bcf.requireView().findViewById<SquaredImageView>(R.id.ivInfoTypeOfRuns), bcf.battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText!!, 0)
            bcf.logCardAction(bcf.requireView().findViewById(R.id.tvTypesOfRuns), "info")
        }

        @JvmStatic
        fun onTypesOfRunsShareClick(bcf: BattingComparisonFragmentKt, view: View) {
            bcf.shareOrSave = false
            bcf.setShareIconsVisible(false)
            bcf.setShareView(bcf.requireView().findViewById<CardView>(R.id.cardTypeOfRuns));
            // The help text shown by the info icon is reused as the share caption for this card.
            bcf.shareText = bcf.battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.helpText
            bcf.cardName = bcf.battingComparison!!.typesOfRunsGraphData!!.graphConfig!!.name
            bcf.buildShareLink();
            bcf.checkStoragePermissionAndShare()
        }

        /* ═══════════════════════════════════════════════════════
             CLICK HANDLERS — Batting Stats Card
             ═══════════════════════════════════════════════════════ */

        @JvmStatic
        fun onBattingStatsShareClick(battingComparisonFragmentKt: BattingComparisonFragmentKt, view: View) {
            battingComparisonFragmentKt.shareOrSave = false
            battingComparisonFragmentKt.setShareIconsVisible(false)
            battingComparisonFragmentKt.setShareView(battingComparisonFragmentKt.requireView().findViewById<CardView>(R.id.cardBattingStats));
            // Statistics is also the source of the help video for the badges and awards cards, so
            // a missing statistics config breaks those video buttons as well.
            battingComparisonFragmentKt.shareText = battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.helpText
            battingComparisonFragmentKt.cardName = battingComparisonFragmentKt.battingComparison!!.statistics!!.graphConfig!!.name
            battingComparisonFragmentKt.buildShareLink();
            battingComparisonFragmentKt. checkStoragePermissionAndShare()
        }

    }
}
