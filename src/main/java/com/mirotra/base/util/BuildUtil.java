package com.mirotra.base.util;

import android.os.Build;

public final class BuildUtil {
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

  // The same checks under the names that some callers use.
  public static final boolean atLeast(int version) {
    return isSdkAtLeast(version);
  }

  public static final boolean isAtLeast(int version) {
    return isSdkAtLeast(version);
  }

  /**
   * True below the given level, like isSdkBelow: its callers return early where the platform
   * lacks what they need (ForegroundController: notification channels, from 26).
   */
  public static final boolean checkSdk(int version) {
    return isSdkBelow(version);
  }

  public static final boolean isBelow(int version) {
    return isSdkBelow(version);
  }

  public static final boolean isBelowSdk(int version) {
    return isSdkBelow(version);
  }
}
