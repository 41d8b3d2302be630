/*
 * Progress bar set to indeterminate in every constructor, so it spins with no progress value
 * whether it is created in code or inflated from XML.
 */
package com.norvirex.android.flashbar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Small spinning progress indicator at either end of a Flashbar.
 */
public class FbProgress extends ProgressBar {

    public FbProgress(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public FbProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public FbProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
