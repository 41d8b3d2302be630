package com.norvirex.norvirex.insights

import android.Manifest
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.WagonWheelImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BattingComparison
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerInsights

/**
 * Each handler here is wired to a view click and reads views through requireView(), so they must
 * only run while the fragment's view exists.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Holds the comparison data; most handlers assert it and its graph sections with !!, so a tap
     * before it is loaded throws.
     */
    var battingComparison:BattingComparison?=null

    var inningFilter:Int=0
    var shareOrSave:Boolean?=false
    var isSharing:Boolean=false
    var cardName: String?=null
    var batsmenVsBowlingTitle: String?=null
    var compareTitle: String?=null
    var opponentName: String?=null
    var battingStatsName: String?=null
    var battingStatsHelpText: String?=null
    var ballType: String?=null
    var playerId: Int? =null

    var filterList: ArrayList<FilterModel>?=null
    var filterMatchFormat: String?=null
    var dateFilter: String?=null
    var filterOpponentId: String?=null
    var filterToDate: String?=null
    var shareText:String?=null
    var helpIcon: SquaredImageView?=null

    var playerInsights: PlayerInsights? = null
    var ballWiseBoundaryMatchData:BallWiseBoundaryMatchModel?=null

    /**
     * Always empty, so the wagon wheel filter dialog is opened with an empty filter type.
     */
    val wagonWheelFilterType=""

    fun onOutBetweenBallsPlayerAClick(view:View) {
        // An underlined name marks the player as selected in the out-between-balls chart
        if(requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerAName).paintFlags==0){
                // Selecting player A redraws with both series enabled; any other paint flag on the
                // name would send the tap to the unselect branch instead.
                bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, true, true, R.string.out_between_balls_marker)
                requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerAName).paintFlags= Paint.UNDERLINE_TEXT_FLAG
        }
        else{
            // Unselecting player A redraws with A hidden and B still shown, then clears the
            // underline so the next tap selects A again.
            bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, false, true, R.string.out_between_balls_marker)
            requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerAName).paintFlags= 0
        }
    }



    fun onOutBetweenBallsPlayerBClick(view:View){

            // Same toggle as player A: a name with no paint flags counts as unselected, so this
            // tap selects B and underlines it.
            if(requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerBName).paintFlags==0){
                bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, true, true, R.string.out_between_balls_marker)
                requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerBName).paintFlags= Paint.UNDERLINE_TEXT_FLAG
            }
            else{
                // Unselecting player B redraws with A still shown and B hidden; the other flag
                // stays true here, so both names must be tapped to hide both series.
                bindOutBetweenChart(requireView().findViewById(R.id.chartOutBetweenBalls), requireView().findViewById(R.id.ivArrowOutBetweenBalls), battingComparison!!.outBetweenBallsGraphData!!.data, true, false, R.string.out_between_balls_marker)
                requireView().findViewById<TextView>(R.id.tvOutBetweenBallsPlayerBName).paintFlags= 0
            }
    }

    fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                // Cancelling the permission dialog restores the share controls hidden when the
                // share began.
                setShareVisible(true)
            }
        }
    }

    fun onWagonWheelShareClick(view: View) {

        // Sharing, not saving; the shared flow reads this flag together with isSharing to choose
        // what to do with the captured view.
        shareOrSave = false
        isSharing = true
        // Share controls are hidden before the view is captured so they do not appear in the
        // shared image, and are restored later.
        setShareVisible(false)

        // Only player A's ground image is captured, although the share text names both players.
        val shareView = requireView().findViewById<View>(R.id.rawWagonWheelPlayerA).findViewById<WagonWheelImageView>(R.id.ivGround)
        setShareView(shareView)
        shareText =
            getString(R.string.share_batting_wagon_wheel, playerInsights!!.name + " and " + opponentName)
        buildShareLink()
        checkStoragePermissionAndShare()


    }

    fun onWagonWheelVideoClick(view: View){

        // The video flow is skipped when no help video is set, and no card action is logged in
        // that case.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            // Playback starts from the beginning of the video.
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)

            logCardAction(requireView().findViewById(R.id.tvWagonWheel), "video")
        }
    }

    fun onWagonWheelInfoClick(view: View){

        // Guests have no user id to compare, so they always get the wording about another player.
        if (NorviRex.getInstance().isLoggedOut) {
            showToolTip(
                requireView().findViewById<SquaredImageView>(
                    R.id.ivInfoWagonWheel
                ), getString(
                    R.string.help_playing_style_other, (activity as PlayerInsighsActivity).playerInsights.name, (activity as PlayerInsighsActivity).playerInsights.name
                ), 0
            )
        } else {
            val loginUser = NorviRex.getInstance().currentUser.userId
            // The self-help text is shown only when the viewed player id is known and equals the
            // logged-in user's id.
            if (playerId != null && loginUser == playerId) {
                showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel), getString(R.string.help_playing_style_self), 0)
            } else {
                showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoWagonWheel), getString(R.string.help_playing_style_other, (activity as PlayerInsighsActivity).playerInsights.name, (activity as PlayerInsighsActivity).playerInsights.name), 0)
            }
        }

        logCardAction(requireView().findViewById(R.id.tvWagonWheel), "info")
    }

    fun onWagonWheelFilterClick(view: View) {
        // Innings filters are rebuilt before filterList is read below, so the dialog gets current
        // options.
        buildInningsFilters()
        val dialogFragment: FilterDialogFragmentKt = FilterDialogFragmentKt.newInstance()
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString("dialog_title", getString(R.string.title_wagon_wheel))
        bundle.putString("filterType", wagonWheelFilterType)
        // An unchecked cast; a null filterList still gets stored in the bundle as a null list.
        bundle.putParcelableArrayList("filter_data", filterList as ArrayList<out Parcelable>)
        // Passes the current innings filter so the dialog can mark it as selected.
        bundle.putInt("selectedFilter", inningFilter)
        dialogFragment.arguments = bundle
        dialogFragment.isCancelable = true
        dialogFragment.show(childFragmentManager, "fragment_alert")

        logCardAction(requireView().findViewById(R.id.tvWagonWheel), "filter")
    }


    fun onBatsmenVsBowlingInfoClick(view: View)
    {
        // Falls back to an empty tooltip when the boundary data or its config has not loaded.
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoBatsmenVsBowling), ballWiseBoundaryMatchData?.graphConfig?.helpText ?: "", 0)
        logCardAction(requireView().findViewById(R.id.tvBatsmenVsBowlingTitle), "info")
    }

    fun onBatsmenVsBowlingShareClick(view: View){
        shareOrSave = false
        setShareVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardBatsmenVsBowling))
        // Share text and card name may be null here, unlike the out-type share, which asserts its
        // data instead.
        shareText = ballWiseBoundaryMatchData?.graphConfig?.helpText
        cardName = ballWiseBoundaryMatchData?.graphConfig?.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    fun onOutTypeInfoClick(view: View){
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoOutType), battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvOutType), "info")
    }

    fun onBatsmenVsBowlingVideoClick(view: View){

        // This video button reads the help video from the statistics config, the same source the
        // wagon wheel card uses.
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvBatsmenVsBowlingTitle), "video")
        }

    }

    fun onOutTypeShareClick(view: View){
        shareOrSave = false
        setShareVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardOutType))
        shareText = battingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
        cardName = battingComparison!!.outTypeGraphData!!.graphConfig!!.name
        buildShareLink()
        checkStoragePermissionAndShare()
    }

    fun onOutTypeVideoClick(view: View){
        if (!Utils.isEmptyString(battingComparison!!.statistics!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", battingComparison!!.statistics!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(requireView().findViewById(R.id.tvOutType), "video")
        }
    }

    fun onPlayingStyleInfoClick(view: View){
        showToolTip(requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle), battingComparison!!.playingStyleGraphData!!.graphConfig!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvPlayingStyle), "info")
    }


}
