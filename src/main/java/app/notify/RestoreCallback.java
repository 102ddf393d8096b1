/*
 * Callback for the result of restoring a notification. On success it removes the record from the
 * recent rules store and reposts the dismissed summary. When restoreAll is set it also expands the
 * status bar after a short delay. On failure it only shows a toast.
 */
package app.notify;

import notify.BaseNotifyService;
import kotlin.jvm.internal.Lambda;

import android.app.Service;

import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import java.util.concurrent.TimeUnit;

import app.events.EventTracker;
import app.events.RxUtils;

import app.notification5.NotificationRecord;

import kotlin.jvm.functions.Function1;

import app.notification.RecentRuleStore;

import app.notification4.NotificationUtils;

public final class RestoreCallback extends Lambda implements Function1 {
    public final NotificationRecord target;
    public final boolean restoreAll;
    public final BaseNotifyService context;

    public RestoreCallback(NotificationRecord notificationRecord, boolean z, BaseNotifyService service) {
        super(1);
        this.target = notificationRecord;
        this.restoreAll = z;
        this.context = service;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool) {
            NotificationRecord notificationRecord = this.target;
            // A null target skips the store update but still allows the restoreAll step.
            if (notificationRecord != null) {
                Service r0 = this.context;
                RecentRuleStore.INSTANCE.removeRecent(notificationRecord);
                NotificationUtils.postDismissedSummary(r0.getApplication());
            }
            if (this.restoreAll) {
                // Waits 300 ms on a timer, then runs ContextInitLambda to expand the status bar.
                // The subscription is scoped by EventTracker.defaultSingle.
                RxUtils.subscribe((com.uber.autodispose.MaybeSubscribeProxy) io.reactivex.Maybe.timer(300L, TimeUnit.MILLISECONDS).as(EventTracker.defaultSingle()), new ContextInitLambda(this.context));
            }
        } else {
            // Any false result, including a restore that failed, shows the failure toast and
            // nothing else.
            ToastUtils.showToast(this.context, R.string.toast_restore_notification_failure);
        }
        return kotlin.Unit.INSTANCE;
    }
}
