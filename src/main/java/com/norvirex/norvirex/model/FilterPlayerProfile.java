/*
 * Empty model type with no state; only a no-argument constructor exists.
 */
package com.norvirex.norvirex.model;

public class FilterPlayerProfile {

    public FilterPlayerProfile() {
    }
}
