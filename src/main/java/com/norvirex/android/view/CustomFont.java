package com.norvirex.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.norvirex.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies the font asset named by a view's customFont attribute. Typefaces are loaded once per
 * asset path; a path that cannot be loaded leaves the view's font as it is.
 */
final class CustomFont {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private CustomFont() {
    }

    static void apply(android.widget.TextView view, Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontView);
        String fontPath = a.getString(R.styleable.CustomFontView_customFont);
        a.recycle();
        Typeface typeface = get(context, fontPath);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    static Typeface get(Context context, String fontPath) {
        if (fontPath == null || fontPath.isEmpty()) {
            return null;
        }
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(fontPath);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                } catch (RuntimeException e) {
                    return null;
                }
                CACHE.put(fontPath, typeface);
            }
            return typeface;
        }
    }
}
