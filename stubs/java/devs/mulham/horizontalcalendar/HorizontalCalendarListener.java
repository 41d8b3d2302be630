// Stand-in for devs.mulham.horizontalcalendar (HorizontalCalendar): only the members the app calls.
package devs.mulham.horizontalcalendar;

import java.util.Calendar;

/** Told when a date is selected. */
public abstract class HorizontalCalendarListener {
    public abstract void onDateSelected(Calendar date, int position);
}
