/*
 * An IntFunction used as a toArray generator. Kinds 0 and 1 allocate String[], kind 2 allocates
 * Notification.Action[], and any other kind allocates Rule.Action[].
 */
package app.notify.hint;

import android.app.Notification;

import app.notification5.Rule;

import java.util.function.IntFunction;

public final class MixedArrayFactory implements IntFunction {
    public final int kind;

    public MixedArrayFactory(int i) {
        this.kind = i;
    }

    @Override // j$.util.function.IntFunction
    public final Object apply(int objArr) {
        switch (this.kind) {
            case 0:
                return new String[objArr];
            case 1:
                return new String[objArr];
            case 2:
                return new Notification.Action[objArr];
            default:
                return new Rule.Action[objArr];
        }
    }
}
