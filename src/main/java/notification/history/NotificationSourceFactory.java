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
 */
public final class NotificationSourceFactory implements io.reactivex.ObservableTransformer {
    public final NotificationHistoryLoader.HistoryListSession provider;

    public final int kind;

    public NotificationSourceFactory(NotificationHistoryLoader.HistoryListSession provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {

        switch( this.kind ){
            // Query errors are recovered by the fallback dispatcher before items are cast to
            // BaseListItem.
            case 0: {
                Context context = this.provider.owner.getContext();
                io.reactivex.Single remote = CrossProcess.Companion.on("content://com.mirotra.np.S")
                        .with(context)
                        .call(ActiveNotificationKeys.INSTANCE);
                io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(remote, new CallbackDispatcher( 10 ) );
                io.reactivex.internal.operators.single.SingleDoOnSuccess peeked = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(mapped, new ActionDispatcher( 15, this.provider ) );
                io.reactivex.internal.operators.completable.CompletableFromSingle converted = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(peeked);
                io.reactivex.internal.operators.completable.CompletableOnErrorComplete recovered = new io.reactivex.internal.operators.completable.CompletableOnErrorComplete(converted, new CallbackDispatcher( 29 ) );
                return ((Object) recovered instanceof io.reactivex.internal.fuseable.FuseToObservable ? ((io.reactivex.internal.fuseable.FuseToObservable) (Object) recovered).fuseToObservable() : new io.reactivex.internal.operators.completable.CompletableToObservable<>(recovered))
                        .cast( BaseListItem.class )
                        .concatWith( upstream );
            }
            default: {
                SearchPresenter presenter = this.provider.preferences;
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, new SearchFilterBinder(presenter));
            }
        }
    }
}
