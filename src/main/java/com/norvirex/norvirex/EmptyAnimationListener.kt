/*
 * Implements Animation.AnimationListener with empty bodies, for callers that must pass a listener
 * but need no reaction.
 */
package com.norvirex.norvirex

import android.view.animation.Animation

class EmptyAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
