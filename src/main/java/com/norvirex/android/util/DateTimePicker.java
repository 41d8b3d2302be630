/*
 * Shows date, time or date-then-time pickers as dialog fragments and hands the chosen value to a
 * listener as a formatted string. All state lives in static fields: each show call stores the
 * listener, formats and mode, and the fragments read them back when the user confirms. So only one
 * picking flow can run at a time, and a new call replaces the listener of an earlier one. In
 * date-and-time mode the date fragment saves year, month and day, then opens the time fragment,
 * which merges them with the chosen time. Formatting uses English and the default time zone.
 */
package com.norvirex.android.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimePicker {
    /**
     * True only while a date-then-time flow runs; onDateSet and onTimeSet branch on it.
     */
    public static boolean isDateTimeMode;
    public static int selectedYear;
    public static int selectedMonth;
    public static int selectedDay;
    /**
     * Host for the fragments; it must be an AppCompatActivity, since every show method casts it.
     */
    public static Activity activity;
    public static String timeFormat;
    public static String dateFormat;
    public static String dateTimeFormat;
    public static DateTimePickerListener listener;

    /**
     * Sets English on the activity's configuration and makes the activity's locale the
     * process-wide default. That default affects every later default-locale formatting in the app,
     * not only this picker.
     */
    public DateTimePicker(Activity activity) {
        DateTimePicker.activity = activity;
        Configuration config = activity.getResources().getConfiguration();
        config.setLayoutDirection(Locale.ENGLISH);
        config.setLocale(Locale.ENGLISH);
        activity.createConfigurationContext(config);

        Locale.setDefault(activity.getResources().getConfiguration().locale);
    }

    /**
     * A minDate, maxDate or initDate of 0 or less means not set: the fragment checks each with >
     * 0, so no limit applies and the picker opens on today.
     */
    public void showDatePicker(DateTimePickerListener pickerListener, String dateFormat, long minDate, long maxDate, long initDate) {
        listener = pickerListener;
        DateTimePicker.dateFormat = dateFormat;
        DateTimePicker.isDateTimeMode = false;

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        DialogFragment newFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putLong("extra_min_date", minDate);
        args.putLong("extra_max_date", maxDate);
        args.putLong("extra_init_date", initDate);
        newFragment.setArguments(args);
        FragmentManager fm = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(newFragment, "Date Picker");
        // Allowing state loss lets the fragment be added even after the activity has saved its
        // state, where a plain commit would throw; the picker may then be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
    }

    public void showDateTimePicker(DateTimePickerListener pickerListener, String dateFormat, String timeFormat, long minDate, long maxDate, long initDate) {
        listener = pickerListener;
        DateTimePicker.dateFormat = dateFormat;
        DateTimePicker.timeFormat = timeFormat;
        // Only this mode makes onDateSet open the time picker instead of calling onDatePicked.
        DateTimePicker.isDateTimeMode = true;

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        DialogFragment newFragment = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putLong("extra_min_date", minDate);
        args.putLong("extra_max_date", maxDate);
        args.putLong("extra_init_date", initDate);
        newFragment.setArguments(args);
        newFragment.show(appCompatActivity.getSupportFragmentManager(), "Date Picker");
    }

    public void showTimePicker(DateTimePickerListener pickerListener, String timeFormat, long initTime, boolean is24Hour) {
        listener = pickerListener;
        DateTimePicker.timeFormat = timeFormat;
        DateTimePicker.isDateTimeMode = false;

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        DialogFragment newFragment = new DateTimePicker.TimePickerFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_is_24_hour", is24Hour);
        args.putLong("extra_init_time", initTime);
        newFragment.setArguments(args);
        newFragment.show(appCompatActivity.getSupportFragmentManager(), "Time Picker");
    }

    /**
     * Called from onDateSet. It leaves the listener and isDateTimeMode as showDateTimePicker set
     * them, passes no initial time so the current time is shown, and always uses a 12-hour picker.
     */
    public static void showTimePicker(String timeFormat) {
        DateTimePicker.timeFormat = timeFormat;

        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        DialogFragment newFragment = new DateTimePicker.TimePickerFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_is_24_hour", false);
        newFragment.setArguments(args);
        newFragment.show(appCompatActivity.getSupportFragmentManager(), "Time Picker");
    }


    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            long minDate = getArguments().getLong("extra_min_date", 0);
            long maxDate = getArguments().getLong("extra_max_date", 0);
            long initDate = getArguments().getLong("extra_init_date", 0);

            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance(Locale.ENGLISH);
            // Without a positive initDate the calendar keeps the current date.
            if (initDate > 0) {
                Logger.d("minDate " + minDate);
                Logger.d("initDate " + initDate);
                Logger.d("maxDate " + maxDate);
                c.setTimeInMillis(initDate);
            }

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Limits are applied only when positive, matching the rule in the show methods that 0
            // means unset.
            if (minDate > 0) {
                dialog.getDatePicker().setMinDate(minDate);
            }

            if (maxDate > 0) {
                dialog.getDatePicker().setMaxDate(maxDate);
            }

            return dialog;
        }

        /**
         * The picker's month is 0-based and goes straight into Calendar.MONTH, which is also
         * 0-based. The calendar keeps the current time of day, so a dateFormat with time fields
         * shows the time of the pick.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            dateTimeFormat = dateFormat;

            Logger.d("Month " + month);

            Calendar c = Calendar.getInstance(Locale.ENGLISH);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);

            if (isDateTimeMode) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;
                // Refreshes the static host to this fragment's current activity, so the static
                // showTimePicker uses a live FragmentManager.
                DateTimePicker.activity = getActivity();
                DateTimePicker.showTimePicker(timeFormat);
            } else {
                // An empty dateFormat gives no callback at all.
                if (!Utils.isEmptyString(dateFormat)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());
                    String date = simpleDateFormat.format(c.getTime());
                    if (DateTimePicker.listener != null) {
                        DateTimePicker.listener.onDatePicked(date);
                    }
                }
            }
        }

    }

    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the given initial time, else the current time, as the default values for the picker
            final Calendar calender = Calendar.getInstance(Locale.ENGLISH);
            // 0 or a missing argument means the current time is used; the static showTimePicker
            // never passes one.
            long initTime = getArguments().getLong("extra_init_time", 0);
            if (initTime > 0) {
                calender.setTimeInMillis(initTime);
            }
            int hour = calender.get(Calendar.HOUR_OF_DAY);
            int minute = calender.get(Calendar.MINUTE);
            boolean is24Hour = getArguments().getBoolean("extra_is_24_hour", false);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute, is24Hour);
        }

        /**
         * Seconds and milliseconds stay as Calendar.getInstance left them. The listener must
         * already have been set by a show call, as it is used here without a null check.
         */
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Do something with the time chosen by the user
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);

            if (isDateTimeMode) {
                Logger.d("simpleDateFormat  " + dateFormat);
                Logger.d("simpleTimeFormat  " + timeFormat);
                // For example, "dd/MM/yyyy" and "HH:mm" join into "dd/MM/yyyy HH:mm".
                dateTimeFormat = String.format("%s %s", dateFormat, timeFormat);
                Logger.d("simpleDateTimeFormat  " + dateTimeFormat);
                // The date saved in onDateSet replaces today's date; hour and minute come from the
                // time picker.
                calendar.set(selectedYear, selectedMonth, selectedDay, hourOfDay, minute);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateTimeFormat, Locale.ENGLISH);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                String date = simpleDateFormat.format(calendar.getTime());
                DateTimePicker.listener.onDateTimePicked(date);
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat, Locale.ENGLISH);
                simpleDateFormat.setTimeZone(TimeZone.getDefault());
                String date = simpleDateFormat.format(calendar.getTime());
                DateTimePicker.listener.onTimePicked(date);
            }
        }
    }

    /**
     * Date-only picks reach onDatePicked, date-and-time picks reach onDateTimePicked and time-only
     * picks reach onTimePicked.
     */
    public interface DateTimePickerListener {
        void onDatePicked(String date);

        void onDateTimePicked(String dateTime);

        void onTimePicked(String time);
    }
}
