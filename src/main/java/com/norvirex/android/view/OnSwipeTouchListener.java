/*
 * Turns fling gestures on a view into four direction callbacks. onTouch hands every event to a
 * GestureDetector. Its GestureListener measures each fling in onFling and calls one of the onSwipe
 * methods. Those methods do nothing here, so a subclass overrides the ones it needs.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * A fling must cover more than this many pixels, at more than this many pixels per second,
         * along its main axis.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true reports the down event as handled. The view then keeps receiving the
            // moves and the up event that make up the fling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // Any exception is printed, and the fling is then reported as not handled.
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger distance picks the axis, and a fling at exactly 45 degrees counts as
                // vertical. Example: dx -150 and dy 40 is horizontal, and with a velocity X of
                // -300 it calls onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    //  This for horizontal swipes.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    //  This for vertical.
                    if (diffY > 0) {
                        // Screen y grows downward, so a positive diffY is a swipe toward the
                        // bottom.
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Right swipe event call here.
     */
    public void onSwipeRight() {
    }

    /**
     * Left Swipe event call here.
     */
    public void onSwipeLeft() {
    }

    /**
     * Top swipe event call here.
     */
    public void onSwipeTop() {
    }

    /**
     * Bottom swipe event call here.
     */
    public void onSwipeBottom() {
    }
}
