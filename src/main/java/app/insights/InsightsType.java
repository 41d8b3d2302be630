/*
 * Lists the three insight categories: batting, bowling and team.
 */
package app.insights;

public enum InsightsType {
    BATTING_INSIGHTS, BOWLING_INSIGHTS, TEAM_INSIGHTS
}
