/*
 * Check box that sets its typeface from the customFont attribute through CustomFont when it is
 * built from a layout.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box that applies the font asset named by its customFont attribute.
 */
public class CheckBox extends AppCompatCheckBox {

    /**
     * Without attributes there is no font to read, so the default stays.
     */
    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
