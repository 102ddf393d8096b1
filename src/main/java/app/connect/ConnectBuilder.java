package app.connect;

import android.content.Context;

import app.notifications.ProcessFunctions;

import kotlin.jvm.functions.Function1;

/**
 * Work BackupPage.sendBackup runs in the listener's process through CrossProcess: the same merged
 * holder as app.notifications.ProcessFunctions, under the name BackupPage gives it (kind 2 applies
 * the rules again to every notification shown now, answering false when the listener is not
 * connected). A front of ProcessFunctions.
 */
public final class ConnectBuilder implements Function1<Context, Object> {
    public final int kind;

    public ConnectBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Context context) {
        return new ProcessFunctions(this.kind).invoke(context);
    }
}
