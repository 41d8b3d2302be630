package com.norvirex.norvirex;

/**
 * Host of a filter page: hears when the page's filters are reset.
 */
public interface ApplyFilter {
    void onResetClick();
}
