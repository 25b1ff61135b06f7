/*
 * Stand-in for MPAndroidChart (not served on Maven Central): a plain replacement written for this app
 * with only the classes and members the tilt settings screen calls. A chart part that can be switched off.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
