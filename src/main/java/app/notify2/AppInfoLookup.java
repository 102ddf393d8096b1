/*
 * Resolves, on demand, either an app's ApplicationInfo (kind 0) or its display label (any other
 * kind) for a package in a given user, doing the work in the supplier's get(). The info lookup
 * takes one of two paths. Packages of the current user, or of all users, go through
 * PackageManager. Packages of other profiles go through LauncherApps, using a different call
 * before and after Android O. The label path reads the info through
 * AppInfoCache.getApplicationInfo and substitutes a short unknown-app string when that returns
 * null.
 */
package app.notify2;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.UserHandles;
import com.mirotra.nq.R;

import app.pkg.PackageUser;

import java.util.List;

public final class AppInfoLookup implements CacheFunctionUtil.Supplier {
    /**
     * 0 selects the ApplicationInfo lookup; every other value selects the label.
     */
    public final int kind;
    public final Context context;
    public final PackageUser target;

    public AppInfoLookup(Context context, PackageUser packageUser, int i) {
        this.kind = i;
        this.context = context;
        this.target = packageUser;
    }

    @Override // com.mirotra.base.util.CacheFunctionUtil.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                PackageUser packageUser = this.target;
                PackageManager packageManager = context.getPackageManager();
                // Packages of the current user come from the package manager; other profiles go through LauncherApps.
                if (UserHandles.isCurrentOrAllUsers(context, packageUser.user)) {
                    try {
                        // Flags come from AppInfoCache.bufferSize. Any failure, such as a package
                        // that is not installed, becomes null instead of an exception, so callers
                        // of kind 0 must null-check.
                        return packageManager.getApplicationInfo(packageUser.packageName, AppInfoCache.bufferSize);
                    } catch (Exception unused) {
                        return null;
                    }
                } else {
                    LauncherApps launcherApps = androidx.core.content.ContextCompat.getSystemService(context, LauncherApps.class);
                    UserHandle userHandle = UserHandles.getUserHandle(packageUser.user);
                    // From Android O the ApplicationInfo of a profile's package is fetched in one
                    // call. Before that it is taken from the first launcher activity, so a package
                    // with no launcher activity yields null.
                    if (BuildUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
                        try {
                            return androidx.appcompat.widget.w_2.b(launcherApps, packageUser.packageName, AppInfoCache.bufferSize, userHandle);
                        } catch (Exception unused2) {
                            return null;
                        }
                    } else {
                        List<LauncherActivityInfo> activityList = launcherApps.getActivityList(packageUser.packageName, userHandle);
                        if (!activityList.isEmpty()) {
                            return activityList.get(0).getApplicationInfo();
                        }
                        return null;
                    }
                }
            default:
                Context context2 = this.context;
                // A missing info gives the short unknown-app string and String.valueOf turns the
                // label into a String, so this branch never returns null.
                PackageItemInfo applicationInfo = AppInfoCache.getApplicationInfo(context2, this.target);
                return applicationInfo == null ? context2.getString(R.string.unknown_app_name_short) : String.valueOf(applicationInfo.loadLabel(context2.getPackageManager()));
        }
    }
}
