/*
 * An image view that takes the full width it is offered and sets its height so the drawable keeps
 * its aspect ratio. With no drawable, it measures like a plain image view.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ProportionalImageView extends AppCompatImageView {
    public ProportionalImageView(Context context) {
        super(context);
    }

    public ProportionalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable drawable = getDrawable();

        if (drawable != null) {
            // It takes the size from the width spec whatever its mode, and ignores the height spec
            // entirely.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 300 with a 400x200 drawable gives ceil(300 * 200 / 400) = 150.
            // Rounding up avoids losing a fractional pixel row.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
