package com.norvirex.norvirex.scorecard

import android.view.View
import android.view.animation.Animation

/**
 * Sets the view's visibility when the animation starts, so a view being shown is visible while it
 * animates in.
 */
class VisibilityAnimationListener(
    private val view: View,
    private val visible: Boolean
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        // Hiding uses GONE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
