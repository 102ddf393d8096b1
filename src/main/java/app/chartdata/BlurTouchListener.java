/*
 * Item touch listener for ScrollBarFragment's list that records touch state without consuming any
 * event.
 */
package app.chartdata;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.RecyclerTouchAdapter;

public final class BlurTouchListener extends RecyclerTouchAdapter {
    public final ScrollBarFragment owner;
    public final AtomicBoolean touched;

    public BlurTouchListener(ScrollBarFragment owner, AtomicBoolean touched) {
        this.owner = owner;
        this.touched = touched;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // ACTION_UP and ACTION_SCROLL raise the flag that is shared with RecyclerScrollListener,
        // which clears it once scrolling goes idle.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_SCROLL:
                touched.set(true);
                break;
        }

        // Every intercepted event marks the owner as settling and notifies binding property 149;
        // while settling is true, RecyclerSetup.test lets every tick through.
        owner.settling = true;
        owner.notifyPropertyChanged(149);

        // Returning false leaves each event to the RecyclerView and its children.
        return false;
    }
}
