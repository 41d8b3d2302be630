package com.norvirex.android.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal linear layout manager that scales items down with their distance from the centre,
 * so the centred item stands out.
 */
public class ProminentLayoutManager extends LinearLayoutManager {

    /** Items farther than this many item widths from the centre are at the smallest scale. */
    private static final float MIN_SCALE_DISTANCE_FACTOR = 1.5f;
    /** How much of its size an item loses at that distance. */
    private static final float SCALE_DOWN_BY = 0.5f;

    public ProminentLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        if (getOrientation() == HORIZONTAL) {
            scaleChildren();
        }
        return scrolled;
    }

    private void scaleChildren() {
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getWidth() == 0) {
                continue;
            }
            float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.min(1f, Math.abs(centre - childCentre) / (child.getWidth() * MIN_SCALE_DISTANCE_FACTOR));
            float scale = 1f - SCALE_DOWN_BY * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
