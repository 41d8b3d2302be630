// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members the app calls.
package com.facebook.ads;

import android.app.Activity;

/** The activity full-screen Audience Network ads are shown in. */
public class AudienceNetworkActivity extends Activity {
}
