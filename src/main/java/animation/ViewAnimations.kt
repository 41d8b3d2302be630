/*
 * Extension functions that let a view start one of AnimationUtils2's animations on itself. All
 * three pass the type string straight through, so the type argument, not the function name, picks
 * the animation.
 */
package animation

import android.animation.Animator
import android.view.View

/** View shorthands for AnimationUtils2.startAnimation ("FADE_IN", "SLIDE_IN_RIGHT", "ZOOM_IN" ...). */
fun View.fadeAnimation(type: String, duration: Long, listener: Animator.AnimatorListener?): Animator? =
    AnimationUtils2.startAnimation(this, type, duration, listener)

fun View.slideAnimation(type: String, duration: Long, listener: Animator.AnimatorListener?): Animator? =
    AnimationUtils2.startAnimation(this, type, duration, listener)

fun View.zoomAnimation(type: String, duration: Long, listener: Animator.AnimatorListener?): Animator? =
    AnimationUtils2.startAnimation(this, type, duration, listener)
