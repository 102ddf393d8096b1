/*
 * Fires a notification's PendingIntent and reports through the returned Boolean whether anything
 * was opened. On API 23+ with extras it sends through l_2.c with the bundle; otherwise it calls
 * plain send, and any Throwable counts as a failed send. After a failed send, if removeOnFail is
 * set and the owning app is known, it launches that app for its user instead. The result is false
 * when the send fails and the launch also fails or is not allowed.
 */
package app.notify2;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.l_2;

import com.mirotra.base.util.AppLauncher;
import com.mirotra.base.util.BuildUtil;

import app.pkg.PackageUser;

public final class PendingIntentTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final PendingIntent intent;
    public final Bundle extras;
    public final PackageUser userApp;
    public final boolean removeOnFail;

    @Override
    public final Object invoke() {
        Context context = this.context;
        PendingIntent pendingIntent = this.intent;
        Bundle bundle = this.extras;
        boolean success = true;
        boolean sent = false;
        try {
            if (BuildUtil.isSdkAtLeast(23) && bundle != null) {
                l_2.c(pendingIntent, context, bundle);
            } else {
                pendingIntent.send();
            }
            // Reached only when sending returned without throwing.
            sent = true;
        } catch (Throwable th) {
        }
        if (!sent) {
            // fall back to launching the app itself
            if (this.removeOnFail && this.userApp != null) {
                boolean launched = false;
                try {
                    AppLauncher.launch(this.context, this.userApp.packageName, this.userApp.user, null);
                    launched = true;
                } catch (Throwable th) {
                }
                if (!launched) {
                    success = false;
                }
            } else {
                success = false;
            }
        }
        // Autoboxed to Boolean to satisfy Function0's Object return.
        return success;
    }

    public PendingIntentTask(PendingIntent intent2, Context context2, Bundle extras2, PackageUser userApp2, boolean removeOnFail2) {
        super(0);
        this.intent = intent2;
        this.context = context2;
        this.extras = extras2;
        this.removeOnFail = removeOnFail2;
        this.userApp = userApp2;
    }
}
