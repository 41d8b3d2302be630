package callbacks;

import android.view.View;

import com.norvirex.norvirex.model.SlotData;
import com.norvirex.norvirex.model.SlotPerDayData;

/**
 * What a day-wise slot list reports to its screen: a tap on one slot of a day, and the first slot
 * view to point the slot help at (and that help being closed).
 */
public interface SlotActionListener {
    void onSlotClick(SlotPerDayData slotPerDayData, SlotData slotData);

    void onHelpRequested(View view);

    void onHelpDismissed(View view);
}
