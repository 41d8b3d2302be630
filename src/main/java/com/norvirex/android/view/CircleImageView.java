/*
 * Draws the image clipped to the largest circle that fits inside the padding, centred in the
 * padded area. A fill circle is painted first, the image goes through the clip, and the border
 * ring is stroked last over the image edge. Border width and colour come from the civ attributes
 * or the setters, each of which invalidates so the next onDraw uses the new value.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvirex.android.R;

/**
 * Image view drawn inside a circle, over an optional background colour, with an optional border
 * ring of the given width and colour.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;
    private int borderColor = Color.BLACK;
    private final Paint circleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Transparent means no fill circle is drawn; it is only set through setCircleBackgroundColor,
     * not from layout attributes.
     */
    private int circleBackgroundColor = Color.TRANSPARENT;

    public CircleImageView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called by every constructor; with null attributes the border keeps width 0, meaning none,
     * and black.
     */
    private void init(Context context, AttributeSet attrs) {
        borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
            borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
            a.recycle();
        }
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    /** Colour that fills the circle behind the image. */
    public void setCircleBackgroundColor(int circleBackgroundColor) {
        this.circleBackgroundColor = circleBackgroundColor;
        invalidate();
    }

    public int getCircleBackgroundColor() {
        return circleBackgroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The smaller side decides: a 200 by 120 padded area gives radius 60, centred 100 and 60
        // past the padding.
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        if (circleBackgroundColor != Color.TRANSPARENT) {
            circleBackgroundPaint.setColor(circleBackgroundColor);
            canvas.drawCircle(cx, cy, radius, circleBackgroundPaint);
        }
        // Saving and restoring limits the clip to the image, so the border drawn afterwards is not
        // cut.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so pulling it in by half the width keeps the ring
            // inside the circle: radius 50 and border 8 give a ring from 42 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
