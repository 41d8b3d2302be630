/*
 * Lists the kinds of tab a filter screen can offer, from tournament and team to pitch type.
 */
package com.norvirex.norvirex.filter;

public enum FilterTabType {
    TOURNAMENT, TEAMS, LOCATION, MATCH_TYPE, OTHERS, BALL_TYPE, INNINGS, YEARS, CATEGORY, GROUND, OVERS, STATUS, TOURNAMENT_CATEGORY, CHILD_ASSOCIATION, ASSOCIATIONS, MATCH_CATEGORY, WIN_PER, OPPONENT_TEAM, PITCH_TYPE
}
