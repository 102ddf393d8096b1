package rx;

import app.chartdata.MainPagerFragment;

/**
 * MainPresenter's pager filter and combiner. Kind 18 (Predicate): the main pager shows the analytics
 * page (position 1, include_main_analytics). Kind 19 (BiFunction of an activity event and the
 * pager): the pager's current page, as the Integer the next map (ValueCastFunction 0) expects; the
 * combination only serves to refresh the list (plainest reading of the names).
 */
public final class SelectFunction implements io.reactivex.functions.Predicate, io.reactivex.functions.BiFunction {
    public final int kind;

    public SelectFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return ((MainPagerFragment) obj).currentPage == 1;
    }

    @Override
    public final Object apply(Object event, Object pager) {
        return Integer.valueOf(((MainPagerFragment) pager).currentPage);
    }
}
