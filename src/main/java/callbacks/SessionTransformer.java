package callbacks;

import app.callback.LayoutTransformer;
import app.ui.BindingListAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Callers' other name for app.callback.LayoutTransformer (the list loaders' merged transformer;
 * NotificationHistoryLoader's session adds kind 3, whose default branch filters the history rows
 * with BaseDrawerBinding(14, session)), as a delegate.
 */
public final class SessionTransformer implements ObservableTransformer {
    public final LayoutTransformer target;

    public SessionTransformer(BindingListAdapter.ItemFetcher fetcher, int kind) {
        this.target = new LayoutTransformer(fetcher, kind);
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return target.apply(upstream);
    }
}
