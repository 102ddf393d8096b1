/*
 * Builds RxJava transformers for a list item loader, with the behaviour chosen by type. Type 0
 * filters the stream through an ActionHandler bound to the loader, which must then be a
 * ConfigHolder. Any other type chains the transformers kept in the loader's pendingItems.
 */
package app.callback;

import app.ui.BindingListAdapter;

import java.util.ArrayList;

public final class CompositeTransformer implements io.reactivex.ObservableTransformer {

    public final int type;
    public final BindingListAdapter.BaseItemLoader target;

    public CompositeTransformer(BindingListAdapter.BaseItemLoader baseItemLoader,
            int i) {
        this.type = i;
        this.target = baseItemLoader;
    }

    @Override // io.reactivex.ObservableTransformer
    public final io.reactivex.ObservableSource apply(io.reactivex.Observable upstream) {
        switch (this.type) {
            case 0:
                ConfigHolder holder = (ConfigHolder) this.target;
                // getClass() on holder throws NullPointerException at once if holder is null.
                holder.getClass();
                ActionHandler handler = new ActionHandler(0, holder);
                upstream.getClass();
                return new io.reactivex.internal.operators.observable.ObservableFilter<>(upstream, handler);
            default:
                io.reactivex.Observable current = upstream;
                // Each transformer wraps the previous result, so list order is application order;
                // an empty list returns upstream unchanged.
                for (io.reactivex.ObservableTransformer transformer : (ArrayList<io.reactivex.ObservableTransformer>) this.target.pendingItems) {
                    current = current.compose(transformer);
                }
                return current;
        }
    }
}
