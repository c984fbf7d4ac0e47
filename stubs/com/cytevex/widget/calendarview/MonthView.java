// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** The days of one month, a row per week; days of other months are left out. */
public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    /** Draws the mark of a day that has a scheme. */
    public abstract void drawSelected(Canvas canvas, CalendarInfo calendar, int x, int y);

    /** Draws behind the selected day. */
    public void drawBackground(Canvas canvas, int x, int y) {
    }

    public abstract void drawDay(Canvas canvas, CalendarInfo calendar, int x, int y, boolean hasScheme, boolean isSelect);

    @Override
    protected int rowCount() {
        return Math.max(1, (items.size() + 6) / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = (i % 7) * itemWidth + getPaddingLeft();
            int y = (i / 7) * itemHeight;
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (isSelected) {
                drawBackground(canvas, x, y);
            }
            if (hasScheme) {
                drawSelected(canvas, calendar, x, y);
            }
            drawDay(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
