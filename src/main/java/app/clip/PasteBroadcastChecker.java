package app.clip;

import android.content.Context;
import android.content.Intent;

/**
 * Whether some installed app receives the "broadcast_auto_paste" broadcast that asks it to paste
 * a copied captcha (ActionHandlerActivity sends it only then; the SMS captcha settings show the
 * auto-paste entry as available only then).
 */
public final class PasteBroadcastChecker {
    public static final String ACTION = "broadcast_auto_paste";

    private PasteBroadcastChecker() {
    }

    public static boolean isEnabled(Context context) {
        return !context.getPackageManager().queryBroadcastReceivers(new Intent(ACTION), 0).isEmpty();
    }
}
