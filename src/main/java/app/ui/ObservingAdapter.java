/*
 * Folds list change callbacks into one dirty flag and, when the batch is dispatched, passes the
 * RecyclerView's child views through a stream that casts its results to ScrollUpdateListener and
 * hands each to a consumer holding the observer. Every change method is overridden, so the wrapped
 * no-op callback receives nothing. dispatchLastEvent casts this to
 * BindingListAdapter.ScrollObserver, so it works only on that subclass.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListUpdateCallback;

import app.callback.ValueFunction;

import com.mirotra.base.util.OptionalUtil;

import app.items.ScrollUpdateListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.LifecycleConsumer;

public abstract class ObservingAdapter extends androidx.recyclerview.widget.BatchingListUpdateCallback {
    public final AtomicBoolean dirty;

    public ObservingAdapter() {
        // The wrapped callback does nothing; the overrides below take every change instead.
        super(new ListUpdateCallback() {
            @Override // androidx.recyclerview.widget.w_2
            public final void onInserted(int i, int positionStart) {
            }

            @Override // androidx.recyclerview.widget.w_2
            public final void onRemoved(int i, int positionStart) {
            }

            @Override // androidx.recyclerview.widget.w_2
            public final void onMoved(int i, int positionStart) {
            }

            @Override // androidx.recyclerview.widget.w_2
            public final void onChanged(int i, int count, Object obj) {
            }
        });
        dirty = new AtomicBoolean(false);
    }

    @Override // androidx.recyclerview.widget.w_2
    public final void onInserted(int i, int count) {
        // Each change callback only sets the flag, so a burst of changes leads to one notification
        // in dispatchLastEvent().
        dirty.set(true);
    }

    @Override // androidx.recyclerview.widget.w_2
    public final void onRemoved(int i, int count) {
        dirty.set(true);
    }

    @Override // androidx.recyclerview.widget.w_2
    public final void onMoved(int i, int count) {
        dirty.set(true);
    }
    @Override // androidx.recyclerview.widget.w_2
    public final void onChanged(int i, int count, Object obj) {
        dirty.set(true);
    }
    @Override
    public final void dispatchLastEvent() {
        // Runs once per batch of changes, then informs the scroll listeners among the list's views.
        if (dirty.getAndSet(false)) {
            BindingListAdapter.ScrollObserver scrollObserver = (BindingListAdapter.ScrollObserver) this;
            RecyclerView recyclerView = scrollObserver.adapter.recyclerView;
            // Without an attached RecyclerView the flag is still cleared, so these changes are not
            // reported later.
            if (recyclerView != null) {
                OptionalUtil.streamOf((List) BindingListAdapter.ViewLookup.children(recyclerView))
                        .flatMap(new ValueFunction(2))
                        .filter(new FilterPredicate(0, ScrollUpdateListener.class))
                        .map(new CastFunction(ScrollUpdateListener.class, 0))
                        .forEach(new LifecycleConsumer(3, scrollObserver));
            }
        }
    }
}
