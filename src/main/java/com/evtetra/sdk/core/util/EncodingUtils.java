/*
 * Converts an even-length hexadecimal string into bytes, two characters per byte, and throws
 * NumberFormatException for odd lengths or non-hex characters.
 */
package com.evtetra.sdk.core.util;

public class EncodingUtils {
    private static int digit(char c) {
        int radix = 16;
        int pos = c;
        int n = Character.digit(pos, radix);
        if (n < 0) {
            throw new NumberFormatException("Invalid hexadecimal string: "+c);
        }
        return n;
    }

    public static byte[] hex2bin(String hex) throws NumberFormatException {
        if ((hex.length() % 2) > 0) {
            throw new NumberFormatException("Hexadecimal input string must have an even length.");
        }
        byte[] r = new byte[hex.length() / 2];
        // Walks from the end, reading the low nibble and then the high one, so "1F" gives 1<<4 |
        // 15 = 31; an empty string returns an empty array.
        for (int i = hex.length(); i > 0; ) {
            int low = digit(hex.charAt(--i));
            int high = digit(hex.charAt(--i));
            r[i / 2] = (byte) (high << 4 | low);
        }
        return r;
    }
}
