/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.norvirex.norvirex.cricketstar;

public final class CricketStarConstants {
}
