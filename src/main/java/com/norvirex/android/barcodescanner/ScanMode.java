// The app's barcode reader module (com.norvirex.android.barcodescanner), with the members the app uses.
package com.norvirex.android.barcodescanner;

/** How the reader scans: one barcode, reported as soon as it is seen. */
public enum ScanMode {
    SINGLE_AUTO
}
