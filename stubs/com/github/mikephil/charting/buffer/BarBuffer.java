// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Four values per bar (left, top, right, bottom) in chart units, turned into pixels by a Transformer. */
public class BarBuffer {
    public float[] buffer;
    public float mBarWidth = 1f;
    public boolean c = false; // inverted axis

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public void setInverted(boolean inverted) {
        c = inverted;
    }

    public void feed(IBarDataSet data) {
        int count = data.getEntryCount();
        if (buffer.length != count * 4) {
            buffer = new float[count * 4];
        }
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            Entry e = data.getEntryForIndex(i);
            float top = e.y >= 0 ? e.y : 0f;
            float bottom = e.y <= 0 ? e.y : 0f;
            if (c) {
                float t = top;
                top = bottom;
                bottom = t;
            }
            buffer[i * 4] = e.x - half;
            buffer[i * 4 + 1] = top;
            buffer[i * 4 + 2] = e.x + half;
            buffer[i * 4 + 3] = bottom;
        }
    }
}
