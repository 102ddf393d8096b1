/*
 * A broadcast receiver whose onReceive does nothing with any intent delivered to it.
 */
package app.widget2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoOpReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
