/*
 * Starts activities for URLs. openUrl picks between a plain VIEW intent and a custom-tab style
 * VIEW intent, and openMarket tries a store link before falling back to a web link, both through
 * openUrl. canResolveActivity reports whether any activity can take an intent. Launch failures
 * come back as false rather than as exceptions.
 */
package com.mirotra.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class IntentLauncher {
    public static boolean canResolveActivity(Activity activity, Intent intent) {
        ResolveInfo resolveActivity = activity.getPackageManager().resolveActivity(intent, 65536);
        // A null result and a result lacking activityInfo both give false.
        if (resolveActivity == null) {
            return false;
        }
        if (resolveActivity.activityInfo != null) {
            return true;
        }
        return false;
    }

    public static boolean openUrl(Context context, String url, String packageName) {
        // A null or empty url returns false before any intent is built.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!url.startsWith("http") || url.contains("http://coolapk.com/apk/") || !TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            if (!TextUtils.isEmpty(packageName)) {
                // Limits resolution to that package; if no activity there handles it,
                // ActivityNotFoundException turns into false.
                intent.setPackage(packageName);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException unused) {
                return false;
            }
        } else {
            // Opens web links in a custom tab.
            try {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                // A freshly built intent has no session extra yet, so a bundle with a null session
                // binder is always added; that extra, even with a null binder, is what the Custom
                // Tabs protocol looks for.
                if (!intent2.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    androidx.core.app.BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                    intent2.putExtras(bundle);
                }
                intent2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent2.putExtras(new Bundle());
                intent2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                intent2.setData(Uri.parse(url));
                if (!(context instanceof Activity)) {
                    intent2.addFlags(268435456);
                }
                androidx.core.content.ContextCompat.startActivity(context, intent2, null);
                return true;
            } catch (Throwable unused2) {
                return false;
            }
        }
    }

    public static void openMarket(Context context, String str) {
        // First tries a market: URL limited to the store package. If that fails, it opens the web
        // page, which openUrl sends down the plain VIEW path because its URL contains that same
        // web prefix.
        if (!openUrl(context, "market://details?id=" + str, "com.android.vending")) {
            openUrl(context, "http://coolapk.com/apk/" + str, (String) null);
        }
    }
}
