// The app's barcode reader module (com.norvirex.android.barcodescanner), with the members the app uses.
package com.norvirex.android.barcodescanner;

import android.graphics.Bitmap;

import java.util.List;

/** Told what BarcodeDetector found in a picture. */
public interface BarcodeListener<T> {
    void onScanResult(Bitmap bitmap, List<T> barcodes);

    void onFailure(Exception ex);
}
