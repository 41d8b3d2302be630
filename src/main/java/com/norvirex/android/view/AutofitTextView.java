/*
 * Shrinks a one-line text view's text in one-pixel steps until the whole string's measured width
 * fits between the compound paddings, starting each time from the size the view had when
 * constructed. Text changes and width changes trigger the refit; height changes alone do not.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Single-line text view that shrinks its text size, down to a third of the size it was given,
 * until the text fits its width.
 */
public class AutofitTextView extends TextView {

    /**
     * Recorded after the superclass constructor; before that it is zero, which makes refitText
     * return for any earlier callback.
     */
    private float maxTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutofitTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int viewWidth) {
        if (maxTextSize <= 0 || viewWidth <= 0) {
            return;
        }
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        float minTextSize = maxTextSize / 3f;
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // measureText gives the width of the whole string on one line; with a 30 px maximum the
        // floor is 10 px, so at most 20 steps are taken.
        while (size > minTextSize && measurePaint.measureText(text) > available) {
            size -= 1f;
            measurePaint.setTextSize(size);
        }
        // Applied on every refit, so shorter text brings the size back up toward the maximum.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
