/*
 * Shows one news story as a card inside a story screen, fills it from a parcelable passed in the
 * arguments, and lets the user either share a screenshot of the card or swipe up on the footer to
 * open the full article. After the layout is inflated, onViewCreated runs initViews, which reads
 * the story, fills the views through setData and starts the swipe hint after 500 ms, and then
 * setupListeners. A share tap hides the footer and checks the write-storage permission. If it is
 * missing, a dialog whose OK button requests it with code 102 is shown, and
 * onRequestPermissionsResult resumes the share. shareNewsCard then draws layMain into a bitmap,
 * stamps a hashtag strip and a logo near its bottom edge, and hands it to Utils.startShare
 * together with shareText.
 */
package com.norvirex.norvirex.story

import android.Manifest
import android.app.Activity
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
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.NewsDetailActivity
import com.norvirex.norvirex.R
import com.orhanobut.logger.Logger

import java.io.File

import kotlinx.android.synthetic.main.fragment_story_news_card.*
import kotlinx.android.synthetic.main.include_view_footer.layLottie
import kotlinx.android.synthetic.main.include_view_footer.lottieView
import kotlinx.android.synthetic.main.include_view_footer.tvHasTag
import kotlinx.android.synthetic.main.include_view_footer.tvSeeMore

import unnamed.StoryDetailCommon

