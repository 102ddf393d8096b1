/*
 * Base for items in a bound RecyclerView list: each item keeps its neighbours, its binding, its
 * attach state, its position and its owning adapter, and forwards component, binding and lifecycle
 * lookups to the ComponentHost given to it. Subclasses supply view type, layout id and span count,
 * and may override matchesItem and isStableId, which ItemDiffCallback uses to decide whether an
 * item changed. payloadChanges exposes the payload subject through hide(), so callers can
 * subscribe but cannot push into it.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewDataBinding;

import java.util.Optional;
import java.util.stream.Stream;

import app.lifecycle.BindableBase;
import app.lifecycle.ComponentHost;
import app.lifecycle.LayoutIdProvider;
import app.lifecycle.LifecycleEvent;

import app.model.ContentBinder;

import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableFilter;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

public abstract class BaseListItem extends BindableBase implements ComponentHost, LayoutIdProvider, items.Item {
    public final ComponentHost delegate;
    /**
     * Neighbour links. They are null at the ends of the list, and getPrevious and getNext turn
     * null into an empty Optional.
     */
    public BaseListItem next;
    public BaseListItem previous;
    public ViewDataBinding binding;
    public boolean attached = false;
    public PublishSubject<ViewDataBinding> bindingStates = PublishSubject.create();
    public PublishSubject<Object> payloadStates = PublishSubject.create();
    /**
     * -1 until the item is given a position.
     */
    public int position = -1;
    public BindingListAdapter owner;

    public BaseListItem(ComponentHost delegate) {
        this.delegate = delegate;
    }

    /**
     * Goes through findComponent and findFirst to the delegate, so a missing component gives null
     * here instead of an empty Optional.
     */
    @Override
    public final <T> T find(Class<T> cls) {
        return findComponent(cls).orElse(null);
    }

    @Override
    public final <T> Optional<T> findFirst(Class<T> cls) {
        return delegate.findComponent(cls);
    }

    @Override
    public final <T> Stream<T> findAll(Class<T> cls) {
        return delegate.findAll(cls);
    }

    @Override
    public final <T> AutoDisposeConverter<T> untilState(LifecycleEvent event) {
        return delegate.bindUntilEvent(event);
    }

    @Override
    public final Observable<LifecycleEvent> getLifecycleStates() {
        return delegate.getLifecycleStates();
    }

    public void onBind(ViewDataBinding viewDataBinding, int i, boolean z) {}

    public abstract int getSpanCount();

    @Override
    public final <B extends ViewDataBinding> B getBindingAs(Class<B> cls) {
        return delegate.getBindingAs(cls);
    }

    @Override
    public final Context getContext() {
        return t0_2.a(this);
    }

    @Override
    public final ViewDataBinding getBinding() {
        // Asks the delegate through findBinding and getBindingAs; the binding field on this item
        // is not read.
        return findBinding(ViewDataBinding.class);
    }

    @Override
    public final ContentBinder getLifecycleProvider() {
        return t0_2.b(this);
    }

    public final Observable payloadChanges() {
        return RxJavaPlugins.onAssembly(new ObservableHide<>(payloadStates));
    }

    /**
     * Returning true makes ItemDiffCallback also compare the item before this one before calling
     * the contents unchanged.
     */
    public boolean isStableId() {
        return false;
    }

    /**
     * By default defers to equals(), so subclasses that override neither method match only an
     * equal item.
     */
    public boolean matchesItem(BaseListItem item) {
        return equals(item);
    }

    @Override
    public final ObservableFilter untilDestroyView() {
        return t0_2.c(this, LifecycleEvent.DestroyView);
    }

    public abstract int getViewType();

    public final Optional<BaseListItem> getPrevious() {
        BaseListItem previous = this.previous;
        if (previous == null) {
            return Optional.empty();
        }
        return Optional.of(previous);
    }

    public final Optional<BaseListItem> getNext() {
        BaseListItem next = this.next;
        if (next == null) {
            return Optional.empty();
        }
        return Optional.of(next);
    }

    @Override
    public abstract int getLayoutId();

    /**
     * The names the items' own code uses for the ComponentHost lookups above.
     */
    public final Object findComponentOrNull(Class cls) {
        return find(cls);
    }

    public final <T> Optional<T> findComponent(Class<T> cls) {
        return findFirst(cls);
    }

    public final <T> Stream<T> streamComponents(Class<T> cls) {
        return findAll(cls);
    }

    public final <T> AutoDisposeConverter<T> bindUntilEvent(LifecycleEvent event) {
        return untilState(event);
    }

    public final <B extends ViewDataBinding> B findBinding(Class<B> cls) {
        return getBindingAs(cls);
    }

    public final ContentBinder getContentBinder() {
        return getLifecycleProvider();
    }
}
