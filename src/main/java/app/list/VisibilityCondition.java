package app.list;

import android.view.View;

import app.items.MaxEdgeChildChooserSimple;

import com.mirotra.base.util.recyclerView.AdvancedLinearLayoutManager;

/**
 * Picks the first child whose leading edge is at or past the list's start padding (the first
 * fully visible row), as app.items.MaxEdgeChildChooserSimple does; app.lifecycle.ActionConsumer
 * kind 5 hands it to AdvancedLinearLayoutManager.findFirstVisiblePosition.
 */
public final class VisibilityCondition implements AdvancedLinearLayoutManager.ChildPicker {
    private final MaxEdgeChildChooserSimple chooser = new MaxEdgeChildChooserSimple();

    @Override
    public View pickChild(boolean vertical, int paddingStart, int paddingEnd, int size, View child, View chosen) {
        return chooser.pickChild(vertical, paddingStart, paddingEnd, size, child, chosen);
    }
}
