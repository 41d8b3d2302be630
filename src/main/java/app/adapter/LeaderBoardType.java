package app.adapter;

/**
 * The kind of a leaderboard list: its stats, filters and rows follow it. Passed to the list
 * fragments as the serializable argument "extra_type".
 */
public enum LeaderBoardType {
    BATTING,
    BOWLING,
    FIELDING,
    MVP
}
