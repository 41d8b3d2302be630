package com.norvirex.norvirex;

/**
 * Told the value (index or id) and the name or type of the option picked in a filter or list.
 */
public interface FilterSelectionListener {
    void onFilterSelected(Integer value, String type);
}
