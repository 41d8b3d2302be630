/*
 * When one animation on the sponsor image ends, starts the fade animation on the same view and
 * loads the sponsor's banner into it, chaining the two animations.
 */
package com.norvirex.norvirex.scorecard

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.norvirex.norvirex.model.SponsorModel
import utils.AppUtils

class SponsorFadeListener(
    private val view: ImageView,
    private val fadeAnimation: AlphaAnimation,
    private val activity: UpcomingMatchInfoActivityKt,
    private val model: SponsorModel
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // Any exception from the animation or image load is caught and printed rather than passed
        // back to the animation framework.
        try {
            view.startAnimation(fadeAnimation)
            AppUtils.loadImage(activity, model.banner, view, false, false, -1, false, null, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
