/*
 * Shows one story page listing a match's best batting and bowling performances, and lets the user
 * share a rendered image of the card, toggle its saved state, or swipe up to a scorecard screen.
 * The rows come from a JSON string in the fragment arguments. onViewCreated runs initView, which
 * reads the arguments, styles the header, schedules the swipe animation and fills the rows through
 * setData, addBatsman and addBowler; setListeners then wires the buttons and the footer swipe.
 * Sharing hides the footer, checks storage permission, draws layMain into a bitmap with a hashtag
 * strip and logo, and shows the footer again. The parent fragment must be a
 * StoryMatchResultFragmentKt: it supplies the share text and save settings, and it handles save
 * and unsave.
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

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger

import org.json.JSONObject

import java.io.File

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class StoryMatchBestPerformanceFragmentKt : Fragment() {

    /**
     * Parsed in initView before setData runs; setData dereferences it with !!, so setData must not
     * be called first.
     */
    private var matchData: JSONObject? = null
    private var shareMessage: String? = null
    /**
     * Reset to an empty string on each share click; shareStory starts the share only while it is
     * empty, and nothing in this class sets it to anything else.
     */
    private var shareStatus: String? = null
    var shareImage: File? = null
    /**
     * Running counter shared by addBatsman and addBowler, so every row gets its own view id across
     * both lists. With 2 batsmen and 3 bowlers, the ids are 0 and 1, then 2, 3 and 4. It is never
     * reset, so a second setData call would keep counting up.
     */
    var index = 0
    var matchId = 0
    /**
     * Passed to Utils.is100BallsMatch in addBowler to switch the bowling columns to the ball-count
     * layout.
     */
    private var matchType: String? = ""

    companion object {
        fun newInstance(): StoryMatchBestPerformanceFragmentKt {
            return StoryMatchBestPerformanceFragmentKt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_match_best_perf_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
    }

    fun initView() {
        // requireArguments throws if no arguments were set, and a malformed JSON string makes the
        // JSONObject constructor throw.
        val filterDataList = requireArguments().getString("filter_data_list")
        // getInt yields 0 when "match_id" is absent, and that 0 is then passed to the scorecard
        // screen.
        matchId = requireArguments().getInt("match_id")
        matchType = requireArguments().getString("match_type")
        matchData = JSONObject(filterDataList)

        requireView().findViewById<TextView>(R.id.tvTitle).text = matchData?.optString("title")
        requireView().findViewById<TextView>(R.id.tvHasTag).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        requireView().findViewById<TextView>(R.id.tvSeeMore).setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.dark_bold_text
            )
        )
        requireView().findViewById<ImageView>(R.id.ivAppIcon).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
        )
        requireView().findViewById<ImageView>(R.id.ivShare).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
        )
        requireView().findViewById<ImageView>(R.id.ivHart).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireActivity(), R.color.dark_bold_text)
        )
        // The cast throws ClassCastException under any other parent type; the heart button is
        // shown only when the parent's flag equals exactly 1.
        requireView().findViewById<ImageView>(R.id.ivHart).visibility =
            if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.layLottie).visibility = View.VISIBLE

        // The animation loads 200 ms after the view is set up, so the fragment may already be
        // detached when it runs; loadSwipeAnimation checks for that.
        Handler().postDelayed({
            loadSwipeAnimation()
        }, 200)

        setData()
    }

    private fun loadSwipeAnimation() {
        // Skips the load when the fragment is no longer attached, because requireView would throw.
        // Any failure inside is swallowed, leaving the lottie view without an animation.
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

    fun setListeners() {
        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            onShareClicked(it)
        }
        requireView().findViewById<ImageView>(R.id.ivHart).setOnClickListener {
            onFavoriteClicked(it)
        }
        // Only the upward swipe does anything beyond logging: it opens the scorecard for matchId
        // with the heroes view enabled.
        requireView().findViewById<View>(R.id.viewFooter).setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

            override fun onSwipeTop() {
                try {
                    // Caught here so that an analytics failure cannot stop the navigation below.
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Your Match")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")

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
     * Order matters: clearing shareStatus lets shareStory proceed, and hiding the footer before
     * the permission check keeps it out of the bitmap captured later.
     */
    private fun onShareClicked(view: View) {
        shareStatus = ""
        shareMessage = (parentFragment as StoryMatchResultFragmentKt).shareMessage
        setFooterVisible(false)
        shareWithPermissionCheck()
    }

    /**
     * Logs the event first, then hands the save or unsave toggle to the parent fragment; a failure
     * in analytics is caught and does not block the toggle.
     */
    private fun onFavoriteClicked(view: View) {
        try {
            AnalyticsTracker.getInstance(activity).logEvent("story_highlights", "categories", "Your Match")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
    }

    fun setFooterVisible(boolean: Boolean) {
        // Shared by every share path to hide the footer before capture and bring it back
        // afterward.
        requireView().findViewById<View>(R.id.viewFooter)?.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    fun setData() {
        val pagerFilterMap = this.matchData
        // The JSON must hold a "data" object with "batting" and "bowling" arrays. A missing object
        // fails at the !!, and a missing array makes length() throw on null. Batsmen are added
        // before bowlers, which sets the order of the index values.
        val dataObject = pagerFilterMap!!.optJSONObject("data")

        val jsonArray = dataObject!!.optJSONArray("batting")
        for (i in 0 until jsonArray.length()) {
            val `object` = jsonArray.getJSONObject(i)
            addBatsman(`object`)
        }

        val jsonArrayBowler = dataObject.optJSONArray("bowling")
        for (i in 0 until jsonArrayBowler.length()) {
            val `object` = jsonArrayBowler.getJSONObject(i)
            addBowler(`object`)

        }

    }

    /**
     * Name suffix rules: status "SB" (any case) appends "*" to "name". Otherwise, if "player_name"
     * exists, "*" is added when is_out is 0, and optInt also returns 0 when is_out is missing.
     * Example: player_name "X" with no is_out shows "X*".
     */
    fun addBatsman(`object`: JSONObject) {
        val inflater = requireActivity().layoutInflater
        // Inflated without a parent, so the root's layout_ attributes are not applied; addView
        // below attaches the row.
        val row: View = inflater.inflate(R.layout.raw_score, null)

        val txt_out_type = row.findViewById<TextView>(R.id.txt_out_type)
        // The team name is shown in italic at 12sp only when non-empty; otherwise the line is
        // removed from the layout.
        if (!Utils.isEmptyString(`object`.optString("team_name"))) {
            txt_out_type.text = `object`.optString("team_name")
            Utils.setTypeFace(activity, txt_out_type, getString(R.string.font_sourcesans_pro_italic))
            txt_out_type.textSize = 12f
            txt_out_type.visibility = View.VISIBLE
        } else {
            txt_out_type.visibility = View.GONE
        }

        val txtName = row.findViewById<TextView>(R.id.txtName)
        txtName.setTextColor(resources.getColor(R.color.green_background_color))
        if (!Utils.isEmptyString(`object`.optString("status")) && `object`.optString("status").equals("SB", true)) {
            txtName.text = `object`.optString("name") + "*"
        } else if (`object`.has("player_name")) {
            txtName.text = `object`.optString("player_name") + if (`object`.optInt("is_out") == 0) "*" else ""
        } else {
            txtName.text = `object`.optString("name")
        }
        var strun = `object`.optString("runs")
        var strball = `object`.optString("balls")

        row.findViewById<TextView>(R.id.txtRun).text = strun
        row.findViewById<TextView>(R.id.txtBall).text = strball

        row.findViewById<TextView>(R.id.txt_four).text = `object`.optString("4s")
        row.findViewById<TextView>(R.id.txt_six).text = `object`.optString("6s")
        row.findViewById<TextView>(R.id.txt_sr).text = `object`.optString("strike_rate")
        row.findViewById<ImageView>(R.id.img_line).visibility = View.GONE

        // The tag holds player_id, or 0 when the key is missing.
        row.id = index
        row.tag = `object`.optInt("player_id")
        requireView().findViewById<LinearLayout>(R.id.layBestBatsman).addView(row)
        index++

    }

    fun addBowler(`object`: JSONObject) {
        val inflater = requireActivity().layoutInflater
        val row: View = inflater.inflate(R.layout.raw_bowling, null)
        // Only the bottom padding is set, 15 px, to space out stacked bowler rows.
        row.findViewById<LinearLayout>(R.id.lnr_main).setPadding(0, 0, 0, 15)

        val txtName = row.findViewById<TextView>(R.id.txtName)

        if (`object`.has("player_name")) {
            txtName.text = `object`.optString("player_name")
        } else {
            txtName.text = `object`.optString("name")
        }
        val txt_out_type = row.findViewById<TextView>(R.id.txt_out_type)
        // Unlike batsman rows, the team line here keeps the default font and gets 12 dp side
        // padding with 3 dp at the bottom.
        if (!Utils.isEmptyString(`object`.optString("team_name"))) {
            txt_out_type.text = `object`.optString("team_name")
            txt_out_type.setPadding(
                Utils.convertDp2Pixels(activity, 12),
                0,
                Utils.convertDp2Pixels(activity, 12),
                Utils.convertDp2Pixels(activity, 3)
            )
            txt_out_type.visibility = View.VISIBLE
        } else {
            txt_out_type.visibility = View.GONE
        }
        val overs = `object`.optString("overs")
        val balls = `object`.optString("balls")
        val maidens = `object`.optString("maidens")
        val runs = `object`.optString("runs")
        val wickets = `object`.optString("wickets")
        val dot = `object`.optString("0s")
        txtName.setTextColor(resources.getColor(R.color.green_background_color))
        var txover = row.findViewById<TextView>(R.id.txover)
        txover.text = overs
        row.findViewById<TextView>(R.id.txtmadain).text = maidens
        row.findViewById<TextView>(R.id.txt_run).text = runs
        row.findViewById<TextView>(R.id.txt_wkt).text = wickets
        var txt_eco = row.findViewById<TextView>(R.id.txt_eco)
        txt_eco.text = `object`.optString("economy_rate")
        // In 100-ball matches, the economy column is hidden, the maiden column shows dot balls
        // ("0s") and the overs column shows balls ("B"). The shared header views are rewritten on
        // every bowler row with the same values, so repeating this has no further effect. With no
        // bowlers, the headers keep their defaults.
        if (Utils.is100BallsMatch(matchType)) {
            txt_eco.visibility = View.GONE
            row.findViewById<TextView>(R.id.txtmadain).text = dot
            requireView().findViewById<TextView>(R.id.tvBowlingHeaderEconomy).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvBowlingHeaderMaiden).text = "0s"
            txover.text = balls
            requireView().findViewById<TextView>(R.id.tvBowlingHeaderOver).text = "B"
            txover.text = balls

        }
        row.id = index
        row.tag = `object`.optInt("player_id")
        requireView().findViewById<LinearLayout>(R.id.layBestBowler).addView(row)
        // Set on every bowler row, so an empty bowling list leaves the header background
        // unchanged.
        requireView().findViewById<LinearLayout>(R.id.lnrBowlingHeader).setBackgroundResource(R.color.white);
        index++

    }


    /**
     * Only 1 selects the filled heart. The hashtag set here is the text that getShareBitmap later
     * draws into the shared image.
     */
    fun setSaveState(isStorySave: Int, hasCode: String?, bottomText: String?) {
        requireView().findViewById<TextView>(R.id.tvSeeMore).text = bottomText
        requireView().findViewById<TextView>(R.id.tvHasTag).text = hasCode
        requireView().findViewById<ImageView>(R.id.ivHart).setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    fun shareWithPermissionCheck() {
        // Before API 23, storage permission is granted at install, so the share proceeds directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareStory()
        } else if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareStory()
        } else {
            // The dialog only explains the request; the footer is shown again here because the
            // share does not continue until the user responds.
            val clickListener = View.OnClickListener { onPermissionDialogClick(it) }
            Utils.showNewPermission(
                requireActivity(),
                R.drawable.files_graphic,
                getString(R.string.permission_title),
                getString(R.string.file_permission_msg),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                clickListener,
                false
            )
            setFooterVisible(true)
        }
    }

    private fun onPermissionDialogClick(v: View) {
        when (v.id) {
            // Request code 102 is the value onRequestPermissionsResult matches on; cancelling just
            // restores the footer.
            R.id.btnAction -> requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                102
            )
            R.id.btnCancel -> setFooterVisible(true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            // Re-checks the permission directly rather than reading grantResults; on success the
            // footer is hidden again before capture.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                setFooterVisible(false)
                shareStory()
            } else {
                setFooterVisible(true)
                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }


    fun shareStory() {
        try {
            // Skips the share unless shareStatus is empty; the footer is restored either way,
            // after a successful launch or inside the catch.
            if (Utils.isEmptyString(shareStatus)) {
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    shareMessage,
                    true,
                    "Story Match Best Performer", ""
                )
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    fun getShareBitmap(): Bitmap? {
        try {
            // The bitmap matches layMain's laid-out size. A zero width or height makes
            // createBitmap throw, and the catch turns that into a null result.
            val bitmap = Bitmap.createBitmap(
                requireView().findViewById<LinearLayout>(R.id.layMain).width,
                requireView().findViewById<LinearLayout>(R.id.layMain).height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            requireView().findViewById<LinearLayout>(R.id.layMain).draw(canvas)
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // Full-width strip, 50 px tall. The text baseline sits at y=30 and is centered at half
            // the width, because the paint uses CENTER alignment.
            var bitmapHashTag: Bitmap =
                Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)

            var canvas1 = Canvas(bitmapHashTag)
            var paint1 = getPaint(R.color.black_text, 40f, getString(R.string.font_sourcesans_pro_regular))
            val description: String = requireView().findViewById<TextView>(R.id.tvHasTag).text.toString()

            canvas1.drawText(
                description, (canvas1.width / 2).toFloat(),
                30f, paint1
            );

            // Example: a 1080×1920 card with a 200×100 logo puts the strip at x=0,
            // y=1920-100-50-20=1750. The logo goes at x=540-100=440, y=1920-100-30=1790, so the
            // strip's last 10 px overlap the logo's top.
            canvas.drawBitmap(
                bitmapHashTag,
                (bitmap.width / 2 - bitmapHashTag.width / 2).toFloat(),
                (bitmap.height - logo.height - bitmapHashTag.height - 20).toFloat(),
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
        }
        // Reached only when capture threw; the footer is restored because shareStory is then
        // handed a null bitmap.
        setFooterVisible(true)
        return null
    }

    /**
     * Loads the typeface from assets on every call, using typefaceName as the asset path. Because
     * alignment is CENTER, the x given to drawText is the text's midpoint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val customFont = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = customFont
        paint.textSize = fontSize
        return paint
    }
}
