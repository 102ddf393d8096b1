/*
 * A zero-argument function returning a Boolean: true when IceBox reports any work mode other than
 * MODE_NOT_AVAILABLE. IceboxPermissions wraps the shared INSTANCE in workModeLazy.
 */
package app.notify2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.icebox.sdk_client.StateReceiver;

import com.mirotra.icebox.sdk_client.IceBox;
import kotlin.jvm.internal.Lambda;
import app.util.common.CommonUtils;
import app.view.App;
import kotlin.jvm.functions.Function0;

public final class WorkModeCheck extends Lambda implements Function0 {

    public static final WorkModeCheck INSTANCE = new WorkModeCheck();

    public WorkModeCheck() {
        // An arity of 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean workModeOn;

        // Uses the static App.context, so no caller-supplied context is needed.
        Context context = App.context;
        workModeOn = IceBox.queryWorkMode(context) != IceBox.WorkMode.MODE_NOT_AVAILABLE;

        return workModeOn;
    }

}
