/*
 * Draws a grey ring the size of the view and, over it, a coloured arc for progress out of max,
 * plus an optional centred label. Stroke width, colours and text size have built-in defaults that
 * layout attributes can override; afterwards only max, progress and text change, each setter
 * invalidating for the next onDraw.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvirex.android.R;

/**
 * Ring progress: an unfinished ring with the finished part (progress / max) drawn over it
 * clockwise from the top, and a text in the middle.
 */
public class DonutProgress extends View {

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int max = 100;
    private int progress;
    private String text;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Default stroke of 10 dp and text of 18 sp in pixels; the text size follows the user's
        // font scale through scaledDensity.
        float strokeWidth = 10 * density;
        int finishedColor = Color.rgb(66, 145, 241);
        int unfinishedColor = Color.rgb(204, 204, 204);
        int textColor = finishedColor;
        float textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyleAttr, 0);
            strokeWidth = a.getDimension(R.styleable.DonutProgress_donut_stroke_width, strokeWidth);
            finishedColor = a.getColor(R.styleable.DonutProgress_donut_finished_color, finishedColor);
            unfinishedColor = a.getColor(R.styleable.DonutProgress_donut_unfinished_color, unfinishedColor);
            textColor = a.getColor(R.styleable.DonutProgress_donut_text_color, textColor);
            textSize = a.getDimension(R.styleable.DonutProgress_donut_text_size, textSize);
            a.recycle();
        }
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(unfinishedColor);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(finishedColor);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        // Non-positive values are ignored, which keeps the division in onDraw away from zero.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Capped at the max in force when called.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = unfinishedPaint.getStrokeWidth() / 2f;
        // Insetting by half the stroke keeps it inside the view: a 200 px view with a 20 px stroke
        // gets a ring from 10 to 190; a non-square view gives an oval.
        ring.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(ring, 0, 360, false, unfinishedPaint);
        // Starts at the top and sweeps clockwise; 360f makes the division floating point, so
        // progress 25 of 100 sweeps 90 degrees, ending at the right.
        canvas.drawArc(ring, -90, 360f * progress / max, false, finishedPaint);
        if (text != null && !text.isEmpty()) {
            // Centres the text vertically: ascent is negative, so ascent -20 and descent 6 put the
            // baseline 7 px below the middle.
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
