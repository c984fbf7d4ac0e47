// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

/** A horizontal line at a fixed value of its axis. */
public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public float g; // the limit value
    public float h = 2f; // line width (px)
    public int i = Color.rgb(237, 91, 91); // line colour
    public Paint.Style j = Paint.Style.FILL_AND_STROKE; // label text style
    public String k = ""; // label
    public DashPathEffect l; // dash effect
    public LimitLabelPosition m = LimitLabelPosition.RIGHT_TOP; // label position

    public LimitLine() {
    }

    public LimitLine(float limit, String label) {
        g = limit;
        k = label;
    }

    public float getLimit() {
        return g;
    }

    public void setLineWidth(float widthDp) {
        h = Utils.convertDpToPixel(Math.max(0.2f, Math.min(12f, widthDp)));
    }

    public float getLineWidth() {
        return h;
    }

    public void setLineColor(int color) {
        i = color;
    }

    public int getLineColor() {
        return i;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        l = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return l;
    }

    public void setTextStyle(Paint.Style style) {
        j = style;
    }

    public void setLabelPosition(LimitLabelPosition pos) {
        m = pos;
    }

    public String getLabel() {
        return k;
    }
}
