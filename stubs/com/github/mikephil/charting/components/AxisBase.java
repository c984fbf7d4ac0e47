// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected int mGridColor = 0xFFA0A0A0;
    public float i = 1f; // grid line width (px)
    public int j = 0xFFA0A0A0; // axis line colour
    public float k = 1f; // axis line width (px)
    public int o = 6; // label count
    public boolean p = true; // draw grid lines
    public boolean q = true; // draw axis line
    public boolean r = true; // draw labels
    public DashPathEffect s; // grid dash effect
    public List<LimitLine> t = new ArrayList<>(); // limit lines
    public boolean u = false; // limit lines behind the data
    public boolean y = false; // custom minimum
    protected boolean mCustomAxisMax = false;
    public float z = 0f; // maximum
    public float A = 0f; // minimum
    public float B = 0f; // range

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGridLineWidth(float widthDp) {
        i = Utils.convertDpToPixel(widthDp);
    }

    public void setAxisLineColor(int color) {
        j = color;
    }

    public void setAxisLineWidth(float widthDp) {
        k = Utils.convertDpToPixel(widthDp);
    }

    public void setLabelCount(int count) {
        o = count;
    }

    public void setDrawGridLines(boolean enabled) {
        p = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        q = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        r = enabled;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        s = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void addLimitLine(LimitLine l) {
        t.add(l);
    }

    public void removeAllLimitLines() {
        t.clear();
    }

    public List<LimitLine> getLimitLines() {
        return t;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        u = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return u;
    }

    public boolean isAxisMinCustom() {
        return y;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public void setAxisMinimum(float min) {
        y = true;
        A = min;
        B = Math.abs(z - min);
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        z = max;
        B = Math.abs(max - A);
    }

    public float getAxisMinimum() {
        return A;
    }

    public float getAxisMaximum() {
        return z;
    }

    /** Sets the range from the data, keeping custom bounds. */
    public void calculate(float dataMin, float dataMax) {
        float min = y ? A : dataMin;
        float max = mCustomAxisMax ? z : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
        }
        A = min;
        z = max;
        B = Math.abs(max - min);
    }
}
