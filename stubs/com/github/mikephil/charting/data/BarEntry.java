// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
