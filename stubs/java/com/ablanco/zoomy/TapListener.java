// Stand-in for com.ablanco.zoomy (Zoomy): only the members the app calls.
package com.ablanco.zoomy;

import android.view.View;

/** Told when the zoomable view is tapped. */
public interface TapListener {
    void onTap(View v);
}
