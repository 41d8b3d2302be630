/*
 * Multi-value auto-complete input whose constructors that receive XML attributes pass the view,
 * the context and the attributes to CustomFont.apply after the AppCompat constructor has run.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * Multi auto-complete text view that applies the font asset named by its customFont attribute.
 */
public class MultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    /**
     * Built in code with no attributes, so CustomFont.apply is not called.
     */
    public MultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public MultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public MultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
