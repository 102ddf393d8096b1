package notification.history;

import android.app.Activity;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.appcompat.widget.t0_2;
import androidx.databinding.w_2;

import androidrx.AndroidSchedulers;
import app.binding.ActionDispatcher;
import bound.BoundQuery;
import cache.KeyedCache;
import chartdata.ErrorConsumer;
import app.chartdata.MuteStatusPage;
import app.chartdata.NotificationFilterViewModel;
import app.chartdata.SearchPresenter;
import com.mirotra.base.util.IntentLauncher;
import com.mirotra.base.util.UserHandles;
import lifecycle.HostConsumer;
import app.lifecycle.LifecycleEvent;
import notifications.NotificationCache;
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
                // Only when no live notification is attached: fetches it by key and post time and
                // refreshes menu state.
                if (item.statusBarNotification == null) {
                    KeyedCache<String, StatusBarNotification> activeCache = NotificationCache.activeCache;
                    Activity activity = t0_2.a(item);
                    NotificationRecord record = item.notification;
                    ((BoundQuery) NotificationCache.queryNotification(activity, record.key, record.postTime)
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindTo(item.bindUntilEvent(LifecycleEvent.DestroyView)))
                            .subscribe(new ActionDispatcher(17, item), new ErrorConsumer(9));
                    // Requires both the item's user to be the current user and the settings intent
                    // to be resolvable.
                    item.dismissed = UserHandles.isCurrentUser(t0_2.a(item), item.getCategory().user)
                            && IntentLauncher.canResolveActivity(t0_2.a(item), new Intent(NotificationHistoryItem.ACTION_APP_NOTIFICATION_SETTINGS));
                    item.notifyPropertyChanged(314);
                }

                w_2 bindingModel = item.getBindingModel();
                if (bindingModel != null) {
                    // Inflates the stub only when a() is false, so repeated long presses do not
                    // inflate it again.
                    if (!bindingModel.a()) {
                        bindingModel.a.inflate();
                    }
                    item.getComponent(MuteStatusPage.class).ifPresent(new HostConsumer(12, item));
                    // Consumes the long press only when a binding model exists. Otherwise the
                    // event continues to other handlers.
                    z10 = true;
                }
                return z10;
            }
            default: {
                NotificationHistoryItem item2 = this.target;
                SearchPresenter presenter = (SearchPresenter) item2.getComponent(SearchPresenter.class).orElse(null);
                NotificationFilterViewModel filterModel = (NotificationFilterViewModel) item2.getComponent(NotificationFilterViewModel.class).orElse(null);
                // Both components must be present, otherwise the long press is not consumed.
                if (presenter != null && filterModel != null) {
                    filterModel.showFor(item2.getCategory());
                    z10 = true;
                }
                return z10;
            }
        }
    }
}
