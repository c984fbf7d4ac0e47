// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Not generic here, so entry getters return plain Entry, unlike the library's IDataSet<T extends
 * Entry>.
 */
public interface IDataSet {
    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    int getEntryCount();

    void calcMinMax();

    default void s() {
        calcMinMax();
    }

    Entry getEntryForIndex(int index);

    Entry getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(Entry e);

    YAxis.AxisDependency getAxisDependency();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    ValueFormatter getValueFormatter();

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    boolean isVisible();
}
