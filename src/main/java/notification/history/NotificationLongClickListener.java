/*
 * Long-click handler for a history row, chosen by mode. Mode 0 fetches the live notification when
 * the row has none, sets the row's dismissed flag and notifies its binding. It then inflates the
 * expanded card stub and hands the row to a MuteStatusPage if the host has one. Any other mode
 * opens the category filter when both a search presenter and a filter view model exist. The return
 * value tells Android whether the long press was consumed.
 */
package notification.history;

import android.app.Activity;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.ViewStubProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.uber.autodispose.MaybeSubscribeProxy;
import androidx.collection.LruCache;
import app.listeners.ErrorConsumer;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.SearchPresenter;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.UserHandles;
import app.lifecycle.ActionConsumer2;
import app.lifecycle.LifecycleEvent;
import app.notification.NotificationCache;
import app.notification5.NotificationRecord;

public final class NotificationLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final NotificationHistoryItem target;

    public NotificationLongClickListener(NotificationHistoryItem notificationHistoryItem, int i) {
        this.mode = i;
        this.target = notificationHistoryItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z10 = false;
        switch (this.mode) {
            case 0: {
                NotificationHistoryItem item = this.target;
                // Only rows without a live StatusBarNotification query the cache, by key and post
                // time. The result is attached later on the main thread, and the subscription ends
                // at DestroyView.
                if (item.statusBarNotification == null) {
                    LruCache<String, StatusBarNotification> activeCache = NotificationCache.activeCache;
                    Activity activity = t0_2.a(item);
                    NotificationRecord record = item.notification;
                    ((MaybeSubscribeProxy) NotificationCache.queryNotification(activity, record.key, record.postTime)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(item.bindUntilEvent(LifecycleEvent.DestroyView)))
                            .subscribe(v -> item.attachNotification((StatusBarNotification) v), new ErrorConsumer(9));
                    // dismissed is set at once, before the query returns. It is true only for the
                    // current user's notifications, and only when an app-notification-settings
                    // activity can be resolved.
                    item.dismissed = UserHandles.isCurrentUser(t0_2.a(item), item.getCategory().user)
                            && IntentLauncher.canResolveActivity(t0_2.a(item), new Intent(NotificationHistoryItem.ACTION_APP_NOTIFICATION_SETTINGS));
                    item.notifyPropertyChanged(314);
                }

                ViewStubProxy bindingModel = item.getBindingModel();
                // The long press counts as consumed only when the row has an expanded card stub;
                // otherwise false is returned.
                if (bindingModel != null) {
                    // The stub is inflated at most once, and later long presses reuse the inflated
                    // view.
                    if (!bindingModel.isInflated()) {
                        bindingModel.getViewStub().inflate();
                    }
                    item.getComponent(MuteStatusPage.class).ifPresent(new ActionConsumer2(12, item));
                    z10 = true;
                }
                return z10;
            }
            default: {
                NotificationHistoryItem item2 = this.target;
                SearchPresenter presenter = (SearchPresenter) item2.getComponent(SearchPresenter.class).orElse(null);
                NotificationFilterViewModel filterModel = (NotificationFilterViewModel) item2.getComponent(NotificationFilterViewModel.class).orElse(null);
                // The presenter is only checked for presence; the filter opens for the row's
                // category.
                if (presenter != null && filterModel != null) {
                    filterModel.showFor(item2.getCategory());
                    z10 = true;
                }
                return z10;
            }
        }
    }
}
