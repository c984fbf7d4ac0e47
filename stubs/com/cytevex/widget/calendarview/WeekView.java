// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** The seven days of one week in a row. */
public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    /** Draws the mark of a day that has a scheme. */
    public abstract void drawSelected(Canvas canvas, CalendarInfo calendar, int x);

    /** Draws the indicator under the selected day. */
    public void drawIndicator(Canvas canvas, int x) {
    }

    public abstract void drawDay(Canvas canvas, CalendarInfo calendar, int x, boolean hasScheme, boolean isSelect);

    @Override
    protected int rowCount() {
        return 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size() && i < 7; i++) {
            Calendar calendar = items.get(i);
            int x = i * itemWidth + getPaddingLeft();
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                drawSelected(canvas, calendar, x);
            }
            if (isSelected) {
                drawIndicator(canvas, x);
            }
            drawDay(canvas, calendar, x, hasScheme, isSelected);
        }
    }
}
