/*
 * Runs a four-box PIN entry inside a fragment. Typed characters go into one hidden field, and each
 * change is copied into four visible boxes with the next empty box highlighted. init finds the
 * five views through the host activity's window, so the fragment must be attached and those views
 * laid out, and init must come before setPINListeners or setVisibility. Focus on any box passes to
 * the hidden field, backspace on it trims the last character, and the fourth character hides the
 * keyboard and hands the PIN to completePin. Further helpers open a URL in an outside app or in
 * WebViewActivity.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.orhanobut.logger.Logger;

public class PinFragment extends Fragment implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    public EditText firstPinEditText;
    /**
     * The only field that receives typing and the only source for the four boxes' contents;
     * onTextChanged reads it and onKey trims it.
     */
    public EditText mPinHiddenEditText;
    public EditText secondPinEditText;
    public EditText thirdPinEditText;
    public EditText fourthPinEditText;
    /**
     * One mask object shared by all four boxes, created in init with "*".
     */
    public PasswordTransformationMethod maskTransformation;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Registers the fragment as text watcher on the hidden field and as focus and key listener on
     * the boxes. In onKey, the boxes fall through to return false, so their keys keep default
     * handling.
     */
    public void setPINListeners() {
        mPinHiddenEditText.addTextChangedListener(this);
        firstPinEditText.setOnFocusChangeListener(this);
        secondPinEditText.setOnFocusChangeListener(this);
        thirdPinEditText.setOnFocusChangeListener(this);
        fourthPinEditText.setOnFocusChangeListener(this);
        firstPinEditText.setOnKeyListener(this);
        secondPinEditText.setOnKeyListener(this);
        thirdPinEditText.setOnKeyListener(this);
        fourthPinEditText.setOnKeyListener(this);
        mPinHiddenEditText.setOnKeyListener(this);
    }

    /**
     * getActivity() is dereferenced, so this throws when the fragment is not attached. The views
     * are looked up in the activity's whole window rather than the fragment's own view.
     */
    public void init() {
        firstPinEditText = (EditText) getActivity().findViewById(com.norvirex.zimbabwecricket.R.id.pin_first_edittext);
        secondPinEditText = (EditText) getActivity().findViewById(com.norvirex.zimbabwecricket.R.id.pin_second_edittext);
        thirdPinEditText = (EditText) getActivity().findViewById(com.norvirex.zimbabwecricket.R.id.pin_third_edittext);
        fourthPinEditText = (EditText) getActivity().findViewById(com.norvirex.zimbabwecricket.R.id.pin_forth_edittext);

        mPinHiddenEditText = (EditText) getActivity().findViewById(com.norvirex.zimbabwecricket.R.id.pin_hidden_edittext);
        maskTransformation = new PasswordMaskTransformation("*");
    }

    /**
     * show = true strips the transformation from the four boxes so digits are readable; false puts
     * the shared mask back.
     */
    public void setVisibility(boolean show) {
        if (show) {
            firstPinEditText.setTransformationMethod(null);
            secondPinEditText.setTransformationMethod(null);
            thirdPinEditText.setTransformationMethod(null);
            fourthPinEditText.setTransformationMethod(null);
        } else {
            firstPinEditText.setTransformationMethod(maskTransformation);
            secondPinEditText.setTransformationMethod(maskTransformation);
            thirdPinEditText.setTransformationMethod(maskTransformation);
            fourthPinEditText.setTransformationMethod(maskTransformation);
        }

    }

    /**
     * Empty here; hideSoftKeyboard feeds it the hidden field's text, so handling the PIN depends
     * on an override.
     */
    public void completePin(String pin) {
    }

    /**
     * Ignores null, and enables focus in touch mode so that requestFocus is not refused while the
     * device is in touch mode.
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
     * Hides the keyboard through the view's window token, then reads the hidden field and passes
     * it to completePin whatever its length.
     */
    public void hideSoftKeyboard(EditText view) {
        if (view == null) {
            return;
        }
        // Needs an attached fragment, since the system service is fetched through getActivity().
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        String pin = mPinHiddenEditText.getText().toString();
        completePin(pin);
    }

    /**
     * Shows the keyboard without forcing it (flag 0). The caller focuses the view first.
     */
    public void showSoftKeyboard(EditText view) {
        if (view == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Skips a null view or drawable. From API 16 setBackground is used; earlier devices fall back
     * to the deprecated setBackgroundDrawable.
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
     * Plain background given to every box at the start of each onTextChanged.
     */
    public final void setInactiveBackground(EditText view) {
        setViewBackground(view, getResources().getDrawable(R.drawable.input));
    }

    /**
     * Marks the box that will receive the next character.
     */
    public final void setActiveBackground(EditText view) {
        setViewBackground(view, getResources().getDrawable(R.drawable.input_active));
    }

    /**
     * Any box gaining focus sends focus and the keyboard to the hidden field, so input always ends
     * up there. The first box is also highlighted; the other boxes keep whatever highlight
     * onTextChanged last set. Focus loss is ignored.
     */
    public void onFocusChange(View view, boolean hasFocus) {

        switch (view.getId()) {
            case com.norvirex.zimbabwecricket.R.id.pin_first_edittext:
                if (hasFocus) {
                    setActiveBackground(firstPinEditText);
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case com.norvirex.zimbabwecricket.R.id.pin_second_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case com.norvirex.zimbabwecricket.R.id.pin_third_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
            case com.norvirex.zimbabwecricket.R.id.pin_forth_edittext:
                if (hasFocus) {
                    setFocus(mPinHiddenEditText);
                    showSoftKeyboard(mPinHiddenEditText);
                }
                break;
        }
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Key-up and other actions are passed on untouched by returning false.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        switch (view.getId()) {
            case com.norvirex.zimbabwecricket.R.id.pin_hidden_edittext:
                // Backspace on the hidden field clears the box at the current length and drops the
                // last character. Returning true stops the field from deleting a second character
                // itself.
                if (keyCode == KeyEvent.KEYCODE_DEL) {

                    if (mPinHiddenEditText.getText().length() == 4) {
                        fourthPinEditText.setText("");
                    } else if (mPinHiddenEditText.getText().length() == 3) {
                        thirdPinEditText.setText("");
                    } else if (mPinHiddenEditText.getText().length() == 2) {
                        secondPinEditText.setText("");
                    } else if (mPinHiddenEditText.getText().length() == 1) {
                        firstPinEditText.setText("");
                    }

                    if (mPinHiddenEditText.length() > 0) {
                        // setText here runs onTextChanged with the shorter text. Example: "12"
                        // clears the second box, becomes "1", and onTextChanged rewrites the first
                        // box with '1', clears the rest and highlights the second box.
                        mPinHiddenEditText.setText(mPinHiddenEditText.getText().subSequence(0, mPinHiddenEditText.length() - 1));
                        // Keeps the cursor at the end of the shortened text, so new characters are
                        // appended.
                        mPinHiddenEditText.setSelection(mPinHiddenEditText.getText().length());
                    }
                    return true;
                }

                break;
            default:
                break;
        }
        return false;

    }

    /**
     * All boxes go back to the plain background first, then the hidden field's length picks one
     * branch. Length 0 empties and highlights the first box; lengths 1 to 3 write the newest
     * character into its box, clear the boxes after it and highlight the next one. Example: going
     * from "4" to "48" writes '8' into the second box, clears the third and fourth, and highlights
     * the third. Lengths above 4 only reset the backgrounds.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        setInactiveBackground(firstPinEditText);
        setInactiveBackground(secondPinEditText);
        setInactiveBackground(thirdPinEditText);
        setInactiveBackground(fourthPinEditText);
        Logger.d("TExt length " + s.length());
        if (s.length() == 0) {
            setActiveBackground(firstPinEditText);
            firstPinEditText.setText("");
        } else if (s.length() == 1) {
            setActiveBackground(secondPinEditText);
            firstPinEditText.setText(s.charAt(0) + "");
            secondPinEditText.setText("");
            thirdPinEditText.setText("");
            fourthPinEditText.setText("");
        } else if (s.length() == 2) {
            setActiveBackground(thirdPinEditText);
            secondPinEditText.setText(s.charAt(1) + "");
            thirdPinEditText.setText("");
            fourthPinEditText.setText("");
        } else if (s.length() == 3) {
            setActiveBackground(fourthPinEditText);
            thirdPinEditText.setText(s.charAt(2) + "");
            fourthPinEditText.setText("");

        } else if (s.length() == 4) {
            // The fourth character leaves every box unhighlighted and triggers hideSoftKeyboard,
            // which passes the four-character PIN on.
            fourthPinEditText.setText(s.charAt(3) + "");
            hideSoftKeyboard(fourthPinEditText);
        }
    }

    public void afterTextChanged(Editable s) {
    }

    /**
     * Open the URL in the device's default browser; facebook.com URLs are first converted with Utils.getFacebookPageURL.
     *
     * @param facebookPageUrl URL to open
     */
    public void openDefaultAppBrowser(String facebookPageUrl) {
        try {
            // contains matches anywhere in the string, so any URL that merely includes
            // "facebook.com" takes this branch. A null URL throws here and is caught below, so
            // nothing opens.
            if (facebookPageUrl.contains("facebook.com")) {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                // The URL converted by Utils.getFacebookPageURL is opened with ACTION_VIEW, which
                // leaves the choice of app to the system.
                facebookIntent.setData(Uri.parse(Utils.getFacebookPageURL(facebookPageUrl, getActivity())));
                startActivity(facebookIntent);
            } else {
                Intent openInDeviceBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookPageUrl));
                startActivity(openInDeviceBrowser);
            }
        } catch (Exception e) {
            // Failures such as no app able to handle the URI are only printed, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * Open WebView to render URL in app
     *
     * @param url URL to Render
     */
    public void openInAppBrowser(String url) {
        // Any failure, such as a missing activity, is caught and only printed.
        try {
            Intent i = new Intent(getActivity(), WebViewActivity.class);
            i.putExtra("extra_url", url);
            startActivity(i);
            Utils.activityChangeAnimationBottom(getActivity(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Open WebView to render an FAQ URL in app
     *
     * @param url URL to Render
     */
    public void openInAppBrowserFaq(String url, int langId) {
        // Builds the same intent as openInAppBrowser but without its try block, so a failure to
        // start WebViewActivity reaches the caller.
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("extra_url", url);
        startActivity(i);
        Utils.activityChangeAnimationBottom(getActivity(), true);
    }

    /**
     * Display mask that wraps a box's text so every position shows the first character of
     * maskChar. An empty maskChar makes charAt throw.
     */
    public class PasswordMaskTransformation extends PasswordTransformationMethod {
        public String maskChar;

        public PasswordMaskTransformation(String maskChar) {
            this.maskChar = maskChar;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Wraps the source by reference, so the masked length follows the box's current text.
            return new MaskedCharSequence(source);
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
             * Every index gives the mask character while length() stays true, so a box holding '9'
             * shows "*".
             */
            public char charAt(int i) {
                return maskChar.charAt(0);
            }

            public CharSequence subSequence(int start, int end) {
                return this.text.subSequence(start, end);
            }
        }
    }
}
