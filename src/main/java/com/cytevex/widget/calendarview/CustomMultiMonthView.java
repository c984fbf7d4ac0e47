/*
 * Draws each day cell of a month grid. A day can get a filled circle, bars that join neighbouring
 * type-2 days, a progress ring for other scheme days, and a pressed-cell highlight. initPaints
 * must run first: it sets circleRadius from the cell size and configures the paints that
 * drawSelected and drawDay use. The base MonthView supplies itemWidth, itemHeight, textBaseY, the
 * text paints and delegate. onTouchEvent records the pressed point in touchX/touchY, and drawDay
 * reads it on the next redraw. hasPrevScheme and hasNextScheme look up adjacent days in
 * delegate.schemeMap so that drawSelected can decide which halves of a cell to bridge.
 */
package com.cytevex.widget.calendarview;

import app.crashreport.DateUtils;
import app.util.AppUtils;
import util.DensityUtil;
import font.FontUtil;
import compat.ResourceUtil;
import habittracker.todolist.tickit.daily.planner.R;
import calendar.DateHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class CustomMultiMonthView extends MonthView {
    /**
     * Fill colour for the horizontal bars that link consecutive type-2 days behind their circles.
     */
    public final Paint rangePaint = new Paint();
    public final Paint innerPaint = new Paint();
    public final Paint todayPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint touchPaint = new Paint();

    /**
     * Radius shared by the day circle, the press circle and the progress ring; it stays 0 until
     * initPaints computes it.
     */
    public int circleRadius;
    /**
     * NaN marks "no press", because every comparison with NaN is false, so drawDay's hit test
     * matches no cell.
     */
    public float touchX = Float.NaN, touchY = Float.NaN;

    public final Typeface boldTypeface;
    public final Typeface regularTypeface;
    /**
     * Kept for the language check in drawSelected that swaps which neighbour each bar half
     * represents.
     */
    public final Context context;

    public CustomMultiMonthView(Context context) {
        super(context);
        boldTypeface = FontUtil.loadTypeface(R.font.font_bold, getContext());
        regularTypeface = FontUtil.loadTypeface(R.font.font_bold, getContext());
        this.context = context;
    }

    @Override
    public final void initPaints() {
        // The division by 6 is integer division before the float multiply: a 100x120 cell gives
        // min 100, 100/6 = 16, 16 * 2.3 = 36.8, truncated to 36.
        circleRadius = (int) (Math.min(itemWidth, itemHeight) / 6 * 2.3f);
        backgroundPaint.setStyle(Paint.Style.FILL);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_D6CBF6));
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        innerPaint.setColor(ResourceUtil.getColor(getContext(), R.color.main_color));
        // The scheme and normal text paints share this size; selected and highlight paints only
        // get bold settings here.
        float textSize = getContext().getResources().getDimension(R.dimen.sp_day_text_size);
        schemeTextPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_373A43));
        schemeTextPaint.setFakeBoldText(true);
        schemeTextPaint.setTextSize(textSize);
        schemeTextPaint.setTypeface(regularTypeface);
        normalTextPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_373A43));
        normalTextPaint.setFakeBoldText(true);
        normalTextPaint.setTextSize(textSize);
        normalTextPaint.setTypeface(regularTypeface);
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setTypeface(boldTypeface);
        highlightTextPaint.setFakeBoldText(true);
        highlightTextPaint.setTypeface(boldTypeface);

        touchPaint.setStyle(Paint.Style.FILL);
        touchPaint.setAntiAlias(true);
        touchPaint.setColor(ResourceUtil.getColor(getContext(), R.color.main_color));
    }

    @Override
    public final void drawSelected(Canvas canvas, CalendarInfo calendar, int x, int y) {
        // Cell centre; x and y are the cell's top-left corner in the grid.
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        // A first scheme of type 2 marks a range day, which may need linking bars; every other day
        // takes the progress-ring branch.
        if (calendar.schemes != null && calendar.schemes.size() > 0 && calendar.schemes.get(0).type == 2) {
            // Insets each bar 8dp from the circle's top and bottom, making it thinner than the
            // circle.
            float dp8 = DensityUtil.dpToPx(getContext(), 8);
            // joinsLeft needs both weekday-index comparisons to hold and the previous day to have a
            // type-2 scheme. joinsRight is the mirror case, using the end index and the next
            // day.
            boolean joinsLeft = DateUtils.getWeekdayIndex(1, calendar.getDate()) >= DateUtils.getPrevMonthWeekdayIndex(calendar.getDate()) &&
                    DateUtils.getWeekdayIndex(1, calendar.getDate()) >= DateUtils.getPrevYearWeekdayIndex(calendar.getDate()) && hasPrevScheme(calendar);
            boolean joinsRight = DateUtils.getWeekdayIndexEnd(1, calendar.getDate()) <= DateUtils.getNextMonthWeekdayIndex(calendar.getDate()) &&
                    DateUtils.getWeekdayIndexEnd(1, calendar.getDate()) <= DateUtils.getNextYearWeekdayIndex(calendar.getDate()) && hasNextScheme(calendar);
            // For these languages the flags take each other's sources, so a link to the next day
            // is drawn on the left half and a link to the previous day on the right half.
            if (AppUtils.isSpecialLanguage(context)) {
                joinsLeft = DateUtils.getWeekdayIndexEnd(1, calendar.getDate()) <= DateUtils.getNextMonthWeekdayIndex(calendar.getDate()) &&
                        DateUtils.getWeekdayIndexEnd(1, calendar.getDate()) <= DateUtils.getNextYearWeekdayIndex(calendar.getDate()) && hasNextScheme(calendar);
                joinsRight = DateUtils.getWeekdayIndex(1, calendar.getDate()) >= DateUtils.getPrevMonthWeekdayIndex(calendar.getDate()) &&
                        DateUtils.getWeekdayIndex(1, calendar.getDate()) >= DateUtils.getPrevYearWeekdayIndex(calendar.getDate()) && hasPrevScheme(calendar);
            }
            // joinsLeft covers the left half of the cell, joinsRight the right half, and both together
            // span the full width. Each bar is 2 * circleRadius - 16dp tall and is drawn before
            // the circle so the circle covers its middle.
            if (joinsLeft) {
                if (joinsRight) {
                    canvas.drawRect(new RectF(x, cy - circleRadius + dp8, itemWidth + x, cy + circleRadius - dp8), rangePaint);
                } else {
                    canvas.drawRect(new RectF(x, cy - circleRadius + dp8, cx, cy + circleRadius - dp8), rangePaint);
                }
            } else if (joinsRight) {
                canvas.drawRect(new RectF(cx, cy - circleRadius + dp8, itemWidth + x, cy + circleRadius - dp8), rangePaint);
            }
            // The gradient runs from the cell's left edge to the circle's right edge, and CLAMP
            // holds the end colours beyond that span.
            backgroundPaint.setShader(new LinearGradient(x, y, cx + circleRadius, y, ResourceUtil.getColor(getContext(), 2131099755),
                    ResourceUtil.getColor(getContext(), 2131099754), Shader.TileMode.CLAMP));
        } else {
            backgroundPaint.setShader(new LinearGradient(x, y, cx + circleRadius, y, ResourceUtil.getColor(getContext(), R.color.main_color),
                    ResourceUtil.getColor(getContext(), R.color.main_color), Shader.TileMode.CLAMP));
            //绘制进度
            if (!calendar.isSelected) {
                int progressStroke = DensityUtil.dpToPx(getContext(), 3.5f);
                progressPaint.setStyle(Paint.Style.STROKE);
                progressPaint.setStrokeCap(Paint.Cap.ROUND);
                progressPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_E5E5E5));
                progressPaint.setStrokeWidth(progressStroke);
                // Pulls the ring inward by half its stroke so its outer edge meets circleRadius; a
                // 36px radius with a 10px stroke gives 31.
                int linearRadius = circleRadius - progressStroke / 2;
                canvas.drawCircle(cx, cy, linearRadius, progressPaint);

                progressPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_6E5CBE));
                // progress is read as a percent: 25 gives a sweep of 25 * 360 / 100.0 = 90
                // degrees, clockwise from the top (-90).
                int progressAngle = Integer.parseInt(calendar.schemes.get(0).progress);
                canvas.drawArc(new RectF(cx - linearRadius, cy - linearRadius, cx + linearRadius, cy + linearRadius),
                        -90, progressAngle * 360 / 100.0f, false, progressPaint);
            } else {
                // A selected non-range day gets a solid fill, and no progress ring is drawn.
                backgroundPaint.setShader(new LinearGradient(x, y, cx + circleRadius, y,
                        ResourceUtil.getColor(getContext(), R.color.color_FBD359),
                        ResourceUtil.getColor(getContext(), R.color.color_FBD359), Shader.TileMode.CLAMP));
            }
        }
        // With a shader set, the shader supplies the colour, and white's full alpha keeps the
        // circle opaque.
        backgroundPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, circleRadius, backgroundPaint);
    }

    /**
     * Left empty so cells get no per-cell background.
     */
    @Override
    public final void drawBackground(Canvas canvas, int x, int y) {
    }

    @Override
    public final void drawDay(Canvas canvas, CalendarInfo calendar, int x, int y, boolean hasScheme, boolean isSelect) {
        // textBaseY is relative to the row, so adding y moves the baseline into this cell's row.
        float baselineY = textBaseY + y;
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;

        // Draws the press circle first, so the day number is painted over it.
        if (touchX >= x && touchX <= x + itemWidth && touchY >= y && touchY <= y + itemHeight) {
            canvas.drawCircle(cx, cy, circleRadius, touchPaint);
        }

        boolean isSchemeDay = isSchemeDay(calendar);

        if (hasScheme) {
            // A today scheme day or a selected day gets the highlight paint; any other day uses
            // normal text.
            Paint paint = (calendar.isToday && isSchemeDay ? highlightTextPaint : normalTextPaint);
            paint = calendar.isSelected ? highlightTextPaint : paint;
            canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY, paint);
        } else {
            // A selected day without a scheme gets a solid circle behind its number.
            if (calendar.isSelected) {
                todayPaint.setShader(new LinearGradient(x, 0, cx + circleRadius, 0,
                        ResourceUtil.getColor(getContext(), R.color.color_FBD359),
                        ResourceUtil.getColor(getContext(), R.color.color_FBD359), Shader.TileMode.CLAMP));
                canvas.drawCircle(cx, cy, circleRadius, todayPaint);
            }
            canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY,
                    calendar.isSelected ? selectedTextPaint : calendar.isToday && isSchemeDay ? schemeTextPaint : normalTextPaint);
        }

        // The typeface change on schemeTextPaint persists on the shared paint, so the else branch
        // resets it for later cells. The number is drawn again at the same spot with the chosen
        // paint.
        if (calendar.schemes != null && calendar.schemes.size() > 0 && calendar.schemes.get(0).type == 1) {
            schemeTextPaint.setTypeface(boldTypeface);
            canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY, (calendar.isSelected ? selectedTextPaint : calendar.isToday && isSchemeDay ? schemeTextPaint : normalTextPaint));
        } else {
            schemeTextPaint.setTypeface(regularTypeface);
        }
    }

    /**
     * Returns true only when the previous day's key, which is its CalendarInfo.toString(), is in
     * schemeMap, maps to a non-null entry, and that entry's first scheme is type 2. A missing key,
     * a null value or an empty list all give false.
     */
    public final boolean hasPrevScheme(CalendarInfo calendar) {
        CalendarInfo prevPreCalendar = DateHelper.getPrevDay(calendar);
        boolean hasPrevScheme = false;
        if (delegate.schemeMap.containsKey(prevPreCalendar.toString())) {
            CalendarInfo localCalendar1 = delegate.schemeMap.get(prevPreCalendar.toString());
            if (localCalendar1 != null) {
                if (localCalendar1.schemes != null && localCalendar1.schemes.size() > 0 && localCalendar1.schemes.get(0).type == 2) {
                    hasPrevScheme = true;
                }
            }
        }
        return hasPrevScheme;
    }

    /**
     * Mirror of hasPrevScheme, using the following day.
     */
    public final boolean hasNextScheme(CalendarInfo calendar) {
        CalendarInfo prevPreCalendar = DateHelper.getNextDay(calendar);
        boolean hasNextScheme = false;
        if (delegate.schemeMap.containsKey(prevPreCalendar.toString())) {
            CalendarInfo localCalendar1 = delegate.schemeMap.get(prevPreCalendar.toString());
            if (localCalendar1 != null) {
                if (localCalendar1.schemes != null && localCalendar1.schemes.size() > 0 && localCalendar1.schemes.get(0).type == 2) {
                    hasNextScheme = true;
                }
            }
        }
        return hasNextScheme;
    }

    /**
     * Down stores the point and redraws to show the pressed circle. Up or cancel resets it to NaN
     * and redraws to clear it. The event still goes to super so click handling continues.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Other actions, such as MOVE, leave the point unchanged, so the highlight stays on the
        // pressed cell while the finger drags.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchX = Float.NaN;
            touchY = Float.NaN;
            invalidate();
        }
        return super.onTouchEvent(event);
    }
}
