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

import operators.HiddenStream;
import operators.Transformer;

import plugins.StreamPlugins;

import reactive.EventStream;
import reactive.LifecycleTransformer;

import rx.RxUtils;

import subjects.EventSubject;

/**
 * List item linked to its neighbours through previous and next. Component lookup, bindings and
 * lifecycle all go to the host given at construction.
 */
public abstract class BaseListItem extends BindableBase implements ComponentHost, LayoutIdProvider {
    public final ComponentHost delegate;
    public BaseListItem next;
    public BaseListItem previous;
    public ViewDataBinding binding;
    public boolean attached = false;
    public EventSubject<ViewDataBinding> bindingStates = new EventSubject<>();
    public EventSubject<Object> payloadStates = new EventSubject<>();
    /**
     * Stays -1 until the item has a place in a list.
     */
    public int position = -1;
    public BindingListAdapter owner;

    public BaseListItem(ComponentHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object findComponentOrNull(Class cls) {
        // Null when the host has no such component.
        return findComponent(cls).orElse(null);
    }

    @Override
    public final <T> Optional<T> findComponent(Class<T> cls) {
        return delegate.findComponent(cls);
    }

    @Override
    public final <T> Stream<T> streamComponents(Class<T> cls) {
        return delegate.streamComponents(cls);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return delegate.bindUntilEvent(event);
    }

    @Override
    public final RxUtils<LifecycleEvent> lifecycle() {
        return delegate.lifecycle();
    }

    public void onBind(ViewDataBinding viewDataBinding, int i, boolean z) {}

    public abstract int getSpanCount();

    @Override
    public final <B extends ViewDataBinding> B findBinding(Class<B> cls) {
        return delegate.findBinding(cls);
    }

    @Override
    public final Context getContext() {
        return t0_2.a(this);
    }

    @Override
    public final ViewDataBinding getBinding() {
        return findBinding(ViewDataBinding.class);
    }

    @Override
    public final ContentBinder getContentBinder() {
        return t0_2.b(this);
    }

    public final EventStream payloadChanges() {
        return StreamPlugins.wrap(new HiddenStream<>(payloadStates));
    }

    /**
     * When true, ItemDiffCallback also requires the preceding item to match.
     */
    public boolean isStableId() {
        return false;
    }

    /**
     * By default only an equal item counts as the same item; subclasses may widen this.
     */
    public boolean matchesItem(BaseListItem item) {
        return equals(item);
    }

    @Override
    public final Transformer bindUntilDestroyView() {
        return t0_2.c(this, LifecycleEvent.DestroyView);
    }

    public abstract int getViewType();

    /**
     * Empty at the start of the chain; getNext is empty at the end.
     */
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
}
