/*
 * Text view that makes itself clickable in every constructor, so it takes taps and shows a pressed
 * state whether it is created in code or inflated from XML.
 */
package com.norvirex.android.flashbar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button of a Flashbar (its positive, negative and primary actions).
 */
public class FbButton extends AppCompatTextView {

    public FbButton(Context context) {
        super(context);
        setClickable(true);
    }

    public FbButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public FbButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }
}
