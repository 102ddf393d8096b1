package app.chart;

import java.util.ArrayList;

/**
 * Holds the legend entries and the per-line sizes worked out for them.
 */
public final class Legend extends ComponentBase {
    /**
     * the legend entries array
     */
    public LegendEntry[] entries = new LegendEntry[]{};
    public int formSize = 1;
    /**
     * the horizontal alignment of the legend
     */
    public int horizontalAlignment = 3;
    /**
     * the vertical alignment of the legend
     */
    public int verticalAlignment = 1;
    public int orientation = 1;
    public int direction = 4;
    public float formToTextSpace = 8f;
    public float stackSpace = 3f;
    /**
     * the space between the legend entries on a horizontal axis, default 6f
     */
    public float xEntrySpace = 6f;
    /**
     * the space between the legend entries on a vertical axis, default 5f
     */
    public float yEntrySpace = 5f;
    /**
     * the width of the drawn legend-form
     */
    public float formLineWidth = 3f;

    /**
     * the scale of the drawn texts
     */
    public float textSizeScale = 0.95f;

    /**
     * the size calculated for a line
     */
    public float calculatedLineSizeX = 0f;

    /**
     * the size calculated for a line
     */
    public float calculatedLineSizeY = 0f;

    public float calculatedLabelWidth = 0f;

    /**
     * The size lists start with capacity 16 and grow as entries need.
     */
    public ArrayList neededWidth = new ArrayList(16);

    public ArrayList neededHeight = new ArrayList(16);

    public ArrayList neededTextHeight = new ArrayList(16);

    /**
     * default constructor
     */
    public Legend() {
        this.textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(10f);
        this.xOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(5f);
        // Its yOffset is 3, where axes use 5, before passing through sa.i_2.c.
        this.yOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(3f);
    }

}
