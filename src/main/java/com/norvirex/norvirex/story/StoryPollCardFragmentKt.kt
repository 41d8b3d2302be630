/*
 * Shows one poll story card: it reads a parcelable story detail from the arguments, fills the
 * banner, poll text, hashtag and footer text, loads a background image, and starts a swipe-up
 * Lottie animation half a second later. Tapping share hides the footer and checks the storage
 * write permission, directly before Android M and otherwise through a rationale dialog and request
 * code 102. It then renders the main layout into a bitmap with the hashtag and a logo drawn near
 * its bottom, and passes that to Utils.startShare. Swiping up on the footer logs an analytics
 * event and opens PollActivity for the story's typeId.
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
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.android.view.OnSwipeTouchListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.quiz.PollActivity
import com.orhanobut.logger.Logger

import java.io.File

import unnamed.StoryDetailCommon

class StoryPollCardFragmentKt : Fragment() {

    /**
     * Null until initViews reads it from the arguments. setData skips filling views while it is
     * null, but the swipe-up handler dereferences it with !!, so the argument has to be supplied.
     */
    var detailCommon: StoryDetailCommon? = null
    /**
     * Built in setData from the detail's shareText (empty when null) followed by the parent
     * fragment's app link. When shareText is null, only the link is shared.
     */
    private var shareText: String? = null
    /**
     * Reset on each share tap. shareCard starts the share only when Utils.isEmptyString accepts
     * this value.
     */
    private var shareMessage: String? = null
    var shareImage: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mView = inflater.inflate(R.layout.fragment_story_poll_card, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        setupListeners()
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            onShareClick(it)
        }

        // Only the footer view receives swipe gestures. A downward swipe just logs.
        requireView().findViewById<View>(R.id.viewFooter).setOnTouchListener(object :
            OnSwipeTouchListener(activity) {
            override fun onSwipeBottom() {
                Logger.d("onSwipeBottom")
            }

            override fun onSwipeTop() {
                // A tracking failure is caught so that navigation to the poll screen still
                // happens.
                try {
                    AnalyticsTracker.getInstance(activity).logEvent("story_seemore", "categories", "Poll")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Navigate to Poll screen
                val intentPoll = Intent(activity, PollActivity::class.java)
                intentPoll.putExtra("extra_poll_id", detailCommon!!.typeId)
                startActivity(intentPoll)
                Utils.activityChangeAnimationBottom(activity, true)
            }
        })
    }

    private fun initViews() {
        // Read under the "extra_story_detail" key. newInstance sets no arguments, so whoever
        // creates the fragment must add them.
        detailCommon = arguments?.getParcelable("extra_story_detail")
        Utils.setImageFromUrl(
            activity,
            "https://media.example/android_resources/poll_story_bg.png",
            requireView().findViewById<ImageView>(R.id.ivPollBgImage),
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )

        requireView().findViewById<LinearLayout>(R.id.layLottie).visibility = View.VISIBLE
        // Posted to the current thread's looper with a 500 ms delay. The fragment may be detached
        // by then, which is why startLottieAnimation checks isAdded before calling requireView.
        Handler().postDelayed({
            startLottieAnimation()
        }, 500)
        setData()
    }

    private fun startLottieAnimation() {
        if (isAdded) {
            try {
                // Any failure to load or start the animation is swallowed, leaving the layout
                // shown without it.
                Utils.setLottieAnimation(
                    activity,
                    requireView().findViewById<LottieAnimationView>(R.id.lottieView),
                    "https://media.example/android_resources/" + "swipe_up.json"
                )
            } catch (e: Exception) {

            }
        }
    }

    fun setData() {
        detailCommon?.let {
            Utils.setImageFromUrl(
                activity,
                it.media,
                requireView().findViewById<ImageView>(R.id.ivBanner),
                false,
                false,
                -1,
                false,
                null,
                "",
                "question/"
            )
            requireView().findViewById<TextView>(R.id.tvPollitle).text = it.description
            requireView().findViewById<TextView>(R.id.tvHasTag).text = it.hashTag
            requireView().findViewById<TextView>(R.id.tvSeeMore).text = it.bottomText
            // The cast throws if this card is hosted by any parent other than
            // StoryCommonFragmentKt, or by no parent at all.
            shareText = (it.shareText ?: "") + (parentFragment as StoryCommonFragmentKt).getAppLinkUrl()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 102 matches the code used in onPermissionDialogClick. The current permission state is
        // checked again instead of reading grantResults. Granted hides the footer before capture;
        // denied restores it and shows an error bar.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                setFooterVisible(false)
                shareCard()
            } else {
                setFooterVisible(true)
                activity?.let {
                    it.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }
        }
    }

    /**
     * color is a resource id resolved through ContextCompat, and typefaceName is an asset path.
     * Centre alignment makes the x given to drawText the text's midpoint.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val font = Typeface.createFromAsset(activity?.assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(
            requireActivity(),
            color
        )
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = font
        paint.textSize = fontSize
        return paint
    }

    /**
     * Draws layMain at its current laid-out size. A zero width or height makes createBitmap throw;
     * that is caught here, the footer is restored, and null is returned.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val b =
                Bitmap.createBitmap(
                    requireView().findViewById<LinearLayout>(R.id.layMain).width,
                    requireView().findViewById<LinearLayout>(R.id.layMain).height,
                    Bitmap.Config.ARGB_8888
                )
            val c = Canvas(b)
            requireView().findViewById<LinearLayout>(R.id.layMain).draw(c)

            val logoImage = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // A strip as wide as the capture and 50 px high. The 40 px hashtag text sits on a
            // baseline at y = 30, centred horizontally.
            val bitmapName =
                Bitmap.createBitmap(c.width, 50, Bitmap.Config.ARGB_8888)
            val c1 = Canvas(bitmapName)
            val font = getString(R.string.font_sourcesans_pro_regular)
            val paint: Paint = getPaint(
                R.color.white_color, 40f, font
            )

            c1.drawText(
                requireView().findViewById<TextView>(R.id.tvHasTag).text.toString(),
                (c1.width / 2).toFloat(),
                30f,
                paint
            )

            // add watermark at the end
            val startWidth = b.width / 2 - bitmapName.width / 2
            // The strip is drawn above the logo. With a 1080x1920 capture and a 100 px high logo,
            // the strip's top lands at 1920 - 100 - 50 - 20 = 1750, and its x is 540 - 540 = 0.
            c.drawBitmap(
                bitmapName, startWidth.toFloat(),
                (b.height - logoImage.height - bitmapName.height - 20).toFloat(), null
            )

            // The logo is centred horizontally and its top sits 30 px plus its height above the
            // bottom edge. A 200x100 logo on a 1080x1920 capture lands at x = 440, y = 1790.
            val startWidthLogo = b.width / 2 - logoImage.width / 2
            c.drawBitmap(
                logoImage,
                startWidthLogo.toFloat(),
                (b.height - logoImage.height - 30).toFloat(),
                null
            )
            return b
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)

        }
        return null
    }

    private fun setFooterVisible(show: Boolean) {
        // This only guards against the id being missing from the layout. requireView itself still
        // throws if the view has already been destroyed.
        if (requireView().findViewById<View>(R.id.viewFooter) != null) {
            requireView().findViewById<View>(R.id.viewFooter).visibility =
                if (show) View.VISIBLE else View.GONE
        }
    }

    private fun shareCard() {
        try {
            if (Utils.isEmptyString(shareMessage)) {
                Utils.startShare(
                    activity, getShareBitmap(),
                    "image/*",
                    "Share via",
                    shareText,
                    true,
                    "Story Poll Card",
                    ""
                )
            }
            // The footer comes back once the share has been handed off, whether or not a share was
            // started.
            setFooterVisible(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setFooterVisible(true)

        }
    }

    private fun checkPermissionAndShare() {
        // Below API 23, permissions are granted at install time, so sharing proceeds at once.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            shareCard()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                shareCard()
            } else {
                val onClickPermission = View.OnClickListener {
                    onPermissionDialogClick(it)
                }

                // The dialog's buttons route to onPermissionDialogClick, which either requests the
                // permission or restores the footer.
                Utils.showNewPermission(
                    activity!!, R.drawable.files_graphic, getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    onClickPermission, false
                )
                // The footer is restored as soon as the rationale dialog opens, so it stays
                // visible while the user decides. A later grant hides it again before capture.
                setFooterVisible(true)
            }
        }
    }

    private fun onPermissionDialogClick(view: View) {
        when (view.id) {
            // Button ids come from the com.norvirex.zimbabwecricket R class, not the one
            // imported at the top.
            com.norvirex.zimbabwecricket.R.id.btnAction -> {
                // The system dialog's answer arrives in onRequestPermissionsResult under code 102.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102
                )
            }
            com.norvirex.zimbabwecricket.R.id.btnCancel -> {
                setFooterVisible(true)
            }
        }
    }

    /**
     * The footer is hidden before the permission check, so a capture taken straight away does not
     * include it.
     */
    private fun onShareClick(view: View) {
        shareMessage = ""
        setFooterVisible(false)
        checkPermissionAndShare()
    }

    companion object {
        /**
         * Returns a fragment with no arguments. The caller must set "extra_story_detail" before
         * the view is created.
         */
        fun newInstance() = StoryPollCardFragmentKt()
    }
}
