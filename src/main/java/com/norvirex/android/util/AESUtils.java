package com.norvirex.android.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    // 16-byte key used for both encryption and decryption
    public static final byte[] secretKey = "REPLACE_WITH_KEY".getBytes();

    /**
     * Decrypt bytes
     * @param raw the raw (encrypted) bytes
     * @return the decrypted bytes
     */
    public static byte[] decryptBytes (byte[] raw) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec (secretKey, "AES256");
        Cipher cipher = Cipher.getInstance ("AES");
        cipher.init (Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] clear = cipher.doFinal (raw);
        return clear;
    }

    /**
     * Encrypt the passed bytes
     * @param raw the key bytes
     * @param clear the bytes to encrypt
     */
    public static byte[] encryptBytes (byte[] raw, byte[] clear) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec (raw, "AES256");
        Cipher cipher = Cipher.getInstance ("AES");
        cipher.init (Cipher.ENCRYPT_MODE, secretKeySpec);
        byte[] encrypted = cipher.doFinal (clear);
        return encrypted;
    }

    /**
     * Get secret key
     * @return the encryption key
     */
    public static byte[] getKey () throws Exception {
        return new SecretKeySpec (secretKey, "AES256").getEncoded();
    }

    /**
     * turn the string back into a byte array
     * @param str the input string
     * @return the decoded bytes
     */
    public static byte[] toByte (String str) {
        byte[] buf = new byte[str.length() / 2];
        for (int i = 0; i < buf.length; i++) {
            int k = i * 2;
            String tmp = str.substring (k, k + 2);
            buf[i] = new Integer (Integer.valueOf (tmp, 16).intValue()).byteValue();
        }
        return buf;
    }

    /**
     * append the hex character (helper for converting from)
     * @param sb what to append to
     * @param b what to append
     */
    public static void appendHexByte (StringBuffer sb, byte b) {
        sb.append ("0123456789ABCDEF".charAt ((b >> 4) & 15));
        sb.append ("0123456789ABCDEF".charAt (b & 15));
    }

    /**
     * Convert the bytes to a string
     * @param buf the input bytes
     * @return turn the bytes into a string
     */
    public static String toHex (byte[] buf) {
        if (buf == null)
            return ("");
        StringBuffer result = new StringBuffer (2 * buf.length);
        for (int i = 0; i < buf.length; i++)
            appendHexByte (result, buf[i]);
        return result.toString();
    }


    /**
     * Decrypt the input
     * @param input hex encoded string
     * @return decrypted string
     */
    public static String decrypt (String input) throws Exception {
        byte[] raw = toByte (input);
        byte[] clear = decryptBytes (raw);
        return new String (clear);
    }

    /**
     * Encrypt the input
     * @param input the input string
     * @return encrypted string
     */
    public static String encrypt (String input) throws Exception {
        byte[] encrypted = encryptBytes (getKey (), input.getBytes());
        return toHex (encrypted);
    }
}
