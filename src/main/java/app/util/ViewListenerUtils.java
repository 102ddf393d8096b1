package app.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SwipeRefreshCallback;

/**
 * Attaches binding callbacks to views.
 */
public final class ViewListenerUtils {
    private ViewListenerUtils() {}

    /** Each pull to refresh dispatches the callback; it replaces any listener set before. */
    public static void attach(SwipeRefreshLayout layout, SwipeRefreshCallback callback) {
        layout.setOnRefreshListener(callback::dispatch);
    }
}
