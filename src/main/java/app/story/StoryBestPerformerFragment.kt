/*
 * Shows a story card that lists a match's best batters and bowlers, built from a JSON string in
 * the fragment arguments. From that card, the user can share it as an image or swipe up to open
 * the scorecard. When the view is created, bindHeader reads the arguments, styles the footer,
 * schedules the swipe hint and calls addPerformerRows, which inflates one row per batting entry
 * and then one per bowling entry. The parent StoryFragment supplies the share text and save status
 * and is asked to toggle saving, while the public updateHeader pushes footer text, heart state and
 * view count in. Sharing hides the footer, draws the main layout plus a hashtag strip and logo
 * into a bitmap, hands it to the share helper, then shows the footer again.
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
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.FragmentStoryMatchBestPerfCardBinding
import logging.Logger
import utils.AppUtils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import org.json.JSONObject

class StoryBestPerformerFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so late
     * callers such as the delayed swipe hint or updateHeader do nothing once the view is gone.
     */
    private var binding: FragmentStoryMatchBestPerfCardBinding? = null
    private var matchId:Int =0
    /**
     * Parsed from the "filter_data_list" argument in bindHeader and read with !! in
     * addPerformerRows, so bindHeader must run first.
     */
    var matchData:JSONObject?= null
    private var shareText:String?=null
    private var matchType:String?= ""
    /**
     * Shared by batter and bowler rows: each new row takes the current value as its view id and
     * then increments it, so 2 batters and 3 bowlers get ids 0 to 4 in that order.
     */
    private var rowCounter:Int=0
    /**
     * Cleared on every share tap; shareImage sends the image only while this is empty.
     */
    private var resultStatus:String?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStoryMatchBestPerfCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, since the fragment itself can
        // outlive its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindHeader()
        setupListeners()
    }

    /**
     * The footer is hidden before share() so it stays hidden while the layout is drawn into the
     * share bitmap; shareImage shows it again on both the success and error paths.
     */
    private fun onShareClick(view: View) {
        resultStatus = ""
        // The parent must be a StoryFragment, or this cast throws. The share text is
        // taken fresh on every tap.
        shareText = (parentFragment as StoryFragment).shareText
        setLayoutVisible(false)
        share()
    }

    /**
     * Tapping the heart logs an analytics event and then asks the parent to toggle the saved
     * state; an analytics failure is only printed and does not stop the toggle.
     */
    private fun onCloseClick(view: View) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent(
                "story_highlights",
                "categories",
                "Your Match"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        (parentFragment as StoryFragment).toggleSave()
    }


    /**
     * Runs 200 ms after bindHeader, when the fragment may already be detached, hence the isAdded
     * check; load failures are swallowed because the hint animation is optional.
     */
    private fun playSwipeHint() {
        if (isAdded) {
            try {
                AppUtils.loadLottieAnimation(
                    activity,
                    binding?.footer?.lottieView,
                    "https://media.example/android_resources/swipe_up_dark.json"
                )
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    private fun setLayoutVisible(visible: Boolean) {
        binding?.footer?.root?.isVisible = visible
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding?.footer?.share?.setOnClickListener { view: View -> onShareClick(view) }
        binding?.footer?.heart?.setOnClickListener { view: View -> onCloseClick(view) }
        // Only swipe-up on the footer acts: it opens the scorecard for this match with extras that
        // ask for the heroes view; swipe-down just logs.
        binding?.footer?.root?.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.log("onSwipeBottom")
            }

            override fun onSwipeTop() {
                try {
                    AnalyticsTracker.getInstance(activity).logEvent(
                        "story_seemore",
                        "categories",
                        "Your Match"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.log("onSwipeTop")
                // matchId comes from the "match_id" argument read in bindHeader, so it is 0 when
                // that argument was absent, which is getInt's default.
                val intent = Intent(activity, ScoreBoardActivity::class.java)
                intent.putExtra("match_id", getMatchId())
                intent.putExtra("showHeroes", true)
                intent.putExtra("fromMatch", true)
                startActivity(intent)
                AppUtils.applyActivityTransition(activity,true)

            }
        })
    }

    private fun getMatchId(): Int {
        return matchId
    }

    private fun bindHeader() {

        // requireArguments throws when no bundle was set, and a missing or malformed
        // "filter_data_list" makes the JSONObject constructor throw; nothing here catches either
        // case.
        val filterDataList = requireArguments().getString("filter_data_list")
        matchId = requireArguments().getInt("match_id")
        matchType = requireArguments().getString("match_type")
        matchData = JSONObject(filterDataList)
        // optString yields an empty title rather than null when the key is missing.
        binding?.title?.text = matchData!!.optString("title")
        // Every footer label and icon is tinted with the same dark bold color, and the views icon
        // uses its dark drawable to match.
        binding?.footer?.tvHasTag?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.footer?.tvSeeMore?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.footer?.tvViews?.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.footer?.tvViews?.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_views_dark,
            0,
            0
        )

        binding?.footer?.appIcon?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.footer?.share?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        binding?.footer?.heart?.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireActivity(),
                com.tenbis.library.R.color.dark_bold_text
            )
        )
        // The parent must be a StoryFragment, or this cast throws. The heart is shown
        // only when the save status is exactly 1.
        binding?.footer?.heart?.isVisible = (parentFragment as StoryFragment).saveStatus == 1
        binding?.footer?.layLottie?.isVisible = true
        // Handler() binds to the looper of the calling thread, the main thread here because
        // onViewCreated calls this; the swipe hint starts 200 ms later.
        Handler().postDelayed({
            playSwipeHint()
        }, 200)
        addPerformerRows()
    }

    /**
     * Expects a "data" object holding "batting" and "bowling" arrays; both must be present, but an
     * empty array simply adds no rows. Batters are added first, so bowler row ids continue after
     * the last batter id.
     */
    private fun addPerformerRows() {
        val dataObject = matchData!!.optJSONObject("data")
        val batting = dataObject!!.optJSONArray("batting")
        for (i in 0 until batting.length()) {
            val jsonObject = batting.getJSONObject(i)
            addBatterRow(jsonObject)
        }
        val bowlingArray = dataObject.optJSONArray("bowling")
        for (i in 0 until bowlingArray.length()) {
            val jsonObject = bowlingArray.getJSONObject(i)
            addBowlerRow(jsonObject)
        }
    }

    /**
     * Sets the footer from outside: the heart is drawn filled only when saveStatus is 1. The views
     * label is hidden when totalViews is 0 or negative, yet its text is still set. Calls made
     * after the view is destroyed are ignored through the null binding.
     */
    fun updateHeader(
        saveStatus: Int,
        text: String?,
        bottomText: String?,
        totalViews: Int
    ) {
        binding?.footer?.tvSeeMore?.text = bottomText
        binding?.footer?.tvHasTag?.text = text
        binding?.footer?.heart?.setImageResource(
            if (saveStatus == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white
        )
        binding?.footer?.tvViews?.isVisible = totalViews > 0
        binding?.footer?.tvViews?.text = totalViews.toString()
    }

    private fun share() {
        shareImage()
    }

    /**
     * The image is sent only when resultStatus is empty, which onShareClick guarantees; in every
     * path the footer is made visible again afterwards.
     */
    private fun shareImage() {
        try {
            if (AppUtils.isEmptyString(resultStatus)) {
                AppUtils.shareImage(
                    activity,
                    createShareBitmap(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    "Story Match Best Performer",
                    ""
                )
            }
            setLayoutVisible(true)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            setLayoutVisible(true)
        }
    }

    /**
     * Captures mainLayout at its current size; if it has not been laid out, its width or height is
     * 0 and createBitmap throws, so the catch restores the footer and returns null.
     */
    private fun createShareBitmap(): Bitmap? {
        try {
            val mainLayoutWidth: Int = binding?.mainLayout?.width ?: 0
            val mainLayoutHeight: Int = binding?.mainLayout?.height ?: 0

            val bitmap = Bitmap.createBitmap(
                mainLayoutWidth,
                mainLayoutHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding?.mainLayout?.draw(canvas)

            // Hashtag text and app logo are drawn centered at the bottom of the captured layout
            val bitmapLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // A 50-pixel-tall strip as wide as the capture, with the hashtag baseline at y = 30;
            // the paint's CENTER alignment centers the text on x = width / 2.
            val borderBitmap = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val borderCanvas = Canvas(borderBitmap)
            val paint = createTextPaint(
                com.tenbis.library.R.color.black_text,
                40f,
                getString(com.tenbis.library.R.string.font_sourcesans_pro_regular)
            )
            borderCanvas.drawText(
                binding?.footer?.tvHasTag?.text.toString(),
                (borderCanvas.width / 2).toFloat(),
                30f,
                paint
            )

            // Worked example for a 1080×1920 capture and an 80-pixel-tall logo: the strip spans
            // full width from x = 0 and starts at y = 1920 − 80 − 50 − 20 = 1770, while the logo
            // is placed at y = 1920 − 80 − 30 = 1810.
            canvas.drawBitmap(
                borderBitmap,
                (bitmap.width / 2 - borderBitmap.width / 2).toFloat(),
                (bitmap.height - bitmapLogo.height - borderBitmap.height - 20).toFloat(),
                null
            )
            canvas.drawBitmap(
                bitmapLogo,
                (bitmap.width / 2 - bitmapLogo.width / 2).toFloat(),
                (bitmap.height - bitmapLogo.height - 30).toFloat(),
                null
            )
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            setLayoutVisible(true)
            return null
        }
    }

    /**
     * Each batter gets its own raw_score row, inflated with no parent and appended to
     * bestBatsmanLayout; a non-empty team name is shown in italics at 12 sp, otherwise its view is
     * hidden.
     */
    private fun addBatterRow(batter: JSONObject) {
        val inflater = requireActivity().layoutInflater
        val layoutView = inflater.inflate(R.layout.raw_score, null)

        val teamName = layoutView.findViewById<TextView>(R.id.txt_out_type)
        if (!AppUtils.isEmptyString(batter.optString("team_name"))) {
            teamName.text = batter.optString("team_name")
            AppUtils.setTypeface(
                activity,
                teamName,
                getString(com.tenbis.library.R.string.font_sourcesans_pro_italic)
            )
            teamName.textSize = 12F
            teamName.isVisible = true
        } else {
            teamName.isVisible = false
        }

        val batsman = layoutView.findViewById<TextView>(R.id.txtName)
        batsman.setTextColor(resources.getColor(com.tenbis.library.R.color.green_background_color))

        // A non-empty status that equals (ignoring case) "SB" gets a "*" on "name". Otherwise
        // "player_name", when present, wins and is starred when "is_out" is 0. optInt also returns
        // 0 when "is_out" is absent, so a missing flag shows the star.
        if (!AppUtils.isEmptyString(batter.optString("status")) && batter.optString("status").equals(
                "SB",
                true
            )
        ) {
            batsman.text = batter.optString("name") + "*"
        } else if (batter.has("player_name")) {
            batsman.text = batter.optString("player_name") + if (batter.optInt("is_out") == 0) "*" else ""
        } else {
            batsman.text = batter.optString("name")
        }

        // All stats are shown as raw strings from optString, so a missing key shows an empty cell
        // rather than failing.
        val runs = batter.optString("runs")
        val ball = batter.optString("balls")
        layoutView.findViewById<TextView>(R.id.txtRun).text = runs
        layoutView.findViewById<TextView>(R.id.txtBall).text = ball
        layoutView.findViewById<TextView>(R.id.txt_four).text = batter.optString("4s")
        layoutView.findViewById<TextView>(R.id.txt_six).text = batter.optString("6s")
        layoutView.findViewById<TextView>(R.id.txt_sr).text = batter.optString("strike_rate")

        // Hides the row's divider image.
        layoutView.findViewById<ImageView>(R.id.img_line).isVisible = false
        layoutView.id = rowCounter
        // The tag carries player_id, or 0 when that key is absent.
        layoutView.tag = batter.optInt("player_id")
        binding?.bestBatsmanLayout?.addView(layoutView)
        rowCounter++
    }

    /**
     * Each bowler gets its own raw_bowling row with 15 px bottom padding, appended to
     * bestBowlerLayout. The name comes from "player_name" whenever that key exists, even if it is
     * empty, and falls back to "name" only when the key is missing.
     */
    private fun addBowlerRow(bowlerEconomy: JSONObject) {
        val inflater =
            requireActivity().layoutInflater
        val layoutView = inflater.inflate(R.layout.raw_bowling, null)
        val lnrMain = layoutView.findViewById<LinearLayout>(R.id.lnr_main)
        lnrMain.setPadding(0, 0, 0, 15)
        val bowlerName = layoutView.findViewById<TextView>(R.id.txtName)
        if (bowlerEconomy.has("player_name")) {
            bowlerName.text = bowlerEconomy.optString("player_name")
        } else {
            bowlerName.text = bowlerEconomy.optString("name")
        }
        val teamName = layoutView.findViewById<TextView>(R.id.txt_out_type)
        if (!AppUtils.isEmptyString(bowlerEconomy.optString("team_name"))) {
            teamName.text = bowlerEconomy.optString("team_name")
            teamName.setPadding(
                AppUtils.dpToPx(activity, 12),
                0,
                AppUtils.dpToPx(activity, 12),
                AppUtils.dpToPx(activity, 3)
            )
            teamName.isVisible = true
        } else {
            teamName.isVisible = false
        }


        // Read with optString, so absent stats become empty strings; "balls" and "0s" are used
        // only for test matches below.
        val over = bowlerEconomy.optString("overs")
        val ball = bowlerEconomy.optString("balls")
        val madain = bowlerEconomy.optString("maidens")
        val run = bowlerEconomy.optString("runs")
        val wkt = bowlerEconomy.optString("wickets")
        val dot = bowlerEconomy.optString("0s")

        bowlerName.setTextColor(resources.getColor(com.tenbis.library.R.color.green_background_color))

        val TXOVER = layoutView.findViewById<TextView>(R.id.txover)
        TXOVER.text = over
        val TXTMADAIN = layoutView.findViewById<TextView>(R.id.txtmadain)
        TXTMADAIN.text = madain
        val TXT_RUN = layoutView.findViewById<TextView>(R.id.txt_run)
        TXT_RUN.text = run
        val TXT_WKT = layoutView.findViewById<TextView>(R.id.txt_wkt)
        TXT_WKT.text = wkt

        val TXT_ECO = layoutView.findViewById<TextView>(R.id.txt_eco)
        TXT_ECO.text = bowlerEconomy.optString("economy_rate")


        // Test matches show balls instead of overs and dot balls instead of maidens, without economy
        if (AppUtils.isTestMatch(matchType)) {
            TXT_ECO.isVisible = false
            TXTMADAIN.text = dot
            binding?.bowlingHeader?.economyHeader?.isVisible = false
            binding?.bowlingHeader?.maidenHeader?.text = "0s"
            TXOVER.text = ball
            binding?.bowlingHeader?.overHeader?.text = "B"
            TXOVER.text = ball

        }
        layoutView.id = rowCounter
        layoutView.tag = bowlerEconomy.optInt("player_id")
        binding?.bestBowlerLayout?.addView(layoutView)
        // Runs once per bowler row, so the header background stays at its default when the bowling
        // array is empty.
        binding?.bowlingHeader?.bowlingHeader?.setBackgroundResource(com.luck.picture.lib.R.color.white)
        rowCounter++
    }

    /**
     * Loads the typeface from assets by the given file name on each call, and resolves the color
     * resource through requireActivity, which throws if the fragment is detached. CENTER alignment
     * makes the x passed to drawText the text's midpoint.
     */
    fun createTextPaint(color: Int, textSize: Float, typefaceName: String): Paint {
        val font: Typeface =
            Typeface.createFromAsset(
                activity?.assets,
                typefaceName
            )
        val paint = Paint()
        paint.setColor(
            ContextCompat.getColor(
                requireActivity(),
                color
            )
        )
        paint.setTextAlign(Paint.Align.CENTER)
        paint.setTypeface(font)
        paint.textSize = textSize
        return paint
    }

    companion object {

    }
}
