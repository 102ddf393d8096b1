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


    /**
     * A filter step that tests each Pair with the pair predicate (ActionDispatcher2 kind 5, as
     * wrapAction builds it), under the name TaskMapper uses.
     */
    public static app.callback.ActionMapper flatMapper(io.reactivex.functions.BiPredicate predicate) {
        return new ActionDispatcher2(5, predicate);
    }

    /** wrapConsumer under the name TaskMapper uses. */
    public static ActionHandler mapper(java.util.function.BiFunction function) {
        return wrapConsumer(function);
    }

    /** wrapConsumer under the name ActionClickListener uses. */
    public static ActionHandler wrap(java.util.function.BiFunction function) {
        return wrapConsumer(function);
    }
}
