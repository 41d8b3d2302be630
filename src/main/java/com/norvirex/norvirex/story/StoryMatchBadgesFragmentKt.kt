/*
 * Shows one story card as a grid of either badge items or media items, parsed from a JSON string
 * in the fragment arguments. From the card the user can save the story, swipe the footer up to
 * open a scoreboard, or share the card as an image. onViewCreated runs setupData before
 * setClickListeners, so the views are filled before any handler can fire. Sharing runs
 * checkPermissionAndShare, then shareStory, which hides the footer, renders layMain into a bitmap
 * with the hashtag and logo drawn on it, and shows the footer again. The parent fragment must be a
 * StoryMatchResultFragmentKt, because the share, save and visibility code all cast to it.
 */
package com.norvirex.norvirex.story

import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.scorecard.MediaAdapter
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_story_match_badges_card.*
import kotlinx.android.synthetic.main.include_view_footer.layLottie
import kotlinx.android.synthetic.main.include_view_footer.tvHasTag
import kotlinx.android.synthetic.main.include_view_footer.tvSeeMore
import org.json.JSONObject
import java.io.File

class StoryMatchBadgesFragmentKt : Fragment() {
    /**
     * Read from the arguments in setupData and passed on as the "match_id" extra when the
     * scoreboard opens.
     */
    var matchId: Int = 0
    /**
     * Parsed once in setupData; both list builders read its "data" array, so they work only after
     * setupData has run.
     */
    var jsonObj: JSONObject? = null
    var arrayList: ArrayList<Gamification> = ArrayList()
    var arrayListMedia: ArrayList<Media> = ArrayList()
    private var shareTitle: String? = null
    private var shareMessage: String? = null
    var shareImage: File? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_match_badges_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupData()
        setClickListeners()
    }


    private fun setClickListeners() {
        // shareTitle is emptied so that the isEmptyString check in shareStory passes and
        // startShare is reached; the message text comes from the parent fragment.
        ivShare.setOnClickListener {
            shareTitle = ""
            shareMessage = (parentFragment as StoryMatchResultFragmentKt).shareMessage
            setFooterVisible(false)
            checkPermissionAndShare()
        }
        // Saving is delegated to the parent fragment; an analytics failure is only printed, so it
        // never stops the save call.
        ivHart.setOnClickListener {
            try {
                AnalyticsTracker.getInstance(activity).logEvent(
                    "story_highlights",
                    "categories",
                    "Your Match"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            (parentFragment as StoryMatchResultFragmentKt).saveUnsaveStory()
        }
        // Only an upward swipe on the footer does anything; a downward swipe is just logged.
        viewFooter.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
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
                Logger.d("onSwipeTop")
                // The scoreboard receives the match id plus the two flags "showHeroes" and
                // "fromMatch", both set to true.
                val scoreBoardIntent =
                    Intent(activity, ScoreBoardActivity::class.java).apply {
                        putExtra("match_id", matchId)
                        putExtra("showHeroes", true)
                        putExtra("fromMatch", true)
                    }
                startActivity(scoreBoardIntent)
                Utils.activityChangeAnimationBottom(activity, true)
            }
        })
    }

    private fun setupData() {
        // Requires an arguments bundle holding "match_id" and "filter_data_list"; if the string is
        // missing or is not valid JSON, the JSONObject constructor throws.
        matchId = arguments!!.getInt("match_id")
        jsonObj = JSONObject(arguments!!.getString("filter_data_list"))
        tvTitle.text = jsonObj!!.optString("title")
        // The save icon shows only when the parent's isStorySaveEnable is exactly 1; any other
        // value hides it.
        ivHart.visibility =   if ((parentFragment as StoryMatchResultFragmentKt).isStorySaveEnable == 1) View.VISIBLE else View.GONE
        layLottie.visibility = View.VISIBLE
        // The swipe hint is loaded 200 ms later through a reference to this fragment, so
        // loadSwipeAnimation must check that the fragment is still added.
        Handler().postDelayed({ loadSwipeAnimation(this) }, 200)
        // getBoolean returns false when the key is absent, so a bundle without "my_badges" gets
        // the media grid.
        if (arguments!!.getBoolean("my_badges")) {
            setBadgesData()
        } else {
            setMomentsData()
        }
    }

    /**
     * The list is cleared first, so calling this again replaces the media items instead of
     * duplicating them.
     */
    fun setMomentsData() {
        // optJSONArray gives null when "data" is missing or is not an array, and then data!!
        // throws; with three entries the list ends up holding three Media items.
        val data = jsonObj!!.optJSONArray("data")
        arrayListMedia.clear()
        for (i in 0 until data!!.length()) {
            val jsonObject = data.getJSONObject(i)
            arrayListMedia.add(Media(jsonObject))
        }
        // Media items are laid out three per row, and the layout keeps its own background.
        recyclerViewBadges.layoutManager = GridLayoutManager(activity, 3)
        val mediaAdapter = MediaAdapter(R.layout.raw_media, arrayListMedia)
        recyclerViewBadges.adapter = mediaAdapter
    }

    fun setBadgesData() {
        val data = jsonObj!!.optJSONArray("data")
        arrayList.clear()
        for (i in 0 until data!!.length()) {
            val jsonObject = data.getJSONObject(i)
            arrayList.add(Gamification(jsonObject))
        }
        // Badges use two columns and switch layMain to the grey background, unlike the media grid.
        recyclerViewBadges.layoutManager = GridLayoutManager(activity, 2)
        layMain.setBackgroundResource(R.drawable.grey_bg)
        val storyMatchBadgesAdapterKt = StoryMatchBadgesAdapterKt(activity!!, arrayList)
        recyclerViewBadges.adapter = storyMatchBadgesAdapterKt
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value, and
     * typefaceName is an asset path; CENTER alignment makes the x passed to drawText the middle of
     * the text.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val font = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(activity!!, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = fontSize
        return paint
    }

    // Renders the card with the hashtag line and the logo drawn near the bottom
    fun getShareBitmap(): Bitmap? {
        try {
            // The bitmap matches layMain's current size; before layout the width is 0,
            // createBitmap throws, and the catch below returns null.
            val finalBitmap =
                Bitmap.createBitmap(
                    layMain.width,
                    layMain.height,
                    Bitmap.Config.ARGB_8888
                )

            val canvas = Canvas(finalBitmap)
            layMain.draw(canvas)
            val logoBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // A strip the full card width and 50 px tall holds the hashtag, centred horizontally,
            // with its baseline at y = 30.
            val bitmapText = Bitmap.createBitmap(canvas.width, 50, Bitmap.Config.ARGB_8888)
            val canvasText = Canvas(bitmapText)
            val paint: Paint =
                getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            canvasText.drawText(tvHasTag.text.toString(), (canvasText.width / 2).toFloat(), 30f, paint)
            // Example: on a 1080x1920 card with a 200x100 logo, the strip goes at x = 540 - 540 =
            // 0 and y = 1920 - 100 - 50 - 20 = 1750.
            canvas.drawBitmap(
                bitmapText,
                (finalBitmap.width / 2 - bitmapText.width / 2).toFloat(),
                (finalBitmap.height - logoBitmap.height - bitmapText.height - 20).toFloat(),
                null
            )
            // With the same numbers, the logo goes at x = 540 - 100 = 440 and y = 1920 - 100 - 30
            // = 1790, so its bottom edge sits 30 px above the card's bottom.
            canvas.drawBitmap(
                logoBitmap,
                (finalBitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                (finalBitmap.height - logoBitmap.height - 30).toFloat(),
                null
            )

            return finalBitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // The caller hid the footer before the capture, so it is shown again here when the
            // render fails.
            setFooterVisible(true)
            return null
        }
    }

    private fun setFooterVisible(visible: Boolean) {
        // requireView throws once the fragment has no view; the safe call only covers a missing
        // viewFooter id.
        val view = requireView().findViewById<View>(R.id.viewFooter)
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    /**
     * The footer stays hidden while the card is captured and is shown again after startShare
     * returns, or after an exception.
     */
    private fun shareStory() {
        try {
            setFooterVisible(false)
            // Sharing happens only while shareTitle is empty; otherwise the method just toggles
            // the footer. A failed render passes a null bitmap on to startShare.
            if (Utils.isEmptyString(shareTitle)) {
                Utils.startShare(
                    activity, getShareBitmap(), "image/*", "Share via", shareMessage,
                    true, "Story Match Badges", ""
                )
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    private fun checkPermissionAndShare() {
        // Below API 23 there is no runtime permission to check, so the card is shared straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareStory()
            } else {
                // In the dialog, btnAction requests the permission with request code 102, which
                // onRequestPermissionsResult handles; btnCancel only brings the footer back.
                Utils.showNewPermission(
                    activity!!, R.drawable.files_graphic, getString(R.string.permission_title),
                    getString(R.string.file_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), {
                            view ->
                        when (view.id){
                            R.id.btnAction -> requestPermissions(
                                arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                102
                            )
                            R.id.btnCancel -> setFooterVisible(true)
                        }
                    }, false
                )
                // The footer is restored right away, even while the permission dialog is still
                // showing; shareStory hides it again before the capture after a later grant.
                setFooterVisible(true)
            }
        } else {
            shareStory()
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission state is read again from the context rather than from grantResults; a
        // denial shows the footer and an error bar.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareStory()
            } else {
                setFooterVisible(true)

                activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
            }
        }
    }

    /**
     * Called from outside this class. A value of 1 shows the filled heart, and hasCode becomes the
     * hashtag text that getShareBitmap draws onto the shared image.
     */
    fun setSaveState(isStorySave: Int,hasCode : String?, bottomText : String?) {
        tvSeeMore.text = bottomText
        tvHasTag.text = hasCode
        ivHart.setImageResource(if (isStorySave == 1)  R.drawable.ic_filled_hart_white else R.drawable.ic_hart_white )
    }
    companion object {
        /**
         * No arguments are set here, so the caller must attach the bundle before the view is
         * created, because setupData reads it.
         */
        fun newInstance() =
            StoryMatchBadgesFragmentKt()
    }

}

/**
 * Does nothing once the fragment is no longer added, because requireView would throw; any
 * exception while loading the animation is ignored, and the view is left without it.
 */
private fun loadSwipeAnimation(storyMatchBadgesFragmentKt: StoryMatchBadgesFragmentKt) {

    if (storyMatchBadgesFragmentKt.isAdded) {
        try {
            Utils.setLottieAnimation(
                storyMatchBadgesFragmentKt.activity,
                storyMatchBadgesFragmentKt.requireView().findViewById(R.id.lottieView),
                "https://media.storyapp.example/android_resources/swipe_up.json"
            )
        } catch (e: Exception) {
        }
    }
}
