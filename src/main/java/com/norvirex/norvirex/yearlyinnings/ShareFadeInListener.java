/*
 * Listens to the 700 ms fade-in of the share row, the last step of the finish sequence. Its start
 * callback makes lnrShare visible, so the fade runs on a view that is shown. End only logs, and
 * cancel and repeat only check their argument. It holds just the binding and needs no activity.
 */
package com.norvirex.norvirex.yearlyinnings;

import android.animation.Animator;
import android.widget.LinearLayout;

import app.binding.PlayerYearlyInningsBinding;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import views.ViewVisibilityUtils;

public final class ShareFadeInListener implements Animator.AnimatorListener {

    public final PlayerYearlyInningsBinding binding;

    public ShareFadeInListener(PlayerYearlyInningsBinding playerYearlyInningsBinding) {
        this.binding = playerYearlyInningsBinding;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Logger.log("here --onAnimationEnd fadeInName");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Logger.log("here --onAnimationStart fadeInName");
        // Start again sets lnrShare back to GONE, so showing it here on every fade lets a replayed
        // finish sequence reveal the share row again.
        LinearLayout linearLayout = this.binding.lnrShare;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "lnrShare");
        ViewVisibilityUtils.show(linearLayout);
    }
}
