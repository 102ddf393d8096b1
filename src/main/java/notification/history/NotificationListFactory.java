package notification.history;

import com.mirotra.base.util.ConfigDispatcher;

import app.callback.FunctionDispatcher;

/**
 * Holds no state, so one instance can serve any upstream.
 */
public final class NotificationListFactory implements io.reactivex.ObservableTransformer {

    @Override
    public final io.reactivex.ObservableSource a(io.reactivex.Observable upstream) {
        yd.r0_2 list = upstream.L();
        zd.k_2 mapped = new zd.k_2<>(list, new ConfigDispatcher(28));
        return new xd.a_2<>(mapped, new FunctionDispatcher( 24 ) );
    }
}
