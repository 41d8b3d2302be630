/*
 * Frame layout measured with its width spec passed for both dimensions, so the height gets the
 * same constraints as the width.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout whose height always equals its width.
 */
public class SquaredFrameLayout extends FrameLayout {

    public SquaredFrameLayout(Context context) {
        super(context);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact width of 400 px, the layout becomes 400 by 400, and the parent's height
        // spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
