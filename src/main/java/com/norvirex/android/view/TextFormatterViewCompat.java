/*
 * Turns inline markers into text styles: text between a pair of '*' becomes bold, '~' struck
 * through, '_' italic and ';' underlined. A TextView has the markers removed and is restyled after
 * every change. An EditText keeps the markers, shows them in gray, and is restyled only after
 * typing pauses. In both paths, the formatting watcher is removed before setText and added back
 * after it, so the rewrite does not trigger itself. Any extra watchers passed in are forwarded the
 * change callbacks instead of being attached to the view.
 */
package com.norvirex.android.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

public class TextFormatterViewCompat {
    /**
     * Existing text is formatted once before the watcher is attached, so that first setText
     * reaches none of the watchers.
     */
    public static void applyFormatting(final TextView textView, TextWatcher... watchers) {

        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher detaches itself while the new text is set. Otherwise setText would
                // call afterTextChanged again and recurse.
                CharSequence result = extractFlagsForTextView(editable);
                removeWatcher(textView, this);
                // The EDITABLE buffer type makes getText return an Editable, which the cast below
                // relies on.
                textView.setText(result, TextView.BufferType.EDITABLE);
                Editable text = (Editable) textView.getText();
                // Extra watchers receive afterTextChanged with the restyled text, not the raw
                // edit.
                notifyAfterTextChanged(watchers, text);
                addWatcher(textView, this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The before and on change callbacks pass straight through to the extra watchers
                // with the original arguments.
                notifyBeforeTextChanged(watchers, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                notifyOnTextChanged(watchers, s, start, before, count);
            }
        };

        String s = textView.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            textView.setText(extractFlagsForTextView(s));
        }
        textView.addTextChangedListener(watcher);
    }

    public static void addWatcher(TextView textView, TextWatcher watcher) {
        textView.addTextChangedListener(watcher);
    }

    public static void removeWatcher(TextView textView, TextWatcher watcher) {
        textView.removeTextChangedListener(watcher);
    }

    public static void notifyBeforeTextChanged(TextWatcher[] watchers, CharSequence s, int start, int count, int after) {
        dispatchBeforeTextChanged(watchers, s, start, count, after);
    }

    public static void notifyAfterTextChanged(TextWatcher[] watchers, Editable result) {
        dispatchAfterTextChanged(watchers, result);
    }

    public static void notifyOnTextChanged(TextWatcher[] watchers, CharSequence s, int start, int before, int count) {
        dispatchOnTextChanged(watchers, s, start, before, count);
    }

    /**
     * Calls each watcher in array order; a null array is skipped.
     */
    public static void dispatchAfterTextChanged(TextWatcher[] watchers, Editable result) {
        if (watchers != null) {
            for (int i = 0; i < watchers.length; i++) {
                watchers[i].afterTextChanged(result);
            }
        }
    }

    public static void dispatchBeforeTextChanged(TextWatcher[] watchers, CharSequence s, int start, int count, int after) {
        if (watchers != null) {
            for (int i = 0; i < watchers.length; i++) {
                watchers[i].beforeTextChanged(s, start, count, after);
            }
        }
    }

    public static void dispatchOnTextChanged(TextWatcher[] watchers, CharSequence s, int start, int before, int count) {
        if (watchers != null) {
            for (int i = 0; i < watchers.length; i++) {
                watchers[i].onTextChanged(s, start, before, count);
            }
        }
    }

    /**
     * Re-formats the edited text once typing has paused for a short delay.
     */
    public static class DebounceWatcher implements TextWatcher {

        public final EditText editText;
        /**
         * Kept so the runnable can remove and re-add this exact watcher instance around the
         * rewrite.
         */
        public final TextWatcher self;
        public final TextWatcher[] watchers;
        /**
         * The no-argument Handler binds to the constructing thread's Looper, so the watcher must
         * be built on a thread that has one, such as the main thread.
         */
        public Handler handler;
        public Runnable delayedRunnable;

        public class DebounceRunnable implements Runnable {
            @Override
            public void run() {
                reformatEditText(editText, self, watchers);
            }
        }

        public DebounceWatcher(EditText editText, TextWatcher[] watchers) {
            this.editText = editText;
            this.watchers = watchers;
            this.self = this;
            handler = new Handler();
            this.delayedRunnable = new DebounceRunnable();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending reformat and schedules a new one 220 ms later, so only
            // the last edit in a burst triggers it. Example: edits at 0, 100 and 250 ms cause one
            // reformat, at 470 ms.
            handler.removeCallbacks(delayedRunnable);
            handler.postDelayed(delayedRunnable, 220);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // These callbacks forward at once. The extra watchers' afterTextChanged comes only
            // from the delayed reformat.
            notifyBeforeTextChanged(watchers, s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            notifyOnTextChanged(watchers, s, start, before, count);
        }
    }

    public static void reformatEditText(EditText editText, TextWatcher watcher, TextWatcher[] watchers) {
        formatPreservingSelection(editText, watcher, watchers);
    }

    /**
     * Reads the current text, restyles it, and writes it back with the debounce watcher detached,
     * so the write schedules no new reformat.
     */
    public static void formatPreservingSelection(EditText editText, TextWatcher watcher, TextWatcher[] watchers) {
        Editable editable = editText.getText();
        CharSequence phrase = extractFlagsForEditText(editable);

        removeWatcher(editText, watcher);

        // start holds the selection end and endx the selection start, and setSelection puts them
        // back in order. The EditText form keeps every character, so the old offsets still point
        // at the same text.
        int start = editText.getSelectionEnd();
        int endx = editText.getSelectionStart();
        editText.setText(phrase);
        editText.setSelection(endx, start);
        // Extra watchers get afterTextChanged here, once per pause, with the restyled text.
        dispatchAfterTextChanged(watchers, editText.getText());

        addWatcher(editText, watcher);
    }

    /**
     * Scans once and tracks one open marker per kind. index counts only the characters kept, so
     * flag offsets refer to the text with markers removed. An opening marker counts only when
     * TextFormattingUtil.hasFlagSameLine accepts the text after it; otherwise it stays as plain
     * text. Example: "a*bc*d" yields "abcd" with bold from 1 to 3, covering "bc".
     */
    public static CharSequence extractFlagsForTextView(CharSequence s) {
        char[] array = s.toString().toCharArray();
        ArrayList<Character> chars = new ArrayList<>();
        ArrayList<TextFormattingUtil.Flag> flags = new ArrayList<>();
        TextFormattingUtil.Flag star = new TextFormattingUtil.Flag(-1, -1, '*');
        TextFormattingUtil.Flag sIndex = new TextFormattingUtil.Flag(-1, -1, '~');
        TextFormattingUtil.Flag uIndex = new TextFormattingUtil.Flag(-1, -1, '_');
        TextFormattingUtil.Flag cIndex = new TextFormattingUtil.Flag(-1, -1, ';');
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            char ch = array[i];
            if (ch == '*') {
                // Once a marker of this kind is open, the next one closes it with no further check
                // and is dropped from the output.
                if (star.a != -1) {
                    star.b = index;
                    flags.add(star);
                    star = new TextFormattingUtil.Flag(-1, -1, '*');
                    continue;
                } else if (TextFormattingUtil.hasFlagSameLine(s, '*', i + 1)) {
                    star.a = index;
                    continue;
                }
            }
            if (ch == '~') {
                if (sIndex.a != -1) {
                    sIndex.b = index;
                    flags.add(sIndex);
                    sIndex = new TextFormattingUtil.Flag(-1, -1, '~');
                    continue;
                } else if (TextFormattingUtil.hasFlagSameLine(s, '~', i + 1)) {
                    sIndex.a = index;
                    continue;
                }
            }
            // Each kind is tracked separately, so styles can overlap. Example: "*a_b*c_" yields
            // "abc" with bold over "ab" and italic over "bc".
            if (ch == '_') {
                if (uIndex.a != -1) {
                    uIndex.b = index;
                    flags.add(uIndex);
                    uIndex = new TextFormattingUtil.Flag(-1, -1, '_');
                    continue;
                } else if (TextFormattingUtil.hasFlagSameLine(s, '_', i + 1)) {
                    uIndex.a = index;
                    continue;
                }
            }
            if (ch == ';') {
                if (cIndex.a != -1) {
                    cIndex.b = index;
                    flags.add(cIndex);
                    cIndex = new TextFormattingUtil.Flag(-1, -1, ';');
                    continue;
                } else if (TextFormattingUtil.hasFlagSameLine(s, ';', i + 1)) {
                    cIndex.a = index;
                    continue;
                }
            }
            // Only characters not consumed as markers reach this point; they are kept and advance
            // index.
            chars.add(ch);
            index++;
        }
        String phrase = TextFormattingUtil.getText(chars);
        Spannable spannable = new SpannableStringBuilder(phrase);
        TextFormattingUtil.Flag flag;
        // Flags are applied in the order they closed. Underline alone uses an exclusive start, so
        // text typed just before it is not underlined, while the other styles also grow at their
        // start.
        for (int i = 0; i < flags.size(); i++) {
            flag = flags.get(i);
            char ch = flag.c;
            if (ch == '*') {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), flag.a, flag.b, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (ch == '~') {
                spannable.setSpan(new StrikethroughSpan(), flag.a, flag.b, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (ch == '_') {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), flag.a, flag.b, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (ch == ';') {
                spannable.setSpan(new UnderlineSpan(), flag.a, flag.b, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        return spannable;
    }

    /**
     * Runs the same scan as the TextView form, but every character is kept, markers included, so
     * offsets match the input. a is set one past the opening marker and b at the closing marker.
     * The style therefore covers the text between them, and the gray spans at a - 1 and b cover
     * the two markers. Example: "a*bc*d" keeps its six characters, bolds 2 to 4 ("bc"), and grays
     * offsets 1 and 4.
     */
    public static CharSequence extractFlagsForEditText(CharSequence s) {
        char[] array = s.toString().toCharArray();
        ArrayList<Character> chars = new ArrayList<>();
        ArrayList<TextFormattingUtil.Flag> flags = new ArrayList<>();
        TextFormattingUtil.Flag star = new TextFormattingUtil.Flag(-1, -1, '*');
        TextFormattingUtil.Flag sIndex = new TextFormattingUtil.Flag(-1, -1, '~');
        TextFormattingUtil.Flag uIndex = new TextFormattingUtil.Flag(-1, -1, '_');
        TextFormattingUtil.Flag cIndex = new TextFormattingUtil.Flag(-1, -1, ';');
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            char ch = array[i];
            if (ch == '*') {
                if (star.a != -1) {
                    star.b = index;
                    flags.add(star);
                    star = new TextFormattingUtil.Flag(-1, -1, '*');
                } else if (TextFormattingUtil.hasFlagSameLine(s, '*', i + 1)) {
                    star.a = index + 1;
                }
            } else if (ch == '~') {
                if (sIndex.a != -1) {
                    sIndex.b = index;
                    flags.add(sIndex);
                    sIndex = new TextFormattingUtil.Flag(-1, -1, '~');
                } else if (TextFormattingUtil.hasFlagSameLine(s, '~', i + 1)) {
                    sIndex.a = index + 1;
                }
            } else if (ch == '_') {
                if (uIndex.a != -1) {
                    uIndex.b = index;
                    flags.add(uIndex);
                    uIndex = new TextFormattingUtil.Flag(-1, -1, '_');
                } else if (TextFormattingUtil.hasFlagSameLine(s, '_', i + 1)) {
                    uIndex.a = index + 1;
                }
            } else if (ch == ';') {
                if (cIndex.a != -1) {
                    cIndex.b = index;
                    flags.add(cIndex);
                    cIndex = new TextFormattingUtil.Flag(-1, -1, ';');
                } else if (TextFormattingUtil.hasFlagSameLine(s, ';', i + 1)) {
                    cIndex.a = index + 1;
                }
            }
            // There is no continue in this scan, so markers fall through to here, are kept, and
            // advance index like any other character.
            chars.add(ch);
            index++;
        }
        String phrase = TextFormattingUtil.getText(chars);
        Spannable spannable = new SpannableStringBuilder(phrase);
        // Markers get their own gray spans, separate from the style, so they stay visible but
        // dimmed.
        for (int i = 0; i < flags.size(); i++) {
            TextFormattingUtil.Flag flag = flags.get(i);
            char ch = flag.c;
            if (ch == '*') {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), flag.a, flag.b, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.a - 1, flag.a, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.b, flag.b + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (ch == '~') {
                spannable.setSpan(new StrikethroughSpan(), flag.a, flag.b, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.a - 1, flag.a, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.b, flag.b + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (ch == '_') {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), flag.a, flag.b, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.a - 1, flag.a, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.b, flag.b + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            } else if (ch == ';') {
                spannable.setSpan(new UnderlineSpan(), flag.a, flag.b, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.a - 1, flag.a, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.GRAY), flag.b, flag.b + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The EditText counterpart formats existing text once, before the debounce watcher is
     * attached, so that first setText is not debounced. Later edits are restyled only by the
     * watcher.
     */
    public static void applyFormatting(EditText editText, TextWatcher... watchers) {
        TextWatcher watcher = new DebounceWatcher(editText, watchers);
        String s = editText.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            editText.setText(extractFlagsForEditText(s));
        }
        editText.addTextChangedListener(watcher);
    }
}
