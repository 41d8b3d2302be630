// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colour lists for data sets. */
public class ColorTemplate {
    public static final int COLOR_SKIP = 0x00112234;

    public static final int[] LIBERTY_COLORS = {rgb("#cfe8ef"), rgb("#a4d4e0"), rgb("#84c1d1"), rgb("#5fa8bb"), rgb("#3f8da2")};
    public static final int[] JOYFUL_COLORS = {rgb("#e5496b"), rgb("#f7a541"), rgb("#f5d547"), rgb("#6cc56b"), rgb("#4aa8e0")};
    public static final int[] PASTEL_COLORS = {rgb("#b2a4d4"), rgb("#a6d8b8"), rgb("#f3c5a8"), rgb("#f0a6b8"), rgb("#a8c8f0")};
    public static final int[] COLORFUL_COLORS = {rgb("#c62828"), rgb("#ef6c00"), rgb("#f9a825"), rgb("#2e7d32"), rgb("#1565c0")};
    public static final int[] VORDIPLOM_COLORS = {rgb("#c0ff8c"), rgb("#fff78c"), rgb("#ffd08c"), rgb("#8ceaff"), rgb("#ff8c9d")};

    /** A colour from "#rrggbb". */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return Color.rgb(r, g, b);
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