class StoryNewsCardFragmentKt : Fragment() {
    /**
     * Read from the "extra_story_detail" argument. setData fills nothing when it is null, but the
     * swipe-up handler dereferences it with !!, so the argument is expected to be present.
     */
    var newsStory: StoryDetailCommon? = null
    /**
     * Built in setData as the story's share text, a space and the parent fragment's app link. It
     * stays null when there is no story.
     */
    private var shareText: String? = null
    var shareImage: File? = null
    /**
     * Reset to "" on each share tap. shareNewsCard only starts the share while Utils.isEmptyString
     * reports it empty.
     */
    private var errorMessage: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 is the request code that onPermissionDialogClick passes to requestPermissions. The
        // outcome is read by querying the permission again, not from grantResults.
        when (requestCode) {
            102 -> if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
               // The footer was shown again when the dialog opened, so it is hidden once more
               // before the card is captured.
               setFooterVisible(false)
               shareNewsCard()
            } else {
               setFooterVisible(true)
                if (activity != null)
                    activity!!.showBottomErrorBar(
                        getString(R.string.permission_not_granted)
                    )
            }
        }
    }
    private fun initViews() {

        newsStory = arguments?.getParcelable("extra_story_detail")
        // The hint container is shown at once. The animation itself is loaded 500 ms later by
        // showSwipeAnimation.
        layLottie.visibility = View.VISIBLE
        lottieView.visibility = View.VISIBLE
        // The delayed callback can run after the fragment has left its activity, which is why
        // showSwipeAnimation checks isAdded first.
        Handler().postDelayed({
            showSwipeAnimation()
        },500)
        setData()
    }

    private fun setupListeners() {
        ivShare.setOnClickListener {
            onShareClicked(it)
        }

        // Only the swipe gestures on the footer are handled here. Swiping up opens the detail
        // screen, and swiping down only logs.
        viewFooter.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                // An analytics failure is caught so that it cannot stop the navigation below.
                try {
                    AnalyticsTracker.getInstance(activity as Activity?)
                        .logEvent(
                            "story_seemore",
                            "categories",
                            "News"
                        )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val intent = Intent(activity, NewsDetailActivity::class.java)
                // The story's typeId is sent as "newsId" to identify the article to open.
                intent.putExtra("newsId", newsStory!!.typeId)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(activity, true)
            }

            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }
        })
    }

    private fun showSwipeAnimation() {
        if (isAdded) {
            try {
                // Any exception while loading the animation is swallowed, and the hint simply does
                // not play.
                Utils.setLottieAnimation(
                    activity,
                    lottieView,
                    "https://media.norvirex.in/android_resources/swipe_up.json"
                )
            } catch (ignore: Exception) {
            }
        }
    }

    /**
     * Fills every card view from newsStory and does nothing when it is null. The date is reparsed
     * from "yyyy-MM-dd'T'HH:mm:ss" into day, full month name and year, followed by ", " and the
     * city name.
     */
    fun setData() {
        newsStory?.let {
            Utils.setImageFromUrl(
                activity,
                it.media,
                ivBanner,
                false,
                false,
                -1,
                false,
                null,
                "",
                "question/"
            )

            tvNewsTitle.text = it.title
            tvNewsTitle.text = it.title
            tvNewsDate.text =
                Utils.changeDateformate(
                    it.dateTime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd MMMM, yyyy"
                ) + ", " + it.cityName
            // The description is parsed as HTML, so its tags are rendered as styled text instead
            // of shown literally.
            tvNewsDesc.text = Html.fromHtml(it.description)
            tvHasTag.text = it.hashTag
            tvSeeMore.text = it.bottomText

            // A null share text becomes "" here, which makes the shared text just a space and the
            // link.
            shareText = it.shareText ?: ""
            // This cast throws if the fragment is not hosted inside StoryCommonFragmentKt. If the
            // story has no share text, only the link is shared.
            shareText += " " + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        }
    }

    /**
     * Clears errorMessage so that the gate in shareNewsCard passes, and hides the footer before
     * any capture can happen.
     */
    private fun onShareClicked(it: View?) {
        errorMessage = ""

        setFooterVisible(false)
        checkPermissionAndShare()
    }

    private fun checkPermissionAndShare() {

        // Below API 23, permissions are granted at install time, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //If Run time permission not applicable by system then we directly call
            shareNewsCard()

        } else if (ContextCompat.checkSelfPermission(
                activity!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            shareNewsCard()
        } else {
            // The dialog's buttons are routed to onPermissionDialogClick. The footer is restored
            // right away because capturing now waits for the permission result.
            Utils.showNewPermission(
                activity!!, R.drawable.files_graphic,
                getString(R.string.permission_title), getString(
                    R.string.file_permission_msg
                ),
                getString(R.string.im_ok),
                getString(R.string.not_now),
                { view ->
                    onPermissionDialogClick(
                        view
                    )
                },
               false
            )
            setFooterVisible(true)
        }
    }

    /**
     * Whatever getShareBitmap returns, including null after a failed capture, is passed on to
     * startShare. The footer is shown again on both the success and the exception path.
     */
    private fun shareNewsCard() {
        try {
            if (Utils.isEmptyString(errorMessage))
                Utils.startShare(activity, getShareBitmap(), "image/*", "Share via", shareText, true, "Story News Card", "")
            setFooterVisible(true)

        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)
        }
    }

    /**
     * Draws layMain at its current size into an ARGB bitmap, then adds a full-width strip 50 px
     * high holding the hashtag, and the logo. For a 1080x1920 card and a logo 200 px high, the
     * logo is placed at y = 1920 - 200 - 30 = 1690 and the strip at y = 1920 - 200 - 50 - 20 =
     * 1650. If the layout has not been measured yet, the zero size makes createBitmap throw, and
     * null is returned.
     */
    fun getShareBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {

            bitmap = Bitmap.createBitmap(
                layMain.width,
                layMain.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            layMain.draw(canvas)

            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            val hashTag = Bitmap.createBitmap(
                canvas.width,
                50,
                Bitmap.Config.ARGB_8888
            )

            val canvasHash = Canvas(hashTag)

            var paint = getPaint(R.color.white_color, 40f, getString(R.string.font_sourcesans_pro_regular))

            // With CENTER alignment, x is the midpoint of the text, so half the strip width
            // centers it. y = 30 is the baseline inside the 50 px strip.
            canvasHash.drawText(tvHasTag.text.toString(), (canvasHash.width / 2).toFloat(), 30f, paint)


            // The strip is as wide as the card, so its x offset works out to 0.
            canvas.drawBitmap(
                hashTag, (bitmap.width / 2
                        - hashTag.width / 2).toFloat(),
                bitmap.height - logo.height - hashTag.height - 20f, null
            )

            canvas.drawBitmap(logo,
                (bitmap.width / 2 - logo.width / 2).toFloat(),
                (bitmap.height - logo.height - 30).toFloat(), null)

        } catch (e: Exception) {
            e.printStackTrace()
            // The footer is restored here because this failure returns null instead of throwing to
            // the caller.
            setFooterVisible(true)
            return null
        }
        return bitmap
    }

    /**
     * Resolves the colour resource and loads the typeface from assets at the path given by
     * typefaceName on every call. Text is centered on the x coordinate passed to drawText.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val typeF = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(activity!!, color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeF
        paint.textSize = fontSize

        return paint
    }
    private fun setFooterVisible(value: Boolean) {
        // The synthetic view is null once the fragment's view is gone, and in that case the call
        // does nothing.
        viewFooter?.let {
            it.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

    /**
     * OK requests the permission with code 102, which leads to onRequestPermissionsResult. Cancel
     * shows the footer. Any other view id is ignored.
     */
    fun onPermissionDialogClick(view: View) {
        when (view.id) {
            com.norvirex.zimbabwecricket.R.id.btnAction -> requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                102
            )
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setFooterVisible(true)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_story_news_card, container, false)
    }

    companion object {

        /**
         * Returns a fragment with no arguments, so newsStory stays null unless
         * "extra_story_detail" is added to the arguments before the view is created.
         */
        fun newInstance() = StoryNewsCardFragmentKt()

    }
}
