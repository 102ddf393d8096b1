/*
 * Serves ScrollBarFragment in two roles. As a view-action listener it stores the bound thumb image
 * and, when both the thumb and the list exist, gives the fragment a FadeScroller. As an RxJava
 * predicate it filters by kind: kind 1 passes ScrollTag values only while the fragment sorts by
 * post time, and any other kind passes Long values only once the fragment is more than three
 * seconds old.
 */
package app.chartdata;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewActionListener;
import app.items.FadeScroller;

public final class TargetBinder
    implements ViewActionListener, io.reactivex.functions.Predicate {
    public final int kind;
    public final ScrollBarFragment owner;

    public TargetBinder(int i, ScrollBarFragment scrollBarFragment) {
        this.kind = i;
        this.owner = scrollBarFragment;
    }

    @Override
    public final void onViewAction(View view) {
        ScrollBarFragment scrollBar = this.owner;
        ImageView thumb = (ImageView) view;
        scrollBar.thumb = thumb;
        // The thumb is stored even when null. The scroller is replaced only when both views exist;
        // otherwise scrollCallback keeps its previous value.
        if (thumb != null) {
            RecyclerView recyclerView = scrollBar.list;
            if (recyclerView != null) {
                FadeScroller fadeScroller = new FadeScroller(recyclerView, thumb,
                        20,
                        new LayoutManagerFactory(
                                scrollBar));
                scrollBar.scrollCallback = fadeScroller;
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                ScrollBarFragment scrollToNotificationFragment = this.owner;
                RecyclerScreen.ScrollTag tag = (RecyclerScreen.ScrollTag) obj;
                return scrollToNotificationFragment.sortByPost;
            default:
                ScrollBarFragment scrollToNotificationFragment2 = this.owner;
                Long l = (Long) obj;
                long currentTimeMillis = System.currentTimeMillis();
                long j = scrollToNotificationFragment2.createdAt;
                final long threeSeconds = 3000L;
                // The test needs strictly more than 3000 ms since createdAt: with createdAt 10000,
                // a test at 13000 gives false and one at 13001 gives true.
                return currentTimeMillis - j > threeSeconds;
        }
    }
}
