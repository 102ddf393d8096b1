package notification.history;

import com.mirotra.base.util.ConfigDispatcher;

import app.callback.FunctionDispatcher;

/**
 * Holds no state, so one instance can serve any upstream.
 * The history session's list step: the rows are collected, the list is cleaned
 * (HistoryListSession.visibleItems: copies forwarded by another app and group summaries leave) and
 * streamed again.
 */
public final class MergeTransformer implements io.reactivex.ObservableTransformer {

    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        io.reactivex.Single list = upstream.toList();
        io.reactivex.Single mapped = list.map(new ConfigDispatcher(28));
        return mapped.flatMapObservable(new FunctionDispatcher( 24 ) );
    }
}
