/*
 * Adds a fixed gap below each RecyclerView item by setting the item's bottom offset to the given
 * number of pixels.
 */
package com.norvirex.android.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public VerticalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so no gap appears above the first item.
        outRect.bottom=spacing;
    }
}
