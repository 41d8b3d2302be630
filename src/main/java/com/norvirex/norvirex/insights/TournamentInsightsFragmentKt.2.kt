package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TournamentInsights
import com.google.gson.Gson
import java.util.ArrayList

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    var typeface: Typeface? = null
    val filterType: String = ""
    var tournamentInsights: TournamentInsights? = null
    var filterModels: ArrayList<FilterModel>? = null

    var performanceAgainstBowlingType: PerformanceAgainstBowlingTypeModel? = null

    var selectedFilter: Int? = null

    lateinit var title: String
    var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    var ballWiseBoundary: BallWiseBoundaryModel? = null
    var groundId: Int? = null
    var groundName: String? = null
    var gson: Gson? = Gson()
    var dateFilter: String? = null
    var filterName: String? = null
    var infoImageView: SquaredImageView? = null
    var shareText: String? = null
    var chartTitle: String? = null



    private fun onScoreOnGroundInfoClick(view: View?) {
        // requireView() throws if the fragment's view has been destroyed, so click handlers must
        // not run after onDestroyView.
        val infoImage = requireView().findViewById<View>(R.id.ivInfoScoreOnGround) as SquaredImageView
        // The !! chain throws if insights, the card, or its graphConfig is missing, so this
        // handler is only usable after the data has loaded.
        val helpText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpText
        // The final 0 is passed through unchanged to showToolTip for every card.
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.scoreOnGround?.graphConfig?.name, "info")
    }


    private fun onScoreOnGroundVideoClick(view: View?) {
        // The player opens only when a help video id is present; an empty or null id makes the
        // click do nothing and logs nothing.
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            // A seek of 0 plays the help video from its start.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.winningCounts?.graphConfig?.name, "video")
        }
    }

    private fun highlightsInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoHighlights) as SquaredImageView
        val helpText = tournamentInsights!!.highlights!!.graphConfig!!.helpText
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.highlights?.graphConfig?.name, "info")
    }

    private fun highlightsShareClick(view: View?) {
        // Info icons are hidden before the card is handed to setShareView, so they stay out of the
        // shared image.
        setInfoIconsVisibility(false)
        val highlightsCardView = requireView().findViewById<View>(R.id.cardHighlights) as CardView
        setShareView(highlightsCardView)

        // shareText and chartTitle are fields, not locals, because appendDeepLinkToShareText() and
        // checkPermissionAndShare() read them after this method assigns them.
        shareText = tournamentInsights!!.highlights!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.highlights!!.graphConfig!!.name

        // The deep link is appended only after shareText is set for this card; calling it earlier
        // would append to the previous card's text.
        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    private fun highlightsVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.highlights?.graphConfig?.name, "video")
        }
    }

    private fun typeOfWicketsInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoTypeOfWickets) as SquaredImageView
        val helpText = tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpText
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.typesOfWickets?.graphConfig?.name, "info")
    }

    private fun typeOfWicketsShareClick(view: View?) {
        setInfoIconsVisibility(false)
        val typeOfWicketsCardView = requireView().findViewById<View>(R.id.cardTypeOfWickets) as CardView
        setShareView(typeOfWicketsCardView)

        shareText = tournamentInsights!!.typesOfWickets!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.typesOfWickets!!.graphConfig!!.name

        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    private fun typeOfWicketsVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.typesOfWickets?.graphConfig?.name, "video")
        }
    }



    private fun paceVsSpinInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoTypeOfWicketsPaceVsSpin) as SquaredImageView
        // Unlike the other cards, a missing pace-vs-spin config does not throw here; the tooltip
        // falls back to an empty help text.
        val helpText = performanceAgainstBowlingType?.graphConfig?.helpText ?: ""
        showToolTip(infoImage, helpText, 0)
        logCardAction(performanceAgainstBowlingType?.graphConfig?.name, "info")
    }

    private fun paceVsSpinShareClick(view: View?) {
        setInfoIconsVisibility(false)
        val typeOfWicketsCardView = requireView().findViewById<View>(R.id.cardTypeOfWicketsPaceVsSpin) as CardView
        setShareView(typeOfWicketsCardView)

        // These may be null when performanceAgainstBowlingType has not loaded, and both null
        // values are passed on to the share steps.
        shareText = performanceAgainstBowlingType?.graphConfig?.shareText
        chartTitle = performanceAgainstBowlingType?.graphConfig?.name

        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }

    private fun paceVsSpinVideoClick(view: View?) {
        if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(tournamentInsights?.typesOfWickets?.graphConfig?.name, "video")
        }
    }

    private fun onFilterClick(view: View?) {
        // Rebuilds the filter list before every dialog opening, so the dialog receives current
        // options rather than a list from an earlier click.
        initFilters()
        val filterDialog = FilterDialogFragmentKt.newInstance()
        filterDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.type_of_wicket))
        // filterType is a val fixed to an empty string, so the dialog always receives "".
        args.putString("filterType", filterType)
        // This cast throws if filterModels is still null, so initFilters() must run first;
        // selectedFilter!! likewise throws when no filter has been chosen.
        args.putParcelableArrayList("filter_data", filterModels as ArrayList<out Parcelable>)
        args.putInt("selectedFilter", selectedFilter!!)
        args.putString("filterExtraNote", getString(R.string.info_msg_for_lhb_rhb))
        filterDialog.arguments = args
        // Setting isCancelable to true lets a back press or an outside tap close the dialog
        // without applying a filter.
        filterDialog.isCancelable = true
        val fm = childFragmentManager
        // The dialog is attached to childFragmentManager, which ties its lifetime to this
        // fragment.
        filterDialog.show(fm, "fragment_alert")
        logCardAction(tournamentInsights?.typesOfWickets?.graphConfig?.name, "filter")
    }


    private fun onLastMatchesInfoClick(view: View?) {
        val infoImage = requireView().findViewById<View>(R.id.ivInfoLastMatches) as SquaredImageView
        val helpText = tournamentInsights!!.lastMatches!!.graphConfig!!.helpText
        showToolTip(infoImage, helpText, 0)
        logCardAction(tournamentInsights?.lastMatches?.graphConfig?.name, "info")
    }

    private fun onLastMatchesShareClick(view: View?) {
        setInfoIconsVisibility(false)
        val lastMatchesCardView = requireView().findViewById<View>(R.id.cardLastMatches) as CardView
        setShareView(lastMatchesCardView)

        shareText = tournamentInsights!!.lastMatches!!.graphConfig!!.shareText
        chartTitle = tournamentInsights!!.lastMatches!!.graphConfig!!.name

        appendDeepLinkToShareText()
        checkPermissionAndShare()
    }


}
