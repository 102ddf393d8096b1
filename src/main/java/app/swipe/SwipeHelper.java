package app.swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.refresh.RefreshHandler;

/**
 * Binding adapter of the timeline's pull-to-refresh.
 */
public final class SwipeHelper {
    private SwipeHelper() {
    }

    /**
     * The pull gesture runs the handler; a null handler detaches the previous one.
     */
    public static void setRefreshAction(SwipeRefreshLayout layout, RefreshHandler handler) {
        layout.setOnRefreshListener(handler == null ? null : handler::handle);
    }
}
