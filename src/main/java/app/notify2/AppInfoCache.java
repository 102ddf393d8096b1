/*
 * Caches per-app lookups (application info, labels, titles, icons) and the list of installed apps
 * through CacheFunctionUtil handles keyed by PackageUser, with no key for the list. Every per-app
 * handle comes from the func_pm id, and the list from func_pm_list, which PackageChangeReceiver
 * clears when packages change. Display-name and icon lookups resolve ApplicationInfo first and
 * fall back to resource strings or a generic drawable when it is null. Otherwise they use
 * labelCache or iconCache keyed by a PackageUser rebuilt from the resolved info.
 */
package app.notify2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.e1_2;
import androidx.appcompat.widget.t0_2;

import com.mirotra.base.util.BuildUtil;
import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.nq.R;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.List;

import app.callback.ActionHandler;
import app.callback.FunctionDispatcher2;
import app.pkg.PackageUser;
import app.events.DelayedActions;

public final class AppInfoCache {
    /**
     * Used as the flags for getInstalledApplications, where 8192 (0x2000) is
     * PackageManager.MATCH_UNINSTALLED_PACKAGES, so apps removed but kept with data are listed
     * too.
     */
    public static final int bufferSize;
    public static final CacheFunctionUtil.CacheHandle appInfoCache;
    public static final CacheFunctionUtil.CacheHandle appListCache;
    public static final CacheFunctionUtil.CacheHandle labelCache;
    public static final CacheFunctionUtil.CacheHandle shortTitleCache;
    public static final CacheFunctionUtil.CacheHandle iconCache;
    public static final CacheFunctionUtil.CacheHandle titleCache;
    public static final CacheFunctionUtil.CacheHandle userCache;
    public static final CacheFunctionUtil.CacheHandle userInfoCache;
    /** Whether a package has a launcher activity for its user (AppItemViewModel). */
    public static final CacheFunctionUtil.CacheHandle packageCache;

    static {
        BuildUtil.isSdkAtLeast(24);
        bufferSize = 8192;
        appInfoCache = CacheFunctionUtil.get(R.id.func_pm);
        labelCache = CacheFunctionUtil.get(R.id.func_pm);
        userInfoCache = CacheFunctionUtil.get(R.id.func_pm);
        userCache = CacheFunctionUtil.get(R.id.func_pm);
        titleCache = CacheFunctionUtil.get(R.id.func_pm);
        shortTitleCache = CacheFunctionUtil.get(R.id.func_pm);
        packageCache = CacheFunctionUtil.get(R.id.func_pm);
        iconCache = CacheFunctionUtil.get(R.id.func_pm);
        appListCache = CacheFunctionUtil.get(R.id.func_pm_list);
    }

    public static List<ApplicationInfo> getCachedAppList(Context context) {
        Object[] objArr = new Object[0];
        // With an empty argument array the whole list is a single cache entry, computed by
        // ChannelTask index 0, which calls loadAppList.
        return (List) ((CacheFunctionUtil.DefaultCacheHandle) appListCache).computeCached(new ChannelTask(context, 0), objArr);
    }

