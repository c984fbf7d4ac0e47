// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** A list of entries with their bounds and drawing settings. */
public abstract class DataSet<T extends Entry> implements IDataSet {
    protected List<Integer> mColors;
    protected List<Integer> mValueColors;
    protected String mLabel = "DataSet";
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    public boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;
    protected Legend.LegendForm mForm = Legend.LegendForm.DEFAULT;
    protected float mFormSize = Float.NaN;
    protected float mFormLineWidth = Float.NaN;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected MPPointF mIconsOffset = new MPPointF();
    protected float mValueTextSize = 17f;
    protected boolean mVisible = true;
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    protected DataSet() {
        mColors = new ArrayList<>();
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors = new ArrayList<>();
        mValueColors.add(Color.BLACK);
        mValues = new ArrayList<>();
    }

    public DataSet(List<T> values, String label) {
        this();
        mValues = values != null ? values : new ArrayList<>();
        mLabel = label;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null || Float.isNaN(e.y)) {
                continue;
            }
            mYMin = Math.min(mYMin, e.y);
            mYMax = Math.max(mYMax, e.y);
            mXMin = Math.min(mXMin, e.x);
            mXMax = Math.max(mXMax, e.x);
        }
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /** The entry whose x is nearest to xValue; among equal x, the one whose y is nearest to closestToY. */
    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        // Scans every entry in a linear pass, so unsorted values still work; the library instead
        // binary-searches values it expects sorted by x.
        T best = null;
        for (T e : mValues) {
            if (e == null) {
                continue;
            }
            if (best == null) {
                best = e;
                continue;
            }
            float d = Math.abs(e.x - xValue), bd = Math.abs(best.x - xValue);
            if (d < bd || (d == bd && !Float.isNaN(closestToY)
                    && Math.abs(e.y - closestToY) < Math.abs(best.y - closestToY))) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public int getEntryIndex(Entry e) {
        return mValues.indexOf(e);
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public boolean getE() {
        return mHighlightEnabled;
    }

    public void setE(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public ValueFormatter getF() {
        return mValueFormatter;
    }

    public void setF(ValueFormatter f) {
        mValueFormatter = f;
    }

    public boolean getK() {
        return mDrawIcons;
    }

    public void setK(boolean enabled) {
        mDrawIcons = enabled;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        // Creates and keeps a plain formatter on the first call, whereas the library hands back
        // its shared default formatter without storing it.
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() {
            };
        }
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }
}
