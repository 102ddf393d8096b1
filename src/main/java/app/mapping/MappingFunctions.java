package app.mapping;

import app.chartdata.RecyclerScreen;

/**
 * A merged rx Function / Predicate holder of the main screen, by kind (worked out from its
 * sites): 17 (app.chartdata.NoticeFunction) maps each resume event to the notice it was built with;
 * 19 (app.chartdata.ProviderRefresher) passes the history screen's property changes once its
 * adapter has finished loading. Other kinds: no site builds them.
 */
public final class MappingFunctions implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    public final int kind;
    public final Object target;

    public MappingFunctions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 17: the resume event is replaced by the notice.
        return this.target;
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 19: true once the history list is loaded.
        return !((RecyclerScreen) this.target).adapter.loading.get();
    }
}
