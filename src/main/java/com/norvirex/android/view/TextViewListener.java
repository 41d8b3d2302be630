/*
 * Declares two no-argument callbacks, one for a start and one for a finish.
 */
package com.norvirex.android.view;

public interface TextViewListener {
    void onTextFinish();
    void onTextStart();
}
