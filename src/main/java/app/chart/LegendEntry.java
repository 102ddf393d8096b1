package app.chart;

import android.graphics.DashPathEffect;

public final class LegendEntry {

    /**
     * the label for the legend entry
     */
    public String label;

    /**
     * the form to draw for the legend entry
     */
    public int form = 3;

    /**
     * the form size for the legend entry
     */
    public float formSize = Float.NaN;

    /**
     * the line width for the legend entry form
     */
    public float formLineWidth = Float.NaN;

    /**
     * the line dash effect used for shapes that consist of lines
     */
    public DashPathEffect formLineDashEffect = null;

    /**
     * the color for the legend entry form
     */
    public int formColor = 1122867;

    /**
     * Leaves label null and keeps every other field at its default.
     */
    public LegendEntry() {

    }

    /**
     * Each argument is stored as given, without checks.
     */
    public LegendEntry(String label, int form, float formSize,
                       float formLineWidth, DashPathEffect formLineDashEffect,
                       int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }
}
