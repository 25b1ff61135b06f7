/*
 * Stand-in for MPAndroidChart (not served on Maven Central): a plain replacement written for this app
 * with only the classes and members the tilt settings screen calls. The chart's description label.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
