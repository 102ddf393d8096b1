package callbacks;

import app.callback.RxTransformer;
import app.ui.BindingListAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Callers' other name for app.callback.RxTransformer (the list loaders' merged transformer;
 * NotificationHistoryLoader's session adds kind 3, whose default branch is the session's
 * sortByTime), as a delegate.
 */
public final class SessionOperator implements ObservableTransformer {
    public final RxTransformer target;

    public SessionOperator(BindingListAdapter.ItemFetcher fetcher, int kind) {
        this.target = new RxTransformer(fetcher, kind);
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return target.apply(upstream);
    }
}
