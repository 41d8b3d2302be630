/*
 * Glide bitmap transformation that returns a blurred copy of the input using RenderScript's
 * intrinsic blur. One RenderScript context is created per instance and reused by every transform
 * call. The allocations and the script are created and destroyed on each call.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    public RenderScript renderScript;

    public BlurTransformation(Context context) {
        renderScript = RenderScript.create(context);
    }

    /**
     * The result is a mutable ARGB_8888 copy with the same dimensions as toTransform.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        // Create another bitmap that will hold the results of the filter.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);

        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(
                renderScript,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        // Same type as input, so it has the same size and element layout.
        Allocation output = Allocation.createTyped(renderScript, input.getType());

        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        scriptIntrinsicBlur.setInput(input);

        // Blur radius in pixels; the intrinsic accepts values above 0 up to 25.
        scriptIntrinsicBlur.setRadius(20f);
        scriptIntrinsicBlur.forEach(output);

        // Writes the result back into the copy, which thus serves as both source and returned
        // bitmap.
        output.copyTo(blurredBitmap);

        // Frees the per-call RenderScript objects; the shared renderScript context stays alive.
        input.destroy();
        output.destroy();
        scriptIntrinsicBlur.destroy();

        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Fixed key, so every instance contributes the same bytes to Glide's cache key.
        messageDigest.update("blur transformation".getBytes());
    }
}