    /**
     * Combines the calling user's installed apps with the apps of other profiles reached through
     * LauncherApps, dropping null entries.
     */
    public static List loadAppList(Context context) {
        List chips;
        LauncherApps launcherApps = androidx.core.content.ContextCompat.getSystemService(context, LauncherApps.class);
        PackageManager packageManager = context.getPackageManager();
        DelayedActions.runOn(new ActionHandler(1, launcherApps), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Other profiles are read only on API 26+ with LauncherApps available; otherwise the
        // profile part is an empty list.
        if (!BuildUtil.isSdkAtLeast(26) || launcherApps == null) {
            chips = java.util.List.of();
        } else {
            // Keeps every profile but the current user (NotCurrentFilter 0), expands each into its
            // apps, and drops this app's own package (NotCurrentFilter 1).
            chips = (List) (e1_2.f(launcherApps)).stream().filter(new NotCurrentFilter(context, 0)).map(new FunctionAdapter(0, launcherApps)).flatMap(new FunctionDispatcher2(1)).map(new MappingFunction(0)).filter(new NotCurrentFilter(context, 1)).collect(Collectors.toList());
        }
        // The installed apps pass BoundPredicate, are joined with the profile apps, and null
        // ApplicationInfo entries are removed by NotificationFilter 0.
        return (List) Stream.of(new List[]{(List) t0_2.i(0, (packageManager.getInstalledApplications(bufferSize)).stream()).filter(new BoundPredicate(0, context)).collect(Collectors.toList()), chips}).flatMap(new MappingFunction(1)).filter(new NotificationFilter(0)).collect(Collectors.toList());
    }

    public static String getAppShortTitle(Context context, PackageUser packageUser) {
        Object[] objArr = {packageUser};
        return (String) ((CacheFunctionUtil.DefaultCacheHandle) shortTitleCache).computeCached(new AppInfoLookup(context, packageUser, 1), objArr);
    }

    /**
     * Differs from getAppDisplayName only in its fallback for an unresolvable package: a short
     * fixed string instead of one naming the package.
     */
    public static String getAppShortDisplayName(Context context, PackageUser packageUser) {
        ApplicationInfo applicationInfo = getApplicationInfo(context, packageUser);
        if (applicationInfo == null) {
            return context.getString(R.string.unknown_app_name_short);
        }
        return getAppLabel(context, applicationInfo);
    }

    public static String getAppDisplayName(Context context, PackageUser packageUser) {
        ApplicationInfo applicationInfo = getApplicationInfo(context, packageUser);
        if (applicationInfo == null) {
            return context.getString(R.string.unknown_app_name, packageUser.packageName);
        }
        return getAppLabel(context, applicationInfo);
    }

    public static String getAppTitle(Context context, PackageUser packageUser) {
        Object[] objArr = {packageUser};
        return (String) ((CacheFunctionUtil.DefaultCacheHandle) titleCache).computeCached(new AppLabelSupplier(context, packageUser, 0), objArr);
    }

    /** Other name of getAppTitle, as the chip and app-row callers use it. */
    public static String getLabel(Context context, PackageUser packageUser) {
        return getAppTitle(context, packageUser);
    }

    public static ApplicationInfo getApplicationInfo(Context context, PackageUser packageUser) {
        Object[] objArr = {packageUser};
        return (ApplicationInfo) ((CacheFunctionUtil.DefaultCacheHandle) appInfoCache).computeCached(new AppInfoLookup(context, packageUser, 0), objArr);
    }

    public static Drawable getAppIcon(Context context, PackageUser packageUser) {
        ApplicationInfo applicationInfo = getApplicationInfo(context, packageUser);
        if (applicationInfo == null) {
            // An unresolvable package gets a generic extension drawable, and this fallback does
            // not go through iconCache.
            return androidx.core.content.ContextCompat.getDrawable(context, R.drawable._ic_extension_48);
        }
        // The cache key is rebuilt from the resolved ApplicationInfo rather than taken from the
        // caller's PackageUser.
        PackageUser packageUser2 = new PackageUser(applicationInfo);
        Object[] objArr = {packageUser2};
        return (Drawable) ((CacheFunctionUtil.DefaultCacheHandle) iconCache).computeCached(new NotificationActionHandler(0, applicationInfo, context), objArr);
    }

    public static String getAppLabel(Context context, ApplicationInfo applicationInfo) {
        PackageUser packageUser = new PackageUser(applicationInfo);
        Object[] objArr = {packageUser};
        // The label is computed by AppDataTask.get, which adds the multi-user wording for other
        // profiles.
        return (String) ((CacheFunctionUtil.DefaultCacheHandle) labelCache).computeCached(new AppDataTask(applicationInfo, context, packageUser), objArr);
    }
}
