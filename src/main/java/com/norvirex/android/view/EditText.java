/*
 * Text input whose constructors that take XML attributes hand the view, its context and those
 * attributes to CustomFont.apply once the AppCompat setup has run.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text that applies the font asset named by its customFont attribute.
 */
public class EditText extends AppCompatEditText {

    /**
     * Built from code with no attribute set, so CustomFont.apply is not called here.
     */
    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
