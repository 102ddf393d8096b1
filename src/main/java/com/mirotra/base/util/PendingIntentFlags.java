package com.mirotra.base.util;

import android.app.PendingIntent;
import android.os.Build;

/** PendingIntent flag constants that fall back to 0 on SDK levels without them. */
public final class PendingIntentFlags {

  /**
   * FLAG_MUTABLE exists from API 31 and FLAG_IMMUTABLE from API 23. The 0 fallback leaves flags
   * unchanged when OR-ed.
   */
  public static final int FLAG_MUTABLE =
      BuildUtil.isSdkAtLeast(Build.VERSION_CODES.S) ? PendingIntent.FLAG_MUTABLE : 0;

  public static final int FLAG_IMMUTABLE =
      BuildUtil.isSdkAtLeast(Build.VERSION_CODES.M) ? PendingIntent.FLAG_IMMUTABLE : 0;

  public static final int FLAG_UPDATE_CURRENT_IMMUTABLE =
      PendingIntent.FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE;
}
