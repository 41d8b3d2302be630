package com.norvirex.android.chipcloud;

/**
 * Hears the chips of a ChipCloud being selected and deselected (by index), and a selection
 * refused because the selection limit was reached.
 */
public interface ChipSelectionListener {

    void onChipSelected(int index);

    void onChipDeselected(int index);

    void onChipSelectionLimitReached();
}
