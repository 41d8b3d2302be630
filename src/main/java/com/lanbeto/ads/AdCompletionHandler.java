package com.lanbeto.ads;

/** Told when an ad has finished showing, and whether it completed (an impression or an earned reward). */
public interface AdCompletionHandler {
    void adCompleted(boolean completed);
}
