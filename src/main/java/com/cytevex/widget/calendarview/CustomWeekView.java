/*
 * Draws each day cell of a one-row week strip. It uses the same circle, range-bar and
 * progress-ring scheme as the month view, and adds drawIndicator, which paints a small rounded bar
 * near the cell's bottom. initPaints must run before drawing: it sets circleRadius and the paints,
 * loading the typefaces locally. onTouchEvent records the pressed point in touchX/touchY, and
 * drawDay uses it to draw a press circle on the next redraw. Since there is one row, vertical
 * positions come from itemHeight alone. hasPrevScheme and hasNextScheme check adjacent days in
 * delegate.schemeMap to decide which halves of a cell get bars.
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
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class CustomWeekView extends WeekView {
    public final Paint rangePaint = new Paint();
    public final Paint innerPaint = new Paint();
    public final Paint gradientPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint touchPaint = new Paint();
    /**
     * Reused by drawIndicator; all four edges are reassigned on every call before it is drawn.
     */
    public final RectF tabRect = new RectF();

    public int circleRadius;
    /**
     * Start at 0 and are reset to 0. Because drawDay requires touchY > 0, a value of 0 means no
     * press.
     */
    public float touchX, touchY;
    public final Context context;

    public CustomWeekView(Context context) {
        super(context);
        this.context = context;
        // The press paint is configured here rather than in initPaints, so it is ready before any
        // layout pass.
        touchPaint.setStyle(Paint.Style.FILL);
        touchPaint.setAntiAlias(true);
        touchPaint.setColor(ResourceUtil.getColor(context, R.color.color_FBD359));
    }

    @Override
    public final void initPaints() {
        // Same sizing as the month view, with integer division first: a 90x80 cell gives 80/6 =
        // 13, 13 * 2.3 = 29.9, truncated to 29.
        circleRadius = (int) (Math.min(itemWidth, itemHeight) / 6 * 2.3f);
        final Typeface boldTypeface = FontUtil.loadTypeface(R.font.font_bold, getContext());
        final Typeface regularTypeface = FontUtil.loadTypeface(R.font.font_bold, getContext());
        backgroundPaint.setStyle(Paint.Style.FILL);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_E4DCFF));
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setAntiAlias(true);
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        innerPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_F6F6F6));
        schemeTextPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_353236));
        schemeTextPaint.setTypeface(regularTypeface);
        normalTextPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_353236));
        normalTextPaint.setFakeBoldText(true);
        normalTextPaint.setTypeface(boldTypeface);
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setTypeface(boldTypeface);
        selectedTextPaint.setTypeface(boldTypeface);
        highlightTextPaint.setFakeBoldText(true);
        highlightTextPaint.setTypeface(boldTypeface);
        otherTextPaint.setFakeBoldText(true);
        // Paint for day numbers when drawDay is called with isSelect true.
        otherTextPaint.setColor(ResourceUtil.getColor(getContext(), 2131100158));
        otherTextPaint.setTypeface(boldTypeface);
    }

    @Override
    public final void drawSelected(Canvas canvas, CalendarInfo calendar, int x) {
        int cx = x + itemWidth / 2;
        // The strip has a single row, so the vertical centre depends only on itemHeight.
        int cy = itemHeight / 2;
        // Days whose schemes list is null get no circle at all. An empty list falls through to the
        // else branch, which skips the ring but still draws the circle.
        if (calendar.schemes == null) {
            return;
        }
        if (calendar.schemes.size() > 0 && calendar.schemes.get(0).type == 2) {
            float dp8 = DensityUtil.dpToPx(getContext(), 8);
            // Unlike the month view, joining depends only on whether the neighbouring days have
            // type-2 schemes, with no weekday-index checks.
            boolean joinsLeft = hasPrevScheme(calendar);
            boolean joinsRight = hasNextScheme(calendar);
            // For these languages the flags swap, so a link to the next day goes on the left half
            // and a link to the previous day on the right half.
            if (AppUtils.isSpecialLanguage(context)) {
                joinsLeft = hasNextScheme(calendar);
                joinsRight = hasPrevScheme(calendar);
            }
            if (joinsLeft) {
                if (joinsRight) {
                    // When the two week-of-year values match, the full-width bar extends 5dp past
                    // the cell's right edge; otherwise it stops at the edge.
                    if (DateUtils.getWeekOfYear(calendar.getDate()) == DateUtils.getWeekOfYear(DateUtils.getNextMonthWeekdayIndex(calendar.getDate()))) {
                        canvas.drawRect(new RectF(x, cy - circleRadius + dp8, itemWidth + x + DensityUtil.dpToPx(getContext(), 5), cy + circleRadius - dp8), rangePaint);
                    } else {
                        canvas.drawRect(new RectF(x, cy - circleRadius + dp8, itemWidth + x, cy + circleRadius - dp8), rangePaint);
                    }
                } else {
                    canvas.drawRect(new RectF(x, cy - circleRadius + dp8, cx, cy + circleRadius - dp8), rangePaint);
                }
            } else if (joinsRight) {
                // A right-only link also runs 5dp beyond the cell edge.
                canvas.drawRect(new RectF(cx, cy - circleRadius + dp8, itemWidth + x + DensityUtil.dpToPx(getContext(), 5), cy + circleRadius - dp8), rangePaint);
            }
            // Range days get a single-colour fill through a two-stop gradient with identical ends.
            backgroundPaint.setShader(new LinearGradient(x, 0, cx + circleRadius, 0, ResourceUtil.getColor(getContext(), R.color.color_6E5CBE),
                    ResourceUtil.getColor(getContext(), R.color.color_6E5CBE), Shader.TileMode.CLAMP));
        } else {
            backgroundPaint.setShader(new LinearGradient(x, 0, cx + circleRadius, 0, ResourceUtil.getColor(getContext(), R.color.main_color),
                    ResourceUtil.getColor(getContext(), R.color.main_color), Shader.TileMode.CLAMP));
            //绘制进度
            if (!calendar.isSelected && calendar.schemes.size() > 0) {
                int progressStroke = DensityUtil.dpToPx(getContext(), 4f);
                progressPaint.setStyle(Paint.Style.STROKE);
                progressPaint.setStrokeCap(Paint.Cap.ROUND);
                progressPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_E5E5E5));
                progressPaint.setStrokeWidth(progressStroke);
                // A 4dp stroke is pulled in by half its width, so with a 29px radius and an 8px
                // stroke the ring path sits at 25px.
                int linearRadius = circleRadius - progressStroke / 2;
                canvas.drawCircle(cx, cy, linearRadius, progressPaint);

                progressPaint.setColor(ResourceUtil.getColor(getContext(), R.color.color_F7D45A));
                // A progress of 50 sweeps 50 * 360 / 100.0 = 180 degrees, clockwise from the top.
                int progressAngle = Integer.parseInt(calendar.schemes.get(0).progress);
                canvas.drawArc(new RectF(cx - linearRadius, cy - linearRadius, cx + linearRadius, cy + linearRadius),
                        -90, progressAngle * 360 / 100.0f, false, progressPaint);
            }
        }
        // White's full alpha keeps the shader-coloured circle opaque; the circle is drawn after
        // any bars, so it covers their middle.
        backgroundPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, circleRadius, backgroundPaint);
    }

    @Override
    public final void drawIndicator(Canvas canvas, int x) {
        int cx = x + itemWidth / 2;
        // The indicator sits near the bottom of the cell, starting 10dp above it.
        int baseY = itemHeight - DensityUtil.dpToPx(getContext(), 10);
        int color = ResourceUtil.getColor(getContext(), R.color.color_6E5CBE);
        Paint mTriangleLinePaint;
        Point mLeftPoint;
        Point mRightPoint;
        Point mVertexPoint;

        int mTriangleSideLength = DensityUtil.dpToPx(getContext(), 12);
        int mTriangleHeight = DensityUtil.dpToPx(getContext(), 5); //三角形高
        int Offset = DensityUtil.dpToPx(getContext(), 4);


        // A new Paint is built on every call, so nothing from earlier calls carries over.
        mTriangleLinePaint = new Paint();
        mTriangleLinePaint.setStrokeWidth(4.0f);// 画笔粗细
        mTriangleLinePaint.setColor(color);
        mTriangleLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);// 填充
        mTriangleLinePaint.setAntiAlias(true);// 抗锯齿

        // The gradient spans the bar's full width, from its left end to its right end.
        mTriangleLinePaint.setShader(new LinearGradient(cx - mTriangleSideLength, baseY + mTriangleHeight, cx + mTriangleSideLength, baseY + mTriangleHeight, ResourceUtil.getColor(getContext(), 2131099755),
                ResourceUtil.getColor(getContext(), 2131099754), Shader.TileMode.CLAMP));


        mVertexPoint = new Point(cx, baseY + mTriangleHeight);
        mLeftPoint = new Point(cx - mTriangleHeight, baseY + mTriangleHeight * 2);
        mRightPoint = new Point(cx + mTriangleHeight, baseY + mTriangleHeight * 2);
        Path path = new Path();
        // The bar is 24dp wide (12dp each side of centre) and 4dp tall, running from 5dp to 1dp
        // above the cell bottom.
        this.tabRect.top = baseY + mTriangleHeight;
        this.tabRect.bottom = this.tabRect.top + Offset;
        this.tabRect.left = cx - mTriangleSideLength;
        this.tabRect.right = cx + mTriangleSideLength;
        // All eight radii (x and y for each corner) equal half the 4dp height, so both ends are
        // fully rounded.
        path.addRoundRect(this.tabRect, new float[]{Offset / 2.0f, Offset / 2.0f, Offset / 2.0f, Offset / 2.0f, Offset / 2.0f, Offset / 2.0f, Offset / 2.0f, Offset / 2.0f}, Path.Direction.CW);

        canvas.drawPath(path, mTriangleLinePaint);

    }

    @Override
    public final void drawDay(Canvas canvas, CalendarInfo calendar, int x, boolean hasScheme, boolean isSelect) {
        // There is one row, so the row-relative baseline is used without an offset.
        float baselineY = textBaseY;
        int cx = x + itemWidth / 2;
        int cy = itemHeight / 2;
        // Draws the press circle before the number so the text stays on top.
        if (touchX >= x && touchX <= x + itemWidth && touchY > 0 && touchY <= itemHeight) {
            canvas.drawCircle(cx, cy, circleRadius, touchPaint);
        }

        boolean isSchemeDay = isSchemeDay(calendar);

        // The single gradientPaint is shared by all cells; its shader is replaced before each
        // circle it draws.
        Paint mSelectedPaint = gradientPaint;
        if (hasScheme && calendar.schemes != null && calendar.schemes.size() > 0) {
            // A selected type-1 day gets only its circle here. Its number is drawn later by the
            // type-1 block with selectedTextPaint, so the text lands on top of the circle.
            if (calendar.isSelected && calendar.schemes.get(0).type == 1) {
                mSelectedPaint.setShader(new LinearGradient(x, 0, cx + circleRadius, 0, ResourceUtil.getColor(getContext(), R.color.color_7074E9),
                        ResourceUtil.getColor(getContext(), R.color.color_6B7AF8), Shader.TileMode.CLAMP));
                canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY, (calendar.isSelected || calendar.isToday && isSchemeDay ? highlightTextPaint : normalTextPaint));
            }
        } else {
            if (calendar.isSelected) {
                mSelectedPaint.setShader(new LinearGradient(x, 0, cx + circleRadius, 0, ResourceUtil.getColor(getContext(), R.color.color_7074E9),
                        ResourceUtil.getColor(getContext(), R.color.color_6B7AF8), Shader.TileMode.CLAMP));
                canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
            }
            // When isSelect is true, a day that is not selected uses otherTextPaint whether or not
            // it is today.
            if (isSelect) {
                canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY,
                        calendar.isSelected ? selectedTextPaint : calendar.isToday && isSchemeDay ? otherTextPaint : otherTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY,
                        calendar.isSelected ? selectedTextPaint : calendar.isToday && isSchemeDay ? schemeTextPaint : normalTextPaint);
            }
        }

        // The remaining work applies only to days that have at least one scheme.
        if (calendar.schemes == null) {
            return;
        }

        if (calendar.schemes.size() <= 0) {
            return;
        }

        if (calendar.schemes.size() > 0) {
            // Type-1 days get their number drawn here. For unselected days this repeats the
            // earlier draw; for selected ones it is the first and only text.
            if (calendar.schemes.get(0).type == 1) {
                if (isSelect) {
                    canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY, (calendar.isSelected ? selectedTextPaint : calendar.isToday && isSchemeDay ? otherTextPaint : otherTextPaint));
                } else {
                    canvas.drawText(String.valueOf(calendar.dayNumber), cx, baselineY, (calendar.isSelected ? selectedTextPaint : calendar.isToday && isSchemeDay ? normalTextPaint : normalTextPaint));
                }
            }
        }
    }

    /**
     * Returns true only when the previous day's toString() key is in schemeMap, maps to a non-null
     * entry, and that entry's first scheme is type 2. Any missing piece gives false.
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
     * Same test as hasPrevScheme, applied to the following day.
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

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Down records the point and redraws to show the press circle. Up or cancel zeroes it and
        // redraws to clear it. MOVE changes nothing, and every event still reaches super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchX = 0;
            touchY = 0;
            invalidate();
        }
        return super.onTouchEvent(event);
    }
}
