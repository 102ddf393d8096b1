package reactive;

import app.callback.ActionHandler;
import app.events.ObservableFactory;

/**
 * app.events.ObservableFactory.wrap under the name app.callback.ActionHandler kind 14 uses: a
 * (resultCode, data) BiFunction applied to each android.util.Pair.
 */
public final class Functions {
    private Functions() {
    }

    public static ActionHandler wrap(java.util.function.BiFunction function) {
        return ObservableFactory.wrap(function);
    }
}
