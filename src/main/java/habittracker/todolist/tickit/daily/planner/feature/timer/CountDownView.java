/*
 * Draws a circular countdown: a ring in bgColor, a progressColor arc that grows with elapsed time,
 * an optional moving dot and the remaining-time text in the middle. setSpeed fixes the duration
 * and the degrees per millisecond. setElapsedSeconds turns elapsed seconds into the remaining text
 * and the arc angle, and startTimer runs a CountDownTicker whose listener refers back to this
 * view. progressDirection 1 draws the arc one way round and any other value the opposite way; both
 * paths recompute the angle at the end of every draw.
 */
package habittracker.todolist.tickit.daily.planner.feature.timer;

import app.session.IapManager;

import font.FontUtil;
import habittracker.todolist.tickit.daily.planner.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.Locale;

import app.support.StringUtils;

public class CountDownView extends View {

    /**
     * This field is static, so one ticker is shared by every instance, and starting a timer on any
     * view cancels the one started for another.
     */
    public static CountDownTicker activeTimer = null;
    public final float density = getContext().getResources().getDisplayMetrics().density;
    /**
     * Distance in pixels from the view's edge to the circle on which the small marker dots and the
     * moving dot are centred.
     */
    public final float radiusInset = (float) 13 * density;
    /**
     * Radius of the moving dot; the arcs are inset by 1.2 times this on each side so the dot fits
     * inside the view.
     */
    public final float dotRadius = (float) 10 * density;
    public final boolean enabled = true;
    public Paint paint = null;
    public float computedTextSize;
    /**
     * Arc angle in degrees: 0 at the start, falling to about -360 when elapsedMillis reaches the
     * full duration.
     */
    public float progressAngle;
    public float degreesPerMilli;
    public int durationSeconds;
    public long elapsedMillis;
    public ProgressListener progressListener;
    public CountdownEndListener countdownEndListener;

    public float progressLineWidth;
    public String text = "";
    public float textSize;
    public int textColor;
    public int progressColor;
    public int bgColor;
    public Typeface textTypeface;
    public boolean showText = true;
    public boolean showUnit = false;
    public boolean showProgressDot = true;
    public int fontId;
    public int width;
    public int progressDirection;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.progressDirection = 0;
        this.width = getResources().getDimensionPixelSize(R.dimen.spacing_60);
        this.progressColor = getResources().getColor(R.color.color_blue_default_dark);
        this.bgColor = getResources().getColor(R.color.color_blue_default_50);
        this.textColor = getResources().getColor(R.color.color_black_overlay_680);

        this.paint = new Paint();

