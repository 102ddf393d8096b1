/*
 * Scroll listener on ScrollBarFragment's list that runs onIdle on every scroll step and tracks
 * when scrolling comes to rest.
 */
package app.chartdata;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.listeners.ScreenConsumer;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollBarFragment owner;
    public final Runnable onIdle;
    public final AtomicBoolean pending;

    public RecyclerScrollListener(ScrollBarFragment owner, androidx.activity.b_2 onIdle, AtomicBoolean pending) {
        this.owner = owner;
        this.onIdle = onIdle;
        this.pending = pending;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Property 298 is notified on every state change, whether or not the list is idle.
        owner.notifyPropertyChanged(298);
        // 0 is the idle scroll state.
        if (i == 0) {
            owner.settling = false;
            owner.notifyPropertyChanged(149);
        }
        // getAndSet(false) clears the flag that BlurTouchListener raised, so the RecyclerScreen
        // consumer runs once for each time the flag is raised, not on every idle state.
        if (i == 0 && pending.getAndSet(false)) {
            owner.findFirst(RecyclerScreen.class)
                    .ifPresent(new ScreenConsumer(11, this));
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onIdle.run();
    }
}
