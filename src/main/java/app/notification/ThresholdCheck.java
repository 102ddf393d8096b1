/*
 * Function1 chosen by kind. Kind 0 clears PackageListStore's cached list and returns 0. Any other
 * kind takes an Integer and returns whether it exceeds 15, e.g. 16 gives true and 15 gives false.
 */
package app.notification;

import android.content.Context;

public final class ThresholdCheck implements kotlin.jvm.functions.Function1 {
    public final int kind;
    @Override
    public final Object invoke(Object object) {
        boolean bVar;
        switch (kind) {
            case 0:
                Context context = (Context) object;
                {
                    PackageListStore.INSTANCE.list = null;
                    return Integer.valueOf(0);
                }
            default:
                Integer n2 = (Integer) object;
                if (n2.intValue() > 0xf) {
                    bVar = true;
                } else {
                    bVar = false;
                }
                return bVar;
        }
    }

    public ThresholdCheck(final int i) {
        this.kind = i;
    }
}
