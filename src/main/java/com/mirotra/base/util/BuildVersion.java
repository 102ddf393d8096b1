package com.mirotra.base.util;

import android.os.Build;

public final class BuildVersion {
  /**
   * Read once at class load.
   */
  public static final int sdkInt = Build.VERSION.SDK_INT;

  public static final boolean isSdkAtLeast(int version) {
    return sdkInt >= version;
  }

  /**
   * Strictly greater, unlike isSdkAtLeast, which includes the given level.
   */
  public static final boolean isSdkAbove(int version) {
    return sdkInt > version;
  }

  public static final boolean isSdkBelow(int version) {
    return sdkInt < version;
  }
}
