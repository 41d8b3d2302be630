// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/** A line chart: each data set's entries joined by straight lines, with circles at the points. */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    private PointF point(ILineDataSet set, Entry e) {
        return getPixelForValues(e.getX(), e.getY() * mPhaseY, set.getAxisDependency());
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            int count = Math.max(1, (int) Math.ceil(set.getEntryCount() * mPhaseX));
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            for (int j = 0; j < count; j++) {
                PointF p = point(set, set.getEntryForIndex(j));
                if (j == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                PointF last = point(set, set.getEntryForIndex(count - 1));
                PointF first = point(set, set.getEntryForIndex(0));
                // The fill always reaches the content area's bottom edge; the library's default
                // fill formatter picks its fill line from the y range, such as zero when the data
                // spans both signs.
                float bottom = mViewPortHandler.getContentRect().bottom;
                fill.lineTo(last.x, bottom);
                fill.lineTo(first.x, bottom);
                fill.close();
                mRenderPaint.setColor(line.getFillColor());
                // Always 85, the library's default, whatever fill alpha the set has.
                mRenderPaint.setAlpha(85);
                canvas.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            // One colour for the whole line; the library colours each segment when a set has
            // several colours.
            mLinePaint.setColor(set.getColor());
            mLinePaint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
            canvas.drawPath(path, mLinePaint);
            if (line != null && line.isDrawCirclesEnabled()) {
                float radius = dp(line.getCircleRadius());
                for (int j = 0; j < count; j++) {
                    PointF p = point(set, set.getEntryForIndex(j));
                    mRenderPaint.setColor(line.getCircleColor(j));
                    canvas.drawCircle(p.x, p.y, radius, mRenderPaint);
                    if (line.isDrawCircleHoleEnabled()) {
                        // The hole is always white here, not the set's hole colour.
                        mRenderPaint.setColor(0xffffffff);
                        canvas.drawCircle(p.x, p.y, radius / 2f, mRenderPaint);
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
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                PointF p = point(set, e);
                String text = set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler);
                if (text != null) {
                    // A fixed 8 dp; the library derives this offset from the circle radius.
                    drawValue(canvas, set, text, p.x, p.y - dp(8f), set.getValueTextColor(j));
                }
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(high);
            if (set == null || e == null || !set.isHighlightEnabled()) {
                continue;
            }
            PointF p = point(set, e);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(dp(0.5f));
            mLinePaint.setColor(set instanceof LineDataSet ? ((LineDataSet) set).getHighLightColor() : 0xffffbb73);
            canvas.drawLine(p.x, mViewPortHandler.getContentRect().top, p.x, mViewPortHandler.getContentRect().bottom, mLinePaint);
            canvas.drawLine(mViewPortHandler.getContentRect().left, p.y, mViewPortHandler.getContentRect().right, p.y, mLinePaint);
        }
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // Nearest entry by straight pixel distance, with no distance limit; the library first
        // takes the entries closest in x, then the nearest of those within a maximum highlight
        // distance.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                PointF p = point(set, e);
                float distance = (float) Math.hypot(p.x - x, p.y - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        ILineDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(high);
        if (set == null || e == null) {
            return null;
        }
        PointF p = point(set, e);
        return new MPPointF(p.x, p.y);
    }
}
