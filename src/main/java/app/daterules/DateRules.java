package app.daterules;

import app.calendar.PrimeDate;

/** Comparisons of calendar days by year, month and day of month (see daypicker.DayStateResolver). */
public final class DateRules {

    public static final DateRules INSTANCE = new DateRules();

    private DateRules() {
    }

    /** The key a day is stored under in the sets of picked and disabled days: "year-month-day". */
    public String toKey(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    public boolean matches(int year, int month, int day, PrimeDate date) {
        return date != null && compare(year, month, day, date) == 0;
    }

    public boolean isSameDay(PrimeDate a, PrimeDate b) {
        return a != null && b != null && compare(a.year, a.month, a.dayOfMonth, b) == 0;
    }

    /** Whether the day lies strictly between start and end. */
    public boolean isInRange(int year, int month, int day, PrimeDate start, PrimeDate end) {
        return start != null && end != null && compare(year, month, day, start) > 0 && compare(year, month, day, end) < 0;
    }

    /** Whether the day lies before minDate or after maxDate (a null bound does not limit). */
    public boolean isOutOfValidRange(int year, int month, int day, PrimeDate minDate, PrimeDate maxDate) {
        return (minDate != null && compare(year, month, day, minDate) < 0) || (maxDate != null && compare(year, month, day, maxDate) > 0);
    }

    private static int compare(int year, int month, int day, PrimeDate date) {
        if (year != date.year) {
            return year < date.year ? -1 : 1;
        }
        if (month != date.month) {
            return month < date.month ? -1 : 1;
        }
        return Integer.compare(day, date.dayOfMonth);
    }
}
