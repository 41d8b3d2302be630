// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** A pie chart: one slice per entry, sized by its share of the sum, with an optional hole and centre text. */
public class PieChart extends PieRadarChartBase<PieData> {
    private final RectF mCircleBox = new RectF();
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mMaxAngle = 360f;
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(dp(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(dp(13f));
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public Paint getPaint(int which) {
        switch (which) {
            case PAINT_HOLE:
                return mHolePaint;
            case PAINT_CENTER_TEXT:
                return mCenterTextPaint;
        }
        return super.getPaint(which);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        this.mDrawCenterText = enabled;
    }

    public void setCenterTextTypeface(Typeface t) {
        mCenterTextPaint.setTypeface(t);
    }

    public void setCenterTextSize(float sizeDp) {
        mCenterTextPaint.setTextSize(dp(sizeDp));
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelsPaint.setColor(color);
    }

    public void setEntryLabelTypeface(Typeface tf) {
        mEntryLabelsPaint.setTypeface(tf);
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelsPaint.setTextSize(dp(size));
    }

    public void setMaxAngle(float maxangle) {
        mMaxAngle = Math.max(90f, Math.min(maxangle, 360f));
    }

    public float getMaxAngle() {
        return mMaxAngle;
    }

    public float getRadius() {
        return Math.min(mCircleBox.width(), mCircleBox.height()) / 2f;
    }

    private void computeCircleBox() {
        RectF content = mViewPortHandler.getContentRect();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set instanceof PieDataSet ? dp(((PieDataSet) set).getSelectionShift()) : 0f;
        float diameter = Math.min(content.width(), content.height()) - 2 * shift;
        float radius = Math.max(0f, diameter / 2f);
        mCircleBox.set(content.centerX() - radius, content.centerY() - radius, content.centerX() + radius, content.centerY() + radius);
    }

    /** The sweep (degrees) of each slice. */
    private float[] sweeps(IPieDataSet set) {
        float[] angles = new float[set.getEntryCount()];
        float sum = mData.getYValueSum();
        for (int j = 0; j < angles.length; j++) {
            float value = Math.abs(set.getEntryForIndex(j).getY());
            angles[j] = sum == 0f ? 0f : value / sum * mMaxAngle;
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeCircleBox();
        IPieDataSet set = mData.getDataSet();
        float radius = getRadius();
        if (set != null && set.isVisible() && set.getEntryCount() > 0) {
            float[] sweeps = sweeps(set);
            float angle = getRotationAngle();
            for (int j = 0; j < sweeps.length; j++) {
                float sweep = sweeps[j] * mPhaseY;
                RectF box = mCircleBox;
                if (isHighlighted(j) && set instanceof PieDataSet) {
                    float shift = dp(((PieDataSet) set).getSelectionShift());
                    box = new RectF(mCircleBox.left - shift, mCircleBox.top - shift, mCircleBox.right + shift, mCircleBox.bottom + shift);
                }
                mRenderPaint.setColor(set.getColor(j));
                canvas.drawArc(box, angle, sweep, true, mRenderPaint);
                angle += sweep;
            }
        }
        if (mDrawHole) {
            float cx = mCircleBox.centerX();
            float cy = mCircleBox.centerY();
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
            }
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
        if (set != null && set.isVisible()) {
            drawSliceTexts(canvas, set, radius);
        }
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            // Centre text is split only at newlines and each line is drawn centred without
            // wrapping, whereas the library lays the text out in a StaticLayout fitted inside the
            // hole.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mCenterTextPaint.getFontSpacing();
            float y = mCircleBox.centerY() - lineHeight * (lines.length - 1) / 2f - (mCenterTextPaint.descent() + mCenterTextPaint.ascent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, mCircleBox.centerX(), y, mCenterTextPaint);
                y += lineHeight;
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    private void drawSliceTexts(Canvas canvas, IPieDataSet set, float radius) {
        float[] sweeps = sweeps(set);
        float sum = mData.getYValueSum();
        float angle = getRotationAngle();
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        PieDataSet pie = set instanceof PieDataSet ? (PieDataSet) set : null;
        boolean valuesOutside = pie != null && pie.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        boolean labelsOutside = pie != null && pie.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int j = 0; j < sweeps.length; j++) {
            float sweep = sweeps[j] * mPhaseY;
            PieEntry e = set.getEntryForIndex(j);
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep == 0f) {
                continue;
            }
            float value = mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
            String valueText = set.isDrawValuesEnabled() ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler) : null;
            String label = mDrawEntryLabels ? e.getLabel() : null;
            float insideRadius = (radius + inner) / 2f;
            float cx = mCircleBox.centerX();
            float cy = mCircleBox.centerY();
            if (valuesOutside || labelsOutside) {
                float lineStart = radius * (pie.getValueLinePart1OffsetPercentage() / 100f);
                float part1 = radius * (1f + pie.getValueLinePart1Length());
                float x1 = cx + (float) Math.cos(mid) * lineStart;
                float y1 = cy + (float) Math.sin(mid) * lineStart;
                float x2 = cx + (float) Math.cos(mid) * part1;
                float y2 = cy + (float) Math.sin(mid) * part1;
                float direction = Math.cos(mid) >= 0 ? 1f : -1f;
                float x3 = x2 + direction * radius * pie.getValueLinePart2Length();
                mValueLinePaint.setColor(pie.getValueLineColor());
                canvas.drawLine(x1, y1, x2, y2, mValueLinePaint);
                canvas.drawLine(x2, y2, x3, y2, mValueLinePaint);
                if (valuesOutside && valueText != null) {
                    drawValue(canvas, set, valueText, x3 + direction * dp(12f), y2, set.getValueTextColor(j));
                    valueText = null;
                }
                if (labelsOutside && label != null) {
                    canvas.drawText(label, x3 + direction * dp(12f), y2 + mEntryLabelsPaint.getFontSpacing(), mEntryLabelsPaint);
                    label = null;
                }
            }
            float x = cx + (float) Math.cos(mid) * insideRadius;
            float y = cy + (float) Math.sin(mid) * insideRadius;
            if (valueText != null) {
                drawValue(canvas, set, valueText, x, y, set.getValueTextColor(j));
            }
            if (label != null) {
                canvas.drawText(label, x, y + (valueText != null ? mEntryLabelsPaint.getFontSpacing() : 0f), mEntryLabelsPaint);
            }
        }
    }

    @Override
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return items;
        }
        for (int j = 0; j < set.getEntryCount(); j++) {
            String label = set.getEntryForIndex(j).getLabel();
            if (label != null) {
                items.add(new LegendItem(label, set.getColor(j)));
            }
        }
        // the data set's own label closes the legend, without a form
        items.add(new LegendItem(set.getLabel(), ColorTemplate.COLOR_SKIP));
        return items;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) {
            return null;
        }
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        if (Math.hypot(dx, dy) > getRadius()) {
            return null;
        }
        // The touch angle is not divided by the animation's Y phase here, unlike the library,
        // which does so for a pie, so during an animation a touch can fall on a different slice
        // than the one drawn.
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float angle = (((touchAngle - getRotationAngle()) % 360f) + 360f) % 360f;
        IPieDataSet set = mData.getDataSet();
        float[] sweeps = sweeps(set);
        float start = 0f;
        for (int j = 0; j < sweeps.length; j++) {
            if (angle >= start && angle < start + sweeps[j]) {
                return new Highlight(j, set.getEntryForIndex(j).getY(), 0);
            }
            start += sweeps[j];
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high) {
        IPieDataSet set = mData.getDataSet();
        int index = (int) high.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        float[] sweeps = sweeps(set);
        float angle = getRotationAngle();
        for (int j = 0; j < index; j++) {
            angle += sweeps[j] * mPhaseY;
        }
        double mid = Math.toRadians(angle + sweeps[index] * mPhaseY / 2f);
        // With a hole this matches the library, halfway across the ring; without a hole this uses
        // half the radius, while the library places the marker at 0.64 of the radius.
        float r = getRadius() * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.5f);
        return new MPPointF(mCircleBox.centerX() + (float) Math.cos(mid) * r, mCircleBox.centerY() + (float) Math.sin(mid) * r);
    }
}
