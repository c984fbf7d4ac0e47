// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

/** A day of the calendar; the days the views show are of this class. */
public final class Calendar extends CalendarInfo {
    /** A mark on a day: type 1 is partial progress, type 2 a fully finished day; scheme holds the percent. */
    public static final class Scheme {
        public final int type;
        public final String progress;

        public Scheme(int type, String scheme) {
            this.type = type;
            this.progress = scheme;
        }

        public int getType() {
            return type;
        }

        public String getScheme() {
            return progress;
        }
    }

    static Calendar of(java.util.Calendar c) {
        Calendar cal = new Calendar();
        cal.setYear(c.get(java.util.Calendar.YEAR));
        cal.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        cal.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return cal;
    }
}
