/*
 * Wraps a ShapeDrawable with position, color, alpha and paint properties so drawing or animation
 * code can read and set them through getters and setters. Color, alpha and size changes are pushed
 * to the drawable itself, so those setters need a non-null shape.
 */
package com.norvirex.android.util;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class ShapeHolder {
    public float x = 0, y = 0;
    public ShapeDrawable shape;
    public int color;
    public float alpha = 1f;
    public Paint paint;



    public float getX() {
        return x;
    }
    public void setX(float value) {
        x = value;
    }
    public float getY() {
        return y;
    }
    public void setY(float value) {
        y = value;
    }
    public int getColor() {
        return color;
    }
    public void setColor(int value) {
        // The color goes to the drawable's own paint, not to the paint field.
        shape.getPaint().setColor(value);
        color = value;
    }
    public ShapeDrawable getShape() {
        return shape;
    }
    public void setShape(ShapeDrawable value) {
        shape = value;
    }
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // Maps 0..1 to 0..255 with rounding: 0.5 gives (int)(127.5 + 0.5) = 128.
        shape.setAlpha((int)(alpha * 255f + .5f));
    }
    public float getWidth() {
        return shape.getShape().getWidth();
    }
    public void setWidth(float width) {
        // Keeps the current height; setHeight mirrors this by keeping the width.
        Shape s = shape.getShape();
        s.resize(width, s.getHeight());
    }
    public float getHeight() {
        return shape.getShape().getHeight();
    }
    public void setHeight(float height) {
        Shape s = shape.getShape();
        s.resize(s.getWidth(), height);
    }

    public void resizeShape(float width,float height)
    {
        Shape s = shape.getShape();
        s.resize(width, height);
    }


    public Paint getPaint() {
        return paint;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public ShapeHolder(ShapeDrawable s) {
        shape = s;
    }
}
