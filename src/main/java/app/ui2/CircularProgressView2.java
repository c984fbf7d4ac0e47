/*
 * Draws a circular countdown-style badge: a translucent filled disc, a white ring arc that sweeps
 * clockwise from twelve o'clock, and a centred digit. Callers set a target with setProgress, and
 * onDraw advances currentProgress toward it by elapsed time multiplied by degreesPerMillis. Each
 * frame calls invalidate until the target is reached. onSizeChanged builds the bounds and
 * configures both paints, so a draw before the first size change uses an empty rectangle and
 * default paints.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

public final class CircularProgressView2 extends View {
    public final Paint ringPaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint textPaint = new Paint();
    public final DimenConverter dimens;
    public int digit;
    public RectF bounds = new RectF();
    public int size;
    // Uptime of the last progress update
    public long lastFrameTime = 0;
    // Stores last known ring progress
    public float currentProgress = 0;
    // Stores new ring progress to be animated towards
    public float targetProgress = 0;
    // Animation speed in degrees per second
    public float degreesPerMillis = 230;


    public CircularProgressView2(Context context) {
        super(context);
        dimens = new DimenConverter(context);
        size = dimens.dpToPx(28);
    }

    /**
     * No invalidate here, so a new digit appears on the next draw.
     */
    public void setDigit(int digit) {
        this.digit = digit;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only animates while the ring lags its target; otherwise the frame is static and no
        // redraw is requested.
        boolean requestRedraw = (currentProgress != targetProgress);
        if (requestRedraw) {
            long time = SystemClock.uptimeMillis();
            // Converted to seconds: 16 ms elapsed at 230 gives 0.016 * 230 = 3.68 degrees for this
            // frame.
            float elapsed = ((float) (time-lastFrameTime))/1000;
            float increment = elapsed * degreesPerMillis;
            currentProgress += increment;
            // Clamps overshoot; if the target is below the current value, this snaps straight down
            // to the target.
            currentProgress = Math.min(currentProgress, targetProgress);
            lastFrameTime = SystemClock.uptimeMillis();
        }
        canvas.drawOval(bounds, backgroundPaint);
        // Start angle -90 is twelve o'clock; in the layout editor a full ring is drawn so the
        // preview shows the shape.
        canvas.drawArc(
                bounds,
                -90,
                isInEditMode() ? 360 : currentProgress,
                false,
                ringPaint
        );

        Paint p = textPaint;
        p.setColor(0xFFFFFFFF);
        p.setTextSize(dimens.dpToPx(12));
        p.setTextAlign(Paint.Align.CENTER);
        p.setAntiAlias(true);

        int xPos = (int) bounds.centerX();

        float descent = p.descent();
        float ascent = p.ascent();
        // Ascent is negative, so subtracting the midpoint centres the glyphs: ascent -11 and
        // descent 3 give an offset of -4, placing the baseline 4 px below centre.
        int yPos = (int) (bounds.centerY() - ((descent + ascent) / 2));

        canvas.drawText(String.valueOf(digit), xPos, yPos, textPaint);
        if (requestRedraw) {
            invalidate();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Try for a width based on our minimum
        int minWidth = size + getPaddingLeft() + getPaddingRight();
        int minHeight = size + getPaddingTop() + getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Get the width according to the measure spec
        int width = minWidth;
        // AT_MOST caps the natural size at the parent's limit, EXACTLY takes the parent's size,
        // and UNSPECIFIED keeps the natural size.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(minWidth, widthSize);
        } else if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        // An exact height takes the given height
        int height = minHeight;
        // Otherwise the height follows its own spec mode.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(minHeight, heightSize);
        }

        // Report our final dimensions.
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        float borderWidth = dimens.dpToPxFloat(1);

        // Inset 1dp inside the padding because a stroke is centred on the path; without the inset,
        // half of the 1dp ring stroke would fall outside the view and be clipped.
        bounds = new RectF(
                paddingLeft + dimens.dpToPxFloat(1),
                paddingTop + dimens.dpToPxFloat(1),
                width - paddingRight - dimens.dpToPxFloat(1),
                height - paddingBottom - dimens.dpToPxFloat(1)
        );

        Paint p = this.ringPaint;
        p.setColor(0xFFFFFFFF);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(borderWidth);

        p = this.backgroundPaint;
        p.setColor(0x88000000);
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth((float) dimens.dpToPx(4));

        invalidate();

    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Restarts the frame clock so time spent hidden is not counted as elapsed, which would
            // otherwise make the ring jump on return.
            lastFrameTime = SystemClock.uptimeMillis();
        }
    }

    public void setMax(float max) {
        if (max > 0) {
            // Makes one full turn last max seconds: max 5 gives 72 degrees per second. Zero or
            // negative values keep the previous speed.
            this.degreesPerMillis = 360f / max;
        }
    }

    public void setProgress(float newProgress) {
        // Limit progress between 0.0 and 1.0
        newProgress = newProgress > 1f ? 1f : (newProgress < 0f ? 0f : newProgress);
        if (newProgress * 360 == targetProgress) {
            return;
        } else {
            if (currentProgress == targetProgress) { // If at rest, record new animation start time
                lastFrameTime = SystemClock.uptimeMillis();
            }
            targetProgress = Math.min(newProgress * 360, 360);
            invalidate();
        }
    }

    /**
     * Takes effect when the view is next measured.
     */
    public void setSize(int size) {
        this.size = size;
    }

}
