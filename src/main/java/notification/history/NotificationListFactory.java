package notification.history;

import com.mirotra.base.util.ConfigDispatcher;

import app.callback.FunctionDispatcher;

/**
 * Holds no state, so one instance can serve any upstream.
 */
public final class NotificationListFactory implements io.reactivex.ObservableTransformer {

    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        io.reactivex.Single list = upstream.toList();
        io.reactivex.Single mapped = list.map(new ConfigDispatcher(28));
        return mapped.flatMapObservable(new FunctionDispatcher( 24 ) );
    }
}
