/*
 * Base for full-width header rows. The constructor ties visibleFlag to the adapter state through
 * ThresholdCheck kind 1. It then obtains the RecyclerView, either directly or as the first value
 * from the adapter's subject, and passes it to ActionConsumer kind 15 until destroy. Subclasses
 * supply the layout and shouldShow; ItemScrollListener writes scrollY.
 */
package notification.history;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DrawableHelper;
import app.listeners.ActionConsumer;
import app.listeners.ErrorConsumer;
import app.lifecycle.LifecycleEvent;
import app.notification.ThresholdCheck;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;

public abstract class ParallaxEffectItem extends BaseListItem {

    public final androidx.databinding.ObservableBoolean visibleFlag = new androidx.databinding.ObservableBoolean(true);

    public float scrollY;

    public ParallaxEffectItem(BindingListAdapter adapter) {
        super(adapter);
        DrawableHelper.bindVisible( adapter.state, visibleFlag, new ThresholdCheck(1) );
        RecyclerView recyclerView = adapter.recyclerView;
        io.reactivex.Single source;
        // When no RecyclerView is attached yet, firstOrError waits for the subject's first
        // emission. If the subject completes empty, the error goes to ErrorConsumer kind 21.
        if (recyclerView != null) {
            source = io.reactivex.Single.just(recyclerView);
        } else {
            io.reactivex.subjects.PublishSubject subject = adapter.recyclerViewSubject;
            source = subject.hide().firstOrError();
        }
        ((com.uber.autodispose.SingleSubscribeProxy) source.as(bindUntilEvent(LifecycleEvent.Destroy))).subscribe(
                new ActionConsumer( 15, this),
                new ErrorConsumer(21)
        );
    }

    @Override
    public final boolean matchesItem(BaseListItem other) {
        // Rows match when they use the same layout, so two instances of one subclass count as the
        // same content.
        return this.getSpanCount() == other.getSpanCount();
    }

    @Override
    public final int getViewType() {
        // Every parallax row shares view type 0.
        return 0;
    }

    public abstract boolean shouldShow();

    @Override
    public final int getLayoutId() {
        return 370;
    }
}
