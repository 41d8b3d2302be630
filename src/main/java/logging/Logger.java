package logging;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.IllegalFormatException;

/**
 * The app's logger: writes to logcat under one tag, set once by {@link #init(String)}, at the level
 * given by {@link Settings#setLogLevel(LogLevel)}.
 * <p>
 * A message with arguments is formatted when it holds a format specifier ("response: %s"), and
 * otherwise has the arguments appended to it ("TAG", "message").
 */
public final class Logger {

    private static String tag = "Logger";
    private static LogLevel logLevel = LogLevel.FULL;
    private static final Settings SETTINGS = new Settings();

    private Logger() {
    }

    public static Settings init(String newTag) {
        if (newTag != null) {
            tag = newTag;
        }
        return SETTINGS;
    }

    public static void log(Object message, Object... args) {
        write(Log.DEBUG, message, args);
    }

    public static void logFormat(String format, Object... args) {
        write(Log.DEBUG, format, args);
    }

    public static void debug(Object message, Object... args) {
        write(Log.DEBUG, message, args);
    }

    public static void info(Object message, Object... args) {
        write(Log.INFO, message, args);
    }

    public static void warn(Object message, Object... args) {
        write(Log.WARN, message, args);
    }

    public static void error(Object message, Object... args) {
        write(Log.ERROR, message, args);
    }

    public static void verbose(Object message, Object... args) {
        write(Log.VERBOSE, message, args);
    }

    /** Logs a JSON object or array text indented; other text as it is. */
    public static void json(String json) {
        if (json == null) {
            write(Log.DEBUG, "Empty/Null json content");
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as given
        }
        write(Log.DEBUG, text);
    }

    private static void write(int priority, Object message, Object... args) {
        if (logLevel == LogLevel.NONE) {
            return;
        }
        Log.println(priority, tag, format(message, args));
    }

    private static String format(Object message, Object... args) {
        String text = String.valueOf(message);
        if (args == null || args.length == 0) {
            return text;
        }
        if (text.contains("%")) {
            try {
                return String.format(text, args);
            } catch (IllegalFormatException e) {
                // not a format string: arguments appended below
            }
        }
        StringBuilder builder = new StringBuilder(text);
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }

    /** Returned by {@link #init(String)}. */
    public static final class Settings {

        public Settings setLogLevel(LogLevel level) {
            logLevel = level;
            return this;
        }

        public LogLevel getLogLevel() {
            return logLevel;
        }
    }
}
