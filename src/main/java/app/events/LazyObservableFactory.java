/*
 * A Callable that returns a fresh Maybe, backed by a new IdleSubscription, each time it is called.
 */
package app.events;

import app.callback.CallbackDispatcher;

import java.util.concurrent.Callable;

public final class LazyObservableFactory implements Callable {

    @Override
    public final Object call() {

        CallbackDispatcher fDispatcher = new CallbackDispatcher(3);
        return new io.reactivex.internal.operators.maybe.MaybeCreate<>(new IdleSubscription());

    }
}
