package com.norvirex.norvirex.insights

import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BatsmanTypeOfRunsGraph
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutBetweenGraph
import com.norvirex.norvirex.model.PartnershipBreakupData
import com.norvirex.norvirex.model.PlayingPositionGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel

class BattingInsightsFragment : Fragment(), InsightsFilter, Tooltip.Callback, AnalysisFilterPlayer, View.OnClickListener {
    private var titleValues: MutableList<TitleValueModel>? = null
    private var shareText: String? = null
    private var shareTitle: String? = null
    private var insightsAdapter: InsightsAdapter?=null

    //Filter Variables
    private var filterData: ArrayList<FilterModel>? = null
    private var playingPositionGroups: ArrayList<List<PlayingPositionGraph>>? = null
    private var ballWiseBoundaryData: BallWiseBoundaryModel? = null

    // Filter Key variable
    private var filterKeys: ArrayList<HashMap<String, String>>? = null
    private var battingFilterData: ArrayList<FilterModel>? = null
    private var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
    private var batsmanTypeOfRunsGraph: BatsmanTypeOfRunsGraph? = null
    private var ballWiseBoundaries: BallWiseBoundaryModel? = null
    private var yearByYearStats: YearByYearStatsModel? = null
    private var graphConfig: GraphConfig? = null
    private var topFivePartnershipData: TopFivePartnershipData? = null
    private var partnershipBreakupData: PartnershipBreakupData? = null
    private var lastMatchesAdapter: LastMatchesAdapter? = null

    private var filterMatchFormat: String? = null
    private lateinit var filterOutBetweenBalls: String
    private var filterNames: ArrayList<String>? = null
    private var shareOrSave: Boolean? = null
    private var inning : Int? = null
    private var ballsFaced : Int? = null
    private var userPro = false

