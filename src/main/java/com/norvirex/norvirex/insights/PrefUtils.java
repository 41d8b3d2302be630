package com.norvirex.norvirex.insights;

import android.graphics.Typeface;

import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

/**
 * The app font for chart labels, loaded once from the assets.
 */
public final class PrefUtils {
    private static Typeface font;

    private PrefUtils() {
    }

    public static Typeface getFont() {
        if (font == null) {
            NorviRex app = NorviRex.getInstance();
            font = Typeface.createFromAsset(app.getAssets(), app.getString(R.string.font_sourcesans_pro_regular));
        }
        return font;
    }
}
