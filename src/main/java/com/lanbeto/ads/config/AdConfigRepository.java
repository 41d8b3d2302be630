/*
 * Supplies ad configuration as a string and reports whether it must be decoded.
 */
package com.lanbeto.ads.config;

public interface AdConfigRepository {

    String getAdConfig();

    boolean needDecode();
}
