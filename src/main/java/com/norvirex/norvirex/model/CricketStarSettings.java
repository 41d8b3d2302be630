/*
 * Has no fields or methods beyond a no-argument constructor.
 */
package com.norvirex.norvirex.model;

public class CricketStarSettings {

    public CricketStarSettings() {
    }
}
