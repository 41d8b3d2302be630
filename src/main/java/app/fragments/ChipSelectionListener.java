package app.fragments;

import com.norvirex.norvirex.model.MultipleMatchItem;

/**
 * Host of a LiveMatchResumer: told just before a scoring screen is opened, and when a match was
 * picked that the host should open itself (for example a pending resume).
 */
public interface ChipSelectionListener {

    void onOpenScoring();

    void onMatchSelected(int position, MultipleMatchItem item, int type);
}
