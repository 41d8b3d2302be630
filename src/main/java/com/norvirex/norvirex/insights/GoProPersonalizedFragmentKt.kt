package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalyticsTracker
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.model.GoProContent
import com.orhanobut.logger.Logger

class GoProPersonalizedFragmentKt : Fragment() {

    /**
     * Request code for the "Know More" screen. onActivityResult acts only on results that carry
     * this code.
     */
    private val cricInsightsRequestCode = 3
    /**
     * Set to true when the ball animation ends. After that, startBallAnimation only hides the
     * footer and does not replay the drop.
     */
    var isAnimationFinish = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateCardTexts()
        bindClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.raw_go_pro_buy, container, false)
    }

    override fun onStop() {
        // Cancels any pending "create_official" call when the fragment stops, so no response lands
        // after it is hidden.
        ApiCallManager.cancelCall("create_official")
        super.onStop()
    }

    /**
     * Populates TextViews with text from the activity's personalized card data. Called once in [onViewCreated].
     */
    fun populateCardTexts() {
        // The ball stays hidden until startBallAnimation makes it visible.
        requireView().findViewById<ImageView>(R.id.imgBall).visibility = View.GONE
        // The host activity must be a GoProPersonalizedActivityKt or this cast throws. A null
        // model or card leaves the text empty.
        requireView().findViewById<TextView>(R.id.tvHeaderTitle).text =
            (activity as GoProPersonalizedActivityKt).getProPersonalizedModel?.proPersonalizedCardData?.lastCardText
        requireView().findViewById<TextView>(R.id.tvKnowMore).text =
            (activity as GoProPersonalizedActivityKt).getProPersonalizedModel?.proPersonalizedCardData?.lastCardButtonSecondary

        // Set cricketer image dynamically based on screen width
        val width = activity?.resources?.displayMetrics?.widthPixels!! * 97 / 100
        // The image is 97% of the screen width, using integer math. For example, 1080px * 97 / 100
        // gives 1047px.
        requireView().findViewById<ImageView>(R.id.imgCricketImage).layoutParams.width = width

        Utils.setImageFromUrl(activity, "https://media.app.example/android_resources/cricketers_img.png",
            requireView().findViewById(R.id.imgCricketImage), false, false, -1, false, null, "", "")
    }

    /**
     * Registers click listeners for both buttons.
     */
    fun bindClickListeners() {
        // "Yes, I'm In" button — logs the click event
        requireView().findViewById<TextView>(R.id.tvBuyNow).setOnClickListener {
            // Logging errors are caught so that analytics can never crash the click.
            try {
                AnalyticsTracker.getInstance(activity).logEvent("yes_i_m_in_button_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // "Know More" button — opens the WhatCricInsights screen for result
        requireView().findViewById<TextView>(R.id.tvKnowMore).setOnClickListener {
            // The result comes back to onActivityResult, where RESULT_OK replays the "Buy Now"
            // click.
            startActivityForResult(
                Intent(activity, WhatCricInsightsActivityKt::class.java),
                cricInsightsRequestCode
            )

            try {
                AnalyticsTracker.getInstance(activity).logEvent("no_tell_more_button_click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Returns the screen height in pixels.
     */
    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels


    /**
     * Only checks the fragment state and the content; no bottom sheet is shown.
     */
    fun openPlanBottomSheet(goProContent: GoProContent?) {
        if (!isAdded ) return
        if (goProContent == null) return
    }

    /**
     * Hides the footer title and, for a promo card with footer text, sets that text and posts a
     * delayed check. Then drops the ball with a bounce towards the footer position.
     */
    fun startBallAnimation() {
        requireView().findViewById<TextView>(R.id.tvFooterTitle).visibility = View.GONE
        if(!isAnimationFinish)
        {

            // A null model, card data or footer text skips the footer text and the delayed check.
            if ((activity as GoProPersonalizedActivityKt).getProPersonalizedModel?.proPersonalizedCardData?.lastCardFooterText?.isNotEmpty() == true
                && (activity as GoProPersonalizedActivityKt).getProPersonalizedModel?.proPersonalizedCardData?.isPromoCode == 1
            ) {

                requireView().findViewById<TextView>(R.id.tvFooterTitle).text =
                    (activity as GoProPersonalizedActivityKt).getProPersonalizedModel?.proPersonalizedCardData?.lastCardFooterText
                Handler().postDelayed({
                    if (!isAdded) return@postDelayed
                }, PROMO_CARD_DELAY_MS.toLong())
            }
            requireView().findViewById<ImageView>(R.id.imgBall).visibility = View.VISIBLE

            // Clears any earlier run so that two drops never overlap on the same view.
            requireView().findViewById<ImageView>(R.id.imgBall).clearAnimation()
            Logger.d("getMatchQuickInsights err" + screenHeight / 2.0f)
            Logger.d("getMatchQuickInsights dp" + requireView().findViewById<TextView>(R.id.tvFooterTitle).top+ " "+ Utils.convertDp2Pixels(
                activity,
                30
            ).toFloat())

            // Moves the ball down by the footer's bottom minus 30dp. For example, a bottom of
            // 1200px with 30dp = 90px (density 3) gives a 1110px drop.
            val animation = TranslateAnimation(
                0f, 0f,
                0f,
                requireView().findViewById<TextView>(R.id.tvFooterTitle).bottom.toFloat() - Utils.convertDp2Pixels(
                    activity,
                    30
                )
            )
            // Waits 500ms and then bounces for 3s. fillAfter keeps the ball at the end spot,
            // because the view's real layout position never moves.
            animation.startOffset = 500
            animation.duration = 3000
            animation.fillAfter = true
            animation.interpolator = BounceInterpolator()
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {}
                override fun onAnimationRepeat(anim: Animation) {}
                override fun onAnimationEnd(anim: Animation) {
                    Logger.d("getMatchQuickInsights btm" + requireView().findViewById<ImageView>(R.id.imgBall).left + " " + requireView().findViewById<ImageView>(R.id.imgBall).top + " " + requireView().findViewById<ImageView>(R.id.imgBall).right + " " + requireView().findViewById<ImageView>(R.id.imgBall).bottom)
                    // Marks the drop as done so later calls skip the animation.
                    isAnimationFinish = true
                }
            })
            requireView().findViewById<ImageView>(R.id.imgBall).startAnimation(animation)
        }
    }

    /**
     * Activity result callback for [cricInsightsRequestCode].
     * On [Activity.RESULT_OK], simulates tapping the "Buy Now" button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for cricInsightsRequestCode triggers the buy click. Any other result
        // does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // callOnClick runs the same listener as a real tap, so the "yes_i_m_in" event is
                // logged too.
                cricInsightsRequestCode ->
                    requireView().findViewById<TextView>(R.id.tvBuyNow).callOnClick()
            }
        }
    }

    /**
     * Called when a plan is selected; only checks the fragment state.
     */
    fun onPlanSelected(selectedPlanId: Int) {
        if (!isAdded ) return
    }

    companion object {

        /** Delay before the posted promo card check runs, in milliseconds. */
        private const val PROMO_CARD_DELAY_MS = 1500
    }
}
