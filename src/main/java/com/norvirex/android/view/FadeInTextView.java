/*
 * Reveals text letter by letter. setText keeps the whole text in fullText and sets shown to 0.
 * revealNext is posted on the main looper every letterDuration milliseconds; it raises shown by
 * one and redraws through showLetters until every letter is visible. showLetters writes the text
 * straight to the superclass with the unrevealed tail drawn transparent. The listener hears
 * onTextStart when a non-empty reveal begins and onTextFinish after its last letter, and detaching
 * pauses the reveal while attaching resumes it.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * Text view that reveals newly set text one letter at a time, letterDuration milliseconds apart.
 * The listener hears when the reveal starts and when the last letter is shown.
 */
public class FadeInTextView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence fullText = "";
    private int shown;
    private long letterDuration = 50;
    private TextViewListener listener;
    private boolean revealing;

    private final Runnable revealNext = new Runnable() {
        @Override
        public void run() {
            // For "Hi" at 50 ms, shown is 1 at 50 ms and "H" appears. At 100 ms shown is 2, which
            // equals the length, so nothing more is posted and onTextFinish fires.
            shown++;
            showLetters();
            if (shown < fullText.length()) {
                handler.postDelayed(this, letterDuration);
            } else if (listener != null) {
                listener.onTextFinish();
            }
        }
    };

    public FadeInTextView(Context context) {
        super(context);
    }

    public FadeInTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeInTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLetterDuration(long letterDuration) {
        this.letterDuration = letterDuration;
    }

    public void setListener(TextViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // handler is null only while a superclass constructor calls setText, before this class's
        // fields are set, and revealing is true while showLetters writes the spanned text. In both
        // cases the text goes through unchanged.
        if (revealing || handler == null) {
            super.setText(text, type);
            return;
        }
        // Drops any reveal still running, so the new text starts again from its first letter.
        handler.removeCallbacks(revealNext);
        fullText = text == null ? "" : text;
        shown = 0;
        showLetters();
        // Empty or null text shows nothing and tells the listener nothing.
        if (fullText.length() > 0) {
            if (listener != null) {
                listener.onTextStart();
            }
            handler.postDelayed(revealNext, letterDuration);
        }
    }

    private void showLetters() {
        // The hidden letters stay in place (transparent) so the layout does not move as they appear.
        SpannableString spannable = new SpannableString(fullText);
        if (shown < fullText.length()) {
            spannable.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), shown, fullText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        revealing = true;
        super.setText(spannable, BufferType.SPANNABLE);
        revealing = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(revealNext);
        // Resumes an unfinished reveal without calling onTextStart again.
        if (shown < fullText.length()) {
            handler.postDelayed(revealNext, letterDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(revealNext);
        super.onDetachedFromWindow();
    }
}
