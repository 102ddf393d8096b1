package app.notification;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Run in the listener's process through CrossProcess after the package list was rewritten
 * (kind 0): that process drops its in-memory copy, so its next getList() reads the new keys.
 */
public final class RefreshCall implements Function1<Context, Object> {
    public final int kind;

    public RefreshCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Context context) {
        switch (this.kind) {
            default:
                PackageListStore.INSTANCE.list = null;
                return kotlin.Unit.INSTANCE;
        }
    }
}
