// Stand-in for Google Play services tasks (com.google.android.gms.tasks): only the members the app calls.
package com.google.android.gms.tasks;

/** Told the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
