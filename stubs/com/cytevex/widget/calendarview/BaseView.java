// Stand-in for the calendar view library under com.cytevex.widget.calendarview (served by no registry): called members only, plain working behaviour.
package com.cytevex.widget.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A grid of day cells: sizes, paints and the tap that selects a day. */
public abstract class BaseView extends View {
    public CalendarViewDelegate delegate;
    public List<Calendar> items = new ArrayList<>();
    public int itemWidth;
    public int itemHeight;
    public float textBaseY;
    public final Paint normalTextPaint = new Paint();
    public final Paint otherTextPaint = new Paint();
    public final Paint schemeTextPaint = new Paint();
    public final Paint selectedTextPaint = new Paint();
    public final Paint highlightTextPaint = new Paint();
    public final Paint backgroundPaint = new Paint();

    public BaseView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        Paint[] texts = {normalTextPaint, otherTextPaint, schemeTextPaint, selectedTextPaint, highlightTextPaint};
        for (Paint p : texts) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        normalTextPaint.setColor(0xFF111111);
        otherTextPaint.setColor(0xFFE1E1E1);
        schemeTextPaint.setColor(0xFF111111);
        selectedTextPaint.setColor(Color.WHITE);
        highlightTextPaint.setColor(Color.RED);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    void setDelegate(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        itemHeight = delegate.itemHeight;
    }

    /** Called once the cell size is known, to set up the paints. */
    public void initPaints() {
    }

    /** True for a day of the shown month inside the calendar's range. */
    public boolean isSchemeDay(CalendarInfo calendar) {
        return calendar.isCurrentMonth() && delegate != null && delegate.isInRange(calendar);
    }

    protected abstract int rowCount();

    protected void measureItems(int width) {
        itemWidth = (width - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics fm = normalTextPaint.getFontMetrics();
        textBaseY = itemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * rowCount(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureItems(w);
    }

    protected boolean isSelected(Calendar calendar) {
        return delegate != null && calendar.equals(delegate.selectedCalendar);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0 && itemHeight > 0) {
            int col = (int) ((event.getX() - getPaddingLeft()) / itemWidth);
            int row = (int) (event.getY() / itemHeight);
            int index = row * 7 + col;
            if (col >= 0 && col < 7 && index >= 0 && index < items.size()) {
                Calendar calendar = items.get(index);
                if (calendar.isCurrentMonth() && delegate.isInRange(calendar)) {
                    delegate.selectedCalendar = calendar;
                    if (getParent() instanceof CalendarView) {
                        ((CalendarView) getParent()).onDaySelected(calendar, true);
                    }
                    invalidate();
                }
            }
        }
        return true;
    }
}
