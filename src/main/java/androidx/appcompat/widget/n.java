package androidx.appcompat.widget;

import android.content.Context;

/**
 * R8 API outline of the app (not AppCompat code): Context.getSystemService(Class), API 23.
 */
public final class n {
    public static <T> T c(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
