// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/** The bar data sets of a chart, with their common bounds and the bar width in x units. */
public class BarData {
    public ArrayList<IBarDataSet> mDataSets;
    public float mBarWidth = 0.85f;
    public float a = -Float.MAX_VALUE; // y maximum
    public float b = Float.MAX_VALUE; // y minimum
    public float c = -Float.MAX_VALUE; // x maximum
    public float d = Float.MAX_VALUE; // x minimum
    public float e = -Float.MAX_VALUE; // left axis maximum
    public float f = Float.MAX_VALUE; // left axis minimum
    public float g = -Float.MAX_VALUE; // right axis maximum
    public float h = Float.MAX_VALUE; // right axis minimum

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
        calcMinMax();
    }

    public void a() {
        calcMinMax();
    }

    public void calcMinMax() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        for (IBarDataSet set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            a = Math.max(a, set.getYMax());
            b = Math.min(b, set.getYMin());
            c = Math.max(c, set.getXMax());
            d = Math.min(d, set.getXMin());
        }
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getJ() {
        return mBarWidth;
    }

    public void setJ(float width) {
        mBarWidth = width;
    }

    public ArrayList<IBarDataSet> getI() {
        return mDataSets;
    }

    public void setI(ArrayList<IBarDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (IBarDataSet set : mDataSets) {
            n += set.getEntryCount();
        }
        return n;
    }

    public Entry getEntryForHighlight(Highlight h) {
        IBarDataSet set = getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry e = set.getEntryForXValue(h.getX(), h.getY());
        return e != null && e.x == h.getX() ? e : null;
    }

    public float getXMin() {
        return d;
    }

    public float getXMax() {
        return c;
    }

    public float getYMin() {
        return b;
    }

    public float getYMax() {
        return a;
    }
}
