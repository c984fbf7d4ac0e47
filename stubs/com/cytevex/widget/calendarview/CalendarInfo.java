// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import java.util.ArrayList;
import java.util.List;

/** One day of the calendar (month 1..12) with its marks. toString() is the day's key, e.g. "20240305". */
public class CalendarInfo {
    private int year;
    private int month;
    public int dayNumber;
    public boolean isToday; // in the shown month
    public boolean isSelected; // today
    private String scheme;
    private String schemeText;
    public List<Calendar.Scheme> schemes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return dayNumber;
    }

    public void setDay(int day) {
        this.dayNumber = day;
    }

    public boolean isCurrentMonth() {
        return isToday;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isToday = currentMonth;
    }

    public boolean isCurrentDay() {
        return isSelected;
    }

    public void setCurrentDay(boolean currentDay) {
        isSelected = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    /** Marks partial progress (a percent such as "40"); null clears the marks. */
    public void setScheme(String scheme) {
        this.scheme = scheme;
        if (scheme == null) {
            schemes = null;
        } else {
            schemes = new ArrayList<>();
            schemes.add(new Calendar.Scheme(1, scheme));
        }
    }

    /** Marks the day as fully finished. */
    public void markAllFinished() {
        scheme = "100";
        schemes = new ArrayList<>();
        schemes.add(new Calendar.Scheme(2, scheme));
    }

    public String getSchemeText() {
        return schemeText;
    }

    public void setSchemeText(String schemeText) {
        this.schemeText = schemeText;
    }

    public List<Calendar.Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Calendar.Scheme> schemes) {
        this.schemes = schemes;
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && !scheme.isEmpty());
    }

    /** Copies the marks of the same day from another instance. */
    public void mergeScheme(CalendarInfo other) {
        if (other == null) {
            return;
        }
        scheme = other.scheme;
        schemeText = other.schemeText;
        schemes = other.schemes;
    }

    /** The day's start in milliseconds, as getTimeInMillis. */
    public long getDate() {
        return getTimeInMillis();
    }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, dayNumber);
        return c.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarInfo)) {
            return false;
        }
        CalendarInfo c = (CalendarInfo) o;
        return c.year == year && c.month == month && c.dayNumber == dayNumber;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + dayNumber;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (dayNumber < 10 ? "0" + dayNumber : dayNumber);
    }
}
