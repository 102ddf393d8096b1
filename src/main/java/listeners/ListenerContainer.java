package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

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

    }
}
