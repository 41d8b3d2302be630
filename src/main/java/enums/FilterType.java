package enums;

/**
 * Kind of filter a filter tab lists (passed to the tab in its arguments as "filterType").
 */
public enum FilterType {
    ASSOCIATIONS, BALL_TYPE, CATEGORY, CHILD_ASSOCIATION, GROUND, INNINGS, LOCATION, MATCH_CATEGORY, MATCH_TYPE,
    OPPONENT_TEAM, OTHERS, OVERS, PITCH_TYPE, PRICES, SLOTS, STATUS, TEAMS, TOURNAMENT, TOURNAMENT_CATEGORY, WIN_PER, YEARS
}
