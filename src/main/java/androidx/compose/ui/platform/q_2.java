package androidx.compose.ui.platform;

import android.view.View;

import app.chartdata.RecyclerScreen;
import app.notification.NotificationTracker;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;

import notification.history.NotificationHistoryItem;

/**
 * R8 merged-lambda holder: Runnables of the app, one per kind, moved out of their callers. Not
 * Compose code despite the package.
 */
public final class q_2 implements Runnable {
    public final int kind;
    public final Object target;

    public q_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                // Follows the history adapter: the number of rows (property 151, which decides
                // whether the empty text may show).
                RecyclerScreen screen = (RecyclerScreen) this.target;
                screen.pendingCount = screen.adapter.getItemCount();
                return;
            }
            case 8: {
                // The undo window of the "deleted" snack bar has passed: the record leaves the
                // stored history for good, and the cached history list is dropped.
                NotificationHistoryItem item = (NotificationHistoryItem) this.target;
                String key = item.notification.key;
                NotificationTracker tracker = NotificationTracker.INSTANCE;
                tracker.primaryStore.removeKey(key);
                tracker.secondaryStore.removeKey(key);
                CacheFunctionUtil.clear(R.id.func_nh_provider);
                return;
            }
            default:
                // Kind 5: the posted focus request.
                ((View) this.target).requestFocus();
                return;
        }
    }
}
