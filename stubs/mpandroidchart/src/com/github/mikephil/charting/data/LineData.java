/*
 * Stand-in for MPAndroidChart (not served on Maven Central): a plain replacement written for this app
 * with only the classes and members the tilt settings screen calls. The lines a LineChart shows.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(ILineDataSet set) {
        if (set != null) dataSets.add(set);
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    /** Called after points changed; the stand-in keeps no derived values, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    /** Removes every data set with its points. */
    public void clearValues() {
        dataSets.clear();
    }
}
