package app.swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.refresh.RefreshHandler;

import listeners.ListenerContainer;

/**
 * Binding adapter of the timeline's pull-to-refresh.
 */
public final class SwipeHelper {
    private SwipeHelper() {
    }

    /**
     * The pull gesture runs the handler, beside the layout's other refresh listeners; a null
     * handler detaches the previous one.
     */
    public static void setRefreshAction(SwipeRefreshLayout layout, RefreshHandler handler) {
        ListenerContainer.RefreshListenerHolder.of(layout).replace(RefreshAction.class, handler == null ? null : new RefreshAction(handler));
    }

    /** The handler's part of the layout's refresh listener. */
    private static final class RefreshAction implements ListenerContainer {
        private final RefreshHandler handler;

        RefreshAction(RefreshHandler handler) {
            this.handler = handler;
        }

        @Override
        public void dispatch() {
            handler.handle();
        }
    }
}
