package com.mirotra.base.util;

/**
 * The merged predicate under the name MainPresenter imports: ConfigDispatcher (kind 12 passes false,
 * i.e. the list's loading flag going off). A delegate.
 */
public final class ValueFilter implements io.reactivex.functions.Predicate {
    public final int kind;

    public ValueFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return new ConfigDispatcher(this.kind).test(obj);
    }
}
