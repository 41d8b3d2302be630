/*
 * String helpers for the network layer: building endpoint URLs from a fixed versioned base, AES
 * encryption and decryption with a key decoded from the hex string EvteTra.s, and Base64
 * HMAC-SHA256 signing. Encrypt outputs Base64 text and decrypt expects it, so they reverse each
 * other while the same key is set.
 */
package com.evtetra.sdk.core.util

import com.evtetra.sdk.EvteTra
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.digest.HmacAlgorithms
import org.apache.commons.codec.digest.HmacUtils

fun String.withBaseUrl(): String = "https://api.evtetra.com/v1.1/" + this

private val algorithm: String = "AES/ECB/PKCS7Padding"
private val charset: Charset = Charsets.UTF_8

fun String.decrypt(): String {
    // The key is rebuilt from the hex string on every call, so a change to EvteTra.s applies to
    // the next call.
    val secretKey = SecretKeySpec(EncodingUtils.hex2bin(EvteTra.s), algorithm)
    val cipher: Cipher = Cipher.getInstance(algorithm)
    cipher.init(Cipher.DECRYPT_MODE, secretKey)
    // The receiver must be Base64 ciphertext; a wrong key or bad padding makes doFinal throw
    // instead of returning text.
    val cipherData = cipher.doFinal(Base64.decodeBase64(this.toByteArray()))
    return String(cipherData, charset)
}

fun String.encrypt(): String {
    val secretKey = SecretKeySpec(EncodingUtils.hex2bin(EvteTra.s), algorithm)
    val cipher: Cipher = Cipher.getInstance(algorithm)
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    return String(Base64.encodeBase64(cipher.doFinal(toByteArray(charset))), charset)
}

/**
 * Produces a keyed hash, not ciphertext: signature is the HMAC key, and the result is the Base64
 * of the 32-byte digest.
 */
fun String.encryptHmacSha256(signature: String): String {
    val sha256HMAC = HmacUtils(HmacAlgorithms.HMAC_SHA_256, signature.toByteArray(charset))
    return String(Base64.encodeBase64(sha256HMAC.hmac(this.toByteArray(charset))), charset)
}
