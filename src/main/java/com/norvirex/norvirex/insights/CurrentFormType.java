/*
 * Names the three insight categories: batting, bowling and team.
 */
package com.norvirex.norvirex.insights;

public enum CurrentFormType {
    BATTING_INSIGHTS, BOWLING_INSIGHTS, TEAM_INSIGHTS
}
