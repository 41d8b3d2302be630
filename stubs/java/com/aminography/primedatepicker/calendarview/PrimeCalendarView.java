// Stand-in for com.aminography.primedatepicker.calendarview.PrimeCalendarView: only what the app uses (a view in its layouts).
package com.aminography.primedatepicker.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A calendar view (plain container here). */
public class PrimeCalendarView extends FrameLayout {
    public PrimeCalendarView(Context context) {
        super(context);
    }

    public PrimeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
