/*
 * Text view that passes its XML attributes to CustomFont.apply once the parent is built; the other
 * text views in this package extend it.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that applies the font asset named by its customFont attribute.
 */
public class TextView extends AppCompatTextView {

    public TextView(Context context) {
        // Built from code there are no attributes, so CustomFont is never called.
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
