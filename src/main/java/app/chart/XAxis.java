package app.chart;

public final  class XAxis extends AxisBase {
    public int granularity = 1;

    public int spaceBetween = 1;

    /**
     * where the labels go: 1 on top, 2 at the bottom
     */
    public int position = 1;

    /**
     * Only yOffset differs from AxisBase: 4 instead of 5, before sa.i_2.c.
     */
    public XAxis() {
        // default offset
        yOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(4f);
    }
}
