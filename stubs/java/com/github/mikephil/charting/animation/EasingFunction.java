// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** The curve of a chart animation. */
public interface EasingFunction extends TimeInterpolator {
    @Override
    float getInterpolation(float input);
}
