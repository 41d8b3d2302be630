/*
 * Switch that, when inflated with attributes, hands them to CustomFont.apply after the parent has
 * been built, so the font given in XML is applied.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Switch that applies the font asset named by its customFont attribute.
 */
public class Switch extends SwitchCompat {

    public Switch(Context context) {
        // No attribute set is available here, so no custom font is applied.
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
