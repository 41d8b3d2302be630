package com.norvirex.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.scroll.ScrollDirection;
import app.scroll.ScrollListener;

/**
 * RecyclerView that reports its scrolling to a ScrollListener: each scroll step (the previous
 * offset, whether the list moved by itself rather than under the finger, and whether it moved
 * up), the direction of the drag when the finger is lifted, and the scroll coming to rest.
 */
public class ObservableRecyclerView extends RecyclerView {

    private ScrollListener scrollListener;
    private int scrollY;
    private boolean dragging;
    private ScrollDirection direction = ScrollDirection.STOP;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        int oldY = scrollY;
        scrollY = computeVerticalScrollOffset();
        // Content moving up means the user scrolled further down the list.
        if (scrollY > oldY) {
            direction = ScrollDirection.UP;
        } else if (scrollY < oldY) {
            direction = ScrollDirection.DOWN;
        }
        if (scrollListener != null) {
            scrollListener.onScroll(oldY, !dragging, scrollY > oldY);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && scrollListener != null) {
            scrollListener.onStop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = true;
            direction = ScrollDirection.STOP;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (scrollListener != null) {
                scrollListener.onDirection(direction);
            }
        }
        return super.onTouchEvent(ev);
    }
}
