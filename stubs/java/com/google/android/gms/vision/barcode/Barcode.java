// Stand-in for com.google.android.gms.vision.barcode.Barcode: only the members the app calls.
package com.google.android.gms.vision.barcode;

/** A detected barcode: its raw value. */
public class Barcode {
    public String rawValue;

    public Barcode() {
    }

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
