/*
 * Produces a value on demand whose kind decides the work: kind 0 loads the cached app list for a
 * view model's context, and any other kind wraps an Observable target in an ObservableMap. Nothing
 * is computed at construction; each call to call does the work again and returns a new result.
 */
package app.callback;

import java.util.concurrent.Callable;

import app.events.EventTracker;
import app.notify2.AppInfoCache;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

// Runs the task selected by kind against target.
public final class ValueCallable implements Callable {
    public final int kind;
    public final Object target;

    public ValueCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return AppInfoCache.getCachedAppList(((AppSelectionViewModel) this.target).getContext());

            default:
                Observable source = (Observable) this.target;
                PublishSubject<EventTracker.TrackedEvent> events = EventTracker.events;
                // Each call creates its own one-element array, which only that call's
                // ActionFunction (kind 6) can reach, so counts never carry over between calls.
                int[] counter = {0};
                ActionFunction counterFunction = new ActionFunction(6, counter);
                return new ObservableMap<>(source, counterFunction);
        }
    }
}
