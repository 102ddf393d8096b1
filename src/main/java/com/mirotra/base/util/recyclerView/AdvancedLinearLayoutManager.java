/*
 * LinearLayoutManager that finds the first and last visible items by scanning the attached
 * RecyclerView's children with a ChildPicker, and estimates the vertical scroll offset from item
 * heights recorded after each layout. onAttachedToWindow must run before the find methods, which
 * read the stored RecyclerView and return -1 without it. onLayoutCompleted fills the height map
 * that computeVerticalScrollOffset later sums, so the offset counts only items laid out at least
 * once.
 */
package com.mirotra.base.util.recyclerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.items.MaxEdgeChildChooser;
import app.items.MinEdgeChildChooser;

import com.mirotra.base.util.CrashReporter;

import java.util.HashMap;
import java.util.HashSet;

public class AdvancedLinearLayoutManager extends LinearLayoutManager {
    @SuppressLint("UseSparseArrays")
    public HashMap viewPositions;
    public RecyclerView recyclerView;

    public AdvancedLinearLayoutManager() {
        // No context is passed to the superclass; each constructor has to create the map itself.
        super(null);
        viewPositions = new HashMap();
    }

    public AdvancedLinearLayoutManager(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        viewPositions = new HashMap();
    }

    @Override
    public final int findFirstVisibleItemPosition() {
        // Both find methods replace the superclass lookup and differ only in the chooser handed to
        // findEdgePosition.
        return findEdgePosition(new MaxEdgeChildChooser());
    }

    @Override
    public final int findLastVisibleItemPosition() {
        return findEdgePosition(new MinEdgeChildChooser());
    }

    @Override
    public final void onAttachedToWindow(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromWindow(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException from the superclass layout is caught and not rethrown, so
        // that layout pass ends early without crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            HashSet hashSet = CrashReporter.listeners;
        }
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        View childAt;
        for (int i = 0; i < getChildCount(); i++) {
            childAt = getChildAt(i);
            if (childAt != null) {
                viewPositions.put(getPosition(childAt), getDecoratedMeasuredHeight(childAt));
            }
        }
    }

    /**
     * Folds every child of the RecyclerView through the picker. Each call gets the orientation
     * flag, start and end padding, the view's size on that axis, the child and the choice so far,
     * starting from null. Returns -1 when detached or when nothing was chosen; otherwise it
     * returns the chosen view's adapter position.
     */
    public final int findEdgePosition(ChildPicker picker) {
        View view = recyclerView;
        if (view == null) {
            return -1;
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL; horizontal lists use the width and the
        // start and end padding instead.
        boolean y = 1 == getOrientation();
        int height = y ? view.getHeight() : view.getWidth();
        View view2 = recyclerView;
        int t = y ? view2.getPaddingTop() : view2.getPaddingStart();
        View parentView = recyclerView;
        int s = y ? parentView.getPaddingBottom() : parentView.getPaddingEnd();
        View view3 = null;
        for(int i = 0; i < recyclerView.getChildCount(); ++i) {
            view3 = picker.pickChild(y, t, s, height, recyclerView.getChildAt(i), view3);
        }

        if (view3 == null) {
            return -1;
        }
        int pos = getPosition(view3);
        return pos;
    }

    @Override
    public final int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int firstItemPosition = findFirstVisibleItemPosition();
        View firstItemView = findViewByPosition(firstItemPosition);
        // Falls back to the superclass estimate when the first position has no attached view.
        if (firstItemView == null) {
            return super.computeVerticalScrollOffset(state);
        }
        // How far the first visible item sits above the top, including its top decoration; a top
        // of -30 with no decoration gives 30.
        int offsetY = -(firstItemView.getTop() - getTopDecorationHeight(firstItemView));
        // Adds the recorded heights of every earlier position, counting any position never laid
        // out as 0; with heights 100 and 120 for positions 0 and 1 and first visible position 2,
        // the offset becomes 30 + 220 = 250 before padding.
        for (int i = 0; i < firstItemPosition; i++) {
            Integer publicMethod = (Integer) viewPositions.get(i);
            offsetY += publicMethod != null ? publicMethod.intValue() : 0;
        }
        return getPaddingTop() + offsetY;
    }

    /**
     * Strategy for findEdgePosition: it receives the running choice and returns the child to keep
     * so far.
     */
    public interface ChildPicker {

        View pickChild(boolean vertical, int paddingStart, int paddingEnd, int size, View child, View chosen);
    }
    /** The name app.lifecycle.ActionConsumer gives findEdgePosition. */
    public final int findFirstVisiblePosition(ChildPicker picker) {
        return findEdgePosition(picker);
    }
}
