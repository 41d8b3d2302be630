package com.norvirex.android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Drawable that shows a blurred copy of another view (the content behind a lock overlay). The
 * view is drawn into a small bitmap, box-blurred with the given radius (in pixels of the full-size
 * view) and stretched over the drawable's bounds.
 */
public class BlurDrawable extends Drawable {

    private static final int DOWNSCALE = 8;

    private final View blurredView;
    private final int radius;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect source = new Rect();
    private boolean drawing;

    public BlurDrawable(View blurredView, int radius) {
        this.blurredView = blurredView;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        int width = blurredView.getWidth();
        int height = blurredView.getHeight();
        // The overlay may sit inside the blurred view: drawing that view draws this drawable again.
        if (drawing || width <= 0 || height <= 0) {
            return;
        }
        drawing = true;
        try {
            int w = Math.max(1, width / DOWNSCALE);
            int h = Math.max(1, height / DOWNSCALE);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas small = new Canvas(bitmap);
            small.scale((float) w / width, (float) h / height);
            blurredView.draw(small);
            boxBlur(bitmap, Math.max(1, radius / DOWNSCALE));
            source.set(0, 0, w, h);
            canvas.drawBitmap(bitmap, source, getBounds(), paint);
            bitmap.recycle();
        } finally {
            drawing = false;
        }
    }

    private static void boxBlur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, out, w, h, r, 1, w);
        blurPass(out, pixels, h, w, r, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Averages each pixel with its r neighbours on both sides along one direction. */
    private static void blurPass(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
