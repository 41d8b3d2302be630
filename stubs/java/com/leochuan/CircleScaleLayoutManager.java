// Stand-in for com.leochuan.CircleScaleLayoutManager: only the members the app calls.
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list laid along an arc: each item is moved down the circle (radius) and turned by its distance
 * from the centre (angleInterval degrees per item width), and the centred item is scaled up to centerScale.
 */
public class CircleScaleLayoutManager extends LinearLayoutManager {
    private int radius = 400;
    private int angleInterval = 10;
    private float centerScale = 1.2f;
    private float moveSpeed = 1f;
    private int distanceToBottom = 0;
    private boolean flipRotate = false;

    public CircleScaleLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setAngleInterval(int angleInterval) {
        this.angleInterval = angleInterval;
        requestLayout();
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        requestLayout();
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setDistanceToBottom(int distanceToBottom) {
        this.distanceToBottom = distanceToBottom;
        requestLayout();
    }

    public void setFlipRotate(boolean flipRotate) {
        this.flipRotate = flipRotate;
        requestLayout();
    }

    /** The adapter position of the item nearest the centre, or -1. */
    public int getCurrentPosition() {
        float center = getWidth() / 2f;
        int best = RecyclerView.NO_POSITION;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    /**
     * Items stay where LinearLayoutManager puts them and are only shifted down, turned and scaled
     * after each layout or scroll, whereas the library's class extends its own
     * ViewPagerLayoutManager and places each item on the circle itself.
     */
    private void arrange() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float width = Math.max(1, child.getWidth());
            float angle = (childCenter - center) / width * angleInterval;
            double radians = Math.toRadians(angle);
            child.setTranslationY((float) (radius * (1 - Math.cos(radians))) - distanceToBottom);
            child.setRotation(flipRotate ? -angle : angle);
            float closeness = Math.max(0f, 1f - Math.abs(childCenter - center) / width);
            float scale = 1f + (centerScale - 1f) * closeness;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        arrange();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(Math.round(dx * moveSpeed), recycler, state);
        arrange();
        return scrolled;
    }
}
