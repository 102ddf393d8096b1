/*
 * Reports which adapter positions count as visible in a list run by a LinearLayoutManager.
 * onScrollUpdate, and scroll events that pass the flag check, run updateVisibleItems. That method
 * walks laid-out views backward from the first visible position, collects positions in a set, and
 * maps each through MultiFunction kind 0 into a VisibleItem for onVisibleItemsChanged.
 */
package app.items;

import android.view.View;

import androidx.appcompat.widget.t0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotra.base.util.IntArrayUtils;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VisibleItemsTracker extends RecyclerView.OnScrollListener implements ScrollUpdateListener {

    public final LinearLayoutManager layoutManager;
    public final int orientation = 1;

    public static final class VisibleItem {
        public View view;
        public int position;
        // Y position of the view minus edgeBounds[1].
        public float offset;
    }

    // Only [0] and [1] are read, as the x and y limits.
    public float[] edgeBounds = new float[4];

    public VisibleItemsTracker(RecyclerView view) {
        // The list must use a LinearLayoutManager or a subclass; any other manager throws
        // ClassCastException.
        this.layoutManager = (LinearLayoutManager) view.getLayoutManager();
    }

    public boolean isItemVisible(int i) { throw null; }

    public void onVisibleItemsChanged(List<VisibleItem> list) { throw null; }

    @Override
    public final void onScrollUpdate(RecyclerView recyclerView) { updateVisibleItems(); }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        // Recomputes only when containsFlags matches orientation against flag 1; orientation is
        // final and set to 1.
        if (IntArrayUtils.containsFlags(new int[] {1}, this.orientation)) updateVisibleItems();
        IntArrayUtils.containsFlags(new int[] {2}, this.orientation);
    }

    public final void updateVisibleItems() {
        int lastVisible = this.layoutManager.findLastVisibleItemPosition();

        // Step back while the view lies past the edge bounds.
        int startVisible = this.layoutManager.findFirstVisibleItemPosition();
        View view = this.layoutManager.findViewByPosition(startVisible);
        while (view != null && (view.getX() > this.edgeBounds[0] || view.getY() > this.edgeBounds[1])) {
            startVisible--;
            view = this.layoutManager.findViewByPosition(startVisible);
        }

        // A HashSet drops duplicate positions and guarantees no order, so the list passed on need
        // not be in position order.
        Set<Integer> positionsSet = new HashSet();
        // Keeps walking back while the view's right and bottom edges are at or past 0, and stops
        // at the first position that has no laid-out view.
        while (view != null && view.getX() + (float) view.getWidth() >= 0.0F && view.getY() + (float) view.getHeight() >= 0.0F) {
            int position = startVisible;

            // Moves forward over consecutive positions that isItemVisible accepts, up to
            // lastVisible, so each run records only its furthest position.
            for (int next = startVisible + 1; this.isItemVisible(next) && next <= lastVisible; ++next) {
                position = next;
            }

            positionsSet.add(position);

            startVisible--;
            view = this.layoutManager.findViewByPosition(startVisible);
        }

        List<VisibleItem> list = (List) t0_2.i(3, positionsSet.stream()
                .map(new MultiFunction(0, this)))
                .collect(Collectors.toList());
        this.onVisibleItemsChanged(list);
    }
}
