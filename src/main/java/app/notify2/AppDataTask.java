/*
 * Bundles three jobs that share the key, config and context fields, whose meaning depends on the
 * constructor used. get builds an app's display label, apply builds a search-result list row, and
 * run writes a notification's text into a JSON object. The (Object, Object, Object) constructor
 * stores its third argument as key and feeds either get (ApplicationInfo, Context, PackageUser) or
 * run (JSONObject, Function, StatusBarNotification). The ExcludeAppsFragment constructor feeds
 * apply.
 */
package app.notify2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.service.notification.StatusBarNotification;

import com.mirotra.base.util.CacheFunctionUtil;
import com.mirotra.base.util.SafeRunner;
import com.mirotra.base.util.UserHandles;
import com.mirotra.nq.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.locale.NotificationUtils;
import app.model2.ListItem;
import app.picker.ExcludeAppsFragment;
import app.pkg.PackageUser;

public final class AppDataTask implements CacheFunctionUtil.Supplier, SafeRunner.ThrowingRunnable, java.util.function.BiFunction {
    public final Object key;
    public final Object config;
    public final Object context;
    @Override
    public final Object get() {
        String appName = String.valueOf(((ApplicationInfo) this.config).loadLabel(((Context) this.context).getPackageManager()));
        // A user of -1, or one equal to the current user handle's hash, keeps the plain label. Any
        // other user gets the multi-user string, so copies of one app in different profiles can be
        // told apart.
        if (((PackageUser) this.key).user != -1 && ((PackageUser) this.key).user != UserHandles.getCurrentUserHandle((Context) this.context).hashCode()) {
            appName = ((Context) this.context).getString(R.string.app_name_multi_users, appName);
        }
        return appName;
    }

    public AppDataTask(ExcludeAppsFragment config, String key, Context context) {
        this.config = config;
        this.key = key;
        this.context = context;
    }

    @Override
    public final Object apply(Object applicationInfo, Object appName) {
        ExcludeAppsFragment excludeAppsFragment = (ExcludeAppsFragment) this.config;
        String key = (String) this.key;
        Context context = (Context) this.context;
        ApplicationInfo app = (ApplicationInfo) applicationInfo;
        String appName2 = (String) appName;
        PackageUser user = new PackageUser(app);
        ListItem listItem = new ListItem(user);
        // The title is the search key itself, not the app name.
        listItem.title = key;
        // The icon and its scale come from the fragment's context, not the context passed in.
        listItem.icon = ThemeCache.createScaledIcon(excludeAppsFragment.context, user).icon;
        listItem.iconScale = ThemeCache.createScaledIcon(excludeAppsFragment.context, user).scale;
        // The subtitle and summary highlight the search key inside the app name and the package
        // name in the accent colour.
        listItem.subtitle = SpanUtils.highlightWithAccent(context, appName2, key);
        listItem.summary = SpanUtils.highlightWithAccent(context, user.packageName, key);
        return listItem;
    }

    public AppDataTask(Object config, Object context, Object appInfo) {
        this.config = config;
        this.context = context;
        this.key = appInfo;
    }

    /**
     * Stores the notification's text under whatever key the Function maps "{message}" to; a
     * JSONException from put propagates to the caller.
     */
    @Override
    public final void run() throws JSONException {
        ((JSONObject) this.config).put((String) ((java.util.function.Function) this.context).apply("{message}"), NotificationUtils.getText((StatusBarNotification) this.key));
    }
}
