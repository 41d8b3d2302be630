/*
 * Runs when a sponsor animation finishes: the image view starts the stored animation again and the
 * sponsor's logo is loaded into it.
 */
package com.norvirex.norvirex

import android.view.animation.Animation
import android.widget.ImageView
import com.norvirex.norvirex.model.SponsorModel
import utils.AppUtils

class SponsorAnimationListener(
    private val imageView: ImageView?,
    private val animation: Animation,
    private val activity: VideoYouTubePlayerActivity,
    private val sponsor: SponsorModel
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        try {
            // This.animation is the stored field, not the parameter that just ended. A null
            // imageView throws here and is caught, so the logo is then not loaded.
            imageView!!.startAnimation(this.animation)
            AppUtils.loadImage(activity, sponsor.logo, imageView, false, false, -1, false, null, "", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
