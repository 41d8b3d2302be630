package app.picker;

/** What a tap on a day picks (see daypicker.DayStateResolver). */
public enum PickType {
    NOTHING, SINGLE, RANGE_START, RANGE_END, MULTIPLE
}
