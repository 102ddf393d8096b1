package com.mirotra.base.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * An rx Function picked by kind. Kind 3 (app.binding2.MappingFunction kind 4, the app-name
 * search) turns a list into a stream of its items.
 */
public final class StreamLambda implements Function<Object, ObservableSource<?>> {
    public final int kind;

    public StreamLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public ObservableSource<?> apply(Object list) {
        return Observable.fromIterable((Iterable<?>) list);
    }
}
