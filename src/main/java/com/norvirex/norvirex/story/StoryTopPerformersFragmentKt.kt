/*
 * Shows one story card of a day's top performers, built from a JSON string in the fragment
 * arguments, and lets the viewer share a snapshot of it, swipe up on the footer to open the full
 * listing, or toggle the saved state through the parent fragment. onViewCreated runs initData,
 * which parses the arguments and calls setData to fill the views, pick a theme from the ball type
 * and load the player grid, and then setupListeners wires the actions. setData stores date, over,
 * isTennisBall and shareText, which the swipe and share handlers read later. Sharing hides the
 * footer, passes a storage-permission check, renders layMain into a bitmap with the hashtag and
 * logo drawn on, and shows the footer again.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MVPPLayerModel
import com.norvirex.norvirex.newsfeed.DailyTopPerformersActivityKt
import com.norvirex.norvirex.newsfeed.NewsFeedTopPerformersAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.io.File

import kotlinx.android.synthetic.main.fragment_story_top_performers_card.*
import kotlinx.android.synthetic.main.include_view_footer.layLottie
import kotlinx.android.synthetic.main.include_view_footer.lottieView
import kotlinx.android.synthetic.main.include_view_footer.tvHasTag
import kotlinx.android.synthetic.main.include_view_footer.tvSeeMore

import org.json.JSONObject

class StoryTopPerformersFragmentKt : Fragment() {
    companion object {
        fun newInstance(): StoryTopPerformersFragmentKt {
            return StoryTopPerformersFragmentKt()
        }
    }

    /**
     * Parsed from the "filter_data_list" argument in initData; setData force-unwraps it, so it
     * must be set before setData runs.
     */
    var jsonObject: JSONObject? = null
    /**
     * Raw "over" value; only its first space-separated token is passed on, so "20 Overs" becomes
     * "20".
     */
    private var over: String? = ""
    /**
     * Expected in "dd MMM yyyy" form, since the swipe handler converts it to "yyyy-MM-dd" for the
     * next screen.
     */
    private var date: String? = ""
    /**
     * The "share_text" value followed by the parent fragment's app link, passed as the text of the
     * share intent.
     */
    private var shareText: String? = null
    /**
     * True only when "ball_type" is exactly "TENNIS" (case-sensitive); it selects the theme, ball
     * image, share logo and text color, and the tab position sent on swipe.
     */
    private var isTennisBall = false
    /**
     * Blanked on every share tap; shareImageWithText builds and shares the bitmap only while this
     * is empty.
     */
    private var shareImageUrl: String? = null
    var shareImage: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_story_top_performers_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, since initData and setData write directly to the synthetic
        // view references.
        initData()
        setupListeners()
    }

    private fun setupListeners() {
        ivShare.setOnClickListener {
            // Hidden for the whole share flow; every branch (shared, failed, denied, dialog shown,
            // dialog cancelled) calls setFooterVisible(true) again.
            shareImageUrl = ""
            setFooterVisible(false)
            checkPermissionAndShare()
        }

        // Only an upward swipe on the footer opens the full daily top performers screen; a
        // downward swipe is just logged.
        viewFooter.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                // Analytics runs inside its own try so a tracking failure cannot stop the
                // navigation below.
                try {
                    AnalyticsTracker.getInstance(activity)
                        .logEvent("story_seemore", "categories", "Daily Top Performer")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Logger.d("onSwipeTop")
                val intent = Intent(activity, DailyTopPerformersActivityKt::class.java)
                intent.putExtra(
                    "extra_init_date",
                    Utils.changeDateformate(date, "dd MMM yyyy", "yyyy-MM-dd")
                )
                // Passes null when over is null, because of the safe calls.
                intent.putExtra("overs", over?.split(" ")?.get(0))
                // Tab position: 0 for tennis ball, 1 for leather ball
                intent.putExtra(
                    "position",
                    if (isTennisBall) 0 else 1
                )
                startActivity(intent)
                // Applies the bottom transition animation right after starting the next activity.
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })

        // Saving goes through the parent; the cast throws ClassCastException if the parent is not
        // StoryCommonFragmentKt.
        ivHart.setOnClickListener {
            try {
                AnalyticsTracker.getInstance(activity)
                    .logEvent("story_highlights", "categories", "Daily Top Performer")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryCommonFragmentKt).saveUnsaveStory()
        }
    }

    private fun initData() {
        // Throws if the arguments or the "filter_data_list" key are missing, or if the string is
        // not a valid JSON object.
        jsonObject = JSONObject(arguments!!.getString("filter_data_list"))
        // These dark colors are a default; setData below applies the dark or white theme according
        // to the ball type.
        tvHasTag.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        tvSeeMore.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        ivAppIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        ivShare.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        ivHart.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        layLottie.visibility = View.VISIBLE
        // The Handler posts to the main looper, so the animation loads 500 ms later;
        // playSwipeAnimation checks isAdded because the fragment may be detached by then.
        Handler().postDelayed({
            playSwipeAnimation()
        }, 500)
        setData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Explicit super<Fragment> call; the result is then checked here rather than by a
        // delegate.
        super<Fragment>.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 102 is the request code used by onPermissionDialogClick.
            102 -> {
                // Reads the current permission state instead of grantResults, so a grant made in
                // any way counts.
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    // The footer was restored when the dialog appeared, so it is hidden again
                    // before the capture.
                    setFooterVisible(false)
                    shareImageWithText()
                } else {
                    setFooterVisible(true)
                    activity?.let {
                        it.showBottomErrorBar(
                            getString(R.string.permission_not_granted)
                        )
                    }

                }
            }
        }

    }

    private fun checkPermissionAndShare() {
        // Below Android M permissions are granted at install, so the share starts at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareImageWithText()
        } else {
            if ((ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        == PackageManager.PERMISSION_GRANTED)
            ) {
                shareImageWithText()
            } else {
                // The dialog's buttons go to onPermissionDialogClick; the system request happens
                // only after the user taps the action button.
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

                // The footer comes back as soon as the rationale dialog shows. If the user later
                // grants permission, the footer is hidden again before the capture runs.
                setFooterVisible(true)
            }
        }
    }

    private fun onPermissionDialogClick(view: View) {
        // The action button asks for storage permission with code 102, whose answer comes to
        // onRequestPermissionsResult; the cancel button only brings back the footer.
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                // Request storage permission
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

    private fun shareImageWithText() {
        try {
            // Every share tap sets shareImageUrl to empty, so this branch runs on each tap from
            // the share icon.
            if (Utils.isEmptyString(shareImageUrl)) {
                // getShareBitmap returns null when rendering fails; the bitmap is built here,
                // while the footer is still hidden.
                Utils.startShare(
                    activity,
                    getShareBitmap(), "image/*", "Share via", shareText,
                    true, "Story Daily Top Performer", ""
                )
            }
            // The footer returns right after the share intent is started, whether or not a share
            // happened.
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Exceptions from loading the animation are swallowed, so a failed load leaves the footer
     * without animation instead of crashing.
     */
    private fun playSwipeAnimation() {
        if(isAdded) {
            try {
        Utils.setLottieAnimation(
            activity,
            lottieView,
                "https://media.norvirex.in/android_resources/swipe_up.json"
        )
    } catch (e: Exception) {

            }
        }
    }
    /**
     * Loads the dark variant of the swipe-up animation, queued by applyDarkTextTheme.
     */
    private fun playDarkSwipeAnimation() {
        if(isAdded) {
            try {
        Utils.setLottieAnimation(
            activity,
            lottieView,
                "https://media.norvirex.in/android_resources/swipe_up_dark.json"
        )
    } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads the same animation asset as playSwipeAnimation, queued by applyWhiteTheme.
     */
    private fun playSwipeAnimationLight() {
        if(isAdded) {
            try {
            Utils.setLottieAnimation(
            activity,
                lottieView,
                "https://media.norvirex.in/android_resources/swipe_up.json"
            )
        } catch (e: Exception) {

            }
        }
    }

    /**
     * Used for tennis-ball cards: sets every text and icon, including the title, description and
     * animation view, to the dark color.
     */
    private fun applyDarkTextTheme() {

        tvHasTag.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        tvSeeMore.setTextColor(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        ivAppIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        ivShare.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        ivHart.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        lottieView.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                activity!!,
                R.color.dark_bold_text
            )
        )
        tvTitle.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))
        tvDesc.setTextColor(ContextCompat.getColor(activity!!, R.color.dark_bold_text))


        // Posted after the call from initData with the same 500 ms delay, so on the same looper it
        // runs second and its asset is the last one requested.
        Handler().postDelayed({
            playDarkSwipeAnimation()
        }, 500)
    }

    /**
     * Used for leather-ball cards: mirrors applyDarkTextTheme with white and queues the light
     * animation.
     */
    private fun applyWhiteTheme() {

        tvHasTag.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        tvSeeMore.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        ivAppIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white))
        ivShare.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white))
        ivHart.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white))
        lottieView.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.white))
        Handler().postDelayed({
            playSwipeAnimationLight()
        }, 500)
        tvTitle.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
        tvDesc.setTextColor(ContextCompat.getColor(activity!!, R.color.white))
    }

    private fun setFooterVisible(isVisible: Boolean) {
        // The null check covers calls made after the view is gone, when the synthetic reference
        // resolves to null.
        viewFooter?.let {
            viewFooter.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Fills the card from jsonObject; optString and optInt return empty or 0 for missing keys
     * instead of throwing.
     */
    fun setData() {
        jsonObject!!.let {
            tvTitle.text = it.optString("title")
            shareText =
                it.optString("share_text") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
            tvHasTag.text = it.optString("hash_code")
            tvSeeMore.text = it.optString("bottom_text")
            // Only the value 1 shows the heart; 0, a missing key or any other number hides it.
            ivHart.visibility =
                if (it.optInt("is_story_save_enable") == 1) View.VISIBLE else View.GONE
            ivHart.setImageResource(if (it.optInt("is_story_save") == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
            date = it.optString("date")
            over = it.optString("over")
            // Joins the values with " | ", for example "date | city | over".
            tvDesc.text = "$date | ${it.optString("city_name")} | $over"

            isTennisBall = it.optString("ball_type").equals("TENNIS")
            // optJSONArray returns null when "dtp_list" is missing, so players.length() needs the
            // key to be present.
            val players = it.optJSONArray("dtp_list")
            val listPlayers = ArrayList<MVPPLayerModel>()
            val gson = Gson()
            // Each player object is converted to text and parsed by Gson into MVPPLayerModel,
            // keeping the list in JSON order.
            for (index in 0 until (players.length())) {

                listPlayers.add(
                    gson.fromJson(
                        players.getJSONObject(index).toString(),
                        MVPPLayerModel::class.java
                    )
                )
            }

            Logger.d("Ball type ${it.optString("ball_type")}")
            Logger.d("Is tennis ball ${isTennisBall}")

            // Players are laid out three per row.
            recyclerViewPlayers.layoutManager = GridLayoutManager(activity, 3)
            val adapter =
                NewsFeedTopPerformersAdapter(
                    R.layout.raw_news_feed_daily_top_performers,
                    activity,
                    listPlayers
                )
            recyclerViewPlayers.adapter = adapter

            // Color.parseColor throws IllegalArgumentException when "color" is empty or not a
            // valid color string, which stops setData here.
            layRoot.setBackgroundColor(Color.parseColor(it.optString("color")))

            layMain.setBackgroundColor(Color.parseColor(it.optString("color")))
            // The ball type picks both the ball graphic and the text theme, so theme and image
            // always match.
            if (isTennisBall) {
                Utils.setImageFromUrl(
                    activity,
                    "https://media.norvirex.in/android_resources/tennis_ball_graphic.png",
                    ivBall, false, false, -1, false, null, "", ""
                )
                applyDarkTextTheme()
            } else {
                Utils.setImageFromUrl(
                    activity,
                    "https://media.norvirex.in/android_resources/leather_ball_graphic.png",
                    ivBall, false, false, -1, false, null, "", ""
                )
                applyWhiteTheme()
            }
        }

    }

    /**
     * Called from outside to update the heart: 1 shows the filled icon, any other value the
     * outline.
     */
    fun setSaveState(isStorySave: Int) {
        ivHart.setImageResource(if (isStorySave == 1) R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white)
    }

    /**
     * color is a color resource id and typefaceName is an asset path; center alignment makes the x
     * given to drawText the middle of the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val tfPlayerName = Typeface.createFromAsset(activity?.assets, typefaceName)
        val textPaint = Paint()
        textPaint.color = ContextCompat.getColor(activity!!, color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = tfPlayerName
        textPaint.textSize = fontSize
        return textPaint
    }

    // Draws the card with the hashtag and app logo at the bottom for sharing
    fun getShareBitmap(): Bitmap? {
        // Any exception in rendering is caught below, which restores the footer and returns null.
        try {

            // The bitmap matches layMain's current size, so the view must already be laid out; a
            // width or height of 0 throws and ends in the catch.
            val viewBmp: Bitmap =
                Bitmap.createBitmap(layMain.width, layMain.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(viewBmp)
            layMain.draw(canvas)


            // The plain logo goes on the light tennis-ball background and the white logo on the
            // leather-ball background.
            val logoBitmap = BitmapFactory.decodeResource(
                resources,
                if (isTennisBall) R.drawable.norvirex_logo else R.drawable.norvirex_logo_white
            )
            // A 50 px strip the full width of the card holds the hashtag line.
            val bmpText: Bitmap = Bitmap.createBitmap(
                canvas.width,
                50, Bitmap.Config.ARGB_8888
            );
            val textCanvas = Canvas(bmpText)
            val textPaint = getPaint(
                if (isTennisBall) R.color.black_text else R.color.white,
                40.0f,
                getString(R.string.font_sourcesans_pro_regular)
            )
            // The text is centered horizontally and its baseline sits 30 px from the strip top.
            textCanvas.drawText(
                tvHasTag.text.toString(),
                (textCanvas.width / 2).toFloat(),
                30f,
                textPaint
            )

            // For a 1080×1920 card and a 100 px tall logo the strip starts at x = 0, y = 1920 −
            // 100 − 50 − 20 = 1750, and the logo's top goes at 1920 − 100 − 30 = 1790.
            canvas.drawBitmap(
                bmpText,
                ((viewBmp.width / 2) - (bmpText.width / 2)).toFloat(),
                (viewBmp.height - logoBitmap.height - bmpText.height - 20).toFloat(),
                null
            )
            canvas.drawBitmap(
                logoBitmap,
                ((viewBmp.width / 2) - (logoBitmap.width / 2)).toFloat(),
                (viewBmp.height - logoBitmap.height - 30).toFloat(),
                null
            )
            return viewBmp

        } catch (e: Exception) {
            // Shows the footer again so the card is not left without it after a failed capture.
            e.printStackTrace()
            setFooterVisible(true)
        }
        return null
    }

}
