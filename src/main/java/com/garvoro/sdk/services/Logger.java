package com.garvoro.sdk.services;

import android.util.Log;

import com.garvoro.sdk.Garvoro;

/**
 * Logs messages to logcat under a tag, filtered by a log level.
 */
public final class Logger {
    public final String tag;
    public final Garvoro.LogLevel logLevel;

    public Logger(String tag, Garvoro.LogLevel logLevel) {
        this.tag = tag;
        this.logLevel = logLevel;
    }

    public static Logger with(Garvoro.LogLevel level) {
        return new Logger("Garvoro", level);
    }

    /**
     * Creates a sub-log which tags (by extending the tag default) and shares the log level with the
     * parent.
     *
     * @param tagExtension The extension for the Log tag.
     */
    public Logger subLog(String tagExtension) {
        // The tag is always built from the fixed prefix, not from this logger's tag, so a sub-log
        // of a sub-log does not nest its extensions.
        return new Logger("Garvoro-" + tagExtension, logLevel);
    }

    /** Returns true if the given {@link Garvoro.LogLevel} is loggable. */
    public final boolean isLoggable(Garvoro.LogLevel level) {
        // Filtering depends only on the enum's declaration order: a message passes when the
        // configured level's ordinal is at or above the requested one.
        return logLevel.ordinal() >= level.ordinal();
    }

    public void verbose(String msgTemplate, Object... args) {
        if (isLoggable(Garvoro.LogLevel.VERBOSE)) {
            // Formatting runs only after the level check, so filtered messages cost no
            // String.format call.
            Log.v(tag, String.format(msgTemplate, args));
        }
    }

    public void debug(String msgTemplate, Object... args) {
        if (isLoggable(Garvoro.LogLevel.DEBUG)) {
            Log.d(tag, String.format(msgTemplate, args));
        }
    }

    public void info(String msgTemplate, Object... args) {
        if (isLoggable(Garvoro.LogLevel.INFO)) {
            Log.i(tag, String.format(msgTemplate, args));
        }
    }

    public void error(Throwable e, String msgTemplate, Object... args) {
        // Errors pass the same INFO check, so they are dropped whenever INFO messages are.
        if (isLoggable(Garvoro.LogLevel.INFO)) {
            Log.e(tag, String.format(msgTemplate, args), e);
        }
    }
}
