/*
 * Shows one quiz story card: it reads a StoryDetailCommon from the arguments, fills the banner and
 * texts, plays a delayed swipe-up hint, and opens QuizActivity when the footer is swiped up. A
 * share tap runs onShareClicked, then checkStoragePermissionAndShare, then shareStoryImage.
 * shareStoryImage uses getShareBitmap to snapshot layMain, stamps the hashtag and logo on it, and
 * hands it to Utils.startShare with shareText. On Android M and later, a missing storage
 * permission sends the flow through a custom dialog and requestPermissions with code 102 before
 * onRequestPermissionsResult shares. The footer is hidden while a share is prepared and shown
 * again when each path ends.
 */
package com.norvirex.norvirex.story

import android.Manifest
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
import com.norvirex.norvirex.quiz.QuizActivity
import com.orhanobut.logger.Logger

import java.io.File

import unnamed.StoryDetailCommon

class StoryQuizCardFragmentKt : Fragment() {

    /**
     * Built in setData as the quiz's share text plus the parent's app link, and sent as the text
     * that goes with the shared image.
     */
    private var shareText: String? = null
    /**
     * The share goes ahead only while Utils.isEmptyString deems this empty; onShareClicked resets
     * it to an empty string before each attempt.
     */
    private var shareBlockReason: String? = null
    var shareImage: File? = null
    /**
     * Filled from the "extra_story_detail" argument in initViews; while it is null, setData leaves
     * the card's texts unset and shareText stays null.
     */
    var cricQuiz: StoryDetailCommon? = null

