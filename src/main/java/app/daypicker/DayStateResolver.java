package app.daypicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.calendar.PrimeDate;
import app.daterules.DateRules;
import app.picker.PickType;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Resolves the visual state of a day cell based on pick type and selection state.
 */
public final class DayStateResolver {

    /**
     * Determines the appropriate DayState for a given day based on:
     * - The current pick type (single, range, etc.)
     * - The selected dates (picked, start, end)
     * - The valid date range (min/max)
     * - The disabled dates set
     *
     * @param year The day's year
     * @param month The day's month
     * @param day The day of month
     * @param pickType Current pick configuration
     * @param pickedDate For SINGLE mode: the selected date
     * @param startDate For RANGE modes: selected range start
     * @param endDate For RANGE modes: selected range end
     * @param pickedDates For MULTIPLE mode: map of selected dates
     * @param minDate Lower bound of selectable dates
     * @param maxDate Upper bound of selectable dates
     * @param disabledDates Set of date keys that cannot be selected
     * @return Appropriate DayState
     */
    public static DayState resolveState(int year, int month, int day, @NonNull PickType pickType, @Nullable PrimeDate pickedDate, @Nullable PrimeDate startDate, @Nullable PrimeDate endDate, @Nullable LinkedHashMap<String, PrimeDate> pickedDates, @Nullable PrimeDate minDate, @Nullable PrimeDate maxDate, @Nullable Set<String> disabledDates) {
        // Check disabled first (highest priority)
        if (disabledDates != null && disabledDates.contains(DateRules.INSTANCE.toKey(year, month, day))) {
            // Disabled wins over every other state, so a disabled day that is also the picked date
            // or a range end still renders as DISABLED.
            return DayState.DISABLED;
        }

        // Check out of valid range
        if (DateRules.INSTANCE.isOutOfValidRange(year, month, day, minDate, maxDate)) {
            // Bounds are checked before selection, so a stored pick that now falls outside
            // minDate/maxDate shows as OUT_OF_VALID_RANGE rather than picked.
            return DayState.OUT_OF_VALID_RANGE;
        }

        // Resolve based on pick type
        switch (pickType) {
            // SINGLE and MULTIPLE both map a hit to PICKED_SINGLE; only the lookup differs.
            case SINGLE:
                // Check if this day is the picked single date
                if (pickedDate != null && DateRules.INSTANCE.matches(year, month, day, pickedDate)) {
                    return DayState.PICKED_SINGLE;
                }
                break;
            // Membership is by date key, so the map's values and insertion order play no part
            // here.
            case MULTIPLE:
                // Check if this day is in the multiple selection set
                if (pickedDates != null && pickedDates.containsKey(DateRules.INSTANCE.toKey(year, month, day))) {
                    return DayState.PICKED_SINGLE;
                }
                break;
            // Both range phases share one rule set; the resolved state does not depend on which
            // end is currently being picked.
            case RANGE_START:
            case RANGE_END:
                // Without a start there is no range to draw, even if an end date is set.
                if (startDate == null) {
                    // No start selected yet - all dates are NORMAL
                    return DayState.NORMAL;
                }
                // Check if this day is the start
                if (DateRules.INSTANCE.matches(year, month, day, startDate)) {
                    // A start with no end is drawn as a lone day, not as an open range.
                    if (endDate == null) {
                        // Only start is selected
                        return DayState.START_OF_RANGE_SINGLE;
                    }
                    // A one-day range, for example start and end both on the 5th, is drawn as a
                    // single day rather than start plus end.
                    if (DateRules.INSTANCE.isSameDay(startDate, endDate)) {
                        // Start and end are the same
                        return DayState.START_OF_RANGE_SINGLE;
                    }
                    return DayState.START_OF_RANGE;
                }
                // Check if this day is the end (only if end is selected)
                if (endDate != null) {
                    // Reached only when this day differs from the start, so a same-day range never
                    // yields END_OF_RANGE.
                    if (DateRules.INSTANCE.matches(year, month, day, endDate)) {
                        return DayState.END_OF_RANGE;
                    }
                    // Check if this day is in between start and end
                    if (DateRules.INSTANCE.isInRange(year, month, day, startDate, endDate)) {
                        return DayState.IN_RANGE;
                    }
                }
                break;
            // NOTHING ignores every selection argument, though disabled and out-of-bound days are
            // still flagged above.
            case NOTHING:
                // View mode only - no selection
                return DayState.NORMAL;
        }

        // Reached by a day matching no selection in SINGLE, MULTIPLE or range modes.
        return DayState.NORMAL;
    }
}
