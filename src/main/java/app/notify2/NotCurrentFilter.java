/*
 * Predicate that rejects whatever belongs to the running app's own context. Index 0 rejects the
 * current user's UserHandle, and any other index rejects the ApplicationInfo whose package name
 * equals this app's. AppInfoCache.loadAppList uses both to gather other profiles' apps without
 * this app.
 */
package app.notify2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.UserHandle;
import android.text.TextUtils;

import com.mirotra.base.util.UserHandles;

import java.util.function.Predicate;
import java.util.function.Predicate;

public final class NotCurrentFilter implements Predicate {
    public final int index;
    public final Context context;

    @Override
    public final boolean test(Object obj) {
        boolean z;
        switch (this.index) {
            case 0:
                z = UserHandles.getCurrentUserHandle((Context) this.context).equals((UserHandle) obj);
                break;
            default:
                z = TextUtils.equals(((ApplicationInfo) obj).packageName, ((Context) this.context).getPackageName());
                break;
        }
        // The match is negated, so a stream filter keeps the other users and the other packages.
        return !z;
    }

    public NotCurrentFilter(Context context, int i) {
        this.index = i;
        this.context = context;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        switch (this.index) {
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.index) {
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.index) {
            default:
                return Predicate.super.or(predicate);
        }
    }
}
