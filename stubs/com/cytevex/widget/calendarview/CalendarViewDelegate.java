// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import java.util.HashMap;
import java.util.Map;

/** State shared by a CalendarView and its day views: marks, week start, selection and range. */
public final class CalendarViewDelegate {
    public Map<String, Calendar> schemeMap = new HashMap<>();
    /** 1 Sunday, 2 Monday, 7 Saturday. */
    public int weekStart = 1;
    public int itemHeight;
    public Calendar selectedCalendar;
    public Calendar currentDate;
    public int minYear = 1971, minMonth = 1, maxYear = 2055, maxMonth = 12;
    public CalendarView.OnDateSelectedListener selectListener;

    CalendarViewDelegate() {
        updateCurrentDay();
        selectedCalendar = currentDate;
    }

    void updateCurrentDay() {
        currentDate = Calendar.of(java.util.Calendar.getInstance());
        currentDate.setCurrentDay(true);
        currentDate.setCurrentMonth(true);
    }

    public boolean isInRange(CalendarInfo c) {
        int v = c.getYear() * 12 + c.getMonth();
        return v >= minYear * 12 + minMonth && v <= maxYear * 12 + maxMonth;
    }

    /** A day for the given date, marked as today or in the shown month, with its scheme. */
    Calendar dayOf(java.util.Calendar c, int shownMonth) {
        Calendar cal = Calendar.of(c);
        cal.setCurrentMonth(shownMonth == 0 || cal.getMonth() == shownMonth);
        cal.setCurrentDay(cal.equals(currentDate));
        cal.mergeScheme(schemeMap.get(cal.toString()));
        return cal;
    }
}