    private fun playCurrentFormVideo(view: View) {
        // The video starts at second zero. The card action is logged only when a help video
        // exists.
        val help = battingInsights.insightsGraphConfigKt.currentForm!!.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.currentForm!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvCurrentForm), "video")
        }
    }

    private fun onOutBetweenBallsCardClick(view: View) {
        // Non-pro users only see the upgrade nudge and return early, so no share state is changed.
        if (!userPro) {
            showProNudge()
            return
        }
        // Every share path resets shareOrSave to false and hides the insight icons before choosing
        // the card. This keeps the card clean in the captured image. shareText and shareTitle must
        // be set before updateShareText, which reads them.
        shareOrSave = false
        setInsightsIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardOutBetweenBalls))

        shareText = battingInsights.insightsGraphConfigKt.outBetweenBalls!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.outBetweenBalls!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }

    /**
     * Chooses which graph loads from the checked button rather than from the i parameter. Both
     * ball-wise radio groups map their first, second and third buttons to boundary percentage, out
     * percentage and dot ball, in that order.
     */
    fun onBallWiseOutPercentageChanged(radioGroup: RadioGroup, i: Int) {
        when (radioGroup.checkedRadioButtonId) {
            com.norvirex.zimbabwecricket.R.id.radioBallWiseOutPercentageOne -> loadBallWiseBoundaryPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseOutPercentageTwo -> loadBallWiseOutPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseOutPercentageThree -> loadBallWiseDotBall()
        }
    }

    private fun showOutBetweenBallsInfo(view: View) {
        val view = requireView().findViewById<SquaredImageView>(R.id.ivInfoOutBetweenBalls)
        showToolTip(view, battingInsights.insightsGraphConfigKt.outBetweenBalls!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvOutBetweenBalls), "info")
    }

    fun onBallWiseDotBallChanged(radioGroup: RadioGroup, i: Int) {
        when (radioGroup.checkedRadioButtonId) {
            com.norvirex.zimbabwecricket.R.id.radioBallWiseDotBallOne -> loadBallWiseBoundaryPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseDotBallTwo -> loadBallWiseOutPercentage()
            com.norvirex.zimbabwecricket.R.id.radioBallWiseDotBallThree -> loadBallWiseDotBall()
        }
    }

    private fun playOutBetweenBallsVideo(view: View) {
        // Uses safe calls here, while the other video handlers force-unwrap their config. A
        // missing outBetweenBalls config therefore gives a null help value, and the empty-string
        // check skips the launch.
        val help = battingInsights.insightsGraphConfigKt.outBetweenBalls?.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.outBetweenBalls?.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvOutBetweenBalls), "video")
        }
    }

    /**
     * This card has no pro check, unlike the other share handlers, so any user can share it.
     */
    private fun onPlayingStyleCardClick(view: View) {
        shareOrSave = false
        setInsightsIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardplayingStyle))
        shareText = battingInsights.insightsGraphConfigKt.playingStyle!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.playingStyle!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }

    private fun showOutBetweenBallsFilter(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        populateInningsFilters()
        val newFragment: OutBetweenFilterDialogFragmentKt = OutBetweenFilterDialogFragmentKt.newInstance()
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        val bundle = Bundle()
        bundle.putString(
            "dialog_title", getString(R.string.out_between_balls)
        )
        bundle.putString("filterType", filterOutBetweenBalls)
        // The filter lists are passed as parcelable lists. These casts throw if filterData or
        // outBetweenBallsGraphDataFilter is null or holds the wrong element type.
        bundle.putParcelableArrayList("filter_data", filterData as ArrayList<out Parcelable>)
        bundle.putParcelableArrayList("filter_data_list", battingInsights.outBetweenBallsGraphDataFilter!! as ArrayList<OutBetweenGraph>)
        // inning and ballsFaced are force-unwrapped. populateInningsFilters is called first in
        // this method, so it must leave both non-null before the dialog is built.
        bundle.putInt("selectedFilter", inning!!)
        bundle.putInt("selectedFilterBatId", ballsFaced!!)
        bundle.putString("filterExtraNote", getString(R.string.info_msg_for_bowling_style))

        newFragment.setArguments(bundle)
        newFragment.isCancelable = true
        // Sets this fragment as the dialog's target, so the dialog can return its selection to
        // this fragment when it closes.
        newFragment.setTargetFragment(this, 0)
        // The dialog is shown on the activity's fragment manager, so it throws if the fragment is
        // not attached.
        newFragment.show(activity!!.supportFragmentManager, "fragment_alert")
        logCardAction(requireView().findViewById(R.id.tvOutBetweenBalls), "filter")
    }


    private fun showPlayingStyleInfo(view: View) {
        val view = requireView().findViewById<SquaredImageView>(R.id.ivInfoPlayingStyle)
        showToolTip(view, battingInsights.insightsGraphConfigKt.playingStyle!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvPlayingStyle), "info")
    }

    private fun onBattingPositionCardClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardBattingPosition))
        shareText = battingInsights.insightsGraphConfigKt.battingPosition!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.battingPosition!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }

    private fun showBattingPositionInfo(view: View) {
        val view = requireView().findViewById<SquaredImageView>(R.id.ivInfoBattingPosition)
        showToolTip(view, battingInsights.insightsGraphConfigKt.battingPosition!!.helpText, 0)
        logCardAction(requireView().findViewById(R.id.tvBattingPosition), "info")
    }

    private fun scrollToView(view: View, duration: Long) {
        // Scrolls the NestedScrollView so that the view's top offset becomes scrollY. view.top is
        // measured relative to the view's own parent, so this lines up only when that parent is
        // the scroll view's content.
        val scrollY = ViewPropertyObjectAnimator.animate(requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)).scrollY(view.top).get()
        val animatorSet = AnimatorSet()
        animatorSet.play(scrollY)
        animatorSet.duration = duration
        animatorSet.start()
    }

    private fun playBattingPositionVideo(view: View) {
        val help = battingInsights.insightsGraphConfigKt.battingPosition!!.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.battingPosition!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvBattingPosition), "video")
        }
    }

    private fun onStatsCardClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardStats))
        shareText = battingInsights.insightsGraphConfigKt.statistics!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.statistics!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }

    private fun playStatsVideo(view: View) {
        val help = battingInsights.insightsGraphConfigKt.statistics!!.helpVideo
        if (!Utils.isEmptyString(help)) {
            val i = Intent(activity, VideoYouTubePlayerActivity::class.java)
            i.putExtra("extra_video_id", battingInsights.insightsGraphConfigKt.statistics!!.helpVideo)
            i.putExtra("video_seek_seconds", 0)
            startActivity(i)
            logCardAction(requireView().findViewById(R.id.tvStats), "video")
        }
    }

    /**
     * Clears the adapter's rows and the RecyclerView's recycled pool before dropping the adapter.
     * This keeps no stale view holders from the previous data once new insights load. The adapter
     * is then set to null so loadBattingInsights can build a fresh one.
     */
    private fun resetAdapters() {
        if (insightsAdapter != null) {
            insightsAdapter!!.setNewData(ArrayList())
            insightsAdapter!!.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.rvStates)!!.recycledViewPool.clear()
        }
        insightsAdapter = null
        titleValues?.clear()
        // This must run after the adapter and titleValues are cleared, or new results would be
        // added on top of the old ones.
        loadBattingInsights()
    }

    private fun onTypeOfRunsCardClick(view: View) {
        if (!userPro) {
            showProNudge()
            return
        }
        shareOrSave = false
        setInsightsIconsVisible(false)
        setShareView(requireView().findViewById<CardView>(R.id.cardTypeOfRuns))
        shareText = battingInsights.insightsGraphConfigKt.typesOfRuns!!.shareText
        shareTitle = battingInsights.insightsGraphConfigKt.typesOfRuns!!.name

        updateShareText()
        requestStoragePermissionAndShare()
    }

    /**
     * Re-runs the share flow with shareOrSave set to false, without changing the selected card or
     * the share text.
     */
    private fun resetSelection(view: View) {
        shareOrSave = false
        requestStoragePermissionAndShare()
    }

    companion object {
        @JvmStatic
        fun handleTouchTheft(view: View, event: MotionEvent): Boolean {
            // Stops every ancestor from intercepting this gesture, so an inner scrollable such as
            // a chart or list keeps the drag instead of the enclosing NestedScrollView taking it.
            // Without this, vertical movement inside the child would scroll the whole page.
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Interception is handed back to the parent only on ACTION_UP. A cancelled gesture
            // (ACTION_CANCEL) does not reach this branch, so the disallow flag stays set until the
            // next touch sequence resets it.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Return false so the view itself still handles the touch event normally.
            return false
        }

        @JvmStatic
        fun disableTouchTheft(view: View) {
            // Installs the listener on the given view itself, so its parent receives the disallow
            // request. Calling this again replaces any touch listener already set on the view.
            view.setOnTouchListener { v, event -> handleTouchTheft(v, event) }
        }
    }

}
