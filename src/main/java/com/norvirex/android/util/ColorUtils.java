/*
 * Colour helpers for bitmaps and resource palettes. getAverageColor averages the hue, saturation
 * and value of a sparse grid of opaque, coloured pixels. getDominantColor1 counts each red, green
 * and blue level and takes the most frequent level of each channel. The two palette methods copy
 * colour arrays out of resources into int arrays.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.norvirex.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// This class holds helper functions for colors.
public class ColorUtils {

    public static final String TAG = "ColorUtils";

    // Get the average color of a bitmap
    public static int getAverageColor(Bitmap bitmap) {
        float[] HSV = new float[] { 0, 0, 0 }; // Average color (HSV)
        float temphsv[] = new float[3]; // Temporary color (HSV)
        int color; // Temporary color
        int count = 0; // Number of pixels counted

        // Get Pixel Values
        int bitmap_width = bitmap.getWidth();
        int bitmap_height = bitmap.getHeight();
        // iteration through pixels
        for (int x = 0; x < bitmap_width; x += Math.max(1, bitmap_width / 40)) {
            for (int y = 0; y < bitmap_height; y += Math.max(1, bitmap_height / 40)) {
                color = bitmap.getPixel(x, y);
                Color.colorToHSV(color, temphsv);
                // Only pixels with alpha above 200 and saturation of at least 0.1 count, so
                // transparent and near-grey pixels do not pull the average.
                if(Color.alpha(color) > 200 && temphsv[1] >= 0.1f) {
                    HSV[0] += temphsv[0];
                    HSV[1] += temphsv[1];
                    HSV[2] += temphsv[2];
                    count++;
                }
            }
        }

        float[] averageHSV = new float[3]; // Average color

        // With no counted pixel the divisor is 1 and the sums are 0, so the result is HSV (0, 0,
        // 0), opaque black.
        int divisor = Math.max(1, count);
        averageHSV[0] = HSV[0] / divisor;
        averageHSV[1] = HSV[1] / divisor;
        averageHSV[2] = HSV[2] / divisor;
        // Convert HSV to ARGB color
        return Color.HSVToColor(averageHSV);
    }

    public static int[] getChartColor(Context context){
        TypedArray ta = context.getResources().obtainTypedArray(R.array.chart_colors);
        int[] colorsArray = new int[ta.length()];
        // Entries that are not colours fall back to 0.
        for (int i = 0; i < colorsArray.length; i++) {
            colorsArray[i] = ta.getColor(i, 0);
        }
        // Recycle must come after all reads, because the TypedArray cannot be used after it.
        ta.recycle(); // Important
        return colorsArray;
    }

    public static int[] getInsightsColor(Context context){
        TypedArray ta = context.getResources().obtainTypedArray(R.array.insights_colors);
        int[] colorsArray = new int[ta.length()];
        for (int i = 0; i < colorsArray.length; i++) {
            colorsArray[i] = ta.getColor(i, 0);
        }
        ta.recycle(); // Important
        return colorsArray;
    }


    public static int getDominantColor1(Bitmap bitmap) {

        Objects.requireNonNull(bitmap);

        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        final int n = w * h;
        final int[] pixels = new int[n];

        // Converting to ARGB_4444 keeps 4 bits per channel, so nearby shades fall into the same
        // level and their counts group together.
        bitmap.copy(Bitmap.Config.ARGB_4444, false)
                .getPixels(pixels, 0, w, 0, 0, w, h);

        List<HashMap<Integer, Integer>> colors = new ArrayList<>(3);
        colors.add(new HashMap<>());
        colors.add(new HashMap<>());
        colors.add(new HashMap<>());

        for (int i = 0; i < n; i++) {
            final int pixel = pixels[i];

            final int red = Color.red(pixel);
            final int green = Color.green(pixel);
            final int blue = Color.blue(pixel);

            Integer count = colors.get(0).get(red);
            if (count == null)
                count = 0;
            colors.get(0).put(red, ++count);

            count = colors.get(1).get(green);
            if (count == null)
                count = 0;
            colors.get(1).put(green, ++count);

            count = colors.get(2).get(blue);
            if (count == null)
                count = 0;
            colors.get(2).put(blue, ++count);
        }

        final int[] rgb = new int[3];

        // Each channel picks its own most frequent level independently, so the result can be a
        // colour that no single pixel has. On a tie the first entry met in HashMap order wins,
        // since only a larger count replaces it.
        for (int i = 0; i < 3; i++) {
            int max = 0;
            int val = 0;
            for (Map.Entry<Integer, Integer> entry : colors.get(i).entrySet()) {
                if (entry.getValue() > max) {
                    max = entry.getValue();
                    val = entry.getKey();
                }
            }
            rgb[i] = val;
        }

        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }
}
