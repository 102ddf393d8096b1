/*
 * Publishes a view's size to the host's anchorPosition array and notifies property 320 only when
 * the size actually changes.
 */
package app.stats;

import app.model.ContentBinder;

import android.view.View;

public final class LayoutSizeListener implements View.OnLayoutChangeListener {
    public final ContentBinder host;

    public LayoutSizeListener(ContentBinder host) {
        this.host = host;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        float width = v.getWidth(), height = v.getHeight();
        var anchorPos = host.anchorPosition;
        // On the first layout anchorPos is null, so both flags are false and the null test below
        // forces the initial publish.
        boolean widthChanged = anchorPos != null && anchorPos[0] != width, heightChanged = anchorPos != null && anchorPos[1] != height;

        if (anchorPos == null || widthChanged || heightChanged) {
            // A new array is assigned rather than the old one mutated. For example, {1080, 1920}
            // rotated to 1920 by 1080 replaces the array and sends one notification.
            host.anchorPosition = new float[]{width, height};
            host.notifyPropertyChanged(320);
        }
    }
}
