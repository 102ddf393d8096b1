package callback;

import app.chartdata.MainPagerFragment;

/**
 * Merged rx function holder. BiFunction kind 13 (ThemeFragment): combines an activity resume event
 * with the main pager, giving the pager's current page as the Integer the next consumer
 * (app.callback.ActionDispatcher kind 12, the settings rows) takes; the value only triggers (same
 * shape as rx.SelectFunction kind 19). Function kind 17 (SelectionFragment's flatMapIterable): the
 * loaded list is the Iterable of its rows.
 */
public final class CallbackCombiner implements io.reactivex.functions.BiFunction, io.reactivex.functions.Function {
    public final int kind;

    public CallbackCombiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object event, Object pager) {
        return Integer.valueOf(((MainPagerFragment) pager).currentPage);
    }

    @Override
    public final Object apply(Object list) {
        return (Iterable) list;
    }
}
