package androidx.appcompat.widget;

import android.app.Activity;

import app.lifecycle.ComponentHost;
import app.lifecycle.LifecycleEvent;
import app.model.ContentBinder;

import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.Objects;
import java.util.stream.Stream;

/**
 * R8 outline holder: the app's own ComponentHost default methods and one stream step, moved out of
 * their callers. Not AppCompat code despite the package.
 */
public final class t0_2 {

    /**
     * The activity a host runs in, taken from its ContentBinder (a ManagedComponent, which keeps
     * the activity it was made with), so hosts that answer getContext() through here don't loop.
     */
    public static Activity a(ComponentHost host) {
        return (Activity) b(host).getContext();
    }

    /**
     * The host's ContentBinder component; null when none is attached.
     */
    public static ContentBinder b(ComponentHost host) {
        return host.find(ContentBinder.class);
    }

    /**
     * The host's lifecycle states, only those equal to the given one.
     */
    public static ObservableFilter<LifecycleEvent> c(ComponentHost host, LifecycleEvent event) {
        return new ObservableFilter<>(host.getLifecycleStates(), state -> state == event);
    }

    /**
     * Drops null elements. The number names the caller's site only; every site filters the same.
     */
    public static <T> Stream<T> i(int site, Stream<T> stream) {
        return stream.filter(Objects::nonNull);
    }
}
