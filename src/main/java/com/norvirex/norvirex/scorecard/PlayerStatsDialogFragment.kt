/*
 * Shows a story-style player card with a transparent window background, built from a
 * PlayerStatsData passed in the arguments together with flags for batsman or bowler and for out.
 * The host must be ScoreBoardActivity, because the activity is cast to it directly. onViewCreated
 * reads the arguments, clears the matching pending player field on the activity and calls
 * bindPlayerStats. That method fills the views and starts a single five-second progress bar;
 * holding a finger pauses the bar and lifting it resumes. When the bar ends, onComplete closes the
 * card and hands control back to the activity.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RawDialogNewPlayerInMatchBinding
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.InsightsAlertFragment
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerStatsData
import com.teresaholfeld.stories.StoriesProgressView
import logging.Logger
import utils.AppUtils

class PlayerStatsDialogFragment : DialogFragment(),
    StoriesProgressView.StoriesListener {

    private var matchId: Int = 0
    private var isBatsman: Boolean = true
    private var isOut: Boolean = false
    private var playerStats: PlayerStatsData? = null

    /**
     * StoriesProgressView calls this after the single story's duration has elapsed, with any
     * paused time added.
     */
    override fun onComplete() {
        // Close the story dialog once its progress has finished
        dialog?.dismiss()
        (activity as ScoreBoardActivity).showPlayerDialogsAgain()
    }

    override fun onPrev() {
    }

    override fun onNext() {

    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a safe call, so a
     * callback that arrives after the view is gone does nothing.
     */
    var binding: RawDialogNewPlayerInMatchBinding? = null

    // Pauses the story progress while the user holds a finger down
    val touchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        Logger.log("event ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true for ACTION_DOWN consumes the gesture, so the matching ACTION_UP
                // comes back to this listener and resumes the bar.
                binding?.stories?.pause()
                true
            }
            MotionEvent.ACTION_UP -> {
                binding?.stories?.resume()
                true
            }
            else -> false
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect on this
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RawDialogNewPlayerInMatchBinding.inflate(inflater, container, false)
        // Making the window background transparent lets the layout's own background and shape show
        // instead of the default dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding?.root?.setOnTouchListener(touchListener)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing isBatsman argument reads as false, which overrides the field's default of true
        // and shows the bowler variant.
        matchId = requireArguments().getInt("match_id", 0)
        isBatsman = requireArguments().getBoolean("isBatsman")
        isOut = requireArguments().getBoolean("extra_is_out")

        val layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclePlayerStats?.layoutManager = layoutManager

        val statementManger =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvCurrentFormStatement?.layoutManager = statementManger

        // The lists get the same listener so that pressing on them also pauses the bar.
        binding?.recyclePlayerStats?.setOnTouchListener(touchListener)
        binding?.rvCurrentFormStatement?.setOnTouchListener(touchListener)

        // When the key is absent this is null, and bindPlayerStats then dismisses the dialog.
        playerStats = requireArguments().getParcelable("extra_new_player_data")

        bindPlayerStats()
        // The activity field is cleared even when bindPlayerStats has already dismissed the
        // dialog. For a batsman who is out, outBatsmanData is cleared; for a batsman who is not
        // out, newBatsmanData is cleared; for a bowler, newBowlerData is cleared.
        if (isBatsman) {
            if (isOut) {
                (activity as ScoreBoardActivity).outBatsmanData = null
                binding?.ivGraphics?.setImageResource(R.drawable.out_batsman_graphic)
            } else {
                (activity as ScoreBoardActivity).newBatsmanData = null
                binding?.ivGraphics?.setImageResource(R.drawable.batsman_graphic)
            }
        } else {
            (activity as ScoreBoardActivity).newBowlerData = null
            binding?.ivGraphics?.setImageResource(R.drawable.bowler_graphic)
        }
    }

    private fun bindPlayerStats() {
        // Both null checks run before any !! on playerInfo below, and the same guarantee covers
        // the !! in onInsightsClick.
        if (playerStats == null) {
            dialog?.dismiss()
            return
        }

        if (playerStats?.playerInfo == null) {
            dialog?.dismiss()
            return
        }

        binding?.let {
            it.tvTitle.text = playerStats?.headerText
            it.tvPlayerName.text = playerStats?.playerInfo!!.playerName
            // The style line follows the same three-way choice as the graphic: how the batsman got
            // out, the batting hand, or the bowling type.
            if (isBatsman) {
                if (isOut) {
                    it.tvStyle.text = playerStats?.playerInfo!!.howToOut
                } else {
                    it.tvStyle.text = playerStats?.playerInfo!!.battingHand
                }
            } else {
                it.tvStyle.text = playerStats?.playerInfo!!.bowlingType
            }
            it.tvFooter.text = playerStats?.footerText
            it.tvFooter1.text = playerStats?.footerText1
            it.btnViewInsights.text = playerStats?.buttonText

            // The photo is loaded only when a path is present; otherwise the image view keeps its
            // layout default.
            if (!AppUtils.isEmptyString(playerStats?.playerInfo!!.profilePhoto)) {
                AppUtils.loadImage(
                    activity,
                    playerStats?.playerInfo!!.profilePhoto,
                    it.ivPlayerPhoto,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }
            val playerStatArray = playerStats!!.playerStat


            val playerStatsAdapter = StatesAdapter(
                activity,
                R.layout.raw_player_match_states,
                playerStatArray
            )
            it.recyclePlayerStats.adapter = playerStatsAdapter

            // The statements list and its divider are shown or hidden together, so an empty list
            // leaves no stray divider.
            if (playerStats!!.statements.isNotEmpty()) {
                val statementsAdapter = PlayerMatchStatmentsAdapter(playerStats!!.statements)
                it.rvCurrentFormStatement.adapter = statementsAdapter
                it.rvCurrentFormStatement.visibility = View.VISIBLE
                it.rawCurrentFormDivider.root.visibility = View.VISIBLE
            } else {
                it.rawCurrentFormDivider.root.visibility = View.GONE
                it.rvCurrentFormStatement.visibility = View.GONE
            }

            // Only one footer can be visible. For example, with matchCount 3 only layFooter1 can
            // show, while with matchCount 1 only layFooter2 can show. Either footer shows only
            // when canShowInsights returns true.
            if (playerStats!!.matchCount > 1) {
                it.layFooter1.visibility =
                    if (canShowInsights()) View.VISIBLE else View.GONE
                it.layFooter2.visibility = View.GONE
            } else {
                it.layFooter1.visibility = View.GONE
                it.layFooter2.visibility =
                    if (canShowInsights()) View.VISIBLE else View.GONE
            }

            it.btnViewInsights.setOnClickListener { view ->
                onInsightsClick(view)
            }

            // Uses a single 5000 ms segment, so onComplete fires about five seconds after start
            // unless a touch pauses it.
            it.stories.setStoriesCount(1) // <- add the number of stories displayed
            it.stories.setStoryDuration(5000L)
            it.stories.setStoriesListener(this) // <- set listener
            it.stories.startStories() // <- start progress
        }
    }

    // Insights are shown for logged-in pro users when the app config has insights enabled
    private fun canShowInsights(): Boolean {
        if ("1".equals("0", ignoreCase = true)) {
            return true
        }
        // Short-circuit order keeps appConfig from being dereferenced when it is null. The result
        // is true only for a logged-in user whose pro flag is 1 when insights are enabled in the
        // config.
        return ("1".equals("1", ignoreCase = true)
                && NorviRex.getInstance().appConfig != null
                && NorviRex.getInstance().appConfig.isHavingInsights == 1
                && !NorviRex.getInstance().isLoggedOut
                && NorviRex.getInstance().currentUser.isPro == 1)
    }

    private fun onInsightsClick(view: View) {
        // Handle insights button clicks here
        if (NorviRex.getInstance().isLoggedOut) {
            AppUtils.showToast(
                activity, getString(R.string.please_login_msg),
                3, false
            )
        } else if (NorviRex.getInstance().currentUser.isPro == 1) {
            if (NorviRex.getInstance().currentUser.isValidDevice == 1) {
                val intent = Intent(activity, PlayerInsighsActivity::class.java)
                intent.putExtra("playerId", playerStats?.playerInfo!!.playerId)
                intent.putExtra("pro_from_tag", "ScoreBoardViewerInsights")
                startActivity(intent)
                // The dialog is dismissed after the activity is started, so it is not left on the
                // scoreboard on return.
                dialog!!.dismiss()
            } else {
                // show alert to remove pro
                val alertFragment = InsightsAlertFragment.newInstance()
                alertFragment.setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    0
                )
                alertFragment.isCancelable = true
                // Because the alert uses the child fragment manager, it belongs to this dialog and
                // stays open on top of it.
                alertFragment.show(childFragmentManager, "fragment_alert")
            }
        } else {
            val intent = Intent(activity, GoProActivityKt::class.java)
            intent.putExtra("pro_from_tag", "MINI_PROFILE_PRO")
            intent.putExtra("isProFromType", "player")
            startActivity(intent)
            AppUtils.applyAlternateOpenTransition(activity, true)
            dialog!!.dismiss()
        }
    }

    companion object {
        fun newInstance(): PlayerStatsDialogFragment {
            return PlayerStatsDialogFragment()
        }

    }

    private var displayMode = 1

    /**
     * The transaction commits while allowing state loss, so it can run after the host has saved
     * its state. Any exception is printed and swallowed, and the dialog is then simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
