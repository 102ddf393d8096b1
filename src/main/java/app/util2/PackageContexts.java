/*
 * Caches, per package name, a context created for another app's package, kept in a static map.
 */
package app.util2;

import app.util.NullChecks;

import android.content.Context;

import java.util.HashMap;

public final class PackageContexts {
    public static final HashMap<String, Context> packageContexts = new HashMap();

    public static final Context getPackageContext(Context context, String str) {
        Context context2;
        NullChecks.checkNotNullParameter("context", context);
        NullChecks.checkNotNullParameter("packageName", str);
        HashMap hashMap = packageContexts;
        Object obj = hashMap.get(str);
        // A failed creation stores null. A null lookup looks the same as a missing entry, so that
        // package is tried again on the next call.
        if (obj == null) {
            try {
                // 2 = Context.CONTEXT_IGNORE_SECURITY
                context2 = context.createPackageContext(str, 2);
            } catch (Throwable unused) {
                context2 = null;
            }
            hashMap.put(str, context2);
            obj = context2;
        }
        return (Context) obj;
    }
}
