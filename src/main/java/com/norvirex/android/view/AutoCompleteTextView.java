/*
 * Auto-complete text view whose constructors that take attributes pass them to CustomFont.apply
 * after the AppCompat setup, so the layout's font attribute is applied.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete text view that applies the font asset named by its customFont attribute.
 */
public class AutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Built from code with no attributes, so no custom font is applied here.
     */
    public AutoCompleteTextView(Context context) {
        super(context);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public AutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
