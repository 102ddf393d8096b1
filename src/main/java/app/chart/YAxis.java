package app.chart;

import android.graphics.Paint;

public final class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT;
    }

    public boolean inverted = true;
    public boolean drawGridLines2 = true;
    /**
     * the top space in percent of the axis range
     */
    public float spaceTop = 10f;

    /**
     * the bottom space in percent of the axis range
     */
    public float spaceBottom = 10f;

    public int labelPosition = 1;

    /**
     * upper bound for the required label width
     */
    public float maxWidth = Float.POSITIVE_INFINITY;

    public YAxis.AxisDependency axisDependency;

    /**
     * The constructor sets yOffset to 0, so the label position gets no vertical offset from it.
     */
    public YAxis(AxisDependency position) {
        super();
        this.axisDependency = position;
        this.yOffset = 0f;
    }

    /**
     * Calculates the axis bounds, adding spaceTop and spaceBottom as
     * percentages of the data range.
     */
    @Override
    public void calculate(float min, float max) {
        // Ignores spaceMin and spaceMax and pads by percentages of the range after widening. For
        // example, 0 to 50 with 10 percent each way becomes -5 to 55, and equal values 3 and 3
        // become 1.8 to 4.2.
        float range = Math.abs(max - min);

        if (range == 0f) {
            // increase range a bit if all values in the set are equal to each other
            max += 1f;
            min -= 1f;
        }

        range = Math.abs(max - min);

        final float topSpace = range / 100f * spaceTop;
        final float bottomSpace = range / 100f * spaceBottom;

        axisMinimum = min - bottomSpace;
        axisMaximum = max + topSpace;

        axisRange = Math.abs(axisMinimum - axisMaximum);
    }

    /**
     * Returns the required space (in pixels) this axis needs for it's labels.
     */
    public final float getRequiredWidthSpace(Paint p) {
        p.setTextSize(textSize);
        String maxLabel = getLongestLabel();
        int labelWidth = (int) p.measureText(maxLabel);
        final float width = labelWidth + xOffset * 2f;
        // An infinite or non-positive maxWidth means no cap; a positive finite one goes through
        // sa.i_2.c before the comparison.
        float limit = maxWidth;
        if (limit > 0f && limit != Float.POSITIVE_INFINITY) {
            limit = com.github.mikephil.charting.utils.Utils.convertDpToPixel(limit);
        }
        // !(limit > 0) is also true for NaN, so a NaN limit also leaves the width uncapped.
        final float required = Math.min(width, !(limit > 0.0) ? width : limit);
        // Never negative, even if the measured width is.
        return Math.max(0f, required);
    }

    /**
     * Labels count as drawable only with labelPosition 1.
     */
    public final boolean isDrawable() {
        return enabled && drawLabels && labelPosition == 1;
    }
}
