package com.lanbeto.ads.util;

/** A piece of work handed to another thread. */
public interface Action {
    void doAction();
}
