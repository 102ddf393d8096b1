package app.chart;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Base for chart axes; holds label values, formatting, drawing flags and the calculated bounds.
 */
public abstract class AxisBase extends ComponentBase {
    public com.github.mikephil.charting.formatter.ValueFormatter valueFormatter;
    /**
     * the number of decimals the formatter uses
     */
    public int decimals;
    /**
     * the color of the grid lines assigned to the axis
     */
    public int gridColor = Color.GRAY;
    /**
     * the width of the grid lines
     */
    public float gridWidth = 1f;
    /**
     * the color of the (base) axis-line
     */
    public int axisLineColor = Color.GRAY;
    /**
     * the width of the axis line
     */
    public float axisLineWidth = 1f;
    /**
     * the values the labels are formatted from
     */
    public float[] entries = new float[]{};
    /**
     * the number of label entries the axis should have, default 6
     */
    public int labelCount = 6;
    public int maxLabel;
    /**
     * flag that indicates if the grid lines for this axis should be drawn
     */
    public boolean drawGridLines = true;
    /**
     * flag that indicates if the axis line should be drawn
     */
    public boolean drawAxisLine = true;
    /**
     * flag that indicates if the labels of this axis should be drawn
     */
    public boolean drawLabels = true;
    public boolean drawLimitLines = true;
    /**
     * the space subtracted from the minimum
     */
    public float spaceMin = 0f;
    /**
     * the space added to the maximum
     */
    public float spaceMax = 0f;
    /**
     * the calculated maximum of the axis
     */
    public float axisMaximum = 0f;
    /**
     * the calculated minimum of the axis
     */
    public float axisMinimum = 0f;
    /**
     * axis range
     */
    public float axisRange = 0f;

    /**
     * the list that holds the limit lines of this axis
     */
    public ArrayList limitLines = null;

    /**
     * default constructor
     */
    public AxisBase() {
        this.textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(10f);
        this.xOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(5f);
        this.yOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(5f);

        // Created here, so limitLines is never null after construction.
        this.limitLines = new ArrayList();
    }

    /**
     * Calculates the axis minimum, maximum and range from the given bounds,
     * widening an empty range by one in each direction.
     */
    public void calculate(float min, float max) {
        // Spaces are applied before the equality check, so widening happens only when the spaced
        // bounds coincide. For example, min 5, max 5 and spaces of 0 give 4 to 6 with a range of
        // 2.
        float newMin = min - spaceMin;
        float newMax = max + spaceMax;

        // temporary range (before calculations)
        final float range = Math.abs(newMax - newMin);

        // in case all values are equal
        if (range == 0) {
            newMax = newMax + 1;
            newMin = newMin - 1;
        }

        axisMinimum = newMin;
        axisMaximum = newMax;
        // actual range
        axisRange = Math.abs(newMax - newMin);
    }

    /**
     * Returns the formatted label at the given index, or an empty string when out of range.
     */
    public final String getFormattedLabel(int index) {
        // Any index outside entries returns an empty string instead of throwing.
        return index < 0 ? "" :
                index < entries.length ? getValueFormatter().getFormattedValue(entries[index]) : "";
    }

    /**
     * Returns the longest formatted label.
     */
    public final String getLongestLabel() {
        // Compares character counts, not drawn widths. On a tie the earlier label wins; empty
        // entries give "".
        final int length = entries.length;
        String longest = "";
        for (int i = 0; i < length; i++) {
            String text = getFormattedLabel(i);
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }

        return longest;
    }

    /**
     * Returns the formatter, recreating the default one when its decimals no longer match.
     */
    public final com.github.mikephil.charting.formatter.ValueFormatter getValueFormatter() {
        // A formatter of any other type is kept whatever decimals is.
        if (valueFormatter == null ||
                valueFormatter instanceof com.github.mikephil.charting.formatter.DefaultValueFormatter &&
                        ((com.github.mikephil.charting.formatter.DefaultValueFormatter) valueFormatter).getDecimalDigits() != decimals) {
            valueFormatter = new com.github.mikephil.charting.formatter.DefaultValueFormatter(decimals);
        }
        return valueFormatter;
    }
}
