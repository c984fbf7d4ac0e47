// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps chart values to pixels inside the view port's content rectangle, and back. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Uses a range of 1 in place of a zero range; the library builds matrices that also apply the
     * view port's zoom and pan, which this linear mapping ignores.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    private float px(float x) {
        RectF c = mViewPortHandler.mContentRect;
        return c.left + (x - xMin) / xRange * c.width();
    }

    private float py(float y) {
        RectF c = mViewPortHandler.mContentRect;
        return c.bottom - (y - yMin) / yRange * c.height();
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = px(pts[i]);
            pts[i + 1] = py(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float l = px(r.left), rr = px(r.right), t = py(r.top), b = py(r.bottom);
        r.set(Math.min(l, rr), Math.min(t, b), Math.max(l, rr), Math.max(t, b));
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(px(x), py(y));
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        RectF c = mViewPortHandler.mContentRect;
        double vx = xMin + (x - c.left) / (c.width() == 0f ? 1f : c.width()) * xRange;
        double vy = yMin + (c.bottom - y) / (c.height() == 0f ? 1f : c.height()) * yRange;
        return MPPointD.getInstance(vx, vy);
    }
}
