/*
 * Collects a four-character PIN by typing into one hidden input field and copying its characters
 * into four visible boxes, one per character. init looks up the five fields and builds the mask.
 * It must run after the layout is set and before setPINListeners or setVisibility, since those use
 * the fields. Once listeners are set, focus on any visible box moves to the hidden field, and each
 * edit of the hidden field redraws the boxes and highlights the next empty one. A delete key on
 * the hidden field removes its last character, and the fourth character hides the keyboard and
 * passes the hidden field's text to completePin.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvirex.android.view.EditText;
import com.orhanobut.logger.Logger;

public class PinActivity extends MultiLingualBaseActivity implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    public EditText mPinFirstDigitEditText;
    /**
     * Holds the real PIN text. Any box that gains focus hands it on to this field, so typed
     * characters land here and the boxes only show copies of them.
     */
    public EditText mPinHiddenEditText;
    public EditText secondPinEditText;
    public EditText thirdPinEditText;
    public EditText fourthPinEditText;
    /**
     * Shared by all four boxes whenever digits are masked; init builds it with "*" as the mask.
     */
    public PasswordTransformationMethod maskTransformation;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The activity becomes the hidden field's text watcher and the focus and key listener of the
     * boxes. onKey acts only on the hidden field's id, so key events on the boxes get false and go
     * to default handling.
     */
    public void setPINListeners() {
        this.mPinHiddenEditText.addTextChangedListener(this);
        this.mPinFirstDigitEditText.setOnFocusChangeListener(this);
        this.secondPinEditText.setOnFocusChangeListener(this);
        this.thirdPinEditText.setOnFocusChangeListener(this);
        this.fourthPinEditText.setOnFocusChangeListener(this);
        this.mPinFirstDigitEditText.setOnKeyListener(this);
        this.secondPinEditText.setOnKeyListener(this);
        this.thirdPinEditText.setOnKeyListener(this);
        this.fourthPinEditText.setOnKeyListener(this);
        this.mPinHiddenEditText.setOnKeyListener(this);
    }

    /**
     * Clearing the hidden field first runs onTextChanged with length 0, which blanks and
     * highlights the first box; the following calls blank the other boxes directly.
     */
    public void clearPin() {
        this.mPinHiddenEditText.setText("");
        this.mPinFirstDigitEditText.setText("");
        this.secondPinEditText.setText("");
        this.thirdPinEditText.setText("");
        this.fourthPinEditText.setText("");
    }

    /**
     * Needs setContentView to have run first, because all five views are found by id in the
     * activity's current layout.
     */
    public void init() {
        this.mPinFirstDigitEditText = (EditText) findViewById(com.norvirex.zimbabwecricket.R.id.pin_first_edittext);
        this.secondPinEditText = (EditText) findViewById(com.norvirex.zimbabwecricket.R.id.pin_second_edittext);
        this.thirdPinEditText = (EditText) findViewById(com.norvirex.zimbabwecricket.R.id.pin_third_edittext);
        this.fourthPinEditText = (EditText) findViewById(com.norvirex.zimbabwecricket.R.id.pin_forth_edittext);
        this.mPinHiddenEditText = (EditText) findViewById(com.norvirex.zimbabwecricket.R.id.pin_hidden_edittext);
        this.maskTransformation = new PinActivity.PasswordMaskTransformation("*");
    }

    /**
     * true removes any transformation so the typed characters show; false applies the shared "*"
     * mask. The hidden field is not touched either way.
     */
    public void setVisibility(boolean status) {
        if (status) {
            this.mPinFirstDigitEditText.setTransformationMethod(null);
            this.secondPinEditText.setTransformationMethod(null);
            this.thirdPinEditText.setTransformationMethod(null);
            this.fourthPinEditText.setTransformationMethod(null);
        } else {
            this.mPinFirstDigitEditText.setTransformationMethod(this.maskTransformation);
            this.secondPinEditText.setTransformationMethod(this.maskTransformation);
            this.thirdPinEditText.setTransformationMethod(this.maskTransformation);
            this.fourthPinEditText.setTransformationMethod(this.maskTransformation);
        }

    }

    /**
     * Does nothing here. hideSoftKeyboard calls it with the hidden field's text, so the PIN is
     * only acted on where this is overridden.
     */
    public void completePin(String pin) {
    }

    /**
     * Ignores null. The view is also made focusable in touch mode, because requestFocus is refused
     * in touch mode for a view that is not focusable in touch mode.
     */
    public static void setFocus(EditText view) {
        if (view == null) {
            return;
        }

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * Besides hiding the keyboard through the given view's window token, this hands the PIN on by
     * reading the hidden field and calling completePin. Calling it before four characters are
     * entered passes a shorter PIN.
     */
    public void hideSoftKeyboard(EditText view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        String pin = this.mPinHiddenEditText.getText().toString();
        this.completePin(pin);

    }

    /**
     * Flag 0 asks for the keyboard without forcing it. onFocusChange calls setFocus on the same
     * view just before this, so the view already holds focus.
     */
    public void showSoftKeyboard(EditText view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * A null view or drawable is ignored. setBackground exists from API 16 (Jelly Bean), and older
     * devices use the deprecated setBackgroundDrawable instead.
     */
    public void setViewBackground(View view, Drawable backgroundDrawable) {
        if (view == null || backgroundDrawable == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(backgroundDrawable);
        } else {
            view.setBackgroundDrawable(backgroundDrawable);
        }
    }

    /**
     * Plain background; onTextChanged puts it on all four boxes before it picks the one to
     * highlight.
     */
    public final void setInactiveBackground(EditText view) {
        setViewBackground(view, this.getResources().getDrawable(R.drawable.input));
    }

    /**
     * Highlight for the box that takes the next character. After each text change, at most one box
     * carries it.
     */
    public final void setActiveBackground(EditText view) {
        setViewBackground(view, this.getResources().getDrawable(R.drawable.input_active));
    }

    /**
     * Tapping any visible box moves focus to the hidden field and opens the keyboard there, so
     * every typed character goes to the hidden field whichever box was touched. Only the first box
     * also gets the highlight here; otherwise the highlight stays where onTextChanged last put it.
     * Losing focus does nothing.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case com.norvirex.zimbabwecricket.R.id.pin_first_edittext:
                if (hasFocus) {
                    setActiveBackground(this.mPinFirstDigitEditText);
                    setFocus(this.mPinHiddenEditText);
                    showSoftKeyboard(this.mPinHiddenEditText);
                }
                break;
            case com.norvirex.zimbabwecricket.R.id.pin_second_edittext:
                if (hasFocus) {
                    setFocus(this.mPinHiddenEditText);
                    showSoftKeyboard(this.mPinHiddenEditText);
                }
                break;
            case com.norvirex.zimbabwecricket.R.id.pin_third_edittext:
                if (hasFocus) {
                    setFocus(this.mPinHiddenEditText);
                    showSoftKeyboard(this.mPinHiddenEditText);
                }
                break;
            case com.norvirex.zimbabwecricket.R.id.pin_forth_edittext:
                if (hasFocus) {
                    setFocus(this.mPinHiddenEditText);
                    showSoftKeyboard(this.mPinHiddenEditText);
                }
        }

    }

    /**
     * Only key-down events are handled. Key-up events and every view other than the hidden field
     * return false, so the framework processes them normally.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        } else {
            switch (v.getId()) {
                case com.norvirex.zimbabwecricket.R.id.pin_hidden_edittext:
                    // Backspace is handled by hand: the box matching the current length is
                    // cleared, then the last character is cut from the hidden field. Returning
                    // true consumes the key, so the field's own delete does not remove a second
                    // character.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (this.mPinHiddenEditText.getText().length() == 4) {
                            this.fourthPinEditText.setText("");
                        } else if (this.mPinHiddenEditText.getText().length() == 3) {
                            this.thirdPinEditText.setText("");
                        } else if (this.mPinHiddenEditText.getText().length() == 2) {
                            this.secondPinEditText.setText("");
                        } else if (this.mPinHiddenEditText.getText().length() == 1) {
                            this.mPinFirstDigitEditText.setText("");
                        }

                        if (this.mPinHiddenEditText.length() > 0) {
                            // Shortening the text runs onTextChanged again. Example: with "123",
                            // the third box is cleared and the text becomes "12". onTextChanged
                            // then rewrites the second box with '2', clears the third and fourth,
                            // and highlights the third.
                            this.mPinHiddenEditText.setText(this.mPinHiddenEditText.getText().subSequence(0, this.mPinHiddenEditText.length() - 1));
                            // Puts the cursor back at the end, so the next typed character is
                            // appended after the remaining ones.
                            this.mPinHiddenEditText.setSelection(this.mPinHiddenEditText.getText().length());
                        }

                        return true;
                    }

                    return false;
                default:
                    return false;
            }
        }
    }

    /**
     * s is the hidden field's text, since that is the only field watched. All boxes are reset to
     * the plain background, then the length decides. For length n from 1 to 3, box n gets
     * character n-1, the later boxes are cleared and box n+1 is highlighted; length 0 clears and
     * highlights the first box. Example: typing '7' after "35" gives length 3, so the third box
     * shows '7' and the fourth is cleared and highlighted. Lengths above 4 change only the
     * backgrounds.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.setInactiveBackground(this.mPinFirstDigitEditText);
        this.setInactiveBackground(this.secondPinEditText);
        this.setInactiveBackground(this.thirdPinEditText);
        this.setInactiveBackground(this.fourthPinEditText);
        Logger.d("TExt length " + s.length());
        if (s.length() == 0) {
            this.setActiveBackground(this.mPinFirstDigitEditText);
            this.mPinFirstDigitEditText.setText("");
        } else if (s.length() == 1) {
            this.setActiveBackground(this.secondPinEditText);
            this.mPinFirstDigitEditText.setText(s.charAt(0) + "");
            this.secondPinEditText.setText("");
            this.thirdPinEditText.setText("");
            this.fourthPinEditText.setText("");
        } else if (s.length() == 2) {
            this.setActiveBackground(this.thirdPinEditText);
            this.secondPinEditText.setText(s.charAt(1) + "");
            this.thirdPinEditText.setText("");
            this.fourthPinEditText.setText("");
        } else if (s.length() == 3) {
            this.setActiveBackground(this.fourthPinEditText);
            this.thirdPinEditText.setText(s.charAt(2) + "");
            this.fourthPinEditText.setText("");
        } else if (s.length() == 4) {
            // The fourth character ends entry. No box is left highlighted, and hideSoftKeyboard
            // passes the four-character PIN to completePin.
            this.fourthPinEditText.setText(s.charAt(3) + "");
            this.hideSoftKeyboard(this.fourthPinEditText);
        }

    }

    public void afterTextChanged(Editable s) {
    }

    /**
     * Masks displayed text by wrapping it so that every character reads as the first character of
     * maskChar. maskChar must therefore be non-empty, or charAt throws.
     */
    public class PasswordMaskTransformation extends PasswordTransformationMethod {
        public String maskChar;

        public PasswordMaskTransformation(String maskChar) {
            this.maskChar = maskChar;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // The wrapper keeps a reference to source rather than a copy, so its length follows
            // the box's current text.
            return new PinActivity.PasswordMaskTransformation.MaskedCharSequence(source);
        }

        public class MaskedCharSequence implements CharSequence {
            public CharSequence text;

            public MaskedCharSequence(CharSequence source) {
                this.text = source;
            }

            public int length() {
                return this.text.length();
            }

            /**
             * The index is ignored and every position shows the same mask character. length()
             * keeps the true count, so a box holding '5' displays "*".
             */
            public char charAt(int index) {
                return PinActivity.PasswordMaskTransformation.this.maskChar.charAt(0);
            }

            public CharSequence subSequence(int start, int end) {
                return this.text.subSequence(start, end);
            }
        }
    }
}
