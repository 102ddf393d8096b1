/*
 * Adapter for the notification page. Its source stream is built from RemovedKeyTracker's dismissed
 * keys: mapped by ActivityDispatcher kind 7, filtered by CallbackDispatcher kind 14 and mapped by
 * ConfigDispatcher kind 8. The fetcher then wraps each resulting item in a NotificationItem row.
 */
package app.picker;

import app.callback.ActivityDispatcher;
import app.callback.CallbackDispatcher;
import app.callback.LayoutTransformer;
import app.callback.RxTransformer;
import app.ui.BaseListItem;
import app.ui.BindingListAdapter;
import app.notification5.NotificationRecord;
import app.notification.RemovedKeyTracker;

import com.mirotra.base.util.ConfigDispatcher;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import io.reactivex.internal.operators.observable.ObservableMap;

public final class NotificationSection
    extends BindingListAdapter {
  public static final int DEFAULT_MODE = 0;

  public NotificationSection(NotificationPage page) {
    super(page);
  }

  @Override
  public final ObservableTransformer<Object, List<BaseListItem>> createItemsStream() {
    // The instance initializer registers RxTransformer and LayoutTransformer kind 1 on the fetcher
    // as it is built. fetchItem casts every source item to NotificationRecord, so the source
    // stream must emit records.
    return new BillingCallback() {
      {
        this.addListener(
            new RxTransformer(this, 1));
        this.addListener(
            new LayoutTransformer(this, 1));
      }

      @Override
      public final BaseListItem fetchItem(Object item) {
        return new NotificationItem(
            NotificationSection.this, (NotificationRecord) item);
      }
    };
  }

  @Override
  public final Observable<Object> createItemsSource() {
    // fromIterable reads dismissedKeys when the stream is subscribed, not here, so each
    // subscription sees the set as it is at that moment.
    ObservableMap mapped =
        new ObservableMap<>(
            Observable.fromIterable(RemovedKeyTracker.INSTANCE.dismissedKeys),
            new ActivityDispatcher(7));
    io.reactivex.internal.operators.observable.ObservableFilter filtered =
        new io.reactivex.internal.operators.observable.ObservableFilter<>(mapped, new CallbackDispatcher(14));
    ObservableMap result =
        new ObservableMap<>(filtered, new ConfigDispatcher(8));
    return result;
  }

  /**
   * The section's row fetcher (RxTransformer and LayoutTransformer kind 1 read it under this
   * name): {@code outer} is the section, which the header rows belong to.
   */
  public abstract class BillingCallback extends BindingListAdapter.ItemFetcher {
    public final NotificationSection outer = NotificationSection.this;

    public BillingCallback() {
      super(NotificationSection.this);
    }
  }
}