    companion object {
        fun newInstance(): StoryQuizCardFragmentKt {
            return StoryQuizCardFragmentKt()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_quiz_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupClickListeners()
    }

    /**
     * The footer is hidden before the snapshot is taken; if it lies inside layMain, a GONE child
     * is not drawn into the bitmap.
     */
    private fun onShareClicked(v: View) {
        shareBlockReason = ""
        setFooterVisible(false)
        checkStoragePermissionAndShare()
    }

    /**
     * Runs 500 ms after initViews posts it, so the fragment may have left its activity by then;
     * isAdded skips that case, and any failure while loading the animation is ignored so the card
     * still shows.
     */
    private fun showSwipeAnimation() {
        if (isAdded) {
            try {
                Utils.setLottieAnimation(
                    activity,
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView),
                    "https://media.storyapp.example/android_resources/swipe_up.json"
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Request code 102 ties this request to onRequestPermissionsResult; cancel only restores the
     * footer, which ends the share.
     */
    private fun onPermissionDialogClicked(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 102
            )

            com.norvirex.zimbabwecricket.R.id.btnCancel -> setFooterVisible(true)
        }
    }

    fun setupClickListeners() {
        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener { onShareClicked(it) }

        requireView().findViewById<View>(R.id.viewFooter)
            .setOnTouchListener(object : OnSwipeTouchListener(activity) {
                override fun onSwipeBottom() {
                    Logger.d("onSwipeBottom")
                }

                // The analytics call has its own try so a failure there still lets the quiz open;
                // the intent carries the quiz's typeId and title with an empty news feed id.
                override fun onSwipeTop() {
                    try {
                        AnalyticsTracker.getInstance(activity)
                            .logEvent("story_seemore", "categories", "Quiz")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val intent = Intent(activity, QuizActivity::class.java)
                    intent.putExtra("extra_quiz_id", cricQuiz!!.typeId)
                    intent.putExtra("activity_title", cricQuiz!!.title)
                    intent.putExtra("extra_news_feed_id", "")
                    startActivity(intent)
                    Utils.activityChangeAnimationBottom(activity, true)
                }
            })
    }

    /**
     * cricQuiz is read first because setData fills the card from it; layLottie is shown now, while
     * the animation itself loads 500 ms later.
     */
    fun initViews() {
        cricQuiz = arguments?.getParcelable("extra_story_detail")
        Utils.setImageFromUrl(
            activity,
            "https://media.storyapp.example/android_resources/quiz_story_bg.png",
            requireView().findViewById(R.id.ivQuizBgImage),
            true,
            true,
            -1,
            false, null, "", ""
        )
        requireView().findViewById<LinearLayout>(R.id.layLottie).visibility = View.VISIBLE
        Handler().postDelayed({ showSwipeAnimation() }, 500)
        setData()

    }

    /**
     * color is a color resource id resolved against the activity, and typefaceName is an asset
     * path; centre alignment makes the x passed to drawText the text's centre.
     */
    fun getPaint(
        color: Int,
        fontSize: Float,
        typefaceName: String
    ): Paint {

        val typeface = Typeface.createFromAsset(activity?.assets, typefaceName)

        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeface
        paint.textSize = fontSize
        return paint
    }

    /**
     * Draws layMain into a bitmap of its current size, then overlays the hashtag and the white
     * logo near the bottom. Example: layMain 1080×1920 with a 100 px tall logo puts the 50 px text
     * strip at y = 1920 − 100 − 50 − 20 = 1750 and the logo at y = 1920 − 100 − 30 = 1790, both
     * centred. Any exception, such as createBitmap rejecting a zero size, restores the footer and
     * returns null.
     */
    fun getShareBitmap(): Bitmap? {

        return try {

            val b = Bitmap.createBitmap(
                requireView().findViewById<LinearLayout>(R.id.layMain).width,
                requireView().findViewById<LinearLayout>(R.id.layMain).height,
                Bitmap.Config.ARGB_8888
            )

            val c = Canvas(b)
            requireView().findViewById<LinearLayout>(R.id.layMain).draw(c)

            val bgLogoBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // The strip is as wide as the snapshot, so its x offset below works out to 0; the
            // hashtag sits centred at width / 2 with its baseline 30 px down.
            val textBitmap = Bitmap.createBitmap(c.width, 50, Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)
            val paint = getPaint(
                R.color.white_color,
                40f,
                getString(R.string.font_sourcesans_pro_regular))

            textCanvas.drawText(
                requireView().findViewById<TextView>(R.id.tvHasTag).text.toString(),
                ((textCanvas.width / 2).toInt().toFloat()),
                30f,
                paint
            )
            c.drawBitmap(
                textBitmap,
                (b.width / 2 - textBitmap.width / 2).toFloat(),
                (b.height - bgLogoBitmap.height - textBitmap.height - 20).toFloat(),
                null
            )


            c.drawBitmap(
                bgLogoBitmap,
                (b.width / 2 - bgLogoBitmap.width / 2).toFloat(),
                (b.height - bgLogoBitmap.height - 30).toFloat(),
                null
            )

            b
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
            null
        }
    }

    /**
     * findViewById returns null when the id is absent, which let skips; requireView itself throws
     * once the view is gone.
     */
    fun setFooterVisible(show: Boolean) {
        val viewFooter = requireView().findViewById<View>(R.id.viewFooter)

        viewFooter?.let {
            it.visibility = (if (show) View.VISIBLE else View.GONE)
        }
    }

    /**
     * The footer is shown again whether the share ran, was skipped or threw.
     */
    fun shareStoryImage() {
        try {
            if (Utils.isEmptyString(shareBlockReason)) {
                Utils.startShare(
                    activity,
                    getShareBitmap(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    "Story Quiz Card",
                    ""

                )
            }
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Below Android M storage permission is granted at install, so the share runs at once;
     * otherwise a missing permission shows a dialog whose buttons go to onPermissionDialogClicked.
     */
    fun checkStoragePermissionAndShare() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareStoryImage()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareStoryImage()
            } else {
                Utils.showNewPermission(
                    requireActivity(),
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    { view -> onPermissionDialogClicked(view) },
                    false
                )
                // The footer is restored at once while the dialog is shown. It is hidden again
                // before the share that follows a grant.
                setFooterVisible(true)
            }
        }
    }

    /**
     * The permission is checked again instead of reading grantResults, so the share runs only if
     * it is held now; a denial restores the footer and shows an error bar if an activity is
     * attached.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                setFooterVisible(false)
                shareStoryImage()
            } else {
                setFooterVisible(true)
                activity?.let {
                    it.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }
        }
    }

    /* - - - - -
     Set Data to UI
     - - - - - - */
    fun setData() {
        // Nothing changes when cricQuiz is null; the hashtag set here is the text getShareBitmap
        // later draws into the share image.
        if (cricQuiz != null) {
            Utils.setImageFromUrl(
                activity,
                cricQuiz!!.media,
                requireView().findViewById(R.id.ivBanner),
                false,
                false,
                -1,
                false, null, "", "question/"
            )
            requireView().findViewById<TextView>(R.id.tvQuizTitle).text = cricQuiz!!.title
            requireView().findViewById<TextView>(R.id.tvQuizDesc).text = cricQuiz!!.description
            requireView().findViewById<TextView>(R.id.tvHasTag).text = cricQuiz!!.hashTag
            requireView().findViewById<TextView>(R.id.tvSeeMore).text = cricQuiz!!.bottomText
            val shareMessage = cricQuiz!!.shareText
            // This assumes the parent is always a StoryCommonFragmentKt. A different parent makes
            // the cast throw. If the quiz's shareText is null, only the link is shared.
            shareText = (shareMessage ?: "") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        }

    }


}
