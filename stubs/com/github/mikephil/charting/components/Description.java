// Stand-in for the MPAndroidChart library (served by no registry this build reaches): called members only, plain working behaviour.
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in keeps it and draws none. */
public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
