package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public interface ListenerContainer {
    void dispatch();

    public static final class RefreshListenerHolder implements SwipeRefreshLayout.j_2 {
        /**
         * Created once per holder; the final field is never replaced.
         */
        public final ArrayList listeners = new ArrayList<>();

    }
}
