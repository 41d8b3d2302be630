/*
 * Declares an empty class with no members that implements no interface.
 */
package com.lanbeto.ads.config;

public class FirebaseAdConfigRepository {
}
