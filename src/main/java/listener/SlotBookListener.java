package listener;

import android.view.View;

import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;

/**
 * What the ground-wise slot list of the book-a-ground screen reports: a tap on a slot of a ground,
 * and the views to point the story help and the booking help at.
 */
public interface SlotBookListener {
    void onSlotClick(SlotPerDayData slotPerDayData, SlotData slotData);

    void onStoryHelpClick(View imageStory);

    void onBookHelpClick(View view);
}
