package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one line of text along a circle of the given radius around the view's centre. The text is
 * centred on centerAngle (degrees, 0 = right, -90 = top, 90 = bottom) and kept inside the circle;
 * text on the lower half runs anticlockwise so that it still reads left to right.
 */
public class CircularTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF oval = new RectF();
    private String text = "";
    private int radius;
    private float centerAngle;

    public CircularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setCenterAngle(float centerAngle) {
        this.centerAngle = centerAngle;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Text size in pixels. */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        invalidate();
    }

    public void setFontFamily(Typeface typeface) {
        paint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius <= 0 || text.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        path.reset();
        boolean lowerHalf = Math.sin(Math.toRadians(centerAngle)) > 0;
        if (lowerHalf) {
            // Anticlockwise from the right end of the text, so the letters stay upright.
            path.arcTo(oval, centerAngle + 180f, -180f, true);
            path.arcTo(oval, centerAngle, -179.9f, false);
            canvas.drawTextOnPath(text, path, 0, 0, paint);
        } else {
            path.arcTo(oval, centerAngle - 180f, 180f, true);
            path.arcTo(oval, centerAngle, 179.9f, false);
            canvas.drawTextOnPath(text, path, 0, -paint.ascent(), paint);
        }
    }
}
