package app.daypicker;

/**
 * Represents the visual state of a day cell in the calendar.
 */
public enum DayState {
    /** Day is picked (SINGLE or MULTIPLE mode) */
    PICKED_SINGLE,
    
    /** Start date when range start and end are the same day, or no end is picked yet */
    START_OF_RANGE_SINGLE,
    
    /** First day in a multi-day range selection */
    START_OF_RANGE,
    
    /** Day falls between start and end of a range (exclusive) */
    IN_RANGE,
    
    /** Last day in a multi-day range selection */
    END_OF_RANGE,
    
    /** Day with no special state */
    NORMAL,
    
    /** Day is in the disabled dates set */
    DISABLED,
    
    /** Day falls outside minDate/maxDate bounds */
    OUT_OF_VALID_RANGE,
    
    /** Day belongs to another month */
    BESIDE_MONTH
}
