// Stand-in for com.tenbis.library.views.CompactCreditCardInput: only what the app uses (a view in its layouts).
package com.tenbis.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A card number, expiry and CVV input (plain container here). */
public class CompactCreditCardInput extends LinearLayout {
    public CompactCreditCardInput(Context context) {
        super(context);
    }

    public CompactCreditCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
