package notification.history;

import android.content.Context;

import app.callback.ActionDispatcher;
import app.callback.CallbackDispatcher;
import app.chartdata.SearchFilterBinder;
import app.chartdata.SearchPresenter;
import app.notification.ActiveNotificationKeys;
import app.ui.BaseListItem;

import com.mirotra.base.util.shuttle.CrossProcess;

/**
 * Kind 0 builds items from the active-notification keys query. Every other kind filters upstream
 * through the search presenter.
 * Kind 0 runs first in the history session: it asks the listener's process for the notifications
 * snoozed away from the timeline (ActiveNotificationKeys) and hands them to the session
 * (ignoredKeys), then passes the rows on; a failed query is reported and the rows pass all the same.
 */
public final class HistoryTransformer implements io.reactivex.ObservableTransformer {
    public final NotificationHistoryLoader.HistoryListSession provider;

    public final int kind;

    public HistoryTransformer(NotificationHistoryLoader.HistoryListSession provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {

        switch( this.kind ){
            // Query errors are recovered by the fallback dispatcher before items are cast to
            // BaseListItem.
            case 0: {
                Context context = this.provider.getContext();
                io.reactivex.Single remote = CrossProcess.on("content://com.mirotra.np.S")
                        .with(context)
                        .call(ActiveNotificationKeys.INSTANCE);
                io.reactivex.Single mapped = remote.map(new CallbackDispatcher( 10 ) );
                io.reactivex.Single peeked = mapped.doOnSuccess(new ActionDispatcher( 15, this.provider ) );
                io.reactivex.Completable converted = peeked.ignoreElement();
                io.reactivex.Completable recovered = converted.onErrorComplete(new CallbackDispatcher( 29 ) );
                return recovered.toObservable()
                        .cast( BaseListItem.class )
                        .concatWith( upstream );
            }
            default: {
                SearchPresenter presenter = this.provider.searchPresenter;
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, new SearchFilterBinder(presenter));
            }
        }
    }
}
