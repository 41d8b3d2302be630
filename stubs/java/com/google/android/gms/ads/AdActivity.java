// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls. No ads are served: every load fails with no fill.
package com.google.android.gms.ads;

import android.app.Activity;

/** The activity full-screen ads are shown in. */
public class AdActivity extends Activity {
}
