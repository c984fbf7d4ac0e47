// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Turns a value into the text drawn for it. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return a(value);
    }

    public String a(float value) {
        return new DecimalFormat("###,###,##0").format(value);
    }
}
