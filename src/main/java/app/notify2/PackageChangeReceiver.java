/*
 * Clears the func_pm_list cache, which holds AppInfoCache's installed-app list, whenever a package
 * is added or removed for any user. The per-app caches on func_pm are not cleared here.
 */
package app.notify2;

import android.os.UserHandle;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;

import listeners.PackageChangeCallback;

public final class PackageChangeReceiver extends PackageChangeCallback {
    @Override
    public final void onPackageAdded(String packageName, UserHandle userHandle) {
        CacheFunctionUtil.clear(R.id.func_pm_list);
    }

    @Override
    public final void onPackageRemoved(String packageName, UserHandle userHandle) {
        CacheFunctionUtil.clear(R.id.func_pm_list);
    }
}
