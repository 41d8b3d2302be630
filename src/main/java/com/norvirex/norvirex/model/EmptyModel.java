/*
 * Holds no data: a final type whose only member is a no-argument constructor.
 */
package com.norvirex.norvirex.model;

public final class EmptyModel {
    public EmptyModel() {
    }
}
