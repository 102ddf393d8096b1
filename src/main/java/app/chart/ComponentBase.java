package app.chart;

import android.graphics.Color;

/**
 * Shared defaults for chart parts; subclasses replace the offsets and text size in their
 * constructors.
 */
public abstract class ComponentBase {

    /**
     * flag that indicates if this component is enabled or not
     */
    public boolean enabled = true;

    /**
     * custom horizontal offset of the components
     */
    public float xOffset = 5f;

    /**
     * custom vertical offset of the components
     */
    public float yOffset = 5f;

    /**
     * the text size of the components
     */
    public float textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(10f);

    /**
     * the text color to use
     */
    public int textColor = Color.BLACK;
}
