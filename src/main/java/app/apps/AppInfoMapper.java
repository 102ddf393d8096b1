package app.apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.core.util.Pair;

import app.notify2.AppInfoCache;
import app.pkg.PackageUser;

import io.reactivex.functions.Function;

/**
 * Maps an installed app to its PackageUser and label (app.binding2.MappingFunction kind 4, the
 * app-name search of the app condition page).
 */
public final class AppInfoMapper implements Function<ApplicationInfo, Pair<PackageUser, String>> {
    public final Context context;

    public AppInfoMapper(Context context) {
        this.context = context;
    }

    @Override
    public Pair<PackageUser, String> apply(ApplicationInfo info) {
        PackageUser packageUser = new PackageUser(info);
        return new Pair<>(packageUser, AppInfoCache.getLabel(context, packageUser));
    }
}
