// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view: holds its data, x axis, legend, description and marker, draws them plainly, animates the
 * values in (phaseX/phaseY), and highlights the value under a tap.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    public static final int PAINT_GRID_BACKGROUND = 4;
    public static final int PAINT_INFO = 7;
    public static final int PAINT_DESCRIPTION = 11;
    public static final int PAINT_HOLE = 13;
    public static final int PAINT_CENTER_TEXT = 14;
    public static final int PAINT_LEGEND_LABEL = 18;

    protected T mData = null;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mTouchEnabled = true;
    protected Paint mDescPaint;
    protected Paint mInfoPaint;
    protected Paint mLegendLabelPaint;
    protected Paint mLegendFormPaint;
    protected Paint mRenderPaint;
    protected Paint mValuePaint;
    protected Paint mHighlightPaint;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected OnChartValueSelectedListener mSelectionListener;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    private String mNoDataText = "No chart data available.";
    private float mExtraTopOffset = 0.f;
    private float mExtraRightOffset = 0.f;
    private float mExtraBottomOffset = 0.f;
    private float mExtraLeftOffset = 0.f;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDragDecelerationEnabled = true;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private float mTouchDownX;
    private float mTouchDownY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
        mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
        mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.BLACK);
        mHighlightPaint.setAlpha(120);
    }

    protected float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data == null) {
            invalidate();
            return;
        }
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the highlights; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes ranges and offsets after the data changed; call invalidate() to redraw. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        calcMinMax();
        computeLegend();
        calculateOffsets();
    }

    protected abstract void calcMinMax();

    protected void calculateOffsets() {
        mViewPortHandler.restrainViewPort(dp(mExtraLeftOffset), dp(mExtraTopOffset), dp(mExtraRightOffset), dp(mExtraBottomOffset));
    }

    /**
     * Gives the offset in dp as it was set, since these setters keep dp and convert only in
     * calculateOffsets; the library converts in its setters, so its getters give pixels.
     */
    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    // ---- components ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        this.mDescription = desc;
    }

    /** The typeface of the chart's own texts: description, legend, x axis and no-data text. */
    public void setTypeface(Typeface typeface) {
        mDescription.setTypeface(typeface);
        mLegend.setTypeface(typeface);
        mXAxis.setTypeface(typeface);
        mInfoPaint.setTypeface(typeface);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        this.mSelectionListener = l;
    }

    /**
     * The clamped value is only stored and nothing here reads it, while the library's touch
     * handling uses it to slow a fling.
     */
    public void setDragDecelerationFrictionCoef(float newValue) {
        if (newValue < 0.f) {
            newValue = 0.f;
        }
        if (newValue >= 1f) {
            newValue = 0.999f;
        }
        mDragDecelerationFrictionCoef = newValue;
    }

    /** The paint of the given kind (PAINT_INFO: the no-data text; PAINT_DESCRIPTION: the description), or null. */
    public Paint getPaint(int which) {
        switch (which) {
            case PAINT_INFO:
                return mInfoPaint;
            case PAINT_DESCRIPTION:
                return mDescPaint;
            case PAINT_LEGEND_LABEL:
                return mLegendLabelPaint;
        }
        return null;
    }

    public void setPaint(Paint p, int which) {
        switch (which) {
            case PAINT_INFO:
                mInfoPaint = p;
                break;
            case PAINT_DESCRIPTION:
                mDescPaint = p;
                break;
            case PAINT_LEGEND_LABEL:
                mLegendLabelPaint = p;
                break;
        }
    }

    // ---- highlight ----

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the given values (null clears), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Highlights one value (null clears) and, when callListener, tells the selection listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        if (callListener && mSelectionListener != null) {
            if (!valuesToHighlight()) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** The value under a touch point, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a highlighted value is drawn, or null. */
    protected abstract MPPointF getMarkerPosition(Highlight high);

    /**
     * Only taps and single-finger drags are handled here; the library's touch listener also does
     * pinch zoom, double-tap zoom and fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                onDrag(event.getX() - mTouchDownX, event.getY() - mTouchDownY, event);
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mTouchDownX) < slop && Math.abs(event.getY() - mTouchDownY) < slop) {
                    if (mHighLightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
                            highlightValue(null, true);
                        } else {
                            highlightValue(h, true);
                        }
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Forgets an ongoing touch gesture. */
    public void resetTracking() {
        mTouchDownX = 0f;
        mTouchDownY = 0f;
    }

    /** A finger moved by (dx, dy) since it went down. */
    protected void onDrag(float dx, float dy, MotionEvent event) {
    }

    // ---- animation ----

    private void animate(final boolean x, final boolean y, int durationMillis, TimeInterpolator easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                }
                if (y) {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        if (x) {
            mPhaseX = 0f;
        }
        if (y) {
            mPhaseY = 0f;
        }
        animator.start();
    }

    public void animateX(int durationMillis) {
        animate(true, false, durationMillis, null);
    }

    public void animateX(int durationMillis, EasingFunction easing) {
        animate(true, false, durationMillis, easing);
    }

    public void animateY(int durationMillis) {
        animate(false, true, durationMillis, null);
    }

    public void animateY(int durationMillis, EasingFunction easing) {
        animate(false, true, durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animate(true, false, durationMillisX, null);
        animate(false, true, durationMillisY, null);
    }

    // ---- drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
            calculateOffsets();
        }
        drawChart(canvas);
        drawMarkers(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    protected abstract void drawChart(Canvas canvas);

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        // Unlike the library, a marker is not skipped when its point lies outside the content area
        // or beyond the part an x animation has revealed.
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            MPPointF pos = getMarkerPosition(highlight);
            if (e == null || pos == null) {
                continue;
            }
            highlight.setDraw(pos.x, pos.y);
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos.x, pos.y);
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(dp(mDescription.getTextSize()));
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        MPPointF position = mDescription.getPosition();
        float x;
        float y;
        // Without a custom position the text is placed from the view's bottom-right corner; the
        // library places it from the content area's bottom-right, so the viewport's right and
        // bottom offsets are not taken off here.
        if (position == null) {
            x = getWidth() - dp(mDescription.getXOffset());
            y = getHeight() - dp(mDescription.getYOffset());
        } else {
            x = position.x;
            y = position.y;
        }
        canvas.drawText(mDescription.getText(), x, y, mDescPaint);
    }

    /** One legend entry: a colour and its label. */
    protected static final class LegendItem {
        final String label;
        final int color;

        LegendItem(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }

    /** Stores the legend entries of the current data in the legend. */
    protected void computeLegend() {
        List<LegendItem> items = legendItems();
        int[] colors = new int[items.size()];
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            colors[i] = items.get(i).color;
            labels[i] = items.get(i).label;
        }
        mLegend.setComputedEntries(colors, labels);
    }

    /** The legend entries stored in the legend. */
    private List<LegendItem> legendEntries() {
        List<LegendItem> items = new ArrayList<>();
        int[] colors = mLegend.getColors();
        String[] labels = mLegend.getLabels();
        for (int i = 0; i < colors.length && i < labels.length; i++) {
            if (labels[i] != null) {
                items.add(new LegendItem(labels[i], colors[i]));
            }
        }
        return items;
    }

    /** One entry per data set (label and first colour); pies override this with one per slice. */
    protected List<LegendItem> legendItems() {
        List<LegendItem> items = new ArrayList<>();
        if (mData == null) {
            return items;
        }
        // Each data set gives one entry with its first colour; the library gives a set with
        // several colours one form per colour, with the label on the last.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null) {
                items.add(new LegendItem(set.getLabel(), set.getColor()));
            }
        }
        return items;
    }

    private void prepareLegendPaint() {
        mLegendLabelPaint.setTextSize(dp(mLegend.getTextSize()));
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
    }

    /** The room the legend takes beside the content: {left, top, right, bottom} in pixels. */
    protected float[] legendOffsets() {
        float[] offsets = new float[4];
        if (mLegend == null || !mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mData == null) {
            return offsets;
        }
        prepareLegendPaint();
        List<LegendItem> items = legendEntries();
        if (items.isEmpty()) {
            return offsets;
        }
        float form = dp(mLegend.getFormSize());
        float lineHeight = Math.max(form, mLegendLabelPaint.getFontSpacing());
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float width = 0f;
            for (LegendItem item : items) {
                width = Math.max(width, mLegendLabelPaint.measureText(item.label));
            }
            width += form + dp(mLegend.getFormToTextSpace()) + dp(mLegend.getXOffset()) * 2;
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                offsets[0] = width;
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                offsets[2] = width;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets[1] = items.size() * (lineHeight + dp(mLegend.getYEntrySpace()));
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offsets[3] = items.size() * (lineHeight + dp(mLegend.getYEntrySpace()));
            }
        } else {
            float height = lineHeight + dp(mLegend.getYOffset()) * 2;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets[1] = height;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offsets[3] = height;
            }
        }
        return offsets;
    }

    protected void drawLegend(Canvas canvas) {
        // With form NONE no labels are drawn either; the library still draws the labels and only
        // leaves out the forms.
        if (mLegend == null || !mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        List<LegendItem> items = legendEntries();
        if (items.isEmpty()) {
            return;
        }
        prepareLegendPaint();
        float form = dp(mLegend.getFormSize());
        float formToText = dp(mLegend.getFormToTextSpace());
        float xSpace = dp(mLegend.getXEntrySpace());
        float lineHeight = Math.max(form, mLegendLabelPaint.getFontSpacing()) + dp(mLegend.getYEntrySpace());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float totalWidth = 0f;
        float maxWidth = 0f;
        for (LegendItem item : items) {
            float w = form + formToText + mLegendLabelPaint.measureText(item.label);
            maxWidth = Math.max(maxWidth, w);
            totalWidth += w + xSpace;
        }
        float blockWidth = vertical ? maxWidth : totalWidth - xSpace;
        float blockHeight = vertical ? items.size() * lineHeight : lineHeight;
        float xOffset = dp(mLegend.getXOffset());
        float yOffset = dp(mLegend.getYOffset());
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - blockWidth) / 2f;
                break;
            case RIGHT:
                x = getWidth() - xOffset - blockWidth;
                break;
            default:
                x = xOffset;
        }
        float y;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                y = yOffset;
                break;
            case CENTER:
                y = (getHeight() - blockHeight) / 2f;
                break;
            default:
                y = getHeight() - yOffset - blockHeight;
        }
        RectF formRect = new RectF();
        float startX = x;
        for (LegendItem item : items) {
            float centerY = y + lineHeight / 2f;
            mLegendFormPaint.setColor(item.color);
            formRect.set(x, centerY - form / 2f, x + form, centerY + form / 2f);
            if (item.color == ColorTemplate.COLOR_SKIP) {
                // a label without a form
            } else if (mLegend.getForm() == Legend.LegendForm.CIRCLE || mLegend.getForm() == Legend.LegendForm.DEFAULT) {
                canvas.drawOval(formRect, mLegendFormPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, centerY - dp(1f), x + form, centerY + dp(1f), mLegendFormPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.EMPTY) {
                canvas.drawRect(formRect, mLegendFormPaint);
            }
            float textY = centerY - (mLegendLabelPaint.descent() + mLegendLabelPaint.ascent()) / 2f;
            canvas.drawText(item.label, x + form + formToText, textY, mLegendLabelPaint);
            if (vertical) {
                x = startX;
                y += lineHeight;
            } else {
                x += form + formToText + mLegendLabelPaint.measureText(item.label) + xSpace;
            }
        }
    }

    /** Draws a value's text centred at (x, y) with its data set's value look. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, String text, float x, float y, int color) {
        mValuePaint.setColor(color);
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setTypeface(set.getValueTypeface());
        canvas.drawText(text, x, y, mValuePaint);
    }
}
