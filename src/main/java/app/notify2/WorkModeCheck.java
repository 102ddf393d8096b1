package app.notify2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.icebox.sdk_client.StateReceiver;

import a1.Strings2;
import kotlin.jvm.internal.Lambda;
import app.util.common.CommonUtils;
import x7.IceboxUris;
import app.view.App;
import ze.Session;

public final class WorkModeCheck extends Lambda implements Session {

    public static final WorkModeCheck INSTANCE = new WorkModeCheck();

    public WorkModeCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean workModeOn;

        Context context = App.context;
        Uri modeUri = IceboxUris.modeUri;

        Bundle bundle = new Bundle();

        // The PendingIntent is built once (request code 819, immutable) and reused from
        // CommonUtils.pendingAction on later calls.
        if (CommonUtils.pendingAction == null) {
            CommonUtils.pendingAction = PendingIntent.getBroadcast(context, 819, new Intent(context, StateReceiver.class), PendingIntentFlags.FLAG_IMMUTABLE);
        }
        PendingIntent pendingIntent = CommonUtils.pendingAction;

        bundle.putParcelable("authorize", pendingIntent);

        int mode;
        try {
            Bundle modeExtra = context.getContentResolver().call(IceboxUris.stateUri, "query_mode", null, bundle);
            // A missing work_mode key is read as MODE_NOT_AVAILABLE.
            mode = Strings2.parseMode(modeExtra.getString("work_mode", "MODE_NOT_AVAILABLE"));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null result Bundle, is treated as mode 3.
            mode = 3;
        }
        // Every mode except 3 counts as work mode on.
        workModeOn = mode != 3;

        return workModeOn;
    }

}
