/*
 * Stand-in for MPAndroidChart (not served on Maven Central): a plain replacement written for this app
 * with only the classes and members the tilt settings screen calls. Names the y axis a data set is drawn against.
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
