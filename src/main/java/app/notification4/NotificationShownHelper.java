/*
 * Marks notifications as shown by key from whichever process the caller is in. Below API 23 it
 * does nothing. In the secondary process it calls the listener instance directly. Otherwise it
 * sends a SetShownAction through CrossProcess to a content URI and subscribes with IgnoreResult,
 * so the reply is discarded.
 */
package app.notification4;

import android.service.notification.NotificationListenerService;

import app.core.CoreUtils;
import app.events.EventTracker;
import app.events.RxUtils;
import app.notify.NotificationListener;
import app.codec.AppUtils;
import app.view.BaseActivity;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.shuttle.CrossProcess;

public final class NotificationShownHelper {
    public static void setNotificationsShown(BaseActivity baseActivity, String... strArr) {
        if (BuildUtil.isSdkBelow(23)) {
            return;
        }
        if (AppUtils.isSecondaryProcess()) {
            NotificationListenerService notificationListener = NotificationListener.instance;
            // With no listener instance there is nothing to update, so the call is dropped.
            if (notificationListener == null) {
                return;
            }
            try {
                notificationListener.setNotificationsShown(strArr);
            } catch (Throwable th) {
                // Any throwable from the service call is reported and not passed back to the
                // caller.
                CoreUtils.reportThrowable(th);
            }
        } else {
            // The action object carries the keys across; on the receiving side it looks up the
            // listener itself.
            com.uber.autodispose.SingleSubscribeProxy request = (com.uber.autodispose.SingleSubscribeProxy) CrossProcess.on("content://com.mirotra.np.S").with(baseActivity).call(new SetShownAction(strArr)).as(EventTracker.defaultSingle());
            RxUtils.subscribe(request, IgnoreResult.INSTANCE);
        }
    }
}
