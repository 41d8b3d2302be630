// The app's barcode reader module (com.norvirex.android.barcodescanner), with the members the app uses.
package com.norvirex.android.barcodescanner.camera;

/** The camera preview of the reader; here only its scale types. */
public class CameraSourcePreview {
    public enum ScaleType {
        FIT_CENTER
    }
}
