/*
 * Shows one finished match as a story card inside a parent StoryMatchResultFragmentKt, filling
 * venue, team logos, the winner's name and per-innings scores from JSON passed in the fragment
 * arguments. Sharing runs onShareClick, then the storage permission check (with a dialog and a
 * request code 102 round trip when needed), then shareSummary. That step draws the card into a
 * bitmap with the hashtag and logo added and hands it to Utils.startShare. The footer is hidden
 * while sharing and shown again on every exit path. Save taps, the heart's visibility and the
 * share message all come from the parent fragment, so this fragment must be hosted as its child.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import java.io.File
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * Created empty by newInstance; the caller must supply the "match_id" and "filter_data_list"
 * arguments before the view is created, or initViews throws.
 */
class StoryMatchSummaryFragmentKt : Fragment() {

    /**
     * Read once from the arguments and forwarded to ScoreBoardActivity when the footer is swiped
     * up.
     */
    private var matchId = 0
    /**
     * The "data" object inside the filter_data_list JSON; setData dereferences it with !!, so
     * initViews must fill it first.
     */
    private var matchData: JSONObject? = null
    /**
     * Copied from the parent fragment on each share tap, so it reflects the parent's value at that
     * moment.
     */
    private var shareMessage: String? = null
    /**
     * Reset to an empty string on each share tap; shareSummary starts the share only while it is
     * empty.
     */
    private var shareState: String? = null
    var shareImage: File? = null

    companion object {
        fun newInstance(): StoryMatchSummaryFragmentKt = StoryMatchSummaryFragmentKt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_match_summary_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindListeners()
    }

