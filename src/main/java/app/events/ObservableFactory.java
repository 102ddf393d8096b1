package app.events;

import app.callback.ActionDispatcher2;
import app.callback.ActionHandler;

/**
 * Thin wrappers that turn a consumer or an action into the app's handler types.
 */
public final class ObservableFactory {

    public static ActionHandler wrapConsumer(java.util.function.BiFunction errorHandler) {

        return new ActionHandler(7, errorHandler);

    }

    public static ActionDispatcher2 wrapAction(io.reactivex.functions.BiFunction action) {

        return new ActionDispatcher2(5, action);
    }


}
