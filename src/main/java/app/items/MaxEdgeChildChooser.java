/*
 * Compares two candidate children by their trailing edge, the bottom when vertical and the right
 * otherwise, and returns the one with the smaller edge among those at or past the limit; with
 * reverse set, the limit becomes 0.
 */
package app.items;

import android.view.View;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;

/**
 * Chooses the child whose trailing edge is nearest to, but not before, the start limit.
 */
public final class MaxEdgeChildChooser implements AdvancedLinearLayoutManager.ChildPicker {
    public final boolean reverse = false;

    @Override
    public final View pickChild(
            boolean vertical,
            int start,
            int paddingStart,
            int fullSize,
            View view1,
            View view2
    ) {
        float posTo = (float) start;
        if (this.reverse) {
            posTo = (float) 0;
        }

        float top1 = view1 == null ? 3.4028235E38f : vertical ?
                view1.getY() + (float) view1.getHeight() :
                view1.getX() + (float) view1.getWidth();
        float top2 = view2 == null ? 3.4028235E38f : vertical ?
                view2.getY() + (float) view2.getHeight() :
                view2.getX() + (float) view2.getWidth();
        // A null view, or an edge before posTo, scores Float.MAX_VALUE, and ties go to view2; with
        // limit 100 and edges 90 and 150, the 90 scores MAX_VALUE, so view2 wins.
        return (top1 < posTo ? 3.4028235E38f : top1) < (top2 < posTo ? 3.4028235E38f : top2) ? view1 : view2;
    }
}