    private fun initViews() {
        // Both argument reads use !!, so a missing "filter_data_list" throws here and the card is
        // never filled.
        matchId = arguments?.getInt("match_id")!!
        matchData =
            JSONObject(arguments?.getString("filter_data_list")!!).optJSONObject("data")
        view?.findViewById<TextView>(R.id.tvHasTag)?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        view?.findViewById<TextView>(R.id.tvSeeMore)?.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        view?.findViewById<ImageView>(R.id.ivAppIcon)?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity!!,
                    R.color.dark_bold_text
                )
            )
        view?.findViewById<ImageView>(R.id.ivShare)?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity!!,
                    R.color.dark_bold_text
                )
            )
        view?.findViewById<ImageView>(R.id.ivHart)?.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    activity!!,
                    R.color.dark_bold_text
                )
            )
        // The heart shows only when the parent's isStorySaveEnable equals 1; the cast throws if
        // this fragment is not a child of StoryMatchResultFragmentKt.
        view?.findViewById<ImageView>(R.id.ivHart)?.visibility =
            if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE
        // The swipe hint container is made visible first, so the animation loaded 200 ms later has
        // somewhere to show.
        view?.findViewById<LinearLayout>(R.id.layLottie)?.visibility = View.VISIBLE
        // By the time the delayed call runs the fragment may be detached, which is why
        // playSwipeAnimation checks isAdded first.
        Handler().postDelayed({
            playSwipeAnimation()
        }, 200)

        // Runs after the colour setup, so every text set here keeps the dark_bold_text colour
        // applied above.
        setData()
    }

    private fun bindListeners() {
        view?.findViewById<ImageView>(R.id.ivShare)?.setOnClickListener {
            onShareClick(it)
        }
        view?.findViewById<ImageView>(R.id.ivHart)?.setOnClickListener {
            onSaveClick(it)
        }
        // Only a swipe up does anything; a swipe down just logs.
        view?.findViewById<View>(R.id.viewFooter)?.setOnTouchListener(object :
            OnSwipeTouchListener(activity) {

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

            override fun onSwipeTop() {
                // Analytics failures are caught so the scoreboard still opens.
                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                // Opens the scoreboard for the same match with the heroes section requested, then
                // plays the bottom transition.
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }
        })
    }

    /**
     * Any failure while loading the animation is swallowed, so a missing view or a load error
     * leaves the hint static.
     */
    fun playSwipeAnimation() {
        if (isAdded) {
            try {
                Utils.setLottieAnimation(
                    activity,
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView),
                    "https://media.example/android_resources/swipe_up_dark.json"
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Reads every field with optString/optJSONObject, so absent strings show as empty text, while
     * an absent team or innings object throws when it is dereferenced.
     */
    fun setData() {
        view?.findViewById<TextView>(R.id.tvRoundName)?.text =
            matchData!!.optString("tournament_round_name")
        view?.findViewById<TextView>(R.id.tvTournamentName)?.text =
            matchData!!.optString("tournament_name")
        val matchType = matchData!!.optString("match_type")
        // Builds "ground, city | date | length". The date is parsed as yyyy-MM-dd'T'HH:mm:ss and
        // shown as dd-MMM-yy. The length is the hundred_ball_match string for 100-ball types,
        // otherwise the overs value plus " Ov.", e.g. "20 Ov.".
        val groundName = StringBuilder(matchData!!.optString("ground_name"))
            .append(", ")
            .append(matchData!!.optString("city_name"))
            .append(" | ")
            .append(
                Utils.changeDateformate(
                    matchData!!.optString("start_datetime"),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd-MMM-yy"
                )
            ).append(" | ")
            .append(if (Utils.is100BallsMatch(matchType)) getString(R.string.hundred_ball_match) else matchData!!.optString(
                "overs"
            ) + " Ov.").toString()
        view?.findViewById<TextView>(R.id.tvGroundName)?.text = groundName

        val teamA = matchData!!.optJSONObject("team_a")
        val teamB = matchData!!.optJSONObject("team_b")
        val teamAData = teamA.optString("name")
        val teamBData = teamB.optString("name")
        val teamName = "$teamAData vs $teamBData"
        // Both logos use the same loader settings and the "team_logo/" path segment, differing
        // only in URL and target view.
        Utils.setImageFromUrl(
            activity,
            teamA.optString("logo"),
            view?.findViewById<CircleImageView>(R.id.civTeamALogo),
            true,
            true,
            -1,
            false,
            null,
            "m",
            "team_logo/"
        )
        Utils.setImageFromUrl(
            activity,
            teamB.optString("logo"),
            view?.findViewById<CircleImageView>(R.id.civTeamBLogo),
            true,
            true,
            -1,
            false,
            null,
            "m",
            "team_logo/"
        )
        // The winning team's name is the single key passed to Utils.getSpanText, both for the "A
        // vs B" line and for the result summary text.
        val updatedKey = ArrayList<String>()
        updatedKey.add(matchData!!.optString("winning_team"))

        view?.findViewById<TextView>(R.id.tvTeamName)?.text =
            Utils.getSpanText(activity, teamName, updatedKey)
        view?.findViewById<TextView>(R.id.tvResult)?.text = Utils.getSpanText(
            activity,
            matchData!!.optJSONObject("match_summary").optString("summary"),
            updatedKey
        )

        // Each innings JSON object is wrapped in a MatchInning along with its team's name; an
        // empty array leaves the list empty and that team's score views untouched.
        val inningListTeamA = ArrayList<MatchInning>()
        val inningListTeamB = ArrayList<MatchInning>()
        val inningTeamAArray: JSONArray = teamA.optJSONArray("innings")
        val inningTeamBArray: JSONArray = teamB.optJSONArray("innings")

        if (inningTeamAArray.length() > 0) {
            for (i in 0 until inningTeamAArray.length()) {
                inningListTeamA.add(
                    MatchInning(
                        inningTeamAArray.getJSONObject(
                            i
                        ), teamAData
                    )
                )
            }
        }
        if (inningTeamBArray.length() > 0) {
            for (i in 0 until inningTeamBArray.length()) {
                inningListTeamB.add(
                    MatchInning(
                        inningTeamBArray.getJSONObject(
                            i
                        ), teamBData
                    )
                )
            }
        }
        view?.findViewById<TextView>(R.id.tvTeamAName)?.text = teamAData
        view?.findViewById<TextView>(R.id.tvTeamBName)?.text = teamBData

        // The first innings sets the score text and, only when match_inning is 1, the overs line.
        // Each later innings is appended after " & ", with the all_out string in front of it when
        // isAllOut is 1. E.g. innings "250/8" then an all-out "180" give "250/8 & " + all_out +
        // "180".
        inningListTeamA.forEachIndexed { index, _ ->
            if (index == 0) {
                view?.findViewById<TextView>(R.id.tvTeamAScore)?.text =
                    inningListTeamA[index].scoreSummary
                if (matchData!!.optInt("match_inning") == 1) {
                    // For 100-ball matches the ball summary is shown instead of the over summary,
                    // prefixed by the all_out string when the side was bowled out.
                    view?.findViewById<TextView>(R.id.tvTeamAOvers)?.text =
                        (if (inningListTeamA[index].isAllOut == 1) getString(R.string.all_out) else "") + (if (Utils.is100BallsMatch(
                                matchType
                            )
                        ) inningListTeamA[index].ballSummary else inningListTeamA[index].overSummary)
                }
            } else {
                view?.findViewById<TextView>(R.id.tvTeamAScore)
                    ?.append(
                        " & " + (if (inningListTeamA[index].isAllOut == 1) getString(R.string.all_out) else "") + inningListTeamA[index].scoreSummary
                    )
            }
        }
        // Same scheme as team A, writing into the team B views.
        inningListTeamB.forEachIndexed { index, _ ->
            if (index == 0) {
                view?.findViewById<TextView>(R.id.tvTeamBScore)?.text =
                    inningListTeamB[index].scoreSummary
                if (matchData!!.optInt("match_inning") == 1) {
                    view?.findViewById<TextView>(R.id.tvTeamBOvers)?.text =
                        (if (inningListTeamB[index].isAllOut == 1) getString(R.string.all_out) else "") + (if (Utils.is100BallsMatch(
                                matchType
                            )
                        ) inningListTeamB[index].ballSummary else inningListTeamB[index].overSummary)
                }
            } else {
                view?.findViewById<TextView>(R.id.tvTeamBScore)
                    ?.append(
                        " & " + (if (inningListTeamB[index].isAllOut == 1) getString(R.string.all_out) else "") + inningListTeamB[index].scoreSummary
                    )
            }
        }
    }

    /**
     * Called from outside this class. A value of 1 shows the filled heart, anything else the
     * outline heart, and the hashtag and bottom texts are replaced as given.
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?) {
        view?.findViewById<TextView>(R.id.tvSeeMore)?.text = bottomText
        view?.findViewById<TextView>(R.id.tvHasTag)?.text =
            hasCode
        view?.findViewById<ImageView>(R.id.ivHart)
            ?.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    // Renders the card with the hashtag line and the app logo drawn at its bottom
    fun getShareBitmap(): Bitmap? {
        try {
            // Sized from layMain's current width and height. Before layout those are zero,
            // createBitmap throws, and the catch below returns null.
            val bitmap = Bitmap.createBitmap(requireView().findViewById<LinearLayout>(R.id.layMain).width, requireView().findViewById<LinearLayout>(R.id.layMain).height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            requireView().findViewById<LinearLayout>(R.id.layMain).draw(canvas)
            var tempBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // A 50 px strip as wide as the card. The paint is centre-aligned, so drawing at half
            // the width centres the hashtag, with its baseline at y = 30.
            val tagLine = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasT = Canvas(tagLine)
            val chaletPaint = getPaint(
                R.color.black_text,
                40f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            canvasT.drawText(
                requireView().findViewById<TextView>(R.id.tvHasTag).text.toString(),
                (canvasT.width / 2).toFloat(),
                30f,
                chaletPaint
            )
            // Stacks the tag strip above the logo near the bottom edge. With a 1000 px card and a
            // 100 px logo, the strip's top is 1000 − 100 − 50 − 20 = 830 and the logo's top is
            // 1000 − 100 − 30 = 870.
            canvas?.drawBitmap(
                tagLine,
                (bitmap?.width!! / 2 - tagLine.width / 2).toFloat(),
                (bitmap.height - tempBitmap.height - tagLine.height - 20).toFloat(),
                null
            )
            canvas.drawBitmap(
                tempBitmap,
                (bitmap.width / 2 - tempBitmap.width / 2).toFloat(),
                (bitmap.height - tempBitmap.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // The footer was hidden by onShareClick, so it is shown again when rendering fails.
            setFooterVisible(true)
        }
        return null
    }

    /**
     * Loads the typeface from assets on every call; because of CENTER alignment, the x passed to
     * drawText is the text's centre.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(activity!!, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    private fun setFooterVisible(b: Boolean) {
        view?.findViewById<View>(R.id.viewFooter)?.visibility = if (b) View.VISIBLE else View.GONE
    }

    fun onShareClick(view: View) {
        shareState = ""
        shareMessage = (parentFragment as StoryMatchResultFragmentKt).shareMessage
        // Hidden before the permission check so the footer is not captured when layMain is drawn
        // into the share bitmap.
        setFooterVisible(false)
        checkPermissionAndShare()
    }

    private fun shareSummary() {
        try {
            // If getShareBitmap returned null, that null is still passed to Utils.startShare.
            if (Utils.isEmptyString(shareState)) {
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    shareMessage,
                    true,
                    "Story Match Summary Card",
                    ""
                )
            }
            // The footer is restored whether the share succeeded, was skipped, or threw.
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    private fun checkPermissionAndShare() {
        // Below API 23 storage permission is granted at install, so sharing proceeds directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareSummary()
        } else {
            val permissionCheck = ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                shareSummary()
            } else {
                Utils.showNewPermission(
                    activity!!,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener { onPermissionDialogClick(it) },
                    false
                )
                // The footer is restored while the dialog is up; the granted branch of
                // onRequestPermissionsResult hides it again before sharing.
                setFooterVisible(true)
            }
        }
    }

    /**
     * The action button requests the storage permission with code 102, which
     * onRequestPermissionsResult matches; cancel only restores the footer.
     */
    private fun onPermissionDialogClick(v: View?) {
        when (v?.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    102
                )
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setFooterVisible(true)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            // Rechecks the live permission state instead of reading grantResults, so the outcome
            // depends only on whether access is now held.
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                setFooterVisible(false)
                shareSummary()
            } else {
                setFooterVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * The analytics failure is swallowed so the parent's saveUnsaveStory still runs.
     */
    fun onSaveClick(view: View) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
    }
}
