/*
 * Renders one story page that summarizes a finished match from JSON passed in the arguments, and
 * lets the user save it, share it as an image, or swipe up to the full scorecard. onViewCreated
 * calls setupViews, which reads the match id and the "data" object, styles the footer and calls
 * populateMatchDetails to fill in the header, logos and per-team innings scores;
 * bindClickListeners then wires up the footer. Sharing hides the footer, draws layMain with a
 * caption and logo into a bitmap, hands it to the share sheet and then shows the footer again.
 * Save state and counts arrive through updateLikeButton, and the parent must be a StoryFragment.
 */
package app.story

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.binding.FragmentStoryMatchResultBinding
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import logging.Logger
import org.json.JSONObject
import utils.AppUtils

class StoryMatchResultFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every access goes through ?., so late
     * calls such as the delayed Lottie load find no views once the view is gone and change
     * nothing.
     */
    private var binding: FragmentStoryMatchResultBinding? = null
    /**
     * Read from the "match_id" argument in setupViews and passed to the scorecard on swipe up. It
     * stays 0 until setupViews runs.
     */
    private var matchId: Int = 0
    private var matchData: JSONObject? = null
    private var storyTitle: String? = null
    /**
     * Gate read by shareCardImage: the image is shared only while this is empty, and the share
     * click resets it to "" before calling.
     */
    private var shareText: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryMatchResultBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindClickListeners()
    }

    fun bindClickListeners() {
        binding?.footer?.share?.setOnClickListener {
            shareText = ""
            // The share-sheet caption is taken from the parent, so the parent must be a
            // StoryFragment or this cast throws. The footer is hidden before the card is drawn.
            storyTitle = (parentFragment as StoryFragment).shareText
            setActionsVisible(false)
            shareMatchSummary()
        }
        binding?.footer?.heart?.setOnClickListener {
            // Analytics errors are caught and printed so that the save toggle below still runs.
            try {
                AnalyticsTracker.getInstance(activity)
                    .logEvent("story_highlights", "categories", "Your Match")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryFragment).toggleSave()
        }

        // Swipe gestures on the footer; swiping up opens the full scorecard
        binding?.footer?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.log("onSwipeTop")

                // Opens the scorecard for this match. The extras ask it to show heroes and mark it
                // as opened from a match story.
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", matchId)
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.log("onSwipeBottom")
            }
        })
    }

    fun setupViews() {
        // Both arguments are required: requireArguments throws without a bundle, and JSONObject
        // throws if "filter_data_list" is missing or not valid JSON. matchData becomes null when
        // there is no "data" object, and populateMatchDetails does not accept that.
        matchId = requireArguments().getInt("match_id")
        val fullData = requireArguments().getString("filter_data_list")
        matchData = JSONObject(fullData).optJSONObject("data")

        // All footer text and icons get the same dark color, and the views counter switches to the
        // dark icon.
        binding?.footer?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.footer?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.footer?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        binding?.footer?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_views_dark, 0, 0)
        binding?.footer?.appIcon?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.footer?.share?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        binding?.footer?.heart?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireActivity(), R.color.dark_bold_text))
        // The heart is shown only when the parent reports saveEnabled equal to 1.
        binding?.footer?.heart?.visibility = if ((parentFragment as StoryFragment).saveEnabled == 1) View.VISIBLE else View.GONE

        binding?.footer?.layLottie?.visibility = View.VISIBLE
        // The no-argument Handler posts to the calling thread's looper, which is the main thread
        // here. isAdded is checked because the fragment may be detached within the 200 ms.
        Handler().postDelayed({
            if (isAdded) {
                try {
                    AppUtils.loadLottieAnimation(activity, binding?.footer?.lottieView, "https://media.app.example/android_resources/swipe_up_dark.json")
                } catch (e: Exception) {
                }
            }
        }, 200)

        // Runs after the footer styling and relies on matchData having been set by the lines
        // above.
        populateMatchDetails()
    }

    @SuppressLint("SetTextI18n", "NewApi")
    fun populateMatchDetails() {
        binding?.tvRoundName?.text = matchData!!.optString("tournament_round_name")
        binding?.tvTournamentName?.text = matchData!!.optString("tournament_name")
        val matchType = matchData!!.optString("match_type")
        // Hundred-ball matches show a fixed label instead of the overs. Otherwise an "overs" value
        // of "20" becomes "20 Ov.".
        val bowlingSummary = if (AppUtils.isHundredBallMatch(matchType)) {
            getString(R.string.hundred_ball_match)
        } else {
            matchData!!.optString("overs") + " Ov."
        }

        // Joined as "ground, city | date | format", with the start time reformatted into a short
        // day-month-year form.
        binding?.tvGroundName?.text = (matchData!!.optString("ground_name") + ", " +
                matchData!!.optString("city_name") + " | "
                + AppUtils.formatDate(
            matchData!!.optString("start_datetime"),
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd-MMM-yy"
        ) + " | " + bowlingSummary)


        // team_a, team_b and match_summary must be present as objects. optJSONObject returns null
        // otherwise, and the optString calls that follow would throw a NullPointerException.
        val teamADetails = matchData!!.optJSONObject("team_a")
        val teamBDetails = matchData!!.optJSONObject("team_b")
        val teamAName = teamADetails.optString("name")
        val teamBName = teamBDetails.optString("name")
        val teamName = "$teamAName vs $teamBName"

        AppUtils.loadImage(
            activity, teamADetails.optString("logo"), binding?.civTeamALogo, true, true,
            -1, false, null, "m", "team_logo/"
        )
        AppUtils.loadImage(
            activity, teamBDetails.optString("logo"), binding?.civTeamBLogo, true, true,
            -1, false, null, "m", "team_logo/"
        )

        // The list holds only the winning team name, so getHighlightedText emphasizes that one
        // name in both the "A vs B" line and the result summary.
        val winningteam = ArrayList<String>()
        winningteam.add(matchData!!.optString("winning_team"))

        binding?.tvTeamName?.text = AppUtils.getHighlightedText(activity, teamName, winningteam)
        binding?.tvResult?.text =
            AppUtils.getHighlightedText(activity, matchData!!.optJSONObject("match_summary").optString("summary"), winningteam)

        val listTeamAInnings: ArrayList<MatchInning> = ArrayList()
        val listTeamBInnings: ArrayList<MatchInning> = ArrayList()

        val teamAInningsJson = teamADetails.optJSONArray("innings")
        val teamBInningsJson = teamBDetails.optJSONArray("innings")
        // optJSONArray returns null when "innings" is absent, so a team with no innings key
        // gets no innings listed.
        if (teamAInningsJson != null && teamAInningsJson.length() > 0) {
            for (a in 0 until teamAInningsJson.length()) {
                val inningSummary = teamAInningsJson.getJSONObject(a)
                listTeamAInnings.add(MatchInning(inningSummary, teamAName))
            }
        }
        if (teamBInningsJson != null && teamBInningsJson.length() > 0) {
            for (a in 0 until teamBInningsJson.length()) {
                val inningSummary = teamBInningsJson.getJSONObject(a)
                listTeamBInnings.add(MatchInning(inningSummary, teamBName))
            }
        }

        binding?.tvTeamAName?.text = teamAName
        binding?.tvTeamBName?.text = teamBName

        // The first innings sets the score text and later innings are appended after " & ". The
        // overs line is filled only when match_inning is 1, and only from the first innings.
        // Example: two innings with summaries S1 and S2, where the second is all out, give "S1 & "
        // plus the all-out label plus "S2".
        for (position in listTeamAInnings.indices) {
            if (position == 0) {
                binding?.tvTeamAScore?.text = listTeamAInnings[position].scoreSummary
                if (matchData!!.optInt("match_inning") == 1) {
                    binding?.tvTeamAOvers?.text =
                        (if (listTeamAInnings[position].isAllOut == 1) getString(R.string.all_out) else "") +
                                if (AppUtils.isHundredBallMatch(matchType)) listTeamAInnings[position].ballSummary else listTeamAInnings[position].overSummary
                }
            } else {
                binding?.tvTeamAScore?.append(
                    (" & " + if (listTeamAInnings[position].isAllOut == 1) getString(R.string.all_out) else "") +
                            listTeamAInnings[position].scoreSummary
                )
            }
        }

        // Follows the same rules as team A above, applied to team B.
        for (position in listTeamBInnings.indices) {
            if (position == 0) {
                binding?.tvTeamBScore?.text = listTeamBInnings[position].scoreSummary
                if (matchData!!.optInt("match_inning") == 1) {
                    binding?.tvTeamBOvers?.text =
                        (if (listTeamBInnings[position].isAllOut == 1) getString(R.string.all_out) else "") +
                                if (AppUtils.isHundredBallMatch(matchType)) listTeamBInnings[position].ballSummary else listTeamBInnings[position].overSummary
                }
            } else {
                binding?.tvTeamBScore?.append(
                    (" & " + if (listTeamBInnings[position].isAllOut == 1) getString(R.string.all_out) else "") +
                            listTeamBInnings[position].scoreSummary
                )
            }
        }
    }

    /**
     * Values come from outside this class. An isFavourite of 1 shows the filled heart and any
     * other value shows the outline. A views count of 0 or less hides the counter, although its
     * text is still set.
     */
    fun updateLikeButton(isFavourite: Int, text: String?, cta: String?, views: Int) {
        binding?.footer?.tvSeeMore?.text = cta
        binding?.footer?.tvHasTag?.text = text
        binding?.footer?.heart?.setImageResource(if (isFavourite == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
        binding?.footer?.tvViews?.visibility = if (views > 0) View.VISIBLE else View.GONE
        binding?.footer?.tvViews?.text = "" + views
    }

    fun shareMatchSummary() {
        shareCardImage()
    }

    /**
     * Runs synchronously after the click has hidden the footer. The footer is shown again whether
     * sharing succeeds or throws.
     */
    fun shareCardImage() {
        try {
            // The share runs only when shareText is empty, which the share click ensures. A null
            // bitmap from createShareBitmap is passed on as it is.
            if (AppUtils.isEmptyString(shareText)) {
                AppUtils.shareImage(
                    activity,
                    createShareBitmap(),
                    "image/*",
                    "Share via",
                    storyTitle,
                    true,
                    "Story Match Summary Card",
                    ""
                )
            }
            setActionsVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setActionsVisible(true)
        }
    }

    /**
     * Returns a bitmap the size of layMain, or null if drawing fails. For example, if layMain has
     * not been laid out, its width or height is 0 and createBitmap throws.
     */
    fun createShareBitmap(): Bitmap? {
        try {
            val w = binding?.layMain?.width ?: 0
            val h = binding?.layMain?.height ?: 0
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Draw the card layout onto the bitmap.
            binding?.layMain?.draw(canvas)

            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            //Draw hashTag on image
            val captionBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasCaption = Canvas(captionBitmap)
            val tfSourceProRegular = getString(R.string.font_sourcesans_pro_regular)
            val paintDate = createTextPaint(R.color.black_text, 40f, tfSourceProRegular)
            canvasCaption.drawText(
                binding?.footer?.tvHasTag?.text.toString(),
                (canvasCaption.width / 2).toFloat(),
                30f,
                paintDate
            )
            // Both overlays are centered horizontally and stacked up from the bottom edge. For a
            // 1080x1920 card with a 100 px logo, the strip is drawn at x = 0 and y = 1920 − 100 −
            // 50 − 20 = 1750, and the logo at y = 1920 − 100 − 30 = 1790.
            canvas.drawBitmap(
                captionBitmap,
                (bitmap.width / 2 - captionBitmap.width / 2).toFloat(),
                (bitmap.height - logo.height - captionBitmap.height - 20).toFloat(),
                null
            )
            canvas.drawBitmap(
                logo,
                (bitmap.width / 2 - logo.width / 2).toFloat(),
                (bitmap.height - logo.height - 30).toFloat(),
                null
            )

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setActionsVisible(true)
        }

        return null
    }

    /**
     * Shows or hides the whole footer. GONE also removes it from the layout.
     */
    fun setActionsVisible(isVisible: Boolean) {
        binding?.footer?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun createTextPaint(color: Int, size: Float, font: String): Paint {
        // The font string resource holds an asset path. createFromAsset throws if that file is
        // missing, and the catch in createShareBitmap handles it.
        val tf = Typeface.createFromAsset(activity?.assets, font)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = tf
        paint.textSize = size
        return paint
    }

    companion object
}
