/*
 * Supplies a new smooth scroller on each invoke, built from the captured RecyclerView's current
 * context; the 0 passed to Lambda is the arity and matches the empty parameter list of invoke.
 */
package app.items;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecyclerLayoutManagerFactory extends Lambda implements Function0 {
    public final RecyclerView recyclerView;

    public RecyclerLayoutManagerFactory(RecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke() {
        Context appContext = this.recyclerView.getContext();
        return new UnboundedLayoutManager(appContext);
    }
}
