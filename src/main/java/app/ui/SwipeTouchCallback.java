/*
 * Handles sideways swipes of list rows for ItemTouchHelper, forwarding the swipe offset to the
 * row's item through DragCallbacks instead of moving the view; each row's item must implement that
 * interface. Two holder hash codes persist between calls: draggedHash marks the row whose swipe
 * start was reported, and previousHash marks the row whose swipe completed. clearView restores the
 * row's elevation and translation, resets draggedHash, and tells the item to stop dragging unless
 * that row was just swiped away.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.mirotra.nq.R;

import java.util.WeakHashMap;


public final class SwipeTouchCallback extends ItemTouchHelper.Callback {
    /**
     * -1 means no row.
     */
    public int draggedHash = -1;
    public int previousHash = -1;

    public interface DragCallbacks {
        int getAdapterPosition();

        void onDrag(float f);

        void onDragEnd();

        void onDragStarted();

        void setDragging(boolean dragging);
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.g_2
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Float) tag).floatValue();
            androidx.core.view.ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        draggedHash = -1;
        // A completed swipe is consumed here once: previousHash is reset, and the item keeps its
        // dragging state.
        if (previousHash == viewHolder.hashCode()) {
            previousHash = -1;
        } else {
            ((DragCallbacks) ((ItemViewHolder) viewHolder).item).setDragging(false);
        }
    }

    @Override // androidx.recyclerview.widget.ItemTouchHelper.g_2
    public final void onChildDraw(android.graphics.Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Only action state 1, ItemTouchHelper's swipe state, is handled. The default drawing is
        // not called, so the row view itself is never translated.
        if (actionState == 1) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            DragCallbacks dragCallbacks = (DragCallbacks) itemViewHolder.item;
            int hashCode = itemViewHolder.hashCode();
            // onDragStarted fires once per row, on the first frame the user is actively touching
            // it.
            if (draggedHash != hashCode) {
                if (isCurrentlyActive) {
                    draggedHash = hashCode;
                    dragCallbacks.onDragStarted();
                }

            }
            // Runs on every swipe frame, including the settling frames after release, with dX as
            // the current horizontal offset.
            dragCallbacks.onDragEnd();
            dragCallbacks.onDrag(dX);
            return;
        }
    }

    /*
     * The three methods every ItemTouchHelper.Callback needs; the decompiled class lost them. The
     * rows are swiped sideways (never dragged) and draw their own offset through onDrag (onChildDraw
     * above does not move the view), so a swipe that completes only marks its holder, which
     * clearView then leaves without a setDragging(false).
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions; rows swipe both toward start and toward end.
        return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        previousHash = viewHolder.hashCode();
    }
}
