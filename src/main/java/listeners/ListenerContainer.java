package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public interface ListenerContainer {
    void dispatch();

    public static final class RefreshListenerHolder implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Created once per holder; the final field is never replaced.
         */
        public final ArrayList listeners = new ArrayList<>();

        // Each attached container hears every refresh.
        @Override
        public final void onRefresh() {
            for (Object listener : listeners) {
                ((ListenerContainer) listener).dispatch();
            }
        }

        private static final Map<SwipeRefreshLayout, RefreshListenerHolder> HOLDERS = new WeakHashMap<>();

        /** The layout's one refresh listener, set on the layout when first asked for. */
        public static RefreshListenerHolder of(SwipeRefreshLayout layout) {
            RefreshListenerHolder holder = HOLDERS.get(layout);
            if (holder == null) {
                holder = new RefreshListenerHolder();
                HOLDERS.put(layout, holder);
                layout.setOnRefreshListener(holder);
            }
            return holder;
        }

        /** Takes out the containers of the given kind, then adds the container unless it is null. */
        public final void replace(Class<?> kind, ListenerContainer container) {
            listeners.removeIf(kind::isInstance);
            if (container != null) {
                listeners.add(container);
            }
        }

    }
}
