/*
 * Animator update listener that paints the given view's background with each animated integer
 * color value.
 */
package com.norvirex.norvirex.scorecard

import android.animation.ValueAnimator
import android.view.View

class BackgroundColorUpdater(private val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view!!.setBackgroundColor(animator.animatedValue as Int)
    }

}
