package app.events;

import com.mirotra.base.util.CrashReporter;
import com.uber.autodispose.MaybeSubscribeProxy;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subscribes scoped streams with Kotlin callbacks. A callback left out, or an error without its
 * own callback, goes to CrashReporter.
 */
public final class RxUtils {

    public static <T> Disposable subscribe(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(toConsumer(onNext), RxUtils::reportError);
    }

    public static <T> Disposable subscribe(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> onSuccess) {
        return proxy.subscribe(toConsumer(onSuccess), RxUtils::reportError);
    }

    public static <T> Disposable subscribe(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> onSuccess) {
        return proxy.subscribe(toConsumer(onSuccess), RxUtils::reportError);
    }

    public static <T> Disposable subscribe(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        return proxy.subscribe(toConsumer(onSuccess), toConsumer(onError));
    }

    public static <T> Disposable subscribe(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        return proxy.subscribe(toConsumer(onSuccess), toConsumer(onError));
    }

    private static <T> Consumer<T> toConsumer(Function1<? super T, Unit> callback) {
        return callback::invoke;
    }

    private static void reportError(Throwable throwable) {
        CrashReporter.reportError(throwable);
    }

    // Callers' other names for subscribe (no caller change needed).
    public static <T> Disposable subscribeNext(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeNext(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeNext(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeSuccess(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeSuccess(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeSuccess(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeSafely(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeSafely(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeSafely(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeObservable(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeObservable(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeObservable(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeAndIgnore(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeAndIgnore(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeAndIgnore(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> callback) {
        return subscribe(proxy, callback);
    }

    public static <T> Disposable subscribeWithError(MaybeSubscribeProxy<T> proxy, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        return subscribe(proxy, onSuccess, onError);
    }

    /** The error callback comes first under this name. */
    public static <T> Disposable subscribeMaybe(MaybeSubscribeProxy<T> proxy, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        return subscribe(proxy, onSuccess, onError);
    }

    public static <T> Disposable subscribeWithError(SingleSubscribeProxy<T> proxy, Function1<? super T, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        return subscribe(proxy, onSuccess, onError);
    }

    /** The error callback comes first under this name. */
    public static <T> Disposable subscribeMaybe(SingleSubscribeProxy<T> proxy, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        return subscribe(proxy, onSuccess, onError);
    }
}
