package com.garvoro.sdk;

/** The Garvoro SDK's settings that its services read. */
public final class Garvoro {

    private Garvoro() {
    }

    /**
     * How much the SDK logs; a level logs its own messages and those of the levels before it
     * (see services.Logger.isLoggable).
     */
    public enum LogLevel {
        INFO, DEBUG, VERBOSE
    }
}
