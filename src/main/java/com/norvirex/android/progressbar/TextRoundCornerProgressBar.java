/*
 * Draws a pill-shaped progress bar in onDraw: a full-width rounded track, then a rounded bar whose
 * width is shownProgress / max of the view width, with the rounded progress value near the bar's
 * end. setProgress sets the reported and the drawn value together. animateProgress sets the
 * reported value at once and lets a 500 ms animator move shownProgress, redrawing on each frame.
 * The colour setters and setMax only change a paint or the max and then invalidate.
 */
package com.norvirex.android.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with round ends: the background track, the progress part (progress / max of the
 * width) over it, and the progress value written at the end of the progress part.
 */
public class TextRoundCornerProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100f;
    private float progress;
    /**
     * Value the bar is drawn at; it equals progress except while an animateProgress animation is
     * running.
     */
    private float shownProgress;

    public TextRoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.rgb(224, 224, 224));
        progressPaint.setColor(Color.rgb(117, 117, 117));
        textPaint.setColor(Color.WHITE);
        // 11 scaled pixels: scaledDensity turns the size into pixels that follow the user's font
        // scale.
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        // RIGHT alignment makes the x passed to drawText the end of the text, so the number ends
        // just inside the bar's tip.
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        this.shownProgress = progress;
        invalidate();
    }

    /** Grows the drawn progress from one value to another. */
    public void animateProgress(float from, float to) {
        // progress jumps to the target at once, so getProgress and the drawn number show the
        // target while the bar still grows; from need not equal the current value.
        progress = to;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            shownProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes each end a full semicircle.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Clamped to [0, 1], and nothing is filled when max is 0 or below. Example: max 100 with
        // shownProgress 150 gives 1, the full width; -5 gives 0.
        float fraction = max > 0 ? Math.max(0f, Math.min(1f, shownProgress / max)) : 0f;
        if (fraction > 0) {
            // The width is at least the height, so the filled part stays a full circle at small
            // values: height 20, width 200, fraction 0.05 gives 10, raised to 20.
            rect.set(0, 0, Math.max(getHeight(), getWidth() * fraction), getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            String text = String.valueOf(Math.round(progress));
            // Baseline that centres the text vertically: ascent is negative, so subtracting half
            // of descent plus ascent moves the baseline below the middle.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            // The text ends a quarter of the height left of the bar's end, inside the rounded tip.
            canvas.drawText(text, rect.right - radius / 2f, y, textPaint);
        }
    }
}
