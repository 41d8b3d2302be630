package app.calendar;

/** A calendar day: year, month (0-based, as java.util.Calendar) and day of month. */
public class PrimeDate {

    public final int year;
    public final int month;
    public final int dayOfMonth;

    public PrimeDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
