package app.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.SwipeRefreshCallback;

import listeners.ListenerContainer;

/**
 * Attaches binding callbacks to views.
 */
public final class ViewListenerUtils {
    private ViewListenerUtils() {}

    /** Each pull to refresh dispatches the callback, beside the layout's other refresh listeners; it replaces the callback set before. */
    public static void attach(SwipeRefreshLayout layout, SwipeRefreshCallback callback) {
        ListenerContainer.RefreshListenerHolder.of(layout).replace(SwipeRefreshCallback.class, callback);
    }
}
