/*
 * Lets the layout be dragged down with one finger to dismiss it. onInterceptTouchEvent watches
 * gestures aimed at children and takes over once a move goes down past the touch slop and further
 * down than sideways. onTouchEvent then moves the layout with setTranslationY. On release it
 * either reports completion or animates back and reports cancel. startDrag sets the dragging flag
 * that both handlers share, stops ancestors from intercepting and fires onPullStart.
 */
package com.norvirex.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout that can be dragged downwards to dismiss its screen. While dragged its content follows
 * the finger; released past a third of its height it reports the pull complete, otherwise it
 * springs back and reports the pull cancelled.
 */
public class PullDownLayout extends FrameLayout {

    /** Hears the pull gesture. progress runs from 0 (not moved) to 1 (moved its full height). */
    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    /**
     * Releasing beyond a third of the height completes the pull: for a 900 px layout, 301 px
     * completes and 300 px springs back.
     */
    private static final float COMPLETE_FRACTION = 1f / 3f;

    private final int touchSlop;
    private Callback callback;
    private float downX;
    private float downY;
    private boolean dragging;

    public PullDownLayout(Context context) {
        this(context, null);
    }

    public PullDownLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the layout's own translation would shift
                // view-relative positions while it is dragged.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                float dx = ev.getRawX() - downX;
                // With a slop of 16, a move of dy 40 and dx 10 starts the drag, while dy 40 and dx
                // 50 leaves the gesture to the children.
                if (!dragging && dy > touchSlop && dy > Math.abs(dx)) {
                    startDrag();
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                // Claims the gesture when no child consumed the down, so later moves arrive here;
                // this path has no sideways check.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if (!dragging && dy > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    // Movement above the start point is clamped to 0, and progress is the
                    // translation over the height, capped at 1.
                    setTranslationY(Math.max(0f, dy));
                    if (callback != null && getHeight() > 0) {
                        callback.onPull(Math.min(1f, getTranslationY() / getHeight()));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (getHeight() > 0 && getTranslationY() > getHeight() * COMPLETE_FRACTION) {
                        if (callback != null) {
                            // The layout keeps its translation here; only the cancel path animates
                            // back to 0.
                            callback.onPullComplete();
                        }
                    } else {
                        animate().translationY(0f).setDuration(200).start();
                        if (callback != null) {
                            callback.onPullCancel();
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (callback != null) {
            callback.onPullStart();
        }
    }
}
