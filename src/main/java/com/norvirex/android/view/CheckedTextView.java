/*
 * Checked text view that sets its typeface from the customFont attribute through CustomFont when
 * it is built from a layout.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * Checked text view that applies the font asset named by its customFont attribute.
 */
public class CheckedTextView extends AppCompatCheckedTextView {

    /**
     * With no attributes passed, the customFont lookup is not made and the default typeface
     * remains.
     */
    public CheckedTextView(Context context) {
        super(context);
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
