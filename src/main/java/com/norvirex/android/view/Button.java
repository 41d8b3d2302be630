/*
 * Button that sets its typeface from the customFont attribute through CustomFont when it is built
 * from a layout.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that applies the font asset named by its customFont attribute.
 */
public class Button extends AppCompatButton {

    /**
     * No attributes are given here, so the font is left as it is.
     */
    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
