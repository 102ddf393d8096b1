/*
 * Declares what a component host offers: a lifecycle event stream, lookup of hosted components by
 * type, AutoDispose converters that end at a given state, the data binding and the context.
 * BindingLifecycleHost answers lookups from its own attached set. ManagedComponent forwards them
 * to its host, so a component reaches its siblings through the same calls. The default methods
 * only forward to the abstract ones under other names.
 */
package app.lifecycle;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import app.model.ContentBinder;

import java.util.Optional;
import java.util.stream.Stream;

public interface ComponentHost {
    io.reactivex.Observable<LifecycleEvent> getLifecycleStates();

    <T> Optional<T> findFirst(Class<T> type);

    <T> Stream<T> findAll(Class<T> type);

    <T> com.uber.autodispose.AutoDisposeConverter<T> untilState(LifecycleEvent state);

    <T> T find(Class<T> type);

    <B extends ViewDataBinding> B getBinding();

    Context getContext();

    ContentBinder getLifecycleProvider();

    io.reactivex.internal.operators.observable.ObservableFilter untilDestroyView();

    <B extends ViewDataBinding> B getBindingAs(Class<B> type);

    /**
     * The callers' other names for the members above (one thing each): findComponent and
     * getComponent = findFirst, findVM = find, bindUntilEvent, bindUntil, untilEvent and
     * takeUntilEvent = untilState, context() = getContext().
     */
    default <T> Optional<T> findComponent(Class<T> type) {
        // Same result as findFirst, including an empty Optional when no component of the type is
        // hosted.
        return findFirst(type);
    }

    default <T> Optional<T> getComponent(Class<T> type) {
        return findFirst(type);
    }

    default <T> T findVM(Class<T> type) {
        return find(type);
    }

    default <T> com.uber.autodispose.AutoDisposeConverter<T> bindUntilEvent(LifecycleEvent state) {
        return untilState(state);
    }

    default <T> com.uber.autodispose.AutoDisposeConverter<T> bindUntil(LifecycleEvent state) {
        return untilState(state);
    }

    default <T> com.uber.autodispose.AutoDisposeConverter<T> untilEvent(LifecycleEvent state) {
        return untilState(state);
    }

    default <T> com.uber.autodispose.AutoDisposeConverter<T> takeUntilEvent(LifecycleEvent state) {
        return untilState(state);
    }

    default Context context() {
        return getContext();
    }

    /** Callers' other name for find(Class) (RuleEditModel; BaseListItem has its own). */
    default Object findComponentOrNull(Class type) {
        // Returns null rather than an empty Optional when no component matches, and the raw Class
        // parameter gives an untyped result.
        return find(type);
    }

    /** Callers' other name for findFirst(Class) (MainActionConsumer). */
    default <T> Optional<T> optionalComponent(Class<T> type) {
        return findFirst(type);
    }
}
