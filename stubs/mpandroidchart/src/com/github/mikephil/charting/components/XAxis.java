/*
 * Stand-in for MPAndroidChart (not served on Maven Central): a plain replacement written for this app
 * with only the classes and members the tilt settings screen calls. The chart's x axis settings.
 */
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean avoidFirstLastClipping;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }
}
