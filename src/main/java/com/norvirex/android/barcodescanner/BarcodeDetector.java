// The app's barcode reader module (com.norvirex.android.barcodescanner), with the members the app uses.
// A picture is decoded with ZXing (QR codes); the result goes to the listener.
package com.norvirex.android.barcodescanner;

import android.graphics.Bitmap;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

/** Finds the barcodes of a picture (e.g. a screenshot of a QR code). */
public class BarcodeDetector {

    private final BarcodeListener<Barcode> listener;

    public BarcodeDetector(BarcodeListener<Barcode> listener) {
        this.listener = listener;
    }

    public void detect(Bitmap bitmap) {
        List<Barcode> barcodes = new ArrayList<>();
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            barcodes.add(new Barcode(result.getText()));
        } catch (NotFoundException e) {
            // no barcode in the picture: an empty list
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        listener.onScanResult(bitmap, barcodes);
    }
}
