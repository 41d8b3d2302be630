// Stand-in for Google Play services tasks (com.google.android.gms.tasks): only the members the app calls.
package com.google.android.gms.tasks;

/** Told the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
