// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and left and right y axes. Values map linearly into the content rectangle; when a
 * visible x range is set, a window of that width is shown and a drag moves it along x.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mAutoScaleMinMaxEnabled = false;
    protected boolean mHighlightPerDragEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float mMinOffset = 15.f;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected Paint mAxisPaint;
    protected Paint mAxisLabelPaint;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum = 0f;
    /** The x value at the left of the shown window (when the window is narrower than the x axis). */
    protected float mWindowStartX = Float.NaN;
    private float mDragStartWindowX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(dp(1f));
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        mAxisLeft.setTypeface(typeface);
        mAxisRight.setTypeface(typeface);
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.mScaleXEnabled = enabled;
        this.mScaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleXEnabled || mScaleYEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(dp(width));
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** At most this much of the x range is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        invalidate();
    }

    /** Shows the window starting at xValue. */
    public void moveViewToX(float xValue) {
        mWindowStartX = xValue;
        invalidate();
    }

    /** The shown x range: {from, to}. */
    protected float[] visibleXRange() {
        float min = mXAxis.mAxisMinimum;
        float max = mXAxis.mAxisMaximum;
        float range = max - min;
        float shown = Math.max(Math.min(range, mVisibleXRangeMaximum), Math.min(mVisibleXRangeMinimum, range));
        if (shown >= range) {
            return new float[]{min, max};
        }
        float start = Float.isNaN(mWindowStartX) ? min : mWindowStartX;
        start = Math.max(min, Math.min(start, max - shown));
        mWindowStartX = start;
        return new float[]{start, start + shown};
    }

    @Override
    protected void onDrag(float dx, float dy, MotionEvent event) {
        if (!mDragEnabled) {
            return;
        }
        float[] range = visibleXRange();
        if (range[1] - range[0] >= mXAxis.mAxisRange) {
            return;
        }
        if (event.getHistorySize() == 0 && Math.abs(dx) < 1f) {
            mDragStartWindowX = range[0];
        }
        float length = isHorizontal() ? mViewPortHandler.contentHeight() : mViewPortHandler.contentWidth();
        float delta = isHorizontal() ? dy : -dx;
        mWindowStartX = mDragStartWindowX + delta / length * (range[1] - range[0]);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDragStartWindowX = visibleXRange()[0];
        }
        return super.onTouchEvent(event);
    }

    /** True when x runs down the chart (horizontal bars). */
    protected boolean isHorizontal() {
        return false;
    }

    /** The x range the data needs. */
    protected float[] dataXRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    @Override
    protected void calcMinMax() {
        float[] x = dataXRange();
        mXAxis.calculate(x[0], x[1]);
        float leftMin = Float.MAX_VALUE;
        float leftMax = -Float.MAX_VALUE;
        float rightMin = Float.MAX_VALUE;
        float rightMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            } else {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            }
        }
        if (leftMin == Float.MAX_VALUE) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin == Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        if (leftMin == Float.MAX_VALUE) {
            leftMin = 0f;
            leftMax = 0f;
            rightMin = 0f;
            rightMax = 0f;
        }
        float[] left = yDataRange(leftMin, leftMax);
        float[] right = yDataRange(rightMin, rightMax);
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    /** The y range an axis shows for data from min to max. */
    protected float[] yDataRange(float min, float max) {
        return new float[]{min, max};
    }

    private void prepareLabelPaint(AxisBase axis) {
        mAxisLabelPaint.setTextSize(dp(axis.getTextSize()));
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        prepareLabelPaint(axis);
        float width = 0f;
        for (float v : axisEntries(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            width = Math.max(width, mAxisLabelPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(axis.getXOffset()) * 2;
    }

    private float xLabelHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        prepareLabelPaint(mXAxis);
        return mAxisLabelPaint.getFontSpacing() + dp(mXAxis.getYOffset());
    }

    private float xLabelWidth() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        prepareLabelPaint(mXAxis);
        float width = 0f;
        for (float v : axisEntries(mXAxis, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum)) {
            width = Math.max(width, mAxisLabelPaint.measureText(mXAxis.getFormattedLabel(v)));
        }
        return width + dp(mXAxis.getXOffset()) * 2;
    }

    @Override
    protected void calculateOffsets() {
        float left = 0f;
        float top = 0f;
        float right = 0f;
        float bottom = 0f;
        if (mData != null) {
            float[] legend = legendOffsets();
            left += legend[0];
            top += legend[1];
            right += legend[2];
            bottom += legend[3];
            if (isHorizontal()) {
                top += yLabelHeight(mAxisLeft);
                bottom += yLabelHeight(mAxisRight);
                float xWidth = xLabelWidth();
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                    left += xWidth;
                }
                if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                    right += xWidth;
                }
            } else {
                left += yLabelWidth(mAxisLeft);
                right += yLabelWidth(mAxisRight);
                float xHeight = xLabelHeight();
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                    bottom += xHeight;
                }
                if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                    top += xHeight;
                }
            }
        }
        float minOffset = dp(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, left + dp(getExtraLeftOffset())),
                Math.max(minOffset, top + dp(getExtraTopOffset())),
                Math.max(minOffset, right + dp(getExtraRightOffset())),
                Math.max(minOffset, bottom + dp(getExtraBottomOffset())));
    }

    private float yLabelHeight(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0f;
        }
        prepareLabelPaint(axis);
        return mAxisLabelPaint.getFontSpacing() + dp(axis.getYOffset());
    }

    /** The values an axis labels between min and max: evenly spaced round steps, granularity respected. */
    protected float[] axisEntries(AxisBase axis, float min, float max) {
        int labelCount = axis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            return new float[]{};
        }
        if (axis.isForceLabelsEnabled()) {
            float step = (float) range / (labelCount - 1);
            float[] entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = min + step * i;
            }
            return entries;
        }
        double rawInterval = range / labelCount;
        // The raw step is rounded up to a whole multiple of its power of ten, so a range of 16
        // with 5 labels gives 3.2 and then 4, whereas MPAndroidChart rounds the step to one
        // significant digit (3.2 gives 3) and only moves steps whose first digit is above 5 up to
        // the next power of ten, so label spacing can differ from the library's.
        double magnitude = Math.pow(10, (int) Math.floor(Math.log10(rawInterval)));
        double interval = Math.ceil(rawInterval / magnitude) * magnitude;
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        double first = Math.ceil(min / interval) * interval;
        if (axis.isCenterAxisLabelsEnabled()) {
            first -= interval;
        }
        int count = 0;
        for (double f = first; f <= max + interval * 1e-6; f += interval) {
            count++;
        }
        float[] entries = new float[count];
        double f = first;
        for (int i = 0; i < count; i++, f += interval) {
            entries[i] = (float) (axis.isCenterAxisLabelsEnabled() ? f + interval / 2 : f);
        }
        return entries;
    }

    /** The pixel position of value (x, y) on the given y axis. */
    public PointF getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        RectF content = mViewPortHandler.getContentRect();
        float[] xr = visibleXRange();
        YAxis yAxis = getAxis(axis);
        float xFraction = (x - xr[0]) / (xr[1] - xr[0]);
        float yFraction = (y - yAxis.mAxisMinimum) / (yAxis.mAxisMaximum - yAxis.mAxisMinimum);
        if (isHorizontal()) {
            return new PointF(content.left + yFraction * content.width(), content.top + xFraction * content.height());
        }
        return new PointF(content.left + xFraction * content.width(), content.bottom - yFraction * content.height());
    }

    /** The x value at a pixel position. */
    protected float getXValueForPixel(float px, float py) {
        RectF content = mViewPortHandler.getContentRect();
        float[] xr = visibleXRange();
        float fraction = isHorizontal() ? (py - content.top) / content.height() : (px - content.left) / content.width();
        return xr[0] + fraction * (xr[1] - xr[0]);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mAutoScaleMinMaxEnabled) {
            calcMinMax();
        }
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        drawGridAndAxes(canvas, content);
        int save = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
        drawAxisLabels(canvas, content);
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
    }

    private void drawGridAndAxes(Canvas canvas, RectF content) {
        float[] xr = visibleXRange();
        if (mXAxis.isEnabled()) {
            for (float v : axisEntries(mXAxis, xr[0], xr[1])) {
                PointF p = getPixelForValues(v, mAxisLeft.mAxisMinimum, YAxis.AxisDependency.LEFT);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mAxisPaint.setColor(mXAxis.getGridColor());
                    mAxisPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                    if (isHorizontal()) {
                        canvas.drawLine(content.left, p.y, content.right, p.y, mAxisPaint);
                    } else {
                        canvas.drawLine(p.x, content.top, p.x, content.bottom, mAxisPaint);
                    }
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(mXAxis.getAxisLineColor());
                mAxisPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                boolean low = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
                boolean high = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
                if (isHorizontal()) {
                    if (low) {
                        canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisPaint);
                    }
                    if (high) {
                        canvas.drawLine(content.right, content.top, content.right, content.bottom, mAxisPaint);
                    }
                } else {
                    if (low) {
                        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisPaint);
                    }
                    if (high) {
                        canvas.drawLine(content.left, content.top, content.right, content.top, mAxisPaint);
                    }
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(axis.getGridColor());
                mAxisPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                for (float v : axisEntries(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
                    PointF p = getPixelForValues(xr[0], v, axis.getAxisDependency());
                    if (isHorizontal()) {
                        canvas.drawLine(p.x, content.top, p.x, content.bottom, mAxisPaint);
                    } else {
                        canvas.drawLine(content.left, p.y, content.right, p.y, mAxisPaint);
                    }
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(axis.getAxisLineColor());
                mAxisPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
                boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
                if (isHorizontal()) {
                    float y = left ? content.top : content.bottom;
                    canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
                } else {
                    float x = left ? content.left : content.right;
                    canvas.drawLine(x, content.top, x, content.bottom, mAxisPaint);
                }
            }
        }
    }

    private void drawAxisLabels(Canvas canvas, RectF content) {
        float[] xr = visibleXRange();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            prepareLabelPaint(mXAxis);
            XAxis.XAxisPosition position = mXAxis.getPosition();
            boolean low = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED || position == XAxis.XAxisPosition.BOTTOM_INSIDE;
            boolean high = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED || position == XAxis.XAxisPosition.TOP_INSIDE;
            float offset = dp(mXAxis.getYOffset());
            for (float v : axisEntries(mXAxis, xr[0], xr[1])) {
                if (v < xr[0] || v > xr[1]) {
                    continue;
                }
                String label = mXAxis.getFormattedLabel(v);
                if (label == null) {
                    continue;
                }
                PointF p = getPixelForValues(v, mAxisLeft.mAxisMinimum, YAxis.AxisDependency.LEFT);
                float textCenter = -(mAxisLabelPaint.descent() + mAxisLabelPaint.ascent()) / 2f;
                if (isHorizontal()) {
                    if (low) {
                        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, content.left - offset, p.y + textCenter, mAxisLabelPaint);
                    }
                    if (high) {
                        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(label, content.right + offset, p.y + textCenter, mAxisLabelPaint);
                    }
                } else {
                    mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                    if (low) {
                        canvas.drawText(label, p.x, content.bottom + offset - mAxisLabelPaint.ascent(), mAxisLabelPaint);
                    }
                    if (high) {
                        canvas.drawText(label, p.x, content.top - offset - mAxisLabelPaint.descent(), mAxisLabelPaint);
                    }
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            prepareLabelPaint(axis);
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean outside = axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            float offset = dp(axis.getXOffset());
            for (float v : axisEntries(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
                String label = axis.getFormattedLabel(v);
                PointF p = getPixelForValues(xr[0], v, axis.getAxisDependency());
                if (isHorizontal()) {
                    mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                    float y = left == outside ? content.top - offset - mAxisLabelPaint.descent() : content.bottom + offset - mAxisLabelPaint.ascent();
                    canvas.drawText(label, p.x, y, mAxisLabelPaint);
                } else {
                    float textCenter = -(mAxisLabelPaint.descent() + mAxisLabelPaint.ascent()) / 2f;
                    if (left == outside) {
                        mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                        canvas.drawText(label, (left ? content.left : content.right) - offset, p.y + textCenter, mAxisLabelPaint);
                    } else {
                        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                        canvas.drawText(label, (left ? content.left : content.right) + offset, p.y + textCenter, mAxisLabelPaint);
                    }
                }
            }
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the highlighted values. */
    protected abstract void drawHighlights(Canvas canvas);

    /** Draws the value texts. */
    protected abstract void drawValues(Canvas canvas);

    /** Whether value texts are drawn at all (not when more values are shown than the maximum). */
    protected boolean isDrawingValuesAllowed() {
        // MPAndroidChart multiplies the maximum by the current x zoom scale before comparing, so
        // there zooming in lets value texts appear, while here the plain maximum is used and zoom
        // has no effect.
        return mData.getEntryCount() < mMaxVisibleCount;
    }
}
