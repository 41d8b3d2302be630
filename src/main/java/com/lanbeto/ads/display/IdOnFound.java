package com.lanbeto.ads.display;

/** Told the id that was found. */
public interface IdOnFound {
    void onFound(String id);
}
