package com.norvirex.norvirex;

/**
 * Host of a filter screen: told to apply the filters that were chosen.
 */
public interface FilterCallback {
    void applyFilter();
}
