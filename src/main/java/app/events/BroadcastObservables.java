package app.events;

import android.content.Context;

public final class BroadcastObservables {


    /**
     * All of the varargs actions go into a single filter.
     */
    public static yd.d_2 observeActions(
            Context context, String... actions) {
        return new yd.d_2<>(new androidx.biometric.i_2(3, context, new ActionIntentFilter(actions)));
    }

}
