/*
 * Chart marker contract: refreshContent receives a highlighted entry and draw paints at a canvas
 * position.
 */
package app.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface MarkerView {
    void draw(Canvas canvas, float posX, float posY);
    void refreshContent(Entry e, Highlight highlight);
}
