/*
 * Keeps an edit text's typed content within its height by lowering the text size in one-pixel
 * steps from the size it had when constructed, and raising it again when text is removed or the
 * view grows. Each text change and size change calls refit, which lays the text out off-screen at
 * candidate sizes until its height fits the padded area.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Edit text that shrinks its text size, down to a third of the size it was given, so that all of
 * the typed text fits its height, and grows it back as text is removed.
 */
public class AutoFitEditText extends EditText {

    /**
     * Upper bound and starting point of every fit, taken from the text size after construction;
     * the setTextSize calls made by refit do not change it.
     */
    private float maxTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutoFitEditText(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public AutoFitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit(w, h);
    }

    private void refit(int width, int height) {
        // Zero until a constructor records it, so any callback that reaches refit earlier does
        // nothing.
        if (maxTextSize <= 0) {
            return;
        }
        int availableWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int availableHeight = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        CharSequence text = getText() == null ? "" : getText();
        float minTextSize = maxTextSize / 3f;
        float size = maxTextSize;
        // Measuring with a copy of the view's paint keeps the typeface and other settings while
        // leaving the view's own paint untouched.
        measurePaint.set(getPaint());
        // Ends when a size fits or when size is no longer above a third of the maximum, and that
        // last size is used unmeasured: with 48 px, sizes 48 down to 17 are tried and 16 is used
        // if none fits.
        while (size > minTextSize) {
            measurePaint.setTextSize(size);
            // Same line spacing and font padding as the view, so the measured height matches what
            // will be drawn.
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), measurePaint, availableWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
            if (layout.getHeight() <= availableHeight) {
                break;
            }
            size -= 1f;
        }
        // Skipping an unchanged size avoids a needless re-layout on each keystroke.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
