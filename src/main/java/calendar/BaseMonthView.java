/*
 * Base for a view that draws one calendar month: a month label, an optional row of seven weekday
 * titles and a grid of day cells, with subclasses supplying the three drawing methods. setup
 * copies sizes and colors from a CalendarConfig into the paints, resize fixes the view size and
 * the text baselines, and onDraw lays out cells from the config and the days list. config and the
 * paints must be set before resize or onDraw runs, since both read them without null checks.
 */
package calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.session.IapManager;

import com.cytevex.widget.calendarview.CalendarConfig;
import com.cytevex.widget.calendarview.CalendarDay;

import java.util.ArrayList;

public abstract class BaseMonthView extends View {
    public CalendarConfig config;
    /**
     * None of these paints are created in this class, so they must be assigned before setup,
     * resize or onDraw uses them.
     */
    public Paint monthPaint,weekPaint,dayPaint,todayPaint,selectedPaint,schemePaint,ringPaint;

    public Paint lunarPaint;

    public int lunarColor;

    public float monthBaseline,lunarBaseline,schemeBaseline;

    /**
     * CalendarDay cells in grid order, seven per week row, read by onDraw from index 0 upward.
     */
    public ArrayList days;

    /**
     * Recomputed from the view width on each onDraw.
     */
    public int columnWidth;
    public int rowHeight;

    /**
     * Passed to drawMonthLabel to tell it which month to label.
     */
    public int currentIndex;
    /**
     * Number of week rows that onDraw walks. resize always divides the height into six rows,
     * whatever this value is.
     */
    public int weekCount;

    /**
     * onDraw stops once the cell index passes days.size() minus this count.
     */
    public int hiddenCount;
    public BaseMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void resize(int width, int height){
        Rect rect = new Rect();
        // Measures only the first character of the string from IapManager.decodeString to get the
        // height of one text row.
        monthPaint.getTextBounds(IapManager.decodeString("", ""), 0, 1, rect);
        // never smaller than twelve text rows below the header
        int minimumNeeded = (rect.height() * 12) + getMonthViewTop();
        if (height < minimumNeeded) {
            height = minimumNeeded;
        }

        getLayoutParams().width = width;
        getLayoutParams().height = height;
        // Six rows share the height below the header. For example, a height of 700 with a header
        // top of 100 gives a rowHeight of 100.
        rowHeight = (height - getMonthViewTop())/6;


        Paint.FontMetrics fontMetrics = monthPaint.getFontMetrics();
        monthBaseline =
                rowHeight / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;

        fontMetrics = lunarPaint.getFontMetrics();
        // Uses the same centering, but inside the month label band for the lunar paint and inside
        // the week bar for the scheme paint, each measured from the top of its band.
        lunarBaseline = config.monthLabelHeight/2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) /2;

        fontMetrics = schemePaint.getFontMetrics();
        schemeBaseline = config.weekBarHeight/2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) /2;

        invalidate();
    }

    private int getMonthViewTop() {
        // The y coordinate where the day grid begins: label top, label height, week bar margin and
        // week bar height added together.
        return config.monthLabelTop+config.monthLabelHeight+config.weekBarMargin+config.weekBarHeight;
    }

    public abstract void drawMonthLabel(Canvas canvas, int index, int left,int top);
    public abstract void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme,boolean isSelected);
    public abstract void drawWeekTitle(Canvas canvas, int week, int x, int y, int columnWidth);

    @Override
    public final void onDraw(Canvas canvas) {
        // Seven equal columns fit inside the horizontal padding, using integer division. A width
        // of 1080 with a padding of 15 gives 1050 / 7 = 150.
        columnWidth = (getWidth() - config.horizontalPadding * 2)/ 7;

        drawMonthLabel(canvas, currentIndex, config.horizontalPadding, config.monthLabelTop);

        int weekTitleDrawTop = config.monthLabelTop+config.monthLabelHeight+config.weekBarMargin;

        int day = config.weekStart;
        // The weekday row is skipped entirely when weekBarHeight is zero or less.
        if(config.weekBarHeight>0){
            // A non-zero weekStart is moved back by one, so 0 and 1 both start at 0. For example,
            // weekStart 2 draws titles 1 through 6, then wraps to 0.
            day = day>0?day-1:day;
            int weekWidth = (getWidth()-config.horizontalPadding*2)/7;
            for (int i = 0; i < 7; i++) {
                drawWeekTitle(canvas,day,i*weekWidth+config.horizontalPadding,weekTitleDrawTop,weekWidth);
                if(++day>=7){
                    day = 0;
                }
            }
        }

        int index = 0;
        for (int y = 0; y < weekCount; y++) {
            for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
                // The cell is read before the cutoff check, so days needs an entry for every index
                // the loop reaches.
                CalendarDay calendar = (CalendarDay) days.get(index);
                if(index>days.size()-hiddenCount){
                    return;
                }
                // Cells outside the current month are not drawn but still advance index, which
                // keeps later cells in their grid positions.
                if (calendar.currentMonth) {
                    int drawX = columnWidth*dayIndex + config.horizontalPadding;
                    int drawY = getMonthViewTop() + rowHeight * y;
                    boolean isSelected = calendar.equals(config.selectedDay);
                    boolean hasScheme = calendar.hasScheme();
                    // selectedPaint takes the scheme color only for scheme days that are not
                    // selected, and in other cells it keeps whatever color it last had.
                    if(hasScheme && !isSelected) selectedPaint.setColor(config.schemeDayColor);

                    drawDay(canvas,calendar,drawX,drawY,hasScheme,isSelected);
                }
                index++;
            }
        }
    }

    public final void setup(CalendarConfig config) {
        this.config = config;
        // A null config is stored but leaves every paint unchanged, and selectedPaint gets no size
        // or color here.
        if(config!=null){
            monthPaint.setTextSize(config.dayTextSize);
            weekPaint.setTextSize(config.dayTextSize);
            dayPaint.setTextSize(config.dayTextSize);
            todayPaint.setTextSize(config.dayTextSize);
            ringPaint.setTextSize(config.dayTextSize);

            weekPaint.setColor(config.weekdayTextColor);
            monthPaint.setColor(config.dayTextColor);
            dayPaint.setColor(config.dayTextColor);
            todayPaint.setColor(config.todayTextColor);
            ringPaint.setColor(config.ringTextColor);

            lunarPaint.setTextSize(config.lunarTextSize);
            lunarPaint.setColor(config.lunarTextColor);

            schemePaint.setColor(config.schemeTextColor);
            schemePaint.setTextSize(config.schemeTextSize);
        }
    }
}
