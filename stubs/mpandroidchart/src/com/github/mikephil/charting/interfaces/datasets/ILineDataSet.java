/*
 * Stand-in for MPAndroidChart (not served on Maven Central): a plain replacement written for this app
 * with only the classes and members the tilt settings screen calls. A line's points as LineData hands them out.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    /** Appends a point; a null entry is ignored and gives false. */
    boolean addEntry(Entry entry);

    void clear();

    int getEntryCount();
}
