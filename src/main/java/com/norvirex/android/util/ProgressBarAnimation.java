/*
 * Animates a ProgressBar from one progress value to another by setting an interpolated value on
 * every animation frame.
 */
package com.norvirex.android.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressBarAnimation extends Animation {

    public ProgressBar progressBar;

    public float fromProgress;
    public float toProgress;

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.fromProgress = from;
        this.toProgress = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Linear blend between the two endpoints: from 20 to 80 at interpolatedTime 0.5 gives 50;
        // the int cast then truncates toward zero.
        float value = fromProgress + (toProgress - fromProgress) * interpolatedTime;
        progressBar.setProgress((int)value);
    }

}
