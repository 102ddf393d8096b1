/*
 * Turns a list of intent actions into an Observable whose subscribe logic is given a mode of 3,
 * the context and an ActionIntentFilter for those actions.
 */
package app.events;

import android.content.Context;

public final class BroadcastObservables {


    public static io.reactivex.internal.operators.observable.ObservableCreate observeActions(
            Context context, String... actions) {
        return new io.reactivex.internal.operators.observable.ObservableCreate<>(new androidx.biometric.i_2(3, context, new ActionIntentFilter(actions)));
    }

}
