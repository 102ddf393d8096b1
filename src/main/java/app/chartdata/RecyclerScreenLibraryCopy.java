package app.chartdata;

/** Moved out of RecyclerScreen: R8's inlined copy of androidx.recyclerview.widget.ItemTouchHelper.attachToRecyclerView(RecyclerView); kept here, out of the build (README). */
final class RecyclerScreenLibraryCopy {
    void copy() {
        RecyclerView target = this.recyclerView;
        RecyclerView attached = itemTouchHelper.r;
        // The block is skipped when the helper is already on this list, so attaching to the same
        // list twice changes nothing.
        if (attached != target) {
            if (attached != null) {
                attached.removeItemDecoration(itemTouchHelper);
                itemTouchHelper.r.removeOnItemTouchListener(itemTouchHelper.z);
                itemTouchHelper.r.removeOnChildAttachStateChangeListener(itemTouchHelper);
                int size = itemTouchHelper.p.size();
                while (--size >= 0) {
                    androidx.recyclerview.widget.ItemTouchHelper.f recoverAnimation =
                            (androidx.recyclerview.widget.ItemTouchHelper.f) itemTouchHelper.p.get(0);
                    recoverAnimation.g.cancel();
                    itemTouchHelper.m.a(recoverAnimation.e);
                }
                // Pending recover animations and per-list gesture state are dropped, so nothing
                // still refers to the old list.
                itemTouchHelper.p.clear();
                itemTouchHelper.w = null;
                // A VelocityTracker must not be used after recycle(), so the field is nulled right
                // away.
                VelocityTracker velocityTracker = itemTouchHelper.t;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    itemTouchHelper.t = null;
                }
                androidx.recyclerview.widget.ItemTouchHelper.e_2 gestureCallback = itemTouchHelper.y;
                if (gestureCallback != null) {
                    gestureCallback.a = false;
                    itemTouchHelper.y = null;
                }
                if (itemTouchHelper.x != null) {
                    itemTouchHelper.x = null;
                }
            }
            // Swipe escape velocities and touch slop come from the new list's resources and
            // context, so they follow that list's display density.
            itemTouchHelper.r = target;
            if (target != null) {
                Resources resources = target.getResources();
                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                itemTouchHelper.r.addItemDecoration(itemTouchHelper);
                itemTouchHelper.r.addOnItemTouchListener(itemTouchHelper.z);
                itemTouchHelper.r.addOnChildAttachStateChangeListener(itemTouchHelper);
                itemTouchHelper.y = itemTouchHelper.new e_2();
                Context helperContext = itemTouchHelper.r.getContext();
                androidx.recyclerview.widget.ItemTouchHelper.e_2 gestureCallback = itemTouchHelper.y;
                itemTouchHelper.x = new y2.e_2(helperContext, gestureCallback);
            }
        }
    }
}
