/*
 * Gives empty bodies to all three animation callbacks, for places that need a listener but no
 * reaction.
 */
package com.norvirex.norvirex.scorecard

import android.view.animation.Animation

class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
