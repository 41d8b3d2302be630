// Stand-in for com.google.android.gms.common.api.CommonStatusCodes: only the members the app calls.
package com.google.android.gms.common.api;

/** Status codes of Play services calls. */
public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int ERROR = 13;
    public static final int TIMEOUT = 15;
}
