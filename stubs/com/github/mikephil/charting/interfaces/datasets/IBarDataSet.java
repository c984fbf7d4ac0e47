// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends IDataSet {
    boolean isStacked();

    int getStackSize();

    int getBarShadowColor();

    int getBarBorderColor();

    int getHighLightColor();

    int getHighLightAlpha();

    String[] getStackLabels();
}
