package com.mirotra.base.util;

/**
 * The shared cache handles under the name ScrollBarFragment imports: `shared` is HapticUtil.cache
 * (the vibrator-support cache that ContextTask(ctx, 1) fills). A
 * delegate.
 */
public final class Caches {
    public static final CacheFunctionUtil.CacheHandle shared = HapticUtil.cache;

    private Caches() {}
}
