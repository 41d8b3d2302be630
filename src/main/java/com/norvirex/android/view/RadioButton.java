/*
 * Radio button whose constructors that take attributes pass the view, the context and the XML
 * attributes to CustomFont.apply after the AppCompat setup.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button that applies the font asset named by its customFont attribute.
 */
public class RadioButton extends AppCompatRadioButton {

    /**
     * Created in code without attributes, so CustomFont.apply is skipped.
     */
    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFont.apply(this, context, attrs);
    }

    public RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CustomFont.apply(this, context, attrs);
    }
}
