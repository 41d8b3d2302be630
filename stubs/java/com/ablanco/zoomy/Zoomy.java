// Stand-in for com.ablanco.zoomy (Zoomy): only the members the app calls.
package com.ablanco.zoomy;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/** Pinch-to-zoom on a view: the view scales while pinched and springs back on release; a tap goes to the tap listener. */
public class Zoomy {
    private Zoomy() {
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private TapListener tapListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener listener) {
            this.tapListener = listener;
            return this;
        }

        public void register() {
            if (target == null) {
                throw new IllegalArgumentException("Target view must not be null");
            }
            final View view = target;
            final TapListener listener = tapListener;
            final GestureDetector taps = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (listener != null) {
                        listener.onTap(view);
                    }
                    return true;
                }
            });
            final ScaleGestureDetector pinch = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Unlike the library, which zooms a copy of the view laid over the screen,
                    // this stub scales the target view itself, held between 1x and 5x: a pinch
                    // factor of 2 on a view already at 3x stops at 5x.
                    float scale = Math.max(1f, Math.min(view.getScaleX() * detector.getScaleFactor(), 5f));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    pinch.onTouchEvent(event);
                    taps.onTouchEvent(event);
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        v.animate().scaleX(1f).scaleY(1f).start();
                    }
                    return true;
                }
            });
        }
    }
}
