package helpers;

import app.notify2.NotificationActionHandler;

import com.mirotra.base.util.SafeRunner;

import org.json.JSONException;

/**
 * Callers' other name for app.notify2.NotificationActionHandler (the merged holder;
 * NotificationDebugger builds kind 3: the app name is copied to the "{app}" key).
 * as a delegate.
 */
public final class JsonFieldTask implements SafeRunner.ThrowingRunnable {
    public final NotificationActionHandler target;

    public JsonFieldTask(int kind, Object first, Object second) {
        this.target = new NotificationActionHandler(kind, first, second);
    }

    @Override
    public final void run() throws JSONException {
        target.run();
    }
}
