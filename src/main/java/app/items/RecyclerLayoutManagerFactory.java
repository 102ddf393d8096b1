package app.items;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.Session;
import app.util.Lambda;

public final class RecyclerLayoutManagerFactory extends Lambda implements Session {
    public final RecyclerView recyclerView;

    public RecyclerLayoutManagerFactory(RecyclerView recyclerView) {
        super(0);
        this.recyclerView = recyclerView;
    }

    /**
     * Builds a new UnboundedLayoutManager from the RecyclerView's context on every call. Nothing
     * is cached.
     */
    @Override
    public final Object invoke() {
        Context appContext = this.recyclerView.getContext();
        return new UnboundedLayoutManager(appContext);
    }
}
