package app.notifications;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Registered in the main process: the command closes every activity that is open there.
 */
public final class CommandReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        for (Activity activity : new ArrayList<>(ActivityTracker.activities)) {
            activity.finish();
        }
    }
}
