/*
 * Package queries with small caches. App labels go through the default-group CacheFunctionUtil
 * handle, installed checks through a HashMap filled once per package name, and this app's own
 * first install time through a static field. Failed lookups return -1 or false instead of
 * throwing.
 */
package com.mirotra.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Map;

import java.util.HashMap;

public final class PackageUtil {

  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;
  }

  /**
   * API 24 and later use MATCH_UNINSTALLED_PACKAGES and earlier levels use
   * GET_UNINSTALLED_PACKAGES, so getPackageInfo also finds packages uninstalled with their data
   * kept.
   */
  public static final int flags = BuildUtil.sdkInt >= 24
          ? PackageManager.MATCH_UNINSTALLED_PACKAGES : PackageManager.GET_UNINSTALLED_PACKAGES;

  /**
   * Entries are never removed, so a package installed or removed after its first check keeps its
   * old answer.
   */
  public static final HashMap<String, Boolean> installedCache = new HashMap<>();

  public static Long firstInstallTimeCache = null;

  public static final CacheFunctionUtil.CacheHandle cache = CacheFunctionUtil.get();

  public static String getAppLabel(Context context, final String packageName) {
    // The label is keyed by buildKey of the package name, so a later call with another Context
    // reuses the first label.
    androidx.biometric.h_2 labelSupplier = new androidx.biometric.h_2(3, context, packageName);
    return (String) ((CacheFunctionUtil.CacheInstance) cache).computeCached(labelSupplier, packageName);
  }

  public static long getFirstInstallTime(Context context, String packageName) {
    boolean isSelfPackage = TextUtils.equals(packageName, context.getPackageName());
    // Only the calling app's own time is cached; other packages are queried every time.
    if (isSelfPackage && firstInstallTimeCache != null) {
      return firstInstallTimeCache;
    }
    try {
      PackageInfo packageInfo = getPackageInfo(context.getPackageManager(), packageName);
      if (isSelfPackage) {
        firstInstallTimeCache = packageInfo.firstInstallTime;
      }
      return packageInfo.firstInstallTime;
    } catch (Throwable throwable) {
      return -1;
    }
  }

  public static boolean hasAppFlag(PackageManager packageManager, String packageName, boolean ignoreInstalledFlag) {
    try {
      final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
      // When ignoreInstalledFlag is set, any package the manager still resolves counts, including
      // uninstalled ones found through MATCH_UNINSTALLED_PACKAGES.
      return ignoreInstalledFlag || IntArrayUtils.containsFlags(new int[]{ApplicationInfo.FLAG_INSTALLED}, applicationInfo.flags);
    } catch (Exception ignored) {
    }
    return false;
  }

  public static boolean isInstalled(PackageManager packageManager, String packageName) {
    return (Boolean) installedCache.computeIfAbsent(packageName, new PackageInfoFunction(packageManager));
  }

  public static PackageInfo getPackageInfo(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
    return pm.getPackageInfo(packageName, flags);
  }
  /** The three-argument name callers use (app.lifecycle.FilterPredicate's default kind) = hasAppFlag. */
  public static boolean isInstalled(PackageManager packageManager, String packageName, boolean ignoreInstalledFlag) {
    return hasAppFlag(packageManager, packageName, ignoreInstalledFlag);
  }

  /** The callers' name for getFirstInstallTime. */
  public static long getInstallTime(Context context, String packageName) {
    return getFirstInstallTime(context, packageName);
  }
}
