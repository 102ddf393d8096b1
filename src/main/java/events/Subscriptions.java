package events;

import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subscribing a Kotlin callback to an AutoDispose proxy (SearchPresenter): the same function as
 * app.events.RxUtils.subscribe (errors go to CrashReporter). A delegate.
 */
public final class Subscriptions {
    public static <T> Disposable subscribe(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return app.events.RxUtils.subscribe(proxy, onNext);
    }
}
