// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a bar is selected (b) or the selection is cleared (a); either name pair may be implemented. */
public interface OnChartValueSelectedListener {
    default void b(Entry e, Highlight h) {
        onValueSelected(e, h);
    }

    default void a() {
        onNothingSelected();
    }

    default void onValueSelected(Entry e, Highlight h) {
    }

    default void onNothingSelected() {
        onValueUnselected();
    }

    default void onValueUnselected() {
    }
}
