package com.norvirex.android.view;

import java.util.List;

/**
 * Helpers for the chat-style text formatting markers (*bold*, _italic_, ~strike~, ;underline;)
 * read by TextFormatterViewCompat.
 */
final class TextFormattingUtil {

    private TextFormattingUtil() {
    }

    /** One formatted run: start a and end b in the text without markers, and its marker c. */
    static final class Flag {
        int a;
        int b;
        final char c;

        Flag(int a, int b, char c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /**
     * Whether the marker appears again from fromIndex on before the end of the line, with at least
     * one character between, so that a marker opened at fromIndex - 1 is closed on the same line.
     */
    static boolean hasFlagSameLine(CharSequence s, char flag, int fromIndex) {
        for (int i = fromIndex; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch == '\n') {
                return false;
            }
            if (ch == flag) {
                return i > fromIndex;
            }
        }
        return false;
    }

    static String getText(List<Character> chars) {
        StringBuilder builder = new StringBuilder(chars.size());
        for (Character ch : chars) {
            builder.append(ch.charValue());
        }
        return builder.toString();
    }
}
