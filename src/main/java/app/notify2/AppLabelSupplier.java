/*
 * Supplies one of two facts about a package in a user, both read through
 * AppInfoCache.getApplicationInfo: its display label (kind 0) or whether it is a system app (any
 * other kind). When no info is found, the label falls back to an unknown-app string formatted with
 * the package name, and the system check answers FALSE.
 */
package app.notify2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.IntArrayUtils;
import com.mirotra.nq.R;

import app.pkg.PackageUser;

public final class AppLabelSupplier implements CacheFunctionUtil.Supplier {
    /**
     * 0 selects the label; any other value selects the system-app check.
     */
    public final int kind;
    public final Context context;
    public final PackageUser target;

    public AppLabelSupplier(Context context, PackageUser packageUser, int i) {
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
                PackageItemInfo applicationInfo = AppInfoCache.getApplicationInfo(context, packageUser);
                // Unlike the short form used elsewhere, this fallback string embeds the package
                // name, so an unresolvable app is still identifiable.
                return applicationInfo == null ? context.getString(R.string.unknown_app_name, packageUser.packageName) : String.valueOf(applicationInfo.loadLabel(context.getPackageManager()));
            default:
                ApplicationInfo applicationInfo2 = AppInfoCache.getApplicationInfo(this.context, this.target);
                // An unresolvable package is reported as not a system app instead of null.
                if (applicationInfo2 == null) {
                    return Boolean.FALSE;
                }
                // Flag 1 is ApplicationInfo.FLAG_SYSTEM.
                return Boolean.valueOf(IntArrayUtils.containsFlags(new int[]{1}, applicationInfo2.flags));
        }
    }
}
