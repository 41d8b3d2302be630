package com.norvirex.norvirex.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * Bottom sheet with the four-box PIN entry (R.layout.include_pin_entry): the boxes mirror a hidden
 * field that holds the typed PIN, as PinFragment does for a screen. Subclasses call init(view)
 * and setPINListeners() once their view exists, then read mPinHiddenEditText.
 */
public class PinBottomSheetFragment extends BottomSheetDialogFragment implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    public EditText firstPinEditText;
    public EditText secondPinEditText;
    public EditText thirdPinEditText;
    public EditText fourthPinEditText;
    public EditText mPinHiddenEditText;
    public PasswordTransformationMethod maskTransformation;

    public void init(View view) {
        firstPinEditText = view.findViewById(R.id.pinFirstEdittext);
        secondPinEditText = view.findViewById(R.id.pinSecondEdittext);
        thirdPinEditText = view.findViewById(R.id.pinThirdEdittext);
        fourthPinEditText = view.findViewById(R.id.pinForthEdittext);
        mPinHiddenEditText = view.findViewById(R.id.pinHiddenEdittext);
        maskTransformation = PasswordTransformationMethod.getInstance();
    }

    /**
     * Call after init(), since the fields are null until then.
     */
    public void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);
        EditText[] boxes = {firstPinEditText, secondPinEditText, thirdPinEditText, fourthPinEditText};
        for (EditText box : boxes) {
            box.setOnFocusChangeListener(this);
            box.setOnKeyListener(this);
        }
        mPinHiddenEditText.setOnKeyListener(this);
    }

    /**
     * true shows the plain characters; false masks each one with "*".
     */
    public void setVisibility(boolean show) {
        EditText[] boxes = {firstPinEditText, secondPinEditText, thirdPinEditText, fourthPinEditText};
        for (EditText box : boxes) {
            box.setTransformationMethod(show ? null : maskTransformation);
        }
    }

    /**
     * A tap on any box moves the focus (and the keyboard) to the hidden field.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && view != mPinHiddenEditText) {
            mPinHiddenEditText.setFocusable(true);
            mPinHiddenEditText.setFocusableInTouchMode(true);
            mPinHiddenEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mPinHiddenEditText, 0);
        }
    }

    /**
     * DEL on the hidden field removes its last character.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (view == mPinHiddenEditText && keyCode == KeyEvent.KEYCODE_DEL) {
            if (mPinHiddenEditText.length() > 0) {
                mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0, mPinHiddenEditText.length() - 1));
                mPinHiddenEditText.setSelection(mPinHiddenEditText.getText().length());
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Each box shows the character of its position in the hidden field; the boxes past the end
     * are cleared.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText[] boxes = {firstPinEditText, secondPinEditText, thirdPinEditText, fourthPinEditText};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
