/*
 * Gives every RecyclerView item the same fixed spacing on each side, except the one item at a
 * chosen adapter position. That item gets no spacing set here.
 */
package com.norvirex.android.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorator extends RecyclerView.ItemDecoration {
    public final int top;
    public final int right;
    public final int left;
    public final int bottom;
    public final int lastIndex;

    /**
     * The argument order is top, right, left, bottom, not Android's usual left, top, right,
     * bottom. The constructor stores lastIndex minus one as the position to skip.
     */
    public ItemDecorator(int top, int right, int left, int bottom, int lastIndex) {
        this.top = top;
        this.right = right;
        this.left = left;
        this.bottom = bottom;
        // Example: passing 5 stores 4, so the item at adapter position 4 (the fifth item) gets no
        // spacing.
        this.lastIndex = lastIndex - 1;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For the skipped position, outRect keeps whatever values RecyclerView passed in.
        if (lastIndex != position) {
            outRect.top = top;
            outRect.right = right;
            outRect.left = left;
            outRect.bottom = bottom;
        }
    }
}
