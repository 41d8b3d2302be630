/*
 * Shows a short-lived card about a player who has just joined or left the match: an incoming
 * batsman, an out batsman or a new bowler. The host ScoreBoardActivity supplies the match id, role
 * flags and a PlayerStatsData parcel as arguments. onViewCreated reads them, clears the activity's
 * matching pending field and calls setData, which fills the views and starts a single 5000 ms
 * story. A touch pauses that story and lifting the finger resumes it. When the story completes,
 * the dialog dismisses itself and asks the activity to check for more new player data.
 */
package com.norvirex.norvirex.scorecard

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
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GoProActivityKt
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerStatsData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView
import kotlinx.android.synthetic.main.raw_dialog_new_player_in_match.view.*

class NewPlayerDialogFragmentKt : DialogFragment(), StoriesProgressView.StoriesListener {
    private var matchId: Int = 0

    internal var playerStatsData: PlayerStatsData? = null
    internal lateinit var gson: Gson
    private var isOut = false

    private var isBatsman = true

    companion object {

        /**
         * Returns an instance with no arguments, so the caller must set match_id, isBatsman,
         * extra_is_out and extra_new_player_data before showing it, because onViewCreated reads
         * arguments with !! and throws if they are missing.
         */
        fun newInstance(): NewPlayerDialogFragmentKt {
            return NewPlayerDialogFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the platform title bar, so the layout's own tvTitle is the only
        // heading.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the inflated layout's own shape and margins show
        // instead of the default dialog panel.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val rootView = inflater.inflate(R.layout.raw_dialog_new_player_in_match, container)
        rootView.setOnTouchListener(touchListener)
        return rootView
    }

    override fun onStop() {
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The role flags must be read before setData runs, because setData uses isBatsman and
        // isOut to choose the style text.
        matchId = arguments!!.getInt("match_id", 0)
        isBatsman = arguments!!.getBoolean("isBatsman")
        isOut = arguments!!.getBoolean("extra_is_out")
        val playerStatsLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().recyclePlayerStats.layoutManager = playerStatsLayoutManager
        val statsLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().rvCurrentFormStatement.layoutManager = statsLayoutManager

        requireView().recyclePlayerStats.setOnTouchListener(touchListener)
        requireView().rvCurrentFormStatement.setOnTouchListener(touchListener)
        // If this parcel or its playerInfo is null, setData dismisses the dialog before any story
        // starts.
        playerStatsData = arguments!!.getParcelable("extra_new_player_data")
        setData()
        // The cast requires the host to be ScoreBoardActivity, otherwise it throws
        // ClassCastException; only the field for this dialog's role is cleared.
        if (isBatsman) {
            if (isOut) {
                (activity as ScoreBoardActivity).outBatsmanData = null
                requireView().ivGraphics.setImageResource(R.drawable.out_batsman_graphic)
            } else {
                (activity as ScoreBoardActivity).newBatsmanData = null
                requireView().ivGraphics.setImageResource(R.drawable.batsman_graphic)
            }
        } else {
            (activity as ScoreBoardActivity).newBowlerData = null
            requireView().ivGraphics.setImageResource(R.drawable.bowler_graphic)
        }
    }

    // Holding a finger on the dialog pauses the story progress, lifting it resumes
    private val touchListener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            Logger.d("event " + event.action)
            // Returning true on ACTION_DOWN makes the view keep receiving the gesture, so the
            // matching ACTION_UP arrives and resumes the story.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().stories.pause()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    requireView().stories.resume()
                    return true
                }
            }
            return false
        }
    }


    // ProgressTimer adds one on each 50 ms tick and writes the value to progressBar, so 5000 ms
    // gives about 100 steps.
    var progressStatus = 1

    fun setData() {


        // Every later step uses !! on playerStatsData and playerInfo, and this check is what makes
        // those calls hold.
        if (playerStatsData != null && playerStatsData!!.playerInfo != null) {
            requireView().tvTitle.text = playerStatsData!!.headerText
            requireView().tvPlayerName.text = playerStatsData!!.playerInfo!!.playerName
            // An out batsman shows howToOut, a batsman still coming in shows battingHand, and a
            // bowler shows bowlingType.
            if (isBatsman) {
                if (isOut) {
                    requireView().tvStyle.text = playerStatsData!!.playerInfo!!.howToOut
                } else {
                    requireView().tvStyle.text = playerStatsData!!.playerInfo!!.battingHand
                }
            } else {
                requireView().tvStyle.text = playerStatsData!!.playerInfo!!.bowlingType
            }
            requireView().tvFooter.text = playerStatsData!!.footerText
            requireView().tvFooter1.text = playerStatsData!!.footerText1
            requireView().btnViewInsights.text = playerStatsData!!.buttonText
            // With an empty profilePhoto no load is requested, so ivPlayerPhoto keeps whatever
            // image the layout sets.
            if (!Utils.isEmptyString(playerStatsData!!.playerInfo!!.profilePhoto)) {
                Utils.setImageFromUrl(activity, playerStatsData!!.playerInfo!!.profilePhoto, requireView().ivPlayerPhoto,
                    true, true, -1, false, null, "m", "user_profile/")
            }
            val statsAdapter = StatesAdapter(activity, R.layout.raw_player_match_states, playerStatsData!!.playerStat)
            requireView().recyclePlayerStats.adapter = statsAdapter

            // With no statements, both the list and its divider are hidden so no empty section is
            // left behind.
            if (playerStatsData!!.statements.isNotEmpty()) {
                val statmentsAdapter = PlayerMatchStatmentsAdapter(playerStatsData!!.statements)
                requireView().rvCurrentFormStatement.adapter = statmentsAdapter
                requireView().rvCurrentFormStatement.visibility = View.VISIBLE
                requireView().rawCurrentFormDivider.visibility = View.VISIBLE
            } else {
                requireView().rawCurrentFormDivider.visibility = View.GONE
                requireView().rvCurrentFormStatement.visibility = View.GONE
            }

            //SHOW DASHBOARD
            if (playerStatsData!!.matchCount > 1) {
                requireView().layFooter1.visibility = if ("1".equals("0", ignoreCase = true)) {
                    View.VISIBLE
                } else if ("1".equals("1", ignoreCase = true)) {
                    if (NorviRex.getInstance().getYourAppConfig() != null
                        && NorviRex.getInstance().getYourAppConfig().isHavingInsights != null
                        && NorviRex.getInstance().getYourAppConfig().isHavingInsights == 1 && !NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
                requireView().layFooter2.visibility = View.GONE
            } else {
                requireView().layFooter1.visibility = View.GONE
                requireView().layFooter2.visibility = if ("1".equals("0", ignoreCase = true)) {
                    View.VISIBLE
                } else if ("1".equals("1", ignoreCase = true)) {
                    if (NorviRex.getInstance().getYourAppConfig() != null
                        && NorviRex.getInstance().getYourAppConfig().isHavingInsights != null
                        && NorviRex.getInstance().getYourAppConfig().isHavingInsights == 1 && !NorviRex.getInstance().isLoggedOut && NorviRex.getInstance().currentUser.isPro == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
            }


            // A logged-out user gets a toast. A pro user on a valid device opens player insights,
            // a pro user on another device gets the device picker, and everyone else is sent to
            // the pro upgrade screen.
            requireView().btnViewInsights.setOnClickListener {
                if (NorviRex.getInstance().isLoggedOut) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val user = NorviRex.getInstance().currentUser
                    // currentUser is only dereferenced here after the logged-out check, and !!
                    // throws if it is still null.
                    if (user!!.isPro == 1) {
                        if (user.isValidDevice == 1) {
                            val intent = Intent(activity, PlayerInsighsActivity::class.java)
                            intent.putExtra("playerId", playerStatsData!!.playerInfo!!.playerId)
                            intent.putExtra("pro_from_tag", "ScoreBoardViewerInsights")
                            startActivity(intent)
                            dialog!!.dismiss()
                        } else {
                            // DevicesFragment is shown from the child fragment manager and this
                            // dialog stays open, unlike the other two branches, which dismiss it.
                            val ft = childFragmentManager
                            val devicesFragment = DevicesFragment.newInstance()
                            devicesFragment.setStyle(STYLE_NO_TITLE, 0)
                            devicesFragment.isCancelable = true
                            devicesFragment.show(ft, "fragment_alert")
                        }
                    } else {

                        val intent = Intent(activity, GoProActivityKt::class.java)
                        intent.putExtra("pro_from_tag", "MINI_PROFILE_PRO")
                        intent.putExtra("isProFromType", "player")
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                        dialog!!.dismiss()
                    }
                }

            }

        } else {
            // This early return skips the story setup below, so onComplete never runs and
            // checkNewPlayerData is not called for missing data.
            if (dialog != null)
                dialog!!.dismiss()
            return
        }

        // With one story, the dialog's visible time is 5000 ms plus any time a finger holds it
        // paused.
        requireView().stories.setStoriesCount(1) // <- add stories
        requireView().stories.setStoryDuration(5000) // <- set a story duration
        requireView().stories.setStoriesListener(this)
        requireView().stories.startStories()
    }

    override fun onNext() {
    }

    override fun onPrev() {
    }

    // The dialog is dismissed first, then the activity is asked to check for more new player data.
    override fun onComplete() {
        if (dialog != null)
            dialog!!.dismiss()

        (activity as ScoreBoardActivity).checkNewPlayerData()
    }

    // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
    // state, and any exception is printed and then ignored instead of crashing.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
