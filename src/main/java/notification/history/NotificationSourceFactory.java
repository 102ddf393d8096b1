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
    public final ItemHost.Provider provider;

    public final int kind;

    public NotificationSourceFactory(ItemHost.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final io.reactivex.ObservableSource a(io.reactivex.Observable upstream) {

        switch( this.kind ){
            // Query errors are recovered by the fallback dispatcher before items are cast to
            // BaseListItem.
            case 0: {
                Context context = this.provider.getContext();
                vd.f remote = CrossProcess.Companion.from("content://com.mirotra.np.S")
                        .with(context)
                        .query(ActiveNotificationKeys.QUERY);
                zd.k_2 mapped = new zd.k_2<>(remote, new CallbackDispatcher( 10 ) );
                zd.d_2 peeked = new zd.d_2<>(mapped, new ActionDispatcher( 15, this.provider ) );
                ud.d_2 converted = new ud.d_2<>(peeked);
                ud.e_2 recovered = new ud.e_2(converted, new CallbackDispatcher( 29 ) );
                return ((Object) recovered instanceof sd.c_2 ? ((sd.c_2) (Object) recovered).a() : new ud.h_2<>(recovered))
                        .f( BaseListItem.class )
                        .j( upstream );
            }
            default: {
                SearchPresenter presenter = this.provider.searchPresenter;
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, new SearchFilterBinder(presenter));
            }
        }
    }
}
