package logging;

/**
 * How much the app's {@link Logger} writes: everything, or nothing.
 */
public enum LogLevel {
    FULL,
    NONE
}
