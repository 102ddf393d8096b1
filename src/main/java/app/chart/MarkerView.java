package app.chart;

import android.graphics.Canvas;

import ja.n;

/**
 * refreshContent supplies the entry and highlight, and draw places the marker at posX and posY.
 */
public interface MarkerView {
    void draw(Canvas canvas, float posX, float posY);
    void refreshContent(n e, la.d_2 highlight);
}
