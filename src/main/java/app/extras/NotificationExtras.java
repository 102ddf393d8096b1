package app.extras;

import com.mirotra.base.util.CacheFunctionUtil;

/**
 * The cache of values read from notifications' extras. app.items.MultiFunction kind 1 reads it
 * (an R8 class-init residue: the value is unused there).
 */
public final class NotificationExtras {
    public static final CacheFunctionUtil.CachedFunction cache = CacheFunctionUtil.get();

    private NotificationExtras() {
    }
}
