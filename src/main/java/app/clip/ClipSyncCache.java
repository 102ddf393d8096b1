package app.clip;

import com.mirotra.base.util.CacheFunctionUtil;

/**
 * The cache of the "is Clip Sync installed" answer (ActionHandlerActivity's captcha forwarding,
 * the SMS captcha settings dialog), cleared with the other CacheFunctionUtil caches.
 */
public final class ClipSyncCache {
    public static final CacheFunctionUtil.CacheHandle cache = CacheFunctionUtil.get();

    private ClipSyncCache() {
    }
}
