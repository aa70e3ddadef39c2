// Stand-in for MPAndroidChart's BarDataSet: a list of bars with their colours and whether their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private int startColor = Color.rgb(140, 234, 255);
    private int endColor = startColor;
    private boolean drawValues = true;

    /**
     * The label is dropped in this stub, whereas MPAndroidChart's BarDataSet keeps it for getLabel
     * and the legend.
     */
    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public void setGradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getGradientStartColor() {
        return startColor;
    }

    public int getGradientEndColor() {
        return endColor;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
