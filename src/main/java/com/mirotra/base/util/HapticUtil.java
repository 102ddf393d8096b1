package com.mirotra.base.util;

/**
 * Holds the cache of the vibrator-support check (ContextTask kind 1), so that the vibrator is
 * queried once.
 */
public final class HapticUtil {
    public static final CacheFunctionUtil.CacheHandle cache = CacheFunctionUtil.get();

    private HapticUtil() {}
}
