/*
 * Sets its typeface on the paint both when text is measured and when it is drawn, so line widths
 * and glyphs agree; both paths go through apply.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the text it covers in a typeface: the one given, or the font at an asset path (the
 * font_* strings).
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final String family;
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        this.family = family;
        this.typeface = typeface;
    }

    public CustomTypefaceSpan(Context context, String fontPath) {
        this("", Typeface.createFromAsset(context.getAssets(), fontPath));
    }

    public String getFamily() {
        return family;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Style bits the old typeface had and the new one lacks are faked: old bold italic (3)
        // over a plain font gives fake bold plus a -0.25 skew, over a bold font only the skew.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
