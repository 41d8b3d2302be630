/*
 * Scrolls the text upward by one pixel every 40 ms while the view is attached, but only when the
 * laid-out text is taller than the space inside the paddings. A main-looper Handler reposts
 * scrollStep after each run, and attaching starts this loop. Detaching stops it through the
 * running flag and removeCallbacks.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

/**
 * Text view that, when its text is taller than the view, scrolls it slowly upwards and starts
 * again from the top once the end has gone past.
 */
public class VerticalMarqueeTextView extends TextView {

    private static final long FRAME_DELAY = 40;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!running || getLayout() == null) {
                return;
            }
            // Height left for text once the total top and bottom paddings are removed.
            int visible = getHeight() - getTotalPaddingTop() - getTotalPaddingBottom();
            int textHeight = getLayout().getHeight();
            if (textHeight > visible) {
                int y = getScrollY() + 1;
                // Passing the text's end jumps to minus the visible height, so the text re-enters
                // from below. For example, with visible 100 and text 300, y climbs to 301 and then
                // resets to -100.
                scrollTo(0, y > textHeight ? -visible : y);
            } else if (getScrollY() != 0) {
                // Text that now fits is put back at the top.
                scrollTo(0, 0);
            }
            handler.postDelayed(this, FRAME_DELAY);
        }
    };

    public VerticalMarqueeTextView(Context context) {
        super(context);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        handler.postDelayed(scrollStep, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // removeCallbacks drops the pending step, and the cleared flag makes any step that still
        // runs return without reposting.
        running = false;
        handler.removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }
}
