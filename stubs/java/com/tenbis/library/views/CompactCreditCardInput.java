// Stand-in for com.tenbis.library.views.CompactCreditCardInput: only what the app uses (a view in its layouts).
package com.tenbis.library.views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import callbacks.ActivityCallback;

/** A card number, expiry and CVV input: three fields in a row; the screen asks each for its validity. */
public class CompactCreditCardInput extends LinearLayout {
    private final EditText cardNumberInput;
    private final EditText cardExpirationDateInput;
    private final EditText cardCvvNumberInput;
    private Lifecycle lifecycle;
    private ActivityCallback callback;

    public CompactCreditCardInput(Context context) {
        this(context, null);
    }

    public CompactCreditCardInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardNumberInput = addInput(context, 2f);
        cardExpirationDateInput = addInput(context, 1f);
        cardCvvNumberInput = addInput(context, 1f);
        // the library's own hints
        cardNumberInput.setHint("Card number");
        cardExpirationDateInput.setHint("MM/YY");
        cardCvvNumberInput.setHint("CVV");
    }

    private EditText addInput(Context context, float weight) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return input;
    }

    /** The lifecycle of the screen that hosts the input. */
    public void observeLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Who hears about the card as it is typed. */
    public void setCardInputListener(ActivityCallback callback) {
        this.callback = callback;
    }

    public EditText getCardNumberInput() {
        return cardNumberInput;
    }

    public EditText getCardExpirationDateInput() {
        return cardExpirationDateInput;
    }

    public EditText getCardCvvNumberInput() {
        return cardCvvNumberInput;
    }

    /** 12 to 19 digits (spaces ignored). */
    public boolean getCardNumberValid() {
        return cardNumberInput.getText().toString().replace(" ", "").matches("\\d{12,19}");
    }

    /** MM/YY or MMYY with a month from 01 to 12. */
    public boolean getCardDateValid() {
        return cardExpirationDateInput.getText().toString().matches("(0[1-9]|1[0-2])/?\\d{2}");
    }

    /** 3 or 4 digits. */
    public boolean getCardCvvValid() {
        return cardCvvNumberInput.getText().toString().matches("\\d{3,4}");
    }
}
