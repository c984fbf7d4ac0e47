// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A week bar above either one month or one week of days. The classes of the week bar and of
 * the day view come from the layout attributes week_bar_view and month_view or week_view;
 * with week_view the calendar pages by week, otherwise by month.
 */
public class CalendarView extends LinearLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private WeekBar weekBar;
    private BaseView dayView;
    private boolean weekMode;
    private int curYear;
    private int curMonth;
    /** First day of the shown week. */
    private final java.util.Calendar weekFirst = java.util.Calendar.getInstance();
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null, weekClass = null, barClass = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("month_view".equals(name)) {
                    monthClass = attrs.getAttributeValue(i);
                } else if ("week_view".equals(name)) {
                    weekClass = attrs.getAttributeValue(i);
                } else if ("week_bar_view".equals(name)) {
                    barClass = attrs.getAttributeValue(i);
                }
            }
        }
        delegate.itemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        weekBar = barClass != null ? (WeekBar) create(barClass) : new WeekBar(context);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekMode = weekClass != null && monthClass == null;
        String viewClass = weekMode ? weekClass : monthClass;
        if (viewClass != null) {
            dayView = (BaseView) create(viewClass);
            dayView.setDelegate(delegate);
            addView(dayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        weekBar.onWeekStartChange(delegate.weekStart);
        showDate(delegate.currentDate);
    }

    private Object create(String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + className, e);
        }
    }

    private static java.util.Calendar toJava(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return j;
    }

    /** Shows the month or week that holds the day. */
    private void showDate(Calendar c) {
        curYear = c.getYear();
        curMonth = c.getMonth();
        java.util.Calendar j = toJava(c);
        int back = (j.get(java.util.Calendar.DAY_OF_WEEK) - delegate.weekStart + 7) % 7;
        j.add(java.util.Calendar.DAY_OF_MONTH, -back);
        weekFirst.setTimeInMillis(j.getTimeInMillis());
        rebuild();
    }

    /** Fills the day view with the days of the shown month or week. */
    private void rebuild() {
        if (dayView == null) {
            return;
        }
        List<Calendar> items = new ArrayList<>();
        java.util.Calendar j = java.util.Calendar.getInstance();
        if (weekMode) {
            j.setTimeInMillis(weekFirst.getTimeInMillis());
            for (int i = 0; i < 7; i++) {
                items.add(delegate.dayOf(j, 0));
                j.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            j.clear();
            j.set(curYear, curMonth - 1, 1);
            int back = (j.get(java.util.Calendar.DAY_OF_WEEK) - delegate.weekStart + 7) % 7;
            int days = j.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            int cells = (back + days + 6) / 7 * 7;
            j.add(java.util.Calendar.DAY_OF_MONTH, -back);
            for (int i = 0; i < cells; i++) {
                items.add(delegate.dayOf(j, curMonth));
                j.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
        dayView.items = items;
        dayView.requestLayout();
        dayView.invalidate();
    }

    void onDaySelected(Calendar calendar, boolean isClick) {
        delegate.selectedCalendar = calendar;
        weekBar.onWeekLeftLayout(calendar);
        if (delegate.selectListener != null) {
            delegate.selectListener.onDateSelected(calendar, isClick);
        }
    }

    private void pageChanged() {
        rebuild();
        if (weekMode) {
            if (weekChangeListener != null) {
                weekChangeListener.onWeekChange(new ArrayList<>(dayView != null ? dayView.items : new ArrayList<>()));
            }
        } else if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(curYear, curMonth);
        }
    }

    public void setOnCalendarSelectListener(OnDateSelectedListener listener) {
        delegate.selectListener = listener;
        if (listener != null && delegate.selectedCalendar != null && delegate.isInRange(delegate.selectedCalendar)) {
            listener.onDateSelected(delegate.selectedCalendar, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** weekStart: 1 Sunday, 2 Monday, 7 Saturday. */
    public void setWeekStart(int weekStart) {
        if (weekStart != 1 && weekStart != 2 && weekStart != 7) {
            return;
        }
        delegate.weekStart = weekStart;
        weekBar.onWeekStartChange(weekStart);
        showDate(weekMode ? Calendar.of(weekFirst) : monthDay());
    }

    public int getWeekStart() {
        return delegate.weekStart;
    }

    private Calendar monthDay() {
        Calendar c = new Calendar();
        c.setYear(curYear);
        c.setMonth(curMonth);
        c.setDay(1);
        return delegate.selectedCalendar != null && delegate.selectedCalendar.getYear() == curYear
                && delegate.selectedCalendar.getMonth() == curMonth ? delegate.selectedCalendar : c;
    }

    public void setWeekTypeface(Typeface typeface) {
        weekBar.setTextTypeface(typeface);
    }

    /** Limits the months that can be shown and selected. */
    public void setRange(int minYear, int minMonth, int maxYear, int maxMonth) {
        delegate.minYear = minYear;
        delegate.minMonth = minMonth;
        delegate.maxYear = maxYear;
        delegate.maxMonth = maxMonth;
        int cur = curYear * 12 + curMonth;
        if (cur < minYear * 12 + minMonth) {
            curYear = minYear;
            curMonth = minMonth;
        } else if (cur > maxYear * 12 + maxMonth) {
            curYear = maxYear;
            curMonth = maxMonth;
        }
        rebuild();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        delegate.schemeMap = schemes != null ? schemes : new java.util.HashMap<>();
        rebuild();
    }

    public void addSchemeDate(Map<String, Calendar> schemes) {
        if (schemes == null || schemes.isEmpty()) {
            return;
        }
        delegate.schemeMap.putAll(schemes);
        rebuild();
    }

    public Calendar getSelectedCalendar() {
        return delegate.selectedCalendar;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return delegate.currentDate.getDay();
    }

    /** Re-reads today's date, e.g. after midnight. */
    public void updateCurrentDate() {
        delegate.updateCurrentDay();
        rebuild();
    }

    /** Shows and selects today. */
    public void scrollToCurrent() {
        delegate.updateCurrentDay();
        scrollToCalendar(delegate.currentDate.getYear(), delegate.currentDate.getMonth(), delegate.currentDate.getDay());
    }

    /** Shows and selects the given day (month 1..12) if it is in range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        if (!delegate.isInRange(c)) {
            return;
        }
        int oldYear = curYear, oldMonth = curMonth;
        long oldWeek = weekFirst.getTimeInMillis();
        showDate(c);
        Calendar selected = delegate.dayOf(toJava(c), weekMode ? 0 : month);
        onDaySelected(selected, false);
        if (weekMode ? oldWeek != weekFirst.getTimeInMillis() : (oldYear != curYear || oldMonth != curMonth)) {
            pageChanged();
        }
    }

    /** Shows the previous month or week. */
    public void scrollToPre() {
        if (weekMode) {
            weekFirst.add(java.util.Calendar.DAY_OF_MONTH, -7);
        } else {
            if (curYear * 12 + curMonth <= delegate.minYear * 12 + delegate.minMonth) {
                return;
            }
            curMonth--;
            if (curMonth < 1) {
                curMonth = 12;
                curYear--;
            }
        }
        pageChanged();
    }

    /** Shows the next month or week. */
    public void scrollToNext() {
        if (weekMode) {
            weekFirst.add(java.util.Calendar.DAY_OF_MONTH, 7);
        } else {
            if (curYear * 12 + curMonth >= delegate.maxYear * 12 + delegate.maxMonth) {
                return;
            }
            curMonth++;
            if (curMonth > 12) {
                curMonth = 1;
                curYear++;
            }
        }
        pageChanged();
    }
}
