package app.items;

import android.view.View;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;

/**
 * Chooses the child whose leading edge lies furthest along without passing the end limit.
 */
public final class MinEdgeChildChooser implements AdvancedLinearLayoutManager.ChildPicker {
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
        if (!this.reverse) {
            // Without reverse, the limit is fullSize minus paddingStart. For example, 1000 minus
            // 40 gives 960.
            fullSize -= paddingStart;
        }

        // A null view, or one whose edge lies past the limit, scores Float.NEGATIVE_INFINITY. Ties go to
        // view2.
        float bottom1 = view1 == null ? Float.NEGATIVE_INFINITY : vertical ? view1.getY() : view1.getX();
        float bottom2 = view2 == null ? Float.NEGATIVE_INFINITY : vertical ? view2.getY() : view2.getX();
        return (bottom1 > (float) fullSize ? Float.NEGATIVE_INFINITY : bottom1) > (bottom2 > (float) fullSize ? Float.NEGATIVE_INFINITY : bottom2) ? view1 : view2;
    }
}
