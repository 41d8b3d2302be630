/*
 * Declares an empty model with no fields, so its instances carry no data.
 */
package com.norvirex.norvirex.model;

public class ProConfig {

    public ProConfig() {
    }
}
