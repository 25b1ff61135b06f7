/*
 * Stand-in for MPAndroidChart (not served on Maven Central): a plain replacement written for this app
 * with only the classes and members the tilt settings screen calls. A View that keeps the LineData it is
 * given and the view settings it is told (it draws nothing).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineData;

public class LineChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private LineData data;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private float rangeMaximum = Float.MAX_VALUE;
    private float rangeMinimum;
    private float lowestVisibleX = -Float.MAX_VALUE;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Tells the data its points changed and asks for a redraw. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        rangeMaximum = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        rangeMinimum = range;
    }

    /** Scrolls so the visible x window ends at xValue. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = xValue - rangeMaximum;
        invalidate();
    }

    /** Drops any scroll, showing the whole data again. */
    public void fitScreen() {
        lowestVisibleX = -Float.MAX_VALUE;
        invalidate();
    }
}
