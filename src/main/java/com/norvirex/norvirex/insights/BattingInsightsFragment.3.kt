package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PartnershipBreakupData
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel

// This excerpt holds part 3 of the BattingInsightsFragment class: the click handlers for the
// statistics cards (share, info, video and filter actions) and the companion's touch helper.
// It uses these members, declared in the other parts:
//   fun populateInningsFilters()
//   fun setInsightsIconsVisible(visible: Boolean)
//   fun TextView.logCardAction(action: String)
//   fun requestStoragePermissionAndShare()
//   fun updateShareText()
//   val battingInsights: BattingInsights
//   var shareView: View
//   fun showToolTip(view: View, msg: String, autoHideDuration: Long)
//   fun showProNudge()
class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {

    var playerId: Int? = null

    var shareText: String? = null
    var shareTitle: String? = null
    var shareOrSave: Boolean? = null

    var selectedFilter = 0
    var filterData: ArrayList<FilterModel>? = null

    var yearByYearStats: YearByYearStatsModel? = null
    var topFivePartnershipData: TopFivePartnershipData? = null
    var partnershipBreakupData: PartnershipBreakupData? = null
    var isFirstLoad = true
    var userPro = false

    // Filter type keys handed to the filter dialogs; assigned on construction
    val currentFormFilterType: String
    val playingStyleFilterType: String
    val wagonWheelFilterType: String
    val typeOfRunsFilterType: String
    val outBetweenFilterType: String
    val yearByYearFilterType: String
    val outTypeFilterType: String

    var playingStyleFilter: Int? = null
    var wagonWheelFilter: Int? = null
    var typeOfRunsFilter: Int? = null
    var outBetweenFilter: Int? = null
    var currentFormFilter: Int? = null
    var outTypeFilter: Int? = null
    var average: Int? = null

    companion object {
        // Keeps the parent from intercepting touches on the view until the gesture ends
        fun disableTouchTheft(view: View) {
            // The parent is asked again on every event of the gesture, not only on down, so a
            // later re-enable by an ancestor is overridden each time.
            view.setOnTouchListener { touchedView, event ->
                touchedView.parent.requestDisallowInterceptTouchEvent(true)
                // Masking with ACTION_MASK strips the pointer index bits, so a multi-touch up
                // still matches ACTION_UP. ACTION_CANCEL is not checked, so a cancelled gesture
                // leaves interception disallowed until the next up.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    touchedView.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false leaves the event unconsumed, so the view's own handling, such as
                // chart dragging, still runs.
                false
            }
        }
    }

    private fun openViewAll(v: View) {
        val intent = Intent(activity, CurrentFormViewAllActivity::class.java)

        // These lookups assume the host activity is PlayerInsighsActivity, and the cast throws
        // under any other host.
        intent.putExtra("activity_title", (activity as PlayerInsighsActivity).playerInsights?.name)
        intent.putExtra("extra_type", CurrentFormType.BATTING_INSIGHTS)
        // The key "Conntent Id" is read by that exact spelling on the receiving side, so it must
        // not be corrected here alone.
        intent.putExtra("Conntent Id", playerId)
        intent.putExtra("extra_filter_value", (activity as PlayerInsighsActivity).filterValue)
        intent.putExtra("extra_filter_count", (activity as PlayerInsighsActivity).filterCount)
        startActivity(intent)
    }

    fun onYearByYearShareClick(view: View) {
        // Sharing is a pro-only action. Non-pro users get the nudge and no share state changes.
        if (!userPro) {
            showProNudge()
            return
        }

        // Every share handler sets shareOrSave to false before the permission request, since the
        // later share step reads it to choose between sharing and saving.
        shareOrSave = false
        // The insight icons are hidden before the card is captured so they stay out of the shared
        // image. Whatever runs after the share has to show them again.
        setInsightsIconsVisible(false)
        // shareView, shareText and shareTitle must all point at the same card before
        // updateShareText and the permission request run, because those read the fields set here.
        shareView = requireView().findViewById<CardView>(R.id.cardStatsYearByYear)
        // With no year-by-year data loaded, text and title stay null rather than throwing, unlike
        // the out-type and out-between handlers, which use !! on their config.
        shareText = yearByYearStats?.graphConfig?.shareText
        shareTitle = yearByYearStats?.graphConfig?.name
        updateShareText()

        requestStoragePermissionAndShare()
    }

