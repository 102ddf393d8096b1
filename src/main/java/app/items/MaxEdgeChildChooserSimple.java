/*
 * Compares two candidate children by their leading edge, the top when vertical and the left
 * otherwise, and returns the one with the smallest edge at or past the start limit; with reverse
 * set, the limit moves to 0.
 */
package app.items;

import android.view.View;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;

/**
 * Chooses the child whose leading edge is nearest to, but not before, the start limit.
 */
public final class MaxEdgeChildChooserSimple implements AdvancedLinearLayoutManager.ChildPicker {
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

        float top1 = view1 == null ? 3.4028235E38f : vertical ? view1.getY() : view1.getX();
        float top2 = view2 == null ? 3.4028235E38f : vertical ? view2.getY() : view2.getX();
        // Null views and edges below the limit score Float.MAX_VALUE, and ties go to view2; with
        // limit 0, tops -20 and 40 pick view2, while tops 10 and 40 pick view1.
        return (top1 < posTo ? 3.4028235E38f : top1) < (top2 < posTo ? 3.4028235E38f : top2) ? view1 : view2;
    }
}
