/*
 * Makes the chart square by measuring it with its width constraint passed as the height constraint
 * too, so the chart's height is sized from the width its parent allows.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Pie chart whose height always equals its width.
 */
public class SquaredPieChart extends PieChart {

    public SquaredPieChart(Context context) {
        super(context);
    }

    public SquaredPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The real height spec is dropped here, so a parent's height limit has no effect.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
