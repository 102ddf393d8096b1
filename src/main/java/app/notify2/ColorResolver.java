package app.notify2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * NotificationTask's name for resolving a colour resource (R8's n2 = androidx.core.content, as
 * n2.a_2 = ContextCompat): resolve(ctx, id) = ContextCompat.getColor(ctx, id). A
 * facade.
 */
public final class ColorResolver {

    public static int resolve(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
