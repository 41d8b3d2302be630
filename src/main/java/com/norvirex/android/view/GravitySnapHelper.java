/*
 * Snaps a RecyclerView list so that one item lines up with the padded start or end, as gravity
 * chooses. findSnapView picks the item, and calculateDistanceToFinalSnap turns it into a scroll
 * offset. Both measure through OrientationHelper objects cached per layout manager. When
 * snapLastItem is false, nothing is picked while the item at the far edge is fully shown, so the
 * list is not pulled back from its end.
 */
package com.norvirex.android.view;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper that snaps the first visible item to the start (Gravity.START / TOP) or the last one
 * to the end (Gravity.END / BOTTOM) of a linear list. Unless snapLastItem is set, a list scrolled
 * to its far end is left where it is instead of being pulled back to snap the last item.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private final boolean snapLastItem;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity, boolean snapLastItem) {
        this.gravity = gravity;
        this.snapLastItem = snapLastItem;
    }

    /**
     * START, LEFT and TOP snap to the start; any other gravity value, such as END or BOTTOM, snaps
     * to the end.
     */
    private boolean snapsToStart() {
        return gravity == Gravity.START || gravity == Gravity.LEFT || gravity == Gravity.TOP;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 is the horizontal scroll and index 1 the vertical; an axis the manager cannot
        // scroll stays 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, getHorizontalHelper(layoutManager));
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, getVerticalHelper(layoutManager));
        }
        return out;
    }

    private int distance(View targetView, OrientationHelper helper) {
        if (snapsToStart()) {
            // A positive result scrolls forward. An item starting at 120 px with 16 px of start
            // padding needs 104 px.
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Managers that are not linear fall back to LinearSnapHelper's centre snapping.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = linear.canScrollHorizontally()
                ? getHorizontalHelper(linear) : getVerticalHelper(linear);
        if (snapsToStart()) {
            int first = linear.findFirstVisibleItemPosition();
            if (first == RecyclerView.NO_POSITION) {
                return null;
            }
            // The last item is fully visible, so the list is at its end.
            if (!snapLastItem && linear.findLastCompletelyVisibleItemPosition() == linear.getItemCount() - 1) {
                return null;
            }
            // For a 300 px item whose end is at 180 px, 180 is at least 150, so it is kept. At 100
            // px the next item is chosen instead, which is null if it is not laid out.
            View child = linear.findViewByPosition(first);
            // A first item more than half off screen gives way to the next one.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            }
            return linear.findViewByPosition(first + 1);
        }
        int last = linear.findLastVisibleItemPosition();
        if (last == RecyclerView.NO_POSITION) {
            return null;
        }
        // In end mode the far edge is position 0, so nothing snaps while the first item is fully
        // visible.
        if (!snapLastItem && linear.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }
        View child = linear.findViewByPosition(last);
        // This measures the visible part of the last item. With 1000 px of space, a start at 900
        // px and a 300 px item, 100 is less than 150, so the item before it is chosen.
        if (helper.getTotalSpace() - helper.getDecoratedStart(child) >= helper.getDecoratedMeasurement(child) / 2) {
            return child;
        }
        return last > 0 ? linear.findViewByPosition(last - 1) : null;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Recreated when a different layout manager is passed, because a helper measures only the
        // manager it was made for.
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
