package com.garvoro.sdk.services;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Encrypts and decrypts streams of persisted data.
 */
public abstract class Crypto {
    /** Encrypts the OutputStream before any data is written to it. */
    public abstract OutputStream encrypt(OutputStream outputStream);

    /** Decrypts the InputStream before any data is read from it. */
    public abstract InputStream decrypt(InputStream inputStream);

    // An implementation that does no transformation to either stream.
    public static Crypto none() {
        // Both methods return the very stream they were given, so closing the returned stream
        // closes the caller's stream too.
        return new Crypto() {
            @Override
            public OutputStream encrypt(OutputStream outputStream) {
                return outputStream;
            }

            @Override
            public InputStream decrypt(InputStream inputStream) {
                return inputStream;
            }
        };
    }
}
