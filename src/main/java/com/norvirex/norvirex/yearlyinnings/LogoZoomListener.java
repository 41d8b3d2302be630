/*
 * Listens to the logo's zoom-in animation on the finish screen and links it to the next step of
 * the end sequence. When the zoom starts it makes imgLogo visible, so the logo is shown as it
 * grows. When the zoom ends it asks the activity to fade in the share row. Cancel and repeat only
 * check their argument.
 */
package com.norvirex.norvirex.yearlyinnings;

import android.animation.Animator;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.PlayerYearlyInningsBinding;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import views.ViewVisibilityUtils;

public final class LogoZoomListener implements Animator.AnimatorListener {

    public final PlayerYearlyInningsBinding binding;

    public final PlayerYearlyInningsActivityKt activity;

    public LogoZoomListener(PlayerYearlyInningsBinding playerYearlyInningsBinding, PlayerYearlyInningsActivityKt playerYearlyInningsActivityKt) {
        this.binding = playerYearlyInningsBinding;
        this.activity = playerYearlyInningsActivityKt;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Logger.log("here --onAnimationEnd zoomInUserIconWithArrow");
        // Calling the activity here means the share row starts fading only once the 800 ms zoom
        // has ended, never alongside it.
        this.activity.startShareFadeIn();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Logger.log("here --onAnimationStart zoomInUserIconWithArrow");
        // Start again sets the logo back to GONE, so showing it here on every run lets a replayed
        // finish sequence reveal it again.
        AppCompatImageView appCompatImageView = this.binding.imgLogo;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgLogo");
        ViewVisibilityUtils.show(appCompatImageView);
    }
}
