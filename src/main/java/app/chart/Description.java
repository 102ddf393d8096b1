package app.chart;

import android.graphics.Paint;

/**
 ** Class representing the description label
 ** that can be drawn onto the chart view.
 */
public final class Description extends ComponentBase {
    /**
     ** the text used in the description
     */
    public String text = "Description Label";

    /**
     ** the alignment of the description text
     */
    public Paint.Align textAlign = Paint.Align.RIGHT;

    /**
     * Starts with a smaller text size than other components: 8 instead of 10, passed through
     * sa.i_2.c.
     */
    public Description() {
        // default size
        this.textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(8f);
    }
}
