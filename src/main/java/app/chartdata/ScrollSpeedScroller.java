/*
 * Smooth scroller that moves at 150 ms per inch, 150 / densityDpi ms per pixel; at 480 dpi that is
 * about 0.31 ms per pixel. A vertical snap preference of -1 (SNAP_TO_START) aligns the target item
 * with the top.
 */
package app.chartdata;

import android.util.DisplayMetrics;

import app.view.BaseActivity;

public final class ScrollSpeedScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public ScrollSpeedScroller(BaseActivity context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 150f / displayMetrics.densityDpi;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
