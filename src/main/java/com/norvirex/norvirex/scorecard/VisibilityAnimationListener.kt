package com.norvirex.norvirex.scorecard

import android.view.View
import android.view.animation.Animation

/**
 * Sets the view's visibility when the animation starts for a view being shown, so it is visible while it
 * animates in, and when the animation ends for a view being hidden.
 */
class VisibilityAnimationListener(
    private val view: View,
    private val visible: Boolean
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (visible) view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        // Hiding uses GONE, so the view also gives up its layout space.
        if (!visible) view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
