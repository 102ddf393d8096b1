/*
 * Wires ScrollBarFragment's RecyclerView when the binding delivers it, and also serves as an Rx
 * predicate. onViewAction stores the view, attaches the layout manager and adapter, and adds a
 * FadeScroller when a thumb exists. It then installs BlurTouchListener and RecyclerScrollListener,
 * which share one AtomicBoolean so that touch events and idle states coordinate. test picks, by
 * kind, either a tick-throttling rule or the owner's sortByPost flag.
 */
package app.chartdata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.binding.ViewActionListener;
import app.binding2.Observables;
import app.callback.ActivityDispatcher;
import app.items.FadeScroller;
import app.lifecycle.LifecycleEvent;

public final class RecyclerSetup implements ViewActionListener, io.reactivex.functions.Predicate {
    public final int kind;
    public final ScrollBarFragment context;

    public RecyclerSetup(int kind, ScrollBarFragment context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onViewAction(View view) {
        context.list = (RecyclerView) view;
        context.list.setLayoutManager(context.layoutManager);
        context.list.setAdapter(context.adapter);

        // Without a thumb no FadeScroller is built, and scrollCallback keeps whatever value it
        // already had.
        if (context.thumb != null && context.list != null) {
            context.scrollCallback = new FadeScroller(context.list, context.thumb, 20, new LayoutManagerFactory(context));
        }

        androidx.activity.b_2 onIdle = new androidx.activity.b_2(7, context);
        // Starts false; BlurTouchListener sets it on ACTION_UP or ACTION_SCROLL, and
        // RecyclerScrollListener clears it at idle.
        AtomicBoolean later = new AtomicBoolean(false);

        context.list.addOnItemTouchListener(new BlurTouchListener(context, later));
        context.list.addOnScrollListener(new RecyclerScrollListener(context, onIdle, later));

        // The subscription lasts until the Destroy event.
        // Each time the bar's rows finish loading (loading turns false) the shown hour is taken up.
        io.reactivex.internal.operators.observable.ObservableCreate changes = Observables.mapToList(context.adapter.loading);
        // ActivityDispatcher of kind 18 filters the loading changes before they reach onIdle.
        ActivityDispatcher filter = new ActivityDispatcher(18);
        ((com.uber.autodispose.ObservableSubscribeProxy) new io.reactivex.internal.operators.observable.ObservableFilter<>(changes, filter)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(context.untilState(LifecycleEvent.Destroy)))
                .subscribe(
                        v -> onIdle.run(),
                        new ListErrorConsumer(2)
                );
    }

    @Override
    public final boolean test(Object o) {
        switch (kind) {
            case 1:
                {
                    // Lets every third tick through unless the list is being touched.
                    Long index = (Long) o;
                    // While settling is false, ticks 0, 3 and 6 pass and ticks 1, 2, 4 and 5 are
                    // dropped; while settling is true, every tick passes.
                    return context.settling || index.longValue() % 3L == 0L;
                }
            default:
                // Any kind other than 1 ignores the value and passes items only while sortByPost
                // is true.
                return context.sortByPost;
        }
    }
}
