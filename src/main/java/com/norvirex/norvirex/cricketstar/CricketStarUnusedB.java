/*
 * Declares an empty final class with no fields or methods.
 */
package com.norvirex.norvirex.cricketstar;

public final class CricketStarUnusedB {
}
