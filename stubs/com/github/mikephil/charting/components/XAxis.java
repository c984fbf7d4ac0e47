// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxisPosition D = XAxisPosition.TOP; // label position

    public XAxisPosition getPosition() {
        return D;
    }

    public void setPosition(XAxisPosition pos) {
        D = pos;
    }
}
