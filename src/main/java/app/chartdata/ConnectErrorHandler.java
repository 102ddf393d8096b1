/*
 * Error consumer for a failed connect on one history item. It reports the Throwable and takes the
 * item back out of the screen's selection set. It then notifies property 338 so the list redraws
 * without it, and shows a connect-failure toast.
 */
package app.chartdata;

import android.content.Context;

import com.mirotra.base.util.CrashReporter;
import com.mirotra.base.util.ToastUtils;
import com.mirotra.nq.R;

import app.view.BaseActivity;
import notification.history.NotificationHistoryItem;

public final class ConnectErrorHandler implements io.reactivex.functions.Consumer {
    public final RecyclerScreen mainPane;
    public final NotificationHistoryItem historyItem;
    public final Context context;

    public ConnectErrorHandler(RecyclerScreen mainPane, NotificationHistoryItem historyItem, BaseActivity baseActivity) {
        this.mainPane = mainPane;
        this.historyItem = historyItem;
        this.context = baseActivity;
    }

    @Override
    public final void accept(Object obj) {
        RecyclerScreen mainPane = this.mainPane;
        NotificationHistoryItem historyItem = this.historyItem;
        Context context = this.context;
        Throwable th = (Throwable) obj;
        CrashReporter.reportError(th);
        // Same removal and property 338 that the confirm dialog's type 0 performs, so a failed
        // connect leaves the selection as if it had been cancelled.
        mainPane.selectedItems.remove(historyItem);
        mainPane.notifyChange(338);
        ToastUtils.showToast(context, context.getString(R.string.toast_failure_connect));
    }
}
