// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;

/** The row of weekday names above the days; subclasses inflate their own labels. */
public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** weekStart: 1 Sunday, 2 Monday, 7 Saturday. */
    public void onWeekStartChange(int weekStart) {
    }

    /** Called with the day that was selected. */
    public void onWeekLeftLayout(CalendarInfo calendar) {
    }

    public void setTextTypeface(Typeface typeface) {
    }
}
