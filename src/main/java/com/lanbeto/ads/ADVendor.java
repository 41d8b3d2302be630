/*
 * String constants naming ad vendors, giving each network a fixed identifier for comparisons.
 */
package com.lanbeto.ads;

public class ADVendor {
    public static final String FACEBOOK = "FACEBOOK";
    public static final String ADMOB = "ADMOB";
    public static final String GOOGLE = "GOOGLE";
    public static final String GREEDY_GAMES = "GREEDY_GAMES";
    public static final String APPLOVIN = "APPLOVIN";
    public static final String ADCOLONY = "ADCOLONY";
}