    fun onPlayingStyleVideoClick(view: View) {
        // The video is opened only when a help video id is present. A missing playingStyle config
        // throws before the check.
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.playingStyle!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.playingStyle!!.helpVideo)
            // Playback always starts from zero seconds.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayingStyle).logCardAction("video")
        }
    }

    fun onYearByYearInfoClick(view: View) {
        // A null help text falls back to an empty string. The 0L duration is passed to showToolTip
        // as its auto-hide value.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoStatsYearByYear), yearByYearStats?.graphConfig?.helpText
                ?: "", 0L)
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvStatsYearByYear).logCardAction("info")
    }

    fun onPlayingStyleFilterClick(view: View) {
        // The filter list is rebuilt before it is put into the dialog arguments, so filterData is
        // current and non-null at the cast.
        populateInningsFilters()
        val fragment = FilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.playing_style))
        args.putString("filterType", playingStyleFilterType)
        args.putParcelableArrayList("filter_data", filterData as ArrayList<out Parcelable>)
        // playingStyleFilter must already be set, since a null here throws before the dialog is
        // shown.
        args.putInt("selectedFilter", playingStyleFilter!!);
        fragment.arguments = args
        fragment.isCancelable = true
        // The dialog returns its choice through the target fragment, this fragment, which
        // implements the filter callbacks.
        fragment.setTargetFragment(this, 0)

        fragment.show(activity!!.supportFragmentManager, "fragment_alert")
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvPlayingStyle).logCardAction("filter")
    }

    fun onTopFiveShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardTopFivePartnerShip)
        shareText = topFivePartnershipData?.graphConfig?.shareText
        shareTitle = topFivePartnershipData?.graphConfig?.name
        updateShareText()

        requestStoragePermissionAndShare()
    }

    fun onOutTypeShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOutType)
        shareText = battingInsights.insightsGraphConfigKt.outType!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.outType!!.name
        updateShareText()

        requestStoragePermissionAndShare()
    }

    fun onCurrentFormInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoCurrentForm), battingInsights.insightsGraphConfigKt.currentForm!!.helpText, 0L)
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvCurrentForm).logCardAction("info")
    }

    fun onOutTypeInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType), battingInsights.insightsGraphConfigKt.outType!!.helpText, 0L)
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvOutType).logCardAction("info")
    }

    fun onTopFiveInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoTopFivePartnerShip), topFivePartnershipData?.graphConfig?.helpText
                ?: "", 0L)
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvTopFivePartnerShip).logCardAction("info")
    }

    fun onOutTypeVideoClick(view: View) {
        if (!Utils.isEmptyString(battingInsights.insightsGraphConfigKt.outType!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.outType!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvOutType).logCardAction("video")
        }
    }

    fun onPartnershipShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardPartnershipBreakup)
        shareText = partnershipBreakupData?.graphConfig?.shareText
        shareTitle = partnershipBreakupData?.graphConfig?.name
        updateShareText()

        requestStoragePermissionAndShare()
    }

    fun onOutTypeFilterClick(view: View) {
        // Unlike the playing-style filter, the out-type filter is pro-only.
        if (!userPro) {
            showProNudge()
            return
        }

        populateInningsFilters()
        val fragment = OutBetweenFilterDialogFragmentKt.newInstance()
        fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val args = Bundle()
        args.putString("dialog_title", getString(R.string.out_type))
        args.putString("filterType", outTypeFilterType)
        args.putParcelableArrayList("filter_data", filterData as ArrayList<out Parcelable>)
        // The out-type graph rows travel with the dialog, so battingInsights.outTypeGraphData must
        // be loaded before this click.
        args.putParcelableArrayList("filter_data_list", battingInsights.outTypeGraphData!! as ArrayList<OutTypeGraph>)

        // Both outTypeFilter and average must be non-null. The dialog receives average under the
        // "selectedFilterBatId" key.
        args.putInt("selectedFilter", outTypeFilter!!)
        args.putInt("selectedFilterBatId", average!!)
        args.putString("filterExtraNote", getString(R.string.info_msg_for_bowling_style))
        fragment.arguments = args
        fragment.isCancelable = true
        fragment.setTargetFragment(this, 0)

        fragment.show(activity!!.supportFragmentManager, "fragment_alert")
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvOutType).logCardAction("filter")
    }

    fun onPartnershipInfoClick(view: View) {
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoPartnershipBreakup), partnershipBreakupData?.graphConfig?.helpText
                ?: "", 0L)
        requireView().findViewById<com.norvirex.android.view.TextView>(R.id.tvPartnershipBreakup).logCardAction("info")
    }

    fun onOutBetweenShareClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }

        shareOrSave = false
        setInsightsIconsVisible(false)
        shareView = requireView().findViewById<CardView>(R.id.cardOutBetween)
        shareText = battingInsights.insightsGraphConfigKt.outBetweenRuns!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.outBetweenRuns!!.name
        updateShareText()

        requestStoragePermissionAndShare()
    }
}
