/*
 * Adapts hasAppFlag for HashMap.computeIfAbsent in PackageUtil.isInstalled. The installed flag is
 * not ignored, so the result is true only when FLAG_INSTALLED is set.
 */
package com.mirotra.base.util;

import android.content.pm.PackageManager;

import java.util.function.Function;

public final class PackageInfoFunction implements Function<String, Boolean> {

  public final PackageManager mPackageManager;

  public PackageInfoFunction(PackageManager packageManager) {
    mPackageManager = packageManager;
  }

  @Override
  public final Boolean apply(String packageName) {
    return PackageUtil.hasAppFlag(mPackageManager, packageName, false);
  }
}
