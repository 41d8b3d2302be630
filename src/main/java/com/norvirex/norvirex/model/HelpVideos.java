/*
 * Declares an empty class with only a no-argument constructor and no fields.
 */
package com.norvirex.norvirex.model;

public class HelpVideos {

    public HelpVideos() {
    }
}
