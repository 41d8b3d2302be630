// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** A bar chart: one bar (or stack) per entry, barWidth wide around its x, from 0 to its y. */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mHighlightFullBarEnabled = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    /** Groups the bars of the data sets side by side from fromX (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (getBarData() == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        getBarData().groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float[] dataXRange() {
        // Half a bar width is always added at both ends here, whereas MPAndroidChart adds it only
        // after setFitBars(true) and otherwise uses the plain data x range, so there the outer
        // bars are cut in half at the edges.
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected float[] yDataRange(float min, float max) {
        return new float[]{Math.min(0f, min), Math.max(0f, max)};
    }

    /** The rectangle of a bar part from y1 to y2 at x. */
    protected RectF barRect(float x, float y1, float y2, IBarDataSet set) {
        float half = mData.getBarWidth() / 2f;
        PointF a = getPixelForValues(x - half, y1 * mPhaseY, set.getAxisDependency());
        PointF b = getPixelForValues(x + half, y2 * mPhaseY, set.getAxisDependency());
        return new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible()) {
                continue;
            }
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (mDrawBarShadow) {
                    // The shadow colour is fixed here, so a shadow colour set on the data set is
                    // ignored, unlike MPAndroidChart, whose renderer takes it from the data set.
                    mRenderPaint.setColor(0xffd7d7d7);
                    canvas.drawRect(barRect(e.getX(), getAxis(set.getAxisDependency()).mAxisMinimum / Math.max(mPhaseY, 1e-6f), getAxis(set.getAxisDependency()).mAxisMaximum / Math.max(mPhaseY, 1e-6f), set), mRenderPaint);
                }
                float[] vals = e.getYVals();
                if (vals == null) {
                    mRenderPaint.setColor(set.getColor(j));
                    canvas.drawRect(barRect(e.getX(), 0f, e.getY(), set), mRenderPaint);
                } else {
                    float pos = 0f;
                    float neg = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        float v = vals[k];
                        mRenderPaint.setColor(set.getColor(k));
                        if (v >= 0) {
                            canvas.drawRect(barRect(e.getX(), pos, pos + v, set), mRenderPaint);
                            pos += v;
                        } else {
                            canvas.drawRect(barRect(e.getX(), neg, neg + v, set), mRenderPaint);
                            neg += v;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!isDrawingValuesAllowed()) {
            return;
        }
        float offset = dp(4.5f);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            float textHeight = dp(set.getValueTextSize());
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                if (text == null) {
                    continue;
                }
                RectF bar = barRect(e.getX(), 0f, e.getY(), set);
                boolean negative = e.getY() < 0;
                float x;
                float y;
                if (isHorizontal()) {
                    mValuePaint.setTextSize(textHeight);
                    float width = mValuePaint.measureText(text);
                    boolean outside = mDrawValueAboveBar != negative;
                    x = negative ? (outside ? bar.left - offset - width / 2f : bar.left + offset + width / 2f)
                            : (outside ? bar.right + offset + width / 2f : bar.right - offset - width / 2f);
                    y = bar.centerY() + textHeight / 2.5f;
                } else {
                    x = bar.centerX();
                    boolean above = mDrawValueAboveBar != negative;
                    y = negative ? (above ? bar.bottom + offset + textHeight : bar.bottom - offset)
                            : (above ? bar.top - offset : bar.top + offset + textHeight);
                }
                drawValue(canvas, set, text, x, y, set.getValueTextColor(j));
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            IBarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = (BarEntry) mData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            // Alpha is fixed at 120 and the paint's colour is not taken from the data set, whereas
            // MPAndroidChart sets both from the data set's highlight colour and highlight alpha.
            mHighlightPaint.setAlpha(120);
            RectF bar = barRect(e.getX(), 0f, e.getY(), set);
            canvas.drawRect(bar, mHighlightPaint);
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float xValue = getXValueForPixel(x, y);
        float half = mData.getBarWidth() / 2f;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float distance = Math.abs(e.getX() - xValue);
                if (distance <= half && distance < bestDistance) {
                    bestDistance = distance;
                    // No stack index is set and mHighlightFullBarEnabled is never read, so a
                    // stacked bar is always highlighted whole, while MPAndroidChart highlights
                    // only the touched segment unless full-bar highlighting is on.
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        IBarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
        BarEntry e = (BarEntry) mData.getEntryForHighlight(high);
        if (set == null || e == null) {
            return null;
        }
        RectF bar = barRect(e.getX(), 0f, e.getY(), set);
        return isHorizontal() ? new MPPointF(bar.right, bar.centerY()) : new MPPointF(bar.centerX(), bar.top);
    }
}
