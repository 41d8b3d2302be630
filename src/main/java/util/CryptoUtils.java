package util;

import com.norvirex.android.util.AESUtils;

/**
 * AES encryption of the values the app sends (see AESUtils), as hexadecimal text. A value that
 * cannot be encrypted or decrypted gives null.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return AESUtils.encrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return AESUtils.decrypt(value);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
