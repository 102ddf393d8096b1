/*
 * Smooth scroller that returns -1 (LinearSmoothScroller.SNAP_TO_START), so in vertical scrolls the
 * target view's top lines up with the list's top.
 */
package app.items;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class UnboundedLayoutManager extends LinearSmoothScroller {
    public UnboundedLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
