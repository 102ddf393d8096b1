package lifecycle;

import app.items.ScrollUpdateListener;
import app.ui.BindingListAdapter;

import java.util.function.Consumer;

/**
 * Merged-lambda holder: a java.util.function.Consumer bound to one captured value, one
 * behaviour per kind. Kind 3 (app.ui.ObservingAdapter) tells each ScrollUpdateListener row of
 * the observed list to recompute its state for the list's current scroll position.
 */
public final class LifecycleConsumer implements Consumer<Object> {
    public final int kind;
    public final Object value;

    public LifecycleConsumer(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 3:
            default:
                BindingListAdapter.ScrollObserver observer = (BindingListAdapter.ScrollObserver) this.value;
                ((ScrollUpdateListener) obj).onScrollUpdate(observer.adapter.recyclerView);
                return;
        }
    }
}
