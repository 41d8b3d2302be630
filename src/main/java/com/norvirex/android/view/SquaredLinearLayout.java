/*
 * Makes a LinearLayout square by measuring it with its width constraint passed for both width and
 * height, so the height is sized against the width the parent allows.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Linear layout whose height always equals its width.
 */
public class SquaredLinearLayout extends LinearLayout {

    public SquaredLinearLayout(Context context) {
        super(context);
    }

    public SquaredLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec stands in for the height spec, so any height limit from the parent is
        // ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
