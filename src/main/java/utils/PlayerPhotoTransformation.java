package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Crops a player photo to the target size like a centre crop, but zoomed by zoom and with the crop
 * placed at focusY of the free height (0 = top, 0.5 = centre), so a face near the top stays in view.
 */
public class PlayerPhotoTransformation extends BitmapTransformation {

    public final Context context;
    public final float zoom;
    public final float focusY;

    public PlayerPhotoTransformation(Context context, float zoom, float focusY) {
        this.context = context;
        this.zoom = zoom;
        this.focusY = focusY;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight()) * zoom;
        float scaledWidth = toTransform.getWidth() * scale;
        float scaledHeight = toTransform.getHeight() * scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - scaledWidth) / 2f, (outHeight - scaledHeight) * focusY);

        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("player photo transformation " + zoom + " " + focusY).getBytes());
    }
}
