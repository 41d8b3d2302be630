/*
 * Builds and starts a property animation on a view, chosen by a type string, using the view's
 * translation, scale and alpha. It returns the running Animator so the caller can cancel it or
 * chain it.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Plays a named animation on a view: "FADE_IN", "ZOOM_IN", "SLIDE_IN_RIGHT" or
 * "ATTENTION_SHAKE", over the duration, telling the listener (may be null).
 */
public final class AnimationUtils2 {

    private AnimationUtils2() {
    }

    public static Animator startAnimation(View view, String type, long duration, Animator.AnimatorListener listener) {
        // A null view gives no animation and returns null. A null or unknown type falls back to
        // the fade in.
        if (view == null) {
            return null;
        }
        Animator animator;
        switch (type == null ? "" : type) {
            case "ZOOM_IN": {
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.45f, 1f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.45f, 1f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
                animator = set;
                break;
            }
            case "SLIDE_IN_RIGHT": {
                // An unmeasured view has width 0, so the screen width is used instead: on a
                // 1080-pixel-wide screen the view starts 1080 pixels to the right.
                float width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width, 0f),
                        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
                animator = set;
                break;
            }
            case "ATTENTION_SHAKE":
                // Pixel offsets of a shake that narrows from 25 to 6 and ends back at 0. The
                // keyframes are spread evenly over the duration.
                animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
                break;
            case "FADE_IN":
            default:
                animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
                break;
        }
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
