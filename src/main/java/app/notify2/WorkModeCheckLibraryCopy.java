package app.notify2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.mirotra.base.util.PendingIntentFlags;
import com.mirotra.icebox.sdk_client.StateReceiver;

import app.util.common.CommonUtils;
import app.view.App;

/**
 * Moved out of WorkModeCheck: R8's inlined copy of the Ice Box SDK's IceBox.queryWorkMode(context)
 * (the authorize PendingIntent, the provider's "query_mode" call and the WorkMode parse, compared by
 * ordinal with MODE_NOT_AVAILABLE); WorkModeCheck calls that member instead. Kept here, out of the
 * build (README): IceboxUris and Strings2.parseMode are the SDK's own members, which are not here.
 */
final class WorkModeCheckLibraryCopy {
    Object copy() {
        boolean workModeOn;

        Context context = App.context;
        // IceBox.queryWorkMode(context) != IceBox.WorkMode.MODE_NOT_AVAILABLE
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
        workModeOn = mode != 3;

        return workModeOn;
    }
}
