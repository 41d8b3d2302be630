// Stand-in for Google Play services tasks (com.google.android.gms.tasks): only the members the app calls.
package com.google.android.gms.tasks;

/** Told when a task has completed, successfully or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
