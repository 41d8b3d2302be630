/*
 * Lists the five stat categories: batting, bowling, fielding, MVP and captain.
 */
package com.norvirex.norvirex.tournament;

public enum StateType {
    BATTING, BOWLING, FIELDING, MVP,CAPTAIN
}
