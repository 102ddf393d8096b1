package app.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Implemented by scroll listeners that can recompute their state without a scroll event.
 */
public interface ScrollUpdateListener {
    /**
     * Recomputes the listener's state for the current scroll position.
     */
    void onScrollUpdate(RecyclerView recyclerView);
}