        new Matrix();
        new Matrix();
        paint.setAntiAlias(true);

    }

    public final void setElapsedSeconds(int elapsedSeconds) {
        // Example: with durationSeconds 60 and elapsedSeconds 15, elapsedMillis is 15000 and the
        // text is built from the 45 remaining seconds.
        elapsedMillis = elapsedSeconds * 1000;
        text = StringUtils.padNumber(0, (int) ((durationSeconds * 1000 - elapsedMillis) / 1000)).toLowerCase(Locale.ENGLISH);
        updateAngle();
    }

    public final void initProgress(int elapsedSeconds) {
        setElapsedSeconds(elapsedSeconds);
    }

    public final void startCountdown(int elapsedSeconds) {
        startTimer(elapsedSeconds);
    }

    public final void startTimer(int elapsedSeconds) {
        // The earlier ticker held in activeTimer is cancelled and cleared before the new one is
        // stored.
        if (activeTimer != null) {
            activeTimer.cancel();
            activeTimer = null;
        }

        // The ticker runs for the remaining milliseconds less one: duration 60 and elapsed 10 give
        // 60000 - 10000 - 1 = 49999.
        CountDownTicker localTickTask = new CountDownTicker(durationSeconds * 1000 - (elapsedSeconds * 1000) - 1);
        activeTimer = localTickTask;
        localTickTask.listener = new CountDownTickListener(this);
        localTickTask.start();
        updateAngle();
    }

    public final void updateAngle() {
        if (!enabled) return;
        // When text matches the string from IapManager.decodeString, the angle is pinned at -360
        // instead of the value based on elapsed time.
        if (text.equals(IapManager.decodeString("", ""))) {
            progressAngle = -360.0F;
        } else {
            // Example: setSpeed(60) gives 360 / 59999 degrees per ms, so 15000 elapsed ms give
            // about -90.0015 degrees, a quarter turn.
            progressAngle = (float) (-elapsedMillis) * degreesPerMilli;
        }
        Log.e(IapManager.decodeString("", ""), IapManager.decodeString("", "") + progressAngle + IapManager.decodeString("", "") + text);
    }

    public int getPassedTime() {
        // Returns the whole elapsed seconds plus one: 15000 ms gives 16, and 0 ms gives 1.
        return (int) (elapsedMillis / 1000.0F) + 1;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden, so the view is always width by width pixels.
        setMeasuredDimension(width, width);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progressDirection == 1) {

            // A zero line width falls back to 2 dp and is stored, so later draws keep that value.
            if (progressLineWidth == 0.0F) {
                progressLineWidth = (float) 2 * density;
            }
            paint.setStrokeWidth(progressLineWidth);

            paint.setStyle(Paint.Style.STROKE);

            paint.setColor(bgColor);

            // The arcs sit in a square inset by 1.2 × dotRadius on every side; at density 1,
            // dotRadius is 10 px and the inset is 12 px.
            RectF oval = new RectF(dotRadius * 1.2F, dotRadius * 1.2F, (float) width - dotRadius * 1.2F, (float) width - dotRadius * 1.2F);

            // Canvas angles start at three o'clock and grow clockwise, so -90 is the top. The
            // background starts at progressAngle - 90 and sweeps back by -progressAngle - 356 to
            // leave room for the dot. At angle -90 it starts at -180 and sweeps -266.
            canvas.drawArc(oval, progressAngle - 90.0F, this.showProgressDot ? -progressAngle - 356.0F : -progressAngle - 360.0F, false, paint);

            paint.setStyle(Paint.Style.FILL);

            // Dots are placed at x = centre + sin(θ)·r and y = centre - cos(θ)·r, with θ in
            // radians measured clockwise from the top and centre taken as integer width / 2.
            // 0.0698 rad is 4 degrees, so this 1 dp dot sits just past the top.
            canvas.drawCircle((float) (Math.sin(0.06981317007977318) * (width / 2 - radiusInset) + width / 2), (float) (width / 2 - Math.cos(0.06981317007977318) * (width / 2 - radiusInset)), (float) 1 * density, paint);
            paint.setStyle(Paint.Style.STROKE);

            paint.setColor(progressColor);

            RectF progressRect = new RectF(dotRadius * 1.2F, dotRadius * 1.2F, (float) width - dotRadius * 1.2F, (float) width - dotRadius * 1.2F);

            // The progress arc starts at the top (270), or 4 degrees before it when the dot is
            // shown. Its negative sweep of progressAngle runs counterclockwise as time passes.
            canvas.drawArc(progressRect, this.showProgressDot ? 266.0F : 270.0F, this.showProgressDot ? progressAngle + 1.0F : progressAngle, false, paint);
            paint.setShader(null);

            if (showProgressDot) {

                paint.setStyle(Paint.Style.FILL);
                // 6.2134 rad is 356 degrees, which places a fixed 1 dp marker; the larger dot then
                // follows progressAngle converted to radians.
                canvas.drawCircle((float) (Math.sin(6.213372137099814) * (width / 2 - radiusInset) + width / 2), (float) (width / 2 - Math.cos(6.213372137099814) * (width / 2 - radiusInset)), (float) 1 * density, paint);
                paint.setStrokeWidth(0.0F);
                canvas.drawCircle((float) (Math.sin(progressAngle * 3.141592653589793 / 180.0) * (width / 2 - radiusInset) + width / 2), (float) (width / 2 - Math.cos(progressAngle * 3.141592653589793 / 180.0) * (width / 2 - radiusInset)), dotRadius, paint);
            }

            if (showText) {

                paint.setStrokeWidth(0.0F);

                paint.setStyle(Paint.Style.FILL);

                paint.setColor(textColor);
                if (textTypeface != null) {
                    paint.setTypeface(textTypeface);
                }

                // When textSize is zero the size is automatic: half the width for text under 3
                // trimmed characters, otherwise two fifths. For example, width 200 gives 100 or
                // 80.
                if (textSize == 0.0F) {
                    if (text.trim().length() < 3) computedTextSize = (float) width / (float) 2;
                    else computedTextSize = (float) width / (float) 5 * (float) 2;
                } else {
                    if (text.trim().length() < 3) computedTextSize = textSize;
                    else computedTextSize = textSize;
                }

                // Text longer than 5 characters shrinks to three quarters of that size, so 80
                // becomes 60.
                if (text.length() > 5) computedTextSize = computedTextSize * (float) 3 / (float) 4;
                paint.setTextSize(computedTextSize);

                paint.setTextAlign(Paint.Align.CENTER);

                float textWidth = paint.measureText(text);

                Paint.FontMetrics fontMetrics = paint.getFontMetrics();

                if (fontId != 0) {
                    Typeface text_type = FontUtil.getFont(fontId, getContext());
                    paint.setTypeface(text_type);
                    paint.setFakeBoldText(true);
                }

                // Subtracting the average of the font's top and bottom metrics from the centre
                // puts the text's vertical middle at the centre of the view.
                canvas.drawText(text, (float) width / (float) 2, ((float) width / 2.0F - (fontMetrics.bottom + fontMetrics.top) / 2.0F), paint);
                if (showUnit) {
                    // The unit is drawn at 70% size, centred on the right edge of the main text
                    // and on the centre line.
                    paint.setTextSize(paint.getTextSize() * 0.7F);
                    canvas.drawText(IapManager.decodeString("", ""), (textWidth / 2.0F + (float) width / 2.0F), (float) width / 2.0F, paint);
                }
            }
            updateAngle();
        } else {
            if (this.progressLineWidth == 0.0F) {
                this.progressLineWidth = (float) 2 * this.density;
            }

            paint.setStrokeWidth(this.progressLineWidth);

            paint.setStyle(Paint.Style.STROKE);

            paint.setColor(this.bgColor);

            float f0 = this.dotRadius * 1.2f;

            // This direction draws a fixed background ring starting at -86 degrees. With the dot
            // shown it sweeps 352 degrees, leaving an 8-degree gap around the top.
            canvas.drawArc(new RectF(f0, f0, this.width - f0, this.width - f0), -86.0f, this.showProgressDot ? 352.0f : 360.0f, false, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            // -0.0698 rad places this 1 dp marker 4 degrees before the top.
            canvas.drawCircle((float) (Math.sin(-0.06981317007977318d) * (this.width / 2 - this.radiusInset) + this.width / 2), (float) (this.width / 2 - Math.cos(-0.06981317007977318d) * (this.width / 2 - this.radiusInset)), 1.0f * this.density, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);

            Paint arcPaint = this.paint;

            // Round caps are set on the shared paint and stay on for later draws.
            arcPaint.setStrokeCap(Paint.Cap.ROUND);
            arcPaint.setColor(progressColor);
            float f5 = 1.2f * dotRadius;
            RectF arcRectF = new RectF(f5, f5, width - f5, width - f5);
            float startAngle = showProgressDot ? 274f : 270f;
            // Here the sweep -progressAngle is positive, so the arc grows clockwise from the top.
            // With the dot shown it starts at 274 and is 9 degrees shorter.
            canvas.drawArc(arcRectF, startAngle, showProgressDot ? (-progressAngle - 9f) : (-progressAngle), false, arcPaint);

            this.paint.setShader(null);
            if (this.showProgressDot) {
                this.paint.setStyle(Paint.Style.FILL);
                // 6.353 rad is 364 degrees, 4 degrees past the top. The moving dot sits at 356 -
                // progressAngle degrees, so at angle -90 it is at 446, the same spot as 86.
                canvas.drawCircle((float) (Math.sin(6.3529984772593595d) * (this.width / 2 - this.radiusInset) + this.width / 2), (float) (this.width / 2 - Math.cos(6.3529984772593595d) * (this.width / 2 - this.radiusInset)), 1.0f * this.density, this.paint);
                this.paint.setStrokeWidth(0.0f);
                canvas.drawCircle((float) (Math.sin(((356.0f - this.progressAngle) * 3.141592653589793d) / 180.0d) * (this.width / 2 - this.radiusInset) + this.width / 2), (float) (this.width / 2 - Math.cos(((356.0f - this.progressAngle) * 3.141592653589793d) / 180.0d) * (this.width / 2 - this.radiusInset)), this.dotRadius, this.paint);
            }
            if (this.showText) {
                this.paint.setStrokeWidth(0.0f);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(this.textColor);
                Typeface typeface = this.textTypeface;
                if (typeface != null) {
                    this.paint.setTypeface(typeface);
                }
                if (this.textSize == 0.0f) {
                    if (this.text.trim().length() < 3) {
                        this.computedTextSize = this.width / 2.0f;
                    } else {
                        this.computedTextSize = this.width / 5.0f * 2.0f;
                    }
                } else if (this.text.trim().length() < 3) {
                    this.computedTextSize = this.textSize;
                } else {
                    this.computedTextSize = this.textSize;
                }
                if (this.text.length() > 5) {
                    this.computedTextSize = (this.computedTextSize * 3.0f) / 4.0f;
                }
                this.paint.setTextSize(this.computedTextSize);
                this.paint.setTextAlign(Paint.Align.CENTER);
                float measureText = this.paint.measureText(this.text);
                Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
                if (this.fontId != 0) {
                    Paint fontPaint = this.paint;
                    fontPaint.setTypeface(FontUtil.getFont(this.fontId, getContext()));
                    this.paint.setFakeBoldText(true);
                }
                String str = this.text;
                float center = ((float) this.width) / 2.0f;
                canvas.drawText(str, center, center - ((fontMetrics.bottom + fontMetrics.top) / 2.0f), this.paint);
                if (this.showUnit) {
                    Paint unitPaint = this.paint;
                    unitPaint.setTextSize(unitPaint.getTextSize() * 0.7f);
                    String unit = IapManager.decodeString("", "");
                    float half = this.width / 2.0f;
                    canvas.drawText(unit, (measureText / 2.0f) + half, half, this.paint);
                }
            }
            updateAngle();
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setColor(int color) {
        this.progressColor = color;
    }

    public void setCountChangeListener(CountChangeListener listener) {
    }

    public void setFontId(int fontId) {
        this.fontId = fontId;
    }

    public void setOnCountdownEndListener(CountdownEndListener listener) {
        this.countdownEndListener = listener;
    }

    /**
     * A value of 1 selects the counterclockwise layout in onDraw; any other value selects the
     * clockwise one.
     */
    public void setProgressDirection(int progressDirection) {
        this.progressDirection = progressDirection;
    }

    public void setProgressLineWidth(float progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setShowProgressDot(boolean showProgressDot) {
        this.showProgressDot = showProgressDot;
    }

    public void setShowText(boolean showText) {
        // Only this setter calls invalidate; the other setters take effect on the next draw.
        this.showText = showText;
        invalidate();
    }

    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
    }

    /**
     * Sets the duration in seconds, the angle step and the full-duration text, which
     * setElapsedSeconds and startTimer then read. For example, 10 gives 360 / 9999 degrees per ms.
     */
    public void setSpeed(int newDuration) {
        durationSeconds = newDuration;
        degreesPerMilli = 360.0F / (newDuration * 1000 - 1);
        text = StringUtils.padNumber(0, newDuration);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextTypeface(Typeface typeface) {
        this.textTypeface = typeface;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public interface ProgressListener {
        void onComplete(boolean finished);
    }

    public interface CountChangeListener {

    }

    public interface CountdownEndListener {

    }
}
