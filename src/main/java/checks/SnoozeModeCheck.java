package checks;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * NotificationSnoozer's check of the snooze duration: true gives 3-minute snoozes, false the
 * 27-day ones (an error counts as false, FallbackFunction(6)); the result is cached for a minute.
 * What the app checked is not visible in the decompiled code. With the plainest
 * reading (?): short snoozes in a debuggable build (so a snoozed notification comes back while it
 * is being tried out), long ones otherwise.
 */
public final class SnoozeModeCheck implements SingleOnSubscribe<Boolean> {
    public final Context context;

    public SnoozeModeCheck(Context context) {
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        ApplicationInfo info = context.getApplicationInfo();
        emitter.onSuccess((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}
