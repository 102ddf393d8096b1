package androidx.appcompat.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

/**
 * R8 API outline of the app (not AppCompat code): PendingIntent.send with options, API 23.
 */
public final class l_2 {
    public static void c(PendingIntent pendingIntent, Context context, Bundle options)
            throws PendingIntent.CanceledException {
        pendingIntent.send(context, 0, null, null, null, null, options);
    }
}
