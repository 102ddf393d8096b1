package events;

import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The subscribe helpers under the name RuleListFragment imports: app.events.RxUtils.subscribe
 * (errors go to CrashReporter). Delegates.
 */
public final class RxUtils {
    private RxUtils() {
    }

    public static <T> Disposable subscribeObservable(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return app.events.RxUtils.subscribe(proxy, onNext);
    }

    public static <T> Disposable subscribeSingle(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> onSuccess) {
        return app.events.RxUtils.subscribe(proxy, onSuccess);
    }
}
