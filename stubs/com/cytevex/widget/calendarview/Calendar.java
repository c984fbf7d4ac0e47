// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import java.util.ArrayList;
import java.util.List;

/** One day of the calendar (month 1..12) with its marks. toString() is the day's key, e.g. "20240305". */
public final class Calendar {
    /** A mark on a day: type 1 is partial progress, type 2 a fully finished day; scheme holds the percent. */
    public static final class Scheme {
        private final int type;
        private final String scheme;

        public Scheme(int type, String scheme) {
            this.type = type;
            this.scheme = scheme;
        }

        public int getType() {
            return type;
        }

        public String getScheme() {
            return scheme;
        }
    }

    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String scheme;
    private String schemeText;
    private List<Scheme> schemes;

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
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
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
            schemes.add(new Scheme(1, scheme));
        }
    }

    /** Marks the day as fully finished. */
    public void markAllFinished() {
        scheme = "100";
        schemes = new ArrayList<>();
        schemes.add(new Scheme(2, scheme));
    }

    public String getSchemeText() {
        return schemeText;
    }

    public void setSchemeText(String schemeText) {
        this.schemeText = schemeText;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && !scheme.isEmpty());
    }

    /** Copies the marks of the same day from another instance. */
    public void mergeScheme(Calendar other) {
        if (other == null) {
            return;
        }
        scheme = other.scheme;
        schemeText = other.schemeText;
        schemes = other.schemes;
    }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    static Calendar of(java.util.Calendar c) {
        Calendar cal = new Calendar();
        cal.year = c.get(java.util.Calendar.YEAR);
        cal.month = c.get(java.util.Calendar.MONTH) + 1;
        cal.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        return cal;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
